/*
 * Shows a borderless dialog that sums up an aura reading: a main and a tone color passed in as
 * navigation arguments, a gradient between them, a photo, a user percentage and three related
 * colors. onViewCreated binds the view, copies the arguments into fields, fills the static views,
 * wires the click listeners and then starts watching subscription state. Each subscription value
 * redraws the three related colors, picking the good or middle compatibility list. Tapping send
 * asks the view model for a Uri built from the result layout and hands it to the system share
 * chooser.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.sendResultsFragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.data.DataManager
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.SimpleColorsModel
import com.dalletix.AuraAndEnergyPhotoDetector.databinding.FragmentSharingBinding
import com.dalletix.AuraAndEnergyPhotoDetector.di.DataDependencyFactory
import com.dalletix.AuraAndEnergyPhotoDetector.di.sendResultFactory.SharingDependencyFactory
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ColorsModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.ecosystem.StoreOperationViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.utils.ColorsCompatibilityUtils
import com.dalletix.AuraAndEnergyPhotoDetector.utils.DrawGradient
import com.dalletix.AuraAndEnergyPhotoDetector.utils.GetResourcesID
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class SharingFragment : Hilt_SharingFragment(R.layout.fragment_sharing) {

    /**
     * Throws if read before onViewCreated or after onDestroyView, because the backing field is
     * null outside the view's lifetime.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentSharingBinding? = null

    private lateinit var safeView: View

    /**
     * Built on first use with requireContext(), so it must first be read while the fragment is
     * attached; configureColors is its first reader, through fullColorList.
     */
    private val dataManager: DataManager by lazy {
        DataDependencyFactory().provide(requireContext())
    }

    /**
     * Loaded once and reused on every subscription emission, so each redraw looks up names in the
     * same list.
     */
    private val fullColorList: List<SimpleColorsModel> by lazy {
        dataManager.getColors()
    }

    private val args by navArgs<SharingFragmentArgs>()

    private lateinit var mainColor: ColorsModel

    private lateinit var toneColor: ColorsModel

    /**
     * The view model factory gets the application context, not the fragment, so the view model
     * holds nothing tied to this fragment's lifetime.
     */
    private val viewModel: SharingViewModel by viewModels {
        SharingDependencyFactory().provideViewModelFactory(requireActivity().applicationContext)
    }

    private val storeViewModel: StoreOperationViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Logged on each attach, so recreating the fragment logs the event again.
        storeViewModel.logAnalyticsEvent("sharing_screen")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light)

        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true ) {
                override fun handleOnBackPressed() {
                    // The share dialog is a destination of the nav graph, so its controller closes it
                    findNavController().popBackStack()
                }
            }
        // Tied to this fragment as lifecycle owner, so the callback only handles back presses
        // while the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentSharingBinding.bind(view)

        // The arguments are copied before initViews, because initViews reads both colors through
        // these lateinit fields.
        mainColor = args.mainColor
        toneColor = args.toneColor
        safeView = view

        initViews()

        initListener()

        // Runs last, after the binding exists, because configureColors writes to binding views.
        initObservables()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists by then; the transparent background lets
        // the layout's own shape show through.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so views are not held after they are destroyed; later reads of
        // binding then throw.
        _binding = null
    }

    private fun initViews() {
        //set color descriptions
        if (isColorsDuplicate()) {
            binding.sharingFragmentTextViewAuraDescription.text = mainColor.description
        } else {
            binding.sharingFragmentTextViewAuraDescription.text = mainColor.description
            binding.sharingFragmentTextViewToneDescription.text = toneColor.description
        }
        //set gradients
        drawGradientOnView()
        //set color names
        val and = resources.getString(R.string.and)
        // For example, colors named Red and Blue with an "and" string of "and" give "Red and
        // Blue".
        val nameOfColors = "${mainColor.color} $and ${toneColor.color}"
        binding.sharingFragmentTvColorName.text = (nameOfColors)

        //set photo
        Picasso.get().load(mainColor.photoPath).into(binding.sharingFragmentCivPhoto)
        // Shows the percentOfUsers value from the arguments followed by a percent sign, e.g. 12
        // becomes "12%".
        binding.sharingFragmentPercents.text = "${args.colorCompatibility.percentOfUsers}%"
    }

    private fun initListener() {
        binding.shareLayout.setOnClickListener {
            // Tapping the outer layout closes the dialog.
            this.dismiss()
        }
        binding.sharingFragmentButtonSend.setOnClickListener {
            // The view model builds the shared content from the result layout; the returned Uri
            // may be null and is passed on as it is.
            val uri = viewModel.prepareData(
                binding.constraintLayout,
                requireActivity().applicationContext
            )
            val shareText: String =
                resources.getText(R.string.MainAuraColor) as String
            shareProject(uri, shareText)
        }
    }

    private fun initObservables() {
        // Collected in the view lifecycle scope, so collection stops in onDestroyView, before the
        // binding is cleared, and each new value redraws the three related colors.
        storeViewModel.isSubscriptionPurchased
            .onEach { isPurchased ->
                configureColors(isPurchased)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Compares ids with equals, so two null ids also count as duplicates.
     */
    private fun isColorsDuplicate(): Boolean = mainColor.id.equals(toneColor.id)

    private fun drawGradientOnView() {
        val startColor =
            resources.getColor(
                getResourceID(mainColor.id ?: ColorsCompatibilityUtils.getDefaultColor()),
                null
            )

        val endColor =
            resources.getColor(
                getResourceID(toneColor.id ?: ColorsCompatibilityUtils.getDefaultColor()),
                null
            )

        binding.sharingFragmentTopColorView.background = DrawGradient.draw(startColor, endColor)
    }

    /**
     * Looks the name up as a color resource in this app's package.
     */
    private fun getResourceID(name: String): Int = resources.getIdentifier(
        name,
        "color",
        requireContext().packageName
    )

    private fun shareProject(uri: Uri?, name: String) {
        Intent(Intent.ACTION_SEND).also {
            // Lets the receiving app read the content Uri, which it could not open without this
            // grant.
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            it.type = "image/*"
            it.putExtra(Intent.EXTRA_STREAM, uri)
            // The chooser is titled with the given text and lets the user pick the target app each
            // time.
            val chooser = Intent.createChooser(it, name)
            startActivity(chooser)
        }
    }

    /**
     * Needs at least three entries in the chosen compatibility list, or the index reads throw. For
     * example, a purchased subscription shows goodCompatibility[0..2] with 60%, 70% and 80%, and
     * no subscription shows middleCompatibility[0..2] with 30%, 40% and 50%.
     */
    private fun configureColors(isPurchased: Boolean){
        val color1ID: String
        val color2ID: String
        val color3ID: String

        val color1Name: String?
        val color2Name: String?
        val color3Name: String?

        val percentText1: String?
        val percentText2: String?
        val percentText3: String?

        if (isPurchased) {
            color1ID = args.colorCompatibility.goodCompatibility[0]
            color2ID = args.colorCompatibility.goodCompatibility[1]
            color3ID = args.colorCompatibility.goodCompatibility[2]

            // Names come from fullColorList by id, and the view model resolves each id.
            color1Name = viewModel.getColorById(color1ID,fullColorList).color
            color2Name = viewModel.getColorById(color2ID,fullColorList).color
            color3Name = viewModel.getColorById(color3ID,fullColorList).color

            percentText1 = "60%"
            percentText2 = "70%"
            percentText3 = "80%"

        } else {
            color1ID = args.colorCompatibility.middleCompatibility[0]
            color2ID = args.colorCompatibility.middleCompatibility[1]
            color3ID = args.colorCompatibility.middleCompatibility[2]

            color1Name = viewModel.getColorById(color1ID,fullColorList).color
            color2Name = viewModel.getColorById(color2ID,fullColorList).color
            color3Name = viewModel.getColorById(color3ID,fullColorList).color

            percentText1 = "30%"
            percentText2 = "40%"
            percentText3 = "50%"
        }

        binding.also {
            it.auraColorName1.text = color1Name
            it.auraColorName2.text = color2Name
            it.auraColorName3.text = color3Name

            it.percentText1.text = percentText1
            it.percentText2.text = percentText2
            it.percentText3.text = percentText3

            // Ids are lowercased with Locale.ROOT to match drawable names, so "Blue" becomes
            // "blue" whatever the device locale is.
            it.colorImage1.setImageResource(
                GetResourcesID.getResourceIDDrawable(
                    color1ID.lowercase(Locale.ROOT),
                    requireContext().packageName,
                    requireContext().resources
                )
            )
            it.colorImage2.setImageResource(
                GetResourcesID.getResourceIDDrawable(
                    color2ID.lowercase(Locale.ROOT),
                    requireContext().packageName,
                    requireContext().resources
                )
            )
            it.colorImage3.setImageResource(
                GetResourcesID.getResourceIDDrawable(
                    color3ID.lowercase(Locale.ROOT),
                    requireContext().packageName,
                    requireContext().resources
                )
            )
        }
    }

}
