/*
 * Binds the activity_loan layout: three MaterialButtons, three EditTexts, two LinearLayout
 * containers, a Toolbar and three TextViews, all found under a ConstraintLayout root. The inflate
 * overloads produce that root and delegate to bind, which is also the entry point for an already
 * inflated view. bind walks the twelve ids in order and returns a binding only when all are
 * present. Otherwise it throws on the first missing one, so every public field is non-null in any
 * instance a caller holds.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;
import com.google.android.material.button.MaterialButton;

/**
 * Every field is final and set once by the constructor, so a binding keeps the same view
 * references for its whole life.
 */
public final class ActivityLoanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCalculate;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final EditText etInterestRate;

  @NonNull
  public final EditText etLoanAmount;

  @NonNull
  public final EditText etTenure;

  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final LinearLayout shareableContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMonthlyEmi;

  @NonNull
  public final TextView tvTotalInterest;

  @NonNull
  public final TextView tvTotalPayment;

  /**
   * Private. bind is the only caller and passes only non-null views.
   */
  private ActivityLoanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCalculate, @NonNull MaterialButton btnCopy,
      @NonNull MaterialButton btnShare, @NonNull EditText etInterestRate,
      @NonNull EditText etLoanAmount, @NonNull EditText etTenure,
      @NonNull LinearLayout resultContainer, @NonNull LinearLayout shareableContainer,
      @NonNull Toolbar toolbar, @NonNull TextView tvMonthlyEmi, @NonNull TextView tvTotalInterest,
      @NonNull TextView tvTotalPayment) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.etInterestRate = etInterestRate;
    this.etLoanAmount = etLoanAmount;
    this.etTenure = etTenure;
    this.resultContainer = resultContainer;
    this.shareableContainer = shareableContainer;
    this.toolbar = toolbar;
    this.tvMonthlyEmi = tvMonthlyEmi;
    this.tvTotalInterest = tvTotalInterest;
    this.tvTotalPayment = tvTotalPayment;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout instead of the interface's View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes yield no
    // LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself (attachToRoot is false); the parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_loan, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Example: if the three buttons are found but etInterestRate is missing, id holds
    // R.id.etInterestRate at the break. The eight later ids are never checked.
    missingId: {
      id = R.id.btnCalculate;
      // The lookup result is assigned to MaterialButton, so a view with this id of another class
      // throws ClassCastException instead of reaching the null check.
      MaterialButton btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.etInterestRate;
      EditText etInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (etInterestRate == null) {
        break missingId;
      }

      id = R.id.etLoanAmount;
      EditText etLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (etLoanAmount == null) {
        break missingId;
      }

      id = R.id.etTenure;
      EditText etTenure = ViewBindings.findChildViewById(rootView, id);
      if (etTenure == null) {
        break missingId;
      }

      id = R.id.resultContainer;
      LinearLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.shareableContainer;
      LinearLayout shareableContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareableContainer == null) {
        break missingId;
      }

      // R.id.toolbar is one app-wide id reused by other layouts, so a wrong root can pass this
      // lookup and fail on a later one.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMonthlyEmi;
      TextView tvMonthlyEmi = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyEmi == null) {
        break missingId;
      }

      id = R.id.tvTotalInterest;
      TextView tvTotalInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInterest == null) {
        break missingId;
      }

      id = R.id.tvTotalPayment;
      TextView tvTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayment == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twelve children were found.
      return new ActivityLoanBinding((ConstraintLayout) rootView, btnCalculate, btnCopy, btnShare,
          etInterestRate, etLoanAmount, etTenure, resultContainer, shareableContainer, toolbar,
          tvMonthlyEmi, tvTotalInterest, tvTotalPayment);
    }
    // This turns the numeric id into its full resource name for the message, e.g.
    // "com.vallalin.calculator.utility:id/etTenure" when etTenure is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here leaves bind without returning, so no half-built binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
