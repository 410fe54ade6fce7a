/*
 * Runs a full-screen text box where the user types a free-text reason, with a suggestion list
 * under it that is fed by remote autocomplete requests or, when the box is empty, by the recent
 * consultations. Each edit goes through the TextWatcher to sendAutoComplete. That call updates
 * currentword and schedules or sends a TextAutoCompleteRequest through AutoCompleteBO.
 * processMessage then accepts only the response whose request word still equals the box text,
 * stores its words in backupWords and sorts, trims and shows them. Pressing Enter or Continue
 * stores the text as the session reason and sends it through SessionBO; the session's phase then
 * decides which activity to open. Views are bound in onCreateView, so every other method needs it
 * to have run first.
 */
package com.zenrolia.mediktor.evaluatorlib.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenrolia.mediktor.evaluatorlib.R;
import com.zenrolia.mediktor.evaluatorlib.view.activity.SessionSummaryV2Activity;
import com.zenrolia.mediktor.evaluatorlib.view.activity.ValidationActivity;
import com.zenrolia.mediktor.evaluatorlib.view.adapter.AutoCompleteAdapter;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.AutoCompleteBO;
import com.zenrolia.mediktor.lib.business.SessionBO;
import com.zenrolia.mediktor.lib.model.vl.RelatedSimilarityVariantVL;
import com.zenrolia.mediktor.lib.model.vl.StatementResponseVL;
import com.zenrolia.mediktor.lib.model.vl.TextAutoCompleteVL;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.model.vo.TextAutoCompleteVO;
import com.zenrolia.mediktor.lib.model.vo.helper.FragmentChangeVO;
import com.zenrolia.mediktor.lib.model.ws.TextAutoCompleteRequest;
import com.zenrolia.mediktor.lib.model.ws.TextAutoCompleteResponse;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.generic.GenericActivity;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

public class AutoReplaceFragment extends GenericFragment {

    /**
     * Root view inflated in onCreateView; init raises it above sibling views so the keyboard does
     * not cover the box.
     */
    public View mainLayout;
    /**
     * the mRecyclerView used for the completions
     */
    public RecyclerView mRecyclerView;

    public TextView frameTitle;
    public FrameLayout frameDivider;
    public EditText frameEtHowDoYouFeel;
    public FrameLayout inputFrame;
    /**
     * index and indexBegin hold the response's begin index, or -1 when it has none; indexEnd holds
     * its end index, or the text length when absent.
     */
    public Integer index;
    public Integer indexBegin;
    public Integer indexEnd;
    public ImageView frameCancel;

    public RelativeLayout mainRelativeLayout;
    public RelativeLayout frameRelativeLayout;
    public LinearLayout frameLinearLayout;
    /**
     * Both buttons are wired in onCreateView; btMic is hidden when the audio permission cannot be
     * asked for.
     */
    public FloatingActionButton btContinue, btMic;

    /**
     * Set by startAnimation from the source view, with the toolbar height added to the top value.
     */
    public int originalTop;
    public int originalLeft;
    public int originalRight;
    public int boxHeight;
    public int originalHeight;

    /**
     * Set once by init, so onResume runs init and readData only on the first resume.
     */
    public boolean isInit = false;
    /**
     * While false, onPause tells FragmentChangeVO subscribers to make the bar visible again.
     */
    public boolean accepted = false;
    public boolean open = true;

    public Integer minimumRefresh = 15;
    /**
     * filterResults drops items from the end of the sorted backupWords until at most this many
     * remain.
     */
    public Integer maxSize = 200;

    /**
     * Last text handled by startTimeout. It starts as "$" so an empty box still counts as a change
     * on the first call, and null (set by closeRecents) always counts as a change.
     */
    public String currentword = "$";
    /**
     * Copy of currentword taken when a request is actually sent.
     */
    public String petitionword = "";
    /**
     * Text length after the latest edit.
     */
    public Integer indexCarrier = 0;
    public boolean replaceBlank = false;
    public boolean replace = false;
    /**
     * Gates checkCancel: the clear button is only made visible once this is true.
     */
    public boolean init = false;
    public boolean withToolbar = false;

    /**
     * the adapter that shows to the user the words
     */
    public AutoCompleteAdapter lvAutoCompleteListAdapter;

    /**
     * Holds the pending delayed send, or null when none is pending; stopTimeout cancels it and
     * sets it back to null.
     */
    public Handler sendAutocompleteHandler;

    /**
     * Not forced, so a delayed send only goes out if the text still equals currentword.
     */
    public Runnable sendAutocompleteRunnable = new Runnable() {
        public void run() {
            sendAutoCompleteInner(false);
        }
    };

    /**
     * A new Handler is created for each showWords call and posts setTextInBlackRunnable one second
     * later.
     */
    public Handler setTextInBlackHandler;

    public Runnable setTextInBlackRunnable = new Runnable() {
        public void run() {
            setTextInBlack();
        }
    };

    public ProgressBar pbLoader;
    public SessionVO currentSession;
    /**
     * Response object for the latest request; it is replaced on every send, and the previous one
     * is unsubscribed.
     */
    public TextAutoCompleteResponse textAutocompleteResponse;
    public volatile boolean pbLoaderVisible = false;
    public volatile long lastTextAutocomplete = 0;
    /**
     * Set by underLine and cleared by the autocomplete schedulers once the text has changed.
     */
    public boolean hasSomethingUnderlined = false;
    /**
     * Text and hint carried across pauses and activity results; init and onResume apply them to
     * the box.
     */
    public String input =null;
    public String hint =null;

    /**
     * REQUEST_CODE_VOICE pairs with the recognizer started in startVoiceRecognitionActivity;
     * REQUEST_CODE_INPUT and RESULT_CODE_INPUT pair with the result set by
     * openSymptomsAdquisitation.
     */
    public int REQUEST_CODE_VOICE = 2;
    public int REQUEST_CODE_INPUT = 3;
    public int RESULT_CODE_INPUT = 13;

    @Override
    public boolean isActive() {
        return true;
    }

    synchronized public void showLoader() {
        /** loader is hided by give response */
    }

    /**
     * Does nothing unless pbLoaderVisible is set; otherwise it swaps the spinner for the list and
     * clears the flag.
     */
    synchronized public void hideLoader() {
        if (!pbLoaderVisible) return;
        mRecyclerView.setVisibility(View.VISIBLE);
        pbLoader.setVisibility(View.GONE);
        pbLoaderVisible = false;
    }


    /**
     * Copies the response's index range into fields and then shows its words. Example: begin null
     * and end 5 gives index = -1, indexBegin = -1 and indexEnd = 5; if end were also null,
     * indexEnd would be the current text length.
     */
    private synchronized void updateAutoText(TextAutoCompleteResponse autotextResponse) {
        getActivity();
        checkCancel();

        index = autotextResponse.getIndexBegin();
        if (index == null) index = -1;

        indexBegin = autotextResponse.getIndexBegin();
        if (indexBegin == null) indexBegin = -1;

        indexEnd = autotextResponse.getIndexEnd();
        if (indexEnd == null) indexEnd = frameEtHowDoYouFeel.getText().length();

        frameEtHowDoYouFeel.requestFocus();

        loadWords(autotextResponse);
    }

    /**
     * backupWords is replaced outright by the response list, not merged with it, before being
     * sorted and shown.
     */
    private void loadWords(TextAutoCompleteResponse response) {
        backupWords = response.getWords();
        showWords();
    }

    /**
     * Sets init first so checkCancel can show the clear button for existing text.
     */
    public void startWithoutAnimation() {
        //Inicializamos y ya esta
        init = true;
        checkCancel();
        start();
    }

    /**
     * Puts the box over the source view (top = its top plus the toolbar height, 16dp side margins)
     * and slides it up to the top over 150 ms. Example: source top 40 and toolbar 56 give a margin
     * of 96, so the box moves from y 0 to -96 and ends at the top of the screen.
     */
    public void startAnimation(final EditText EditHslView) {
        withToolbar = true;
        AnimationSet animationSet = new AnimationSet(true);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frameEtHowDoYouFeel.getLayoutParams();

        originalTop = EditHslView.getTop() + getToolbar().getHeight();
        originalLeft = EditHslView.getLeft();
        originalRight = EditHslView.getRight();

        layoutParams.topMargin = EditHslView.getTop() + getToolbar().getHeight();
        layoutParams.leftMargin = UIUtils.dpToPx(16, getContext());
        layoutParams.rightMargin = UIUtils.dpToPx(16, getContext());
        frameEtHowDoYouFeel.setLayoutParams(layoutParams);

        int[] location = {0, 0};
        frameEtHowDoYouFeel.getLocationOnScreen(location);
        int yMove = location[1];

        float destinyX = 0;

        // Arguments are fromX, toX, fromY, toY: no horizontal movement, and an upward shift equal
        // to the top margin.
        TranslateAnimation animation = new TranslateAnimation(destinyX, 0, 0, -layoutParams.topMargin);
        animation.setDuration(150);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                frameEtHowDoYouFeel.setVisibility(View.VISIBLE);
                frameLinearLayout.setBackground(null);

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            // Clears the margins so the box stays at its layout position once the translation
            // ends; init is set before checkCancel so the clear button can appear.
            @Override
            public void onAnimationEnd(Animation arg0) {
                frameRelativeLayout.setBackgroundColor(MediktorApp.getInstance().getAppContext().getResources().getColor(R.color.Blanco));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frameEtHowDoYouFeel.getLayoutParams();
                layoutParams.topMargin = 0;
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                frameEtHowDoYouFeel.setLayoutParams(layoutParams);
                AutoReplaceFragment.this.init = true;
                checkCancel();
                start();
            }

        });
        if (frameEtHowDoYouFeel != null) {
            animationSet.addAnimation(animation);
            frameEtHowDoYouFeel.startAnimation(animationSet);
        }
    }

    /**
     * Shows the box, divider and list on white backgrounds. The keyboard is opened in a post so it
     * runs after layout, and it is skipped if the fragment has been detached by then.
     */
    private void start() {
        frameEtHowDoYouFeel.setVisibility(View.VISIBLE);
        frameDivider.setVisibility(View.VISIBLE);

        frameRelativeLayout.setBackgroundColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.Blanco));
        mainRelativeLayout.setBackgroundColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.Blanco));
        mRecyclerView.setVisibility(View.VISIBLE);

        frameEtHowDoYouFeel.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) return;
                UIUtils.showKeyboard(frameEtHowDoYouFeel);

            }
        });

    }

    //***************************************************************************************
    //***************************************************************************************

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mainLayout = inflater.inflate(R.layout.layout_auto_replace_fragment, container, false);

        // Each id must exist in the inflated layout; later methods use these fields without null
        // checks.
        frameLinearLayout = (LinearLayout) mainLayout.findViewById(R.id.frameLinearLayout);
        frameEtHowDoYouFeel = (EditText) mainLayout.findViewById(R.id.frameEtHowDoYouFeel);
        inputFrame = (FrameLayout) mainLayout.findViewById(R.id.inputFrame);
        frameDivider = (FrameLayout) mainLayout.findViewById(R.id.frameDivider);
        pbLoader = (ProgressBar) mainLayout.findViewById(R.id.pbLoader);
        frameTitle = (TextView) mainLayout.findViewById(R.id.frameTitle);
        frameCancel = (ImageView) mainLayout.findViewById(R.id.frameCancel);
        frameRelativeLayout = (RelativeLayout) mainLayout.findViewById(R.id.frameRelativeLayout);
        mainRelativeLayout = (RelativeLayout) mainLayout.findViewById(R.id.mainRelativeLayout);

        btContinue = ( FloatingActionButton) mainLayout.findViewById(R.id.btContinue);
        btMic = ( FloatingActionButton) mainLayout.findViewById(R.id.btMic);

        // The Continue button and the Enter key both lead to onEnterPress.
        btContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEnterPress();
            }
        });

        btMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speakButtonClicked(v);
            }
        });

        // A tap on the outer area acts as the back button.
        frameLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComponentActivity fragmentActivity = getActivity();
                if ( fragmentActivity!= null) {
                    fragmentActivity.onBackPressed();
                }
            }
        });
        // Registers this fragment so FragmentChangeVO notifications reach processMessage.
        RFMessage.addSubscriberForClass(FragmentChangeVO.class, this);

        // Only the key-down Enter is consumed, which keeps a newline out of the box; every other
        // key event falls through with false.
        frameEtHowDoYouFeel.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Perform action on key press
                    onEnterPress();
                    return true;
                }
                return false;
            }
        });

        // Clearing the text also fires the TextWatcher; cleanPetition then resets currentword to
        // "$" so the next check counts as a change.
        frameCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameEtHowDoYouFeel.setText("");
                frameEtHowDoYouFeel.requestFocus();
                frameEtHowDoYouFeel.performClick();
                checkCancel();
                cleanPetition();
                showWords();

            }

        });

        // Every edit refreshes the clear and Continue buttons, re-sorts and redraws the list, and
        // schedules autocomplete.
        frameEtHowDoYouFeel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                indexCarrier = frameEtHowDoYouFeel.getText().toString().length();
                checkCancel();
                checkContinue();

                // A jump of more than one character, such as a paste, is checked for a trailing
                // space.
                if ((count - before) > 1) {
                    String word = frameEtHowDoYouFeel.getText().toString();
                    String lastLetter = word.length() > 0 ? word.substring(word.length() - 1, word.length()) : "";
                    if (lastLetter.equals(" ")) {
                        if (!replace) {
                            word += " ";
                        }
                    }
                }
                refreshState();
                sendAutoComplete();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Adapter built through the app's getNewInstance with this fragment as its single
        // argument; the adapter calls back into replaceData and replaceRecent.
        lvAutoCompleteListAdapter = MediktorApp.getInstance().getNewInstance(AutoCompleteAdapter.class, new Object[]{this});

        frameEtHowDoYouFeel.requestFocus();
        frameEtHowDoYouFeel.performClick();
        mRecyclerView = (RecyclerView) mainLayout.findViewById(R.id.frameRecycler);

        // Hides the keyboard as soon as the list starts dragging or settling, so the list has
        // room.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    UIUtils.hideKeyboard(frameEtHowDoYouFeel);
                }
            }

        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        mRecyclerView.setAdapter(lvAutoCompleteListAdapter);

        // Hides Continue until there is non-blank text.
        checkContinue();

        return mainLayout;
    }

    /**
     * One-time setup: restores hint and input with the caret at the end, raises the layout, and
     * tells FragmentChangeVO subscribers to hide the bar while staying visible without opening a
     * new activity.
     */
    private void init() {
        init = true;
        isInit = true;
        frameEtHowDoYouFeel.setHint(hint);
        frameEtHowDoYouFeel.setText(input);
        frameEtHowDoYouFeel.setSelection(frameEtHowDoYouFeel.getText().length());
        // This is done so the keyboard does not hide the edittext
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //Android Lollipop
            mainLayout.setZ(10f);

        } else
            //Android Jelly Bean, KitKat and Ice Cream Sandwich
            //noinspection deprecation
            mainLayout.bringToFront();

        FragmentChangeVO vo = new FragmentChangeVO();
        vo.setHideBar(true);
        vo.setVisible(true);
        vo.setOpenNewActivity(false);
        vo.notifySubscribers();
    }

    /**
     * The hint is applied on every resume, but init, the keyboard and readData run only on the
     * first one; start runs every time.
     */
    @Override
    public void onResume() {
        super.onResume();
        frameEtHowDoYouFeel.setHint(hint);
        if (!isInit) {
            init();
            frameEtHowDoYouFeel.post(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null) return;
                    UIUtils.showKeyboard(frameEtHowDoYouFeel);
                }
            });
            readData();
        }

        start();

    }

    /**
     * Empty text always hides the clear button; non-empty text shows it only after init, and
     * otherwise leaves it as it was.
     */
    private void checkCancel() {
        if (frameEtHowDoYouFeel.getText().toString().equals("")) {
            frameCancel.setVisibility(View.GONE);
        } else if (init) {
            frameCancel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Whitespace-only text counts as empty: "   " trims to length 0, so Continue is hidden.
     */
    private void checkContinue() {
        int visibility = View.VISIBLE;
        if (frameEtHowDoYouFeel.getText().toString().trim().length() > 0){
            visibility = View.VISIBLE;
        }else{
            visibility = View.GONE;
        }
        btContinue.setVisibility(visibility);
    }
    /**
     * Resets the request state and asks again; "$" makes startTimeout treat the current text as
     * new.
     */
    private void cleanPetition() {
        petitionword = "";
        currentword = "$";
        sendAutoComplete();
    }

    /**
     * Recognized speech is appended to the box, and an input result stores input and hint. Other
     * OK results with request code 2 load a session from JSON, and with code 1 merge answers and
     * variants into currentSession. Both then call saveNewSessionData; any other code returns
     * without saving.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_VOICE && resultCode == Activity.RESULT_OK) {
            ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            thingsYouSaid.toString();
            setTextFromSST(thingsYouSaid.get(0));
        }
        if(requestCode == REQUEST_CODE_INPUT && resultCode == RESULT_CODE_INPUT){
            String input = data.getStringExtra("input");
            String hint = data.getStringExtra("hint");
            this.hint = hint;
            this.input = input;

        }else if (resultCode == Activity.RESULT_OK) {
            if(requestCode == 2) {
                Bundle extras = data.getExtras();
                if(extras == null){
                    return;
                }
                String strCurrentSession = extras.getString("currentSession");
                if(strCurrentSession == null){
                    return;
                }
                currentSession = Utils.fromJson(strCurrentSession, SessionVO.class);
            }else if(requestCode == 1){
                Bundle extras = data.getExtras();
                if(extras == null){
                    return;
                }
                String strAnswers = extras.getString("responses");
                if(strAnswers != null) {
                    StatementResponseVL answers = Utils.fromJson(strAnswers, StatementResponseVL.class);
                    // currentSession must already be set here; answers and variants are each
                    // applied only when their extra is present.
                    currentSession.setAnswers(answers);
                }
                String strVariants = extras.getString("variants");
                if(strVariants != null) {
                    RelatedSimilarityVariantVL variantList = Utils.fromJson(strVariants, RelatedSimilarityVariantVL.class);
                    currentSession.setSimilarityVariantList(variantList);
                }
            }else{
                return;
            }

            saveNewSessionData();
        }
    }

    /**
     * Stores the session data locally only for users who are not authenticated.
     */
    public void saveNewSessionData() {
        if (!MediktorApp.getInstance().isAuthenticatedUser()){
             currentSession.saveNewSessionData();
        }
    }

    /**
     * Cancels the pending send and saves the typed text into input before the keyboard is closed.
     */
    @Override
    public void onPause() {
        mRecyclerView.scrollToPosition(33);
        stopTimeout();
        input = frameEtHowDoYouFeel.getText().toString();
        UIUtils.hideKeyboard(frameEtHowDoYouFeel);
        if(!accepted) {
            FragmentChangeVO vo = new FragmentChangeVO();
            vo.setVisible(false);
            vo.setHideBar(false);
            vo.notifySubscribers();
        }
        super.onPause();
    }

    /**
     * called when the user presses enter or continue:
     * sends the text of the EditText as the reason of the session
     */
    private void onEnterPress() {
        // Blank or whitespace-only text does nothing beyond hiding the keyboard.
        UIUtils.hideKeyboard(MediktorApp.getInstance().getCurrentActivity());
        if(frameEtHowDoYouFeel.getText().toString().trim().length() > 0) {
            String  inputValue =frameEtHowDoYouFeel.getText().toString().trim();
            if (currentSession != null){
                currentSession.removeSubscriber(this);
            }
            // A new SessionVO is created when none was passed in through readData or an activity
            // result.
            if (currentSession == null) currentSession = new SessionVO();
            currentSession.setReason(inputValue);
            currentSession.setInputValidation(true);
            MediktorApp.getInstance().getServerInfo().addRecentConsult(inputValue);
            // This fragment listens to the session, so the SessionBO result comes back through
            // processMessage.
            currentSession.addSubscriber(this);
            String sessionId = currentSession.getSessionId();
            SessionBO sessionBO = MediktorCoreApp.getBO(SessionBO.class);
            // With no session id yet a new session is started; otherwise the reason is sent as an
            // answer to the existing one.
            if(sessionId == null) {
                sessionBO.doNewSession(currentSession);
            } else {
                sessionBO.doAnswerStatement(currentSession);
            }


        }
    }

    /**
     * Empties the recent list, then sets currentword to null so startTimeout sees a change and
     * requests words for the current text.
     */
    public void closeRecents(){
        MediktorApp.getInstance().getServerInfo().setRecentConsults(new ArrayList<>());

        currentword = null;
        startTimeout();
    }

    /**
     * Re-applies the current selection range to the box.
     */
    public void refreshTextView(){
        if(frameEtHowDoYouFeel != null && frameEtHowDoYouFeel.getText() != null) {

            int start = frameEtHowDoYouFeel.getSelectionStart();
            int end = frameEtHowDoYouFeel.getSelectionEnd();

            frameEtHowDoYouFeel.setSelection(start, end);
        }
    }

    /**
     * To refresh the words shown in the completion list
     */
    public void refreshListItems() {
        String textInEditText = null;
        if(frameEtHowDoYouFeel != null && frameEtHowDoYouFeel.getText() != null) {
            textInEditText = frameEtHowDoYouFeel.getText().toString();
        }

        ArrayList<String> recents = MediktorApp.getInstance().getServerInfo().getRecentConsults();
        // Non-blank text, or no recents, shows backupWords; otherwise any pending send is
        // cancelled and a header plus the recents are shown. Example: recents ["a","b"] give a
        // loop of three passes: the header with inner index -2, then "a" and "b" with -3.
        if((textInEditText != null && !"".equals(textInEditText.trim())) || recents.size() <= 0) {
            lvAutoCompleteListAdapter.refreshItems(backupWords);
        }else{
            hideLoader();
            stopTimeout();

            TextAutoCompleteVL items = new TextAutoCompleteVL();
            for(int i = 0; i <= recents.size(); i++) {
                TextAutoCompleteVO item = new TextAutoCompleteVO();
                if(i == 0) {
                    item.setWord(Utils.getText("recent_consultations"));
                    item.setInnerIndex(-2);
                }else{
                    item.setWord(recents.get(i - 1));
                    item.setInnerIndex(-3);
                }

                items.add(item);
            }

            lvAutoCompleteListAdapter.refreshItems(items);

        }
        lvAutoCompleteListAdapter.notifyDataSetChanged();
    }

    /**
     * Error messages are ignored. A TextAutoCompleteResponse counts only when its request word
     * equals the current text, so replies to older text never replace the list. A SessionVO
     * message counts only if it is currentSession.
     */
    @Override
    public void processMessage(RFMessageNotifyParams m, RFMessage message) {
        super.processMessage(m, message);
        if (message.hasError()) return;
        String textInEditText = null;
        if(frameEtHowDoYouFeel != null && frameEtHowDoYouFeel.getText() != null) {
            textInEditText = frameEtHowDoYouFeel.getText().toString();
        }
        if(message instanceof TextAutoCompleteResponse) {
            TextAutoCompleteRequest request = (TextAutoCompleteRequest) ((TextAutoCompleteResponse) message).getRequest();
            if((request.getWord().equals(textInEditText))){
                hideLoader();
            }
        }

        if (message.hasError()) return;

        //recuperamos el mensaje de respuesta de sugerencias de palabras
        if(message instanceof TextAutoCompleteResponse) {
            TextAutoCompleteResponse response = (TextAutoCompleteResponse) message;
            TextAutoCompleteRequest request = (TextAutoCompleteRequest) response.getRequest();
            if((request.getWord().equals(textInEditText))){
                // A title in the response shows the title view; without one the view is hidden and
                // emptied.
                if(response.getTitle()!=null){
                    frameTitle.setVisibility(View.VISIBLE);
                    frameTitle.setText(response.getTitle());
                }else{
                    frameTitle.setVisibility(View.GONE);
                    frameTitle.setText("");
                }
                updateAutoText(response);
            }

        } else if(message instanceof SessionVO && message == currentSession) {
            // Phase 0 with sub-phase 1 closes this activity and opens the validation screen with
            // the session as JSON.
            if(currentSession.getPhase() == 0 && currentSession.getSubPhase() == 1) {
                if(getActivity() != null) {
                    getActivity().finish();
                }
                try {
                    Intent intent = new Intent(getContext(), MediktorApp.getInstance().getExtendedClass(ValidationActivity.class));
                    intent.putExtra("currentSession", currentSession.toJsonString());
                    startActivity(intent);
                } catch(Exception e) { }
            } else if(currentSession.getPhase() == 0 && currentSession.getSubPhase() == 2) {
                if(getActivity() != null) {
                    getActivity().finish();
                }
                try {
                    Intent intent = new Intent(MediktorApp.getInstance().getAppContext(), MediktorApp.getInstance().getExtendedClass(Class.forName("com.zenrolia.mediktor.evaluatorlib.view.activity.StatementActivity")));
                    intent.putExtra("currentSession", currentSession.toJsonString());
                    startActivity(intent);
                } catch(Exception e) { }
            } else if(currentSession.getPhase() == 0 && currentSession.getSubPhase() == 255 || currentSession.getPhase() != 0) {
                if(getActivity() == null) return;
                Intent intent = new Intent(getContext(), MediktorApp.getInstance().getExtendedClass(SessionSummaryV2Activity.class));
                intent.putExtra("currentSession", currentSession.toJsonString());
                intent.putExtra("feedback", true);
                getActivity().finish();
                startActivity(intent);
            }
        }
    }

    /**
     * to reorder the words and refresh the completion list
     */
    private void refreshState() {
        filterResults();
        refreshListItems();
    }


    /**
     * the words shown to the user are gotten from this list
     */
    public TextAutoCompleteVL backupWords = new TextAutoCompleteVL();

    /**
     * the last filtered text, reset when the words are shown
     */
    public volatile String lastFilterText = null;

    /**
     * to handle carriers
     *
     * @param index
     */
    private void setCarriers(int index, CharSequence word) {
        // Replaces backupWords with a new list holding the same items in the same order; index and
        // word are not read.
        TextAutoCompleteVL autoCompleteTexts = new TextAutoCompleteVL();
        //copy all the items into a new list
        for (TextAutoCompleteVO item : backupWords) {
            autoCompleteTexts.add(item);


        }
        backupWords = autoCompleteTexts;
    }

    /**
     * Resets lastFilterText, re-sorts and trims the words, redraws the list, and one second later
     * turns the text back into plain text.
     */
    private void showWords(){
        setTextInBlackHandler = new Handler();
        setTextInBlackHandler.postDelayed(setTextInBlackRunnable, 1000);

        lastFilterText = null;
        filterResults();
        refreshListItems();
    }

    /**
     * Bolds the word from innerIndexBegin to its end. Example: "headache" with innerIndexBegin 4
     * gives "head<b>ache</b>".
     */
    public Spanned boldText(TextAutoCompleteVO item){

        String subString = item.getWord().substring(item.getInnerIndexBegin(), item.getWord().length());
        String word = item.getWord().substring(0,item.getInnerIndexBegin())+"<b>"+subString+"</b>";

        return Html.fromHtml(word);

    }
    /**
     * Setting the text to its plain string drops spans such as the color from replaceData or the
     * underline from underLine. The caret moves to the end, and the TextWatcher fires again.
     */
    private void setTextInBlack() {
        frameEtHowDoYouFeel.setText(frameEtHowDoYouFeel.getText().toString());
        frameEtHowDoYouFeel.setSelection((frameEtHowDoYouFeel.getText().toString().length()));
    }

    /**
     * to reorder the words and keep at most maxSize of them
     */
    private synchronized void filterResults() {
        // Sorts with the best-intersection comparator and removes items from the end. Example: 250
        // items with maxSize 200 lose the last 50.
        Collections.sort(backupWords, TextAutoCompleteVO.COMPARATOR_BEST_INTERSECTION);
        while (backupWords.size() > maxSize) {
            backupWords.remove(backupWords.size() - 1);
        }
    }

    /**
     * to throttle the remote requests, never send a request in less than 2000ms
     * after the previous one
     */
    synchronized public void askForNewWords() {

        // Example: a request went out 500 ms ago, so dTimeWarning is 500 and the send is posted
        // 1500 ms later; at 2000 ms or more it is forced and sent at once.
        long dTimeWarning = System.currentTimeMillis() - lastTextAutocomplete;
        stopTimeout();
        if(dTimeWarning >= 2000) {
            sendAutoCompleteInner(true);
        } else {
            sendAutocompleteHandler = new Handler();
            sendAutocompleteHandler.postDelayed(sendAutocompleteRunnable, (2000 - dTimeWarning));
        }
    }

    /**
     * underlines the text between startIndex and endIndex in the EditText, keeping the selection
     * @param startIndex
     * @param endIndex
     **/
    private void underLine(int startIndex, int endIndex){
        String text = frameEtHowDoYouFeel.getText().toString();

        // An index past the end of the text leaves the box unchanged.
        if (startIndex > text.length() || endIndex > text.length())
            return;

        String underString = "";
        String beforeText = "";
        String afterText = "";
        // If either index is negative, nothing is underlined and the whole text is kept as
        // afterText.
        if(startIndex >= 0 && endIndex >=0) {
            underString = text.substring(startIndex, endIndex);
            beforeText = startIndex > 0 ? text.substring(0, startIndex) : "";
            afterText = endIndex < text.length() ? text.substring(endIndex, text.length()) : "";
        } else {
            beforeText = "";
            afterText = text;
        }




        hasSomethingUnderlined = true;

        int startSelection = frameEtHowDoYouFeel.getSelectionStart();
        int endSelection = frameEtHowDoYouFeel.getSelectionEnd();
        frameEtHowDoYouFeel.setText(Html.fromHtml(beforeText + "<u>" + underString + "</u>" + afterText));
        String lastLetter = text.length() > 0 ? text.substring(text.length() - 1, text.length()) : "";
        // When the original text ends with a space, the text is set a second time with a space
        // added after the markup.
        if (lastLetter.equals(" ")) {
            frameEtHowDoYouFeel.setText(Html.fromHtml(beforeText + "<u>" + underString + "</u>" + afterText + " "));
        }

        int newLength = frameEtHowDoYouFeel.getText().length();
        // The saved selection is clamped to the new length, because the rebuilt text may be
        // shorter.
        frameEtHowDoYouFeel.setSelection(Math.min(startSelection,newLength), Math.min( endSelection, newLength));

    }

    /**
     * appends the remaining part of the selected word to the EditText and highlights it
     * @param item
     */
    public void replaceData(TextAutoCompleteVO item) {

        String word = this.frameEtHowDoYouFeel.getText().toString();
        String start = "";
        try {
            // If the substring fails, start stays empty and only a space is appended.
            start = item.getWord().substring(item.getInnerIndexBegin(), item.getWord().length());
        }catch(Exception exception){

        }

        // Example: box "head", word "headache" and innerIndexBegin 4 give "headache ", with "ache"
        // (positions 4 to 8) colored and the caret at 9.
        SpannedString span = SpannedString.valueOf(word + start + " ");
        this.frameEtHowDoYouFeel.setText(UIUtils.changeColor(R.color.CCMain, span, word.length(), word.length() + start.length()));

        this.frameEtHowDoYouFeel.requestFocus();
        this.frameEtHowDoYouFeel.setSelection(this.frameEtHowDoYouFeel.getText().length());
    }


    /**
     * replaces the text of the EditText with the selected recent consultation and highlights it
     * @param item
     */
    public void replaceRecent(TextAutoCompleteVO item) {
        // Example: "back pain" becomes "back pain " with the first 9 characters colored and the
        // caret after the space.
        this.frameEtHowDoYouFeel.setText(item.getWord());

        SpannedString span = SpannedString.valueOf(item.getWord() + " ");
        this.frameEtHowDoYouFeel.setText(UIUtils.changeColor(R.color.CCMain, span, 0, item.getWord().length()));

        this.frameEtHowDoYouFeel.requestFocus();
        this.frameEtHowDoYouFeel.setSelection(this.frameEtHowDoYouFeel.getText().length());
    }


    /**
     * asks for new words if the text has changed and refreshes the completion list
     */
    public synchronized void startTimeout() {
        //check if text has changed
        String textInEditText = null;
        if(frameEtHowDoYouFeel != null && frameEtHowDoYouFeel.getText() != null) {
            textInEditText = frameEtHowDoYouFeel.getText().toString();
        }
        boolean doExtraCall = true;
        // An unchanged text sets doExtraCall to false, so no new request is made for text already
        // handled.
        if(currentword == null || ! currentword.equals(textInEditText)) {
            currentword = textInEditText;
            if(hasSomethingUnderlined) {
                refreshTextView();
                hasSomethingUnderlined = false;
            }
        }else{
            doExtraCall = false;
        }

        ArrayList<String> recents = MediktorApp.getInstance().getServerInfo().getRecentConsults();
        // Non-empty text, or empty text with no recents, leads to a throttled request when the
        // text has changed; empty text with recents leads to none. The list is redrawn in every
        // case.
        if(textInEditText != null && !"".equals(textInEditText)) {
            if(doExtraCall) {
                askForNewWords();
            }
        }else if(recents.size() <= 0){

            if(doExtraCall) {
                askForNewWords();

            }
        }
        refreshListItems();
    }

    /**
     * if the text has changed, schedules a new request for auto complete; with an empty text
     * the recent consultations are shown instead when there are any
     */
    public synchronized void startTimeoutWithDelay() {
        //check if text has changed
        String textInEditText = null;
        if(frameEtHowDoYouFeel != null && frameEtHowDoYouFeel.getText() != null) {
            textInEditText = frameEtHowDoYouFeel.getText().toString();
        }
        boolean doExtraCall = true;
        if(currentword == null || ! currentword.equals(textInEditText)) {
            currentword = textInEditText;
            if(hasSomethingUnderlined) {
                refreshTextView();
                hasSomethingUnderlined = false;
            }
        }else{
            doExtraCall = false;
        }

        ArrayList<String> recents = MediktorApp.getInstance().getServerInfo().getRecentConsults();
        // Non-empty text gets a 1500 ms send, and each new change cancels the previous one; empty
        // text with no recents is sent at once, forced; otherwise the recents are shown.
        if(textInEditText != null && !"".equals(textInEditText)) {
            if(doExtraCall) {
                showLoader();
                stopTimeout();
                sendAutocompleteHandler = new Handler();
                sendAutocompleteHandler.postDelayed(sendAutocompleteRunnable, 1500);
            }
        }else if(recents.size() == 0){
            if(doExtraCall) {
                showLoader();
                stopTimeout();
                sendAutoCompleteInner(true);
            }
        }else{
            hideLoader();
            stopTimeout();

            TextAutoCompleteVL items = new TextAutoCompleteVL();
            for(int i = 0; i <= recents.size(); i++) {
                TextAutoCompleteVO item = new TextAutoCompleteVO();
                if(i == 0) {
                    item.setWord(Utils.getText("recent_consultations"));
                    item.setInnerIndex(-2);
                }else{
                    item.setWord(recents.get(i - 1));
                    item.setInnerIndex(-3);
                }

                items.add(item);
            }

            lvAutoCompleteListAdapter.refreshItems(items);
            lvAutoCompleteListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * to schedule a new request for auto complete filled with the current value of the input text
     */
    public void sendAutoComplete() {
        // startTimeout runs first and stores the text in currentword, so startTimeoutWithDelay
        // then sees no change. Its only effect here is to list the recents when the box is empty
        // and recents exist.
        startTimeout();
        startTimeoutWithDelay();
    }

    /**
     * to send a new request for auto complete filled with the current value of the input text immidiatly
     */
    public void sendAutoCompleteInner(boolean afterTouching) {
        stopTimeout();

        if(frameEtHowDoYouFeel == null || frameEtHowDoYouFeel.getText() == null) {
            return;
        }
        String textInEditText = frameEtHowDoYouFeel.getText().toString();

        //unless forced, only send if the text has not changed since the request was scheduled
        if(afterTouching || (currentword == null || currentword.equals(textInEditText))) {
            // The send time is recorded for askForNewWords' 2000 ms spacing.
            lastTextAutocomplete = System.currentTimeMillis();
            petitionword = currentword;
            if(textAutocompleteResponse != null) {
                textAutocompleteResponse.removeSubscriber(this);
            }

            // A fresh response carries the request word, which processMessage compares with the
            // box text.
            textAutocompleteResponse = new TextAutoCompleteResponse();
            textAutocompleteResponse.addSubscriber(this);
            TextAutoCompleteRequest textAutocompleteRequest = new TextAutoCompleteRequest();
            textAutocompleteRequest.setWord(textInEditText);
            textAutocompleteResponse.setRequest(textAutocompleteRequest);
            AutoCompleteBO autoCompleteBO = MediktorCoreApp.getBO(AutoCompleteBO.class);
            autoCompleteBO.doSendAutoCompleteWord(textAutocompleteResponse);
            showLoader();
        }



    }

    /**
     * Cancels a delayed send that has not run yet; a request already sent is not affected.
     */
    public synchronized void stopTimeout() {
        if(sendAutocompleteHandler != null) {
            sendAutocompleteHandler.removeCallbacks(sendAutocompleteRunnable);
            sendAutocompleteHandler = null;
        }
    }

    /**
     * Example: "fever" becomes "fever " with the caret at 6, after the added space.
     */
    public void setInput(String input){
        this.input = input;
        frameEtHowDoYouFeel.setText(this.input+" ");
        frameEtHowDoYouFeel.setSelection(this.input.length()+1);
    }

    public void setHint(String hint){
        this.hint = hint;
        frameEtHowDoYouFeel.setHint(hint);
    }

    /**
     * Reads from the current activity's intent extras, not from fragment arguments: the session
     * JSON, input and hint, each only when present.
     */
    public void readData(){
        Bundle extras = MediktorApp.getInstance().getCurrentActivity().getIntent().getExtras();
        if(extras != null) {
            String strCurrentSession = extras.getString("currentSession");
            if(strCurrentSession != null) {
                currentSession = Utils.fromJson(strCurrentSession, SessionVO.class);
            }
            if(extras.getString("input") != null){
                input = extras.getString("input");
                setInput(input);

            }
            if(extras.getString("hint") != null){
                hint = extras.getString("hint");
                setHint(hint);
            }


        }
    }

    /**
     * Hands the text and current hint back to the caller with RESULT_CODE_INPUT and closes the
     * activity; the caller's onActivityResult reads them in its REQUEST_CODE_INPUT branch.
     */
    public void openSymptomsAdquisitation(String input){

        Intent returnIntent = new Intent();
        returnIntent.putExtra("input",input);
        returnIntent.putExtra("hint",hint);

        MediktorApp.getInstance().getCurrentActivity().setResult(RESULT_CODE_INPUT,returnIntent);
        MediktorApp.getInstance().getCurrentActivity().finish();
    }

    /**
     * With audio permission the recognizer starts; a GenericActivity is asked to request the
     * permission; any other activity gets the mic button hidden.
     */
    public void speakButtonClicked(View v) {
        if(MediktorApp.getInstance().getCurrentActivity() == null) return;

        if (ContextCompat.checkSelfPermission(MediktorApp.getInstance().getCurrentActivity(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            startVoiceRecognitionActivity();
        } else if(MediktorApp.getInstance().getCurrentActivity() instanceof GenericActivity) {
            ((GenericActivity) MediktorApp.getInstance().getCurrentActivity()).checkListOfPermisions(GenericActivity.AUD_PERM, GenericActivity.AUD_PERM);
        } else {
            btMic.setVisibility(View.GONE);
        }
    }

    /**
     * Free-form recognition in the default locale; onActivityResult takes the first result.
     */
    public void startVoiceRecognitionActivity() {
        try {
            Intent voiceIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,Locale.getDefault());
            startActivityForResult(voiceIntent, REQUEST_CODE_VOICE);
        } catch (ActivityNotFoundException a) {
            Toast t = Toast.makeText(MediktorApp.getInstance().getAppContext(), "Not Found Exception", Toast.LENGTH_SHORT);
            t.show();
        }
    }

    public void setTextFromSST(String item) {
        Editable text = this.frameEtHowDoYouFeel.getText().append(item);
        this.frameEtHowDoYouFeel.setText(text+" ");
        this.frameEtHowDoYouFeel.setSelection(this.frameEtHowDoYouFeel.getText().length());
    }
}
