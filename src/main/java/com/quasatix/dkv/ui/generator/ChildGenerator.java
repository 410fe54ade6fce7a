/*
 * Maps integer screen ids to newly built fragments and to toolbar descriptions, then gathers them
 * into the ToolBarMenu_Childs set that the menu framework uses. createFragment creates the
 * fragment and stores its title, its own id and a parent id in its argument bundle.
 * createOnlineToolbar and createOfflineToolbar each build a ToolbarInfo for an id, and
 * createToolbar picks between them. generate registers the screen tree with online toolbars.
 * changeToolbarByConnectivity keeps the fragments that are already registered and rebuilds only
 * their toolbars. Both public methods first store their Context in the shared context field,
 * because every builder returns null while that field is null.
 */
package com.quasatix.dkv.ui.generator;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import com.ml.architecture.ui.toolbarmenu.childs.ToolBarMenu_ChildGenerator;
import com.ml.architecture.ui.toolbarmenu.childs.ToolBarMenu_Childs;
import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.toolbar.ToolbarInfo;
import com.quasatix.dkv.R;
import com.quasatix.dkv.ui.fragment.AboutFragment;
import com.quasatix.dkv.ui.fragment.ChangePasswordFragment;
import com.quasatix.dkv.ui.fragment.CoachCloseFragment;
import com.quasatix.dkv.ui.fragment.CoachMatronaCloseFragment;
import com.quasatix.dkv.ui.fragment.CoachMatronaReasonsFragment;
import com.quasatix.dkv.ui.fragment.CoachMatronaWelcomeFragment;
import com.quasatix.dkv.ui.fragment.CoachMed24CloseFragment;
import com.quasatix.dkv.ui.fragment.CoachReasonsFragment;
import com.quasatix.dkv.ui.fragment.ConfigurationFragment;
import com.quasatix.dkv.ui.fragment.ConsentFragment;
import com.quasatix.dkv.ui.fragment.ContactFormFragment;
import com.quasatix.dkv.ui.fragment.CreateDocumentFragment;
import com.quasatix.dkv.ui.fragment.CvdCloseFragment;
import com.quasatix.dkv.ui.fragment.CvdReasonsFragment;
import com.quasatix.dkv.ui.fragment.Doctor24Fragment;
import com.quasatix.dkv.ui.fragment.DocumentViewerFragment;
import com.quasatix.dkv.ui.fragment.EditFamiliarFragment;
import com.quasatix.dkv.ui.fragment.EditFileFragment;
import com.quasatix.dkv.ui.fragment.EventDetailFragment;
import com.quasatix.dkv.ui.fragment.EvisitCloseFragment;
import com.quasatix.dkv.ui.fragment.FamilyFragment;
import com.quasatix.dkv.ui.fragment.FaqByResourceFragment;
import com.quasatix.dkv.ui.fragment.FaqFragment;
import com.quasatix.dkv.ui.fragment.FeedbackFragment;
import com.quasatix.dkv.ui.fragment.HealthDiaryFragment;
import com.quasatix.dkv.ui.fragment.HealthFolderDetailFragment;
import com.quasatix.dkv.ui.fragment.HealthFolderDetailLiteFragment;
import com.quasatix.dkv.ui.fragment.HealthFolderFragment;
import com.quasatix.dkv.ui.fragment.HealthFolderLiteFragment;
import com.quasatix.dkv.ui.fragment.HealthWellnessFragment;
import com.quasatix.dkv.ui.fragment.MainFragment;
import com.quasatix.dkv.ui.fragment.NewAppointmentFragment;
import com.quasatix.dkv.ui.fragment.OnlineAppointmentsConfiguratorFragment;
import com.quasatix.dkv.ui.fragment.OnlineAppointmentsDetailsFragment;
import com.quasatix.dkv.ui.fragment.OnlineAppointmentsFragment;
import com.quasatix.dkv.ui.fragment.OnlineAppointmentsSearchFormFragment;
import com.quasatix.dkv.ui.fragment.OnlineAppointmentsSearchResultsFragment;
import com.quasatix.dkv.ui.fragment.OnlineAppointmentsSecondOpinionFragment;
import com.quasatix.dkv.ui.fragment.OnlineAppointmentsSecondOpinionSummaryFragment;
import com.quasatix.dkv.ui.fragment.OpenCordovaComponentFragment;
import com.quasatix.dkv.ui.fragment.PersonalDataEditFragment;
import com.quasatix.dkv.ui.fragment.PersonalDataUserFragment;
import com.quasatix.dkv.ui.fragment.PrivacityFragment;
import com.quasatix.dkv.ui.fragment.RegisterFamiliarFragment;
import com.quasatix.dkv.ui.fragment.SupportAndHelpFragment;
import com.quasatix.dkv.ui.fragment.TermsFragment;
import com.quasatix.dkv.ui.fragment.VirtualVisitAppointmentFragment;
import com.quasatix.dkv.ui.fragment.VirtualVisitFragment;
import com.quasatix.dkv.ui.fragment.VirtualVisitNewAppointmentFragment;
import com.quasatix.dkv.ui.fragment.WebViewFragment;

/**
 * Implements the ToolBarMenu_ChildGenerator contract through generate. The only instance state is
 * context, and each generate or changeToolbarByConnectivity call overwrites it with its own
 * argument before building anything.
 */
public class ChildGenerator implements ToolBarMenu_ChildGenerator {

    /**
     * Read by all three builders, which return null while it is null. Each public call overwrites
     * it, so the builders use the Context from the latest call unless other code assigns this
     * public field directly.
     */
    public Context context = null;
    /**
     * Parent id that generate gives FRAGMENT_MAIN, which marks the root of the screen tree. No
     * switch here has a case for it, so passing it to createFragment or to either toolbar builder
     * yields null.
     */
    public static final int NO_FRAGMENT = 1000;

    /**
     * Screen ids. Each value is a switch case label in the builders and is also stored in the
     * bundle under basefragment_id. Values must stay distinct, because two constants with the same
     * value cannot both be case labels of one switch; that is a compile error. A new screen needs
     * a case in createFragment and in both toolbar builders, plus an addChild call in generate.
     * Without them it gets a null fragment or a null toolbar.
     */
    public static final int FRAGMENT_MAIN = 2001;
    public static final int FRAGMENT_FAMILY = 2002;
    public static final int FRAGMENT_HEALTHFOLDER = 2003;
    public static final int FRAGMENT_PERSONALDATAUSER = 2004;
    public static final int FRAGMENT_SUPPORTANDHELP = 2005;
    public static final int FRAGMENT_CONTACTFORM = 2006;
    public static final int FRAGMENT_FAQ_LIST = 2007;
    public static final int FRAGMENT_REGISTER_FAMILY = 2008;
    public static final int FRAGMENT_FEEDBACK = 2009;
    public static final int FRAGMENT_ABOUT = 2010;
    public static final int FRAGMENT_CONSENT = 2011;
    public static final int FRAGMENT_TERMS = 2012;
    public static final int FRAGMENT_EDIT_FAMILIAR = 2013;
    public static final int FRAGMENT_PERSONALDATAEDIT = 2014;
    public static final int FRAGMENT_CHANGEPASSWORD = 2015;
    public static final int FRAGMENT_HEALTH_FOLDER_DETAIL = 2016;
    public static final int FRAGMENT_CREATE_FILE = 2017;
    public static final int FRAGMENT_DOCUMENT_VIEWER = 2018;
    public static final int FRAGMENT_EDIT_FILE = 2019;
    public static final int FRAGMENT_HEALTH_DIARY = 2020;
    public static final int FRAGMENT_EVENT_CREATE = 2021;
    public static final int FRAGMENT_EVENT_DETAIL = 2022;
    public static final int FRAGMENT_COACH_REASON = 2023;
    public static final int FRAGMENT_COACH_CLOSE = 2024;
    public static final int FRAGMENT_OPEN_CORDOVA = 2025;
    public static final int FRAGMENT_COACH_MATRONA_REASON = 2026;
    public static final int FRAGMENT_COACH_MATRONA_CLOSE = 2027;
    public static final int FRAGMENT_COACH_MATRONA_WELCOME = 2028;
    public static final int FRAGMENT_COACH_MED24_CLOSE = 2029;
    public static final int FRAGMENT_ONLINE_APPOINTMENTS = 2030;
    public static final int FRAGMENT_ONLINE_APPOINTMENTS_SECOND_OPINION = 2031;
    public static final int FRAGMENT_ONLINE_APPOINTMENTS_SEARCH_FORM = 2032;
    public static final int FRAGMENT_ONLINE_APPOINTMENTS_SEARCH_RESULTS = 2033;
    public static final int FRAGMENT_ONLINE_APPOINTMENTS_CONFIGURATOR = 2034;
    public static final int FRAGMENT_ONLINE_APPOINTMENTS_DETAILS = 2035;
    public static final int FRAGMENT_ONLINE_APPOINTMENTS_SECOND_OPINION_SUMMARY = 2036;
    public static final int FRAGMENT_HEALTHFOLDER_LITE_COMPONENT = 2037;
    public static final int FRAGMENT_HEALTHFOLDER_LITE_DETAIL_COMPONENT = 2038;

    public static final int FRAGMENT_VIRTUAL_VISIT = 2039;
    /**
     * Values do not follow declaration order: this one is 2060, while the next one declared is
     * 2040. The switches only need values to be distinct, so a new id can take any value not yet
     * used.
     */
    public static final int FRAGMENT_ONLINE_APPOINTMENTS_SEARCH_FORM_ONLINE = 2060;

    public static final int FRAGMENT_VIRTUAL_VISIT_APPOINTMENT = 2040;
    public static final int FRAGMENT_VIRTUAL_VISIT_NEW_APPOINTMENT = 2041;

    public static final int FRAGMENT_HEALTH_WELLNESS = 2042;

    public static final int FRAGMENT_EMBARAZO = 2043;
    public static final int FRAGMENT_WEBVIEW_CARDS = 2044;
    public static final int FRAGMENT_DOCTOR_24_HOURS = 2045;
    public static final int FRAGMENT_OPEN_CORDOVA_BRIDGE = 2046;

    public static final int FRAGMENT_EVISIT_CLOSE = 2047;
    public static final int FRAGMENT_FAQ_RESOURCE_LIST = 2048;
    public static final int FRAGMENT_CONFIGURATION = 2049;
    public static final int FRAGMENT_PRIVACITY = 2050;
    public static final int FRAGMENT_CVD_REASONS = 2051;
    public static final int FRAGMENT_CVD_CLOSE = 2052;

    /**
     * Builds a new fragment for the id and attaches a Bundle holding its display name, its id and
     * parentFragment. It returns null when context is null or when the id has no case, so an
     * unknown id produces null rather than an exception. Example:
     * createFragment(FRAGMENT_CONTACTFORM, FRAGMENT_SUPPORTANDHELP) returns a ContactFormFragment
     * whose bundle holds the fragment_contact_form string, id 2006 and parent id 2005. Every call
     * creates a new instance, and nothing is cached between calls.
     */
    private ToolbarMenu_Fragment createFragment(int fragment, int parentFragment) {

        // Checked before the switch because every case except FRAGMENT_OPEN_CORDOVA calls
        // context.getString, which would throw a NullPointerException on a null reference.
        if (context == null) {
            return null;
        }


        ToolbarMenu_Fragment toolbarMenuFragment = null;
        // FRAGMENT_OPEN_CORDOVA is the one matched case that sets no title. Its basefragment_name
        // therefore keeps this initial value.
        String fragmentName = "";

        // Created up front, but filled and attached only after a case has produced a fragment. For
        // an unmatched id it is discarded when the method returns null.
        Bundle bundle = new Bundle();

        // Each case pairs a fragment class with a title string resource. The title is resolved
        // once, from the context's resources at build time. Several ids share one title resource,
        // so the stored name alone does not identify a screen; basefragment_id does.
        switch (fragment) {
            case FRAGMENT_MAIN:
                toolbarMenuFragment = new MainFragment();
                fragmentName = context.getString(R.string.fragment_main);
                break;

            case FRAGMENT_FAMILY:
                toolbarMenuFragment = new FamilyFragment();
                fragmentName = context.getString(R.string.fragment_family);
                break;
            // In generate this id is the parent of the health folder detail and of the three file
            // screens.
            case FRAGMENT_HEALTHFOLDER:
                toolbarMenuFragment = new HealthFolderFragment();
                fragmentName = context.getString(R.string.fragment_healthfolder);
                break;
            case FRAGMENT_PERSONALDATAUSER:
                toolbarMenuFragment = new PersonalDataUserFragment();
                fragmentName = context.getString(R.string.fragment_personaldata);
                break;
            case FRAGMENT_SUPPORTANDHELP:
                toolbarMenuFragment = new SupportAndHelpFragment();
                fragmentName = context.getString(R.string.fragment_support_and_help);
                break;
            case FRAGMENT_CONTACTFORM:
                toolbarMenuFragment = new ContactFormFragment();
                fragmentName = context.getString(R.string.fragment_contact_form);
                break;
            case FRAGMENT_FAQ_LIST:
                toolbarMenuFragment = new FaqFragment();
                fragmentName = context.getString(R.string.fragment_faq);
                break;
            // Uses the same fragment_faq title as FRAGMENT_FAQ_LIST but a different fragment
            // class. In generate its parent is FRAGMENT_FAQ_LIST.
            case FRAGMENT_FAQ_RESOURCE_LIST:
                toolbarMenuFragment = new FaqByResourceFragment();
                fragmentName = context.getString(R.string.fragment_faq);
                break;
            // Uses registered_familiar_toolbar_title. This is a separate resource from
            // registred_familiar_toolbar_title, which FRAGMENT_EDIT_FAMILIAR uses. Both names
            // exist in R.string, so change the one that belongs to the screen you are editing.
            case FRAGMENT_REGISTER_FAMILY:
                toolbarMenuFragment = new RegisterFamiliarFragment();
                fragmentName = context.getString(R.string.registered_familiar_toolbar_title);
                break;
            case FRAGMENT_FEEDBACK:
                toolbarMenuFragment = new FeedbackFragment();
                fragmentName = context.getString(R.string.fragment_feedback);
                break;
            // Titled from label_privacity rather than a fragment_ resource, and both toolbar
            // builders use the same resource for this id. In generate its parent is
            // FRAGMENT_SUPPORTANDHELP.
            case FRAGMENT_PRIVACITY:
                toolbarMenuFragment = new PrivacityFragment();
                fragmentName = context.getString(R.string.label_privacity);
                break;
            case FRAGMENT_ABOUT:
                toolbarMenuFragment = new AboutFragment();
                fragmentName = context.getString(R.string.fragment_about);
                break;
            case FRAGMENT_CONSENT:
                toolbarMenuFragment = new ConsentFragment();
                fragmentName = context.getString(R.string.fragment_consent);
                break;
            case FRAGMENT_TERMS:
                toolbarMenuFragment = new TermsFragment();
                fragmentName = context.getString(R.string.fragment_terms);
                break;
            // registred_familiar_toolbar_title is also the title both toolbar builders use for
            // this id, so the fragment name and the toolbar title agree here.
            case FRAGMENT_EDIT_FAMILIAR:
                toolbarMenuFragment = new EditFamiliarFragment();
                fragmentName = context.getString(R.string.registred_familiar_toolbar_title);
                break;
            case FRAGMENT_PERSONALDATAEDIT:
                toolbarMenuFragment = new PersonalDataEditFragment();
                fragmentName = context.getString(R.string.fragment_personaldata_edit);
                break;
            case FRAGMENT_CHANGEPASSWORD:
                toolbarMenuFragment = new ChangePasswordFragment();
                fragmentName = context.getString(R.string.fragment_changepassword);
                break;
            case FRAGMENT_HEALTH_FOLDER_DETAIL:
                toolbarMenuFragment = new HealthFolderDetailFragment();
                fragmentName = context.getString(R.string.fragment_health_folder_detail_title);
                break;
            // This id and the next two, the document viewer and file edit screens, all take
            // FRAGMENT_HEALTHFOLDER as parent in generate. Both toolbar builders pass 4 as the
            // sixth ToolbarInfo argument for all three.
            case FRAGMENT_CREATE_FILE:
                toolbarMenuFragment = new CreateDocumentFragment();
                fragmentName = context.getString(R.string.new_file_title);
                break;
            case FRAGMENT_DOCUMENT_VIEWER:
                toolbarMenuFragment = new DocumentViewerFragment();
                fragmentName = context.getString(R.string.fragment_viewer_title);
                break;
            case FRAGMENT_EDIT_FILE:
                toolbarMenuFragment = new EditFileFragment();
                fragmentName = context.getString(R.string.edit_fragment_file_title);
                break;
            case FRAGMENT_HEALTH_DIARY:
                toolbarMenuFragment = new HealthDiaryFragment();
                fragmentName = context.getString(R.string.fragment_health_diary);
                break;
            // The event creation id builds a NewAppointmentFragment.
            // VirtualVisitNewAppointmentFragment is a separate class, used by
            // FRAGMENT_VIRTUAL_VISIT_NEW_APPOINTMENT.
            case FRAGMENT_EVENT_CREATE:
                toolbarMenuFragment = new NewAppointmentFragment();
                fragmentName = context.getString(R.string.fragment_create_event);
                break;
            case FRAGMENT_EVENT_DETAIL:
                toolbarMenuFragment = new EventDetailFragment();
                fragmentName = context.getString(R.string.fragment_info_event);
                break;
            case FRAGMENT_COACH_REASON:
                toolbarMenuFragment = new CoachReasonsFragment();
                fragmentName = context.getString(R.string.fragment_coach_reason);
                break;
            // Reuses the fragment_coach_reason title of FRAGMENT_COACH_REASON. The two screens
            // differ here only in class and id, and in their online toolbars, where this one
            // passes false and 4 in the fifth and sixth arguments.
            case FRAGMENT_COACH_CLOSE:
                toolbarMenuFragment = new CoachCloseFragment();
                fragmentName = context.getString(R.string.fragment_coach_reason);
                break;
            // The only case that sets no title. createOnlineToolbar also passes a string literal
            // instead of a resource for this id, while createOfflineToolbar uses
            // fragment_online_appointments_details_title.
            case FRAGMENT_OPEN_CORDOVA:
                toolbarMenuFragment = new OpenCordovaComponentFragment();
                break;
            // All three matrona ids (reason, close and welcome) share
            // fragment_coach_matrona_reason as their title and differ only in fragment class. All
            // three are children of FRAGMENT_MAIN in generate.
            case FRAGMENT_COACH_MATRONA_REASON:
                toolbarMenuFragment = new CoachMatronaReasonsFragment();
                fragmentName = context.getString(R.string.fragment_coach_matrona_reason);
                break;
            case FRAGMENT_COACH_MATRONA_CLOSE:
                toolbarMenuFragment = new CoachMatronaCloseFragment();
                fragmentName = context.getString(R.string.fragment_coach_matrona_reason);
                break;
            case FRAGMENT_COACH_MATRONA_WELCOME:
                toolbarMenuFragment = new CoachMatronaWelcomeFragment();
                fragmentName = context.getString(R.string.fragment_coach_matrona_reason);
                break;
            // Shares the fragment_doctor_24 title with FRAGMENT_DOCTOR_24_HOURS, although their
            // online toolbars differ in the fifth and sixth arguments.
            case FRAGMENT_COACH_MED24_CLOSE:
                toolbarMenuFragment = new CoachMed24CloseFragment();
                fragmentName = context.getString(R.string.fragment_doctor_24);
                break;

            // In generate, the second opinion, search form and details screens are children of
            // this id. The results screen is a child of the search form, and the configurator is a
            // child of the results. The second opinion summary is instead a child of
            // FRAGMENT_MAIN.
            case FRAGMENT_ONLINE_APPOINTMENTS:
                toolbarMenuFragment = new OnlineAppointmentsFragment();
                fragmentName = context.getString(R.string.fragment_online_appointments_title);
                break;
            case FRAGMENT_ONLINE_APPOINTMENTS_SECOND_OPINION:
                toolbarMenuFragment = new OnlineAppointmentsSecondOpinionFragment();
                fragmentName = context.getString(R.string.fragment_online_appointments_second_opinion_title);
                break;
            case FRAGMENT_ONLINE_APPOINTMENTS_SEARCH_FORM:
                toolbarMenuFragment = new OnlineAppointmentsSearchFormFragment();
                fragmentName = context.getString(R.string.fragment_online_appointments_search_form_title1);
                break;
            case FRAGMENT_ONLINE_APPOINTMENTS_SEARCH_RESULTS:
                toolbarMenuFragment = new OnlineAppointmentsSearchResultsFragment();
                fragmentName = context.getString(R.string.fragment_online_appointments_search_results_title);
                break;
            case FRAGMENT_ONLINE_APPOINTMENTS_CONFIGURATOR:
                toolbarMenuFragment = new OnlineAppointmentsConfiguratorFragment();
                fragmentName = context.getString(R.string.fragment_online_appointments_configurator_title);
                break;
            case FRAGMENT_ONLINE_APPOINTMENTS_DETAILS:
                toolbarMenuFragment = new OnlineAppointmentsDetailsFragment();
                fragmentName = context.getString(R.string.fragment_online_appointments_details_title);
                break;
            case FRAGMENT_ONLINE_APPOINTMENTS_SECOND_OPINION_SUMMARY:
                toolbarMenuFragment = new OnlineAppointmentsSecondOpinionSummaryFragment();
                fragmentName = context.getString(R.string.fragment_online_appointments_summary_title);
                break;
            // Both health folder lite ids use fragment_health_folder_component_detail here and in
            // createOnlineToolbar. createOfflineToolbar titles both with
            // fragment_online_appointments_summary_title instead.
            case FRAGMENT_HEALTHFOLDER_LITE_COMPONENT:
                toolbarMenuFragment = new HealthFolderLiteFragment();
                fragmentName = context.getString(R.string.fragment_health_folder_component_detail);
                break;
            case FRAGMENT_HEALTHFOLDER_LITE_DETAIL_COMPONENT:
                toolbarMenuFragment = new HealthFolderDetailLiteFragment();
                fragmentName = context.getString(R.string.fragment_health_folder_component_detail);
                break;

            // All three virtual visit ids store the virtual_visit title in the bundle. Both
            // toolbar builders give FRAGMENT_VIRTUAL_VISIT_NEW_APPOINTMENT virtual_visit_detail
            // instead, so for that screen the bundle name and the toolbar title differ.
            case FRAGMENT_VIRTUAL_VISIT:
                toolbarMenuFragment = new VirtualVisitFragment();
                fragmentName = context.getString(R.string.virtual_visit);
                break;

            case FRAGMENT_VIRTUAL_VISIT_APPOINTMENT:
                toolbarMenuFragment = new VirtualVisitAppointmentFragment();
                fragmentName = context.getString(R.string.virtual_visit);
                break;
            case FRAGMENT_VIRTUAL_VISIT_NEW_APPOINTMENT:
                toolbarMenuFragment = new VirtualVisitNewAppointmentFragment();
                fragmentName = context.getString(R.string.virtual_visit);
                break;

            case FRAGMENT_HEALTH_WELLNESS:
                toolbarMenuFragment = new HealthWellnessFragment();
                fragmentName = context.getString(R.string.health_wellness_fragment);
                break;

            case FRAGMENT_DOCTOR_24_HOURS:
                toolbarMenuFragment = new Doctor24Fragment();
                fragmentName = context.getString(R.string.fragment_doctor_24);
                break;

            case FRAGMENT_EVISIT_CLOSE:
                toolbarMenuFragment = new EvisitCloseFragment();
                fragmentName = context.getString(R.string.evisit_close);
                break;

            case FRAGMENT_CONFIGURATION:
                toolbarMenuFragment = new ConfigurationFragment();
                fragmentName = context.getString(R.string.menu_configuration);
                break;

            case FRAGMENT_WEBVIEW_CARDS:
                toolbarMenuFragment = new WebViewFragment();
                fragmentName = context.getString(R.string.webview_cards_title);
                break;

            case FRAGMENT_CVD_REASONS:
                toolbarMenuFragment = new CvdReasonsFragment();
                fragmentName = context.getString(R.string.fragment_cvd19_reasons);
                break;

            // Shares fragment_cvd19_reasons with FRAGMENT_CVD_REASONS. In generate both are
            // children of FRAGMENT_MAIN.
            case FRAGMENT_CVD_CLOSE:
                toolbarMenuFragment = new CvdCloseFragment();
                fragmentName = context.getString(R.string.fragment_cvd19_reasons);
                break;

            // Any id without a case, including NO_FRAGMENT, leaves toolbarMenuFragment null and
            // falls through to the null return below.
            default:
                break;
        }

        // Guards the bundle steps. An unmatched id returns here, before setArguments would be
        // called on a null reference.
        if (toolbarMenuFragment == null) {
            return null;
        }

        // These three keys are the only data the bundle carries. Any reader must use the same
        // literal strings, so a key renamed here must also be renamed wherever it is read.
        bundle.putString("basefragment_name", fragmentName);
        bundle.putInt("basefragment_id", fragment);
        // For FRAGMENT_MAIN this is NO_FRAGMENT (1000). For every other id it is the parent that
        // generate chooses, for example 2003 (FRAGMENT_HEALTHFOLDER) for FRAGMENT_CREATE_FILE.
        bundle.putInt("basefragment_parentId", parentFragment);

        // setArguments comes first, so the bundle is already attached when applyArguments runs.
        // Swapping the two lines would call applyArguments before the fragment has these
        // arguments.
        toolbarMenuFragment.setArguments(bundle);
        toolbarMenuFragment.applyArguments();

        return toolbarMenuFragment;
    }

    /**
     * Selects a builder by connectivity. Only changeToolbarByConnectivity calls this method;
     * generate calls createOnlineToolbar directly. Example: FRAGMENT_DOCUMENT_VIEWER with true
     * yields the share icon in the second pair and 4 as the sixth argument. With false it yields
     * icon_offline in the first pair, no second icon, and still 4.
     */
    private ToolbarInfo createToolbar(int fragment, boolean onlineToolbar) {
        return onlineToolbar ? createOnlineToolbar(fragment) : createOfflineToolbar(fragment);
    }

    /**
     * Builds the toolbar used while connected. Every case passes -1, false as the first pair and
     * -1 as the seventh argument. The sixth argument is 1 only for FRAGMENT_MAIN and is 2 or 4
     * elsewhere. It covers the same ids as createOfflineToolbar and returns null for a null
     * context or an id without a case.
     */
    private ToolbarInfo createOnlineToolbar(int fragment) {

        // Needed because the cases call context.getString. Without this check a null context would
        // throw instead of returning null.
        if (context == null) {
            return null;
        }

        ToolbarInfo toolbarInfo = null;
        switch (fragment) {
            // FRAGMENT_MAIN is the only id given 1 as the sixth argument, in both builders.
            case FRAGMENT_MAIN:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 1,
                        -1, context.getString(R.string.fragment_main)
                );
                break;
            case FRAGMENT_FAMILY:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_family)
                );
                break;
            case FRAGMENT_HEALTHFOLDER:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_healthfolder)
                );
                break;
            case FRAGMENT_HEALTH_DIARY:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_health_diary)
                );
                break;
            // One of the online cases that pass 4 as the sixth argument. The others are
            // FRAGMENT_EVENT_DETAIL, FRAGMENT_REGISTER_FAMILY, FRAGMENT_EDIT_FAMILIAR,
            // FRAGMENT_CREATE_FILE, FRAGMENT_DOCUMENT_VIEWER, FRAGMENT_EDIT_FILE,
            // FRAGMENT_COACH_CLOSE, FRAGMENT_COACH_MED24_CLOSE,
            // FRAGMENT_HEALTHFOLDER_LITE_COMPONENT, FRAGMENT_VIRTUAL_VISIT and FRAGMENT_CVD_CLOSE.
            // createOfflineToolbar keeps 4 only for the register family, edit familiar, create
            // file, document viewer and edit file ids.
            case FRAGMENT_EVENT_CREATE:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 4,
                        -1, context.getString(R.string.fragment_create_event)
                );
                break;
            case FRAGMENT_EVENT_DETAIL:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 4,
                        -1, context.getString(R.string.fragment_info_event)
                );
                break;
            case FRAGMENT_PERSONALDATAUSER:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_personaldata)
                );
                break;
            case FRAGMENT_SUPPORTANDHELP:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_support_and_help)
                );
                break;
            case FRAGMENT_CONTACTFORM:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_contact_form)
                );
                break;
            case FRAGMENT_FAQ_LIST:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_faq)
                );
                break;
            case FRAGMENT_FAQ_RESOURCE_LIST:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_faq)
                );
                break;
            // Uses the same registered_familiar_toolbar_title as createFragment. The offline case
            // for this id uses registred_familiar_toolbar_title.
            case FRAGMENT_REGISTER_FAMILY:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 4,
                        -1, context.getString(R.string.registered_familiar_toolbar_title)
                );
                break;
            case FRAGMENT_FEEDBACK:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_feedback)
                );
                break;
            case FRAGMENT_PRIVACITY:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.label_privacity)
                );
                break;
            case FRAGMENT_ABOUT:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_about)
                );
                break;
            case FRAGMENT_CONSENT:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_consent)
                );
                break;
            case FRAGMENT_TERMS:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_terms)
                );
                break;
            case FRAGMENT_CHANGEPASSWORD:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_changepassword)
                );
                break;
            case FRAGMENT_PERSONALDATAEDIT:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_personaldata_edit)
                );
                break;
            case FRAGMENT_EDIT_FAMILIAR:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 4,
                        -1, context.getString(R.string.registred_familiar_toolbar_title)
                );
                break;
            case FRAGMENT_HEALTH_FOLDER_DETAIL:
                // One of the two online cases that set icn_search_white, in the second pair: its tap
                // reaches onClickSecondButton, where the fragment searches. The other is
                // FRAGMENT_HEALTHFOLDER_LITE_DETAIL_COMPONENT.
                toolbarInfo = new ToolbarInfo(-1, false,
                        R.drawable.icn_search_white, true,
                        true, 2,
                        -1, context.getString(R.string.fragment_health_folder_detail_title)
                );
                break;
            case FRAGMENT_CREATE_FILE:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 4,
                        -1, context.getString(R.string.new_file_title)
                );
                break;
            case FRAGMENT_DOCUMENT_VIEWER:
                // The only case in either builder that uses icn_share_white, in the second pair as
                // the fragment shares in onClickSecondButton.
                toolbarInfo = new ToolbarInfo(-1, false,
                        R.drawable.icn_share_white, true,
                        true, 4,
                        -1, context.getString(R.string.fragment_viewer_title)
                );
                break;
            case FRAGMENT_EDIT_FILE:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 4,
                        -1, context.getString(R.string.edit_fragment_file_title)
                );
                break;
            case FRAGMENT_COACH_REASON:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_coach_reason)
                );
                break;
            // One of four online cases with false as the fifth argument; the other three are
            // FRAGMENT_COACH_MED24_CLOSE, FRAGMENT_EVISIT_CLOSE and FRAGMENT_CVD_CLOSE.
            // createOfflineToolbar passes true for this id, for the med24 close id and for the cvd
            // close id.
            case FRAGMENT_COACH_CLOSE:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        false, 4,
                        -1, context.getString(R.string.fragment_coach_reason)
                );
                break;
            // Passes a string literal as the title instead of a resource, just as createFragment
            // sets no title resource for this id. FRAGMENT_OPEN_CORDOVA_BRIDGE below does the
            // same.
            case FRAGMENT_OPEN_CORDOVA:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, ""
                );
                break;
            case FRAGMENT_COACH_MATRONA_REASON:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_coach_matrona_reason)
                );
                break;
            case FRAGMENT_COACH_MATRONA_CLOSE:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_coach_matrona_reason)
                );
                break;
            case FRAGMENT_COACH_MATRONA_WELCOME:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_coach_matrona_reason)
                );
                break;
            // Uses the same title resource as FRAGMENT_DOCTOR_24_HOURS, but passes false and 4 in
            // the fifth and sixth arguments where that screen passes true and 2.
            case FRAGMENT_COACH_MED24_CLOSE:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        false, 4,
                        -1, context.getString(R.string.fragment_doctor_24)
                );
                break;
            case FRAGMENT_ONLINE_APPOINTMENTS:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_online_appointments_title)
                );
                break;
            case FRAGMENT_ONLINE_APPOINTMENTS_SECOND_OPINION:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_online_appointments_second_opinion_title)
                );
                break;
            case FRAGMENT_ONLINE_APPOINTMENTS_SEARCH_FORM:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_online_appointments_search_form_title1)
                );
                break;
            case FRAGMENT_ONLINE_APPOINTMENTS_SEARCH_RESULTS:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_online_appointments_search_results_title)
                );
                break;
            case FRAGMENT_ONLINE_APPOINTMENTS_CONFIGURATOR:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_online_appointments_configurator_title)
                );
                break;
            case FRAGMENT_ONLINE_APPOINTMENTS_DETAILS:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_online_appointments_details_title)
                );
                break;
            case FRAGMENT_ONLINE_APPOINTMENTS_SECOND_OPINION_SUMMARY:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_online_appointments_summary_title)
                );
                break;

            // Passes 4 here but 2 in createOfflineToolbar. Its detail screen below passes 2 in
            // both builders.
            case FRAGMENT_HEALTHFOLDER_LITE_COMPONENT:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 4,
                        -1, context.getString(R.string.fragment_health_folder_component_detail)
                );
                break;
            // createOfflineToolbar keeps these same two pairs for this id and changes only the
            // title resource.
            case FRAGMENT_HEALTHFOLDER_LITE_DETAIL_COMPONENT:
                toolbarInfo = new ToolbarInfo(-1, false,
                        R.drawable.icn_search_white, true,
                        true, 2,
                        -1, context.getString(R.string.fragment_health_folder_component_detail)
                );
                break;
            // Passes 4 as the sixth argument, while its two child screens below pass 2. Offline,
            // all three virtual visit ids pass 2.
            case FRAGMENT_VIRTUAL_VISIT:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 4,
                        -1, context.getString(R.string.virtual_visit)
                );
                break;

            case FRAGMENT_VIRTUAL_VISIT_APPOINTMENT:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.virtual_visit)
                );
                break;


            // Title resource virtual_visit_detail, which both toolbar builders use only for this
            // id. createFragment titles the same screen virtual_visit.
            case FRAGMENT_VIRTUAL_VISIT_NEW_APPOINTMENT:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.virtual_visit_detail)
                );
                break;

            case FRAGMENT_HEALTH_WELLNESS:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.health_wellness_fragment)
                );
                break;

            case FRAGMENT_WEBVIEW_CARDS:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.webview_cards_title)
                );
                break;

            case FRAGMENT_DOCTOR_24_HOURS:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_doctor_24)
                );
                break;

            // This id has a case in both toolbar builders but none in createFragment, which
            // returns null for it. generate does not register it.
            case FRAGMENT_OPEN_CORDOVA_BRIDGE:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, ""
                );
                break;

            // Pairs false in the fifth argument with 2 in the sixth. The other online cases with
            // false pair it with 4.
            case FRAGMENT_EVISIT_CLOSE:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        false, 2,
                        -1, context.getString(R.string.evisit_close)
                );
                break;

            case FRAGMENT_CONFIGURATION:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.menu_configuration)
                );
                break;

            case FRAGMENT_CVD_REASONS:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_cvd19_reasons)
                );
                break;

            // Shares its title with FRAGMENT_CVD_REASONS but passes false and 4 where that screen
            // passes true and 2.
            case FRAGMENT_CVD_CLOSE:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        false, 4,
                        -1, context.getString(R.string.fragment_cvd19_reasons)
                );
                break;
            // An id without a case, such as NO_FRAGMENT, leaves toolbarInfo null, and that null is
            // returned unchanged.
            default:
                break;
        }
        return toolbarInfo;
    }

    /**
     * Offline toolbars put icon_offline with true in the first pair for most ids.
     * FRAGMENT_CONFIGURATION instead keeps the online arguments. The virtual visit screens,
     * FRAGMENT_HEALTH_WELLNESS and FRAGMENT_HEALTHFOLDER_LITE_DETAIL_COMPONENT set
     * icn_search_white (the last in the second pair, as online). The fifth argument is false only
     * for FRAGMENT_EVISIT_CLOSE. This method returns null when context is null or the id has no
     * case.
     */
    private ToolbarInfo createOfflineToolbar(int fragment) {

        if (context == null) {
            return null;
        }

        ToolbarInfo toolbarInfo = null;
        switch (fragment) {
            case FRAGMENT_MAIN:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 1,
                        -1, context.getString(R.string.fragment_main)
                );
                break;
            case FRAGMENT_FAMILY:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_family)
                );
                break;
            // The only case in either builder whose second pair names an icon together with false.
            // Every other icon in a second pair comes with true.
            case FRAGMENT_HEALTHFOLDER:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        R.drawable.icon_offline, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_healthfolder)
                );
                break;
            case FRAGMENT_HEALTH_DIARY:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_health_diary)
                );
                break;
            // Titled with fragment_health_diary here, while createFragment and createOnlineToolbar
            // use fragment_create_event for this id. The sixth argument is 2 here and 4 online.
            case FRAGMENT_EVENT_CREATE:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_health_diary)
                );
                break;
            case FRAGMENT_EVENT_DETAIL:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_info_event)
                );
                break;
            case FRAGMENT_PERSONALDATAUSER:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_personaldata)
                );
                break;
            case FRAGMENT_SUPPORTANDHELP:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_support_and_help)
                );
                break;
            case FRAGMENT_CONTACTFORM:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_contact_form)
                );
                break;
            case FRAGMENT_FAQ_LIST:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_faq)
                );
                break;
            case FRAGMENT_FAQ_RESOURCE_LIST:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_faq)
                );
                break;
            // Uses registred_familiar_toolbar_title here, while createFragment and
            // createOnlineToolbar use registered_familiar_toolbar_title for this id.
            case FRAGMENT_REGISTER_FAMILY:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 4,
                        -1, context.getString(R.string.registred_familiar_toolbar_title)
                );
                break;
            case FRAGMENT_FEEDBACK:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_feedback)
                );
                break;
            case FRAGMENT_ABOUT:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_about)
                );
                break;
            case FRAGMENT_CONSENT:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_consent)
                );
                break;
            case FRAGMENT_TERMS:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_terms)
                );
                break;
            case FRAGMENT_CHANGEPASSWORD:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_changepassword)
                );
                break;
            case FRAGMENT_PERSONALDATAEDIT:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_personaldata_edit)
                );
                break;
            // No second icon offline, so the search icon that the online case sets for this id
            // does not appear. FRAGMENT_DOCUMENT_VIEWER likewise loses its share icon offline.
            case FRAGMENT_HEALTH_FOLDER_DETAIL:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_health_folder_detail_title)
                );
                break;
            case FRAGMENT_CREATE_FILE:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 4,
                        -1, context.getString(R.string.new_file_title)
                );
                break;
            case FRAGMENT_DOCUMENT_VIEWER:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 4,
                        -1, context.getString(R.string.fragment_viewer_title)
                );
                break;
            case FRAGMENT_EDIT_FILE:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 4,
                        -1, context.getString(R.string.edit_fragment_file_title)
                );
                break;
            case FRAGMENT_COACH_REASON:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_coach_reason)
                );
                break;
            // Passes true and 2 in the fifth and sixth arguments, where the online case passes
            // false and 4. FRAGMENT_COACH_MED24_CLOSE and FRAGMENT_CVD_CLOSE change in the same
            // way offline.
            case FRAGMENT_COACH_CLOSE:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_coach_reason)
                );
                break;
            // Titled with fragment_online_appointments_details_title offline, where
            // createOnlineToolbar passes a string literal for this id.
            // FRAGMENT_OPEN_CORDOVA_BRIDGE below does the same.
            case FRAGMENT_OPEN_CORDOVA:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_online_appointments_details_title)
                );
                break;
            case FRAGMENT_COACH_MATRONA_REASON:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_coach_matrona_reason)
                );
                break;
            case FRAGMENT_COACH_MATRONA_CLOSE:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_coach_matrona_reason)
                );
                break;
            case FRAGMENT_COACH_MATRONA_WELCOME:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_coach_matrona_reason)
                );
                break;
            case FRAGMENT_COACH_MED24_CLOSE:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_doctor_24)
                );
                break;
            case FRAGMENT_ONLINE_APPOINTMENTS:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_online_appointments_title)
                );
                break;
            case FRAGMENT_ONLINE_APPOINTMENTS_SECOND_OPINION:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_online_appointments_second_opinion_title)
                );
                break;
            case FRAGMENT_ONLINE_APPOINTMENTS_SEARCH_FORM:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_online_appointments_search_form_title1)
                );
                break;
            case FRAGMENT_ONLINE_APPOINTMENTS_SEARCH_RESULTS:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_online_appointments_search_results_title)
                );
                break;
            case FRAGMENT_ONLINE_APPOINTMENTS_CONFIGURATOR:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_online_appointments_configurator_title)
                );
                break;
            case FRAGMENT_ONLINE_APPOINTMENTS_DETAILS:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_online_appointments_details_title)
                );
                break;
            case FRAGMENT_ONLINE_APPOINTMENTS_SECOND_OPINION_SUMMARY:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_online_appointments_summary_title)
                );
                break;

            // Both lite ids use fragment_online_appointments_summary_title offline, instead of the
            // fragment_health_folder_component_detail used online and in createFragment. This id
            // also passes 2 here, where the online case passes 4.
            case FRAGMENT_HEALTHFOLDER_LITE_COMPONENT:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_online_appointments_summary_title)
                );
                break;
            case FRAGMENT_HEALTHFOLDER_LITE_DETAIL_COMPONENT:
                toolbarInfo = new ToolbarInfo(-1, false,
                        R.drawable.icn_search_white, true,
                        true, 2,
                        -1, context.getString(R.string.fragment_online_appointments_summary_title)
                );
                break;
            // The three virtual visit ids keep the titles of their online cases. All pass 2 here,
            // although FRAGMENT_VIRTUAL_VISIT passes 4 online.
            case FRAGMENT_VIRTUAL_VISIT:
                toolbarInfo = new ToolbarInfo(R.drawable.icn_search_white, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.virtual_visit)
                );
                break;

            case FRAGMENT_VIRTUAL_VISIT_APPOINTMENT:
                toolbarInfo = new ToolbarInfo(R.drawable.icn_search_white, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.virtual_visit)
                );
                break;

            case FRAGMENT_VIRTUAL_VISIT_NEW_APPOINTMENT:
                toolbarInfo = new ToolbarInfo(R.drawable.icn_search_white, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.virtual_visit_detail)
                );
                break;

            case FRAGMENT_HEALTH_WELLNESS:
                toolbarInfo = new ToolbarInfo(R.drawable.icn_search_white, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.health_wellness_fragment)
                );
                break;

            case FRAGMENT_DOCTOR_24_HOURS:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_doctor_24)
                );
                break;

            case FRAGMENT_OPEN_CORDOVA_BRIDGE:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_online_appointments_details_title)
                );
                break;

            case FRAGMENT_CONFIGURATION:
                toolbarInfo = new ToolbarInfo(-1, false,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.menu_configuration)
                );
                break;

            case FRAGMENT_EVISIT_CLOSE:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        false, 2,
                        -1, context.getString(R.string.evisit_close)
                );
                break;
            case FRAGMENT_CVD_REASONS:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_cvd19_reasons)
                );
                break;
            case FRAGMENT_CVD_CLOSE:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.fragment_cvd19_reasons)
                );
                break;
            case FRAGMENT_PRIVACITY:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.label_privacity)
                );
                break;
            case FRAGMENT_WEBVIEW_CARDS:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 2,
                        -1, context.getString(R.string.webview_cards_title)
                );
                break;
            case FRAGMENT_EDIT_FAMILIAR:
                toolbarInfo = new ToolbarInfo(R.drawable.icon_offline, true,
                        -1, false,
                        true, 4,
                        -1, context.getString(R.string.registred_familiar_toolbar_title)
                );
                break;
            // Same fall-through as the online builder: an unmatched id yields null.
            default:
                break;
        }
        return toolbarInfo;
    }

    /**
     * Builds the whole screen tree with online toolbars, whatever the current connectivity. In
     * this class, offline toolbars come only from changeToolbarByConnectivity. Each addChild call
     * receives a new fragment from createFragment, whose second argument is the parent id,
     * together with the toolbar for the same id.
     */
    @Override
    public ToolBarMenu_Childs generate(Context context) {
        // Set before the chain below because each createFragment and createOnlineToolbar call
        // reads this field. A null argument therefore hands a null fragment and a null toolbar to
        // every addChild call.
        this.context = context;
        // A fresh set on each call; children from earlier calls are not reused here.
        ToolBarMenu_Childs childs = new ToolBarMenu_Childs();
        // Arguments are evaluated left to right, so each fragment and toolbar pair is built just
        // before its addChild call. FRAGMENT_MAIN has NO_FRAGMENT as parent. Contact form, FAQ
        // list, consent and privacity are children of FRAGMENT_SUPPORTANDHELP; terms is a child of
        // consent, and the FAQ resource list of the FAQ list. Personal data edit and change
        // password are children of personal data. The file screens and the detail are children of
        // the health folder, and the lite detail of the lite component. The virtual visit
        // appointment is a child of the visit, and the new appointment of that appointment.
        return childs.addChild(createFragment(FRAGMENT_MAIN, NO_FRAGMENT), createOnlineToolbar(FRAGMENT_MAIN))
                .addChild(createFragment(FRAGMENT_FAMILY, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_FAMILY))
                .addChild(createFragment(FRAGMENT_HEALTHFOLDER, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_HEALTHFOLDER))
                .addChild(createFragment(FRAGMENT_HEALTH_DIARY, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_HEALTH_DIARY))
                .addChild(createFragment(FRAGMENT_EVENT_CREATE, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_EVENT_CREATE))
                .addChild(createFragment(FRAGMENT_EVENT_DETAIL, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_EVENT_DETAIL))
                .addChild(createFragment(FRAGMENT_PERSONALDATAUSER, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_PERSONALDATAUSER))
                .addChild(createFragment(FRAGMENT_SUPPORTANDHELP, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_SUPPORTANDHELP))
                .addChild(createFragment(FRAGMENT_CONTACTFORM, FRAGMENT_SUPPORTANDHELP), createOnlineToolbar(FRAGMENT_CONTACTFORM))
                .addChild(createFragment(FRAGMENT_FAQ_LIST, FRAGMENT_SUPPORTANDHELP), createOnlineToolbar(FRAGMENT_FAQ_LIST))
                .addChild(createFragment(FRAGMENT_FAQ_RESOURCE_LIST, FRAGMENT_FAQ_LIST), createOnlineToolbar(FRAGMENT_FAQ_RESOURCE_LIST))
                .addChild(createFragment(FRAGMENT_REGISTER_FAMILY, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_REGISTER_FAMILY))
                .addChild(createFragment(FRAGMENT_FEEDBACK, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_FEEDBACK))
                .addChild(createFragment(FRAGMENT_ABOUT, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_ABOUT))
                .addChild(createFragment(FRAGMENT_CONSENT, FRAGMENT_SUPPORTANDHELP), createOnlineToolbar(FRAGMENT_CONSENT))
                .addChild(createFragment(FRAGMENT_TERMS, FRAGMENT_CONSENT), createOnlineToolbar(FRAGMENT_TERMS))
                .addChild(createFragment(FRAGMENT_EDIT_FAMILIAR, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_EDIT_FAMILIAR))
                .addChild(createFragment(FRAGMENT_PERSONALDATAEDIT, FRAGMENT_PERSONALDATAUSER), createOnlineToolbar(FRAGMENT_PERSONALDATAEDIT))
                .addChild(createFragment(FRAGMENT_CHANGEPASSWORD, FRAGMENT_PERSONALDATAUSER), createOnlineToolbar(FRAGMENT_CHANGEPASSWORD))
                .addChild(createFragment(FRAGMENT_HEALTH_FOLDER_DETAIL, FRAGMENT_HEALTHFOLDER), createOnlineToolbar(FRAGMENT_HEALTH_FOLDER_DETAIL))
                .addChild(createFragment(FRAGMENT_CREATE_FILE, FRAGMENT_HEALTHFOLDER), createOnlineToolbar(FRAGMENT_CREATE_FILE))
                .addChild(createFragment(FRAGMENT_DOCUMENT_VIEWER, FRAGMENT_HEALTHFOLDER), createOnlineToolbar(FRAGMENT_DOCUMENT_VIEWER))
                .addChild(createFragment(FRAGMENT_EDIT_FILE, FRAGMENT_HEALTHFOLDER), createOnlineToolbar(FRAGMENT_EDIT_FILE))
                .addChild(createFragment(FRAGMENT_HEALTH_FOLDER_DETAIL, FRAGMENT_HEALTHFOLDER), createOnlineToolbar(FRAGMENT_HEALTH_FOLDER_DETAIL))
                .addChild(createFragment(FRAGMENT_ONLINE_APPOINTMENTS, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_ONLINE_APPOINTMENTS))
                .addChild(createFragment(FRAGMENT_ONLINE_APPOINTMENTS_SECOND_OPINION, FRAGMENT_ONLINE_APPOINTMENTS), createOnlineToolbar(FRAGMENT_ONLINE_APPOINTMENTS_SECOND_OPINION))
                .addChild(createFragment(FRAGMENT_ONLINE_APPOINTMENTS_SEARCH_FORM, FRAGMENT_ONLINE_APPOINTMENTS), createOnlineToolbar(FRAGMENT_ONLINE_APPOINTMENTS_SEARCH_FORM))
                .addChild(createFragment(FRAGMENT_ONLINE_APPOINTMENTS_SEARCH_RESULTS, FRAGMENT_ONLINE_APPOINTMENTS_SEARCH_FORM), createOnlineToolbar(FRAGMENT_ONLINE_APPOINTMENTS_SEARCH_RESULTS))
                .addChild(createFragment(FRAGMENT_ONLINE_APPOINTMENTS_CONFIGURATOR, FRAGMENT_ONLINE_APPOINTMENTS_SEARCH_RESULTS), createOnlineToolbar(FRAGMENT_ONLINE_APPOINTMENTS_CONFIGURATOR))
                .addChild(createFragment(FRAGMENT_ONLINE_APPOINTMENTS_SECOND_OPINION_SUMMARY, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_ONLINE_APPOINTMENTS_SECOND_OPINION_SUMMARY))
                .addChild(createFragment(FRAGMENT_ONLINE_APPOINTMENTS_DETAILS, FRAGMENT_ONLINE_APPOINTMENTS), createOnlineToolbar(FRAGMENT_ONLINE_APPOINTMENTS_DETAILS))
                .addChild(createFragment(FRAGMENT_DOCTOR_24_HOURS, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_DOCTOR_24_HOURS))

        .addChild(createFragment(FRAGMENT_CVD_REASONS, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_CVD_REASONS))
        .addChild(createFragment(FRAGMENT_CVD_CLOSE, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_CVD_CLOSE))

        .addChild(createFragment(FRAGMENT_COACH_REASON, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_COACH_REASON))
                .addChild(createFragment(FRAGMENT_COACH_CLOSE, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_COACH_CLOSE))
                .addChild(createFragment(FRAGMENT_COACH_MATRONA_WELCOME, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_COACH_MATRONA_WELCOME))
                .addChild(createFragment(FRAGMENT_COACH_MATRONA_REASON, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_COACH_MATRONA_REASON))
                .addChild(createFragment(FRAGMENT_COACH_MATRONA_CLOSE, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_COACH_MATRONA_CLOSE))
                .addChild(createFragment(FRAGMENT_COACH_MED24_CLOSE, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_COACH_MED24_CLOSE))
                .addChild(createFragment(FRAGMENT_VIRTUAL_VISIT, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_VIRTUAL_VISIT))
                .addChild(createFragment(FRAGMENT_EVISIT_CLOSE, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_EVISIT_CLOSE))
                .addChild(createFragment(FRAGMENT_OPEN_CORDOVA, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_OPEN_CORDOVA))
                .addChild(createFragment(FRAGMENT_VIRTUAL_VISIT_APPOINTMENT, FRAGMENT_VIRTUAL_VISIT), createOnlineToolbar(FRAGMENT_VIRTUAL_VISIT_APPOINTMENT))
                .addChild(createFragment(FRAGMENT_VIRTUAL_VISIT_NEW_APPOINTMENT, FRAGMENT_VIRTUAL_VISIT_APPOINTMENT), createOnlineToolbar(FRAGMENT_VIRTUAL_VISIT_NEW_APPOINTMENT))
                .addChild(createFragment(FRAGMENT_HEALTHFOLDER_LITE_COMPONENT, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_HEALTHFOLDER_LITE_COMPONENT))
                .addChild(createFragment(FRAGMENT_HEALTHFOLDER_LITE_DETAIL_COMPONENT, FRAGMENT_HEALTHFOLDER_LITE_COMPONENT), createOnlineToolbar(FRAGMENT_HEALTHFOLDER_LITE_DETAIL_COMPONENT))
                .addChild(createFragment(FRAGMENT_HEALTH_WELLNESS, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_HEALTH_WELLNESS))
                .addChild(createFragment(FRAGMENT_WEBVIEW_CARDS, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_WEBVIEW_CARDS))
                .addChild(createFragment(FRAGMENT_CONFIGURATION, FRAGMENT_MAIN), createOnlineToolbar(FRAGMENT_CONFIGURATION))
                .addChild(createFragment(FRAGMENT_PRIVACITY, FRAGMENT_SUPPORTANDHELP), createOnlineToolbar(FRAGMENT_PRIVACITY));
    }

    /**
     * Rebuilds the child set after a connectivity change. The fragment objects from existingChilds
     * are carried over as they are, with their arguments untouched, and each one gets a new
     * toolbar from createToolbar for its own id. A new ToolBarMenu_Childs is returned. Example:
     * with onlineToolbar false, a FRAGMENT_DOCUMENT_VIEWER fragment gets icon_offline in the first
     * pair and loses its share icon.
     */
    public ToolBarMenu_Childs changeToolbarByConnectivity(Context context, ToolBarMenu_Childs existingChilds, boolean onlineToolbar) {

        // Stored before the loop so that createToolbar has a context. Without it, a call on a
        // fresh instance would produce only null toolbars.
        this.context = context;
        ToolBarMenu_Childs childs = new ToolBarMenu_Childs();

        // A null existingChilds throws a NullPointerException here. An empty array skips the loop,
        // and an empty set is returned.
        SparseArray<ToolbarMenu_Fragment> fragments = existingChilds.getAllFragments();

        // Walks the array by index. SparseArray keeps its keys in ascending order, so children are
        // re-added in ascending key order, not in the order generate used.
        for (int i = 0; i < fragments.size(); i++) {
            // get(keyAt(i)) returns the value at index i, the same as valueAt(i).
            ToolbarMenu_Fragment fragment = fragments.get(fragments.keyAt(i));
            // The toolbar is chosen by the fragment's own getFragmentId, not by the array key. An
            // id with no case in the chosen builder, or a null context, passes a null toolbar to
            // addOneChild.
            childs.addOneChild(fragment, createToolbar(fragment.getFragmentId(), onlineToolbar));
        }

        return childs;
    }
}
