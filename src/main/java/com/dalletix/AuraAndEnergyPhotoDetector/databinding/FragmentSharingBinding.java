/*
 * Wraps the views of the fragment_sharing layout in typed final fields so callers can reach them
 * without their own findViewById calls. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required child by id in a fixed order and passes all of them to
 * the private constructor. A missing child stops the binding with a NullPointerException naming
 * the first absent id, so a returned instance has every field set. The root must be a
 * ConstraintLayout, and it is stored twice, as rootView and as shareLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalletix.AuraAndEnergyPhotoDetector.R;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and assigned once from bind's lookups, so a binding refers to the views of
 * exactly one inflated tree; a new tree needs a new binding.
 */
public final class FragmentSharingBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind also casts this same root into shareLayout, so both
   * fields hold one reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView auraColorName1;

  @NonNull
  public final TextView auraColorName2;

  @NonNull
  public final TextView auraColorName3;

  @NonNull
  public final ImageView colorImage1;

  @NonNull
  public final ImageView colorImage2;

  @NonNull
  public final ImageView colorImage3;

  @NonNull
  public final TextView compatibilityTitle;

  /**
   * Found by the id constraintLayout below the root, so it is a different view from rootView and
   * shareLayout even though all three share a type.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView percentText1;

  @NonNull
  public final TextView percentText2;

  @NonNull
  public final TextView percentText3;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it aliases rootView and has
   * no missing-id check.
   */
  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final ImageView sharingFragmentAppIconLabel;

  @NonNull
  public final MaterialButton sharingFragmentButtonSend;

  @NonNull
  public final CircleImageView sharingFragmentCivPhoto;

  @NonNull
  public final TextView sharingFragmentPercents;

  @NonNull
  public final TextView sharingFragmentPercentsTitle;

  @NonNull
  public final TextView sharingFragmentTextViewAuraDescription;

  @NonNull
  public final TextView sharingFragmentTextViewToneDescription;

  @NonNull
  public final LinearLayout sharingFragmentTopColorView;

  @NonNull
  public final TextView sharingFragmentTvColorName;

  /**
   * Private, so instances come only from bind. Several parameters share a type, so swapping two
   * arguments in bind's call would still compile and silently bind the wrong views.
   */
  private FragmentSharingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView auraColorName1,
      @NonNull TextView auraColorName2, @NonNull TextView auraColorName3,
      @NonNull ImageView colorImage1, @NonNull ImageView colorImage2,
      @NonNull ImageView colorImage3, @NonNull TextView compatibilityTitle,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView percentText1,
      @NonNull TextView percentText2, @NonNull TextView percentText3,
      @NonNull ConstraintLayout shareLayout, @NonNull ImageView sharingFragmentAppIconLabel,
      @NonNull MaterialButton sharingFragmentButtonSend,
      @NonNull CircleImageView sharingFragmentCivPhoto, @NonNull TextView sharingFragmentPercents,
      @NonNull TextView sharingFragmentPercentsTitle,
      @NonNull TextView sharingFragmentTextViewAuraDescription,
      @NonNull TextView sharingFragmentTextViewToneDescription,
      @NonNull LinearLayout sharingFragmentTopColorView,
      @NonNull TextView sharingFragmentTvColorName) {
    this.rootView = rootView;
    this.auraColorName1 = auraColorName1;
    this.auraColorName2 = auraColorName2;
    this.auraColorName3 = auraColorName3;
    this.colorImage1 = colorImage1;
    this.colorImage2 = colorImage2;
    this.colorImage3 = colorImage3;
    this.compatibilityTitle = compatibilityTitle;
    this.constraintLayout = constraintLayout;
    this.percentText1 = percentText1;
    this.percentText2 = percentText2;
    this.percentText3 = percentText3;
    this.shareLayout = shareLayout;
    this.sharingFragmentAppIconLabel = sharingFragmentAppIconLabel;
    this.sharingFragmentButtonSend = sharingFragmentButtonSend;
    this.sharingFragmentCivPhoto = sharingFragmentCivPhoto;
    this.sharingFragmentPercents = sharingFragmentPercents;
    this.sharingFragmentPercentsTitle = sharingFragmentPercentsTitle;
    this.sharingFragmentTextViewAuraDescription = sharingFragmentTextViewAuraDescription;
    this.sharingFragmentTextViewToneDescription = sharingFragmentTextViewToneDescription;
    this.sharingFragmentTopColorView = sharingFragmentTopColorView;
    this.sharingFragmentTvColorName = sharingFragmentTvColorName;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to the concrete ConstraintLayout
   * root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's own layout attributes get no container to build parameters from,
   * and the root is not attached anywhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so that the root's layout parameters are built for that
   * container, while attach stays false. Attaching with addView afterwards keeps root equal to
   * this layout's top view; LayoutInflater would return the parent instead if it attached. A true
   * attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static FragmentSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first id in lookup order that has no matching view, and later ids are not
   * checked, so fixing one missing view can reveal another on the next run.
   */
  @NonNull
  public static FragmentSharingBinding bind(@NonNull View rootView) {
    int id;
    // Success leaves this block only through the return at its end, and any break lands below it
    // while id still names the failed lookup. For example, if aura_color_name_1 and _2 exist but
    // _3 does not, the break fires with id equal to R.id.aura_color_name_3, and that name goes
    // into the message.
    missingId: {
      id = R.id.aura_color_name_1;
      TextView auraColorName1 = ViewBindings.findChildViewById(rootView, id);
      if (auraColorName1 == null) {
        break missingId;
      }

      id = R.id.aura_color_name_2;
      TextView auraColorName2 = ViewBindings.findChildViewById(rootView, id);
      if (auraColorName2 == null) {
        break missingId;
      }

      id = R.id.aura_color_name_3;
      TextView auraColorName3 = ViewBindings.findChildViewById(rootView, id);
      if (auraColorName3 == null) {
        break missingId;
      }

      id = R.id.color_image_1;
      ImageView colorImage1 = ViewBindings.findChildViewById(rootView, id);
      if (colorImage1 == null) {
        break missingId;
      }

      id = R.id.color_image_2;
      ImageView colorImage2 = ViewBindings.findChildViewById(rootView, id);
      if (colorImage2 == null) {
        break missingId;
      }

      id = R.id.color_image_3;
      ImageView colorImage3 = ViewBindings.findChildViewById(rootView, id);
      if (colorImage3 == null) {
        break missingId;
      }

      id = R.id.compatibility_title;
      TextView compatibilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityTitle == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.percent_text_1;
      TextView percentText1 = ViewBindings.findChildViewById(rootView, id);
      if (percentText1 == null) {
        break missingId;
      }

      id = R.id.percent_text_2;
      TextView percentText2 = ViewBindings.findChildViewById(rootView, id);
      if (percentText2 == null) {
        break missingId;
      }

      id = R.id.percent_text_3;
      TextView percentText3 = ViewBindings.findChildViewById(rootView, id);
      if (percentText3 == null) {
        break missingId;
      }

      // The root is cast, not searched for, and the cast runs before the remaining lookups; a root
      // that is not a ConstraintLayout fails here with ClassCastException instead of the
      // missing-id error.
      ConstraintLayout shareLayout = (ConstraintLayout) rootView;

      id = R.id.sharing_fragment_app_icon_label;
      ImageView sharingFragmentAppIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (sharingFragmentAppIconLabel == null) {
        break missingId;
      }

      id = R.id.sharing_fragment_button_send;
      MaterialButton sharingFragmentButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (sharingFragmentButtonSend == null) {
        break missingId;
      }

      id = R.id.sharing_fragment_civ_photo;
      CircleImageView sharingFragmentCivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sharingFragmentCivPhoto == null) {
        break missingId;
      }

      id = R.id.sharing_fragment_percents;
      TextView sharingFragmentPercents = ViewBindings.findChildViewById(rootView, id);
      if (sharingFragmentPercents == null) {
        break missingId;
      }

      id = R.id.sharing_fragment_percents_title;
      TextView sharingFragmentPercentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (sharingFragmentPercentsTitle == null) {
        break missingId;
      }

      id = R.id.sharing_fragment_text_view_aura_description;
      TextView sharingFragmentTextViewAuraDescription = ViewBindings.findChildViewById(rootView, id);
      if (sharingFragmentTextViewAuraDescription == null) {
        break missingId;
      }

      id = R.id.sharing_fragment_text_view_tone_description;
      TextView sharingFragmentTextViewToneDescription = ViewBindings.findChildViewById(rootView, id);
      if (sharingFragmentTextViewToneDescription == null) {
        break missingId;
      }

      id = R.id.sharing_fragment_top_color_view;
      LinearLayout sharingFragmentTopColorView = ViewBindings.findChildViewById(rootView, id);
      if (sharingFragmentTopColorView == null) {
        break missingId;
      }

      id = R.id.sharing_fragment_tv_color_name;
      TextView sharingFragmentTvColorName = ViewBindings.findChildViewById(rootView, id);
      if (sharingFragmentTvColorName == null) {
        break missingId;
      }

      return new FragmentSharingBinding((ConstraintLayout) rootView, auraColorName1, auraColorName2,
          auraColorName3, colorImage1, colorImage2, colorImage3, compatibilityTitle,
          constraintLayout, percentText1, percentText2, percentText3, shareLayout,
          sharingFragmentAppIconLabel, sharingFragmentButtonSend, sharingFragmentCivPhoto,
          sharingFragmentPercents, sharingFragmentPercentsTitle,
          sharingFragmentTextViewAuraDescription, sharingFragmentTextViewToneDescription,
          sharingFragmentTopColorView, sharingFragmentTvColorName);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
