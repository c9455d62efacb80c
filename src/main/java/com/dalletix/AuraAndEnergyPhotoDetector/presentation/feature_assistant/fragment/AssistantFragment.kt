/*
 * Hosts the assistant screen: the fragment inflates a view-binding layout and draws the Compose
 * AssistantScreen inside it. The activity-scoped store view model is shared with other screens of
 * the host activity. It supplies the subscription flow, the network check, the no-internet event
 * and analytics. The fragment-scoped view model supplies the template list and records chosen
 * templates. onViewCreated calls setup before the Compose content reads allTemplateList, then
 * wires the toolbar and the observers. Every path into the chat screen goes through navigation
 * with a Bundle.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.brimetor.ecosystem.utils.OFFER_INNER_ID
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.databinding.FragmentAssistantsBinding
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.ecosystem.StoreOperationViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.screen.AssistantScreen
import com.brimetor.ecosystem.data.offermanager.OfferLauncher
import com.brimetor.ecosystem.presentation.nointernet.NoInternetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AssistantFragment : Hilt_AssistantFragment() {

    private var _binding: FragmentAssistantsBinding? = null
    /**
     * Throws if read while _binding is null, so it is only valid from onCreateView onward.
     */
    val binding: FragmentAssistantsBinding get() = _binding!!

    /**
     * Scoped to the activity, so subscription state and the no-internet event are the same
     * instances other fragments in that activity use.
     */
    private val storeViewModel by activityViewModels<StoreOperationViewModel>()
    private val viewModel by viewModels<AssistantViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentAssistantsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setup()
        setAssistantScreen()
        initToolbarBtnClick()
        initObservers()
    }

    private fun setAssistantScreen() {
        with(binding.composeView) {
            // Ties disposal of the composition to the view tree's lifecycle owner rather than to
            // the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Starts as false, so the screen treats the user as not subscribed until the flow
                // emits.
                val isSubscriptionPurchased by storeViewModel.isSubscriptionPurchased
                    .collectAsState(false)
                AssistantScreen(
                    viewModel.allTemplateList,
                    onClickTemplate = { model ->
                        if (checkNetwork()) {
                            // A null model takes the run branch, which opens chat without passing
                            // isPurchased, so it defaults to false.
                            model?.let {
                                // The trailing lambda logs the template category and navigates,
                                // and addNewModel decides when that lambda runs.
                                viewModel.addNewModel(
                                    model,
                                    isSubscriptionPurchased
                                ) {
                                    storeViewModel.logAnalyticsEvent(
                                        "AI.templates",
                                        "category",
                                        model.categoryName
                                    )
                                    openChatScreen("template", isSubscriptionPurchased)
                                }
                            } ?: run {
                                openChatScreen("chat_button")
                            }
                        }
                    })
            }
        }
    }

    private fun checkNetwork(): Boolean {
        // On no network, this posts the event that the observer in initToolbarBtnClick turns into
        // a dialog, and returns false so the tap does nothing else.
        return if (storeViewModel.isNetworkAvailable()) {
            true
        } else {
            storeViewModel.showNoInternetDialogEvent.postValue(true)
            false
        }
    }

    private fun openOfferScreen() {
        OfferLauncher(requireContext()).launchOfferActivity(OFFER_INNER_ID)
        storeViewModel.onPremiumButtonClick()
    }

    private fun initToolbarBtnClick() {
        binding.assistantScreenToolbar.apply {
            setToolbarBtnPremium {
                storeViewModel.logAnalyticsEvent("offer.show", "source", "AI.assistant")
                openOfferScreen()
            }
            setToolbarBtnSetting {
                openSomeScreen(R.id.settingsFragment)
            }
            setToolbarBtnHistory {
                openSomeScreen(R.id.aiChatHistoryFragment)
            }
        }
        // The posted Boolean is not read, so every emission shows a new dialog.
        storeViewModel.showNoInternetDialogEvent.observe(viewLifecycleOwner) { noInternet ->
            NoInternetDialogFragment().show(childFragmentManager, "noInt")
        }

    }

    private fun openSomeScreen(screen: Int) {
        findNavController().navigate(screen)
    }

    /**
     * The destination receives the entry source under "openIn" and the subscription flag under
     * "isPurchased".
     */
    private fun openChatScreen(text: String, isPurchased: Boolean = false) {
        val b = Bundle()
        b.putString("openIn", text)
        b.putBoolean("isPurchased", isPurchased)
        findNavController().navigate(R.id.aiAssistantChatFragment, b)
    }

    /**
     * Runs in the view lifecycle scope, so collection stops when the view is destroyed. Each
     * emission shows the premium button only when no subscription is purchased.
     */
    private fun initObservers(): Job = viewLifecycleOwner.lifecycleScope.launch {
        storeViewModel.isSubscriptionPurchased.collectLatest { isPurchased ->
            binding.assistantScreenToolbar.setVisibilityButtonPremium(
                visible = !isPurchased
            )
        }
    }
}
