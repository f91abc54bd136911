/*
 * Binds the nine views of the activity_translator layout to typed fields: two image views, a
 * button, a text field, a progress bar, two spinners, a toolbar and a text view. Both inflate
 * methods inflate the layout and hand the root to bind. bind finds each view by id in a fixed
 * order and throws a NullPointerException for the first id it cannot find, so a binding exists
 * only when all nine views are present.
 */
package com.vallalin.calculator.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;

/**
 * Fields are final and are set only by the private constructor, which bind calls after every
 * lookup has returned a view.
 */
public final class ActivityTranslatorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as ImageView, not as a button class, so only View and ImageView methods are available
     * through this field.
     */
    @NonNull
    public final ImageView btnCopy;

    /**
     * Also an ImageView. Any button-like behaviour comes from listeners set on it through View
     * methods.
     */
    @NonNull
    public final ImageView btnExchange;

    @NonNull
    public final Button btnTranslate;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Spinner spinnerFrom;

    @NonNull
    public final Spinner spinnerTo;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvOutput;

    /**
     * Stores the views bind found, in the order bind passes them. Keep parameter order and the
     * call in bind in step.
     */
    private ActivityTranslatorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCopy,
            @NonNull ImageView btnExchange, @NonNull Button btnTranslate, @NonNull EditText etInput,
            @NonNull ProgressBar progressBar, @NonNull Spinner spinnerFrom, @NonNull Spinner spinnerTo,
            @NonNull Toolbar toolbar, @NonNull TextView tvOutput) {
        this.rootView = rootView;
        this.btnCopy = btnCopy;
        this.btnExchange = btnExchange;
        this.btnTranslate = btnTranslate;
        this.etInput = etInput;
        this.progressBar = progressBar;
        this.spinnerFrom = spinnerFrom;
        this.spinnerTo = spinnerTo;
        this.toolbar = toolbar;
        this.tvOutput = tvOutput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTranslatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTranslatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater returns the layout root itself, because attachToRoot is false. A non-null
        // parent only supplies the layout params for that root.
        View root = inflater.inflate(R.layout.activity_translator, parent, false);
        // Attaching happens after inflation. If attachToParent is true, parent must not be null,
        // or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTranslatorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, and a null result breaks out of this block. id then
        // identifies the missing view for the message below, and the later lookups are skipped.
        missingId: {
            id = R.id.btnCopy;
            ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) {
                break missingId;
            }

            id = R.id.btnExchange;
            ImageView btnExchange = ViewBindings.findChildViewById(rootView, id);
            if (btnExchange == null) {
                break missingId;
            }

            id = R.id.btnTranslate;
            Button btnTranslate = ViewBindings.findChildViewById(rootView, id);
            if (btnTranslate == null) {
                break missingId;
            }

            id = R.id.etInput;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.spinnerFrom;
            Spinner spinnerFrom = ViewBindings.findChildViewById(rootView, id);
            if (spinnerFrom == null) {
                break missingId;
            }

            id = R.id.spinnerTo;
            Spinner spinnerTo = ViewBindings.findChildViewById(rootView, id);
            if (spinnerTo == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvOutput;
            TextView tvOutput = ViewBindings.findChildViewById(rootView, id);
            if (tvOutput == null) {
                break missingId;
            }

            // Runs only after all nine lookups succeed. The cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new ActivityTranslatorBinding((ConstraintLayout) rootView, btnCopy, btnExchange, btnTranslate,
                    etInput, progressBar, spinnerFrom, spinnerTo, toolbar, tvOutput);
        }

        // Missing views branch
        String errorMessage = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        // The message includes the resource name of the id that was not found, so a layout missing
        // a bound view fails right at bind.
        throw new NullPointerException(errorMessage);
    }
}
