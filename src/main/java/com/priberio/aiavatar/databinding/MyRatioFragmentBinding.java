/*
 * Declares the data-binding type for the my-ratio fragment layout. It holds a frame with a Lottie
 * animation view, a scroll image, an OrientationTouchRecyclerView, and a nested binding for an
 * included layout. inflate and bind hand the layout id and a binding component to the
 * ViewDataBinding runtime. The runtime builds the concrete instance and passes the views it found
 * to the protected constructor.
 */
package com.priberio.aiavatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.priberio.aiavatar.R;
import com.priberio.mytools.customview.OrientationTouchRecyclerView;

public abstract class MyRatioFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout animation;

  /**
   * This field holds a LayoutEmptyImageBinding rather than a raw view, so callers reach the
   * included layout's children through that object's fields.
   */
  @NonNull
  public final LayoutEmptyImageBinding emptyData;

  @NonNull
  public final LottieAnimationView imvLottie;

  @NonNull
  public final AppCompatImageView imvScroll;

  @NonNull
  public final OrientationTouchRecyclerView rcvHistory;

  protected MyRatioFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout animation, LayoutEmptyImageBinding emptyData, LottieAnimationView imvLottie,
      AppCompatImageView imvScroll, OrientationTouchRecyclerView rcvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.emptyData = emptyData;
    this.imvLottie = imvLottie;
    this.imvScroll = imvScroll;
    this.rcvHistory = rcvHistory;
  }

  @NonNull
  public static MyRatioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyRatioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout parameters. With
    // attachToRoot true, the inflated tree is also added to it.
    return ViewDataBinding.<MyRatioFragmentBinding>inflateInternal(inflater, R.layout.my_ratio_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyRatioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyRatioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the inflated root stays detached and gets no container layout
    // parameters.
    return ViewDataBinding.<MyRatioFragmentBinding>inflateInternal(inflater, R.layout.my_ratio_fragment, null, false, component);
  }

  public static MyRatioFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyRatioFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime resolves the binding for this layout id, and the cast narrows its result to this
    // type.
    return (MyRatioFragmentBinding)bind(component, view, R.layout.my_ratio_fragment);
  }
}
