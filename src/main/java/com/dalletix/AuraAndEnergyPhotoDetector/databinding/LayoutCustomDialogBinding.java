/*
 * Gives typed access to a close button and a try button inside a dialog layout whose root is a
 * CardView, so callers can use fields instead of repeated lookups. Both inflate overloads end in
 * bind, and callers with an existing view can call bind directly; bind checks that each required
 * child exists before it builds the holder.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalletix.AuraAndEnergyPhotoDetector.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutCustomDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton dialogCloseBtn;

  @NonNull
  public final MaterialButton dialogTryBtn;

  private LayoutCustomDialogBinding(@NonNull CardView rootView,
      @NonNull ImageButton dialogCloseBtn, @NonNull MaterialButton dialogTryBtn) {
    this.rootView = rootView;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogTryBtn = dialogTryBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can take layout params from it, and the next step
    // does the attaching; calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found, and the
    // error path below reports that name.
    missingId: {
      id = R.id.dialog_close_btn;
      ImageButton dialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialog_try_btn;
      MaterialButton dialogTryBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogTryBtn == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a CardView; any other root type throws
      // ClassCastException here.
      return new LayoutCustomDialogBinding((CardView) rootView, dialogCloseBtn, dialogTryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
