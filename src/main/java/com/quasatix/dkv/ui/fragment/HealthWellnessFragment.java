/*
 * Shows a screen of four lists: reservations, featured products, featured services and featured
 * service points. Each list has its own RecyclerView and a placeholder card that is shown when the
 * list is empty. Loading runs as a fixed chain. initUi shows the progress overlay and asks the
 * presenter for reservations. Either reservation callback then asks for all features using the
 * current zip, and only the features callbacks hide the overlay. zip is set only when a
 * StringMessage arrives through the channel subscription. Tapping an item opens its URL, with the
 * access token appended, through an ACTION_VIEW intent.
 */
package com.quasatix.dkv.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.Message;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.AllFeaturesResponse;
import com.quasatix.dkv.api.entity.ReservationsResponse;
import com.quasatix.dkv.di.component.DaggerHealthWellnessComponent;
import com.quasatix.dkv.di.module.HealthWellnessModule;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.message.StringMessage;
import com.quasatix.dkv.mvp.health_wellness.HealthWellnessPresenter;
import com.quasatix.dkv.mvp.health_wellness.HealthWellnessView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.adapter.HealthWellnessAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The class plays three roles: it is the presenter's view, a receiver of messages from
 * ComunicatorManager, and the click listener for all four adapters.
 */
public class HealthWellnessFragment extends ToolbarMenu_Fragment implements Comunicator, HealthWellnessView, HealthWellnessAdapter.OnClickItemListener
{
    //Constants


    public static final String ACCESS_TOKEN_PARAM = "?access_token=";
    //UI
    public HealthWellnessAdapter reservationAdapter;
    public HealthWellnessAdapter productsAdapter;
    public HealthWellnessAdapter serviceAdapter;
    public HealthWellnessAdapter servicePointAdapter;
    /**
     * Passed to both getAllFeatures calls. Only receiveMessage writes it, so it is null for any
     * request made before a StringMessage arrives.
     */
    public String zip;

    public RecyclerView rvReservations;

    public RecyclerView rvProducts;

    public RecyclerView rvServices;

    public RecyclerView rvServicesPoints;


    public FrameLayout progressBar;


    public View cardProductsPlaceHolder;
    public View cardServicesPlaceHolder;
    public View cardServicesPointsPlaceHolder;
    public View cardReservationPlaceHolder;


    //Presenters
    @Inject
    public HealthWellnessPresenter mHealthWellnessPresenter;

    //-----------------------------------------------------------------------------------------------------------------------------
    // Constructors
    //-----------------------------------------------------------------------------------------------------------------------------
    public HealthWellnessFragment()
    {
        // Subscribing in the constructor means messages can reach receiveMessage before any view
        // or presenter exists.
        ComunicatorManager.getInstance().suscribeToChannel(101, 2052, this);
    }



    /**
     * Inflates fragment_health_wellness only when the fragment has no stored root yet; otherwise
     * it reuses the stored root. The rootView argument is overwritten either way.
     */
    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View rootView)
    {
        //retrieve root
        rootView =  this.rootView == null?inflater.inflate(R.layout.fragment_health_wellness,container,false):this.rootView;
        //bind with butter knife
        ButterKnife.bind(this, rootView);

        //Inject presenter
        DkvApp application = (DkvApp) getActivity().getApplication();
        // The presenter is injected here, so mHealthWellnessPresenter stays null until the first
        // createCustomView call, and any code that uses it must run after this.
        DaggerHealthWellnessComponent.newBuilder()
                .appComponent(application.getAppComponent())
                .healthWellnessModule(new HealthWellnessModule())
                .build()
                .inject(this);

        // The base class receives the resolved root, not the null that onCreateView passes in.
        return super.createCustomView(inflater,container,savedInstanceState,rootView);
    }


    //-----------------------------------------------------------------------------------------------------------------------------
    // Dependency Injector
    //-----------------------------------------------------------------------------------------------------------------------------
    @Override
    public void initializeDependencyInjector()
    {
        // Registers this fragment as the presenter's HealthWellnessView. detachView in
        // removeDependencyInjector undoes this.
        mHealthWellnessPresenter.attachView(this);
    }

    @Override
    public void removeDependencyInjector()
    {
        mHealthWellnessPresenter.detachView();
    }

    //-----------------------------------------------------------------------------------------------------------------------------
    // UI
    //-----------------------------------------------------------------------------------------------------------------------------

    @Override
    public void initUi()
    {
        // The overlay stays up through the reservations request. Both reservation outcomes lead to
        // a features request, and only a features callback hides it.
        progressBar.setVisibility(View.VISIBLE);

        // Each adapter starts empty, gets its own int code (3, 0, 1 and 2 in turn) and uses this
        // fragment as its click listener. Its data arrives later through setData.
        reservationAdapter = new HealthWellnessAdapter(new ArrayList<>(),3,this);
        rvReservations.setAdapter(reservationAdapter);

        productsAdapter = new HealthWellnessAdapter(new ArrayList<>(), 0, this);
        rvProducts.setAdapter(productsAdapter);

         serviceAdapter =   new HealthWellnessAdapter(new ArrayList<>(),1,this);
        rvServices.setAdapter(serviceAdapter);

        servicePointAdapter =  new HealthWellnessAdapter(new ArrayList<>(),2,this);
        rvServicesPoints.setAdapter(servicePointAdapter);

        // Starts the load chain. Nothing else in this class requests reservations.
        mHealthWellnessPresenter.getReservations(getActivity());


    }

    @Override
    public boolean isBlocked()
    {
        return false;
    }

    //-----------------------------------------------------------------------------------------------------------------------------
    // Click Handlers
    //-----------------------------------------------------------------------------------------------------------------------------


    @Override
    public void onClickFirstButton()
    {

    }

    @Override
    public void onClickSecondButton()
    {

    }

    @Override
    public void onClickMainButton(int mainTabSelected)
    {

    }

    /**
     * All four item handlers follow the same pattern. The token is read at click time, so the
     * current token is used. Any exception from parsing or from startActivity, such as no activity
     * able to view the URI, is caught and only printed.
     */
    @Override
    public void onClickService(String url)
    {
        String token = ACCESS_TOKEN_PARAM + Utils.getAccessToken();
        try {
            Uri website = Uri.parse(url+token);
            startActivity(new Intent(Intent.ACTION_VIEW, website));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClickReservation(String url)
    {
        String token = ACCESS_TOKEN_PARAM + Utils.getAccessToken();
        try {
            Uri website = Uri.parse(url+token);
            startActivity(new Intent(Intent.ACTION_VIEW, website));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClickProduct(String url)
    {
        String token = ACCESS_TOKEN_PARAM + Utils.getAccessToken();
        try {
            Uri website = Uri.parse(url+token);
            startActivity(new Intent(Intent.ACTION_VIEW, website));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onClickServicePoint(String url)
    {
        String token = ACCESS_TOKEN_PARAM + Utils.getAccessToken();
        try {
            Uri website = Uri.parse(url+token);
            startActivity(new Intent(Intent.ACTION_VIEW, website));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cast requires the host to be a HomeActivity and throws ClassCastException otherwise.
     * type is passed on unchanged, with fade animations.
     */
    @Override
    public void navigateTo(int type)
    {
        ((HomeActivity)fatherActivity).changeFragment(type,true, R.anim.fade_in,R.anim.fade_out, true);
    }



    //-----------------------------------------------------------------------------------------------------------------------------
    // App Connectivity
    //-----------------------------------------------------------------------------------------------------------------------------
    @Override
    public void updateUiConnectivity(boolean connected)
    {
    }

    @Override
    public void refreshError(String errorMsg)
    {

    }

    @Override
    public void onRefresh() {
    }


    /**
     * response.getData() must be non-null. An empty list hides rvReservations and shows its
     * placeholder card, and a non-empty list does the reverse. The features request that follows
     * continues the chain.
     */
    @Override
    public void onReservationsSuccess(ReservationsResponse response) {
        reservationAdapter.setData(response.getData());
        reservationAdapter.notifyDataSetChanged();
        if(response.getData().size()>0){
            rvReservations.setVisibility(View.VISIBLE);
            cardReservationPlaceHolder.setVisibility(View.GONE);
        }
        else{
            rvReservations.setVisibility(View.GONE);
            cardReservationPlaceHolder.setVisibility(View.VISIBLE);
        }

        mHealthWellnessPresenter.getAllFeatures(getActivity(),zip);
    }

    @Override
    public void onReservationsError(String err)
    {
        //If reservations fail, call features
        mHealthWellnessPresenter.getAllFeatures(getActivity(),zip);

        // The features request is already under way when the snackbar appears, and the overlay
        // stays up until a features callback.
        Utils.showSnackbar(rootView, err, ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());
    }

    /**
     * Applies one rule to three lists from the same response. Each adapter gets its list; a
     * non-empty list is shown, and an empty one is hidden in favour of its placeholder card. The
     * overlay is hidden only after all three lists are set, so a null list throws first and leaves
     * the overlay visible.
     */
    @Override
    public void onAllFeaturesSuccess(AllFeaturesResponse response) {
            productsAdapter.setData(response.getData().getFeaturedProducts());
            productsAdapter.notifyDataSetChanged();

            if(response.getData().getFeaturedProducts().size()>0){ rvProducts.setVisibility(View.VISIBLE);
                cardProductsPlaceHolder.setVisibility(View.GONE);}
            else {rvProducts.setVisibility(View.GONE); cardProductsPlaceHolder.setVisibility(View.VISIBLE);}

            serviceAdapter.setData(response.getData().getFeaturedServices());
            serviceAdapter.notifyDataSetChanged();

       if(response.getData().getFeaturedServices().size()>0){ rvServices.setVisibility(View.VISIBLE);
           cardServicesPlaceHolder.setVisibility(View.GONE);}
           else {rvServices.setVisibility(View.GONE); cardServicesPlaceHolder.setVisibility(View.VISIBLE);}

       servicePointAdapter.setData(response.getData().getFeaturedServicePoints());
        servicePointAdapter.notifyDataSetChanged();

        if(response.getData().getFeaturedServicePoints().size()>0){
            rvServicesPoints.setVisibility(View.VISIBLE);
            cardServicesPointsPlaceHolder.setVisibility(View.GONE);
        }
        else{rvServicesPoints.setVisibility(View.GONE);
            cardServicesPointsPlaceHolder.setVisibility(View.VISIBLE);}
                progressBar.setVisibility(View.GONE);


    }

    @Override
    public void onAllFeaturesError(String err) {
        // Only the overlay changes. The lists keep whatever they held before, which is nothing on
        // a first load, and the placeholder cards are left as they were.
        progressBar.setVisibility(View.GONE);
        Utils.showSnackbar(rootView, err, ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());

    }

    //-----------------------------------------------------------------------------------------------------------------------------
    // Life Cycle
    //-----------------------------------------------------------------------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes null as rootView, so createCustomView falls back to the stored root or inflates
        // the layout.
        return createCustomView(inflater,container,savedInstanceState,null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Both type checks run independently, and a message of neither type is ignored.
     */
    @Override
    public void receiveMessage(Message message)
    {
        if(message instanceof Connectivity_Message)
        {
            // Because the subscription starts in the constructor, connectivity messages that
            // arrive before createCustomView injects the presenter are dropped here.
            if(mHealthWellnessPresenter != null)
            mHealthWellnessPresenter.connectivityChanged(((Connectivity_Message) message).getMessageInfo());
        }
        if(message instanceof StringMessage)
        {
            // The latest StringMessage replaces any earlier value. It is used only by
            // getAllFeatures calls made after this point, not by requests already sent.
            zip = ((StringMessage)message).getText();

        }
    }
}
