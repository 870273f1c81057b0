/*
 * Exposes the single RecyclerView of the discover sort layout, along with the static entry points
 * that build a data binding for it. Every inflate and bind overload ends in the library's
 * inflateInternal or bind with R.layout.discover_sort_fragment. When no component is given,
 * DataBindingUtil's default component is filled in. The binding object returned is chosen by the
 * library for that layout.
 */
package com.priberio.aiavatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priberio.aiavatar.R;
import com.priberio.mytools.customview.OrientationTouchRecyclerView;

public abstract class DiscoverSortFragmentBinding extends ViewDataBinding {
  @NonNull
  public final OrientationTouchRecyclerView rcvDiscover;

  protected DiscoverSortFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrientationTouchRecyclerView rcvDiscover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvDiscover = rcvDiscover;
  }

  @NonNull
  public static DiscoverSortFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverSortFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscoverSortFragmentBinding>inflateInternal(inflater, R.layout.discover_sort_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverSortFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverSortFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root is inflated on its own, outside any hierarchy.
    return ViewDataBinding.<DiscoverSortFragmentBinding>inflateInternal(inflater, R.layout.discover_sort_fragment, null, false, component);
  }

  public static DiscoverSortFragmentBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverSortFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding from the layout id, so the cast holds for views inflated from
    // discover_sort_fragment.
    return (DiscoverSortFragmentBinding)bind(component, view, R.layout.discover_sort_fragment);
  }
}
