/*
 * Wraps the ads_container layout so callers get its LinearLayout root and the FrameLayout
 * addContainer as typed fields instead of repeated findViewById calls. Both inflate overloads end
 * in bind, which resolves the child once and throws if the layout lacks it.
 */
package com.privero.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.radio.R;

public final class AdsContainerBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout addContainer;

  private AdsContainerBinding(
      @NonNull LinearLayout rootView,
      @NonNull FrameLayout addContainer) {
    this.rootView = rootView;
    this.addContainer = addContainer;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params.
    // Attaching afterwards, rather than passing true, keeps the returned view the layout root,
    // because inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.ads_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addContainer;
      FrameLayout addContainer = ViewBindings.findChildViewById(rootView, id);
      if (addContainer == null) {
        break missingId;
      }

      return new AdsContainerBinding((LinearLayout) rootView, addContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
