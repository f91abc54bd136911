/*
 * Wraps the developer screen's layout tree. It either inflates the activity_developer layout or
 * takes a root that is already inflated, finds the six required child views by id, and keeps them
 * as final references for callers. Both inflate overloads end in bind, so every instance goes
 * through the same lookup and the same failure path. Lookups run in field order and stop at the
 * first view not found, which is reported by its resource name in a NullPointerException.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;

public final class ActivityDeveloperBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnFacebook;

  @NonNull
  public final CardView btnTelegram;

  @NonNull
  public final CardView btnWhatsApp;

  @NonNull
  public final View headerBg;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityDeveloperBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnFacebook, @NonNull CardView btnTelegram, @NonNull CardView btnWhatsApp,
      @NonNull View headerBg, @NonNull ImageView ivProfile, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnFacebook = btnFacebook;
    this.btnTelegram = btnTelegram;
    this.btnWhatsApp = btnWhatsApp;
    this.headerBg = headerBg;
    this.ivProfile = ivProfile;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent is used only to build
    // the root's layout params; adding the root to the parent is done separately on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_developer, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeveloperBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnFacebook;
      CardView btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnTelegram;
      CardView btnTelegram = ViewBindings.findChildViewById(rootView, id);
      if (btnTelegram == null) {
        break missingId;
      }

      id = R.id.btnWhatsApp;
      CardView btnWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsApp == null) {
        break missingId;
      }

      id = R.id.headerBg;
      View headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityDeveloperBinding((ConstraintLayout) rootView, btnFacebook, btnTelegram,
          btnWhatsApp, headerBg, ivProfile, toolbar);
    }
    // id still holds the last id tried, so the message names exactly the first missing view. For
    // example, if btnFacebook was found but btnTelegram was not, the message ends in
    // package:id/btnTelegram.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
