/*
 * Binds the profit screen's layout to typed fields: three buttons, two EditTexts, a CardView, two
 * LinearLayouts, a toolbar and four TextViews. inflate builds the view tree from the layout
 * resource, may add it to a parent, and then calls bind. bind looks up all thirteen views by id
 * and hands them with the root to the private constructor. bind produces a binding only when every
 * view was found, so each public field is non-null; otherwise it throws. The root is cast to
 * ConstraintLayout, so the layout's top element must be one.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityProfitBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; the child fields are public and final.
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
  public final CardView cvStatus;

  @NonNull
  public final EditText etCostPrice;

  @NonNull
  public final EditText etSellingPrice;

  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final LinearLayout shareableContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMargin;

  @NonNull
  public final TextView tvMarkup;

  @NonNull
  public final TextView tvStatusLabel;

  @NonNull
  public final TextView tvTotalProfit;

  /**
   * Private; bind is its sole caller and passes the views in declaration order, already checked
   * for null.
   */
  private ActivityProfitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCalculate, @NonNull MaterialButton btnCopy,
      @NonNull MaterialButton btnShare, @NonNull CardView cvStatus, @NonNull EditText etCostPrice,
      @NonNull EditText etSellingPrice, @NonNull LinearLayout resultContainer,
      @NonNull LinearLayout shareableContainer, @NonNull Toolbar toolbar, @NonNull TextView tvMargin,
      @NonNull TextView tvMarkup, @NonNull TextView tvStatusLabel, @NonNull TextView tvTotalProfit) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.cvStatus = cvStatus;
    this.etCostPrice = etCostPrice;
    this.etSellingPrice = etSellingPrice;
    this.resultContainer = resultContainer;
    this.shareableContainer = shareableContainer;
    this.toolbar = toolbar;
    this.tvMargin = tvMargin;
    this.tvMarkup = tvMarkup;
    this.tvStatusLabel = tvStatusLabel;
    this.tvTotalProfit = tvTotalProfit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only shapes layout params. The addView
    // below attaches explicitly and throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.activity_profit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so the lookups are the same
    // either way.
    return bind(root);
  }

  @NonNull
  public static ActivityProfitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step stores its id before searching, and a null result breaks out of this labeled
    // block, skipping the return, so the throw reports that id. Lookups stop at the first miss: if
    // cvStatus is absent, the three buttons are found, the message names cvStatus, and later views
    // are never searched.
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

      id = R.id.cvStatus;
      CardView cvStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvStatus == null) {
        break missingId;
      }

      id = R.id.etCostPrice;
      EditText etCostPrice = ViewBindings.findChildViewById(rootView, id);
      if (etCostPrice == null) {
        break missingId;
      }

      id = R.id.etSellingPrice;
      EditText etSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (etSellingPrice == null) {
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

      id = R.id.tvMargin;
      TextView tvMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvMargin == null) {
        break missingId;
      }

      id = R.id.tvMarkup;
      TextView tvMarkup = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkup == null) {
        break missingId;
      }

      id = R.id.tvStatusLabel;
      TextView tvStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalProfit;
      TextView tvTotalProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProfit == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; a root that is not a ConstraintLayout
      // makes this cast throw ClassCastException.
      return new ActivityProfitBinding((ConstraintLayout) rootView, btnCalculate, btnCopy, btnShare,
          cvStatus, etCostPrice, etSellingPrice, resultContainer, shareableContainer, toolbar,
          tvMargin, tvMarkup, tvStatusLabel, tvTotalProfit);
    }
    // getResourceName turns the numeric id into a readable resource name, and throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as NullPointerException because the binding's @NonNull fields could not all be
    // filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
