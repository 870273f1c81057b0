/*
 * Wraps the item_inspiration_prompt layout, giving callers its ConstraintLayout root, two
 * AppCompatTextViews and a RoundedCornerView as fields. Inflation hands the new view to bind,
 * which resolves btnTryPrompt and imageView, casts the root, then resolves txtPrompt. The first
 * child that is absent ends the process with a NullPointerException naming it. The root is stored
 * twice, once as the private root and once as the public rootView field, both holding one object.
 */
package com.priberio.aiavatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priberio.aiavatar.R;
import com.priberio.mytools.customview.roundView.RoundedCornerView;

public final class ItemInspirationPromptBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to the public rootView field.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView btnTryPrompt;

  @NonNull
  public final RoundedCornerView imageView;

  /**
   * Filled with the cast root in bind, not with a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtPrompt;

  private ItemInspirationPromptBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView btnTryPrompt, @NonNull RoundedCornerView imageView,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView txtPrompt) {
    this.root = root;
    this.btnTryPrompt = btnTryPrompt;
    this.imageView = imageView;
    this.rootView = rootView;
    this.txtPrompt = txtPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemInspirationPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout parameters from a container and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspirationPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching is done by addView below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_inspiration_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspirationPromptBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.btnTryPrompt;
      AppCompatTextView btnTryPrompt = ViewBindings.findChildViewById(rootView, id);
      if (btnTryPrompt == null) {
        break missingId;
      }

      id = R.id.imageView;
      RoundedCornerView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This cast runs before the txtPrompt lookup, so a root of the wrong type fails with a
      // ClassCastException before a missing txtPrompt could be reported.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.txtPrompt;
      AppCompatTextView txtPrompt = ViewBindings.findChildViewById(rootView, id);
      if (txtPrompt == null) {
        break missingId;
      }

      return new ItemInspirationPromptBinding((ConstraintLayout) rootView, btnTryPrompt, imageView,
          rootView2, txtPrompt);
    }
    // Only a break reaches here; for example a missing imageView leaves id as R.id.imageView and
    // the message names package:id/imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
