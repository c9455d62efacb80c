/*
 * Hosts a Compose affirmation screen inside a view-binding layout whose toolbar premium button
 * opens an offer and is hidden once a subscription is purchased. After inflation, onViewCreated
 * sets the Compose content, tints the status bar, starts collecting the purchase flow and wires
 * the default premium click. Inside the composable, a Timer seeded from AffirmationViewModel's
 * remaining time feeds the time and message states through tick, reset, run and tap actions. When
 * the fragment stops after at least one tap by a non-subscriber, the view model's timer is
 * started.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.affirmationFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.view.WindowCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brimetor.ecosystem.utils.OFFER_INNER_ID
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.databinding.AffirmationFragmentBinding
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.ecosystem.StoreOperationViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.utils.Timer
import com.brimetor.ecosystem.data.offermanager.OfferLauncher
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AffirmationFragment : Hilt_AffirmationFragment() {
    /**
     * Scoped to the activity, so purchase state and analytics are shared with other fragments of
     * that activity, while affirmationViewModel lives only as long as this fragment.
     */
    internal val storeViewModel: StoreOperationViewModel by activityViewModels()
    internal val affirmationViewModel: AffirmationViewModel by viewModels()
    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding : AffirmationFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AffirmationFragmentBinding.inflate(inflater,container,false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.apply {
            // Ties disposal of the composition to the view's lifecycle, so it ends with
            // onDestroyView rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                    SetAffirmationFragment()
            }
        }
        setSystemBarColor()
        initObservers()
        initToolbarBtnClick()
    }

    private fun initToolbarBtnClick() {
        // Default premium handler: each click builds a new OfferLauncher, opens the offer with
        // OFFER_INNER_ID, then reports the click to the store view model. The composable can later
        // replace this handler with AffirmationPremiumAction.
        binding.affirmationScreenToolbar.setToolbarBtnPremium {
            val offerLauncher= OfferLauncher(requireContext())
            offerLauncher.launchOfferActivity(OFFER_INNER_ID)
            storeViewModel.onPremiumButtonClick()
        }
    }

    private fun initObservers(): Job {
        // Runs in the view lifecycle scope, so collection stops when the view is destroyed; the
        // premium button stays visible only while isPurchased is false.
        return viewLifecycleOwner.lifecycleScope.launch {
            storeViewModel.isSubscriptionPurchased.collectLatest { isPurchased ->
                binding.affirmationScreenToolbar.setVisibilityButtonPremium(!isPurchased)
            }
        }
    }

    private fun setSystemBarColor() {
        activity?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = resources.getColor(R.color.Background)
        }
    }

    @Composable
    private fun SetAffirmationFragment(modifier: Modifier = Modifier) {
        val context = LocalContext.current
        val tapMessage = stringResource(R.string.affirmation_tap)
        val availableAfterMessage = stringResource(R.string.available_after)
        val scope = rememberCoroutineScope()
        val message = remember { mutableStateOf("") }
        val time = remember { mutableStateOf("") }
        // Read once as the initial value of showPremium; remember keeps later recompositions from
        // resetting it.
        val timerRunning = affirmationViewModel.isTimerRunning()
        val showPremium = remember { mutableStateOf(timerRunning) }
        // Pads numbers to two digits, e.g. 5 becomes "05", for the countdown text.
        val decimalFormat = DecimalFormat("00")
        // Built from the view model's remaining time with a 1000 ms tick, so the countdown resumes
        // where the view model left off. Remembered per showPremium value, so the effect below and
        // the click handlers share the timer that runs.
        val countTimer = remember(showPremium.value) { Timer(affirmationViewModel.getRemainingTime(), 1000L) }
        val isPremiumUser = storeViewModel.isSubscriptionPurchased
            .collectAsState(initial = false)

        countTimer.setCallbacks(
            AffirmationTimerTick(decimalFormat, isPremiumUser, time),
            AffirmationResetAction(tapMessage, time, showPremium)
        )

        // Keyed on showPremium, so each flip cancels the running effect and runs AffirmationTimerRun
        // again with the current state.
        LaunchedEffect(showPremium.value) {
            AffirmationTimerRun(
                countTimer,
                availableAfterMessage,
                tapMessage,
                showPremium,
                isPremiumUser,
                message,
                time
            ).invoke()
        }
        // Checked on every recomposition: once showPremium is true and at least one tap is
        // recorded (tapCount 1 or more), the toolbar click is swapped for an action bound to the
        // current countTimer.
        if (showPremium.value && affirmationViewModel.tapCount.value >= 1)
            binding.affirmationScreenToolbar.setToolbarBtnPremium(
                AffirmationPremiumAction(
                    context,
                    this,
                    countTimer
                )
            )
        Scaffold(
            modifier = modifier
                .fillMaxSize()
                .background(Color.Transparent),
            topBar = {},
            content = { innerPadding ->
                Column(
                    modifier = modifier.fillMaxSize().padding(innerPadding),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TitleAffirmation()
                    ClickAffirmation(
                        onClick = AffirmationTapAction(
                            this@AffirmationFragment, countTimer, tapMessage, scope,
                            isPremiumUser, message, showPremium, time
                        ),
                        affirmationText = time.value,
                        affirmationHint = message.value,
                        logEvent = AffirmationLogAction(this@AffirmationFragment)
                    )
                }
            }
        )
    }

    /**
     * Lets the Compose actions, which receive the fragment, send analytics through the
     * activity-scoped store view model.
     */
    internal fun logEvent(event: String) {
        storeViewModel.logAnalyticsEvent(event)
    }

    /**
     * Uses the fragment's lifecycleScope, not the view's, so the check can still finish after the
     * view is gone. With tapCount 0 or an active subscription, nothing happens.
     */
    override fun onStop() {
        super.onStop()
        lifecycleScope.launch {
            if (affirmationViewModel.tapCount.value < 1) return@launch
            if (storeViewModel.isSubscriptionPurchased()) return@launch
            affirmationViewModel.startTimer()
            affirmationViewModel.addTapCount(0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the affirmation response whenever the view is torn down, while the fragment and
        // its view model may still exist, for example on the back stack.
        affirmationViewModel.resetAffirmationResponse()
    }

    @Preview
    @Composable
    private fun SetPreview() {
        SetAffirmationFragment()
    }

}
