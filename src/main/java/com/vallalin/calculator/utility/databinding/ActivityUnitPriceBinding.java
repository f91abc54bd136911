/*
 * Binds the activity_unit_price layout to typed references: three MaterialButtons, four EditTexts,
 * two LinearLayout containers, a Toolbar and four TextViews, each exposed as a public final field.
 * inflate creates the view tree and hands its root to bind, which resolves fourteen child views by
 * ID in a fixed order before calling the private constructor. A binding exists only once all
 * fourteen lookups have succeeded. No state is held beyond these references, and getRoot returns
 * the same ConstraintLayout that bind received.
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

public final class ActivityUnitPriceBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCompare;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final EditText etPriceA;

  @NonNull
  public final EditText etPriceB;

  @NonNull
  public final EditText etQtyA;

  @NonNull
  public final EditText etQtyB;

  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final LinearLayout shareableContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSavings;

  @NonNull
  public final TextView tvUnitPriceA;

  @NonNull
  public final TextView tvUnitPriceB;

  @NonNull
  public final TextView tvWinner;

  /**
   * All fourteen references arrive already checked for null by bind, the only caller of this
   * constructor.
   */
  private ActivityUnitPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCompare, @NonNull MaterialButton btnCopy,
      @NonNull MaterialButton btnShare, @NonNull EditText etPriceA, @NonNull EditText etPriceB,
      @NonNull EditText etQtyA, @NonNull EditText etQtyB, @NonNull LinearLayout resultContainer,
      @NonNull LinearLayout shareableContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvSavings, @NonNull TextView tvUnitPriceA, @NonNull TextView tvUnitPriceB,
      @NonNull TextView tvWinner) {
    this.rootView = rootView;
    this.btnCompare = btnCompare;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.etPriceA = etPriceA;
    this.etPriceB = etPriceB;
    this.etQtyA = etQtyA;
    this.etQtyB = etQtyB;
    this.resultContainer = resultContainer;
    this.shareableContainer = shareableContainer;
    this.toolbar = toolbar;
    this.tvSavings = tvSavings;
    this.tvUnitPriceA = tvUnitPriceA;
    this.tvUnitPriceB = tvUnitPriceB;
    this.tvWinner = tvWinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root is left detached and gets no layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching is left to the
    // step below.
    View root = inflater.inflate(R.layout.activity_unit_price, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null for addView to
      // succeed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id still holding that
    // view's ID for the message below. For example, if etQtyB and tvWinner were both missing, the
    // exception would name etQtyB, the seventh lookup, and tvWinner would never be searched for.
    missingId: {
      id = R.id.btnCompare;
      // findChildViewById returns the view typed to the variable it is assigned to, so a view with
      // this ID but another class fails with a ClassCastException rather than a null.
      MaterialButton btnCompare = ViewBindings.findChildViewById(rootView, id);
      if (btnCompare == null) {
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

      id = R.id.etPriceA;
      EditText etPriceA = ViewBindings.findChildViewById(rootView, id);
      if (etPriceA == null) {
        break missingId;
      }

      id = R.id.etPriceB;
      EditText etPriceB = ViewBindings.findChildViewById(rootView, id);
      if (etPriceB == null) {
        break missingId;
      }

      id = R.id.etQtyA;
      EditText etQtyA = ViewBindings.findChildViewById(rootView, id);
      if (etQtyA == null) {
        break missingId;
      }

      id = R.id.etQtyB;
      EditText etQtyB = ViewBindings.findChildViewById(rootView, id);
      if (etQtyB == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSavings;
      TextView tvSavings = ViewBindings.findChildViewById(rootView, id);
      if (tvSavings == null) {
        break missingId;
      }

      id = R.id.tvUnitPriceA;
      TextView tvUnitPriceA = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPriceA == null) {
        break missingId;
      }

      id = R.id.tvUnitPriceB;
      TextView tvUnitPriceB = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPriceB == null) {
        break missingId;
      }

      id = R.id.tvWinner;
      TextView tvWinner = ViewBindings.findChildViewById(rootView, id);
      if (tvWinner == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the root must also be a
      // ConstraintLayout for this cast to succeed.
      return new ActivityUnitPriceBinding((ConstraintLayout) rootView, btnCompare, btnCopy,
          btnShare, etPriceA, etPriceB, etQtyA, etQtyB, resultContainer, shareableContainer,
          toolbar, tvSavings, tvUnitPriceA, tvUnitPriceB, tvWinner);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the
    // message identifies the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout lacking any required view fails at bind time instead
    // of yielding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
