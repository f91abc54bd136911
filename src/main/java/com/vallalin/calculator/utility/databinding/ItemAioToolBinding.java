/*
 * Turns a list-entry layout into typed references. Its LinearLayout root holds a CardView around
 * itemIcon, an itemTitle TextView, an ivFavorite ImageView and an inner llContent LinearLayout.
 * Either inflate overload loads the layout and passes the root to bind, which finds each of the
 * five children by id. bind builds the binding only when all are found and otherwise throws,
 * naming the first missing id.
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

public final class ItemAioToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView iconCard;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final LinearLayout llContent;

  private ItemAioToolBinding(@NonNull LinearLayout rootView, @NonNull CardView iconCard,
      @NonNull ImageView itemIcon, @NonNull TextView itemTitle, @NonNull ImageView ivFavorite,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.iconCard = iconCard;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
    this.ivFavorite = ivFavorite;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAioToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container. An adapter that
    // needs item params would use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAioToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the entry's own root. Attaching, if requested,
    // happens once through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_aio_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAioToolBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups stop at the first miss. With iconCard present and itemIcon absent, id is
    // R.id.itemIcon and the error names that resource.
    missingId: {
      id = R.id.iconCard;
      CardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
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

      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // itemIcon and ivFavorite are both ImageViews, and the root and llContent are both
      // LinearLayouts, so argument order decides which view each field gets. The root must be a
      // LinearLayout or the cast throws ClassCastException.
      return new ItemAioToolBinding((LinearLayout) rootView, iconCard, itemIcon, itemTitle,
          ivFavorite, llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
