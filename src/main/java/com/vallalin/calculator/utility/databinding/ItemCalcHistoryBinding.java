/*
 * Turns a history-entry layout into typed references. Its CardView root holds TextViews for the
 * expression, result and time, and an ImageView used as a delete control. Both inflate overloads
 * load the layout and pass its root to bind, which finds the four children by id. bind builds the
 * binding only when all are present and otherwise throws, naming the first missing id. The binding
 * holds views only; filling them with history data happens outside this class.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;

public final class ItemCalcHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnHistoryDelete;

  @NonNull
  public final TextView tvHistoryExpr;

  @NonNull
  public final TextView tvHistoryResult;

  @NonNull
  public final TextView tvHistoryTime;

  private ItemCalcHistoryBinding(@NonNull CardView rootView,
      @NonNull ImageView btnHistoryDelete, @NonNull TextView tvHistoryExpr,
      @NonNull TextView tvHistoryResult, @NonNull TextView tvHistoryTime) {
    this.rootView = rootView;
    this.btnHistoryDelete = btnHistoryDelete;
    this.tvHistoryExpr = tvHistoryExpr;
    this.tvHistoryResult = tvHistoryResult;
    this.tvHistoryTime = tvHistoryTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalcHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card has no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalcHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the card itself. If attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_calc_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalcHistoryBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    // With btnHistoryDelete and tvHistoryExpr found but tvHistoryResult missing, id is
    // R.id.tvHistoryResult when the break jumps to the throw.
    missingId: {
      id = R.id.btnHistoryDelete;
      ImageView btnHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryDelete == null) {
        break missingId;
      }

      id = R.id.tvHistoryExpr;
      TextView tvHistoryExpr = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryExpr == null) {
        break missingId;
      }

      id = R.id.tvHistoryResult;
      TextView tvHistoryResult = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryResult == null) {
        break missingId;
      }

      id = R.id.tvHistoryTime;
      TextView tvHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTime == null) {
        break missingId;
      }

      // The three TextViews share a type, so swapping them here compiles but mislabels expression,
      // result and time. The root must be a CardView.
      return new ItemCalcHistoryBinding((CardView) rootView, btnHistoryDelete, tvHistoryExpr,
          tvHistoryResult, tvHistoryTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
