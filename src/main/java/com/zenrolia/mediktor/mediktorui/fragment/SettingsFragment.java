/*
 * Runs the settings screen: onCreateView inflates the layout, looks up every row and label, sets
 * their texts, and wires the listeners. Language, temperature, height and weight choices go
 * through single-choice dialogs into the shared ServerInfoVO held by the app singleton, which is
 * then saved to file. Other rows start activities, a share chooser or a feedback mail. Between
 * onResume and onPause the fragment is subscribed to ServerInfoVO messages, and processMessage
 * handles logout and server-info replies, ending in updateData, which calls refreshData to redraw
 * the current values.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.enums.EnumHeight;
import com.zenrolia.mediktor.lib.enums.EnumMetric;
import com.zenrolia.mediktor.lib.enums.EnumWeight;
import com.zenrolia.mediktor.lib.enums.EnvironmentEnum;
import com.zenrolia.mediktor.lib.model.vl.ExternUserGroupVL;
import com.zenrolia.mediktor.lib.model.vl.LanguagesVL;
import com.zenrolia.mediktor.lib.model.vl.MessageVL;
import com.zenrolia.mediktor.lib.model.vl.ProductVL;
import com.zenrolia.mediktor.lib.model.vl.SpecialtyVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.AboutActivity;
import com.zenrolia.mediktor.mediktorui.activity.InfoPersonalDataActivity;
import com.zenrolia.mediktor.mediktorui.activity.IntegrationsActivity;
import com.zenrolia.mediktor.mediktorui.activity.LegalTermsActivity;
import com.zenrolia.mediktor.mediktorui.activity.ViewIntroActivity;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;

/**
 * Fragment class, which represents the "Settings" view
 *
 */
public class SettingsFragment extends GenericFragment {

    /**
     * Root view inflated in onCreateView; every other view field is looked up from it, so all of
     * them stay null until onCreateView has run.
     */
    public View mainLayout;
    /**
     * Label that receives the environment name read from the app configuration; it keeps its
     * layout text if reading the environment throws.
     */
    public TextView tvEntorno;

    /**
     * Each lbtn/ly view is a clickable row, each matching Title TextView gets its text from
     * Utils.getText both in onCreateView and in refreshData, and each Value TextView shows the
     * current choice, so a new row needs its text set in both places.
     */
    public TextView tvSettingsLogout;
    public View lySettingsAccount;
    public TextView tvSettingsAccount;
    public TextView tvSettingsValue;
    public View lySettingsLogout;
    public View lbtnLanguage;
    public View lbtnTemp;
    public TextView tvSettingsTempValue;
    public TextView lbtnTempTitle;
    public View lbtnNotifications;
    public SwitchCompat swNotifications;
    public TextView lbtnNotificationsTitle;
    public TextView tvSettingsLanguageValue;
    public TextView tvSettingsLanguageTitle;

    public View lbtnAltura;
    public TextView tvSettingsHeightValue;
    public TextView lbtnAlturaTitle;

    public View lbtnPeso;
    public TextView tvSettingsWeightValue;
    public TextView lbtnPesoTitle;

    public View lbtnIntegrations;
    public View lbtnIntegrationsSeparator;
    public TextView lbtnIntegrationsTitle;

    public View lbtnShare;
    public TextView lbtnShareTitle;

    public View lbtnFeedback;
    public TextView lbtnFeedbackTitle;

    public View lbtnView;
    public TextView lbtnViewTitle;

    public View lbtnAbout;
    public TextView lbtnAboutTitle;

    public View lbtnLegalTerms;
    public TextView lbtnLegalTermsTitle;

    /**
     * Set by a click on the notifications row or a finger-up on the switch, read and cleared by
     * the checked-change listener; only when it is true does a switch change get saved and sent,
     * so the setChecked calls in refreshData write nothing.
     */
    public boolean isUserEvent = false;

    /**
     * Blocks a second doLogout while one is pending; processMessage clears it on a logout reply,
     * whether it failed for a still-authenticated user or succeeded.
     */
    public boolean loggingout = false;

    /**
     * Send feedback email button
     */
    public void FeedBackButton ()
    {
        // Device model and OS label go into the mail body; the OS label is "Android " plus the SDK
        // level, e.g. "Android 30".
        String deviceModelStr = Build.MODEL;
        String osVersionStr = "Android "+android.os.Build.VERSION.SDK_INT;

        // Reads the version name and code of this app's own package for the mail body.
        PackageInfo pInfo = null;
        try {
            pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The body begins with three blank lines so the user can type above the details, then the
        // OS label, the model and "versionName versionCode"; the CC list is one empty string.
        SendMail(new String[]{Utils.getText("feedback_mail")}, new String[]{""}, Utils.getText("feedback_subject"), "\n \n \n"+osVersionStr+"\n"+deviceModelStr+"\n"+pInfo.versionName + " " + pInfo.versionCode);
    }


    /**
     * Open intend to send an email
     * @param email
     * @param cc
     * @param subject
     * @param emailText
     */
    public void SendMail(String[] email, String[] cc, String subject, String emailText)
    {
        // Builds an ACTION_SEND intent with recipients, CC, subject and body as standard extras
        // and shows a chooser titled "Email ".
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

        Uri data = Uri.parse("mailto:");

        emailIntent.setData(data);
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, email);
        emailIntent.putExtra(android.content.Intent.EXTRA_CC, cc);
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailText);
        // Intent.setType replaces the mailto data set above, so the chooser offers apps that
        // accept the message/rfc822 type.
        emailIntent.setType("message/rfc822");
        startActivity(Intent.createChooser(emailIntent, "Email "));
    }

    /**
     * Share application option
     */
    public void ShareIt()
    {
        // Records the "/Compartir" page view before the share chooser opens.
        MediktorApp.getInstance().TrackPage("/Compartir");
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setAction(android.content.Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_SUBJECT,Utils.getText("title_Facebook"));
        share.putExtra(Intent.EXTRA_TEXT, Utils.getText("compartir_app_facebook"));
        share.setType("text/plain");

        // Plain-text share of a localized subject and text through a chooser whose title is also
        // localized.
        startActivity(Intent.createChooser(share, Utils.getText("compartir_app")));
    }

    @Override
    public String getTitle() {
        // Title comes from the localized "settings_title" text.
        return Utils.getText("settings_title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without attaching to container; the returned view is attached by the fragment
        // machinery.
        mainLayout = inflater.inflate(R.layout.layout_settings, container, false);
        
        // get buttons
        tvSettingsAccount = (TextView)mainLayout.findViewById(R.id.tvSettingsAccount);
        lbtnNotifications = mainLayout.findViewById(R.id.lbtnNotifications);
        lbtnIntegrationsSeparator = mainLayout.findViewById(R.id.lbtnIntegrationsSeparator);
        // The switch is looked up inside the notifications row, not the whole layout.
        swNotifications = lbtnNotifications.findViewById(R.id.swNotifications);
        lbtnNotificationsTitle = (TextView) mainLayout.findViewById(R.id.lbtnNotificationsTitle);
        tvSettingsLanguageValue = (TextView) mainLayout.findViewById(R.id.tvSettingsLanguageValue);
        tvSettingsLanguageTitle = (TextView)mainLayout.findViewById(R.id.tvSettingsLanguageTitle);
        tvSettingsTempValue = (TextView)mainLayout.findViewById(R.id.tvSettingsTempValue);
        tvSettingsHeightValue = (TextView)mainLayout.findViewById(R.id.tvSettingsHeightValue);
        lbtnAlturaTitle = (TextView)mainLayout.findViewById(R.id.lbtnAlturaTitle);
        tvSettingsWeightValue = (TextView)mainLayout.findViewById(R.id.tvSettingsWeightValue);
        lbtnPesoTitle = (TextView)mainLayout.findViewById(R.id.lbtnPesoTitle);
        lbtnIntegrationsTitle = (TextView)mainLayout.findViewById(R.id.lbtnIntegrationsTitle);
        lySettingsAccount = mainLayout.findViewById(R.id.lySettingsAccount);
        tvSettingsValue = (TextView)mainLayout.findViewById(R.id.tvSettingsValue);
        lbtnLanguage = mainLayout.findViewById(R.id.lbtnLanguage);
        lbtnTemp = mainLayout.findViewById(R.id.lbtnTemp);
        lbtnTempTitle = (TextView) mainLayout.findViewById(R.id.lbtnTempTitle);
        lbtnAltura = mainLayout.findViewById(R.id.lbtnAltura);
        lbtnPeso = mainLayout.findViewById(R.id.lbtnPeso);
        lbtnShare = mainLayout.findViewById(R.id.lbtnShare);
        lbtnShareTitle = (TextView) mainLayout.findViewById(R.id.lbtnShareTitle);
        lbtnFeedback = mainLayout.findViewById(R.id.lbtnFeedback);
        lbtnFeedbackTitle = (TextView) mainLayout.findViewById(R.id.lbtnFeedbackTitle);
        lbtnView = mainLayout.findViewById(R.id.lbtnView);
        lbtnViewTitle = (TextView) mainLayout.findViewById(R.id.lbtnViewTitle);
        // The row that opens the intro screen is hidden below API 22 (LOLLIPOP_MR1), though its
        // listener is still set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            lbtnView.setVisibility(View.GONE);
        }
        lbtnAbout = mainLayout.findViewById(R.id.lbtnAbout);
        lbtnAboutTitle = (TextView) mainLayout.findViewById(R.id.lbtnAboutTitle);
        lbtnLegalTerms = mainLayout.findViewById(R.id.lbtnLegalTerms);
        lbtnLegalTermsTitle = (TextView) mainLayout.findViewById(R.id.lbtnLegalTermsTitle);
        lySettingsLogout = mainLayout.findViewById(R.id.lySettingsLogout);
        lbtnIntegrations = mainLayout.findViewById(R.id.lbtnIntegrations);
        tvSettingsLogout = (TextView)mainLayout.findViewById(R.id.tvSettingsLogout);
        tvEntorno = (TextView)mainLayout.findViewById(R.id.tvEntorno);

        // A tap anywhere on the row flips the switch; isUserEvent is set first so the
        // checked-change listener treats the flip as a user change and saves it.
        lbtnNotifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                isUserEvent = true;
                swNotifications.toggle();
            }
        });

        //SET TEXTS
        tvSettingsAccount.setText(Utils.getText("tmk400"));
        tvSettingsLanguageTitle.setText(Utils.getText("tmk401"));
        lbtnNotificationsTitle.setText(Utils.getText("tmk375"));
        lbtnTempTitle.setText(Utils.getText("tmk362"));
        lbtnAlturaTitle.setText(Utils.getText("tmk383"));
        lbtnPesoTitle.setText(Utils.getText("tmk384"));
        lbtnIntegrationsTitle.setText(Utils.getText("tmk664"));
        lbtnShareTitle.setText(Utils.getText("tmk402"));
        lbtnFeedbackTitle.setText(Utils.getText("tmk403"));
        lbtnViewTitle.setText(Utils.getText("tmk404"));
        lbtnAboutTitle.setText(Utils.getText("tmk405"));
        lbtnLegalTermsTitle.setText(Utils.getText("tmk406"));
        MediktorApp.getInstance().getServerInfo().getLanguage();
        tvSettingsLogout.setText(Utils.getText("tmk327"));


        // Looked up once and captured as final so the listeners below can use it.
        final ConfigurationBO configurationBO = MediktorCoreApp.getBO(ConfigurationBO.class);

        // Names and codes are built from the same language list as parallel arrays: index i of
        // noms_sel is the label for code codi_sel[i]. They are taken when the view is created, so
        // the dialog keeps that list until the view is recreated.
        LanguagesVL languages = configurationBO.getLanguagesFromServer();

        final String[]  noms_sel;
        final String[] codi_sel;

        noms_sel = Utils.getLanguagesName(languages);
        codi_sel = Utils.getLanguagesCode(languages);
        final CharSequence[] items_sexe = {Utils.getText("tmk392"), Utils.getText("tmk393")};

        lbtnLanguage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // Dialog rows are the language names; which is the tapped row's index into
                // noms_sel.
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(Utils.getText("tmk401"))
                        .setItems(noms_sel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                ServerInfoVO si = MediktorApp.getInstance().getServerInfo();

                                // Picks the entry whose index equals the tapped row, e.g. which =
                                // 2 stores codi_sel[2] and shows noms_sel[2]; an index outside the
                                // array changes nothing but still saves and syncs.
                                for (int i = 0; i < noms_sel.length; i++) {
                                    if (which == i) {
                                        si.setLanguage(codi_sel[i], false);
                                        tvSettingsLanguageValue.setText(noms_sel[i]);
                                    }
                                }
                                // Saves the new language before the cached lists are reset and the
                                // sync starts.
                                si.saveToFile();

                                // The since-date of four cached lists is removed before the full
                                // sync is started.
                                ExternUserGroupVL.removeSinceDate();
                                ProductVL.removeSinceDate();
                                SpecialtyVL.removeSinceDate();
                                MessageVL.removeSinceDate();

                                // Goes to the home screen, then starts a full sync.
                                MediktorApp.getInstance().goToHome();
                                MediktorApp.getInstance().doFullSync();
                            }
                        });
                builder.create().show();
            }
        });

        lbtnTemp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                // Rows come from the R.array.temp resource; row 0 maps to METRIC and row 1 to
                // IMPERIAL, so that array's order must match these branches.
                builder.setTitle(Utils.getText("tmk362"))
                        .setItems(R.array.temp, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                ServerInfoVO si = MediktorApp.getInstance().getServerInfo();
                                if (which == 0) {
                                    si.setMetric(EnumMetric.METRIC);
                                    tvSettingsTempValue.setText(R.string.unidad_temperatura);
                                } else if (which == 1) {
                                    si.setMetric(EnumMetric.IMPERIAL);
                                    tvSettingsTempValue.setText(R.string.unidad_temperatura_f);
                                }

                                // Saved after either branch, including for an unmatched index
                                // where nothing was changed.
                                si.saveToFile();

                            }
                        });
                builder.create().show();
            }
        });

        // Row order matters: index 0 is stored as EnumHeight.METRIC and index 1 as IMPERIAL, and
        // the same texts are reused as the displayed value.
        final CharSequence[] items_Height = {Utils.getText("tmk396"), Utils.getText("tmk397")};
        lbtnAltura.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(Utils.getText("tmk383"))
                        .setItems(items_Height, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                ServerInfoVO si = MediktorApp.getInstance().getServerInfo();
                                if (which == 0) {
                                    si.setHeight(EnumHeight.METRIC);
                                    tvSettingsHeightValue.setText(Utils.getText("tmk396"));
                                } else if (which == 1) {
                                    si.setHeight(EnumHeight.IMPERIAL);
                                    tvSettingsHeightValue.setText(Utils.getText("tmk397"));
                                }

                                si.saveToFile();

                            }
                        });
                builder.create().show();
            }
        });

        // Same pattern as height: index 0 is EnumWeight.METRIC and index 1 is IMPERIAL, and the
        // chosen text becomes the displayed value.
        final CharSequence[] items_Weight = {Utils.getText("tmk398"), Utils.getText("tmk399")};
        lbtnPeso.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(Utils.getText("tmk384"))
                        .setItems(items_Weight, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                ServerInfoVO si = MediktorApp.getInstance().getServerInfo();
                                if (which == 0) {
                                    si.setWeight(EnumWeight.METRIC);
                                    tvSettingsWeightValue.setText(Utils.getText("tmk398"));
                                } else if (which == 1) {
                                    si.setWeight(EnumWeight.IMPERIAL);
                                    tvSettingsWeightValue.setText(Utils.getText("tmk399"));
                                }

                                si.saveToFile();

                            }
                        });
                builder.create().show();
            }
        });



        // The four rows below each start an activity through one of the open* helpers.
        lbtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openViewActivity();
            }
        });

        lbtnAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAboutActivity();
            }
        });

        lbtnIntegrations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openIntegrationsActivity();
            }
        });

        lbtnLegalTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLegalTermsActivity();
            }
        });


        // The account row opens the personal data screen; it is visible only to authenticated
        // users.
        lySettingsAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInfoPersonalDataActivity();
            }
        });

        lbtnShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                ShareIt();
            }
        });

        lbtnFeedback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                FeedBackButton();
            }
        });



        lySettingsLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation; "yes" starts a logout unless one is already pending, and
                // "no" only closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(Utils.getText("settings_logout_msg"))
                        .setPositiveButton(Utils.getText("si"), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (!loggingout) {
                                    loggingout = true;
                                    // Its outcome arrives in processMessage with notification type
                                    // WEBSERVICE_LOGOUT.
                                    MediktorCoreApp.getBO(ConfigurationBO.class).doLogout();
                                }
                            }
                        })
                        .setNegativeButton(Utils.getText("no"), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
                builder.create();
                builder.show();
            }
        });

        // Marks a finger-up on the switch as a user action; returning false lets the switch handle
        // the touch and toggle itself.
        swNotifications.setOnTouchListener(new View.OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event)
            {
                if (event.getAction() == MotionEvent.ACTION_UP)  { isUserEvent = true;  }
                return false;
            }
        });

        // For user changes only, stores the switch state as the pending notifications value, saves
        // it, and asks the server for server info; the reply is handled in processMessage as
        // WEBSERVICE_SERVER_INFO.
        swNotifications.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isUserEvent) {
                    isUserEvent = false;
                    ServerInfoVO si = MediktorApp.getInstance().getServerInfo();
                    si.setNotificationsNewValue(swNotifications.isChecked());
                    si.saveToFile();
                    MediktorCoreApp.getBO(ConfigurationBO.class).doGetServerInfo();
                }
            }
        });

        // Account, logout and integrations rows show only when a user is authenticated.
        showLoggedUserOptions(MediktorApp.getInstance().isAuthenticatedUser());

        //SHOW ENVIRONMENT ONLY IF NOT PRODUCTION
        try {
            EnvironmentEnum entorno = MediktorApp.getInstance().getAppConfigManager().getMediktorEnvironment();
            if (String.valueOf(entorno) != "PRO"){
                tvEntorno.setText(String.valueOf(entorno));
            }
        } catch (Exception e) {
        }

        return mainLayout;
    }

    @Override
    public void onPause() {
        // Leaves the message bus while paused; onResume subscribes again, so replies arriving
        // while paused are not processed here.
        RFMessageBus.getInstance().unsubscribeAll(this);
        super.onPause();
    }

    @Override
    public void onResume()
    {
        MediktorApp.getInstance().TrackPage("/Settings");
        // Subscribes to ServerInfoVO messages before the base resume runs.
        RFMessage.addSubscriberForClass(ServerInfoVO.class, this);
        super.onResume();
    }

    /**
     * Starts the About screen from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
     * added; the class comes from getExtendedClass, and nothing happens when the context is null.
     */
    public void openAboutActivity()
    {
        Context context = MediktorApp.getInstance().getAppContext();
        if (context != null) {
            Intent activity2Intent = new Intent(context, MediktorApp.getInstance().getExtendedClass(AboutActivity.class));
            activity2Intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(activity2Intent);
        }
    }

    /**
     * Starts the personal data screen from the application context with FLAG_ACTIVITY_NEW_TASK;
     * nothing happens when the context is null.
     */
    public void openInfoPersonalDataActivity()
    {
        Context context = MediktorApp.getInstance().getAppContext();
        if (context != null) {
            Intent activity2Intent = new Intent(context, MediktorApp.getInstance().getExtendedClass(InfoPersonalDataActivity.class));
            activity2Intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(activity2Intent);
        }
    }

    /**
     * Starts the integrations screen in the same way, from the application context in a new task;
     * nothing happens when the context is null.
     */
    public void openIntegrationsActivity()
    {
        Context context = MediktorApp.getInstance().getAppContext();
        if (context != null) {
            Intent activity2Intent = new Intent(context, MediktorApp.getInstance().getExtendedClass(IntegrationsActivity.class));
            activity2Intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(activity2Intent);
        }
    }

    /**
     * Starts the legal terms screen with the boolean extra "skipTerms" set to true, from the
     * application context in a new task.
     */
    public void openLegalTermsActivity() {
        Context context = MediktorApp.getInstance().getAppContext();
        if (context != null) {
            Intent activity2Intent = new Intent(context, MediktorApp.getInstance().getExtendedClass(LegalTermsActivity.class));
            Bundle b = new Bundle();
            b.putBoolean("skipTerms", true);
            activity2Intent.putExtras(b);
            activity2Intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(activity2Intent);
        }
    }

    /**
     * Does nothing unless the configuration's useMediktorLegalTermsAndOnBoarding returns true;
     * otherwise starts the intro screen like the other helpers.
     */
    public void openViewActivity() {
        if (!MediktorApp.getInstance().getAppConfigManager().useMediktorLegalTermsAndOnBoarding())
            return;

        Context context = MediktorApp.getInstance().getAppContext();
        if (context != null) {
            Intent activity2Intent = new Intent(context, MediktorApp.getInstance().getExtendedClass(ViewIntroActivity.class));
            activity2Intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(activity2Intent);
        }
    }

    /**
     * Runs the base handling first. A failed logout while still authenticated clears the pending
     * flag and shows the account rows again. A ServerInfoVO for a logout ends the current
     * activity, and one for server info may warn about notifications and then redraws the screen.
     */
    @Override
    public void processMessage(RFMessageNotifyParams notifyParams, RFMessage message)
    {
        super.processMessage(notifyParams, message);
        if (message.hasError()) {
            if (notifyParams.getNotificationType().equals(WebServiceType.WEBSERVICE_LOGOUT)) {
                if (MediktorApp.getInstance().isAuthenticatedUser()) {
                    loggingout = false;
                    showLoggedUserOptions(true);
                }
            }
        } else if (message instanceof ServerInfoVO) {
            if (WebServiceType.WEBSERVICE_LOGOUT.equals(notifyParams.getNotificationType())) {
                loggingout = false;
                // Finishes the activity the app singleton reports as current, which is found
                // through the app rather than taken from this fragment.
                MediktorApp.getInstance().getCurrentActivity().finish();
            } else if (WebServiceType.WEBSERVICE_SERVER_INFO.equals(notifyParams.getNotificationType())) {
                ServerInfoVO foo = (ServerInfoVO) message;
                // Warns when the switch is on and the server has notifications on but the device
                // is not notifiable; e.g. checked, isNotifications true, isNotifiable false shows
                // the alert, and the refresh that follows turns the switch off because
                // isNotifiable is false.
                if (this.swNotifications.isChecked() && foo.isNotifications() && !foo.isNotifiable()) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(Utils.getText("alert"));
                    builder.setMessage(Utils.getText("info_notifications_disabled"));
                    builder.setCancelable(true);
                    builder.setPositiveButton(R.string.aceptar, null);
                    builder.show();
                }
                updateData();
            }
        }
    }

    /**
     * Copies ServerInfoVO state into the views. The value part runs only once the switch has been
     * looked up, and the title texts are set again at the end so they follow a language change.
     */
    public void refreshData()
    {
        ServerInfoVO serverInfo = MediktorApp.getInstance().getServerInfo();
        if (swNotifications != null) {
            // A pending user value takes priority over the server flag, and both are ANDed with
            // isNotifiable; e.g. notifiable true, pending false, server true gives unchecked.
            // isUserEvent is false here, so this setChecked saves nothing.
            if (serverInfo.getNotificationsNewValue() != null) {
                swNotifications.setChecked(serverInfo.isNotifiable() && serverInfo.getNotificationsNewValue());
            } else {
                swNotifications.setChecked(serverInfo.isNotifiable() && serverInfo.isNotifications());
            }
            ExternUserVO externUser = MediktorApp.getInstance().getExternUser();
            // Username is shown only when an external user is present; otherwise the label keeps
            // its previous text.
            if (externUser != null) {
                tvSettingsValue.setText(externUser.getUsername());
            }
            String serverInfoLanguage = serverInfo.getLanguage();

            LanguagesVL languages = MediktorCoreApp.getBO(ConfigurationBO.class).getLanguagesFromServer();

            final String[]  noms_sel;
            final String[] codi_sel;

            noms_sel = Utils.getLanguagesName(languages);
            codi_sel = Utils.getLanguagesCode(languages);

            // Shows the name whose code matches the stored language exactly; with no match the
            // label keeps its previous text.
            for (int i = 0; i < noms_sel.length; i++) {
                if (serverInfoLanguage.contentEquals(codi_sel[i])) {
                    tvSettingsLanguageValue.setText(noms_sel[i]);
                }
            }

            // With no stored metric, the locale default is used for display only and is not saved.
            EnumMetric metric = serverInfo.getMetric();
            if (metric == null)
            {
                metric = Utils.getLocaleMetrics();
            }
            if(metric.equals(EnumMetric.IMPERIAL))
            {
                tvSettingsTempValue.setText(R.string.unidad_temperatura_f);
            }
            else if(metric.equals(EnumMetric.METRIC))
            {
                tvSettingsTempValue.setText(R.string.unidad_temperatura);
            }

            // Unlike temperature, a null height or weight leaves its label unchanged, with no
            // locale fallback.
            EnumHeight height = serverInfo.getHeight();
            if(height != null) {
                if (height.equals(EnumHeight.IMPERIAL)) {
                    tvSettingsHeightValue.setText(Utils.getText("tmk397"));
                } else if (height.equals(EnumHeight.METRIC)) {
                    tvSettingsHeightValue.setText(Utils.getText("tmk396"));
                }
            }

            EnumWeight weight = serverInfo.getWeight();
            if(weight != null) {
                if (weight.equals(EnumWeight.IMPERIAL)) {
                    tvSettingsWeightValue.setText(Utils.getText("tmk399"));
                } else if (weight.equals(EnumWeight.METRIC)) {
                    tvSettingsWeightValue.setText(Utils.getText("tmk398"));
                }
            }



        }
        // Titles are reset on every refresh so a language change relabels the rows.
        tvSettingsLanguageTitle.setText(Utils.getText("tmk401"));
        tvSettingsAccount.setText(Utils.getText("tmk400"));
        lbtnNotificationsTitle.setText(Utils.getText("tmk375"));
        lbtnTempTitle.setText(Utils.getText("tmk362"));
        lbtnAlturaTitle.setText(Utils.getText("tmk383"));
        lbtnPesoTitle.setText(Utils.getText("tmk384"));
        lbtnIntegrationsTitle.setText(Utils.getText("tmk664"));
        lbtnShareTitle.setText(Utils.getText("tmk402"));
        lbtnFeedbackTitle.setText(Utils.getText("tmk403"));
        lbtnViewTitle.setText(Utils.getText("tmk404"));
        lbtnAboutTitle.setText(Utils.getText("tmk405"));
        lbtnLegalTermsTitle.setText(Utils.getText("tmk406"));
        tvSettingsLogout.setText(Utils.getText("tmk327"));
    }

    /**
     * Account, logout, integrations and the integrations separator are always shown or hidden
     * together, using GONE so they take no space.
     */
    public void showLoggedUserOptions(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        lySettingsAccount.setVisibility(visibility);
        lySettingsLogout.setVisibility(visibility);
        lbtnIntegrations.setVisibility(visibility);
        lbtnIntegrationsSeparator.setVisibility(visibility);
    }

    @Override
    public void updateData() {
        super.updateData();

        refreshData();
    }
}
