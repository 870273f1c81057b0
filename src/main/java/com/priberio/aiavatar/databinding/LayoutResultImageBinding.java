/*
 * Binds a results layout made of buttons, image views, two nested ConstraintLayouts, a
 * RecyclerView, a banner LinearLayoutCompat, a Barrier, and a FrameLayout with a
 * LottieAnimationView. inflate produces the view tree and hands its root to bind. bind resolves
 * eighteen child views by id and stores them in final fields, so callers never search the tree
 * again. Once built, the object holds only references; showing, hiding or filling the views is
 * left to whoever holds the binding.
 */
package com.priberio.aiavatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.priberio.aiavatar.R;

public final class LayoutResultImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout animation;

  /**
   * A Barrier only positions other views, yet bind still requires it, so removing it from the
   * layout makes binding throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatButton btnAgainMore;

  @NonNull
  public final AppCompatButton btnCreateOne;

  @NonNull
  public final AppCompatButton btnDownload;

  @NonNull
  public final AppCompatButton btnShareMore;

  @NonNull
  public final AppCompatButton btnShareOne;

  @NonNull
  public final ConstraintLayout ctrlImageOne;

  @NonNull
  public final ConstraintLayout ctrlMoreImage;

  @NonNull
  public final AppCompatImageView imvAi;

  @NonNull
  public final AppCompatImageView imvBack;

  @NonNull
  public final AppCompatImageView imvDownload;

  @NonNull
  public final AppCompatImageView imvFavorite;

  /**
   * This is a LottieAnimationView from the Lottie library. This class only holds the reference and
   * never starts or stops playback.
   */
  @NonNull
  public final LottieAnimationView imvLottie;

  @NonNull
  public final LinearLayoutCompat layoutBanner;

  /**
   * No adapter is set here; the caller supplies the list's content.
   */
  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final AppCompatTextView txtCancel;

  @NonNull
  public final AppCompatTextView txtCreate;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * that every argument was found.
   */
  private LayoutResultImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout animation, @NonNull Barrier barrier,
      @NonNull AppCompatButton btnAgainMore, @NonNull AppCompatButton btnCreateOne,
      @NonNull AppCompatButton btnDownload, @NonNull AppCompatButton btnShareMore,
      @NonNull AppCompatButton btnShareOne, @NonNull ConstraintLayout ctrlImageOne,
      @NonNull ConstraintLayout ctrlMoreImage, @NonNull AppCompatImageView imvAi,
      @NonNull AppCompatImageView imvBack, @NonNull AppCompatImageView imvDownload,
      @NonNull AppCompatImageView imvFavorite, @NonNull LottieAnimationView imvLottie,
      @NonNull LinearLayoutCompat layoutBanner, @NonNull RecyclerView rcvData,
      @NonNull AppCompatTextView txtCancel, @NonNull AppCompatTextView txtCreate) {
    this.rootView = rootView;
    this.animation = animation;
    this.barrier = barrier;
    this.btnAgainMore = btnAgainMore;
    this.btnCreateOne = btnCreateOne;
    this.btnDownload = btnDownload;
    this.btnShareMore = btnShareMore;
    this.btnShareOne = btnShareOne;
    this.ctrlImageOne = ctrlImageOne;
    this.ctrlMoreImage = ctrlMoreImage;
    this.imvAi = imvAi;
    this.imvBack = imvBack;
    this.imvDownload = imvDownload;
    this.imvFavorite = imvFavorite;
    this.imvLottie = imvLottie;
    this.layoutBanner = layoutBanner;
    this.rcvData = rcvData;
    this.txtCancel = txtCancel;
    this.txtCreate = txtCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultImageBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent: the root gets no container layout parameters
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so the inflater never adds the root. The parent only supplies
    // layout parameters, and the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.layout_result_image, parent, false);
    if (attachToParent) {
      // This line is reached only when attachToParent is true. The root is added before bind runs,
      // so bind sees the same tree either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultImageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup and breaks out on a null result, so id always
    // names the first missing view. For example, if the first six views exist but btnShareOne is
    // absent, the block exits with id set to R.id.btnShareOne and the remaining eleven lookups
    // never run.
    missingId: {
      id = R.id.animation;
      FrameLayout animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnAgainMore;
      AppCompatButton btnAgainMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAgainMore == null) {
        break missingId;
      }

      id = R.id.btnCreateOne;
      AppCompatButton btnCreateOne = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateOne == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      AppCompatButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnShareMore;
      AppCompatButton btnShareMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShareMore == null) {
        break missingId;
      }

      id = R.id.btnShareOne;
      AppCompatButton btnShareOne = ViewBindings.findChildViewById(rootView, id);
      if (btnShareOne == null) {
        break missingId;
      }

      id = R.id.ctrlImageOne;
      ConstraintLayout ctrlImageOne = ViewBindings.findChildViewById(rootView, id);
      if (ctrlImageOne == null) {
        break missingId;
      }

      id = R.id.ctrlMoreImage;
      ConstraintLayout ctrlMoreImage = ViewBindings.findChildViewById(rootView, id);
      if (ctrlMoreImage == null) {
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

      // The view's type comes from the declared local. If the view with this id is of another
      // class, the assignment fails with a ClassCastException rather than yielding null.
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

      id = R.id.rcvData;
      RecyclerView rcvData = ViewBindings.findChildViewById(rootView, id);
      if (rcvData == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      AppCompatTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtCreate;
      AppCompatTextView txtCreate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreate == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout rather than looked up, so it must be of that
      // class.
      return new LayoutResultImageBinding((ConstraintLayout) rootView, animation, barrier,
          btnAgainMore, btnCreateOne, btnDownload, btnShareMore, btnShareOne, ctrlImageOne,
          ctrlMoreImage, imvAi, imvBack, imvDownload, imvFavorite, imvLottie, layoutBanner, rcvData,
          txtCancel, txtCreate);
    }
    // getResourceName yields the package:type/entry form, so the message identifies the missing
    // view by name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
