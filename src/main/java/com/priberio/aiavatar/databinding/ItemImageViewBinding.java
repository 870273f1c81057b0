/*
 * Binds the item_image_view layout: a ConstraintLayout root, a FrameLayout, three
 * AppCompatImageViews and a LottieAnimationView. Both inflate overloads end in bind, which fetches
 * the five children by id one after another and casts the root. Any missing child stops the
 * sequence and is reported by its resource name in a NullPointerException. The root is exposed
 * twice, through getRoot and through the public rootView field, and both refer to the same object.
 */
package com.priberio.aiavatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.priberio.aiavatar.R;

public final class ItemImageViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same ConstraintLayout instance as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout animation;

  @NonNull
  public final AppCompatImageView imvHeart;

  @NonNull
  public final AppCompatImageView imvImage;

  @NonNull
  public final LottieAnimationView imvLottie;

  @NonNull
  public final AppCompatImageView imvMore;

  /**
   * Not found by lookup but taken by casting the root in bind, so it is the same object as root
   * and changing one changes what the other sees.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ItemImageViewBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout animation,
      @NonNull AppCompatImageView imvHeart, @NonNull AppCompatImageView imvImage,
      @NonNull LottieAnimationView imvLottie, @NonNull AppCompatImageView imvMore,
      @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.animation = animation;
    this.imvHeart = imvHeart;
    this.imvImage = imvImage;
    this.imvLottie = imvLottie;
    this.imvMore = imvMore;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attaching is left to addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageViewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.animation;
      // Each lookup searches under rootView only, so these five ids must belong to descendants,
      // not to the root itself.
      FrameLayout animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.imvHeart;
      AppCompatImageView imvHeart = ViewBindings.findChildViewById(rootView, id);
      if (imvHeart == null) {
        break missingId;
      }

      id = R.id.imvImage;
      AppCompatImageView imvImage = ViewBindings.findChildViewById(rootView, id);
      if (imvImage == null) {
        break missingId;
      }

      id = R.id.imvLottie;
      LottieAnimationView imvLottie = ViewBindings.findChildViewById(rootView, id);
      if (imvLottie == null) {
        break missingId;
      }

      id = R.id.imvMore;
      AppCompatImageView imvMore = ViewBindings.findChildViewById(rootView, id);
      if (imvMore == null) {
        break missingId;
      }

      // The root is cast once for this field and again in the constructor call; both casts yield
      // the same instance, so root and rootView end up identical.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      return new ItemImageViewBinding((ConstraintLayout) rootView, animation, imvHeart, imvImage,
          imvLottie, imvMore, rootView2);
    }
    // id holds whichever lookup failed last; for example a missing imvHeart gives a message ending
    // in a name of the form package:id/imvHeart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
