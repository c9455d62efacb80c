/*
 * Declares the one method a Hilt component uses to inject an AssistantChatFragment.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment;

public interface AssistantChatFragment_GeneratedInjector {
  void injectAssistantChatFragment(AssistantChatFragment assistantChatFragment);
}
