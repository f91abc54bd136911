/*
 * Binds the item_password_history card, which holds copy and delete buttons, an icon, a content
 * text and a time text. A caller inflates through either overload, or passes an existing root to
 * bind. bind searches the five children in a fixed order, using a labeled block so that any miss
 * jumps straight to one shared throw. Only a full set of five views yields an instance, and
 * getRoot returns the CardView root for adapters or parents to use.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;

public final class ItemPasswordHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Annotated non-null because bind constructs an instance only after all five lookups have
   * returned a view, so none of the five public fields can hold null.
   */
  @NonNull
  public final ImageView btnHistoryCopy;

  @NonNull
  public final ImageView btnHistoryDelete;

  @NonNull
  public final ImageView ivHistoryIcon;

  @NonNull
  public final TextView tvHistoryContent;

  @NonNull
  public final TextView tvHistoryTime;

  private ItemPasswordHistoryBinding(@NonNull CardView rootView,
      @NonNull ImageView btnHistoryCopy, @NonNull ImageView btnHistoryDelete,
      @NonNull ImageView ivHistoryIcon, @NonNull TextView tvHistoryContent,
      @NonNull TextView tvHistoryTime) {
    this.rootView = rootView;
    this.btnHistoryCopy = btnHistoryCopy;
    this.btnHistoryDelete = btnHistoryDelete;
    this.ivHistoryIcon = ivHistoryIcon;
    this.tvHistoryContent = tvHistoryContent;
    this.tvHistoryTime = tvHistoryTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPasswordHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPasswordHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false still gives the root layout params sized for
    // that parent. The explicit addView then decides attachment, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_password_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPasswordHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The order is copy, delete, icon, content, time. id always holds the ID being looked up, so
    // if btnHistoryCopy and btnHistoryDelete exist but ivHistoryIcon does not, the later two are
    // never searched and the message names ivHistoryIcon.
    missingId: {
      id = R.id.btnHistoryCopy;
      ImageView btnHistoryCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryCopy == null) {
        break missingId;
      }

      id = R.id.btnHistoryDelete;
      ImageView btnHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryDelete == null) {
        break missingId;
      }

      id = R.id.ivHistoryIcon;
      ImageView ivHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryIcon == null) {
        break missingId;
      }

      id = R.id.tvHistoryContent;
      TextView tvHistoryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryContent == null) {
        break missingId;
      }

      id = R.id.tvHistoryTime;
      TextView tvHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTime == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after every child is found, so a root of another
      // type passes all ID checks and then throws ClassCastException.
      return new ItemPasswordHistoryBinding((CardView) rootView, btnHistoryCopy, btnHistoryDelete,
          ivHistoryIcon, tvHistoryContent, tvHistoryTime);
    }
    // Converts the numeric ID stored by the last lookup into its resource name, and throws with
    // that name appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
