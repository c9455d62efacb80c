/*
 * Binds the result information layout, a ConstraintLayout root holding images, texts, a continue
 * button, a RelativeLayout, a ScrollView and two embedded sections, the results-colors section and
 * a toolbar section. bind makes twelve lookups in a fixed order. For each embedded section it
 * passes the found view to LayoutResultsColorsBinding.bind or ToolbarBinding.bind and keeps the
 * nested binding that comes back. A view missing at this level or inside the results-colors
 * section ends bind with a NullPointerException naming it.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalletix.AuraAndEnergyPhotoDetector.R;
import com.google.android.material.button.MaterialButton;

public final class ResultInformationFragmentBinding implements ViewBinding {
  /**
   * The root is the only view not found by lookup; bind casts the given view to ConstraintLayout,
   * and it is exposed only through getRoot, with no public field of its own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blurTextView;

  /**
   * This nested binding has the same type as ResultFragmentBinding's linearLayout field, so code
   * that fills the results-colors section can take the field from either screen.
   */
  @NonNull
  public final LayoutResultsColorsBinding linearLayout;

  @NonNull
  public final MaterialButton resultInfoFragmentBtnContinue;

  @NonNull
  public final ImageView resultInfoFragmentImageViewColorLabel;

  @NonNull
  public final ImageView resultInfoFragmentIvAura;

  @NonNull
  public final ImageView resultInfoFragmentIvPhoto;

  @NonNull
  public final RelativeLayout resultInfoFragmentLinearLayout;

  @NonNull
  public final TextView resultInfoFragmentTextViewColorDescription;

  @NonNull
  public final TextView resultInfoFragmentTextViewColorDescription2;

  @NonNull
  public final TextView resultInfoFragmentTextViewColorLabel;

  /**
   * A nested binding built by passing the view found under result_info_fragment_toolbar to
   * ToolbarBinding.bind; the raw view is not stored in a field of its own.
   */
  @NonNull
  public final ToolbarBinding resultInfoFragmentToolbar;

  @NonNull
  public final ScrollView scrollView;

  private ResultInformationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blurTextView, @NonNull LayoutResultsColorsBinding linearLayout,
      @NonNull MaterialButton resultInfoFragmentBtnContinue,
      @NonNull ImageView resultInfoFragmentImageViewColorLabel,
      @NonNull ImageView resultInfoFragmentIvAura, @NonNull ImageView resultInfoFragmentIvPhoto,
      @NonNull RelativeLayout resultInfoFragmentLinearLayout,
      @NonNull TextView resultInfoFragmentTextViewColorDescription,
      @NonNull TextView resultInfoFragmentTextViewColorDescription2,
      @NonNull TextView resultInfoFragmentTextViewColorLabel,
      @NonNull ToolbarBinding resultInfoFragmentToolbar, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.blurTextView = blurTextView;
    this.linearLayout = linearLayout;
    this.resultInfoFragmentBtnContinue = resultInfoFragmentBtnContinue;
    this.resultInfoFragmentImageViewColorLabel = resultInfoFragmentImageViewColorLabel;
    this.resultInfoFragmentIvAura = resultInfoFragmentIvAura;
    this.resultInfoFragmentIvPhoto = resultInfoFragmentIvPhoto;
    this.resultInfoFragmentLinearLayout = resultInfoFragmentLinearLayout;
    this.resultInfoFragmentTextViewColorDescription = resultInfoFragmentTextViewColorDescription;
    this.resultInfoFragmentTextViewColorDescription2 = resultInfoFragmentTextViewColorDescription2;
    this.resultInfoFragmentTextViewColorLabel = resultInfoFragmentTextViewColorLabel;
    this.resultInfoFragmentToolbar = resultInfoFragmentToolbar;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and addView does the attaching
    // afterwards, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.result_information_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultInformationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the absent view for the
    // error path after the block.
    missingId: {
      id = R.id.blur_text_view;
      ImageView blurTextView = ViewBindings.findChildViewById(rootView, id);
      if (blurTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // Fetched as a plain View because it is the root of the embedded section; its type and
      // children are checked by the nested bind on the following lines.
      View linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, so a view missing inside the section throws its own
      // exception before any outer lookup after this point, such as the continue button, is
      // attempted.
      LayoutResultsColorsBinding binding_linearLayout = LayoutResultsColorsBinding.bind(linearLayout);

      id = R.id.result_info_fragment_btn_continue;
      MaterialButton resultInfoFragmentBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (resultInfoFragmentBtnContinue == null) {
        break missingId;
      }

      id = R.id.result_info_fragment_image_view_color_label;
      ImageView resultInfoFragmentImageViewColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (resultInfoFragmentImageViewColorLabel == null) {
        break missingId;
      }

      id = R.id.result_info_fragment_iv_aura;
      ImageView resultInfoFragmentIvAura = ViewBindings.findChildViewById(rootView, id);
      if (resultInfoFragmentIvAura == null) {
        break missingId;
      }

      id = R.id.result_info_fragment_iv_photo;
      ImageView resultInfoFragmentIvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (resultInfoFragmentIvPhoto == null) {
        break missingId;
      }

      id = R.id.result_info_fragment_linearLayout;
      RelativeLayout resultInfoFragmentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultInfoFragmentLinearLayout == null) {
        break missingId;
      }

      id = R.id.result_info_fragment_text_view_color_description;
      TextView resultInfoFragmentTextViewColorDescription = ViewBindings.findChildViewById(rootView, id);
      if (resultInfoFragmentTextViewColorDescription == null) {
        break missingId;
      }

      id = R.id.result_info_fragment_text_view_color_description_2;
      TextView resultInfoFragmentTextViewColorDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfoFragmentTextViewColorDescription2 == null) {
        break missingId;
      }

      id = R.id.result_info_fragment_text_view_color_label;
      TextView resultInfoFragmentTextViewColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (resultInfoFragmentTextViewColorLabel == null) {
        break missingId;
      }

      id = R.id.result_info_fragment_toolbar;
      // Also taken as a plain View; what it must contain is left to ToolbarBinding.bind on the
      // next line.
      View resultInfoFragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (resultInfoFragmentToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_resultInfoFragmentToolbar = ToolbarBinding.bind(resultInfoFragmentToolbar);

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups and both nested binds return; the root cast expects
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new ResultInformationFragmentBinding((ConstraintLayout) rootView, blurTextView,
          binding_linearLayout, resultInfoFragmentBtnContinue, resultInfoFragmentImageViewColorLabel,
          resultInfoFragmentIvAura, resultInfoFragmentIvPhoto, resultInfoFragmentLinearLayout,
          resultInfoFragmentTextViewColorDescription, resultInfoFragmentTextViewColorDescription2,
          resultInfoFragmentTextViewColorLabel, binding_resultInfoFragmentToolbar, scrollView);
    }
    // For example, if the scroll view is the only view absent, every earlier check passes and the
    // message names scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
