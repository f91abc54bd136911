/*
 * Exposes the four views of the activity_time_converter layout as typed fields: a text field, a
 * list, a unit spinner and a toolbar. The inflate methods create the view tree and pass it to
 * bind. bind finds each view by id in turn and throws a NullPointerException naming the first one
 * it cannot find, so no field of a returned binding is null.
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

/**
 * An instance only comes from bind, through the private constructor, and its fields never change
 * afterwards.
 */
public final class ActivityTimeConverterBinding implements ViewBinding {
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

    private ActivityTimeConverterBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etValue,
            @NonNull RecyclerView rvConversions, @NonNull Spinner spinnerFromUnit, @NonNull Toolbar toolbar) {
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
    public static ActivityTimeConverterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTimeConverterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always returns the layout root, because attachToRoot is false. The parent, if
        // any, only provides layout params. Asking to attach with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_time_converter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTimeConverterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Before each lookup, id takes that view's id, so on a break it identifies the first view
        // not found, and the lookups after it do not run.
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

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityTimeConverterBinding((ConstraintLayout) rootView, etValue, rvConversions,
                    spinnerFromUnit, toolbar);
        }

        // Missing views branch
        String errorMessage = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        // The error names the missing id's resource name, so layout and binding mismatches surface
        // when bind is called.
        throw new NullPointerException(errorMessage);
    }
}
