/*
 * Binds the custom_button_layout: a ConstraintLayout root with one TextView at R.id.tv_premium.
 * The root is exposed twice, privately as rootView_ for getRoot and publicly as the field
 * rootView, and both refer to the same object. bind has to search only for the TextView, since the
 * root is the view it was given.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalletix.AuraAndEnergyPhotoDetector.R;

public final class CustomButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPremium;

  private CustomButtonLayoutBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvPremium) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvPremium = tvPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static CustomButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomButtonLayoutBinding bind(@NonNull View rootView) {
    // The root layout is bound both as the root and as the "rootView" field.
    ConstraintLayout rootView_ = (ConstraintLayout) rootView;

    // With a single lookup no labeled block is needed, so R.id.tv_premium is used directly in both
    // the search and the error message.
    TextView tvPremium = ViewBindings.findChildViewById(rootView, R.id.tv_premium);
    if (tvPremium == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_premium);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same cast object fills both root slots, so getRoot() and the rootView field always
    // return the same instance. The cast throws ClassCastException unless the layout root is a
    // ConstraintLayout.
    return new CustomButtonLayoutBinding(rootView_, rootView_, tvPremium);
  }
}
