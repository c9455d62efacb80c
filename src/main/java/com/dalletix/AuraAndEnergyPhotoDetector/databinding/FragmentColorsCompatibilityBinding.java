/*
 * Binds the views of one inflated layout to typed fields and fails fast if any required child is
 * missing. inflate builds the view tree, attaches it to a parent if asked, and passes the root to
 * bind. bind looks up seven children by id in a fixed order, wraps the toolbar child in its own
 * ToolbarBinding, and hands everything to the private constructor. The root is cast to
 * ConstraintLayout, so bind only accepts a tree whose root is one. All fields are final and set
 * once, so a binding reflects the tree as it was when bound.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalletix.AuraAndEnergyPhotoDetector.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds typed references to the views in R.layout.fragment_colors_compatibility: the four
 * compatibility lists, the two discover buttons and the included toolbar as its own binding.
 */
public final class FragmentColorsCompatibilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View, so the toolbar's own children are reached through it.
   */
  @NonNull
  public final ToolbarBinding fullDetailFragmentToolbar;

  @NonNull
  public final MaterialButton goodDiscoverButton;

  @NonNull
  public final RecyclerView goodRecycler;

  @NonNull
  public final MaterialButton idealDiscoverButton;

  @NonNull
  public final RecyclerView idealRecycler;

  @NonNull
  public final RecyclerView middleRecycler;

  @NonNull
  public final RecyclerView weakRecycler;

  private FragmentColorsCompatibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding fullDetailFragmentToolbar, @NonNull MaterialButton goodDiscoverButton,
      @NonNull RecyclerView goodRecycler, @NonNull MaterialButton idealDiscoverButton,
      @NonNull RecyclerView idealRecycler, @NonNull RecyclerView middleRecycler,
      @NonNull RecyclerView weakRecycler) {
    this.rootView = rootView;
    this.fullDetailFragmentToolbar = fullDetailFragmentToolbar;
    this.goodDiscoverButton = goodDiscoverButton;
    this.goodRecycler = goodRecycler;
    this.idealDiscoverButton = idealDiscoverButton;
    this.idealRecycler = idealRecycler;
    this.middleRecycler = middleRecycler;
    this.weakRecycler = weakRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorsCompatibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container, and
    // nothing can be attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorsCompatibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. When attachToParent is true, attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_colors_compatibility, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorsCompatibilityBinding bind(@NonNull View rootView) {
    // Declared without a value. Every path that reaches the code after the labelled block has
    // assigned it, which Java's definite-assignment check requires.
    int id;
    // id is set before each lookup so that, after a break, it names the first view not found in
    // the order below.
    missingId: {
      id = R.id.full_detail_fragment_toolbar;
      // Found as a plain View because it is handed straight to ToolbarBinding.bind.
      View fullDetailFragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fullDetailFragmentToolbar == null) {
        break missingId;
      }
      // Bound before the remaining lookups, so any exception from ToolbarBinding.bind surfaces
      // ahead of a missing button or list below.
      ToolbarBinding binding_fullDetailFragmentToolbar = ToolbarBinding.bind(fullDetailFragmentToolbar);

      id = R.id.goodDiscoverButton;
      MaterialButton goodDiscoverButton = ViewBindings.findChildViewById(rootView, id);
      if (goodDiscoverButton == null) {
        break missingId;
      }

      id = R.id.goodRecycler;
      RecyclerView goodRecycler = ViewBindings.findChildViewById(rootView, id);
      if (goodRecycler == null) {
        break missingId;
      }

      id = R.id.idealDiscoverButton;
      MaterialButton idealDiscoverButton = ViewBindings.findChildViewById(rootView, id);
      if (idealDiscoverButton == null) {
        break missingId;
      }

      id = R.id.idealRecycler;
      RecyclerView idealRecycler = ViewBindings.findChildViewById(rootView, id);
      if (idealRecycler == null) {
        break missingId;
      }

      id = R.id.middleRecycler;
      RecyclerView middleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (middleRecycler == null) {
        break missingId;
      }

      id = R.id.weakRecycler;
      RecyclerView weakRecycler = ViewBindings.findChildViewById(rootView, id);
      if (weakRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, even when all seven
      // children were found.
      return new FragmentColorsCompatibilityBinding((ConstraintLayout) rootView,
          binding_fullDetailFragmentToolbar, goodDiscoverButton, goodRecycler, idealDiscoverButton,
          idealRecycler, middleRecycler, weakRecycler);
    }
    // Turns the numeric id into its package:type/name form for the message. For example, if only
    // weakRecycler is absent, id still holds R.id.weakRecycler and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
