/*
 * Maps 522 names to fixed int identifiers, all declared as constants of one final class. Nothing
 * here runs: there are no methods, no mutable state and no call order to respect, so the mapping
 * from name to number is the whole contract. The numbers rise with the raw character order of the
 * names rather than with the order they are declared in. They also leave gaps. For both reasons,
 * adding an offset to one identifier does not reliably give another, and code should look each one
 * up by its own name.
 */
package com.raldavex.ivs;

/**
 * Because the class is final, it cannot be subclassed. It declares no constructor, so it gets the
 * implicit public no-argument one, though an instance would carry no state of its own. Every
 * member is a static final int set from a literal, which makes it a compile-time constant variable
 * in Java. Any class compiled against it therefore copies the number into its own bytecode.
 * Changing a value here has no effect on such a class until that class is recompiled. The same
 * property lets these names serve as switch case labels.
 */
public final class R$id {
    /**
     * BOLD (2131361793) and REGULAR (2131361813) hold the lowest values in the class because
     * uppercase letters come before lowercase ones in raw character order. The next value after
     * REGULAR is accessHowAmI at 2131361829. That leaves nineteen unused numbers between BOLD and
     * REGULAR and fifteen between REGULAR and accessHowAmI.
     */
    public static final int BOLD = 2131361793;
    public static final int REGULAR = 2131361813;
    /**
     * accessHowAmI (…829) and accessIndicators (…830) are adjacent. The next constant,
     * accessibility_action_clickable_span, is at …832, so …831 is not used by any name here.
     */
    public static final int accessHowAmI = 2131361829;
    public static final int accessIndicators = 2131361830;
    public static final int accessibility_action_clickable_span = 2131361832;
    /**
     * The 32 accessibility_custom_action constants, suffixes 0 through 31, run without a break
     * from …833 to …864. They are numbered in string order, not numeric order. Suffix 0 is …833
     * and suffix 1 is …834, but suffix 10 is …835. So accessibility_custom_action_0 + 2 gives
     * …835, which is suffix 10, not suffix 2. To turn an index into one of these identifiers, the
     * code needs an explicit table, not arithmetic.
     */
    public static final int accessibility_custom_action_0 = 2131361833;
    public static final int accessibility_custom_action_1 = 2131361834;
    public static final int accessibility_custom_action_10 = 2131361835;
    public static final int accessibility_custom_action_11 = 2131361836;
    public static final int accessibility_custom_action_12 = 2131361837;
    public static final int accessibility_custom_action_13 = 2131361838;
    public static final int accessibility_custom_action_14 = 2131361839;
    public static final int accessibility_custom_action_15 = 2131361840;
    public static final int accessibility_custom_action_16 = 2131361841;
    public static final int accessibility_custom_action_17 = 2131361842;
    public static final int accessibility_custom_action_18 = 2131361843;
    public static final int accessibility_custom_action_19 = 2131361844;
    /**
     * Suffix 2 gets …845, the value right after suffix 19 (…844), because "2" sorts after every
     * "1x" string. Suffix 3 (…856) likewise follows suffix 29 (…855).
     */
    public static final int accessibility_custom_action_2 = 2131361845;
    public static final int accessibility_custom_action_20 = 2131361846;
    public static final int accessibility_custom_action_21 = 2131361847;
    public static final int accessibility_custom_action_22 = 2131361848;
    public static final int accessibility_custom_action_23 = 2131361849;
    public static final int accessibility_custom_action_24 = 2131361850;
    public static final int accessibility_custom_action_25 = 2131361851;
    public static final int accessibility_custom_action_26 = 2131361852;
    public static final int accessibility_custom_action_27 = 2131361853;
    public static final int accessibility_custom_action_28 = 2131361854;
    public static final int accessibility_custom_action_29 = 2131361855;
    public static final int accessibility_custom_action_3 = 2131361856;
    public static final int accessibility_custom_action_30 = 2131361857;
    public static final int accessibility_custom_action_31 = 2131361858;
    public static final int accessibility_custom_action_4 = 2131361859;
    public static final int accessibility_custom_action_5 = 2131361860;
    public static final int accessibility_custom_action_6 = 2131361861;
    public static final int accessibility_custom_action_7 = 2131361862;
    public static final int accessibility_custom_action_8 = 2131361863;
    public static final int accessibility_custom_action_9 = 2131361864;
    /**
     * action0 (…865) comes before action_bar (…866) because the digit 0 sorts before the
     * underscore. From action0 through action_divider (…875), the eleven constants are
     * consecutive.
     */
    public static final int action0 = 2131361865;
    public static final int action_bar = 2131361866;
    public static final int action_bar_activity_content = 2131361867;
    public static final int action_bar_container = 2131361868;
    public static final int action_bar_root = 2131361869;
    public static final int action_bar_spinner = 2131361870;
    public static final int action_bar_subtitle = 2131361871;
    public static final int action_bar_title = 2131361872;
    public static final int action_container = 2131361873;
    public static final int action_context_bar = 2131361874;
    public static final int action_divider = 2131361875;
    /**
     * The seven constants named action_homeIvsFragment_to_… sit together from …876 to …882. Each
     * is a number of its own. For example, action_homeIvsFragment_to_allergiesFragment is …876,
     * while allergiesFragment (…931) and homeIvsFragment (…2590) have different values. A lookup
     * keyed by the pair name will not match the value of either single name.
     */
    public static final int action_homeIvsFragment_to_allergiesFragment = 2131361876;
    public static final int action_homeIvsFragment_to_familyHistoryFragment = 2131361877;
    public static final int action_homeIvsFragment_to_helpFragment = 2131361878;
    public static final int action_homeIvsFragment_to_indicatorsFragment = 2131361879;
    public static final int action_homeIvsFragment_to_indicatorsInfoFragment = 2131361880;
    public static final int action_homeIvsFragment_to_personalHistoryFragment = 2131361881;
    public static final int action_homeIvsFragment_to_shareDialogFragment = 2131361882;
    public static final int action_image = 2131361883;
    /**
     * The two action_indicatorInfoFragment_to_… constants (…884 and …885) and the two
     * action_indicatorsFragment_to_… constants (…886 and …887) follow action_image (…883). They
     * are numbered by spelling, so indicatorInfo comes before indicators because "I" sorts before
     * "s".
     */
    public static final int action_indicatorInfoFragment_to_configurationFragment = 2131361884;
    public static final int action_indicatorInfoFragment_to_pdfViewerFragment = 2131361885;
    public static final int action_indicatorsFragment_to_howAmIFragment = 2131361886;
    public static final int action_indicatorsFragment_to_indicatorInfoFragment = 2131361887;
    public static final int action_menu_divider = 2131361888;
    public static final int action_menu_presenter = 2131361889;
    public static final int action_mode_bar = 2131361890;
    public static final int action_mode_bar_stub = 2131361891;
    public static final int action_mode_close_button = 2131361892;
    public static final int action_text = 2131361893;
    public static final int actions = 2131361894;
    public static final int activity_chooser_view_content = 2131361895;
    /**
     * Between activity_chooser_view_content (…895) and activity_questionary (…912) there is a jump
     * of seventeen, and another of seven before add (…919). These gaps show that the numbering is
     * not dense even where names sit side by side in the class.
     */
    public static final int activity_questionary = 2131361912;
    public static final int add = 2131361919;
    /**
     * addAllergyHistory, addFamilyHistory and addPersonalHistory take the consecutive values …920,
     * …921 and …922, in the alphabetical order of their second word.
     */
    public static final int addAllergyHistory = 2131361920;
    public static final int addFamilyHistory = 2131361921;
    public static final int addPersonalHistory = 2131361922;
    public static final int alertTitle = 2131361929;
    public static final int all = 2131361930;
    public static final int allergiesFragment = 2131361931;
    public static final int allergiesText = 2131361932;
    public static final int always = 2131361933;
    public static final int answerView = 2131361936;
    public static final int async = 2131361946;
    public static final int auto = 2131361947;
    public static final int beginning = 2131361958;
    public static final int blocking = 2131361960;
    public static final int bloodGroupSpinner = 2131361961;
    public static final int bottom = 2131361963;
    public static final int brandingLogo = 2131361966;
    public static final int browser_actions_header_text = 2131361967;
    public static final int browser_actions_menu_item_icon = 2131361968;
    public static final int browser_actions_menu_item_text = 2131361969;
    public static final int browser_actions_menu_items = 2131361970;
    public static final int browser_actions_menu_view = 2131361971;
    /**
     * The btn constants range from btnAccept (…1999) to btn_share (…2044) with several holes, for
     * example between btnAccept and btnAddActivity (…2002). btnShare (…2029) and btn_share (…2044)
     * are separate identifiers fifteen apart. Matching against one of them will not catch an item
     * tagged with the other.
     */
    public static final int btnAccept = 2131361999;
    public static final int btnAddActivity = 2131362002;
    public static final int btnCancel = 2131362003;
    public static final int btnDeletePhysical = 2131362007;
    public static final int btnDisconnectSync = 2131362008;
    public static final int btnExit = 2131362009;
    public static final int btnFav = 2131362010;
    public static final int btnFourQuestionView = 2131362013;
    public static final int btnOneQuestionView = 2131362021;
    public static final int btnSave = 2131362026;
    public static final int btnSaveQuestionary = 2131362027;
    public static final int btnShare = 2131362029;
    public static final int btnSync = 2131362031;
    public static final int btnThreeQuestionView = 2131362032;
    public static final int btnTwoQuestionView = 2131362033;
    public static final int btnUpdate = 2131362034;
    public static final int btn_share = 2131362044;
    public static final int buttonPanel = 2131362051;
    public static final int button_read_more = 2131362054;
    public static final int cancel_action = 2131362062;
    public static final int cancel_button = 2131362064;
    /**
     * cardGrid, cardHelp and cardHowIam are …2072 to …2074. cardTutorial jumps to …2076, leaving
     * …2075 unused. The card_ names with an underscore follow at …2084 and later, because the
     * underscore sorts after uppercase letters.
     */
    public static final int cardGrid = 2131362072;
    public static final int cardHelp = 2131362073;
    public static final int cardHowIam = 2131362074;
    public static final int cardTutorial = 2131362076;
    public static final int card_chart = 2131362084;
    public static final int card_description = 2131362085;
    public static final int card_file = 2131362086;
    public static final int card_image = 2131362087;
    public static final int card_no_questionary = 2131362088;
    public static final int card_title = 2131362095;
    public static final int center = 2131362098;
    public static final int centerCrop = 2131362099;
    public static final int centerInside = 2131362100;
    public static final int center_horizontal = 2131362101;
    public static final int center_vertical = 2131362102;
    public static final int chart = 2131362106;
    public static final int chartContainer = 2131362107;
    public static final int checkbox = 2131362115;
    public static final int checked = 2131362116;
    public static final int chip = 2131362117;
    public static final int chip_group = 2131362118;
    public static final int chronometer = 2131362119;
    /**
     * clAlergies (…2123) and clAllergies (…2124) differ by one letter, and each has its own value.
     * Code that uses one name will not match anything registered under the other.
     */
    public static final int clAlergies = 2131362123;
    public static final int clAllergies = 2131362124;
    public static final int clBody = 2131362125;
    public static final int clFamilyHistory = 2131362126;
    public static final int clNumbers = 2131362127;
    public static final int clPersonalHistory = 2131362128;
    public static final int clear_text = 2131362149;
    public static final int clip_horizontal = 2131362150;
    public static final int clip_vertical = 2131362151;
    public static final int closeButton = 2131362153;
    public static final int collapseActionView = 2131362155;
    public static final int configurationFragment = 2131362158;
    public static final int confirm_button = 2131362159;
    public static final int constraintIvSync = 2131362161;
    /**
     * container (…2173), containerImg (…2174), containerLinear (…2175), container_no_sync (…2177)
     * and container_sync (…2178) show the character order the numbering uses. A bare name comes
     * before any longer name that starts with it. Uppercase letters come before the underscore.
     * …2176 is skipped.
     */
    public static final int container = 2131362173;
    public static final int containerImg = 2131362174;
    public static final int containerLinear = 2131362175;
    public static final int container_no_sync = 2131362177;
    public static final int container_sync = 2131362178;
    public static final int content = 2131362179;
    public static final int contentPanel = 2131362180;
    public static final int coordinator = 2131362189;
    public static final int custom = 2131362195;
    public static final int customPanel = 2131362198;
    public static final int cut = 2131362203;
    public static final int cvIndicator = 2131362205;
    public static final int dataBinding = 2131362208;
    public static final int date_picker_actions = 2131362213;
    public static final int decor_content_parent = 2131362221;
    public static final int default_activity_button = 2131362222;
    public static final int design_bottom_sheet = 2131362234;
    public static final int design_menu_item_action_area = 2131362235;
    public static final int design_menu_item_action_area_stub = 2131362236;
    public static final int design_menu_item_text = 2131362237;
    public static final int design_navigation_view = 2131362238;
    public static final int deviceConnected = 2131362243;
    public static final int dialog_button = 2131362247;
    public static final int disableHome = 2131362253;
    public static final int dropdown_menu = 2131362286;
    public static final int editTextBirthDate = 2131362290;
    public static final int editTextBloodGroup = 2131362291;
    public static final int editTextGender = 2131362292;
    public static final int edit_query = 2131362295;
    public static final int end = 2131362300;
    public static final int end_padder = 2131362301;
    public static final int enterAlways = 2131362302;
    public static final int enterAlwaysCollapsed = 2131362303;
    public static final int etAllergieDescription = 2131362308;
    public static final int etCalendarAntecedentFetch = 2131362310;
    public static final int etCalendarFirstManifestation = 2131362311;
    public static final int etDisease = 2131362322;
    public static final int etDurationActivity = 2131362324;
    public static final int etFamilyName = 2131362329;
    public static final int etIndicatorNoQuestionary = 2131362336;
    public static final int etObservation = 2131362342;
    public static final int etOperationSpinner = 2131362343;
    public static final int etOperationTypeSpinner = 2131362344;
    public static final int etQuestionView = 2131362347;
    /**
     * Three constants carry search-bar-like names, and each has its own value: etSearchBar is
     * …2351, ivsSearchBar is …2770 and search_bar is …3329. The same holds for the spinner names.
     * etSpinner (…2352), spinner (…3384) and etSpinnerAllergieType (…2353) are all distinct.
     */
    public static final int etSearchBar = 2131362351;
    public static final int etSpinner = 2131362352;
    public static final int etSpinnerAllergieType = 2131362353;
    public static final int etSpinnerFamily = 2131362354;
    public static final int exitUntilCollapsed = 2131362367;
    public static final int expand_activities_button = 2131362368;
    public static final int expanded_menu = 2131362369;
    public static final int fade = 2131362370;
    public static final int familyHistoryFragment = 2131362371;
    public static final int familyHistoryText = 2131362372;
    public static final int fill = 2131362381;
    public static final int fill_horizontal = 2131362382;
    public static final int fill_vertical = 2131362383;
    public static final int filled = 2131362384;
    public static final int filter_chip = 2131362385;
    public static final int fitBottomStart = 2131362387;
    public static final int fitCenter = 2131362388;
    public static final int fitEnd = 2131362389;
    public static final int fitStart = 2131362390;
    public static final int fitXY = 2131362392;
    public static final int fixed = 2131362393;
    public static final int focusCrop = 2131362405;
    public static final int forever = 2131362407;
    public static final int fragment_configuration_body = 2131362430;
    public static final int genderSpinner = 2131362537;
    public static final int ghost_view = 2131362540;
    public static final int gone = 2131362553;
    public static final int grid_indicators = 2131362554;
    public static final int group_divider = 2131362565;
    public static final int guideLineFavButton = 2131362567;
    public static final int guideline = 2131362568;
    /**
     * guideline10, guideline11 and guideline12 (…2569 to …2571) sit between guideline (…2568) and
     * guideline2 (…2572), the same string ordering as the accessibility_custom_action series.
     * guideline9 ends the run at …2579. There is no guideline1 in the class.
     */
    public static final int guideline10 = 2131362569;
    public static final int guideline11 = 2131362570;
    public static final int guideline12 = 2131362571;
    public static final int guideline2 = 2131362572;
    public static final int guideline3 = 2131362573;
    public static final int guideline4 = 2131362574;
    public static final int guideline5 = 2131362575;
    public static final int guideline6 = 2131362576;
    public static final int guideline7 = 2131362577;
    public static final int guideline8 = 2131362578;
    public static final int guideline9 = 2131362579;
    public static final int helpCarrousel = 2131362583;
    public static final int helpFragment = 2131362584;
    public static final int history = 2131362587;
    public static final int home = 2131362588;
    public static final int homeAsUp = 2131362589;
    public static final int homeIvsFragment = 2131362590;
    public static final int howAmIFragment = 2131362596;
    public static final int icon = 2131362604;
    public static final int icon_frame = 2131362606;
    public static final int icon_group = 2131362607;
    public static final int ifRoom = 2131362611;
    public static final int image = 2131362614;
    public static final int imageView = 2131362620;
    /**
     * imageView is …2620 and imageView2 is …2622, so …2621 is unused. From imageView2 to
     * imageView7 (…2627) the six values run without a break.
     */
    public static final int imageView2 = 2131362622;
    public static final int imageView3 = 2131362623;
    public static final int imageView4 = 2131362624;
    public static final int imageView5 = 2131362625;
    public static final int imageView6 = 2131362626;
    public static final int imageView7 = 2131362627;
    public static final int indicatorInfoFragment = 2131362645;
    public static final int indicator_name = 2131362646;
    public static final int indicator_state = 2131362647;
    public static final int indicators = 2131362648;
    public static final int indicatorsCarrousel = 2131362649;
    public static final int indicatorsFragment2 = 2131362650;
    /**
     * indicatorsRecycler (…2651), rvIndicators (…3250) and rv_indicators (…3277) have names that
     * differ only in form, yet they are three distinct numbers. Each must be matched against its
     * own constant.
     */
    public static final int indicatorsRecycler = 2131362651;
    public static final int indicatorsTitle = 2131362652;
    public static final int info = 2131362653;
    public static final int invisible = 2131362661;
    public static final int italic = 2131362662;
    public static final int itemDate = 2131362664;
    public static final int itemDescription = 2131362665;
    public static final int itemType = 2131362666;
    public static final int item_touch_helper_previous_elevation = 2131362667;
    public static final int ivAlert = 2131362668;
    public static final int ivDocument = 2131362686;
    public static final int ivFav = 2131362690;
    public static final int ivHelp = 2131362694;
    public static final int ivHowIam = 2131362697;
    public static final int ivIndicator = 2131362702;
    public static final int ivPhysical = 2131362712;
    public static final int ivRadio = 2131362715;
    public static final int ivRoulette = 2131362716;
    public static final int ivSyncFitbitDevice = 2131362725;
    public static final int ivSyncGarminDevice = 2131362726;
    public static final int ivSyncGoogleDevice = 2131362727;
    public static final int ivsChart = 2131362769;
    public static final int ivsSearchBar = 2131362770;
    public static final int ivsText = 2131362771;
    public static final int labeled = 2131362795;
    /**
     * largeLabel (…2798) is declared before land_chart (…2797) but has the larger value. Under raw
     * character order, "lan" precedes "lar", and the numbers follow that order, not the order of
     * declaration.
     */
    public static final int largeLabel = 2131362798;
    public static final int land_chart = 2131362797;
    public static final int left = 2131362833;
    public static final int line1 = 2131362836;
    public static final int line3 = 2131362837;
    public static final int listMode = 2131362847;
    public static final int list_item = 2131362848;
    public static final int llIndicator = 2131362859;
    public static final int manual_add_activity = 2131362962;
    public static final int masked = 2131362965;
    public static final int media_actions = 2131362966;
    public static final int message = 2131363007;
    public static final int middle = 2131363009;
    public static final int mini = 2131363010;
    public static final int month_grid = 2131363013;
    public static final int month_navigation_bar = 2131363014;
    public static final int month_navigation_fragment_toggle = 2131363015;
    public static final int month_navigation_next = 2131363016;
    public static final int month_navigation_previous = 2131363017;
    public static final int month_title = 2131363018;
    /**
     * The nineteen mtrl_ constants, from mtrl_calendar_day_selector_frame to
     * mtrl_picker_title_text, form an unbroken run from …3019 to …3037. multiply then takes …3038.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131363019;
    public static final int mtrl_calendar_days_of_week = 2131363020;
    public static final int mtrl_calendar_frame = 2131363021;
    public static final int mtrl_calendar_selection_frame = 2131363022;
    public static final int mtrl_calendar_text_input_frame = 2131363023;
    public static final int mtrl_calendar_viewpager = 2131363024;
    public static final int mtrl_calendar_year_selector_frame = 2131363025;
    public static final int mtrl_card_checked_layer_id = 2131363026;
    public static final int mtrl_child_content_container = 2131363027;
    public static final int mtrl_internal_children_alpha_tag = 2131363028;
    public static final int mtrl_picker_fullscreen = 2131363029;
    public static final int mtrl_picker_header = 2131363030;
    public static final int mtrl_picker_header_selection_text = 2131363031;
    public static final int mtrl_picker_header_title_and_selection = 2131363032;
    public static final int mtrl_picker_header_toggle = 2131363033;
    public static final int mtrl_picker_text_input_date = 2131363034;
    public static final int mtrl_picker_text_input_range_end = 2131363035;
    public static final int mtrl_picker_text_input_range_start = 2131363036;
    public static final int mtrl_picker_title_text = 2131363037;
    public static final int multiply = 2131363038;
    public static final int nameText = 2131363039;
    public static final int nav_controller_view_tag = 2131363047;
    /**
     * nav_host_fragment (…3053), nav_ivs (…3055) and navigate_to_helpFragment (…3059) leave gaps
     * between them. navigate_to_helpFragment is a different number from both
     * action_homeIvsFragment_to_helpFragment (…1878) and helpFragment (…2584).
     */
    public static final int nav_host_fragment = 2131363053;
    public static final int nav_ivs = 2131363055;
    public static final int navigate_to_helpFragment = 2131363059;
    public static final int navigation_header_container = 2131363060;
    public static final int never = 2131363061;
    public static final int none = 2131363067;
    public static final int normal = 2131363068;
    public static final int normal_questionary = 2131363069;
    public static final int notification_background = 2131363070;
    public static final int notification_main_column = 2131363071;
    public static final int notification_main_column_container = 2131363072;
    /**
     * off (…3075) and on (…3077) are ordinary ints two apart, not a boolean pair. Neither is zero
     * or one, so code cannot treat them as flags. It has to compare against the named constant.
     */
    public static final int off = 2131363075;
    public static final int on = 2131363077;
    public static final int onAttachStateChangeListener = 2131363078;
    public static final int onDateChanged = 2131363079;
    public static final int outline = 2131363096;
    public static final int packed = 2131363097;
    public static final int parallax = 2131363099;
    public static final int parent = 2131363100;
    public static final int parentPanel = 2131363101;
    public static final int parent_matrix = 2131363103;
    public static final int password_toggle = 2131363104;
    public static final int pb_loading = 2131363109;
    public static final int pdfView = 2131363110;
    public static final int pdfViewerFragment = 2131363111;
    public static final int percent = 2131363114;
    public static final int personalHistoryFragment = 2131363115;
    public static final int personalHistoryText = 2131363116;
    public static final int pin = 2131363118;
    public static final int progressBar = 2131363130;
    public static final int progress_circular = 2131363140;
    public static final int progress_horizontal = 2131363144;
    public static final int questionView = 2131363145;
    public static final int radio = 2131363147;
    public static final int recycler_view = 2131363175;
    public static final int right = 2131363181;
    public static final int right_icon = 2131363182;
    public static final int right_side = 2131363183;
    public static final int roulette = 2131363235;
    public static final int rouletteParent = 2131363236;
    public static final int rounded = 2131363237;
    /**
     * The rv constants run from rvAllergies (…3241) to rv_questionary (…3290) with frequent holes.
     * Between rvAllergies and rvAnswers (…3242) there is no gap, but rvAnswers to rvFamilyHistory
     * (…3248) skips five values.
     */
    public static final int rvAllergies = 2131363241;
    public static final int rvAnswers = 2131363242;
    public static final int rvFamilyHistory = 2131363248;
    public static final int rvIndicators = 2131363250;
    public static final int rvPerformedActivities = 2131363256;
    public static final int rvPersonalHistory = 2131363257;
    public static final int rvQuestions = 2131363258;
    public static final int rv_indicators = 2131363277;
    public static final int rv_no_questionary = 2131363283;
    public static final int rv_questionary = 2131363290;
    public static final int saveQuestionary = 2131363305;
    public static final int save_image_matrix = 2131363308;
    public static final int save_non_transition_alpha = 2131363309;
    public static final int save_scale_type = 2131363310;
    public static final int scale = 2131363311;
    public static final int screen = 2131363312;
    public static final int scroll = 2131363313;
    public static final int scrollIndicatorDown = 2131363314;
    public static final int scrollIndicatorUp = 2131363315;
    public static final int scrollView = 2131363316;
    public static final int scrollable = 2131363323;
    public static final int search_badge = 2131363328;
    public static final int search_bar = 2131363329;
    public static final int search_button = 2131363330;
    public static final int search_close_btn = 2131363331;
    public static final int search_edit_frame = 2131363333;
    public static final int search_go_btn = 2131363334;
    public static final int search_mag_icon = 2131363335;
    public static final int search_plate = 2131363336;
    public static final int search_src_text = 2131363337;
    public static final int search_toolbar = 2131363338;
    public static final int search_voice_btn = 2131363339;
    public static final int seekbar = 2131363343;
    public static final int seekbar_value = 2131363344;
    public static final int select_dialog_listview = 2131363346;
    public static final int selected = 2131363347;
    public static final int separator = 2131363349;
    public static final int shareDialogFragment = 2131363361;
    public static final int shortcut = 2131363365;
    public static final int showCustom = 2131363366;
    public static final int showHome = 2131363367;
    public static final int showTitle = 2131363368;
    public static final int slide = 2131363370;
    public static final int smallLabel = 2131363371;
    public static final int snackbar_action = 2131363372;
    public static final int snackbar_text = 2131363373;
    public static final int snap = 2131363374;
    public static final int spActivities = 2131363376;
    public static final int spAnswer = 2131363377;
    public static final int spacer = 2131363378;
    public static final int spinner = 2131363384;
    public static final int spinnerAllergie = 2131363385;
    public static final int spinnerFamily = 2131363386;
    public static final int spinnerOperation = 2131363387;
    public static final int spinnerOperationType = 2131363388;
    public static final int split_action_bar = 2131363389;
    public static final int spread = 2131363390;
    public static final int spread_inside = 2131363391;
    public static final int src_atop = 2131363392;
    public static final int src_in = 2131363393;
    public static final int src_over = 2131363394;
    public static final int start = 2131363401;
    public static final int status_bar_latest_event_content = 2131363408;
    public static final int stretch = 2131363411;
    public static final int submenuarrow = 2131363413;
    public static final int submit_area = 2131363414;
    public static final int swAlergies = 2131363415;
    public static final int switchWidget = 2131363423;
    public static final int tabLayout = 2131363430;
    public static final int tabMode = 2131363431;
    /**
     * The eight tag_ constants, tag_accessibility_actions through tag_unhandled_key_listeners,
     * take the consecutive values …3434 to …3441.
     */
    public static final int tag_accessibility_actions = 2131363434;
    public static final int tag_accessibility_clickable_spans = 2131363435;
    public static final int tag_accessibility_heading = 2131363436;
    public static final int tag_accessibility_pane_title = 2131363437;
    public static final int tag_screen_reader_focusable = 2131363438;
    public static final int tag_transition_group = 2131363439;
    public static final int tag_unhandled_key_event_manager = 2131363440;
    public static final int tag_unhandled_key_listeners = 2131363441;
    public static final int text = 2131363445;
    public static final int text2 = 2131363447;
    public static final int textSpacerNoButtons = 2131363451;
    public static final int textSpacerNoTitle = 2131363452;
    /**
     * textView is …3454 and textView2 is …3460, five unused values apart. textView7 is …3465 with
     * no textView6 in the class, so …3464 is empty as well.
     */
    public static final int textView = 2131363454;
    public static final int textView2 = 2131363460;
    public static final int textView3 = 2131363461;
    public static final int textView4 = 2131363462;
    public static final int textView5 = 2131363463;
    public static final int textView7 = 2131363465;
    public static final int textWatcher = 2131363473;
    public static final int text_input_end_icon = 2131363475;
    public static final int text_input_layout = 2131363476;
    public static final int text_input_layout_questionary = 2131363477;
    public static final int text_input_start_icon = 2131363478;
    public static final int textinput_counter = 2131363483;
    public static final int textinput_error = 2131363484;
    public static final int textinput_helper_text = 2131363485;
    public static final int time = 2131363494;
    public static final int title = 2131363495;
    public static final int titleDividerNoCustom = 2131363498;
    public static final int title_template = 2131363504;
    public static final int toolbar = 2131363512;
    public static final int top = 2131363515;
    public static final int topPanel = 2131363516;
    public static final int touch_outside = 2131363518;
    public static final int transition_current_scene = 2131363520;
    public static final int transition_layout_save = 2131363521;
    public static final int transition_position = 2131363522;
    public static final int transition_scene_layoutid_cache = 2131363523;
    public static final int transition_transform = 2131363524;
    /**
     * The tv constants span tvAllIndicators (…3530) to tvinformation (…3823). tvinformation comes
     * after tv_title (…3812) because a lowercase letter sorts after the underscore, which in turn
     * sorts after every uppercase letter.
     */
    public static final int tvAllIndicators = 2131363530;
    public static final int tvCheckTitle = 2131363540;
    public static final int tvCompleteData = 2131363541;
    public static final int tvDescription = 2131363551;
    public static final int tvHowIamSubtitle = 2131363569;
    public static final int tvHowIamTitle = 2131363570;
    public static final int tvIndicatorDate = 2131363571;
    public static final int tvIndicatorName = 2131363572;
    public static final int tvIndicatorState = 2131363573;
    public static final int tvIndicatorValue = 2131363574;
    public static final int tvInitialTitle = 2131363587;
    public static final int tvItem = 2131363590;
    public static final int tvIvsTotal = 2131363591;
    public static final int tvIvsValue = 2131363592;
    public static final int tvName = 2131363606;
    public static final int tvNameDate = 2131363613;
    public static final int tvNoAllergies = 2131363619;
    public static final int tvNoFamilyHistory = 2131363620;
    public static final int tvNoPersonalHistory = 2131363621;
    public static final int tvPhysicalName = 2131363630;
    public static final int tvPhysicalTime = 2131363631;
    public static final int tvQuestionaryInfo = 2131363655;
    public static final int tvSpinnerTitle = 2131363689;
    public static final int tvSubtitle = 2131363694;
    public static final int tvSyncDate = 2131363696;
    /**
     * Several title-like names hold separate values: title is …3495, tvTitle is …3698, tv_title is
     * …3812 and card_title is …2095. A view tagged with any one of them is found only through that
     * exact constant.
     */
    public static final int tvTitle = 2131363698;
    public static final int tvTitleEditText = 2131363699;
    public static final int tvToolbarTitle = 2131363701;
    public static final int tv_title = 2131363812;
    public static final int tvinformation = 2131363823;
    /**
     * checked (…2116) and unchecked (…3841) are far apart because the numbering follows spelling,
     * not meaning. Code that flips a state must swap one whole constant for the other, not add or
     * subtract an offset.
     */
    public static final int unchecked = 2131363841;
    public static final int uniform = 2131363842;
    public static final int unlabeled = 2131363843;
    public static final int up = 2131363844;
    public static final int useLogo = 2131363857;
    public static final int userImage = 2131363859;
    public static final int view = 2131363881;
    public static final int view1 = 2131363882;
    public static final int view2 = 2131363883;
    public static final int view3 = 2131363884;
    public static final int viewPager = 2131363895;
    public static final int view_offset_helper = 2131363896;
    /**
     * visible (…3900), invisible (…2661) and gone (…2553) are three unrelated ints. Their numeric
     * order does not match any order of meaning, so comparisons like "less than visible" carry no
     * sense.
     */
    public static final int visible = 2131363900;
    public static final int withText = 2131363913;
    public static final int wrap = 2131363914;
    /**
     * wrap_content (2131363915) is the largest value in the class, and BOLD (2131361793) is the
     * smallest. The 2122 steps between them leave room for 2123 values, of which only 522 are
     * used. The largest value sits 16,119,732 below Integer.MAX_VALUE (2147483647), so adding an
     * offset larger than that to it overflows into negative ints.
     */
    public static final int wrap_content = 2131363915;
}
