/*
 * Holds direct references to the views of the language card layout. The inflate methods build the
 * tree from R.layout.item_language and hand the root to bind. bind casts that root to CardView and
 * looks up the countStation, language and stations text views by ID. The root is exposed twice,
 * through getRoot and through the cardView field, and both point at the same object. A missing
 * child ID makes bind throw rather than return a binding with null fields.
 */
package com.privero.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privero.radio.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView countStation;

  @NonNull
  public final TextView language;

  @NonNull
  public final TextView stations;

  private ItemLanguageBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView countStation, @NonNull TextView language, @NonNull TextView stations) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.countStation = countStation;
    this.language = language;
    this.stations = stations;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload passes null and false, so the card is created detached and has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so bind receives the card root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardView is the root itself rather than a child lookup, so it can never be missing and id
      // is not set for it. A root that is not a CardView throws ClassCastException before any
      // lookup runs.
      CardView cardView = (CardView) rootView;

      id = R.id.countStation;
      TextView countStation = ViewBindings.findChildViewById(rootView, id);
      if (countStation == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.stations;
      TextView stations = ViewBindings.findChildViewById(rootView, id);
      if (stations == null) {
        break missingId;
      }

      return new ItemLanguageBinding((CardView) rootView, cardView, countStation, language,
          stations);
    }
    // id holds whichever of the three lookups failed first; for example, a layout without
    // R.id.stations reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
