/*
 * Binds the result screen layout, whose ConstraintLayout root holds images, texts, a save button,
 * a card, a frame, a CustomToolbar, an inner ConstraintLayout and an embedded results-colors
 * section. bind makes sixteen child lookups in a fixed order. It hands the results-colors view to
 * LayoutResultsColorsBinding.bind, so this object exposes that section as a nested binding rather
 * than a raw view. A view missing here or inside that section ends bind with a
 * NullPointerException naming it, so a built instance has every field set.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalletix.AuraAndEnergyPhotoDetector.R;
import com.dalletix.AuraAndEnergyPhotoDetector.toolbar.CustomToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ResultFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardsFrame;

  @NonNull
  public final MaterialCardView colorCompatibility;

  @NonNull
  public final ImageView compColor1;

  @NonNull
  public final ImageView compColor2;

  @NonNull
  public final ImageView compColor3;

  @NonNull
  public final TextView compText;

  @NonNull
  public final TextView contText;

  @NonNull
  public final ImageView imageView2;

  /**
   * Holds the nested binding, not the view itself; the section's root is reached through its
   * getRoot and its children through its own fields.
   */
  @NonNull
  public final LayoutResultsColorsBinding linearLayout;

  @NonNull
  public final TextView percentDescriptionTextView;

  @NonNull
  public final TextView percentOfAura;

  @NonNull
  public final MaterialButton resultBtnSave;

  @NonNull
  public final ImageView resultFragmentIvAura;

  @NonNull
  public final ImageView resultFragmentIvPhoto;

  /**
   * Same object as rootView, not a separate child; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout resultFragmentLayout;

  @NonNull
  public final CustomToolbar resultFragmentToolbar;

  /**
   * A ConstraintLayout looked up by its own id under the root, separate from resultFragmentLayout,
   * which bind takes from the root by a cast.
   */
  @NonNull
  public final ConstraintLayout xxx;

  private ResultFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardsFrame, @NonNull MaterialCardView colorCompatibility,
      @NonNull ImageView compColor1, @NonNull ImageView compColor2, @NonNull ImageView compColor3,
      @NonNull TextView compText, @NonNull TextView contText, @NonNull ImageView imageView2,
      @NonNull LayoutResultsColorsBinding linearLayout,
      @NonNull TextView percentDescriptionTextView, @NonNull TextView percentOfAura,
      @NonNull MaterialButton resultBtnSave, @NonNull ImageView resultFragmentIvAura,
      @NonNull ImageView resultFragmentIvPhoto, @NonNull ConstraintLayout resultFragmentLayout,
      @NonNull CustomToolbar resultFragmentToolbar, @NonNull ConstraintLayout xxx) {
    this.rootView = rootView;
    this.cardsFrame = cardsFrame;
    this.colorCompatibility = colorCompatibility;
    this.compColor1 = compColor1;
    this.compColor2 = compColor2;
    this.compColor3 = compColor3;
    this.compText = compText;
    this.contText = contText;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.percentDescriptionTextView = percentDescriptionTextView;
    this.percentOfAura = percentOfAura;
    this.resultBtnSave = resultBtnSave;
    this.resultFragmentIvAura = resultFragmentIvAura;
    this.resultFragmentIvPhoto = resultFragmentIvPhoto;
    this.resultFragmentLayout = resultFragmentLayout;
    this.resultFragmentToolbar = resultFragmentToolbar;
    this.xxx = xxx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and the next step does the
    // attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup so that, on a break, id still names the view that
    // was not found.
    missingId: {
      id = R.id.cards_frame;
      FrameLayout cardsFrame = ViewBindings.findChildViewById(rootView, id);
      if (cardsFrame == null) {
        break missingId;
      }

      id = R.id.color_compatibility;
      MaterialCardView colorCompatibility = ViewBindings.findChildViewById(rootView, id);
      if (colorCompatibility == null) {
        break missingId;
      }

      id = R.id.comp_color_1;
      ImageView compColor1 = ViewBindings.findChildViewById(rootView, id);
      if (compColor1 == null) {
        break missingId;
      }

      id = R.id.comp_color_2;
      ImageView compColor2 = ViewBindings.findChildViewById(rootView, id);
      if (compColor2 == null) {
        break missingId;
      }

      id = R.id.comp_color_3;
      ImageView compColor3 = ViewBindings.findChildViewById(rootView, id);
      if (compColor3 == null) {
        break missingId;
      }

      id = R.id.comp_text;
      TextView compText = ViewBindings.findChildViewById(rootView, id);
      if (compText == null) {
        break missingId;
      }

      id = R.id.cont_text;
      TextView contText = ViewBindings.findChildViewById(rootView, id);
      if (contText == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // Fetched as a plain View because it is the root of the embedded section; its children are
      // checked by the nested bind below, not here.
      View linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining outer lookups, so if the section lacks one of
      // its own views, that exception comes first and names the inner view. It also requires the
      // section root to be a LinearLayout.
      LayoutResultsColorsBinding binding_linearLayout = LayoutResultsColorsBinding.bind(linearLayout);

      id = R.id.percent_description_text_view;
      TextView percentDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.percent_of_aura;
      TextView percentOfAura = ViewBindings.findChildViewById(rootView, id);
      if (percentOfAura == null) {
        break missingId;
      }

      id = R.id.result_btn_save;
      MaterialButton resultBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (resultBtnSave == null) {
        break missingId;
      }

      id = R.id.result_fragment_iv_aura;
      ImageView resultFragmentIvAura = ViewBindings.findChildViewById(rootView, id);
      if (resultFragmentIvAura == null) {
        break missingId;
      }

      id = R.id.result_fragment_iv_photo;
      ImageView resultFragmentIvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (resultFragmentIvPhoto == null) {
        break missingId;
      }

      // No id is looked up for this field because it is the root itself; a root that is not a
      // ConstraintLayout throws ClassCastException here, after the earlier lookups have passed.
      ConstraintLayout resultFragmentLayout = (ConstraintLayout) rootView;

      id = R.id.resultFragmentToolbar;
      CustomToolbar resultFragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (resultFragmentToolbar == null) {
        break missingId;
      }

      id = R.id.xxx;
      ConstraintLayout xxx = ViewBindings.findChildViewById(rootView, id);
      if (xxx == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups and the nested bind succeed; the root is cast again
      // here for the private field.
      return new ResultFragmentBinding((ConstraintLayout) rootView, cardsFrame,
          colorCompatibility, compColor1, compColor2, compColor3, compText, contText, imageView2,
          binding_linearLayout, percentDescriptionTextView, percentOfAura, resultBtnSave,
          resultFragmentIvAura, resultFragmentIvPhoto, resultFragmentLayout, resultFragmentToolbar,
          xxx);
    }
    // id holds the last value set before the break. For example, if cards_frame and
    // color_compatibility are found but comp_color_1 is not, the message names comp_color_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
