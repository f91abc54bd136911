/*
 * Binds the views of activity_main to typed fields in one pass, so the home screen code can reach
 * them without looking them up again. inflate builds the layout and hands its top view to bind,
 * which looks up each required child by id in a fixed order and builds the binding only when all
 * ten are found. A missing view stops the lookup at once and raises an exception naming that
 * view's resource. A layout that drops or renames an id therefore fails when the screen is
 * created, not later.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.vallalin.calculator.utility.R;

/**
 * Holds the home screen: the quick, calculator, utility and recent tool rows, their view-all links, the settings and theme icons, the banner and the bottom navigation.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private; callers reach the top view through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivThemeMode;

  @NonNull
  public final RecyclerView rvAioTools;

  @NonNull
  public final RecyclerView rvQuickTools;

  @NonNull
  public final RecyclerView rvRecentTools;

  @NonNull
  public final RecyclerView rvUtilityTools;

  @NonNull
  public final TextView tvAioViewAll;

  @NonNull
  public final TextView tvUtilViewAll;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView, @NonNull BottomNavigationView bottomNavigationView, @NonNull ImageView ivSettings, @NonNull ImageView ivThemeMode, @NonNull RecyclerView rvAioTools, @NonNull RecyclerView rvQuickTools, @NonNull RecyclerView rvRecentTools, @NonNull RecyclerView rvUtilityTools, @NonNull TextView tvAioViewAll, @NonNull TextView tvUtilViewAll) {
    this.rootView = rootView;
    this.adView = adView;
    this.bottomNavigationView = bottomNavigationView;
    this.ivSettings = ivSettings;
    this.ivThemeMode = ivThemeMode;
    this.rvAioTools = rvAioTools;
    this.rvQuickTools = rvQuickTools;
    this.rvRecentTools = rvRecentTools;
    this.rvUtilityTools = rvUtilityTools;
    this.tvAioViewAll = tvAioViewAll;
    this.tvUtilViewAll = tvUtilViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated without parent layout parameters and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own top view rather than
    // parent. parent is still passed so the top view gets layout parameters that fit it, and
    // attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before each lookup, so on a miss it still holds the one that failed when
      // control reaches the error.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivThemeMode;
      ImageView ivThemeMode = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeMode == null) {
        break missingId;
      }

      id = R.id.rvAioTools;
      RecyclerView rvAioTools = ViewBindings.findChildViewById(rootView, id);
      if (rvAioTools == null) {
        break missingId;
      }

      id = R.id.rvQuickTools;
      RecyclerView rvQuickTools = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickTools == null) {
        break missingId;
      }

      id = R.id.rvRecentTools;
      RecyclerView rvRecentTools = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentTools == null) {
        break missingId;
      }

      id = R.id.rvUtilityTools;
      RecyclerView rvUtilityTools = ViewBindings.findChildViewById(rootView, id);
      if (rvUtilityTools == null) {
        break missingId;
      }

      id = R.id.tvAioViewAll;
      TextView tvAioViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAioViewAll == null) {
        break missingId;
      }

      id = R.id.tvUtilViewAll;
      TextView tvUtilViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilViewAll == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast expects the bound view to be the
      // ConstraintLayout at the top of activity_main.
      return new ActivityMainBinding((ConstraintLayout) rootView, adView, bottomNavigationView, ivSettings, ivThemeMode, rvAioTools, rvQuickTools, rvRecentTools, rvUtilityTools, tvAioViewAll, tvUtilViewAll);
    }
    // For example, if ivThemeMode were missing, id holds R.id.ivThemeMode and this gives a name
    // like "com.vallalin.calculator.utility:id/ivThemeMode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
