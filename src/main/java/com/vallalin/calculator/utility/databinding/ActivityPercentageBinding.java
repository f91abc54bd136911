/*
 * Binds the percentage screen's layout to typed fields: a clear button, a toolbar, and three
 * numbered groups, Format1 to Format3, each with an X and a Y EditText and a result TextView.
 * inflate builds the tree from the layout resource, may add it to a parent, and calls bind. bind
 * finds all eleven views by id and passes them with the root to the private constructor. bind
 * yields a binding with every field set or throws, and it casts the root to ConstraintLayout.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityPercentageBinding implements ViewBinding {
  /**
   * Reached only through getRoot; the public fields hold the child views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final EditText etFormat1X;

  @NonNull
  public final EditText etFormat1Y;

  @NonNull
  public final EditText etFormat2X;

  @NonNull
  public final EditText etFormat2Y;

  @NonNull
  public final EditText etFormat3X;

  @NonNull
  public final EditText etFormat3Y;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFormat1Result;

  @NonNull
  public final TextView tvFormat2Result;

  @NonNull
  public final TextView tvFormat3Result;

  /**
   * Private; it takes the views in the same order bind finds them and stores them unchanged.
   */
  private ActivityPercentageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClear, @NonNull EditText etFormat1X, @NonNull EditText etFormat1Y,
      @NonNull EditText etFormat2X, @NonNull EditText etFormat2Y, @NonNull EditText etFormat3X,
      @NonNull EditText etFormat3Y, @NonNull Toolbar toolbar, @NonNull TextView tvFormat1Result,
      @NonNull TextView tvFormat2Result, @NonNull TextView tvFormat3Result) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.etFormat1X = etFormat1X;
    this.etFormat1Y = etFormat1Y;
    this.etFormat2X = etFormat2X;
    this.etFormat2Y = etFormat2Y;
    this.etFormat3X = etFormat3X;
    this.etFormat3Y = etFormat3Y;
    this.toolbar = toolbar;
    this.tvFormat1Result = tvFormat1Result;
    this.tvFormat2Result = tvFormat2Result;
    this.tvFormat3Result = tvFormat3Result;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPercentageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent serves only for layout params. The explicit addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_percentage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPercentageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out of this
    // block, id holds exactly that view's id for the error message. For example, with etFormat2X
    // absent, btnClear through etFormat1Y are found, the block is left at etFormat2X, and the
    // exception names etFormat2X.
    missingId: {
      id = R.id.btnClear;
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.etFormat1X;
      EditText etFormat1X = ViewBindings.findChildViewById(rootView, id);
      if (etFormat1X == null) {
        break missingId;
      }

      id = R.id.etFormat1Y;
      EditText etFormat1Y = ViewBindings.findChildViewById(rootView, id);
      if (etFormat1Y == null) {
        break missingId;
      }

      id = R.id.etFormat2X;
      EditText etFormat2X = ViewBindings.findChildViewById(rootView, id);
      if (etFormat2X == null) {
        break missingId;
      }

      id = R.id.etFormat2Y;
      EditText etFormat2Y = ViewBindings.findChildViewById(rootView, id);
      if (etFormat2Y == null) {
        break missingId;
      }

      id = R.id.etFormat3X;
      EditText etFormat3X = ViewBindings.findChildViewById(rootView, id);
      if (etFormat3X == null) {
        break missingId;
      }

      id = R.id.etFormat3Y;
      EditText etFormat3Y = ViewBindings.findChildViewById(rootView, id);
      if (etFormat3Y == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFormat1Result;
      TextView tvFormat1Result = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat1Result == null) {
        break missingId;
      }

      id = R.id.tvFormat2Result;
      TextView tvFormat2Result = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat2Result == null) {
        break missingId;
      }

      id = R.id.tvFormat3Result;
      TextView tvFormat3Result = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat3Result == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null; it casts the root and throws
      // ClassCastException if the root is another type.
      return new ActivityPercentageBinding((ConstraintLayout) rootView, btnClear, etFormat1X,
          etFormat1Y, etFormat2X, etFormat2Y, etFormat3X, etFormat3Y, toolbar, tvFormat1Result,
          tvFormat2Result, tvFormat3Result);
    }
    // Converts the numeric id to its resource name for the message; an id with no name makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
