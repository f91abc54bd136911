/*
 * Binds the analog clock screen into one set of typed references: a custom AnalogClockView, two
 * TextClock views, a share button, a CardView, an app bar and a toolbar. inflate creates the tree
 * and bind resolves all seven child views, constructing the binding only when each one is found. A
 * miss throws, naming the absent id. The custom AnalogClockView is looked up the same way as the
 * framework views, so the view under analogClockView must be that class or a subclass.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.AnalogClockView;
import com.vallalin.calculator.utility.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityAnalogClockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own AnalogClockView, so callers reach its methods without casting.
   */
  @NonNull
  public final AnalogClockView analogClockView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnShareClock;

  @NonNull
  public final CardView clockCard;

  @NonNull
  public final TextClock dateClock;

  @NonNull
  public final TextClock digitalClock;

  /**
   * Unlike the plain Toolbar fields in the other bindings, this one is a MaterialToolbar, so the
   * view under id toolbar must be a MaterialToolbar or a subclass, or the lookup cast fails.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityAnalogClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnalogClockView analogClockView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btnShareClock, @NonNull CardView clockCard,
      @NonNull TextClock dateClock, @NonNull TextClock digitalClock,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.analogClockView = analogClockView;
    this.appBar = appBar;
    this.btnShareClock = btnShareClock;
    this.clockCard = clockCard;
    this.dateClock = dateClock;
    this.digitalClock = digitalClock;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnalogClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; parent alone, without attaching, only shapes the
   * root's layout params.
   */
  @NonNull
  public static ActivityAnalogClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root, and bind
    // receives that root and not parent.
    View root = inflater.inflate(R.layout.activity_analog_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnalogClockBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Views are checked in alphabetical order of their ids, so with both dateClock and
    // digitalClock absent the error names dateClock.
    missingId: {
      id = R.id.analogClockView;
      AnalogClockView analogClockView = ViewBindings.findChildViewById(rootView, id);
      if (analogClockView == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnShareClock;
      MaterialButton btnShareClock = ViewBindings.findChildViewById(rootView, id);
      if (btnShareClock == null) {
        break missingId;
      }

      id = R.id.clockCard;
      CardView clockCard = ViewBindings.findChildViewById(rootView, id);
      if (clockCard == null) {
        break missingId;
      }

      id = R.id.dateClock;
      TextClock dateClock = ViewBindings.findChildViewById(rootView, id);
      if (dateClock == null) {
        break missingId;
      }

      id = R.id.digitalClock;
      TextClock digitalClock = ViewBindings.findChildViewById(rootView, id);
      if (digitalClock == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which is the type getRoot promises.
      return new ActivityAnalogClockBinding((ConstraintLayout) rootView, analogClockView, appBar,
          btnShareClock, clockCard, dateClock, digitalClock, toolbar);
    }
    // The numeric id is turned into a readable resource name such as one ending in id/clockCard
    // before it is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
