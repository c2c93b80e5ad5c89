/*
 * Gives typed access to a code-entry layout: a Pinview for the digits, a validate button, a
 * TextView named email, a resend button and a resend text view. Both inflate overloads delegate to
 * bind. bind confirms that each of the five views exists before building the object and throws
 * otherwise, so the fields can be used without null checks.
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
import com.goodiebag.pinview.Pinview;
import com.privero.radio.R;

public final class FragmentOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnValidation;

  @NonNull
  public final TextView email;

  @NonNull
  public final Pinview otpView;

  @NonNull
  public final Button resendOtpBtn;

  @NonNull
  public final TextView resendText;

  private FragmentOtpBinding(@NonNull LinearLayout rootView, @NonNull Button btnValidation,
      @NonNull TextView email, @NonNull Pinview otpView, @NonNull Button resendOtpBtn,
      @NonNull TextView resendText) {
    this.rootView = rootView;
    this.btnValidation = btnValidation;
    this.email = email;
    this.otpView = otpView;
    this.resendOtpBtn = resendOtpBtn;
    this.resendText = resendText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller places the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so inflate returns it rather than parent. When attachToParent
    // is true it is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment fixes the expected class of the found view. If, say, the view under otpView
    // is not a Pinview, the assignment fails with ClassCastException rather than reaching the
    // missing-view path.
    missingId: {
      id = R.id.btnValidation;
      Button btnValidation = ViewBindings.findChildViewById(rootView, id);
      if (btnValidation == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.otpView;
      Pinview otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.resendOtpBtn;
      Button resendOtpBtn = ViewBindings.findChildViewById(rootView, id);
      if (resendOtpBtn == null) {
        break missingId;
      }

      id = R.id.resendText;
      TextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      return new FragmentOtpBinding((LinearLayout) rootView, btnValidation, email, otpView,
          resendOtpBtn, resendText);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
