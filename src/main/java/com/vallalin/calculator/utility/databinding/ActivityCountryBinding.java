/*
 * Binds the activity_country layout: a ConstraintLayout root with an EditText, a RecyclerView, a
 * Toolbar and a TextView found under it by id. inflate builds the tree and defers to bind, which
 * resolves the four ids in field order and constructs the instance only if all are present; the
 * first missing id is reported through a NullPointerException.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;

public final class ActivityCountryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etSearchCountry;

    @NonNull
    public final RecyclerView rvCountries;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    private ActivityCountryBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etSearchCountry, @NonNull RecyclerView rvCountries,
            @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.etSearchCountry = etSearchCountry;
        this.rvCountries = rvCountries;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the call returns the new root, then attaches it by hand
        // only when asked; parent must be non-null in that case.
        View root = inflater.inflate(R.layout.activity_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Returns via bind even after attaching, so a missing child throws while the root stays
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityCountryBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id still in 'id'.
        int id;
        missingId: {
            id = R.id.etSearchCountry;
            EditText etSearchCountry = ViewBindings.findChildViewById(rootView, id);
            if (etSearchCountry == null) {
                break missingId;
            }

            id = R.id.rvCountries;
            RecyclerView rvCountries = ViewBindings.findChildViewById(rootView, id);
            if (rvCountries == null) {
                break missingId;
            }

            // The toolbar and toolbarTitle ids are looked up separately; the search covers every
            // descendant of rootView, so a TextView nested inside the Toolbar can still be found.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
            return new ActivityCountryBinding((ConstraintLayout) rootView, etSearchCountry,
                    rvCountries, toolbar, toolbarTitle);
        }
        // The message uses the full resource name rather than the raw int, such as one ending in
        // id/rvCountries when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
