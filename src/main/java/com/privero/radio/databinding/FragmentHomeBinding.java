/*
 * Looks up the views of the home screen layout by resource ID once and keeps them in public final
 * fields, so callers can reach each widget directly without repeated searches. Callers either use
 * one of the two inflate overloads, which build the view tree and hand it to bind, or pass a tree
 * they already have straight to bind. bind checks 47 child IDs in a fixed order, and the first one
 * it cannot find ends the call with a NullPointerException that names that ID. The root view is
 * itself a DrawerLayout and is stored twice: privately for getRoot and publicly as drawerLayout.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privero.radio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.navigation.NavigationView;
import com.startapp.sdk.ads.banner.Banner;

/**
 * Immutable holder: every field is final and set once in the private constructor, so a binding
 * always refers to the single view tree it was built from.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same object as drawerLayout, because bind
   * casts the one rootView argument into both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout addContainer;

  @NonNull
  public final TextView allChannels;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView btnAllChannelSeeAll;

  @NonNull
  public final ConstraintLayout btnCountry;

  @NonNull
  public final ShapeableImageView btnCountryChange;

  @NonNull
  public final ImageView btnDrawer;

  @NonNull
  public final LinearLayout btnFavorite;

  @NonNull
  public final TextView btnFreeChannelsAll;

  @NonNull
  public final LinearLayout btnGoPremium;

  @NonNull
  public final LinearLayout btnHome;

  @NonNull
  public final LinearLayout btnLanguages;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final LinearLayout btnLoginOrLogout;

  @NonNull
  public final LinearLayout btnNotification;

  @NonNull
  public final TextView btnPopularAll;

  @NonNull
  public final TextView btnPopularBroadcastViewAll;

  @NonNull
  public final TextView btnPremiumAll;

  @NonNull
  public final LinearLayout btnProfile;

  @NonNull
  public final TextView btnRecentAll;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView customAdBanner;

  /**
   * Not found by ID like the other fields: bind casts the root itself into this field, so it is
   * the outer DrawerLayout, not a nested drawer.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView freeChannels;

  @NonNull
  public final TextView helloListener;

  @NonNull
  public final ImageView icCountry;

  @NonNull
  public final RelativeLayout layoutAll;

  @NonNull
  public final RelativeLayout layoutFree;

  @NonNull
  public final RelativeLayout layoutPopular;

  @NonNull
  public final RelativeLayout layoutPremium;

  @NonNull
  public final RelativeLayout layoutProfileSection;

  @NonNull
  public final RelativeLayout layoutRecent;

  @NonNull
  public final TextView lestListen;

  @NonNull
  public final TextView loginOrLogoutText;

  /**
   * The drawer's navigation panel, found by ID among the root's descendants like the other child
   * views.
   */
  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextView popularBroadcast;

  @NonNull
  public final TextView popularChannels;

  @NonNull
  public final TextView premiumChannels;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final TextView recentChannels;

  /**
   * Six RecyclerView fields are bound here without any setup; nothing in this class gives them an
   * adapter or layout manager, so the caller has to do that before they show items.
   */
  @NonNull
  public final RecyclerView recyclerAllChannel;

  @NonNull
  public final RecyclerView recyclerFreeChannel;

  @NonNull
  public final RecyclerView recyclerPopularBroadcast;

  @NonNull
  public final RecyclerView recyclerPopularChannel;

  @NonNull
  public final RecyclerView recyclerPremiumChannel;

  @NonNull
  public final RecyclerView recyclerRecentChannel;

  /**
   * Holds the Banner view from the imported ads SDK as a plain child reference; this class neither
   * loads nor shows ads.
   */
  @NonNull
  public final Banner startAppBanner;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the body just copies each argument into the field of the same name.
   */
  private FragmentHomeBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout addContainer,
      @NonNull TextView allChannels, @NonNull ImageView banner,
      @NonNull TextView btnAllChannelSeeAll, @NonNull ConstraintLayout btnCountry,
      @NonNull ShapeableImageView btnCountryChange, @NonNull ImageView btnDrawer,
      @NonNull LinearLayout btnFavorite, @NonNull TextView btnFreeChannelsAll,
      @NonNull LinearLayout btnGoPremium, @NonNull LinearLayout btnHome,
      @NonNull LinearLayout btnLanguages, @NonNull TextView btnLogin,
      @NonNull LinearLayout btnLoginOrLogout, @NonNull LinearLayout btnNotification,
      @NonNull TextView btnPopularAll, @NonNull TextView btnPopularBroadcastViewAll,
      @NonNull TextView btnPremiumAll, @NonNull LinearLayout btnProfile,
      @NonNull TextView btnRecentAll, @NonNull ImageView btnSearch,
      @NonNull ImageView customAdBanner, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView freeChannels, @NonNull TextView helloListener,
      @NonNull ImageView icCountry, @NonNull RelativeLayout layoutAll,
      @NonNull RelativeLayout layoutFree, @NonNull RelativeLayout layoutPopular,
      @NonNull RelativeLayout layoutPremium, @NonNull RelativeLayout layoutProfileSection,
      @NonNull RelativeLayout layoutRecent, @NonNull TextView lestListen,
      @NonNull TextView loginOrLogoutText, @NonNull NavigationView navigationView,
      @NonNull TextView popularBroadcast, @NonNull TextView popularChannels,
      @NonNull TextView premiumChannels, @NonNull ShapeableImageView profileImage,
      @NonNull TextView recentChannels, @NonNull RecyclerView recyclerAllChannel,
      @NonNull RecyclerView recyclerFreeChannel, @NonNull RecyclerView recyclerPopularBroadcast,
      @NonNull RecyclerView recyclerPopularChannel, @NonNull RecyclerView recyclerPremiumChannel,
      @NonNull RecyclerView recyclerRecentChannel, @NonNull Banner startAppBanner,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addContainer = addContainer;
    this.allChannels = allChannels;
    this.banner = banner;
    this.btnAllChannelSeeAll = btnAllChannelSeeAll;
    this.btnCountry = btnCountry;
    this.btnCountryChange = btnCountryChange;
    this.btnDrawer = btnDrawer;
    this.btnFavorite = btnFavorite;
    this.btnFreeChannelsAll = btnFreeChannelsAll;
    this.btnGoPremium = btnGoPremium;
    this.btnHome = btnHome;
    this.btnLanguages = btnLanguages;
    this.btnLogin = btnLogin;
    this.btnLoginOrLogout = btnLoginOrLogout;
    this.btnNotification = btnNotification;
    this.btnPopularAll = btnPopularAll;
    this.btnPopularBroadcastViewAll = btnPopularBroadcastViewAll;
    this.btnPremiumAll = btnPremiumAll;
    this.btnProfile = btnProfile;
    this.btnRecentAll = btnRecentAll;
    this.btnSearch = btnSearch;
    this.customAdBanner = customAdBanner;
    this.drawerLayout = drawerLayout;
    this.freeChannels = freeChannels;
    this.helloListener = helloListener;
    this.icCountry = icCountry;
    this.layoutAll = layoutAll;
    this.layoutFree = layoutFree;
    this.layoutPopular = layoutPopular;
    this.layoutPremium = layoutPremium;
    this.layoutProfileSection = layoutProfileSection;
    this.layoutRecent = layoutRecent;
    this.lestListen = lestListen;
    this.loginOrLogoutText = loginOrLogoutText;
    this.navigationView = navigationView;
    this.popularBroadcast = popularBroadcast;
    this.popularChannels = popularChannels;
    this.premiumChannels = premiumChannels;
    this.profileImage = profileImage;
    this.recentChannels = recentChannels;
    this.recyclerAllChannel = recyclerAllChannel;
    this.recyclerFreeChannel = recyclerFreeChannel;
    this.recyclerPopularBroadcast = recyclerPopularBroadcast;
    this.recyclerPopularChannel = recyclerPopularChannel;
    this.recyclerPremiumChannel = recyclerPremiumChannel;
    this.recyclerRecentChannel = recyclerRecentChannel;
    this.startAppBanner = startAppBanner;
    this.title = title;
  }

  /**
   * Narrows the ViewBinding return type from View to DrawerLayout, so callers can use drawer
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching; with a null parent the inflater cannot
   * build layout params for the root from the XML, so this suits callers that attach or size the
   * view themselves.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the home layout and binds it in one call; parent may be null only when attachToParent
   * is false.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the call returns the layout's own top view rather than
    // the parent; passing the parent still lets the inflater build matching layout params for that
    // top view.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching is done by hand here instead of by the inflater; with attachToParent true and a
    // null parent, the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view has been attached, so a missing ID throws while the new view is
    // already inside the parent.
    return bind(root);
  }

  /**
   * Checks an existing view tree, whose top must be a DrawerLayout, and returns a binding only
   * when every required child is present; otherwise it throws, so a returned binding never has a
   * null field.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, the code below still holds the ID
    // of the lookup that failed.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, and only a run where
    // all 47 lookups succeed reaches the return inside. Because the order is fixed, if btnHome and
    // title are both absent, the error names btnHome.
    missingId: {
      id = R.id.addContainer;
      // findChildViewById searches the subtrees under rootView, not rootView itself, and returns
      // null rather than throwing when nothing matches, which is why each result is tested.
      LinearLayout addContainer = ViewBindings.findChildViewById(rootView, id);
      if (addContainer == null) {
        break missingId;
      }

      id = R.id.allChannels;
      TextView allChannels = ViewBindings.findChildViewById(rootView, id);
      if (allChannels == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnAllChannelSeeAll;
      TextView btnAllChannelSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAllChannelSeeAll == null) {
        break missingId;
      }

      id = R.id.btnCountry;
      ConstraintLayout btnCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnCountry == null) {
        break missingId;
      }

      id = R.id.btnCountryChange;
      ShapeableImageView btnCountryChange = ViewBindings.findChildViewById(rootView, id);
      if (btnCountryChange == null) {
        break missingId;
      }

      id = R.id.btnDrawer;
      ImageView btnDrawer = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawer == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      LinearLayout btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnFreeChannelsAll;
      TextView btnFreeChannelsAll = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeChannelsAll == null) {
        break missingId;
      }

      id = R.id.btnGoPremium;
      LinearLayout btnGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPremium == null) {
        break missingId;
      }

      id = R.id.btnHome;
      LinearLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnLanguages;
      LinearLayout btnLanguages = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguages == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLoginOrLogout;
      LinearLayout btnLoginOrLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOrLogout == null) {
        break missingId;
      }

      id = R.id.btnNotification;
      LinearLayout btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.btnPopularAll;
      TextView btnPopularAll = ViewBindings.findChildViewById(rootView, id);
      if (btnPopularAll == null) {
        break missingId;
      }

      id = R.id.btnPopularBroadcastViewAll;
      TextView btnPopularBroadcastViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnPopularBroadcastViewAll == null) {
        break missingId;
      }

      id = R.id.btnPremiumAll;
      TextView btnPremiumAll = ViewBindings.findChildViewById(rootView, id);
      if (btnPremiumAll == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      LinearLayout btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btnRecentAll;
      TextView btnRecentAll = ViewBindings.findChildViewById(rootView, id);
      if (btnRecentAll == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.customAdBanner;
      ImageView customAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (customAdBanner == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a DrawerLayout throws
      // ClassCastException here, but only after the 22 lookups above it have all succeeded;
      // otherwise the missing-ID error comes first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.freeChannels;
      TextView freeChannels = ViewBindings.findChildViewById(rootView, id);
      if (freeChannels == null) {
        break missingId;
      }

      id = R.id.helloListener;
      TextView helloListener = ViewBindings.findChildViewById(rootView, id);
      if (helloListener == null) {
        break missingId;
      }

      id = R.id.icCountry;
      ImageView icCountry = ViewBindings.findChildViewById(rootView, id);
      if (icCountry == null) {
        break missingId;
      }

      id = R.id.layoutAll;
      RelativeLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layoutFree;
      RelativeLayout layoutFree = ViewBindings.findChildViewById(rootView, id);
      if (layoutFree == null) {
        break missingId;
      }

      id = R.id.layoutPopular;
      RelativeLayout layoutPopular = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopular == null) {
        break missingId;
      }

      id = R.id.layoutPremium;
      RelativeLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      id = R.id.layoutProfileSection;
      RelativeLayout layoutProfileSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileSection == null) {
        break missingId;
      }

      id = R.id.layoutRecent;
      RelativeLayout layoutRecent = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecent == null) {
        break missingId;
      }

      id = R.id.lestListen;
      TextView lestListen = ViewBindings.findChildViewById(rootView, id);
      if (lestListen == null) {
        break missingId;
      }

      id = R.id.loginOrLogoutText;
      TextView loginOrLogoutText = ViewBindings.findChildViewById(rootView, id);
      if (loginOrLogoutText == null) {
        break missingId;
      }

      // The navigation panel must be a descendant of the root, not the root itself, since
      // findChildViewById does not check the root.
      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.popularBroadcast;
      TextView popularBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (popularBroadcast == null) {
        break missingId;
      }

      id = R.id.popularChannels;
      TextView popularChannels = ViewBindings.findChildViewById(rootView, id);
      if (popularChannels == null) {
        break missingId;
      }

      id = R.id.premiumChannels;
      TextView premiumChannels = ViewBindings.findChildViewById(rootView, id);
      if (premiumChannels == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.recentChannels;
      TextView recentChannels = ViewBindings.findChildViewById(rootView, id);
      if (recentChannels == null) {
        break missingId;
      }

      id = R.id.recyclerAllChannel;
      RecyclerView recyclerAllChannel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAllChannel == null) {
        break missingId;
      }

      id = R.id.recyclerFreeChannel;
      RecyclerView recyclerFreeChannel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFreeChannel == null) {
        break missingId;
      }

      id = R.id.recyclerPopularBroadcast;
      RecyclerView recyclerPopularBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPopularBroadcast == null) {
        break missingId;
      }

      id = R.id.recyclerPopularChannel;
      RecyclerView recyclerPopularChannel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPopularChannel == null) {
        break missingId;
      }

      id = R.id.recyclerPremiumChannel;
      RecyclerView recyclerPremiumChannel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPremiumChannel == null) {
        break missingId;
      }

      id = R.id.recyclerRecentChannel;
      RecyclerView recyclerRecentChannel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecentChannel == null) {
        break missingId;
      }

      // Looked up like any other child; the Banner type only decides what the generic lookup
      // result is assigned to.
      id = R.id.startAppBanner;
      Banner startAppBanner = ViewBindings.findChildViewById(rootView, id);
      if (startAppBanner == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every local below is non-null and the constructor call cannot
      // receive a null.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so rootView and drawerLayout end up
      // holding the same DrawerLayout instance.
      return new FragmentHomeBinding((DrawerLayout) rootView, addContainer, allChannels, banner,
          btnAllChannelSeeAll, btnCountry, btnCountryChange, btnDrawer, btnFavorite,
          btnFreeChannelsAll, btnGoPremium, btnHome, btnLanguages, btnLogin, btnLoginOrLogout,
          btnNotification, btnPopularAll, btnPopularBroadcastViewAll, btnPremiumAll, btnProfile,
          btnRecentAll, btnSearch, customAdBanner, drawerLayout, freeChannels, helloListener,
          icCountry, layoutAll, layoutFree, layoutPopular, layoutPremium, layoutProfileSection,
          layoutRecent, lestListen, loginOrLogoutText, navigationView, popularBroadcast,
          popularChannels, premiumChannels, profileImage, recentChannels, recyclerAllChannel,
          recyclerFreeChannel, recyclerPopularBroadcast, recyclerPopularChannel,
          recyclerPremiumChannel, recyclerRecentChannel, startAppBanner, title);
    }
    // Reached only through a break, so id holds the first ID not found. getResourceName turns it
    // into the package:type/entry form, so a missing title gives a message ending in
    // com.privero.radio:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name attached, so the failing view is named
    // in the crash message instead of causing a null dereference later in the fragment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
