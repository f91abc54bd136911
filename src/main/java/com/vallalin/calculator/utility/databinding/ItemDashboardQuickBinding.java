/*
 * Holds typed references to the views of the item_dashboard_quick layout so callers skip repeated
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind checks each
 * required child, throws on the first one that is absent, and otherwise wraps the references in an
 * immutable instance whose getRoot returns the top LinearLayout.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;

public final class ItemDashboardQuickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root itself rather
   * than looking up a child.
   */
  @NonNull
  public final LinearLayout quickToolContainer;

  @NonNull
  public final ImageView quickToolIcon;

  @NonNull
  public final TextView quickToolTitle;

  private ItemDashboardQuickBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout quickToolContainer, @NonNull ImageView quickToolIcon,
      @NonNull TextView quickToolTitle) {
    this.rootView = rootView;
    this.quickToolContainer = quickToolContainer;
    this.quickToolIcon = quickToolIcon;
    this.quickToolTitle = quickToolTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardQuickBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, and adding the view to the parent is left to the next
    // step; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardQuickBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any missing-ID check.
    LinearLayout quickToolContainer = (LinearLayout) rootView;

    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // absent view; if quickToolIcon is found but quickToolTitle is not, the message names
    // quickToolTitle.
    missingId: {
      id = R.id.quickToolIcon;
      ImageView quickToolIcon = ViewBindings.findChildViewById(rootView, id);
      if (quickToolIcon == null) {
        break missingId;
      }

      id = R.id.quickToolTitle;
      TextView quickToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (quickToolTitle == null) {
        break missingId;
      }

      return new ItemDashboardQuickBinding((LinearLayout) rootView, quickToolContainer,
          quickToolIcon, quickToolTitle);
    }
    // Reached only through a break, and turns the numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
