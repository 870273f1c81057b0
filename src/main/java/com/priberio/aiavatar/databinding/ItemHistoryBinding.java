/*
 * Binds the history item layout: a delete icon, a prompt text and a nested recycler view. inflate
 * inflates R.layout.item_history and calls bind. bind looks up imvDelete, rcvHistory and txtPrompt
 * in that order and throws on the first absent id, so a returned binding has every field set.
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

import com.priberio.aiavatar.R;
import com.priberio.mytools.customview.OrientationTouchRecyclerView;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imvDelete;

  /**
   * rcvHistory is an OrientationTouchRecyclerView from com.priberio.mytools.customview, so the
   * layout must use that class for this id.
   */
  @NonNull
  public final OrientationTouchRecyclerView rcvHistory;

  @NonNull
  public final AppCompatTextView txtPrompt;

  private ItemHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imvDelete,
      @NonNull OrientationTouchRecyclerView rcvHistory,
      @NonNull AppCompatTextView txtPrompt) {
    this.rootView = rootView;
    this.imvDelete = imvDelete;
    this.rcvHistory = rcvHistory;
    this.txtPrompt = txtPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * bind needs the inflated item root, so inflation never attaches; addView does that afterward
   * and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.imvDelete;
      AppCompatImageView imvDelete = ViewBindings.findChildViewById(rootView, id);
      if (imvDelete == null) {
        break missingId;
      }

      id = R.id.rcvHistory;
      // A view of another class under rcvHistory makes this assignment throw ClassCastException
      // before the null check.
      OrientationTouchRecyclerView rcvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistory == null) {
        break missingId;
      }

      id = R.id.txtPrompt;
      AppCompatTextView txtPrompt = ViewBindings.findChildViewById(rootView, id);
      if (txtPrompt == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires the item root to be a
      // ConstraintLayout.
      return new ItemHistoryBinding((ConstraintLayout) rootView, imvDelete, rcvHistory, txtPrompt);
    }
    // For example, a missing txtPrompt leaves id at R.id.txtPrompt, giving a message that ends in
    // the form package:id/txtPrompt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
