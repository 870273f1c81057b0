/*
 * Binds the layout_detail_fragment layout: a FrameLayout, four image views, a LottieAnimationView,
 * a LinearLayoutCompat and three texts under a ConstraintLayout root. inflate inflates the layout
 * and hands the root to bind. bind looks up ten children by id in field order, stops at the first
 * absent one, and otherwise builds the binding. The root is held twice: privately for getRoot and
 * publicly as rootView, both referencing the view passed to bind. Nothing here loads animations or
 * images; the fields are plain references for callers to configure.
 */
package com.priberio.aiavatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.priberio.aiavatar.R;

public final class LayoutDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout animation;

  @NonNull
  public final AppCompatImageView imvAi;

  @NonNull
  public final AppCompatImageView imvBack;

  @NonNull
  public final AppCompatImageView imvDownload;

  @NonNull
  public final AppCompatImageView imvFavorite;

  @NonNull
  public final LottieAnimationView imvLottie;

  @NonNull
  public final LinearLayoutCompat layoutBanner;

  /**
   * Public alias of the root, set by casting the root in bind rather than by id lookup, so it
   * equals getRoot's result.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtCreate;

  @NonNull
  public final AppCompatTextView txtPrompt;

  @NonNull
  public final AppCompatTextView txtPromptTitle;

  private LayoutDetailFragmentBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FrameLayout animation, @NonNull AppCompatImageView imvAi,
      @NonNull AppCompatImageView imvBack, @NonNull AppCompatImageView imvDownload,
      @NonNull AppCompatImageView imvFavorite, @NonNull LottieAnimationView imvLottie,
      @NonNull LinearLayoutCompat layoutBanner, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtCreate, @NonNull AppCompatTextView txtPrompt,
      @NonNull AppCompatTextView txtPromptTitle) {
    this.rootView_ = rootView_;
    this.animation = animation;
    this.imvAi = imvAi;
    this.imvBack = imvBack;
    this.imvDownload = imvDownload;
    this.imvFavorite = imvFavorite;
    this.imvLottie = imvLottie;
    this.layoutBanner = layoutBanner;
    this.rootView = rootView;
    this.txtCreate = txtCreate;
    this.txtPrompt = txtPrompt;
    this.txtPromptTitle = txtPromptTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this layout's own root, which is what bind's casts
    // and lookups expect.
    View root = inflater.inflate(R.layout.layout_detail_fragment, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order sets the failure order. A layout missing both imvLottie and txtPrompt
    // reports only imvLottie, because the break happens at the first null and id still holds that
    // lookup's id.
    missingId: {
      id = R.id.animation;
      FrameLayout animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.imvAi;
      AppCompatImageView imvAi = ViewBindings.findChildViewById(rootView, id);
      if (imvAi == null) {
        break missingId;
      }

      id = R.id.imvBack;
      AppCompatImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imvDownload;
      AppCompatImageView imvDownload = ViewBindings.findChildViewById(rootView, id);
      if (imvDownload == null) {
        break missingId;
      }

      id = R.id.imvFavorite;
      AppCompatImageView imvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imvFavorite == null) {
        break missingId;
      }

      id = R.id.imvLottie;
      LottieAnimationView imvLottie = ViewBindings.findChildViewById(rootView, id);
      if (imvLottie == null) {
        break missingId;
      }

      id = R.id.layoutBanner;
      LinearLayoutCompat layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      // The cast sits between lookups, but it cannot take the missing-id path; a root of another
      // type fails here with ClassCastException, and the later texts are not searched.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.txtCreate;
      AppCompatTextView txtCreate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreate == null) {
        break missingId;
      }

      id = R.id.txtPrompt;
      AppCompatTextView txtPrompt = ViewBindings.findChildViewById(rootView, id);
      if (txtPrompt == null) {
        break missingId;
      }

      id = R.id.txtPromptTitle;
      AppCompatTextView txtPromptTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPromptTitle == null) {
        break missingId;
      }

      // The same root is cast again for rootView_, so both root arguments receive one object.
      return new LayoutDetailFragmentBinding((ConstraintLayout) rootView, animation, imvAi, imvBack,
          imvDownload, imvFavorite, imvLottie, layoutBanner, rootView1, txtCreate, txtPrompt,
          txtPromptTitle);
    }
    // Converts the failing numeric id into its full resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
