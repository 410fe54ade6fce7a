/*
 * Shows and edits one link from the current user to a destination external user: when it was
 * added, its price tier and expiry, a block switch, a profile link and a delete action.
 * onCreateView inflates the layout, wires the listeners, and loads the ExternUserExternUserVO
 * passed in the arguments through reloadInfo, which fills the data-driven views. The price, block
 * and delete actions each build an ExternUserListRequest for the same link and send it through
 * ExternUserBO.doSendNewPatient with this fragment subscribed. Replies arrive in processMessage,
 * which closes the current activity when the link comes back inactive and otherwise calls
 * reloadInfo with the returned record. The reSendBlock flag keeps reloadInfo's own switch updates
 * from sending a block request.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.business.GoogleInAppBillingBO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserExternUserVO;
import com.zenrolia.mediktor.lib.model.ws.ExternUserListRequest;
import com.zenrolia.mediktor.lib.model.ws.ExternUserListResponse;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.DetailPatientVIPActivity;
import com.zenrolia.mediktor.mediktorui.activity.ProfileActivity;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;

/**
 * Must be hosted by a DetailPatientVIPActivity, because getTitle and getSubtitle cast
 * getActivity() to that type.
 */
public class DetailPatientVIPFragment extends GenericFragment {


    /**
     * Block state last read from the record or chosen on the switch; sendBlock sends this value.
     */
    public boolean newBlocked;
    public View mainLayout;
    public RelativeLayout rlMain, rlProfile, rlImport, rlDelete;
    public TextView tvDateAdded, tvProfile, tvPriceProd, tvPriceDesc, tvBlock, tvBlockDesc, tvDelete, tvStrPrice;
    public Switch swBlock;
    public ExternUserExternUserVO externUserExternUserVO;
    /**
     * Price tier that sendPriceTier sends and tvPriceProd shows formatted; it is 0 when the record
     * has no tier.
     */
    public int newPrice;
    /**
     * Tier values offered in the price menus, taken from the record's getPriceTierList in
     * onCreateView; the menu row at index i maps to priceListTier.get(i).
     */
    public ArrayList<Integer> priceListTier;
    /**
     * Gate for the switch listener: false while reloadInfo calls setChecked, so loading a record
     * does not send a block request back to the server, and true afterwards, so user taps reach
     * toggleSwitch.
     */
    public Boolean reSendBlock = false;


    public DetailPatientVIPFragment() {
    }

    /**
     * Binds views from mainLayout, so it must run after inflation; the listeners read
     * externUserExternUserVO and priceListTier when tapped, not when bound.
     */
    private void loadView() {
        rlMain = (RelativeLayout) mainLayout.findViewById(R.id.rl_main);
        tvDateAdded = (TextView) mainLayout.findViewById(R.id.tv_date_added);
        tvProfile = (TextView) mainLayout.findViewById(R.id.tv_profile);
        rlProfile = (RelativeLayout) mainLayout.findViewById(R.id.rl_profile);
        rlImport = (RelativeLayout) mainLayout.findViewById(R.id.rl_import);
        tvStrPrice = (TextView) mainLayout.findViewById(R.id.tvStrPrice);
        tvPriceProd = (TextView) mainLayout.findViewById(R.id.tvPriceProd);
        tvPriceDesc = (TextView) mainLayout.findViewById(R.id.tv_text_price);
        swBlock = (Switch) mainLayout.findViewById(R.id.swBlock);
        tvBlock = (TextView) mainLayout.findViewById(R.id.tv_block);
        tvBlockDesc = (TextView) mainLayout.findViewById(R.id.tv_block_desc);
        rlDelete = (RelativeLayout) mainLayout.findViewById(R.id.rl_delete);
        tvDelete = (TextView) mainLayout.findViewById(R.id.tv_delete);
        rlDelete.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            showPopUpDelete();
                                        }
                                    }
        );
        rlImport.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showpriceDialog(priceListTier);

                                        }
                                    }
        );


        tvProfile.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             // A destination with an account id opens
                                             // ProfileActivity; without one, only an error dialog
                                             // appears.
                                             if ((externUserExternUserVO.getDestinationExternUserVO().getExternUserId() != null)) {
                                                 navigateToProfile();

                                             } else {
                                                 showPopUpProfileError();

                                             }
                                         }
                                     }
        );

        // A view holds one click listener, so this one is what runs when the price row is tapped:
        // it opens the tier list with a confirmation step.
        rlImport.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showPricePopup();

                                        }
                                    }
        );


        swBlock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Does nothing while reSendBlock is false, which covers the programmatic
                // setChecked in reloadInfo.
                if (reSendBlock)
                    toggleSwitch(isChecked);

            }
        });


    }

    @Override
    public String getTitle() {
        // Uses the account name only when the record, its destination VO and its account id all
        // exist, and also pushes that name to the activity title; otherwise it returns the tmk174
        // default text and leaves the activity untouched.
        if ((externUserExternUserVO != null) && (externUserExternUserVO.getDestinationExternUserVO() != null) && (externUserExternUserVO.getDestinationExternUserVO().getExternUserId() != null)) {
            ((DetailPatientVIPActivity) getActivity()).setTitle(externUserExternUserVO.getDestinationExternUserVO().getName());
            return externUserExternUserVO.getDestinationExternUserVO().getName();
        } else {
            return Utils.getText("tmk174");
        }

    }


    @Override
    public String getSubtitle() {
        // Falls back to an empty string and leaves the activity subtitle unchanged when there is
        // no record or no destination username.
        if (externUserExternUserVO != null && (externUserExternUserVO.getDestinationExternUser() != null)) {
            ((DetailPatientVIPActivity) getActivity()).setSubtitle(externUserExternUserVO.getDestinationExternUser());
            return externUserExternUserVO.getDestinationExternUser();
        } else {
            return "";
        }
    }


    private void navigateToProfile() {
        if (externUserExternUserVO.getDestinationExternUserVO() != null) {
            if (externUserExternUserVO.getDestinationExternUserVO().getExternUserId() != null) {

                // Starts the profile from the app's current activity rather than this fragment's
                // host, and does nothing when there is no current activity.
                Activity currentActivity = MediktorApp.getInstance().getCurrentActivity();
                if (currentActivity != null) {
                    Intent i = new Intent(currentActivity, MediktorApp.getInstance().getExtendedClass(ProfileActivity.class));
                    Bundle b = new Bundle();
                    // The account id travels as the externUserId extra.
                    b.putString("externUserId", externUserExternUserVO.getDestinationExternUserVO().getExternUserId());
                    i.putExtras(b);
                    currentActivity.startActivity(i);
                }
            }
        }
    }

    /**
     * Asks the user to confirm a chosen tier; only the positive button calls showNewPrice, which
     * updates the label and sends the request, and the negative button leaves newPrice unchanged.
     */
    private void popupConfirm(final int newPriceint) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MediktorApp.getInstance().getCurrentActivity());
        String text = "";
        String userName = "";
        // Both branches use tmk178; only the name put into %USER_NAME_ALIAS% differs: the account
        // name when an id exists, else the destination username.
        if (externUserExternUserVO.getDestinationExternUserVO().getExternUserId() != null) {
            text = Utils.getText("tmk178");
            userName = externUserExternUserVO.getDestinationExternUserVO().getName();
        } else {
            text = Utils.getText("tmk178");
            userName = externUserExternUserVO.getDestinationExternUser();
        }
        text = Utils.replaceText(text, "%USER_NAME_ALIAS%", userName);
        alertDialogBuilder.setMessage(text);
        alertDialogBuilder.setPositiveButton(Utils.getText("si"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showNewPrice(newPriceint);
            }
        });

        alertDialogBuilder.setNegativeButton(Utils.getText("no"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


            }
        });


        AlertDialog alert11 = alertDialogBuilder.create();
        alert11.show();

    }


    /**
     * Replaces the held record and refreshes the price, the dates, the profile row style and the
     * switch from it. It runs on first load and again for each server reply in processMessage, so
     * the screen follows the server's copy. A null date leaves that label's previous text in
     * place.
     */
    private void reloadInfo(ExternUserExternUserVO value) {
        externUserExternUserVO = value;

        if (externUserExternUserVO.getPriceTier() != null) {
            newPrice = externUserExternUserVO.getPriceTier();
        } else {
            newPrice = 0;
        }
        tvPriceProd.setText(MediktorCoreApp.getBO(GoogleInAppBillingBO.class).getPriceTierPriceFormatted(newPrice, true));

        //fecha date
        Calendar calendar = Calendar.getInstance();
        if (externUserExternUserVO.getCreationDate() != null) {
            // The value is converted through its text form, so it must print as a plain whole
            // number of milliseconds since the epoch, or parseLong throws.
            calendar.setTimeInMillis(Long.parseLong(String.valueOf(externUserExternUserVO.getCreationDate())));
            Date date = calendar.getTime();
            // Gives a two-digit day, month and year separated by slashes.
            String date_ = (String) DateFormat.format("dd/MM/yy", date);
            // HH is the 24-hour field, so 14:05 prints as 14:05.
            String hour = (String) DateFormat.format("HH:mm", date);
            String tmk175Text = Utils.getText("tmk175");
            tmk175Text = Utils.replaceText(tmk175Text, "%FECHA_AÑADIDO_POR_PACIENTE%", date_);
            tmk175Text = Utils.replaceText(tmk175Text, "%HORA_AÑADIDO_PACIENTE%", hour);
            tvDateAdded.setText(tmk175Text);
        }
        // Reuses the same Calendar; setTimeInMillis overwrites the creation time set above.
        if (externUserExternUserVO.getExpirationDate() != null) {
            calendar.setTimeInMillis(Long.parseLong(String.valueOf(externUserExternUserVO.getExpirationDate())));
            Date date = calendar.getTime();
            String date_ = (String) DateFormat.format("dd/MM/yy", date);
            String object = Utils.getText("tmk203");
            object = Utils.replaceText(object, "%FECHA_CADUCIDAD%", date_);
            tvPriceDesc.setText(object);
        }


        // A linked account gets a white, fully opaque row; without one the row turns
        // half-transparent black, matching the tap that only shows the profile error.
        if (externUserExternUserVO.getDestinationExternUserVO().getExternUserId() != null) {
            rlProfile.setBackground(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.color.Blanco));
            rlProfile.getBackground().setAlpha(Utils.alphaFloatToInt(1.0f));
        } else {
            rlProfile.setBackground(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.color.NegroTransparent));
            rlProfile.getBackground().setAlpha(Utils.alphaFloatToInt(0.5f));
        }

        // Turns the gate off before setChecked, so the listener ignores this update.
        reSendBlock = false;
        try {
            newBlocked = externUserExternUserVO.getBlocked();
            swBlock.setChecked(newBlocked);
            // Set again after setChecked. If reading the flag throws, the switch keeps its
            // previous state and reSendBlock is still turned back on below.
            reSendBlock = true;
        } catch (Exception e) {
            reSendBlock = true;
        }
    }


    /**
     * Sends only the source id, the destination username and the blocked flag; addSubscriber
     * routes the reply to processMessage.
     */
    private void sendBlock() {
        ExternUserListResponse response = new ExternUserListResponse();
        ExternUserListRequest request = new ExternUserListRequest();
        request.setSourceExternUserId(MediktorApp.getInstance().getExternUserId());
        request.setDestinationExternUserUsername(externUserExternUserVO.getDestinationExternUser());
        request.setBlocked(newBlocked);
        response.setRequest(request);
        response.addSubscriber(this);
        MediktorCoreApp.getBO(ExternUserBO.class).doSendNewPatient(response);
    }

    /**
     * Delete is sent as the same request with active set to false; processMessage then finishes
     * the current activity because the returned result is inactive.
     */
    private void sendDelete() {
        ExternUserListResponse response = new ExternUserListResponse();
        ExternUserListRequest request = new ExternUserListRequest();
        request.setSourceExternUserId(MediktorApp.getInstance().getExternUserId());
        request.setDestinationExternUserUsername(externUserExternUserVO.getDestinationExternUser());
        request.setActive(false);
        response.setRequest(request);
        response.addSubscriber(this);
        MediktorCoreApp.getBO(ExternUserBO.class).doSendNewPatient(response);
    }

    /**
     * Sends both the tier number and its formatted price string, made by the same formatter as the
     * on-screen label.
     */
    private void sendPriceTier() {
        ExternUserListResponse response = new ExternUserListResponse();
        ExternUserListRequest request = new ExternUserListRequest();
        request.setSourceExternUserId(MediktorApp.getInstance().getExternUserId());
        request.setDestinationExternUserUsername(externUserExternUserVO.getDestinationExternUser());
        request.setCurrentPriceTierStr(MediktorCoreApp.getBO(GoogleInAppBillingBO.class).getPriceTierPriceFormatted(newPrice, true));
        request.setPriceTier(newPrice);
        response.setRequest(request);
        response.addSubscriber(this);
        MediktorCoreApp.getBO(ExternUserBO.class).doSendNewPatient(response);

    }

    /**
     * Fills static labels from Utils.getText keys. In onCreateView this runs before the arguments
     * are read, so unless the record was already set, getTitle only returns the default.
     */
    private void setTexts() {
        getTitle();
        tvProfile.setText(Utils.getText("profile"));
        tvStrPrice.setText(Utils.getText("tmk176"));
        tvBlock.setText(Utils.getText("tmk194"));
        tvBlockDesc.setText(Utils.getText("tmk195"));
        tvDelete.setText(Utils.getText("tmk31"));
    }

    /**
     * Updates the label before any reply, sends the tier, and shows the tmk208 toast without
     * waiting for the server; a later reply refreshes the label again through reloadInfo.
     */
    private void showNewPrice(int value) {
        newPrice = value;
        tvPriceProd.setText(MediktorCoreApp.getBO(GoogleInAppBillingBO.class).getPriceTierPriceFormatted(newPrice, true));
        sendPriceTier();
        Toast.makeText(getActivity(), Utils.getText("tmk208"), Toast.LENGTH_LONG).show();

    }


    /**
     * Confirms before deleting; only the positive button calls sendDelete.
     */
    private void showPopUpDelete() {

        AlertDialog.Builder AlertDialog = new AlertDialog.Builder(MediktorApp.getInstance().getCurrentActivity());
        String text = "";
        String userName = "";
        // The account name is used only when the destination VO and its id exist and the name is
        // not empty; otherwise the destination username is shown.
        if ((externUserExternUserVO.getDestinationExternUserVO() != null) && (externUserExternUserVO.getDestinationExternUserVO().getExternUserId() != null) && (!externUserExternUserVO.getDestinationExternUserVO().getName().equals(""))) {

            userName = externUserExternUserVO.getDestinationExternUserVO().getName();
        } else {
            userName = externUserExternUserVO.getDestinationExternUser();
        }

        text = Utils.getText("tmk177");
        text = Utils.replaceText(text, "%USER_NAME_ALIAS%", userName);


        AlertDialog.setMessage(text);
        AlertDialog.setPositiveButton(Utils.getText("si"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendDelete();
            }

        });
        AlertDialog.setNegativeButton(Utils.getText("no"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog.create().show();
    }


    /**
     * Informational only: the OK button just closes the dialog.
     */
    private void showPopUpProfileError() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MediktorApp.getInstance().getCurrentActivity());


        alertDialogBuilder.setMessage(Utils.getText("error.ME668"));


        alertDialogBuilder.setPositiveButton((Utils.getText("ok")), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        AlertDialog alert11 = alertDialogBuilder.create();
        alert11.show();

    }

    /**
     * Builds a platform android.app dialog of formatted tiers; the tapped row index picks the same
     * index in priceListTier, so getPriceListFormatted must return one entry per tier in the same
     * order. Example: with tiers [1, 3, 5], tapping the second row passes 3 to popupConfirm.
     */
    private void showPricePopup() {
        List<CharSequence> priceValues = Utils.getPriceListFormatted(priceListTier, true);
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(MediktorApp.getInstance().getCurrentActivity());
        alertDialogBuilder.setTitle(R.string.price)
                .setItems(priceValues.toArray(new CharSequence[priceValues.size()]), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position
                        // of the selected item
                        Integer newPriceint = priceListTier.get(which);
                        popupConfirm(newPriceint);
                    }
                });
        android.app.AlertDialog alert11 = alertDialogBuilder.create();
        alert11.show();

    }


    /**
     * Records the new state and always sends it; a toast appears only when blocking, with tmk209
     * for a destination that has an account id and tmk210 otherwise. Unblocking is sent silently.
     */
    private void toggleSwitch(boolean isBlocked) {
        String msgSwitch = "";
        newBlocked = isBlocked;
        if (newBlocked) {
            String textDict = "";
            String userName = "";
            if (externUserExternUserVO.getDestinationExternUserVO().getExternUserId() != null) {
                textDict = Utils.getText("tmk209");
                userName = externUserExternUserVO.getDestinationExternUserVO().getName();
            } else {
                textDict = Utils.getText("tmk210");
                userName = externUserExternUserVO.getDestinationExternUser();
            }
            msgSwitch = Utils.replaceText(textDict, "%USER_NAME_ALIAS%", userName);
            Toast.makeText(getActivity(), msgSwitch, Toast.LENGTH_LONG).show();
        }
        sendBlock();
    }

    /**
     * Same menu as showPricePopup, but over the given list, and the choice goes straight to
     * showNewPrice with no confirmation step.
     */
    private void showpriceDialog(final List<Integer> value) {
        List<CharSequence> priceValues = Utils.getPriceListFormatted(value, true);
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(MediktorApp.getInstance().getCurrentActivity());
        alertDialogBuilder.setTitle(R.string.price)
                .setItems(priceValues.toArray(new CharSequence[priceValues.size()]), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position
                        // of the selected item
                        Integer newPriceint = value.get(which);
                        showNewPrice(newPriceint);
                    }
                });
        android.app.AlertDialog alert11 = alertDialogBuilder.create();
        alert11.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        mainLayout = inflater.inflate(R.layout.layout_detail_patient_vip, container, false);
        loadView();
        setTexts();

        Bundle args = getArguments();
        if (args != null) {
            // The record is read from the externUserExternUserVO argument key
            // "externUserExternUser"; without it the fields stay null and only the static texts
            // are shown.
            ExternUserExternUserVO obj = (ExternUserExternUserVO) args.get("externUserExternUser");
            if (obj != null) {
                externUserExternUserVO = obj;
                // priceListTier is taken before reloadInfo so the price menus have their tiers
                // once the view is shown.
                priceListTier = externUserExternUserVO.getPriceTierList();
                reloadInfo(externUserExternUserVO);
            }
        }
        return mainLayout;
    }

    @Override
    public void processMessage(RFMessageNotifyParams param, RFMessage msg) {
        super.processMessage(param, msg);
        // Error messages stop here, after the base class has handled them.
        if (msg.hasError()) {
            return;
        }

        if (msg instanceof ExternUserListResponse) {
            ExternUserListResponse response = (ExternUserListResponse) msg;
            if (!response.hasError()) {
                // An inactive result means the link was removed, so the current activity closes;
                // the method still goes on to reloadInfo below when the result has a destination
                // VO.
                if (!response.getResult().getActive()) {
                    MediktorApp.getInstance().getCurrentActivity().finish();
                }
                if (response.getResult().getDestinationExternUserVO() != null) {
                    reloadInfo(response.getResult());
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Drops this fragment's bus subscriptions before pausing; the send methods above register
        // it with addSubscriber to receive replies in processMessage.
        RFMessageBus.getInstance().unsubscribeAll(this);
        super.onPause();
    }


}
