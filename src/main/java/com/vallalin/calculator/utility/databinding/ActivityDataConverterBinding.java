/*
 * Binds the activity_data_converter layout: a ConstraintLayout root and four child views, an
 * EditText, a RecyclerView, a Spinner and a Toolbar, looked up by id. inflate creates the tree and
 * hands it to bind; bind checks each id in field order, builds the instance once all four are
 * found, and otherwise throws a NullPointerException with the first missing id's name.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;

public final class ActivityDataConverterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etValue;

    @NonNull
    public final RecyclerView rvConversions;

    @NonNull
    public final Spinner spinnerFromUnit;

    @NonNull
    public final Toolbar toolbar;

    private ActivityDataConverterBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etValue, @NonNull RecyclerView rvConversions,
            @NonNull Spinner spinnerFromUnit, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.etValue = etValue;
        this.rvConversions = rvConversions;
        this.spinnerFromUnit = spinnerFromUnit;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDataConverterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is returned unattached with no container for its layout
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDataConverterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root rather than a parent because attachToRoot is false; attaching,
        // if requested, is done by the addView that follows.
        View root = inflater.inflate(R.layout.activity_data_converter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a failure there leaves the root in parent.
        return bind(root);
    }

    @NonNull
    public static ActivityDataConverterBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id still in 'id'.
        int id;
        // If etValue and rvConversions resolve but spinnerFromUnit does not, the block is left
        // with spinnerFromUnit's id in 'id' and the toolbar is never searched.
        missingId: {
            id = R.id.etValue;
            EditText etValue = ViewBindings.findChildViewById(rootView, id);
            if (etValue == null) {
                break missingId;
            }

            id = R.id.rvConversions;
            RecyclerView rvConversions = ViewBindings.findChildViewById(rootView, id);
            if (rvConversions == null) {
                break missingId;
            }

            id = R.id.spinnerFromUnit;
            Spinner spinnerFromUnit = ViewBindings.findChildViewById(rootView, id);
            if (spinnerFromUnit == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The last check: rootView must be a ConstraintLayout or this cast throws
            // ClassCastException.
            return new ActivityDataConverterBinding((ConstraintLayout) rootView, etValue,
                    rvConversions, spinnerFromUnit, toolbar);
        }
        // getResourceName gives the package:id/entry form, so the message ends with the name of
        // the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
