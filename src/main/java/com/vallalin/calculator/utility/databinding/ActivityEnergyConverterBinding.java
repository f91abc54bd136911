/*
 * Binds the energy converter screen. The activity_energy_converter layout is inflated or an
 * existing root is given, and bind resolves a value input, a conversions list, a source-unit
 * spinner and a toolbar by id. Each path into the class ends in bind, which builds an instance
 * only when all four views are present and otherwise throws, naming the first absent id. The
 * instance holds final view references and no other state.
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

public final class ActivityEnergyConverterBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot; etValue, rvConversions and the other fields are found
   * beneath it.
   */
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

  private ActivityEnergyConverterBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityEnergyConverterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent, the root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnergyConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind needs to cast
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_energy_converter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnergyConverterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups go in the order etValue, rvConversions, spinnerFromUnit, toolbar; if both the
    // spinner and the toolbar were missing, only spinnerFromUnit would be reported.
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

      // The cast fails with ClassCastException unless the layout's root is a ConstraintLayout.
      return new ActivityEnergyConverterBinding((ConstraintLayout) rootView, etValue, rvConversions,
          spinnerFromUnit, toolbar);
    }
    // Turns the integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
