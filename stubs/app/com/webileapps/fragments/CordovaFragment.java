// Stand-in for com.webileapps.fragments.CordovaFragment (unpublished helper): a Fragment hosting a real Cordova web view.
package com.webileapps.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;

/**
 * Builds its CordovaWebView from res/xml/config.xml (preferences, plugins, launch URL) when it is
 * created, loads the launch URL, and passes the host's lifecycle and activity results on to Cordova.
 */
public class CordovaFragment extends Fragment {
    private CordovaWebView webView;
    private CordovaInterfaceImpl cordovaInterface;

    public CordovaWebView getWebView() {
        return webView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(activity);
        cordovaInterface = new CordovaInterfaceImpl(activity);
        webView = new CordovaWebViewImpl(CordovaWebViewImpl.createEngine(activity, parser.getPreferences()));
        webView.init(cordovaInterface, parser.getPluginEntries(), parser.getPreferences());
        cordovaInterface.onCordovaInit(webView.getPluginManager());
        webView.loadUrl(parser.getLaunchUrl());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = webView.getView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        webView.handleStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.handleResume(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.handlePause(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        webView.handleStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.handleDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        cordovaInterface.onActivityResult(requestCode, resultCode, intent);
    }
}
