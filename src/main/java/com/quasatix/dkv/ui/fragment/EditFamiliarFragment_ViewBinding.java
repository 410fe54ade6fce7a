/*
 * Finds each view of the edit layout by id, casts it and stores it in the fragment's public
 * fields. It also routes clicks on the delete and edit buttons to the fragment's handlers. unbind
 * undoes all of this: it clears the fields and listeners, and it may run only once.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;
import com.quasatix.dkv.ui.custom_view.CustomClearEditText;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;
import com.quasatix.dkv.ui.custom_view.CustomTextView;

public class EditFamiliarFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the fragment's fields; null once the bindings are cleared.
     */
    public EditFamiliarFragment target;

    /**
     * These button views are kept so their click listeners can be removed in unbind.
     */
    public View deleteButtonView;
    public View registerButtonView;

    public EditFamiliarFragment_ViewBinding(EditFamiliarFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, naming
        // the field in the message.
        target.etName = Utils.findRequiredViewAsType(source, R.id.etEditName, "field 'etName'", CustomClearEditText.class);
        target.etLastName = Utils.findRequiredViewAsType(source, R.id.etEditLastName, "field 'etLastName'", CustomClearEditText.class);
        target.etDate = Utils.findRequiredViewAsType(source, R.id.etDate, "field 'etDate'", CustomTextView.class);
        target.selectFamiliar = Utils.findRequiredViewAsType(source, R.id.etFamiliar, "field 'selectFamiliar'", CustomSelectTextView.class);
        target.selectGender = Utils.findRequiredViewAsType(source, R.id.etGender, "field 'selectGender'", CustomSelectTextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.deleteButton, "field 'deleteButton' and method 'onDeleteButtonClicked'");
        target.deleteButton = Utils.castView(view, R.id.deleteButton, "field 'deleteButton'", TextView.class);
        deleteButtonView = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap does not send two
        // delete requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteButtonClicked();
            }
        });

        // The editButton id is bound to the registerButton field and to onEditButtonClicked.
        view = Utils.findRequiredView(source, R.id.editButton, "field 'registerButton' and method 'onEditButtonClicked'");
        target.registerButton = Utils.castView(view, R.id.editButton, "field 'registerButton'", Button.class);
        registerButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditButtonClicked();
            }
        });
        target.ctDni = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'ctDni'", CustomClearEditText.class);
    }

    @Override
    public void unbind() {
        EditFamiliarFragment target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etLastName = null;
        target.etDate = null;
        target.selectFamiliar = null;
        target.selectGender = null;
        target.deleteButton = null;
        target.registerButton = null;
        target.ctDni = null;

        // Removing the listeners stops the button views from keeping a reference to the fragment.
        deleteButtonView.setOnClickListener(null);
        deleteButtonView = null;
        registerButtonView.setOnClickListener(null);
        registerButtonView = null;
    }
}
