/*
 * Binds a layout holding delete, download and share controls. It inflates the layout or accepts an
 * existing root, resolves ten child views by id, and exposes them as final fields alongside the
 * root. Each inflate overload funnels into bind, and callers then read the fields; nothing is
 * looked up again after construction. If any of the ten views is absent, bind throws rather than
 * returning a partly filled object, so every field is non-null once an instance exists.
 */
package com.priberio.aiavatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priberio.aiavatar.R;

public final class LayoutMoreFunctionImageBinding implements ViewBinding {
  /**
   * This field is private and reached through getRoot. It is typed as ConstraintLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnDelete;

  @NonNull
  public final ConstraintLayout btnDownload;

  @NonNull
  public final ConstraintLayout btnShare;

  /**
   * The three guidelines are bound like any other view even though they only position siblings, so
   * a layout without them still fails to bind.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final AppCompatImageView imvDownload;

  @NonNull
  public final AppCompatImageView imvLine;

  @NonNull
  public final AppCompatImageView imvShare;

  @NonNull
  public final AppCompatImageView imvTrash;

  private LayoutMoreFunctionImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnDelete, @NonNull ConstraintLayout btnDownload,
      @NonNull ConstraintLayout btnShare, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull AppCompatImageView imvDownload, @NonNull AppCompatImageView imvLine,
      @NonNull AppCompatImageView imvShare, @NonNull AppCompatImageView imvTrash) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.imvDownload = imvDownload;
    this.imvLine = imvLine;
    this.imvShare = imvShare;
    this.imvTrash = imvTrash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreFunctionImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no container layout parameters and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreFunctionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater never adds the view itself. The parent, when
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_more_function_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreFunctionImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if btnDelete is found
    // but btnDownload is not, id still holds R.id.btnDownload when the block is left. The message
    // then names that view, and the eight later lookups never run.
    missingId: {
      id = R.id.btnDelete;
      ConstraintLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      ConstraintLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ConstraintLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline_3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imvDownload;
      AppCompatImageView imvDownload = ViewBindings.findChildViewById(rootView, id);
      if (imvDownload == null) {
        break missingId;
      }

      id = R.id.imvLine;
      AppCompatImageView imvLine = ViewBindings.findChildViewById(rootView, id);
      if (imvLine == null) {
        break missingId;
      }

      id = R.id.imvShare;
      AppCompatImageView imvShare = ViewBindings.findChildViewById(rootView, id);
      if (imvShare == null) {
        break missingId;
      }

      id = R.id.imvTrash;
      AppCompatImageView imvTrash = ViewBindings.findChildViewById(rootView, id);
      if (imvTrash == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout therefore fails
      // here with a ClassCastException even when all its children exist.
      return new LayoutMoreFunctionImageBinding((ConstraintLayout) rootView, btnDelete, btnDownload,
          btnShare, guideline1, guideline2, guideline3, imvDownload, imvLine, imvShare, imvTrash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
