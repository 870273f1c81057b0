/*
 * Wraps the item_history_date layout so callers get its ConstraintLayout root and four child views
 * as typed fields. Both inflate overloads inflate the layout and pass the result to bind, which
 * looks the children up by id in a fixed order and builds the binding only once all four are
 * found. The first absent child aborts with a NullPointerException, so a constructed instance
 * never holds a null field.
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

public final class ItemHistoryDateBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which is the single way callers reach the
   * top view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imvMore;

  @NonNull
  public final OrientationTouchRecyclerView rcvHistory;

  @NonNull
  public final AppCompatTextView txtCreateDate;

  @NonNull
  public final View view;

  private ItemHistoryDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imvMore, @NonNull OrientationTouchRecyclerView rcvHistory,
      @NonNull AppCompatTextView txtCreateDate, @NonNull View view) {
    this.rootView = rootView;
    this.imvMore = imvMore;
    this.rcvHistory = rcvHistory;
    this.txtCreateDate = txtCreateDate;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout parameters from, so the
    // root's layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always passed as false here, so the parent only supplies layout parameters;
    // when requested, attaching happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryDateBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.imvMore;
      // findChildViewById searches beneath rootView, so the root's own id is never matched by
      // these lookups.
      AppCompatImageView imvMore = ViewBindings.findChildViewById(rootView, id);
      if (imvMore == null) {
        break missingId;
      }

      id = R.id.rcvHistory;
      OrientationTouchRecyclerView rcvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistory == null) {
        break missingId;
      }

      id = R.id.txtCreateDate;
      AppCompatTextView txtCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateDate == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemHistoryDateBinding((ConstraintLayout) rootView, imvMore, rcvHistory,
          txtCreateDate, view);
    }
    // For example, if imvMore is found but rcvHistory is not, id still holds R.id.rcvHistory and
    // the message ends with a name of the form package:id/rcvHistory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
