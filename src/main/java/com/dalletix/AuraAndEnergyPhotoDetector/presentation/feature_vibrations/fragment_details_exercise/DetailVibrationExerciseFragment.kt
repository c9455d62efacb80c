/*
 * Shows one exercise's details in Compose inside a fragment. The exercise comes from navigation
 * arguments, purchase state from a view model shared with the activity, and the unfinished flag
 * from this fragment's own view model. onCreateView first asks that view model to load finished
 * exercises for the exercise. It then returns a ComposeView whose content receives callbacks to go
 * back, update the exercise or open the offer screen.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.fragment_details_exercise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brimetor.ecosystem.data.offermanager.OfferLauncher
import com.brimetor.ecosystem.utils.OFFER_INNER_ID
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.ecosystem.StoreOperationViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.screen.VibrationExerciseDetailInfo
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DetailVibrationExerciseFragment : Hilt_DetailVibrationExerciseFragment() {

    /**
     * Scoped to the activity, so this fragment shares the same instance, and its purchase state,
     * with other fragments of that activity.
     */
    private val storeViewModel: StoreOperationViewModel by activityViewModels()
    private val viewModel: DetailVibrationExerciseViewModel by viewModels()
    /**
     * Read lazily from the fragment's arguments, and throws if they were never set.
     */
    private val args: DetailVibrationExerciseFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, including when returning from the back stack, so the check
        // is repeated each time the view is rebuilt.
        viewModel.getFinishedExercisesForVisibilityButton(args.exerciseModel)
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so a
            // recreated view gets a fresh composition while the fragment instance lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Reads as not purchased until the flow emits.
                val isPurchased by storeViewModel.isSubscriptionPurchased.collectAsState(false)
                VibrationExerciseDetailInfo(
                    exercise = args.exerciseModel,
                    isPurchased = isPurchased,
                    isExerciseUnfinished = viewModel.isExerciseUnfinished.value,
                    popBackStack = { findNavController().popBackStack() },
                    updateExercise = { viewModel.updateExercise(it, args.exerciseModel) },
                    openOffer = { OfferLauncher(requireContext()).launchOfferActivity(OFFER_INNER_ID) }
                )
            }
        }
    }
}
