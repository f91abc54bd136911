/*
 * Gives typed access to the four views of the activity_speed_converter layout: the value input,
 * the unit spinner, the conversion list and the toolbar. Callers either inflate the layout, which
 * passes the new root to bind, or call bind on a root they already have. bind looks each view up
 * by id and hands them, with the root, to the private constructor. The first view it cannot find
 * ends bind with a NullPointerException that names that id, so an instance exists only when all
 * four views were found.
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

/**
 * Holds typed references to the input field, unit spinner, result list and toolbar of
 * activity_speed_converter.
 */
public final class ActivitySpeedConverterBinding implements ViewBinding {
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

  private ActivitySpeedConverterBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivitySpeedConverterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, because LayoutInflater returns the parent
    // instead of the new root when asked to attach, and bind needs the layout's own root; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_speed_converter, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and a null parent, this call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedConverterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The block ends in a return, so the code after it runs only when a lookup breaks out.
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

      // The cast must match the root element of activity_speed_converter.
      return new ActivitySpeedConverterBinding((ConstraintLayout) rootView, etValue,
          rvConversions, spinnerFromUnit, toolbar);
    }
    // id still holds the id that failed, and getResourceName turns it into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
