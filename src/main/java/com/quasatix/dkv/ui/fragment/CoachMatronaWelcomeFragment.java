/*
 * Shows the welcome screen with a snapping list of items and a contact button that leads, through
 * the presenter, to the reasons screen. createCustomView inflates the layout or reuses it, binds
 * the views and injects the presenter. initUi fills the adapter with two fixed items. The
 * presenter is attached and detached through the dependency hooks, and connectivity messages go to
 * the presenter once it is injected.
 */
package com.quasatix.dkv.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.Message;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.MatronaItem;
import com.quasatix.dkv.di.component.DaggerCoachComponent;
import com.quasatix.dkv.di.module.CoachModule;
import com.quasatix.dkv.general.ItemRecyclerDecorations;
import com.quasatix.dkv.general.StartSnapHelper;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.mvp.coach_reasons.CoachMatronaWelcomePresenter;
import com.quasatix.dkv.mvp.coach_reasons.CoachMatronaWelcomeView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.adapter.MatronaWelcomeAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CoachMatronaWelcomeFragment extends ToolbarMenu_Fragment implements Comunicator, CoachMatronaWelcomeView {

    public RecyclerView mRecyclerViewMatrona;

    @Inject
    public CoachMatronaWelcomePresenter mMatronaWelcomePresenter;

    public MatronaWelcomeAdapter mMatronaWelcomeAdapter;

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
        View rootView = this.rootView;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_coach_matrona_welcome, container, false);
        }
        ButterKnife.bind(this, rootView);
        final DkvApp application = (DkvApp) getActivity().getApplication();
        // Fills mMatronaWelcomePresenter. initializeDependencyInjector and matronaClicked use it
        // without a null check.
        DaggerCoachComponent.builder().appComponent(application.getAppComponent()).coachModule(new CoachModule()).build().injectCoachMatronaWelcomeFragment(this);
        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    @Override
    public void initUi() {

        // The items are built locally rather than loaded, and the list always holds two of them.
        mMatronaWelcomeAdapter = new MatronaWelcomeAdapter();
        MatronaItem matronaItem1 = new MatronaItem("Prepara tu cuerpo", R.drawable.img_embarazo_cuidate);
        MatronaItem matronaItem2 = new MatronaItem("Prepara tu cuerpo", R.drawable.img_embarazo_cuidate);
        List<MatronaItem> matronaItemList = new ArrayList<>();
        matronaItemList.add(matronaItem1);
        matronaItemList.add(matronaItem2);
        mMatronaWelcomeAdapter.setmMatronaItem(matronaItemList);

        // Attaching sets the list's fling listener. A SnapHelper throws if the list already has
        // one, which is why onDestroy clears it.
        StartSnapHelper startSnapHelper = new StartSnapHelper();
        startSnapHelper.attachToRecyclerView(mRecyclerViewMatrona);
        mRecyclerViewMatrona.addItemDecoration(new ItemRecyclerDecorations(getContext()));
        mRecyclerViewMatrona.setAdapter(mMatronaWelcomeAdapter);

    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void initializeDependencyInjector() {
        mMatronaWelcomePresenter.attachView(this);

    }

    @Override
    public void removeDependencyInjector() {
        mMatronaWelcomePresenter.detachView();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void updateUiConnectivity(boolean isAvailable) {

    }

    @Override
    public void navigateTo(int fragmentId) {
        ((HomeActivity) fatherActivity).changeFragment(fragmentId, true, R.anim.fade_in, R.anim.fade_out, true);
    }

    @Override
    public void onClickFirstButton() {

    }

    @Override
    public void onClickSecondButton() {

    }

    @Override
    public void onClickMainButton(int option) {

    }

    @Override
    public void receiveMessage(Message message) {
        if (message instanceof Connectivity_Message) {
            if (mMatronaWelcomePresenter != null) {
                mMatronaWelcomePresenter.connectivityChanged(((Connectivity_Message) message).getMessageInfo());
            }
        }
    }

    /**
     * Called from the binding's click listener on the contact button.
     */
    public void matronaClicked() {
        mMatronaWelcomePresenter.moveToCoachReasonMatrona(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the fling listener lets a later initUi attach a new snap helper to the same
        // list without an exception.
        mRecyclerViewMatrona.setOnFlingListener(null);
    }
}
