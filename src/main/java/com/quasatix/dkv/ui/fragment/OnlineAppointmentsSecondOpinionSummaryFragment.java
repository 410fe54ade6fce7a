/*
 * Shows a summary of a second-opinion query. The data arrives as a string list through the
 * communication channel, is stored in mDataOpinionList, and initUi later writes its first two
 * entries into two text views. The constructor subscribes to the channel, so messages can arrive
 * before views or presenter exist. createCustomView binds the views with ButterKnife and injects
 * the presenter with Dagger; the presenter is then attached and detached through
 * initializeDependencyInjector and removeDependencyInjector. Missing or too short data, and the
 * button bound to goMyDoctors, both lead home through the presenter.
 */
package com.quasatix.dkv.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.Message;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.di.component.DaggerOnlineAppointmentsComponent;
import com.quasatix.dkv.di.module.OnlineAppointmentsSecondOpinionSummaryModule;
import com.quasatix.dkv.message.OnlineAppointmentSummaryMessage;
import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsSecondOpinionSummaryPresenter;
import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsSecondOpinionSummaryView;
import com.quasatix.dkv.ui.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OnlineAppointmentsSecondOpinionSummaryFragment extends ToolbarMenu_Fragment implements Comunicator,
        OnlineAppointmentsSecondOpinionSummaryView
{
    // List with the data to update
    public List<String> mDataOpinionList = new ArrayList<>();

    /**
     * Injected in createCustomView and still null before that, which is why receiveMessage checks
     * it before use.
     */
    @Inject public OnlineAppointmentsSecondOpinionSummaryPresenter mOnlineAppointmentsSecondOpinionSummaryPresenter;

    /**
     * Both text views are filled by the view binding in createCustomView, so initUi must run after
     * that binding.
     */
    public TextView mUserConsultOpinion;
    public TextView mDescriptionOpinion;

    /**
     * Falls back to getActivity() whenever fatherActivity has not been set.
     */
    private Context getFatherActivity() {
        if (fatherActivity == null) {
            return getActivity();
        } else {
            return fatherActivity;
        }
    }

    /**
     * Registration happens at construction, before any view is created, so receiveMessage may run
     * while the views and the presenter are still null.
     */
    public OnlineAppointmentsSecondOpinionSummaryFragment()
    {
        //All the class are registered to a communication channel
        ComunicatorManager.getInstance().suscribeToChannel(101, 2036, this);
    }

    @Override
    public View onCreateView(LayoutInflater pLayoutInflater, ViewGroup pViewGroup, Bundle pBundle)
    {
        // A null toolbar container is passed; createCustomView hands its own rootView to the
        // superclass instead.
        return createCustomView(pLayoutInflater, pViewGroup, pBundle, null);
    }

    @Override
    public View createCustomView(
        LayoutInflater pLayoutInflater,
        ViewGroup pViewGroup,
        Bundle pBundle,
        View pToolbarContainer)
    {
        //We associate the layout we want to use in this fragment
        if (rootView == null) {
            // rootView is inflated only once and reused when the view is recreated; attachToRoot
            // is false because the container adds it.
            rootView = pLayoutInflater.inflate(R.layout.summary_second_opinion_fragment, pViewGroup, false);
        }

        // Binding runs on every createCustomView call, including when rootView is reused.
        ButterKnife.bind(this, rootView);

        // Requires the fragment to be attached here (getActivity non-null) and the application
        // class to be DkvApp, or this cast fails.
        DkvApp myApp = (DkvApp) getActivity().getApplication();

        // Each call builds a new component and injects the presenter again, replacing the
        // previously injected instance.
        DaggerOnlineAppointmentsComponent.builder()
                .appComponent(myApp.getAppComponent())
                .onlineAppointmentsSecondOpinionSummaryModule(new OnlineAppointmentsSecondOpinionSummaryModule( ))
                .build().inject(this);

        // Obtener view y agregarla al fragment actual
        return super.createCustomView(pLayoutInflater, pViewGroup, pBundle, rootView);
    }

    @Override public void receiveMessage(Message message) {

        // Messages of any other type are ignored.
        if (message instanceof OnlineAppointmentSummaryMessage) {
            List<String> pDataOpinionList = ((OnlineAppointmentSummaryMessage)message).getMessageInfo();
            // At least two entries are needed because initUi reads indexes 0 and 1. A null or
            // shorter list sends the user home instead. Each request replaces the previous one.
            if(pDataOpinionList != null && pDataOpinionList.size() > 1) {
                mDataOpinionList.clear();
                mDataOpinionList.addAll(pDataOpinionList);
            } else {
                // Kept empty, so an initUi still to come sends the user home too.
                mDataOpinionList.clear();
                if (mOnlineAppointmentsSecondOpinionSummaryPresenter != null) {
                    mOnlineAppointmentsSecondOpinionSummaryPresenter.navigateToHome();
                }
            }
        }

    }

    @Override public void initializeDependencyInjector()
    {
        // Attaches this fragment as the presenter's view; the presenter must already be injected.
        mOnlineAppointmentsSecondOpinionSummaryPresenter.attachView(this);
    }

    @Override public void removeDependencyInjector()
    {
        mOnlineAppointmentsSecondOpinionSummaryPresenter.detachView();
    }

    @Override public void updateUiConnectivity(boolean pIsConnected)
    {

    }

    /**
     * Click target of the go_my_doctors button.
     */
    public void goMyDoctors(){
        mOnlineAppointmentsSecondOpinionSummaryPresenter.navigateToHome();
    }

    @Override public void initUi()
    {
        // Expects receiveMessage to have stored at least two entries beforehand; the first two are
        // shown. Without them the user is sent home.
        if (mDataOpinionList.size() < 2) {
            mOnlineAppointmentsSecondOpinionSummaryPresenter.navigateToHome();
            return;
        }
        // Example: for a stored list ["Q", "D", "X"], Q and D are shown and X is ignored.
        mUserConsultOpinion.setText(mDataOpinionList.get(0));
        mDescriptionOpinion.setText(mDataOpinionList.get(1));
    }

    /**
     * Relies on fatherActivity being a HomeActivity; changeFragment gets pId with fade-in and
     * fade-out animations and the two flags true and false.
     */
    @Override
    public void navigateTo(int pId) {
        ((HomeActivity)fatherActivity).changeFragment(pId, true, R.anim.fade_in, R.anim.fade_out, false);
    }

    @Override public void onRefresh()
    {

    }

    @Override public void onClickFirstButton()
    {

    }

    @Override public void onClickSecondButton()
    {

    }

    @Override public void onClickMainButton(int i)
    {

    }


    /**
     * This screen never reports itself as blocked.
     */
    @Override public boolean isBlocked()
    {
        return false;
    }


}
