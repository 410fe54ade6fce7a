package com.zenrolia.mediktor.mediktorui.control;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.zenrolia.mediktor.lib.enums.EnumPickerData;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.utils.Utils;

/**
 * Dialog that asks for one vital-sign value of the kind given by EnumPickerData. Whole-number
 * kinds answer in the Integer, temperature in the Double, and blood pressure (TENSION) gives the
 * maximum in the Integer and the minimum in the Double. An empty field answers null.
 * fillDialogValuesForSession prefills the next dialog with what the session holds.
 */
public class DialogPicker {

    public interface IDialogPickerEventListener {
        void dialogPickerEvent(EnumPickerData pickerData, Integer integerValue, Double doubleValue);
    }

    /** Values shown when the next dialog opens (set by fillDialogValuesForSession). */
    public static Integer prefillInteger;
    public static Double prefillDouble;

    public Context context;
    public EnumPickerData pickerData;
    public IDialogPickerEventListener listener;
    /** Passed on by the statement picker (GenericAnswerStatementInputManagerFragment); all callers pass null. */
    public Integer time;
    /** A value to show in the whole-number field in place of the prefilled one. */
    public Integer value;
    public EditText etInteger;
    public EditText etDouble;
    public AlertDialog dialog;

    public DialogPicker(Context context, EnumPickerData pickerData, IDialogPickerEventListener listener, Integer time, Integer value) {
        this.context = context;
        this.pickerData = pickerData;
        this.listener = listener;
        this.time = time;
        this.value = value;
    }

    /**
     * Sets the values the next dialog shows: the given ones, or, where they are null, the
     * session's value for the picker kind (temperature converted to Fahrenheit for TEMPERATURA_F).
     */
    public static void fillDialogValuesForSession(Integer integerValue, Double doubleValue, SessionVO session, EnumPickerData pickerData) {
        prefillInteger = integerValue;
        prefillDouble = doubleValue;
        if (session == null || pickerData == null) return;
        switch (pickerData) {
            case EDAD: if (prefillInteger == null) prefillInteger = session.getAge(); break;
            case TEMPERATURA: if (prefillDouble == null) prefillDouble = session.getTemperature(); break;
            case TEMPERATURA_F:
                if (prefillDouble == null && session.getTemperature() != null)
                    prefillDouble = Utils.convertCelciusToFahrenheit(session.getTemperature());
                break;
            case FRECUENCIA_RESPIRATORIA: if (prefillInteger == null) prefillInteger = session.getFr(); break;
            case TENSION_MAXIMA: if (prefillInteger == null) prefillInteger = session.getTas(); break;
            case TENSION_MINIMA: if (prefillInteger == null) prefillInteger = session.getTad(); break;
            case TENSION:
                if (prefillInteger == null) prefillInteger = session.getTas();
                if (prefillDouble == null && session.getTad() != null) prefillDouble = session.getTad().doubleValue();
                break;
            case FRECUENCIA_CARDIACA: if (prefillInteger == null) prefillInteger = session.getFc(); break;
            case GLICEMIA: if (prefillInteger == null) prefillInteger = session.getGl(); break;
            case SATURACION: if (prefillInteger == null) prefillInteger = session.getSat(); break;
            case ALTURA: case ALTURA_FT: if (prefillInteger == null) prefillInteger = session.getAlt(); break;
            case PESO: case PESO_LBS: if (prefillInteger == null) prefillInteger = session.getPes(); break;
            default: break;
        }
    }

    public boolean usesInteger() {
        return pickerData != EnumPickerData.TEMPERATURA && pickerData != EnumPickerData.TEMPERATURA_F;
    }

    public boolean usesDouble() {
        return !usesInteger() || pickerData == EnumPickerData.TENSION;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (usesInteger()) {
            etInteger = new EditText(context);
            etInteger.setInputType(InputType.TYPE_CLASS_NUMBER);
            Integer shown = value != null ? value : prefillInteger;
            if (shown != null) etInteger.setText(String.valueOf(shown));
            layout.addView(etInteger);
        }
        if (usesDouble()) {
            etDouble = new EditText(context);
            etDouble.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            if (prefillDouble != null) etDouble.setText(String.valueOf(prefillDouble));
            layout.addView(etDouble);
        }
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        accept();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
    }

    /** Reads the fields and hands the values to the listener. */
    public void accept() {
        Integer integerValue = null;
        Double doubleValue = null;
        try {
            if (etInteger != null && etInteger.getText().length() > 0)
                integerValue = Integer.valueOf(etInteger.getText().toString().trim());
            if (etDouble != null && etDouble.getText().length() > 0)
                doubleValue = Double.valueOf(etDouble.getText().toString().trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return;
        }
        if (listener != null) {
            listener.dialogPickerEvent(pickerData, integerValue, doubleValue);
        }
    }
}
