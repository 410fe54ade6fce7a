/*
 * Lets the user tick yes-answers for the statements of one category, kept in a StatementResponseVL
 * that survives recreation as JSON. The responses and categoryId come from the saved state or the
 * arguments. updateData shows the category from the grouped statements on disk, then requests a
 * fresh copy, and a CategoryVL notification for that request reloads the category and repaints.
 * Categories with fewer than 15 statements appear as a checkbox list; larger ones send the user to
 * the search fragment instead. Each tick or untick comes back through callbackCall, which edits
 * the responses and repaints the list.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.enums.AnswerSource;
import com.zenrolia.mediktor.lib.model.support.StatementResponseEnum;
import com.zenrolia.mediktor.lib.model.vl.CategoryVL;
import com.zenrolia.mediktor.lib.model.vl.StatementResponseVL;
import com.zenrolia.mediktor.lib.model.vo.CategoryVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.adapter.CheckboxListItemAdapter;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import java.util.ArrayList;
import java.util.List;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

public class OptionalDataFragment extends GenericFragment implements CheckboxListItemAdapter.MyCallback {

    /**
     * getId() of the category's first statement, which acts as the "any" choice: ticking it clears
     * the rest of the category, and ticking any other statement removes it. Assigned only in
     * refreshSessionData.
     */
    public String idAny = "";

    public View layoutMain;
    public RecyclerView lvCheckBoxes;
    public String categoryId;
    public StatementResponseVL responses;
    public CheckboxListItemAdapter checkboxListItemAdapter;
    public LinearLayoutManager linearLayoutManager;

    public ExternUserVO externUser;
    public CategoryVO category;

    public String getIdAny() {
        return idAny;
    }

    public OptionalDataFragment() {

    }

    public void navigateToOptionalDataSearchFragment() {
        this.navigateTo(MediktorApp.getInstance().getExtendedClass(OptionalDataSearchFragment.class), false);
    }


    @Override
    public String getTitle() {
        return Utils.getText("texto_opcional");
    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        layoutMain = inflater.inflate(R.layout.layout_basicdata, container, false);

        // Saved responses take precedence; the arguments supply categoryId and, only when none
        // were saved, the responses.
        if (savedInstanceState != null) {
            String respState = savedInstanceState.getString("responses");
            if (respState != null) {
                this.responses = Utils.fromJson(respState, StatementResponseVL.class);
            }
        }

        Bundle args = getArguments();
        if (args != null) {

            if (this.categoryId == null) {
                this.categoryId = args.getString("categoryId");
            }

            if (this.responses == null) {
                String respState = args.getString("responses");
                if (respState != null) {
                    this.responses = Utils.fromJson(respState, StatementResponseVL.class);
                }
            }
        }

        // A fresh list is created so that later lookups and edits always find a responses object.
        if (this.responses == null) {
            this.responses = new StatementResponseVL();
        }


        this.lvCheckBoxes = layoutMain.findViewById(R.id.lvOptionalData);
        checkboxListItemAdapter = MediktorApp.getInstance().getNewInstance(CheckboxListItemAdapter.class);
        this.linearLayoutManager = new LinearLayoutManager(getContext());
        this.lvCheckBoxes.setLayoutManager(this.linearLayoutManager);
        this.lvCheckBoxes.setAdapter(checkboxListItemAdapter);
        // Registering this fragment as the callback routes every checkbox change to callbackCall.
        this.checkboxListItemAdapter.callback = this;

        externUser = MediktorApp.getInstance().getExternUser();

        return layoutMain;
    }


    @Override
    public void onResume() {

        RFMessage.addSubscriberForClass(CategoryVL.class, this);
        MediktorApp.getInstance().TrackPage("/BasicData");

        super.onResume();
    }

    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage rfMessage) {
        super.processMessage(params, rfMessage);

        if (rfMessage.hasError()) {

            return;
        }


        // Only CategoryVL messages whose notification type is the obligatory-statements web
        // service refresh the category; other CategoryVL notifications are ignored.
        if (rfMessage instanceof CategoryVL && WebServiceType.WEBSERVICE_OBLIGATORY_STATEMENTS.toString().equals(params.getNotificationType())) {

            this.category = ((CategoryVL) rfMessage).getCategoryById(categoryId);

            this.refreshSessionData();
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if (this.responses != null) {
            // Responses are stored as JSON text, and onCreateView parses that text back with
            // Utils.fromJson.
            outState.putString("responses", this.responses.toJsonString());
        }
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
    public void updateData() {
        super.updateData();

        // The on-disk copy is shown first so the list appears right away; doGetGroupedStatements
        // then asks for a fresh copy, which is delivered to processMessage.
        this.category = MediktorCoreApp.getBO(ConfigurationBO.class).getGroupedStatementsFromDisk().getCategoryById(categoryId);

        this.refreshSessionData();
        MediktorCoreApp.getBO(ConfigurationBO.class).doGetGroupedStatements();
    }


    public void refreshSessionData() {
        // Three parallel lists, holding one entry per statement in category order, become the
        // adapter's id, label and checked arrays.
        List<String> statementId = new ArrayList<>();
        List<String> statementDescription = new ArrayList<>();
        List<Boolean> statementResponse = new ArrayList<>();

        // When there is no adapter, this call only builds one and shows nothing; the list fills on
        // the next refresh.
        if (this.checkboxListItemAdapter == null) {
            initLayouts();
        } else {

            this.checkboxListItemAdapter.cleanAdapter();

            if (MediktorApp.getInstance().getCurrentActivity() != null) {
                MediktorApp.getInstance().getCurrentActivity().setTitle(this.category.getName());
            }

            // For example, a category with 14 statements is listed here, while one with 15 or more
            // is handed off to the search fragment.
            if (this.category.getStatements().size() < 15) {
                for (int i = 0; i < this.category.getStatements().size(); i++) {
                    if (i == 0) {
                        this.idAny = this.category.getStatements().get(0).getId();
                    }

                    StatementVO statement = this.category.getStatements().get(i);

                    statementId.add(statement.getStatementId());
                    statementDescription.add(statement.getDescription());
                    StatementResponseVO response = responses.getStatementResponse(statement.getStatementId());

                    // A statement is checked only when its stored answer is YES; a missing answer
                    // or any other answer shows it unchecked.
                    if (response != null && response.getResponse() == StatementResponseEnum.YES) {
                        statementResponse.add(new Boolean(true));
                    } else {
                        statementResponse.add(new Boolean(false));

                    }

                }

                this.checkboxListItemAdapter.setItems(
                        statementId.toArray(new String[statementId.size()]),
                        statementDescription.toArray(new String[statementDescription.size()]),
                        statementResponse.toArray(new Boolean[statementResponse.size()])
                );

            } else {

                this.navigateToOptionalDataSearchFragment();

            }
        }
    }

    /**
     * Repeats the adapter setup from onCreateView, and does so only when the layout already
     * exists.
     */
    private void initLayouts() {
        if (this.layoutMain != null) {
            this.lvCheckBoxes = layoutMain.findViewById(R.id.lvOptionalData);
            checkboxListItemAdapter = MediktorApp.getInstance().getNewInstance(CheckboxListItemAdapter.class);
            this.linearLayoutManager = new LinearLayoutManager(getContext());
            this.lvCheckBoxes.setLayoutManager(this.linearLayoutManager);
            this.lvCheckBoxes.setAdapter(checkboxListItemAdapter);
            this.checkboxListItemAdapter.callback = this;
        }

    }

    public StatementResponseVL getResponses() {
        return responses;
    }

    @Override
    public void callbackCall(String statementId, Boolean statementResponse) {
        // Ticking the "any" statement removes every answer in the category, while ticking another
        // removes only the "any" answer; a YES answer marked with the obligatory source is then
        // stored. For example, with "any" ticked, ticking B removes "any" and adds B.
        if (statementResponse) {
            //si se elige un id concreto, se borra idAny
            if (this.idAny.equals(statementId)) {
                responses.removeAllFromCategory(this.category);
            } else {
                responses.removeStatement(idAny);
            }
            // An id that is not found among the category's statements is not recorded, although
            // the removals above have already taken place.
            StatementVO stat = this.category.getStatements().getById(statementId);
            if (stat != null) {
                StatementResponseVO resp = new StatementResponseVO(stat, StatementResponseEnum.YES);
                resp.setAnswerSource(AnswerSource.OBLIGATORY.getValue());
                responses.setStatement(resp);
            }
        } else {
            //se desmarca
            responses.removeStatement(statementId);
        }
        // The list is rebuilt right away so the "any" rule shows on screen.
        this.refreshSessionData();
    }


}
