/*
 * A search screen fragment that loads the conclusion list, keeps only entries with a description,
 * and sorts them into items, which it then filters locally as the user types. Each text change
 * goes through startTimeout, which shows the loader and schedules sendAutocompleteRunnable 500 ms
 * later, cancelling any earlier pending run. When the run fires, sendAutoCompleteInner matches the
 * text against items without regard to case or accents and pushes the matches into the adapter.
 * Pressing Enter, or calling setConclusion, forwards a SessionConclusionVO to the current
 * ValuationSessionActivity. currentword, pbLoaderVisible and sendAutocompleteHandler are shared by
 * the debounce and loader methods.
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
import com.zenrolia.mediktor.lib.business.ConclusionBO;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.model.vl.ConclusionVL;
import com.zenrolia.mediktor.lib.model.vl.GenericVL;
import com.zenrolia.mediktor.lib.model.vl.SessionConclusionVL;
import com.zenrolia.mediktor.lib.model.vl.SpecialtyVL;
import com.zenrolia.mediktor.lib.model.vl.StatementVL;
import com.zenrolia.mediktor.lib.model.vo.ConclusionVO;
import com.zenrolia.mediktor.lib.model.vo.SessionConclusionVO;
import com.zenrolia.mediktor.lib.model.vo.SpecialtyVO;
import com.zenrolia.mediktor.lib.model.vo.helper.FragmentChangeVO;
import com.zenrolia.mediktor.lib.model.ws.ConclusionListResponse;
import com.zenrolia.mediktor.lib.model.ws.StatementSearchRequest;
import com.zenrolia.mediktor.lib.model.ws.StatementSearchResponse;
import com.zenrolia.mediktor.lib.model.ws.TextAutoCompleteResponse;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.OptionalDataActivity;
import com.zenrolia.mediktor.mediktorui.activity.ValuationSessionActivity;
import com.zenrolia.mediktor.mediktorui.adapter.SearchFragmentValuationListAdapter;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

import java.text.Normalizer;
import java.util.Collections;
import java.util.Comparator;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

public class SearchValuationFragment extends GenericFragment  {
    public EditText frameEtHowDoYouFeel;
    public ImageView frameCancel;
    public FrameLayout inputFrame;
    public ProgressBar pbLoader;
    public RecyclerView mRecyclerView;
    public String categoryId;
    public String categoryName;
    public View mainLayout;
    public StatementSearchResponse statementSearchResponse;
    public LinearLayout frameLinearLayout;
    public RelativeLayout rlSearchItem;
    public SearchFragmentValuationListAdapter searchFragmentValuationListAdapter;
    public int originalHeight;
    public int originalTop;
    public int boxHeight;
    public int originalRight;
    public int originalLeft;
    public int index;


    /**
     * Set in onPause; when the fragment resumes with this flag set, onResume presses back on the
     * current activity.
     */
    public boolean isback = false;
    /**
     * Text of the last scheduled or completed search, or null when the next startTimeout must
     * schedule one regardless of the text.
     */
    public String currentword = null;
    public StatementVL currentmsg = new StatementVL();

    /**
     * Non-null only while a search run is pending; stopTimeout cancels the run and clears this
     * field, so each schedule uses a new Handler.
     */
    public Handler sendAutocompleteHandler;
    public Runnable sendAutocompleteRunnable =
            new Runnable() {
                @Override
                public void run() {
                    sendAutoCompleteInner(false);
                }
            };
    /**
     * Volatile and guarded by the synchronized showLoader/hideLoader, so repeated calls toggle the
     * views only once.
     */
    public volatile boolean pbLoaderVisible = false;
    /**
     * Set by startAnimation; when it is true, onPause calls closeAnimation.
     */
    public boolean withToolbar = false;
    public boolean init = false;
    /**
     * Either a ConclusionVL or a SpecialtyVL, whichever setSearch last stored; find only matches
     * ConclusionVO elements.
     */
    public GenericVL items = new GenericVL();
    public SessionConclusionVO conclusion = new SessionConclusionVO();

    public SearchValuationFragment() {}

    @Override
    public String getTitle() {
        return categoryName;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainLayout = inflater.inflate(R.layout.layout_search_fragment, container, false);
        frameLinearLayout = mainLayout.findViewById(R.id.frameLinearLayout);
        frameEtHowDoYouFeel = mainLayout.findViewById(R.id.frameEtHowDoYouFeel);
        frameCancel = mainLayout.findViewById(R.id.frameCancel);
        inputFrame = mainLayout.findViewById(R.id.inputFrame);
        pbLoader = mainLayout.findViewById(R.id.pbLoader);
        mRecyclerView=mainLayout.findViewById(R.id.frameRecycler);
        rlSearchItem = mainLayout.findViewById(R.id.frameRelativeLayout);

        // A tap on this outer layout presses back on the current activity, closing the screen.
        frameLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediktorApp.getInstance().getCurrentActivity().onBackPressed();
            }
        });
        frameEtHowDoYouFeel.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each edit updates the clear button and restarts the 500 ms debounce
                        // instead of searching immediately.
                        checkCancel();
                        sendAutoComplete();
                    }
                    @Override
                    public void afterTextChanged(Editable s) {}
                });
        frameEtHowDoYouFeel.setOnKeyListener(
                new View.OnKeyListener() {
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Only the ENTER key-down is consumed, so the field gets no newline; every
                        // other key event passes through.
                        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                                && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                            SearchValuationFragment.this.onEnterPress();
                            return true;
                        }
                        return false;
                    }
                });
        frameCancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the text fires the TextWatcher, which already schedules a
                        // search for the empty string.
                        frameEtHowDoYouFeel.setText("");
                        // Nulling currentword makes the following sendAutoComplete schedule again
                        // even if the text equals the last searched word; the new schedule
                        // replaces the pending one, so only one run fires.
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
                // Any move out of the idle state, such as a drag or fling, hides the soft keyboard
                // so it does not cover the results.
                if(newState!=RecyclerView.SCROLL_STATE_IDLE) {
                    UIUtils.hideKeyboard(frameEtHowDoYouFeel);
                }
            }
        });

        // The fallback category id applies only when arguments are supplied and no category was
        // set beforehand.
        if(getArguments()!=null){
            if(categoryId==null){
                categoryId = "ceb380de-60b1-4b74-846e-77df019ed673";
            }
        }
        init();
        start();
        getHint();
        frameEtHowDoYouFeel.requestFocus();
        frameEtHowDoYouFeel.performClick();

        return mainLayout;
    }
    private void init(){
        // The adapter is built through the app's getNewInstance with this fragment as its
        // argument; init runs again in onResume, so both the adapter and items are rebuilt then.
        searchFragmentValuationListAdapter=MediktorApp.getInstance().getNewInstance(SearchFragmentValuationListAdapter.class, new Object[]{SearchValuationFragment.this});

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(searchFragmentValuationListAdapter);
        // The conclusion list is fetched synchronously on the calling thread before items are
        // filled.
        setSearch(loadConclusions());
    }

    private ConclusionVL loadConclusions() {
        // doSyncConclusionList returns a response whose list may be null; a null list becomes an
        // empty ConclusionVL, which setSearch ignores.
        ConclusionListResponse conclusions = MediktorCoreApp.getBO(ConclusionBO.class).doSyncConclusionList();
        ConclusionVL result = conclusions.getConclusions();
        if(result == null) {
            result = new ConclusionVL();
        }
        return result;
    }

    private void start(){
        if (rlSearchItem != null) {
            rlSearchItem.setBackgroundColor(ContextCompat.getColor(
                    MediktorApp.getInstance().getAppContext(),
                    R.color.Blanco));
        }

        // Showing the keyboard is posted to the view's queue so it runs after the view is
        // attached, and skipped if the fragment has lost its activity by then.
        frameEtHowDoYouFeel.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    UIUtils.showKeyboard(frameEtHowDoYouFeel);
                }
            }
        });
    }

    @Override
    public void onResume(){
        super.onResume();
        MediktorCoreApp.getBO(ConfigurationBO.class).getGroupedStatementsFromDisk();
        // onPause always sets isback, so resuming after any pause presses back; the rest of the
        // method still runs.
        if(isback){
            MediktorApp.getInstance().getCurrentActivity().onBackPressed();
        }

        // currentword was nulled in onPause, so this schedules a fresh search for whatever text
        // the field holds.
        startTimeout();
        init();

        // Subscriptions to the message bus start here; processMessage receives the messages of
        // these classes.
        RFMessage.addSubscriberForClass(TextAutoCompleteResponse.class, this);
        RFMessage.addSubscriberForClass(StatementVL.class, this);
        RFMessage.addSubscriberForClass(FragmentChangeVO.class, this);
        RFMessage.addSubscriberForClass(ConclusionListResponse.class, this);
    }

    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage message) {
        super.processMessage(params, message);
        // Null when the field is missing, so a response is then never matched to the current text.
        String text =
                (frameEtHowDoYouFeel != null) && (frameEtHowDoYouFeel.getText() != null)
                        ? frameEtHowDoYouFeel.getText().toString()
                        : null;
        if (message instanceof StatementSearchResponse) {
            StatementSearchResponse sr = (StatementSearchResponse) message;
            // The loader is hidden only when the response belongs to the word now in the field;
            // responses for older words leave it showing.
            if (((StatementSearchRequest) sr.getRequest()).getWord().equals(text)) {
                hideLoader();
            }
        }

        if(!message.hasError()){
            if (message instanceof ConclusionListResponse) {
                // A list that comes back null turns into an empty list here, and setSearch then
                // keeps the previous items.
                setSearch(showConclusions(((ConclusionListResponse) message).getConclusions()));
            }
        }
    }
    @Override
    public void onPause() {
        // Cancelling the pending search and nulling currentword means the next startTimeout always
        // schedules a new run.
        stopTimeout();
        currentword = null;
        isback = true;

        if(withToolbar) {
            closeAnimation();
        }
        super.onPause();
    }


    public void closeAnimation(){

    }

    private void sendAutoComplete() {
        startTimeout();
    }

    private void sendAutoCompleteInner(boolean force) {
        // The run clears the handler reference so a later startTimeout begins from a clean state.
        stopTimeout();
        if ((frameEtHowDoYouFeel != null) && (frameEtHowDoYouFeel.getText() != null)) {
            final String text = frameEtHowDoYouFeel.getText().toString();
            // Without force, the run proceeds only if the text still equals the word captured when
            // it was scheduled, or when no word was captured.
            if (force || (currentword == null) || (text.equals(currentword))) {
                currentword = text;
                hideLoader();
                SessionConclusionVL autos = find(text);
                updateAutoText(autos);
            }
        }
    }

    /**
     * Lower-cases the query and each description, decomposes them with NFD and drops non-ASCII
     * characters, so accents are ignored ("é" becomes "e"). The query gets a leading space and the
     * description spaces on both sides, so a match must begin at a word start: " ab" is found in "
     * ab x " but not in " cab ". An empty query becomes " ", which every padded description
     * contains, so all items match.
     */
    private SessionConclusionVL find(String s){
        String process = " " + Normalizer.normalize(s.toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
        SessionConclusionVL result = new SessionConclusionVL();
        for(Object o : items){
            if(o instanceof ConclusionVO){
                ConclusionVO conc = (ConclusionVO) o;
                String desc = " " + Normalizer.normalize(conc.getDescription().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "") + " ";
                if(desc.contains(process)){
                    SessionConclusionVO total = new SessionConclusionVO();
                    total.setDescription(conc.getDescription());
                    total.setConclusionId(conc.getConclusionId());
                    total.setSpecialties(conc.getSpecialties());
                    // Each match is copied into a new SessionConclusionVO with its description, id
                    // and specialties, and origin is set to 0.
                    total.setOrigin(0);
                    result.add(total);
                }
            }
        }
        return result;
    }

    private void getHint(){
        frameEtHowDoYouFeel.setHint(Utils.getText("tmk109"));
    }

    /**
     * The adapter's items are replaced by the matches and the whole list is redrawn; focus and the
     * keyboard are restored so typing can continue.
     */
    private void updateAutoText(SessionConclusionVL autos) {
        checkCancel();
        frameEtHowDoYouFeel.requestFocus();
        frameEtHowDoYouFeel.performClick();
        UIUtils.showKeyboard(frameEtHowDoYouFeel);
        searchFragmentValuationListAdapter.setItems(autos);
        searchFragmentValuationListAdapter.notifyDataSetChanged();
    }

    /**
     * The list is hidden while the loader shows, so old results are not visible during the
     * debounce.
     */
    public synchronized void showLoader() {
        if (pbLoaderVisible) {
            return;
        }
        pbLoaderVisible = true;
        mRecyclerView.setVisibility(View.GONE);
        pbLoader.setVisibility(View.VISIBLE);
    }

    public synchronized void hideLoader() {
        if (!pbLoaderVisible) {
            return;
        }
        mRecyclerView.setVisibility(View.VISIBLE);
        pbLoader.setVisibility(View.GONE);
        pbLoaderVisible = false;
    }



    private void checkCancel(){
        // The clear button shows only when the field has text.
        frameCancel.setVisibility(frameEtHowDoYouFeel.getText().toString().equals("")?View.GONE:View.VISIBLE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Does nothing when the text equals currentword, so a repeated change to the same text does
     * not restart the wait. Otherwise it records the text, shows the loader, and posts the search
     * run 500 ms later on a new Handler tied to the calling thread's looper.
     */
    public synchronized void startTimeout() {
        stopTimeout();
        String text =
                (frameEtHowDoYouFeel != null) && (frameEtHowDoYouFeel.getText() != null)
                        ? frameEtHowDoYouFeel.getText().toString()
                        : null;
        if ((currentword == null) || (!currentword.equals(text))) {
            currentword = text;
            showLoader();
            stopTimeout();
            sendAutocompleteHandler = new Handler();
            sendAutocompleteHandler.postDelayed(sendAutocompleteRunnable, 500);
        }
    }

    /**
     * An empty string only hides the keyboard. Any other value goes to the optional-data search
     * fragment if the host is an OptionalDataActivity, and back is pressed in every case.
     */
    public void getInput(String s) {
        UIUtils.hideKeyboard(frameEtHowDoYouFeel);
        if(!s.equals("")){
            FragmentActivity a = getActivity();
            if (a instanceof OptionalDataActivity) {
                ((OptionalDataActivity) a).getOptionalDataSearchFragment().callbackCall(s, true);
            }
            MediktorApp.getInstance().getCurrentActivity().onBackPressed();
        }
    }

    public synchronized void stopTimeout() {
        if (sendAutocompleteHandler != null) {
            sendAutocompleteHandler.removeCallbacks(sendAutocompleteRunnable);
            sendAutocompleteHandler = null;
        }
    }

    /**
     * Empty data leaves items as they were. The first element decides the branch: ConclusionVO
     * entries are filtered and sorted by description, anything else is treated as a SpecialtyVL
     * and filtered and sorted by name.
     */
    public void setSearch(GenericVL data){
        if(data.size()>0){
            if(data.get(0) instanceof ConclusionVO) {
                ConclusionVL temp = filterEnfermedades((ConclusionVL) data);
                items = orderEnfermedades(temp);
            } else {
                SpecialtyVL temp = filterCategory((SpecialtyVL) data);
                items = orderCategory(temp);
            }
        }
    }

    /**
     * Dropping entries with a null name lets orderCategory compare names without null checks.
     */
    private SpecialtyVL filterCategory(SpecialtyVL data){
        SpecialtyVL ret = new SpecialtyVL();
        for(SpecialtyVO sv : data){
            if(sv.getName() != null) {
                ret.add(sv);
            }
        }
        return ret;
    }

    /**
     * Dropping entries with a null description lets the sort and find call methods on every
     * description.
     */
    private ConclusionVL filterEnfermedades(ConclusionVL data){
        ConclusionVL ret = new ConclusionVL();
        for(ConclusionVO sv : data){
            if(sv.getDescription() != null) {
                ret.add(sv);
            }
        }
        return ret;
    }

    /**
     * Keeps only entries that are both a specialty and active, then sorts them by name using
     * String.compareTo, which is case-sensitive.
     */
    private SpecialtyVL orderCategory(SpecialtyVL data){
        SpecialtyVL ret = new SpecialtyVL();
        for(SpecialtyVO sv : data){
            if(sv.isSpecialty() && sv.isActive()) {
                ret.add(sv);
            }
        }
        if(ret.size()>0) {
            Collections.sort(ret, new Comparator<SpecialtyVO>() {
                @Override
                public int compare(SpecialtyVO specialtyVO, SpecialtyVO t1) {
                    return specialtyVO.getName().compareTo(t1.getName());
                }
            });
        }
        return ret;
    }

    /**
     * Sorts the given list in place by description and returns that same list.
     */
    private ConclusionVL orderEnfermedades(ConclusionVL data){
        if(data!=null && data.size()>0) {
            Collections.sort(data, new Comparator<ConclusionVO>() {
                @Override
                public int compare(ConclusionVO e1, ConclusionVO e2) {
                    return e1.getDescription().compareTo(e2.getDescription());
                }
            });
        }
        return data;
    }

    private ConclusionVL showConclusions(ConclusionVL entities) {
        if(entities==null) {
            entities = new ConclusionVL();
        }

        return entities;
    }

    /**
     * The typed text becomes the description of a new SessionConclusionVO that has no conclusion
     * id; empty text is passed on too, and setConclusion then forwards nothing.
     */
    private void onEnterPress(){
        String value=frameEtHowDoYouFeel.getText().toString();
        SessionConclusionVO data = new SessionConclusionVO();
        data.setDescription(value);
        setConclusion(data);
    }

    /**
     * A null conclusion id becomes "". The conclusion is stored in every case, but it reaches the
     * activity only when one is current and the description is not "". The current activity is
     * cast to ValuationSessionActivity.
     */
    public void setConclusion(SessionConclusionVO entity) {
        if(entity.getConclusionId() == null) {
            entity.setConclusionId("");
        }
        conclusion = entity;
        ValuationSessionActivity activity = (ValuationSessionActivity)MediktorApp.getInstance().getCurrentActivity();
        if(activity!=null) {
            if(conclusion!=null && !conclusion.getDescription().equals("")) {
                activity.setConclusion(conclusion);
                activity.updateValuation();
            }
        }
    }

    /**
     * Places the field two toolbar heights down with 16 dp side margins, then slides it up by that
     * margin over 150 ms. For example, a 56 px toolbar gives a 112 px top margin and a translation
     * from 0 to -112. When the slide ends, the margins are reset to 0 and the height to one
     * toolbar, so the field stays where the slide ended.
     */
    public void startAnimation(final TextView statement) {
        withToolbar = true;
        AnimationSet animSet = new AnimationSet(true);

        RelativeLayout.LayoutParams original = (RelativeLayout.LayoutParams) frameEtHowDoYouFeel.getLayoutParams();
        original.topMargin = getToolbar().getHeight() * 2;
        original.leftMargin = UIUtils.dpToPx(16, getContext());
        original.rightMargin = UIUtils.dpToPx(16, getContext());
        frameEtHowDoYouFeel.setLayoutParams(original);

        int[] location = {0, 0};
        frameEtHowDoYouFeel.getLocationOnScreen(location);

        TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -original.topMargin);
        animation.setDuration(150);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                frameEtHowDoYouFeel.setVisibility(View.VISIBLE);
                frameLinearLayout.setBackground(null);
            }
            @Override
            public void onAnimationEnd(Animation animation) {

                RelativeLayout.LayoutParams original = (RelativeLayout.LayoutParams) frameEtHowDoYouFeel.getLayoutParams();
                frameLinearLayout.setBackgroundColor(MediktorApp.getInstance().getAppContext().getResources().getColor(R.color.Blanco));
                original.topMargin = 0;
                original.leftMargin = 0;
                original.rightMargin = 0;
                original.height = getToolbar().getHeight();
                frameEtHowDoYouFeel.setLayoutParams(original);

                // After the field settles, the clear button and keyboard are refreshed and init is
                // marked true.
                checkCancel();
                start();
                init = true;
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        if(frameEtHowDoYouFeel!=null) {
            animSet.addAnimation(animation);
            frameEtHowDoYouFeel.startAnimation(animSet);
        }
    }
}
