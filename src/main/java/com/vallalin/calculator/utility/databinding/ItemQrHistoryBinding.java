/*
 * Holds typed views for the item_qr_history card: a delete button, an icon, and content, time and
 * type texts. Either inflate overload builds the tree and feeds it to bind. bind looks up the five
 * children in sequence inside a labeled block, and a null from any lookup breaks to a single
 * throw. When all five are present, the constructor stores them together with the root, and the
 * instance never changes afterwards.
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

public final class ItemQrHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnHistoryDelete;

  @NonNull
  public final ImageView ivHistoryIcon;

  @NonNull
  public final TextView tvHistoryContent;

  @NonNull
  public final TextView tvHistoryTime;

  /**
   * Like the other four child fields, this is never null on a built instance, because bind throws
   * before construction if any lookup fails.
   */
  @NonNull
  public final TextView tvHistoryType;

  private ItemQrHistoryBinding(@NonNull CardView rootView, @NonNull ImageView btnHistoryDelete,
      @NonNull ImageView ivHistoryIcon, @NonNull TextView tvHistoryContent,
      @NonNull TextView tvHistoryTime, @NonNull TextView tvHistoryType) {
    this.rootView = rootView;
    this.btnHistoryDelete = btnHistoryDelete;
    this.ivHistoryIcon = ivHistoryIcon;
    this.tvHistoryContent = tvHistoryContent;
    this.tvHistoryTime = tvHistoryTime;
    this.tvHistoryType = tvHistoryType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQrHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQrHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params, and attachment happens in the next step;
    // calling with attachToParent true and no parent reaches addView on null.
    View root = inflater.inflate(R.layout.item_qr_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQrHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as delete, icon, content, time, type, each setting id first. If only
    // tvHistoryType is absent, the first four lookups succeed, the fifth returns null, and the
    // break leaves id at R.id.tvHistoryType for the message.
    missingId: {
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

      id = R.id.tvHistoryType;
      TextView tvHistoryType = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryType == null) {
        break missingId;
      }

      // The cast to CardView comes after the lookups, so a root of the wrong type does not fail
      // until this point.
      return new ItemQrHistoryBinding((CardView) rootView, btnHistoryDelete, ivHistoryIcon,
          tvHistoryContent, tvHistoryTime, tvHistoryType);
    }
    // Reached solely by break, so id always names a view that the layout lacks, never one that was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
