/*
 * Inflates or wraps R.layout.fragment_assistant_chat and checks that the toolbar and the compose
 * view exist, so a missing view fails at once with its id instead of later as a null. Both inflate
 * overloads end in bind, so both paths go through that check.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalletix.AuraAndEnergyPhotoDetector.R;
import com.dalletix.AuraAndEnergyPhotoDetector.toolbar.CustomToolbar;

/**
 * Holds typed references to the views in R.layout.fragment_assistant_chat: the toolbar and the
 * ComposeView that shows the chat.
 */
public final class FragmentAssistantChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar assistantChatScreenToolbar;

  @NonNull
  public final ComposeView composeView;

  private FragmentAssistantChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar assistantChatScreenToolbar, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.assistantChatScreenToolbar = assistantChatScreenToolbar;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssistantChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssistantChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true and then adds the view itself, so the
    // parent only supplies layout params; a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_assistant_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssistantChatBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup fails, break leaves the block with id still holding that view's id.
    missingId: {
      id = R.id.assistantChatScreenToolbar;
      CustomToolbar assistantChatScreenToolbar = ViewBindings.findChildViewById(rootView, id);
      if (assistantChatScreenToolbar == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentAssistantChatBinding((ConstraintLayout) rootView, assistantChatScreenToolbar,
          composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
