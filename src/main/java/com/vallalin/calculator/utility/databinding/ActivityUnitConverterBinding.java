/*
 * Wraps the activity_unit_converter layout as a ViewBinding that exposes its RecyclerView and
 * Toolbar as public fields. Callers either inflate the layout, which then passes the new root to
 * bind, or hand an existing root straight to bind. bind looks up both child views by ID and throws
 * if either is absent, so a returned binding never holds a null field.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;

public final class ActivityUnitConverterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvUnitCategories;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityUnitConverterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvUnitCategories, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvUnitCategories = rvUnitCategories;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitConverterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach set to false lets it build layout params that
    // suit that parent without adding the view; the explicit addView below attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.activity_unit_converter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitConverterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first null, so if both views were missing the
    // message would name rvUnitCategories only.
    missingId: {
      id = R.id.rvUnitCategories;
      RecyclerView rvUnitCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvUnitCategories == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type ends in
      // a ClassCastException here.
      return new ActivityUnitConverterBinding((ConstraintLayout) rootView, rvUnitCategories,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
