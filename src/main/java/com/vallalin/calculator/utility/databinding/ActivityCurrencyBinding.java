/*
 * Binds the activity_currency layout: a ConstraintLayout root plus six views found by id, namely a
 * TextInputEditText, two AutoCompleteTextView fields, a Toolbar and two TextView fields. Callers
 * get an instance from inflate or bind; inflate creates the tree and passes it to bind, which
 * resolves the ids in field order and builds the instance only when all six exist. A missing view
 * ends bind with a NullPointerException that names the first id not found.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityCurrencyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText etAmount;

    /**
     * Typed as AutoCompleteTextView, so the view under spFrom must be one or a subclass; the same
     * holds for spTo.
     */
    @NonNull
    public final AutoCompleteTextView spFrom;

    @NonNull
    public final AutoCompleteTextView spTo;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvRate;

    @NonNull
    public final TextView tvResult;

    private ActivityCurrencyBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText etAmount, @NonNull AutoCompleteTextView spFrom,
            @NonNull AutoCompleteTextView spTo, @NonNull Toolbar toolbar, @NonNull TextView tvRate,
            @NonNull TextView tvResult) {
        this.rootView = rootView;
        this.etAmount = etAmount;
        this.spFrom = spFrom;
        this.spTo = spTo;
        this.toolbar = toolbar;
        this.tvRate = tvRate;
        this.tvResult = tvResult;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCurrencyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root; with a non-null parent that
        // root still gets matching layout parameters.
        View root = inflater.inflate(R.layout.activity_currency, parent, false);
        // A true attachToParent needs a non-null parent, as addView is called on it unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCurrencyBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id still in 'id'.
        int id;
        missingId: {
            id = R.id.etAmount;
            // If the view under this id is not a TextInputEditText, the assignment throws
            // ClassCastException before the null check.
            TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.spFrom;
            AutoCompleteTextView spFrom = ViewBindings.findChildViewById(rootView, id);
            if (spFrom == null) {
                break missingId;
            }

            id = R.id.spTo;
            AutoCompleteTextView spTo = ViewBindings.findChildViewById(rootView, id);
            if (spTo == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvRate;
            TextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }

            id = R.id.tvResult;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root; another root type throws ClassCastException.
            return new ActivityCurrencyBinding((ConstraintLayout) rootView, etAmount, spFrom, spTo,
                    toolbar, tvRate, tvResult);
        }
        // Maps the int left in 'id' back to its resource name, for example the tvRate entry when
        // the first four views exist but tvRate does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
