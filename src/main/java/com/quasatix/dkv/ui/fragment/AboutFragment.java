/*
 * Shows the app version and a terms button, whose click and enabled state go through an injected
 * presenter. The constructor subscribes the fragment to channel 101 of the communicator.
 * Connectivity messages from that channel are handed to the presenter, which answers through
 * updateUiConnectivity and navigateTo. Each createCustomView looks up the views and runs the
 * Dagger component to inject the presenter. Attaching and detaching the presenter happen in
 * initializeDependencyInjector and removeDependencyInjector.
 */
package com.quasatix.dkv.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.Message;
import com.quasatix.dkv.BuildConfig;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.di.component.DaggerAboutComponent;
import com.quasatix.dkv.di.module.AboutModule;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.mvp.about.AboutPresenter;
import com.quasatix.dkv.mvp.about.AboutView;
import com.quasatix.dkv.ui.activity.HomeActivity;

import javax.inject.Inject;

/**
 * The about screen (side menu, 2010): the app's version and the way to its terms, which need a
 * connection.
 */
public class AboutFragment extends ToolbarMenu_Fragment implements Comunicator, AboutView {

    @Inject
    public AboutPresenter aboutPresenter;

    public TextView tvVersion;
    public Button bTerms;

    public AboutFragment() {
        super();
        ComunicatorManager.getInstance().suscribeToChannel(101, 2010, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View customView) {
        View rootView = this.rootView;
        // A root view kept from an earlier creation is reused instead of being inflated again. The
        // lookups and the injection below still run every time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_about, container, false);
        }
        tvVersion = rootView.findViewById(R.id.fragment_about_version);
        bTerms = rootView.findViewById(R.id.fragment_about_terms);
        DkvApp app = (DkvApp) requireActivity().getApplication();
        // Injection happens here, so the presenter is null until the first createCustomView;
        // calling initializeDependencyInjector before that would throw.
        DaggerAboutComponent.builder()
                .appComponent(app.getAppComponent())
                .aboutModule(new AboutModule())
                .build()
                .inject(this);
        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    @Override
    public void initializeDependencyInjector() {
        aboutPresenter.attachView(this);
    }

    @Override
    public void removeDependencyInjector() {
        aboutPresenter.detachView();
    }

    @Override
    public void initUi() {
        tvVersion.setText(getString(R.string.about_version, BuildConfig.VERSION_NAME));
        bTerms.setOnClickListener(v -> aboutPresenter.termsClicked());
    }

    /**
     * fatherActivity must be a HomeActivity, or the cast throws. The new fragment is swapped in
     * with fade animations.
     */
    @Override
    public void navigateTo(int requestCode) {
        ((HomeActivity) fatherActivity).changeFragment(requestCode, true, R.anim.fade_in, R.anim.fade_out, false);
    }

    @Override
    public void updateUiConnectivity(boolean status) {
        // Offline, the terms button stays visible but is disabled.
        bTerms.setEnabled(status);
    }

    @Override
    public void receiveMessage(Message message) {
        // The presenter is injected with the view, so an earlier message is dropped.
        if (message instanceof Connectivity_Message && aboutPresenter != null) {
            aboutPresenter.connectivityChanged(((Connectivity_Message) message).getMessageInfo());
        }
    }

    @Override
    public boolean isBlocked() {
        // Always false. The other toolbar callbacks below are empty, so toolbar buttons and
        // refresh do nothing on this screen.
        return false;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onClickFirstButton() {
    }

    @Override
    public void onClickSecondButton() {
    }

    @Override
    public void onClickMainButton(int button) {
    }
}
