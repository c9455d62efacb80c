/*
 * Shows how a color pairs with other colors in four horizontal lists (ideal, good, middle, weak),
 * with the ideal and good lists hidden unless a subscription is purchased. On view creation it
 * reads the compatibility data and two colors from the arguments. It then asks the view model to
 * group the data manager's colors by compatibility type and builds one adapter per type. Next it
 * wires the buttons that open an offer screen and the toolbar, and finally observes purchase
 * state. The lateinit fields must be filled by pullArgsData before initView or the share action
 * reads them, and the binding exists only between onCreateView and onDestroyView.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.compatibility

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimetor.ecosystem.utils.OFFER_INNER_ID
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.data.DataManager
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.SimpleColorsModel
import com.dalletix.AuraAndEnergyPhotoDetector.databinding.FragmentColorsCompatibilityBinding
import com.dalletix.AuraAndEnergyPhotoDetector.di.DataDependencyFactory
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ColorsModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.CompatibilityData
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.compatibility.ColorsCompatibilityViewModel.CompatibilityTypes
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.compatibility.adapter.AdapterCompatibility
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.ecosystem.StoreOperationViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.utils.ColorsCompatibilityUtils
import com.brimetor.ecosystem.data.offermanager.OfferLauncher
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class ColorsCompatibilityFragment : Hilt_ColorsCompatibilityFragment() {

    private var _binding: FragmentColorsCompatibilityBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding: FragmentColorsCompatibilityBinding
        get() = _binding!!

    /**
     * Lazy so requireContext runs only on first use in pullArgsData, when the fragment is
     * attached.
     */
    private val dataManager: DataManager by lazy {
        DataDependencyFactory().provide(requireContext())
    }

    private val viewModel by viewModels<ColorsCompatibilityViewModel> ()
    /**
     * Scoped to the activity, so purchase state and click reports are shared with other fragments
     * of that activity.
     */
    private val storeViewModel: StoreOperationViewModel by activityViewModels()

    /**
     * Filled once per view in pullArgsData and expected to hold all four CompatibilityTypes keys.
     */
    private lateinit var compatibilityMap: Map<ColorsCompatibilityViewModel.CompatibilityTypes, List<SimpleColorsModel>>
    private lateinit var colorsCompatibilityData: CompatibilityData
    private lateinit var toneColor: ColorsModel
    private lateinit var mainColor: ColorsModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentColorsCompatibilityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initView reads compatibilityMap, and the share action reads the colors
        // set here.
        pullArgsData()
        initView()
        initListeners()
        initObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view reference once the view is gone, so the fragment does not keep stale
        // views.
        _binding = null
    }

    private fun pullArgsData() {
        // Must run first, because getColorsMap below reads colorsCompatibilityData.
        getParcelable()
        val colors = dataManager.getColors()
        compatibilityMap = viewModel.getColorsMap(colorsCompatibilityData, colors)
    }

    private fun initView() = binding.apply {
        // getValue throws NoSuchElementException if the map lacks a type, so each of the four keys
        // is required.
        idealRecycler.adapter = AdapterCompatibility(compatibilityMap.getValue(CompatibilityTypes.IDEAL))
        idealRecycler.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        goodRecycler.adapter = AdapterCompatibility(compatibilityMap.getValue(CompatibilityTypes.GOOD))
        goodRecycler.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        middleRecycler.adapter = AdapterCompatibility(compatibilityMap.getValue(CompatibilityTypes.MIDDLE))
        middleRecycler.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        weakRecycler.adapter = AdapterCompatibility(compatibilityMap.getValue(CompatibilityTypes.WEAK))
        weakRecycler.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
    }

    private fun initListeners() = binding.apply {
        // Both discover buttons open the same offer screen and report a locked-element click to
        // the shared store view model.
        goodDiscoverButton.setOnClickListener {
            val offerLauncher = OfferLauncher(requireContext())
            offerLauncher.launchOfferActivity(OFFER_INNER_ID)
            storeViewModel.onLockElementClick()
        }
        idealDiscoverButton.setOnClickListener {
            val offerLauncher = OfferLauncher(requireContext())
            offerLauncher.launchOfferActivity(OFFER_INNER_ID)
            storeViewModel.onLockElementClick()
        }

        initToolbarViews()
    }

    private fun initObservables() {
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // rather than outliving the binding.
        storeViewModel.isSubscriptionPurchased.onEach { isPurchased ->
            binding.idealRecycler.isVisible = isPurchased
            // Only the ideal and good lists are gated; the middle and weak lists stay visible
            // regardless of purchase state.
            binding.goodRecycler.isVisible = isPurchased
            binding.idealDiscoverButton.isVisible = !isPurchased
            binding.goodDiscoverButton.isVisible = !isPurchased

            val toolbarBinding = binding.fullDetailFragmentToolbar
            toolbarBinding.toolbarBtnPremiumSecond.isVisible = !isPurchased
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initToolbarViews() = binding.fullDetailFragmentToolbar.apply {
        // Opens the same offer as the discover buttons but reports a premium-button click instead
        // of a locked-element click.
        toolbarBtnPremiumSecond.setOnClickListener {
            val offerLauncher = OfferLauncher(requireContext())
            offerLauncher.launchOfferActivity(OFFER_INNER_ID)
            storeViewModel.onPremiumButtonClick()
        }

        toolbar.setOnMenuItemClickListener { menuItem ->
            val currentTimeMillis = System.currentTimeMillis()

            // Ignore menu clicks that follow the previous one too quickly
            if (currentTimeMillis >= previosClickTimeMillis + DELAY_SHARING_BUTTON_CLICK_MILLIS) {
                // With a 600 ms delay, a click at 1000 is accepted and stored, a click at 1500 is
                // dropped because 1500 < 1600 and leaves the stored time at 1000, and a click at
                // 1700 is accepted.
                previosClickTimeMillis = currentTimeMillis
                when (menuItem.itemId) {
                    R.id.action_share -> {
                        storeViewModel.logAnalyticsEvent("sharing_pressed")
                        // Passes the colors and compatibility data read from the arguments on to
                        // the sharing screen.
                        val action = ColorsCompatibilityFragmentDirections.actionColorsCompatibilityFragmentToSharingFragment(
                            mainColor = mainColor,
                            toneColor = toneColor,
                            colorCompatibility = colorsCompatibilityData
                        )
                        findNavController().navigate(action)
                    }
                }
            }

            // Returns false for every item, including the handled share item.
            return@setOnMenuItemClickListener false
        }

        toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun getParcelable() {
        // API 33 and later use the typed getParcelable; older versions use the untyped overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // A missing COMPATIBILITY argument falls back to the data for the default color.
            colorsCompatibilityData = arguments?.getParcelable("COMPATIBILITY", CompatibilityData::class.java)
                ?: ColorsCompatibilityUtils.getColorsCompatibilityData(ColorsCompatibilityUtils.getDefaultColor())
            // MAIN and TONE have no fallback; if either argument is absent, !! throws
            // NullPointerException.
            mainColor = arguments?.getParcelable("MAIN", ColorsModel::class.java)!!
            toneColor = arguments?.getParcelable("TONE", ColorsModel::class.java)!!
        } else {
            colorsCompatibilityData = arguments?.getParcelable("COMPATIBILITY")
                ?: ColorsCompatibilityUtils.getColorsCompatibilityData(ColorsCompatibilityUtils.getDefaultColor())
            mainColor = arguments?.getParcelable("MAIN")!!
            toneColor = arguments?.getParcelable("TONE")!!
        }
    }

    companion object {
        private const val DELAY_SHARING_BUTTON_CLICK_MILLIS = 600L
        /**
         * Lives in the companion object, so the throttle time is shared by all instances and
         * survives fragment recreation within the process.
         */
        private var previosClickTimeMillis = 0L
    }
}
