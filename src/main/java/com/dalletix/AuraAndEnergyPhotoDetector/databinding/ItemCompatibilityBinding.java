/*
 * Binds the item_compatibility layout, a LinearLayout root with one ImageView and one TextView.
 * inflate builds the tree and calls bind, which finds both children by id or throws a
 * NullPointerException naming the first absent one.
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

public final class ItemCompatibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView colorImage;

  @NonNull
  public final TextView colorText;

  private ItemCompatibilityBinding(@NonNull LinearLayout rootView, @NonNull ImageView colorImage,
      @NonNull TextView colorText) {
    this.rootView = rootView;
    this.colorImage = colorImage;
    this.colorText = colorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompatibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds a new tree on each call. With a parent and attachToParent false, the root gets that
   * parent's layout parameters without being added to it.
   */
  @NonNull
  public static ItemCompatibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_compatibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the fragment bindings, the root is cast to LinearLayout, so a root of any other type
   * fails with ClassCastException after both lookups succeed. The image is looked up before the
   * text, so it is the one reported when both are missing.
   */
  @NonNull
  public static ItemCompatibilityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.color_image;
      ImageView colorImage = ViewBindings.findChildViewById(rootView, id);
      if (colorImage == null) {
        break missingId;
      }

      id = R.id.color_text;
      TextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      return new ItemCompatibilityBinding((LinearLayout) rootView, colorImage, colorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
