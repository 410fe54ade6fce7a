/*
 * ButterKnife binding for EditFileFragment: the constructor finds each required view by id in the
 * source view and assigns it to the fragment's fields. It also makes the save button call
 * onEditDocument through a debouncing click listener. unbind clears those fields and the listener,
 * and it can run only once per binding.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;

public class EditFileFragment_ViewBinding implements Unbinder {
    public EditFileFragment target;

    public View viewSaveButton;

    public EditFileFragment_ViewBinding(EditFileFragment target, View source) {
        this.target = target;

        // Throws IllegalStateException if the id is missing or the view has another type; the
        // quoted text names the field in that message.
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.tv_filename, "field 'mEtName'", AppCompatEditText.class);
        target.mEtDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mEtDescription'", AppCompatEditText.class);
        View view = Utils.findRequiredView(source, R.id.save_button, "field 'mButtonSave' and method 'onEditDocument'");
        target.mButtonSave = Utils.castView(view, R.id.save_button, "field 'mButtonSave'", Button.class);
        // Kept so unbind can remove the click listener later.
        viewSaveButton = view;
        // The debouncing listener makes repeated rapid taps call onEditDocument only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEditDocument();
            }
        });
        target.mSubfolderSelect = Utils.findRequiredViewAsType(source, R.id.subfolder, "field 'mSubfolderSelect'",
                CustomSelectTextView.class);
        target.mUserSelect = Utils.findRequiredViewAsType(source, R.id.user, "field 'mUserSelect'",
                CustomSelectTextView.class);
        target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    }

    @Override
    public void unbind() {
        EditFileFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mEtName = null;
        target.mEtDescription = null;
        target.mButtonSave = null;
        target.mSubfolderSelect = null;
        target.mUserSelect = null;
        target.tvFile = null;

        // Removing the listener stops the view from keeping a reference to the fragment after
        // unbinding.
        viewSaveButton.setOnClickListener(null);
        viewSaveButton = null;
    }
}
