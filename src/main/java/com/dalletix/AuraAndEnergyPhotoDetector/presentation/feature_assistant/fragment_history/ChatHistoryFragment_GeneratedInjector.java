/*
 * Declares the method through which Hilt injects dependencies into a ChatHistoryFragment.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment_history;

public interface ChatHistoryFragment_GeneratedInjector {
  void injectChatHistoryFragment(ChatHistoryFragment chatHistoryFragment);
}
