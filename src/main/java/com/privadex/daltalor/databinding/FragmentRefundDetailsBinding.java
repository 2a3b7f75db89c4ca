/*
 * Binds the fragment_refund_details layout: a LinearLayout root carrying twenty-two required
 * children. They include check boxes, image views, a PricingComposeView, a ConstraintLayout, a
 * nested LinearLayout, many text views and one toolbar include. Inflation through either overload
 * ends in bind, which resolves every child by id in alphabetical order, wraps the include in
 * ToolbarSecondLevelBinding and only then builds the holder. Each view sits in a final field set
 * once by the constructor.
 */
package com.privadex.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.daltalor.design.designsystem.components.PricingComposeView;
import com.privadex.daltalor.R;

public final class FragmentRefundDetailsBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, and acceptedRejectedLayout below is a separate LinearLayout inside
   * it; getRoot returns only this one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout acceptedRejectedLayout;

  @NonNull
  public final AppCompatCheckBox cbCreatedStep;

  /**
   * Declared as MaterialCheckBox, while its neighbouring check boxes are AppCompatCheckBox. The
   * layout must use a compatible class under cb_created_step_line, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final MaterialCheckBox cbCreatedStepLine;

  @NonNull
  public final AppCompatCheckBox cbProcessingStep;

  /**
   * Declared as AppCompatCheckBox, unlike cbCreatedStepLine; bind enforces whichever type is
   * declared here.
   */
  @NonNull
  public final AppCompatCheckBox cbProcessingStepLine;

  /**
   * A PricingComposeView found by id like the other children; bind only checks that it exists and
   * has this type.
   */
  @NonNull
  public final PricingComposeView cvRefundAmount;

  @NonNull
  public final ImageView ivCreatedArrowTop;

  @NonNull
  public final ImageView ivProcessingArrowTop;

  @NonNull
  public final ImageView ivRefundType;

  /**
   * Found by a search below the root, so it can be nested at any depth, as can the other children.
   */
  @NonNull
  public final ConstraintLayout stepsLayout;

  /**
   * Holds the nested binding made from the include under toolbar_refund_details, not the include's
   * View.
   */
  @NonNull
  public final ToolbarSecondLevelBinding toolbarRefundDetails;

  @NonNull
  public final AppCompatTextView tvCreated;

  @NonNull
  public final AppCompatTextView tvCreatedAtDate;

  @NonNull
  public final AppCompatTextView tvCreatedStep;

  @NonNull
  public final AppCompatTextView tvInProcess;

  @NonNull
  public final AppCompatTextView tvOpenOrderDetails;

  @NonNull
  public final AppCompatTextView tvOrderNumber;

  @NonNull
  public final AppCompatTextView tvProcessingStep;

  @NonNull
  public final AppCompatTextView tvRefundNumber;

  @NonNull
  public final AppCompatTextView tvRefundRequestMsg;

  @NonNull
  public final AppCompatTextView tvRefundRequestType;

  @NonNull
  public final AppCompatTextView tvUpdatedAtDate;

  /**
   * Takes twenty-three references in the same order bind passes them. Many share
   * AppCompatTextView, so reordering parameters compiles yet mixes up fields unless bind's call is
   * changed too.
   */
  public FragmentRefundDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout acceptedRejectedLayout, @NonNull AppCompatCheckBox cbCreatedStep,
      @NonNull MaterialCheckBox cbCreatedStepLine, @NonNull AppCompatCheckBox cbProcessingStep,
      @NonNull AppCompatCheckBox cbProcessingStepLine,
      @NonNull PricingComposeView cvRefundAmount, @NonNull ImageView ivCreatedArrowTop,
      @NonNull ImageView ivProcessingArrowTop, @NonNull ImageView ivRefundType,
      @NonNull ConstraintLayout stepsLayout,
      @NonNull ToolbarSecondLevelBinding toolbarRefundDetails, @NonNull AppCompatTextView tvCreated,
      @NonNull AppCompatTextView tvCreatedAtDate, @NonNull AppCompatTextView tvCreatedStep,
      @NonNull AppCompatTextView tvInProcess, @NonNull AppCompatTextView tvOpenOrderDetails,
      @NonNull AppCompatTextView tvOrderNumber, @NonNull AppCompatTextView tvProcessingStep,
      @NonNull AppCompatTextView tvRefundNumber, @NonNull AppCompatTextView tvRefundRequestMsg,
      @NonNull AppCompatTextView tvRefundRequestType,
      @NonNull AppCompatTextView tvUpdatedAtDate) {
    // Plain assignments with no null checks; the @NonNull annotations are not enforced at runtime,
    // so only bind guarantees non-null values.
    this.rootView = rootView;
    this.acceptedRejectedLayout = acceptedRejectedLayout;
    this.cbCreatedStep = cbCreatedStep;
    this.cbCreatedStepLine = cbCreatedStepLine;
    this.cbProcessingStep = cbProcessingStep;
    this.cbProcessingStepLine = cbProcessingStepLine;
    this.cvRefundAmount = cvRefundAmount;
    this.ivCreatedArrowTop = ivCreatedArrowTop;
    this.ivProcessingArrowTop = ivProcessingArrowTop;
    this.ivRefundType = ivRefundType;
    this.stepsLayout = stepsLayout;
    this.toolbarRefundDetails = toolbarRefundDetails;
    this.tvCreated = tvCreated;
    this.tvCreatedAtDate = tvCreatedAtDate;
    this.tvCreatedStep = tvCreatedStep;
    this.tvInProcess = tvInProcess;
    this.tvOpenOrderDetails = tvOpenOrderDetails;
    this.tvOrderNumber = tvOrderNumber;
    this.tvProcessingStep = tvProcessingStep;
    this.tvRefundNumber = tvRefundNumber;
    this.tvRefundRequestMsg = tvRefundRequestMsg;
    this.tvRefundRequestType = tvRefundRequestType;
    this.tvUpdatedAtDate = tvUpdatedAtDate;
  }

  /**
   * Returns rootView typed as View to satisfy ViewBinding.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the addView below is the only
    // attach step; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_refund_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated view of this layout, not only one produced by inflate, and returns a
   * fully populated binding or throws.
   */
  @NonNull
  public static FragmentRefundDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so at a break id holds exactly the lookup that failed.
    // With twenty-two steps, the first absent id in alphabetical order is the one reported.
    missingId: {
      id = R.id.accepted_rejected_layout;
      LinearLayout acceptedRejectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptedRejectedLayout == null) {
        break missingId;
      }

      id = R.id.cb_created_step;
      AppCompatCheckBox cbCreatedStep = ViewBindings.findChildViewById(rootView, id);
      if (cbCreatedStep == null) {
        break missingId;
      }

      // The generic result is cast to MaterialCheckBox on assignment, so a plain check box under
      // this id throws ClassCastException instead of reaching the missing-id path.
      id = R.id.cb_created_step_line;
      MaterialCheckBox cbCreatedStepLine = ViewBindings.findChildViewById(rootView, id);
      if (cbCreatedStepLine == null) {
        break missingId;
      }

      id = R.id.cb_processing_step;
      AppCompatCheckBox cbProcessingStep = ViewBindings.findChildViewById(rootView, id);
      if (cbProcessingStep == null) {
        break missingId;
      }

      id = R.id.cb_processing_step_line;
      AppCompatCheckBox cbProcessingStepLine = ViewBindings.findChildViewById(rootView, id);
      if (cbProcessingStepLine == null) {
        break missingId;
      }

      id = R.id.cv_refund_amount;
      PricingComposeView cvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (cvRefundAmount == null) {
        break missingId;
      }

      id = R.id.iv_created_arrow_top;
      ImageView ivCreatedArrowTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCreatedArrowTop == null) {
        break missingId;
      }

      id = R.id.iv_processing_arrow_top;
      ImageView ivProcessingArrowTop = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessingArrowTop == null) {
        break missingId;
      }

      id = R.id.iv_refund_type;
      ImageView ivRefundType = ViewBindings.findChildViewById(rootView, id);
      if (ivRefundType == null) {
        break missingId;
      }

      id = R.id.steps_layout;
      ConstraintLayout stepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepsLayout == null) {
        break missingId;
      }

      // Included layouts are fetched as a plain View, then wrapped right after the null check; the
      // wrapper is built before tv_created is searched.
      id = R.id.toolbar_refund_details;
      View toolbarRefundDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRefundDetails == null) {
        break missingId;
      }
      ToolbarSecondLevelBinding binding_toolbarRefundDetails = ToolbarSecondLevelBinding.bind(toolbarRefundDetails);

      id = R.id.tv_created;
      AppCompatTextView tvCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvCreated == null) {
        break missingId;
      }

      id = R.id.tv_created_at_date;
      AppCompatTextView tvCreatedAtDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAtDate == null) {
        break missingId;
      }

      id = R.id.tv_created_step;
      AppCompatTextView tvCreatedStep = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedStep == null) {
        break missingId;
      }

      id = R.id.tv_in_process;
      AppCompatTextView tvInProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvInProcess == null) {
        break missingId;
      }

      id = R.id.tv_open_order_details;
      AppCompatTextView tvOpenOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      AppCompatTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_processing_step;
      AppCompatTextView tvProcessingStep = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingStep == null) {
        break missingId;
      }

      id = R.id.tv_refund_number;
      AppCompatTextView tvRefundNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundNumber == null) {
        break missingId;
      }

      id = R.id.tv_refund_request_msg;
      AppCompatTextView tvRefundRequestMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundRequestMsg == null) {
        break missingId;
      }

      id = R.id.tv_refund_request_type;
      AppCompatTextView tvRefundRequestType = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundRequestType == null) {
        break missingId;
      }

      id = R.id.tv_updated_at_date;
      AppCompatTextView tvUpdatedAtDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedAtDate == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new FragmentRefundDetailsBinding((LinearLayout) rootView, acceptedRejectedLayout,
          cbCreatedStep, cbCreatedStepLine, cbProcessingStep, cbProcessingStepLine, cvRefundAmount,
          ivCreatedArrowTop, ivProcessingArrowTop, ivRefundType, stepsLayout,
          binding_toolbarRefundDetails, tvCreated, tvCreatedAtDate, tvCreatedStep, tvInProcess,
          tvOpenOrderDetails, tvOrderNumber, tvProcessingStep, tvRefundNumber, tvRefundRequestMsg,
          tvRefundRequestType, tvUpdatedAtDate);
    }
    // Builds the message from the full resource name. For example, it ends in
    // id/tv_updated_at_date when only that view is missing, because it is checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
