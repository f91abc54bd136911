/*
 * Binds the activity_fd screen. It inflates that layout or takes an existing root, then resolves
 * eleven required views into public final fields: three buttons, three text inputs, a result
 * container, a toolbar and three result text views. Both inflate overloads hand their root to
 * bind, so construction always goes through the same ordered lookup. The lookup stops at the first
 * id not found beneath the root and throws a NullPointerException naming it. Otherwise all eleven
 * references and the root are stored and never change. The class holds views only and performs no
 * calculation.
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

public final class ActivityFdBinding implements ViewBinding {
  /**
   * Private root; callers get it through getRoot, and every other field is found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCalculate;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final EditText etDepositAmount;

  @NonNull
  public final EditText etInterestRate;

  @NonNull
  public final EditText etTenure;

  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMaturityAmount;

  @NonNull
  public final TextView tvTotalDeposit;

  @NonNull
  public final TextView tvTotalInterest;

  /**
   * Twelve parameters are stored unchanged; several share a type, so their order must match the
   * call in bind.
   */
  private ActivityFdBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCalculate, @NonNull MaterialButton btnCopy,
      @NonNull MaterialButton btnShare, @NonNull EditText etDepositAmount,
      @NonNull EditText etInterestRate, @NonNull EditText etTenure,
      @NonNull LinearLayout resultContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvMaturityAmount, @NonNull TextView tvTotalDeposit,
      @NonNull TextView tvTotalInterest) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.etDepositAmount = etDepositAmount;
    this.etInterestRate = etInterestRate;
    this.etTenure = etTenure;
    this.resultContainer = resultContainer;
    this.toolbar = toolbar;
    this.tvMaturityAmount = tvMaturityAmount;
    this.tvTotalDeposit = tvTotalDeposit;
    this.tvTotalInterest = tvTotalInterest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFdBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent: the root gets no container layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout root rather than the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.activity_fd, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Eleven lookups run in field order; the first null ends the block by break and skips every
    // later lookup.
    missingId: {
      id = R.id.btnCalculate;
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

      id = R.id.etDepositAmount;
      EditText etDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (etDepositAmount == null) {
        break missingId;
      }

      // Example: if etInterestRate is missing, btnCalculate through etDepositAmount are found, id
      // keeps R.id.etInterestRate, and etTenure onward are not searched.
      id = R.id.etInterestRate;
      EditText etInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (etInterestRate == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMaturityAmount;
      TextView tvMaturityAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaturityAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalDeposit;
      TextView tvTotalDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDeposit == null) {
        break missingId;
      }

      id = R.id.tvTotalInterest;
      TextView tvTotalInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInterest == null) {
        break missingId;
      }

      // The root cast needs activity_fd to have a ConstraintLayout root, or this throws
      // ClassCastException.
      return new ActivityFdBinding((ConstraintLayout) rootView, btnCalculate, btnCopy, btnShare,
          etDepositAmount, etInterestRate, etTenure, resultContainer, toolbar, tvMaturityAmount,
          tvTotalDeposit, tvTotalInterest);
    }
    // Only reached after a break; getResourceName returns package:type/entry text, for example
    // ending in id/etInterestRate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
