/*
 * Fragment for a user's history tab that holds the extern user it was given, takes its tab title
 * from a localized text key and inflates its layout; its lifecycle and message calls go to
 * GenericFragment, and error messages stop there.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vl.ExternUserVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

public class UserDetailHistoryDataFragment extends GenericFragment {

    public ExternUserVO externUser;
    public View mainLayout;

    public RecyclerView rvBasicData;

    /**
     * The public no-argument constructor lets Android re-create the fragment; a fragment rebuilt
     * this way starts with no user.
     */
    public UserDetailHistoryDataFragment() {
        super();
    }

    /**
     * The user is set only on this instance and is not put in the arguments, so it is lost if the
     * system re-creates the fragment.
     */
    public UserDetailHistoryDataFragment(ExternUserVO externUser) {
        super();
        this.externUser = externUser;
    }

    public ExternUserVO getExternUser() {
        return externUser;
    }

    @Override
    public String getTitle() {
        return Utils.getText("title_history");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainLayout = inflater.inflate(R.layout.layout_specialist_basicdata, container, false);

        return mainLayout;
    }

    @Override
    public void processMessage(RFMessageNotifyParams param, RFMessage message) {
        super.processMessage(param, message);

        // After the base class has handled the message, replies with errors stop here.
        if (message.hasError()) {
            return;
        }
        if (message instanceof ExternUserVL) {
            ExternUserVL list = (ExternUserVL) message;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void updateData() {
        super.updateData();
    }

    /**
     * Only replaces the stored user; no view is refreshed.
     */
    public void setExternUser(ExternUserVO externUser) {
        this.externUser = externUser;
    }
}
