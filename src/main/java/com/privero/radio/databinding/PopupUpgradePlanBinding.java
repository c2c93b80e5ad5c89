/*
 * Holds a direct reference to the single upgrade button in the upgrade popup layout. inflate
 * builds R.layout.popup_upgrade_plan and passes the root to bind. bind finds the button by ID and
 * casts the root to LinearLayout, throwing if the button is absent.
 */
package com.privero.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privero.radio.R;

public final class PopupUpgradePlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpgrade;

  private PopupUpgradePlanBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpgrade) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUpgradePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload creates a detached view with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUpgradePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand, so bind always receives the popup root; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_upgrade_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUpgradePlanBinding bind(@NonNull View rootView) {
    int id;
    // Only R.id.btnUpgrade can be missing here, so a failed lookup always reports that ID.
    missingId: {
      id = R.id.btnUpgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      return new PopupUpgradePlanBinding((LinearLayout) rootView, btnUpgrade);
    }
    // The exception message carries the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
