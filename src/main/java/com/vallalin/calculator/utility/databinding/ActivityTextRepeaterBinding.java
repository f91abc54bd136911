/*
 * Connects the activity_text_repeater layout to seventeen typed fields: three buttons, a card, a
 * chip group with five chips, three text fields, a toolbar and three text views. Callers either
 * inflate the layout through one of the inflate methods or hand an existing root to bind, and both
 * paths end in bind. bind looks the views up by id one after another and gives up with a
 * NullPointerException at the first id it cannot resolve. Unlike the other bindings in this
 * package, the root here is a CoordinatorLayout.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallalin.calculator.utility.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * All fields are public, final and non-null, and they are assigned once in the private
 * constructor, which is reached only from bind.
 */
public final class ActivityTextRepeaterBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton btnCopy;

    @NonNull
    public final MaterialButton btnRepeat;

    @NonNull
    public final MaterialButton btnShare;

    @NonNull
    public final CardView cardResult;

    @NonNull
    public final Chip chipComma;

    @NonNull
    public final Chip chipCustom;

    /**
     * bind looks up the chip group and each of its five chips independently by id. It does not
     * check that the chips are children of this group.
     */
    @NonNull
    public final ChipGroup chipGroupSeparator;

    @NonNull
    public final Chip chipIndex;

    @NonNull
    public final Chip chipNewLine;

    @NonNull
    public final Chip chipSpace;

    @NonNull
    public final EditText etCount;

    @NonNull
    public final EditText etCustomSeparator;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvClearInput;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvStats;

    /**
     * Stores the seventeen views exactly as bind passes them, in parameter order. Reordering
     * parameters here needs the same change in the call inside bind.
     */
    private ActivityTextRepeaterBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton btnCopy,
            @NonNull MaterialButton btnRepeat, @NonNull MaterialButton btnShare, @NonNull CardView cardResult,
            @NonNull Chip chipComma, @NonNull Chip chipCustom, @NonNull ChipGroup chipGroupSeparator,
            @NonNull Chip chipIndex, @NonNull Chip chipNewLine, @NonNull Chip chipSpace, @NonNull EditText etCount,
            @NonNull EditText etCustomSeparator, @NonNull EditText etInput, @NonNull Toolbar toolbar,
            @NonNull TextView tvClearInput, @NonNull TextView tvResult, @NonNull TextView tvStats) {
        this.rootView = rootView;
        this.btnCopy = btnCopy;
        this.btnRepeat = btnRepeat;
        this.btnShare = btnShare;
        this.cardResult = cardResult;
        this.chipComma = chipComma;
        this.chipCustom = chipCustom;
        this.chipGroupSeparator = chipGroupSeparator;
        this.chipIndex = chipIndex;
        this.chipNewLine = chipNewLine;
        this.chipSpace = chipSpace;
        this.etCount = etCount;
        this.etCustomSeparator = etCustomSeparator;
        this.etInput = etInput;
        this.toolbar = toolbar;
        this.tvClearInput = tvClearInput;
        this.tvResult = tvResult;
        this.tvStats = tvStats;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Gives back the same view that bind received, not a new one.
        return rootView;
    }

    @NonNull
    public static ActivityTextRepeaterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root carries no container-derived layout params and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTextRepeaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the call returns the layout root itself. When a parent is
        // given, it still shapes that root's layout params.
        View root = inflater.inflate(R.layout.activity_text_repeater, parent, false);
        // The root is attached only after inflation. attachToParent set with a null parent makes
        // addView run on null and throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTextRepeaterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup writes its id first and leaves the block on a null result. So when, say,
        // the chips resolve but etCount does not, id ends as etCount's id and the remaining
        // lookups are skipped.
        missingId: {
            id = R.id.btnCopy;
            MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) {
                break missingId;
            }

            id = R.id.btnRepeat;
            MaterialButton btnRepeat = ViewBindings.findChildViewById(rootView, id);
            if (btnRepeat == null) {
                break missingId;
            }

            id = R.id.btnShare;
            MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.cardResult;
            CardView cardResult = ViewBindings.findChildViewById(rootView, id);
            if (cardResult == null) {
                break missingId;
            }

            id = R.id.chipComma;
            Chip chipComma = ViewBindings.findChildViewById(rootView, id);
            if (chipComma == null) {
                break missingId;
            }

            id = R.id.chipCustom;
            Chip chipCustom = ViewBindings.findChildViewById(rootView, id);
            if (chipCustom == null) {
                break missingId;
            }

            // The chip group is resolved after the chips before it in the sequence. The order
            // matters only for which id is reported when several are absent.
            id = R.id.chipGroupSeparator;
            ChipGroup chipGroupSeparator = ViewBindings.findChildViewById(rootView, id);
            if (chipGroupSeparator == null) {
                break missingId;
            }

            id = R.id.chipIndex;
            Chip chipIndex = ViewBindings.findChildViewById(rootView, id);
            if (chipIndex == null) {
                break missingId;
            }

            id = R.id.chipNewLine;
            Chip chipNewLine = ViewBindings.findChildViewById(rootView, id);
            if (chipNewLine == null) {
                break missingId;
            }

            id = R.id.chipSpace;
            Chip chipSpace = ViewBindings.findChildViewById(rootView, id);
            if (chipSpace == null) {
                break missingId;
            }

            id = R.id.etCount;
            EditText etCount = ViewBindings.findChildViewById(rootView, id);
            if (etCount == null) {
                break missingId;
            }

            id = R.id.etCustomSeparator;
            EditText etCustomSeparator = ViewBindings.findChildViewById(rootView, id);
            if (etCustomSeparator == null) {
                break missingId;
            }

            id = R.id.etInput;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvClearInput;
            TextView tvClearInput = ViewBindings.findChildViewById(rootView, id);
            if (tvClearInput == null) {
                break missingId;
            }

            id = R.id.tvResult;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            id = R.id.tvStats;
            TextView tvStats = ViewBindings.findChildViewById(rootView, id);
            if (tvStats == null) {
                break missingId;
            }

            // Only reached when every one of the seventeen lookups succeeded. A root that is not a
            // CoordinatorLayout makes this cast throw ClassCastException.
            return new ActivityTextRepeaterBinding((CoordinatorLayout) rootView, btnCopy, btnRepeat, btnShare,
                    cardResult, chipComma, chipCustom, chipGroupSeparator, chipIndex, chipNewLine, chipSpace, etCount,
                    etCustomSeparator, etInput, toolbar, tvClearInput, tvResult, tvStats);
        }

        // Missing views branch
        String errorMessage = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        // The thrown message carries the resource name of the id that failed, so a layout edit
        // that drops a bound view fails here instead of at first use.
        throw new NullPointerException(errorMessage);
    }
}
