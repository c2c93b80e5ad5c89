/*
 * Binds the ads_fb_container layout, whose root is itself a com.facebook.ads NativeAdLayout.
 * Unlike the other bindings, bind looks up no children: the exposed nativeAdContainer is the root
 * view, so both fields hold the same object.
 */
package com.privero.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privero.radio.R;
import com.facebook.ads.NativeAdLayout;

public final class AdsFbContainerBinding implements ViewBinding {

  @NonNull
  private final NativeAdLayout rootView;

  @NonNull
  public final NativeAdLayout nativeAdContainer;

  private AdsFbContainerBinding(
      @NonNull NativeAdLayout rootView,
      @NonNull NativeAdLayout nativeAdContainer) {
    this.rootView = rootView;
    this.nativeAdContainer = nativeAdContainer;
  }

  @NonNull
  @Override
  public NativeAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsFbContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsFbContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ads_fb_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsFbContainerBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView before the cast. bind has
    // no child ids to report, so this is its only null failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    NativeAdLayout nativeAdContainer = (NativeAdLayout) rootView;

    return new AdsFbContainerBinding((NativeAdLayout) rootView, nativeAdContainer);
  }
}
