/*
 * Binds the aura_fragment layout: a FrameLayout root with a CustomToolbar at
 * R.id.auraScreenToolbar and a ComposeView at R.id.composeView. Both inflate variants funnel into
 * bind, so the same lookups and checks run however the layout is created. bind either returns both
 * views or fails with a NullPointerException.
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

public final class AuraFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomToolbar auraScreenToolbar;

  @NonNull
  public final ComposeView composeView;

  private AuraFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull CustomToolbar auraScreenToolbar, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.auraScreenToolbar = auraScreenToolbar;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aura_fragment, parent, false);
    // The root is added to parent only when asked, and a true attachToParent needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuraFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.auraScreenToolbar;
      CustomToolbar auraScreenToolbar = ViewBindings.findChildViewById(rootView, id);
      if (auraScreenToolbar == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // This is reached only after both lookups succeed. The root cast throws ClassCastException
      // unless the layout root is a FrameLayout.
      return new AuraFragmentBinding((FrameLayout) rootView, auraScreenToolbar, composeView);
    }
    // Turns the failing numeric id into its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
