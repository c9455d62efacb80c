/*
 * A fragment that shows the description, label, icon, aura tint and photo of one color chosen by
 * the navigation arguments. It gates the full description behind a subscription. onViewCreated
 * first picks shownColor from args.colorType and logs an analytics event, then fills the views and
 * toolbar. It then collects the shared activity view model's subscription flow to switch between a
 * blurred teaser with purchase buttons and the scrollable full text. The purchase buttons open the
 * offer screen and report the click to the view model. The share action navigates onward with all
 * three color arguments.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.detailResultInformationfragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.brimetor.ecosystem.utils.OFFER_INNER_ID
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.databinding.ResultInformationFragmentBinding
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ColorsModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.ecosystem.StoreOperationViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.utils.ColorType
import com.dalletix.AuraAndEnergyPhotoDetector.utils.GetResourcesID
import com.brimetor.ecosystem.data.offermanager.OfferLauncher
import com.squareup.picasso.Picasso

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class DetailInformationResultFragment :
    Hilt_DetailInformationResultFragment(R.layout.result_information_fragment) {

    /**
     * Holds the binding only between onViewCreated and onDestroyView.
     */
    private var _binding: ResultInformationFragmentBinding? = null
    /**
     * Reading binding outside that window throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private val args: DetailInformationResultFragmentArgs by navArgs()
    private val viewModel: StoreOperationViewModel by activityViewModels()
    /**
     * Precondition: args.colorType must be MAIN_COLOR or TONE_COLOR, otherwise this stays
     * uninitialized and initViews throws.
     */
    private lateinit var shownColor: ColorsModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = ResultInformationFragmentBinding.bind(view)

        // shownColor drives every label and image below, and each color type logs its own analytics
        // event.
        when (args.colorType) {
            ColorType.MAIN_COLOR -> {
                shownColor = args.mainColor
                viewModel.logAnalyticsEvent("main_desc")
            }
            ColorType.TONE_COLOR -> {
                shownColor = args.toneColor
                viewModel.logAnalyticsEvent("other_desc")
            }
            else -> {}
        }
        initViews()
        initToolbarViews()
        // The collection is tied to the view lifecycle, so it stops before onDestroyView clears
        // the binding. Premium users get the scroll view with the full text. Others get the
        // blurred teaser, the short description and both purchase buttons.
        viewModel.isSubscriptionPurchased.onEach { isPremium ->
            if (isPremium) {
                binding.resultInfoFragmentToolbar.toolbarBtnPremiumSecond.visibility = View.INVISIBLE
                binding.resultInfoFragmentBtnContinue.visibility = View.GONE
                binding.blurTextView.visibility = View.GONE
                binding.resultInfoFragmentTextViewColorDescription.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE
            } else {
                binding.resultInfoFragmentToolbar.toolbarBtnPremiumSecond.visibility = View.VISIBLE
                binding.resultInfoFragmentBtnContinue.visibility = View.VISIBLE
                binding.blurTextView.visibility = View.VISIBLE
                binding.scrollView.visibility = View.GONE
                binding.resultInfoFragmentTextViewColorDescription.visibility = View.VISIBLE
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen to the view model on every resume, including returns from the offer
        // screen.
        viewModel.onGoToScreen()
    }

    private fun initViews() = with(binding) {
        resultInfoFragmentTextViewColorDescription.text = shownColor.description
        resultInfoFragmentTextViewColorDescription2.text = shownColor.description
        resultInfoFragmentTextViewColorLabel.text = shownColor.color
        // The drawable name is the id in lowercase with an "ic_" prefix, so id 5 looks up "ic_5".
        resultInfoFragmentImageViewColorLabel.setImageResource(getResourceID(shownColor.id.toString().lowercase()))
        // The aura tint follows the shown color, as the label and description do.
        resultInfoFragmentIvAura.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity().applicationContext, GetResourcesID.getResourceIDColor(shownColor.id.toString(), requireContext().packageName, resources)))
        // Picasso loads the photo asynchronously into the photo view.
        Picasso.get().load(shownColor.photoPath).into(resultInfoFragmentIvPhoto)
        // Opens the offer screen, then records the tap as a locked-element click.
        resultInfoFragmentBtnContinue.setOnClickListener{
            OfferLauncher(requireContext()).launchOfferActivity(
                OFFER_INNER_ID)
            viewModel.onLockElementClick()
        }
    }

    /**
     * getIdentifier returns 0 when no drawable of that name exists in this package.
     */
    private fun getResourceID(name: String) = resources.getIdentifier(
        "ic_$name",
        "drawable", requireContext().packageName
    )

    private fun initToolbarViews() = with(binding) {
        resultInfoFragmentToolbar.apply {
            // Sharing passes on main, tone and compatibility together, whichever color is shown.
            // Returning false marks the item as not consumed.
            toolbar.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.action_share -> {
                        viewModel.logAnalyticsEvent("sharing_pressed")
                        findNavController().navigate(
                            DetailInformationResultFragmentDirections.actionDetailInformationResultFragmentToSharingFragment(mainColor = args.mainColor, toneColor = args.toneColor, colorCompatibility = args.colorCompatibility)
                        )
                    }
                }
                return@setOnMenuItemClickListener false
            }
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
            // Opens the same offer as the continue button but reports it as a premium-button
            // click.
            toolbarBtnPremiumSecond.setOnClickListener {
                OfferLauncher(requireContext()).launchOfferActivity(
                    OFFER_INNER_ID)
                viewModel.onPremiumButtonClick()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no reference to the destroyed view hierarchy.
        _binding = null
    }
}
