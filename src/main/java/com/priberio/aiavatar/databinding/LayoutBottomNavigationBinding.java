/*
 * Binds the layout_bottom_navigation layout: an image view, a nested ConstraintLayout and three
 * TabView children, all under a ConstraintLayout root. inflate produces the tree and delegates to
 * bind. bind looks the children up in a fixed order and stops at the first one missing, so either
 * all five references are non-null or no binding is created.
 */
package com.priberio.aiavatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priberio.aiavatar.R;
import com.priberio.aiavatar.extensions.binding.TabView;

public final class LayoutBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgTool;

  @NonNull
  public final TabView tabExplore;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final TabView tabMyArt;

  @NonNull
  public final TabView tabTools;

  private LayoutBottomNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgTool, @NonNull TabView tabExplore,
      @NonNull ConstraintLayout tabLayout, @NonNull TabView tabMyArt, @NonNull TabView tabTools) {
    this.rootView = rootView;
    this.imgTool = imgTool;
    this.tabExplore = tabExplore;
    this.tabLayout = tabLayout;
    this.tabMyArt = tabMyArt;
    this.tabTools = tabTools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomNavigationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out of this block to the throw below. id is reassigned before every
    // lookup, so at the break it names the view that failed. With imgTool and tabExplore present
    // but tabLayout missing, the exception reports tabLayout, and tabMyArt and tabTools are never
    // searched.
    missingId: {
      id = R.id.imgTool;
      AppCompatImageView imgTool = ViewBindings.findChildViewById(rootView, id);
      if (imgTool == null) {
        break missingId;
      }

      id = R.id.tabExplore;
      TabView tabExplore = ViewBindings.findChildViewById(rootView, id);
      if (tabExplore == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // Every lookup searches from rootView, not from tabLayout, so the tabs are found whichever
      // container below the root holds them.
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabMyArt;
      TabView tabMyArt = ViewBindings.findChildViewById(rootView, id);
      if (tabMyArt == null) {
        break missingId;
      }

      id = R.id.tabTools;
      TabView tabTools = ViewBindings.findChildViewById(rootView, id);
      if (tabTools == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this throws ClassCastException instead of the
      // missing-id error; the cast happens only after all five lookups succeed.
      return new LayoutBottomNavigationBinding((ConstraintLayout) rootView, imgTool, tabExplore,
          tabLayout, tabMyArt, tabTools);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
