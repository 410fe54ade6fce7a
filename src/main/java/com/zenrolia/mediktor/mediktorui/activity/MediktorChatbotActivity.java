/*
 * Acts as a loading screen that decides, each time it resumes, which screen the user goes to next.
 * onResume first handles any deep link, subscribes to bus messages and re-reads server info. It
 * then uses the "firstrun" and "legal" preferences and the app config to launch the intro, the
 * consent screen or the updated legal terms screen. When none of those apply, it refreshes the
 * user and requests a chatbot chat line. onPause drops every bus subscription, so messages reach
 * processMessage only while the activity is in the foreground, and onActivityResult forwards
 * finished sub-screens to the symptom or activity list screens.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.android.material.appbar.AppBarLayout;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.business.ExternUserGroupBO;
import com.zenrolia.mediktor.lib.model.vl.LanguagesVL;
import com.zenrolia.mediktor.lib.model.vl.MessageVL;
import com.zenrolia.mediktor.lib.model.vl.SpecialtyVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.MessageVO;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.generic.GenericActivity;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;

public class MediktorChatbotActivity extends GenericActivity implements AppBarLayout.OnOffsetChangedListener
{
    // Constantes
    public static final int ACTIVITY_RESULT_CHAT = 2;


    // Members
    public ExternUserVO externUser = MediktorApp.getInstance().getExternUser();
    /**
     * Set when the activity is constructed and re-read at the start of each onResume. externUser
     * above is read only once, at construction.
     */
    public ServerInfoVO serverInfoVO = MediktorApp.getInstance().getServerInfo();
    /**
     * Together with RESULT_CODE_INPUT, marks a result whose "input" and "hint" extras
     * onActivityResult forwards to the symptom acquisition screen.
     */
    public int REQUEST_CODE_INPUT = 3;
    public int RESULT_CODE_INPUT = 13;

    /**
     * Keep this array in the same order as requiredPermissionsId, which pairs CAMERA with VID_PERM,
     * RECORD_AUDIO with AUD_PERM and WRITE_EXTERNAL_STORAGE with STO_PERM by position.
     */
    public static String[] requiredPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static Integer[] requiredPermissionsId = {
            VID_PERM,
            AUD_PERM,
            STO_PERM};

    // Methods

    public void initView(Bundle paramBundle)
    {
        // Only a loading layout is shown, because the activity's real work is launching other
        // screens from onResume.
        setContentView(R.layout.layout_loading);
        initToolbar();

        ablToolbarLayout = findViewById(R.id.ablToolbarLayout);
    }

    /**
     * Hands a VIEW intent that carries a data URI to MediktorApp.checkDeepLinking; other intents
     * are ignored.
     */
    private void loadIntent()
    {
        if(getIntent()!=null)
        {

            Intent appLinkIntent = getIntent();
            String appLinkAction = appLinkIntent.getAction();
            String appLinkData = appLinkIntent.getDataString();
            if(Intent.ACTION_VIEW.equals(appLinkAction) && appLinkData!=null)
            {
                // Clearing the intent makes getIntent() return null on later resumes, so the same
                // link is not handled again each time the activity comes back to the foreground.
                setIntent(null);
                MediktorApp.getInstance().checkDeepLinking(appLinkData);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // For example, requestCode 3 with resultCode 13 opens SymptomAquisitionActivity with the
        // returned "input" and "hint" strings passed unchanged.
        if((requestCode==REQUEST_CODE_INPUT) && (resultCode==RESULT_CODE_INPUT))
        {
            String mediktorAnswerId = data.getStringExtra("input");
            String mediktorAdditionalData = data.getStringExtra("hint");
            openSymptomsAdquisitation(mediktorAnswerId, mediktorAdditionalData);
        }
        else
        {
            // RESULT_OK from ACTIVITY_RESULT_CHAT (2) leads to the activity list; any other pair
            // of codes is ignored.
            if((resultCode==RESULT_OK) && (requestCode==ACTIVITY_RESULT_CHAT))
            {
                openActivityListActivity();
            }
        }
    }

    private void openActivityListActivity()
    {
        // Unauthenticated users stay on this screen with nothing started.
        if(MediktorApp.getInstance().isAuthenticatedUser())
        {
            Intent i = new Intent(this, ActivityListActivity.class);
            startActivity(i);
        }
    }

    private void openSymptomsAdquisitation(String mediktorAnswerId, String mediktorAdditionalData)
    {
        Intent i = new Intent(this, SymptomAquisitionActivity.class);
        i.putExtra("input", mediktorAnswerId);
        i.putExtra("hint", mediktorAdditionalData);
        startActivity(i);
    }


    /**
     * Private preferences holding the "firstrun" and "legal" flags. They are assigned in onCreate,
     * which runs before onResume reads them.
     */
    public SharedPreferences prefs;

    // Overrides

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("com.zenrolia.mediktor", MODE_PRIVATE);
        initView(savedInstanceState);
    }

    @Override
    public void onPause()
    {
        // Paired with the five subscriptions made in onResume, so they are added again on every
        // return to the foreground.
        RFMessageBus.getInstance().unsubscribeAll(this);
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        MediktorApp.getInstance().TrackPage("/SectionsHome");

        loadIntent();



        // Any message of these classes reaches processMessage, which only calls updateData.
        RFMessage.addSubscriberForClass(LanguagesVL.class, this);
        RFMessage.addSubscriberForClass(SpecialtyVL.class, this);
        RFMessage.addSubscriberForClass(MessageVO.class, this);
        RFMessage.addSubscriberForClass(MessageVL.class, this);
        RFMessage.addSubscriberForClass(ServerInfoVO.class, this);

        serverInfoVO = MediktorApp.getInstance().getServerInfo();

        // When false, the first two branches are skipped and the third never opens legal terms.
        // The flow then always ends in the chatbot request after the user refresh.
        boolean onboardingAndLegalInside = MediktorApp.getInstance().getAppConfigManager().useMediktorLegalTermsAndOnBoarding();
        if(prefs.getBoolean("firstrun", true) && onboardingAndLegalInside) {
            // Do first run stuff here then set 'firstrun' as false
            // using the following line to edit/commit prefs
            Log.i("sdk",""+Build.VERSION.SDK_INT);
            // The intro opens only on API 22 and above. "firstrun" is still cleared below on older
            // versions, so there the intro is skipped for good.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
            {
                Context context = MediktorApp.getInstance().getAppContext();
                if (context!=null)
                {
                    Intent intent = new Intent(context, IntroActivity.class);
                    context.startActivity(intent);

                }
            }
            // Tras abrir la pantalla de onboarding escribir false en firstrun para que no vuelva a aparecer
            prefs.edit().putBoolean("firstrun", false).commit();
        } else {
            // "legal" defaults to true and is never written in this class. The consent screen
            // therefore opens on every resume until the flag is stored as false.
            if (prefs.getBoolean("legal", true) && onboardingAndLegalInside) {
                Context context = MediktorApp.getInstance().getAppContext();
                if (context != null)
                {
                    Intent intent = new Intent(context, CEActivity.class);
                    context.startActivity(intent);
                }
            }
            else {
                MediktorApp.getInstance().getServerInfo();
                // Persists the cached user and asks ExternUserBO to fetch it again.
                if (externUser!=null && externUser instanceof ExternUserVO)
                {
                    externUser.save();
                    ExternUserBO externUserBO = MediktorCoreApp.getBO(ExternUserBO.class);
                    externUserBO.doGetExternUser(externUser);
                }

                // Both dates are numeric strings compared as longs. For example, user "1500" and
                // server "1600" gives 1500 < 1600, so LegalTermsActivity2 opens. If either date is
                // null, the chatbot branch runs instead, and a non-numeric date makes parseLong
                // throw.
                if (onboardingAndLegalInside && externUser!=null && externUser.getlegalTermsDate()!=null && serverInfoVO.getLegalTermsDate()!=null &&
                        Long.parseLong(externUser.getlegalTermsDate()) < Long.parseLong(serverInfoVO.getLegalTermsDate()))
                {
                    Context context = MediktorApp.getInstance().getAppContext();
                    if (context!=null)
                    {
                        Intent intent = new Intent(context, LegalTermsActivity2.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("skipTerms", true);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
                else
                {
                    // Requests fresh server info and a new chat line whose partner is the extern
                    // user "chatbotEvaluatorId", with setChatLineCreate(true) asking for the line
                    // to be created.
                    MediktorCoreApp.getBO(ConfigurationBO.class).doGetServerInfo();
                    ExternUserGroupVO groupVO = new ExternUserGroupVO();
                    ExternUserVO chatbot = new ExternUserVO();
                    chatbot.setExternUserId("chatbotEvaluatorId");
                    groupVO.setChatLineExternUser(chatbot);
                    groupVO.setChatLineCreate(true);
                    MediktorCoreApp.getBO(ExternUserGroupBO.class).doRequestChatBot(groupVO);
                }
            }
        }




        // hay que resetear la pila
        try
        {
            // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so a null name pops every back
            // stack entry. Any failure is only printed.
            getSupportFragmentManager().popBackStack(null, 1);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }

        updateData();
    }


    /**
     * Present only to satisfy AppBarLayout.OnOffsetChangedListener; offset changes have no effect.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
    {
    }

    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage message)
    {
        super.processMessage(params, message);
        updateData();
    }

    @Override
    public void updateData()
    {
        super.updateData();
    }

    /**
     * Holds the group passed through setData.
     */
    public ExternUserGroupVO group;


    // Setters

    public void setData(ExternUserGroupVO groupVO)
    {
        this.group = groupVO;
    }
}
