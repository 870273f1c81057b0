/*
 * Declares the data-binding type for the my-art fragment layout and exposes its TabLayout and
 * ViewPager2 as final fields. The inflate and bind overloads do no view lookup themselves. They
 * pass the layout id and a binding component to the ViewDataBinding runtime, which builds the
 * instance. The overloads without a component supply the default one from DataBindingUtil.
 */
package com.priberio.aiavatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.priberio.aiavatar.R;

public abstract class MyArtFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The views arrive already found by the runtime, and _localFieldCount is handed to the
   * superclass unchanged.
   */
  protected MyArtFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MyArtFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyArtFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyArtFragmentBinding>inflateInternal(inflater, R.layout.my_art_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyArtFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyArtFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyArtFragmentBinding>inflateInternal(inflater, R.layout.my_art_fragment, null, false, component);
  }

  /**
   * This is the same as the deprecated overload, using the default component from DataBindingUtil.
   */
  public static MyArtFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyArtFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime's bind for this layout id returns a ViewDataBinding, and the cast narrows that
    // result to this type.
    return (MyArtFragmentBinding)bind(component, view, R.layout.my_art_fragment);
  }
}
