/*
 * Shows a list of FAQ resources. Picking one opens a detail screen and sends it that resource's
 * questions over the communicator. The constructor subscribes to a communicator channel before any
 * view exists. createCustomView then inflates or reuses the layout, binds views and injects the
 * presenter. The presenter drives the rest: initUi asks it for the logged user and the FAQ data,
 * and it answers through showUserLoggedInfo, showFaq, showFaqError and updateUiConnectivity.
 * Connectivity messages are forwarded to the presenter, whose answer comes back as an offline
 * snackbar.
 */
package com.quasatix.dkv.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.comunication.Message;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.FaqResponse;
import com.quasatix.dkv.di.component.DaggerFaqComponent;
import com.quasatix.dkv.di.module.FaqModule;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.message.FaqResourceMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.faq.FaqPresenter;
import com.quasatix.dkv.mvp.faq.FaqView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.ui.adapter.CustomExpandableAdapter;
import com.quasatix.dkv.ui.adapter.ResourceFaqAdapter;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class FaqFragment extends ToolbarMenu_Fragment implements FaqView, Comunicator,
        RecyclerViewExpandableItemManager.OnGroupCollapseListener,
        RecyclerViewExpandableItemManager.OnGroupExpandListener {

    /**
     * Must be set before initUi and showFaq run, because both use it without a null check.
     */
    public RecyclerView recyclerView;
    /**
     * Last user passed to showUserLoggedInfo, which stores it unchecked, so it may be null.
     */
    public UserData mUserData;
    public CustomExpandableAdapter customExpandableAdapter;
    public LinearLayoutManager mLayoutManager;

    /**
     * Stays null until createCustomView runs the component's inject, which is why receiveMessage
     * checks it before use.
     */
    @Inject
    public FaqPresenter faqPresenter;
    public RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;

    /**
     * Subscribing here means messages on channel 2007 can arrive before createCustomView has
     * injected faqPresenter.
     */
    public FaqFragment() {
        super();
        ComunicatorManager.getInstance().suscribeToChannel(101, 2007, this);
    }

    @Override
    public void getFaq() {
        // Makes the same request that initUi makes, with the same 0L argument.
        faqPresenter.getFaq(getActivity(), 0L);
    }

    @Override
    public void initUi() {
        // The user is requested before the FAQ data, and the layout manager is attached before
        // that data can come back through showFaq.
        faqPresenter.getLoggedUserInfo(getContext());
        mLayoutManager = new LinearLayoutManager(fatherActivity);
        recyclerView.setLayoutManager(mLayoutManager);
        // Keeps the list out of nested scrolling with an enclosing scroll container.
        recyclerView.setNestedScrollingEnabled(false);
        // Lets RecyclerView re-measure itself when its content changes size.
        recyclerView.setHasFixedSize(false);
        faqPresenter.getFaq(getActivity(), 0L);
    }

    @Override
    public void initializeDependencyInjector() {
        this.faqPresenter.attachView(this);
    }

    @Override
    public void removeDependencyInjector() {
        this.faqPresenter.detachView();
    }

    @Override
    public View createCustomView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState, final View mRootView) {
        // Reuses the inherited rootView when it is already set, so only the first call, or a call
        // after rootView is cleared, inflates a new layout.
        View v = rootView;

        if (v == null) {
            v = inflater.inflate(R.layout.fragment_faq, container, false);
        }

        // Binding happens on the chosen view before injection and before the base class receives
        // it.
        ButterKnife.bind(this, v);

        final DkvApp app = (DkvApp) getActivity().getApplication();

        // Builds a new component from the application-wide component on each call, so every run of
        // createCustomView assigns a new faqPresenter through inject.
        DaggerFaqComponent.builder()
                .appComponent(app.getAppComponent())
                .faqModule(new FaqModule())
                .build()
                .inject(this);

        // The base class gets the prepared view, and its result is the view the fragment shows.
        return super.createCustomView(inflater, container, savedInstanceState, v);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Routes the platform callback through createCustomView with a null root, so both entry
        // points share one setup path.
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    @Override
    public void showUserLoggedInfo(final UserData pUserData) {
        mUserData = pUserData;
        Message message = new UserLoggedMessage(mUserData);
        try {
            // The user is broadcast on channel 2006 even when null. A failed send is only printed
            // and does not stop the caller.
            ComunicatorManager.getInstance().sendMessage(2006, message);
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFaq(HashMap<Integer, List<FaqResponse.Faq>> map, List<FaqResponse.FaqResource> faqResourceList) {
        // An empty list leaves any adapter already on the list in place. A null list would throw
        // here.
        if (!faqResourceList.isEmpty()) {
            // The callback receives the type of the picked resource, and that type is used as the
            // key into map.
            ResourceFaqAdapter adapter = new ResourceFaqAdapter(faqResourceList, type -> {
                // Open the FAQ detail screen, then send it the questions of the chosen resource
                navigateTo(ChildGenerator.FRAGMENT_FAQ_RESOURCE_LIST);

                try {
                    // When map has no entry for type, map.get yields null and the message carries
                    // null.
                    ComunicatorManager.getInstance().sendMessage(2051, new FaqResourceMessage(map.get(type)));
                } catch (ComunicatorSendException e) {
                    e.printStackTrace();
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void showFaqError(String pErrorMessage) {
        // The snackbar is anchored to rootView and uses the error background together with the
        // parent id from the base class.
        Utils.showSnackbar(rootView, pErrorMessage, ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getParentId());
    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {

    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {

    }

    @Override
    public void receiveMessage(Message message) {

        // Only Connectivity_Message is handled and every other message is dropped. The null check
        // covers messages that arrive between construction and injection.
        if (message instanceof Connectivity_Message) {
            if (faqPresenter != null) {
                faqPresenter.connectivityChanged(((Connectivity_Message) message).getMessageInfo());
            }
        }

    }

    @Override
    public void updateUiConnectivity(Boolean isAvailable) {
        // Only false shows the offline warning. True does not dismiss a warning that is already
        // shown.
        if (!isAvailable) {
            Utils.showSnackbar(rootView, fatherActivity.getString(R.string.default_toast_offline_mode_message), ContextCompat.getDrawable(getContext(), R.drawable.toast_background_warning), getParentId());
        }
    }

    @Override
    public void onClickMainButton(int pParentId) {
    }

    @Override
    public void onClickFirstButton() {

    }

    @Override
    public void onClickSecondButton() {

    }

    /**
     * The host activity must be a HomeActivity, or the cast throws ClassCastException. The screen
     * change uses right-to-left slide animations.
     */
    public void navigateTo(int fragmentMenuItem) {
        ((HomeActivity) fatherActivity).changeFragment(fragmentMenuItem, true, R.anim.right_to_left_in, R.anim.right_to_left_out, true);
    }
}
