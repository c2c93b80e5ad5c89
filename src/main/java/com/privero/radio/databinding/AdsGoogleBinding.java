/*
 * Binds the ads_google layout, whose root is a Google Mobile Ads NativeAdView, and exposes the
 * advertiser, app icon, headline and star-rating views as typed fields. bind resolves the four
 * children in a fixed order and returns a binding only when all exist; otherwise it throws with
 * the first absent id. The views are only located here; nothing in this class registers them with
 * the NativeAdView.
 */
package com.privero.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.radio.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdsGoogleBinding implements ViewBinding {

  /**
   * Returned by getRoot; typed as NativeAdView so callers can work with the ad view without
   * casting.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adHeadline;

  /**
   * A view carrying ad_stars that is not a RatingBar fails with ClassCastException rather than
   * with the missing-id message.
   */
  @NonNull
  public final RatingBar adStars;

  private AdsGoogleBinding(
      @NonNull NativeAdView rootView,
      @NonNull TextView adAdvertiser,
      @NonNull ImageView adAppIcon,
      @NonNull TextView adHeadline,
      @NonNull RatingBar adStars) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adHeadline = adHeadline;
    this.adStars = adStars;
  }

  @NonNull
  @Override
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ads_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsGoogleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      // All four lookups have passed; the cast still requires the layout root to be a
      // NativeAdView.
      return new AdsGoogleBinding((NativeAdView) rootView, adAdvertiser, adAppIcon, adHeadline,
          adStars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
