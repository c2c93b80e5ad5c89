/*
 * Binds the ads_custom layout, exposing a ConstraintLayout root with an ImageView image and a
 * TextView newText. inflate builds the tree and hands it to bind, which looks up each child in a
 * fixed order and constructs the binding only when every lookup succeeds.
 */
package com.privero.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.radio.R;

public final class AdsCustomBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView newText;

  private AdsCustomBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView image,
      @NonNull TextView newText) {
    this.rootView = rootView;
    this.image = image;
    this.newText = newText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ads_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsCustomBinding bind(@NonNull View rootView) {
    // id always holds the most recent lookup, so when a break leaves the labeled block it names
    // the first view that was not found.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.newText;
      TextView newText = ViewBindings.findChildViewById(rootView, id);
      if (newText == null) {
        break missingId;
      }

      return new AdsCustomBinding((ConstraintLayout) rootView, image, newText);
    }
    // For example, if image is found but newText is not, id is still R.id.newText and the
    // exception message ends with newText's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
