/*
 * Holds direct references to the fifteen named views of the settings layout, so callers reach them
 * as fields instead of repeated id lookups. Either inflate overload inflates
 * R.layout.fragment_settings and hands the new root to bind. bind looks up every view by id,
 * throws on the first one absent, and only then calls the private constructor, so every instance
 * has all fields non-null. The object keeps no other state, and getRoot returns the
 * ConstraintLayout the caller places on screen.
 */
package com.priberio.aiavatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priberio.aiavatar.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnLanguage;

  @NonNull
  public final LinearLayoutCompat btnPrivacy;

  @NonNull
  public final LinearLayoutCompat btnRate;

  @NonNull
  public final LinearLayoutCompat btnShare;

  @NonNull
  public final LinearLayoutCompat btnTerm;

  @NonNull
  public final AppCompatImageView imvBack;

  @NonNull
  public final AppCompatImageView imvBanner;

  @NonNull
  public final AppCompatImageView imvFacebook;

  @NonNull
  public final AppCompatImageView imvInstagram;

  @NonNull
  public final AppCompatImageView imvNameApp;

  @NonNull
  public final AppCompatImageView imvTikTok;

  @NonNull
  public final LinearLayoutCompat layoutFunction;

  @NonNull
  public final LinearLayoutCompat layoutGeneral;

  @NonNull
  public final AppCompatTextView txtLanguage;

  @NonNull
  public final AppCompatTextView txtVersion;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnLanguage, @NonNull LinearLayoutCompat btnPrivacy,
      @NonNull LinearLayoutCompat btnRate, @NonNull LinearLayoutCompat btnShare,
      @NonNull LinearLayoutCompat btnTerm, @NonNull AppCompatImageView imvBack,
      @NonNull AppCompatImageView imvBanner, @NonNull AppCompatImageView imvFacebook,
      @NonNull AppCompatImageView imvInstagram, @NonNull AppCompatImageView imvNameApp,
      @NonNull AppCompatImageView imvTikTok, @NonNull LinearLayoutCompat layoutFunction,
      @NonNull LinearLayoutCompat layoutGeneral, @NonNull AppCompatTextView txtLanguage,
      @NonNull AppCompatTextView txtVersion) {
    this.rootView = rootView;
    this.btnLanguage = btnLanguage;
    this.btnPrivacy = btnPrivacy;
    this.btnRate = btnRate;
    this.btnShare = btnShare;
    this.btnTerm = btnTerm;
    this.imvBack = imvBack;
    this.imvBanner = imvBanner;
    this.imvFacebook = imvFacebook;
    this.imvInstagram = imvInstagram;
    this.imvNameApp = imvNameApp;
    this.imvTikTok = imvTikTok;
    this.layoutFunction = layoutFunction;
    this.layoutGeneral = layoutGeneral;
    this.txtLanguage = txtLanguage;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets false even when attaching, because with true it would return the parent
   * instead of the inflated root, and bind needs the root; the parent is still passed so layout
   * params come from it. When attachToParent is true, parent must not be null, since addView is
   * then called on it.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required view under rootView and builds the binding; a layout lacking any of
   * these ids makes it throw instead of returning a partial object.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // Any lookup that returns null breaks out of this block with id still set to that view's id,
    // so falling out of the block happens only on failure. For example, if btnLanguage is found
    // but btnPrivacy is not, id equals R.id.btnPrivacy when the block ends.
    missingId: {
      id = R.id.btnLanguage;
      // findChildViewById searches below rootView and returns null when no view carries the id; a
      // view of another class under this id makes the assignment throw ClassCastException.
      LinearLayoutCompat btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      LinearLayoutCompat btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnRate;
      LinearLayoutCompat btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btnShare;
      LinearLayoutCompat btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnTerm;
      LinearLayoutCompat btnTerm = ViewBindings.findChildViewById(rootView, id);
      if (btnTerm == null) {
        break missingId;
      }

      id = R.id.imvBack;
      AppCompatImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imvBanner;
      AppCompatImageView imvBanner = ViewBindings.findChildViewById(rootView, id);
      if (imvBanner == null) {
        break missingId;
      }

      id = R.id.imvFacebook;
      AppCompatImageView imvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imvFacebook == null) {
        break missingId;
      }

      id = R.id.imvInstagram;
      AppCompatImageView imvInstagram = ViewBindings.findChildViewById(rootView, id);
      if (imvInstagram == null) {
        break missingId;
      }

      id = R.id.imvNameApp;
      AppCompatImageView imvNameApp = ViewBindings.findChildViewById(rootView, id);
      if (imvNameApp == null) {
        break missingId;
      }

      id = R.id.imvTikTok;
      AppCompatImageView imvTikTok = ViewBindings.findChildViewById(rootView, id);
      if (imvTikTok == null) {
        break missingId;
      }

      id = R.id.layoutFunction;
      LinearLayoutCompat layoutFunction = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunction == null) {
        break missingId;
      }

      id = R.id.layoutGeneral;
      LinearLayoutCompat layoutGeneral = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneral == null) {
        break missingId;
      }

      id = R.id.txtLanguage;
      AppCompatTextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      AppCompatTextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the layout root itself
      // to be a ConstraintLayout.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, btnLanguage, btnPrivacy,
          btnRate, btnShare, btnTerm, imvBack, imvBanner, imvFacebook, imvInstagram, imvNameApp,
          imvTikTok, layoutFunction, layoutGeneral, txtLanguage, txtVersion);
    }
    // getResourceName gives the full name in the form package:id/btnPrivacy, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
