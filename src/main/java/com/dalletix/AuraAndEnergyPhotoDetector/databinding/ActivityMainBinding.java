/*
 * Gives typed access to the activity_main layout: a ConstraintLayout root holding two LinearLayout
 * containers and a FragmentContainerView. Both inflate variants build the view tree and hand it to
 * bind. bind finds each child by ID and either returns a binding that holds all three or throws if
 * any is absent. Every field is final, so a binding stays tied to the tree it was created from.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalletix.AuraAndEnergyPhotoDetector.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerBanner;

  @NonNull
  public final LinearLayout containerBannerTwo;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerBanner, @NonNull LinearLayout containerBannerTwo,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.containerBanner = containerBanner;
    this.containerBannerTwo = containerBannerTwo;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent. It still returns the root itself rather than parent, and any attachment happens in
    // the next step. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID that failed. For
    // example, if container_banner is found but container_banner_two is not, the exception names
    // container_banner_two and fragmentContainer is never searched.
    missingId: {
      id = R.id.container_banner;
      LinearLayout containerBanner = ViewBindings.findChildViewById(rootView, id);
      if (containerBanner == null) {
        break missingId;
      }

      id = R.id.container_banner_two;
      LinearLayout containerBannerTwo = ViewBindings.findChildViewById(rootView, id);
      if (containerBannerTwo == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, containerBanner,
          containerBannerTwo, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
