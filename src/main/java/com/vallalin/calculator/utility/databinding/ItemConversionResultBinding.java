/*
 * Turns a conversion-result layout into typed references: a CardView root holding a unit-name
 * TextView, a value TextView and an ivCopy ImageView. Either inflate overload loads the layout and
 * passes its root to bind. bind finds the three children by id and builds the binding, or throws
 * with the first missing id's resource name.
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

public final class ItemConversionResultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final TextView tvUnitName;

  @NonNull
  public final TextView tvValue;

  private ItemConversionResultBinding(@NonNull CardView rootView, @NonNull ImageView ivCopy,
      @NonNull TextView tvUnitName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.tvUnitName = tvUnitName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the card as the returned root for bind. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_conversion_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversionResultBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    // If ivCopy is found and tvUnitName is not, id is R.id.tvUnitName and tvValue is never looked
    // up.
    missingId: {
      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.tvUnitName;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // tvUnitName and tvValue are both TextViews, so their order here decides which field shows
      // which text. A root that is not a CardView throws ClassCastException.
      return new ItemConversionResultBinding((CardView) rootView, ivCopy, tvUnitName, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
