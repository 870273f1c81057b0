/*
 * Wraps the item_recommed_preview layout, exposing its ConstraintLayout root and two
 * AppCompatImageViews as fields. Both inflate overloads hand the inflated view to bind, which
 * finds imvIcon and then txtTitle and throws a NullPointerException naming the first one absent.
 */
package com.priberio.aiavatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priberio.aiavatar.R;

public final class ItemRecommedPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imvIcon;

  /**
   * Typed as AppCompatImageView, so callers get image methods through it whatever its name
   * suggests.
   */
  @NonNull
  public final AppCompatImageView txtTitle;

  private ItemRecommedPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imvIcon, @NonNull AppCompatImageView txtTitle) {
    this.rootView = rootView;
    this.imvIcon = imvIcon;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommedPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommedPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attaching is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recommed_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommedPreviewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.imvIcon;
      // Lookups search beneath rootView only, so both ids must sit on descendants of the root.
      AppCompatImageView imvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvIcon == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatImageView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // A top element that is not a ConstraintLayout makes this cast throw a ClassCastException.
      return new ItemRecommedPreviewBinding((ConstraintLayout) rootView, imvIcon, txtTitle);
    }
    // A missing txtTitle, for example, leaves id as R.id.txtTitle and the message ends with
    // package:id/txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
