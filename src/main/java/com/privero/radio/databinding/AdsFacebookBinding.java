/*
 * Binds the ads_facebook layout, which lays out a native ad using the com.facebook.ads MediaView
 * for the icon and the main media. bind walks six child ids in a fixed order, checking each for
 * null, and takes the ConstraintLayout root as the ad unit, so the binding exposes seven views
 * plus the root. Any absent child stops construction with an exception naming that id, so callers
 * never receive a binding with a null field.
 */
package com.privero.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.radio.R;
import com.facebook.ads.MediaView;

public final class AdsFacebookBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adChoicesContainer;

  /**
   * Refers to the same object that getRoot returns, not to a separate child view.
   */
  @NonNull
  public final ConstraintLayout adUnit;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final MediaView nativeAdIcon;

  @NonNull
  public final MediaView nativeAdMedia;

  @NonNull
  public final TextView nativeAdSocialContext;

  @NonNull
  public final TextView nativeAdTitle;

  private AdsFacebookBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adChoicesContainer,
      @NonNull ConstraintLayout adUnit,
      @NonNull TextView nativeAdBody,
      @NonNull MediaView nativeAdIcon,
      @NonNull MediaView nativeAdMedia,
      @NonNull TextView nativeAdSocialContext,
      @NonNull TextView nativeAdTitle) {
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
    this.adUnit = adUnit;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdSocialContext = nativeAdSocialContext;
    this.nativeAdTitle = nativeAdTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; adding it afterwards keeps root as the layout's own top
    // view, which bind requires to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.ads_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsFacebookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_choices_container;
      LinearLayout adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      // The ad unit is the root layout itself
      ConstraintLayout adUnit = (ConstraintLayout) rootView;

      id = R.id.native_ad_body;
      TextView nativeAdBody = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_icon;
      // The generic lookup returns whatever view carries this id; if that view is not a MediaView,
      // the assignment throws ClassCastException instead of breaking out to the missing-id
      // message.
      MediaView nativeAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      MediaView nativeAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = R.id.native_ad_social_context;
      TextView nativeAdSocialContext = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSocialContext == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // adUnit and the first constructor argument are both casts of rootView, so the two fields
      // point to one object.
      return new AdsFacebookBinding((ConstraintLayout) rootView, adChoicesContainer, adUnit,
          nativeAdBody, nativeAdIcon, nativeAdMedia, nativeAdSocialContext, nativeAdTitle);
    }
    // Reached only through a break, with id holding the failing lookup, e.g. native_ad_media when
    // body and icon were found but media was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
