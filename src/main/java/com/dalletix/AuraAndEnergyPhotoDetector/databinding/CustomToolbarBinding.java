/*
 * Binds the custom_toolbar layout into a container that already exists instead of creating its own
 * root. inflate adds the layout's content to the given parent and then binds parent itself. As a
 * result, getRoot returns the container passed in and is typed as a plain View. bind resolves nine
 * child views in order: a TextView, six ImageButtons, a PremiumButton and an ImageView. It throws
 * a NullPointerException naming the first one it cannot find. There is no single-argument inflate,
 * because a parent is always required.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalletix.AuraAndEnergyPhotoDetector.R;
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.customButton.PremiumButton;

public final class CustomToolbarBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind, usually the parent given to inflate. It is never cast,
   * so it can be any View type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final ImageButton toolbarBtnBack;

  @NonNull
  public final ImageButton toolbarBtnBackLeft;

  @NonNull
  public final ImageButton toolbarBtnClose;

  @NonNull
  public final ImageButton toolbarBtnHistory;

  /**
   * PremiumButton is this app's own view class, found at R.id.toolbarBtnPremium.
   */
  @NonNull
  public final PremiumButton toolbarBtnPremium;

  @NonNull
  public final ImageButton toolbarBtnSetting;

  @NonNull
  public final ImageView toolbarBtnSharing;

  @NonNull
  public final ImageButton toolbarDeleteHistory;

  private CustomToolbarBinding(@NonNull View rootView, @NonNull TextView settingsTitle,
      @NonNull ImageButton toolbarBtnBack, @NonNull ImageButton toolbarBtnBackLeft,
      @NonNull ImageButton toolbarBtnClose, @NonNull ImageButton toolbarBtnHistory,
      @NonNull PremiumButton toolbarBtnPremium, @NonNull ImageButton toolbarBtnSetting,
      @NonNull ImageView toolbarBtnSharing, @NonNull ImageButton toolbarDeleteHistory) {
    this.rootView = rootView;
    this.settingsTitle = settingsTitle;
    this.toolbarBtnBack = toolbarBtnBack;
    this.toolbarBtnBackLeft = toolbarBtnBackLeft;
    this.toolbarBtnClose = toolbarBtnClose;
    this.toolbarBtnHistory = toolbarBtnHistory;
    this.toolbarBtnPremium = toolbarBtnPremium;
    this.toolbarBtnSetting = toolbarBtnSetting;
    this.toolbarBtnSharing = toolbarBtnSharing;
    this.toolbarDeleteHistory = toolbarDeleteHistory;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check makes a null parent fail immediately with
    // the message "parent" instead of somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so no separate addView
    // call is needed.
    inflater.inflate(R.layout.custom_toolbar, parent);
    // Binding parent makes it the binding's root, and the nine IDs are looked up beneath it.
    return bind(parent);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID before searching, so a break leaves id naming the failed view. If
    // toolbarBtnPremium is absent, the exception names it and the three later IDs are not
    // searched.
    missingId: {
      id = R.id.settingsTitle;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.toolbarBtnBack;
      ImageButton toolbarBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBtnBack == null) {
        break missingId;
      }

      id = R.id.toolbarBtnBackLeft;
      ImageButton toolbarBtnBackLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBtnBackLeft == null) {
        break missingId;
      }

      id = R.id.toolbarBtnClose;
      ImageButton toolbarBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBtnClose == null) {
        break missingId;
      }

      id = R.id.toolbarBtnHistory;
      ImageButton toolbarBtnHistory = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBtnHistory == null) {
        break missingId;
      }

      id = R.id.toolbarBtnPremium;
      // The generic lookup result is cast to PremiumButton on assignment. A view of another class
      // under this ID throws ClassCastException rather than returning null.
      PremiumButton toolbarBtnPremium = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBtnPremium == null) {
        break missingId;
      }

      id = R.id.toolbarBtnSetting;
      ImageButton toolbarBtnSetting = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBtnSetting == null) {
        break missingId;
      }

      id = R.id.toolbarBtnSharing;
      ImageView toolbarBtnSharing = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBtnSharing == null) {
        break missingId;
      }

      id = R.id.toolbarDeleteHistory;
      ImageButton toolbarDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDeleteHistory == null) {
        break missingId;
      }

      // All nine views are non-null here. rootView is stored uncast, matching the View type that
      // getRoot returns.
      return new CustomToolbarBinding(rootView, settingsTitle, toolbarBtnBack, toolbarBtnBackLeft,
          toolbarBtnClose, toolbarBtnHistory, toolbarBtnPremium, toolbarBtnSetting, toolbarBtnSharing,
          toolbarDeleteHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, even if later views are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
