/*
 * Binds the all-tools screen layout into typed references. The layout holds an app bar with a
 * toolbar, a TextInputEditText search field, two RecyclerView lists each with a TextView heading,
 * and a bottom navigation bar. inflate builds the tree and hands its root to bind. bind fetches
 * the eight child views in order and builds the binding only when every one is present. Callers
 * then use the public final fields directly, and getRoot returns the ConstraintLayout root.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityAllToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final TextInputEditText etSearch;

  /**
   * rvCalcTools and rvUtilTools are distinct views, and bind requires both of them, each under its
   * own id.
   */
  @NonNull
  public final RecyclerView rvCalcTools;

  @NonNull
  public final RecyclerView rvUtilTools;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSectionCalc;

  @NonNull
  public final TextView tvSectionUtil;

  /**
   * Private, so a binding exists only after bind has resolved all eight views.
   */
  private ActivityAllToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull TextInputEditText etSearch, @NonNull RecyclerView rvCalcTools,
      @NonNull RecyclerView rvUtilTools, @NonNull Toolbar toolbar, @NonNull TextView tvSectionCalc,
      @NonNull TextView tvSectionUtil) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomNavigationView = bottomNavigationView;
    this.etSearch = etSearch;
    this.rvCalcTools = rvCalcTools;
    this.rvUtilTools = rvUtilTools;
    this.toolbar = toolbar;
    this.tvSectionCalc = tvSectionCalc;
    this.tvSectionUtil = tvSectionUtil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root is returned
   * detached.
   */
  @NonNull
  public static ActivityAllToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added as the last child of parent, and parent must then
   * be non-null.
   */
  @NonNull
  public static ActivityAllToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllToolsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The first missing view, in the order appBarLayout through tvSectionUtil, ends the block;
    // views after it are not looked up.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.etSearch;
      // The view under this id must be a TextInputEditText or a subclass, since the lookup result
      // is cast to that type on assignment.
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvCalcTools;
      RecyclerView rvCalcTools = ViewBindings.findChildViewById(rootView, id);
      if (rvCalcTools == null) {
        break missingId;
      }

      id = R.id.rvUtilTools;
      RecyclerView rvUtilTools = ViewBindings.findChildViewById(rootView, id);
      if (rvUtilTools == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSectionCalc;
      TextView tvSectionCalc = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionCalc == null) {
        break missingId;
      }

      id = R.id.tvSectionUtil;
      TextView tvSectionUtil = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionUtil == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups have succeeded.
      return new ActivityAllToolsBinding((ConstraintLayout) rootView, appBarLayout,
          bottomNavigationView, etSearch, rvCalcTools, rvUtilTools, toolbar, tvSectionCalc,
          tvSectionUtil);
    }
    // For a missing etSearch, the exception message ends with id/etSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
