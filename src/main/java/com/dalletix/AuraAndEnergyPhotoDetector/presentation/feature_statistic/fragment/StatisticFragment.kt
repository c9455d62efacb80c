/*
 * Shows the saved-tag statistics screen in a ComposeView and keeps the toolbar's premium button in
 * step with the subscription state. A fragment-scoped StatisticViewModel supplies tags, chart data
 * and the vibration total, while the activity-scoped StoreOperationViewModel supplies purchase
 * state. onViewCreated builds the Compose content first and then starts the purchase observer.
 * Both the screen's offer callback and the toolbar's premium button go through openOfferScreen.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_statistic.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brimetor.ecosystem.utils.OFFER_INNER_ID
import com.dalletix.AuraAndEnergyPhotoDetector.databinding.FragmentStatisticBinding
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.ecosystem.StoreOperationViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_statistic.screen.StatisticScreen
import com.brimetor.ecosystem.data.offermanager.OfferLauncher
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StatisticFragment : Hilt_StatisticFragment() {

    private var _binding: FragmentStatisticBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has set _binding.
     */
    val binding: FragmentStatisticBinding get() = _binding!!

    private val viewModel: StatisticViewModel by viewModels()
    /**
     * Scoped to the host activity, so purchase state is shared with other screens of that
     * activity.
     */
    private val storeViewModel: StoreOperationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStatisticBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setStatisticScreen()
        initObservers()
    }

    private fun setStatisticScreen() {
        binding.composeView.apply {
            // Ties disposal of the composition to the fragment's view lifecycle, not to the
            // fragment itself.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val items = viewModel.allSavedTagList
                // The newest-first copy is rebuilt only when the list key changes; for example,
                // dates 1, 3, 2 become 3, 2, 1.
                val itemState = remember(items) { mutableStateOf(viewModel.allSavedTagList
                    .sortedByDescending { it.date }) }
                // Starts at false, so the screen treats the user as not purchased until the flow
                // emits.
                val isPurchased = storeViewModel.isSubscriptionPurchased.collectAsState(initial = false)
                val totalPercentVibration = remember(viewModel.totalPercentVibration.value) {
                    viewModel.totalPercentVibration.value
                }
                StatisticScreen(
                    modifier = Modifier.fillMaxSize(),
                    getBarData = {period, dateOffset ->
                        viewModel.getChartData(
                        period,
                        dateOffset
                    )
                    },
                    allSavedTagList = itemState.value,
                    isPurchased = isPurchased.value,
                    openOfferScreen = {openOfferScreen()},
                    totalPercent = totalPercentVibration
                )
            }
        }
        binding.affirmationScreenToolbar.setToolbarBtnPremium {
            openOfferScreen()
        }
    }



    /**
     * Runs in the view lifecycle scope, so collection stops when the view is destroyed, and the
     * button is hidden while purchased.
     */
    private fun initObservers() = viewLifecycleOwner.lifecycleScope.launch {
        storeViewModel.isSubscriptionPurchased.collectLatest { isPurchased ->
            binding.affirmationScreenToolbar.setVisibilityButtonPremium(!isPurchased)
        }
    }

    private fun openOfferScreen()  {
        // Starts the offer activity first and then tells the store view model about the click.
        OfferLauncher(requireContext()).launchOfferActivity(OFFER_INNER_ID)
        storeViewModel.onPremiumButtonClick()
    }

}
