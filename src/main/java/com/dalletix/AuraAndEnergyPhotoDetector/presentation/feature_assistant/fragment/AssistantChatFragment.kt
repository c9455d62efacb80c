/*
 * Hosts a Compose chat screen inside a view-based fragment and connects it to a per-fragment chat
 * view model and an activity-scoped store view model, which supplies subscription state, network
 * checks and analytics. onViewCreated reads the navigation arguments to put the chat in a mode,
 * then builds the Compose content and starts watching the subscription state. Subscribers send
 * messages directly, while other users pass a limit check that can block the send and show a popup
 * instead. Compose state fields on the fragment are shared between the composition and the toolbar
 * callbacks. The view binding exists only between onCreateView and onDestroyView.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.brimetor.ecosystem.utils.OFFER_INNER_ID
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.databinding.FragmentAssistantChatBinding
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.ecosystem.StoreOperationViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.components.popup_components.IsLimitOnPopupDialog
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.screen.AssistantChatScreen
import com.brimetor.ecosystem.data.offermanager.OfferLauncher
import com.brimetor.ecosystem.presentation.nointernet.NoInternetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AssistantChatFragment: Hilt_AssistantChatFragment() {

    /**
     * Null outside the view lifecycle, so reading binding before onCreateView or after
     * onDestroyView throws.
     */
    private var _binding: FragmentAssistantChatBinding? = null
    val binding: FragmentAssistantChatBinding get() = _binding!!
    /**
     * Activity-scoped, so subscription and network state are shared with the host activity.
     */
    private val storeViewModel: StoreOperationViewModel by activityViewModels()
    private val viewModel: AssistantChatViewModel by viewModels()
    /**
     * IDs picked for multi-delete. onDeleteMultipleItems replaces the whole list, and the toolbar
     * delete button clears it.
     */
    private var deletedList = mutableListOf<Long>()
    /**
     * Counts messages sent and is reported in onDestroyView. As a fragment field, it is not reset
     * when only the view is recreated.
     */
    private val generationCount = mutableStateOf(0)
    private var isInputTextFieldEnable = mutableStateOf(true)
    /**
     * Arms the limit popup. It is only shown when the user is not subscribed and the view model
     * reports the limit as reached.
     */
    private var isShowLimitPopup = mutableStateOf(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAssistantChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "openIn" argument picks the mode. "history" loads by templateId and makes the input
        // read-only. "template" passes isPurchased and arms the popup. Any other non-empty value
        // calls setup with the type alone. A missing or empty value skips setup.
        arguments?.getString("openIn")?.let { type ->
            if (type.isNotEmpty()) {
                if (type == "history") {
                    // Throws if history mode is opened without a "templateId" argument.
                    viewModel.setup(type, arguments?.getString("templateId")!!)
                    isInputTextFieldEnable.value = false
                } else if (type == "template") {
                    viewModel.setup(type, isPurchased = requireArguments().getBoolean("isPurchased"))
                    isShowLimitPopup.value = true
                } else {
                    viewModel.setup(type)
                }
            }
        }
        setAssistantScreen()
        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Logs only when something was sent, for example "count" = 3 after three sends.
        if (generationCount.value > 0) {
            storeViewModel.logAnalyticsEvent(
                "AI.max.generation",
                "count",
                generationCount.value
            )
        }
        _binding = null
    }

    private fun setAssistantScreen() {
        binding.composeView.apply {
            // Ties disposal of the composition to the view tree's lifecycle rather than the
            // fragment's, so it ends together with the binding.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Starts at false, so until the first emission the user is treated as not
                // subscribed and goes through the limit path.
                val isSubscriptionPurchased =
                    storeViewModel.isSubscriptionPurchased.collectAsState(initial = false)
                // Runs on every recomposition. While offline it composes nothing and posts the
                // no-internet event again each time.
                if (checkNetwork()) {
                    AssistantChatScreen(
                        list = viewModel.allChatMessage.collectAsState().value,
                        isVisible = viewModel.isAnimationLoadedVisible.collectAsState().value,
                        onDeleteClick = {
                            viewModel.deleteMessage(it)
                        },
                        sendMessageClick = {
                            if (isSubscriptionPurchased.value) {
                                viewModel.addNewMessage(it)
                                generationCount.value++
                                storeViewModel.logAnalyticsEvent(
                                    "AI.chat"
                                )
                            } else {
                                // Only arms the popup. Whether the message is sent depends on the
                                // view model's isLimitOn state, which is read next.
                                isLimitOn()
                                if (!viewModel.isLimitOn.value) {
                                    viewModel.addNewMessage(it)
                                    generationCount.value++
                                    storeViewModel.logAnalyticsEvent(
                                        "AI.chat"
                                    )
                                } else {
                                    // The message is dropped and the popup is requested instead.
                                    isShowLimitPopup.value = true
                                }
                            }
                        },
                        onDeleteMultipleItems = {
                            deletedList = it.toMutableList()
                            deleteButtonVisible(deletedList.isNotEmpty())
                        },
                        onButtonClick = { button, templateId ->
                            viewModel.addMessageFromTemplate(
                                button.text,
                                templateId,
                                button.sendText
                            )
                        },
                        isInputTextFieldEnable = isInputTextFieldEnable.value
                    )
                    if (!isSubscriptionPurchased.value) {
                        if (viewModel.isLimitOn.value) {
                            if (isShowLimitPopup.value) {
                                // Confirming opens the offer and leaves the chat. Closing only
                                // hides the popup, unless the chat is in template mode.
                                IsLimitOnPopupDialog(
                                    text = getString(R.string.LimitEndMessage),
                                    onConfirmation = {
                                        openOfferScreen()
                                        findNavController().popBackStack()
                                    },
                                    onClose = {
                                        isShowLimitPopup.value = false
                                        if (viewModel.isTemplate.value) {
                                            findNavController().popBackStack()
                                        }
                                    }
                                )
                                // Logged once each time the popup is shown, not on every recomposition.
                                LaunchedEffect(Unit) {
                                    storeViewModel.logAnalyticsEvent(
                                        "AI.free.popup"
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Hidden for subscribers by the observer in initObservers.
        binding.assistantChatScreenToolbar.setToolbarBtnPremium {
            openOfferScreen()
        }
        binding.assistantChatScreenToolbar.setToolbarBtnBackLeft {
            findNavController().popBackStack()
        }
        binding.assistantChatScreenToolbar.setToolbarBtnDelete {
            // toList passes a copy, so clearing deletedList afterwards does not empty the list
            // handed to the view model.
            viewModel.deleteMessage(deletedList.toList())
            deletedList.clear()
            deleteButtonVisible(deletedList.isNotEmpty())
        }
        storeViewModel.showNoInternetDialogEvent.observe(
            viewLifecycleOwner
        ) {
            // Every posted event opens a new dialog, so being offline across several
            // recompositions can stack dialogs.
            NoInternetDialogFragment().show(childFragmentManager, "noInt")
        }
    }

    /**
     * Only ever sets the popup flag to true. Clearing it is left to the popup's onClose.
     */
    private fun isLimitOn() {
        if (viewModel.getIsLimit()) {
           isShowLimitPopup.value = true
        }
    }

    private fun checkNetwork(): Boolean  {
        if (!storeViewModel.isNetworkAvailable()) {
            // postValue delivers the event asynchronously, so the dialog appears after this
            // composition pass.
            storeViewModel.showNoInternetDialogEvent.postValue(true)
            return false
        } else {
            return true
        }
    }

    private fun openOfferScreen() {
        // Always opens the same fixed offer and tags the analytics source as the assistant.
        val offerId = OFFER_INNER_ID
        OfferLauncher(requireContext()).launchOfferActivity(offerId)
        storeViewModel.onPremiumButtonClick()
        storeViewModel.logAnalyticsEvent(
            "offer.show",
            "source",
            "AI.assistant"
        )
    }

    private fun deleteButtonVisible(isVisible: Boolean) {
        binding.assistantChatScreenToolbar.setBtnDelete(isVisible)
    }

    /**
     * Runs in the view lifecycle scope, so it is cancelled in onDestroyView before the binding is
     * cleared. collectLatest cancels an unfinished update when a new value arrives. The returned
     * Job is ignored by the caller.
     */
    private fun initObservers(): Job =
        viewLifecycleOwner.lifecycleScope.launch {
            storeViewModel.isSubscriptionPurchased.collectLatest { isPurchased ->
                binding.assistantChatScreenToolbar.setVisibilityButtonPremium(!isPurchased)
            }
        }
}
