/*
 * Binds the activity_calc_settings layout: its ConstraintLayout root plus three Spinner views, a
 * SwitchMaterial and a Toolbar, all found by id. Both inflate methods end in bind, which checks
 * the five ids in field order and builds the instance only when every one resolves; otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivityCalcSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Spinner spinnerFont;

    @NonNull
    public final Spinner spinnerNumeral;

    @NonNull
    public final Spinner spinnerSize;

    @NonNull
    public final SwitchMaterial switchVibrate;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only bind calls this, after every reference has passed its null check, so all five view
     * fields are non-null.
     */
    private ActivityCalcSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Spinner spinnerFont, @NonNull Spinner spinnerNumeral,
            @NonNull Spinner spinnerSize, @NonNull SwitchMaterial switchVibrate,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.spinnerFont = spinnerFont;
        this.spinnerNumeral = spinnerNumeral;
        this.spinnerSize = spinnerSize;
        this.switchVibrate = switchVibrate;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCalcSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCalcSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached; attaching, if asked for, is done by the
        // addView below so the method can return the root rather than the parent.
        View root = inflater.inflate(R.layout.activity_calc_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCalcSettingsBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id still in 'id'.
        int id;
        missingId: {
            id = R.id.spinnerFont;
            // A view found under this id but not of type Spinner makes the assignment throw
            // ClassCastException; only absence reaches the null check.
            Spinner spinnerFont = ViewBindings.findChildViewById(rootView, id);
            if (spinnerFont == null) {
                break missingId;
            }

            id = R.id.spinnerNumeral;
            Spinner spinnerNumeral = ViewBindings.findChildViewById(rootView, id);
            if (spinnerNumeral == null) {
                break missingId;
            }

            id = R.id.spinnerSize;
            Spinner spinnerSize = ViewBindings.findChildViewById(rootView, id);
            if (spinnerSize == null) {
                break missingId;
            }

            id = R.id.switchVibrate;
            SwitchMaterial switchVibrate = ViewBindings.findChildViewById(rootView, id);
            if (switchVibrate == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout or this cast throws ClassCastException.
            return new ActivityCalcSettingsBinding((ConstraintLayout) rootView, spinnerFont,
                    spinnerNumeral, spinnerSize, switchVibrate, toolbar);
        }
        // Recovers the readable resource name from the id left by the failed step, for example the
        // switchVibrate name when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
