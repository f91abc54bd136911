/*
 * Binds the item_dashboard_small layout, which has a LinearLayout root holding a CardView, an
 * image and a title. The inflate overloads build the tree and then call bind. bind looks up the
 * three children in a fixed order and builds the instance only when all three are present, so
 * every public field it sets is non-null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;

public final class ItemDashboardSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView iconContainer;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemTitle;

  private ItemDashboardSmallBinding(@NonNull LinearLayout rootView,
      @NonNull CardView iconContainer, @NonNull ImageView itemIcon, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params suited to that
    // parent; the manual addView then attaches it only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardSmallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as iconContainer, itemIcon, itemTitle, and id is updated before each one. If
    // iconContainer and itemIcon exist but itemTitle does not, the loop breaks with id equal to
    // R.id.itemTitle and the exception names it.
    missingId: {
      id = R.id.iconContainer;
      CardView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of another type gets past
      // the missing-ID check and then fails with ClassCastException.
      return new ItemDashboardSmallBinding((LinearLayout) rootView, iconContainer, itemIcon,
          itemTitle);
    }
    // The block exits by break only when a lookup returns null, so this exception is the sole
    // failure path for absent views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
