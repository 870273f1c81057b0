/*
 * Binds the layout_confirm_watch_or_credits layout: a buy button, a LinearLayoutCompat held as
 * btnWatch, a nested container, a close image, a tag text, a VideoCornerView and two texts under a
 * ConstraintLayout root. inflate inflates the layout and delegates to bind. bind resolves eight
 * children by id and also exposes the root through a public field. The root is therefore reachable
 * twice: getRoot returns the private rootView_, and the public rootView holds the very same
 * object.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priberio.aiavatar.R;
import com.priberio.aiavatar.extensions.binding.VideoCornerView;

public final class LayoutConfirmWatchOrCreditsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatButton btnBuy;

  @NonNull
  public final LinearLayoutCompat btnWatch;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView imvClose;

  @NonNull
  public final AppCompatTextView imvTag;

  @NonNull
  public final VideoCornerView playView;

  /**
   * This is the same object as getRoot's result, not a child view; bind fills it by casting the
   * root instead of looking up an id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtContent;

  @NonNull
  public final AppCompatTextView txtTitle;

  private LayoutConfirmWatchOrCreditsBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatButton btnBuy, @NonNull LinearLayoutCompat btnWatch,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView imvClose,
      @NonNull AppCompatTextView imvTag, @NonNull VideoCornerView playView,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView txtContent,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView_ = rootView_;
    this.btnBuy = btnBuy;
    this.btnWatch = btnWatch;
    this.container = container;
    this.imvClose = imvClose;
    this.imvTag = imvTag;
    this.playView = playView;
    this.rootView = rootView;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutConfirmWatchOrCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmWatchOrCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here, so the view handed to bind is this layout's
    // root.
    View root = inflater.inflate(R.layout.layout_confirm_watch_or_credits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmWatchOrCreditsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnBuy;
      AppCompatButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnWatch;
      LinearLayoutCompat btnWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnWatch == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imvClose;
      AppCompatImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imvTag;
      AppCompatTextView imvTag = ViewBindings.findChildViewById(rootView, id);
      if (imvTag == null) {
        break missingId;
      }

      id = R.id.playView;
      VideoCornerView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      // The root is cast here rather than found by id, so it cannot trigger the missing-id error.
      // A root that is not a ConstraintLayout fails here with ClassCastException before txtContent
      // and txtTitle are searched.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.txtContent;
      AppCompatTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root, so the constructor arguments
      // rootView_ and rootView end up identical.
      return new LayoutConfirmWatchOrCreditsBinding((ConstraintLayout) rootView, btnBuy, btnWatch,
          container, imvClose, imvTag, playView, rootView1, txtContent, txtTitle);
    }
    // Reached only through a break, when id holds the lookup that returned null. For example, it
    // holds R.id.imvTag if the five lookups before it matched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
