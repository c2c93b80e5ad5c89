/*
 * Binds a layout holding an email text field, the TextInputLayout that wraps it, and a get-OTP
 * button. Callers get an instance from inflate or bind, and both paths funnel into bind. bind
 * resolves each child by id and fails fast if any is absent, so the fields can be used without
 * null checks.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.privero.radio.R;

public final class FragmentForgotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final Button getOtpBtn;

  private FragmentForgotBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText emailEt,
      @NonNull TextInputLayout emailLayout, @NonNull Button getOtpBtn) {
    this.rootView = rootView;
    this.emailEt = emailEt;
    this.emailLayout = emailLayout;
    this.getOtpBtn = getOtpBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is. The root is added to parent by
    // hand afterwards, so bind always receives the inflated root itself; with attaching switched
    // on, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_forgot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotBinding bind(@NonNull View rootView) {
    int id;
    // emailEt and emailLayout are looked up as separate views from the root, not the field through
    // its layout, so each must carry its own id in the layout file.
    missingId: {
      id = R.id.emailEt;
      TextInputEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.getOtpBtn;
      Button getOtpBtn = ViewBindings.findChildViewById(rootView, id);
      if (getOtpBtn == null) {
        break missingId;
      }

      return new FragmentForgotBinding((LinearLayout) rootView, emailEt, emailLayout, getOtpBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
