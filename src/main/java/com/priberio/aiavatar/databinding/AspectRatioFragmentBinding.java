/*
 * Holds direct references to the three named children of the aspect ratio layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and hands it to bind. bind finds each child by id
 * and throws as soon as one is missing, so a returned binding always has every field filled.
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

public final class AspectRatioFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imvLine;

  @NonNull
  public final OrientationTouchRecyclerView rcvRatio;

  @NonNull
  public final AppCompatTextView txtTitle;

  private AspectRatioFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imvLine, @NonNull OrientationTouchRecyclerView rcvRatio,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.imvLine = imvLine;
    this.rcvRatio = rcvRatio;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AspectRatioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AspectRatioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply the layout params,
    // and the view is added only when asked. If attachToParent is true and parent is null, addView
    // throws.
    View root = inflater.inflate(R.layout.aspect_ratio_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AspectRatioFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.imvLine;
      AppCompatImageView imvLine = ViewBindings.findChildViewById(rootView, id);
      if (imvLine == null) {
        break missingId;
      }

      id = R.id.rcvRatio;
      OrientationTouchRecyclerView rcvRatio = ViewBindings.findChildViewById(rootView, id);
      if (rcvRatio == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new AspectRatioFragmentBinding((ConstraintLayout) rootView, imvLine, rcvRatio,
          txtTitle);
    }
    // id still holds the last id tried, which is the one that was not found, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
