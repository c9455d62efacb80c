/*
 * Binds the fragment_splash layout, a ConstraintLayout root that holds one ImageView and one
 * ProgressBar. inflate builds the tree and passes its root to bind, which looks up both children
 * by id. It throws a NullPointerException naming the first one it cannot find, so the private
 * constructor runs only when both are present.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalletix.AuraAndEnergyPhotoDetector.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView splashIconApp;

  @NonNull
  public final ProgressBar splashProgressBar;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView splashIconApp, @NonNull ProgressBar splashProgressBar) {
    this.rootView = rootView;
    this.splashIconApp = splashIconApp;
    this.splashProgressBar = splashProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the root to the parent afterwards, so the binding's
   * root is always the splash layout and never the parent; a true attachToParent needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The icon is looked up before the progress bar, so if both are missing the message names
   * splash_icon_app. The cast of the root to ConstraintLayout happens only after both lookups
   * succeed.
   */
  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.splash_icon_app;
      ImageView splashIconApp = ViewBindings.findChildViewById(rootView, id);
      if (splashIconApp == null) {
        break missingId;
      }

      id = R.id.splash_progressBar;
      ProgressBar splashProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (splashProgressBar == null) {
        break missingId;
      }

      return new FragmentSplashBinding((ConstraintLayout) rootView, splashIconApp, splashProgressBar
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
