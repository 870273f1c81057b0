/*
 * Gives typed, non-null access to the views of the preview_fragment_ai layout. Both inflate
 * overloads end in bind, which can also take an existing root directly. bind resolves six child
 * views by id and throws if any is absent.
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

public final class PreviewFragmentAiBinding implements ViewBinding {
  /**
   * Top view of the inflated tree and the value getRoot returns. It is a different view from the
   * public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatButton btnUploadImage;

  @NonNull
  public final AppCompatButton btnUseTemplate;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imvClose;

  /**
   * Child ConstraintLayout found by R.id.rootView inside the tree, not the tree's top view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtPrompt;

  private PreviewFragmentAiBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatButton btnUploadImage, @NonNull AppCompatButton btnUseTemplate,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView imvClose,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView txtPrompt) {
    this.rootView_ = rootView_;
    this.btnUploadImage = btnUploadImage;
    this.btnUseTemplate = btnUseTemplate;
    this.imageView = imageView;
    this.imvClose = imvClose;
    this.rootView = rootView;
    this.txtPrompt = txtPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PreviewFragmentAiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewFragmentAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, so
    // bind gets the same root either way. Attaching happens only through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.preview_fragment_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewFragmentAiBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnUploadImage;
      AppCompatButton btnUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadImage == null) {
        break missingId;
      }

      id = R.id.btnUseTemplate;
      AppCompatButton btnUseTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnUseTemplate == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imvClose;
      AppCompatImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.rootView;
      ConstraintLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.txtPrompt;
      AppCompatTextView txtPrompt = ViewBindings.findChildViewById(rootView, id);
      if (txtPrompt == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the given root to be a
      // ConstraintLayout.
      return new PreviewFragmentAiBinding((ConstraintLayout) rootView, btnUploadImage,
          btnUseTemplate, imageView, imvClose, rootView1, txtPrompt);
    }
    // For example, if the btnUseTemplate lookup returns null, id still equals R.id.btnUseTemplate,
    // and getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
