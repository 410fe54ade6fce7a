/*
 * Collects a numeric age answer from a text field, checks it against the statement's minimum and
 * maximum, and hands it to the base class as an Integer or Float response. The step string decides
 * which: a step longer than one character switches on decimal input and decimal parsing, and it is
 * read again on each check. Every text change runs editTextChanged, which resets the allowed keys
 * and then calls updateViews. updateViews uses isValueOk to tint the field, show or clear the
 * error text and enable or fade the continue button. refreshLayout clears the field whenever a new
 * statement is loaded.
 */
package com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.answer_statement_input;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenrolia.mediktor.evaluatorlib.R;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.enums.QuestionType;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;
import com.zenrolia.mediktor.lib.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AgeAnswerStatementInputFragment  extends GenericAnswerStatementInputFragment {

    /**
     * These view references are filled in onViewCreated. glAgeText1 shows the statement's short
     * description and glAgeText2 shows the error text while the entry is invalid.
     */
    public TextView glAgeText2;
    public TextView glAgeText1;
    public View glAge;
    public EditText glAgeEdit;
    public Button btContinue;
    public FloatingActionButton floatingBtContinue;

    public AgeAnswerStatementInputFragment() {
    }

    @Override
    public boolean canGetInputForStatement (StatementVO stmt) {
        return stmt.getQuestionTypeEnum() == QuestionType.AGE;
    }

    @Override
    public void initData() {}

    @Override
    public void initData(StatementResponseVO response) {

        this.initData();

        if(response != null) {

            if (response.getResponseRaw() != null) {

                boolean isInteger = response.getResponseRaw() instanceof Integer;

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_answer_statement_age, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        glAge = view.findViewById(R.id.glAge);
        glAgeText2 = (TextView)view.findViewById(R.id.glAgeText2);
        glAgeText1 = (TextView)view.findViewById(R.id.glAgeText1);
        glAgeEdit = (EditText)view.findViewById(R.id.glAgeEdit);
        btContinue = (Button)view.findViewById(R.id.btContinue);
        floatingBtContinue = (FloatingActionButton)view.findViewById(R.id.btFloatingContinue);

        getButtonContinue().setEnabled(true);
        getButtonContinue().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a valid entry is sent. A step such as "0.5" (longer than one character)
                // parses the text as a Float, while a null step or a step such as "1" parses it as
                // an Integer.
                if (isStatementAnswerOk()) {
                    boolean reponderStr = false;
                    String step = statement.getStep();
                    if ((step != null) && (step.length() > 1)) {
                        reponderStr = true;
                    }
                    StatementResponseVO rta;
                    if (reponderStr) {
                        rta = new StatementResponseVO(statement, Float.valueOf(glAgeEdit.getText().toString()));
                    } else  {
                        rta = new StatementResponseVO(statement, Integer.valueOf(glAgeEdit.getText().toString()));
                    }
                    statementWasAnsweredWith(rta);
                    // Disabling the button after sending stops further taps from sending the
                    // answer again until updateViews re-enables it.
                    getButtonContinue().setEnabled(false);
                }
            }
        });

        // Each keystroke runs editTextChanged, which keeps the allowed keys, the error styling and
        // the button state in step with the text.
        glAgeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                {}
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                editTextChanged();
            }
        });

        refreshLayout();
    }

    public void editTextChanged() {
        boolean isStepFloat = false;
        String step = statement.getStep();

        if ((step != null) && (step.length() > 1)) {
            isStepFloat = true;
        }
        // The key listener is reset to digits only on every change, and the point is added back
        // only while the text has none. At most one point can be typed: after "3." the listener
        // allows digits only.
        glAgeEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        if (isStepFloat && !glAgeEdit.getText().toString().contains(".")) {
            glAgeEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789" + "."));
        }
        updateViews();
    }

    @Override
    public boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    public boolean isStatementAnswerOk () {
        return isTextLengthOk() && isValueOk();
    }

    /**
     * An empty field fails here. The parsing in isValueOk relies on this check running first,
     * through the short-circuit && in isStatementAnswerOk and updateViews.
     */
    public boolean isTextLengthOk() {
        return glAgeEdit.getText().length() >= 1;
    }

    /**
     * Bounds come from the statement's multi-answer min and max counts, and either may be null,
     * which leaves that check passing. Example: min 18, max 120, integer step; "17" fails ok1,
     * "130" fails ok2, "45" passes.
     */
    public boolean isValueOk() {

        String step = statement.getStep();
        boolean isStepFloat = false;
        boolean ok1 = true;
        boolean ok2 = true;

        if ((step != null) && (step.length() > 1)) {
            isStepFloat = true;
        }

        // A lone decimal point is not a number yet, so it does not pass.
        if (isStepFloat && glAgeEdit.getText().toString().equals(".")) {
            return false;
        }

        if (statement.getMultiAnswerMinCount() != null) {
            String valueStr = glAgeEdit.getText().toString();
            if (isStepFloat == false) {
                Integer value = Integer.parseInt(valueStr);
                ok1 = value >= statement.getMultiAnswerMinCount();
            } else {
                Float value = Float.valueOf(valueStr);
                ok1 = value >= statement.getMultiAnswerMinCount();
            }
        }

        if (statement.getMultiAnswerMaxCount() != null) {
            if (isStepFloat == false) {
                Integer value = Integer.parseInt(glAgeEdit.getText().toString());
                ok2 = value <= statement.getMultiAnswerMaxCount();
            } else {
                Float value = Float.valueOf(glAgeEdit.getText().toString());
                ok2 = value <= statement.getMultiAnswerMaxCount();
            }
        }
        return ok1 && ok2;
    }

    @Override
    public void updateLayout() {
        this.refreshLayout();
    }

    public void updateViews() {
        String step = statement.getStep();
        boolean isStepFloat = false;

        if ((step != null) && (step.length() > 1)) {
            isStepFloat = true;
        }

        // The valid state removes the red tint, clears the error text and shows the button at full
        // opacity.
        if (isTextLengthOk() && isValueOk()) {
            glAgeEdit.getBackground().clearColorFilter();
            glAgeText2.setText("");
            getButtonContinue().setEnabled(true);
            getButtonContinue().setAlpha(1.0f);
            if (isStepFloat) {
                // Example: max 120 gives 3 digits before the point, and step "0.01" (length 4)
                // gives digitsAfterZero 2. This line expects a non-null max whenever the step is
                // decimal.
                glAgeEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(statement.getMultiAnswerMaxCount().toString().length(), step.length() - 2)});
            }
        } else {
            // The invalid state shows the text for key "tmk572", fades the button to 0.4 and tints
            // the field's background red. The background is mutated first, so the tint stays on
            // this field's drawable.
            glAgeText2.setText(Utils.getText("tmk572"));
            getButtonContinue().setEnabled(false);
            getButtonContinue().setAlpha(0.4f);
            glAgeEdit.getBackground().mutate().setColorFilter(getResources().getColor(R.color.RojoError), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void refreshLayout () {
        // glAge is still null before onViewCreated, so a call at that point changes nothing.
        // Afterwards the field is cleared and the button disabled each time. The error styling is
        // reapplied only if the field has focus.
        boolean edadOk = (statement != null);
        if (glAge != null) {
            getButtonContinue().setEnabled(false);
            getButtonContinue().setAlpha(0.4f);
            glAgeEdit.setText("");

            if (edadOk) {
                glAgeText1.setText(statement.getDescriptionShort());
            }
            if (glAgeEdit.isFocused()) {
                updateViews();
            }
        }
    }

    @Override
    public void requestFocus() {
        // The keyboard is opened explicitly after focusing. shouldHideKeyboard returning false
        // keeps it open for typing.
        glAgeEdit.requestFocus();

        InputMethodManager imm = (InputMethodManager)MediktorCoreApp.getInstance().getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(glAgeEdit, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Layouts may contain either a plain button or a floating one. The plain button wins when both
     * are present.
     */
    public View getButtonContinue() {
        if (btContinue != null) {
            return btContinue;
        } else {
            return floatingBtContinue;
        }
    }

    /**
     * Builds its pattern from a digit count before the point and a limit after it. For 3 and 2 the
     * pattern is "[0-9]{0,3}+((\.[0-9]{0,1})?)||(\.)?". filter tests dest, the field's current
     * content, rather than the incoming characters. It returns "" to drop the incoming input when
     * that content does not match, and null to accept it unchanged.
     */
    public class DecimalDigitsInputFilter implements InputFilter {

        public Pattern mPattern;

        public DecimalDigitsInputFilter(int digitsBeforeZero,int digitsAfterZero) {
            mPattern = Pattern.compile("[0-9]{0,"+(digitsBeforeZero)+"}+((\\.[0-9]{0,"+(digitsAfterZero-1)+"})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            Matcher matcher=mPattern.matcher(dest);

            if(!matcher.matches())
                return "";
            return null;
        }

    }
}
