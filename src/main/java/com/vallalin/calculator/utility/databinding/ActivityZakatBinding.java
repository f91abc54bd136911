/*
 * Turns the zakat screen's layout into typed references under a ConstraintLayout root. The root
 * holds six EditText inputs, calculate, copy and share buttons, a toolbar, three result TextViews
 * and two LinearLayout containers. Both inflate overloads end in bind, which resolves the fifteen
 * required children by id in a fixed order. It builds the binding only when every lookup succeeds,
 * and otherwise throws a NullPointerException naming the first id that is missing. A layout edit
 * that removes or renames one of these views therefore fails as soon as the layout is bound. The
 * binding sets no text, listeners or visibility; it only hands out the views.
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

public final class ActivityZakatBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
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
  public final EditText etAssets;

  @NonNull
  public final EditText etCash;

  @NonNull
  public final EditText etDebts;

  @NonNull
  public final EditText etGold;

  @NonNull
  public final EditText etNisab;

  @NonNull
  public final EditText etSilver;

  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final LinearLayout shareableContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNetAssets;

  @NonNull
  public final TextView tvNisabStatus;

  @NonNull
  public final TextView tvTotalZakat;

  private ActivityZakatBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCalculate, @NonNull MaterialButton btnCopy,
      @NonNull MaterialButton btnShare, @NonNull EditText etAssets, @NonNull EditText etCash,
      @NonNull EditText etDebts, @NonNull EditText etGold, @NonNull EditText etNisab,
      @NonNull EditText etSilver, @NonNull LinearLayout resultContainer,
      @NonNull LinearLayout shareableContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvNetAssets, @NonNull TextView tvNisabStatus,
      @NonNull TextView tvTotalZakat) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.etAssets = etAssets;
    this.etCash = etCash;
    this.etDebts = etDebts;
    this.etGold = etGold;
    this.etNisab = etNisab;
    this.etSilver = etSilver;
    this.resultContainer = resultContainer;
    this.shareableContainer = shareableContainer;
    this.toolbar = toolbar;
    this.tvNetAssets = tvNetAssets;
    this.tvNisabStatus = tvNisabStatus;
    this.tvTotalZakat = tvTotalZakat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZakatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must place
    // the root itself, for example as a content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZakatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's root; attaching is done by hand
    // below. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_zakat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZakatBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    // The lookups run in the order written and stop at the first miss. If btnCalculate and btnCopy
    // are found but btnShare is not, id holds R.id.btnShare and the later lookups never run. If
    // etGold were also missing, only btnShare would be reported.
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

      id = R.id.etAssets;
      EditText etAssets = ViewBindings.findChildViewById(rootView, id);
      if (etAssets == null) {
        break missingId;
      }

      id = R.id.etCash;
      EditText etCash = ViewBindings.findChildViewById(rootView, id);
      if (etCash == null) {
        break missingId;
      }

      id = R.id.etDebts;
      EditText etDebts = ViewBindings.findChildViewById(rootView, id);
      if (etDebts == null) {
        break missingId;
      }

      id = R.id.etGold;
      EditText etGold = ViewBindings.findChildViewById(rootView, id);
      if (etGold == null) {
        break missingId;
      }

      id = R.id.etNisab;
      EditText etNisab = ViewBindings.findChildViewById(rootView, id);
      if (etNisab == null) {
        break missingId;
      }

      id = R.id.etSilver;
      EditText etSilver = ViewBindings.findChildViewById(rootView, id);
      if (etSilver == null) {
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

      id = R.id.tvNetAssets;
      TextView tvNetAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAssets == null) {
        break missingId;
      }

      id = R.id.tvNisabStatus;
      TextView tvNisabStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNisabStatus == null) {
        break missingId;
      }

      id = R.id.tvTotalZakat;
      TextView tvTotalZakat = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalZakat == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The six EditTexts and two
      // LinearLayouts share types, so swapping two of them compiles but binds the wrong field.
      return new ActivityZakatBinding((ConstraintLayout) rootView, btnCalculate, btnCopy, btnShare,
          etAssets, etCash, etDebts, etGold, etNisab, etSilver, resultContainer,
          shareableContainer, toolbar, tvNetAssets, tvNisabStatus, tvTotalZakat);
    }
    // getResourceName returns the full package:type/entry name, for example ending in id/btnShare,
    // which makes the message point to the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
