/*
 * Binds the fragment_purchase_preview layout to ten required views: a continue button, a close
 * image, a PlayerView, two OrientationTouchRecyclerViews and five text views. inflate builds the
 * tree and passes its root to bind. bind looks the ids up one by one and stops at the first absent
 * one, throwing NullPointerException with that id's resource name. A successful bind keeps the
 * root for getRoot and holds every view as a non-null final field.
 */
package com.priberio.aiavatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priberio.aiavatar.R;
import com.priberio.mytools.customview.OrientationTouchRecyclerView;

/**
 * Implements ViewBinding, whose only method is getRoot.
 */
public final class FragmentPurchasePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatImageView imvCLose;

  @NonNull
  public final PlayerView playView;

  @NonNull
  public final OrientationTouchRecyclerView rcvPurchase;

  /**
   * Same custom list type as rcvPurchase, looked up under its own id, so the two lists are
   * separate views.
   */
  @NonNull
  public final OrientationTouchRecyclerView rcvRecommend;

  @NonNull
  public final AppCompatTextView txtOptions;

  @NonNull
  public final AppCompatTextView txtPrivacy;

  @NonNull
  public final AppCompatTextView txtRestore;

  @NonNull
  public final AppCompatTextView txtTerm;

  @NonNull
  public final AppCompatTextView txtTryFree;

  /**
   * Parameters follow the order of the lookups in bind, and each has already been checked for null
   * there.
   */
  private FragmentPurchasePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatImageView imvCLose,
      @NonNull PlayerView playView, @NonNull OrientationTouchRecyclerView rcvPurchase,
      @NonNull OrientationTouchRecyclerView rcvRecommend, @NonNull AppCompatTextView txtOptions,
      @NonNull AppCompatTextView txtPrivacy, @NonNull AppCompatTextView txtRestore,
      @NonNull AppCompatTextView txtTerm, @NonNull AppCompatTextView txtTryFree) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imvCLose = imvCLose;
    this.playView = playView;
    this.rcvPurchase = rcvPurchase;
    this.rcvRecommend = rcvRecommend;
    this.txtOptions = txtOptions;
    this.txtPrivacy = txtPrivacy;
    this.txtRestore = txtRestore;
    this.txtTerm = txtTerm;
    this.txtTryFree = txtTryFree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentPurchasePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchasePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets inflation build layout parameters from parent, while
    // still returning the layout's own root for bind to cast.
    View root = inflater.inflate(R.layout.fragment_purchase_preview, parent, false);
    if (attachToParent) {
      // Adding here rather than during inflation keeps root pointing at the layout's view. parent
      // must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchasePreviewBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which id is reported when several are absent. If txtPrivacy
    // and txtTerm are both missing, the block stops at txtPrivacy, since it is looked up first.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.imvCLose;
      AppCompatImageView imvCLose = ViewBindings.findChildViewById(rootView, id);
      if (imvCLose == null) {
        break missingId;
      }

      id = R.id.playView;
      PlayerView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.rcvPurchase;
      OrientationTouchRecyclerView rcvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (rcvPurchase == null) {
        break missingId;
      }

      id = R.id.rcvRecommend;
      OrientationTouchRecyclerView rcvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecommend == null) {
        break missingId;
      }

      id = R.id.txtOptions;
      AppCompatTextView txtOptions = ViewBindings.findChildViewById(rootView, id);
      if (txtOptions == null) {
        break missingId;
      }

      id = R.id.txtPrivacy;
      AppCompatTextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = R.id.txtRestore;
      AppCompatTextView txtRestore = ViewBindings.findChildViewById(rootView, id);
      if (txtRestore == null) {
        break missingId;
      }

      id = R.id.txtTerm;
      AppCompatTextView txtTerm = ViewBindings.findChildViewById(rootView, id);
      if (txtTerm == null) {
        break missingId;
      }

      id = R.id.txtTryFree;
      AppCompatTextView txtTryFree = ViewBindings.findChildViewById(rootView, id);
      if (txtTryFree == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new FragmentPurchasePreviewBinding((ConstraintLayout) rootView, btnContinue, imvCLose,
          playView, rcvPurchase, rcvRecommend, txtOptions, txtPrivacy, txtRestore, txtTerm,
          txtTryFree);
    }
    // id still holds the id whose lookup returned null, because each check breaks right after
    // setting it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
