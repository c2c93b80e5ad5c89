/*
 * Binds a layout for entering a new password twice: a password field and a confirmation field,
 * each with its TextInputLayout, and a submit button. inflate produces the view tree and hands it
 * to bind. bind resolves the five children by id and builds the object only when all are present;
 * otherwise it throws, naming the first missing one.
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

public final class FragmentNewPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText conPassEt;

  @NonNull
  public final TextInputLayout conPassLayout;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final Button setPassBtn;

  /**
   * Private so every instance passes through bind's checks; it only stores the references it is
   * given.
   */
  private FragmentNewPassBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText conPassEt, @NonNull TextInputLayout conPassLayout,
      @NonNull TextInputEditText passwordEt, @NonNull TextInputLayout passwordLayout,
      @NonNull Button setPassBtn) {
    this.rootView = rootView;
    this.conPassEt = conPassEt;
    this.conPassLayout = conPassLayout;
    this.passwordEt = passwordEt;
    this.passwordLayout = passwordLayout;
    this.setPassBtn = setPassBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root, which bind needs.
    // Attaching happens afterwards through addView when requested.
    View root = inflater.inflate(R.layout.fragment_new_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPassBinding bind(@NonNull View rootView) {
    int id;
    // The confirmation pair, conPassEt and conPassLayout, is checked before the password pair, so
    // if both pairs are missing the error names conPassEt.
    missingId: {
      id = R.id.conPassEt;
      TextInputEditText conPassEt = ViewBindings.findChildViewById(rootView, id);
      if (conPassEt == null) {
        break missingId;
      }

      id = R.id.conPassLayout;
      TextInputLayout conPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (conPassLayout == null) {
        break missingId;
      }

      id = R.id.passwordEt;
      TextInputEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.setPassBtn;
      Button setPassBtn = ViewBindings.findChildViewById(rootView, id);
      if (setPassBtn == null) {
        break missingId;
      }

      return new FragmentNewPassBinding((LinearLayout) rootView, conPassEt, conPassLayout,
          passwordEt, passwordLayout, setPassBtn);
    }
    // id still holds the last id tried, which is the one whose lookup failed, because every
    // successful lookup moved on to the next assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
