/*
 * Shows the logged-in user's family in two lists: registered familiars in mRvRegistered and family
 * members in mRvRegisteredFamily. initUi asks the presenter for the logged user.
 * showUserLoggedInfo then stores and broadcasts that user, shows a progress overlay, requests the
 * family by the user's id and sets up both lists. showFamilyInfo or showFamilyError hides the
 * overlay and fills the lists or warns. Add and edit taps from the adapters go to the presenter,
 * and sendFamiliarToAdd and sendFamiliarToEdit post the chosen familiar on the message bus before
 * moving screens. The presenter is injected in createCustomView and is attached and detached
 * through the dependency-injector hooks.
 */
package com.quasatix.dkv.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.comunication.Message;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.di.component.DaggerFamilyComponent;
import com.quasatix.dkv.di.module.FamilyModule;
import com.quasatix.dkv.entity.EditFamiliarDataEntity;
import com.quasatix.dkv.entity.FamiliarDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.RegisterFamiliarDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.utils.DateUtils;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.message.FamiliarMessage;
import com.quasatix.dkv.message.RegisteredFamiliarMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.family.FamilyPresenter;
import com.quasatix.dkv.mvp.family.FamilyView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.adapter.FamiliarAdapter;
import com.quasatix.dkv.ui.adapter.FamiliarRegisteredAdapter;
import com.quasatix.dkv.ui.listener.EditFamiliarAdapterListener;
import com.quasatix.dkv.ui.listener.FamilyAdapterListener;

import javax.inject.Inject;

public class FamilyFragment extends ToolbarMenu_Fragment implements Comunicator,FamilyView,
        FamilyAdapterListener,
        EditFamiliarAdapterListener {

    /*
     *
     *  Injected objects needed to access Presenter methods
     *
     */

    @Inject
    public FamilyPresenter mFamilyPresenter;

    /*
     *
     *  Bound by butterknife
     *
     */

    @BindView(R.id.rv_registered)
    public RecyclerView mRvRegistered;

    @BindView(R.id.rv_includedfamily)
    public RecyclerView mRvRegisteredFamily;

    @BindView(R.id.tv_label_register)
    public TextView mTvLabelRegister;

    @BindView(R.id.iv_icon)
    public ImageView mIconOldUser;

    @BindView(R.id.tv_olderuser_warning)
    public TextView mTvOlderUser;

    @BindView(R.id.tv_included_family)
    public TextView mTvFamilyIncluded;

    @BindView(R.id.family_included_rv_separator)
    public View mViewRvSeparatorFamilyIncluded;

    @BindView(R.id.family_included_separator)
    public View mViewSeparatorFamilyIncluded;

    @BindView(R.id.older_user_separator)
    public View mViewOlderUserSeparator;

    @BindView(R.id.progressBarFamilyCl)
    public ConstraintLayout mProgressFamily;

    /*
     *
     *  Custom attributes
     *
     */

    public DkvApp mApplication;
    public static final String TAG = "FamilyFragment";
    public UserData mUserData;

    public FamilyFragment() {
        // Subscribing in the constructor makes the fragment listen from creation, before injection
        // has run. For that reason receiveMessage checks the presenter for null.
        ComunicatorManager.getInstance().suscribeToChannel(101, 2002,this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View mainView) {
        // A rootView kept from an earlier pass is reused instead of inflating a new layout. The
        // views are bound to it again either way.
        View view = this.rootView;
        if(view == null)
            view = inflater.inflate(R.layout.fragment_family, container, false);
        ButterKnife.bind(this, view);

        mApplication = (DkvApp) requireActivity().getApplication();

        // Injection runs after binding on every createCustomView call. mFamilyPresenter stays null
        // until this has run, and initUi and the other presenter calls dereference it.
        DaggerFamilyComponent.builder()
                .appComponent(mApplication.getAppComponent())
                .familyModule(new FamilyModule())
                .build()
                .inject(this);

        return super.createCustomView(inflater, container, savedInstanceState, view);
    }

    @Override
    public void onEditFamiliar(RegisteredFamiliarDataEntity familiar) {
        mFamilyPresenter.editFamiliar(familiar);
    }

    @Override
    public void initUi() {
        // This only asks the presenter for the logged user. The lists are filled later, in
        // showUserLoggedInfo and showFamilyInfo.
        mFamilyPresenter.getLoggedUserInfo(getContext());
    }

    @Override
    public void initializeDependencyInjector() {
        mFamilyPresenter.attachView(this);
    }

    @Override
    public void removeDependencyInjector() {
        mFamilyPresenter.detachView();
    }

    @Override
    public void updateUiConnectivity(boolean isOnline) {
        // Only going offline shows a warning snackbar. Coming back online shows nothing.
        if (!isOnline){
            Utils.showSnackbar(rootView,fatherActivity.getString(R.string.default_toast_offline_mode_message),
                    ContextCompat.getDrawable(requireContext(),R.drawable.toast_background_warning), getFragmentId());
        }
    }

    @Override
    public boolean isBlocked() {
        return false;
    }


    @Override
    public void onRefresh() {
        //Nothing to do in this ToolBar Fragment
    }


    @Override
    public void onClickMainButton(int idButton) {
        //Nothing to do in this ToolBar Fragment
    }

    @Override
    public void onClickFirstButton() {
        //Nothing to do in this ToolBar Fragment
    }
    @Override
    public void onClickSecondButton() {
        //Nothing to do in this ToolBar Fragment
    }

    @Override
    public void showUserLoggedInfo(UserData user) {
        // The user is stored before broadcasting, so the message and the family request below use
        // the same object. A failed send is only printed, and the screen still goes on loading.
        mUserData = user;

        //Send logged user information to other views
        try {
            ComunicatorManager.getInstance().sendMessage(2006,
                    new UserLoggedMessage(mUserData));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
        // The overlay stays visible until showFamilyInfo or showFamilyError hides it.
        mProgressFamily.setVisibility(View.VISIBLE);
        mTvLabelRegister.setText(setHtmlText());
        mFamilyPresenter.getFamily(mUserData.getMsad_id(), getActivity());
        // Both lists get their layout managers here, since a RecyclerView shows no items without
        // one. showFamilyInfo only sets adapters and relies on this step.
        setRecyclerView(mRvRegistered);
        setRecyclerView(mRvRegisteredFamily);
    }

    @Override
    public void showFamilyInfo(FamilyDataEntity familyData) {
        // The overlay is hidden even for a null result. In that case neither list gets a new
        // adapter and nothing else changes.
        mProgressFamily.setVisibility(View.GONE);

        if (familyData != null) {

            // An empty family hides the labels and separators and shows a warning snackbar. It
            // still sets an adapter with the empty list, so any earlier rows go away. A non-empty
            // family shows those views again.
            if (familyData.getFamily().size() == 0) {
                hideViewFamilyRegistered();
                FamiliarAdapter familyadapter = new FamiliarAdapter(getActivity(), familyData.getFamily(), FamilyFragment.this);
                mRvRegisteredFamily.setAdapter(familyadapter);
                Utils.showSnackbar(this.rootView, (requireActivity().getString(R.string.no_familiars_to_register)),
                        ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_warning), FamilyFragment.this.getFragmentId());
            } else {
                showViewFamilyRegistered();
                FamiliarAdapter familyadapter = new FamiliarAdapter(getActivity(), familyData.getFamily(), FamilyFragment.this);
                mRvRegisteredFamily.setAdapter(familyadapter);
            }

            // Both branches set the same kind of adapter; only a non-empty registered list runs
            // the age check first. When getRegisteredFamily returns null, the adapter receives
            // that null.
            if (familyData.getRegisteredFamily() != null && familyData.getRegisteredFamily().size() > 0) {
                checkFamilyOldUser(familyData);
                FamiliarRegisteredAdapter adapter = new FamiliarRegisteredAdapter(familyData.getRegisteredFamily(), FamilyFragment.this, mApplication);
                mRvRegistered.setAdapter(adapter);
            } else {
                FamiliarRegisteredAdapter adapter = new FamiliarRegisteredAdapter(familyData.getRegisteredFamily(), FamilyFragment.this, mApplication);
                mRvRegistered.setAdapter(adapter);
            }
        }
    }

    /**
     * Both loops scan the family list, not the registered one. The icon and the warning are made
     * visible when any member's birth date passes DateUtils.isAge17. Nothing here hides them, so
     * once shown they stay visible for later results in the same view.
     */
    private void checkFamilyOldUser(FamilyDataEntity familyData) {
        for (FamiliarDataEntity family : familyData.getFamily()) {
            if (DateUtils.isAge17(family.getBirthDate())) {
                mIconOldUser.setVisibility(View.VISIBLE);
                mTvOlderUser.setVisibility(View.VISIBLE);
            }
        }
        for (FamiliarDataEntity family : familyData.getFamily()) {
            if (DateUtils.isAge17(family.getBirthDate())) {
                mIconOldUser.setVisibility(View.VISIBLE);
                mTvOlderUser.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showFamilyError() {
        // A failed load shows the same snackbar as an empty family and leaves any earlier adapters
        // in place.
        mProgressFamily.setVisibility(View.GONE);
        Utils.showSnackbar(this.rootView, (requireActivity().getString(R.string.no_familiars_to_register)),
                ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_warning), FamilyFragment.this.getFragmentId());
    }

    // Custom layoutManager by @param rv
    private void setRecyclerView(RecyclerView rv) {
        // use a linear layout manager
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(fatherActivity);
        // Each call creates a new vertical LinearLayoutManager on the parent activity, so one
        // manager is never shared between the two lists.
        rv.setLayoutManager(mLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
    }

    private void hideViewFamilyRegistered() {
        // These five views are switched together, and showViewFamilyRegistered sets exactly the
        // same five back to visible.
        mTvLabelRegister.setVisibility(View.GONE);
        mTvFamilyIncluded.setVisibility(View.GONE);
        mViewRvSeparatorFamilyIncluded.setVisibility(View.GONE);
        mViewSeparatorFamilyIncluded.setVisibility(View.GONE);
        mViewOlderUserSeparator.setVisibility(View.GONE);
    }

    private void showViewFamilyRegistered() {
        mTvLabelRegister.setVisibility(View.VISIBLE);
        mTvFamilyIncluded.setVisibility(View.VISIBLE);
        mViewRvSeparatorFamilyIncluded.setVisibility(View.VISIBLE);
        mViewSeparatorFamilyIncluded.setVisibility(View.VISIBLE);
        mViewOlderUserSeparator.setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateTo(int idDestinyFragment) {
        ((HomeActivity) fatherActivity).changeFragment(idDestinyFragment, true, R.anim.fade_in, R.anim.fade_out, true);
    }


    // Convert HTML text to Spanned object
    private Spanned setHtmlText() {

        // The string resource holds HTML markup. Html.fromHtml turns its tags into styled spans
        // for the label.
        return Html.fromHtml(getString(R.string.info_familiares));
    }

    @Override
    public void sendFamiliarToAdd(RegisterFamiliarDataEntity familiar) {
        // A non-null familiar is posted on the bus before moveToRegisterFamiliar runs, so the
        // message is already sent when the screen changes. If the send throws, the move is
        // skipped. A null familiar shows an error snackbar instead.
        if (familiar != null) {
            FamiliarMessage message = new FamiliarMessage(familiar);
            try {
                ComunicatorManager.getInstance().sendMessage(2012, message);
                mFamilyPresenter.moveToRegisterFamiliar();
            } catch (ComunicatorSendException e) {
                e.printStackTrace();
            }
        } else {
            Utils.showSnackbar(rootView, fatherActivity.getString(R.string.default_toast_error),
                    ContextCompat.getDrawable(getContext(),R.drawable.toast_background_error), FamilyFragment.this.getFragmentId());
        }
    }

    @Override
    public void onAddFamiliar(FamiliarDataEntity familiar) {
        mFamilyPresenter.addFamiliar(familiar);
        // The analytics event is sent after the familiar is handed to the presenter, using fixed
        // labels.
        Utils.sendAnalyticsEvent(mApplication, "Home",
                "Perfil usuario /datos personales",
                "click",
                "/home",
                "home_userprofile_click"
        );
    }

    @Override
    public void sendFamiliarToEdit(EditFamiliarDataEntity familiar) {
        // This follows the same order as sendFamiliarToAdd: post first, then moveToEditFamiliar. A
        // failed send skips the move, and null shows the error snackbar.
        if (familiar != null) {
            RegisteredFamiliarMessage message = new RegisteredFamiliarMessage(familiar);
            try {
                ComunicatorManager.getInstance().sendMessage(2013, message);
                mFamilyPresenter.moveToEditFamiliar();
            } catch (ComunicatorSendException e) {
                e.printStackTrace();
            }

        } else {
            Utils.showSnackbar(rootView, fatherActivity.getString(R.string.default_toast_error),
                    ContextCompat.getDrawable(getContext(),R.drawable.toast_background_error), FamilyFragment.this.getFragmentId());
        }
    }

    @Override
    public void receiveMessage(Message message) {
        // Only connectivity messages are handled. Any other message type is ignored.
        if (message instanceof Connectivity_Message) {
            if (mFamilyPresenter != null)
                mFamilyPresenter.connectivityChanged(((Connectivity_Message) message).getMessageInfo());
        }
    }

}
