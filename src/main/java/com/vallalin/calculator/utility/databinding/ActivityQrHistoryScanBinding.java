/*
 * Binds the four views of the activity_qr_history_scan layout (a list, a toolbar and two text
 * views) to final fields. inflate builds the tree from the layout and delegates to bind. bind
 * looks up each id beneath the root in a fixed order and returns a binding only when none is
 * missing; otherwise it throws a NullPointerException carrying the name of the first absent id.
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

public final class ActivityQrHistoryScanBinding implements ViewBinding {
  /**
   * Holds the root passed to bind after its cast to ConstraintLayout; getRoot hands back this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClearAll;

  @NonNull
  public final TextView tvEmptyHistory;

  /**
   * Only bind reaches this constructor, and only after all four lookups return non-null views, so
   * each field is guaranteed non-null.
   */
  private ActivityQrHistoryScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHistory, @NonNull Toolbar toolbar, @NonNull TextView tvClearAll,
      @NonNull TextView tvEmptyHistory) {
    this.rootView = rootView;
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

  /**
   * Inflates with a null parent, so no container supplies layout params and the root is left
   * unattached for the caller.
   */
  @NonNull
  public static ActivityQrHistoryScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. Because the add step comes before bind, the
   * root stays inside parent even when binding fails.
   */
  @NonNull
  public static ActivityQrHistoryScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent, yet
    // returns the root itself for bind.
    View root = inflater.inflate(R.layout.activity_qr_history_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrHistoryScanBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The order of these lookups fixes which id is named when several are missing: the earliest
      // wins.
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

      // The ConstraintLayout cast is applied only here, so a root of another class fails with
      // ClassCastException, not the missing-view error.
      return new ActivityQrHistoryScanBinding((ConstraintLayout) rootView, rvHistory, toolbar,
          tvClearAll, tvEmptyHistory);
    }
    // The resource name gives the missing view's id, not which layout was being bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
