/*
 * Shows a waiting screen for a video call in one chat group and keeps its call status current. The
 * group id comes from the launching intent, and the group is loaded through ExternUserGroupBO; its
 * first non-self member supplies the title and image. Camera and then microphone permission are
 * requested one at a time: onRequestPermissionsResult moves the chain forward or offers app
 * settings, and onActivityResult restarts it. Each onResume reloads the group and its messages and
 * subscribes to group and message notifications, which processMessage handles by refreshing the
 * status or reading the new messages.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.business.ExternUserGroupBO;
import com.zenrolia.mediktor.lib.business.MessageBO;
import com.zenrolia.mediktor.lib.model.support.GroupMemberRole;
import com.zenrolia.mediktor.lib.model.support.GroupStatus;
import com.zenrolia.mediktor.lib.model.vl.MessageVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupMemberVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserProductVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.MessageVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.control.GenericButton;
import com.zenrolia.mediktor.mediktorui.generic.GenericRTCActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;
import quatavel.model.RFValueList;

public class WaitRoomActivity extends GenericRTCActivity {

    public TextView tvChatGroupTitle;
    public TextView tvChatGroupActivity;
    public CircleImageView ivMainImage;
    public TextView tvCall;

    /**
     * Read from the "externUserGroupId" intent extra in initInfo and reused by checkGroupStatus to
     * reload the group.
     */
    public String externUserGroupId;
    /**
     * Replaced with a fresh copy on every checkGroupStatus call, so click handlers that read this
     * field see the latest loaded group.
     */
    public ExternUserGroupVO externUserGroup;
    /**
     * Index order matters: checkPermisions treats index 0 (camera) as the first step and index 1
     * (microphone) as the second.
     */
    public static final String[] requiredPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Request codes that match requiredPermissions by index, so camera requests return VID_PERM
     * (104) and microphone requests return AUD_PERM (105).
     */
    public static final Integer[] requiredPermissionsId = {104, 105};
    /**
     * Request code for the app-settings screen; onActivityResult restarts the permission chain
     * when this code comes back.
     */
    public static final int REQUEST_APP_SETTINGS = 1;
    public static final int VID_PERM = 104;
    public static final int AUD_PERM = 105;

    public GenericButton btWait;
    public View vChatTitle;


    private void initInfo() {
        externUserGroupId = getIntent().getStringExtra("externUserGroupId");
        externUserGroup = MediktorCoreApp.getBO(ExternUserGroupBO.class).getGroupById(externUserGroupId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView(savedInstanceState);
    }

    public void setTitleChat(CharSequence title) {
        tvChatGroupTitle.setText(title);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        tvChatGroupActivity.setText(subtitle);
    }

    /**
     * Loads the group before any view work because every later step reads externUserGroup. The
     * group must have at least one member other than the current user, since get(0) is called on
     * that list.
     */
    public void initView(Bundle savedInstanceState){
        setContentView(R.layout.activity_wait_room);
        initInfo();
        initToolbar();

        String externUserIdAdvisor = externUserGroup.getMembersOtherThanMe().get(0).getExternUserId();
        ExternUserBO externUserBO = MediktorCoreApp.getBO(ExternUserBO.class);
        ExternUserVO externUserAdvisor = externUserBO.getUserById(externUserIdAdvisor);
        String advisorName = externUserAdvisor.getFullName();

        this.setTitle("");
        String text = Utils.getText("wait_call_from") + " " + advisorName;

        // Views are looked up before setTitleChat, setSubtitle and setImage run, because those
        // methods write into these fields.
        tvChatGroupTitle = (TextView) findViewById(R.id.tvChatGroupTitle);
        tvChatGroupActivity = (TextView) findViewById(R.id.tvChatGroupActivity);
        ivMainImage = (CircleImageView) findViewById(R.id.ivMainImage);
        tvCall = findViewById(R.id.tv_call);

        setTitleChat(externUserGroup.getMembersOtherThanMe().get(0).getExternUser().getName());
        setSubtitle(Utils.getText("videoconf"));
        setImage();

        vChatTitle = findViewById(R.id.vChatTitle);

        vChatTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ExternUserGroupVO currentGroupEx = externUserGroup;
                RFValueList<ExternUserGroupMemberVO, ?> membersOfCurrentGroup = currentGroupEx.getMembersOtherThanMe();
                // Opening the specialist detail is allowed only when there is exactly one other
                // member, that member is a partner, and the current user owns the group. Any other
                // tap does nothing.
                if (membersOfCurrentGroup != null && membersOfCurrentGroup.size() == 1
                        && currentGroupEx.getMembersOtherThanMe().get(0).getExternUser().isPartner()
                        && currentGroupEx.getMyRole() == GroupMemberRole.OWNER) {
                    ExternUserGroupMemberVO externUserPartner = membersOfCurrentGroup.get(0);
                    // The target class goes through getExtendedClass, so the app can start a
                    // subclass of SpecialistDetailActivity in its place.
                    Intent intent = new Intent(WaitRoomActivity.this, MediktorApp.getInstance().getExtendedClass(SpecialistDetailActivity.class));
                    intent.putExtra("externUserId", externUserPartner.getExternUserId());
                    WaitRoomActivity.this.startActivity(intent);
                }
            }
        });

        // Starts the permission chain at index 0 (camera), which falls through to the microphone
        // when the camera is already granted.
        checkPermisions(0);
    }


    @Override
    public boolean hasPermissions(String permission) {
        if (permission != null) {
            return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Each request asks for a single permission, so only grantResults[0] is read. An empty
        // result array, which occurs when a request is interrupted, leaves the chain where it was.
        switch (requestCode) {
            case VID_PERM: {
                if (grantResults.length > 0) {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(R.string.dialog_perm_video)
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Opens this app's system details page so the user can
                                        // grant the denied permission by hand; the result returns
                                        // under REQUEST_APP_SETTINGS.
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                                        startActivityForResult(intent, REQUEST_APP_SETTINGS);
                                    }
                                })
                                .setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                        builder.show();
                    } else {
                        // Camera is granted, so the chain moves on to the microphone at index 1.
                        checkPermisions(1);
                    }
                }
                break;
            }
            case AUD_PERM: {
                if (grantResults.length > 0) {
                    // The microphone is the last step, so a grant needs no further request and
                    // only a denial does anything.
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(R.string.dialog_perm_audio)
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                                        startActivityForResult(intent, REQUEST_APP_SETTINGS);
                                    }
                                })
                                .setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });

                        builder.show();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent){
        switch (requestCode){
            case REQUEST_APP_SETTINGS: {
                // The user may have changed either permission in settings, so the whole chain is
                // checked again from the camera. resultCode is ignored.
                checkPermisions(0);
            }
            break;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * With position 0, asks for the camera if it is missing, otherwise for the microphone if that
     * is missing. Any other position asks only for that index. For example, position 0 with the
     * camera granted and the microphone missing requests RECORD_AUDIO with code 105. Below API 23
     * nothing is requested.
     */
    public void checkPermisions(int position) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && requiredPermissions != null) {
            if (position == 0) {
                if (!hasPermissions(requiredPermissions[position]))
                    ActivityCompat.requestPermissions(this, new String[]{requiredPermissions[position]}, requiredPermissionsId[position]);
                else
                    if (!hasPermissions(requiredPermissions[position + 1]))
                        ActivityCompat.requestPermissions(this, new String[]{requiredPermissions[position + 1]}, requiredPermissionsId[position+1]);
            } else {
                if (!hasPermissions(requiredPermissions[position])) {
                    ActivityCompat.requestPermissions(this, new String[]{requiredPermissions[position]}, requiredPermissionsId[position]);
                }
            }
        }
    }


    /**
     * Shows the group's placeholder drawable at once, then lets Glide replace it when the group
     * has an image URL. A null URL keeps the placeholder.
     */
    private void setImage() {
        Resources res = MediktorApp.getInstance().getAppContext().getResources();
        Drawable placeholderImage = ResourcesCompat.getDrawable(res, externUserGroup.getPlaceholderImageForMe(), null);
        ivMainImage.setImageDrawable(placeholderImage);
        String imageUrl = externUserGroup.getImageForMe();
        if(imageUrl != null) {
            Glide.with(WaitRoomActivity.this)
                    .load(imageUrl)
                    .into(ivMainImage);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume so the status text reflects changes made while the screen was
        // hidden.
        checkGroupStatus();

        // Registers this activity so processMessage receives notifications for groups, message
        // lists and single messages.
        RFMessage.addSubscriberForClass(ExternUserGroupVO.class, this);
        RFMessage.addSubscriberForClass(MessageVL.class,this);
        RFMessage.addSubscriberForClass(MessageVO.class, this);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Reloads the group by id, passes its recent messages to readMessages, and then picks the call
     * text. An open group shows "waiting_call", or "waiting_end_call" once videoCallEnded reports
     * true. Any other status shows "reopen_call" and installs a tap handler that acts only for the
     * owner.
     */
    public void checkGroupStatus() {
        externUserGroup = MediktorCoreApp.getBO(ExternUserGroupBO.class).getGroupById(externUserGroupId);

        readMessages(MediktorCoreApp.getBO(MessageBO.class).getMessagesOfRTCgrup(externUserGroup.getExternUserGroupId(), null, 0L, 10L));

        if (externUserGroup.getStatus() == GroupStatus.OPEN) {
            tvCall.setText(Utils.getText("waiting_call"));
            boolean videoCallEnded = videoCallEnded();

            if(videoCallEnded){
                tvCall.setText(Utils.getText("waiting_end_call"));
            }
        } else {
            tvCall.setText(Utils.getText("reopen_call"));
            tvCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (externUserGroup.getMyRole() == GroupMemberRole.OWNER) {
                        chatClosed();
                    }
                }
            });
        }
    }

    /**
     * Takes the first product of the first other member as the chat line product, so that member
     * must have at least one product. It stops quietly if the product or its user is null.
     * Otherwise it sends a new group request with chatLineCreate false to ExternUserGroupBO.
     */
    private void chatClosed() {
        externUserGroup.setChatLineProduct(externUserGroup.getMembersOtherThanMe().get(0).getExternUser().getExternUserProducts().get(0));

        ExternUserProductVO chatLineProduct = externUserGroup.getChatLineProduct();
        if (chatLineProduct == null) {
            return;
        }
        ExternUserVO chatLineExternUser = chatLineProduct.getExternUser();
        if (chatLineExternUser == null) {
            return;
        }

        ExternUserGroupVO externUserGroupVO = new ExternUserGroupVO();
        externUserGroupVO.setChatLineExternUser(chatLineExternUser);
        externUserGroupVO.setChatLineProduct(chatLineProduct);
        externUserGroupVO.setChatLineCreate(false);
        MediktorCoreApp.getBO(ExternUserGroupBO.class).doRequestChatLine(externUserGroupVO);
    }

    @Override
    public void processMessage(RFMessageNotifyParams messageParams, RFMessage message) {
        // The superclass handles the message first, and then this screen reacts to the message
        // types it subscribed to in onResume.
        super.processMessage(messageParams, message);

        // A group notification may carry a status change, so the whole status check runs again.
        if (message instanceof ExternUserGroupVO) {
            checkGroupStatus();
        }
        if(message instanceof MessageVL) {
            readMessages((MessageVL) message);
        }

        message.hasError();
    }
}
