/*
 * Shows a form of seven vital-sign values taken from a SessionVO and lets the user change each one
 * through a DialogPicker. onCreateView inflates the layout, restores currentSession from the
 * arguments or the saved state, and gives every picker row its own click listener. updateData
 * calls refreshSessionData, which calls setValues to copy the session values and units into the
 * rows. A value chosen in a dialog is written back into currentSession and then all rows are
 * redrawn through setValues. The session holds temperature in Celsius, while the row shows
 * Fahrenheit whenever localeMetric is not METRIC.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.fragment.app.FragmentActivity;

import com.zenrolia.mediktor.lib.enums.EnumMetric;
import com.zenrolia.mediktor.lib.enums.EnumPickerData;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.control.DialogPicker;
import com.zenrolia.mediktor.mediktorui.control.ListItemPicker;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;

public class GoogleFitFragment extends GenericFragment {

    public static final int FIT_RESULT = 1;

    public View layoutMain;

    /**
     * The session of this instance; each opening of the form keeps its own.
     */
    public SessionVO currentSession;
    /**
     * Starts as IMPERIAL and is replaced in onCreateView by Utils.getLocaleMetrics(); both the
     * click handler and setValues read it to decide between Celsius and Fahrenheit for
     * temperature.
     */
    public EnumMetric localeMetric = EnumMetric.IMPERIAL;

    public ScrollView form1_scrollView;
    public View layoutVitalConstants;
    public Switch swauto;
    public ListItemPicker mItemPickerTemperatura;

    /**
     * When this is called before onCreateView, the "currentSession" argument is ignored, but a
     * session in the saved instance state still replaces it.
     */
    public void setCurrentSession(SessionVO session) {
        currentSession = session;
    }

    public ListItemPicker mItemPickerFrecuenciaRespiratoria;
    public ListItemPicker mItemPickerTensionMaxima;
    public ListItemPicker mItemPickerTensionMinima;
    public ListItemPicker mItemPickerFrecuenciaCardiaca;
    public ListItemPicker mItemPickerGlicemia;
    public ListItemPicker mItemPickerSaturacion;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutMain = inflater.inflate(R.layout.layout_vitalsigns, container, false);
        form1_scrollView = layoutMain.findViewById(R.id.form1_scrollView);
        swauto = layoutMain.findViewById(R.id.switchfit);

        // The arguments are read only when no session was set beforehand through
        // setCurrentSession.
        if (currentSession == null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                String jsonSession = arguments.getString("currentSession");

                if (jsonSession != null) {
                    currentSession = Utils.fromJson(jsonSession, SessionVO.class);
                }
            }
        }

        // The saved state is checked last and wins over both other sources, so a recreated
        // fragment shows the values the user had edited rather than the session it was first
        // given.
        if (savedInstanceState != null) {
            String jsonSession = savedInstanceState.getString("currentSession");

            if (jsonSession != null) {
                currentSession = Utils.fromJson(jsonSession, SessionVO.class);
            }
        }

        // This has to run after layoutMain is inflated because it looks the picker rows up in it;
        // with no activity it returns early, and the picker fields stay null.
        ConfigurarFormularioOptionals();
        localeMetric = Utils.getLocaleMetrics();


        swauto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }
        });
        return layoutMain;
    }

    @Override
    public String getTitle() {
        return Utils.getText("constantes_vitales");
    }

    @Override
    public void updateData() {
        super.updateData();
        refreshSessionData();
    }

    /**
     * Maps the tapped row's view id to an EnumPickerData and opens a DialogPicker for it; the
     * dialog's callback writes the chosen value into currentSession and into the matching row.
     */
    public class MyItemOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            FragmentActivity context = getActivity();

            if (context == null) {
                return;
            }

            EnumPickerData pickerData = null;

            // The temperature row opens the Fahrenheit picker only for IMPERIAL and the Celsius
            // picker in every other case.
            if (v.getId() == R.id.form_item_temperatura) {
                if (localeMetric.equals(EnumMetric.IMPERIAL)) {
                    pickerData = EnumPickerData.TEMPERATURA_F;
                } else {
                    pickerData = EnumPickerData.TEMPERATURA;
                }
            } else if (v.getId() == R.id.form_item_frecuencia_respiratoria) {
                pickerData = EnumPickerData.FRECUENCIA_RESPIRATORIA;
            } else if (v.getId() == R.id.form_item_tension_maxima) {
                pickerData = EnumPickerData.TENSION_MAXIMA;
            } else if (v.getId() == R.id.form_item_tension_minima) {
                pickerData = EnumPickerData.TENSION_MINIMA;
            } else if (v.getId() == R.id.form_item_frecuencia_cardiaca) {
                pickerData = EnumPickerData.FRECUENCIA_CARDIACA;
            } else if (v.getId() == R.id.form_item_glicemia) {
                pickerData = EnumPickerData.GLICEMIA;
            } else if (v.getId() == R.id.form_item_saturacion) {
                pickerData = EnumPickerData.SATURACION;
            }

            // A view id that matches none of the seven rows leaves pickerData null, so no dialog
            // opens.
            if (pickerData != null) {
                // The picker kind and currentSession are passed in before the dialog is built, and
                // the dialog is created for the same picker kind.
                DialogPicker.fillDialogValuesForSession(null, null, currentSession, pickerData);

                DialogPicker dialogPicker = new DialogPicker(
                        context,
                        pickerData,
                        new DialogPicker.IDialogPickerEventListener() {

                            @Override
                            public void dialogPickerEvent(EnumPickerData pickerData, Integer integerValue, Double floatValue) {
                                // Celsius values go into the session unchanged; all the other
                                // integer measurements below follow the same pattern, each with
                                // its own session setter and row.
                                if (pickerData.equals(EnumPickerData.TEMPERATURA)) {
                                    currentSession.setTemperature(floatValue);
                                    mItemPickerTemperatura.setValue(floatValue);
                                } else if (pickerData.equals(EnumPickerData.TEMPERATURA_F)) {
                                    // The session always receives Celsius: picking 98.6 on the
                                    // Fahrenheit dialog stores the Celsius conversion of 98.6,
                                    // while the row is given 98.6 itself; a null choice stays null
                                    // and clears the stored temperature.
                                    Double floatValueCelcius = null;

                                    if (floatValue != null) {
                                        floatValueCelcius = Utils.convertFahrenheitToCelcius(floatValue.doubleValue());
                                    }

                                    currentSession.setTemperature(floatValueCelcius);
                                    mItemPickerTemperatura.setValue(floatValue);
                                } else if (pickerData.equals(EnumPickerData.FRECUENCIA_RESPIRATORIA)) {
                                    currentSession.setFr(integerValue);
                                    mItemPickerFrecuenciaRespiratoria.setValue(integerValue);
                                } else if (pickerData.equals(EnumPickerData.TENSION_MAXIMA)) {
                                    currentSession.setTas(integerValue);
                                    mItemPickerTensionMaxima.setValue(integerValue);
                                } else if (pickerData.equals(EnumPickerData.TENSION_MINIMA)) {
                                    currentSession.setTad(integerValue);
                                    mItemPickerTensionMinima.setValue(integerValue);
                                } else if (pickerData.equals(EnumPickerData.FRECUENCIA_CARDIACA)) {
                                    currentSession.setFc(integerValue);
                                    mItemPickerFrecuenciaCardiaca.setValue(integerValue);
                                } else if (pickerData.equals(EnumPickerData.GLICEMIA)) {
                                    currentSession.setGl(integerValue);
                                    mItemPickerGlicemia.setValue(integerValue);
                                } else if (pickerData.equals(EnumPickerData.SATURACION)) {
                                    currentSession.setSat(integerValue);
                                    mItemPickerSaturacion.setValue(integerValue);
                                }

                                // Redraws every row and unit from the session, so the value set
                                // just above is rewritten; for Fahrenheit the row ends up showing
                                // the stored Celsius value converted back.
                                setValues();
                            }
                        },
                        null,
                        null
                );

                dialogPicker.show();
            }
        }
    }

    /**
     * Every row gets a separate MyItemOnClickListener instance, but all of them read and write the
     * same currentSession and picker fields of this fragment.
     */
    private void ConfigurarFormularioOptionals() {
        FragmentActivity context = getActivity();

        if (context == null) {
            return;
        }

        mItemPickerTemperatura = layoutMain.findViewById(R.id.form_item_temperatura);
        mItemPickerFrecuenciaRespiratoria = layoutMain.findViewById(R.id.form_item_frecuencia_respiratoria);
        mItemPickerTensionMaxima = layoutMain.findViewById(R.id.form_item_tension_maxima);
        mItemPickerTensionMinima = layoutMain.findViewById(R.id.form_item_tension_minima);
        mItemPickerFrecuenciaCardiaca = layoutMain.findViewById(R.id.form_item_frecuencia_cardiaca);
        mItemPickerGlicemia = layoutMain.findViewById(R.id.form_item_glicemia);
        mItemPickerSaturacion = layoutMain.findViewById(R.id.form_item_saturacion);

        mItemPickerTemperatura.setOnClickListener(new MyItemOnClickListener());
        mItemPickerFrecuenciaRespiratoria.setOnClickListener(new MyItemOnClickListener());
        mItemPickerTensionMaxima.setOnClickListener(new MyItemOnClickListener());
        mItemPickerTensionMinima.setOnClickListener(new MyItemOnClickListener());
        mItemPickerFrecuenciaCardiaca.setOnClickListener(new MyItemOnClickListener());
        mItemPickerGlicemia.setOnClickListener(new MyItemOnClickListener());
        mItemPickerSaturacion.setOnClickListener(new MyItemOnClickListener());

    }

    /**
     * Skips the refresh when the fragment has no activity, because setValues touches the views and
     * may finish an activity.
     */
    public void refreshSessionData() {
        if (getActivity() == null) {
            return;
        }

        setValues();
    }

    /**
     * With no session it finishes whatever activity MediktorApp reports as current and returns
     * without touching the rows; otherwise the picker fields must already have been set by
     * ConfigurarFormularioOptionals.
     */
    private void setValues() {
        if (currentSession == null) {
            MediktorApp.getInstance().getCurrentActivity().finish();
            return;
        }

        // A null temperature is passed through as null without conversion. A stored 37.0 is shown
        // as is under METRIC, and converted with Utils.convertCelciusToFahrenheit under any other
        // setting.
        if (localeMetric.equals(EnumMetric.METRIC) || currentSession.getTemperature() == null) {
            mItemPickerTemperatura.setValue(currentSession.getTemperature());
        } else {
            mItemPickerTemperatura.setValue(Utils.convertCelciusToFahrenheit(currentSession.getTemperature()));
        }

        mItemPickerFrecuenciaRespiratoria.setValue(currentSession.getFr());
        mItemPickerTensionMaxima.setValue(currentSession.getTas());
        mItemPickerTensionMinima.setValue(currentSession.getTad());
        mItemPickerFrecuenciaCardiaca.setValue(currentSession.getFc());
        mItemPickerGlicemia.setValue(currentSession.getGl());
        mItemPickerSaturacion.setValue(currentSession.getSat());

        // The unit label comes from getVitalConstantUnit with a localized text key when a value is
        // present, and is cleared to an empty string when the value is null; temperature uses a
        // different key for metric and non-metric.
        if (currentSession.getTemperature() != null) {
            if (!currentSession.getTemperature().equals("")) {
                if (localeMetric.equals(EnumMetric.METRIC)) {
                    mItemPickerTemperatura.setUnit(currentSession.getVitalConstantUnit(Utils.getText("texto_temperatura")));
                } else {
                    mItemPickerTemperatura.setUnit(currentSession.getVitalConstantUnit(Utils.getText("unidad_temperatura_f")));
                }
            }
        } else {
            mItemPickerTemperatura.setUnit("");
        }

        // The remaining six measurements repeat the same rule, each looking up its unit with its
        // own text key.
        if (currentSession.getFr() != null) {
            if (!currentSession.getFr().equals("")) {
                mItemPickerFrecuenciaRespiratoria.setUnit(currentSession.getVitalConstantUnit(Utils.getText("texto_frecuencia_respiratoria")));
            }
        } else {
            mItemPickerFrecuenciaRespiratoria.setUnit("");
        }

        if (currentSession.getTas() != null) {
            if (!currentSession.getTas().equals("")) {
                mItemPickerTensionMaxima.setUnit(currentSession.getVitalConstantUnit(Utils.getText("texto_tension_maxima")));
            }
        } else {
            mItemPickerTensionMaxima.setUnit("");
        }

        if (currentSession.getTad() != null) {
            if (!currentSession.getTad().equals("")) {
                mItemPickerTensionMinima.setUnit(currentSession.getVitalConstantUnit(Utils.getText("texto_tension_minima")));
            }
        } else {
            mItemPickerTensionMinima.setUnit("");
        }

        if (currentSession.getFc() != null) {
            if (!currentSession.getFc().equals("")) {
                mItemPickerFrecuenciaCardiaca.setUnit(currentSession.getVitalConstantUnit(Utils.getText("texto_frecuencia_cardiaca")));
            }
        } else {
            mItemPickerFrecuenciaCardiaca.setUnit("");
        }

        if (currentSession.getGl() != null) {
            if (!currentSession.getGl().equals("")) {
                mItemPickerGlicemia.setUnit(currentSession.getVitalConstantUnit(Utils.getText("texto_glicemia")));
            }
        } else {
            mItemPickerGlicemia.setUnit("");
        }

        if (currentSession.getSat() != null) {
            if (!currentSession.getSat().equals("")) {
                mItemPickerSaturacion.setUnit(currentSession.getVitalConstantUnit(Utils.getText("texto_saturacion")));
            }
        } else {
            mItemPickerSaturacion.setUnit("");
        }

    }

    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage message) {
        super.processMessage(params, message);
        message.hasError();
    }

    /**
     * The session is stored as JSON under the same key that onCreateView reads back; when the
     * session is null nothing is stored, and a recreated fragment falls back to its arguments.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (currentSession != null) {
            outState.putString("currentSession", currentSession.toJsonString());
        }
    }


    @Override
    public void onResume() {
        // The page is tracked before the base class resume runs.
        MediktorApp.getInstance().TrackPage("/VitalSigns");
        super.onResume();
    }

    @Override
    public void onPause() {
        // Removes every message-bus subscription held by this fragment while it is not in the
        // foreground.
        RFMessageBus.getInstance().unsubscribeAll(this);
        super.onPause();
    }


}
