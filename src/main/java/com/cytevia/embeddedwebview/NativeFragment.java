/*
 * Provides the native form: token and encounter fields, a hostname spinner, go and videocall
 * buttons, and a stats text. Button clicks disable the controls and call the host activity through
 * OnNativeFragmentInteractionListener, and the activity later calls the public methods here to
 * re-enable controls and report results. The ready flag, set by componentReady, decides whether a
 * spinner change is forwarded at once or only stored for componentReady to send.
 */
package com.cytevia.embeddedwebview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quasatix.dkv.R;

public class NativeFragment extends Fragment {
    /**
     * Last hostname picked in the spinner; it stays null until a selection is made, and
     * componentReady forwards it as it stands.
     */
    public String hostname = null;
    /**
     * False until componentReady runs; it gates the forwarding of spinner changes to the listener.
     */
    public boolean ready = false;
    public OnNativeFragmentInteractionListener listener;
    public EditText tokenInput;
    public EditText encounterIdInput;
    public Spinner hostnameSpinner;
    public Button goButton;
    public Button videocallButton;
    public TextView stats;

    /**
     * Implemented by the host activity, which onAttach enforces.
     */
    public interface OnNativeFragmentInteractionListener {
        void setBaseUrl(String hostname);

        void loginWithOAuth(String tokenInput, String encounterIdInput);

        void setDefaultLanguage(String langCode);

        void launchVideocall(String token, String encounterId);

    }

    public static String getHostname(NativeFragment fragment) {
        return fragment.hostname;
    }

    /**
     * Stores the hostname and also returns it, so the call can be used inline.
     */
    public static String setHostname(NativeFragment fragment, String hostname) {
        fragment.hostname = hostname;
        return hostname;
    }

    public static boolean isReady(NativeFragment fragment) {
        return fragment.ready;
    }

    public static OnNativeFragmentInteractionListener getListener(NativeFragment fragment) {
        return fragment.listener;
    }

    /**
     * Fails fast if the host lacks the listener, since every button click and componentReady call
     * through it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof OnNativeFragmentInteractionListener)) {
            throw new RuntimeException(context.toString() + " must implement OnNativeFragmentInteractionListener");
        }
        this.listener = (OnNativeFragmentInteractionListener) context;
    }

    /**
     * Controls are enabled and ready is set before the language and base URL are sent, so any
     * spinner change from now on is forwarded immediately.
     */
    public void componentReady() {
        enableControls();
        ready = true;
        listener.setDefaultLanguage("en-US");
        listener.setBaseUrl(hostname);
    }

    /**
     * Supplies the token for the WebView's refresh request from the current text of the token
     * field.
     */
    public String refreshToken(String token) {
        return tokenInput.getText().toString();
    }

    public void videocallFinished(boolean byProfessional) {
        // With byProfessional true the text ends "by the proffesional", with false "by you"; the
        // controls come back once a call ends.
        setStats("Videocall has been finished by " + (byProfessional?"the proffesional":"you"));
        enableControls();
    }

    public void conversationClosed(boolean mustBeClosed) {
        // With mustBeClosed false the text reads "must not be closed", and with true "must be
        // closed".
        setStats("Conversation has been closed indicating that the case must" + (mustBeClosed?"":" not") + " be closed");
        enableControls();
    }

    public void openHealthFolder() {
        setStats("Open Health Folder");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_native, container, false);
        tokenInput = v.findViewById(R.id.oauth_token);
        encounterIdInput = v.findViewById(R.id.encounterId);

        hostnameSpinner = v.findViewById(R.id.hostname_spinner);
        // Each selection stores the hostname; only after componentReady does it also resend the
        // language, as en, and the new base URL.
        hostnameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                setHostname(NativeFragment.this, (String)parent.getItemAtPosition(pos));
                if (isReady(NativeFragment.this)) {
                    getListener(NativeFragment.this).setDefaultLanguage("en");
                    getListener(NativeFragment.this).setBaseUrl(getHostname(NativeFragment.this));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        goButton = v.findViewById(R.id.go);
        // Controls are disabled before the request; the activity re-enables them on error, and
        // videocallFinished or conversationClosed do so later.
        goButton.setOnClickListener((View _v) -> {
            disableControls();
            listener.loginWithOAuth(tokenInput.getText().toString(), encounterIdInput.getText().toString());
        });

        videocallButton = v.findViewById(R.id.videocall);
        videocallButton.setOnClickListener((View _v) -> {
            disableControls();
            listener.launchVideocall(tokenInput.getText().toString(), encounterIdInput.getText().toString());
        });

        stats = v.findViewById(R.id.stats);

        return v;
    }

    public void setStats(String text) {
	    stats.setText(text);
    }

    public void appendStats(String text) {
        // Adds a CRLF-separated line: stats "A" followed by appendStats("B") gives A, CRLF, B;
        // empty stats yield a leading line break.
        stats.setText(String.format("%s\r\n%s", stats.getText(), text));
    }

    /**
     * Counterpart of disableControls; the spinner is toggled with setClickable rather than
     * setEnabled.
     */
    public void enableControls() {
        goButton.setEnabled(true);
        videocallButton.setEnabled(true);
        hostnameSpinner.setClickable(true);
    }

    public void disableControls() {
        goButton.setEnabled(false);
        videocallButton.setEnabled(false);
        hostnameSpinner.setClickable(false);
    }
}
