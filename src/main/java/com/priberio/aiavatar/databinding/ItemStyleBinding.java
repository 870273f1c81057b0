/*
 * Holds typed references to the views of the item_style layout: an image view and a text view
 * inside a ConstraintLayout root. Callers get an instance in one of two ways. inflate inflates the
 * layout and then delegates to bind, or bind is called directly on a view already inflated from
 * that layout. bind looks up each child by id and throws if any is absent, so a returned binding
 * never holds a null view.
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

public final class ItemStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imvStyle;

  @NonNull
  public final AppCompatTextView txtTitleStyle;

  private ItemStyleBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imvStyle,
      @NonNull AppCompatTextView txtTitleStyle) {
    this.rootView = rootView;
    this.imvStyle = imvStyle;
    this.txtTitleStyle = txtTitleStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater size the root with the parent's
    // layout parameters, and the returned view is still this layout's root; attaching, if asked,
    // happens next.
    View root = inflater.inflate(R.layout.item_style, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent, because addView is called on parent without a null
      // guard whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imvStyle;
      AppCompatImageView imvStyle = ViewBindings.findChildViewById(rootView, id);
      if (imvStyle == null) {
        break missingId;
      }

      id = R.id.txtTitleStyle;
      AppCompatTextView txtTitleStyle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleStyle == null) {
        break missingId;
      }

      return new ItemStyleBinding((ConstraintLayout) rootView, imvStyle, txtTitleStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
