/*
 * Gives typed, non-null access to the fourteen named child views of the activity_bmi layout and to
 * its ConstraintLayout root. Callers start from either inflate method, which builds the view tree
 * and hands it to bind, or they call bind directly on a tree they already have. bind looks up each
 * id under the root in a fixed order and calls the private constructor only after every lookup has
 * succeeded. If any view is absent, bind throws a NullPointerException naming the first missing
 * id, so no instance ever holds a missing view.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.google.android.material.card.MaterialCardView;

public final class ActivityBmiBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; it is the very view passed to bind, narrowed to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnCalculate;

    @NonNull
    public final MaterialButton btnCopy;

    @NonNull
    public final MaterialButton btnShare;

    @NonNull
    public final MaterialCardView cardFemale;

    @NonNull
    public final MaterialCardView cardMale;

    @NonNull
    public final EditText etHeight;

    @NonNull
    public final EditText etWeight;

    @NonNull
    public final ImageView ivFemale;

    @NonNull
    public final ImageView ivMale;

    @NonNull
    public final LinearLayout resultContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvBmiAdvice;

    @NonNull
    public final TextView tvBmiStatus;

    @NonNull
    public final TextView tvBmiValue;

    /**
     * Private, so bind is the only way to get an instance, and each argument has already passed
     * its null check.
     */
    private ActivityBmiBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCalculate,
            @NonNull MaterialButton btnCopy, @NonNull MaterialButton btnShare,
            @NonNull MaterialCardView cardFemale, @NonNull MaterialCardView cardMale,
            @NonNull EditText etHeight, @NonNull EditText etWeight, @NonNull ImageView ivFemale,
            @NonNull ImageView ivMale, @NonNull LinearLayout resultContainer, @NonNull Toolbar toolbar,
            @NonNull TextView tvBmiAdvice, @NonNull TextView tvBmiStatus, @NonNull TextView tvBmiValue) {
        this.rootView = rootView;
        this.btnCalculate = btnCalculate;
        this.btnCopy = btnCopy;
        this.btnShare = btnShare;
        this.cardFemale = cardFemale;
        this.cardMale = cardMale;
        this.etHeight = etHeight;
        this.etWeight = etWeight;
        this.ivFemale = ivFemale;
        this.ivMale = ivMale;
        this.resultContainer = resultContainer;
        this.toolbar = toolbar;
        this.tvBmiAdvice = tvBmiAdvice;
        this.tvBmiStatus = tvBmiStatus;
        this.tvBmiValue = tvBmiValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBmiBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBmiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the new root itself; the
        // parent, when given, still shapes the root's layout parameters before the explicit
        // addView.
        View root = inflater.inflate(R.layout.activity_bmi, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child throws with the root already attached to
        // parent.
        return bind(root);
    }

    /**
     * Views are searched among the descendants of rootView, not rootView itself, in field order.
     */
    @NonNull
    public static ActivityBmiBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id still in 'id'.
        int id;
        missingId: {
            id = R.id.btnCalculate;
            // The lookup is generic, so a view with this id but another type throws
            // ClassCastException at the assignment instead of reaching the null check; this holds
            // for every lookup below.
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

            id = R.id.cardFemale;
            MaterialCardView cardFemale = ViewBindings.findChildViewById(rootView, id);
            if (cardFemale == null) {
                break missingId;
            }

            id = R.id.cardMale;
            MaterialCardView cardMale = ViewBindings.findChildViewById(rootView, id);
            if (cardMale == null) {
                break missingId;
            }

            id = R.id.etHeight;
            EditText etHeight = ViewBindings.findChildViewById(rootView, id);
            if (etHeight == null) {
                break missingId;
            }

            id = R.id.etWeight;
            EditText etWeight = ViewBindings.findChildViewById(rootView, id);
            if (etWeight == null) {
                break missingId;
            }

            id = R.id.ivFemale;
            ImageView ivFemale = ViewBindings.findChildViewById(rootView, id);
            if (ivFemale == null) {
                break missingId;
            }

            id = R.id.ivMale;
            ImageView ivMale = ViewBindings.findChildViewById(rootView, id);
            if (ivMale == null) {
                break missingId;
            }

            id = R.id.resultContainer;
            LinearLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
            if (resultContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvBmiAdvice;
            TextView tvBmiAdvice = ViewBindings.findChildViewById(rootView, id);
            if (tvBmiAdvice == null) {
                break missingId;
            }

            id = R.id.tvBmiStatus;
            TextView tvBmiStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvBmiStatus == null) {
                break missingId;
            }

            id = R.id.tvBmiValue;
            TextView tvBmiValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBmiValue == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups found a view; this cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ActivityBmiBinding((ConstraintLayout) rootView, btnCalculate, btnCopy, btnShare,
                    cardFemale, cardMale, etHeight, etWeight, ivFemale, ivMale, resultContainer,
                    toolbar, tvBmiAdvice, tvBmiStatus, tvBmiValue);
        }
        // getResourceName turns the int back into a name of the form package:id/entry, so if
        // btnCalculate is found but btnCopy is not, the message ends in id/btnCopy and later views
        // are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means a layout that lacks a view fails when the binding is made, not at the
        // first use of the absent field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
