/*
 * Shows the results of a doctor search as a paged list and as markers on a Google map, with a
 * switch that narrows the results to centers offering online appointments. The search parameters
 * arrive as messages through ComunicatorManager: the constructor subscribes, and receiveMessage
 * stores them for initUi and setSwitch. initUi resets the result lists and asks the presenter for
 * the first page. Each onMedicalChartListRetrieved appends the page and rebuilds the displayed
 * list, the markers and the e-visit banner. The scroll listener then requests further pages.
 * Separately, getMapAsync leads to onMapReady, which wires marker clicks and then checks Play
 * services and location permission.
 */
package com.quasatix.dkv.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.comunication.Message;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.MedicalChartListResponse;
import com.quasatix.dkv.di.component.DaggerOnlineAppointmentsComponent;
import com.quasatix.dkv.di.module.OnlineAppointmentsModule;
import com.quasatix.dkv.entity.MedicalChartDataEntity;
import com.quasatix.dkv.entity.MedicalChartListDataEntity;
import com.quasatix.dkv.entity.OnlineAppointmentInfo;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.ClientDataMessage;
import com.quasatix.dkv.message.DoctorNewAppointmentMyDiaryMessage;
import com.quasatix.dkv.message.DoctorVirtualVisitMessage;
import com.quasatix.dkv.message.EditEventMessage;
import com.quasatix.dkv.message.FamilyNameMessage;
import com.quasatix.dkv.message.OnlineAppointmentCalendarMessage;
import com.quasatix.dkv.message.OnlineAppointmentMessage;
import com.quasatix.dkv.message.OnlineAppointmentSearchResultsMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsSearchResultsPresenter;
import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsSearchResultsView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.ui.adapter.DoctorListAdapter;
import com.quasatix.dkv.ui.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OnlineAppointmentsSearchResultsFragment extends ToolbarMenu_Fragment implements Comunicator, OnlineAppointmentsSearchResultsView, DoctorListAdapter.DoctorInfoOptionsListener, OnMapReadyCallback {

    //region CONSTANTES
    public static final int PERMISSIONS_REQUEST = 100;
    /**
     * Passed to requestLocationUpdates as the minimum distance in metres between location updates.
     */
    public static final int LOCATION_UPDATE_MIN_DISTANCE = 10;
    /**
     * Passed to requestLocationUpdates as the minimum interval in milliseconds, so 5000 means at
     * most one update every five seconds.
     */
    public static final int LOCATION_UPDATE_MIN_TIME = 5000;
    /**
     * The two values of mode; changeMode toggles between them, and the layout shows either lyList
     * or mapView accordingly.
     */
    public static final int MODE_LIST = 0;
    public static final int MODE_MAP = 1;
    //endregion

    //region VARIABLES
    public boolean isInicializado = false;
    /**
     * Paging guard: while true, the scroll listener requests no further page.
     */
    public boolean isLastPage = false;
    /**
     * Set just before a page request in the scroll listener and cleared in updateRecyclerView and
     * onMedicalChartListFailed, so that scroll events during a request do not start a second one.
     */
    public boolean isLoading = false;
    public int mode = MODE_LIST;

    /**
     * Created in initUi and attached to the RecyclerView only once, in updateRecyclerView.
     */
    public DoctorListAdapter doctorListAdapter;
    public LinearLayoutManager layoutManager;

    /**
     * Built in initUi and added to the RecyclerView in the one-time wiring step of
     * updateRecyclerView.
     */
    public RecyclerView.OnScrollListener recyclerViewOnScrollListener;

    /**
     * The list being displayed. Its entries are either all loaded results or only the online ones,
     * depending on the switch. Every position from adapter callbacks and from marker clicks
     * indexes into this list.
     */
    public MedicalChartListDataEntity mMedicalChartList;
    /**
     * Every result loaded so far, accumulated across pages in arrival order.
     */
    public List<MedicalChartDataEntity> medicalChartDataEntity;
    /**
     * Only the loaded results that allow online appointments, accumulated across pages in the same
     * order as the full list.
     */
    public List<MedicalChartDataEntity> medicalChartDataEntityOnline;
    public LocationManager locationManager;
    /**
     * Markers currently on the map. When drawn by addMarkers, entry i matches position i of the
     * displayed list. It is null until initUi creates it.
     */
    public List<Marker> markerList;
    /**
     * Null until onMapReady runs; drawMarker and enabledLocation do nothing while it is null.
     */
    public GoogleMap map;
    public UserData mUserData;

    /**
     * Set by receiveMessage and read by setSwitch for the switch's initial state, so it must
     * arrive before initUi runs or setSwitch throws a NullPointerException.
     */
    public OnlineAppointmentMessage onlineAppointmentMessage;
    /**
     * Set by receiveMessage. Its info object carries the page counter and the search data, and it
     * is passed to every getDoctors call, so it must be present before initUi.
     */
    public OnlineAppointmentSearchResultsMessage onlineAppointmentSearchResultsMessage;

    public SupportMapFragment mapFragment;

    //region UI
    @BindView(R.id.lySwitch)
    public RelativeLayout lySwitch;

    @BindView(R.id.lyTvNoResult)
    public TextView tvNoResult;

    @BindView(R.id.pbProgress)
    public FrameLayout progressBar;

    @BindView(R.id.rvListaMedicos)
    public RecyclerView recyclerViewListaMedicos;

    /**
     * Bound to R.id.btBack and clicked through changeMode; its text and icon always name the mode
     * the user would switch to.
     */
    @BindView(R.id.btBack)
    public Button btMode;

    @BindView(R.id.lyEvisit)
    public View lyEvisit;

    @BindView(R.id.lyList)
    public View lyList;

    /**
     * Given onCreate and onResume directly in createCustomView before the map is requested
     * asynchronously.
     */
    @BindView(R.id.mapView)
    public MapView mapView;

    @BindView(R.id.tvBookEvisit)
    public TextView tvBookEvisit;

    @BindView(R.id.tvTitleEvisit)
    public TextView tvTitleEvisit;
    //endregion

    public SwitchCompat swOnline;
    //endregion

    //region INYECCION
    @Inject
    public OnlineAppointmentsSearchResultsPresenter onlineAppointmentsSearchResultsPresenter;
    //endregion

    /**
     * Constructor
     */
    public OnlineAppointmentsSearchResultsFragment() {
        // Subscribes in the constructor, so receiveMessage can store the search messages before
        // the view is built and initUi reads them.
        ComunicatorManager.getInstance().suscribeToChannel(101, 2033, this);
    }

    /**
     * Añade todos los marcadores de los centros médicos.
     */
    private void addMarkers() {
        // Clearing first makes repeated calls replace the markers instead of stacking duplicates;
        // this needs markerList to exist, so initUi must have run.
        removeAllMarkers();
        if (mMedicalChartList != null) {
            for (MedicalChartDataEntity medicalChartData : mMedicalChartList.getMedicalChartDataEntities()) {
                // Markers are added in list order, so the marker click handler can map a marker
                // back to a position with markerList.indexOf.
                drawMarker(new LatLng(medicalChartData.getHealthCenter().getLatitude(), medicalChartData.getHealthCenter().getLongitude()));
            }
        }
    }

    /**
     * Abre el marcador telefónico con el número
     *
     * @param phoneUri URI "tel:" del número
     */
    private void call(String phoneUri) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call
        // itself.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(phoneUri));
        // If no installed app handles the dial intent, nothing happens instead of startActivity
        // throwing.
        if (intent.resolveActivity(getFatherActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Verifica si hay centro medico con cita online.
     *
     * @return true con cita online disponible
     */
    private boolean checkOnlineAppointments() {
        // Scans the displayed list, not the full result set. It returns false for an empty list,
        // which makes showEvisit show the no-results text.
        for (MedicalChartDataEntity med : mMedicalChartList.getMedicalChartDataEntities()) {
            if (med.getOnlineAppointment()) {
                return true;
            }
        }
        return false;
    }

    //region MAPA
    private void drawMarker(LatLng latLng) {
        // With no map yet, the marker is neither drawn nor recorded, so markerList stays empty
        // rather than misaligned.
        if (map != null) {
            Marker marker = map.addMarker(new MarkerOptions().position(latLng));
            markerList.add(marker);
        }
    }

    /**
     * Used by onShowMapClicked to leave exactly one marker on the map for a single center.
     */
    private void drawSingleMarker(LatLng latLng) {
        removeAllMarkers();
        drawMarker(latLng);
    }

    /**
     * Requests location permission only when both fine and coarse location are denied, since
     * either one is enough. The answer comes back through onRequestPermissionsResult, which calls
     * this method again.
     */
    private void enabledLocation() {
        if (map != null) {
            if (ContextCompat.checkSelfPermission(getFatherActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getFatherActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSIONS_REQUEST);
            } else {
                map.setMyLocationEnabled(true);
                // The own-location dot is shown, but the built-in my-location button is hidden.
                map.getUiSettings().setMyLocationButtonEnabled(false);
                map.getUiSettings().setAllGesturesEnabled(true);
                boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                Location location = null;
                // With both providers off, only a toast is shown and the camera is not moved.
                if (!gpsEnabled && !networkEnabled) {
                    Toast.makeText(getContext(), "GPS no habilitado", Toast.LENGTH_SHORT).show();
                } else {
                    if (networkEnabled) {
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                                LOCATION_UPDATE_MIN_TIME, LOCATION_UPDATE_MIN_DISTANCE, locationListener);
                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    }
                    if (gpsEnabled) {
                        // GPS is checked after the network provider, so when both are enabled the
                        // GPS last-known location replaces the network one for the camera move.
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                                LOCATION_UPDATE_MIN_TIME, LOCATION_UPDATE_MIN_DISTANCE, locationListener);
                        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    }
                    if (location != null) {
                        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                        if (map != null) {
                            // Zoom level 14 centers the camera on the last known position. If
                            // neither provider has a last-known location, the camera stays where
                            // it is.
                            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0f));
                        }
                    }
                }
            }
        }
    }

    /**
     * Registered for both providers in enabledLocation and unregistered in onDestroyView.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };
    //endregion

    private List<MedicalChartDataEntity> filterMedicalByOnlineAppointment(MedicalChartListDataEntity medicalChartList) {
        // Returns a new list, keeping the input order, with only the entries whose online
        // appointment flag is true. An empty input gives an empty list.
        List<MedicalChartDataEntity> medicalFiltered = new ArrayList<>();
        for (MedicalChartDataEntity med : medicalChartList.getMedicalChartDataEntities()) {
            if (med.getOnlineAppointment()) {
                medicalFiltered.add(med);
            }
        }
        return medicalFiltered;
    }

    /**
     * Joins the non-empty address parts, each followed by its separator, and skips null or empty
     * parts. For example, type "Calle", name "Mayor", number "5", postal code "28001" and locality
     * "Madrid" give "Calle Mayor, 5, 28001, Madrid". If the locality is empty, the text ends with
     * ", ".
     */
    private String formatCenterAddress(MedicalChartDataEntity medicalData) {
        MedicalChartListResponse.HealthCenter healthCenter = medicalData.getHealthCenter();
        StringBuffer address = new StringBuffer();
        if (healthCenter.getAddressType() != null && !healthCenter.getAddressType().isEmpty()) {
            address.append(healthCenter.getAddressType());
            address.append(" ");
        }
        if (healthCenter.getAddressName() != null && !healthCenter.getAddressName().isEmpty()) {
            address.append(healthCenter.getAddressName());
            address.append(", ");
        }
        if (healthCenter.getAddressNumber1() != null && !healthCenter.getAddressNumber1().isEmpty()) {
            address.append(healthCenter.getAddressNumber1());
            address.append(", ");
        }
        if (healthCenter.getAddressNumber2() != null && !healthCenter.getAddressNumber2().isEmpty()) {
            address.append(healthCenter.getAddressNumber2());
            address.append(", ");
        }
        if (healthCenter.getAddressRest() != null && !healthCenter.getAddressRest().isEmpty()) {
            address.append(healthCenter.getAddressRest());
            address.append(", ");
        }
        if (healthCenter.getPostalCode() != null && !healthCenter.getPostalCode().isEmpty()) {
            address.append(healthCenter.getPostalCode());
            address.append(", ");
        }
        if (medicalData.getLocality() != null && !medicalData.getLocality().isEmpty()) {
            address.append(medicalData.getLocality());
        }
        return address.toString();
    }

    private Context getFatherActivity() {
        // Prefers the inherited fatherActivity and falls back to getActivity when it is null.
        return (fatherActivity == null) ? getActivity() : fatherActivity;
    }

    private void initMap() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int isAvailable = apiAvailability.isGooglePlayServicesAvailable(getFatherActivity());
        // Location setup runs only when Play services reports SUCCESS; any other status only shows
        // a toast.
        if (isAvailable != ConnectionResult.SUCCESS) {
            Toast.makeText(getContext(), "Google Play Service unavailable", Toast.LENGTH_SHORT).show();
        } else {
            enabledLocation();
        }
    }

    private void removeAllMarkers() {
        // Removes each marker from the map before clearing the list, so no marker stays drawn
        // without being tracked.
        for (Marker m : markerList) {
            m.remove();
        }
        markerList.clear();
    }

    /**
     * Rebuilds the online switch in code on every initUi; removeAllViews keeps a re-run from
     * stacking a second switch and label.
     */
    @SuppressLint("ResourceType")
    private void setSwitch() {
        lySwitch.removeAllViews();
        swOnline = new SwitchCompat(getContext());
        RelativeLayout.LayoutParams swParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        swParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        lySwitch.addView(swOnline, swParams);

        TextView textView = new TextView(getActivity());
        RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setText(getString(R.string.fragment_online_appointments_cita_online));
        tvParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        // The label is also aligned to the parent end, and its right margin of 180 pixels pushes
        // it to the left of the switch.
        tvParams.setMargins(0, 10, 180, 0);
        lySwitch.addView(textView, tvParams);

        swOnline.setThumbTintList(Utils.getSwitchThumbColors(getContext()));
        swOnline.setTrackTintList(Utils.getSwitchTrackColors(getContext()));

        // The initial state is set before the listener is attached, so it does not fire here. This
        // matters because initUi calls setSwitch before mMedicalChartList exists.
        swOnline.setChecked(onlineAppointmentMessage.getMessageInfo().second);
        swOnline.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Rebuilds the displayed list in place from the chosen accumulated list, then
            // refreshes the adapter and the markers to match.
            mMedicalChartList.getMedicalChartDataEntities().clear();
            mMedicalChartList.getMedicalChartDataEntities().addAll(isChecked ? medicalChartDataEntityOnline : medicalChartDataEntity);
            updateRecyclerView();
            addMarkers();
        });
    }

    /**
     * Looks through all loaded results, whatever the switch state, for the first center offering
     * an e-visit. It sends its data, the selected family member and the client data on channel
     * 2043, and then shows the banner. It runs after every page, so the messages are sent again
     * each time.
     */
    private void showEvisit() {
        boolean isEvisit = false;
        for (MedicalChartDataEntity med : medicalChartDataEntity) {
            if (med.getEvisit()) {
                try {
                    ComunicatorManager.getInstance().sendMessage(2043, new DoctorVirtualVisitMessage(med));
                    ComunicatorManager.getInstance().sendMessage(2043, new FamilyNameMessage(onlineAppointmentSearchResultsMessage.getMessageInfo().getUserSelected()));
                    ComunicatorManager.getInstance().sendMessage(2043, new ClientDataMessage(onlineAppointmentSearchResultsMessage.getMessageInfo().getClienData()));
                } catch (ComunicatorSendException e) {
                    e.printStackTrace();
                }
                lyEvisit.setVisibility(View.VISIBLE);
                // The title resource is formatted with the name of the searched specialty.
                tvTitleEvisit.setText(String.format(getString(R.string.fragment_online_appointments_title_evisit), onlineAppointmentSearchResultsMessage.getMessageInfo().getSpeciality().getName()));

                tvBookEvisit.setOnClickListener(v -> {
                    onlineAppointmentsSearchResultsPresenter.navigateToVirtualAppointment(getFragmentId());
                });
                isEvisit = true;
                break;
            }
        }
        // The no-results text depends only on whether the displayed list holds any center with
        // online appointments, not on whether the list is empty.
        if (!checkOnlineAppointments()) {
            tvNoResult.setVisibility(View.VISIBLE);
        } else {
            tvNoResult.setVisibility(View.GONE);
        }

        if (!isEvisit) {
            lyEvisit.setVisibility(View.GONE);
        }
    }

    private void showInfoDialog(int position) {
        // The position indexes the displayed list, so it must come from that list's order.
        MedicalChartDataEntity medicalChartDataEntity = mMedicalChartList.getMedicalChartDataEntities().get(position);
        CustomDialog.Builder builderInfoDialog = new CustomDialog.Builder()
                .setTitle(medicalChartDataEntity.getHealthCenter().getName() + "\n\n" + medicalChartDataEntity.getProfessional().getNameSurname())
                .setMessage(formatCenterAddress(medicalChartDataEntity))
                .setNegativeButton(String.format(getString(R.string.fragment_online_appointments_search_results_call), medicalChartDataEntity.getHealthCenter().getPhone1()), (dialog, which) -> {
                    call("tel:" + medicalChartDataEntity.getHealthCenter().getPhone1());
                    dialog.dismiss();
                })
                .setCancelable(true);
        // The online appointment button is added only for centers that accept online appointments;
        // the call button is always present.
        if (medicalChartDataEntity.getOnlineAppointment()) {
            builderInfoDialog.setPositiveButton(getString(R.string.fragment_online_appointments_search_results_online), (dialog, which) -> {
                onStartOnlineAppointment(position);
                dialog.dismiss();
            });
        }
        CustomDialog infoDialog = builderInfoDialog.build();
        // Uses fatherActivity directly, without the getActivity fallback, so the host must have
        // been set and must be an AppCompatActivity.
        infoDialog.show(((AppCompatActivity) fatherActivity).getSupportFragmentManager(), null);
    }

    /**
     * Cambia el modo vista la lista pasa al modo mapa y viceversa.
     */
    @OnClick(R.id.btBack)
    public void changeMode() {
        // Going to map mode sets the button to the list label and icon, and going to list mode
        // sets it to the map label and icon.
        if (mode == OnlineAppointmentsSearchResultsFragment.MODE_LIST) {
            btMode.setText(R.string.fragment_online_appointments_search_results_list2);
            btMode.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icn_dkv_doc_legal, 0, 0, 0);
            lyList.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
            mode = OnlineAppointmentsSearchResultsFragment.MODE_MAP;
        } else {
            btMode.setText(R.string.fragment_online_appointments_search_results_map2);
            btMode.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icn_localizacion, 0, 0, 0);
            lyList.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.GONE);
            mode = OnlineAppointmentsSearchResultsFragment.MODE_LIST;
        }
    }

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View rootView) {
        // The view is inflated only once and reused afterwards; ButterKnife is bound again on
        // every call so the fields point at the current rootView.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_online_appointments_search_results, container, false);
        }
        ButterKnife.bind(this, this.rootView);
        mapView.onCreate(savedInstanceState);
        mapView.onResume();
        // onMapReady is called back later; until then map stays null.
        mapView.getMapAsync(this);

        DkvApp application = (DkvApp) getActivity().getApplication();

        // The presenter is injected here, before super.createCustomView is called.
        DaggerOnlineAppointmentsComponent.builder()
                .appComponent(application.getAppComponent())
                .onlineAppointmentsModule(new OnlineAppointmentsModule())
                .build()
                .inject(this);

        return super.createCustomView(inflater, container, savedInstanceState, this.rootView);
    }

    @Override
    public void initUi() {
        // Forces list mode on each init, since changeMode flips a stale map mode back to list.
        if (mode != OnlineAppointmentsSearchResultsFragment.MODE_LIST) {
            changeMode();
        }
        setSwitch();
        // A fresh marker list; any old marker objects are dropped without being removed from the
        // map.
        markerList = new ArrayList<>();
        locationManager = (LocationManager) getFatherActivity().getSystemService(Context.LOCATION_SERVICE);

        progressBar.setVisibility(View.VISIBLE);

        // Fresh lists on every initUi, so results from a previous view are dropped and paging
        // restarts at the first page; isInicializado is reset below so the adapter is wired again.
        mMedicalChartList = new MedicalChartListDataEntity();
        mMedicalChartList.setMedicalChartDataEntities(new ArrayList<>());
        medicalChartDataEntity = new ArrayList<>();
        medicalChartDataEntityOnline = new ArrayList<>();
        onlineAppointmentSearchResultsMessage.getMessageInfo().setPage(1);

        layoutManager = new LinearLayoutManager(fatherActivity);
        doctorListAdapter = new DoctorListAdapter();

        recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // firstVisibleItemPosition holds the number of attached children and
                // visibleItemCount holds the index of the first visible item. Their sum reaches
                // totalItemCount once the last item is on screen: for example, first index 12 plus
                // 8 children against a total of 20.
                int firstVisibleItemPosition = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int visibleItemCount = layoutManager.findFirstVisibleItemPosition();

                if (!isLoading && !isLastPage) {
                    // findFirstVisibleItemPosition returns -1 when nothing is laid out, and the
                    // second test excludes that case.
                    if ((firstVisibleItemPosition + visibleItemCount) >= totalItemCount && visibleItemCount >= 0) {
                        // A request is made only when at least one page size of items is loaded;
                        // with a size of 20 and only 15 results, no further page is asked for.
                        if (totalItemCount >= onlineAppointmentSearchResultsMessage.getMessageInfo().getSize()) {
                            isLoading = true;
                            onlineAppointmentsSearchResultsPresenter.getDoctors(getActivity(), onlineAppointmentSearchResultsMessage.getMessageInfo());
                        }
                    }
                }
            }
        };

        isInicializado = false;
        // The user data fetched here reaches the adapter through showUserLoggedInfo and
        // updateRecyclerView.
        onlineAppointmentsSearchResultsPresenter.getLoggedUserInfo(getActivity());
        onlineAppointmentsSearchResultsPresenter.getDoctors(getActivity(), onlineAppointmentSearchResultsMessage.getMessageInfo());
    }

    @Override
    public void initializeDependencyInjector() {
        // Paired with detachView in removeDependencyInjector.
        onlineAppointmentsSearchResultsPresenter.attachView(this);
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public void navigateTo(int fragmentId) {
        ((HomeActivity) fatherActivity).changeFragment(fragmentId, true, R.anim.right_to_left_in, R.anim.right_to_left_out, false);
    }

    @Override
    public void navigateTo(int fragmentId, int parentId) {
        ((HomeActivity) fatherActivity).changeFragmentWithDifferentParent(fragmentId, parentId, true, R.anim.right_to_left_in, R.anim.right_to_left_out);

    }

    @Override
    public void onAddAppointmentMyDiary(int pos) {
        onlineAppointmentsSearchResultsPresenter.navigateToNewAppointmentMyDiary(pos);
    }

    @Override
    public void onClickFirstButton() {

    }

    @Override
    public void onClickMainButton(int position) {
        // The position is ignored; the action always returns to the search form.
        navigateTo(ChildGenerator.FRAGMENT_ONLINE_APPOINTMENTS_SEARCH_FORM);
    }

    @Override
    public void onClickSecondButton() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes null for rootView; createCustomView works on the field this.rootView instead.
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        if (map != null) {
            map.setOnMarkerClickListener(marker -> {
                // Marker order matches the order of the displayed list only when the markers were
                // drawn by addMarkers; a single marker from onShowMapClicked carries its position
                // as tag. indexOf returns -1 for a marker not in markerList, and get(-1) in
                // showInfoDialog would throw.
                Object tag = marker.getTag();
                showInfoDialog(tag instanceof Integer ? (Integer) tag : markerList.indexOf(marker));
                // Returning false keeps the map's default marker behavior of centering the camera
                // and showing the info window.
                return false;
            });
        }
        // Runs after map is assigned, because enabledLocation does nothing while map is null.
        initMap();
    }

    @Override
    public void onMedicalChartListFailed(String message) {
        progressBar.setVisibility(View.GONE);
        // Clearing isLoading lets a later scroll retry the same page, since the page counter only
        // advances on success.
        isLoading = false;
        Utils.showSnackbar(rootView, message, ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());
    }

    @Override
    public void onMedicalChartListRetrieved(MedicalChartListDataEntity entity) {
        // The new page is appended to both accumulators before the displayed list is rebuilt from
        // the one the switch selects; swOnline must already exist from setSwitch.
        medicalChartDataEntity.addAll(entity.getMedicalChartDataEntities());
        medicalChartDataEntityOnline.addAll(filterMedicalByOnlineAppointment(entity));
        mMedicalChartList.getMedicalChartDataEntities().clear();
        mMedicalChartList.getMedicalChartDataEntities().addAll(swOnline.isChecked() ? medicalChartDataEntityOnline : medicalChartDataEntity);

        // The page advances only after a successful response; for example, after the first
        // response the info object passed to getDoctors goes from page 1 to page 2.
        onlineAppointmentSearchResultsMessage.getMessageInfo().setPage(onlineAppointmentSearchResultsMessage.getMessageInfo().getPage() + 1);

        onlineAppointmentsSearchResultsPresenter.updateRecyclerView();

        // Markers are redrawn for the whole displayed list, replacing any single marker left by
        // onShowMapClicked.
        addMarkers();
        showEvisit();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onOptionSelected(int optionId, int position) {
        // calendarEnabled defaults to false when the caller does not give it.
        onOptionSelected(optionId, position, false);
    }

    @Override
    public void onOptionSelected(int optionId, int position, boolean calendarEnabled) {
        switch (optionId) {
            case 2021:
                // Sends the chosen center and an EditEventMessage with false on channel 2024.
                MedicalChartDataEntity entity = mMedicalChartList.getMedicalChartDataEntities().get(position);
                try {
                    ComunicatorManager.getInstance().sendMessage(2024, new DoctorNewAppointmentMyDiaryMessage(entity));
                    ComunicatorManager.getInstance().sendMessage(2024, new EditEventMessage(false));
                } catch (ComunicatorSendException e) {
                    e.printStackTrace();
                }
                break;
            case 2034:
                try {
                    MedicalChartDataEntity selectedEntity = mMedicalChartList.getMedicalChartDataEntities().get(position);
                    // info is the same object that getMessageInfo returns, so the message sent
                    // below carries the selected center and the page reset to 1.
                    OnlineAppointmentInfo info = onlineAppointmentSearchResultsMessage.getMessageInfo();
                    onlineAppointmentSearchResultsMessage.getMessageInfo().setMedicalChartData(selectedEntity);
                    onlineAppointmentSearchResultsMessage.getMessageInfo().setPage(1);

                    ComunicatorManager.getInstance().sendMessage(2034, new OnlineAppointmentCalendarMessage(calendarEnabled));
                    ComunicatorManager.getInstance().sendMessage(2034, new OnlineAppointmentSearchResultsMessage(info));
                } catch (ComunicatorSendException e) {
                    e.printStackTrace();
                }
                break;
            case 2040:
                // This option only resets paging; any other option id is ignored.
                onlineAppointmentSearchResultsMessage.getMessageInfo().setPage(1);
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onRequestAppointment(int position) {
        // Same navigation as onStartOnlineAppointment, but with the online flag set to false.
        onlineAppointmentsSearchResultsPresenter.navigateToAppointmentConfiguratorView(position, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST) {
            // An empty result array counts as granted, and one granted entry is enough.
            // enabledLocation checks the permissions again itself and asks again if both are still
            // denied.
            boolean granted = grantResults.length == 0;

            for (int grantedResult : grantResults) {
                if (grantedResult == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                }
            }

            if (granted) {
                enabledLocation();
            }
        }
    }

    @Override
    public void onShowDialerClicked(int position) {
        // The position indexes the displayed list, and phone1 is the number dialed.
        call("tel:" + mMedicalChartList.getMedicalChartDataEntities().get(position).getHealthCenter().getPhone1());
    }

    @Override
    public void onShowMapClicked(int position) {
        MedicalChartDataEntity med = mMedicalChartList.getMedicalChartDataEntities().get(position);
        // Replaces all markers with a single one for this center. If the map is not ready, no
        // marker is drawn and markerList stays empty.
        drawSingleMarker(new LatLng(med.getHealthCenter().getLatitude(), med.getHealthCenter().getLongitude()));
        if (!markerList.isEmpty()) {
            // The tag stores the list position, because indexOf on a single-marker list would
            // always give 0.
            markerList.get(0).setTag(position);
        }

        // changeMode runs after 300 milliseconds. It toggles the mode, so if the map is already
        // shown it switches back to the list.
        new Handler().postDelayed(this::changeMode, 300);
    }

    @Override
    public void onStartOnlineAppointment(int position) {
        onlineAppointmentsSearchResultsPresenter.navigateToAppointmentConfiguratorView(position, true);
    }

    @Override
    public void receiveMessage(Message message) {
        if (message instanceof OnlineAppointmentSearchResultsMessage) {
            // Each check stands alone, and a later message of the same type replaces the stored
            // one.
            onlineAppointmentSearchResultsMessage = (OnlineAppointmentSearchResultsMessage) message;
        }
        if (message instanceof OnlineAppointmentMessage) {
            onlineAppointmentMessage = (OnlineAppointmentMessage) message;
        }
    }

    @Override
    public void onDestroyView() {
        // locationManager is null if initUi never ran; otherwise the listener registered in
        // enabledLocation is removed before the view is destroyed.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroyView();
    }

    @Override
    public void removeDependencyInjector() {
        onlineAppointmentsSearchResultsPresenter.detachView();
    }

    /**
     * Si está en modo lista añade todos los marcadores al mapa, y cambia el modo de vista.
     */
    @OnClick(R.id.btLocality)
    public void seeAllCenters() {
        // In list mode, all markers are redrawn, replacing a single marker from onShowMapClicked,
        // before switching to the map. In map mode, it only switches back to the list.
        if (mode == OnlineAppointmentsSearchResultsFragment.MODE_LIST) {
            addMarkers();
        }
        changeMode();
    }

    @Override
    public void showUserLoggedInfo(UserData data) {
        mUserData = data;
        try {
            // The logged-in user data is sent on channel 2006; a send failure is only printed.
            ComunicatorManager.getInstance().sendMessage(2006, new UserLoggedMessage(mUserData));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateRecyclerView() {
        // The list and user data are set on every call, but the listener, layout manager, adapter
        // and scroll listener are attached only once per initUi. This keeps the scroll listener
        // from being added twice.
        doctorListAdapter.setDoctorList(mMedicalChartList);
        doctorListAdapter.setUserData(mUserData);
        if (!isInicializado) {
            doctorListAdapter.setDoctorInfoOptionsListener(this);
            recyclerViewListaMedicos.setLayoutManager(layoutManager);
            recyclerViewListaMedicos.setAdapter(doctorListAdapter);
            recyclerViewListaMedicos.addOnScrollListener(recyclerViewOnScrollListener);
            isInicializado = true;
        }
        isLoading = false;
    }

    @Override
    public void updateUiConnectivity(boolean connected) {

    }
}
