/*
 * Binds the layout_confirm_delete layout: two buttons, an image and a title text under a
 * ConstraintLayout root. inflate inflates the layout, optionally attaches it, then calls bind.
 * bind resolves the four children by id in declaration order and builds the binding only when all
 * are found. The binding holds no listeners or state; callers wire behaviour onto the public
 * fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priberio.aiavatar.R;

public final class LayoutConfirmDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final AppCompatImageView imvTrash;

  @NonNull
  public final AppCompatTextView txtTitle;

  private LayoutConfirmDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnYes,
      @NonNull AppCompatImageView imvTrash, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnYes = btnYes;
    this.imvTrash = imvTrash;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root. Had true been
    // passed, the inflater would return the parent, and the ConstraintLayout cast in bind would
    // apply to the parent instead.
    View root = inflater.inflate(R.layout.layout_confirm_delete, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since this addView call has no null guard.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmDeleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When a lookup returns null, control leaves this block with id still set to that lookup's id.
    // For example, if btnYes is missing, the thrown message names btnYes, and imvTrash and
    // txtTitle are never searched.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnYes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.imvTrash;
      AppCompatImageView imvTrash = ViewBindings.findChildViewById(rootView, id);
      if (imvTrash == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new LayoutConfirmDeleteBinding((ConstraintLayout) rootView, btnCancel, btnYes,
          imvTrash, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
