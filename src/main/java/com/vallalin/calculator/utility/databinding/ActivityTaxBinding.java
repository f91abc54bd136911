/*
 * Binds the views of the activity_tax layout to typed, final fields, so callers reach each view
 * without repeated id lookups. An instance comes either from one of the two inflate methods or
 * from bind on a root that is already inflated, and inflate always ends in bind. bind resolves
 * thirteen views by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so a returned binding never holds a null field.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances never change: every field is final and is set once by the private constructor, which
 * only bind calls, after all lookups have succeeded.
 */
public final class ActivityTaxBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnCalculate;

    @NonNull
    public final MaterialButton btnCopy;

    @NonNull
    public final MaterialButton btnShare;

    @NonNull
    public final EditText etAnnualIncome;

    @NonNull
    public final EditText etDeductions;

    @NonNull
    public final LinearLayout resultContainer;

    @NonNull
    public final LinearLayout shareableContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvEffectiveRate;

    @NonNull
    public final TextView tvMonthlyTax;

    @NonNull
    public final TextView tvNetMonthly;

    @NonNull
    public final TextView tvNetTaxable;

    @NonNull
    public final TextView tvTotalTax;

    /**
     * Receives views that bind has already checked for null and stores them as they are. No lookup
     * or check happens here.
     */
    private ActivityTaxBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCalculate,
            @NonNull MaterialButton btnCopy, @NonNull MaterialButton btnShare, @NonNull EditText etAnnualIncome,
            @NonNull EditText etDeductions, @NonNull LinearLayout resultContainer,
            @NonNull LinearLayout shareableContainer, @NonNull Toolbar toolbar, @NonNull TextView tvEffectiveRate,
            @NonNull TextView tvMonthlyTax, @NonNull TextView tvNetMonthly, @NonNull TextView tvNetTaxable,
            @NonNull TextView tvTotalTax) {
        this.rootView = rootView;
        this.btnCalculate = btnCalculate;
        this.btnCopy = btnCopy;
        this.btnShare = btnShare;
        this.etAnnualIncome = etAnnualIncome;
        this.etDeductions = etDeductions;
        this.resultContainer = resultContainer;
        this.shareableContainer = shareableContainer;
        this.toolbar = toolbar;
        this.tvEffectiveRate = tvEffectiveRate;
        this.tvMonthlyTax = tvMonthlyTax;
        this.tvNetMonthly = tvNetMonthly;
        this.tvNetTaxable = tvNetTaxable;
        this.tvTotalTax = tvTotalTax;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object that was passed to bind, so changes made through it show in the
        // live hierarchy.
        return rootView;
    }

    @NonNull
    public static ActivityTaxBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is attached nowhere.
        // The caller must place it, for example as the activity's content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root rather than
        // the parent. A given parent is still used to build layout params for that root.
        View root = inflater.inflate(R.layout.activity_tax, parent, false);
        // Attaching is done by hand after inflation. Passing true with a null parent calls addView
        // on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaxBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its resource id in id before the lookup and breaks out of this block on
        // null, so after a break id still names the view that failed. For example, if btnCalculate
        // and btnCopy resolve but btnShare does not, no later lookups run and the message names
        // btnShare.
        missingId: {
            id = R.id.btnCalculate;
            MaterialButton btnCalculate = ViewBindings.findChildViewById(rootView, id);
            if (btnCalculate == null) {
                break missingId;
            }

            id = R.id.btnCopy;
            MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) {
                break missingId;
            }

            id = R.id.btnShare;
            MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.etAnnualIncome;
            EditText etAnnualIncome = ViewBindings.findChildViewById(rootView, id);
            if (etAnnualIncome == null) {
                break missingId;
            }

            id = R.id.etDeductions;
            EditText etDeductions = ViewBindings.findChildViewById(rootView, id);
            if (etDeductions == null) {
                break missingId;
            }

            id = R.id.resultContainer;
            LinearLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
            if (resultContainer == null) {
                break missingId;
            }

            id = R.id.shareableContainer;
            LinearLayout shareableContainer = ViewBindings.findChildViewById(rootView, id);
            if (shareableContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvEffectiveRate;
            TextView tvEffectiveRate = ViewBindings.findChildViewById(rootView, id);
            if (tvEffectiveRate == null) {
                break missingId;
            }

            id = R.id.tvMonthlyTax;
            TextView tvMonthlyTax = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthlyTax == null) {
                break missingId;
            }

            id = R.id.tvNetMonthly;
            TextView tvNetMonthly = ViewBindings.findChildViewById(rootView, id);
            if (tvNetMonthly == null) {
                break missingId;
            }

            id = R.id.tvNetTaxable;
            TextView tvNetTaxable = ViewBindings.findChildViewById(rootView, id);
            if (tvNetTaxable == null) {
                break missingId;
            }

            id = R.id.tvTotalTax;
            TextView tvTotalTax = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTax == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ActivityTaxBinding((ConstraintLayout) rootView, btnCalculate, btnCopy, btnShare, etAnnualIncome,
                    etDeductions, resultContainer, shareableContainer, toolbar, tvEffectiveRate, tvMonthlyTax,
                    tvNetMonthly, tvNetTaxable, tvTotalTax);
        }

        // Missing views branch
        String errorMessage = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        // A layout that lacks or renames a bound id therefore fails at bind time, with the id's
        // resource name in the message, rather than later when the view is first used.
        throw new NullPointerException(errorMessage);
    }
}
