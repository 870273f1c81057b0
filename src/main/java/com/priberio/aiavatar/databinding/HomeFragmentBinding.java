/*
 * Gives the home screen typed access to its seven named views, among them a ViewPager2 and a
 * BottomNavigationView class from this app's extensions package. inflate inflates
 * R.layout.home_fragment, attaches it if asked, and passes the root to bind. bind checks each id
 * in turn and throws with the first missing view's resource name; otherwise it builds the binding
 * with every field set. getRoot hands back the ConstraintLayout for display.
 */
package com.priberio.aiavatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.priberio.aiavatar.R;
import com.priberio.aiavatar.extensions.binding.BottomNavigationView;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This type comes from com.priberio.aiavatar.extensions.binding, so the layout must declare that
   * class under bottomNavView.
   */
  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final LinearLayoutCompat btnGetCoins;

  @NonNull
  public final AppCompatImageView imvSettings;

  @NonNull
  public final LinearLayoutCompat layoutBanner;

  @NonNull
  public final AppCompatTextView txtCountCredits;

  @NonNull
  public final AppCompatImageView txtName;

  @NonNull
  public final ViewPager2 viewPager;

  private HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavView,
      @NonNull LinearLayoutCompat btnGetCoins, @NonNull AppCompatImageView imvSettings,
      @NonNull LinearLayoutCompat layoutBanner, @NonNull AppCompatTextView txtCountCredits,
      @NonNull AppCompatImageView txtName, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
    this.btnGetCoins = btnGetCoins;
    this.imvSettings = imvSettings;
    this.layoutBanner = layoutBanner;
    this.txtCountCredits = txtCountCredits;
    this.txtName = txtName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and no attach, so the caller places getRoot()
   * itself.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false and then calling addView keeps the returned view as the inflated
   * root rather than the parent; parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven views in field order; a missing one ends the search early, so later ids are
   * not checked and the exception reports only the first gap.
   */
  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.bottomNavView;
      // If the view under this id is some other class, the assignment throws ClassCastException
      // rather than reaching the null check.
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.btnGetCoins;
      LinearLayoutCompat btnGetCoins = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCoins == null) {
        break missingId;
      }

      id = R.id.imvSettings;
      AppCompatImageView imvSettings = ViewBindings.findChildViewById(rootView, id);
      if (imvSettings == null) {
        break missingId;
      }

      id = R.id.layoutBanner;
      LinearLayoutCompat layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.txtCountCredits;
      AppCompatTextView txtCountCredits = ViewBindings.findChildViewById(rootView, id);
      if (txtCountCredits == null) {
        break missingId;
      }

      id = R.id.txtName;
      AppCompatImageView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; it runs only after all seven
      // lookups succeed.
      return new HomeFragmentBinding((ConstraintLayout) rootView, bottomNavView, btnGetCoins,
          imvSettings, layoutBanner, txtCountCredits, txtName, viewPager);
    }
    // For example, a layout without viewPager leaves id at R.id.viewPager, and the message ends
    // with its full name in the form package:id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
