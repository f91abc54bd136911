/*
 * Binds the activity_level layout to thirteen typed views under a ConstraintLayout root: three
 * Buttons, three plain Views, three FrameLayouts, a LinearLayout, a Toolbar and two TextViews.
 * Control always ends in bind, whether the caller inflates through either overload or passes an
 * existing root. bind checks the ids in declaration order and returns an instance only when every
 * one was found. Otherwise it throws on the first gap, so the public fields can be used without
 * null checks.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;

/**
 * All fields are final and assigned once, so each binding is tied to the one view tree it was
 * built from.
 */
public final class ActivityLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCalibrate;

  @NonNull
  public final Button btnLaserLevel;

  @NonNull
  public final Button btnReset;

  /**
   * The three bubble fields are plain View, so the lookup accepts any view class with these ids.
   * The FrameLayout fields, by contrast, must really be FrameLayouts or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final View bubbleBullseye;

  @NonNull
  public final View bubbleHorizontal;

  @NonNull
  public final View bubbleVertical;

  @NonNull
  public final FrameLayout flBullseyeLevel;

  @NonNull
  public final FrameLayout flHorizontalLevel;

  @NonNull
  public final FrameLayout flVerticalLevel;

  @NonNull
  public final LinearLayout llTopButtons;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHorizontalAngle;

  @NonNull
  public final TextView tvVerticalAngle;

  /**
   * Private. bind calls it only after all thirteen lookups returned non-null.
   */
  private ActivityLevelBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCalibrate,
      @NonNull Button btnLaserLevel, @NonNull Button btnReset, @NonNull View bubbleBullseye,
      @NonNull View bubbleHorizontal, @NonNull View bubbleVertical,
      @NonNull FrameLayout flBullseyeLevel, @NonNull FrameLayout flHorizontalLevel,
      @NonNull FrameLayout flVerticalLevel, @NonNull LinearLayout llTopButtons,
      @NonNull Toolbar toolbar, @NonNull TextView tvHorizontalAngle,
      @NonNull TextView tvVerticalAngle) {
    this.rootView = rootView;
    this.btnCalibrate = btnCalibrate;
    this.btnLaserLevel = btnLaserLevel;
    this.btnReset = btnReset;
    this.bubbleBullseye = bubbleBullseye;
    this.bubbleHorizontal = bubbleHorizontal;
    this.bubbleVertical = bubbleVertical;
    this.flBullseyeLevel = flBullseyeLevel;
    this.flHorizontalLevel = flHorizontalLevel;
    this.flVerticalLevel = flVerticalLevel;
    this.llTopButtons = llTopButtons;
    this.toolbar = toolbar;
    this.tvHorizontalAngle = tvHorizontalAngle;
    this.tvVerticalAngle = tvVerticalAngle;
  }

  /**
   * Returns the object bind received, narrowed from View to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means no LayoutParams are built from the root's layout_ attributes during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes LayoutParams; attaching happens in addView
    // below.
    View root = inflater.inflate(R.layout.activity_level, parent, false);
    // attachToParent true with a null parent would fail here, so callers must pass a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is reassigned before every lookup, so at a break it holds exactly the id that failed.
    // Views already found are dropped when control leaves the block.
    missingId: {
      id = R.id.btnCalibrate;
      Button btnCalibrate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalibrate == null) {
        break missingId;
      }

      id = R.id.btnLaserLevel;
      Button btnLaserLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnLaserLevel == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      // A view nested inside one of the FrameLayouts is still found, because the lookup searches
      // the tree below rootView and not only its direct children.
      id = R.id.bubbleBullseye;
      View bubbleBullseye = ViewBindings.findChildViewById(rootView, id);
      if (bubbleBullseye == null) {
        break missingId;
      }

      id = R.id.bubbleHorizontal;
      View bubbleHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (bubbleHorizontal == null) {
        break missingId;
      }

      id = R.id.bubbleVertical;
      View bubbleVertical = ViewBindings.findChildViewById(rootView, id);
      if (bubbleVertical == null) {
        break missingId;
      }

      id = R.id.flBullseyeLevel;
      FrameLayout flBullseyeLevel = ViewBindings.findChildViewById(rootView, id);
      if (flBullseyeLevel == null) {
        break missingId;
      }

      id = R.id.flHorizontalLevel;
      FrameLayout flHorizontalLevel = ViewBindings.findChildViewById(rootView, id);
      if (flHorizontalLevel == null) {
        break missingId;
      }

      id = R.id.flVerticalLevel;
      FrameLayout flVerticalLevel = ViewBindings.findChildViewById(rootView, id);
      if (flVerticalLevel == null) {
        break missingId;
      }

      id = R.id.llTopButtons;
      LinearLayout llTopButtons = ViewBindings.findChildViewById(rootView, id);
      if (llTopButtons == null) {
        break missingId;
      }

      // R.id.toolbar is shared across layouts, so this check alone cannot tell this layout from
      // another that also has a toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHorizontalAngle;
      TextView tvHorizontalAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalAngle == null) {
        break missingId;
      }

      id = R.id.tvVerticalAngle;
      TextView tvVerticalAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalAngle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after all children are confirmed, so a root of
      // another type surfaces as ClassCastException rather than a missing-view error.
      return new ActivityLevelBinding((ConstraintLayout) rootView, btnCalibrate, btnLaserLevel,
          btnReset, bubbleBullseye, bubbleHorizontal, bubbleVertical, flBullseyeLevel,
          flHorizontalLevel, flVerticalLevel, llTopButtons, toolbar, tvHorizontalAngle,
          tvVerticalAngle);
    }
    // The message carries the full resource name, e.g.
    // "com.vallalin.calculator.utility:id/btnReset" when btnReset is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws, no partially bound instance can reach a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
