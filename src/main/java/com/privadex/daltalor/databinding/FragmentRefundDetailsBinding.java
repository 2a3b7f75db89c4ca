package com.privadex.daltalor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.daltalor.design.designsystem.components.PricingComposeView;

/**
 * View binding for the refund details screen. It holds a created step and a processing step, each
 * with a checkbox, a line and a top arrow, plus the refund amount, order and refund numbers, dates
 * and the request message.
 */
public final class FragmentRefundDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is a second LinearLayout besides rootView. getRoot returns rootView, never this one.
   */
  @NonNull
  public final LinearLayout acceptedRejectedLayout;

  @NonNull
  public final AppCompatCheckBox cbCreatedStep;

  /**
   * The created-step line is a MaterialCheckBox, while the processing-step line is an
   * AppCompatCheckBox. MaterialCheckBox extends AppCompatCheckBox, so code typed to
   * AppCompatCheckBox covers both lines.
   */
  @NonNull
  public final MaterialCheckBox cbCreatedStepLine;

  @NonNull
  public final AppCompatCheckBox cbProcessingStep;

  @NonNull
  public final AppCompatCheckBox cbProcessingStepLine;

  /**
   * The refund amount is shown through PricingComposeView from the design-system package, not
   * through a text view.
   */
  @NonNull
  public final PricingComposeView cvRefundAmount;

  @NonNull
  public final ImageView ivCreatedArrowTop;

  @NonNull
  public final ImageView ivProcessingArrowTop;

  @NonNull
  public final ImageView ivRefundType;

  @NonNull
  public final ConstraintLayout stepsLayout;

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
   * Twenty-three references are stored in parameter order, and ten of them are AppCompatTextViews.
   * Swapping two same-typed arguments compiles but puts dates, numbers or messages in the wrong
   * place.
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
