/*
 * Gives typed access to the text_loading layout: a Lottie animation view and a timer text view
 * under a ConstraintLayout root. Instances come only from inflate or bind. bind returns a binding
 * only when both views are found, and otherwise throws naming the first missing one.
 */
package com.priberio.aiavatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.priberio.aiavatar.R;

public final class TextLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout's imvLottie entry must be a LottieAnimationView from the Lottie library for this
   * field's lookup to fit.
   */
  @NonNull
  public final LottieAnimationView imvLottie;

  @NonNull
  public final AppCompatTextView txtTimer;

  private TextLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView imvLottie, @NonNull AppCompatTextView txtTimer) {
    this.rootView = rootView;
    this.imvLottie = imvLottie;
    this.txtTimer = txtTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view. addView then attaches
    // it only on request, and that request needs a non-null parent.
    View root = inflater.inflate(R.layout.text_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imvLottie first, then txtTimer, so if both are missing the error names
    // imvLottie.
    missingId: {
      id = R.id.imvLottie;
      LottieAnimationView imvLottie = ViewBindings.findChildViewById(rootView, id);
      if (imvLottie == null) {
        break missingId;
      }

      id = R.id.txtTimer;
      AppCompatTextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout.
      return new TextLoadingBinding((ConstraintLayout) rootView, imvLottie, txtTimer);
    }
    // getResourceName turns the int id left by the break into its readable name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
