/*
 * Holds direct references to the views of a broadcast row layout: an image, a title, a favorite
 * image and a premium text view, with no description. inflate builds R.layout.item_radio_broadcast
 * and passes the root to bind. bind finds the four children by ID and casts the root to
 * LinearLayout. If any ID is absent, bind throws naming the first missing one, so all fields are
 * set on any returned binding.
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

public final class ItemRadioBroadcastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final TextView btnPremium;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private ItemRadioBroadcastBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnFavorite,
      @NonNull TextView btnPremium, @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnPremium = btnPremium;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload produces a detached row without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is attached by hand after inflating, so bind always gets the row root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_radio_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioBroadcastBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnFavorite, btnPremium, image, then title, and a null result exits with id
    // still set. For example, a layout with only btnFavorite present reports R.id.btnPremium.
    missingId: {
      id = R.id.btnFavorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnPremium;
      TextView btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemRadioBroadcastBinding((LinearLayout) rootView, btnFavorite, btnPremium, image,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
