/*
 * Holds a fixed set of named int constants in a final class, with no methods, no mutable state and
 * no required call order. Each field is a compile-time constant, so javac copies its number into
 * every class that reads it, and such a class keeps the old number until it is recompiled itself.
 * Names run in ASCII order: uppercase sorts before lowercase, and digits and '_' sort by their
 * character codes. Values rise strictly with that order, from 2131361832 to 2131363915, so no two
 * constants share a value, but the gaps between neighbours vary.
 */
package com.example.challenges;

/**
 * Being final, the class cannot be extended, and with no constructor declared Java supplies a
 * public no-argument one whose instances add nothing, since every field is static. Each field is a
 * constant expression, so any of them can serve as a case label in a switch. Because the values
 * rise strictly, two labels taken from here never collide as duplicates.
 */
public final class R$id {
  /**
   * Smallest value in the class, 2131361832; the largest, wrap_content at the end, is 2131363915,
   * a span of 2083 between the two.
   */
  public static final int accessibility_action_clickable_span = 2131361832;
  
  /**
   * The thirty-two accessibility_custom_action constants, with suffixes 0 to 31, take the
   * consecutive values 2131361833 to 2131361864, ordered by the characters of their names rather
   * than by the numeric value of the suffix.
   */
  public static final int accessibility_custom_action_0 = 2131361833;
  
  public static final int accessibility_custom_action_1 = 2131361834;
  
  /**
   * Because "10" sorts before "2" character by character, _10 gets 2131361835, right after _1 at
   * 2131361834. Adding k to accessibility_custom_action_0 therefore does not give suffix k: for k
   * = 2, 2131361833 + 2 = 2131361835, which is _10, while _2 is 2131361845. Picking one of these
   * by index means listing the fields explicitly.
   */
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
   * _2 lands after the whole group _1 and _10 to _19, which occupy 2131361834 to 2131361844, so _2
   * is 2131361845 and _20 follows at 2131361846.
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
   * action0 continues straight after accessibility_custom_action_9 (2131361864) with 2131361865,
   * since "acce" sorts before "acti", and '0' (code 48) places it before action_bar because '_' is
   * 95.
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
   * First break in the run: action_divider is 2131361875 and action_image is 2131361883, a step of
   * 8 rather than 1, so neighbouring names do not always hold adjacent values.
   */
  public static final int action_image = 2131361883;
  
  public static final int action_menu_divider = 2131361888;
  
  public static final int action_menu_presenter = 2131361889;
  
  public static final int action_mode_bar = 2131361890;
  
  public static final int action_mode_bar_stub = 2131361891;
  
  public static final int action_mode_close_button = 2131361892;
  
  public static final int action_text = 2131361893;
  
  public static final int actions = 2131361894;
  
  public static final int activity_chooser_view_content = 2131361895;
  
  public static final int add = 2131361919;
  
  public static final int alertTitle = 2131361929;
  
  public static final int all = 2131361930;
  
  public static final int always = 2131361933;
  
  public static final int appBarLayout = 2131361937;
  
  public static final int async = 2131361946;
  
  public static final int auto = 2131361947;
  
  public static final int beginning = 2131361958;
  
  public static final int blocking = 2131361960;
  
  public static final int bottom = 2131361963;
  
  public static final int browser_actions_header_text = 2131361967;
  
  public static final int browser_actions_menu_item_icon = 2131361968;
  
  public static final int browser_actions_menu_item_text = 2131361969;
  
  public static final int browser_actions_menu_items = 2131361970;
  
  public static final int browser_actions_menu_view = 2131361971;
  
  public static final int btUpdateIndicator = 2131361986;
  
  /**
   * btUpdateIndicator precedes btnSingUp because uppercase 'U' (85) sorts before lowercase 'n'
   * (110); the values follow that order, 2131361986 and then 2131362030, a step of 44.
   */
  public static final int btnSingUp = 2131362030;
  
  public static final int buttonPanel = 2131362051;
  
  public static final int cancel_action = 2131362062;
  
  public static final int cancel_button = 2131362064;
  
  public static final int cardIndicator = 2131362075;
  
  /**
   * cardView through cardView6 form one unbroken run from 2131362077 to 2131362083. Within it,
   * cardView1 + (k - 1) equals the field with suffix k for k from 1 to 6; for example, cardView1 +
   * 3 = 2131362081, which is cardView4.
   */
  public static final int cardView = 2131362077;
  
  public static final int cardView1 = 2131362078;
  
  public static final int cardView2 = 2131362079;
  
  public static final int cardView3 = 2131362080;
  
  public static final int cardView4 = 2131362081;
  
  public static final int cardView5 = 2131362082;
  
  public static final int cardView6 = 2131362083;
  
  public static final int center = 2131362098;
  
  public static final int center_horizontal = 2131362101;
  
  public static final int center_vertical = 2131362102;
  
  public static final int checkbox = 2131362115;
  
  public static final int checked = 2131362116;
  
  public static final int chip = 2131362117;
  
  public static final int chip_group = 2131362118;
  
  public static final int chronometer = 2131362119;
  
  public static final int circleChallenge = 2131362120;
  
  public static final int circleDays = 2131362121;
  
  public static final int clear_text = 2131362149;
  
  public static final int clip_horizontal = 2131362150;
  
  public static final int clip_vertical = 2131362151;
  
  public static final int collapseActionView = 2131362155;
  
  public static final int confirm_button = 2131362159;
  
  public static final int constraintLayout = 2131362162;
  
  public static final int constraintLayout2 = 2131362163;
  
  public static final int container = 2131362173;
  
  public static final int content = 2131362179;
  
  public static final int contentPanel = 2131362180;
  
  public static final int coordinator = 2131362189;
  
  public static final int custom = 2131362195;
  
  public static final int customPanel = 2131362198;
  
  public static final int cut = 2131362203;
  
  public static final int date_picker_actions = 2131362213;
  
  public static final int decor_content_parent = 2131362221;
  
  public static final int default_activity_button = 2131362222;
  
  public static final int design_bottom_sheet = 2131362234;
  
  public static final int design_menu_item_action_area = 2131362235;
  
  public static final int design_menu_item_action_area_stub = 2131362236;
  
  public static final int design_menu_item_text = 2131362237;
  
  public static final int design_navigation_view = 2131362238;
  
  public static final int detailChallengeFragment = 2131362239;
  
  public static final int detailMyChallengeFragment = 2131362240;
  
  public static final int detail_challenge_nav_host_fragment = 2131362241;
  
  public static final int detail_challenge_navigation = 2131362242;
  
  public static final int dialog_button = 2131362247;
  
  public static final int disableHome = 2131362253;
  
  public static final int dropdown_menu = 2131362286;
  
  public static final int edit_query = 2131362295;
  
  public static final int end = 2131362300;
  
  public static final int end_padder = 2131362301;
  
  public static final int enterAlways = 2131362302;
  
  public static final int enterAlwaysCollapsed = 2131362303;
  
  public static final int etIndicator = 2131362335;
  
  public static final int exitUntilCollapsed = 2131362367;
  
  public static final int expand_activities_button = 2131362368;
  
  public static final int expanded_menu = 2131362369;
  
  public static final int fade = 2131362370;
  
  public static final int fill = 2131362381;
  
  public static final int fill_horizontal = 2131362382;
  
  public static final int fill_vertical = 2131362383;
  
  public static final int filled = 2131362384;
  
  public static final int filter_chip = 2131362385;
  
  public static final int fixed = 2131362393;
  
  public static final int forever = 2131362407;
  
  /**
   * ghost_view at 2131362540 sits 133 above forever at 2131362407, so even names close in the
   * alphabet can be far apart in value.
   */
  public static final int ghost_view = 2131362540;
  
  public static final int goalLeft = 2131362551;
  
  public static final int goalLeftUnit = 2131362552;
  
  public static final int gone = 2131362553;
  
  public static final int group_divider = 2131362565;
  
  public static final int guideline = 2131362568;
  
  public static final int home = 2131362588;
  
  public static final int homeAsUp = 2131362589;
  
  public static final int ic_close = 2131362598;
  
  public static final int icon = 2131362604;
  
  public static final int icon_group = 2131362607;
  
  public static final int ifRoom = 2131362611;
  
  public static final int image = 2131362614;
  
  public static final int info = 2131362653;
  
  public static final int invisible = 2131362661;
  
  public static final int italic = 2131362662;
  
  public static final int item_touch_helper_previous_elevation = 2131362667;
  
  public static final int ivCalenda = 2131362672;
  
  public static final int ivChallenge = 2131362674;
  
  public static final int ivDistance = 2131362685;
  
  public static final int ivGif = 2131362692;
  
  public static final int ivKm = 2131362704;
  
  public static final int ivPoints = 2131362713;
  
  public static final int labelChallengeAchieved = 2131362777;
  
  public static final int labelChoseChallenge = 2131362778;
  
  public static final int labelFirbit = 2131362779;
  
  public static final int labelGarmin = 2131362780;
  
  public static final int labelGoogleFit = 2131362781;
  
  public static final int labelOtherPositions = 2131362782;
  
  /**
   * labelPoints through labelPoints6 run unbroken from 2131362783 to 2131362788, and labelPosition
   * picks up at 2131362789, so the two six-member groups sit back to back.
   */
  public static final int labelPoints = 2131362783;
  
  public static final int labelPoints2 = 2131362784;
  
  public static final int labelPoints3 = 2131362785;
  
  public static final int labelPoints4 = 2131362786;
  
  public static final int labelPoints5 = 2131362787;
  
  public static final int labelPoints6 = 2131362788;
  
  /**
   * labelPosition through labelPosition6 cover 2131362789 to 2131362794. labeled follows at
   * 2131362795 because, after the shared "label", uppercase 'P' (80) sorts before lowercase 'e'
   * (101).
   */
  public static final int labelPosition = 2131362789;
  
  public static final int labelPosition2 = 2131362790;
  
  public static final int labelPosition3 = 2131362791;
  
  public static final int labelPosition4 = 2131362792;
  
  public static final int labelPosition5 = 2131362793;
  
  public static final int labelPosition6 = 2131362794;
  
  public static final int labeled = 2131362795;
  
  public static final int laberMoreChallenge = 2131362796;
  
  public static final int largeLabel = 2131362798;
  
  public static final int left = 2131362833;
  
  public static final int line1 = 2131362836;
  
  public static final int line3 = 2131362837;
  
  public static final int listMode = 2131362847;
  
  public static final int list_item = 2131362848;
  
  public static final int lyChallenge = 2131362888;
  
  public static final int lyDays = 2131362893;
  
  public static final int lyGif = 2131362895;
  
  public static final int lyHeader = 2131362896;
  
  public static final int lyMyChallenge = 2131362904;
  
  public static final int lyPoints = 2131362906;
  
  public static final int main_navigation = 2131362957;
  
  public static final int masked = 2131362965;
  
  public static final int media_actions = 2131362966;
  
  public static final int message = 2131363007;
  
  public static final int middle = 2131363009;
  
  public static final int mini = 2131363010;
  
  /**
   * From month_grid at 2131363013 through the mtrl_ names to multiply at 2131363038, every step is
   * exactly 1. Within this stretch only, one value can be reached from another by counting
   * positions.
   */
  public static final int month_grid = 2131363013;
  
  public static final int month_navigation_bar = 2131363014;
  
  public static final int month_navigation_fragment_toggle = 2131363015;
  
  public static final int month_navigation_next = 2131363016;
  
  public static final int month_navigation_previous = 2131363017;
  
  public static final int month_title = 2131363018;
  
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
  
  public static final int nav_controller_view_tag = 2131363047;
  
  public static final int navigation_header_container = 2131363060;
  
  public static final int never = 2131363061;
  
  public static final int none = 2131363067;
  
  public static final int normal = 2131363068;
  
  public static final int notification_background = 2131363070;
  
  public static final int notification_main_column = 2131363071;
  
  public static final int notification_main_column_container = 2131363072;
  
  public static final int off = 2131363075;
  
  public static final int on = 2131363077;
  
  public static final int outline = 2131363096;
  
  public static final int packed = 2131363097;
  
  public static final int parallax = 2131363099;
  
  public static final int parent = 2131363100;
  
  public static final int parentPanel = 2131363101;
  
  public static final int parent_matrix = 2131363103;
  
  public static final int password_toggle = 2131363104;
  
  public static final int percent = 2131363114;
  
  public static final int pin = 2131363118;
  
  /**
   * points1 through points6 are consecutive, 2131363122 to 2131363127, so points1 + 5 gives
   * points6. The next name, progress, jumps to 2131363129, so the arithmetic stops at the sixth.
   */
  public static final int points1 = 2131363122;
  
  public static final int points2 = 2131363123;
  
  public static final int points3 = 2131363124;
  
  public static final int points4 = 2131363125;
  
  public static final int points5 = 2131363126;
  
  public static final int points6 = 2131363127;
  
  public static final int progress = 2131363129;
  
  public static final int progress_circular = 2131363140;
  
  public static final int progress_horizontal = 2131363144;
  
  public static final int radio = 2131363147;
  
  public static final int right = 2131363181;
  
  public static final int right_icon = 2131363182;
  
  public static final int right_side = 2131363183;
  
  public static final int rounded = 2131363237;
  
  public static final int rvChallenge = 2131363244;
  
  public static final int rvChallengeAchieved = 2131363245;
  
  public static final int rvMyChallenge = 2131363255;
  
  public static final int save_image_matrix = 2131363308;
  
  public static final int save_non_transition_alpha = 2131363309;
  
  public static final int save_scale_type = 2131363310;
  
  public static final int scale = 2131363311;
  
  public static final int screen = 2131363312;
  
  public static final int scroll = 2131363313;
  
  public static final int scrollIndicatorDown = 2131363314;
  
  public static final int scrollIndicatorUp = 2131363315;
  
  public static final int scrollView = 2131363316;
  
  /**
   * scroll and its uppercase-suffixed names take 2131363313 to 2131363316. scrollable comes after
   * scrollView because 'a' (97) sorts after 'V' (86), and its value jumps to 2131363323.
   */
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
  
  public static final int search_voice_btn = 2131363339;
  
  public static final int select_dialog_listview = 2131363346;
  
  public static final int selected = 2131363347;
  
  public static final int shortcut = 2131363365;
  
  public static final int showCustom = 2131363366;
  
  public static final int showHome = 2131363367;
  
  public static final int showTitle = 2131363368;
  
  public static final int slide = 2131363370;
  
  public static final int smallLabel = 2131363371;
  
  public static final int snackbar_action = 2131363372;
  
  public static final int snackbar_text = 2131363373;
  
  public static final int snap = 2131363374;
  
  public static final int spacer = 2131363378;
  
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
  
  public static final int tabMode = 2131363431;
  
  public static final int tabs = 2131363433;
  
  /**
   * The eight tag_ constants hold the consecutive values 2131363434 to 2131363441 and are followed
   * by text at 2131363445.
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
  
  public static final int textView = 2131363454;
  
  public static final int textView5 = 2131363463;
  
  public static final int text_input_end_icon = 2131363475;
  
  public static final int text_input_start_icon = 2131363478;
  
  public static final int textinput_counter = 2131363483;
  
  public static final int textinput_error = 2131363484;
  
  public static final int textinput_helper_text = 2131363485;
  
  public static final int time = 2131363494;
  
  public static final int title = 2131363495;
  
  public static final int titleChallenge = 2131363496;
  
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
  
  public static final int tvChallenge = 2131363533;
  
  public static final int tvChallengeLabel = 2131363534;
  
  public static final int tvDays = 2131363549;
  
  public static final int tvDaysLabel = 2131363550;
  
  public static final int tvDescription = 2131363551;
  
  public static final int tvFromSync = 2131363561;
  
  public static final int tvInfo = 2131363575;
  
  public static final int tvKm = 2131363593;
  
  public static final int tvKmLabel = 2131363594;
  
  public static final int tvLabelChallenge = 2131363595;
  
  public static final int tvLabelDays = 2131363596;
  
  public static final int tvLabelPoints = 2131363597;
  
  public static final int tvLabelUpdate = 2131363598;
  
  public static final int tvLeaveChallenge = 2131363599;
  
  /**
   * tvName1 through tvName6 are consecutive from 2131363607 to 2131363612. tvNumberLabel then
   * jumps to 2131363626, so the run ends exactly at tvName6.
   */
  public static final int tvName1 = 2131363607;
  
  public static final int tvName2 = 2131363608;
  
  public static final int tvName3 = 2131363609;
  
  public static final int tvName4 = 2131363610;
  
  public static final int tvName5 = 2131363611;
  
  public static final int tvName6 = 2131363612;
  
  public static final int tvNumberLabel = 2131363626;
  
  public static final int tvPoints = 2131363632;
  
  public static final int tvPointsLabel = 2131363633;
  
  public static final int tvSync = 2131363695;
  
  public static final int tvToolbarTitle = 2131363701;
  
  public static final int tvType = 2131363702;
  
  /**
   * tv_text follows tvType because '_' (95) sorts after 'T' (84); its value, 2131363809, lies 107
   * above tvType's 2131363702.
   */
  public static final int tv_text = 2131363809;
  
  public static final int unchecked = 2131363841;
  
  public static final int uniform = 2131363842;
  
  public static final int unlabeled = 2131363843;
  
  public static final int up = 2131363844;
  
  public static final int useLogo = 2131363857;
  
  /**
   * view, view2, view4 and view5 hold 2131363881, 2131363883, 2131363885 and 2131363886, so the
   * digit suffix is not an offset from view: view2 - view = 2 and view4 - view2 = 2, but view5 -
   * view4 = 1. viewPager follows view5 because '5' (53) sorts before 'P' (80).
   */
  public static final int view = 2131363881;
  
  public static final int view2 = 2131363883;
  
  public static final int view4 = 2131363885;
  
  public static final int view5 = 2131363886;
  
  public static final int viewPager = 2131363895;
  
  public static final int view_offset_helper = 2131363896;
  
  public static final int visible = 2131363900;
  
  public static final int withText = 2131363913;
  
  public static final int wrap = 2131363914;
  
  /**
   * Largest value in the class, 2131363915, which leaves 2147483647 - 2131363915 = 16119732 below
   * Integer.MAX_VALUE. Adding an offset larger than that to any constant here overflows int and
   * wraps to a negative number.
   */
  public static final int wrap_content = 2131363915;
}
