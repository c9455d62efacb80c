/*
 * Binds R.layout.toolbar, whose top element is itself a Toolbar, together with the premium button
 * inside it. inflate inflates the layout, adds it to a parent when asked, and hands the root to
 * bind. bind casts the root and looks up the single child by id.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalletix.AuraAndEnergyPhotoDetector.R;
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.customButton.PremiumButton;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PremiumButton toolbarBtnPremiumSecond;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull PremiumButton toolbarBtnPremiumSecond) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarBtnPremiumSecond = toolbarBtnPremiumSecond;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is only read here for layout params; attachToParent true with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The root doubles as the toolbar field, so rootView and toolbar always refer to the same
    // object; a root that is not a Toolbar throws ClassCastException.
    Toolbar toolbar = (Toolbar) rootView;

    int id = R.id.toolbar_btn_premium_second;
    PremiumButton toolbarBtnPremiumSecond = ViewBindings.findChildViewById(rootView, id);
    // A missing button stops binding with a NullPointerException whose message gives the full
    // resource name of the id.
    if (toolbarBtnPremiumSecond == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ToolbarBinding((Toolbar) rootView, toolbar, toolbarBtnPremiumSecond);
  }
}
