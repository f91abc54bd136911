/*
 * Binds the activity_laser_level layout, whose root is a ConstraintLayout, to five typed fields:
 * an ImageButton, two plain Views, a TextView and a CameraX PreviewView. Both inflate overloads
 * hand the inflated root to bind. bind checks the five ids in order and throws on the first one it
 * cannot find, so a built instance always holds all five views.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;

public final class ActivityLaserLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final View laserLineHorizontal;

  @NonNull
  public final View laserLineVertical;

  @NonNull
  public final TextView tvLaserAngle;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup returned
   * non-null.
   */
  private ActivityLaserLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull View laserLineHorizontal,
      @NonNull View laserLineVertical, @NonNull TextView tvLaserAngle,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.laserLineHorizontal = laserLineHorizontal;
    this.laserLineVertical = laserLineVertical;
    this.tvLaserAngle = tvLaserAngle;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaserLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means no LayoutParams are created from the root's layout_ attributes during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaserLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. When attachToParent is true, addView attaches the view
    // instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_laser_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaserLevelBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Example: if btnClose and laserLineHorizontal are found but laserLineVertical is not, id
    // holds R.id.laserLineVertical at the break. tvLaserAngle and viewFinder are never looked up,
    // and that id's name goes into the exception.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.laserLineHorizontal;
      // Both line fields are typed as plain View, so any view class with these ids passes the
      // lookup.
      View laserLineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (laserLineHorizontal == null) {
        break missingId;
      }

      id = R.id.laserLineVertical;
      View laserLineVertical = ViewBindings.findChildViewById(rootView, id);
      if (laserLineVertical == null) {
        break missingId;
      }

      id = R.id.tvLaserAngle;
      TextView tvLaserAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvLaserAngle == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all five lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new ActivityLaserLevelBinding((ConstraintLayout) rootView, btnClose,
          laserLineHorizontal, laserLineVertical, tvLaserAngle, viewFinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
