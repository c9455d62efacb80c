/*
 * Binds the affirmation_fragment layout, whose FrameLayout root contains a CustomToolbar and a
 * ComposeView, so callers can reach both as fields. Each inflate variant ends in bind. bind
 * resolves the two IDs in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalletix.AuraAndEnergyPhotoDetector.R;
import com.dalletix.AuraAndEnergyPhotoDetector.toolbar.CustomToolbar;

public final class AffirmationFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomToolbar affirmationScreenToolbar;

  @NonNull
  public final ComposeView composeView;

  private AffirmationFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull CustomToolbar affirmationScreenToolbar, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.affirmationScreenToolbar = affirmationScreenToolbar;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached in a separate step. That keeps the returned value
    // the layout root whatever attachToParent says; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.affirmation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffirmationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id set to the
    // ID that failed. If the toolbar is found but the ComposeView is not, id equals
    // R.id.composeView when the message is built.
    missingId: {
      id = R.id.affirmationScreenToolbar;
      CustomToolbar affirmationScreenToolbar = ViewBindings.findChildViewById(rootView, id);
      if (affirmationScreenToolbar == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout root is a FrameLayout.
      return new AffirmationFragmentBinding((FrameLayout) rootView, affirmationScreenToolbar,
          composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
