/*
 * Binds the full_detail_fragment layout, whose ConstraintLayout root contains three ImageViews,
 * two TextViews, a RelativeLayout and an included toolbar. inflate passes the new root to bind,
 * which resolves each child by id in a fixed order. For the toolbar, bind wraps the found view in
 * its own ToolbarBinding, so that field is a nested binding rather than a view. Any missing id
 * stops the process with a NullPointerException naming it, and the private constructor only
 * receives complete sets.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalletix.AuraAndEnergyPhotoDetector.R;

public final class FullDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fullDetailFragmentIvAura;

  @NonNull
  public final ImageView fullDetailFragmentIvColorLabel;

  @NonNull
  public final ImageView fullDetailFragmentIvPhoto;

  /**
   * Holds a nested binding, not a view: the toolbar's child views are reached through it, and it
   * was built from the view found under full_detail_fragment_toolbar.
   */
  @NonNull
  public final ToolbarBinding fullDetailFragmentToolbar;

  @NonNull
  public final TextView fullDetailFragmentTvColorDescription;

  @NonNull
  public final TextView fullDetailFragmentTvColorLabel;

  @NonNull
  public final RelativeLayout fullDetailTextLayout;

  private FullDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fullDetailFragmentIvAura, @NonNull ImageView fullDetailFragmentIvColorLabel,
      @NonNull ImageView fullDetailFragmentIvPhoto,
      @NonNull ToolbarBinding fullDetailFragmentToolbar,
      @NonNull TextView fullDetailFragmentTvColorDescription,
      @NonNull TextView fullDetailFragmentTvColorLabel,
      @NonNull RelativeLayout fullDetailTextLayout) {
    this.rootView = rootView;
    this.fullDetailFragmentIvAura = fullDetailFragmentIvAura;
    this.fullDetailFragmentIvColorLabel = fullDetailFragmentIvColorLabel;
    this.fullDetailFragmentIvPhoto = fullDetailFragmentIvPhoto;
    this.fullDetailFragmentToolbar = fullDetailFragmentToolbar;
    this.fullDetailFragmentTvColorDescription = fullDetailFragmentTvColorDescription;
    this.fullDetailFragmentTvColorLabel = fullDetailFragmentTvColorLabel;
    this.fullDetailTextLayout = fullDetailTextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes the root's layout parameters, but attaching is left to addView so root stays
   * this layout's top view; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FullDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.full_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, so the first missing id in that order is reported. For example, a
   * layout lacking both the toolbar and full_detail_text_layout reports
   * full_detail_fragment_toolbar.
   */
  @NonNull
  public static FullDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.full_detail_fragment_iv_aura;
      ImageView fullDetailFragmentIvAura = ViewBindings.findChildViewById(rootView, id);
      if (fullDetailFragmentIvAura == null) {
        break missingId;
      }

      id = R.id.full_detail_fragment_iv_color_label;
      ImageView fullDetailFragmentIvColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (fullDetailFragmentIvColorLabel == null) {
        break missingId;
      }

      id = R.id.full_detail_fragment_iv_photo;
      ImageView fullDetailFragmentIvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (fullDetailFragmentIvPhoto == null) {
        break missingId;
      }

      id = R.id.full_detail_fragment_toolbar;
      // Typed as a plain View because only the included layout's root is needed here; its concrete
      // type is left to ToolbarBinding.
      View fullDetailFragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fullDetailFragmentToolbar == null) {
        break missingId;
      }
      // Built right after the null check and before the remaining lookups, so the nested binding
      // is created even when a later id turns out to be missing and the whole bind throws.
      ToolbarBinding binding_fullDetailFragmentToolbar = ToolbarBinding.bind(fullDetailFragmentToolbar);

      id = R.id.full_detail_fragment_tv_color_description;
      TextView fullDetailFragmentTvColorDescription = ViewBindings.findChildViewById(rootView, id);
      if (fullDetailFragmentTvColorDescription == null) {
        break missingId;
      }

      id = R.id.full_detail_fragment_tv_color_label;
      TextView fullDetailFragmentTvColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (fullDetailFragmentTvColorLabel == null) {
        break missingId;
      }

      id = R.id.full_detail_text_layout;
      RelativeLayout fullDetailTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullDetailTextLayout == null) {
        break missingId;
      }

      return new FullDetailFragmentBinding((ConstraintLayout) rootView, fullDetailFragmentIvAura,
          fullDetailFragmentIvColorLabel, fullDetailFragmentIvPhoto,
          binding_fullDetailFragmentToolbar, fullDetailFragmentTvColorDescription,
          fullDetailFragmentTvColorLabel, fullDetailTextLayout);
    }
    // id holds whichever lookup broke out of the block, including the toolbar's container id, and
    // getResourceName makes it a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
