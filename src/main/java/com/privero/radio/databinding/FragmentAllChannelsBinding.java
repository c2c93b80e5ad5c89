/*
 * Connects the fragment_all_channels layout to typed fields. inflate creates the view tree, then
 * bind looks up each required child by id and hands them all to the private constructor. The
 * lookups run in a fixed order inside the labeled block missingId. The first view not found breaks
 * out, and id still holds its resource id for the exception message. A binding exists only once
 * every view was found, so its fields can be read without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privero.radio.R;
import com.startapp.sdk.ads.banner.Banner;

public final class FragmentAllChannelsBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to LinearLayout and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addContainer;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ImageView customAdBanner;

  @NonNull
  public final TextView dontHaveFavorites;

  @NonNull
  public final LinearLayout layoutNotLogin;

  @NonNull
  public final RecyclerView recycler;

  /**
   * startAppBanner is typed as the SDK's Banner. If the layout placed a different view class under
   * that id, bind would fail with ClassCastException at the assignment.
   */
  @NonNull
  public final Banner startAppBanner;

  @NonNull
  public final TextView title;

  private FragmentAllChannelsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addContainer, @NonNull Button btnBack, @NonNull Button btnLogin,
      @NonNull Button btnSearch, @NonNull ImageView customAdBanner,
      @NonNull TextView dontHaveFavorites, @NonNull LinearLayout layoutNotLogin,
      @NonNull RecyclerView recycler, @NonNull Banner startAppBanner, @NonNull TextView title) {
    this.rootView = rootView;
    this.addContainer = addContainer;
    this.btnBack = btnBack;
    this.btnLogin = btnLogin;
    this.btnSearch = btnSearch;
    this.customAdBanner = customAdBanner;
    this.dontHaveFavorites = dontHaveFavorites;
    this.layoutNotLogin = layoutNotLogin;
    this.recycler = recycler;
    this.startAppBanner = startAppBanner;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent's layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent.
    // Passing parent still lets the root's layout_ attributes resolve. The view is then added by
    // hand when asked.
    View root = inflater.inflate(R.layout.fragment_all_channels, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllChannelsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addContainer;
      LinearLayout addContainer = ViewBindings.findChildViewById(rootView, id);
      if (addContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.customAdBanner;
      ImageView customAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (customAdBanner == null) {
        break missingId;
      }

      id = R.id.dontHaveFavorites;
      TextView dontHaveFavorites = ViewBindings.findChildViewById(rootView, id);
      if (dontHaveFavorites == null) {
        break missingId;
      }

      id = R.id.layoutNotLogin;
      LinearLayout layoutNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotLogin == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new FragmentAllChannelsBinding((LinearLayout) rootView, addContainer, btnBack,
          btnLogin, btnSearch, customAdBanner, dontHaveFavorites, layoutNotLogin, recycler,
          startAppBanner, title);
    }
    // For example, if btnSearch is absent, id is R.id.btnSearch when the block exits.
    // getResourceName then gives a package:type/entry name such as com.privero.radio:id/btnSearch,
    // which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
