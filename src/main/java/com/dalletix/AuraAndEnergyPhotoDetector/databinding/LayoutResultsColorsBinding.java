/*
 * Wraps a layout whose LinearLayout root holds ten required child views: two MaterialButtons, two
 * LinearLayouts, two ImageViews and four TextViews. The two fragment bindings in this package
 * embed it by finding its root by id and passing that view to bind, while inflate builds it on its
 * own. bind looks up the ten children in a fixed order and stops at the first one missing, so a
 * built instance never holds a null field.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalletix.AuraAndEnergyPhotoDetector.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutResultsColorsBinding implements ViewBinding {
  /**
   * The root stays private and is exposed only through getRoot, which returns it as a LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton detailButtonMainColor;

  @NonNull
  public final MaterialButton detailButtonToneColor;

  @NonNull
  public final LinearLayout imageViewAuraToneColor;

  @NonNull
  public final LinearLayout imageViewMainColor;

  /**
   * This field is not a child view but the same object as the root, filled by casting rootView in
   * bind, so changes made through it or through getRoot affect one view.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView smallAuraToneColorLabel;

  @NonNull
  public final ImageView smallMainColorLabel;

  @NonNull
  public final TextView textViewAuraToneColor;

  @NonNull
  public final TextView textViewAuraToneLabel;

  @NonNull
  public final TextView textViewMainAuraColor;

  @NonNull
  public final TextView textViewMainAuraColorLabel;

  private LayoutResultsColorsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton detailButtonMainColor,
      @NonNull MaterialButton detailButtonToneColor, @NonNull LinearLayout imageViewAuraToneColor,
      @NonNull LinearLayout imageViewMainColor, @NonNull LinearLayout linearLayout,
      @NonNull ImageView smallAuraToneColorLabel, @NonNull ImageView smallMainColorLabel,
      @NonNull TextView textViewAuraToneColor, @NonNull TextView textViewAuraToneLabel,
      @NonNull TextView textViewMainAuraColor, @NonNull TextView textViewMainAuraColorLabel) {
    this.rootView = rootView;
    this.detailButtonMainColor = detailButtonMainColor;
    this.detailButtonToneColor = detailButtonToneColor;
    this.imageViewAuraToneColor = imageViewAuraToneColor;
    this.imageViewMainColor = imageViewMainColor;
    this.linearLayout = linearLayout;
    this.smallAuraToneColorLabel = smallAuraToneColorLabel;
    this.smallMainColorLabel = smallMainColorLabel;
    this.textViewAuraToneColor = textViewAuraToneColor;
    this.textViewAuraToneLabel = textViewAuraToneLabel;
    this.textViewMainAuraColor = textViewMainAuraColor;
    this.textViewMainAuraColorLabel = textViewMainAuraColorLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultsColorsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultsColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent, and the explicit addView then attaches it; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_results_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultsColorsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the view not found; reaching the return means all ten lookups succeeded.
    missingId: {
      id = R.id.detail_button_main_color;
      MaterialButton detailButtonMainColor = ViewBindings.findChildViewById(rootView, id);
      if (detailButtonMainColor == null) {
        break missingId;
      }

      id = R.id.detail_button_tone_color;
      MaterialButton detailButtonToneColor = ViewBindings.findChildViewById(rootView, id);
      if (detailButtonToneColor == null) {
        break missingId;
      }

      id = R.id.image_view_aura_tone_color;
      LinearLayout imageViewAuraToneColor = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAuraToneColor == null) {
        break missingId;
      }

      id = R.id.image_view_main_color;
      LinearLayout imageViewMainColor = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMainColor == null) {
        break missingId;
      }

      // No lookup and no id update are needed because this is the root itself; if rootView is not
      // a LinearLayout, this cast throws ClassCastException before the remaining lookups run.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.small_aura_tone_color_label;
      ImageView smallAuraToneColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (smallAuraToneColorLabel == null) {
        break missingId;
      }

      id = R.id.small_main_color_label;
      ImageView smallMainColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (smallMainColorLabel == null) {
        break missingId;
      }

      id = R.id.text_view_aura_tone_color;
      TextView textViewAuraToneColor = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuraToneColor == null) {
        break missingId;
      }

      id = R.id.text_view_aura_tone_label;
      TextView textViewAuraToneLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuraToneLabel == null) {
        break missingId;
      }

      id = R.id.text_view_main_aura_color;
      TextView textViewMainAuraColor = ViewBindings.findChildViewById(rootView, id);
      if (textViewMainAuraColor == null) {
        break missingId;
      }

      id = R.id.text_view_main_aura_color_label;
      TextView textViewMainAuraColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewMainAuraColorLabel == null) {
        break missingId;
      }

      return new LayoutResultsColorsBinding((LinearLayout) rootView, detailButtonMainColor,
          detailButtonToneColor, imageViewAuraToneColor, imageViewMainColor, linearLayout,
          smallAuraToneColorLabel, smallMainColorLabel, textViewAuraToneColor,
          textViewAuraToneLabel, textViewMainAuraColor, textViewMainAuraColorLabel);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
