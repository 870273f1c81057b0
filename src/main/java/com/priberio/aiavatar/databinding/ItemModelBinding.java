/*
 * Wraps the item_model layout, exposing its ConstraintLayout root, two AppCompatImageViews and an
 * AppCompatTextView. bind resolves imvCheck and imvModel, casts the root, then resolves txtTitle,
 * and builds the binding only when every lookup succeeds. The first child missing ends bind with a
 * NullPointerException naming it. The root appears twice, as the private root returned by getRoot
 * and as the public rootView field.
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

public final class ItemModelBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance as the rootView field.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView imvCheck;

  @NonNull
  public final AppCompatImageView imvModel;

  /**
   * Set from the cast root in bind rather than from a child lookup, so it refers to the top view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ItemModelBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView imvCheck,
      @NonNull AppCompatImageView imvModel, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtTitle) {
    this.root = root;
    this.imvCheck = imvCheck;
    this.imvModel = imvModel;
    this.rootView = rootView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemModelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout root; a requested attachment is
    // made by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.imvCheck;
      AppCompatImageView imvCheck = ViewBindings.findChildViewById(rootView, id);
      if (imvCheck == null) {
        break missingId;
      }

      id = R.id.imvModel;
      AppCompatImageView imvModel = ViewBindings.findChildViewById(rootView, id);
      if (imvModel == null) {
        break missingId;
      }

      // Casting before the txtTitle lookup means a root of the wrong type throws a
      // ClassCastException even when txtTitle is also missing.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemModelBinding((ConstraintLayout) rootView, imvCheck, imvModel, rootView2,
          txtTitle);
    }
    // id names the lookup that failed; a missing imvModel gives a message ending in
    // package:id/imvModel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
