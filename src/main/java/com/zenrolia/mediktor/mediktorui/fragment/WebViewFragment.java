/*
 * Displays a URL, taken from the fragment arguments, in a web view control and uses the optional
 * title argument as the screen title. An optional tracking argument is reported as a page view.
 * The control is kept in a static field that onDestroyView clears only while it still belongs to
 * this fragment's view.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.control.GenericWebViewControl;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

public class WebViewFragment extends GenericFragment {
    /**
     * Static, so it is shared by all instances; the last one created overwrites it.
     */
    public static GenericWebViewControl webV;
    public View mainLayout;

    public String title;
    public WebViewFragment()
    {
    }

    @Override
    public String getTitle() {
        if (this.title != null) {
            return this.title;
        }
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainLayout = inflater.inflate(R.layout.layout_webview_generic, container, false);
        webV = (GenericWebViewControl) mainLayout.findViewById(R.id.webViewGeneric);
        Bundle bundle = this.getArguments();
        String urlString = "";
        // Assumes arguments were set; a missing URL loads an empty string.
        if(bundle.getString("URL") != null){
            urlString = bundle.getString("URL");
        }
        if(bundle.getString("Tracking") != null){
            MediktorApp.getInstance().TrackPage(bundle.getString("Tracking"));
        }
        title = bundle.getString("Titulo");
        try {
            webV.getWebView().loadUrl(urlString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mainLayout;
    }

    @Override
    public void onDestroyView() {
        // Clears the static only if it still points at this view, so a newer instance's control is
        // not lost.
        if (mainLayout != null && webV == mainLayout.findViewById(R.id.webViewGeneric)) {
            webV = null;
        }
        super.onDestroyView();
    }
}
