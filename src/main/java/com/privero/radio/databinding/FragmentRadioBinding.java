/*
 * Gives the radio screen typed access to its 15 required child views, including a Banner, a
 * BarVisualizer and a ProgressBar, plus its LinearLayout root. Inflation always ends in bind,
 * which resolves each id under the root one by one. It builds the object only when none are
 * missing and otherwise throws a NullPointerException naming the first missing id. Callers then
 * use the public final fields for as long as that view tree lives.
 */
package com.privero.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.privero.radio.R;
import com.startapp.sdk.ads.banner.Banner;

/**
 * Instances only wrap references found by bind. Nothing is cached across trees, so a newly
 * inflated layout needs a new binding.
 */
public final class FragmentRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addContainer;

  @NonNull
  public final ImageView albumArt;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPause;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnPrev;

  @NonNull
  public final ImageView customAdBanner;

  @NonNull
  public final TextView frequency;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final Banner startAppBanner;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleDown;

  @NonNull
  public final BarVisualizer visualizer;

  private FragmentRadioBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addContainer,
      @NonNull ImageView albumArt, @NonNull Button btnBack, @NonNull ImageView btnFavorite,
      @NonNull Button btnNext, @NonNull Button btnPause, @NonNull Button btnPlay,
      @NonNull Button btnPrev, @NonNull ImageView customAdBanner, @NonNull TextView frequency,
      @NonNull ProgressBar progressCircular, @NonNull Banner startAppBanner,
      @NonNull TextView title, @NonNull TextView titleDown, @NonNull BarVisualizer visualizer) {
    this.rootView = rootView;
    this.addContainer = addContainer;
    this.albumArt = albumArt;
    this.btnBack = btnBack;
    this.btnFavorite = btnFavorite;
    this.btnNext = btnNext;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnPrev = btnPrev;
    this.customAdBanner = customAdBanner;
    this.frequency = frequency;
    this.progressCircular = progressCircular;
    this.startAppBanner = startAppBanner;
    this.title = title;
    this.titleDown = titleDown;
    this.visualizer = visualizer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent LayoutParams and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind always gets the layout root itself. The optional
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_radio, parent, false);
    if (attachToParent) {
      // Attaching is manual, so a true flag with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still set to the id that failed.
    missingId: {
      // Checked in fixed order. If both albumArt and visualizer are absent, the break happens at
      // albumArt and the message names only that one.
      id = R.id.addContainer;
      LinearLayout addContainer = ViewBindings.findChildViewById(rootView, id);
      if (addContainer == null) {
        break missingId;
      }

      id = R.id.albumArt;
      ImageView albumArt = ViewBindings.findChildViewById(rootView, id);
      if (albumArt == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPause;
      Button btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      Button btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.customAdBanner;
      ImageView customAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (customAdBanner == null) {
        break missingId;
      }

      id = R.id.frequency;
      TextView frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.progressCircular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.startAppBanner;
      Banner startAppBanner = ViewBindings.findChildViewById(rootView, id);
      if (startAppBanner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleDown;
      TextView titleDown = ViewBindings.findChildViewById(rootView, id);
      if (titleDown == null) {
        break missingId;
      }

      id = R.id.visualizer;
      // The assignment casts to BarVisualizer. A view with this id but another class throws a
      // ClassCastException instead of counting as missing.
      BarVisualizer visualizer = ViewBindings.findChildViewById(rootView, id);
      if (visualizer == null) {
        break missingId;
      }

      // Runs only after all 15 lookups succeed. The root must be a LinearLayout or the cast throws
      // a ClassCastException.
      return new FragmentRadioBinding((LinearLayout) rootView, addContainer, albumArt, btnBack,
          btnFavorite, btnNext, btnPause, btnPlay, btnPrev, customAdBanner, frequency,
          progressCircular, startAppBanner, title, titleDown, visualizer);
    }
    // getResourceName maps the failed numeric id to a package:id/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
