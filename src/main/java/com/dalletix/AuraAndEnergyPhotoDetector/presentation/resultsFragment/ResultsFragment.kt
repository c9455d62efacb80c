/*
 * Shows the outcome of an aura photo scan: the photo, a main and a tone color, three compatible
 * colors and a user percentage, all read from the result passed as a navigation argument.
 * onViewCreated first fills the color and compatibility fields, then wires the views, and every
 * click handler reads those fields later. A subscription flow from the activity-scoped view model
 * hides or shows the premium button and decides whether the detail buttons open the full or the
 * short detail screen. Saving appends a timestamped entry to the stored result list and returns to
 * the aura screen.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.resultsFragment

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brimetor.ecosystem.utils.OFFER_INNER_ID
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.databinding.ResultFragmentBinding
import com.dalletix.AuraAndEnergyPhotoDetector.di.SharedPrefsRepositoryHiltDiModule
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ColorsModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.CompatibilityData
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ResultsModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.ecosystem.StoreOperationViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.utils.ColorType
import com.dalletix.AuraAndEnergyPhotoDetector.utils.ColorsCompatibilityUtils
import com.dalletix.AuraAndEnergyPhotoDetector.utils.GetResourcesID
import com.brimetor.ecosystem.data.offermanager.OfferLauncher
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class ResultsFragment : Hilt_ResultsFragment(R.layout.result_fragment) {

    /**
     * The click time lives in the companion, so the debounce is shared by every instance of this
     * fragment and outlasts its recreation.
     */
    companion object {
        /**
         * For example, a tap at 1000 ms stores 1000, and the next tap is accepted only from 1600
         * ms on.
         */
        private const val DELAY_COLOR_COMPATIBILITY_CARD_CLICK_MILLIS = 600L
        private var previosClickTimeMillis = 0L
    }

    /**
     * Both this and storeViewModel come from activityViewModels with the same class, so they
     * resolve to one instance in the activity's store.
     */
    private val viewModel: StoreOperationViewModel by activityViewModels()

    private val args: ResultsFragmentArgs by navArgs()
    private lateinit var result: ResultsModel
    private lateinit var sendMainColor: ColorsModel
    private lateinit var sendToneColor: ColorsModel
    private lateinit var colorsCompatibility: CompatibilityData
    /**
     * Stays false until the subscription flow emits, so detail taps before that open the short
     * screen.
     */
    private var isFullDetailInfo = false
    private var _binding: ResultFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!
    private val storeViewModel: StoreOperationViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel.logAnalyticsEvent("result_photo")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // System back pops up to and including auraScanFragment, pops one more entry, then opens a
        // new auraScanFragment, so the scan screen ends up on top of a shorter stack.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack(R.id.auraScanFragment, true)
                findNavController().popBackStack()
                findNavController().navigate(R.id.auraScanFragment)
            }
        }
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ResultFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        result = args.result
        // Needs results to be non-null with at least two entries, or this throws; index 0 is the
        // main color and index 1 the tone.
        sendMainColor = result.results!![0]
        // Sets the photo path on each color so the screens that receive these objects also have
        // the photo.
        sendMainColor.photoPath = result.photoPath
        sendToneColor = result.results!![1]
        sendToneColor.photoPath = result.photoPath

        // A null main color id falls back to the default color, so compatibility data always
        // exists.
        colorsCompatibility = ColorsCompatibilityUtils.getColorsCompatibilityData(
            sendMainColor.id ?: ColorsCompatibilityUtils.getDefaultColor()
        )

        // Must run after the fields above are set, because these setup methods and their click
        // handlers read them.
        initViewInLinearLayout()
        initToolbarViews()
        initToolbarBtnClick()
        initViews()
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and restarts with a new view.
        viewModel.isSubscriptionPurchased
            .onEach {
                binding.resultFragmentToolbar.setVisibilityButtonPremium(it.not())
                isFullDetailInfo = it
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Saves first, then removes auraFragment and everything above it and opens a fresh
        // auraFragment.
        binding.resultBtnSave.setOnClickListener {
            saveColors()
            findNavController().popBackStack(R.id.auraFragment, true)
            findNavController().navigate(R.id.auraFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onGoToScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held while the fragment lives on in the
        // back stack.
        _binding = null
    }

    private fun initViews() = with(binding) {
        val path = args.result.photoPath
        // A null or blank path leaves the photo view untouched.
        if (!path.isNullOrBlank())
            Picasso.get().load(path).into(resultFragmentIvPhoto)
        // middleCompatibility must hold at least three names; each is lowercased to match a
        // drawable resource name.
        compColor1.setImageResource(
            GetResourcesID.getResourceIDDrawable(
                colorsCompatibility.middleCompatibility[0].lowercase(),
                requireContext().packageName,
                resources
            )
        )
        compColor2.setImageResource(
            GetResourcesID.getResourceIDDrawable(
                colorsCompatibility.middleCompatibility[1].lowercase(),
                requireContext().packageName,
                resources
            )
        )
        compColor3.setImageResource(
            GetResourcesID.getResourceIDDrawable(
                colorsCompatibility.middleCompatibility[2].lowercase(),
                requireContext().packageName,
                resources
            )
        )
        // The main color id, converted to text, is looked up as a color resource name to tint the
        // aura image.
        resultFragmentIvAura.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                GetResourcesID.getResourceIDColor(
                    sendMainColor.id.toString(),
                    requireContext().packageName,
                    resources
                )
            )
        )
        colorCompatibility.setOnClickListener {
            // Taps inside the delay window after the last accepted tap are ignored, which stops a
            // double tap from navigating twice.
            if (System.currentTimeMillis() >= previosClickTimeMillis + DELAY_COLOR_COMPATIBILITY_CARD_CLICK_MILLIS) {
                previosClickTimeMillis = System.currentTimeMillis()
                findNavController().navigate(
                    R.id.action_resultsFragment_to_colorsCompatibilityFragment,
                    Bundle().apply {
                        // These literal keys equal COMP_KEY, MAIN_KEY and TONE_KEY at the end of
                        // the file.
                        putParcelable("COMPATIBILITY", colorsCompatibility)
                        putParcelable(
                            "MAIN",
                            sendMainColor
                        )
                        putParcelable(
                            "TONE",
                            sendToneColor
                        )
                    })
            }
        }
        percentOfAura.text = "${colorsCompatibility.percentOfUsers}%"
    }

    private fun initToolbarBtnClick() =
        with(binding.resultFragmentToolbar) {
            // Opens the offer screen and reports the premium tap to the store view model.
            setToolbarBtnPremium {
                OfferLauncher(requireContext()).launchOfferActivity(OFFER_INNER_ID)
                storeViewModel.onPremiumButtonClick()
            }
            // Unlike system back, this pops only up to and including auraScanFragment before
            // opening it again, without the extra pop.
            setToolbarBtnBackLeft {
                findNavController().popBackStack(R.id.auraScanFragment, true)
                findNavController().navigate(R.id.auraScanFragment)
            }
        }


    private fun initViewInLinearLayout() = with(binding.linearLayout) {
        val maincolor = getMainColor()
        val shadecolor = getShadeColor()

        smallMainColorLabel.setImageResource(maincolor)
        smallAuraToneColorLabel.setImageResource(shadecolor)

        // The labels use safe calls, so a missing color text shows as empty.
        textViewMainAuraColor.text = result.results?.get(0)?.color
        textViewAuraToneColor.text = result.results?.get(1)?.color

        detailButtonMainColor.setOnClickListener {
            // The subscription state is read at tap time, so a purchase made while this screen is
            // open changes the target without rebuilding the view.
            val directions = if (isFullDetailInfo) {
                ResultsFragmentDirections.actionResultsFragmentToFullDetailFragment(
                    sendMainColor,
                    sendToneColor,
                    ColorType.MAIN_COLOR,
                    colorsCompatibility
                )
            } else {
                ResultsFragmentDirections.actionResultsFragmentToDetailInformationResultFragment(
                    sendMainColor,
                    sendToneColor,
                    ColorType.MAIN_COLOR,
                    colorsCompatibility
                )
            }
            // Navigates only while this screen is current, so a second quick tap cannot fire the
            // action from the detail screen.
            if (findNavController().currentDestination?.id == R.id.resultsFragment)
                findNavController().navigate(directions)

        }

        detailButtonToneColor.setOnClickListener {
            with(this@ResultsFragment)
            {
                // The tone button does the same job as the main one, using its own guards.
                if (isFullDetailInfo) {
                    // If the full detail screen is already current, this block is skipped and the
                    // check below also fails, so nothing opens.
                    if (findNavController().currentDestination?.id != R.id.fullDetailFragment) {

                        findNavController().navigate(
                            ResultsFragmentDirections.actionResultsFragmentToFullDetailFragment(
                                sendMainColor,
                                sendToneColor,
                                ColorType.TONE_COLOR,
                                colorsCompatibility
                            )
                        )
                        // Leaves the with block so the short-screen fallback below does not run
                        // after the full screen is opened.
                        return@with
                    }
                }
                // Falls back to the short detail screen when the full one is not opened; only from
                // this screen, so a quick second tap opens nothing from the detail screen
                if (findNavController().currentDestination?.id == R.id.resultsFragment) {
                    findNavController().navigate(
                        ResultsFragmentDirections.actionResultsFragmentToDetailInformationResultFragment(
                            sendMainColor,
                            sendToneColor,
                            ColorType.TONE_COLOR,
                            colorsCompatibility
                        )
                    )
                }
            }
        }

    }

    /**
     * The main color id, lowercased, is used as the drawable name for the small label icon.
     */
    private fun getMainColor(): Int {
        return GetResourcesID.getResourceIDDrawable(
            sendMainColor.id.toString().lowercase(),
            requireContext().packageName,
            resources
        )
    }

    private fun getShadeColor(): Int {
        return GetResourcesID.getResourceIDDrawable(
            sendToneColor.id.toString().lowercase(Locale.ROOT),
            requireContext().packageName,
            resources
        )
    }

    /**
     * Reads the whole stored list, appends one entry and writes the list back, so earlier results
     * are kept and every save adds a new entry.
     */
    private fun saveColors() {

        val cache = SharedPrefsRepositoryHiltDiModule.provideSharedPrefsRepository(requireContext())
        // The date text is day, month and four-digit year separated by dots, built with the device
        // locale; the millisecond time is kept alongside it.
        val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        val currentDate = sdf.format(Date())
        val currentTime = System.currentTimeMillis()
        val resultData = ResultData(
            currentTime,currentDate,
            colorsCompatibility,
            sendMainColor,
            sendToneColor
        )
        val list = cache.getAllResults().toMutableList()
        list.add(resultData)
        cache.saveAllResults(list)
    }

    /**
     * Sharing logs an analytics event and navigates only if the sharing screen is not already
     * current, which avoids stacking it twice.
     */
    private fun initToolbarViews() =
        with(binding.resultFragmentToolbar) {
            setToolbarBtnSharing {
                viewModel.logAnalyticsEvent("sharing_pressed")
                val directions = ResultsFragmentDirections.actionResultsFragmentToSharingFragment(
                    mainColor = sendMainColor,
                    toneColor = sendToneColor,
                    colorCompatibility = colorsCompatibility
                )
                if (findNavController().currentDestination?.id != R.id.sharingFragment)
                    findNavController().navigate(directions)
            }

        }
}

/**
 * Bundle keys for the colors and the compatibility data, equal to the literals used for the
 * compatibility card navigation.
 */
const val TONE_KEY = "TONE"
const val MAIN_KEY = "MAIN"
const val COMP_KEY = "COMPATIBILITY"
