/*
 * Lists the current user's active related users, most recently edited first: patients for a
 * partner user, who also gets an add button, and doctors for any other user. onCreateView inflates
 * the layout, binds the views and starts a relation sync through ExternUserBO. Each onResume sends
 * a list request with this fragment subscribed and immediately renders the relations that
 * ExternUserBO already holds. When an ExternUserListResponse with a result reaches processMessage,
 * its list replaces the shown one and the response is kept for the add-patient screen. onPause
 * drops all message subscriptions, and the next onResume requests the list again.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.model.vl.ExternUserExternUserVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserExternUserVO;
import com.zenrolia.mediktor.lib.model.ws.ExternUserListRequest;
import com.zenrolia.mediktor.lib.model.ws.ExternUserListResponse;
import com.zenrolia.mediktor.lib.model.ws.SocialMyRelationsRequest;
import com.zenrolia.mediktor.lib.model.ws.SocialMyRelationsResponse;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.AddPatientActivity;
import com.zenrolia.mediktor.mediktorui.adapter.PatientsDoctorsAdapter;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;

/**
 * The type Patients fragment.
 */
public class PatientsFragment extends GenericFragment {

    /**
     * The Tv patients empty.
     */
    public TextView tvPatientsEmpty;
    /**
     * The Rv patients.
     */
    public RecyclerView rvpatients;
    /**
     * The Rl patients.
     */
    public RelativeLayout rlpatients;
    /**
     * The Patients doctors adapter.
     */
    public PatientsDoctorsAdapter patientsDoctorsAdapter;
    /**
     * The V add patients.
     */
    public FloatingActionButton vAddPatients;

    /**
     * Set from the last list response that has a result. navigateToAddPatient reads its price
     * tier list.
     */
    public ExternUserListResponse externUserListResponse;

    /**
     * Inflated in onCreateView before loadView runs, because loadView finds every child view
     * inside it.
     */
    public View mainLayout;

    /**
     * A null input gives an empty list; only entries whose getActive is true are copied into a new
     * list, which orderUsers then sorts.
     */
    private ExternUserExternUserVL filteredUsers(ExternUserExternUserVL value) {
        ExternUserExternUserVL newValue = new ExternUserExternUserVL();
        if (value != null) {
            Iterator it = value.iterator();
            while (it.hasNext()) {
                ExternUserExternUserVO externUserExternUserVO = (ExternUserExternUserVO) it.next();
                if (externUserExternUserVO.getActive()) {
                    newValue.add(externUserExternUserVO);
                }
            }
        }
        return orderUsers(newValue);
    }

    /**
     * Doctors are requested with the current user's username as the destination; the cached
     * relations are rendered right away rather than waiting for the response.
     */
    private void getDoctors() {
        ExternUserListResponse response = new ExternUserListResponse();

        ExternUserListRequest request = new ExternUserListRequest();

        request.setDestinationExternUserUsername(MediktorApp.getInstance().getExternUser().getUsername());
        response.setRequest(request);
        response.addSubscriber(this);
        MediktorCoreApp.getBO(ExternUserBO.class).doGetExternUserListDoctors(response);
        reloadData(MediktorCoreApp.getBO(ExternUserBO.class).getMyRelations().getResultList());

    }

    /**
     * Gets my relations.
     */
    private void getMyRelations() {
        SocialMyRelationsResponse response = new SocialMyRelationsResponse();
        SocialMyRelationsRequest request = new SocialMyRelationsRequest();
        response.setRequest(request);
        response.addSubscriber(this);
        MediktorCoreApp.getBO(ExternUserBO.class).doRequestExternUserListMyRelationss(response);
    }

    /**
     * Gets patients.
     */
    private void getPatients() {
        ExternUserListResponse response = new ExternUserListResponse();

        ExternUserListRequest request = new ExternUserListRequest();

        // Patients are requested with the current user's id as the source, the opposite direction
        // from getDoctors.
        request.setSourceExternUserId(MediktorApp.getInstance().getExternUserId());
        response.setRequest(request);
        response.addSubscriber(this);
        MediktorCoreApp.getBO(ExternUserBO.class).doGetExternUserListPatients(response);
        reloadData(MediktorCoreApp.getBO(ExternUserBO.class).getMyRelations().getResultList());

    }

    private void loadView() {
        // Starts a relation sync through ExternUserBO while the views are being built.
        MediktorCoreApp.getBO(ExternUserBO.class).doSyncRelations();
        tvPatientsEmpty = mainLayout.findViewById(R.id.tvPatientsEmpty);
        rvpatients = mainLayout.findViewById(R.id.rv_patients);
        rlpatients = mainLayout.findViewById(R.id.rl_patients);
        vAddPatients = mainLayout.findViewById(R.id.vAddPatient);
        patientsDoctorsAdapter = MediktorApp.getInstance().getNewInstance(PatientsDoctorsAdapter.class);
        rvpatients.setAdapter(patientsDoctorsAdapter);
        rvpatients.setLayoutManager(new LinearLayoutManager(getActivity()));
        vAddPatients.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateToAddPatient();
            }
        });
    }

    /**
     * Navigate to add patient.
     */
    private void navigateToAddPatient() {
        Activity activity = MediktorApp.getInstance().getCurrentActivity();
        // Does nothing while no activity is current, or until a list response with a result has
        // arrived, since the price tier list comes from that response.
        if (activity != null && externUserListResponse != null) {
            Intent intent = new Intent(activity, MediktorApp.getInstance().getExtendedClass(AddPatientActivity.class));
            intent.putExtra("priceListTier", externUserListResponse.getPriceTierList());
            activity.startActivity(intent);
        }
    }

    /**
     * Sorts in place in ascending order of lastEdited, then reverses the list so the newest come
     * first; a pair where either date is null compares as equal. Example: dates t1 < t2 < t3 end
     * up as [t3, t2, t1].
     */
    private ExternUserExternUserVL orderUsers(ExternUserExternUserVL users) {
        Collections.sort(users, new Comparator<ExternUserExternUserVO>() {
            @Override
            public int compare(ExternUserExternUserVO externUserExternUserVO, ExternUserExternUserVO otherVO) {
                if (externUserExternUserVO.getLastEdited() != null && otherVO.getLastEdited() != null) {
                    return externUserExternUserVO.getLastEdited().compareTo(otherVO.getLastEdited());
                } else {
                    return 0;
                }
            }
        });

        Collections.reverse(users);
        return users;
    }

    private void refreshList() {
        // Partners see the add button and their patients; other users see no button and their
        // doctors.
        if (MediktorApp.getInstance().getExternUser().isPartner()) {
            vAddPatients.setVisibility(View.VISIBLE);
            getPatients();
        } else {
            vAddPatients.setVisibility(View.GONE);
            this.getDoctors();
        }
    }

    /**
     * The list is shown only when at least one active user remains; otherwise the empty-state
     * layout takes its place. Example: three users who are all inactive produce the empty state.
     */
    private void reloadData(@Nullable ExternUserExternUserVL resultList) {
        ExternUserExternUserVL finalResultList = this.filteredUsers(resultList);
        if (resultList != null && finalResultList.size() > 0) {
            rvpatients.setVisibility(View.VISIBLE);
            rlpatients.setVisibility(View.GONE);
            patientsDoctorsAdapter.setItems(finalResultList);
            patientsDoctorsAdapter.notifyDataSetChanged();
        } else {
            rvpatients.setVisibility(View.GONE);
            rlpatients.setVisibility(View.VISIBLE);
        }
    }

    private void setTexts() {
        // The empty-state text, like the title, depends on whether the current user is a partner.
        if (MediktorApp.getInstance().getExternUser().isPartner()) {
            tvPatientsEmpty.setText(Utils.getText("tmk173"));
        } else {
            tvPatientsEmpty.setText(Utils.getText("tmk234"));
        }
    }

    @Override
    public String getTitle() {
        if (MediktorApp.getInstance().getExternUser().isPartner()) {
            return Utils.getText("tmk172");
        } else {
            return Utils.getText("tmk238");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainLayout = inflater.inflate(R.layout.layout_patients, container, false);
        loadView();
        setTexts();
        return mainLayout;
    }

    @Override
    public void onPause() {
        // Dropping every subscription stops list responses from reaching this fragment while it is
        // paused; onResume sends new requests.
        RFMessageBus.getInstance().unsubscribeAll(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Hides the empty state before loading; reloadData shows it again only if the filtered
        // list turns out empty.
        rlpatients.setVisibility(View.GONE);
        refreshList();
        super.onResume();
    }

    @Override
    public void processMessage(RFMessageNotifyParams rfMessageNotifyParams, final RFMessage rfMessage) {
        super.processMessage(rfMessageNotifyParams, rfMessage);
        if (rfMessage.hasError()) {
            return;
        } else if (rfMessage instanceof ExternUserListResponse) {
            ExternUserListResponse response = (ExternUserListResponse)rfMessage;
            // A response without a result is ignored, and the previously kept response stays in
            // place.
            if (response.getResult() != null) {
                externUserListResponse = response;
                ExternUserExternUserVL externUsers = externUserListResponse.getResultList();
                reloadData(externUsers);
            }
        }
    }
}
