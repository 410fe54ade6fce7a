/*
 * Runs the call screen for a real-time call between the current user and the other member of the
 * group. initView first checks for a "dial" entry and otherwise returns to the main screen. It
 * then binds the buttons, prepares the ringtone and fills in the picture and texts, depending on
 * whether the inherited message is the user's own outgoing call or an incoming one. Accept and
 * cancel send pick-up and hang-up signals, and the app-wide hasCall flag is set on resume and
 * cleared on cancel, or at pause once the dial entry is gone.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenrolia.mediktor.lib.GlobalConstants;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.MessageBO;
import com.zenrolia.mediktor.lib.model.support.MessageType;
import com.zenrolia.mediktor.lib.model.support.Sex;
import com.zenrolia.mediktor.lib.model.vl.MessageVL;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.generic.GenericRTCActivity;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

/**
 * Dialer activity
 *
 *
 */
public class DialerActivity extends GenericRTCActivity {

    /**
     * The ringtone is created in initView, and both ringtone helpers below assume it is set.
     */
    public Ringtone r;
    public FloatingActionButton btAccept;
    public FloatingActionButton btCancel;
    public FloatingActionButton btCancelMedic;
    public Uri notification;
    public TextView tvCall;
    public TextView tvCallOwner;
    public ImageView ivDoctor;

    private void ringtoneStart() {
        r.play();
    }

    private void ringtoneStop() {
        r.stop();
    }

    public void acceptCall() {

        // Accepting only sends the pick-up signal; the ringtone and the screen are left to the
        // pause path.
        sendPick_up();
    }

    private void readAllMessage() {
        MessageBO bo = MediktorCoreApp.getBO(MessageBO.class);

        // Loads the stored messages of the current call group and hands them to readMessages.
        readMessages(bo.getMessagesOfRTCgrup(externUserGroup.getExternUserGroupId(), null, 0L, 100L));
    }

    public void cancelCall() {
        sendHung_up();


        // Clears the app-wide call flag that onResume sets, after the hang-up signal has been
        // sent.
        MediktorApp.getInstance().setHasCall(false);

    }


    private void setVisibleItems(){


        Drawable myImage;


        // For incoming calls the picture is the peer's group image if one exists, otherwise a male
        // or female face chosen by the peer's sex; outgoing calls show the call icon.
        if (!message.isMine()) {
            String imagePath = externUserGroup.getImageForMe();

            if (imagePath != null) {

                Glide.with(this).load(imagePath).into(ivDoctor);
            } else {


                // The peer is always the first member other than the current user; any sex other
                // than MALE gets the female face.
                if (externUserGroup.getMembersOtherThanMe().get(0).getExternUser().getSex() == Sex.MALE) {

                     myImage = MediktorApp.getInstance().getAppContext().getResources().getDrawable(
                            R.drawable.male_face);

                } else {

                     myImage = MediktorApp.getInstance().getAppContext().getResources().getDrawable(
                            R.drawable.female_face);

                }
                ivDoctor.setImageDrawable(myImage);
            }
        } else {
            myImage = MediktorApp.getInstance().getAppContext().getResources().getDrawable(
                    R.drawable.mediktor_icon_call);
            ivDoctor.setImageDrawable(myImage);
        }


        if (message.isMine()) {

            // On the outgoing side only the medic cancel button is visible.
            btCancelMedic.setVisibility(View.VISIBLE);

            btCancel.setVisibility(View.INVISIBLE);

            if (externUserGroup.getMembersOtherThanMe().get(0).getExternUser().getName() == null) {

                tvCall.setText(Utils.getText("patient"));

                String calling_patient= Utils.getText("calling") + " " + Utils.getText("patient");


            } else {

                tvCall.setText(externUserGroup.getMembersOtherThanMe().get(0).getExternUser().getFullName());

                String calling_user= Utils.getText("calling") + " " + externUserGroup.getMembersOtherThanMe().get(0).getExternUser().getFullName();

            }

            // Whatever was set just above, tvCall ends with template tmk8, with %NAME% replaced by
            // the peer's full name.
            String txt_calling_me = Utils.replaceText(Utils.getText("tmk8"),"%NAME%",externUserGroup.getMembersOtherThanMe().get(0).getExternUser().getFullName());
            tvCall.setText(txt_calling_me);

        } else {

            String call = externUserGroup.getMembersOtherThanMe().get(0).getExternUser().getFullName();

            String incoming_call = null;

            // The incoming side picks a template by the peer's sex: tmk9 with %FULL_NAME_MALE% for
            // MALE, otherwise tmk118 with %FULL_NAME_FEMALE%.
            if (externUserGroup.getMembersOtherThanMe().get(0).getExternUser().getSex() == Sex.MALE) {
                incoming_call = Utils.replaceText(Utils.getText("tmk9"), "%FULL_NAME_MALE%", externUserGroup.getMembersOtherThanMe().get(0).getExternUser().getFullName());
            } else {
                incoming_call = Utils.replaceText(Utils.getText("tmk118"), "%FULL_NAME_FEMALE%", externUserGroup.getMembersOtherThanMe().get(0).getExternUser().getFullName());
            }

            tvCall.setText(incoming_call);


            if (externUserGroup.getMembersOtherThanMe().get(0).getExternUser().getName() == null) {

                tvCallOwner.setText(Utils.getText("patient"));
            } else {

                tvCallOwner.setText(externUserGroup.getMembersOtherThanMe().get(0).getExternUser().getFullName());

            }


        }
        // In both directions the owner line ends hidden, while the call text and the picture,
        // which initView hid, are now shown.
        tvCall.setVisibility(View.VISIBLE);

        tvCallOwner.setVisibility(View.GONE);

        ivDoctor.setVisibility(View.VISIBLE);


    }

    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage message) {
        super.processMessage(params, message);


        // Each MessageVL that arrives is passed to readMessages after the base class has processed
        // it.
        if (message instanceof MessageVL) {
            readMessages((MessageVL) message);
        }

        message.hasError();
    }

    /* *********** */
    /* Overrides  */
    /* *********** */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView(savedInstanceState);
    }

    public void sendMissedcall(){

        try {
            MessageBO bo = MediktorCoreApp.getBO(MessageBO.class);

            // Records the call as an empty CHAT message in the group; any failure is only printed.
            bo.addMessage(MessageType.CHAT, "", externUserGroupId);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_call);

        initToolbar();

        setNavigationItemEnabled(false);

        setTitle(Utils.getText("videoconf"));

        // Without an initialised dial entry the screen cannot be built, so it returns to the main
        // activity, clearing the activities above it, and stops before it touches any view or the
        // message.
        if (!checkInit("dial")) {

            Intent intent = new Intent(this, MediktorApp.getInstance().getExtendedClass(MediktorNowActivity.class));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }

        btAccept = (FloatingActionButton) findViewById(R.id.btAcceptCall);
        btCancel = (FloatingActionButton) findViewById(R.id.btCancelCall);
        btCancelMedic = (FloatingActionButton) findViewById(R.id.btCancelMedic);
        tvCall = (TextView) findViewById(R.id.tv_call);
        tvCallOwner = (TextView) findViewById(R.id.tv_callOwner);
        ivDoctor = (ImageView) findViewById(R.id.iv_doctor);

        btAccept.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                acceptCall();
            }
        });

        btCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cancelCall();
            }
        });

        btCancelMedic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cancelCall();
            }
        });

        tvCall.setVisibility(View.INVISIBLE);
        tvCallOwner.setVisibility(View.INVISIBLE);
        ivDoctor.setVisibility(View.INVISIBLE);


        // Outgoing calls create the ringtone without starting it and hide the accept button;
        // incoming calls start ringing at once.
        if (message.isMine()) {

            notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);


            r = RingtoneManager.getRingtone(getApplicationContext(), notification);

            btAccept.setVisibility(View.GONE);

        } else {

            notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);

            r = RingtoneManager.getRingtone(getApplicationContext(), notification);

            ringtoneStart();
        }

        // Must run after the views are bound, because it sets their content and visibility.
        setVisibleItems();

        //COJER TODOS LOS MENSAJES DE GRUPOS DE CONVERSA
        readAllMessage();

        String tokenAuth = MediktorApp.getInstance().getServerInfo().getAuthToken();
        // Query string for the RTC socket: current user id, auth token, the peer's user id and the
        // user's role in the group.
        String wParams = "?externUserID=" + MediktorApp.getInstance().getExternUser().getExternUserId() +
                "&tokenauth=" + tokenAuth+
                "&peer=" + externUserGroup.getMembersOtherThanMe().get(0).getExternUserId() +
                "&rol=" + externUserGroup.getMyRole();

        String wsURL = GlobalConstants.WS_RTC_PATH()  + wParams;




    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled while the call screen is shown
    }

    @Override
    public void onResume() {
        super.onResume();

        // Stopping before starting restarts playback on every resume, and unlike initView this
        // also rings for outgoing calls.
        ringtoneStop();
        ringtoneStart();

        MediktorApp.getInstance().setHasCall(true);
    }

    @Override
    public void onPause() {
        super.onPause();

        ringtoneStop();

        // Once the dial entry is gone, the call flag is cleared and the screen closes; otherwise
        // the screen stays.
        if (close()) {
            MediktorApp.getInstance().setHasCall(false);
            finish();
        }

    }

    private boolean close() {

        // True when getMessage no longer returns a dial entry.
        return getMessage("dial") == null;
    }

}
