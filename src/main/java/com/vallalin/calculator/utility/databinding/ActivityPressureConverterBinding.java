/*
 * Binds the pressure converter screen's layout: an EditText, a RecyclerView, a Spinner and a
 * toolbar. inflate builds the tree from its layout resource, may attach it to a parent, and calls
 * bind. bind finds each of the four views by id and returns a complete binding, or throws naming
 * the first missing id.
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

public final class ActivityPressureConverterBinding implements ViewBinding {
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

  /**
   * Private, so a binding only comes from bind with all four views already checked to be non-null.
   */
  private ActivityPressureConverterBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPressureConverterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPressureConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null: the inflater is told not to attach, and
    // addView on a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_pressure_converter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPressureConverterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks to the throw below with id left at that lookup's id. The order is
    // etValue, rvConversions, spinnerFromUnit, toolbar, so the first of these that is missing is
    // the one reported.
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

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new ActivityPressureConverterBinding((ConstraintLayout) rootView, etValue, rvConversions,
          spinnerFromUnit, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
