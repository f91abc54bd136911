/*
 * Gives typed access to the four views of the activity_temperature_converter layout: a text field,
 * a list, a unit spinner and a toolbar. Both inflate methods end in bind, which finds each view by
 * id and stops with a NullPointerException at the first one that is absent. Only a binding whose
 * fields are all non-null is ever built.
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
 * The private constructor and final fields keep each instance fixed to the views that bind found.
 */
public final class ActivityTemperatureConverterBinding implements ViewBinding {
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

    private ActivityTemperatureConverterBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etValue,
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
    public static ActivityTemperatureConverterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTemperatureConverterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, even when asked to, so the returned view is the layout root.
        // The parent only supplies layout params. Attaching with a null parent throws when addView
        // is called.
        View root = inflater.inflate(R.layout.activity_temperature_converter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTemperatureConverterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before every lookup, so a break leaves it holding the id that was not
        // found. Lookups stop at the first miss.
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

            // Building the binding needs the root to be a ConstraintLayout; otherwise the cast
            // throws ClassCastException.
            return new ActivityTemperatureConverterBinding((ConstraintLayout) rootView, etValue, rvConversions,
                    spinnerFromUnit, toolbar);
        }

        // Missing views branch
        String errorMessage = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        // Names the missing view through its resource name, so a mismatch between layout and
        // binding shows up as soon as bind runs.
        throw new NullPointerException(errorMessage);
    }
}
