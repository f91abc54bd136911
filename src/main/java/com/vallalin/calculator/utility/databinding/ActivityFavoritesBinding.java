/*
 * Binds the favorites screen. It inflates activity_favorites or accepts an inflated root, and
 * looks up a bottom navigation view, an empty-state container, the favorites list and a toolbar.
 * Every instance is produced by bind, which checks each view in field order and either returns a
 * fully populated binding or throws with the resource name of the first missing id. Both the list
 * and the empty-state view are always bound; which one is shown is left to callers.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityFavoritesBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final RecyclerView rvFavorites;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores views that bind has already found; no lookup happens here.
   */
  private ActivityFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull LinearLayout emptyState,
      @NonNull RecyclerView rvFavorites, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.emptyState = emptyState;
    this.rvFavorites = rvFavorites;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root itself; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_favorites, parent, false);
    if (attachToParent) {
      // Attaching is a separate step and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The single id variable is overwritten before each lookup, so after a break it names exactly
    // the view that was not found.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // Example: if emptyState is absent, bottomNavigationView has already been found, the break
      // happens here, and rvFavorites and toolbar are never looked up.
      id = R.id.emptyState;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.rvFavorites;
      RecyclerView rvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorites == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFavoritesBinding((ConstraintLayout) rootView, bottomNavigationView,
          emptyState, rvFavorites, toolbar);
    }
    // Reports the failure as a NullPointerException, with the id's resource name appended to a
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
