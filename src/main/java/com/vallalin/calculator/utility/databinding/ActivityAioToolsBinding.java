/*
 * Bundles the AIO tools layout, a LinearLayout root holding a RecyclerView and a toolbar, into one
 * object with typed references. inflate creates the view tree and passes its root to bind. bind
 * looks up both views and constructs the binding only when both exist; otherwise it throws, naming
 * the resource of the missing id.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;

public final class ActivityAioToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAioToolsList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAioToolsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAioToolsList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvAioToolsList = rvAioToolsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAioToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; even when it is not attached, it is
   * still given to the inflater so the root's layout params fit that parent.
   */
  @NonNull
  public static ActivityAioToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aio_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAioToolsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // rvAioToolsList is checked before toolbar, so if both are absent the error names
    // rvAioToolsList.
    missingId: {
      id = R.id.rvAioToolsList;
      RecyclerView rvAioToolsList = ViewBindings.findChildViewById(rootView, id);
      if (rvAioToolsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the getRoot return type; a layout whose root is
      // another type fails here.
      return new ActivityAioToolsBinding((LinearLayout) rootView, rvAioToolsList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
