/*
 * Shows the saved assistant chats in a Compose screen hosted inside a view-binding layout, with a
 * toolbar for going back and for opening the premium offer. onCreateView inflates the binding,
 * onViewCreated calls viewModel.setup() before building the Compose content and starting the
 * observer, and onDestroyView releases the binding. Selecting a chat navigates to the assistant
 * chat fragment with arguments, while deleting is handed to the view model. The premium button is
 * hidden whenever the activity-scoped store view model reports a purchased subscription.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.brimetor.ecosystem.utils.OFFER_INNER_ID
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.databinding.FragmentChatHistoryBinding
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.ecosystem.StoreOperationViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.screen.ChatHistoryScreen
import com.brimetor.ecosystem.data.offermanager.OfferLauncher
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChatHistoryFragment : Hilt_ChatHistoryFragment() {

    private var _binding: FragmentChatHistoryBinding? = null

    /**
     * Non-null accessor that throws if read before onCreateView or after onDestroyView clears the
     * backing field.
     */
    val binding get() = _binding!!

    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity.
     */
    private val storeViewModel: StoreOperationViewModel by activityViewModels()

    private val viewModel: ChatHistoryViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChatHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the Compose content below first reads allChatModelList.
        viewModel.setup()

        setAssistantScreen()

        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so the binding is dropped here and
        // rebuilt on the next onCreateView.
        _binding = null
    }

    private fun setAssistantScreen() {
        binding.composeView.apply {
            // Ties the composition to the fragment's view lifecycle rather than to the fragment
            // itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ChatHistoryScreen(
                    list = viewModel.allChatModelList.value,
                    onClickDeleteButton = {
                        viewModel.deleteMessage(it)
                    },
                    onSelectMessage = { templateId ->
                        val bundle = Bundle()
                        bundle.putString("openIn", "history")
                        bundle.putString("templateId", templateId.toString())
                        findNavController().navigate(
                            R.id.aiAssistantChatFragment,
                            bundle
                        )
                    }
                )
            }
        }

        binding.chatHistoryScreenToolbar.setToolbarBtnPremium {
            openOfferScreen()
        }

        binding.chatHistoryScreenToolbar.setToolbarBtnBackLeft {
            findNavController().popBackStack()
        }
    }

    private fun openOfferScreen() {
        // Opens the offer, then records the click and logs "offer.show" with source
        // "AI.assistant".
        OfferLauncher(requireContext()).launchOfferActivity(OFFER_INNER_ID)
        storeViewModel.onPremiumButtonClick()
        storeViewModel.logAnalyticsEvent(
            "offer.show",
            "source",
            "AI.assistant"
        )
    }

    /**
     * Launched in the view lifecycle scope, so collection is cancelled before onDestroyView nulls
     * the binding the block uses.
     */
    private fun initObservers() = viewLifecycleOwner.lifecycleScope.launch {
       storeViewModel.isSubscriptionPurchased.collectLatest { isPurchased ->
            binding.chatHistoryScreenToolbar.setVisibilityButtonPremium(!isPurchased)
        }
    }

}
