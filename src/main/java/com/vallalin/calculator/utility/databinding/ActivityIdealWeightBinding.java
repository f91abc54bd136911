/*
 * Inflates or binds the activity_ideal_weight layout and keeps typed, non-null references to its
 * ConstraintLayout root and twelve child views. Both inflate overloads end in bind. bind looks up
 * every child by id in a fixed order and only then calls the private constructor, so an instance
 * exists only when all twelve views were found. Callers read the public final fields directly, and
 * getRoot returns the same root that bind received.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;
import com.google.android.material.button.MaterialButton;

/**
 * Every field is final and set once by the constructor, so a binding always points at the views
 * found when it was built.
 */
public final class ActivityIdealWeightBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type from
   * View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCalculate;

  @NonNull
  public final EditText etAge;

  @NonNull
  public final EditText etHeightCm;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHamwi;

  @NonNull
  public final TextView tvHealthyRange;

  @NonNull
  public final TextView tvIdealWeight;

  @NonNull
  public final TextView tvMiller;

  @NonNull
  public final TextView tvRobinson;

  /**
   * Private, so bind is its only caller, and bind passes only views whose lookup returned
   * non-null.
   */
  private ActivityIdealWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCalculate, @NonNull EditText etAge, @NonNull EditText etHeightCm,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull RadioGroup rgGender,
      @NonNull Toolbar toolbar, @NonNull TextView tvHamwi, @NonNull TextView tvHealthyRange,
      @NonNull TextView tvIdealWeight, @NonNull TextView tvMiller, @NonNull TextView tvRobinson) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.etAge = etAge;
    this.etHeightCm = etHeightCm;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgGender = rgGender;
    this.toolbar = toolbar;
    this.tvHamwi = tvHamwi;
    this.tvHealthyRange = tvHealthyRange;
    this.tvIdealWeight = tvIdealWeight;
    this.tvMiller = tvMiller;
    this.tvRobinson = tvRobinson;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdealWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's own
    // layout_ attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdealWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies matching LayoutParams;
    // attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.activity_ideal_weight, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdealWeightBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Reaching the return inside this block means all twelve lookups succeeded. Any break skips
    // the remaining lookups, so only the first missing id is reported.
    missingId: {
      id = R.id.btnCalculate;
      // findChildViewById searches the views below rootView. Its result is assigned to the
      // declared type, so a view with this id but another class fails with ClassCastException
      // rather than the missing-view error.
      MaterialButton btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.etAge;
      EditText etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.etHeightCm;
      EditText etHeightCm = ViewBindings.findChildViewById(rootView, id);
      if (etHeightCm == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbMale;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rgGender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      // R.id.toolbar is one app-wide id shared by several layouts, so binding another layout's
      // root may pass this lookup and then fail on a later id.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHamwi;
      TextView tvHamwi = ViewBindings.findChildViewById(rootView, id);
      if (tvHamwi == null) {
        break missingId;
      }

      id = R.id.tvHealthyRange;
      TextView tvHealthyRange = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthyRange == null) {
        break missingId;
      }

      id = R.id.tvIdealWeight;
      TextView tvIdealWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvIdealWeight == null) {
        break missingId;
      }

      id = R.id.tvMiller;
      TextView tvMiller = ViewBindings.findChildViewById(rootView, id);
      if (tvMiller == null) {
        break missingId;
      }

      id = R.id.tvRobinson;
      TextView tvRobinson = ViewBindings.findChildViewById(rootView, id);
      if (tvRobinson == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, and it runs only after every child
      // lookup has succeeded.
      return new ActivityIdealWeightBinding((ConstraintLayout) rootView, btnCalculate, etAge,
          etHeightCm, rbFemale, rbMale, rgGender, toolbar, tvHamwi, tvHealthyRange, tvIdealWeight,
          tvMiller, tvRobinson);
    }
    // getResourceName gives the full package:type/entry name, e.g.
    // "com.vallalin.calculator.utility:id/etAge" when etAge is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind returns nothing, so a caller never holds a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
