/*
 * Wraps the item_prompt_history layout, giving callers the ConstraintLayout root, an
 * AppCompatImageView and an AppCompatTextView. Both inflate overloads end in bind, which resolves
 * the two children in order and throws a NullPointerException naming the first one absent.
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

public final class ItemPromptHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imvDelete;

  @NonNull
  public final AppCompatTextView txtContent;

  private ItemPromptHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imvDelete, @NonNull AppCompatTextView txtContent) {
    this.rootView = rootView;
    this.imvDelete = imvDelete;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromptHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied and it is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromptHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout parameters; attaching, when asked for, happens
    // through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_prompt_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromptHistoryBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.imvDelete;
      // Only descendants of rootView are searched; a null result sends control to the error after
      // the block.
      AppCompatImageView imvDelete = ViewBindings.findChildViewById(rootView, id);
      if (imvDelete == null) {
        break missingId;
      }

      id = R.id.txtContent;
      AppCompatTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw a ClassCastException.
      return new ItemPromptHistoryBinding((ConstraintLayout) rootView, imvDelete, txtContent);
    }
    // For example, if imvDelete is found but txtContent is not, the message names
    // package:id/txtContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
