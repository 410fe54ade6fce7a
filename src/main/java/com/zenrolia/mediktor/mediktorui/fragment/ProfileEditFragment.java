/*
 * Edits the current extern user's profile: name, sex, birthdate, height, weight, and the yes
 * answers to grouped statements. onCreateView inflates the views and wires click handlers that
 * open dialogs and write each choice into the shared externUser field. The refresh methods then
 * render that object back into the labels. onResume subscribes to CategoryVL and ExternUserVO
 * messages and reloads data; processMessage rebuilds the category rows or adopts a newer copy of
 * the same user. Category rows open OptionalDataActivity with request code 1, and onActivityResult
 * stores the answers and variants it returns. onPause unsubscribes and saves, first prompting when
 * showDialog is set.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.support.Sex;
import com.zenrolia.mediktor.lib.model.support.StatementResponseEnum;
import com.zenrolia.mediktor.lib.model.vl.CategoryVL;
import com.zenrolia.mediktor.lib.model.vl.RelatedSimilarityVariantVL;
import com.zenrolia.mediktor.lib.model.vl.StatementResponseVL;
import com.zenrolia.mediktor.lib.model.vo.CategoryVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.RelatedSimilarityVariantVO;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.OptionalDataActivity;
import com.zenrolia.mediktor.mediktorui.activity.ProfileEditActivity;
import com.zenrolia.mediktor.mediktorui.adapter.CheckboxListItemAdapter;
import com.zenrolia.mediktor.mediktorui.control.NumberTextWatcherForHundred;
import com.zenrolia.mediktor.mediktorui.generic.GenericDatePickerDialog;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;
import quatavel.model.RFValueList;

/**
 * Fragment used for customize the user profile.
 */
public class ProfileEditFragment extends GenericFragment implements CheckboxListItemAdapter.MyCallback {

    public LinearLayout lyProfileEditGenre;
    public TextView tvProfileEditGenre;
    public TextView tvProfileEditGenreHeader;
    public TextView titleOtherData;
    public TextView BasicDataTitle;
    public LinearLayout lyProfileEditAge;
    public TextView tvProfileEditAge;
    public TextView tvProfileEditAgeHeader;
    public RelativeLayout lyProfileEditHeight;
    public TextView tvProfileEditHeight;
    public TextView tvProfileEditHeightHeader;
    public LinearLayout lyProfileEditName;
    public LinearLayout lybig;
    public TextView tvProfileEditName;
    public EditText etProfileEditName;
    /**
     * Text built by the SELECT button of the height dialog or the weight dialog, with its unit
     * suffix appended; both dialogs overwrite this one field.
     */
    public String m_Text = "";
    public TextView tvProfileEditNameHeader;
    public LinearLayout lyProfileEditWeight;
    public TextView tvProfileEditWeight;
    public TextView tvProfileEditWeightHeader;

    /**
     * The user being edited, which every handler in this fragment mutates. It is reassigned from
     * the app in onCreateView and updateData, and by processMessage when a matching user arrives.
     */
    public ExternUserVO externUser;

    /**
     * Read from the app when the fragment is constructed; only processMessage reassigns it
     * afterwards.
     */
    public ExternUserVO oldExternUser = MediktorApp.getInstance().getExternUser();

    public ServerInfoVO serverInfoVO = MediktorApp.getInstance().getServerInfo();
    /**
     * The unit system for height, read once at construction. The code compares it against
     * "IMPERIAL" and "METRIC"; any other value takes the branches that test only for IMPERIAL.
     */
    public String heightOurs = serverInfoVO.getHeight().toString();

    /**
     * The unit system for weight, read once at construction; only "IMPERIAL" selects pounds, and
     * every other value is handled as kilograms.
     */
    public String weightOurs = serverInfoVO.getWeight().toString();

    /**
     * When true, showDialogSave (run from onPause) asks whether to save before going back.
     */
    public boolean showDialog = false;

    /**
     * True while the name EditText is shown in place of the name label; changeTVforET flips it.
     */
    public boolean etVisible = false;

    public View mainLayout;
    public Menu innerMenu;

    /**
     * id_2, description and response are parallel lists rebuilt by refreshCategories, so index i
     * in each describes the same checkbox row.
     */
    public List<String> id_2;
    public List<String> description;
    /**
     * A null entry marks a category header row; TRUE or FALSE is the checked state of a statement
     * row.
     */
    public List<Boolean> response;

    public RecyclerView lvCheckBoxes;

    public LinearLayoutManager linearLayoutManager;

    public CheckboxListItemAdapter checkboxListItemAdapter;

    /**
     * Set in checkObligatoryStatementResponses to the first statement of the current category. A
     * category with no statements keeps the value from an earlier category.
     */
    public StatementVO anyStatement;

    @Override
    public String getTitle() {
        return Utils.getText("title_profile");
    }

    /**
     * The three lists must exist before createCategories runs at the end of this method, because
     * refreshCategories clears and refills them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        id_2 = new ArrayList<>();
        description = new ArrayList<>();
        response = new ArrayList<>();

        mainLayout = inflater.inflate(R.layout.layout_profile_edit, container, false);

        lyProfileEditName = (LinearLayout) mainLayout.findViewById(R.id.lyProfileEditName);
        tvProfileEditName = (TextView) mainLayout.findViewById(R.id.tvProfileEditName);
        tvProfileEditNameHeader = (TextView) mainLayout.findViewById(R.id.tvProfileEditNameHeader);

        etProfileEditName = (EditText) mainLayout.findViewById(R.id.etProfileEditName);

        // Returns true for every editor action, so the keyboard action is always consumed; only GO
        // toggles the name back to its label.
        TextView.OnEditorActionListener exampleListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView exampleView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    changeTVforET();
                }
                return true;
            }
        };

        etProfileEditName.setOnEditorActionListener(exampleListener);

        etProfileEditName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each edit is mirrored into the label and into the user's name. The setText call in
            // refreshSessionData also fires this watcher, which rewrites the same name.
            @Override
            public void afterTextChanged(Editable s) {
                tvProfileEditName.setText(s.toString());
                externUser.setName(s.toString());
            }
        });

        lyProfileEditName.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (getActivity() == null) {
                    return;
                }
                changeTVforET();
            }
        });

        lybig = (LinearLayout) mainLayout.findViewById(R.id.lybig);

        lyProfileEditGenre = (LinearLayout) mainLayout.findViewById(R.id.lyProfileEditGenre);
        tvProfileEditGenre = (TextView) mainLayout.findViewById(R.id.tvProfileEditGenre);
        lyProfileEditGenre = (LinearLayout) mainLayout.findViewById(R.id.lyProfileEditGenre);
        tvProfileEditGenreHeader = (TextView) mainLayout.findViewById(R.id.tvProfileEditGenreHeader);
        lyProfileEditAge = (LinearLayout) mainLayout.findViewById(R.id.lyProfileEditAge);
        tvProfileEditAge = (TextView) mainLayout.findViewById(R.id.tvProfileEditAge);
        tvProfileEditAgeHeader = (TextView) mainLayout.findViewById(R.id.tvProfileEditAgeHeader);
        lyProfileEditHeight = (RelativeLayout) mainLayout.findViewById(R.id.lyProfileEditHeight);
        tvProfileEditHeight = (TextView) mainLayout.findViewById(R.id.tvProfileEditHeight);
        tvProfileEditHeightHeader = (TextView) mainLayout.findViewById(R.id.tvProfileEditHeightHeader);
        lyProfileEditWeight = (LinearLayout) mainLayout.findViewById(R.id.lyProfileEditWeight);
        tvProfileEditWeight = (TextView) mainLayout.findViewById(R.id.tvProfileEditWeight);
        tvProfileEditWeightHeader = (TextView) mainLayout.findViewById(R.id.tvProfileEditWeightHeader);
        titleOtherData = (TextView) mainLayout.findViewById(R.id.titleOtherData);
        BasicDataTitle = (TextView) mainLayout.findViewById(R.id.BasicDataTitle);

        lvCheckBoxes = (RecyclerView) mainLayout.findViewById(R.id.lvProfileEditRiskFactor);
        lyProfileEditGenre.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }

                // The item index decides the sex: 0 is male and 1 is female. Any other index
                // leaves the sex unchanged, but saveToExternUser still runs.
                CharSequence[] items = {Utils.getText("hombre"), Utils.getText("mujer")};

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(Utils.getText("tmk382"));
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {

                        switch (item) {
                            case 0:
                                externUser.setSex(Sex.MALE);
                                tvProfileEditGenre.setText(Utils.getText("hombre"));
                                break;
                            case 1:
                                externUser.setSex(Sex.FEMALE);
                                tvProfileEditGenre.setText(Utils.getText("mujer"));
                                break;
                            default:
                                break;
                        }

                        saveToExternUser();
                    }

                });
                builder.show();
            }
        });

        lyProfileEditAge.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With no stored birthdate, the picker opens 18 years before today on the same
                // month and day. For example, it opens on year Y-18 when the current year is Y.
                final Calendar calendar = Calendar.getInstance();

                if (externUser.getBirthdate() != null) {
                    calendar.setTime(externUser.getBirthdate());
                } else {
                    calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 18);
                }

                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }

                GenericDatePickerDialog datePickerDialog = new GenericDatePickerDialog(activity,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                if (activity == null) {
                                    return;
                                }

                                // getInstance keeps the current time of day, so only the date
                                // fields change. The DatePicker month is zero-based, which is the
                                // same convention as Calendar.MONTH.
                                Calendar calendarSelected = Calendar.getInstance();
                                calendarSelected.set(Calendar.YEAR, year);
                                calendarSelected.set(Calendar.MONTH, month);
                                calendarSelected.set(Calendar.DAY_OF_MONTH, day);
                                externUser.setBirthdate(calendarSelected.getTime());
                                // The birthdate is only set on externUser here; refreshAge redraws
                                // the label, and saving happens later.
                                refreshAge();
                            }
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                // Limits the picker to a fixed span of milliseconds that ends at the current
                // moment, so future dates can't be chosen.
                datePickerDialog.setMaxDate(new Date().getTime());
                datePickerDialog.setMinDate(new Date().getTime() - 3468960000000L);
                datePickerDialog.setPermanentTitle(Utils.getText("date_of_birth"));
                datePickerDialog.show();
            }
        });

        lyProfileEditHeight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showHeight();
            }
        });
        lyProfileEditWeight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showWeight();
            }
        });

        lvCheckBoxes.setLayoutManager(new LinearLayoutManager(getActivity()));
        lvCheckBoxes.setHasFixedSize(false);
        lvCheckBoxes.setNestedScrollingEnabled(false);
        // The adapter comes from the app's getNewInstance. Setting this fragment as its callback
        // routes every checkbox toggle to callbackCall.
        checkboxListItemAdapter = MediktorApp.getInstance().getNewInstance(CheckboxListItemAdapter.class);
        lvCheckBoxes.setAdapter(checkboxListItemAdapter);
        checkboxListItemAdapter.callback = ProfileEditFragment.this;

        // Must be assigned before createCategories below, which reads the user's static answers
        // and also calls refreshSessionData and refreshCategories.
        externUser = MediktorApp.getInstance().getExternUser();

        titleOtherData.setText(Utils.getText("tmk80"));
        BasicDataTitle.setText(Utils.getText("tmk61"));
        tvProfileEditNameHeader.setText(Utils.getText("tmk305"));
        tvProfileEditGenreHeader.setText(Utils.getText("tmk382"));
        tvProfileEditAgeHeader.setText(Utils.getText("age"));
        tvProfileEditHeightHeader.setText(Utils.getText("tmk383"));
        tvProfileEditWeightHeader.setText(Utils.getText("tmk384"));

        createCategories();


        return mainLayout;
    }

    /**
     * Toggles between the read-only label and the editable field, placing the cursor after the
     * last character when editing starts. saveToExternUser runs on every call, even when the views
     * are missing.
     */
    public void changeTVforET() {
        if (lyProfileEditName != null && etProfileEditName != null && tvProfileEditName != null) {
            etVisible = !etVisible;
            if (etVisible == true) {
                etProfileEditName.setVisibility(View.VISIBLE);
                etProfileEditName.requestFocus();
                etProfileEditName.callOnClick();
                UIUtils.showKeyboard(etProfileEditName);
                etProfileEditName.setSelection(etProfileEditName.getText().length());
                tvProfileEditName.setVisibility(View.GONE);
            } else {
                tvProfileEditName.setVisibility(View.VISIBLE);
                etProfileEditName.clearFocus();
                UIUtils.hideKeyboard(etProfileEditName);
                etProfileEditName.setVisibility(View.GONE);
            }
        }
        saveToExternUser();
    }

    /**
     * Calls save on the user, then passes the same object to ExternUserBO.doGetExternUser.
     * externUser must be non-null here.
     */
    public void saveToExternUser() {
        externUser.save();
        MediktorCoreApp.getBO(ExternUserBO.class).doGetExternUser(externUser);
    }

    /**
     * Unsubscribes before the save prompt so that no bus message reaches this fragment while it is
     * paused. showDialogSave then saves the user whether or not a prompt appears.
     */
    @Override
    public void onPause() {
        RFMessageBus.getInstance().unsubscribeAll(this);
        super.onPause();
        showDialogSave();
    }

    /**
     * Subscribing before updateData means any CategoryVL or ExternUserVO message posted after its
     * requests reaches processMessage.
     */
    @Override
    public void onResume() {
        RFMessage.addSubscriberForClass(CategoryVL.class, this);
        RFMessage.addSubscriberForClass(ExternUserVO.class, this);
        String strEventDescription = "/EditProfile";
        MediktorApp.getInstance().TrackPage(strEventDescription);
        updateData();

        super.onResume();
    }

    /**
     * Reloads the user from the app, redraws every field through refreshSessionData, then asks
     * ConfigurationBO for the grouped statements.
     */
    @Override
    public void updateData() {
        super.updateData();

        externUser = MediktorApp.getInstance().getExternUser();

        refreshSessionData();

        MediktorCoreApp.getBO(ConfigurationBO.class).doGetGroupedStatements();
    }

    /**
     * Both buttons cast the current activity to ProfileEditActivity, so that activity must be on
     * top. They set its back flag before calling onBackPressed.
     */
    public void showDialogSave() {

        if (showDialog) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MediktorApp.getInstance().getCurrentActivity());
            alertDialogBuilder.setTitle(Utils.getText("save"));
            alertDialogBuilder.setPositiveButton(R.string.si, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The name is taken from the label rather than the EditText; the text watcher
                    // keeps the two equal.
                    externUser.setName(tvProfileEditName.getText().toString());
                    externUser.save();
                    MediktorCoreApp.getBO(ExternUserBO.class).doGetExternUser(MediktorApp.getInstance().getExternUser());
                    MediktorCoreApp.getBO(ExternUserBO.class).saveUser(externUser);
                    ((ProfileEditActivity) MediktorApp.getInstance().getCurrentActivity()).setBack(true);
                    MediktorApp.getInstance().getCurrentActivity().onBackPressed();
                }
            });

            alertDialogBuilder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ((ProfileEditActivity) MediktorApp.getInstance().getCurrentActivity()).setBack(true);
                    MediktorApp.getInstance().getCurrentActivity().onBackPressed();
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

        }
        // This runs even when no prompt was shown. It saves this fragment's user but passes the
        // app's user to doGetExternUser.
        externUser.save();
        MediktorCoreApp.getBO(ExternUserBO.class).doGetExternUser(MediktorApp.getInstance().getExternUser());
    }

    /**
     * Flattens the grouped statements into checkbox rows: one header row per category, followed by
     * one row per statement. For example, category A with two statements and category B with one
     * give five rows, with responses null, x, x, null, x. When nothing is stored on disk, it
     * returns before clearing, and the adapter keeps its old rows.
     */
    public void refreshCategories() {
        RFValueList groupedStatementsFromDisk = MediktorCoreApp.getBO(ConfigurationBO.class).getGroupedStatementsFromDisk();

        if (groupedStatementsFromDisk == null || groupedStatementsFromDisk == null) {
            return;
        }

        id_2.clear();
        description.clear();
        response.clear();
        checkboxListItemAdapter.cleanAdapter();

        StatementResponseVL statements = externUser.getStaticAnswers();
        for (int i = 0; i < groupedStatementsFromDisk.size(); i++) {
            CategoryVO category = (CategoryVO) groupedStatementsFromDisk.get(i);

            // CAT
            id_2.add(category.getId_2());
            description.add(category.getName());
            response.add(null);

            // STA
            for (int j = 0; j < category.getStatements().size(); j++) {
                StatementVO statement = category.getStatements().get(j);

                // Set value
                id_2.add(statement.getId_2());
                description.add(statement.getDescription());
                // A row is checked only when the stored answer is YES; a missing answer or any
                // other value leaves it unchecked.
                if (statements.containsStatement(statement) && statements.getStatementItem(statement).getResponse() == StatementResponseEnum.YES) {
                    response.add(new Boolean(true));
                } else {
                    response.add(new Boolean(false));
                }
            }
        }

        // Filling information into adapter.
        checkboxListItemAdapter.setItems(id_2.toArray(new String[id_2.size()]), description.toArray(new String[description.size()]), response.toArray(new Boolean[response.size()]));

    }

    /**
     * Updates the summary and count of each category row that createCategories built, finding each
     * row by its "CATEGORY:" plus id_2 tag. Categories without a matching row are skipped.
     * mainLayout must be set, because the lookup starts there.
     */
    public void checkObligatoryStatementResponses() {
        RFValueList groupedStatementsFromDisk = MediktorCoreApp.getBO(ConfigurationBO.class).getGroupedStatementsFromDisk();

        RFValueList<CategoryVO, ?> catNew = (RFValueList<CategoryVO, ?>) groupedStatementsFromDisk;
        LinearLayout lyCategories = (LinearLayout) mainLayout.findViewById(R.id.lySAOptData);

        if (groupedStatementsFromDisk != null && groupedStatementsFromDisk != null) {
            for (CategoryVO cat : catNew) {
                if (cat.getStatements().size() > 0) {
                    anyStatement = cat.getStatements().get(0);
                }
                View view = lyCategories.findViewWithTag("CATEGORY:" + cat.getId_2());
                if (view == null || !(view instanceof LinearLayout)) {
                    continue;
                }
                LinearLayout lyCategory = (LinearLayout) view;
                TextView summup = (TextView) lyCategory.findViewById(R.id.list_item_option_summup);
                TextView number = (TextView) lyCategory.findViewById(R.id.list_item_option_number);
                FrameLayout divider = (FrameLayout) lyCategory.findViewById(R.id.list_item_option_divider);
                int positive = 0;
                String summupText = "";
                // The category with this fixed id is hidden together with its summary.
                if (cat.getId_2().equals("08bd4a9e-f04d-43e8-9c26-ff84f959c5a0")) {
                    lyCategory.setVisibility(View.GONE);
                    summup.setVisibility(View.GONE);
                } else if (cat.getDescription() != null && !cat.getDescription().equals("")) {
                    summup.setText(cat.getDescription());
                    summup.setVisibility(View.VISIBLE);
                } else {
                    summup.setVisibility(View.GONE);
                }

                // YES statements are joined with ", " into the summary and counted. If the first
                // statement is YES, the counter is reset to -1 and later YES answers count on from
                // there. For example, only the first YES gives -1 and the number 0; the first plus
                // one more YES gives 0 and an empty number.
                for (StatementVO bean : cat.getStatements()) {
                    StatementResponseEnum taken = externUser.getStaticAnswers().getStatementAnswer(bean);

                    if (taken == StatementResponseEnum.YES) {
                        summup.setVisibility(View.VISIBLE);
                        if (summupText == "") {
                            summupText = bean.getDescription();
                        } else {
                            summupText = summupText + ", " + bean.getDescription();
                        }
                        positive++;
                    }

                    if (bean.equals(anyStatement) && taken == StatementResponseEnum.YES) {
                        positive = -1;
                    }
                }

                // Add the custom texts of the similarity variants of this category
                for (RelatedSimilarityVariantVO variant : externUser.getSimilarityVariantList()) {
                    if (variant.getCategoryId().equals(cat.getId_2())) {
                        if (summupText == "") {
                            summupText = variant.getCustomText();
                        } else {
                            summupText = summupText + ", " + variant.getCustomText();
                        }
                        positive++;
                    }
                }

                if (summupText.length() > 0) {
                    summup.setText(String.valueOf(summupText));
                    summup.setVisibility(View.VISIBLE);
                } else {
                    summup.setVisibility(View.GONE);
                }

                // A positive count is shown as a number, -1 is shown as 0, and 0 or any other
                // negative value leaves the number blank.
                if (positive > 0 || positive == -1) {
                    number.setText((positive >= 0) ? String.valueOf(positive) : String.valueOf(0));
                } else {
                    number.setText("");
                }
            }
        }

        // Runs after every pass, even when no grouped statements are stored.
        externUser.getStaticAnswers().setAllNotSent();

    }

    public void refreshAge() {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        // getAgeStr builds the label from the birthdate; a null result clears the label.
        String ageStr = externUser.getAgeStr(activity, externUser.getBirthdate());
        if (ageStr != null) {
            tvProfileEditAge.setText(ageStr);
        } else {
            tvProfileEditAge.setText("");
        }
    }

    /**
     * The stored height is an integer treated as centimetres. A null height returns early and
     * leaves whatever text refreshSessionData put in the label.
     */
    public void refreshHeight() {
        if (getActivity() == null) {
            return;
        }

        Integer height = externUser.getHeight();
        if (height == null) {
            return;
        }

        String newHeight;

        // In imperial, for example, 180 × 0.0328084 = 5.9055 is formatted as "5.9". The replace
        // turns a locale comma into a dot.
        if (heightOurs.equals("IMPERIAL")) {
            //cm --> ft
            newHeight = (height == null) ? "" : String.format("%.1f", (height * 0.0328084)).replace(',', '.');
        } else {
            newHeight = String.valueOf(height);
        }

        // In metric, a comma goes after the first of three digits: 145 becomes "1,45", 78 becomes
        // "0,78" and 5 becomes "0,05". Four or more digits are shown unchanged.
        int heightLength = newHeight.length();

        // 000 --> 0.00
        // 145 --> 1.45
        if (heightOurs.equals("METRIC") && height != null) {
            if (heightLength == 1) {
                newHeight = "0,0" + newHeight;
            }

            if (heightLength == 2) {
                newHeight = "0," + newHeight;
            }

            if (heightLength == 3) {
                newHeight = newHeight.substring(0, 1) + "," + newHeight.substring(1, newHeight.length());
            }
        }

        if (heightOurs.equals("IMPERIAL")) {
            newHeight = newHeight + " ft";
            tvProfileEditHeight.setText(newHeight);
        } else {
            newHeight = newHeight + " m";
        }

        tvProfileEditHeight.setText(newHeight);

    }

    /**
     * Opens a numeric input dialog for height. The text is capped at 3 characters in imperial and
     * 4 in metric, which leaves room for a comma as in "1,45".
     */
    public void showHeight() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        final EditText input = new EditText(MediktorApp.getInstance().getAppContext());

        serverInfoVO.getLanguage().toLowerCase().substring(0, 2);

        builder.setTitle(Utils.getText("tmk383"));

        int maxLength = heightOurs.equals("IMPERIAL") ? 3 : 4;
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        input.setInputType(InputType.TYPE_CLASS_NUMBER);

        // String.valueOf on a null Integer yields "null"; that text is matched below to leave the
        // field empty when no height is stored.
        Integer height = externUser.getHeight();
        String heightOriginalStr = String.valueOf(height);
        String heightStr = String.valueOf(height);

        if (height == null) {
            height = 0;
        }

        // The imperial prefill is the height in feet with one decimal; for example, 180 gives
        // "5.9".
        if (heightOurs.equals("IMPERIAL")) {
            heightStr = String.format("%.1f", height * 0.0328084).replace(',', '.');
        }
        if (height != null) {
            input.setText(String.valueOf(height));
        }

        input.addTextChangedListener(new NumberTextWatcherForHundred(input));

        int heightLength = input.getText().length();

        // The metric prefill is built from the stored digits: 78 becomes "078", 145 becomes "1,45
        // m", and a missing height (defaulted to 0, length 1) becomes empty. The field's filter
        // and watcher then act on whatever text is set.
        if (heightOurs.equals("METRIC")) {
            if (heightLength == 1) {
                if (!heightOriginalStr.equals("null")) {
                    heightOriginalStr = "00" + heightOriginalStr;
                } else {
                    heightOriginalStr = "";
                }
                input.setText(heightOriginalStr);
            }

            if (heightLength == 2) {
                heightOriginalStr = "0" + heightOriginalStr;
                input.setText(heightOriginalStr);
            }

            if (heightLength == 3) {
                heightOriginalStr = heightOriginalStr.substring(0, 1) + "," + heightOriginalStr.substring(1, heightOriginalStr.length());
                heightOriginalStr = heightOriginalStr + " m";
                input.setText(heightOriginalStr);
            }
            input.setText(heightOriginalStr);
        } else {
            input.setText(heightStr);
        }

        builder.setView(input);
        input.setSelection(input.getText().length());

        builder.setPositiveButton("SELECT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                m_Text = input.getText().toString();

                if (TextUtils.isEmpty(m_Text)) {
                    m_Text = "0";
                }

                // Short metric entries are padded for the label: "78" becomes "0,78 m", "5"
                // becomes "0,05 m", and an empty entry becomes "0,00 m".
                if (heightOurs.equals("METRIC")) {
                    if (m_Text.length() == 2) {
                        m_Text = "0," + m_Text;
                    }

                    if (m_Text.length() == 1) {
                        m_Text = "0,0" + m_Text;
                    }
                }

                m_Text = (heightOurs.equals("IMPERIAL")) ? m_Text + " ft" : m_Text + " m";
                tvProfileEditHeight.setText(m_Text);

                String rawValue = input.getText().toString();
                int processedValue;
                // Imperial input is read as feet, multiplied by 30.48 and truncated to whole
                // centimetres; for example, "5.9" gives 179.832, which becomes 179. An empty field
                // gives 0.
                if (heightOurs.equals("IMPERIAL")) {
                    processedValue = (int) (Double.parseDouble(TextUtils.isEmpty(rawValue) ? "0" : rawValue) * 30.48);
                } else {
                    // Metric input has its commas, dots and any other non-digits removed, so
                    // "1,45" becomes 145. The 4-character cap keeps the result within int range.
                    rawValue = rawValue.replaceAll(",", "").replaceAll("\\.", "");

                    if (TextUtils.isEmpty(rawValue)) {
                        rawValue = "0";
                    }

                    rawValue = rawValue.replaceAll("[^0-9.]", "");

                    processedValue = Integer.parseInt(rawValue);
                }
                // This only sets the height on externUser; persisting happens in later save calls,
                // such as the one from onPause.
                externUser.setHeight(processedValue);
            }
        });

        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }

    /**
     * A null sex, or any value other than MALE or FEMALE, clears the label.
     */
    public void refreshSex() {
        if (externUser.getSex() != null && externUser.getSex() == Sex.MALE) {
            //Male
            tvProfileEditGenre.setText(Utils.getText("hombre"));
        } else if (externUser.getSex() != null && externUser.getSex() == Sex.FEMALE) {
            //Female
            tvProfileEditGenre.setText(Utils.getText("mujer"));
        } else {
            tvProfileEditGenre.setText("");
        }

    }

    /**
     * The stored weight is in grams. A null weight leaves the label as it is.
     */
    public void refreshWeight() {
        if (getActivity() == null) {
            return;
        }

        Integer weight = externUser.getWeight();

        String newWeight = "";

        // Imperial weight is rounded to whole pounds: 70000 g × 0.00220462 = 154.32, shown as "154
        // lbs".
        if (weightOurs.equals("IMPERIAL") && weight != null) {
            //g --> lbs
            newWeight = String.format("%.0f", weight * 0.00220462);
        } else {
            // Metric weight uses integer division, so 70500 g is shown as "70 kg"; the fraction is
            // dropped.
            if (weight != null) {
                //g --> kg
                newWeight = String.valueOf(weight / 1000);
            }
        }

        if (weight != null) {
            newWeight = (weightOurs.equals("IMPERIAL")) ? newWeight + " lbs" : newWeight + " kg";
            tvProfileEditWeight.setText(newWeight);
        }
    }

    /**
     * Opens a numeric dialog limited to 3 digits, in pounds or kilograms to match refreshWeight.
     */
    public void showWeight() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        final EditText input = new EditText(MediktorApp.getInstance().getAppContext());

        builder.setTitle(Utils.getText("tmk384"));

        int maxLength = 3;
        String weightOld = "";

        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        input.setInputType(InputType.TYPE_CLASS_NUMBER);

        // A missing weight is treated as 0. Both prefill branches turn a "0" into an empty field,
        // so zero and missing look the same.
        Integer weightInt = externUser.getWeight();
        if (weightInt == null) {
            weightInt = 0;
        }
        if (weightOurs.equals("IMPERIAL")) {
            weightOld = String.valueOf((String.format("%.0f", weightInt * 0.00220462)));

            if (weightOld.equals("0")) {
                weightOld = "";
            }

            if (weightInt != null) {
                input.setText(weightOld);
            }

        } else if (weightInt != null) {

            weightOld = String.valueOf(weightInt / 1000);

            if (weightOld.equals("0")) {
                weightOld = "";
            }

            input.setText(weightOld);
        }

        builder.setView(input);
        input.setSelection(input.getText().length());

        builder.setPositiveButton("SELECT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                m_Text = input.getText().toString();

                if (TextUtils.isEmpty(m_Text)) {
                    m_Text = "0";
                }

                m_Text = (weightOurs.equals("IMPERIAL")) ? m_Text + " lbs" : m_Text + " kg";
                tvProfileEditWeight.setText(m_Text);

                int processedValue;
                String rawValue = input.getText().toString();
                if (TextUtils.isEmpty(rawValue)) {
                    rawValue = "0";
                }
                // Pounds are converted to grams and rounded: 154 × 453.592 = 69853.168, stored as
                // 69853. Kilograms are multiplied by 1000, so 70 becomes 70000. An empty field
                // stores 0.
                if (weightOurs.equals("IMPERIAL")) {
                    processedValue = (int) (double) Math.round(Double.parseDouble(rawValue) * 453.592);
                } else {
                    rawValue = rawValue.replaceAll("[^0-9.]", "");
                    processedValue = Integer.parseInt(rawValue) * 1000;
                }
                externUser.setWeight(processedValue);
            }
        });

        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }

    /**
     * Messages with errors are ignored. CategoryVL messages rebuild the category rows. An
     * ExternUserVO is adopted only when it comes from the extern user web service and has the same
     * id as the current user. Adopting it replaces both user fields but doesn't redraw any view.
     */
    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage message) {
        super.processMessage(params, message);

        if (message.hasError()) {
            return;
        }

        if (message instanceof CategoryVL) {
            createCategories();

        } else if (message instanceof ExternUserVO) {
            // Update the local extern user when the extern user web service returns it
            if (WebServiceType.WEBSERVICE_EXTERNUSER.equals(params.getNotificationType())) {
                ExternUserVO externUser = (ExternUserVO) message;
                if (this.externUser != null && this.externUser.getExternUserId().equals(externUser.getExternUserId())) {
                    this.externUser = externUser;
                    oldExternUser = externUser;
                }
            }
        }
    }

    /**
     * Returns early while the fragment is detached; with no layout, it finishes the current
     * activity instead. Height and weight first receive their raw stored numbers, which
     * refreshHeight and refreshWeight then replace with formatted text. Setting the name on the
     * EditText fires its watcher, which writes the same name back to the user.
     */
    public void refreshSessionData() {
        if (getActivity() == null) {
            return;
        }

        if (mainLayout != null) {

            // Gender
            tvProfileEditGenre = (TextView) mainLayout.findViewById(R.id.tvProfileEditGenre);

            // Name
            if (tvProfileEditName != null && externUser.getName() != null && externUser.getName() != "") {
                tvProfileEditName.setText(externUser.getName());
                etProfileEditName.setText(externUser.getName());
            }
            // Height
            if (tvProfileEditHeight != null && externUser.getHeight() != null) {
                tvProfileEditHeight.setText(String.valueOf(externUser.getHeight()));
            }
            // Weight
            if (tvProfileEditWeight != null && externUser.getWeight() != null) {
                tvProfileEditWeight.setText(String.valueOf(externUser.getWeight()));
            }

            refreshAge();
            refreshSex();
            refreshHeight();
            refreshWeight();
            checkObligatoryStatementResponses();
        } else {
            MediktorApp.getInstance().getCurrentActivity().finish();
        }
    }

    /**
     * Handles request code 1 from openOptionalActivity. On RESULT_OK, data must be non-null. The
     * "responses" and "variants" JSON extras are each parsed, stored, saved and passed to
     * doGetExternUser on their own. The category summaries are redrawn when onResume calls
     * updateData.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1: {
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        String json = extras.getString("responses");

                        if (json != null) {
                            StatementResponseVL statements = Utils.fromJson(json, StatementResponseVL.class);
                            externUser.setStaticAnswers(statements);
                            externUser.save();

                            MediktorCoreApp.getBO(ExternUserBO.class).doGetExternUser(externUser);
                        }

                        json = extras.getString("variants");

                        if (json != null) {
                            RelatedSimilarityVariantVL variants = Utils.fromJson(json, RelatedSimilarityVariantVL.class);
                            externUser.setSimilarityVariantList(variants);
                            externUser.save();

                            MediktorCoreApp.getBO(ExternUserBO.class).doGetExternUser(externUser);
                        }
                    }
                }

                break;
            }
        }
    }

    /**
     * Rebuilds one tagged row per category, with a 5-unit divider between rows but none after the
     * last; for example, three categories give three rows and two dividers. refreshSessionData and
     * refreshCategories run afterwards even when nothing is stored on disk.
     */
    public void createCategories() {
        if (getActivity() == null) {
            return;
        }

        LayoutInflater inflater = getActivity().getLayoutInflater();

        LinearLayout lyCategories = (LinearLayout) mainLayout.findViewById(R.id.lySAOptData);
        lyCategories.removeAllViews();

        RFValueList catNew = MediktorCoreApp.getBO(ConfigurationBO.class).getGroupedStatementsFromDisk();

        if (catNew != null && catNew != null) {
            for (int i = 0; i < catNew.size(); i++) {
                final CategoryVO bean = (CategoryVO) catNew.get(i);

                LinearLayout lyItem = (LinearLayout) inflater.inflate(R.layout.list_item_option, null, false);

                TextView name = (TextView) lyItem.findViewById(R.id.list_item_option_title);
                name.setText(bean.getName());

                TextView summup = (TextView) lyItem.findViewById(R.id.list_item_option_summup);
                TextView number = (TextView) lyItem.findViewById(R.id.list_item_option_number);

                String summupText = "";

                summup.setVisibility(View.VISIBLE);
                summup.setText(bean.getDescription());
                // The row for this fixed id is inflated and tagged but kept hidden.
                if (bean.getId_2().equals("08bd4a9e-f04d-43e8-9c26-ff84f959c5a0")) {
                    lyItem.setVisibility(View.GONE);
                    summup.setVisibility(View.GONE);
                } else if (bean.getDescription() != null && !bean.getDescription().equals("")) {
                    summup.setVisibility(View.VISIBLE);
                } else {
                    summup.setVisibility(View.GONE);
                }

                for (StatementVO statement : bean.getStatements()) {
                    StatementResponseEnum answer = externUser.getStaticAnswers().getStatementAnswer(statement);
                    if (answer != null && answer == StatementResponseEnum.YES) {
                        if (summupText.length() > 0) {
                            summupText = summupText + ", " + statement.getDescription();
                        } else {
                            summupText = statement.getDescription();
                        }
                    }
                }

                if (summupText.length() > 0) {
                    summup.setText(summupText);
                }

                // Tag used to find the item later
                lyItem.setTag("CATEGORY:" + bean.getId_2());

                lyCategories.addView(lyItem);

                if (i < catNew.size() - 1) {
                    View v = new View(MediktorApp.getInstance().getAppContext());
                    v.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, UIUtils.pxToDp(5, getContext())));
                    v.setBackgroundResource(R.color.GR3);
                    lyCategories.addView(v);
                }

                // The tag uses getId_2, but the click opens the activity with getCategoryId. The
                // user is saved first so that the JSON extras reflect the latest answers.
                final CategoryVO currentCat = bean;
                lyItem.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        externUser.save();
                        openOptionalActivity(currentCat.getCategoryId());
                    }
                });
            }
        }
        refreshSessionData();
        refreshCategories();

    }

    /**
     * Sends the current variants and responses as JSON along with the category id. Because the
     * fragment's own startActivityForResult is used with code 1, the result returns to
     * onActivityResult above.
     */
    public void openOptionalActivity(String categoryId) {
        Activity activity = MediktorApp.getInstance().getCurrentActivity();
        Intent intent = new Intent(activity, MediktorApp.getInstance().getExtendedClass(OptionalDataActivity.class));
        intent.putExtra("variants", externUser.getSimilarityVariantList().toJsonString());
        intent.putExtra("responses", externUser.getStaticAnswers().toJsonString());
        intent.putExtra("categoryId", categoryId);
        startActivityForResult(intent, 1);
    }

    /**
     * A checked box stores YES and an unchecked box stores UNK. An existing answer for the same
     * statement is updated in place; otherwise a new one is appended. The user is then saved and
     * passed to saveUser. A null res throws on unboxing; that exception and any other are caught
     * and ignored.
     */
    @Override
    public void callbackCall(String id_2, Boolean res) {
        try {
            StatementResponseVO sb;
            if (res == true) {
                sb = new StatementResponseVO(id_2, StatementResponseEnum.YES);
            } else {
                sb = new StatementResponseVO(id_2, StatementResponseEnum.UNK);
            }

            int index = externUser.getStaticAnswers().containsStatementItem(sb);

            if (index < 0) {
                externUser.addStaticAnswer(sb);
            } else {
                externUser.getStaticAnswers().get(index).setResponse(sb.getResponse());
            }

            externUser.save();

            ExternUserBO externUserBO = MediktorCoreApp.getBO(ExternUserBO.class);

            externUserBO.saveUser(externUser);

        } catch (Exception e) {
        }
    }
}
