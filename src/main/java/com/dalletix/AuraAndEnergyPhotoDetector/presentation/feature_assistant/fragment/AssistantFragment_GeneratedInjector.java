/*
 * Declares the one method a Hilt component uses to inject an AssistantFragment.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment;

public interface AssistantFragment_GeneratedInjector {
  void injectAssistantFragment(AssistantFragment assistantFragment);
}
