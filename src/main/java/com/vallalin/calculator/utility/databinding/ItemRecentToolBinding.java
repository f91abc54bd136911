/*
 * Binds the item_recent_tool layout: a LinearLayout root with an icon card, an icon image, a
 * subtitle and a title. The inflate overloads produce the tree and call bind. bind checks the four
 * children in a fixed order, and a miss breaks out of a labeled block to a shared throw naming
 * that view. When every child is present, the constructor stores all four with the root, and
 * getRoot returns that root.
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

public final class ItemRecentToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView iconContainer;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which guarantees that every argument here is a
   * found, non-null view.
   */
  private ItemRecentToolBinding(@NonNull LinearLayout rootView,
      @NonNull CardView iconContainer, @NonNull ImageView itemIcon, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.itemIcon = itemIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment stays off; the explicit addView then
    // joins the tree only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recent_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentToolBinding bind(@NonNull View rootView) {
    int id;
    // Searches run as iconContainer, itemIcon, tvSubtitle, tvTitle. If the first two exist and
    // tvSubtitle is absent, tvTitle is never checked and id stays at R.id.tvSubtitle for the
    // message.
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

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only after all four lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view exception.
      return new ItemRecentToolBinding((LinearLayout) rootView, iconContainer, itemIcon,
          tvSubtitle, tvTitle);
    }
    // Converts the failing numeric ID into its resource name, which becomes part of the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
