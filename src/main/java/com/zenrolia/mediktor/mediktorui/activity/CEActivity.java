/*
 * Legal-terms acceptance screen that the user cannot leave without accepting. A check box enables
 * the accept button, and the link text opens the full legal terms. The accept button stores the
 * acceptance locally, sends an accept-terms request and returns home. loadTexts sets every text by
 * key through Utils.getText and is run from updateData. The activity subscribes to localization
 * changes in onResume and to the accept-terms response, so processMessage reloads the texts after
 * any message without an error.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.model.vl.LocalizationVL;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.lib.model.ws.AcceptTermsRequest;
import com.zenrolia.mediktor.lib.model.ws.AcceptTermsResponse;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.generic.GenericActivity;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

public class CEActivity extends GenericActivity {
    public TextView textView0,textView4,textView11;
    public Button button1;
    /**
     * Preferences file where the "legal" flag is written when the user accepts.
     */
    public SharedPreferences prefs;
    /**
     * Despite its name, this is the terms check box that gates button1.
     */
    public CheckBox textView1;
    /**
     * Response of the last accept-terms request, kept so a later tap can unsubscribe from it.
     */
    public AcceptTermsResponse acceptTermsResponse = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor();
        initView();
    }

    public void initView(){
        setContentView(R.layout.layout_fragment_legal);

        //make de conditions boolean
        prefs = this.getSharedPreferences("com.zenrolia.mediktor", Context.MODE_PRIVATE);

        button1 = findViewById(R.id.button1);
        // The accept button starts disabled and dimmed to 0.4 alpha until the check box is ticked.
        button1.setEnabled(false);
        button1.setAlpha(0.4f);
        textView0 = findViewById(R.id.textView0);
        textView1 = findViewById(R.id.textView1);
        textView1.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Ticking the box enables the button at full opacity. Unticking it returns the
                // button to the disabled 0.4 look.
                if (b) {
                    button1.setEnabled(true);
                    button1.setAlpha(1.0f);
                }
                else{
                    button1.setEnabled(false);
                    button1.setAlpha(0.4f);
                }
            }
        });
        textView11 = findViewById(R.id.textView11);
        textView4 = findViewById(R.id.textView4);
        textView4.setMovementMethod(new ScrollingMovementMethod());

        textView11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The application context is used rather than this activity, so
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from it.
                Context context = MediktorApp.getInstance().getAppContext();

                if (context != null) {
                    Intent myIntent = new Intent(context, MediktorApp.getInstance().getExtendedClass(LegalTermsActivity.class));
                    Bundle extras = new Bundle();
                    extras.putBoolean("skipTerms", true);
                    myIntent.putExtras(extras);
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(myIntent);
                }
            }
        });

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit() writes the flag synchronously, before the request and the navigation
                // below.
                prefs.edit().putBoolean("legal", false).commit();
                acceptTerms();
                ServerInfoVO serverInfoVO = MediktorApp.getInstance().getServerInfo();
                // Records the conditions version that was accepted. If the server reports a
                // last-modified value V, conditionsLastAccepted becomes V. Otherwise it becomes
                // the literal "ACCEPTED", so the field is set either way.
                if(serverInfoVO.getConditionsLastModified()!=null)
                    serverInfoVO.setConditionsLastAccepted(serverInfoVO.getConditionsLastModified());
                else
                    serverInfoVO.setConditionsLastAccepted("ACCEPTED");
                // The updated server info is saved to file before leaving for home.
                serverInfoVO.saveToFile();
                MediktorApp.getInstance().goToHome();
            }
        });
    }


    /**
     * Left empty so the user cannot back out of the screen without accepting.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @Override
    public void updateData(){

        loadTexts();
        super.updateData();
    }
    @Override
    public void onResume() {
        // Localization updates are delivered to processMessage, which reloads the texts in the new
        // language.
        RFMessage.addSubscriberForClass(LocalizationVL.class, this);
        super.onResume();
    }

    @Override
    public void processMessage( RFMessageNotifyParams params, RFMessage message) {
        super.processMessage(params, message);

        // Error messages, including a failed accept-terms response, leave the texts unchanged.
        if (message.hasError()) {
            return;
        }

        updateData();
    }

    public void loadTexts(){
        button1.setText(Utils.getText("tmk357"));
        textView0.setText(Utils.getText("tmk844"));
        // This key holds HTML, so it is rendered with Html.fromHtml to keep its markup.
        textView11.setText(Html.fromHtml(Utils.getText("accept_terms_and_legal_conditions_html")));
        textView4.setText(Utils.getText("tmk845"));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * From Lollipop (API 21) on, the status bar is tinted bg_screen1.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect. Older
     * versions keep the default bar.
     */
    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.bg_screen1));
        }
    }

    /**
     * First unsubscribes from any earlier response, so repeated taps leave a single response
     * notifying this activity. Then it sends a new, empty AcceptTermsRequest through
     * ConfigurationBO, with the response as both result holder and notifier.
     */
    private void acceptTerms() {
        if (acceptTermsResponse != null)
            acceptTermsResponse.removeSubscriber(this);

        acceptTermsResponse = new AcceptTermsResponse();
        acceptTermsResponse.addSubscriber(this);
        AcceptTermsRequest request = new AcceptTermsRequest();
        acceptTermsResponse.setRequest(request);
        MediktorCoreApp.getBO(ConfigurationBO.class).doRequestAcceptTerms(acceptTermsResponse);
    }

}
