/*
 * A category-scoped search screen: the user types text, each change is debounced for 500 ms, and
 * then a statement search is sent and its results are shown in a list. A text change goes through
 * sendAutoComplete and then startTimeout, which shows the loader and posts a delayed runnable.
 * That runnable calls sendAutoCompleteInner, which subscribes to a new StatementSearchResponse and
 * hands it to AutoCompleteBO. Results come back through processMessage, which hides the loader and
 * fills the adapter. currentword is shared by the scheduling and sending steps. onResume loads the
 * category that requests and Enter handling read.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.AutoCompleteBO;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.model.vl.StatementSearchResultVL;
import com.zenrolia.mediktor.lib.model.vl.StatementVL;
import com.zenrolia.mediktor.lib.model.vo.CategoryVO;
import com.zenrolia.mediktor.lib.model.vo.RelatedSimilarityVariantVO;
import com.zenrolia.mediktor.lib.model.vo.helper.FragmentChangeVO;
import com.zenrolia.mediktor.lib.model.ws.StatementSearchRequest;
import com.zenrolia.mediktor.lib.model.ws.StatementSearchResponse;
import com.zenrolia.mediktor.lib.model.ws.TextAutoCompleteResponse;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.OptionalDataActivity;
import com.zenrolia.mediktor.mediktorui.adapter.SearchFragmentListAdapter;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

/**
 * Also receives messages through GenericFragment.processMessage, from the response objects it
 * subscribes to and from the classes it registers for in onResume.
 */
public class SearchFragment extends GenericFragment {

    public SearchFragmentListAdapter lvSearchFragmentListAdapter;
    public StatementSearchResponse statementSearchResponse;
    public RecyclerView mRecyclerView;
    public LinearLayout frameLinearLayout;
    public EditText frameEtHowDoYouFeel;
    public ImageView frameCancel;
    public FrameLayout inputFrame;
    public RelativeLayout rlSearchItem;
    public ProgressBar pbLoader;
    /**
     * Word last scheduled or sent. Null means nothing is remembered, so the next startTimeout call
     * schedules a search whatever the text is.
     */
    public String currentword = null;
    public StatementVL currentmsg = new StatementVL();
    public Handler sendAutocompleteHandler;
    /**
     * Fired by sendAutocompleteHandler after the delay. It sends without forcing, so the send is
     * dropped if the text no longer equals currentword.
     */
    public Runnable sendAutocompleteRunnable = new Runnable() {
        @Override
        public void run() {
            sendAutoCompleteInner(false);
        }
    };
    /**
     * Lets showLoader and hideLoader return early when the loader is already in the wanted state.
     */
    public volatile boolean pbLoaderVisible = false;

    /**
     * Set by startAnimation. When true, onPause calls closeAnimation.
     */
    public boolean withToolbar = false;
    public boolean init = false;
    public CategoryVO category;
    public String categoryId;
    public FragmentChangeVO change;
    public int boxHeight;
    public int originalLeft;
    public int originalTop;
    public int originalRight;
    public int originalHeight;
    public View mainLayout;
    public int index;

    public void closeAnimation() {
    }

    /**
     * The clear button is shown only while the input holds at least one character.
     */
    private void checkCancel() {
        if (frameEtHowDoYouFeel.getText().toString().equals("")) {
            frameCancel.setVisibility(View.GONE);
        } else {
            frameCancel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty input only hides the keyboard. Otherwise the text is passed to the host's
     * optional-data search fragment, when the host is an OptionalDataActivity, and the screen goes
     * back either way.
     */
    public void getInput(String input) {
        UIUtils.hideKeyboard(frameEtHowDoYouFeel);
        if (!input.equals("")) {
            FragmentActivity activity = getActivity();
            if (activity instanceof OptionalDataActivity) {
                ((OptionalDataActivity) activity).getOptionalDataSearchFragment().callbackCall(input, true);
            }
            MediktorApp.getInstance().getCurrentActivity().onBackPressed();
        }
    }

    @Override
    public String getTitle() {
        // Falls back to an empty title when no category is loaded or it has no name.
        if (category != null && category.getName() != null) {
            return category.getName();
        } else {
            return "";
        }
    }

    /**
     * Only two category ids get a localized hint; any other id keeps the layout's hint. Switching
     * on a null String throws NullPointerException, so categoryId must already be set.
     */
    private void getHint() {
        switch (categoryId) {
            case "2c2f244a-1516-4d2d-b365-8750338e00ab":
                frameEtHowDoYouFeel.setHint(Utils.getText("hint_enfermedades"));
                break;

            case "ceb380de-60b1-4b74-846e-77df019ed673":
                frameEtHowDoYouFeel.setHint(Utils.getText("hint_medicacion"));
                break;
        }
    }

    /**
     * Runs from both onCreateView and onResume. Each call installs a new adapter and a new
     * FragmentChangeVO, so the list starts empty until a search result arrives.
     */
    private void init() {
        lvSearchFragmentListAdapter = MediktorApp.getInstance()
                .getNewInstance(SearchFragmentListAdapter.class, new Object[]{this});
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(lvSearchFragmentListAdapter);
        change = new FragmentChangeVO();
    }

    /**
     * Wraps the typed text as a custom item tagged with the loaded category's id. It reads
     * category, so onResume must have run first. Empty text does nothing.
     */
    private void onEnterPress() {
        String what = frameEtHowDoYouFeel.getText().toString();
        if (!what.equals("")) {
            RelatedSimilarityVariantVO item = new RelatedSimilarityVariantVO();
            item.setCategoryId(category.getCategoryId());
            item.setCustomText(what);

            FragmentActivity activity = getActivity();
            if (activity instanceof OptionalDataActivity) {
                ((OptionalDataActivity) activity).getOptionalDataSearchFragment().clickedItem(item, true);
            }

            MediktorApp.getInstance().getCurrentActivity().onBackPressed();
        }
    }

    /**
     * Only schedules the request; the send happens later, in sendAutocompleteRunnable.
     */
    private void sendAutoComplete() {
        startTimeout();
    }

    /**
     * Cancels any pending timer first, so a forced or timed send leaves no second send queued.
     */
    private void sendAutoCompleteInner(boolean force) {
        stopTimeout();
        if (frameEtHowDoYouFeel != null) {
            if (frameEtHowDoYouFeel.getText() != null) {
                String what = frameEtHowDoYouFeel.getText().toString();

                if (what != null) {
                    // Unless forced, only send when the text still matches the word that was scheduled
                    boolean dosend = force;
                    if (!dosend) {
                        if (currentword == null) {
                            dosend = true;
                        } else if (what.equals(currentword)) {
                            dosend = true;
                        }
                    }
                    if (!dosend) {
                        return;
                    }
                }

                // Unsubscribing the previous response means only the newest request notifies this
                // fragment.
                if (statementSearchResponse != null) {
                    statementSearchResponse.removeSubscriber(this);
                }
                statementSearchResponse = new StatementSearchResponse();
                statementSearchResponse.addSubscriber(this);
                StatementSearchRequest statementSearchRequest = new StatementSearchRequest();
                statementSearchRequest.setWord(what);
                statementSearchRequest.setCategoryId(category.getCategoryId());
                statementSearchResponse.setRequest(statementSearchRequest);
                // Recording the sent word makes a later startTimeout with the same text skip
                // scheduling.
                currentword = what;
                MediktorCoreApp.getBO(AutoCompleteBO.class).doSendSearch(statementSearchResponse);
            }
        }
    }

    /**
     * The keyboard is shown from a posted runnable so it runs after the view is laid out. It is
     * skipped if the fragment has lost its activity by then.
     */
    private void start() {
        rlSearchItem.setBackgroundColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.Blanco));
        frameEtHowDoYouFeel.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    UIUtils.showKeyboard(frameEtHowDoYouFeel);
                }
            }
        });
    }

    /**
     * Replaces the list contents with the result, then refocuses the input and reopens the
     * keyboard so typing can continue.
     */
    private void updateAutoText(StatementSearchResultVL statementSearchResultVL) {
        checkCancel();
        frameEtHowDoYouFeel.requestFocus();
        frameEtHowDoYouFeel.performClick();
        UIUtils.showKeyboard(frameEtHowDoYouFeel);
        lvSearchFragmentListAdapter.setItems(statementSearchResultVL);
        lvSearchFragmentListAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainLayout = inflater.inflate(R.layout.layout_search_fragment, container, false);
        frameLinearLayout = (LinearLayout) mainLayout.findViewById(R.id.frameLinearLayout);
        frameEtHowDoYouFeel = (EditText) mainLayout.findViewById(R.id.frameEtHowDoYouFeel);
        frameCancel = (ImageView) mainLayout.findViewById(R.id.frameCancel);
        inputFrame = (FrameLayout) mainLayout.findViewById(R.id.inputFrame);
        pbLoader = (ProgressBar) mainLayout.findViewById(R.id.pbLoader);
        mRecyclerView = (RecyclerView) mainLayout.findViewById(R.id.frameRecycler);
        rlSearchItem = (RelativeLayout) mainLayout.findViewById(R.id.frameRelativeLayout);

        frameLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MediktorApp.getInstance().getCurrentActivity().onBackPressed();
            }
        });

        frameEtHowDoYouFeel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int startLen, int before, int count) {
                // Only edits that change the length schedule a search. Replacing a span with one
                // of equal length does not.
                if (before != count) {
                    checkCancel();
                    sendAutoComplete();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        frameEtHowDoYouFeel.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Submits on key-down of Enter and returns true to consume the event. Other keys
                // and key-up return false.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && keyCode == KeyEvent.KEYCODE_ENTER) {
                    onEnterPress();
                    return true;
                }
                return false;
            }
        });

        // setText("") already fires onTextChanged, which schedules a search with currentword set
        // to "". Resetting currentword to null and calling sendAutoComplete again cancels that
        // timer and schedules an empty-word search 500 ms later.
        frameCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frameEtHowDoYouFeel.setText("");
                currentword = null;
                checkCancel();
                frameEtHowDoYouFeel.requestFocus();
                frameEtHowDoYouFeel.performClick();
                sendAutoComplete();
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The keyboard is hidden as soon as the list starts being dragged or flung.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    UIUtils.hideKeyboard(frameEtHowDoYouFeel);
                }
            }
        });

        Bundle args = getArguments();
        if (args != null) {
            // A categoryId assigned before the view is created takes priority over the argument.
            if (categoryId == null) {
                categoryId = args.getString("categoryId");
            }
        }
        init();
        getHint();

        frameEtHowDoYouFeel.requestFocus();
        frameEtHowDoYouFeel.performClick();

        return mainLayout;
    }

    @Override
    public void onPause() {
        // Cancels the pending send and tells change subscribers the screen is hidden. Clearing
        // currentword makes the next onResume schedule a search for whatever text remains.
        stopTimeout();
        change.setVisible(false);
        change.setHideBar(false);
        change.notifySubscribers();
        currentword = null;
        if (withToolbar) {
            closeAnimation();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The category is looked up by id in the configuration read from disk on each resume.
        // Because currentword is null here, startTimeout always schedules a search, which refills
        // the list after init empties it.
        category = MediktorCoreApp.getBO(ConfigurationBO.class).getGroupedStatementsFromDisk().getCategoryById(categoryId);
        startTimeout();

        init();

        change.setInput("");
        change.setOpenNewActivity(false);
        change.setHideBar(false);
        change.setVisible(true);
        change.notifySubscribers();

        // Registers for these message classes. StatementSearchResponse results arrive through the
        // per-request subscription instead.
        RFMessage.addSubscriberForClass(TextAutoCompleteResponse.class, this);
        RFMessage.addSubscriberForClass(StatementVL.class, this);
        RFMessage.addSubscriberForClass(FragmentChangeVO.class, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage msg) {
        super.processMessage(params, msg);

        // Null when the view or its text is not available; such a value never equals a response's
        // word.
        final String currentInput = frameEtHowDoYouFeel != null && frameEtHowDoYouFeel.getText() != null ? frameEtHowDoYouFeel.getText().toString() : null;
        if (msg instanceof StatementSearchResponse) {
            // The loader is hidden only when the response's word equals the current text, so a
            // late response for older text leaves it spinning. This runs before the error check,
            // so an error response for the current word still hides the loader.
            if (((StatementSearchRequest) ((StatementSearchResponse) msg).getRequest()).getWord().equals(currentInput)) {
                hideLoader();
            }
        }

        // Error responses stop here and leave the list unchanged.
        if (msg.hasError()) {
            return;
        }

        if (msg instanceof StatementSearchResponse) {
            StatementSearchResponse asr = (StatementSearchResponse) msg;
            asr.getResult().size();
            change.notifySubscribers();
            // Each successful response replaces the whole list with its result.
            updateAutoText(asr.getResult());
        }
        if (msg instanceof FragmentChangeVO) {
            ((FragmentChangeVO) msg).isOpenNewActivity();
        }
    }

    /**
     * Swaps the list for the progress bar. synchronized together with the flag makes repeated
     * calls no-ops.
     */
    public synchronized void showLoader() {
        if (pbLoaderVisible) {
            return;
        }
        pbLoaderVisible = true;
        mRecyclerView.setVisibility(View.GONE);
        pbLoader.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses showLoader and clears the flag, so the next showLoader takes effect.
     */
    public synchronized void hideLoader() {
        if (!pbLoaderVisible) {
            return;
        }
        mRecyclerView.setVisibility(View.VISIBLE);
        pbLoader.setVisibility(View.GONE);
        pbLoaderVisible = false;
    }

    /**
     * Places the input over the caller's text view, offset by the toolbar height and with 16 dp
     * side margins, then slides it up to the toolbar over 150 ms.
     */
    public void startAnimation(TextView frameInput) {
        withToolbar = true;
        AnimationSet animationSet = new AnimationSet(true);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frameEtHowDoYouFeel.getLayoutParams();

        originalTop = frameInput.getTop() + getToolbar().getHeight();
        originalLeft = frameInput.getLeft();
        originalRight = frameInput.getRight();

        layoutParams.topMargin = frameInput.getTop() + getToolbar().getHeight();
        layoutParams.leftMargin = UIUtils.dpToPx(16, getContext());
        layoutParams.rightMargin = UIUtils.dpToPx(16, getContext());
        frameEtHowDoYouFeel.setLayoutParams(layoutParams);

        int[] location = new int[2];
        frameEtHowDoYouFeel.getLocationOnScreen(location);
        int oy = location[1];

        // Example: frameInput top 200 px and toolbar height 56 px give topMargin 256, so the input
        // moves from y offset 0 to -256.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -layoutParams.topMargin);
        animation.setDuration(150);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                frameEtHowDoYouFeel.setVisibility(View.VISIBLE);
                // The background is cleared during the slide and set back to white in
                // onAnimationEnd.
                frameLinearLayout.setBackground(null);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frameEtHowDoYouFeel.getLayoutParams();
                frameLinearLayout.setBackgroundColor(MediktorApp.getInstance().getAppContext().getResources().getColor(R.color.Blanco));
                // After the slide, the margins are zeroed and the height is set to the toolbar
                // height, so the input stays where the animation ended without its offset.
                layoutParams.topMargin = 0;
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                layoutParams.height = getToolbar().getHeight();
                frameEtHowDoYouFeel.setLayoutParams(layoutParams);
                checkCancel();
                start();
                init = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        if (frameEtHowDoYouFeel != null) {
            animationSet.addAnimation(animation);
            frameEtHowDoYouFeel.startAnimation(animationSet);
        }
    }

    /**
     * Start the timeout.
     */
    public synchronized void startTimeout() {
        stopTimeout();
        String what = null;
        if (frameEtHowDoYouFeel != null && frameEtHowDoYouFeel.getText() != null) {
            what = frameEtHowDoYouFeel.getText().toString();
        }
        // Schedules only when the text differs from currentword, or currentword is null. Example:
        // with currentword "head", the text "head" does nothing, while "heads" stores "heads",
        // shows the loader and posts the send.
        boolean dosend = false;
        if (currentword == null) {
            dosend = true;
            currentword = what;
        } else if (!currentword.equals(what)) {
            dosend = true;
            currentword = what;
        }
        if (dosend) {
            showLoader();
            stopTimeout();
            // new Handler() binds to the calling thread's Looper, so the runnable runs on the
            // thread that scheduled it, here the UI thread's callbacks.
            sendAutocompleteHandler = new Handler();

            sendAutocompleteHandler.postDelayed(sendAutocompleteRunnable, 500);
        }
    }

    /**
     * Destroy the autocomplete sending operation.
     */
    public synchronized void stopTimeout() {
        // Removes the queued runnable and drops the handler, so startTimeout creates a new one
        // next time.
        if (sendAutocompleteHandler != null) {
            sendAutocompleteHandler.removeCallbacks(sendAutocompleteRunnable);
            sendAutocompleteHandler = null;
        }
    }
}
