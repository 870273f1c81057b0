/*
 * Wraps the credits item layout, exposing typed fields for its price, credit count, bonus texts
 * and icons. inflate inflates R.layout.item_credits and calls bind, which resolves eight child
 * views in order and throws naming the first absent id. Only a full set reaches the private
 * constructor. The root ConstraintLayout is private and reachable through getRoot, while container
 * is a separate ConstraintLayout found by id inside it.
 */
package com.priberio.aiavatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priberio.aiavatar.R;

public final class ItemCreditsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested layout found under R.id.container, distinct from the private root; the view there
   * must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView imvBonus;

  @NonNull
  public final AppCompatImageView imvGift;

  @NonNull
  public final AppCompatTextView txtBonus;

  @NonNull
  public final AppCompatTextView txtCountCredits;

  @NonNull
  public final AppCompatTextView txtFirstBonus;

  @NonNull
  public final AppCompatTextView txtPrice;

  /**
   * Declared as a plain View, so any widget class under viewContainer satisfies the lookup.
   */
  @NonNull
  public final View viewContainer;

  private ItemCreditsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView imvBonus,
      @NonNull AppCompatImageView imvGift, @NonNull AppCompatTextView txtBonus,
      @NonNull AppCompatTextView txtCountCredits, @NonNull AppCompatTextView txtFirstBonus,
      @NonNull AppCompatTextView txtPrice, @NonNull View viewContainer) {
    this.rootView = rootView;
    this.container = container;
    this.imvBonus = imvBonus;
    this.imvGift = imvGift;
    this.txtBonus = txtBonus;
    this.txtCountCredits = txtCountCredits;
    this.txtFirstBonus = txtFirstBonus;
    this.txtPrice = txtPrice;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflating with false, so bind always receives the item's
   * own root; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_credits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks container first and viewContainer last; if, for instance, txtPrice is absent, the block
   * exits with id equal to R.id.txtPrice and viewContainer is never searched.
   */
  @NonNull
  public static ItemCreditsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imvBonus;
      AppCompatImageView imvBonus = ViewBindings.findChildViewById(rootView, id);
      if (imvBonus == null) {
        break missingId;
      }

      id = R.id.imvGift;
      AppCompatImageView imvGift = ViewBindings.findChildViewById(rootView, id);
      if (imvGift == null) {
        break missingId;
      }

      id = R.id.txtBonus;
      AppCompatTextView txtBonus = ViewBindings.findChildViewById(rootView, id);
      if (txtBonus == null) {
        break missingId;
      }

      id = R.id.txtCountCredits;
      AppCompatTextView txtCountCredits = ViewBindings.findChildViewById(rootView, id);
      if (txtCountCredits == null) {
        break missingId;
      }

      id = R.id.txtFirstBonus;
      AppCompatTextView txtFirstBonus = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstBonus == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      AppCompatTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      View viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // Runs only when all eight lookups found a view; the root cast requires the item layout's
      // top element to be a ConstraintLayout.
      return new ItemCreditsBinding((ConstraintLayout) rootView, container, imvBonus, imvGift,
          txtBonus, txtCountCredits, txtFirstBonus, txtPrice, viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
