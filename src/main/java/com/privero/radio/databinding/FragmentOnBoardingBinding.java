/*
 * Wraps a paged layout of back, next and skip buttons, a DotsIndicator and a ViewPager2. Callers
 * obtain it through inflate or bind. bind locates each of the five children and constructs the
 * object only if all exist, so every field, including the pager and its indicator, is non-null.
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
import androidx.viewpager2.widget.ViewPager2;
import com.privero.radio.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentOnBoardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final DotsIndicator dotIndication;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentOnBoardingBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnNext, @NonNull Button btnSkip, @NonNull DotsIndicator dotIndication,
      @NonNull ViewPager2 viewPager2) {
    // Stores the given references and nothing else; no listener or adapter is set here.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.dotIndication = dotIndication;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that inflate returns the layout root rather than parent. This
    // keeps bind working on the right view, and the optional attach happens just below.
    View root = inflater.inflate(R.layout.fragment_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btnBack, btnNext, btnSkip, dotIndication, viewPager2. A missing dotIndication,
    // for instance, stops the block before viewPager2 is even searched.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.dotIndication;
      DotsIndicator dotIndication = ViewBindings.findChildViewById(rootView, id);
      if (dotIndication == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new FragmentOnBoardingBinding((LinearLayout) rootView, btnBack, btnNext, btnSkip,
          dotIndication, viewPager2);
    }
    // Turns the failing id into its resource name for the exception text, so the error points at
    // the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
