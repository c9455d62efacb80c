/*
 * Connects the views of the activity_offer layout to typed fields, so callers need not search by
 * id. A caller either inflates the layout through one of the two inflate methods, which both end
 * in bind, or passes an already inflated root straight to bind. bind looks up every required child
 * and throws NullPointerException naming the first absent id. Otherwise it hands all the views to
 * the private constructor, which only stores them. The root must be a ConstraintLayout, since bind
 * casts it and also stores it as mainContainer.
 */
package com.brimetor.ecosystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetor.ecosystem.R;

/**
 * Instances exist only through bind, so every public field refers to a view that was found, and no
 * field changes after construction.
 */
public final class ActivityOfferBinding implements ViewBinding {
  /**
   * Top-level view of the layout; getRoot returns it, and it is the same object as mainContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView auraImage;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final AppCompatButton buttonCont;

  /**
   * card1Mo and card3Mo are distinct ConstraintLayouts, each checked separately in bind, and the
   * binding keeps no record of how they and cardContainer are nested.
   */
  @NonNull
  public final ConstraintLayout card1Mo;

  @NonNull
  public final ConstraintLayout card3Mo;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final TableLayout descriptionPlane;

  /**
   * The four exitCross buttons are separate lookups with separate ids; a layout missing any one of
   * them makes bind fail, even if the other three exist.
   */
  @NonNull
  public final ImageButton exitCrossBl;

  @NonNull
  public final ImageButton exitCrossBr;

  @NonNull
  public final ImageButton exitCrossTl;

  @NonNull
  public final ImageButton exitCrossTr;

  @NonNull
  public final TextView exitText;

  /**
   * Not searched for by id: bind assigns the root view here, so this field and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView offerMainTermsText;

  @NonNull
  public final TextView offerPrivacyPolice;

  @NonNull
  public final TextView offerTermsOfUse;

  @NonNull
  public final LinearLayout planeAi;

  @NonNull
  public final ConstraintLayout popupContainer;

  @NonNull
  public final ImageButton popupCross;

  @NonNull
  public final TextView popupDescr;

  /**
   * Typed as plain View, so a view of any class with this id is accepted; fields with narrower
   * types make bind throw ClassCastException when their id belongs to a view of another class.
   */
  @NonNull
  public final View popupShadow1;

  @NonNull
  public final View popupShadow2;

  @NonNull
  public final View popupShadow3;

  @NonNull
  public final TextView popupSubtitle;

  @NonNull
  public final TextView popupTitle;

  /**
   * Both progress bars are required children; bind does not configure them, it only finds and
   * stores them.
   */
  @NonNull
  public final ProgressBar progress1mo;

  @NonNull
  public final ProgressBar progress3mo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout subContainer;

  @NonNull
  public final TextView text1Mo;

  @NonNull
  public final TextView text1MoPrice;

  @NonNull
  public final TextView text3Mo;

  @NonNull
  public final TextView text3MoPrice;

  @NonNull
  public final TextView textContUnder;

  /**
   * A TextView separate from buttonCont; bind treats them as two views with different ids.
   */
  @NonNull
  public final TextView textOnButton;

  @NonNull
  public final TextView textTerms;

  @NonNull
  public final TextView textTrial;

  @NonNull
  public final TextView titleBotAi;

  @NonNull
  public final TextView titleTopAi;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final FrameLayout trialPlane;

  /**
   * Last required lookup in bind, so a layout lacking only this view passes every other check
   * before failing.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Private and called only from bind, after every lookup has succeeded; it stores its arguments
   * without further checks, so the non-null annotations rest on bind's checks.
   */
  private ActivityOfferBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView auraImage,
      @NonNull ConstraintLayout bottomContainer, @NonNull AppCompatButton buttonCont,
      @NonNull ConstraintLayout card1Mo, @NonNull ConstraintLayout card3Mo,
      @NonNull ConstraintLayout cardContainer, @NonNull TableLayout descriptionPlane,
      @NonNull ImageButton exitCrossBl, @NonNull ImageButton exitCrossBr,
      @NonNull ImageButton exitCrossTl, @NonNull ImageButton exitCrossTr,
      @NonNull TextView exitText, @NonNull ConstraintLayout mainContainer,
      @NonNull TextView offerMainTermsText, @NonNull TextView offerPrivacyPolice,
      @NonNull TextView offerTermsOfUse, @NonNull LinearLayout planeAi,
      @NonNull ConstraintLayout popupContainer, @NonNull ImageButton popupCross,
      @NonNull TextView popupDescr, @NonNull View popupShadow1, @NonNull View popupShadow2,
      @NonNull View popupShadow3, @NonNull TextView popupSubtitle, @NonNull TextView popupTitle,
      @NonNull ProgressBar progress1mo, @NonNull ProgressBar progress3mo,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout subContainer,
      @NonNull TextView text1Mo, @NonNull TextView text1MoPrice, @NonNull TextView text3Mo,
      @NonNull TextView text3MoPrice, @NonNull TextView textContUnder,
      @NonNull TextView textOnButton, @NonNull TextView textTerms, @NonNull TextView textTrial,
      @NonNull TextView titleBotAi, @NonNull TextView titleTopAi,
      @NonNull ConstraintLayout topContainer, @NonNull FrameLayout trialPlane,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.auraImage = auraImage;
    this.bottomContainer = bottomContainer;
    this.buttonCont = buttonCont;
    this.card1Mo = card1Mo;
    this.card3Mo = card3Mo;
    this.cardContainer = cardContainer;
    this.descriptionPlane = descriptionPlane;
    this.exitCrossBl = exitCrossBl;
    this.exitCrossBr = exitCrossBr;
    this.exitCrossTl = exitCrossTl;
    this.exitCrossTr = exitCrossTr;
    this.exitText = exitText;
    this.mainContainer = mainContainer;
    this.offerMainTermsText = offerMainTermsText;
    this.offerPrivacyPolice = offerPrivacyPolice;
    this.offerTermsOfUse = offerTermsOfUse;
    this.planeAi = planeAi;
    this.popupContainer = popupContainer;
    this.popupCross = popupCross;
    this.popupDescr = popupDescr;
    this.popupShadow1 = popupShadow1;
    this.popupShadow2 = popupShadow2;
    this.popupShadow3 = popupShadow3;
    this.popupSubtitle = popupSubtitle;
    this.popupTitle = popupTitle;
    this.progress1mo = progress1mo;
    this.progress3mo = progress3mo;
    this.scrollView = scrollView;
    this.subContainer = subContainer;
    this.text1Mo = text1Mo;
    this.text1MoPrice = text1MoPrice;
    this.text3Mo = text3Mo;
    this.text3MoPrice = text3MoPrice;
    this.textContUnder = textContUnder;
    this.textOnButton = textOnButton;
    this.textTerms = textTerms;
    this.textTrial = textTrial;
    this.titleBotAi = titleBotAi;
    this.titleTopAi = titleTopAi;
    this.topContainer = topContainer;
    this.trialPlane = trialPlane;
    this.videoView = videoView;
  }

  /**
   * Returns the top-level view that was inflated or passed to bind, typed as ConstraintLayout
   * because bind cast it that way.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters come from no container and the caller
   * must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static ActivityOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent supplies only layout parameters, then adds the
   * root by hand when attachToParent is true. In that case parent must be non-null, because
   * addView is called on it directly; with attachToParent false a null parent is allowed.
   */
  @NonNull
  public static ActivityOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root itself; passing true would return
    // the parent, which bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.activity_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if a view is missing, the root has already been added
    // to the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere as well as on one from inflate. The root must be a
   * ConstraintLayout, otherwise the casts for mainContainer and the constructor argument throw
   * ClassCastException. Lookups run in a fixed order and stop at the first absent view, so when
   * several views are missing only the first in this order is named.
   */
  @NonNull
  public static ActivityOfferBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    // The labeled block lets a plain break skip the constructor call and fall through to the
    // error, with id still holding the last id tried.
    missingId: {
      // findChildViewById searches below the root, and its generic result is cast on assignment to
      // ImageView; a view of another class under this id throws ClassCastException rather than
      // reaching the missing-view error.
      id = R.id.aura_image;
      ImageView auraImage = ViewBindings.findChildViewById(rootView, id);
      if (auraImage == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.button_cont;
      AppCompatButton buttonCont = ViewBindings.findChildViewById(rootView, id);
      if (buttonCont == null) {
        break missingId;
      }

      id = R.id.card_1_mo;
      ConstraintLayout card1Mo = ViewBindings.findChildViewById(rootView, id);
      if (card1Mo == null) {
        break missingId;
      }

      id = R.id.card_3_mo;
      ConstraintLayout card3Mo = ViewBindings.findChildViewById(rootView, id);
      if (card3Mo == null) {
        break missingId;
      }

      id = R.id.card_container;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.description_plane;
      TableLayout descriptionPlane = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPlane == null) {
        break missingId;
      }

      id = R.id.exit_cross_bl;
      ImageButton exitCrossBl = ViewBindings.findChildViewById(rootView, id);
      if (exitCrossBl == null) {
        break missingId;
      }

      id = R.id.exit_cross_br;
      ImageButton exitCrossBr = ViewBindings.findChildViewById(rootView, id);
      if (exitCrossBr == null) {
        break missingId;
      }

      id = R.id.exit_cross_tl;
      ImageButton exitCrossTl = ViewBindings.findChildViewById(rootView, id);
      if (exitCrossTl == null) {
        break missingId;
      }

      id = R.id.exit_cross_tr;
      ImageButton exitCrossTr = ViewBindings.findChildViewById(rootView, id);
      if (exitCrossTr == null) {
        break missingId;
      }

      id = R.id.exit_text;
      TextView exitText = ViewBindings.findChildViewById(rootView, id);
      if (exitText == null) {
        break missingId;
      }

      // The root itself is used, not a looked-up child, and id is left unchanged because no lookup
      // happens; a root of the wrong class throws ClassCastException here.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.offer_main_terms_text;
      TextView offerMainTermsText = ViewBindings.findChildViewById(rootView, id);
      if (offerMainTermsText == null) {
        break missingId;
      }

      id = R.id.offer_privacy_police;
      TextView offerPrivacyPolice = ViewBindings.findChildViewById(rootView, id);
      if (offerPrivacyPolice == null) {
        break missingId;
      }

      id = R.id.offer_terms_of_use;
      TextView offerTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (offerTermsOfUse == null) {
        break missingId;
      }

      id = R.id.plane_ai;
      LinearLayout planeAi = ViewBindings.findChildViewById(rootView, id);
      if (planeAi == null) {
        break missingId;
      }

      id = R.id.popup_container;
      ConstraintLayout popupContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupContainer == null) {
        break missingId;
      }

      id = R.id.popup_cross;
      ImageButton popupCross = ViewBindings.findChildViewById(rootView, id);
      if (popupCross == null) {
        break missingId;
      }

      id = R.id.popup_descr;
      TextView popupDescr = ViewBindings.findChildViewById(rootView, id);
      if (popupDescr == null) {
        break missingId;
      }

      id = R.id.popup_shadow1;
      View popupShadow1 = ViewBindings.findChildViewById(rootView, id);
      if (popupShadow1 == null) {
        break missingId;
      }

      id = R.id.popup_shadow2;
      View popupShadow2 = ViewBindings.findChildViewById(rootView, id);
      if (popupShadow2 == null) {
        break missingId;
      }

      id = R.id.popup_shadow3;
      View popupShadow3 = ViewBindings.findChildViewById(rootView, id);
      if (popupShadow3 == null) {
        break missingId;
      }

      id = R.id.popup_subtitle;
      TextView popupSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (popupSubtitle == null) {
        break missingId;
      }

      id = R.id.popup_title;
      TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.progress_1mo;
      ProgressBar progress1mo = ViewBindings.findChildViewById(rootView, id);
      if (progress1mo == null) {
        break missingId;
      }

      id = R.id.progress_3mo;
      ProgressBar progress3mo = ViewBindings.findChildViewById(rootView, id);
      if (progress3mo == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sub_container;
      ConstraintLayout subContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContainer == null) {
        break missingId;
      }

      id = R.id.text_1_mo;
      TextView text1Mo = ViewBindings.findChildViewById(rootView, id);
      if (text1Mo == null) {
        break missingId;
      }

      id = R.id.text_1_mo_price;
      TextView text1MoPrice = ViewBindings.findChildViewById(rootView, id);
      if (text1MoPrice == null) {
        break missingId;
      }

      id = R.id.text_3_mo;
      TextView text3Mo = ViewBindings.findChildViewById(rootView, id);
      if (text3Mo == null) {
        break missingId;
      }

      id = R.id.text_3_mo_price;
      TextView text3MoPrice = ViewBindings.findChildViewById(rootView, id);
      if (text3MoPrice == null) {
        break missingId;
      }

      id = R.id.text_cont_under;
      TextView textContUnder = ViewBindings.findChildViewById(rootView, id);
      if (textContUnder == null) {
        break missingId;
      }

      id = R.id.text_on_button;
      TextView textOnButton = ViewBindings.findChildViewById(rootView, id);
      if (textOnButton == null) {
        break missingId;
      }

      id = R.id.text_terms;
      TextView textTerms = ViewBindings.findChildViewById(rootView, id);
      if (textTerms == null) {
        break missingId;
      }

      // This id is spelled textTrial, unlike the underscore names around it, and the lookup needs
      // that exact name.
      id = R.id.textTrial;
      TextView textTrial = ViewBindings.findChildViewById(rootView, id);
      if (textTrial == null) {
        break missingId;
      }

      id = R.id.title_bot_ai;
      TextView titleBotAi = ViewBindings.findChildViewById(rootView, id);
      if (titleBotAi == null) {
        break missingId;
      }

      id = R.id.title_top_ai;
      TextView titleTopAi = ViewBindings.findChildViewById(rootView, id);
      if (titleTopAi == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.trial_plane;
      FrameLayout trialPlane = ViewBindings.findChildViewById(rootView, id);
      if (trialPlane == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast again for the rootView
      // parameter, so rootView and mainContainer end up the same object.
      return new ActivityOfferBinding((ConstraintLayout) rootView, auraImage, bottomContainer,
          buttonCont, card1Mo, card3Mo, cardContainer, descriptionPlane, exitCrossBl, exitCrossBr,
          exitCrossTl, exitCrossTr, exitText, mainContainer, offerMainTermsText, offerPrivacyPolice,
          offerTermsOfUse, planeAi, popupContainer, popupCross, popupDescr, popupShadow1,
          popupShadow2, popupShadow3, popupSubtitle, popupTitle, progress1mo, progress3mo,
          scrollView, subContainer, text1Mo, text1MoPrice, text3Mo, text3MoPrice, textContUnder,
          textOnButton, textTerms, textTrial, titleBotAi, titleTopAi, topContainer, trialPlane,
          videoView);
    }
    // getResourceName gives the full package:type/entry form, for example a name ending in
    // id/aura_image when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of inflate and bind need no throws clause, but the exception
    // propagates unless they catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
