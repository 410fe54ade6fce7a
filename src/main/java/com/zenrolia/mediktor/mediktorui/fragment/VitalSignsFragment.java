/*
 * Shows the vital signs stored in a SessionVO, lets the user edit each one through a picker dialog
 * or clear it with an icon, and can fill the heart-rate field from Google Fit history. The session
 * comes in as JSON from saved state or fragment arguments, setValues copies it into the pickers,
 * and each dialog callback writes the picked value back into the session before calling setValues
 * again to redraw. Heart-rate reading is driven by checkfc, the BODY_SENSORS permission and the
 * switch: getFitStatus starts a 30-second Timer whose task calls updateFitData, which builds or
 * reconnects the static GoogleApiClient. A connected client runs InsertAndVerifyDataTask, which
 * reads the last day of heart-rate points and copies a reading under 30 minutes old into the
 * session unless fc_forced marks a hand-entered value. The static client, connected flag and
 * heart_rate string are shared by every instance and are reset in onDestroy.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;
import com.zenrolia.mediktor.lib.enums.EnumHeight;
import com.zenrolia.mediktor.lib.enums.EnumMetric;
import com.zenrolia.mediktor.lib.enums.EnumPickerData;
import com.zenrolia.mediktor.lib.enums.EnumWeight;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.OnBoardActivity;
import com.zenrolia.mediktor.mediktorui.control.DialogPicker;
import com.zenrolia.mediktor.mediktorui.control.ListItemPicker;
import com.zenrolia.mediktor.mediktorui.generic.GenericActivity;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;

/**
 * Overrides the GenericFragment hooks updateData, getTitle and processMessage, and keeps all of
 * its edit state in public fields so other code can read the session and flags directly.
 */
public class VitalSignsFragment extends GenericFragment {
    /**
     * Root view inflated in onCreateView; every findViewById in this class, including the one in
     * getCheckFit, goes through it, so it must be set before any of those run.
     */
    public View layoutMain = null;
    public ScrollView form1_scrollView;
    /**
     * Session whose vital fields are edited in place; saved state is tried first, then the
     * arguments, and setValues finishes the current activity when it is still null.
     */
    public SessionVO currentSession = null;
    /**
     * One picker per vital sign, each showing a value and a unit; MyItemOnClickListener tells them
     * apart only by view id.
     */
    public ListItemPicker mItemPickerTemperatura, mItemPickerFrecuenciaRespiratoria, mItemPickerTension, mItemPickerFrecuenciaCardiaca,
    mItemPickerGlicemia, mItemPickerSaturacion, mItemPickerAltura, mItemPickerPeso;
    /**
     * Clear icons, one per picker; setValues shows each one only while the matching session value
     * is present, and clicking one nulls that value.
     */
    public ImageView cancelTem, cancelFr, cancelTa, cancelFc, cancelGl, cancelSat, cancelAlt, cancelPes;
    /**
     * Switch for automatic heart rate; its listener is attached in configSwitch and also fires
     * when getCheckFit or setCheckFit call setChecked.
     */
    public Switch swauto;
    /**
     * Locale units read once in onCreateView; they choose the picker kind in onClick and whether
     * setValues converts the temperature for display.
     */
    public EnumMetric localeMetric;
    public EnumWeight localeWeight;
    public EnumHeight localeHeight;

    @SuppressWarnings("CanBeFinal")
    public static String heart_rate = "";
    /**
     * Set to true once a point within the last 30 minutes is seen; this class never sets it back
     * to false.
     */
    public static boolean heart_result = false;

    /**
     * Repeating Fit poll; null while not running. It is replaced only through the synchronized
     * startTimeout and stopTimeout.
     */
    public Timer timeout;
    public static final int FIT_RESULT = 1;
    /**
     * Static, but bound to the activity of the fragment that built it: onDestroy releases it and
     * clears connected, so the next fragment builds its own.
     */
    public static GoogleApiClient mClient = null;
    /**
     * True once the client has reported onConnected; it makes updateFitData take the
     * reconnect-and-read-now branch instead of building or reconnecting first.
     */
    public static boolean connected = false;
    public Boolean isCheckingPermision =false;

    /**
     * Milliseconds between now and the start of the data point dumpDataSet examined last.
     */
    public long timeSince = 0;
    /**
     * True when the heart rate was entered by hand; while set, neither dumpDataSet nor
     * setHeartRate overwrite the session's fc. Kept in step with the session through setFCforced.
     */
    public boolean fc_forced = false;
    /**
     * Whether Fit polling is wanted. It starts true and is reloaded from the session and the
     * permission state in getCheckFit.
     */
    public boolean checkfc = true;

    /*ONCREATEVIEW*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Not attached to the container here, because the fragment manager attaches the returned
        // view itself.
        layoutMain = inflater.inflate(R.layout.layout_vitalsigns, container, false);
        form1_scrollView= (ScrollView)layoutMain.findViewById(R.id.form1_scrollView);
        swauto = (Switch) layoutMain.findViewById(R.id.switchfit);

        //Recuperamos los datos de la visita
        if (savedInstanceState != null) {
            String currentSessionString = savedInstanceState.getString("currentSession");
            if (currentSessionString != null) {
                currentSession = Utils.fromJson(currentSessionString, SessionVO.class);
            }
        }
        // Arguments are read only when saved state gave no session, so after a recreation the
        // saved copy, with its edits, wins over the original arguments.
        if (currentSession == null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                String currentSessionString = arguments.getString("currentSession");
                if (currentSessionString != null) {
                    currentSession = Utils.fromJson(currentSessionString, SessionVO.class);
                }
            }

        }

        // Must follow the inflate, since it looks up every picker and icon through layoutMain;
        // with no activity it returns before any lookup.
        ConfigurarFormularioOptionals();

        // BODY_SENSORS exists from API 20 (KITKAT_WATCH), so the Fit flags are only read there.
        // This runs before configSwitch, so the setChecked calls inside getCheckFit do not reach
        // the switch listener on first creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH){
            getFitStatus();
        }


        localeMetric = Utils.getLocaleMetrics();
        localeHeight = Utils.getLocaleHeight();
        localeWeight = Utils.getLocaleWeight();

        // Attached last, so only later setChecked calls, from onResume or the permission and
        // dialog paths, trigger the listener.
        configSwitch();

        return layoutMain;
    }

    @Override
    public void updateData() {
        super.updateData();
        // Redraws every picker from the session; this is the refresh path after the session has
        // changed elsewhere.
        refreshSessionData();
    }

    @Override
    public String getTitle() {
        // Title text comes from the app's text table under this key.
        return Utils.getText("constantes_vitales");
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (currentSession != null) {
            // Stored under the same key onCreateView reads first, so values picked but not yet
            // saved elsewhere survive recreation.
            outState.putString("currentSession", currentSession.toJsonString());
        }
    }

    @Override
    public void onResume() {
        //Analytics
        MediktorApp.getInstance().TrackPage( "/VitalSigns");

        super.onResume();

        // Flags are reloaded on each resume because the permission may have changed while
        // onboarding or the system permission screen was open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH){
            getFitStatus();
        }
        // Reads once right away instead of waiting 30 seconds for the first timer run.
        updateFitData();

    }


    @Override
    public void onPause() {
        // Paused fragments neither receive bus messages nor poll Fit; onResume restarts polling
        // through getFitStatus.
        RFMessageBus.getInstance().unsubscribeAll(this);
        stopTimeout();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The client and its callbacks hold this fragment and its activity, so they go with it.
        if (mClient != null) {
            // Releases the auto-manage slot taken in buildFitnessClient with this same activity,
            // so a later fragment can build a client under id 0.
            mClient.stopAutoManage(getActivity());
            mClient = null;
        }
        // Without this reset the next fragment's updateFitData would take the connected branch and
        // call reconnect on the now-null static client.
        connected = false;
        super.onDestroy();
    }

    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage message) {
        super.processMessage(params, message);
        message.hasError();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 205 is handled. The grant is checked again against the current
        // activity instead of reading grantResults, and only a grant turns Fit on; a denial
        // changes nothing.
        boolean permisionToActivateSwitch = false;

        if (requestCode == 205) {
            int result = 0;
            // Below API 20 result stays 0, which equals PERMISSION_GRANTED, so the switch path
            // counts as granted there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                result = ContextCompat.checkSelfPermission(MediktorApp.getInstance().getCurrentActivity(), Manifest.permission.BODY_SENSORS);
            }
            if (result == PackageManager.PERMISSION_GRANTED) {
                permisionToActivateSwitch=true;
            }

            if(permisionToActivateSwitch){
                setCheckFit(true);
            }

        }



    }

    /**
     * Loads checkfc and fc_forced from the session, then starts or stops the poll; startTimeout
     * stops any running timer first, so repeated calls leave at most one.
     */
    private void getFitStatus() {
        getCheckFit();
        getFCforced();
        if (checkfc){
            startTimeout();
        } else {
            stopTimeout();
        }
    }

    private void getCheckFit() {
        // Looked up again because this can run from onResume and from a dialog callback as well as
        // from onCreateView.
        swauto = (Switch) layoutMain.findViewById(R.id.switchfit);

        if(currentSession != null){
            // The stored flag is the starting value; the permission checks below override it.
            // Granted with no rationale turns it on, denied turns it off with or without a
            // rationale, and granted with a rationale keeps the stored flag. With no session,
            // checkfc keeps its current value.
            checkfc = currentSession.getCheckfitfc();

            int result=ContextCompat.checkSelfPermission(getContext(), Manifest.permission.BODY_SENSORS);
            final boolean shouldShowPermisionsRational = this.shouldShowRequestPermissionRationale(Manifest.permission.BODY_SENSORS);
            if (result == PackageManager.PERMISSION_GRANTED && !shouldShowPermisionsRational) {
                checkfc =true;
                swauto.setChecked(checkfc);
            }

            if (result == PackageManager.PERMISSION_DENIED && shouldShowPermisionsRational) {
                checkfc = false;
                swauto.setChecked(checkfc);
            }

            if (result == PackageManager.PERMISSION_DENIED && !shouldShowPermisionsRational) {
                checkfc = false;
                swauto.setChecked(checkfc);
            }

        }

    }

    /**
     * With no session, fc_forced keeps its current value.
     */
    private void getFCforced() {
        if(currentSession != null){
            fc_forced = currentSession.getForcedfc();
        }
    }

    /**
     * Stops polling first, then applies check; with BODY_SENSORS granted and no rationale pending,
     * checkfc ends up true whatever check was.
     */
    public void setCheckFit(Boolean check) {
        stopTimeout();
        checkfc = check;
        int result=ContextCompat.checkSelfPermission(getContext(), Manifest.permission.BODY_SENSORS);
        final boolean shouldShowPermisionsRational = this.shouldShowRequestPermissionRationale(Manifest.permission.BODY_SENSORS);
        if (result == PackageManager.PERMISSION_GRANTED && !shouldShowPermisionsRational) {
            checkfc =true;
            swauto.setChecked(checkfc);
        }

        if(currentSession != null){
            // The session stores the requested value, not the possibly forced checkfc, so
            // getCheckFit later starts from check.
            currentSession.setCheckfitfc(check);
        }


        // Polling restarts only when the current activity reports the permission; otherwise the
        // timer stays stopped from the first step.
        GenericActivity currentActivity = (GenericActivity)MediktorApp.getInstance().getCurrentActivity();
        if(currentActivity != null) {
            if (currentActivity.hasPermissions(Manifest.permission.BODY_SENSORS)) {
                if (checkfc) {
                    // Only an explicit request to turn Fit on clears fc_forced; when checkfc is
                    // forced on after a manual entry, the hand-entered heart rate stays protected.
                    if (check) {
                        setFCforced(false);
                    }
                    // Reads once now, then every 30 seconds.
                    updateFitData();
                    startTimeout();
                } else {
                    stopTimeout();
                }
            }
        }

    }

    /**
     * Also stops the timer; the callers restart it through setCheckFit or getFitStatus.
     */
    private void setFCforced(Boolean fc) {
        stopTimeout();
        fc_forced = fc;
        if(currentSession != null){
            currentSession.setForcedfc(fc);
        }
    }


    public void refreshSessionData() {

        // Without an activity the pickers may be unset, so nothing is drawn.
        Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        //Cargamos los datos de sesion si existen
        setValues();

    }

    public SessionVO getCurrentSession() {
        return currentSession;
    }

    public void setCurrentSession(SessionVO currentSession) {
        // Only swaps the reference; the pickers show the new session after updateData or
        // refreshSessionData.
        this.currentSession = currentSession;
    }

    /**
     * Componemos el formulario cargando los items opcionales
     */
    private void ConfigurarFormularioOptionals() {

        // Returns before any lookup when detached, leaving every picker and icon field unset.
        Activity activity = this.getActivity();

        if (activity == null) {
            return;
        }

        //Referenciamos el formulario
        mItemPickerTemperatura = (ListItemPicker) layoutMain.findViewById(R.id.form_item_temperatura);
        // View ids pair each picker with its clear icon: temperatura with cancel_tem,
        // frecuencia_respiratoria with cancel_rp, tension with cancel_ten, and so on.
        mItemPickerFrecuenciaRespiratoria = (ListItemPicker) layoutMain.findViewById(R.id.form_item_frecuencia_respiratoria);
        mItemPickerTension = (ListItemPicker) layoutMain.findViewById(R.id.form_item_tension);
        mItemPickerFrecuenciaCardiaca = (ListItemPicker) layoutMain.findViewById(R.id.form_item_frecuencia_cardiaca);
        mItemPickerGlicemia  = (ListItemPicker) layoutMain.findViewById(R.id.form_item_glicemia);
        mItemPickerSaturacion  = (ListItemPicker) layoutMain.findViewById(R.id.form_item_saturacion);
        mItemPickerAltura = (ListItemPicker) layoutMain.findViewById(R.id.form_item_altura);
        mItemPickerPeso = (ListItemPicker) layoutMain.findViewById(R.id.form_item_peso);

        cancelTem= (ImageView)layoutMain.findViewById(R.id.cancel_tem);
        cancelFr= (ImageView)layoutMain.findViewById(R.id.cancel_rp);
        cancelTa= (ImageView)layoutMain.findViewById(R.id.cancel_ten);
        cancelFc= (ImageView)layoutMain.findViewById(R.id.cancel_fc);
        cancelGl= (ImageView)layoutMain.findViewById(R.id.cancel_gl);
        cancelSat= (ImageView)layoutMain.findViewById(R.id.cancel_sat);
        cancelAlt= (ImageView)layoutMain.findViewById(R.id.cancel_alt);
        cancelPes= (ImageView)layoutMain.findViewById(R.id.cancel_pes);

        //Ponemos los listeners de click
        cancelTem.setOnClickListener(new MyItemOnClickListener());
        // A separate listener instance per view, but onClick dispatches only on the view id, so
        // any instance handles any of these views.
        cancelFr.setOnClickListener(new MyItemOnClickListener());
        cancelTa.setOnClickListener(new MyItemOnClickListener());
        cancelFc.setOnClickListener(new MyItemOnClickListener());
        cancelGl.setOnClickListener(new MyItemOnClickListener());
        cancelSat.setOnClickListener(new MyItemOnClickListener());
        cancelAlt.setOnClickListener(new MyItemOnClickListener());
        cancelPes.setOnClickListener(new MyItemOnClickListener());

        mItemPickerTemperatura.setOnClickListener(new MyItemOnClickListener());
        mItemPickerFrecuenciaRespiratoria.setOnClickListener(new MyItemOnClickListener());
        mItemPickerTension.setOnClickListener(new MyItemOnClickListener());
        mItemPickerFrecuenciaCardiaca.setOnClickListener(new MyItemOnClickListener());
        mItemPickerGlicemia .setOnClickListener((new MyItemOnClickListener()));
        mItemPickerSaturacion.setOnClickListener(new MyItemOnClickListener());
        mItemPickerAltura .setOnClickListener((new MyItemOnClickListener()));
        mItemPickerPeso.setOnClickListener((new MyItemOnClickListener()));

    }


    /**
     * Cargamos los valores que haya en la sesion
     */
    private void setValues() {

        // A null session ends the current activity and nothing is drawn.
        if (currentSession == null) {
            MediktorApp.getInstance().getCurrentActivity().finish();
        } else {

            // The session holds Celsius. It is shown as stored for a metric locale or a null
            // value; otherwise it passes through Utils.convertCelciusToFahrenheit for display.
            if (localeMetric.equals(EnumMetric.METRIC) || currentSession.getTemperature() == null) {
                mItemPickerTemperatura.setValue(currentSession.getTemperature());
            } else {
                mItemPickerTemperatura.setValue(Utils.convertCelciusToFahrenheit(currentSession.getTemperature()));
            }

            mItemPickerFrecuenciaRespiratoria.setValue(currentSession.getFr());

            // Shown as tas, a hyphen, then tad, for example 120 and 80 give "120-80"; if either is
            // missing, null is passed.
            String tension = null;
            if (currentSession.getTas() != null && currentSession.getTad() != null) {
                tension = currentSession.getTas() + "-" + currentSession.getTad();
            }
            mItemPickerTension.setValue(tension);

            mItemPickerFrecuenciaCardiaca.setValue(currentSession.getFc());

            mItemPickerGlicemia.setValue(currentSession.getGl());

            mItemPickerSaturacion.setValue(currentSession.getSat());

            if (localeHeight.equals(EnumHeight.METRIC)) {
                mItemPickerAltura.setValue(currentSession.getAlt());
            } else {
                mItemPickerAltura.setValue(currentSession.getAlt());
            }

            if (localeWeight.equals(EnumWeight.METRIC)) {
                mItemPickerPeso.setValue(currentSession.getPes());
            } else {
                mItemPickerPeso.setValue(currentSession.getPes());
            }

            //Si son null ponemos ""
            if (currentSession.getTemperature() == null || currentSession.getTemperature().equals("")) {
                // Each field follows the same rule: an empty value gets an empty unit and a hidden
                // clear icon, and a present value gets the unit the session returns for a
                // localized key and a visible icon.
                mItemPickerTemperatura.setUnit("");

                cancelTem.setVisibility(View.GONE);
            } else {
                //S hay un valor...
                if (localeMetric.equals(EnumMetric.METRIC)) mItemPickerTemperatura.setUnit(currentSession.getVitalConstantUnit(Utils.getText("texto_temperatura")));
                else mItemPickerTemperatura.setUnit(currentSession.getVitalConstantUnit(Utils.getText("unidad_temperatura_f")));

                cancelTem.setVisibility(View.VISIBLE);
            }

            if (currentSession.getAlt() == null || currentSession.getAlt().equals("")) {
                mItemPickerAltura.setUnit("");

                cancelAlt.setVisibility(View.GONE);
            } else {
                //S5 hay un valor...
                if (localeHeight.equals(EnumHeight.METRIC)) mItemPickerAltura.setUnit(currentSession.getVitalConstantUnit(Utils.getText("texto_altura")));
                else mItemPickerAltura.setUnit(currentSession.getVitalConstantUnit(Utils.getText("unidad_altura")));

                cancelAlt.setVisibility(View.VISIBLE);
            }

            if (currentSession.getPes() == null || currentSession.getPes().equals("")) {
                mItemPickerPeso.setUnit("");

                cancelPes.setVisibility(View.GONE);
            } else {
                //Si hay un valor...
                if (localeWeight.equals(EnumWeight.METRIC)) mItemPickerPeso.setUnit(currentSession.getVitalConstantUnit(Utils.getText("texto_peso")));
                else mItemPickerPeso.setUnit(currentSession.getVitalConstantUnit(Utils.getText("unidad_peso")));

                cancelPes.setVisibility(View.VISIBLE);
            }

            if (currentSession.getFr() == null || currentSession.getFr().equals("")) {
                mItemPickerFrecuenciaRespiratoria.setUnit("");

                cancelFr.setVisibility(View.GONE);
            } else {
                //S hay un valor...
                mItemPickerFrecuenciaRespiratoria.setUnit(currentSession.getVitalConstantUnit(Utils.getText("texto_frecuencia_respiratoria")));

                cancelFr.setVisibility(View.VISIBLE);
            }

            // Tension needs both parts; either one missing or empty hides its icon.
            if (currentSession.getTas() == null || currentSession.getTas().equals("") || currentSession.getTad() == null || currentSession.getTad().equals("")) {
                mItemPickerTension.setUnit("");

                cancelTa.setVisibility(View.GONE);
            } else {
                //S hay un valor...
                mItemPickerTension.setUnit(currentSession.getVitalConstantUnit(Utils.getText("texto_tension_maxima")));

                cancelTa.setVisibility(View.VISIBLE);
            }

            if (currentSession.getFc() == null || currentSession.getFc().equals("")) {
                mItemPickerFrecuenciaCardiaca.setUnit("");

                cancelFc.setVisibility(View.GONE);
            } else {
                //S hay un valor...
                mItemPickerFrecuenciaCardiaca.setUnit(currentSession.getVitalConstantUnit(Utils.getText("texto_frecuencia_cardiaca")));

                cancelFc.setVisibility(View.VISIBLE);
            }

            if (currentSession.getGl() == null || currentSession.getGl().equals("")) {
                mItemPickerGlicemia.setUnit("");

                cancelGl.setVisibility(View.GONE);
            } else {
                //S hay un valor...
                mItemPickerGlicemia.setUnit(currentSession.getVitalConstantUnit(Utils.getText("texto_glicemia")));

                cancelGl.setVisibility(View.VISIBLE);
            }

            if (currentSession.getSat() == null || currentSession.getSat().equals("")) {
                mItemPickerSaturacion.setUnit("");

                cancelSat.setVisibility(View.GONE);
            } else {
                //S hay un valor...
                mItemPickerSaturacion.setUnit(currentSession.getVitalConstantUnit(Utils.getText("texto_saturacion")));

                cancelSat.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Listener del click de un item
     */

    public class MyItemOnClickListener implements View.OnClickListener {

        /**
         * Picker ids choose an EnumPickerData and open a dialog; clear-icon ids null the session
         * field and blank that picker directly. enumPickerData stays null for them, so no dialog
         * opens and setValues is not called.
         */
        @Override
        public void onClick(final View v) {

            EnumPickerData enumPickerData = null;
            FragmentActivity activity = getActivity();

            // A detached fragment has no activity to host the dialog, so the click is dropped.
            if (activity == null) {
                return;
            }

            if (v.getId() == R.id.form_item_temperatura) {
                // Only IMPERIAL gets the Fahrenheit picker; any other locale value gets Celsius.
                // Height and weight below follow the same rule.
                if (localeMetric.equals(EnumMetric.IMPERIAL)) {
                    enumPickerData = EnumPickerData.TEMPERATURA_F;
                } else enumPickerData = EnumPickerData.TEMPERATURA;

            } else if (v.getId() == R.id.form_item_frecuencia_respiratoria) {
                enumPickerData = EnumPickerData.FRECUENCIA_RESPIRATORIA;
            } else if (v.getId() == R.id.form_item_tension) {
                enumPickerData = EnumPickerData.TENSION;
            } else if (v.getId() == R.id.form_item_frecuencia_cardiaca) {
                enumPickerData = EnumPickerData.FRECUENCIA_CARDIACA;
            } else if (v.getId() == R.id.form_item_glicemia) {
                enumPickerData = EnumPickerData.GLICEMIA;
            } else if (v.getId() == R.id.form_item_saturacion) {
                enumPickerData = EnumPickerData.SATURACION;
            } else if (v.getId() == R.id.form_item_altura) {
                if (localeHeight.equals(EnumHeight.IMPERIAL)) {
                    enumPickerData = EnumPickerData.ALTURA_FT;
                }else enumPickerData = EnumPickerData.ALTURA;
            } else if (v.getId() == R.id.form_item_peso) {
                if (localeWeight.equals(EnumWeight.IMPERIAL)) {
                    enumPickerData = EnumPickerData.PESO_LBS;
                }else enumPickerData = EnumPickerData.PESO;

            } else if (v.getId() == R.id.cancel_tem) {
                currentSession.setTemperature(null);
                mItemPickerTemperatura.setValue("");
                mItemPickerTemperatura.setUnit("");
                cancelTem.setVisibility(View.GONE);
            } else if (v.getId() == R.id.cancel_rp) {
                currentSession.setFr(null);
                mItemPickerFrecuenciaRespiratoria.setValue("");
                mItemPickerFrecuenciaRespiratoria.setUnit("");
                cancelFr.setVisibility(View.GONE);
            } else if (v.getId() == R.id.cancel_ten) {
                // Both tension parts are cleared together, matching setValues, which treats
                // tension as set only when both are present.
                currentSession.setTad(null);
                currentSession.setTas(null);
                mItemPickerTension.setValue("");
                mItemPickerTension.setUnit("");
                cancelTa.setVisibility(View.GONE);
            } else if (v.getId() == R.id.cancel_fc) {
                currentSession.setFc(null);
                mItemPickerFrecuenciaCardiaca.setValue("");
                mItemPickerFrecuenciaCardiaca.setUnit("");
                cancelFc.setVisibility(View.GONE);
            }  else if (v.getId() == R.id.cancel_gl) {
                currentSession.setGl(null);
                mItemPickerGlicemia.setValue("");
                mItemPickerGlicemia.setUnit("");
                cancelGl.setVisibility(View.GONE);
            }  else if (v.getId() == R.id.cancel_sat) {
                currentSession.setSat(null);
                mItemPickerSaturacion.setValue("");
                mItemPickerSaturacion.setUnit("");
                cancelSat.setVisibility(View.GONE);
            }  else if (v.getId() == R.id.cancel_alt) {
                currentSession.setAlt(null);
                mItemPickerAltura.setValue("");
                mItemPickerAltura.setUnit("");
                cancelAlt.setVisibility(View.GONE);
            }  else if (v.getId() == R.id.cancel_pes) {
                currentSession.setPes(null);
                mItemPickerPeso.setValue("");
                mItemPickerPeso.setUnit("");
                cancelPes.setVisibility(View.GONE);
            }

            if (enumPickerData != null) {

                // Called with the session and picker kind before the dialog is built, so the
                // dialog can be filled from the current session.
                DialogPicker.fillDialogValuesForSession(null, null, currentSession, enumPickerData);

                // The callback gets an Integer and a Double; temperature uses only txt2Val,
                // tension uses both, and every other kind uses txt1Val.
                DialogPicker dialogPicker = new DialogPicker(activity, enumPickerData, new DialogPicker.IDialogPickerEventListener() {
                    @Override
                    public void dialogPickerEvent(EnumPickerData enumPickerData, Integer txt1Val, Double txt2Val) {
                        //En caso de aceptar, ponemos los valores
                        if (enumPickerData.equals(EnumPickerData.TEMPERATURA)) {
                            currentSession.setTemperature(txt2Val);
                            mItemPickerTemperatura.setValue(txt2Val);
                            cancelTem.setVisibility(View.VISIBLE);
                        } else if (enumPickerData.equals(EnumPickerData.TEMPERATURA_F)) {
                            // A Fahrenheit pick is stored in Celsius so the session always holds
                            // Celsius, while the picker shows the Fahrenheit number; the final
                            // setValues then redraws it from the stored Celsius and shows the
                            // icon. A null pick stores null.
                            Double valcel = null;
                            if (txt2Val != null){
                                valcel = Utils.convertFahrenheitToCelcius(txt2Val);
                                currentSession.setTemperature(valcel);
                            } else currentSession.setTemperature(valcel);
                            mItemPickerTemperatura.setValue(txt2Val);
                        } else if (enumPickerData.equals(EnumPickerData.FRECUENCIA_RESPIRATORIA)) {
                            currentSession.setFr(txt1Val);
                            mItemPickerFrecuenciaRespiratoria.setValue(txt1Val);
                            cancelFr.setVisibility(View.VISIBLE);
                        } else if (enumPickerData.equals(EnumPickerData.TENSION)) {
                            // If either part is missing both are cleared, so a half-filled tension
                            // is never stored.
                            if (txt1Val == null || txt2Val == null) {
                                currentSession.setTas(null);
                                currentSession.setTad(null);
                                mItemPickerTension.setValue("");
                            } else {
                                currentSession.setTas(txt1Val);
                                // The Double part is rounded to an int, for example 79.6 becomes
                                // 80.
                                currentSession.setTad((int) Math.round(txt2Val));


                                if (currentSession.getTas() != null && currentSession.getTad() != null) {
                                    String value = currentSession.getTas() + "-" + currentSession.getTad();
                                    mItemPickerTension.setValue(value);
                                }
                                cancelTa.setVisibility(View.VISIBLE);
                            }
                        } else if (enumPickerData.equals(EnumPickerData.FRECUENCIA_CARDIACA)) {
                            // A hand-entered rate sets fc_forced so Fit reads stop overwriting it,
                            // then setCheckFit(false) and getFitStatus reload the flags from the
                            // session and start or stop polling.
                            currentSession.setFc(txt1Val);
                            mItemPickerFrecuenciaCardiaca.setValue(txt1Val);
                            setFCforced(true);
                            setCheckFit (false);
                            cancelFc.setVisibility(View.VISIBLE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH){
                                getFitStatus();
                            }
                        } else if (enumPickerData.equals(EnumPickerData.GLICEMIA)) {
                            currentSession.setGl(txt1Val);
                            mItemPickerGlicemia.setValue(txt1Val);
                            cancelGl.setVisibility(View.VISIBLE);
                        } else if (enumPickerData.equals(EnumPickerData.SATURACION)) {
                            currentSession.setSat(txt1Val);
                            mItemPickerSaturacion.setValue(txt1Val);
                            cancelSat.setVisibility(View.VISIBLE);
                        }else if (enumPickerData.equals(EnumPickerData.ALTURA)) {
                            // Height and weight are stored in the unit of the picker used, with no
                            // conversion, unlike temperature.
                            currentSession.setAlt(txt1Val);
                            mItemPickerAltura.setValue(txt1Val);
                            cancelAlt.setVisibility(View.VISIBLE);
                        }else if (enumPickerData.equals(EnumPickerData.ALTURA_FT)) {
                            currentSession.setAlt(txt1Val);
                            mItemPickerAltura.setValue(txt1Val);
                            cancelAlt.setVisibility(View.VISIBLE);
                        }else if (enumPickerData.equals(EnumPickerData.PESO)) {
                            currentSession.setPes(txt1Val);
                            mItemPickerPeso.setValue(txt1Val);
                            cancelPes.setVisibility(View.VISIBLE);
                        }else if (enumPickerData.equals(EnumPickerData.PESO_LBS)) {
                            currentSession.setPes(txt1Val);
                            mItemPickerPeso.setValue(txt1Val);
                            cancelPes.setVisibility(View.VISIBLE);
                        }



                        // Redraws every picker, unit and clear icon from the session, so the
                        // screen matches what was stored.
                        setValues();
                    }
                }, null, null);

                dialogPicker.show();


            }
        }
    }

    private void configSwitch(){
        swauto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // When the switch turns on and BODY_SENSORS is denied, it asks the activity for
                // permissions with code BOD_PERM and opens onboarding. With the permission held it
                // turns Fit on. Turning the switch off clears the session flag and stops polling.
                if(swauto.isChecked()){
                    // The permission request needs the current activity; with none, neither the
                    // request nor onboarding happens.
                    GenericActivity currentActivity = (GenericActivity) MediktorApp.getInstance().getCurrentActivity();
                    int result=ContextCompat.checkSelfPermission(getContext(), Manifest.permission.BODY_SENSORS);
                    final boolean shouldShowPermisionsRational = shouldShowRequestPermissionRationale(Manifest.permission.BODY_SENSORS);
                    // Reached for user taps and for setChecked(true) from getCheckFit or
                    // setCheckFit; in those two the permission is already granted, so only the
                    // else branch can run.
                    if (result == PackageManager.PERMISSION_DENIED){
                        if ( currentActivity!=null){
                            isCheckingPermision = true;
                            currentActivity.checkListOfPermisions(GenericActivity.BOD_PERM, GenericActivity.BOD_PERM);
                            navigateToOnboard();
                        }
                    } else if (!checkfc) {
                        // setCheckFit and getCheckFit turn the switch on themselves after setting
                        // checkfc; only a switch turned on while Fit was off starts it here.
                        setCheckFit(true);
                    }


                } else {
                    // Turning the switch off updates only the flags and the timer; the last heart
                    // rate stays in the session.
                    checkfc = false;
                    if(currentSession != null){
                        currentSession.setCheckfitfc(false);
                    }
                    stopTimeout();
                }
            }
        });
    }


    private void navigateToOnboard() {

        // Started from the application context with the extra "vital" set to true;
        // getExtendedClass chooses which onboarding class is launched.
        Context context = MediktorApp.getInstance().getAppContext();

        if (context != null) {
            Intent i = new Intent(context, MediktorApp.getInstance().getExtendedClass(OnBoardActivity.class));
            i.putExtra("vital",true);
            context.startActivity(i);

        }

    }

    ////// ----------- PEDIR DATOS DE FIT ---------- ///////

    private void buildFitnessClient() {

        // Built while null, that is once per fragment: onDestroy releases it.
        if (mClient == null) {
            // Connects to the History API with body-read scope. enableAutoManage ties connect and
            // disconnect to the activity's start and stop under client id 0, which is why
            // onDestroy calls stopAutoManage.
            mClient = new GoogleApiClient.Builder(getContext())
                    .addApi(Fitness.HISTORY_API)
                    .addScope(new Scope(Scopes.FITNESS_BODY_READ))
                    .addConnectionCallbacks(
                            new GoogleApiClient.ConnectionCallbacks() {

                                @Override
                                public void onConnected(Bundle bundle) {
                                    // Each successful connection starts a read at once, which is
                                    // how the reconnect branches in updateFitData lead to a read.
                                    connected = true;
                                    if(connected){
                                        new InsertAndVerifyDataTask().execute();
                                    }
                                    setConnected();

                                }
                                @Override
                                public void onConnectionSuspended(int i) {
                                    // If your connection to the sensor gets lost at some point,
                                    // you'll be able to determine the reason and react to it here.
                                }
                            }
                    )
                    .enableAutoManage(getActivity(), 0, new GoogleApiClient.OnConnectionFailedListener() {

                        // Failures are not handled; connected stays false, so the next poll tries
                        // reconnect again.
                        @Override
                        public void onConnectionFailed(ConnectionResult result) {
                        }
                    })
                    .build();
        }


    }

    public static void reConnect(){
        // Uses the shared static client; updateFitData calls it only when connected is true.
        mClient.reconnect();
    }

    public static void setConnected(){
        connected = true;
    }

    /**
     * Reads on a background thread and hands the result to the UI thread in onPostExecute.
     */
    public class InsertAndVerifyDataTask extends AsyncTask<Void, Void, Void> {
        private DataReadResult dataReadResult;

        @Override
        public Void doInBackground(Void... params) {
            DataReadRequest readRequest = queryFitnessData();

            // Invoke the History API to fetch the data with the query
            if(readRequest != null){
                // Blocks this background thread for at most 15 seconds waiting for the history
                // read.
                dataReadResult =
                        Fitness.HistoryApi.readData(mClient, readRequest).await(15, TimeUnit.SECONDS);


            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread, so both dumpDataSet and setHeartRate touch the session and
            // picker from there; nothing is done when the read produced no result.
            if (dataReadResult != null) {
                // Takes the recent heart rate from the result
                printData(dataReadResult);
                if (currentSession != null) {
                    setHeartRate();
                }
            }
        }

    }

    /**
     * Covers one calendar day back from now, for example a call at 10:00 reads from 10:00 the day
     * before up to 10:00, with no bucketing.
     */
    public DataReadRequest queryFitnessData() {
        // Setting a start and end date using a range of 1 day before this moment.
        Calendar cal = Calendar.getInstance();
        Date now = new Date();
        cal.setTime(now);
        long endTime = cal.getTimeInMillis();
        cal.add(Calendar.DAY_OF_MONTH, -1);
        long startTime = cal.getTimeInMillis();

        java.text.DateFormat dateFormat = DateFormat.getDateInstance();


        DataReadRequest readRequest = null;
        readRequest = new DataReadRequest.Builder()
                .read(DataType.TYPE_HEART_RATE_BPM)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();

        return readRequest;
    }
    /**
     * Handles both result shapes: bucketed results are walked bucket by bucket, and plain results
     * through getDataSets, which is where an unbucketed request like queryFitnessData's lands.
     */
    public void printData(DataReadResult dataReadResult) {

        if (dataReadResult.getBuckets().size() > 0) {
            for (Bucket bucket : dataReadResult.getBuckets()) {
                List<DataSet> dataSets = bucket.getDataSets();
                for (DataSet dataSet : dataSets) {
                    dumpDataSet(dataSet);
                }
            }
        } else if (dataReadResult.getDataSets().size() > 0) {
            for (DataSet dataSet : dataReadResult.getDataSets()) {
                dumpDataSet(dataSet);
            }
        }
    }

    /**
     * Every field of every data point is visited, so the last point in the set decides the
     * outcome. A point that started within the last 30 minutes (1800000 ms = 30 × 60 × 1000) sets
     * heart_rate and writes it into the session. Any older or future-dated point resets heart_rate
     * to "". This runs on the UI thread from the task's onPostExecute and leaves the session
     * alone while fc_forced is set.
     */
    private void dumpDataSet(DataSet dataSet) {
        java.text.DateFormat dateFormat = DateFormat.getTimeInstance();

        for (DataPoint dp : dataSet.getDataPoints()) {

            for(Field field : dp.getDataType().getFields()) {
                String line = "\tField: " + field.getName() +
                        " Value: " + dp.getValue(field);
                Calendar cal = Calendar.getInstance();
                Date now = new Date();
                cal.setTime(now);
                long endTime = cal.getTimeInMillis();

                // A point that started 10 minutes ago gives 600000, which is under 1800000, so it
                // is taken; one from 40 minutes ago gives 2400000 and clears heart_rate.
                timeSince = endTime - dp.getStartTime(TimeUnit.MILLISECONDS);
                //if its from last 30 min
                if (timeSince>=0 && timeSince < 1800000){
                    heart_result=true;
                    heart_rate = dp.getValue(field).toString();
                    if(currentSession != null && !fc_forced) {
                        // The value text is parsed as a double and truncated, so "72.0" and "72.9"
                        // both store 72.
                        currentSession.setFc((int) Double.parseDouble(heart_rate));
                    }
                } else {
                    heart_rate ="";
                }


            }
        }
    }

    /**
     * Copies heart_rate into the session and the heart-rate picker after a read; it does nothing
     * when the rate was entered by hand or no recent point was found.
     */
    private void setHeartRate(){
        if(!fc_forced) {
            if (heart_rate != null && !heart_rate.equals("")) {
                currentSession.setFc((int) Double.parseDouble(heart_rate));
                mItemPickerFrecuenciaCardiaca.setValue(Integer.valueOf((int) Double.parseDouble(heart_rate)));
            }
        }
    }

    /**
     * Runs only on API 20+ with checkfc on. A connected client is reconnected and read at once.
     * Otherwise an existing client is reconnected, and its onConnected starts the read, or the
     * client of this fragment is built.
     */
    private void updateFitData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH){
            if (checkfc){
                if (connected){
                    reConnect();
                    new InsertAndVerifyDataTask().execute();
                } else {
                    // Not connected but the client exists: reconnect, and onConnected starts the
                    // read.
                    if (mClient != null) {
                        mClient.reconnect();

                    } else {
                        buildFitnessClient();

                    }
                }
            }
        }
    }


    ///   TIMEOUT ///

    public synchronized void startTimeout() {
        //Paramos timeout si lo hubiera
        stopTimeout();

        //Reiniciamos el timeout
        timeout = new Timer(true);
        // First run after 30 seconds, then every 30 seconds. The Timer is a daemon thread, so
        // updateFitData runs off the UI thread.
        timeout.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                //Update HR from google fit
                updateFitData();

            }
        }, 30000, 30000);
    }

    /**
     * Cancels and drops the timer; with no timer running it does nothing, so every setter can call
     * it first.
     */
    public synchronized void stopTimeout() {
        if (timeout != null) {
            timeout.cancel();
            timeout = null;
        }
    }
}
