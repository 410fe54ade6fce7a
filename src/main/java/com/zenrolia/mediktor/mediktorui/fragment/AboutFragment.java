/*
 * Shows the about screen: a web view filled with a localized HTML text and a line combining the
 * app version with the server's last-modified value. The view fields are filled in onCreateView,
 * and onResume records a page view under "/About" before the usual resume.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.control.GenericWebViewControl;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

public class AboutFragment extends GenericFragment {
    
    /**
     * These views are null until onCreateView inflates the layout and assigns them.
     */
    public View mainLayout;
    public GenericWebViewControl gwvcAbout;
    public TextView tvAboutInfo;
    public View rlInfoHeader;

    public AboutFragment(){
        super();
    }
	
    @Override
    public String getTitle() {
        return Utils.getText("settings_about_mediktor");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainLayout = inflater.inflate(R.layout.layout_fragment_about, container, false);
        
        this.gwvcAbout = (GenericWebViewControl)mainLayout.findViewById(R.id.webViewAbout);
        this.tvAboutInfo = (TextView)mainLayout.findViewById(R.id.tvAboutInfo);
        this.rlInfoHeader = mainLayout.findViewById(R.id.rlInfoHeader);
        
        // The localized text is loaded as HTML with UTF-8 encoding directly into the control's
        // inner web view.
        gwvcAbout.getWebView().loadData(Utils.getText("tmk925"), "text/html", "UTF-8");

        // getBdLastModified is called on this value directly, so server info must already be
        // present when the view is created.
        ServerInfoVO serverInfo = MediktorApp.getInstance().getServerInfo();

        String text = "";
        // The format text goes through replaceText twice with the same "%s" token, first with the
        // app version and then with the last-modified value.
        text = Utils.replaceText(Utils.getText("bd_date_format"), "%s", Utils.getAppVersion(getActivity()));
        text = Utils.replaceText(text, "%s", serverInfo.getBdLastModified());
        
        tvAboutInfo.setText(text);
        
        return mainLayout;
    }
    
    @Override
    public void onResume() {
        MediktorApp.getInstance().TrackPage("/About");
        super.onResume();
    }
}
