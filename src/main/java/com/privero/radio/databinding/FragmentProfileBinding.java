/*
 * Binds the profile screen's layout to typed, non-null fields so callers reach its views without
 * their own lookups. Either inflate overload builds the view tree, then hands its root to bind,
 * which looks up all 22 required children by id in a fixed order and builds the object only if
 * every one is found. The first absent view stops the lookups and raises a NullPointerException
 * that names its resource id. The private constructor only stores what bind found, so each field
 * points into the one tree returned by getRoot.
 */
package com.privero.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bitvale.switcher.SwitcherX;
import com.google.android.material.textfield.TextInputEditText;
import com.privero.radio.R;

/**
 * Holds no state beyond these final references, so an instance is only valid while its view tree
 * is in use and is never rebound to another tree.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and filled in exactly once. bind returns nothing until all lookups
   * succeed, so no field is ever null in a built instance.
   */
  @NonNull
  public final TextView appVersion;

  @NonNull
  public final Button btnAboutUs;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final Button btnCookiesPolicy;

  @NonNull
  public final Button btnEditProfile;

  @NonNull
  public final Button btnPrivacyPolicy;

  @NonNull
  public final Button btnTerms;

  @NonNull
  public final Button btnUpdatePassword;

  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final TextInputEditText currentPassword;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView layoutLoginToCreateProfile;

  @NonNull
  public final LinearLayout layoutPassContainer;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwitcherX switcher;

  /**
   * Private, so bind is the only way to build an instance and the only place the null checks
   * happen.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersion,
      @NonNull Button btnAboutUs, @NonNull Button btnBack, @NonNull Button btnChangePassword,
      @NonNull Button btnCookiesPolicy, @NonNull Button btnEditProfile,
      @NonNull Button btnPrivacyPolicy, @NonNull Button btnTerms, @NonNull Button btnUpdatePassword,
      @NonNull TextInputEditText confirmPassword, @NonNull TextInputEditText currentPassword,
      @NonNull TextView email, @NonNull TextView layoutLoginToCreateProfile,
      @NonNull LinearLayout layoutPassContainer, @NonNull LinearLayout layoutPassword,
      @NonNull LinearLayout layoutProfile, @NonNull TextView name,
      @NonNull TextInputEditText newPassword, @NonNull TextView phone,
      @NonNull ImageView profileImage, @NonNull ScrollView scrollView,
      @NonNull SwitcherX switcher) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.btnAboutUs = btnAboutUs;
    this.btnBack = btnBack;
    this.btnChangePassword = btnChangePassword;
    this.btnCookiesPolicy = btnCookiesPolicy;
    this.btnEditProfile = btnEditProfile;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnTerms = btnTerms;
    this.btnUpdatePassword = btnUpdatePassword;
    this.confirmPassword = confirmPassword;
    this.currentPassword = currentPassword;
    this.email = email;
    this.layoutLoginToCreateProfile = layoutLoginToCreateProfile;
    this.layoutPassContainer = layoutPassContainer;
    this.layoutPassword = layoutPassword;
    this.layoutProfile = layoutProfile;
    this.name = name;
    this.newPassword = newPassword;
    this.phone = phone;
    this.profileImage = profileImage;
    this.scrollView = scrollView;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no LayoutParams from a parent and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if given, only supplies LayoutParams for the
    // root, and attaching is done separately below so that bind always receives the layout's own
    // root view.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both btnBack
      // and email are absent, the block breaks at btnBack, id keeps R.id.btnBack, and email is
      // never searched.
      id = R.id.appVersion;
      // The view type comes from the local variable through the generic return type, so a view
      // with this id but another class fails with a ClassCastException rather than returning null.
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.btnAboutUs;
      Button btnAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutUs == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChangePassword;
      Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btnCookiesPolicy;
      Button btnCookiesPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnCookiesPolicy == null) {
        break missingId;
      }

      id = R.id.btnEditProfile;
      Button btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      Button btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnTerms;
      Button btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.btnUpdatePassword;
      Button btnUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePassword == null) {
        break missingId;
      }

      id = R.id.confirmPassword;
      TextInputEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.currentPassword;
      TextInputEditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.layoutLoginToCreateProfile;
      TextView layoutLoginToCreateProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginToCreateProfile == null) {
        break missingId;
      }

      id = R.id.layoutPassContainer;
      LinearLayout layoutPassContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassContainer == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      LinearLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      LinearLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.newPassword;
      TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switcher;
      SwitcherX switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // Reached only when all 22 lookups found a view. The cast throws a ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentProfileBinding((LinearLayout) rootView, appVersion, btnAboutUs, btnBack,
          btnChangePassword, btnCookiesPolicy, btnEditProfile, btnPrivacyPolicy, btnTerms,
          btnUpdatePassword, confirmPassword, currentPassword, email, layoutLoginToCreateProfile,
          layoutPassContainer, layoutPassword, layoutProfile, name, newPassword, phone,
          profileImage, scrollView, switcher);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
