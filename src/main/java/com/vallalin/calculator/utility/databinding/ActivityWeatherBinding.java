/*
 * Binds the activity_weather layout to sixteen typed child views: an AppBarLayout and
 * MaterialToolbar, a MaterialButton, a TextInputEditText, a GridLayout, an ImageView, a
 * ProgressBar, a NestedScrollView, seven TextViews and an inner ConstraintLayout. inflate builds
 * the tree and gives its root to bind. bind looks up each child by ID in a fixed order and either
 * returns a binding whose fields are all set or throws a NullPointerException naming the first
 * view it could not find. getRoot returns the ConstraintLayout passed to bind.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityWeatherBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout, distinct from weatherCard though both share this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnGetLocation;

  @NonNull
  public final GridLayout detailsGrid;

  @NonNull
  public final TextInputEditText etCityName;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as MaterialToolbar, so bind's lookup fails with a ClassCastException if the view with
   * this ID is a plain Toolbar.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvFeelsLike;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWind;

  /**
   * A separate ConstraintLayout found by its own ID beneath the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout weatherCard;

  /**
   * Called only from bind, once all sixteen lookups have succeeded.
   */
  private ActivityWeatherBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btnGetLocation, @NonNull GridLayout detailsGrid,
      @NonNull TextInputEditText etCityName, @NonNull ImageView ivWeatherIcon,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvCityName, @NonNull TextView tvCondition,
      @NonNull TextView tvFeelsLike, @NonNull TextView tvHumidity, @NonNull TextView tvTemperature,
      @NonNull TextView tvTime, @NonNull TextView tvWind,
      @NonNull ConstraintLayout weatherCard) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnGetLocation = btnGetLocation;
    this.detailsGrid = detailsGrid;
    this.etCityName = etCityName;
    this.ivWeatherIcon = ivWeatherIcon;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvCityName = tvCityName;
    this.tvCondition = tvCondition;
    this.tvFeelsLike = tvFeelsLike;
    this.tvHumidity = tvHumidity;
    this.tvTemperature = tvTemperature;
    this.tvTime = tvTime;
    this.tvWind = tvWind;
    this.weatherCard = weatherCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params; attaching happens below and only on
    // request.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is updated before every lookup, so a break leaves it naming the view that came back null.
    // For example, if tvWind and weatherCard were both missing, the exception would name tvWind,
    // the fifteenth lookup, and weatherCard would not be searched for.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnGetLocation;
      MaterialButton btnGetLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnGetLocation == null) {
        break missingId;
      }

      id = R.id.detailsGrid;
      GridLayout detailsGrid = ViewBindings.findChildViewById(rootView, id);
      if (detailsGrid == null) {
        break missingId;
      }

      id = R.id.etCityName;
      // The lookup is typed to TextInputEditText, so a plain EditText with this ID would fail with
      // a ClassCastException rather than return null.
      TextInputEditText etCityName = ViewBindings.findChildViewById(rootView, id);
      if (etCityName == null) {
        break missingId;
      }

      id = R.id.ivWeatherIcon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tvFeelsLike;
      TextView tvFeelsLike = ViewBindings.findChildViewById(rootView, id);
      if (tvFeelsLike == null) {
        break missingId;
      }

      id = R.id.tvHumidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      id = R.id.weatherCard;
      // Last lookup; reaching past it means every field of the binding will be non-null.
      ConstraintLayout weatherCard = ViewBindings.findChildViewById(rootView, id);
      if (weatherCard == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the other sixteen arguments
      // are already non-null.
      return new ActivityWeatherBinding((ConstraintLayout) rootView, appBar, btnGetLocation,
          detailsGrid, etCityName, ivWeatherIcon, progressBar, scrollView, toolbar, tvCityName,
          tvCondition, tvFeelsLike, tvHumidity, tvTemperature, tvTime, tvWind, weatherCard);
    }
    // getResourceName maps the numeric ID left by the failed step to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout lacking any of the sixteen views fails here at bind time instead of
    // producing a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
