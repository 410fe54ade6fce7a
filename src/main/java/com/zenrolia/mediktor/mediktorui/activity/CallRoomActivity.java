/*
 * Video-call room for one extern user group. It shows the partner's name and image and the group's
 * open or closed state, and lets the user call, close or reopen the group. initInfo must run
 * first, because every other method reads externUserGroup. checkGroupStatus reloads the group,
 * hands its RTC messages to readMessages, refreshes the menu and rewires the buttons for the
 * current status. It runs on create, on resume, after status changes and on group updates from
 * processMessage. Placing a call stores and syncs a dial signal message, then closes the screen.
 * Denied camera or audio permissions lead to the app settings.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.business.ExternUserGroupBO;
import com.zenrolia.mediktor.lib.business.MessageBO;
import com.zenrolia.mediktor.lib.model.support.GroupMemberRole;
import com.zenrolia.mediktor.lib.model.support.GroupStatus;
import com.zenrolia.mediktor.lib.model.support.MessageType;
import com.zenrolia.mediktor.lib.model.vl.MessageVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupMemberVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupVO;
import com.zenrolia.mediktor.lib.model.vo.MessageVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.generic.GenericRTCActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;
import quatavel.model.RFValueList;

public class CallRoomActivity extends GenericRTCActivity {

    public TextView tvChatGroupTitle;
    public TextView tvChatGroupActivity;
    public TextView tvCall;
    /**
     * Bound to the ivMainImage view in initView. It shows the group image and acts as the profile
     * button or the reopen button, depending on status.
     */
    public CircleImageView btCall;
    public CircleImageView ivMainImage;
    public FloatingActionButton btCallInit;
    /**
     * Menu last passed to onCreateOptionsMenu or onPrepareOptionsMenu. While it is null,
     * refreshMenu does nothing.
     */
    public Menu innerMenu;

    public String externUserGroupId;
    public ExternUserGroupVO externUserGroup;
    /**
     * Full name of the first member other than me, looked up in initView.
     */
    public String namePartnerID;
    public static final int REQUEST_APP_SETTINGS = 1;
    public static final int VID_PERM = 104;
    public static final int AUD_PERM = 105;
    /**
     * Parallel to requiredPermissionsId: index i pairs a permission with its request code. For
     * example, RECORD_AUDIO at index 1 pairs with AUD_PERM (105).
     */
    public static final String[] requiredPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
    };
    public static final Integer[] requiredPermissionsId = {
            VID_PERM,
            AUD_PERM
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);

    }

    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_call_room);
        // initInfo runs before anything else because the lines below read externUserGroup.
        initInfo();
        initToolbar();
        // The system title is cleared because the chat title is shown in tvChatGroupTitle through
        // setTitleChat.
        setTitle("");

        btCall = findViewById(R.id.ivMainImage);
        tvChatGroupTitle = findViewById(R.id.tvChatGroupTitle);
        tvChatGroupActivity = findViewById(R.id.tvChatGroupActivity);
        tvCall = findViewById(R.id.tv_call);
        btCallInit = findViewById(R.id.btAcceptCall);

        // Treats the first member other than me as the partner. The group must have at least one
        // such member, or get(0) fails.
        String externUserId = externUserGroup.getMembersOtherThanMe().get(0).getExternUserId();
        namePartnerID = MediktorCoreApp.getBO(ExternUserBO.class).getUserById(externUserId).getFullName();

        setTitleChat(externUserGroup.getMembersOtherThanMe().get(0).getExternUser().getName());
        setSubtitle(Utils.getText("videoconf"));

        setImage();

        // Wires the buttons and menu for the group's current status right away. onResume repeats
        // this.
        checkGroupStatus();
    }

    private void initInfo() {
        // The group id comes from the "externUserGroupId" intent extra. The group object is then
        // read from ExternUserGroupBO by that id.
        externUserGroupId = getIntent().getStringExtra("externUserGroupId");
        externUserGroup = MediktorCoreApp.getBO(
                ExternUserGroupBO.class).getGroupById(externUserGroupId);
    }

    private void setImage() {
        // The group's placeholder is shown first, so the view is filled when there is no image
        // path or while Glide loads the remote image.
        Drawable placeholder = ResourcesCompat.getDrawable(MediktorApp.getInstance().getAppContext().getResources(),externUserGroup.getPlaceholderImageForMe(), null);
        btCall.setImageDrawable(placeholder);
        String path = externUserGroup.getImageForMe();

        if (path != null) {
            Glide.with(this).load(path).into(btCall);
        }
    }

    private String setTextButton(){
        return Utils.getText("accept_videoconf");
    }

    @Override
    public boolean hasPermissions(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permission != null) {
                return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            }
            return false;

        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a denial gets a response: a dialog explaining the need for the camera (VID_PERM) or
        // the microphone (AUD_PERM). Its OK button opens this app's system settings page with
        // REQUEST_APP_SETTINGS, and Cancel does nothing. An empty grantResults, as when the
        // request is interrupted, shows nothing.
        switch (requestCode) {
            case VID_PERM:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                    alertDialogBuilder.setMessage(R.string.dialog_perm_video)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //Ir a settings
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.parse("package:" + getPackageName()));
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    startActivityForResult(intent, REQUEST_APP_SETTINGS);
                                }
                            })
                            .setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    alertDialogBuilder.show();
                }
                break;
            case AUD_PERM:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                    alertDialogBuilder.setMessage(R.string.dialog_perm_audio)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //Ir a settings
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.parse("package:" + getPackageName()));
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    startActivityForResult(intent, REQUEST_APP_SETTINGS);
                                }
                            })
                            .setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    alertDialogBuilder.show();

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On return from settings, only the first permission still missing is requested, then the
        // loop stops. Its result can show the matching dialog again, so permissions are asked for
        // one at a time. Example: camera granted and audio denied gives i = 1, so RECORD_AUDIO is
        // requested with code 105.
        if (requestCode == REQUEST_APP_SETTINGS) {
            for (int i = 0; i < requiredPermissions.length; i++) {
                if (!hasPermissions(requiredPermissions[i])) {
                    ActivityCompat.requestPermissions(this, new String[]{requiredPermissions[i]}, requiredPermissionsId[i]);
                    break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Inflates menu_video into the given menu, keeps it in innerMenu and sets item visibility for
     * the group status.
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu);

        inflater.inflate(R.menu.menu_video, menu);
        innerMenu = menu;

        refreshMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Close and reopen each ask for confirmation first. On OK, the local group status changes
        // and is synced through ExternUserGroupBO, then checkGroupStatus rereads the group and
        // rewires the UI. Cancel does nothing.
        if (item.getItemId() == R.id.menu_chat_close) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(Utils.getText("alert_title"));
            alertDialogBuilder.setMessage(Utils.getText("chat_close_alert"));
            alertDialogBuilder.setPositiveButton(Utils.getText("ok"),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            externUserGroup.setStatus(GroupStatus.CLOSED);
                            MediktorCoreApp.getBO(ExternUserGroupBO.class).doSyncGroup(externUserGroup);
                            checkGroupStatus();
                        }
                    });
            alertDialogBuilder.setNegativeButton(Utils.getText("cancelar"),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                        }
                    });
            alertDialogBuilder.show();
            return true;
        } else if (item.getItemId() == R.id.menu_chat_reopen) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(Utils.getText("alert_title"));
            alertDialogBuilder.setMessage(Utils.getText("chat_reopen_alert"));
            alertDialogBuilder.setPositiveButton(Utils.getText("ok"),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            externUserGroup.setStatus(GroupStatus.OPEN);
                            MediktorCoreApp.getBO(ExternUserGroupBO.class).doSyncGroup(externUserGroup);
                            checkGroupStatus();
                        }
                    });
            alertDialogBuilder.setNegativeButton(Utils.getText("cancelar"),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                        }
                    });
            alertDialogBuilder.show();
            return true;
        } else if (item.getItemId() == R.id.menu_chat_videocall) {
            // Places a call only while the group is open. In any other status the tap is consumed
            // with no effect.
            if (externUserGroup.getStatus() == GroupStatus.OPEN) {
                sendCall();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Inflates only when the close item is absent, so repeated prepare passes, such as those
        // after invalidateOptionsMenu in onResume, do not add duplicate items.
        if (menu.findItem(R.id.menu_chat_close) == null) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_video, menu);
        }
        innerMenu = menu;

        refreshMenu();

        return true;
    }

    public void refreshMenu() {
        if (innerMenu == null)
            return;

        MenuItem itemClose = innerMenu.findItem(R.id.menu_chat_close);
        MenuItem itemReopen = innerMenu.findItem(R.id.menu_chat_reopen);

        // Returns when the menu lacks either item, since there is nothing to toggle.
        if ((itemClose == null) || (itemReopen == null)) {
            return;
        }

        // An open group shows Close, hides Reopen and sets the make_call label. Any other status
        // shows the reverse, with the videoconf_closed label.
        if (externUserGroup.getStatus() == GroupStatus.OPEN) {
            itemClose.setVisible(true);
            itemReopen.setVisible(false);
            tvCall.setText(Utils.getText("make_call"));
        } else {
            itemClose.setVisible(false);
            itemReopen.setVisible(true);
            tvCall.setText(Utils.getText("videoconf_closed"));
        }
    }

    public void setTitleChat(CharSequence chat) {
        tvChatGroupTitle.setText(chat);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        tvChatGroupActivity.setText(subtitle);
    }

    public void checkGroupStatus() {
        // Rereads the group so that status changes synced from the dialogs or from elsewhere are
        // reflected before the UI is rebuilt.
        externUserGroup = MediktorCoreApp
                .getBO(ExternUserGroupBO.class)
                .getGroupById(externUserGroupId);

        // The group's RTC messages returned by MessageBO are passed to readMessages from
        // GenericRTCActivity.
        readMessages(MediktorCoreApp
                .getBO(MessageBO.class)
                .getMessagesOfRTCgrup(externUserGroup.getExternUserGroupId(), null, 0L, 10L));
        refreshMenu();

        if (externUserGroup.getStatus() == GroupStatus.OPEN) {
            btCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String externUserId = null;
                    // Opens a profile only when exactly one owner other than me exists. With none
                    // or several owners, the tap has no effect.
                    RFValueList administratorMembers = externUserGroup.getMembersOtherThanMeWithRole(GroupMemberRole.OWNER);

                    if ((administratorMembers != null) && (administratorMembers.size() == 1)) {
                        externUserId = ((ExternUserGroupMemberVO) administratorMembers.get(0)).getExternUserId();
                    }

                    if (externUserId != null) {
                        // The profile screen is started from MediktorApp's current activity. If
                        // there is none, nothing happens.
                        Activity activity = MediktorApp.getInstance().getCurrentActivity();

                        if (activity != null) {
                            Intent myIntent = new Intent(activity, MediktorApp.getInstance().getExtendedClass(ProfileActivity.class));
                            myIntent.putExtra("externUserId", externUserId);
                            activity.startActivity(myIntent);
                        }
                    }
                }
            });
            btCallInit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendCall();
                }
            });
        } else {
            // Kept as a final local so the anonymous listener can build its dialog with this
            // activity.
            final Context context = this;

            // In a closed group, tapping the image offers to reopen it, using the same confirm,
            // sync and recheck steps as the reopen menu item.
            btCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    alertDialogBuilder.setTitle(Utils.getText("alert_title"));
                    alertDialogBuilder.setMessage(Utils.getText("chat_reopen_alert"));
                    alertDialogBuilder.setPositiveButton(Utils.getText("ok"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    externUserGroup.setStatus(GroupStatus.OPEN);
                                    MediktorCoreApp.getBO(ExternUserGroupBO.class).doSyncGroup(externUserGroup);
                                    checkGroupStatus();
                                }
                            });
                    alertDialogBuilder.setNegativeButton(Utils.getText("cancelar"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                }
                            });
                    alertDialogBuilder.show();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // invalidateOptionsMenu makes the framework call onPrepareOptionsMenu again, so the items
        // match the current status.
        invalidateOptionsMenu();

        // After these subscriptions, group and message-list updates arrive in processMessage.
        RFMessage.addSubscriberForClass(ExternUserGroupVO.class, this);
        RFMessage.addSubscriberForClass(MessageVL.class, this);


        checkGroupStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage message) {
        super.processMessage(params, message);
        // A group update rebuilds the status, menu and buttons, and a message list goes to
        // readMessages. Both run before the hasError check, so they also happen for messages that
        // report an error.
        if (message instanceof ExternUserGroupVO) {
            checkGroupStatus();
        }

        if (message instanceof MessageVL) {
            MessageVL messageVL = (MessageVL) message;
            readMessages(messageVL);
        }

        if (message.hasError()) {
            return;
        }
    }

    /**
     * Sends a dial request as an RTC_SIGNAL message in this group, with JSON such as
     * {"operation":"dial","device_caller":<this device's id>}. The message is saved locally and
     * synced through MessageBO, then the screen finishes. If anything throws, such as a
     * JSONException from put, the trace is printed and finish() is skipped, so the screen stays
     * open.
     */
    public void sendCall() {
        try {
            JSONObject json = new JSONObject();
            json.put("operation", "dial");
            json.put("device_caller", Utils.getDeviceID());

            MessageVO messageVO = MediktorCoreApp
                    .getBO(MessageBO.class)
                    .addMessage(MessageType.RTC_SIGNAL, json.toString(), externUserGroupId);

            messageVO.save();
            MediktorCoreApp.getBO(MessageBO.class).doSyncMessage(messageVO);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
