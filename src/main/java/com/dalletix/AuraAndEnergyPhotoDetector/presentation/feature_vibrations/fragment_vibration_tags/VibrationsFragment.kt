/*
 * Hosts the vibration tags screen: a view-binding layout whose ComposeView renders VibrationScreen
 * from VibrationViewModel state, plus a toolbar with premium and settings buttons. onCreateView
 * inflates the binding. onViewCreated then wires the Compose content, the toolbar handlers and the
 * subscription observer, and each onResume reloads the view model. Tag clicks and saves go to the
 * view model, and an exercise click navigates to the details screen with that exercise as its
 * argument. The premium button's visibility follows the activity-scoped StoreOperationViewModel.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.fragment_vibration_tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.brimetor.ecosystem.data.offermanager.OfferLauncher
import com.brimetor.ecosystem.utils.OFFER_INNER_ID
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.databinding.FragmentVibrationsBinding
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.ecosystem.StoreOperationViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.screen.VibrationScreen
import com.dalletix.AuraAndEnergyPhotoDetector.utils.VibrationProgressConstants
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VibrationsFragment : Hilt_VibrationsFragment() {
    /**
     * Obtained with activityViewModels, so this fragment shares the instance with any other
     * fragment of the same activity that asks for it.
     */
    private val storeViewModel: StoreOperationViewModel by activityViewModels()


    private var _binding: FragmentVibrationsBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has set _binding.
     */
    private val binding: FragmentVibrationsBinding
        get() = _binding!!

    companion object {
        const val MAX_COUNT_TOP_TAGS = 10
    }

    private val viewModel: VibrationViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVibrationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setVibrationScreen()
        initToolbarBtnClick()
        initObservers()
    }

    override fun onResume() {
        super.onResume()
        // Calling setup on each resume, not once in onViewCreated, refreshes finished exercises
        // whenever the user returns to this screen. The guarded loads keep the current tag
        // selection.
        viewModel.setup()
    }

    private fun setVibrationScreen() {
        binding.composeView.apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, matching
            // the lifetime of the binding, not that of the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each remember is keyed on the value it returns, so the block re-runs when that
                // state changes. The list properties are the same snapshot-list instances every
                // time, so their contents reach the screen through snapshot reads, not through new
                // keys.
                VibrationScreen(
                    data = remember(viewModel.savedTagsInCurrentDay.value) {
                        viewModel.savedTagsInCurrentDay.value
                    },

                    //all Tag
                    allTagList = remember(viewModel.allTagList) { viewModel.allTagList }.toSet(),
                    isUserCanChooseTag = remember(viewModel.savedTagsInCurrentDay.value) {
                        // Tags can be chosen only while no tags have been saved for the current
                        // day.
                        viewModel.savedTagsInCurrentDay.value == null
                    },
                    percentProgress = remember(viewModel.totalPercentVibration.value){
                        viewModel.totalPercentVibration.value
                    },

                    colorStops = VibrationProgressConstants.getColorStops(),
                    exercisesList = remember(viewModel.exerciseList) { viewModel.exerciseList },
                    finishedExercises = remember(viewModel.finishedExercise) { viewModel.finishedExercise },

                    onClickTag = { tag ->
                        viewModel.onTagClicked(tag)
                    },
                    insertTags = {
                        viewModel.insertTags()
                    },
                    onClickExercise = { exercise ->
                        val nav = VibrationsFragmentDirections.toDetails(exercise)
                        findNavController().navigate(nav)
                    }
                )
            }
        }
    }

    private fun initToolbarBtnClick() {
        binding.affirmationScreenToolbar.setToolbarBtnPremium {
            val offerLauncher = OfferLauncher(requireContext())
            offerLauncher.launchOfferActivity(OFFER_INNER_ID)
            storeViewModel.onPremiumButtonClick()
        }

        binding.affirmationScreenToolbar.setToolbarBtnSetting {
            // Popping any existing settings entry, inclusively, before navigating leaves only one
            // settings screen on the back stack. If none exists, the pop does nothing.
            findNavController().popBackStack(R.id.settingsFragment, true)
            findNavController().navigate(R.id.settingsFragment)
        }


    }

    /**
     * Collection runs in the view lifecycle scope, so it stops when the view is destroyed. The
     * premium button is visible only while no subscription has been purchased.
     */
    private fun initObservers() = viewLifecycleOwner.lifecycleScope.launch {
        storeViewModel.isSubscriptionPurchased.collectLatest { isPurchased ->
            binding.affirmationScreenToolbar.setVisibilityButtonPremium(!isPurchased)
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Renders VibrationScreen with its default arguments.
    VibrationScreen()
}
