/*
 * Gives typed access to the nine named children of the history prompt layout, whose root is a
 * LinearLayoutCompat; among them are an empty-state group, a Lottie animation and a list. inflate
 * builds the tree and passes it to bind. bind looks up every child by id in a fixed order, stops
 * at the first one that is absent and throws with that id's resource name. A returned binding
 * therefore never has a null field.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.priberio.aiavatar.R;
import com.priberio.mytools.customview.OrientationTouchRecyclerView;

public final class FragmentBottomHistoryPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout animation;

  /**
   * This is a ConstraintLayout Group, so setting its visibility applies to every view it
   * references.
   */
  @NonNull
  public final Group empty;

  @NonNull
  public final AppCompatImageView imvEmpty;

  @NonNull
  public final AppCompatImageView imvHistory;

  @NonNull
  public final AppCompatImageView imvLine;

  @NonNull
  public final LottieAnimationView imvLottie;

  @NonNull
  public final OrientationTouchRecyclerView rcvRatio;

  @NonNull
  public final AppCompatTextView txtEmpty;

  @NonNull
  public final AppCompatTextView txtTitle;

  private FragmentBottomHistoryPromptBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout animation, @NonNull Group empty, @NonNull AppCompatImageView imvEmpty,
      @NonNull AppCompatImageView imvHistory, @NonNull AppCompatImageView imvLine,
      @NonNull LottieAnimationView imvLottie, @NonNull OrientationTouchRecyclerView rcvRatio,
      @NonNull AppCompatTextView txtEmpty, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.animation = animation;
    this.empty = empty;
    this.imvEmpty = imvEmpty;
    this.imvHistory = imvHistory;
    this.imvLine = imvLine;
    this.imvLottie = imvLottie;
    this.rcvRatio = rcvRatio;
    this.txtEmpty = txtEmpty;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomHistoryPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomHistoryPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; a true attachToParent is handled by the explicit addView below,
    // which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.fragment_bottom_history_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomHistoryPromptBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.animation;
      FrameLayout animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.empty;
      Group empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.imvEmpty;
      AppCompatImageView imvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imvEmpty == null) {
        break missingId;
      }

      id = R.id.imvHistory;
      AppCompatImageView imvHistory = ViewBindings.findChildViewById(rootView, id);
      if (imvHistory == null) {
        break missingId;
      }

      id = R.id.imvLine;
      AppCompatImageView imvLine = ViewBindings.findChildViewById(rootView, id);
      if (imvLine == null) {
        break missingId;
      }

      id = R.id.imvLottie;
      LottieAnimationView imvLottie = ViewBindings.findChildViewById(rootView, id);
      if (imvLottie == null) {
        break missingId;
      }

      // This is looked up by R.id.rcvRatio, the same id name used by the list in the aspect ratio
      // layout.
      id = R.id.rcvRatio;
      OrientationTouchRecyclerView rcvRatio = ViewBindings.findChildViewById(rootView, id);
      if (rcvRatio == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      AppCompatTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast without any lookup, so a root of another type fails here with
      // ClassCastException rather than the missing-view error.
      return new FragmentBottomHistoryPromptBinding((LinearLayoutCompat) rootView, animation, empty,
          imvEmpty, imvHistory, imvLine, imvLottie, rcvRatio, txtEmpty, txtTitle);
    }
    // For example, if imvLottie were absent, id would still equal R.id.imvLottie and the message
    // would end with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
