/*
 * Shows a tabbed screen whose pages come from PagerAdapter, with a HealthDiaryPresenter obtained
 * through Dagger and told about connectivity changes. The constructor subscribes the fragment to
 * ComunicatorManager, so messages can arrive before any view exists. createCustomView then binds
 * the tab and pager views, injects the presenter and wires the pager to the tabs.
 * initializeDependencyInjector and removeDependencyInjector attach and detach the presenter; both
 * dereference it, so injection must have happened first.
 */
package com.quasatix.dkv.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.Message;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.di.component.DaggerHealthDiaryComponent;
import com.quasatix.dkv.di.module.HealthDiaryModule;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.mvp.healhdiary.HealthDiaryPresenter;
import com.quasatix.dkv.mvp.healhdiary.HealthDiaryView;
import com.quasatix.dkv.ui.adapter.PagerAdapter;

import javax.inject.Inject;

public class HealthDiaryFragment extends ToolbarMenu_Fragment implements Comunicator, HealthDiaryView{

    public TabLayout mTabLayout;
    public ViewPager mViewPager;

    @Inject public HealthDiaryPresenter mHealthDiaryPresenter;

    public HealthDiaryFragment(){
        // Subscription happens at construction, before injection, which is why receiveMessage
        // checks the presenter for null.
        ComunicatorManager.getInstance().suscribeToChannel(101, 2020, this);
    }

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState, View container_view) {

        // Reuses a root view already held in this.rootView when there is one, so the layout is
        // inflated only when none exists yet.
        View rootView = this.rootView;
        if(rootView == null)
            rootView = inflater.inflate(R.layout.fragment_health_diary, container, false);

        // Binding must come before the pager setup below, since it is what fills mTabLayout and
        // mViewPager.
        ButterKnife.bind(this, rootView);

        // getActivity is dereferenced here, so this path only works while the fragment is attached
        // to an activity.
        DkvApp application = (DkvApp)getActivity().getApplication();
        DaggerHealthDiaryComponent.builder().appComponent(application.getAppComponent())
                .healthDiaryModule(new HealthDiaryModule()).build().inject(this);

        PagerAdapter adapter = new PagerAdapter(getActivity(), getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        // This listener moves the selected tab when the user swipes pages. setupWithViewPager
        // makes tab taps switch pages and takes the tab titles from the adapter.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.setupWithViewPager(mViewPager);

        // Hands the prepared root view to the base class implementation and returns whatever view
        // it produces.
        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    @Override
    public void initUi() {

    }

    @Override
    public void initializeDependencyInjector() {
        mHealthDiaryPresenter.attachView(this);
    }

    @Override
    public void removeDependencyInjector() {
        mHealthDiaryPresenter.detachView();
    }

    @Override
    public void updateUiConnectivity(boolean isOnline) {

    }

    @Override
    public void receiveMessage(Message msg) {
        // Only Connectivity_Message is handled; any other message delivered to this subscriber is
        // ignored.
        if(msg instanceof Connectivity_Message){
            if(mHealthDiaryPresenter != null){
                mHealthDiaryPresenter.connectivityChanged(((Connectivity_Message)msg).getMessageInfo());
            }
        }
    }

    @Override
    public boolean isBlocked() {
        // Always reports the fragment as not blocked.
        return false;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClickMainButton(int i) {

    }

    @Override
    public void navigateTo(int i) {

    }

    @Override
    public void onClickFirstButton() {

    }

    @Override
    public void onClickSecondButton() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes null as container_view, so createCustomView builds or reuses the root itself.
        return createCustomView(inflater, container, savedInstanceState, null);
    }
}
