/*
 * Shows the statements of one category as a list of rows, each starting with an unknown response,
 * for the given session. onCreateView first decodes the session and category from JSON, taking
 * saved state before fragment arguments. It then binds the card's views and attaches a fresh
 * adapter that receives the session. Finally it rebuilds the response list through
 * initializeSymptoms. While resumed, the fragment is subscribed to CategoryVL messages. updateData
 * asks the configuration business object for grouped statements.
 */
package com.zenrolia.mediktor.evaluatorlib.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.evaluatorlib.R;
import com.zenrolia.mediktor.evaluatorlib.view.adapter.ValidationRecommendedAdapter;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.model.support.StatementResponseEnum;
import com.zenrolia.mediktor.lib.model.vl.CategoryVL;
import com.zenrolia.mediktor.lib.model.vl.StatementResponseVL;
import com.zenrolia.mediktor.lib.model.vo.CategoryVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;

public class NewOptionalDataFragment extends GenericFragment {

    /**
     * Category whose statements are listed. Either saved state or the arguments must supply it,
     * because onCreateView reads its name with no null check.
     */
    public CategoryVO currentCategory;
    public SessionVO currentSession;

    public ValidationRecommendedAdapter statementAdapter;
    public View mainLayout;

    public RecyclerView lvCategoryRV;
    /**
     * Responses handed to the adapter, one per statement of currentCategory. onCreateView replaces
     * it with a fresh list each time.
     */
    public StatementResponseVL statements = new StatementResponseVL();


    /**
     * Appends, rather than replaces, one UNK response per statement in the category's order, then
     * gives the whole list to the adapter. Callers must reset statements first. For example, a
     * category with three statements yields three UNK rows only if the list started empty.
     */
    public void initializeSymptoms() {
        StatementResponseVO response;
        for(StatementVO statement : currentCategory.getStatements()){
            response = new StatementResponseVO(statement, StatementResponseEnum.UNK);
            statements.add(response);
        }
        statementAdapter.setItems(statements);
        statementAdapter.notifyDataSetChanged();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainLayout = inflater.inflate(R.layout.layout_new_optional_data, container, false);
        // Saved state takes priority. Each value is JSON stored under the same key in both
        // sources, and the arguments are read only for whichever value is still null afterwards.
        if (savedInstanceState != null) {
            String currentSessionData = savedInstanceState.getString("currentSession");
            if (currentSessionData != null) {
                currentSession = Utils.fromJson(currentSessionData, SessionVO.class);
            }

            String currentCatData = savedInstanceState.getString("currentCategory");
            if (currentCatData != null) {
                currentCategory = Utils.fromJson(currentCatData, CategoryVO.class);
            }
        }

        Bundle args = getArguments();
        if (args != null) {

            if (currentCategory == null) {
                String selectedCategoryData = args.getString("currentCategory");
                if (selectedCategoryData != null) {
                    currentCategory = Utils.fromJson(selectedCategoryData, CategoryVO.class);
                }
            }

            if (currentSession == null) {
                String currentSessionData = args.getString("currentSession");
                if (currentSessionData != null) {
                    currentSession = Utils.fromJson(currentSessionData, SessionVO.class);
                }
            }

        }

        View cardSymptoms = mainLayout.findViewById(R.id.card_optional);

        lvCategoryRV = (RecyclerView) cardSymptoms.findViewById(R.id.lvCardSymptomContent);
        TextView tvHeadquestion = (TextView) cardSymptoms.findViewById(R.id.tvHeadquestion);
        TextView tvInfoQuestion = (TextView) cardSymptoms.findViewById(R.id.tvInfoQuestion);
        // Throws if neither saved state nor arguments provided a category.
        tvHeadquestion.setText(currentCategory.getName());
        tvInfoQuestion.setText(R.string.recognized_symptoms_info);

        lvCategoryRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        lvCategoryRV.setHasFixedSize(false);
        lvCategoryRV.setNestedScrollingEnabled(false);
        // The adapter is obtained through MediktorApp rather than constructed directly. It gets
        // the session before any items are set.
        statementAdapter = MediktorApp.getInstance().getNewInstance(ValidationRecommendedAdapter.class);

        lvCategoryRV.setAdapter(statementAdapter);
        statementAdapter.setSession(currentSession);


        // The fragment object and this field can outlive its view. Without this reset, a recreated
        // view would list every statement twice, because initializeSymptoms appends.
        statements = new StatementResponseVL();
        initializeSymptoms();

        return mainLayout;
    }

    @Override
    public void onPause() {
        // Drops every message subscription while paused. onResume subscribes again, so these two
        // calls must stay paired.
        RFMessageBus.getInstance().unsubscribeAll(this);
        super.onPause();
    }


    @Override
    public void onResume() {
        // Subscribes to CategoryVL messages only while resumed, and records the page visit under
        // "/BasicData".
        RFMessage.addSubscriberForClass(CategoryVL.class, this);
        MediktorApp.getInstance().TrackPage("/BasicData");

        super.onResume();
    }

    @Override
    public void updateData() {
        super.updateData();
        // Only requests grouped statements from the configuration business object. The list shown
        // here is not rebuilt by this call.
        MediktorCoreApp.getBO(ConfigurationBO.class).doGetGroupedStatements();
    }
}
