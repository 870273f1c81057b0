/*
 * Wraps the item_purchase_sub layout: a ConstraintLayout root holding a nested ConstraintLayout,
 * four AppCompatImageViews and a plain View. Both inflate overloads pass the inflated tree to
 * bind, which resolves all six children in declaration order. The binding is built only when every
 * lookup succeeds, and the first absent child is reported by resource name in a
 * NullPointerException, so each public field is non-null once construction completes.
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

import com.priberio.aiavatar.R;

public final class ItemPurchaseSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by child lookup, so it is a different view from the root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView imCheck;

  @NonNull
  public final AppCompatImageView imvBonus;

  /**
   * Typed as AppCompatImageView; the declared type, not the field name, decides which methods
   * callers can use on it.
   */
  @NonNull
  public final AppCompatImageView txtCountCredits;

  @NonNull
  public final AppCompatImageView txtPrice;

  /**
   * Typed only as View, so no widget-specific methods are reachable through it.
   */
  @NonNull
  public final View viewContainer;

  private ItemPurchaseSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView imCheck,
      @NonNull AppCompatImageView imvBonus, @NonNull AppCompatImageView txtCountCredits,
      @NonNull AppCompatImageView txtPrice, @NonNull View viewContainer) {
    this.rootView = rootView;
    this.container = container;
    this.imCheck = imCheck;
    this.imvBonus = imvBonus;
    this.txtCountCredits = txtCountCredits;
    this.txtPrice = txtPrice;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseSubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes are not applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a true attachToParent is handled by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_purchase_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseSubBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.container;
      // The search covers only descendants of rootView, so the root can never be returned as
      // container even if it shared the id.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imCheck;
      AppCompatImageView imCheck = ViewBindings.findChildViewById(rootView, id);
      if (imCheck == null) {
        break missingId;
      }

      id = R.id.imvBonus;
      AppCompatImageView imvBonus = ViewBindings.findChildViewById(rootView, id);
      if (imvBonus == null) {
        break missingId;
      }

      id = R.id.txtCountCredits;
      AppCompatImageView txtCountCredits = ViewBindings.findChildViewById(rootView, id);
      if (txtCountCredits == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      AppCompatImageView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      View viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after all
      // six lookups have succeeded.
      return new ItemPurchaseSubBinding((ConstraintLayout) rootView, container, imCheck, imvBonus,
          txtCountCredits, txtPrice, viewContainer);
    }
    // id holds the failed lookup; for example a missing imvBonus leaves id as R.id.imvBonus and
    // the message names package:id/imvBonus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
