/*
 * Maps the advanced_fragment layout onto 26 typed public view fields plus a private
 * MyNestedScrollView root. The inflate() overloads inflate R.layout.advanced_fragment and always
 * finish in bind(). bind() searches for each child ID in a fixed order and passes all the views to
 * the private constructor only when every lookup succeeds. If a lookup returns null, bind() stops
 * at that view and throws NullPointerException naming its resource, so a caller never receives a
 * partly filled binding.
 */
package com.priberio.aiavatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priberio.aiavatar.R;
import com.priberio.aiavatar.extensions.binding.EditTextStep;
import com.priberio.aiavatar.extensions.binding.MyNestedScrollView;

public final class AdvancedFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot(), which is declared to return MyNestedScrollView,
   * so callers get the scroll view type without casting.
   */
  @NonNull
  private final MyNestedScrollView rootView;

  /**
   * This field and every other public view field is assigned once in the private constructor. All
   * of them are non-null in any binding that bind() returns, because bind() throws before
   * construction when a lookup fails.
   */
  @NonNull
  public final LinearLayoutCompat addImage;

  @NonNull
  public final ConstraintLayout ctrlAdvanced;

  @NonNull
  public final ConstraintLayout ctrlChooseModel;

  @NonNull
  public final ConstraintLayout ctrlImage;

  @NonNull
  public final AppCompatImageView imvDeleteImage;

  @NonNull
  public final AppCompatImageView imvLine;

  @NonNull
  public final AppCompatImageView imvLocal;

  @NonNull
  public final AppCompatImageView imvRight;

  @NonNull
  public final AppCompatImageView imvRightModel;

  @NonNull
  public final AppCompatImageView imvShowAdvanced;

  @NonNull
  public final AppCompatTextView txtAdvanced;

  @NonNull
  public final AppCompatTextView txtAdvancedShow;

  @NonNull
  public final AppCompatTextView txtChange;

  @NonNull
  public final AppCompatTextView txtChooseModel;

  @NonNull
  public final AppCompatTextView txtHeight;

  @NonNull
  public final AppCompatTextView txtHeightNumber;

  @NonNull
  public final AppCompatTextView txtNegative;

  /**
   * The only AppCompatEditText field. Every other txt* field is a plain AppCompatTextView, except
   * txtStepsNumber.
   */
  @NonNull
  public final AppCompatEditText txtNegativeContent;

  @NonNull
  public final AppCompatTextView txtPrompt;

  @NonNull
  public final AppCompatTextView txtPromptNumber;

  @NonNull
  public final AppCompatTextView txtSteps;

  /**
   * Typed as EditTextStep, so the view that advanced_fragment declares under txtStepsNumber must
   * be that class or a subclass; otherwise the assignment in bind() fails with ClassCastException.
   */
  @NonNull
  public final EditTextStep txtStepsNumber;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtWidth;

  @NonNull
  public final AppCompatTextView txtWidthNumber;

  /**
   * Looked up last, so if it is absent, that is reported only after the other 25 child views were
   * all found.
   */
  @NonNull
  public final ConstraintLayout upLoadImage;

  /**
   * Private, so bind() is the only way to create an instance, and every argument comes from a
   * successful lookup.
   */
  private AdvancedFragmentBinding(@NonNull MyNestedScrollView rootView,
      @NonNull LinearLayoutCompat addImage, @NonNull ConstraintLayout ctrlAdvanced,
      @NonNull ConstraintLayout ctrlChooseModel, @NonNull ConstraintLayout ctrlImage,
      @NonNull AppCompatImageView imvDeleteImage, @NonNull AppCompatImageView imvLine,
      @NonNull AppCompatImageView imvLocal, @NonNull AppCompatImageView imvRight,
      @NonNull AppCompatImageView imvRightModel, @NonNull AppCompatImageView imvShowAdvanced,
      @NonNull AppCompatTextView txtAdvanced, @NonNull AppCompatTextView txtAdvancedShow,
      @NonNull AppCompatTextView txtChange, @NonNull AppCompatTextView txtChooseModel,
      @NonNull AppCompatTextView txtHeight, @NonNull AppCompatTextView txtHeightNumber,
      @NonNull AppCompatTextView txtNegative, @NonNull AppCompatEditText txtNegativeContent,
      @NonNull AppCompatTextView txtPrompt, @NonNull AppCompatTextView txtPromptNumber,
      @NonNull AppCompatTextView txtSteps, @NonNull EditTextStep txtStepsNumber,
      @NonNull AppCompatTextView txtTitle, @NonNull AppCompatTextView txtWidth,
      @NonNull AppCompatTextView txtWidthNumber, @NonNull ConstraintLayout upLoadImage) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.ctrlAdvanced = ctrlAdvanced;
    this.ctrlChooseModel = ctrlChooseModel;
    this.ctrlImage = ctrlImage;
    this.imvDeleteImage = imvDeleteImage;
    this.imvLine = imvLine;
    this.imvLocal = imvLocal;
    this.imvRight = imvRight;
    this.imvRightModel = imvRightModel;
    this.imvShowAdvanced = imvShowAdvanced;
    this.txtAdvanced = txtAdvanced;
    this.txtAdvancedShow = txtAdvancedShow;
    this.txtChange = txtChange;
    this.txtChooseModel = txtChooseModel;
    this.txtHeight = txtHeight;
    this.txtHeightNumber = txtHeightNumber;
    this.txtNegative = txtNegative;
    this.txtNegativeContent = txtNegativeContent;
    this.txtPrompt = txtPrompt;
    this.txtPromptNumber = txtPromptNumber;
    this.txtSteps = txtSteps;
    this.txtStepsNumber = txtStepsNumber;
    this.txtTitle = txtTitle;
    this.txtWidth = txtWidth;
    this.txtWidthNumber = txtWidthNumber;
    this.upLoadImage = upLoadImage;
  }

  @Override
  @NonNull
  public MyNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout_ attributes on the XML root have no parent to be resolved
    // against, so LayoutInflater drops them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by addView below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.advanced_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, from addImage to upLoadImage. For example, if ctrlChooseModel is
    // absent, the block exits after three lookups with id equal to R.id.ctrlChooseModel, and the
    // later views are never searched.
    missingId: {
      id = R.id.addImage;
      LinearLayoutCompat addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.ctrlAdvanced;
      ConstraintLayout ctrlAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (ctrlAdvanced == null) {
        break missingId;
      }

      id = R.id.ctrlChooseModel;
      ConstraintLayout ctrlChooseModel = ViewBindings.findChildViewById(rootView, id);
      if (ctrlChooseModel == null) {
        break missingId;
      }

      id = R.id.ctrlImage;
      ConstraintLayout ctrlImage = ViewBindings.findChildViewById(rootView, id);
      if (ctrlImage == null) {
        break missingId;
      }

      id = R.id.imvDeleteImage;
      AppCompatImageView imvDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (imvDeleteImage == null) {
        break missingId;
      }

      id = R.id.imvLine;
      AppCompatImageView imvLine = ViewBindings.findChildViewById(rootView, id);
      if (imvLine == null) {
        break missingId;
      }

      id = R.id.imvLocal;
      AppCompatImageView imvLocal = ViewBindings.findChildViewById(rootView, id);
      if (imvLocal == null) {
        break missingId;
      }

      id = R.id.imvRight;
      AppCompatImageView imvRight = ViewBindings.findChildViewById(rootView, id);
      if (imvRight == null) {
        break missingId;
      }

      id = R.id.imvRightModel;
      AppCompatImageView imvRightModel = ViewBindings.findChildViewById(rootView, id);
      if (imvRightModel == null) {
        break missingId;
      }

      id = R.id.imvShowAdvanced;
      AppCompatImageView imvShowAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (imvShowAdvanced == null) {
        break missingId;
      }

      id = R.id.txtAdvanced;
      AppCompatTextView txtAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvanced == null) {
        break missingId;
      }

      id = R.id.txtAdvancedShow;
      AppCompatTextView txtAdvancedShow = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvancedShow == null) {
        break missingId;
      }

      id = R.id.txtChange;
      AppCompatTextView txtChange = ViewBindings.findChildViewById(rootView, id);
      if (txtChange == null) {
        break missingId;
      }

      id = R.id.txtChooseModel;
      AppCompatTextView txtChooseModel = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseModel == null) {
        break missingId;
      }

      id = R.id.txtHeight;
      AppCompatTextView txtHeight = ViewBindings.findChildViewById(rootView, id);
      if (txtHeight == null) {
        break missingId;
      }

      id = R.id.txtHeightNumber;
      AppCompatTextView txtHeightNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtHeightNumber == null) {
        break missingId;
      }

      id = R.id.txtNegative;
      AppCompatTextView txtNegative = ViewBindings.findChildViewById(rootView, id);
      if (txtNegative == null) {
        break missingId;
      }

      id = R.id.txtNegativeContent;
      AppCompatEditText txtNegativeContent = ViewBindings.findChildViewById(rootView, id);
      if (txtNegativeContent == null) {
        break missingId;
      }

      id = R.id.txtPrompt;
      AppCompatTextView txtPrompt = ViewBindings.findChildViewById(rootView, id);
      if (txtPrompt == null) {
        break missingId;
      }

      id = R.id.txtPromptNumber;
      AppCompatTextView txtPromptNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPromptNumber == null) {
        break missingId;
      }

      id = R.id.txtSteps;
      AppCompatTextView txtSteps = ViewBindings.findChildViewById(rootView, id);
      if (txtSteps == null) {
        break missingId;
      }

      // The generic lookup result is cast to EditTextStep by this assignment, so a view of a
      // different class under this ID throws ClassCastException instead of breaking to the
      // missing-ID report.
      id = R.id.txtStepsNumber;
      EditTextStep txtStepsNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtStepsNumber == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtWidth;
      AppCompatTextView txtWidth = ViewBindings.findChildViewById(rootView, id);
      if (txtWidth == null) {
        break missingId;
      }

      id = R.id.txtWidthNumber;
      AppCompatTextView txtWidthNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtWidthNumber == null) {
        break missingId;
      }

      id = R.id.upLoadImage;
      ConstraintLayout upLoadImage = ViewBindings.findChildViewById(rootView, id);
      if (upLoadImage == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbouring
      // parameters share a type, such as the AppCompatImageView and AppCompatTextView runs, so
      // swapping two of them would still compile but bind the wrong views. The cast also requires
      // the layout root to be a MyNestedScrollView.
      return new AdvancedFragmentBinding((MyNestedScrollView) rootView, addImage, ctrlAdvanced,
          ctrlChooseModel, ctrlImage, imvDeleteImage, imvLine, imvLocal, imvRight, imvRightModel,
          imvShowAdvanced, txtAdvanced, txtAdvancedShow, txtChange, txtChooseModel, txtHeight,
          txtHeightNumber, txtNegative, txtNegativeContent, txtPrompt, txtPromptNumber, txtSteps,
          txtStepsNumber, txtTitle, txtWidth, txtWidthNumber, upLoadImage);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // ":id/txtTitle" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
