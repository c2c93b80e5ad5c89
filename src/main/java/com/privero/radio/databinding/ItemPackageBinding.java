/*
 * Holds direct references to the views of a package row layout: name, description, duration and
 * price text views, plus the root exposed as p1Color. inflate builds R.layout.item_package and
 * passes the root to bind. bind looks up the four text views by ID and uses the root itself for
 * p1Color. Any missing text view ID makes bind throw. getRoot and p1Color return the same
 * LinearLayout.
 */
package com.privero.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privero.radio.R;

public final class ItemPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout p1Color;

  @NonNull
  public final TextView price;

  private ItemPackageBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull TextView duration, @NonNull TextView name, @NonNull LinearLayout p1Color,
      @NonNull TextView price) {
    this.rootView = rootView;
    this.description = description;
    this.duration = duration;
    this.name = name;
    this.p1Color = p1Color;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment give a detached row without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating, so bind always sees the row root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup exits the block with id still naming that view, which feeds the
    // error message after the block.
    missingId: {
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // p1Color is the root, not a child lookup, so it cannot be missing and id is left unchanged
      // here. If price is missing, id has moved on to R.id.price by the time the block exits, so
      // the message still names the right view.
      LinearLayout p1Color = (LinearLayout) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // rootView and p1Color are both the root, so both casts require a LinearLayout.
      return new ItemPackageBinding((LinearLayout) rootView, description, duration, name, p1Color,
          price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
