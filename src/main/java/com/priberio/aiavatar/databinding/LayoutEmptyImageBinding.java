/*
 * Binds the layout_empty_image layout: a button, an image and a text under a ConstraintLayout
 * root, with the root also exposed as the public rootView field. inflate inflates the layout and
 * passes its root to bind. bind finds the three children by id, casts the root for the alias, and
 * builds the binding only when every lookup succeeds.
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

public final class LayoutEmptyImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatButton btnCreate;

  @NonNull
  public final AppCompatImageView imvEmpty;

  /**
   * Holds the same object as rootView_, which getRoot returns; it is filled by a cast, never by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtImage;

  private LayoutEmptyImageBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatButton btnCreate, @NonNull AppCompatImageView imvEmpty,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView txtImage) {
    this.rootView_ = rootView_;
    this.btnCreate = btnCreate;
    this.imvEmpty = imvEmpty;
    this.rootView = rootView;
    this.txtImage = txtImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutEmptyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to derive layout parameters, so the returned view is the layout root
    // that bind needs.
    View root = inflater.inflate(R.layout.layout_empty_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks to the throw with id unchanged since that lookup. For example,
    // a missing imvEmpty yields a message naming imvEmpty, and txtImage is never searched.
    missingId: {
      id = R.id.btnCreate;
      AppCompatButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.imvEmpty;
      AppCompatImageView imvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imvEmpty == null) {
        break missingId;
      }

      // Casts the root for the public alias; a root of another type fails here with
      // ClassCastException before txtImage is looked up.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.txtImage;
      AppCompatTextView txtImage = ViewBindings.findChildViewById(rootView, id);
      if (txtImage == null) {
        break missingId;
      }

      return new LayoutEmptyImageBinding((ConstraintLayout) rootView, btnCreate, imvEmpty,
          rootView1, txtImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
