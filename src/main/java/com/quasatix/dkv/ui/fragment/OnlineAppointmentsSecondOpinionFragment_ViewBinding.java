/*
 * Connects the second-opinion query screen's views to the fragment. It looks up the progress bar,
 * the relative selector, the query text field and the send button in the source view and stores
 * them in the fragment's fields. It forwards each text change to onQueryViewTextChanged and each
 * debounced click to sendQuery. The binding keeps the text field, its watcher and the button, so
 * unbind can detach exactly the listeners it attached. A second unbind on the same binding throws
 * IllegalStateException, because target is already null by then.
 */
package com.quasatix.dkv.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;

/**
 * Binds the views and listeners of OnlineAppointmentsSecondOpinionFragment (ButterKnife)
 */
public class OnlineAppointmentsSecondOpinionFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; its null state is how unbind detects a repeated
   * call.
   */
  public OnlineAppointmentsSecondOpinionFragment target;

  public View editTextQueryView;
  /**
   * Kept so the very same watcher instance reaches removeTextChangedListener in unbind; a new
   * instance would not match the registered one.
   */
  public TextWatcher editTextQueryTextWatcher;

  public View sendQueryButtonView;

  /**
   * Constructor, binds the views of the given fragment and registers its listeners
   *
   * @param pTarget an OnlineAppointmentsSecondOpinionFragment instance
   * @param pSource the view holding the bound views
   */
  public OnlineAppointmentsSecondOpinionFragment_ViewBinding(OnlineAppointmentsSecondOpinionFragment pTarget,
      View pSource) {
    target = pTarget;

    pTarget.progressBar = Utils.findRequiredViewAsType(pSource, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    pTarget.customSelectTextViewFamiliar = Utils.findRequiredViewAsType(pSource, R.id.etCitaOnlineFamiliar, "field 'customSelectTextViewFamiliar'", CustomSelectTextView.class);

    // If the id is not found in pSource, findRequiredView fails with an error that includes this
    // description text.
    View view = Utils.findRequiredView(pSource, R.id.etCitaOnlineTextoOpinion,
        "field 'editTextQuery' and method 'onQueryViewTextChanged'");
    pTarget.editTextQuery = Utils.castView(view, R.id.etCitaOnlineTextoOpinion, "field 'editTextQuery'", EditText.class);
    editTextQueryView = view;
    editTextQueryTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence pCharSequence, int pStart, int pCount, int pAfter) {

      }

      @Override
      public void onTextChanged(CharSequence pCharSequence, int pStart, int pBefore, int pCount) {
        pTarget.onQueryViewTextChanged();
      }

      @Override
      public void afterTextChanged(Editable pEditable) {

      }
    };
    ((TextView) view).addTextChangedListener(editTextQueryTextWatcher);

    view = Utils.findRequiredView(pSource, R.id.btSendQuery,
        "field 'buttonSendQuery' and method 'sendQuery'");
    pTarget.buttonSendQuery = Utils.castView(view, R.id.btSendQuery, "field 'buttonSendQuery'", Button.class);
    sendQueryButtonView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a rapid double tap calls sendQuery once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View pView) {
        pTarget.sendQuery();
      }
    });
  }

  @Override public void unbind() {
    OnlineAppointmentsSecondOpinionFragment pTarget = target;
    // Guards against unbinding twice; target is nulled before anything else is released.
    if (pTarget == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Nulling the fragment's fields drops its references to the bound view hierarchy.
    pTarget.progressBar = null;
    pTarget.customSelectTextViewFamiliar = null;
    pTarget.editTextQuery = null;
    pTarget.buttonSendQuery = null;

    ((TextView) editTextQueryView).removeTextChangedListener(editTextQueryTextWatcher);
    editTextQueryTextWatcher = null;
    editTextQueryView = null;

    sendQueryButtonView.setOnClickListener(null);
    sendQueryButtonView = null;
  }
}
