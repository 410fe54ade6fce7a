/*
 * Shows one user's basic profile: name, sex and age labels, plus a list of statement categories
 * that sums up which statements the user answered yes to. The user id survives re-creation through
 * saved state or the arguments, and onResume turns it into a user object, requests fresh data and
 * subscribes to user and category messages, which processMessage turns into redraws. refreshData
 * fills the labels, while checkObligatoryStatementResponses builds the category rows on its first
 * run through createCategories and later finds them by tag to update their summaries and counts.
 * The edit menu appears only on the signed-in user's own profile.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.model.support.Sex;
import com.zenrolia.mediktor.lib.model.support.StatementResponseEnum;
import com.zenrolia.mediktor.lib.model.vl.CategoryVL;
import com.zenrolia.mediktor.lib.model.vo.CategoryVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.RelatedSimilarityVariantVO;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.ProfileEditActivity;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;
import quatavel.model.RFValueList;

public class UserDetailProfileDataFragment extends GenericFragment {

    public View mainLayout;
    public ExternUserVO externUser;
    /**
     * Id of the viewed user; it survives re-creation and decides whether the edit menu shows and
     * which user replies are accepted.
     */
    public String externUserId;
    public TextView tvUserProfileNameField, tvUserProfileGenreDescription, tvUserProfileGenderField;
    public TextView tvUserProfileNameDescription, tvUserProfileBirthdayDescription;
    public TextView tvUserProfileBirthdayField;
    public RecyclerView lvCheckBoxes;
    public CheckboxListItemAdapter checkboxListItemAdapter;
    public List<String> categoryIds;
    public List<Boolean> response;
    /**
     * First statement of the category being checked; if the current category has no statements,
     * the value from the previous category is kept.
     */
    public StatementVO anyStatement;
    public List<String> description;

    public TextView titleOtherData, BasicDataTitle;

    public Menu innerMenu;


    @Override
    public String getTitle() {
        return Utils.getText("titulo_datos");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The edit menu is offered only when the viewed id equals the signed-in user's id; a null
        // id shows no menu.
        if (externUserId != null && externUserId.equals(MediktorApp.getInstance().getExternUserId())) {
            inflater.inflate(R.menu.menu_profile, menu);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainLayout = inflater.inflate(R.layout.layout_user_basicdata, container, false);

        tvUserProfileNameDescription = mainLayout.findViewById(R.id.tvUserProfileNameDescription);

        tvUserProfileGenreDescription = mainLayout.findViewById(R.id.tvUserProfileGenderDescription);
        tvUserProfileBirthdayDescription = mainLayout.findViewById(R.id.tvUserProfileBirthdayDescription);
        lvCheckBoxes = mainLayout.findViewById(R.id.lvProfileEditRiskFactor);
        titleOtherData = mainLayout.findViewById(R.id.titleOtherData);
        BasicDataTitle = mainLayout.findViewById(R.id.BasicDataTitle);
        tvUserProfileNameField = mainLayout.findViewById(R.id.tvUserProfileNameField);
        tvUserProfileGenderField= mainLayout.findViewById(R.id.tvUserProfileGenderField);
        tvUserProfileBirthdayField = mainLayout.findViewById(R.id.tvUserProfileBirthdayField);


        lvCheckBoxes.setLayoutManager(new LinearLayoutManager(getActivity()));
        lvCheckBoxes.setHasFixedSize(false);
        // The list's size may change with its content, and it takes no part in nested scrolling.
        lvCheckBoxes.setNestedScrollingEnabled(false);

        checkboxListItemAdapter = MediktorApp.getInstance().getNewInstance(CheckboxListItemAdapter.class);
        lvCheckBoxes.setAdapter(checkboxListItemAdapter);

        // These lists start empty each time the view is created.
        categoryIds = new ArrayList<>();
        description = new ArrayList<>();
        response = new ArrayList<>();

        // The id is recovered in this order: a value already set, then the saved state under the
        // same key that onSaveInstanceState writes, then the fragment arguments.
        if (externUserId == null && savedInstanceState != null) {
            externUserId = savedInstanceState.getString("externUserId");
        }

        if (externUserId == null) {
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                String externUserId = arguments.getString("externUserId");
                if (externUserId != null) {
                    this.externUserId = externUserId;
                }
            }
        }

        // Section and field labels come from localized text keys.
        titleOtherData.setText(Utils.getText("tmk80"));

        BasicDataTitle.setText(Utils.getText("tmk61"));

        tvUserProfileNameField.setText(Utils.getText("tmk305"));

        tvUserProfileGenderField.setText(Utils.getText("tmk382"));

        tvUserProfileBirthdayField.setText(Utils.getText("age"));


        return mainLayout;
    }

    public void createCategories() {
        // Needs both a user and an attached activity; without either, nothing is drawn.
        if (this.externUser == null) return;
        if (getActivity() == null) return;

        LayoutInflater mInflater = getActivity().getLayoutInflater();

        LinearLayout lySAOptData = mainLayout.findViewById(R.id.lySAOptData);
        // Rows are rebuilt from scratch, so earlier rows and separators are removed first.
        lySAOptData.removeAllViews();

        ConfigurationBO configurationBO = MediktorCoreApp.getBO(ConfigurationBO.class);
        RFValueList<CategoryVO, ?> groupedStatements = configurationBO.getGroupedStatementsFromDisk();
        // Rows are drawn from the copy already on disk; this call only asks the configuration
        // service to fetch the grouped statements again.
        MediktorCoreApp.getBO(ConfigurationBO.class).doGetGroupedStatements();
        if (groupedStatements != null) {
            for (int i = 0; i < groupedStatements.size(); i++) {
                CategoryVO category = groupedStatements.get(i);

                LinearLayout view = (LinearLayout) mInflater.inflate(R.layout.list_item_option, null, false);


                TextView tvTitle = view.findViewById(R.id.list_item_option_title);
                tvTitle.setText(category.getName());

                TextView tvSummup = view.findViewById(R.id.list_item_option_summup);
                tvSummup.setVisibility(View.VISIBLE);
                tvSummup.setText(category.getDescription());

                // This category is never shown
                if(category.getId_2().equals("08bd4a9e-f04d-43e8-9c26-ff84f959c5a0")){
                    view.setVisibility(View.GONE);
                }

                // For other categories, the summary shows only when a description exists; for the
                // fixed-id category it ends up hidden either way.
                if (category.getDescription() != null && !category.getDescription().equals("")) {
                    tvSummup.setVisibility(View.VISIBLE);
                } else {
                    if(!category.getId_2().equals("08bd4a9e-f04d-43e8-9c26-ff84f959c5a0")){
                        tvSummup.setVisibility(View.GONE);
                    }
                }

                if(category.getId_2().equals("08bd4a9e-f04d-43e8-9c26-ff84f959c5a0")){
                    tvSummup.setVisibility(View.GONE);
                }



                // Joins, in category order, the descriptions of statements answered yes, looked up
                // by statement id in the user's static answers; a missing answer is skipped and a
                // null answer counts as unknown. Example: A yes, B no, C yes gives "A, C", which
                // replaces the category description.
                String selectedResume = "";
                for (StatementVO statement : category.getStatements()) {
                    StatementResponseVO response = externUser.getStaticAnswers().getStatementResponse(statement.getStatementId());
                    if (response != null) {
                        StatementResponseEnum textResponse = response.getResponse();
                        if (textResponse == null) {
                            textResponse = StatementResponseEnum.UNK;
                        }

                        if (textResponse == StatementResponseEnum.YES) {
                            if (selectedResume.length() > 0) {
                                selectedResume += ", " + statement.getDescription();
                            } else {
                                selectedResume = statement.getDescription();
                            }
                        }
                    }
                }
                if (selectedResume.length() > 0) {
                    tvSummup.setText(selectedResume);
                }

                // The tag lets checkObligatoryStatementResponses find this row again by category
                // id.
                view.setTag("CATEGORY:" + category.getId_2());
                lySAOptData.addView(view);

                // Separators go only between rows: 3 categories give 2 separators, and none
                // follows the last row.
                if (i < (groupedStatements.size() - 1)) {
                    View separator = new View(MediktorApp.getInstance().getAppContext());
                    separator.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.pxToDp(5, getContext())));
                    separator.setBackgroundResource(R.color.GR3);
                    lySAOptData.addView(separator);

                }

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });



            }
        }
    }

    public void checkObligatoryStatementResponses() {
        // Does nothing without a user or before the view exists, so calls made before onCreateView
        // have no effect.
        if (this.externUser == null) return;
        if (mainLayout == null) return;
        ConfigurationBO configurationBO = MediktorCoreApp.getBO(ConfigurationBO.class);
        RFValueList<CategoryVO, ?> groupedStatementsFromDisk = configurationBO.getGroupedStatementsFromDisk();

        LinearLayout lySAOptData = mainLayout.findViewById(R.id.lySAOptData);

        // On the first run the container is empty, so createCategories builds the rows and this
        // pass ends there; later runs update the existing rows in place.
        if(lySAOptData.getChildCount() == 0) {
            this.createCategories();
            return;
        }

        if (groupedStatementsFromDisk != null) {
            for (CategoryVO category : groupedStatementsFromDisk) {
                if (category.getStatements().size() > 0) {
                    anyStatement = category.getStatements().get(0);
                }

                // Rows are matched by the tag that createCategories set; a category without a
                // matching row is skipped.
                View view = lySAOptData.findViewWithTag("CATEGORY:" + category.getId_2());

                if (view != null && view instanceof LinearLayout) {
                    LinearLayout layout = (LinearLayout) view;

                    TextView tvSummup = (TextView) layout.findViewById(R.id.list_item_option_summup);
                    TextView tvNumber = (TextView) layout.findViewById(R.id.list_item_option_number);

                    // The text starts from the category description; a null description leaves the
                    // previous text.
                    if(category.getDescription() != null){
                        tvSummup.setText(category.getDescription());
                    }

                    if (category.getDescription() != null && !category.getDescription().equals("")) {
                        tvSummup.setVisibility(View.VISIBLE);
                    } else {
                        if(!category.getId_2().equals("08bd4a9e-f04d-43e8-9c26-ff84f959c5a0")){
                            tvSummup.setVisibility(View.GONE);
                        }
                    }

                    if(category.getId_2().equals("08bd4a9e-f04d-43e8-9c26-ff84f959c5a0")){
                        tvSummup.setVisibility(View.GONE);
                    }






                    int responseCount = 0;
                    String responseText = "";
                    // Counts and joins the statements answered yes; any yes also makes the summary
                    // visible.
                    for (StatementVO statement : category.getStatements()) {
                        StatementResponseVO response = externUser.getStaticAnswers().getStatementResponse(statement.getStatementId());
                        if (response != null) {
                            StatementResponseEnum textResponse = response.getResponse();
                            if (textResponse == null) {
                                textResponse = StatementResponseEnum.UNK;
                            }

                            if (textResponse == StatementResponseEnum.YES) {

                                tvSummup.setVisibility(View.VISIBLE);

                                if (responseText == "") {
                                    responseText = statement.getDescription();
                                } else {
                                    responseText += ", " + statement.getDescription();
                                }

                                responseCount++;
                            }

                                // When the category's first statement is answered yes, the count
                                // is set to -1 after its increment, which hides the number unless
                                // later matches bring it above zero.
                                if (statement.equals(anyStatement)){
                                    if(textResponse == StatementResponseEnum.YES){
                                        responseCount = -1;
                                    }
                                }
                            }
                        }


                    // Each similarity variant tied to this category adds its custom text and adds
                    // one to the count. Example: two yes statements, neither of them the first,
                    // plus one variant give "A, B, X" and the number 3.
                    for (RelatedSimilarityVariantVO relatedSimilarityVariant : this.externUser.getSimilarityVariantList()) {
                        if (relatedSimilarityVariant.getCategoryId().equals(category.getId_2())) {
                            if (responseText == "") {
                                responseText = relatedSimilarityVariant.getCustomText();
                            } else {
                                responseText += ", " + relatedSimilarityVariant.getCustomText();
                            }

                            responseCount++;
                        }
                    }

                    // Any collected text replaces the description; with none, the summary is
                    // hidden even when a description was set above.
                    if (responseText.length() > 0) {
                        tvSummup.setText(String.valueOf(responseText));
                        tvSummup.setVisibility(View.VISIBLE);
                    } else {
                        tvSummup.setVisibility(View.GONE);
                    }

                    // A count of zero or the -1 case shows no number.
                    if (responseCount > 0) {
                        tvNumber.setText(String.valueOf(responseCount));
                    } else {
                        tvNumber.setText("");
                    }
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_profile_edit) {
            Context context = getActivity();
            if (context != null) {
                // Opens the class that getExtendedClass returns for ProfileEditActivity; the item
                // is reported as handled even when no activity is attached.
                Intent intent = new Intent(context, MediktorApp.getInstance().getExtendedClass(ProfileEditActivity.class));
                context.startActivity(intent);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Written under the key that onCreateView reads back.
        String externUserId = this.externUserId;
        if (externUserId != null) {
            outState.putString("externUserId", externUserId);
        }
    }

    @Override
    public void processMessage(RFMessageNotifyParams param, RFMessage message) {
        super.processMessage(param, message);

        if (message.hasError()) {
            return;
        }

        if (message instanceof ExternUserVO) {
            ExternUserVO externUser = (ExternUserVO) message;
            // Only the reply for the viewed id is taken; replies for other users are ignored.
            if (externUser.getExternUserId().equals(this.externUserId)) {
                this.externUser = externUser;
                this.refreshData(this.externUser);
                checkObligatoryStatementResponses();
            }
        }

        // New category data redraws the labels when a user is known and then updates the category
        // rows.
        if (message instanceof CategoryVL) {
            if (this.externUser != null) {
                this.refreshData(this.externUser);
            }
            checkObligatoryStatementResponses();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        MediktorApp.getInstance().TrackPage("/DetailProfile");

        // These subscriptions send user and category messages to processMessage.
        RFMessage.addSubscriberForClass(ExternUserVO.class, this);
        RFMessage.addSubscriberForClass(CategoryVL.class, this);

        // externUser may still be unset here when the id came from the arguments or saved state.
        // For the own profile the signed-in user object is used; otherwise the cached user is
        // used. Then the user is requested again by id, and a matching reply refreshes the view.
        if (externUserId != null) {
            if (externUserId.equals(MediktorApp.getInstance().getExternUserId())) {
                this.externUser = MediktorApp.getInstance().getExternUser();
            } else {
                this.externUser = MediktorCoreApp.getBO(ExternUserBO.class).getUserById(externUserId);
            }
            MediktorCoreApp.getBO(ExternUserBO.class).doGetExternUserById(externUserId);
        }

        // Draws with the user known now; a matching reply later redraws the view through
        // processMessage.
        refreshData(this.externUser);

        checkObligatoryStatementResponses();
    }

    public void refreshData(ExternUserVO externUser) {
        // A null user leaves the labels untouched.
        if (externUser != null) {
            this.externUser = externUser;

            try {
                if (mainLayout != null) {
                    tvUserProfileNameDescription.setText(this.externUser.getName());
                    // A null sex value, or any value other than these two, leaves the gender label
                    // as it was.
                    if (this.externUser.getSex() != null && this.externUser.getSex() == Sex.FEMALE) {
                        tvUserProfileGenreDescription.setText(Utils.getText("mujer"));
                    }
                    else if (this.externUser.getSex() != null && this.externUser.getSex() == Sex.MALE) {
                        tvUserProfileGenreDescription.setText(Utils.getText("hombre"));
                    }


                    // The user object produces the age text from its birth date.
                    tvUserProfileBirthdayDescription.setText((this.externUser.getAgeStr(getContext(), this.externUser.getBirthdate())));
                }
            } catch (Exception exception) {
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void updateData() {
        super.updateData();
    }

    /**
     * Expects a non-null user, since its id is read at once; the id set here controls whether the
     * menu shows and which replies are accepted.
     */
    public void setExternUser(ExternUserVO externUser) {
        this.externUser = externUser;
        this.externUserId = this.externUser.getExternUserId();
    }
}
