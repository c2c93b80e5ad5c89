/*
 * Holds typed references to a screen layout with back and search buttons, a recycler list, and an
 * ad area made of a container, an image view and a Banner view. Instances come only from bind,
 * either directly or via inflate. bind looks up all six children and either returns a fully
 * populated object or throws, so code using the fields never sees a partly bound screen. The root
 * view must be a LinearLayout because bind casts it.
 */
package com.privero.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privero.radio.R;
import com.startapp.sdk.ads.banner.Banner;

public final class FragmentLanguageBinding implements ViewBinding {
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
  public final RecyclerView recyclerView;

  @NonNull
  public final Banner startAppBanner;

  private FragmentLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addContainer, @NonNull Button btnBack, @NonNull Button btnSearch,
      @NonNull ImageView customAdBanner, @NonNull RecyclerView recyclerView,
      @NonNull Banner startAppBanner) {
    this.rootView = rootView;
    this.addContainer = addContainer;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.customAdBanner = customAdBanner;
    this.recyclerView = recyclerView;
    this.startAppBanner = startAppBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. When attachToParent is true, the later addView needs a
    // non-null parent, or that call throws.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order follows the field order: addContainer, btnBack, btnSearch, customAdBanner,
    // recyclerView, startAppBanner. Only the first absent view is reported; for example, a layout
    // lacking both btnSearch and startAppBanner fails naming btnSearch.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.startAppBanner;
      Banner startAppBanner = ViewBindings.findChildViewById(rootView, id);
      if (startAppBanner == null) {
        break missingId;
      }

      return new FragmentLanguageBinding((LinearLayout) rootView, addContainer, btnBack, btnSearch,
          customAdBanner, recyclerView, startAppBanner);
    }
    // getResourceName gives the package-qualified name of the id that failed, and that name goes
    // into the exception message so the broken layout entry can be found directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
