/*
 * Screen that builds a health-diary appointment request from form fields and sends it through
 * NewAppointmentPresenter, either as a new event or as an update of an existing one. The fragment
 * subscribes to message channels in its constructor. The edit flag, the event being edited and a
 * doctor recommendation arrive as messages, and onResume later reads them to prefill or clear the
 * form. The presenter's answer to initUi arrives in showUserLoggedInfo, which stores the user and
 * sets the msaid. Tapping the user field loads the family. Family data comes back through
 * showFamilyInfo and a name list through familiarNameList, whose dialog switches the msaid to the
 * chosen relative. The date and time pickers fill mDatePickerApi and mHourPickerApi, which
 * onCreateEvent joins with CONSTANT_JULIAN_CALENDAR into the request date, and the progress bar
 * stays visible until a presenter callback such as onSuccess, onSuccessEditEvent or onError hides
 * it.
 */
package com.quasatix.dkv.ui.fragment;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.comunication.Message;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.HealthDiaryEventCreateRequest;
import com.quasatix.dkv.di.component.DaggerCreateEventComponent;
import com.quasatix.dkv.di.module.CreateEventModule;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventCreateDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventDataEntity;
import com.quasatix.dkv.entity.MedicalChartDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.utils.DateUtils;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.message.DoctorNewAppointmentMyDiaryMessage;
import com.quasatix.dkv.message.EditEventMessage;
import com.quasatix.dkv.message.InfoEventMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.new_date.NewAppointmentPresenter;
import com.quasatix.dkv.mvp.new_date.NewAppointmentVIew;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;
import com.quasatix.dkv.ui.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Esta clase crea un nuevo evento en la agenda del usuario, este evento será tipo CITA
 */
public class NewAppointmentFragment extends ToolbarMenu_Fragment
        implements Comunicator, NewAppointmentVIew {
    /** Formato de las horas */
    public static final String CONSTANT_JULIAN_CALENDAR = ":00Z";

    /** textview para mostrar el nombre del usuario */
    public EditText mUserName;

    /** textview para mostrar el tipo de evento */
    public EditText mTypeEvent;

    /** textview para mostrar el nombre del médico */
    public EditText mNameDoctor;

    /** textview para mostrar la ubicación */
    public EditText mLocation;

    /** textview para mostrar la fecha del evento */
    public CustomSelectTextView mDate;

    /** textview para mostrar la hora del evento */
    public CustomSelectTextView mHour;

    /** textview para mostrar la descripción del evento */
    public EditText mDescription;

    /** progress bar */
    public ProgressBar mProgressBar;

    /** Presenter para ejecutar las acciones */
    @Inject
    public NewAppointmentPresenter mNewDatePresenter;

    /** Fecha seleccionada */
    public String mDatePickerApi;

    /** Tiempo seleccionado */
    public String mHourPickerApi;

    /** Tiempo seleccionado en formato renderizable */
    public String mHourPickerApiText;

    /** Usuario seleccionado */
    public UserData mUserData;

    /** Select familiar */
    public RegisteredFamiliarDataEntity mFamilySelected;

    /** Lista de familiares */
    public List<RegisteredFamiliarDataEntity> mFamilyList = new ArrayList<>();

    /** Msaid del usuario seleccionado */
    public Integer mMsaid = null;

    /** Modo edición de evento */
    public boolean editMode;

    /** Objeto con información detallada del evento */
    public HealthDiaryEventDataEntity healthDiaryEventDataEntity;

    /** Medico seleccionado */
    public MedicalChartDataEntity medicalChartDataEntity;

    /**
     * Constructor de la clase
     */
    public NewAppointmentFragment() {
        // Subscribes on channels 101 and 2024 at construction, before any view or presenter
        // exists, so receiveMessage can run while the view fields and mNewDatePresenter are still
        // null.
        ComunicatorManager.getInstance().suscribeToChannel(101, 2024, this);
    }

    /**
     * Returns mFamilyList, or an empty immutable list when the field is null, so switchFamiliar
     * can call isEmpty and get without its own null check.
     */
    private List<RegisteredFamiliarDataEntity> getFamiliarList() {
        return mFamilyList == null ? Collections.emptyList() : mFamilyList;
    }

    /**
     * Añade el usuario en el registro de la lista de familiares
     */
    private void setFamiliarList(List<RegisteredFamiliarDataEntity> familyList) {
        // Appends the logged user, copied into a RegisteredFamiliarDataEntity with name, msad id,
        // surname and birth date, to the end of mFamilyList so the user can be picked alongside
        // relatives; nothing is added while mUserData is still null.
        if (mUserData != null) {
            RegisteredFamiliarDataEntity registeredFamiliarDataEntity = new RegisteredFamiliarDataEntity();
            registeredFamiliarDataEntity.setName(mUserData.getName());
            registeredFamiliarDataEntity.setMsadId(mUserData.getMsad_id());
            registeredFamiliarDataEntity.setLastName(mUserData.getSurname());
            registeredFamiliarDataEntity.setBirthDate(mUserData.getBirth_date());
            mFamilyList.add(registeredFamiliarDataEntity);
        }

    }

    /**
     * Muestra el dialogo de calendario
     */
    private void showDatePickerDialog() {

        // crea un fragmento
        DatePickerFragment.newInstance((view, year, month, day) -> {
            // DatePicker months are zero-based, so the month is incremented; e.g. day 5 and picker
            // month 2 give the shown text 5-3 followed by the year, while mDatePickerApi starts as
            // the year, 3 and 5 joined by dashes before normalizeIsoDate.
            month += 1;

            final String date = day + "-" + month + "-" + year;
            mDatePickerApi = year + "-" + month + "-" + day;
            mDatePickerApi = DateUtils.normalizeIsoDate(mDatePickerApi);
            // The trailing space separates the date from the time when onCreateEvent appends
            // mHourPickerApi directly after it.
            mDatePickerApi += " ";
            mDate.setText(date);

        }).show(getActivity().getSupportFragmentManager(), "datePicker");
    }

    /**
     * Shows a cancelable dialog with a check icon whose OK button only dismisses it; it goes
     * through fatherActivity's support fragment manager, so fatherActivity must be an
     * AppCompatActivity.
     */
    private void showSuccessDialog(String message) {

        CustomDialog.Builder actionSuccess = new CustomDialog.Builder();
        actionSuccess.setMessage(message)
                .setPositiveButton(fatherActivity.getString(R.string.dialog_ok_button), (dialogInterface, i) -> {

                    dialogInterface.dismiss();

                })
                .setCancelable(true)
                .setIcon(R.drawable.icn_popup_check);
        CustomDialog dialog = actionSuccess.build();
        dialog.show(((AppCompatActivity)fatherActivity).getSupportFragmentManager(), null);

    }

    /**
     * Cambia de familiar según el índice seleccionado
     * @param index índice del familiar en la lista seleccionado
     */
    private void switchFamiliar(int index) {

        // The index comes from the dialog built in familiarNameList, so the names passed there
        // must be in the same order as getFamiliarList for a tap to select the right person.
        if (!getFamiliarList().isEmpty()) {
            mProgressBar.setVisibility(View.GONE);
            mFamilySelected = getFamiliarList().get(index);
            // setMsaid runs after mFamilySelected is assigned so the request carries the
            // relative's msad id instead of the logged user's.
            setMsaid();
            mUserName.setText(Utils.getFullName(getFamiliarList().get(index).getName(), getFamiliarList().get(index).getLastName()));
        }
    }

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup containerFooter,
                                    Bundle savedInstanceState, View view) {
        // Reuses the root view already held by the base class when there is one and inflates the
        // layout only otherwise, then binds the views and injects mNewDatePresenter through the
        // Dagger component before handing the view to the base class.
        View rootView = this.rootView;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_new_date, containerFooter, false);
        }
        ButterKnife.bind(this, rootView);
        final DkvApp application = (DkvApp) getActivity().getApplication();
        DaggerCreateEventComponent.builder()
                .appComponent(application.getAppComponent())
                .createEventModule(new CreateEventModule())
                .build()
                .injectNewAppointmentFragment(this);
        return super.createCustomView(inflater, containerFooter, savedInstanceState, rootView);
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public void onClickFirstButton() {
    }

    /**
     * Acts as back navigation by delegating to the host, which must be a HomeActivity.
     */
    @Override
    public void onClickSecondButton() {
        ((HomeActivity) fatherActivity).onBackPressed();
    }

    @Override
    public void onClickMainButton(int id_menu) {
        //Comprobamos que botón se pulsó en el menú
        switch (id_menu) {
            // Menu id 4 is the only handled case; it drops the doctor recommendation so a later
            // onResume on this instance does not prefill it, then opens the health diary.
            case 4:

                //CUANDO EL EVENTO SE CREA, ELIMINAMOS EL OBJETO QUE NOS LLEGABA DE LA VENTANA "EL MEDICO RECOMIENDA"
                medicalChartDataEntity = null;
                navigateTo(ChildGenerator.FRAGMENT_HEALTH_DIARY);

                break;
        }
    }

    /**
     * Realiza una navegación a otra ventana
     *
     * @param fragmentId id del fragmento al que navegar
     */
    @Override
    public void navigateTo(int fragmentId) {
        ((HomeActivity) fatherActivity).changeFragment(fragmentId, true, R.anim.right_to_left_in,
                R.anim.right_to_left_out, false);

    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void updateUiConnectivity(boolean isConnectivity) {

    }

    /**
     * Muestra el calendario para elegir la fecha
     */
    public void dateClicked() {
        showDatePickerDialog();
    }

    @Override
    public void familiarNameList(String[] nameList) {
        // An empty name array shows the generic error snackbar instead of a dialog; otherwise
        // choosing an entry calls switchFamiliar with its position.
        if (nameList.length > 0) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getActivity().getString(R.string.select_familiar));
            builder.setItems(nameList, (dialog, which) -> switchFamiliar(which));

            builder.create().show();
        } else {
            Utils.showSnackbar(rootView, getActivity().getString(R.string.default_toast_error),
                    ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                    getFragmentId());
        }
    }

    /**
     * Selección la familia del usuario
     */
    public void getFamily() {
        // The progress bar stays visible until showFamilyInfo, showFamilyError or switchFamiliar
        // hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        mNewDatePresenter.getFamily(getActivity());
    }

    /**
     * En caso de que se seleccione un click en la hora
     */
    public void hourClicked(){
        // Seeds both time fields with the current hour and minute and opens the 24-hour picker at
        // that time, so mHourPickerApi holds a value even if the dialog is dismissed; the picker
        // callback does not change mHourPickerApiText.
        final Calendar c = Calendar.getInstance();
        final int hour = c.get(java.util.Calendar.HOUR_OF_DAY);
        final int minute = c.get(java.util.Calendar.MINUTE);
        mHourPickerApi = hour + ":" + Utils.formatTimeUnit(minute);
        mHourPickerApiText = hour + ":" + Utils.formatTimeUnit(minute);
        final TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), R.style.Dialog_Theme,
                (timePicker, selectedHour, selectedMinute) -> {
                    // Locale.ENGLISH fixes the digit style; e.g. hour 9 and minute 5 show as 09:05
                    // h, while mHourPickerApi joins both values through Utils.formatTimeUnit with
                    // a colon and no suffix.
                    String format = String.format(Locale.ENGLISH, "%02d:%02d h", selectedHour, selectedMinute);
                    mHour.setText(format);
                    mHourPickerApi = Utils.formatTimeUnit(selectedHour) + ":" + Utils.formatTimeUnit(selectedMinute);
                }, hour, minute, true);
        timePickerDialog.show();
    }

    /**
     * Crea el evento
     */
    public void onCreateEvent(){
        mProgressBar.setVisibility(View.VISIBLE);
        HealthDiaryEventCreateRequest healthDiaryEventCreateRequest = new HealthDiaryEventCreateRequest();
        // The date is mDatePickerApi, which ends in a space, then mHourPickerApi, then
        // CONSTANT_JULIAN_CALENDAR, so a time of 09:05 becomes 09:05:00Z after the date and space.
        healthDiaryEventCreateRequest.setDate(mDatePickerApi+mHourPickerApi+ CONSTANT_JULIAN_CALENDAR);
        healthDiaryEventCreateRequest.setSpeciality(mTypeEvent.getText().toString());
        healthDiaryEventCreateRequest.setWho(mNameDoctor.getText().toString());
        healthDiaryEventCreateRequest.setForWho(mUserName.getText().toString());
        healthDiaryEventCreateRequest.setLocation(mLocation.getText().toString());
        healthDiaryEventCreateRequest.setDescription(mDescription.getText().toString());
        // mMsaid comes from setMsaid: it holds the chosen relative's id, or the logged user's id
        // when no one else was picked.
        healthDiaryEventCreateRequest.setMsadId(mMsaid);

        // Edit mode skips the empty-field check and sends type 7 with the id of the event received
        // through InfoEventMessage, so healthDiaryEventDataEntity must be set before this runs.
        if (editMode) {
            healthDiaryEventCreateRequest.setTypeEvent(7);
            mNewDatePresenter.putEvent(mUserData,getActivity(),healthDiaryEventDataEntity.getId(), healthDiaryEventCreateRequest);

        } else {

           // Date, type and hour are required, and an empty value shows a toast. The progress bar
           // set visible above is hidden in that case.
           if (("").equalsIgnoreCase(mDate.getText().toString())
                    || ("").equalsIgnoreCase(mTypeEvent.getText().toString())
                    || ("").equalsIgnoreCase(mHour.getText().toString())) {
               mProgressBar.setVisibility(View.GONE);
               Utils.showSnackbar(rootView, getContext().getString(R.string.error_mandatory),
                        ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                        getFragmentId());
            } else {
                // New events use type 4; onSuccess or onError hides the progress bar later.
                healthDiaryEventCreateRequest.setTypeEvent(4);
                mNewDatePresenter.createEvent(mUserData, getActivity(),healthDiaryEventCreateRequest);

            }
        }


        }

    /**
     * Loads all information obtained from actual user
     */
    @Override
    public void initUi() {
        mNewDatePresenter.getLoggedUserInfo(getContext());
    }


    /**
     * Inicializa el presenter
     */
    @Override
    public void initializeDependencyInjector() {
        // Attaches this view to the presenter, which needs mNewDatePresenter to have been injected
        // in createCustomView first.
        mNewDatePresenter.attachView(this);
    }

    @Override
    public void refreshError(String msgError) {
    }

    @Override
    public void removeDependencyInjector() {
        mNewDatePresenter.detachView();
    }

    /**
     * Obtiene el msaid del usuario seleccionado
     */
    public void setMsaid() {
        // A selected relative takes precedence; otherwise the logged user's msad id goes through
        // Integer.valueOf, which needs mUserData, set in showUserLoggedInfo.
        mMsaid = mFamilySelected != null ? mFamilySelected.getMsadId() : Integer.valueOf(mUserData.getMsad_id());
    }

    /**
     * Muestra un error
     */
    @Override
    public void showFamilyError() {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Muestra la información de la familia asociado al usuario autenticado
     */
    @Override
    public void showFamilyInfo(FamilyDataEntity familyDataEntity) {
        // Hides the progress bar first. Then it either stores the registered family, adds the
        // logged user and hands the list to the presenter, or shows a snackbar when the list is
        // empty or the entity is null.
        mProgressBar.setVisibility(View.GONE);

        if (familyDataEntity!=null) {
            if (! familyDataEntity.getRegisteredFamily().isEmpty()) {
                mFamilyList = familyDataEntity.getRegisteredFamily();
                setFamiliarList(familyDataEntity.getRegisteredFamily());
                // The list given to the presenter is the same object switchFamiliar indexes into,
                // with the logged user as its last entry when mUserData is set.
                mNewDatePresenter.setSwitchFamiliar(mFamilyList);

            } else {
                Utils.showSnackbar(rootView, "No hay familiares regitrados para este usuario",
                        ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                        getFragmentId());
            }
        }
        else {
            Utils.showSnackbar(rootView, getActivity().getString(R.string.default_toast_error),
                    ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                    getFragmentId());
        }
    }

    /**
     * Carga la información del usuario autenticado
     *
     * @param userData información del usuario
     */
    @Override
    public void showUserLoggedInfo(UserData userData) {
        // The user is stored before setMsaid, which reads mUserData when no relative is selected;
        // the UserLoggedMessage on channel 2006 shares it with other subscribers, and a send
        // failure is only printed.
        mUserData = userData;
        try {
            ComunicatorManager.getInstance().sendMessage(2006,
                    new UserLoggedMessage(mUserData));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
        setMsaid();
        mNewDatePresenter.userClicked();
    }

    /**
     * Entra cuando el usuario ha sido seleccionado
     */
    @Override
    public void userClicked() {
        // Builds the display name from name, surname and second surname separated by single
        // spaces.
        final String name = mUserData.getName() + " " + mUserData.getSurname() + " "
                + mUserData.getSecond_surname();
        mUserName.setText(name);
    }

    @Override
    public void receiveMessage(Message message) {
        //Check if is a message that we want
        if (message instanceof Connectivity_Message && mNewDatePresenter != null) {
            mNewDatePresenter.connectivityChanged(
                    ((Connectivity_Message) message).getMessageInfo());
        }
        if (message instanceof EditEventMessage ) {

            // The edit flag keeps the received value until another EditEventMessage changes it.
            editMode=((EditEventMessage) message).getMessageInfo();

        }

        if(message instanceof InfoEventMessage) {
            healthDiaryEventDataEntity=((InfoEventMessage)message).getMessageInfo();
        }

        if (message instanceof DoctorNewAppointmentMyDiaryMessage) {
            medicalChartDataEntity=((DoctorNewAppointmentMyDiaryMessage)message).getMessageInfo();
        }
    }

    private void changeTitleBar(){

        try {

            // Sends EditEventMessage(true) on channel 1001; a send failure is only printed.
            ComunicatorManager.getInstance().sendMessage(1001, new EditEventMessage(true));

        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Edit mode fills the form from healthDiaryEventDataEntity, so an InfoEventMessage must
        // arrive before resume; otherwise the form is cleared and only type and doctor are
        // prefilled from a doctor recommendation.
        if (editMode) {
            changeTitleBar();
            mTypeEvent.setText(healthDiaryEventDataEntity.getSpeciality());
            mNameDoctor.setText(healthDiaryEventDataEntity.getWho());
            mLocation.setText(healthDiaryEventDataEntity.getWhere());
            mDescription.setText(healthDiaryEventDataEntity.getDescription());
            //TRATAMIENTO FECHA
            //Comprobamos si la fecha es 01/01/0001, en ese caso el evento no tiene fecha.

                   if (healthDiaryEventDataEntity.getDate()!=null?healthDiaryEventDataEntity.getDate().equalsIgnoreCase("0001-01-01 00:00:00" + "Z"):false) {
                mDate.setText("");
                mHour.setText("");
                mDatePickerApi="";
                mHourPickerApi="";

            } else if (healthDiaryEventDataEntity.getDate()!=null?!healthDiaryEventDataEntity.getDate().isEmpty():false) {
                       mDate.setText(DateUtils.toDashDateFromUtc(healthDiaryEventDataEntity.getDate()));
                       mHour.setText(DateUtils.getHourMinute(healthDiaryEventDataEntity.getDate()));
                       // Keeps the part before the first space plus a trailing space, the layout
                       // onCreateEvent expects before it appends the time.
                       mDatePickerApi=healthDiaryEventDataEntity.getDate().split(" ")[0]+" ";
                       mHourPickerApi=DateUtils.getHourMinute(healthDiaryEventDataEntity.getDate());

                   }

        }
        else {

            //RELLENA LOS DATOS DE SERVICIOS RECOMENDADOS POR EL MEDICO
            if(medicalChartDataEntity!=null) {

                // Both the specialty and the professional of the recommendation are dereferenced,
                // so they must be non-null.
                mTypeEvent.setText(medicalChartDataEntity.getSpeciality().getName());
                mNameDoctor.setText(medicalChartDataEntity.getProfessional().getNameSurname());
            }
            else {
                mTypeEvent.setText("");
                mNameDoctor.setText("");
            }
            // These four fields are cleared outside edit mode even when a recommendation prefilled
            // type and doctor.
            mLocation.setText("");
            mDescription.setText("");
            mDate.setText("");
            mHour.setText("");
        }


        }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Passes no existing view, so inflation, binding and injection all happen in
        // createCustomView.
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onSuccess(HealthDiaryEventCreateDataEntity healthDiaryEventCreateDataEntity) {

        // medicalChartDataEntity is cleared after the success dialog so a later resume of this
        // instance does not prefill the same recommendation; navigation then goes to the health
        // diary.
        mProgressBar.setVisibility(View.GONE);
        //Preparación dialogo de evento creado correctamente
        showSuccessDialog(fatherActivity.getString(R.string.success_registered_event_text));
        //CUANDO EL EVENTO SE CREA, ELIMINAMOS EL OBJETO QUE NOS LLEGABA DE LA VENTANA "EL MEDICO RECOMIENDA"
        medicalChartDataEntity = null;

        navigateTo(ChildGenerator.FRAGMENT_HEALTH_DIARY);

    }


    @Override
    public void onSuccessEditEvent(HealthDiaryEventCreateDataEntity healthDiaryEventCreateDataEntity) {

        // Follows the same sequence as onSuccess, with the edit success text.
        mProgressBar.setVisibility(View.GONE);
        //Preparación dialogo de evento actualizado correctamente
        showSuccessDialog(fatherActivity.getString(R.string.success_edit_event_text));
        //CUANDO EL EVENTO SE CREA, ELIMINAMOS EL OBJETO QUE NOS LLEGABA DE LA VENTANA "EL MEDICO RECOMIENDA"
        medicalChartDataEntity = null;
        navigateTo(ChildGenerator.FRAGMENT_HEALTH_DIARY);
    }

    @Override
    public void onError(String error) {

        // Hides the progress bar and shows the presenter's error text as an error snackbar.
        mProgressBar.setVisibility(View.GONE);

        Utils.showSnackbar(rootView, error,
                ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                getFragmentId());
    }
}
