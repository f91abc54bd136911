/*
 * Gives screen code direct, typed references to every view of the age layout, so it never has to
 * search the tree itself. Either inflate overload builds the layout and passes its root to bind.
 * bind looks up all twenty-two child views in a fixed order and only then calls the private
 * constructor. If any view is absent it throws rather than return a partial object, so a returned
 * binding never holds a null field, and getRoot hands back the ConstraintLayout at the top.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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
 * Instances are immutable: every field is final and set once by the constructor, so a binding
 * stays tied to the one view tree it was built from.
 */
public final class ActivityAgeBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout, the type bind casts the root to; callers reach it
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and those below are named after their view ids and are non-null once bind has
   * returned, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final MaterialButton btnCalculate;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final EditText etDob;

  @NonNull
  public final EditText etToday;

  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final LinearLayout shareableContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFactBreath;

  @NonNull
  public final TextView tvFactFood;

  @NonNull
  public final TextView tvFactHeart;

  @NonNull
  public final TextView tvFactSleep;

  @NonNull
  public final TextView tvFactWater;

  @NonNull
  public final TextView tvMainAge;

  @NonNull
  public final TextView tvNextBirthday;

  @NonNull
  public final TextView tvSubAge;

  @NonNull
  public final TextView tvTotalDays;

  @NonNull
  public final TextView tvTotalHours;

  @NonNull
  public final TextView tvTotalMinutes;

  @NonNull
  public final TextView tvTotalMonths;

  @NonNull
  public final TextView tvTotalSeconds;

  @NonNull
  public final TextView tvTotalWeeks;

  /**
   * Private so that bind is the only way to create a binding, which keeps the rule that no field
   * is null.
   */
  private ActivityAgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCalculate, @NonNull MaterialButton btnCopy,
      @NonNull MaterialButton btnShare, @NonNull EditText etDob, @NonNull EditText etToday,
      @NonNull LinearLayout resultContainer, @NonNull LinearLayout shareableContainer,
      @NonNull Toolbar toolbar, @NonNull TextView tvFactBreath, @NonNull TextView tvFactFood,
      @NonNull TextView tvFactHeart, @NonNull TextView tvFactSleep, @NonNull TextView tvFactWater,
      @NonNull TextView tvMainAge, @NonNull TextView tvNextBirthday, @NonNull TextView tvSubAge,
      @NonNull TextView tvTotalDays, @NonNull TextView tvTotalHours,
      @NonNull TextView tvTotalMinutes, @NonNull TextView tvTotalMonths,
      @NonNull TextView tvTotalSeconds, @NonNull TextView tvTotalWeeks) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.etDob = etDob;
    this.etToday = etToday;
    this.resultContainer = resultContainer;
    this.shareableContainer = shareableContainer;
    this.toolbar = toolbar;
    this.tvFactBreath = tvFactBreath;
    this.tvFactFood = tvFactFood;
    this.tvFactHeart = tvFactHeart;
    this.tvFactSleep = tvFactSleep;
    this.tvFactWater = tvFactWater;
    this.tvMainAge = tvMainAge;
    this.tvNextBirthday = tvNextBirthday;
    this.tvSubAge = tvSubAge;
    this.tvTotalDays = tvTotalDays;
    this.tvTotalHours = tvTotalHours;
    this.tvTotalMinutes = tvTotalMinutes;
    this.tvTotalMonths = tvTotalMonths;
    this.tvTotalSeconds = tvTotalSeconds;
    this.tvTotalWeeks = tvTotalWeeks;
  }

  /**
   * Returns the same root instance on every call, namely the view that inflate created or that was
   * handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static ActivityAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from that parent, while attaching stays in the check below; the inflater then returns the
    // layout root itself and not the parent.
    View root = inflater.inflate(R.layout.activity_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so when a view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree that carries the expected ids, including one inflated by other code, not
   * only the root made by inflate.
   */
  @NonNull
  public static ActivityAgeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Each null check breaks out of this labeled block and skips the return, so the code after the
    // block runs only on a failed lookup, with id still holding the id that failed. Lookups stop
    // at the first miss, so only one missing view is reported even when several are absent.
    missingId: {
      id = R.id.btnCalculate;
      // The generic result is cast to the local's type, so a view with this id that is not a
      // MaterialButton fails with ClassCastException rather than being treated as missing.
      MaterialButton btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.etDob;
      EditText etDob = ViewBindings.findChildViewById(rootView, id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.etToday;
      EditText etToday = ViewBindings.findChildViewById(rootView, id);
      if (etToday == null) {
        break missingId;
      }

      id = R.id.resultContainer;
      LinearLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.shareableContainer;
      LinearLayout shareableContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareableContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFactBreath;
      TextView tvFactBreath = ViewBindings.findChildViewById(rootView, id);
      if (tvFactBreath == null) {
        break missingId;
      }

      id = R.id.tvFactFood;
      TextView tvFactFood = ViewBindings.findChildViewById(rootView, id);
      if (tvFactFood == null) {
        break missingId;
      }

      id = R.id.tvFactHeart;
      TextView tvFactHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvFactHeart == null) {
        break missingId;
      }

      id = R.id.tvFactSleep;
      TextView tvFactSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvFactSleep == null) {
        break missingId;
      }

      id = R.id.tvFactWater;
      TextView tvFactWater = ViewBindings.findChildViewById(rootView, id);
      if (tvFactWater == null) {
        break missingId;
      }

      id = R.id.tvMainAge;
      TextView tvMainAge = ViewBindings.findChildViewById(rootView, id);
      if (tvMainAge == null) {
        break missingId;
      }

      id = R.id.tvNextBirthday;
      TextView tvNextBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBirthday == null) {
        break missingId;
      }

      id = R.id.tvSubAge;
      TextView tvSubAge = ViewBindings.findChildViewById(rootView, id);
      if (tvSubAge == null) {
        break missingId;
      }

      id = R.id.tvTotalDays;
      TextView tvTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDays == null) {
        break missingId;
      }

      id = R.id.tvTotalHours;
      TextView tvTotalHours = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHours == null) {
        break missingId;
      }

      id = R.id.tvTotalMinutes;
      TextView tvTotalMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMinutes == null) {
        break missingId;
      }

      id = R.id.tvTotalMonths;
      TextView tvTotalMonths = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMonths == null) {
        break missingId;
      }

      id = R.id.tvTotalSeconds;
      TextView tvTotalSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSeconds == null) {
        break missingId;
      }

      id = R.id.tvTotalWeeks;
      TextView tvTotalWeeks = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWeeks == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-view exception.
      return new ActivityAgeBinding((ConstraintLayout) rootView, btnCalculate, btnCopy, btnShare,
          etDob, etToday, resultContainer, shareableContainer, toolbar, tvFactBreath, tvFactFood,
          tvFactHeart, tvFactSleep, tvFactWater, tvMainAge, tvNextBirthday, tvSubAge, tvTotalDays,
          tvTotalHours, tvTotalMinutes, tvTotalMonths, tvTotalSeconds, tvTotalWeeks);
    }
    // getResourceName turns the numeric id into its full resource name, so for a missing tvSubAge
    // the message ends with id/tvSubAge rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
