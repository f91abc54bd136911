/*
 * Gives typed access to the item_note card, whose CardView root carries the note's content, date
 * and title text views. The inflate overloads create the tree and delegate to bind. bind treats
 * the root itself as the card, then requires all three text views, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;

public final class ItemNoteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root into both fields instead of
   * searching for a child.
   */
  @NonNull
  public final CardView cardNote;

  @NonNull
  public final TextView tvNoteContent;

  @NonNull
  public final TextView tvNoteDate;

  @NonNull
  public final TextView tvNoteTitle;

  private ItemNoteBinding(@NonNull CardView rootView, @NonNull CardView cardNote,
      @NonNull TextView tvNoteContent, @NonNull TextView tvNoteDate, @NonNull TextView tvNoteTitle) {
    this.rootView = rootView;
    this.cardNote = cardNote;
    this.tvNoteContent = tvNoteContent;
    this.tvNoteDate = tvNoteDate;
    this.tvNoteTitle = tvNoteTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before the first lookup, so a root that is not a CardView throws ClassCastException
      // before any ID check; it also sets no id, because the root needs no search.
      CardView cardNote = (CardView) rootView;

      // id is set before each lookup so that a break reports the right view; with content and date
      // present but title missing, id ends as R.id.tvNoteTitle.
      id = R.id.tvNoteContent;
      TextView tvNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteContent == null) {
        break missingId;
      }

      id = R.id.tvNoteDate;
      TextView tvNoteDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteDate == null) {
        break missingId;
      }

      id = R.id.tvNoteTitle;
      TextView tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      // This second cast of the same root yields the object already held in cardNote, so both
      // fields point at one view.
      return new ItemNoteBinding((CardView) rootView, cardNote, tvNoteContent, tvNoteDate,
          tvNoteTitle);
    }
    // The ID is resolved to its resource name only on failure, which keeps the success path free
    // of resource lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
