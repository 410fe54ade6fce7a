/*
 * Shows one category of optional medical data as a list of statement responses and related
 * variants, with a tappable search field that opens a search fragment in an overlay. onCreateView
 * restores responses and variants from saved state, fills any gaps from the arguments, and finally
 * falls back to empty lists. onResume loads the category from the disk-stored configuration by
 * categoryId, then rebuilds the list and sets the texts. clickedItem receives an item with its
 * checked state, edits the responses or variants, and refreshes the list. FragmentChangeVO
 * messages hide or show the search field around the overlay, using the open flag and the
 * SearchFragment stored by navigateToFragment.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.enums.AnswerSource;
import com.zenrolia.mediktor.lib.model.vl.GenericVL;
import com.zenrolia.mediktor.lib.model.vl.RelatedSimilarityVariantVL;
import com.zenrolia.mediktor.lib.model.vl.StatementResponseVL;
import com.zenrolia.mediktor.lib.model.vo.CategoryVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.RelatedSimilarityVariantVO;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;
import com.zenrolia.mediktor.lib.model.vo.helper.FragmentChangeVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.adapter.OptionalDataSearchListAdapter;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import java.util.ArrayList;
import java.util.List;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;
import quatavel.model.RFValueList;

/**
 * The type Optional data search fragment.
 */
public class OptionalDataSearchFragment extends OptionalDataFragment {

    /**
     * Tapping it opens the search overlay; processMessage hides it while the overlay is visible,
     * and animationClose brings it back.
     */
    public TextView searchEditText;
    public RecyclerView searchRecyclerView;
    public OptionalDataSearchListAdapter lvOptionalDataSearchListAdapter;
    public TextView searchTextView;
    public TextView searchTextView2;
    public View mainLayout;
    /**
     * Holds the selected related variants of all categories; refreshSessionData lists only those
     * whose categoryId matches this fragment's, and onCreateView falls back to an empty list when
     * neither saved state nor arguments supply one.
     */
    public RelatedSimilarityVariantVL variants;
    /**
     * True while the search overlay is not shown; processMessage runs the entry animation only
     * while this is true and then clears it, so repeated visible messages do not animate again.
     */
    public boolean open = true;
    /**
     * Set only by navigateToFragment when the search field is tapped; it stays null when the
     * overlay is opened through navigateToSearchFragment alone, and then processMessage skips the
     * entry animation.
     */
    public SearchFragment fragment;

    /**
     * Instantiates a new Optional data search fragment.
     */
    public OptionalDataSearchFragment() {
        super();
    }

    private void animationOpen() {
        navigateToSearchFragment();
    }

    /**
     * Plays the top search animation on the search field; only when calledByClick is true does the
     * animation's end hide the field (alpha 0) and open the search overlay.
     */
    private void animationOpen(boolean calledByClick) {

        Animation bottomDown = AnimationUtils.loadAnimation(
                MediktorApp.getInstance().getCurrentActivity(), R.anim.top_animation_search);
        bottomDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (calledByClick) {
                    searchEditText.setAlpha(0);
                    navigateToSearchFragment();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        if (searchEditText != null) {
            searchEditText.startAnimation(bottomDown);
        }
    }

    /**
     * Animation close.
     */
    public void animationClose() {
        Animation bottomUp = AnimationUtils.loadAnimation(
                MediktorApp.getInstance().getCurrentActivity(), R.anim.bottom_animation_search);
        // Shows the toolbar and the field before animating, and sets alpha back to 1 at both start
        // and end to undo the alpha 0 applied when the overlay opened.
        getToolbar().setVisibility(View.VISIBLE);
        searchEditText.setVisibility(View.VISIBLE);
        bottomUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                searchEditText.setAlpha(1);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                searchEditText.setAlpha(1);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        if (searchEditText != null) {
            searchEditText.startAnimation(bottomUp);
        }
    }

    /**
     * Clicked item.
     *
     * @param object    the object
     * @param isChecked the is checked
     */
    public void clickedItem(Object object, boolean isChecked) {
        this.clickedItem(object, isChecked, true);
    }

    /**
     * Clicked item.
     *
     * @param object           the object
     * @param isChecked        the is checked
     * @param removeRelatedAny the remove related any
     */
    public void clickedItem(Object object, boolean isChecked, boolean removeRelatedAny) {
        // Statement rows: checking the first ("any") statement of the category removes every
        // variant of this category before the superclass records the change; idAny is set by
        // refreshSessionData, so that method must have run first.
        if (object instanceof StatementResponseVO) {
            StatementResponseVO statementResponseVO = (StatementResponseVO) object;
            String statementId = statementResponseVO.getStatement().getStatementId();
            if (isChecked && idAny.equals(statementId)) {
                variants.removeAllFromCategoryId(categoryId);
            }
            super.callbackCall(statementId, isChecked);
        } else if (object instanceof RelatedSimilarityVariantVO) {
            RelatedSimilarityVariantVO variantVO = (RelatedSimilarityVariantVO) object;
            if (isChecked) {
                responses.removeStatement(idAny);
                variants.setRelatedVariant(variantVO);
            } else {
                variants.removeCustomTextFromCategoryId(variantVO.getCustomText(), categoryId);
            }
            refreshSessionData();
        }
    }

    @Override
    public String getTitle() {
        // Unlike getTitleText1 and getTitleText2, this tolerates a null category and returns an
        // empty title.
        if (category != null && category.getName() != null) {
            return category.getName();
        } else {
            return "";
        }
    }

    /**
     * Gets title text 1.
     *
     * @return the title text 1
     */
    public String getTitleText1() {
        return category.getDescription() != null ?
                category.getDescription() : "";
    }

    /**
     * Gets title text 2.
     *
     * @return the title text 2
     */
    public String getTitleText2() {
        // Without a second description, two known category ids map to localized text keys, and any
        // other id gives an empty string.
        if (category.getDescription2() == null) {
            String categoryId = category.getCategoryId();
            switch (categoryId) {
                case "ceb380de-60b1-4b74-846e-77df019ed673":
                    return Utils.getText("text2_medicacion");
                case "2c2f244a-1516-4d2d-b365-8750338e00ab":
                    return Utils.getText("text2_enfermedades");
                default:
                    return "";
            }
        } else {
            return category.getDescription2();
        }
    }

    private void getHint() {
        // Uses the same fallback as getTitleText2 but for the hint; an unknown id without a
        // placeholder leaves the current hint unchanged.
        if (category.getPlaceholder() == null) {
            String categoryId = category.getCategoryId();
            switch (categoryId) {
                case "ceb380de-60b1-4b74-846e-77df019ed673":
                    searchEditText.setHint(Utils.getText("hint_medicacion"));
                    break;
                case "2c2f244a-1516-4d2d-b365-8750338e00ab":
                    searchEditText.setHint(Utils.getText("hint_enfermedades"));
                    break;
            }
        } else {
            searchEditText.setHint(category.getPlaceholder());
        }
    }

    /**
     * Gets variants.
     *
     * @return the variants
     */
    public RelatedSimilarityVariantVL getVariants() {
        return variants;
    }

    /**
     * This method is in charge of launch the SearchFragment to allow to the user write any text to search.
     */
    public GenericFragment navigateToSearchFragment() {
        // Returns the fragment that navigateTo placed in the overlay container, so that
        // navigateToFragment can keep a reference to it.
        return navigateTo(MediktorApp.getInstance().getExtendedClass(SearchFragment.class), true,
                R.id.content_frame_overlay);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Load view
        mainLayout = inflater.inflate(R.layout.layout_search_optional, container, false);

        searchRecyclerView = mainLayout.findViewById(R.id.searchRecyclerView);
        searchEditText = mainLayout.findViewById(R.id.searchEditText);
        searchTextView = mainLayout.findViewById(R.id.searchTextView);
        searchTextView2 = mainLayout.findViewById(R.id.searchTextView2);

        // The adapter is created through the app's instance factory, which receives this fragment
        // as an argument.
        lvOptionalDataSearchListAdapter = MediktorApp.getInstance().getNewInstance(OptionalDataSearchListAdapter.class, this);

        searchRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        searchRecyclerView.setAdapter(lvOptionalDataSearchListAdapter);

        // Taps on the field go through navigateToFragment, which also stores the SearchFragment
        // that the entry animation needs.
        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToFragment();
            }
        });

        //If come from open APP and theres some info saved.
        if (savedInstanceState != null) {
            // Saved state takes priority; the arguments below fill only the fields that are still
            // null, and categoryId is read from them only when it is not already set.
            String responsesSetVO = savedInstanceState.getString("responses");
            if (responsesSetVO != null) {
                responses = Utils.fromJson(responsesSetVO, StatementResponseVL.class);
            }
            String variantsSetVO = savedInstanceState.getString("variants");
            if (variantsSetVO != null) {
                variants = Utils.fromJson(variantsSetVO, RelatedSimilarityVariantVL.class);
            }
        }

        //Get Params
        Bundle params = getArguments();
        if (params != null) {
            if (categoryId == null) {
                this.categoryId = params.getString("categoryId");
            }
            if (responses == null) {
                String responsesSetVO = params.getString("responses");
                if(responsesSetVO != null){
                    responses = Utils.fromJson(responsesSetVO, StatementResponseVL.class);
                }
            }
            if (variants == null) {
                String variantsSetVO = params.getString("variants");
                if(variantsSetVO != null){
                    variants = Utils.fromJson(variantsSetVO, RelatedSimilarityVariantVL.class);
                }
            }
        }

        //Fall back to empty lists
        if (responses == null) {
            // The empty lists let refreshSessionData and clickedItem use responses and variants
            // without null checks.
            responses = new StatementResponseVL();
        }
        if (variants == null) {
            variants = new RelatedSimilarityVariantVL();
        }

        return mainLayout;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        // Subscribes before refreshing, so that fragment-change and user messages reach
        // processMessage while the fragment is shown.
        RFMessage.addSubscriberForClass(FragmentChangeVO.class, this);
        RFMessage.addSubscriberForClass(ExternUserVO.class, this);
        // category is reread from disk on every resume and must resolve for categoryId, because
        // refreshSessionData and the title texts read it without a null check.
        category = MediktorCoreApp.getBO(ConfigurationBO.class).getGroupedStatementsFromDisk()
                .getCategoryById(categoryId);
        refreshSessionData();
        reloadTexts();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the variants are written here, as JSON under "variants", the same key onCreateView
        // reads back.
        GenericVL variants = this.variants;
        if (variants != null) {
            outState.putString("variants", variants.toJsonString());
        }
    }

    @Override
    public void processMessage(RFMessageNotifyParams params, final RFMessage rfMessage) {
        super.processMessage(params, rfMessage);
        // Messages with errors are ignored once the superclass has seen them.
        if (rfMessage.hasError()) {
            return;
        }
        if (rfMessage instanceof FragmentChangeVO) {
            FragmentChangeVO fragmentVO = (FragmentChangeVO) rfMessage;
            // Overlay shown: when the overlay was opened by a tap and open is still true, the
            // field is hidden and the SearchFragment animates from it; open then stays false until
            // a not-visible message arrives.
            if (fragmentVO.isVisible()) {
                if (fragment != null && open) {
                    searchEditText.setVisibility(View.INVISIBLE);
                    fragment.startAnimation(searchEditText);
                }
                open = false;
            } else if (!fragmentVO.isVisible()) {
                searchEditText.setVisibility(View.VISIBLE);
                open = true;
            }
            fragmentVO.isOpenNewActivity();
        } else if (rfMessage instanceof ExternUserVO) {
            // Replaces the held user with the broadcast copy only when both have ids and the ids
            // match.
            ExternUserVO eVO = (ExternUserVO) rfMessage;
            if (eVO.getExternUserId() != null && externUser != null) {
                if (eVO.getExternUserId().equals(externUser.getExternUserId())) {
                    externUser = eVO;
                }
            }
        }
    }

    /**
     * Every time we need to refresh the list, because we just mind some changes we will call to this method.
     * */
    @Override
    public void refreshSessionData() {
        // Builds the list from the non-"any" responses in statement order, followed by this
        // category's variants; the first statement is the "any" entry and becomes idAny. Example:
        // statements [A, B, C] with a response only for C and no variants give [C]; with no
        // responses and no variants the list is [A], using A's stored response or a new one marked
        // OBLIGATORY.
        List<Object> selected = new ArrayList<>();
        List<Object> other = new ArrayList<>();

        if (variants != null) {
            for (RelatedSimilarityVariantVO variantVO : variants) {
                if (variantVO.getCategoryId().equals(this.categoryId)) {
                    selected.add(variantVO);
                }
            }
        }
        // category must already be set, which onResume does, before this runs.
        RFValueList<StatementVO, ?> allStatements = category.getStatements();
        if (allStatements != null && allStatements.size() > 0) {
            StatementVO statementVO = allStatements.get(0);
            StatementResponseVO stmr = responses.getStatementResponse(statementVO.getStatementId());
            if (stmr == null) {
                stmr = new StatementResponseVO(statementVO, null);
                stmr.setAnswerSource(AnswerSource.OBLIGATORY.getValue());
            }
            idAny = statementVO.getStatementId();
            for (int i = 1; i < allStatements.size(); i++) {
                statementVO = allStatements.get(i);
                StatementResponseVO sta = responses.getStatementResponse(statementVO.getStatementId());
                if (sta != null) {
                    other.add(sta);
                }
            }
            if (stmr != null) {
                if (selected.size() == 0 && other.size() == 0) {
                    // The "any" row appears only when nothing else would be listed; otherwise A's
                    // response is left out even if it exists.
                    other.add(0, stmr);
                }
            }
        }

        // Responses come first, then variants.
        List<Object> items = new ArrayList<>();
        items.addAll(other);
        items.addAll(selected);
        lvOptionalDataSearchListAdapter.setItems(items);
        lvOptionalDataSearchListAdapter.notifyDataSetChanged();
    }

    private void navigateToFragment() {
        // The cast requires the extended class to be a SearchFragment; the stored reference
        // enables the entry animation in processMessage.
        fragment = (SearchFragment) navigateToSearchFragment();
    }

    private void reloadTexts() {
        // Sets the activity title, both description texts and the hint from the current category,
        // so this must run after category is loaded.
        reloadSingleActivityTitle(true);
        searchTextView.setText(getTitleText1());
        searchTextView2.setText(getTitleText2());
        getHint();
    }
}
