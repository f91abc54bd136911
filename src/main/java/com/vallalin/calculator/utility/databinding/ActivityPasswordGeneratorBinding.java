/*
 * Binds the password generator screen's layout to typed view fields. inflate builds the view tree
 * from the layout resource, may add it to a parent, and hands it to bind. bind looks up thirteen
 * child views by id and passes them with the root to the private constructor. bind either returns
 * a binding with every field set or throws, so callers never get a binding holding a null view.
 * The root must be a ConstraintLayout, because bind casts it to that type.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityPasswordGeneratorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final CheckBox cbLowercase;

  @NonNull
  public final CheckBox cbNumbers;

  @NonNull
  public final CheckBox cbSymbols;

  @NonNull
  public final CheckBox cbUppercase;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivRefreshResult;

  @NonNull
  public final SeekBar seekBarLength;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGeneratedPassword;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvStrengthIndicator;

  /**
   * Private, so bind is the only way to build a binding; it stores each view as given with no
   * checks, relying on bind having already rejected nulls.
   */
  private ActivityPasswordGeneratorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCopy, @NonNull CheckBox cbLowercase, @NonNull CheckBox cbNumbers,
      @NonNull CheckBox cbSymbols, @NonNull CheckBox cbUppercase, @NonNull ImageView ivHistory,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivRefreshResult,
      @NonNull SeekBar seekBarLength, @NonNull Toolbar toolbar,
      @NonNull TextView tvGeneratedPassword, @NonNull TextView tvLength,
      @NonNull TextView tvStrengthIndicator) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.cbLowercase = cbLowercase;
    this.cbNumbers = cbNumbers;
    this.cbSymbols = cbSymbols;
    this.cbUppercase = cbUppercase;
    this.ivHistory = ivHistory;
    this.ivRefresh = ivRefresh;
    this.ivRefreshResult = ivRefreshResult;
    this.seekBarLength = seekBarLength;
    this.toolbar = toolbar;
    this.tvGeneratedPassword = tvGeneratedPassword;
    this.tvLength = tvLength;
    this.tvStrengthIndicator = tvStrengthIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater uses parent only to build layout params, and the
    // addView below does the attaching. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_password_generator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root after any attachment, so the lookups behave the same whether
    // or not it was added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordGeneratorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the lookup, then breaks out of this labeled block on a
    // null result. The break skips the return and lands on the throw with id naming the first
    // missing view. Lookups run in the fixed order below, so if both btnCopy and toolbar were
    // absent, the error names btnCopy and no later view is searched.
    missingId: {
      id = R.id.btnCopy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.cbLowercase;
      CheckBox cbLowercase = ViewBindings.findChildViewById(rootView, id);
      if (cbLowercase == null) {
        break missingId;
      }

      id = R.id.cbNumbers;
      CheckBox cbNumbers = ViewBindings.findChildViewById(rootView, id);
      if (cbNumbers == null) {
        break missingId;
      }

      id = R.id.cbSymbols;
      CheckBox cbSymbols = ViewBindings.findChildViewById(rootView, id);
      if (cbSymbols == null) {
        break missingId;
      }

      id = R.id.cbUppercase;
      CheckBox cbUppercase = ViewBindings.findChildViewById(rootView, id);
      if (cbUppercase == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ivRefreshResult;
      ImageView ivRefreshResult = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshResult == null) {
        break missingId;
      }

      id = R.id.seekBarLength;
      SeekBar seekBarLength = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLength == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGeneratedPassword;
      TextView tvGeneratedPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneratedPassword == null) {
        break missingId;
      }

      id = R.id.tvLength;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tvStrengthIndicator;
      TextView tvStrengthIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvStrengthIndicator == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast throws
      // ClassCastException if the root passed in is not a ConstraintLayout.
      return new ActivityPasswordGeneratorBinding((ConstraintLayout) rootView, btnCopy, cbLowercase,
          cbNumbers, cbSymbols, cbUppercase, ivHistory, ivRefresh, ivRefreshResult, seekBarLength,
          toolbar, tvGeneratedPassword, tvLength, tvStrengthIndicator);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable; it
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException because the binding's @NonNull fields could not all be
    // filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
