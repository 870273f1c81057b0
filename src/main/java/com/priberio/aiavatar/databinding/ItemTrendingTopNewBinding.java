/*
 * Wraps the item_trending_top_new layout, whose root is itself the single bound view, so getRoot
 * and imageView return the same RoundedCornerView. inflate inflates the layout and hands the root
 * to bind, and bind does no child lookups, only a null check and a cast.
 */
package com.priberio.aiavatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priberio.aiavatar.R;
import com.priberio.mytools.customview.roundView.RoundedCornerView;

public final class ItemTrendingTopNewBinding implements ViewBinding {
  @NonNull
  private final RoundedCornerView rootView;

  @NonNull
  public final RoundedCornerView imageView;

  private ItemTrendingTopNewBinding(@NonNull RoundedCornerView rootView,
      @NonNull RoundedCornerView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RoundedCornerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrendingTopNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendingTopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trending_top_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendingTopNewBinding bind(@NonNull View rootView) {
    // The explicit check is needed because no id lookup would otherwise fail on a null root; the
    // message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is a different view type.
    RoundedCornerView imageView = (RoundedCornerView) rootView;

    return new ItemTrendingTopNewBinding((RoundedCornerView) rootView, imageView);
  }
}
