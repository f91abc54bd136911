/*
 * Binds the history screen. activity_history is inflated or an existing root is supplied, and bind
 * resolves an app bar, the history list, a toolbar, a clear-all text view and an empty-history
 * text view by id. Both inflate overloads route through bind, so an instance exists only when all
 * five views are present under the root. A missing view ends the lookup at once and throws a
 * NullPointerException naming its resource, so only the first absent id is reported.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityHistoryBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the five public fields are views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClearAll;

  @NonNull
  public final TextView tvEmptyHistory;

  /**
   * Stores references that bind has already null-checked.
   */
  private ActivityHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView rvHistory,
      @NonNull Toolbar toolbar, @NonNull TextView tvClearAll, @NonNull TextView tvEmptyHistory) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.rvHistory = rvHistory;
    this.toolbar = toolbar;
    this.tvClearAll = tvClearAll;
    this.tvEmptyHistory = tvEmptyHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; the parent contributes only
    // layout params.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      // Requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The lookup order is appBarLayout, rvHistory, toolbar, tvClearAll, tvEmptyHistory; a missing
    // toolbar stops the block before tvClearAll is looked up.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvClearAll;
      TextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      id = R.id.tvEmptyHistory;
      TextView tvEmptyHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHistory == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityHistoryBinding((ConstraintLayout) rootView, appBarLayout, rvHistory,
          toolbar, tvClearAll, tvEmptyHistory);
    }
    // id holds the failing lookup's id, which is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
