/*
 * Wraps the item_image_result layout, exposing its ConstraintLayout root plus a RoundedCornerView,
 * a LottieAnimationView and an AppCompatImageView as non-null fields. Inflation funnels into bind,
 * which resolves the three children in declaration order and stops at the first one missing. The
 * missing view is reported by resource name in a NullPointerException, so no half-filled binding
 * is ever returned.
 */
package com.priberio.aiavatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.priberio.aiavatar.R;
import com.priberio.mytools.customview.roundView.RoundedCornerView;

public final class ItemImageResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedCornerView imvAi;

  @NonNull
  public final LottieAnimationView imvLottie;

  @NonNull
  public final AppCompatImageView imvSelected;

  private ItemImageResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedCornerView imvAi, @NonNull LottieAnimationView imvLottie,
      @NonNull AppCompatImageView imvSelected) {
    this.rootView = rootView;
    this.imvAi = imvAi;
    this.imvLottie = imvLottie;
    this.imvSelected = imvSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; a true attachToParent is honoured by the explicit
    // addView, so the returned root is the inflated layout itself rather than the parent.
    View root = inflater.inflate(R.layout.item_image_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageResultBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.imvAi;
      // Only descendants of rootView are searched, and a null result means that id is absent from
      // the inflated tree.
      RoundedCornerView imvAi = ViewBindings.findChildViewById(rootView, id);
      if (imvAi == null) {
        break missingId;
      }

      id = R.id.imvLottie;
      LottieAnimationView imvLottie = ViewBindings.findChildViewById(rootView, id);
      if (imvLottie == null) {
        break missingId;
      }

      id = R.id.imvSelected;
      AppCompatImageView imvSelected = ViewBindings.findChildViewById(rootView, id);
      if (imvSelected == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new ItemImageResultBinding((ConstraintLayout) rootView, imvAi, imvLottie, imvSelected);
    }
    // Reached only through a break, with id naming the lookup that returned null; for example a
    // missing imvLottie yields a name of the form package:id/imvLottie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
