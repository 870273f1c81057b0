/*
 * Exposes the views of the fragment_my_art_detail layout as public final fields, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout's
 * resource id. A concrete subclass matched to that layout then fills the fields through the
 * protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers name a component only when they need a
 * non-default one.
 */
package com.priberio.aiavatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.priberio.aiavatar.R;
import com.priberio.mytools.customview.OrientationTouchRecyclerView;

/**
 * Abstract, so instances come only from a subclass matched to the layout, reached through inflate
 * or bind rather than new.
 */
public abstract class FragmentMyArtDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout animation;

  @NonNull
  public final LinearLayoutCompat btnGetUnlimited;

  @NonNull
  public final LinearLayoutCompat btnUnLimited;

  /**
   * Holds the binding of an included layout, not a View, so the included layout's own child views
   * are reached through it.
   */
  @NonNull
  public final LayoutEmptyImageBinding emptyData;

  @NonNull
  public final ConstraintLayout getPurchase;

  @NonNull
  public final AppCompatImageView imvInfor;

  @NonNull
  public final LottieAnimationView imvLottie;

  @NonNull
  public final AppCompatImageView imvScroll;

  @NonNull
  public final OrientationTouchRecyclerView rcvHistory;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView txtCount;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Each field is assigned once here and never changes, so every reference stays tied to the tree
   * rooted at _root. _localFieldCount tells the base class how many observable fields to track.
   */
  protected FragmentMyArtDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout animation, LinearLayoutCompat btnGetUnlimited, LinearLayoutCompat btnUnLimited,
      LayoutEmptyImageBinding emptyData, ConstraintLayout getPurchase,
      AppCompatImageView imvInfor, LottieAnimationView imvLottie, AppCompatImageView imvScroll,
      OrientationTouchRecyclerView rcvHistory, TabLayout tabLayout, AppCompatTextView txtCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.btnGetUnlimited = btnGetUnlimited;
    this.btnUnLimited = btnUnLimited;
    this.emptyData = emptyData;
    this.getPurchase = getPurchase;
    this.imvInfor = imvInfor;
    this.imvLottie = imvLottie;
    this.imvScroll = imvScroll;
    this.rcvHistory = rcvHistory;
    this.tabLayout = tabLayout;
    this.txtCount = txtCount;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMyArtDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyArtDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_my_art_detail. When attachToRoot is true the new view is added to
    // root; otherwise root, if given, only supplies layout parameters.
    return ViewDataBinding.<FragmentMyArtDetailBinding>inflateInternal(inflater, R.layout.fragment_my_art_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyArtDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyArtDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root has no parent, and the caller must add
    // it to a container.
    return ViewDataBinding.<FragmentMyArtDetailBinding>inflateInternal(inflater, R.layout.fragment_my_art_detail, null, false, component);
  }

  public static FragmentMyArtDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyArtDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from fragment_my_art_detail, because the base bind picks
    // the binding class by that layout id.
    return (FragmentMyArtDetailBinding)bind(component, view, R.layout.fragment_my_art_detail);
  }
}
