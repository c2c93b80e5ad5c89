/*
 * Binds fragment_base to typed fields: the FragmentContainerView exploreNavigationContainer
 * alongside the miniRadio and openRadio layouts and their albumArt, title, frequency and prev,
 * play/pause and next views. bind checks the nine children in declaration order and stops at the
 * first absent one. Otherwise it builds the binding through the private constructor, whose fields
 * then never hold null.
 */
package com.privero.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privero.radio.R;

public final class FragmentBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView albumArt;

  @NonNull
  public final Button btnNext;

  /**
   * btnPlayPause is an ImageView, unlike btnPrev and btnNext, which are Buttons, so code that
   * changes it must use ImageView methods.
   */
  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final Button btnPrev;

  /**
   * This binding holds only the container view; it does not create or attach any fragment in it.
   */
  @NonNull
  public final FragmentContainerView exploreNavigationContainer;

  @NonNull
  public final TextView frequency;

  @NonNull
  public final LinearLayout miniRadio;

  @NonNull
  public final LinearLayout openRadio;

  @NonNull
  public final TextView title;

  private FragmentBaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView albumArt,
      @NonNull Button btnNext, @NonNull ImageView btnPlayPause, @NonNull Button btnPrev,
      @NonNull FragmentContainerView exploreNavigationContainer, @NonNull TextView frequency,
      @NonNull LinearLayout miniRadio, @NonNull LinearLayout openRadio, @NonNull TextView title) {
    this.rootView = rootView;
    this.albumArt = albumArt;
    this.btnNext = btnNext;
    this.btnPlayPause = btnPlayPause;
    this.btnPrev = btnPrev;
    this.exploreNavigationContainer = exploreNavigationContainer;
    this.frequency = frequency;
    this.miniRadio = miniRadio;
    this.openRadio = openRadio;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root itself, which bind needs.
    // A true value would return parent instead.
    View root = inflater.inflate(R.layout.fragment_base, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. So after a break, id names exactly the view that was
    // missing, and later views are not looked up.
    missingId: {
      id = R.id.albumArt;
      ImageView albumArt = ViewBindings.findChildViewById(rootView, id);
      if (albumArt == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPlayPause;
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      Button btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.exploreNavigationContainer;
      FragmentContainerView exploreNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (exploreNavigationContainer == null) {
        break missingId;
      }

      id = R.id.frequency;
      TextView frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.miniRadio;
      LinearLayout miniRadio = ViewBindings.findChildViewById(rootView, id);
      if (miniRadio == null) {
        break missingId;
      }

      id = R.id.openRadio;
      LinearLayout openRadio = ViewBindings.findChildViewById(rootView, id);
      if (openRadio == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the return type of getRoot.
      return new FragmentBaseBinding((LinearLayout) rootView, albumArt, btnNext, btnPlayPause,
          btnPrev, exploreNavigationContainer, frequency, miniRadio, openRadio, title);
    }
    // getResourceName turns the numeric id into a readable name for the message. The
    // NullPointerException stops bind from returning a half-filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
