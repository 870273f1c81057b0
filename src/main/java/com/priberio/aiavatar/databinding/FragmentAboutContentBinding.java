/*
 * Exposes a back icon, a title text and a content text from the about content layout, along with
 * the static factories that create its data binding. Each overload fills in a missing component
 * with DataBindingUtil's default. Each one then ends in inflateInternal or bind for
 * R.layout.fragment_about_content, so the object returned is the binding the library maps to that
 * layout.
 */
package com.priberio.aiavatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priberio.aiavatar.R;

public abstract class FragmentAboutContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imvBack;

  @NonNull
  public final AppCompatTextView txtContent;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Each field is set once here and is final, so callers can keep the references for as long as
   * the binding lives.
   */
  protected FragmentAboutContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imvBack, AppCompatTextView txtContent, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentAboutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutContentBinding>inflateInternal(inflater, R.layout.fragment_about_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view gets no layout params from a container until it is added
    // to one.
    return ViewDataBinding.<FragmentAboutContentBinding>inflateInternal(inflater, R.layout.fragment_about_content, null, false, component);
  }

  /**
   * Binds a view tree of this layout that is already inflated instead of inflating a new one.
   */
  public static FragmentAboutContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAboutContentBinding)bind(component, view, R.layout.fragment_about_content);
  }
}
