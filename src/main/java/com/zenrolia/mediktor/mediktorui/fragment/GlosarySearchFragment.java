/*
 * A search screen that narrows a preloaded list of either conclusions or specialties as the user
 * types, shown in a RecyclerView through GlosarySearchFragmentListAdapter. Text changes go to
 * startTimeout, which waits 500 ms after the last change and then runs sendAutoCompleteInner. For
 * conclusion lists that method sends a remote search through AutoCompleteBO, whose response
 * returns through processMessage; other lists are filtered locally by find. The pieces share
 * currentword, the pbLoaderVisible flag and the pending handler, and setSearch has to run before
 * the view is created, because onCreateView sets the hint from the first item's type.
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
import com.zenrolia.mediktor.lib.model.vl.ConclusionVL;
import com.zenrolia.mediktor.lib.model.vl.GenericVL;
import com.zenrolia.mediktor.lib.model.vl.SpecialtyVL;
import com.zenrolia.mediktor.lib.model.vl.StatementVL;
import com.zenrolia.mediktor.lib.model.vo.ConclusionVO;
import com.zenrolia.mediktor.lib.model.vo.SpecialtyVO;
import com.zenrolia.mediktor.lib.model.vo.helper.FragmentChangeVO;
import com.zenrolia.mediktor.lib.model.ws.ConclusionSearchRequest;
import com.zenrolia.mediktor.lib.model.ws.ConclusionSearchResponse;
import com.zenrolia.mediktor.lib.model.ws.StatementSearchRequest;
import com.zenrolia.mediktor.lib.model.ws.StatementSearchResponse;
import com.zenrolia.mediktor.lib.model.ws.TextAutoCompleteRequest;
import com.zenrolia.mediktor.lib.model.ws.TextAutoCompleteResponse;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.OptionalDataActivity;
import com.zenrolia.mediktor.mediktorui.adapter.GlosarySearchFragmentListAdapter;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

/**
 * Subscribes in onResume to RFMessage classes, so matching messages arrive in processMessage
 * alongside the subscriber added to each conclusion search response.
 */
public class GlosarySearchFragment extends GenericFragment {

    public LinearLayout frameLinearLayout;
    public EditText frameEtHowDoYouFeel;
    public ImageView frameCancel;
    public FrameLayout inputFrame;
    public ProgressBar pbLoader;
    public RecyclerView mRecyclerView;
    public RelativeLayout rlSearchItem;

    public GlosarySearchFragmentListAdapter lvGlosarySearchFragmentListAdapter;

    /**
     * Holds the newest conclusion search; sendDictionaryWordSearch removes this fragment from the
     * previous one before replacing it, so older responses no longer reach the fragment through
     * that object.
     */
    public ConclusionSearchResponse conclusionSearchResponse;
    public StatementSearchResponse statementSearchResponse;
    /**
     * Set in onPause; the next onResume then posts a back press, so the screen closes itself when
     * it is returned to.
     */
    public boolean isback = false;
    /**
     * The text last accepted for a search; null means none is recorded, so the next startTimeout
     * always schedules a search.
     */
    public String currentword = null;
    public StatementVL currentmsg = new StatementVL();
    public int boxHeight;
    public Handler sendAutocompleteHandler;
    /**
     * Posted by startTimeout with a 500 ms delay; passing true makes sendAutoCompleteInner skip
     * its comparison with currentword.
     */
    public Runnable sendAutocompleteRunnable = new Runnable() {
        public void run() {
            sendAutoCompleteInner(true);
        }
    };
    /**
     * Lets showLoader and hideLoader, both synchronized, swap the list and the spinner only when
     * the state actually changes, so repeated calls are harmless.
     */
    public volatile boolean pbLoaderVisible = false;
    public int index;
    public boolean withToolbar = false;
    public boolean init = false;
    public String categoryName;
    public String categoryId;
    /**
     * Filtered and sorted by setSearch; the type of its first element picks remote or local
     * search, the hint and the sort rule.
     */
    public GenericVL items = new GenericVL();
    public View mainLayout;

    public int originalHeight;
    public int originalLeft;
    public int originalRight;
    public int originalTop;

    public void closeAnimation() {

    }

    /**
     * The cancel icon is visible only while the box holds at least one character.
     */
    private void checkCancel() {
        frameCancel.setVisibility(frameEtHowDoYouFeel.getText().toString().equals("") ? View.GONE : View.VISIBLE);
    }

    /**
     * Drops specialties without a name, so find and the comparator in orderCategory can call
     * getName without a null check.
     */
    private SpecialtyVL filterCategory(SpecialtyVL system) {
        SpecialtyVL respuesta = new SpecialtyVL();
        for (SpecialtyVO vo : system) {
            if (vo.getName() != null) {
                respuesta.add(vo);
            }
        }
        return respuesta;
    }

    /**
     * Copies the list into an ArrayList and keeps only conclusions with a description, which find
     * and orderEnfermedades read without a null check.
     */
    private ConclusionVL filterEnfermedades(ConclusionVL enfermedades) {
        ConclusionVL result = new ConclusionVL();
        ArrayList<ConclusionVO> list = new ArrayList<ConclusionVO>(enfermedades);
        for (ConclusionVO vo : list) {
            if (vo.getDescription() != null) {
                result.add(vo);
            }
        }
        return result;
    }

    /**
     * Matches the query against the start of any word: the query gets one leading space and each
     * name gets a space on both sides. For example, "Cardio" becomes " cardio" and matches "
     * cirugia cardiovascular ", but "vascular" does not. An empty query becomes " " and matches
     * every item.
     */
    private GenericVL find(String word) {
        // NFD splits an accented letter into its base letter plus a combining mark, and the regex
        // then removes every non-ASCII character, so "é" compares as "e" and any other non-ASCII
        // letters disappear.
        word = " " + Normalizer.normalize(word.toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");

        GenericVL list = new GenericVL();
        for (Object object : items) {
            if (object instanceof ConclusionVO) {
                ConclusionVO vo = (ConclusionVO) object;
                String name = " " + Normalizer.normalize(vo.getDescription().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "") + " ";
                if (name.contains(word)) {
                    list.add(object);
                }
            } else if (object instanceof SpecialtyVO) {
                SpecialtyVO vo = (SpecialtyVO) object;
                // Specialty names are normalized the same way, so accented letters compare as their
                // base letters.
                String name = " " + Normalizer.normalize(vo.getName().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "") + " ";
                if (name.contains(word)) {
                    list.add(object);
                }
            }
        }

        return list;
    }

    /**
     * Hides the keyboard; non-empty input is handed to the search fragment of OptionalDataActivity
     * with callbackCall(input, true), and the screen is then closed. Empty input only hides the
     * keyboard.
     */
    public void getInput(String input) {
        UIUtils.hideKeyboard(frameEtHowDoYouFeel);

        if (!input.equals("")) {
            // llamar al metodo callbackCall de optionalDataSearchFragment
            FragmentActivity activity = getActivity();
            if (activity instanceof OptionalDataActivity) {
                ((OptionalDataActivity) activity).getOptionalDataSearchFragment().callbackCall(input, true);
            }
            // The back press also runs when the host is not an OptionalDataActivity, so the screen
            // closes either way.
            MediktorApp.getInstance().getCurrentActivity().onBackPressed();
        }
    }

    @Override
    public String getTitle() {
        return categoryName;
    }

    /**
     * The hint follows the type of the first item. An empty list gets the specialties hint.
     */
    private void getHint() {
        if (items.size() > 0 && items.get(0) instanceof ConclusionVO) {
            frameEtHowDoYouFeel.setHint(Utils.getText("enfermedades"));
        }else {
            frameEtHowDoYouFeel.setHint(Utils.getText("specialties"));
        }
    }

    /**
     * Shows the list again and hides the spinner; does nothing if the spinner is already hidden.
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
     * Builds a new adapter through MediktorApp.getNewInstance, passing the context as its
     * constructor argument. It runs in both onCreateView and onResume, so each resume puts a fresh
     * adapter on the list.
     */
    private void init() {
        lvGlosarySearchFragmentListAdapter = MediktorApp.getInstance()
                .getNewInstance(GlosarySearchFragmentListAdapter.class, new Object[]{getContext()});
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(lvGlosarySearchFragmentListAdapter);
    }

    public boolean isActive() {
        return true;
    }

    /**
     * Binds the views and wires the listeners, then calls init, start and getHint in that order
     * and focuses the box so the keyboard opens.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainLayout = inflater.inflate(R.layout.layout_search_fragment, container, false);
        frameLinearLayout = mainLayout.findViewById(R.id.frameLinearLayout);
        frameEtHowDoYouFeel = mainLayout.findViewById(R.id.frameEtHowDoYouFeel);
        frameCancel = mainLayout.findViewById(R.id.frameCancel);
        inputFrame = mainLayout.findViewById(R.id.inputFrame);
        pbLoader = mainLayout.findViewById(R.id.pbLoader);
        mRecyclerView = mainLayout.findViewById(R.id.frameRecycler);
        rlSearchItem = mainLayout.findViewById(R.id.frameRelativeLayout);
        // Tapping the outer frame closes the screen.
        frameLinearLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                MediktorApp.getInstance().getCurrentActivity().onBackPressed();
            }
        });
        frameEtHowDoYouFeel.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable arg0) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Every edit refreshes the cancel icon and restarts the 500 ms wait.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkCancel();
                sendAutoComplete();
            }
        });
        frameEtHowDoYouFeel.setOnKeyListener(new View.OnKeyListener() {

            public boolean onKey(View arg0, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of Enter is consumed; every other event returns false and
                // reaches the default key handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        onEnterPress();
                        return true;
                    }
                }
                return false;
            }
        });
        frameCancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                // Clearing the text already restarts the timer through the text watcher. Resetting
                // currentword to null afterwards makes the following sendAutoComplete schedule
                // again, even when the box was already empty, so an empty search, which lists
                // every item locally, still runs.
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
                // The keyboard is hidden once a drag or fling starts.
                if(newState != RecyclerView.SCROLL_STATE_IDLE) {
                    UIUtils.hideKeyboard(frameEtHowDoYouFeel);
                }
            }
        });

        if(getArguments() != null && categoryId == null) {
            categoryId = "ceb380de-60b1-4b74-846e-77df019ed673";
        }
        init();
        start();
        getHint();
        frameEtHowDoYouFeel.requestFocus();
        frameEtHowDoYouFeel.performClick();

        return mainLayout;
    }

    /**
     * Selects the first result of the list, if there is one (row 0 is the header).
     */
    private void onEnterPress() {
        frameEtHowDoYouFeel.getText().toString();

        if (lvGlosarySearchFragmentListAdapter.getItemCount() > 1) {
            lvGlosarySearchFragmentListAdapter.clickFirst();
        }
    }

    /**
     * Cancels any pending search and clears currentword, so the startTimeout in the next onResume
     * always schedules one.
     */
    public void onPause() {
        stopTimeout();
        currentword = null;

        isback = true;

        if (withToolbar) {
            closeAnimation();
        }
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        MediktorCoreApp.getBO(ConfigurationBO.class).getGroupedStatementsFromDisk();

        // Handler.post defers the back press until onResume has returned, instead of leaving the
        // screen from inside the lifecycle callback.
        if (isback) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    MediktorApp.getInstance().getCurrentActivity().onBackPressed();
                }
            });
        }

        // Because onPause cleared currentword, this always shows the loader and schedules a search
        // for the current text.
        startTimeout();

        init();

        RFMessage.addSubscriberForClass(TextAutoCompleteResponse.class, this);
        RFMessage.addSubscriberForClass(StatementVL.class, this);
        

        RFMessage.addSubscriberForClass(FragmentChangeVO.class, this);
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Reads the current text first. A StatementSearchResponse hides the loader early only when its
     * request word equals that text; results are then passed to updateAutoText, which replaces the
     * list.
     */
    public void processMessage(RFMessageNotifyParams params, RFMessage message) {
        super.processMessage(params, message);

        String word = null;
        if (frameEtHowDoYouFeel != null && frameEtHowDoYouFeel.getText() != null) {
            word = frameEtHowDoYouFeel.getText().toString();
        }

        boolean validWord = false;
        if (message instanceof StatementSearchResponse) {
            // The cast requires the request of every StatementSearchResponse to be a
            // StatementSearchRequest.
            StatementSearchRequest request = (StatementSearchRequest) (((StatementSearchResponse) message).getRequest());
            if (request.getWord().equals(word)) {
                validWord = true;
            }
        }

        if (validWord) {
            hideLoader();
        }

        // Conclusion results are shown before the error check below, so they update the list even
        // when the message reports an error.
        if(message instanceof ConclusionSearchResponse) {
            GenericVL result = ((ConclusionSearchResponse) message).getResult();
            updateAutoText(result);
        }


        // Statement results are shown only when the message carries no error.
        if (message.hasError()) {
            return;
        }
        if (message instanceof StatementSearchResponse) {
            GenericVL result = ((StatementSearchResponse) message).getResult();
            result.size();

            updateAutoText(result);
        }
    }

    /**
     * Only restarts the wait; the search itself happens in sendAutoCompleteInner when the timer
     * fires.
     */
    private void sendAutoComplete() {
        startTimeout();
    }

    /**
     * Cancels the timer, then decides whether to search. A call from the timer always searches;
     * any other call searches only when currentword is null or equals the current text. Without a
     * text box there is nothing to search, and it returns.
     */
    private void sendAutoCompleteInner(boolean fromTimer) {
        stopTimeout();

        String texto = null;
        if (frameEtHowDoYouFeel != null && frameEtHowDoYouFeel.getText() != null) {
            texto = frameEtHowDoYouFeel.getText().toString();
        } else {
            return;
        }

        boolean showWindow = false;
        if (fromTimer) {
            showWindow = true;
        } else {
            if (currentword == null) {
                showWindow = true;
            } else if (texto.equals(currentword)) {
                showWindow = true;
            } else {
                showWindow = false;
            }
        }
        if (!showWindow) {
            return;
        }
        currentword = texto;

        // A conclusion list is searched remotely, and its loader stays on until the response
        // arrives; any other list is filtered by find and shown at once.
        if(items.size() > 0 && items.get(0) instanceof ConclusionVO) {
            sendDictionaryWordSearch(texto);
        }else {
            find(texto);
            GenericVL result = find(texto);
            updateAutoText(result);

            // Only the local search hides the loader here; a conclusion search hides it when its
            // response arrives.
            hideLoader();
        }
    }

    /**
     * Each call makes a new ConclusionSearchResponse carrying a ConclusionSearchRequest for the
     * word and hands it to AutoCompleteBO.doSendConclusionSearch. processMessage handles it when
     * it comes back as a ConclusionSearchResponse.
     */
    private void sendDictionaryWordSearch(String texto) {
        if (conclusionSearchResponse != null) {
            conclusionSearchResponse.removeSubscriber(this);
        }
        conclusionSearchResponse = new ConclusionSearchResponse();
        conclusionSearchResponse.addSubscriber(this);

        TextAutoCompleteRequest request = new ConclusionSearchRequest();
        request.setWord(texto);
        conclusionSearchResponse.setRequest(request);

        MediktorCoreApp.getBO(AutoCompleteBO.class).doSendConclusionSearch(conclusionSearchResponse);
    }

    /**
     * The first element's type decides how the whole list is filtered and sorted, and getHint and
     * sendAutoCompleteInner check it the same way. An empty list leaves items empty.
     */
    public void setSearch(GenericVL items) {
        if (items.size() == 0) {
            return;
        }
        Object vo = items.get(0);
        if(vo instanceof ConclusionVO) {
            // The casts require a ConclusionVL when the first item is a ConclusionVO and a
            // SpecialtyVL otherwise; any other list type throws ClassCastException here.
            this.items = orderEnfermedades(filterEnfermedades((ConclusionVL) items));
        }else {
            this.items = orderCategory(filterCategory((SpecialtyVL) items));
        }
    }

    /**
     * Keeps only items that are both a specialty and active, then sorts them by name with
     * String.compareTo. That order is case-sensitive code-point order, so "Zoo" sorts before
     * "alergia" because 'Z' is 90 and 'a' is 97.
     */
    private SpecialtyVL orderCategory(SpecialtyVL system) {
        SpecialtyVL respuesta = new SpecialtyVL();
        for (SpecialtyVO vo : system) {
            if (vo.isSpecialty() && vo.isActive()) {
                respuesta.add(vo);
            }
        }
        if (respuesta.size() > 0) {
            Collections.sort(respuesta, new Comparator<SpecialtyVO>() {
                public int compare(SpecialtyVO p1, SpecialtyVO p2) {
                    return p1.getName().compareTo(p2.getName());
                }
            });
        }
        return respuesta;
    }

    /**
     * Sorts the given list in place and returns that same list. NFD makes an accented first letter
     * compare as its base letter, so "Úlcera" sorts among the U entries instead of after Z; the
     * order is still case-sensitive.
     */
    private ConclusionVL orderEnfermedades(ConclusionVL enfermedades) {
        if (enfermedades != null && enfermedades.size() > 0) {
            Collections.sort(enfermedades, new Comparator<ConclusionVO>() {
                public int compare(ConclusionVO p1, ConclusionVO p2) {
                    String normalize1 = Normalizer.normalize(p1.getDescription(), Normalizer.Form.NFD);
                    String normalize2 = Normalizer.normalize(p2.getDescription(), Normalizer.Form.NFD);
                    return normalize1.compareTo(normalize2);
                }
            });
        }
        return enfermedades;
    }

    /**
     * Hides the list and shows the spinner; does nothing while the spinner is already visible.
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
     * Sets a white background and shows the keyboard after the box has been laid out; the
     * getActivity check skips it once the fragment is detached.
     */
    private void start() {
        if (rlSearchItem != null) {
            rlSearchItem.setBackgroundColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.Blanco));
        }
        frameEtHowDoYouFeel.post(new Runnable() {
            public void run() {
                if (getActivity() != null) {
                    UIUtils.showKeyboard(frameEtHowDoYouFeel);
                }
            }
        });
    }

    /**
     * Moves the box down by twice the toolbar height with 16 dp side margins, then slides it back
     * up over 150 ms. When the animation ends, the margins return to 0 and the height to the
     * toolbar's height; start runs again and init becomes true. Setting withToolbar also makes
     * onPause call closeAnimation.
     */
    public void startAnimation(TextView frameToolbar) {
        withToolbar = true;
        AnimationSet set = new AnimationSet(true);

        RelativeLayout.LayoutParams layoutbox = (RelativeLayout.LayoutParams) frameEtHowDoYouFeel.getLayoutParams();
        layoutbox.topMargin = getToolbar().getHeight() * 2;

        layoutbox.leftMargin = UIUtils.dpToPx(16, getContext());
        layoutbox.rightMargin = UIUtils.dpToPx(16, getContext());
        frameEtHowDoYouFeel.setLayoutParams(layoutbox);


        int[] outPos = new int[]{0, 0};
        frameEtHowDoYouFeel.getLocationOnScreen(outPos);
        int top = outPos[1];

        // With a 56 px toolbar the margin is 112 px, so the box slides from y = 0 to y = -112,
        // which lands it visually at the top while its layout still holds the margin.
        Animation translate = new TranslateAnimation(0, 0, 0, -layoutbox.topMargin);
        translate.setDuration(150);

        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                frameEtHowDoYouFeel.setVisibility(View.VISIBLE);
                frameLinearLayout.setBackground(null);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                RelativeLayout.LayoutParams layoutbox = (RelativeLayout.LayoutParams) frameEtHowDoYouFeel.getLayoutParams();
                frameLinearLayout.setBackgroundColor(MediktorApp.getInstance().getAppContext().getResources().getColor(R.color.Blanco));
                layoutbox.topMargin = 0;
                layoutbox.leftMargin = 0;
                layoutbox.rightMargin = 0;
                layoutbox.height = getToolbar().getHeight();
                frameEtHowDoYouFeel.setLayoutParams(layoutbox);
                checkCancel();
                start();
                init = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        if (frameEtHowDoYouFeel != null) {
            set.addAnimation(translate);

            frameEtHowDoYouFeel.startAnimation(set);
        }
    }

    /**
     * Debounces typing. Each call removes the pending runnable, and a new one is scheduled only
     * when the text differs from currentword or currentword is null. For example, typing "a" and
     * then "ab" within 500 ms leaves a single search for "ab", run 500 ms after the last key.
     */
    public synchronized void startTimeout() {
        stopTimeout();

        String word = null;
        if (frameEtHowDoYouFeel != null && frameEtHowDoYouFeel.getText() != null) {
            word = frameEtHowDoYouFeel.getText().toString();
        }

        boolean showWindow = false;
        if (currentword == null) {
            showWindow = true;
        } else if (!currentword.equals(word)) {
            showWindow = true;
        }
        if (showWindow) {
            currentword = word;
        }

        if (showWindow) {
            showLoader();

            stopTimeout();
            // The Handler is bound to the calling thread's looper, which is the main thread when
            // the call comes from the text watcher.
            sendAutocompleteHandler = new Handler();
            sendAutocompleteHandler.postDelayed(sendAutocompleteRunnable, 500);

        }
    }

    /**
     * Removes the pending runnable and drops the handler, so the null check above can tell whether
     * a search is pending.
     */
    public synchronized void stopTimeout() {
        if (sendAutocompleteHandler != null) {
            sendAutocompleteHandler.removeCallbacks(sendAutocompleteRunnable);
            sendAutocompleteHandler = null;
        }
    }

    /**
     * The parameter shadows the items field: the adapter gets the search results, while the full
     * list kept by setSearch stays unchanged. It also hides the loader and brings focus and the
     * keyboard back to the box, then notifies the adapter so the whole list redraws.
     */
    private void updateAutoText(GenericVL items) {
        hideLoader();
        checkCancel();
        frameEtHowDoYouFeel.requestFocus();
        frameEtHowDoYouFeel.performClick();
        UIUtils.showKeyboard(frameEtHowDoYouFeel);
        lvGlosarySearchFragmentListAdapter.setItems(items);
        lvGlosarySearchFragmentListAdapter.notifyDataSetChanged();
    }
}
