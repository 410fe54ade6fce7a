/*
 * Drives a search form for online appointments: the user picks a family member, a city from an
 * autocomplete list and a speciality, then searches. Control starts in initUi, which asks the
 * injected presenter for the logged user, and updateUserLoggerInfo then runs initializeUI.
 * initializeUI either reuses lists already loaded or asks the presenter to fetch the family and
 * the provinces with their localities; specialities are fetched after a city is picked. The
 * presenter answers through the view callbacks below, which fill shared lists and maps. The
 * OnlineAppointmentMessage received over ComunicatorManager decides between reuse and reset, and
 * onOptionSelected packs the choices into outgoing messages.
 */
package com.quasatix.dkv.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.comunication.Message;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.di.component.DaggerOnlineAppointmentsComponent;
import com.quasatix.dkv.di.module.OnlineAppointmentsModule;
import com.quasatix.dkv.entity.ClientDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.LocalityDataEntity;
import com.quasatix.dkv.entity.OnlineAppointmentInfo;
import com.quasatix.dkv.entity.ProvinceDataEntity;
import com.quasatix.dkv.entity.ProvinceLocalitiesDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.SpecialitiesEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.Constants;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.OnlineAppointmentMessage;
import com.quasatix.dkv.message.OnlineAppointmentSearchResultsMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsSearchFormPresenter;
import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsSearchFormView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.custom_view.ArrayAdapterAutocomplete;
import com.quasatix.dkv.ui.custom_view.CustomAutoCompleteTextView;
import com.quasatix.dkv.ui.custom_view.CustomClearEditText;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;
import com.quasatix.dkv.ui.custom_view.CustomSwitch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves both as a Comunicator subscriber, storing the message that steers initializeUI, and as
 * the presenter's view. attachView in initializeDependencyInjector hands this instance to the
 * presenter, and detachView in removeDependencyInjector withdraws it.
 */
public class OnlineAppointmentsSearchFormFragment extends ToolbarMenu_Fragment implements Comunicator, OnlineAppointmentsSearchFormView {

    /**
     * Filled by the Dagger component built in createCustomView, so it is null until that method
     * has run.
     */
    @Inject
    public OnlineAppointmentsSearchFormPresenter onlineAppointmentsSearchFormPresenter;
    @BindView(R.id.customSelectFamiliar)
    public CustomSelectTextView customSelectTextViewFamiliar;
    @BindView(R.id.customAutocompleteTextView2)
    public CustomAutoCompleteTextView customAutocompleteTextViewCiudad;
    @BindView(R.id.customSelectTextViewEspecialidad)
    public CustomSelectTextView customSelectTextViewEspecialidad;
    @BindView(R.id.customClearEditTextDoctor)
    public CustomClearEditText customClearEditTextDoctor;
    @BindView(R.id.customClearEditTextCentro)
    public CustomClearEditText customClearEditTextCentro;
    @BindView(R.id.customSwitch)
    public CustomSwitch customSwitchCitaOnline;
    @BindView(R.id.button_doctor_search)
    public Button buttonSearchDoctor;
    @BindView(R.id.frame_loading)
    public FrameLayout progressBar;
    /**
     * After initializeFamilyList, index 0 is the logged user built from mUserData, followed by the
     * registered family. The search click reads the selected entity by the select view's position.
     */
    public ArrayList<RegisteredFamiliarDataEntity> mFamilyList = new ArrayList<>();
    /**
     * Display names kept in the same order and length as mFamilyList, so a position in the select
     * view maps to the matching entity.
     */
    public ArrayList<String> mFamilyNameList = new ArrayList<>();
    /**
     * Filled in the same order as mSpecialityNameList, so the speciality select position indexes
     * both lists.
     */
    public ArrayList<SpecialitiesEntity> mSpecialityList = new ArrayList<>();
    public ArrayList<String> mSpecialityNameList = new ArrayList<>();
    /**
     * Autocomplete entries of the form "locality, province". It is null before any load and is
     * reset to an empty array while a reload is pending; the search click treats both cases as no
     * city.
     */
    public String[] cities;
    public ArrayAdapterAutocomplete<String> citiesAdapter;
    public DkvApp mApplication;
    public UserData mUserData;
    /**
     * Whether the user's profile has full access to the diary resource; without it the online
     * switch is disabled at the end of initializeUI.
     */
    public Boolean mHasPermissions;
    public ClientDataEntity mClientData;
    /**
     * Maps each "locality, province" string to a pair of province id then locality id. Lookups use
     * the exact autocomplete text, so only a string built by initializeProvincesLocalitiesList
     * resolves.
     */
    public HashMap<String, Pair<Integer, Integer>> mProvincesLocalitiesMap;
    /**
     * Last OnlineAppointmentMessage received. When the first value of its pair is true,
     * initializeUI clears and refetches the lists; the second value is the online switch state.
     */
    public OnlineAppointmentMessage onlineAppointmentMessage;
    public ProvinceLocalitiesDataEntity mProvincesLocalitiesData;
    /**
     * Set to true when a city suggestion is picked and to false when the field is cleared. The
     * search click requires it in addition to non-empty city text.
     */
    public boolean isCityValid = false;

    /**
     * Subscribing in the constructor, before any view exists, lets receiveMessage store an
     * OnlineAppointmentMessage that arrives before the form is built.
     */
    public OnlineAppointmentsSearchFormFragment() {
        ComunicatorManager.getInstance().suscribeToChannel(101, 2032, this);
    }

    /**
     * Rebuilds both family lists from scratch and puts the logged user first, so mUserData must
     * already be set. For example, a user with two registered relatives gives three entries, with
     * position 0 being the user.
     */
    private void initializeFamilyList(List<RegisteredFamiliarDataEntity> registeredFamily) {
        mFamilyList.clear();
        mFamilyNameList.clear();
        RegisteredFamiliarDataEntity maintitular = new RegisteredFamiliarDataEntity();
        maintitular.setName(mUserData.getName());
        maintitular.setMsadId(mUserData.getMsad_id());
        maintitular.setLastName(mUserData.getSurname());
        maintitular.setBirthDate(mUserData.getBirth_date());
        mFamilyList.add(maintitular);

        mFamilyList.addAll(registeredFamily);

        mFamilyNameList.clear();
        for (RegisteredFamiliarDataEntity familiar : mFamilyList) {
            mFamilyNameList.add(Utils.concatCapitalizedWords(familiar.getName(), familiar.getLastName()));
        }
    }

    /**
     * Flattens provinces and their localities into one array for the autocomplete and into the
     * lookup map. For example, locality id 12 "Getafe" under province id 28 "Madrid" yields the
     * entry "Getafe, Madrid", mapped to (28, 12). A repeated string appears twice in the array but
     * keeps only the last pair in the map.
     */
    private void initializeProvincesLocalitiesList() {
        mProvincesLocalitiesMap = new HashMap<>();
        ArrayList<String> localities = new ArrayList<String>();

        for (ProvinceDataEntity province : mProvincesLocalitiesData.getListaProvincias()) {
            for (LocalityDataEntity locality : province.getListaCiudades()) {
                String provinceLocality = locality.getNombreLocalidad() + ", " + province.getNombreProvincia();
                localities.add(provinceLocality);
                mProvincesLocalitiesMap.put(provinceLocality, new Pair<Integer, Integer>(province.getId(), locality.getId()));
            }
        }

        cities = localities.toArray(new String[localities.size()]);
    }

    /**
     * Replaces both speciality lists with the fetched ones, keeping them in matching order.
     */
    private void initializeSpecialities(List<SpecialitiesEntity> doctorSpecialities) {
        mSpecialityList.clear();
        mSpecialityList.addAll(doctorSpecialities);
        mSpecialityNameList.clear();
        for (SpecialitiesEntity speciality : mSpecialityList) {
            mSpecialityNameList.add(speciality.getName());
        }
    }

    private void initializeUI() {

        // Computed before the message checks, so the switch lock at the end of this method applies
        // in every branch.
        mHasPermissions = Utils.hasFullAccessForResource(Constants.diaryType, mUserData.getProfile());
        // Runs on every pass. The result arrives in onClientDataRetrieved and is later packed by
        // onOptionSelected.
        onlineAppointmentsSearchFormPresenter.getClientData(getActivity());
        if (onlineAppointmentMessage != null) {

            if (onlineAppointmentMessage.getMessageInfo() != null) {
                customSwitchCitaOnline.setIsChecked(onlineAppointmentMessage.getMessageInfo().second);

                //Change the data for the customSelectFamily element
                if (!onlineAppointmentMessage.getMessageInfo().first && mFamilyList != null && mFamilyList.size() != 0) {
                    customSelectTextViewFamiliar.setData(mFamilyNameList);
                    customSelectTextViewFamiliar.setTitle("Seleccione un familiar");
                    customSelectTextViewFamiliar.setText(mFamilyNameList.get(customSelectTextViewFamiliar.getPosition()));
                    onlineAppointmentsSearchFormPresenter.updateFamilyCustomSelectTextView();
                    progressBar.setVisibility(View.GONE);
                } else {
                    customSelectTextViewFamiliar.setData(new ArrayList<String>());
                    customSelectTextViewFamiliar.setTitle("");
                    customSelectTextViewFamiliar.setText("");
                    onlineAppointmentsSearchFormPresenter.getFamily(getActivity());
                }

                //Change the data for the customAutocompleteTextView element
                if (!onlineAppointmentMessage.getMessageInfo().first && cities != null && cities.length != 0) {
                    customAutocompleteTextViewCiudad.setEnabled(true);
                } else {
                    customAutocompleteTextViewCiudad.setText("");
                    customAutocompleteTextViewCiudad.setEnabled(false);
                    // A picked suggestion is turned into province and locality ids through the
                    // map, and the specialities for that place are requested. Clearing the field
                    // instead empties the speciality select, so no speciality outlives its city.
                    customAutocompleteTextViewCiudad.setOnItemSelectedListener(new CustomAutoCompleteTextView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected() {
                            Pair<Integer, Integer> provinceLocality = mProvincesLocalitiesMap.get(customAutocompleteTextViewCiudad.getText());
                            progressBar.setVisibility(View.VISIBLE);
                            onlineAppointmentsSearchFormPresenter.getSpecialities(getActivity(), provinceLocality.first, provinceLocality.second);
                            customAutocompleteTextViewCiudad.clearFocus();
                            onlineAppointmentsSearchFormPresenter.updateSearchButton();
                            isCityValid = true;
                        }

                        @Override
                        public void onClearSelection() {
                            customSelectTextViewEspecialidad.setData(new ArrayList<String>());
                            customSelectTextViewEspecialidad.setPosition(0);
                            customSelectTextViewEspecialidad.setTitle("");
                            customSelectTextViewEspecialidad.setText("");
                            onlineAppointmentsSearchFormPresenter.updateSearchButton();
                            isCityValid = false;
                        }
                    });
                    // Emptying cities before the fetch makes the search click reject any city
                    // until updateProvincesLocalitiesInfo rebuilds the array.
                    cities = new String[0];
                    onlineAppointmentsSearchFormPresenter.getProvincesLocalitiesInfo();
                }

                //Change the data for the customSpeciality element
                if (!onlineAppointmentMessage.getMessageInfo().first && mSpecialityList != null && mSpecialityList.size() != 0) {
                    customSelectTextViewEspecialidad.setData(mSpecialityNameList);
                    customSelectTextViewEspecialidad.setTitle("Seleccione una especialidad");
                    customSelectTextViewEspecialidad.setText(mSpecialityNameList.get(customSelectTextViewEspecialidad.getPosition()));
                    customSelectTextViewEspecialidad.setEnabled(true);
                } else {
                    customSelectTextViewEspecialidad.setData(new ArrayList<String>());
                    customSelectTextViewEspecialidad.setTitle("");
                    customSelectTextViewEspecialidad.setText("");
                    customSelectTextViewEspecialidad.setPosition(0);
                    customSelectTextViewEspecialidad.setEnabled(false);
                }

                //Change the data for the city and customClearEditDoctor elements
                onlineAppointmentsSearchFormPresenter.updateCityAutoCompleteTextView();
                onlineAppointmentsSearchFormPresenter.upadateDoctorTextView();

                //Change the data for the customClearEditCentro element
                onlineAppointmentsSearchFormPresenter.updateCenterTextView();
                onlineAppointmentsSearchFormPresenter.updateSearchButton();


            } else {
                Utils.showSnackbar(this.rootView, getFatherActivity().getResources().getString(R.string.default_toast_error), ContextCompat.getDrawable(getFatherActivity(), R.drawable.toast_background_error), this.getFragmentId());
                Utils.showSnackbar(this.rootView, getFatherActivity().getResources().getString(R.string.default_toast_error), ContextCompat.getDrawable(getFatherActivity(), R.drawable.toast_background_error), this.getFragmentId());
                progressBar.setVisibility(View.GONE);
            }

        } else {
            // With no message stored, only an error is shown and the spinner is hidden; family and
            // cities are not requested on this path.
            Utils.showSnackbar(this.rootView, getFatherActivity().getString(R.string.default_toast_error), ContextCompat.getDrawable(getFatherActivity(), R.drawable.toast_background_error), this.getFragmentId());
            progressBar.setVisibility(View.GONE);
        }
        if (!mHasPermissions) {
            customSwitchCitaOnline.setIsEnable(false);
        }


    }

    /**
     * Only records an analytics event; it does not change the selection.
     */
    public void clickFamily() {
        Utils.sendAnalyticsEvent(mApplication, "Cita online", "cambio de usuario para la petición", "select", "/changeuser", "changeuser_select");
    }

    /**
     * The layout is inflated only once and reused afterwards, while binding and Dagger injection
     * run on every call.
     */
    @Override
    public View createCustomView(LayoutInflater inflater, @Nullable ViewGroup container,
                                    @Nullable Bundle savedInstanceState, View root) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_online_appointments_search_form, container, false);
        }

        ButterKnife.bind(this, rootView);
        mApplication = (DkvApp) requireActivity().getApplication();
        DaggerOnlineAppointmentsComponent.builder()
                .appComponent(mApplication.getAppComponent())
                .onlineAppointmentsModule(new OnlineAppointmentsModule())
                .build()
                .inject(this);

        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A null root is passed, so the view is built or reused entirely in createCustomView.
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    @Override
    public void initUi() {
        // The spinner stays visible until one of the data callbacks hides it; the rest of the
        // setup waits for updateUserLoggerInfo.
        progressBar.setVisibility(View.VISIBLE);
        onlineAppointmentsSearchFormPresenter.getUserLoggedInfo(getContext());
    }

    @Override
    public void initializeDependencyInjector() {
        onlineAppointmentsSearchFormPresenter.attachView(this);
    }

    @Override
    public void removeDependencyInjector() {
        onlineAppointmentsSearchFormPresenter.detachView();
    }

    @Override
    public void receiveMessage(Message message) {

        // Other message types are ignored, and only the latest OnlineAppointmentMessage is kept.
        if (message instanceof OnlineAppointmentMessage) {
            onlineAppointmentMessage = (OnlineAppointmentMessage) message;
        }
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public void updateUiConnectivity(boolean isConnected) {

    }

    @Override
    public void refreshError(String error) {

    }

    @Override
    public void navigateTo(int fragmentId) {
        ((HomeActivity) fatherActivity).changeFragment(fragmentId, true, R.anim.right_to_left_in, R.anim.right_to_left_out, false);
    }

    @Override
    public void onClickFirstButton() {

    }

    @Override
    public void onClickSecondButton() {

    }

    @Override
    public void onClickMainButton(int id) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onSpecialitiesRetrieved(List<SpecialitiesEntity> onlineAppointmentSearchByFamilyResponse) {
        progressBar.setVisibility(View.GONE);
        // Hides the keyboard left open by typing in the city field once the specialities for the
        // picked city arrive.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(customAutocompleteTextViewCiudad.getWindowToken(), 0);
        if (onlineAppointmentSearchByFamilyResponse != null && !onlineAppointmentSearchByFamilyResponse.isEmpty()) {
            initializeSpecialities(onlineAppointmentSearchByFamilyResponse);
            customSelectTextViewEspecialidad.setData(mSpecialityNameList);
            customSelectTextViewEspecialidad.setTitle("Seleccione una especialidad");
            // Shows the name at the select's current position, so a position carried over from an
            // earlier list picks that index in the new one.
            customSelectTextViewEspecialidad.setText(mSpecialityNameList.get(customSelectTextViewEspecialidad.getPosition()));
            customSelectTextViewEspecialidad.setEnabled(true);
        } else {
            // With a null or empty response both lists are emptied, so the search click reports a missing
            // speciality.
            mSpecialityList.clear();
            mSpecialityNameList.clear();
            customSelectTextViewEspecialidad.setEnabled(false);
            Utils.showSnackbar(this.rootView, fatherActivity.getString(R.string.default_toast_error), ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), this.getFragmentId());
        }

        onlineAppointmentsSearchFormPresenter.updateSearchButton();

    }

    @Override
    public void onSpecialitiesFailed(String errorMessage) {
        // Leaves both speciality lists untouched, so any specialities loaded earlier still pass
        // the search click.
        progressBar.setVisibility(View.GONE);
        onlineAppointmentsSearchFormPresenter.updateSearchButton();
        Utils.showSnackbar(this.rootView, errorMessage, ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), this.getFragmentId());
    }

    @Override
    public void updateFamilyInfo(FamilyDataEntity familyInfo) {
        progressBar.setVisibility(View.GONE);
        // The branch depends on mUserData because initializeFamilyList builds the first entry from
        // it. When the data is missing, the lists are cleared and the search click then reports
        // "Debe introducir un familiar.".
        if (mUserData != null) {
            initializeFamilyList(familyInfo.getRegisteredFamily());
            customSelectTextViewFamiliar.setData(mFamilyNameList);
            customSelectTextViewFamiliar.setTitle("Seleccione un familiar");
            customSelectTextViewFamiliar.setText(mFamilyNameList.get(customSelectTextViewFamiliar.getPosition()));
            customSelectTextViewFamiliar.setEnabled(true);
            onlineAppointmentsSearchFormPresenter.updateFamilyCustomSelectTextView();
        } else {
            mFamilyList.clear();
            mFamilyNameList.clear();
            Utils.showSnackbar(this.rootView, fatherActivity.getString(R.string.default_toast_error), ContextCompat.getDrawable(getContext(), R.drawable.toast_background_warning), getFragmentId());
        }
        onlineAppointmentsSearchFormPresenter.updateSearchButton();
    }

    @Override
    public void showFamilyDataFetchingError(String errorMessage) {
        progressBar.setVisibility(View.GONE);
        Utils.showSnackbar(this.rootView, errorMessage, ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), this.getFragmentId());
    }

    @Override
    public void updateFamilyCustomSelectTextView() {

    }

    @Override
    public void updateCityAutoCompleteTextView() {
        // The field is disabled only when a reset was requested and no cities are loaded yet. The
        // adapter is rebuilt on each call over the current cities array, so an empty array offers
        // no suggestions.
        if (onlineAppointmentMessage.getMessageInfo().first && (cities == null || cities.length == 0)) {
            customAutocompleteTextViewCiudad.setText("");
            customAutocompleteTextViewCiudad.setEnabled(false);
        } else {
            customAutocompleteTextViewCiudad.setEnabled(true);
        }
        citiesAdapter = new ArrayAdapterAutocomplete<>(getFatherActivity(), R.layout.select_dialog_item_custom, cities);
        customAutocompleteTextViewCiudad.setAdapter(citiesAdapter);
    }

    @Override
    public void updateProvincesLocalitiesInfo(ProvinceLocalitiesDataEntity provinceLocalityResponse) {
        // A null response stores null but leaves cities and the map as they were, so an earlier
        // map stays in use.
        mProvincesLocalitiesData = provinceLocalityResponse;

        if (mProvincesLocalitiesData != null) {
            initializeProvincesLocalitiesList();

            onlineAppointmentsSearchFormPresenter.updateCityAutoCompleteTextView();
        }
    }

    @Override
    public void updateSpecialityAutoCompleteTextView() {

    }

    @Override
    public void updateDoctorTextView() {
        // Doctor text is cleared only on a reset; otherwise the typed name is kept.
        if (onlineAppointmentMessage.getMessageInfo().first) {
            customClearEditTextDoctor.setText("");
        }
    }

    @Override
    public void updateCenterTextView() {
        // Centre text is cleared only on a reset, following the same rule as the doctor field.
        if (onlineAppointmentMessage.getMessageInfo().first) {
            customClearEditTextCentro.setText("");
        }
    }

    @Override
    public void updateSearchButton() {
        // Enables the button with no checks; validation happens only when it is clicked, in
        // navigateToDoctorSearchView.
        buttonSearchDoctor.setEnabled(true);
    }

    @Override
    public void updateSwitch() {
        // Both guards let this run before a message has arrived or before ButterKnife has bound
        // the switch.
        if (onlineAppointmentMessage != null) {
            if (customSwitchCitaOnline != null) {
                customSwitchCitaOnline.setIsChecked(onlineAppointmentMessage.getMessageInfo().second);
            }
        }
    }

    @Override
    public void updateUserLoggerInfo(UserData userData) {
        // The user is stored before initializeUI because that method reads the profile, and the
        // family list reads the name and ids. A send failure is only printed, and setup continues.
        mUserData = userData;
        try {
            //Annouce user logged information
            ComunicatorManager.getInstance().sendMessage(2006, new UserLoggedMessage(mUserData));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
        initializeUI();
    }

    private Context getFatherActivity() {
        // Falls back to getActivity while fatherActivity is still null.
        return fatherActivity == null ? getActivity() : fatherActivity;
    }

    @OnClick(R.id.button_doctor_search)
    public void navigateToDoctorSearchView() {
        // The checks run in a fixed order and only the first failure is reported. For example,
        // with family loaded and a city picked but an empty speciality list, the message is "Debe
        // seleccionar un especialidad.". On success, the family entity at the select's position is
        // passed to the presenter.
        if (mFamilyList != null && mFamilyList.size() != 0) {
            if (cities != null && cities.length != 0 && !customAutocompleteTextViewCiudad.getText().equalsIgnoreCase("") && this.isCityValid) {
                if (mSpecialityList != null && mSpecialityList.size() != 0) {

                    if (customSelectTextViewFamiliar != null && !"".equalsIgnoreCase(customSelectTextViewFamiliar.getText().toString())) {
                        if (customSelectTextViewEspecialidad != null && !"".equalsIgnoreCase(customSelectTextViewEspecialidad.getText().toString())) {

                            int position = customSelectTextViewFamiliar.getPosition();
                            RegisteredFamiliarDataEntity familiarSelected = mFamilyList.get(position);
                            onlineAppointmentsSearchFormPresenter.navigateToDoctorSearchView(familiarSelected);
                        } else {

                            Utils.showSnackbar(this.getView(), "Debe seleccionar una especialista.", ContextCompat.getDrawable(getFatherActivity(), R.drawable.toast_background_error), this.getFragmentId());
                        }
                    } else {

                        Utils.showSnackbar(this.getView(), "Debe seleccionar un familiar.", ContextCompat.getDrawable(getFatherActivity(), R.drawable.toast_background_error), this.getFragmentId());
                    }

                } else {
                    Utils.showSnackbar(this.getView(), "Debe seleccionar un especialidad.", ContextCompat.getDrawable(getFatherActivity(), R.drawable.toast_background_error), this.getFragmentId());
                }
            } else {
                Utils.showSnackbar(this.getView(), "Debe seleccionar una ciudad valida.", ContextCompat.getDrawable(getFatherActivity(), R.drawable.toast_background_error), this.getFragmentId());
            }
        } else {
            Utils.showSnackbar(this.getView(), "Debe introducir un familiar.", ContextCompat.getDrawable(getFatherActivity(), R.drawable.toast_background_error), this.getFragmentId());
        }
    }

    @Override
    public void onOptionSelected(RegisteredFamiliarDataEntity userSelected) {
        // Province and locality are resolved through the map from the current city text, and the
        // speciality is taken by the select's position.
        try {
            OnlineAppointmentInfo onlineAppointmentInfo = new OnlineAppointmentInfo();
            onlineAppointmentInfo.setClienData(mClientData);
            onlineAppointmentInfo.setUserSelected(userSelected);
            Pair<Integer, Integer> provinceLocality = mProvincesLocalitiesMap.get(customAutocompleteTextViewCiudad.getText());
            onlineAppointmentInfo.setProvince(provinceLocality.first);
            onlineAppointmentInfo.setLocality(provinceLocality.second);
            onlineAppointmentInfo.setSpeciality(mSpecialityList.get(customSelectTextViewEspecialidad.getPosition()));
            onlineAppointmentInfo.setDoctorName(customClearEditTextDoctor.getText().toString());
            onlineAppointmentInfo.setClinicName(customClearEditTextCentro.getText().toString());
            onlineAppointmentInfo.setCitaOnline(3);
            onlineAppointmentInfo.setRecommendedEvisit(true);
            // Resets the first flag to false on the stored message, so a later initializeUI
            // reading this same object reuses the loaded lists unless a new message replaces it.
            onlineAppointmentMessage.setMessageInfo(new Pair<Boolean, Boolean>(false, customSwitchCitaOnline.isChecked()));
            // The search info goes out on both 2033 and 1001, together with a fresh copy of the
            // flag pair. If a send throws, the failure is only printed and messages already sent
            // stay sent.
            ComunicatorManager.getInstance().sendMessage(2033, new OnlineAppointmentSearchResultsMessage(onlineAppointmentInfo));
            ComunicatorManager.getInstance().sendMessage(2033, new OnlineAppointmentMessage(new Pair<Boolean, Boolean>(onlineAppointmentMessage.getMessageInfo().first, onlineAppointmentMessage.getMessageInfo().second)));

            //Annouce user is going to search for an appointment using DKV doctor search
            ComunicatorManager.getInstance().sendMessage(1001, new OnlineAppointmentSearchResultsMessage(onlineAppointmentInfo));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClientDataRetrieved(ClientDataEntity clientDataEntity) {
        mClientData = clientDataEntity;
        // Removes every space from the networks string, so "A, B" becomes "A,B" before it is
        // packed into OnlineAppointmentInfo.
        mClientData.setNetworks(mClientData.getNetworks().replace(" ", ""));
    }

    @Override
    public void onClientDataFailed(String errorMessage) {
        // Only reports the error; mClientData keeps its earlier value, which is null if no client
        // data ever arrived.
        Utils.showSnackbar(this.rootView, errorMessage, ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), this.getFragmentId());
    }
}
