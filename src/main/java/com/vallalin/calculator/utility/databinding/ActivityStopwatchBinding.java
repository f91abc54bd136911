/*
 * Holds the seven views of activity_stopwatch: three buttons, the lap list, the toolbar and two
 * timer text views, under a LinearLayout root. inflate builds the layout unattached, adds it to
 * the parent if asked, and hands the root to bind. bind checks the ids one by one and throws a
 * NullPointerException naming the first one that is missing. Only when all seven are found does
 * bind call the private constructor, so every public field of an instance is non-null.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds typed references to the views of activity_stopwatch.
 */
public final class ActivityStopwatchBinding implements ViewBinding {
  /**
   * This root is a LinearLayout, unlike the ConstraintLayout roots of the speed converter and
   * splash screens, and getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLap;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final RecyclerView rvLaps;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMilli;

  @NonNull
  public final TextView tvTimer;

  private ActivityStopwatchBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnLap,
      @NonNull MaterialButton btnReset, @NonNull MaterialButton btnStart,
      @NonNull RecyclerView rvLaps, @NonNull Toolbar toolbar, @NonNull TextView tvMilli,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnLap = btnLap;
    this.btnReset = btnReset;
    this.btnStart = btnStart;
    this.rvLaps = rvLaps;
    this.toolbar = toolbar;
    this.tvMilli = tvMilli;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStopwatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStopwatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root; with attach true LayoutInflater would
    // return the parent, which bind cannot cast.
    View root = inflater.inflate(R.layout.activity_stopwatch, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStopwatchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the message names the
      // earliest one, btnLap before btnReset and so on.
      id = R.id.btnLap;
      MaterialButton btnLap = ViewBindings.findChildViewById(rootView, id);
      if (btnLap == null) {
        break missingId;
      }

      id = R.id.btnReset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnStart;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.rvLaps;
      RecyclerView rvLaps = ViewBindings.findChildViewById(rootView, id);
      if (rvLaps == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMilli;
      TextView tvMilli = ViewBindings.findChildViewById(rootView, id);
      if (tvMilli == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityStopwatchBinding((LinearLayout) rootView, btnLap, btnReset, btnStart,
          rvLaps, toolbar, tvMilli, tvTimer);
    }
    // id is the one that failed, and getResourceName gives its full package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
