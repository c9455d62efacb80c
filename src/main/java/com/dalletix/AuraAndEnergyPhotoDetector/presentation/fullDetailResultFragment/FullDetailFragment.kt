/*
 * Shows the full detail of one color from a result: the navigation args pick the main or tone
 * color through colorType, and that color's description, label, drawable, tint and photo fill the
 * views. A StoreOperationViewModel shared at activity scope supplies subscription state for the
 * premium toolbar button and logs analytics. The toolbar share item opens the sharing screen with
 * the same args, and the back arrow pops the stack. The binding exists only between onViewCreated
 * and onDestroyView, so initViews and initListener must run after bind.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.fullDetailResultFragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.databinding.FullDetailFragmentBinding
import com.dalletix.AuraAndEnergyPhotoDetector.databinding.ToolbarBinding
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.ecosystem.StoreOperationViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.utils.ColorType
import com.dalletix.AuraAndEnergyPhotoDetector.utils.GetResourcesID
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class FullDetailFragment : Hilt_FullDetailFragment(R.layout.full_detail_fragment) {
    private var _binding: FullDetailFragmentBinding? = null
    /**
     * Non-null accessor over _binding that throws if it is read before onViewCreated binds or
     * after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the hosting activity, so this fragment shares subscription state and analytics
     * logging with other fragments that use activityViewModels.
     */
    private val viewModel: StoreOperationViewModel by activityViewModels()
    private val args: FullDetailFragmentArgs by navArgs()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be set before initViews and initListener, because both read binding.
        _binding = FullDetailFragmentBinding.bind(view)
        initViews()
        initListener()
        viewModel.isSubscriptionPurchased.onEach {
            binding.fullDetailFragmentToolbar.toolbarBtnPremiumSecond.isInvisible = it
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference because the fragment can outlive its view, for example while on
        // the back stack.
        _binding = null
    }

    private fun initViews(): FullDetailFragmentBinding = binding.apply {
        // The when is exhaustive over ColorType, so each case yields a color; the arg it does not
        // pick is still forwarded to sharing.
        val shownColor = when (args.colorType) {
            ColorType.MAIN_COLOR -> {
                args.mainColor
            }

            ColorType.TONE_COLOR -> {
                args.toneColor
            }
        }
        fullDetailFragmentTvColorDescription.text = shownColor.description
        fullDetailFragmentTvColorLabel.text = shownColor.color
        // The drawable lookup uses the lowercased id text as the resource name, while the color
        // lookup below uses the id text unchanged.
        fullDetailFragmentIvColorLabel
            .setImageResource(
                GetResourcesID.getResourceIDDrawable(
                    shownColor.id.toString().lowercase(),
                    requireContext().packageName,
                    resources
                )
            )
        fullDetailFragmentIvAura.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                GetResourcesID.getResourceIDColor(
                    shownColor.id.toString(),
                    requireContext().packageName,
                    resources
                )
            )
        )
        Picasso.get().load(shownColor.photoPath).into(fullDetailFragmentIvPhoto)
        // Collected in the view lifecycle scope, so collection stops at onDestroyView and never
        // touches the binding after it is nulled.
        viewModel.isSubscriptionPurchased.onEach {
            binding.fullDetailFragmentToolbar.toolbarBtnPremiumSecond.isGone = it
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initListener(): ToolbarBinding = binding.fullDetailFragmentToolbar.apply {
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_share -> {
                    viewModel.logAnalyticsEvent("sharing_pressed")
                    // Navigates only when the current destination is not already the sharing
                    // screen, so a repeated tap does not try to navigate a second time.
                    FullDetailFragmentDirections.actionFullDetailFragmentToSharingFragment(
                        mainColor = args.mainColor,
                        toneColor = args.toneColor,
                        colorCompatibility = args.colorCompatibility
                    ).also { directions ->
                        if (findNavController().currentDestination?.id != R.id.sharingFragment) findNavController().navigate(
                            directions
                        )
                    }
                }
            }
            // Returning false reports the menu click as not consumed.
            false
        }
        toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

    }
}
