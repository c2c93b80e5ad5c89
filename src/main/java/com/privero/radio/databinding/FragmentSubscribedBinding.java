/*
 * Binds the subscription screen: a LinearLayout for a not-subscribed state and another for an
 * already-subscribed state, three buttons, and six detail TextViews. inflate builds the tree and
 * passes its root to bind. bind looks up all eleven children by id in a fixed order and throws a
 * NullPointerException naming the first missing one, so every field of a returned instance is set.
 * Both state containers are always bound together, and which one shows is left to the caller.
 */
package com.privero.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privero.radio.R;

/**
 * Instances only hold references into one inflated tree, reached through getRoot and the public
 * fields.
 */
public final class FragmentSubscribedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnCancelSub;

  @NonNull
  public final Button btnGetPremium;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final LinearLayout layoutNotSubscribed;

  @NonNull
  public final LinearLayout layoutSubscribedAlready;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView startDate;

  private FragmentSubscribedBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnCancelSub, @NonNull Button btnGetPremium, @NonNull TextView description,
      @NonNull TextView duration, @NonNull TextView endDate,
      @NonNull LinearLayout layoutNotSubscribed, @NonNull LinearLayout layoutSubscribedAlready,
      @NonNull TextView name, @NonNull TextView price, @NonNull TextView startDate) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancelSub = btnCancelSub;
    this.btnGetPremium = btnGetPremium;
    this.description = description;
    this.duration = duration;
    this.endDate = endDate;
    this.layoutNotSubscribed = layoutNotSubscribed;
    this.layoutSubscribedAlready = layoutSubscribedAlready;
    this.name = name;
    this.price = price;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the value handed to bind is the layout root itself. The
    // parent, if present, only provides LayoutParams.
    View root = inflater.inflate(R.layout.fragment_subscribed, parent, false);
    if (attachToParent) {
      // Attaching is a separate step that requires a non-null parent. Otherwise it throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribedBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out here. id still names the failed lookup.
    missingId: {
      // The order is fixed, and the first absent view decides the message. If both duration and
      // price are absent, id stays R.id.duration and price is never searched.
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancelSub;
      Button btnCancelSub = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSub == null) {
        break missingId;
      }

      id = R.id.btnGetPremium;
      Button btnGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPremium == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.layoutNotSubscribed;
      LinearLayout layoutNotSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotSubscribed == null) {
        break missingId;
      }

      id = R.id.layoutSubscribedAlready;
      // Both state containers are required, so a layout variant that drops either one fails to
      // bind.
      LinearLayout layoutSubscribedAlready = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubscribedAlready == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // Runs only when all eleven views exist. The root must be a LinearLayout, or the cast throws
      // a ClassCastException.
      return new FragmentSubscribedBinding((LinearLayout) rootView, btnBack, btnCancelSub,
          btnGetPremium, description, duration, endDate, layoutNotSubscribed,
          layoutSubscribedAlready, name, price, startDate);
    }
    // Only reachable by a break. getResourceName gives the package:id/entry name used in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
