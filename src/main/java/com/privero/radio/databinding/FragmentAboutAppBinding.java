/*
 * Binds the fragment_about_app layout, whose ConstraintLayout root holds twelve named views: seven
 * btn views of mixed types, four TextViews and a plain View named view. Callers obtain it through
 * inflate or bind. bind looks up each id once, in declaration order, and either returns a fully
 * populated binding or throws naming the first id not found. Because lookups stop at the first
 * failure, a layout lacking several ids reports only the earliest one in this order.
 */
package com.privero.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.radio.R;

public final class FragmentAboutAppBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnFacebook;

  @NonNull
  public final ImageView btnInstagram;

  /**
   * Typed as LinearLayout; if the view under btnRateThis is another type, bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout btnRateThis;

  @NonNull
  public final LinearLayout btnShareApp;

  @NonNull
  public final RelativeLayout btnTerms;

  @NonNull
  public final ImageView btnTwitter;

  @NonNull
  public final TextView companyEmail;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView textView6;

  /**
   * Declared as a plain View, so any widget type with this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TextView website;

  private FragmentAboutAppBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack,
      @NonNull ImageView btnFacebook,
      @NonNull ImageView btnInstagram,
      @NonNull LinearLayout btnRateThis,
      @NonNull LinearLayout btnShareApp,
      @NonNull RelativeLayout btnTerms,
      @NonNull ImageView btnTwitter,
      @NonNull TextView companyEmail,
      @NonNull TextView companyName,
      @NonNull TextView textView6,
      @NonNull View view,
      @NonNull TextView website) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFacebook = btnFacebook;
    this.btnInstagram = btnInstagram;
    this.btnRateThis = btnRateThis;
    this.btnShareApp = btnShareApp;
    this.btnTerms = btnTerms;
    this.btnTwitter = btnTwitter;
    this.companyEmail = companyEmail;
    this.companyName = companyName;
    this.textView6 = textView6;
    this.view = view;
    this.website = website;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root stays the layout's own top view; inflating with true would
    // return parent, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutAppBinding bind(@NonNull View rootView) {
    // Each step overwrites id before its lookup, so after a break it holds exactly the id whose
    // view was absent.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      ImageView btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnInstagram;
      ImageView btnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnInstagram == null) {
        break missingId;
      }

      id = R.id.btnRateThis;
      LinearLayout btnRateThis = ViewBindings.findChildViewById(rootView, id);
      if (btnRateThis == null) {
        break missingId;
      }

      id = R.id.btnShareApp;
      LinearLayout btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.btnTerms;
      RelativeLayout btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.btnTwitter;
      ImageView btnTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnTwitter == null) {
        break missingId;
      }

      id = R.id.companyEmail;
      TextView companyEmail = ViewBindings.findChildViewById(rootView, id);
      if (companyEmail == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.view;
      // Any view with this id is accepted, so this step can fail only because the view is absent,
      // never because of its type.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.website;
      TextView website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // Arguments follow the constructor order, which matches the lookup order above. Swapping two
      // arguments of the same type, such as companyEmail and companyName, would compile but bind
      // the wrong views.
      return new FragmentAboutAppBinding((ConstraintLayout) rootView, btnBack, btnFacebook,
          btnInstagram, btnRateThis, btnShareApp, btnTerms, btnTwitter, companyEmail, companyName,
          textView6, view, website);
    }
    // Example: if the first six buttons are found but btnTwitter is not, id is R.id.btnTwitter and
    // the five ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
