/*
 * Wraps a layout whose root is itself a TextView, so bind needs no child lookups, and tvBtn and
 * getRoot return the same view object.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallalin.calculator.utility.R;

public final class ItemCalcBtnBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvBtn;

  private ItemCalcBtnBinding(@NonNull TextView rootView, @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalcBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the button view gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalcBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calc_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalcBtnBinding bind(@NonNull View rootView) {
    // Casting null to TextView succeeds in Java, so without this check a null argument would yield
    // a binding whose two fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TextView.
    TextView tvBtn = (TextView) rootView;

    return new ItemCalcBtnBinding((TextView) rootView, tvBtn);
  }
}
