/*
 * Gives typed access to the ConstraintLayout root of the art detail layout and ten children found
 * by id, among them action icons, a try-prompt button, prompt texts, a banner container and a
 * Lottie animation. inflate builds the tree and passes it to bind, which looks up each child in
 * order and throws on the first one that is missing. The root is held twice: privately as
 * rootLayout, which getRoot returns, and publicly as rootView. Both fields hold the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.priberio.aiavatar.R;

public final class FragmentDeatilMyArtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout animation;

  @NonNull
  public final AppCompatButton btnTryPrompt;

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
   * This is not a child: bind passes the root itself here, so this field gives the whole layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtPrompt;

  @NonNull
  public final AppCompatTextView txtPromptTitle;

  /**
   * Several parameters share a type (four image views, two texts and two ConstraintLayouts), so a
   * swapped argument would still compile and would bind the wrong view.
   */
  private FragmentDeatilMyArtBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout animation, @NonNull AppCompatButton btnTryPrompt,
      @NonNull AppCompatImageView imvAi, @NonNull AppCompatImageView imvBack,
      @NonNull AppCompatImageView imvDownload, @NonNull AppCompatImageView imvFavorite,
      @NonNull LottieAnimationView imvLottie, @NonNull LinearLayoutCompat layoutBanner,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView txtPrompt,
      @NonNull AppCompatTextView txtPromptTitle) {
    this.rootLayout = rootLayout;
    this.animation = animation;
    this.btnTryPrompt = btnTryPrompt;
    this.imvAi = imvAi;
    this.imvBack = imvBack;
    this.imvDownload = imvDownload;
    this.imvFavorite = imvFavorite;
    this.imvLottie = imvLottie;
    this.layoutBanner = layoutBanner;
    this.rootView = rootView;
    this.txtPrompt = txtPrompt;
    this.txtPromptTitle = txtPromptTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentDeatilMyArtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeatilMyArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the explicit addView below decides placement; if attachToParent is
    // true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_deatil_my_art, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeatilMyArtBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.animation;
      FrameLayout animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.btnTryPrompt;
      AppCompatButton btnTryPrompt = ViewBindings.findChildViewById(rootView, id);
      if (btnTryPrompt == null) {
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

      // No lookup happens for this entry and the root itself is reused. Because id is not changed
      // here, a root of the wrong type fails with ClassCastException, not with a missing-view
      // message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      // The first argument fills the private rootLayout and the local rootLayout fills the public
      // rootView, so both fields point at the same view.
      return new FragmentDeatilMyArtBinding((ConstraintLayout) rootView, animation, btnTryPrompt,
          imvAi, imvBack, imvDownload, imvFavorite, imvLottie, layoutBanner, rootLayout, txtPrompt,
          txtPromptTitle);
    }
    // id names the last lookup attempted. For example, if txtPromptTitle is absent, every earlier
    // lookup passed and the message carries the resource name of R.id.txtPromptTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
