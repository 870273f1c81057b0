/*
 * Binds the aspect-ratio item layout, exposing an image, two text views and the item's root. bind
 * looks up imvRatio, txtSize and txtTitle by id and throws on the first missing one. The root view
 * is stored twice: privately as root for getRoot, and publicly as rootView.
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

public final class ItemAspectRatioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView imvRatio;

  /**
   * Same object as the private root field, so callers can reach the root through this field as
   * well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtSize;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ItemAspectRatioBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView imvRatio,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView txtSize,
      @NonNull AppCompatTextView txtTitle) {
    this.root = root;
    this.imvRatio = imvRatio;
    this.rootView = rootView;
    this.txtSize = txtSize;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAspectRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; inflating with attach false keeps the
   * inflated root as the value passed to bind.
   */
  @NonNull
  public static ItemAspectRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_aspect_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAspectRatioBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.imvRatio;
      AppCompatImageView imvRatio = ViewBindings.findChildViewById(rootView, id);
      if (imvRatio == null) {
        break missingId;
      }

      // Needs no lookup because it is the root itself; if the root is not a ConstraintLayout, this
      // cast throws before txtSize is searched.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.txtSize;
      AppCompatTextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The first and third arguments are the same view, so root and rootView always refer to one
      // object.
      return new ItemAspectRatioBinding((ConstraintLayout) rootView, imvRatio, rootView_, txtSize,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
