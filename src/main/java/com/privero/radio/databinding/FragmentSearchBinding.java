/*
 * Binds the search screen: a text field, back and search buttons, two RecyclerViews, two
 * empty-state TextViews, a LinearLayout shown before a search, and two banner views. Whichever
 * inflate overload is used, the root goes through bind. bind demands all eleven children under a
 * LinearLayout root and resolves them in alphabetical order of their ids. A single missing id
 * aborts binding with a NullPointerException naming it, so a built instance never holds a null
 * field.
 */
package com.privero.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * Only holds final references. Creating a new binding is the only way to point at another inflated
 * tree.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addContainer;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ImageView customAdBanner;

  @NonNull
  public final LinearLayout layoutBeforeSearch;

  @NonNull
  public final TextView noRecentSearch;

  @NonNull
  public final TextView noResultFound;

  @NonNull
  public final RecyclerView recyclerRecentSearch;

  @NonNull
  public final RecyclerView recyclerResult;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final Banner startAppBanner;

  /**
   * Private, so construction cannot skip the checks in bind.
   */
  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addContainer,
      @NonNull Button btnBack, @NonNull Button btnSearch, @NonNull ImageView customAdBanner,
      @NonNull LinearLayout layoutBeforeSearch, @NonNull TextView noRecentSearch,
      @NonNull TextView noResultFound, @NonNull RecyclerView recyclerRecentSearch,
      @NonNull RecyclerView recyclerResult, @NonNull EditText searchEt,
      @NonNull Banner startAppBanner) {
    this.rootView = rootView;
    this.addContainer = addContainer;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.customAdBanner = customAdBanner;
    this.layoutBeforeSearch = layoutBeforeSearch;
    this.noRecentSearch = noRecentSearch;
    this.noResultFound = noResultFound;
    this.recyclerRecentSearch = recyclerRecentSearch;
    this.recyclerResult = recyclerResult;
    this.searchEt = searchEt;
    this.startAppBanner = startAppBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so bind gets the layout root. When a parent is
    // given, it only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block. id then still identifies the view
    // that could not be found.
    missingId: {
      // The lookups are ordered, and the first miss wins. If both noResultFound and searchEt are
      // absent, id ends as R.id.noResultFound and searchEt is never looked up.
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

      id = R.id.layoutBeforeSearch;
      LinearLayout layoutBeforeSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutBeforeSearch == null) {
        break missingId;
      }

      id = R.id.noRecentSearch;
      TextView noRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (noRecentSearch == null) {
        break missingId;
      }

      id = R.id.noResultFound;
      TextView noResultFound = ViewBindings.findChildViewById(rootView, id);
      if (noResultFound == null) {
        break missingId;
      }

      id = R.id.recyclerRecentSearch;
      RecyclerView recyclerRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecentSearch == null) {
        break missingId;
      }

      id = R.id.recyclerResult;
      RecyclerView recyclerResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerResult == null) {
        break missingId;
      }

      id = R.id.searchEt;
      // The variable is typed EditText, so the view with this id must be an EditText or subclass.
      // Otherwise the assignment throws a ClassCastException.
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.startAppBanner;
      Banner startAppBanner = ViewBindings.findChildViewById(rootView, id);
      if (startAppBanner == null) {
        break missingId;
      }

      // All eleven lookups have succeeded by this point. A root that is not a LinearLayout throws
      // a ClassCastException here.
      return new FragmentSearchBinding((LinearLayout) rootView, addContainer, btnBack, btnSearch,
          customAdBanner, layoutBeforeSearch, noRecentSearch, noResultFound, recyclerRecentSearch,
          recyclerResult, searchEt, startAppBanner);
    }
    // Reached only via a break. The numeric id becomes a readable package:id/entry name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
