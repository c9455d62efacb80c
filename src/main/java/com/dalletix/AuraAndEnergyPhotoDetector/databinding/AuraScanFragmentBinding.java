/*
 * Binds the aura_scan_fragment layout, a ConstraintLayout root holding fourteen child views. They
 * are an ImageButton, three ImageViews, a RelativeLayout, a LinearLayout, four TextViews, a
 * CustomToolbar, a FrameLayout, a GraphicOverlay and a CameraX PreviewView. inflate creates the
 * tree and delegates to bind. bind looks up the fourteen IDs in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names it. Because bind is the
 * only path to the constructor, every field of a returned binding is non-null, and callers can use
 * them without checks.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalletix.AuraAndEnergyPhotoDetector.R;
import com.dalletix.AuraAndEnergyPhotoDetector.data.camerax.GraphicOverlay;
import com.dalletix.AuraAndEnergyPhotoDetector.toolbar.CustomToolbar;

public final class AuraScanFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton auraScanFragmentBtnSwitch;

  @NonNull
  public final ImageView auraScanFragmentIvAuraView;

  @NonNull
  public final ImageView auraScanFragmentIvOvalFrame;

  @NonNull
  public final RelativeLayout auraScanFragmentNoteView;

  @NonNull
  public final LinearLayout auraScanFragmentScanningLayout;

  @NonNull
  public final TextView auraScanFragmentTvNote;

  @NonNull
  public final TextView auraScanFragmentTvPercent;

  @NonNull
  public final TextView auraScanFragmentTvScanning;

  @NonNull
  public final TextView auraScanFragmentTvSgnPercent;

  @NonNull
  public final ImageView auraScanningProcess;

  @NonNull
  public final CustomToolbar auraScreenToolbar;

  @NonNull
  public final FrameLayout frameLayout5;

  /**
   * GraphicOverlay is this app's own view class, found at R.id.graphicOverlay_finder.
   */
  @NonNull
  public final GraphicOverlay graphicOverlayFinder;

  /**
   * PreviewView is the CameraX view found at R.id.previewView_finder.
   */
  @NonNull
  public final PreviewView previewViewFinder;

  /**
   * The constructor is private, so instances come only from bind, which has already verified all
   * fourteen views.
   */
  private AuraScanFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton auraScanFragmentBtnSwitch,
      @NonNull ImageView auraScanFragmentIvAuraView, @NonNull ImageView auraScanFragmentIvOvalFrame,
      @NonNull RelativeLayout auraScanFragmentNoteView,
      @NonNull LinearLayout auraScanFragmentScanningLayout, @NonNull TextView auraScanFragmentTvNote,
      @NonNull TextView auraScanFragmentTvPercent, @NonNull TextView auraScanFragmentTvScanning,
      @NonNull TextView auraScanFragmentTvSgnPercent, @NonNull ImageView auraScanningProcess,
      @NonNull CustomToolbar auraScreenToolbar, @NonNull FrameLayout frameLayout5,
      @NonNull GraphicOverlay graphicOverlayFinder, @NonNull PreviewView previewViewFinder) {
    this.rootView = rootView;
    this.auraScanFragmentBtnSwitch = auraScanFragmentBtnSwitch;
    this.auraScanFragmentIvAuraView = auraScanFragmentIvAuraView;
    this.auraScanFragmentIvOvalFrame = auraScanFragmentIvOvalFrame;
    this.auraScanFragmentNoteView = auraScanFragmentNoteView;
    this.auraScanFragmentScanningLayout = auraScanFragmentScanningLayout;
    this.auraScanFragmentTvNote = auraScanFragmentTvNote;
    this.auraScanFragmentTvPercent = auraScanFragmentTvPercent;
    this.auraScanFragmentTvScanning = auraScanFragmentTvScanning;
    this.auraScanFragmentTvSgnPercent = auraScanFragmentTvSgnPercent;
    this.auraScanningProcess = auraScanningProcess;
    this.auraScreenToolbar = auraScreenToolbar;
    this.frameLayout5 = frameLayout5;
    this.graphicOverlayFinder = graphicOverlayFinder;
    this.previewViewFinder = previewViewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuraScanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuraScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params built from parent.
    // The call still returns the root itself, so bind receives the ConstraintLayout and not the
    // parent.
    View root = inflater.inflate(R.layout.aura_scan_fragment, parent, false);
    // The root is attached only on request, and attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuraScanFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves the block with id naming the first
    // missing view. For example, if the first six lookups succeed and
    // aura_scan_fragment_tv_percent is absent, id holds that ID and the remaining seven views are
    // never searched.
    missingId: {
      id = R.id.aura_scan_fragment_btn_switch;
      ImageButton auraScanFragmentBtnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (auraScanFragmentBtnSwitch == null) {
        break missingId;
      }

      id = R.id.aura_scan_fragment_iv_aura_view;
      ImageView auraScanFragmentIvAuraView = ViewBindings.findChildViewById(rootView, id);
      if (auraScanFragmentIvAuraView == null) {
        break missingId;
      }

      id = R.id.aura_scan_fragment_iv_oval_frame;
      ImageView auraScanFragmentIvOvalFrame = ViewBindings.findChildViewById(rootView, id);
      if (auraScanFragmentIvOvalFrame == null) {
        break missingId;
      }

      id = R.id.aura_scan_fragment_note_view;
      RelativeLayout auraScanFragmentNoteView = ViewBindings.findChildViewById(rootView, id);
      if (auraScanFragmentNoteView == null) {
        break missingId;
      }

      id = R.id.aura_scan_fragment_scanning_layout;
      LinearLayout auraScanFragmentScanningLayout = ViewBindings.findChildViewById(rootView, id);
      if (auraScanFragmentScanningLayout == null) {
        break missingId;
      }

      id = R.id.aura_scan_fragment_tv_note;
      TextView auraScanFragmentTvNote = ViewBindings.findChildViewById(rootView, id);
      if (auraScanFragmentTvNote == null) {
        break missingId;
      }

      id = R.id.aura_scan_fragment_tv_percent;
      TextView auraScanFragmentTvPercent = ViewBindings.findChildViewById(rootView, id);
      if (auraScanFragmentTvPercent == null) {
        break missingId;
      }

      id = R.id.aura_scan_fragment_tv_scanning;
      TextView auraScanFragmentTvScanning = ViewBindings.findChildViewById(rootView, id);
      if (auraScanFragmentTvScanning == null) {
        break missingId;
      }

      id = R.id.aura_scan_fragment_tv_sgn_percent;
      TextView auraScanFragmentTvSgnPercent = ViewBindings.findChildViewById(rootView, id);
      if (auraScanFragmentTvSgnPercent == null) {
        break missingId;
      }

      id = R.id.aura_scanning_process;
      ImageView auraScanningProcess = ViewBindings.findChildViewById(rootView, id);
      if (auraScanningProcess == null) {
        break missingId;
      }

      id = R.id.auraScreenToolbar;
      CustomToolbar auraScreenToolbar = ViewBindings.findChildViewById(rootView, id);
      if (auraScreenToolbar == null) {
        break missingId;
      }

      id = R.id.frameLayout5;
      FrameLayout frameLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout5 == null) {
        break missingId;
      }

      id = R.id.graphicOverlay_finder;
      // findChildViewById is generic, and its result is cast to the declared type on assignment. A
      // view of another class under this ID therefore raises ClassCastException here instead of
      // reaching the null check.
      GraphicOverlay graphicOverlayFinder = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlayFinder == null) {
        break missingId;
      }

      id = R.id.previewView_finder;
      PreviewView previewViewFinder = ViewBindings.findChildViewById(rootView, id);
      if (previewViewFinder == null) {
        break missingId;
      }

      // All fourteen views are non-null here, passed in the constructor's parameter order. The
      // root cast requires the layout root to be a ConstraintLayout.
      return new AuraScanFragmentBinding((ConstraintLayout) rootView, auraScanFragmentBtnSwitch,
          auraScanFragmentIvAuraView, auraScanFragmentIvOvalFrame, auraScanFragmentNoteView,
          auraScanFragmentScanningLayout, auraScanFragmentTvNote, auraScanFragmentTvPercent,
          auraScanFragmentTvScanning, auraScanFragmentTvSgnPercent, auraScanningProcess,
          auraScreenToolbar, frameLayout5, graphicOverlayFinder, previewViewFinder);
    }
    // getResourceName returns "package:type/entry". For example, a missing finder preview gives
    // "Missing required view with ID:
    // com.dalletix.AuraAndEnergyPhotoDetector:id/previewView_finder".
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing ID is reported per call, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
