/*
 * Binds the activity_vat layout to typed references for its MaterialButton, two EditTexts, two
 * RadioButtons, a RadioGroup, a Toolbar and three TextViews, with a ConstraintLayout as root.
 * Either inflate call creates the tree and passes its root to bind; callers holding an existing
 * root may call bind directly. bind looks up ten child views by ID, stopping at the first missing
 * one and throwing an exception that names it, and otherwise builds the binding through the
 * private constructor. The binding keeps only these references and adds no behavior to the views.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityVatBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers pass this view to setContentView or add it to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCalculate;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etVatRate;

  @NonNull
  public final RadioButton rbAddVat;

  @NonNull
  public final RadioButton rbRemoveVat;

  @NonNull
  public final RadioGroup rgVatType;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGrossPrice;

  @NonNull
  public final TextView tvNetPrice;

  @NonNull
  public final TextView tvVatAmount;

  /**
   * Only bind calls this, and only after all ten lookups have returned views.
   */
  private ActivityVatBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCalculate, @NonNull EditText etAmount, @NonNull EditText etVatRate,
      @NonNull RadioButton rbAddVat, @NonNull RadioButton rbRemoveVat,
      @NonNull RadioGroup rgVatType, @NonNull Toolbar toolbar, @NonNull TextView tvGrossPrice,
      @NonNull TextView tvNetPrice, @NonNull TextView tvVatAmount) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.etAmount = etAmount;
    this.etVatRate = etVatRate;
    this.rbAddVat = rbAddVat;
    this.rbRemoveVat = rbRemoveVat;
    this.rgVatType = rgVatType;
    this.toolbar = toolbar;
    this.tvGrossPrice = tvGrossPrice;
    this.tvNetPrice = tvNetPrice;
    this.tvVatAmount = tvVatAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root gets no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given; the parent is used only to shape
    // layout params.
    View root = inflater.inflate(R.layout.activity_vat, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, which holds whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVatBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Views are searched in field order and the first null ends the search. For example, if
    // rbRemoveVat and tvNetPrice were both missing, the exception would name rbRemoveVat, the
    // fifth lookup.
    missingId: {
      id = R.id.btnCalculate;
      MaterialButton btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etVatRate;
      EditText etVatRate = ViewBindings.findChildViewById(rootView, id);
      if (etVatRate == null) {
        break missingId;
      }

      id = R.id.rbAddVat;
      // The RadioButtons and rgVatType are each found by their own ID anywhere under rootView, so
      // no lookup here depends on another having succeeded.
      RadioButton rbAddVat = ViewBindings.findChildViewById(rootView, id);
      if (rbAddVat == null) {
        break missingId;
      }

      id = R.id.rbRemoveVat;
      RadioButton rbRemoveVat = ViewBindings.findChildViewById(rootView, id);
      if (rbRemoveVat == null) {
        break missingId;
      }

      id = R.id.rgVatType;
      RadioGroup rgVatType = ViewBindings.findChildViewById(rootView, id);
      if (rgVatType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGrossPrice;
      TextView tvGrossPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossPrice == null) {
        break missingId;
      }

      id = R.id.tvNetPrice;
      TextView tvNetPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNetPrice == null) {
        break missingId;
      }

      id = R.id.tvVatAmount;
      TextView tvVatAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvVatAmount == null) {
        break missingId;
      }

      // All ten views are non-null here; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityVatBinding((ConstraintLayout) rootView, btnCalculate, etAmount, etVatRate,
          rbAddVat, rbRemoveVat, rgVatType, toolbar, tvGrossPrice, tvNetPrice, tvVatAmount);
    }
    // Converts the ID left by the failed step into its resource name so the message points at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
