/*
 * Declares typed references to the ai_art_fragment layout's views for the data-binding library:
 * buttons, a prompt edit field, two OrientationTouchRecyclerView lists, a Material Slider, a
 * constraint Group and text views. The class is abstract, so any object its static methods return
 * is a concrete subclass that filled these fields through the protected constructor. The inflate()
 * overloads pass R.layout.ai_art_fragment to ViewDataBinding.inflateInternal, and the bind()
 * overloads go through ViewDataBinding's static bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.priberio.aiavatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.priberio.aiavatar.R;
import com.priberio.aiavatar.extensions.binding.MyNestedScrollView;
import com.priberio.mytools.customview.OrientationTouchRecyclerView;

public abstract class AiArtFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat btnChooseSettings;

  @NonNull
  public final AppCompatButton btnGeneration;

  @NonNull
  public final LinearLayoutCompat ctrlImageCount;

  @NonNull
  public final ConstraintLayout ctrlPrompt;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to every view it references in
   * the layout.
   */
  @NonNull
  public final Group iNeedPrompt;

  @NonNull
  public final AppCompatImageView imvClear;

  @NonNull
  public final AppCompatImageView imvHistory;

  @NonNull
  public final AppCompatImageView imvLamp;

  @NonNull
  public final OrientationTouchRecyclerView rcvInspiration;

  @NonNull
  public final OrientationTouchRecyclerView rcvStyle;

  /**
   * A public field that is separate from the _root passed to the base class.
   * ViewDataBinding.getRoot() returns _root, not this field.
   */
  @NonNull
  public final MyNestedScrollView rootView;

  @NonNull
  public final Slider sliderImage;

  @NonNull
  public final AppCompatTextView txtAdvancedSettings;

  @NonNull
  public final AppCompatEditText txtAnyThings;

  @NonNull
  public final AppCompatTextView txtEnter;

  @NonNull
  public final AppCompatTextView txtINeed;

  @NonNull
  public final AppCompatTextView txtInspirationPrompt;

  @NonNull
  public final AppCompatTextView txtMaxLength;

  @NonNull
  public final AppCompatTextView txtNumberImage;

  @NonNull
  public final AppCompatTextView txtPrompt;

  @NonNull
  public final AppCompatTextView txtRatio;

  @NonNull
  public final AppCompatTextView txtSelectStyle;

  /**
   * The first three arguments go unchanged to ViewDataBinding, which keeps the binding component
   * and root. The remaining arguments are stored one to one in the same-named fields.
   */
  protected AiArtFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LinearLayoutCompat btnChooseSettings, @NonNull AppCompatButton btnGeneration,
      @NonNull LinearLayoutCompat ctrlImageCount, @NonNull ConstraintLayout ctrlPrompt,
      @NonNull Group iNeedPrompt, @NonNull AppCompatImageView imvClear,
      @NonNull AppCompatImageView imvHistory, @NonNull AppCompatImageView imvLamp,
      @NonNull OrientationTouchRecyclerView rcvInspiration,
      @NonNull OrientationTouchRecyclerView rcvStyle, @NonNull MyNestedScrollView rootView,
      @NonNull Slider sliderImage, @NonNull AppCompatTextView txtAdvancedSettings,
      @NonNull AppCompatEditText txtAnyThings, @NonNull AppCompatTextView txtEnter,
      @NonNull AppCompatTextView txtINeed, @NonNull AppCompatTextView txtInspirationPrompt,
      @NonNull AppCompatTextView txtMaxLength, @NonNull AppCompatTextView txtNumberImage,
      @NonNull AppCompatTextView txtPrompt, @NonNull AppCompatTextView txtRatio,
      @NonNull AppCompatTextView txtSelectStyle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChooseSettings = btnChooseSettings;
    this.btnGeneration = btnGeneration;
    this.ctrlImageCount = ctrlImageCount;
    this.ctrlPrompt = ctrlPrompt;
    this.iNeedPrompt = iNeedPrompt;
    this.imvClear = imvClear;
    this.imvHistory = imvHistory;
    this.imvLamp = imvLamp;
    this.rcvInspiration = rcvInspiration;
    this.rcvStyle = rcvStyle;
    this.rootView = rootView;
    this.sliderImage = sliderImage;
    this.txtAdvancedSettings = txtAdvancedSettings;
    this.txtAnyThings = txtAnyThings;
    this.txtEnter = txtEnter;
    this.txtINeed = txtINeed;
    this.txtInspirationPrompt = txtInspirationPrompt;
    this.txtMaxLength = txtMaxLength;
    this.txtNumberImage = txtNumberImage;
    this.txtPrompt = txtPrompt;
    this.txtRatio = txtRatio;
    this.txtSelectStyle = txtSelectStyle;
  }

  @NonNull
  public static AiArtFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() returns whatever component was last set globally on DataBindingUtil,
    // or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiArtFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike a plain view binding, attaching to root is done inside the inflation call itself,
    // according to attachToRoot.
    return ViewDataBinding.<AiArtFragmentBinding>inflateInternal(inflater, R.layout.ai_art_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AiArtFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiArtFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AiArtFragmentBinding>inflateInternal(inflater, R.layout.ai_art_fragment, null, false, component);
  }

  public static AiArtFragmentBinding bind(@NonNull View view) {
    // Uses the default component; view must be the root of an ai_art_fragment hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiArtFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the base type, so the result is cast. The layout ID
    // tells it which binding class to build for this view.
    return (AiArtFragmentBinding)bind(component, view, R.layout.ai_art_fragment);
  }
}
