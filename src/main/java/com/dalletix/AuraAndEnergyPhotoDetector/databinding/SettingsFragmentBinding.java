/*
 * Holds typed references to the settings screen's views: a ConstraintLayout root, a premium
 * button, a custom toolbar, two material buttons, an app icon and two text views. Callers either
 * inflate R.layout.settings_fragment through inflate, which then calls bind, or pass an already
 * inflated tree straight to bind. bind looks up each child by id and builds the holder only after
 * every lookup succeeds, so every public field is non-null once an instance exists. The first
 * absent view stops binding with an exception that names its resource.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalletix.AuraAndEnergyPhotoDetector.R;
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.customButton.PremiumButton;
import com.dalletix.AuraAndEnergyPhotoDetector.toolbar.CustomToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, because the constructor is private, and every field is final and
 * set once.
 */
public final class SettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PremiumButton btnPremium;

  @NonNull
  public final CustomToolbar settingScreenToolbar;

  @NonNull
  public final MaterialButton settingsFragmentBtnPolicyConf;

  @NonNull
  public final MaterialButton settingsFragmentBtnRateUs;

  @NonNull
  public final ImageView settingsFragmentIvIconApp;

  @NonNull
  public final TextView settingsFragmentTvAppName;

  @NonNull
  public final TextView textViewVersion;

  private SettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PremiumButton btnPremium, @NonNull CustomToolbar settingScreenToolbar,
      @NonNull MaterialButton settingsFragmentBtnPolicyConf,
      @NonNull MaterialButton settingsFragmentBtnRateUs,
      @NonNull ImageView settingsFragmentIvIconApp, @NonNull TextView settingsFragmentTvAppName,
      @NonNull TextView textViewVersion) {
    this.rootView = rootView;
    this.btnPremium = btnPremium;
    this.settingScreenToolbar = settingScreenToolbar;
    this.settingsFragmentBtnPolicyConf = settingsFragmentBtnPolicyConf;
    this.settingsFragmentBtnRateUs = settingsFragmentBtnRateUs;
    this.settingsFragmentIvIconApp = settingsFragmentIvIconApp;
    this.settingsFragmentTvAppName = settingsFragmentTvAppName;
    this.textViewVersion = textViewVersion;
  }

  /**
   * Returns the top view of the bound tree, the same object bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent's type while
    // leaving the attach decision to the next lines. parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leaves id holding the lookup that failed.
    // Lookups run in field order, so a layout lacking both the toolbar and the version text
    // reports only the toolbar.
    missingId: {
      id = R.id.btnPremium;
      PremiumButton btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.settingScreenToolbar;
      CustomToolbar settingScreenToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingScreenToolbar == null) {
        break missingId;
      }

      id = R.id.settings_fragment_btn_policy_conf;
      MaterialButton settingsFragmentBtnPolicyConf = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragmentBtnPolicyConf == null) {
        break missingId;
      }

      id = R.id.settings_fragment_btn_rate_us;
      MaterialButton settingsFragmentBtnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragmentBtnRateUs == null) {
        break missingId;
      }

      id = R.id.settings_fragment_iv_icon_app;
      ImageView settingsFragmentIvIconApp = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragmentIvIconApp == null) {
        break missingId;
      }

      id = R.id.settings_fragment_tv_app_name;
      TextView settingsFragmentTvAppName = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragmentTvAppName == null) {
        break missingId;
      }

      id = R.id.text_view_version;
      TextView textViewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersion == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new SettingsFragmentBinding((ConstraintLayout) rootView, btnPremium,
          settingScreenToolbar, settingsFragmentBtnPolicyConf, settingsFragmentBtnRateUs,
          settingsFragmentIvIconApp, settingsFragmentTvAppName, textViewVersion);
    }
    // getResourceName turns the numeric id into its full resource name, so the message ends in
    // something like id/btnPremium rather than a bare integer.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
