/*
 * Links the activity_view_play layout to typed fields: a text view, an image view and a Lottie
 * animation under a ConstraintLayout root. inflate() turns the layout resource into views and
 * always ends in bind(). bind() finds each child by ID and builds the binding only when all three
 * exist; otherwise it throws with the resource name of the absent view.
 */
package com.priberio.aiavatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.priberio.aiavatar.R;

public final class ActivityViewPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView creation;

  @NonNull
  public final AppCompatImageView imvLogo;

  @NonNull
  public final LottieAnimationView loadingRatio;

  private ActivityViewPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView creation, @NonNull AppCompatImageView imvLogo,
      @NonNull LottieAnimationView loadingRatio) {
    this.rootView = rootView;
    this.creation = creation;
    this.imvLogo = imvLogo;
    this.loadingRatio = loadingRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and attaching
    // is done explicitly afterwards. Passing attachToParent true therefore requires a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_view_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPlayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If imvLogo is absent, id still holds R.id.imvLogo at the break, so the message names that
    // view even though creation was already found and is discarded.
    missingId: {
      id = R.id.creation;
      AppCompatTextView creation = ViewBindings.findChildViewById(rootView, id);
      if (creation == null) {
        break missingId;
      }

      id = R.id.imvLogo;
      AppCompatImageView imvLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvLogo == null) {
        break missingId;
      }

      id = R.id.loadingRatio;
      LottieAnimationView loadingRatio = ViewBindings.findChildViewById(rootView, id);
      if (loadingRatio == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityViewPlayBinding((ConstraintLayout) rootView, creation, imvLogo,
          loadingRatio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
