/*
 * Gives typed access to the item_quick_tool layout: a LinearLayout root wrapping a CardView, an
 * icon and a name text. Both inflate overloads build the tree and then bind it. bind searches the
 * three children in order and builds an instance only when all three exist.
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

public final class ItemQuickToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private ItemQuickToolBinding(@NonNull LinearLayout rootView, @NonNull CardView cardContainer,
      @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout_ values from the XML are
    // not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but never attaching here gives layout params matched to the
    // parent; the addView below does the attaching, and only when asked.
    View root = inflater.inflate(R.layout.item_quick_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickToolBinding bind(@NonNull View rootView) {
    int id;
    // The order is cardContainer, ivIcon, tvName, and id is written before each search. If
    // cardContainer is found but ivIcon is not, tvName is never searched and the exception names
    // ivIcon.
    missingId: {
      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only once every lookup has passed, so a root of a different type throws
      // ClassCastException after the ID checks.
      return new ItemQuickToolBinding((LinearLayout) rootView, cardContainer, ivIcon, tvName);
    }
    // Reached only through break, with id still set to the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
