/*
 * Gives the settings screen typed access to its rows, the dark mode switch, the toolbar and two
 * value texts. inflate builds activity_settings and passes its top view to bind, which looks up
 * the ten required views one by one in field order. Only if all are present does it build the
 * binding; the first absent one ends binding with an exception naming its resource. Each field is
 * final and set once, so the binding stays fixed to the views it found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import com.vallalin.calculator.utility.R;

/**
 * Holds the settings rows: country, language, dark mode, rate, share, help, privacy policy and the developer name.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The btn fields are LinearLayout rows rather than Button widgets, so any click handling is set
   * on the row layout itself.
   */
  @NonNull
  public final LinearLayout btnCountry;

  @NonNull
  public final LinearLayout btnHelp;

  @NonNull
  public final LinearLayout btnLanguage;

  @NonNull
  public final LinearLayout btnPrivacyPolicy;

  @NonNull
  public final LinearLayout btnRateUs;

  @NonNull
  public final LinearLayout btnShareApp;

  /**
   * Typed as SwitchMaterial, so isChecked and setOnCheckedChangeListener are available without a
   * cast.
   */
  @NonNull
  public final SwitchMaterial switchDarkMode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCountryValue;

  @NonNull
  public final TextView tvDeveloperName;

  /**
   * Private; bind is its only caller here, and it passes the views in field order after checking
   * each one.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnCountry, @NonNull LinearLayout btnHelp, @NonNull LinearLayout btnLanguage, @NonNull LinearLayout btnPrivacyPolicy, @NonNull LinearLayout btnRateUs, @NonNull LinearLayout btnShareApp, @NonNull SwitchMaterial switchDarkMode, @NonNull Toolbar toolbar, @NonNull TextView tvCountryValue, @NonNull TextView tvDeveloperName) {
    this.rootView = rootView;
    this.btnCountry = btnCountry;
    this.btnHelp = btnHelp;
    this.btnLanguage = btnLanguage;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnRateUs = btnRateUs;
    this.btnShareApp = btnShareApp;
    this.switchDarkMode = switchDarkMode;
    this.toolbar = toolbar;
    this.tvCountryValue = tvCountryValue;
    this.tvDeveloperName = tvDeveloperName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this return the layout's top view rather than parent, so bind
    // receives the view it casts to ConstraintLayout. The manual add below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still names the view that failed.
      id = R.id.btnCountry;
      LinearLayout btnCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnCountry == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      LinearLayout btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnLanguage;
      LinearLayout btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      LinearLayout btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnRateUs;
      LinearLayout btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.btnShareApp;
      LinearLayout btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      // A missing switch stops binding here, before the toolbar and the two text views are looked
      // up.
      id = R.id.switchDarkMode;
      SwitchMaterial switchDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (switchDarkMode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCountryValue;
      TextView tvCountryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryValue == null) {
        break missingId;
      }

      id = R.id.tvDeveloperName;
      TextView tvDeveloperName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloperName == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, btnCountry, btnHelp, btnLanguage, btnPrivacyPolicy, btnRateUs, btnShareApp, switchDarkMode, toolbar, tvCountryValue, tvDeveloperName);
    }
    // For example, a layout without tvDeveloperName, the last view checked, gives
    // "com.vallalin.calculator.utility:id/tvDeveloperName" here.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind and so from both inflate methods, stopping creation of the screen that uses
    // this layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
