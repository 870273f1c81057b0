/*
 * Ties the fragment_purchase_credits layout to typed fields: a continue button, a close image, a
 * text view, a PlayerView and an OrientationTouchRecyclerView. inflate always goes through bind.
 * bind checks the five ids in a fixed order and either returns a fully populated instance or
 * throws NullPointerException naming the first id it could not find.
 */
package com.priberio.aiavatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priberio.aiavatar.R;
import com.priberio.mytools.customview.OrientationTouchRecyclerView;

public final class FragmentPurchaseCreditsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatImageView imvCLose;

  @NonNull
  public final AppCompatTextView imvTag;

  @NonNull
  public final PlayerView playView;

  /**
   * Keeps its custom subclass type, so callers reach that class's own methods without a cast.
   */
  @NonNull
  public final OrientationTouchRecyclerView rcvCredits;

  /**
   * Fields are final and set only here, after bind has proven each one non-null.
   */
  private FragmentPurchaseCreditsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatImageView imvCLose,
      @NonNull AppCompatTextView imvTag, @NonNull PlayerView playView,
      @NonNull OrientationTouchRecyclerView rcvCredits) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imvCLose = imvCLose;
    this.imvTag = imvTag;
    this.playView = playView;
    this.rcvCredits = rcvCredits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because with true LayoutInflater would return parent rather
    // than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_purchase_credits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseCreditsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinue;
      // findChildViewById searches the views below rootView, not rootView itself.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.imvCLose;
      AppCompatImageView imvCLose = ViewBindings.findChildViewById(rootView, id);
      if (imvCLose == null) {
        break missingId;
      }

      id = R.id.imvTag;
      // imvTag is typed AppCompatTextView; a view of another class under this id would fail the
      // assignment with ClassCastException.
      AppCompatTextView imvTag = ViewBindings.findChildViewById(rootView, id);
      if (imvTag == null) {
        break missingId;
      }

      id = R.id.playView;
      PlayerView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.rcvCredits;
      OrientationTouchRecyclerView rcvCredits = ViewBindings.findChildViewById(rootView, id);
      if (rcvCredits == null) {
        break missingId;
      }

      return new FragmentPurchaseCreditsBinding((ConstraintLayout) rootView, btnContinue, imvCLose,
          imvTag, playView, rcvCredits);
    }
    // Reached only through a break. getResourceName converts the numeric id that failed into its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
