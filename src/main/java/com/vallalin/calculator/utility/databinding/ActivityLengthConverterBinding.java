/*
 * Binds the activity_length_converter layout, a ConstraintLayout root with four required children:
 * an EditText, a RecyclerView, a Spinner and a Toolbar. inflate produces the root and forwards it
 * to bind. bind looks up the four ids in order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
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

public final class ActivityLengthConverterBinding implements ViewBinding {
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
   * Only bind calls this, so all four fields are non-null from the start.
   */
  private ActivityLengthConverterBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityLengthConverterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLengthConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_length_converter, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLengthConverterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Example: for a root with no children, the etValue lookup already returns null. The exception
    // then names etValue, and the other three ids are never checked.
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

      // R.id.toolbar is an app-wide id used by other layouts too, so finding it does not prove
      // this is the right layout.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four children were found.
      return new ActivityLengthConverterBinding((ConstraintLayout) rootView, etValue,
          rvConversions, spinnerFromUnit, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
