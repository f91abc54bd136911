/*
 * Binds the activity_utility_tools layout, whose root is a LinearLayout, to its RecyclerView list
 * and its Toolbar. inflate builds the tree and passes the root to bind. bind finds both child
 * views by ID and either returns a binding holding them or throws a NullPointerException naming
 * the first one it could not find.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;

public final class ActivityUtilityToolsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that type and bind needs the layout's root to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvUtilityToolsList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityUtilityToolsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvUtilityToolsList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvUtilityToolsList = rvUtilityToolsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUtilityToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUtilityToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_utility_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUtilityToolsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // rvUtilityToolsList is looked up before toolbar, so when both are absent the exception names
    // rvUtilityToolsList.
    missingId: {
      id = R.id.rvUtilityToolsList;
      RecyclerView rvUtilityToolsList = ViewBindings.findChildViewById(rootView, id);
      if (rvUtilityToolsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityUtilityToolsBinding((LinearLayout) rootView, rvUtilityToolsList, toolbar);
    }
    // id still holds the value set just before the failed lookup, which gives the name of that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
