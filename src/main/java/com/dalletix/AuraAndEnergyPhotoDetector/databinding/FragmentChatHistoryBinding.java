/*
 * Binds R.layout.fragment_chat_history: bind looks up each required child in turn and builds the
 * binding only when all are found, otherwise it throws and names the first missing id.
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
 * Holds typed references to the views in R.layout.fragment_chat_history: the toolbar and the
 * ComposeView that shows the saved chats.
 */
public final class FragmentChatHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar chatHistoryScreenToolbar;

  @NonNull
  public final ComposeView composeView;

  private FragmentChatHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar chatHistoryScreenToolbar, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.chatHistoryScreenToolbar = chatHistoryScreenToolbar;
    this.composeView = composeView;
  }

  /**
   * Returns ConstraintLayout, a narrower type than the View the interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to one shared error path, with id set to the
    // view that failed.
    missingId: {
      id = R.id.chatHistoryScreenToolbar;
      // findChildViewById searches beneath rootView, so a matching id on the root itself is not
      // found.
      CustomToolbar chatHistoryScreenToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chatHistoryScreenToolbar == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is changed to
      // another view type.
      return new FragmentChatHistoryBinding((ConstraintLayout) rootView, chatHistoryScreenToolbar,
          composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException; for example, a layout lacking chatHistoryScreenToolbar gets a
    // message naming that id, and composeView is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
