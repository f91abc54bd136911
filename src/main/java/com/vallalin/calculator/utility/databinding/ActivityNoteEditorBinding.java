/*
 * Connects the note editor layout to twelve typed fields: five views named after colours, the
 * title and content boxes, the delete, save and share icons, the note container and the toolbar.
 * inflate creates the layout and passes its top view to bind, which must find every one of those
 * views before it builds the binding. The first view not found ends binding with an exception.
 * Callers then reach the views through the fields and the top view through getRoot.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;

/**
 * Holds typed references to the views of activity_note_editor.
 */
public final class ActivityNoteEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods such as setOnClickListener and setBackgroundColor
   * are available on these five without a cast.
   */
  @NonNull
  public final View colorBlue;

  @NonNull
  public final View colorGreen;

  @NonNull
  public final View colorRed;

  @NonNull
  public final View colorWhite;

  @NonNull
  public final View colorYellow;

  @NonNull
  public final EditText etNoteContent;

  @NonNull
  public final EditText etNoteTitle;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llNoteContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Every argument is stored as given. bind supplies them in field order, after checking that none
   * is null.
   */
  private ActivityNoteEditorBinding(@NonNull LinearLayout rootView, @NonNull View colorBlue,
      @NonNull View colorGreen, @NonNull View colorRed, @NonNull View colorWhite,
      @NonNull View colorYellow, @NonNull EditText etNoteContent, @NonNull EditText etNoteTitle,
      @NonNull ImageView ivDelete, @NonNull ImageView ivSave, @NonNull ImageView ivShare,
      @NonNull LinearLayout llNoteContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.colorBlue = colorBlue;
    this.colorGreen = colorGreen;
    this.colorRed = colorRed;
    this.colorWhite = colorWhite;
    this.colorYellow = colorYellow;
    this.etNoteContent = etNoteContent;
    this.etNoteTitle = etNoteTitle;
    this.ivDelete = ivDelete;
    this.ivSave = ivSave;
    this.ivShare = ivShare;
    this.llNoteContainer = llNoteContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's top view, not parent, and bind needs
    // that view. parent only supplies layout parameters, and attaching, when asked for, happens on
    // the next line.
    View root = inflater.inflate(R.layout.activity_note_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteEditorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups go in field order, colours first, so a layout missing several views reports the
      // earliest of them in this order, such as colorBlue before any later one.
      id = R.id.colorBlue;
      View colorBlue = ViewBindings.findChildViewById(rootView, id);
      if (colorBlue == null) {
        break missingId;
      }

      id = R.id.colorGreen;
      View colorGreen = ViewBindings.findChildViewById(rootView, id);
      if (colorGreen == null) {
        break missingId;
      }

      id = R.id.colorRed;
      View colorRed = ViewBindings.findChildViewById(rootView, id);
      if (colorRed == null) {
        break missingId;
      }

      id = R.id.colorWhite;
      View colorWhite = ViewBindings.findChildViewById(rootView, id);
      if (colorWhite == null) {
        break missingId;
      }

      id = R.id.colorYellow;
      View colorYellow = ViewBindings.findChildViewById(rootView, id);
      if (colorYellow == null) {
        break missingId;
      }

      id = R.id.etNoteContent;
      EditText etNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (etNoteContent == null) {
        break missingId;
      }

      id = R.id.etNoteTitle;
      EditText etNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (etNoteTitle == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llNoteContainer;
      LinearLayout llNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNoteContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only with all twelve views found. The cast needs the layout's top view to be a
      // LinearLayout.
      return new ActivityNoteEditorBinding((LinearLayout) rootView, colorBlue, colorGreen, colorRed,
          colorWhite, colorYellow, etNoteContent, etNoteTitle, ivDelete, ivSave, ivShare,
          llNoteContainer, toolbar);
    }
    // getResourceName gives the full name, for example
    // "com.vallalin.calculator.utility:id/toolbar" when the toolbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception comes straight out of bind and so out of both inflate methods, so the screen
    // that inflates this layout fails at creation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
