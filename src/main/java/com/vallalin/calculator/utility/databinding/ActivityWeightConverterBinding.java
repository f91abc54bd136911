/*
 * Turns the weight-converter layout into typed references: a ConstraintLayout root holding a value
 * field, a unit spinner, a toolbar and a RecyclerView. Both inflate overloads load the layout and
 * pass its root to bind. bind looks up the four required children by id and builds the binding
 * only when all of them are found. The fields are final, so a binding refers only to the view tree
 * it was bound from.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;

public final class ActivityWeightConverterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final RecyclerView rvConversions;

  @NonNull
  public final Spinner spinnerFromUnit;

  @NonNull
  public final Toolbar toolbar;

  private ActivityWeightConverterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etValue, @NonNull RecyclerView rvConversions,
      @NonNull Spinner spinnerFromUnit, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.rvConversions = rvConversions;
    this.spinnerFromUnit = spinnerFromUnit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightConverterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the return value, so bind gets the layout's
    // own root and not the parent; the parent still supplies layout params. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_weight_converter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightConverterBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    // A failed lookup breaks past the return, leaving id at the first view not found. For example,
    // with etValue present and rvConversions absent, the message names rvConversions' resource.
    missingId: {
      id = R.id.etValue;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.rvConversions;
      RecyclerView rvConversions = ViewBindings.findChildViewById(rootView, id);
      if (rvConversions == null) {
        break missingId;
      }

      id = R.id.spinnerFromUnit;
      Spinner spinnerFromUnit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFromUnit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The bound view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityWeightConverterBinding((ConstraintLayout) rootView, etValue, rvConversions,
          spinnerFromUnit, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
