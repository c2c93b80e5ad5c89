/*
 * Holds direct references to the views of the country row layout so callers avoid repeated
 * lookups. The inflate methods build the view tree from R.layout.item_country and pass its root to
 * bind. bind finds the flag, name and stationCount children by ID and casts the root to
 * LinearLayout. If any of the three IDs is absent, bind throws instead of returning a partly
 * filled binding, so every public field is non-null once an instance exists.
 */
package com.privero.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privero.radio.R;

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView stationCount;

  private ItemCountryBinding(@NonNull LinearLayout rootView, @NonNull ImageView flag,
      @NonNull TextView name, @NonNull TextView stationCount) {
    this.rootView = rootView;
    this.flag = flag;
    this.name = name;
    this.stationCount = stationCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view by hand makes the value handed to bind always
    // the row root, not the parent. When attachToParent is true the caller must supply a non-null
    // parent, because parent is dereferenced on the next line.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path, with id still holding
    // the ID that was not found. For example, if flag and name exist but stationCount does not,
    // the block exits with id equal to R.id.stationCount.
    missingId: {
      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.stationCount;
      TextView stationCount = ViewBindings.findChildViewById(rootView, id);
      if (stationCount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemCountryBinding((LinearLayout) rootView, flag, name, stationCount);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
