/*
 * Binds the activity_calculator layout to typed fields: a ConstraintLayout root and twelve child
 * views, among them four ImageView controls, a nested ConstraintLayout, two LinearLayout
 * containers, a RecyclerView and two TextView displays. Each inflate method creates the tree and
 * passes it to bind, and bind can also be called on a tree built elsewhere. bind looks up the
 * twelve ids one at a time and calls the private constructor only once all are found, so a
 * returned instance has no missing views. On the first absent id it throws a NullPointerException
 * carrying that id's resource name.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCalculatorBinding implements ViewBinding {
    /**
     * The outer root, distinct from clKeypad below even though both are ConstraintLayout; getRoot
     * returns this one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView btnBackspace;

    @NonNull
    public final ImageView btnHistory;

    @NonNull
    public final ImageView btnScientific;

    @NonNull
    public final ImageView btnSettings;

    /**
     * A nested ConstraintLayout found by id under the root, not the root itself.
     */
    @NonNull
    public final ConstraintLayout clKeypad;

    @NonNull
    public final LinearLayout llActions;

    @NonNull
    public final LinearLayout llDisplay;

    @NonNull
    public final RecyclerView rvKeypad;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvFormula;

    @NonNull
    public final TextView tvResult;

    /**
     * Stores the references as given; all lookups and checks happen in bind before this runs.
     */
    private ActivityCalculatorBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnBackspace,
            @NonNull ImageView btnHistory, @NonNull ImageView btnScientific,
            @NonNull ImageView btnSettings, @NonNull ConstraintLayout clKeypad,
            @NonNull LinearLayout llActions, @NonNull LinearLayout llDisplay,
            @NonNull RecyclerView rvKeypad, @NonNull Toolbar toolbar, @NonNull TextView tvFormula,
            @NonNull TextView tvResult) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnBackspace = btnBackspace;
        this.btnHistory = btnHistory;
        this.btnScientific = btnScientific;
        this.btnSettings = btnSettings;
        this.clKeypad = clKeypad;
        this.llActions = llActions;
        this.llDisplay = llDisplay;
        this.rvKeypad = rvKeypad;
        this.toolbar = toolbar;
        this.tvFormula = tvFormula;
        this.tvResult = tvResult;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout attributes have no container to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root, which bind
        // needs; when a parent is given it still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_calculator, parent, false);
        // Requires a non-null parent when attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind is called after attaching, so on a missing view the exception comes with the root
        // already inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityCalculatorBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id still in 'id'.
        int id;
        // Lookups run in field order and stop at the first miss: if appBarLayout and btnBackspace
        // are found but btnHistory is not, 'id' holds btnHistory's id when the block is left and
        // nothing after it is searched.
        missingId: {
            id = R.id.appBarLayout;
            // Each typed lookup throws ClassCastException when the id belongs to a view of another
            // type, before the null check can run.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btnBackspace;
            ImageView btnBackspace = ViewBindings.findChildViewById(rootView, id);
            if (btnBackspace == null) {
                break missingId;
            }

            id = R.id.btnHistory;
            ImageView btnHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnHistory == null) {
                break missingId;
            }

            id = R.id.btnScientific;
            ImageView btnScientific = ViewBindings.findChildViewById(rootView, id);
            if (btnScientific == null) {
                break missingId;
            }

            id = R.id.btnSettings;
            ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnSettings == null) {
                break missingId;
            }

            id = R.id.clKeypad;
            ConstraintLayout clKeypad = ViewBindings.findChildViewById(rootView, id);
            if (clKeypad == null) {
                break missingId;
            }

            id = R.id.llActions;
            LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
            if (llActions == null) {
                break missingId;
            }

            id = R.id.llDisplay;
            LinearLayout llDisplay = ViewBindings.findChildViewById(rootView, id);
            if (llDisplay == null) {
                break missingId;
            }

            id = R.id.rvKeypad;
            RecyclerView rvKeypad = ViewBindings.findChildViewById(rootView, id);
            if (rvKeypad == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvFormula;
            TextView tvFormula = ViewBindings.findChildViewById(rootView, id);
            if (tvFormula == null) {
                break missingId;
            }

            id = R.id.tvResult;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a ConstraintLayout; any other type
            // throws ClassCastException here.
            return new ActivityCalculatorBinding((ConstraintLayout) rootView, appBarLayout,
                    btnBackspace, btnHistory, btnScientific, btnSettings, clKeypad, llActions,
                    llDisplay, rvKeypad, toolbar, tvFormula, tvResult);
        }
        // Only reached through a break, so 'id' is the id of the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
