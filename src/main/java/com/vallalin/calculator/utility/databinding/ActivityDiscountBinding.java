/*
 * Binds the discount screen. It inflates activity_discount or accepts an existing root, then
 * resolves nine required views by id into public final fields: the two buttons, the three text
 * inputs, the toolbar and the three result text views. Construction always passes through bind, so
 * an instance exists only when every view was found. A lookup failure stops at the first absent id
 * and throws a NullPointerException carrying that id's resource name, so later ids are not
 * checked. Nothing here reads or writes the inputs; the fields only hand the views to callers.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityDiscountBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; every public field is a view looked up beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCalculate;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final EditText etDiscountRate;

  @NonNull
  public final EditText etOriginalPrice;

  @NonNull
  public final EditText etTaxRate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvSavingsAmount;

  @NonNull
  public final TextView tvTaxAmount;

  /**
   * Takes views that bind has already checked and only stores them.
   */
  private ActivityDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCalculate, @NonNull MaterialButton btnClear,
      @NonNull EditText etDiscountRate, @NonNull EditText etOriginalPrice,
      @NonNull EditText etTaxRate, @NonNull Toolbar toolbar, @NonNull TextView tvFinalPrice,
      @NonNull TextView tvSavingsAmount, @NonNull TextView tvTaxAmount) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnClear = btnClear;
    this.etDiscountRate = etDiscountRate;
    this.etOriginalPrice = etOriginalPrice;
    this.etTaxRate = etTaxRate;
    this.toolbar = toolbar;
    this.tvFinalPrice = tvFinalPrice;
    this.tvSavingsAmount = tvSavingsAmount;
    this.tvTaxAmount = tvTaxAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, since attachToRoot is false here; inflating
    // with true would return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_discount, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The block ends in a return, so leaving it by break is the only way to reach the throw below.
    missingId: {
      id = R.id.btnCalculate;
      MaterialButton btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.btnClear;
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.etDiscountRate;
      EditText etDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (etDiscountRate == null) {
        break missingId;
      }

      id = R.id.etOriginalPrice;
      EditText etOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (etOriginalPrice == null) {
        break missingId;
      }

      // Example: if the layout lacks etTaxRate, the first four lookups succeed, id is left as
      // R.id.etTaxRate, and the views after it are never searched.
      id = R.id.etTaxRate;
      EditText etTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (etTaxRate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvSavingsAmount;
      TextView tvSavingsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingsAmount == null) {
        break missingId;
      }

      id = R.id.tvTaxAmount;
      TextView tvTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxAmount == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several arguments share a
      // type, so a swap would still compile but would bind the wrong views.
      return new ActivityDiscountBinding((ConstraintLayout) rootView, btnCalculate, btnClear,
          etDiscountRate, etOriginalPrice, etTaxRate, toolbar, tvFinalPrice, tvSavingsAmount,
          tvTaxAmount);
    }
    // getResourceName gives text in package:type/entry form, so the message ends with something
    // like id/etTaxRate rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
