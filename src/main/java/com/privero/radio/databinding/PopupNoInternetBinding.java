/*
 * Holds direct references to the exit and retry buttons of the no-connection popup layout. inflate
 * builds R.layout.popup_no_internet and passes the root to bind. bind finds both buttons by ID and
 * casts the root to LinearLayout. A missing ID makes bind throw, so both buttons are always
 * present on a returned binding.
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

public final class PopupNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnRetry;

  private PopupNoInternetBinding(@NonNull LinearLayout rootView, @NonNull Button btnExit,
      @NonNull Button btnRetry) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnRetry = btnRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment give a detached popup view without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only after inflating, so bind sees the popup root. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.popup_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNoInternetBinding bind(@NonNull View rootView) {
    int id;
    // btnExit is looked up before btnRetry, so a layout missing both reports R.id.btnExit.
    missingId: {
      id = R.id.btnExit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      return new PopupNoInternetBinding((LinearLayout) rootView, btnExit, btnRetry);
    }
    // getResourceName turns the failed ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
