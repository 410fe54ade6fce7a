/*
 * Holds integer constants, one per named dimension entry, for other code to pass wherever an int
 * identifier is expected. The class has no methods and no instance state, so nothing here can
 * change at run time and no call order applies. Every field is a compile-time constant, so Java
 * copies each value into any class that reads it when that class is compiled. If these numbers are
 * ever regenerated, every class that reads them must be recompiled too, or it keeps the old
 * numbers.
 */
package com.google.android.material;

/**
 * Being final, the class cannot be subclassed. With no constructor declared, Java supplies a
 * public no-argument one, but an instance carries nothing because every field is static. The
 * fields are plain int rather than an enum, so the compiler will accept any of them, or any other
 * int, wherever an int is wanted; only the caller's own care keeps a dimension identifier from
 * being mixed up with some unrelated number.
 */
public final class R$dimen {
  /**
   * In the order shown, each value is larger than the one before, running from 2131165253 here to
   * 2131165804 at the end. All are positive and below Integer.MAX_VALUE (2147483647), with
   * 16317843 to spare at the top. No two fields share a value, so a switch that uses several of
   * these constants as case labels compiles without a duplicate-label error.
   */
  public static final int abc_action_bar_content_inset_material = 2131165253;
  
  public static final int abc_action_bar_content_inset_with_nav = 2131165254;
  
  public static final int abc_action_bar_default_height_material = 2131165255;
  
  public static final int abc_action_bar_default_padding_end_material = 2131165256;
  
  public static final int abc_action_bar_default_padding_start_material = 2131165257;
  
  public static final int abc_action_bar_elevation_material = 2131165258;
  
  public static final int abc_action_bar_icon_vertical_padding_material = 2131165259;
  
  public static final int abc_action_bar_overflow_padding_end_material = 2131165260;
  
  public static final int abc_action_bar_overflow_padding_start_material = 2131165261;
  
  public static final int abc_action_bar_stacked_max_height = 2131165262;
  
  public static final int abc_action_bar_stacked_tab_max_width = 2131165263;
  
  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165264;
  
  public static final int abc_action_bar_subtitle_top_margin_material = 2131165265;
  
  public static final int abc_action_button_min_height_material = 2131165266;
  
  public static final int abc_action_button_min_width_material = 2131165267;
  
  public static final int abc_action_button_min_width_overflow_material = 2131165268;
  
  public static final int abc_alert_dialog_button_bar_height = 2131165269;
  
  public static final int abc_alert_dialog_button_dimen = 2131165270;
  
  public static final int abc_button_inset_horizontal_material = 2131165271;
  
  public static final int abc_button_inset_vertical_material = 2131165272;
  
  public static final int abc_button_padding_horizontal_material = 2131165273;
  
  public static final int abc_button_padding_vertical_material = 2131165274;
  
  public static final int abc_cascading_menus_min_smallest_width = 2131165275;
  
  public static final int abc_config_prefDialogWidth = 2131165276;
  
  public static final int abc_control_corner_material = 2131165277;
  
  public static final int abc_control_inset_material = 2131165278;
  
  public static final int abc_control_padding_material = 2131165279;
  
  public static final int abc_dialog_corner_radius_material = 2131165280;
  
  public static final int abc_dialog_fixed_height_major = 2131165281;
  
  public static final int abc_dialog_fixed_height_minor = 2131165282;
  
  public static final int abc_dialog_fixed_width_major = 2131165283;
  
  public static final int abc_dialog_fixed_width_minor = 2131165284;
  
  public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165285;
  
  public static final int abc_dialog_list_padding_top_no_title = 2131165286;
  
  public static final int abc_dialog_min_width_major = 2131165287;
  
  public static final int abc_dialog_min_width_minor = 2131165288;
  
  public static final int abc_dialog_padding_material = 2131165289;
  
  public static final int abc_dialog_padding_top_material = 2131165290;
  
  public static final int abc_dialog_title_divider_material = 2131165291;
  
  public static final int abc_disabled_alpha_material_dark = 2131165292;
  
  public static final int abc_disabled_alpha_material_light = 2131165293;
  
  public static final int abc_dropdownitem_icon_width = 2131165294;
  
  public static final int abc_dropdownitem_text_padding_left = 2131165295;
  
  public static final int abc_dropdownitem_text_padding_right = 2131165296;
  
  public static final int abc_edit_text_inset_bottom_material = 2131165297;
  
  public static final int abc_edit_text_inset_horizontal_material = 2131165298;
  
  public static final int abc_edit_text_inset_top_material = 2131165299;
  
  public static final int abc_floating_window_z = 2131165300;
  
  public static final int abc_list_item_height_large_material = 2131165301;
  
  public static final int abc_list_item_height_material = 2131165302;
  
  public static final int abc_list_item_height_small_material = 2131165303;
  
  public static final int abc_list_item_padding_horizontal_material = 2131165304;
  
  public static final int abc_panel_menu_list_width = 2131165305;
  
  public static final int abc_progress_bar_height_material = 2131165306;
  
  public static final int abc_search_view_preferred_height = 2131165307;
  
  public static final int abc_search_view_preferred_width = 2131165308;
  
  public static final int abc_seekbar_track_background_height_material = 2131165309;
  
  public static final int abc_seekbar_track_progress_height_material = 2131165310;
  
  public static final int abc_select_dialog_padding_start_material = 2131165311;
  
  public static final int abc_switch_padding = 2131165312;
  
  public static final int abc_text_size_body_1_material = 2131165313;
  
  public static final int abc_text_size_body_2_material = 2131165314;
  
  public static final int abc_text_size_button_material = 2131165315;
  
  public static final int abc_text_size_caption_material = 2131165316;
  
  public static final int abc_text_size_display_1_material = 2131165317;
  
  public static final int abc_text_size_display_2_material = 2131165318;
  
  public static final int abc_text_size_display_3_material = 2131165319;
  
  public static final int abc_text_size_display_4_material = 2131165320;
  
  public static final int abc_text_size_headline_material = 2131165321;
  
  public static final int abc_text_size_large_material = 2131165322;
  
  public static final int abc_text_size_medium_material = 2131165323;
  
  public static final int abc_text_size_menu_header_material = 2131165324;
  
  public static final int abc_text_size_menu_material = 2131165325;
  
  public static final int abc_text_size_small_material = 2131165326;
  
  public static final int abc_text_size_subhead_material = 2131165327;
  
  public static final int abc_text_size_subtitle_material_toolbar = 2131165328;
  
  public static final int abc_text_size_title_material = 2131165329;
  
  /**
   * From 2131165253 to this 2131165330, the values climb by exactly one per field: 78 fields over
   * 78 consecutive numbers.
   */
  public static final int abc_text_size_title_material_toolbar = 2131165330;
  
  /**
   * Here the step is two, from 2131165330 to 2131165332. Because the numbering is not evenly
   * spaced, code must never get one identifier by adding an offset to another; it should name the
   * field it needs.
   */
  public static final int action_bar_size = 2131165332;
  
  /**
   * The step widens to 19 (2131165332 to 2131165351), another case where neighbouring fields are
   * not neighbouring numbers.
   */
  public static final int appcompat_dialog_background_inset = 2131165351;
  
  public static final int cardview_compat_inset_shadow = 2131165357;
  
  public static final int cardview_default_elevation = 2131165360;
  
  public static final int cardview_default_radius = 2131165361;
  
  public static final int compat_button_inset_horizontal_material = 2131165366;
  
  public static final int compat_button_inset_vertical_material = 2131165367;
  
  public static final int compat_button_padding_horizontal_material = 2131165368;
  
  public static final int compat_button_padding_vertical_material = 2131165369;
  
  public static final int compat_control_corner_material = 2131165370;
  
  public static final int compat_notification_large_icon_max_height = 2131165371;
  
  public static final int compat_notification_large_icon_max_width = 2131165372;
  
  /**
   * The name reads as generic, but the field is an ordinary constant like the rest. Nothing in
   * this class treats it as a fallback.
   */
  public static final int default_dimension = 2131165378;
  
  /**
   * From 2131165380 to 2131165425 (design_textinput_caption_translate_y), the values again rise by
   * one per field: 46 fields over 46 consecutive numbers.
   */
  public static final int design_appbar_elevation = 2131165380;
  
  public static final int design_bottom_navigation_active_item_max_width = 2131165381;
  
  public static final int design_bottom_navigation_active_item_min_width = 2131165382;
  
  public static final int design_bottom_navigation_active_text_size = 2131165383;
  
  public static final int design_bottom_navigation_elevation = 2131165384;
  
  public static final int design_bottom_navigation_height = 2131165385;
  
  public static final int design_bottom_navigation_icon_size = 2131165386;
  
  public static final int design_bottom_navigation_item_max_width = 2131165387;
  
  public static final int design_bottom_navigation_item_min_width = 2131165388;
  
  public static final int design_bottom_navigation_margin = 2131165389;
  
  public static final int design_bottom_navigation_shadow_height = 2131165390;
  
  public static final int design_bottom_navigation_text_size = 2131165391;
  
  public static final int design_bottom_sheet_elevation = 2131165392;
  
  public static final int design_bottom_sheet_modal_elevation = 2131165393;
  
  public static final int design_bottom_sheet_peek_height_min = 2131165394;
  
  public static final int design_fab_border_width = 2131165395;
  
  public static final int design_fab_elevation = 2131165396;
  
  public static final int design_fab_image_size = 2131165397;
  
  public static final int design_fab_size_mini = 2131165398;
  
  public static final int design_fab_size_normal = 2131165399;
  
  public static final int design_fab_translation_z_hovered_focused = 2131165400;
  
  public static final int design_fab_translation_z_pressed = 2131165401;
  
  public static final int design_navigation_elevation = 2131165402;
  
  public static final int design_navigation_icon_padding = 2131165403;
  
  public static final int design_navigation_icon_size = 2131165404;
  
  public static final int design_navigation_item_horizontal_padding = 2131165405;
  
  public static final int design_navigation_item_icon_padding = 2131165406;
  
  public static final int design_navigation_max_width = 2131165407;
  
  public static final int design_navigation_padding_bottom = 2131165408;
  
  public static final int design_navigation_separator_vertical_padding = 2131165409;
  
  public static final int design_snackbar_action_inline_max_width = 2131165410;
  
  /**
   * The name speaks of an alpha, yet the field sits among the dimension constants and is a plain
   * int like its neighbours. Its type alone says nothing about how the looked-up value is read.
   */
  public static final int design_snackbar_action_text_color_alpha = 2131165411;
  
  public static final int design_snackbar_background_corner_radius = 2131165412;
  
  public static final int design_snackbar_elevation = 2131165413;
  
  public static final int design_snackbar_extra_spacing_horizontal = 2131165414;
  
  public static final int design_snackbar_max_width = 2131165415;
  
  public static final int design_snackbar_min_width = 2131165416;
  
  public static final int design_snackbar_padding_horizontal = 2131165417;
  
  public static final int design_snackbar_padding_vertical = 2131165418;
  
  public static final int design_snackbar_padding_vertical_2lines = 2131165419;
  
  public static final int design_snackbar_text_size = 2131165420;
  
  public static final int design_tab_max_width = 2131165421;
  
  public static final int design_tab_scrollable_min_width = 2131165422;
  
  public static final int design_tab_text_size = 2131165423;
  
  public static final int design_tab_text_size_2line = 2131165424;
  
  public static final int design_textinput_caption_translate_y = 2131165425;
  
  /**
   * After 2131165425 the next value is 2131165434, a step of nine. Ordering still holds, but
   * adjacency does not.
   */
  public static final int disabled_alpha_material_dark = 2131165434;
  
  public static final int disabled_alpha_material_light = 2131165435;
  
  public static final int fastscroll_default_thickness = 2131165448;
  
  public static final int fastscroll_margin = 2131165449;
  
  public static final int fastscroll_minimum_range = 2131165450;
  
  /**
   * The largest jump in the class, 2131165450 to 2131165569 (119), lies just before this field.
   */
  public static final int highlight_alpha_material_colored = 2131165569;
  
  public static final int highlight_alpha_material_dark = 2131165570;
  
  public static final int highlight_alpha_material_light = 2131165571;
  
  public static final int hint_alpha_material_dark = 2131165572;
  
  public static final int hint_alpha_material_light = 2131165573;
  
  public static final int hint_pressed_alpha_material_dark = 2131165574;
  
  public static final int hint_pressed_alpha_material_light = 2131165575;
  
  /**
   * These three values, 2131165578 to 2131165580, are consecutive with each other but not with the
   * hint_ fields above, which end at 2131165575.
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165578;
  
  public static final int item_touch_helper_swipe_escape_max_velocity = 2131165579;
  
  public static final int item_touch_helper_swipe_escape_velocity = 2131165580;
  
  /**
   * Despite the test in its name, this is a public static final field that any code can read.
   * Nothing here limits it to test use.
   */
  public static final int material_text_view_test_line_height = 2131165585;
  
  public static final int material_text_view_test_line_height_override = 2131165586;
  
  /**
   * From 2131165602 here through 2131165760 (notification_top_pad_large_text), every step is
   * exactly one. That is 159 fields over 159 consecutive numbers, the longest unbroken run in the
   * class.
   */
  public static final int mtrl_alert_dialog_background_inset_bottom = 2131165602;
  
  public static final int mtrl_alert_dialog_background_inset_end = 2131165603;
  
  public static final int mtrl_alert_dialog_background_inset_start = 2131165604;
  
  public static final int mtrl_alert_dialog_background_inset_top = 2131165605;
  
  public static final int mtrl_alert_dialog_picker_background_inset = 2131165606;
  
  public static final int mtrl_badge_long_text_horizontal_padding = 2131165607;
  
  public static final int mtrl_badge_radius = 2131165608;
  
  public static final int mtrl_badge_text_size = 2131165609;
  
  public static final int mtrl_badge_vertical_offset = 2131165610;
  
  public static final int mtrl_badge_with_text_radius = 2131165611;
  
  /**
   * The capital letters in this name order it before mtrl_bottomappbar_fab_bottom_margin in plain
   * character-code order, because O (79) sorts below underscore (95). The value 2131165612
   * likewise comes before 2131165613.
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165612;
  
  public static final int mtrl_bottomappbar_fab_bottom_margin = 2131165613;
  
  public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165614;
  
  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165615;
  
  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165616;
  
  public static final int mtrl_bottomappbar_height = 2131165617;
  
  public static final int mtrl_btn_corner_radius = 2131165618;
  
  public static final int mtrl_btn_dialog_btn_min_width = 2131165619;
  
  public static final int mtrl_btn_disabled_elevation = 2131165620;
  
  public static final int mtrl_btn_disabled_z = 2131165621;
  
  public static final int mtrl_btn_elevation = 2131165622;
  
  public static final int mtrl_btn_focused_z = 2131165623;
  
  public static final int mtrl_btn_hovered_z = 2131165624;
  
  public static final int mtrl_btn_icon_btn_padding_left = 2131165625;
  
  public static final int mtrl_btn_icon_padding = 2131165626;
  
  public static final int mtrl_btn_inset = 2131165627;
  
  /**
   * Like the other alpha- and emphasis-named entries, this is just an int identifier. The field
   * says nothing about the unit or range of what it identifies.
   */
  public static final int mtrl_btn_letter_spacing = 2131165628;
  
  public static final int mtrl_btn_padding_bottom = 2131165629;
  
  public static final int mtrl_btn_padding_left = 2131165630;
  
  public static final int mtrl_btn_padding_right = 2131165631;
  
  public static final int mtrl_btn_padding_top = 2131165632;
  
  public static final int mtrl_btn_pressed_z = 2131165633;
  
  public static final int mtrl_btn_stroke_size = 2131165634;
  
  public static final int mtrl_btn_text_btn_icon_padding = 2131165635;
  
  public static final int mtrl_btn_text_btn_padding_left = 2131165636;
  
  public static final int mtrl_btn_text_btn_padding_right = 2131165637;
  
  public static final int mtrl_btn_text_size = 2131165638;
  
  public static final int mtrl_btn_z = 2131165639;
  
  public static final int mtrl_calendar_action_padding = 2131165640;
  
  public static final int mtrl_calendar_bottom_padding = 2131165641;
  
  public static final int mtrl_calendar_content_padding = 2131165642;
  
  public static final int mtrl_calendar_day_corner = 2131165643;
  
  public static final int mtrl_calendar_day_height = 2131165644;
  
  public static final int mtrl_calendar_day_horizontal_padding = 2131165645;
  
  public static final int mtrl_calendar_day_today_stroke = 2131165646;
  
  public static final int mtrl_calendar_day_vertical_padding = 2131165647;
  
  public static final int mtrl_calendar_day_width = 2131165648;
  
  /**
   * The s in days sorts after the underscore in day_, so this field follows
   * mtrl_calendar_day_width (2131165648) and takes the next value, 2131165649.
   */
  public static final int mtrl_calendar_days_of_week_height = 2131165649;
  
  public static final int mtrl_calendar_dialog_background_inset = 2131165650;
  
  public static final int mtrl_calendar_header_content_padding = 2131165651;
  
  public static final int mtrl_calendar_header_content_padding_fullscreen = 2131165652;
  
  public static final int mtrl_calendar_header_height = 2131165653;
  
  public static final int mtrl_calendar_header_height_fullscreen = 2131165654;
  
  public static final int mtrl_calendar_header_selection_line_height = 2131165655;
  
  public static final int mtrl_calendar_header_text_padding = 2131165656;
  
  public static final int mtrl_calendar_header_toggle_margin_bottom = 2131165657;
  
  public static final int mtrl_calendar_header_toggle_margin_top = 2131165658;
  
  public static final int mtrl_calendar_maximum_default_fullscreen_width = 2131165659;
  
  public static final int mtrl_calendar_month_horizontal_padding = 2131165660;
  
  public static final int mtrl_calendar_month_vertical_padding = 2131165661;
  
  public static final int mtrl_calendar_navigation_bottom_padding = 2131165662;
  
  public static final int mtrl_calendar_navigation_height = 2131165663;
  
  public static final int mtrl_calendar_navigation_top_padding = 2131165664;
  
  public static final int mtrl_calendar_pre_l_text_clip_padding = 2131165665;
  
  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131165666;
  
  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131165667;
  
  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131165668;
  
  public static final int mtrl_calendar_selection_text_baseline_to_top = 2131165669;
  
  public static final int mtrl_calendar_text_input_padding_top = 2131165670;
  
  public static final int mtrl_calendar_title_baseline_to_top = 2131165671;
  
  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131165672;
  
  public static final int mtrl_calendar_year_corner = 2131165673;
  
  public static final int mtrl_calendar_year_height = 2131165674;
  
  public static final int mtrl_calendar_year_horizontal_padding = 2131165675;
  
  public static final int mtrl_calendar_year_vertical_padding = 2131165676;
  
  public static final int mtrl_calendar_year_width = 2131165677;
  
  public static final int mtrl_card_checked_icon_margin = 2131165678;
  
  public static final int mtrl_card_checked_icon_size = 2131165679;
  
  public static final int mtrl_card_corner_radius = 2131165680;
  
  public static final int mtrl_card_dragged_z = 2131165681;
  
  public static final int mtrl_card_elevation = 2131165682;
  
  public static final int mtrl_card_spacing = 2131165683;
  
  public static final int mtrl_chip_pressed_translation_z = 2131165684;
  
  public static final int mtrl_chip_text_size = 2131165685;
  
  /**
   * The three mtrl_emphasis_ fields take consecutive values 2131165686 to 2131165688 inside the
   * long run. Inserting a field anywhere in that run would shift every later number if the list
   * were renumbered in order.
   */
  public static final int mtrl_emphasis_disabled = 2131165686;
  
  public static final int mtrl_emphasis_high_type = 2131165687;
  
  public static final int mtrl_emphasis_medium = 2131165688;
  
  public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131165689;
  
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131165690;
  
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131165691;
  
  public static final int mtrl_extended_fab_bottom_padding = 2131165692;
  
  public static final int mtrl_extended_fab_corner_radius = 2131165693;
  
  public static final int mtrl_extended_fab_disabled_elevation = 2131165694;
  
  public static final int mtrl_extended_fab_disabled_translation_z = 2131165695;
  
  public static final int mtrl_extended_fab_elevation = 2131165696;
  
  public static final int mtrl_extended_fab_end_padding = 2131165697;
  
  public static final int mtrl_extended_fab_end_padding_icon = 2131165698;
  
  public static final int mtrl_extended_fab_icon_size = 2131165699;
  
  public static final int mtrl_extended_fab_icon_text_spacing = 2131165700;
  
  public static final int mtrl_extended_fab_min_height = 2131165701;
  
  public static final int mtrl_extended_fab_min_width = 2131165702;
  
  public static final int mtrl_extended_fab_start_padding = 2131165703;
  
  public static final int mtrl_extended_fab_start_padding_icon = 2131165704;
  
  public static final int mtrl_extended_fab_top_padding = 2131165705;
  
  public static final int mtrl_extended_fab_translation_z_base = 2131165706;
  
  public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131165707;
  
  public static final int mtrl_extended_fab_translation_z_pressed = 2131165708;
  
  public static final int mtrl_fab_elevation = 2131165709;
  
  public static final int mtrl_fab_min_touch_target = 2131165710;
  
  public static final int mtrl_fab_translation_z_hovered_focused = 2131165711;
  
  public static final int mtrl_fab_translation_z_pressed = 2131165712;
  
  /**
   * The high- and low-ripple alpha fields hold 2131165713 to 2131165716 and 2131165718 to
   * 2131165721, with mtrl_large_touch_target's 2131165717 between them. The numbering follows name
   * order, not meaning.
   */
  public static final int mtrl_high_ripple_default_alpha = 2131165713;
  
  public static final int mtrl_high_ripple_focused_alpha = 2131165714;
  
  public static final int mtrl_high_ripple_hovered_alpha = 2131165715;
  
  public static final int mtrl_high_ripple_pressed_alpha = 2131165716;
  
  public static final int mtrl_large_touch_target = 2131165717;
  
  public static final int mtrl_low_ripple_default_alpha = 2131165718;
  
  public static final int mtrl_low_ripple_focused_alpha = 2131165719;
  
  public static final int mtrl_low_ripple_hovered_alpha = 2131165720;
  
  public static final int mtrl_low_ripple_pressed_alpha = 2131165721;
  
  public static final int mtrl_min_touch_target_size = 2131165722;
  
  public static final int mtrl_navigation_elevation = 2131165723;
  
  public static final int mtrl_navigation_item_horizontal_padding = 2131165724;
  
  public static final int mtrl_navigation_item_icon_padding = 2131165725;
  
  public static final int mtrl_navigation_item_icon_size = 2131165726;
  
  public static final int mtrl_navigation_item_shape_horizontal_margin = 2131165727;
  
  public static final int mtrl_navigation_item_shape_vertical_margin = 2131165728;
  
  public static final int mtrl_shape_corner_size_large_component = 2131165729;
  
  public static final int mtrl_shape_corner_size_medium_component = 2131165730;
  
  public static final int mtrl_shape_corner_size_small_component = 2131165731;
  
  public static final int mtrl_snackbar_action_text_color_alpha = 2131165732;
  
  public static final int mtrl_snackbar_background_corner_radius = 2131165733;
  
  public static final int mtrl_snackbar_background_overlay_color_alpha = 2131165734;
  
  public static final int mtrl_snackbar_margin = 2131165735;
  
  public static final int mtrl_switch_thumb_elevation = 2131165736;
  
  public static final int mtrl_textinput_box_corner_radius_medium = 2131165737;
  
  public static final int mtrl_textinput_box_corner_radius_small = 2131165738;
  
  public static final int mtrl_textinput_box_label_cutout_padding = 2131165739;
  
  public static final int mtrl_textinput_box_stroke_width_default = 2131165740;
  
  public static final int mtrl_textinput_box_stroke_width_focused = 2131165741;
  
  public static final int mtrl_textinput_end_icon_margin_start = 2131165742;
  
  public static final int mtrl_textinput_outline_box_expanded_padding = 2131165743;
  
  public static final int mtrl_textinput_start_icon_margin_end = 2131165744;
  
  /**
   * This is the last mtrl_ value, 2131165745. The notification_ fields continue the same one-step
   * run at 2131165746 with no break.
   */
  public static final int mtrl_toolbar_default_height = 2131165745;
  
  public static final int notification_action_icon_size = 2131165746;
  
  public static final int notification_action_text_size = 2131165747;
  
  public static final int notification_big_circle_margin = 2131165748;
  
  public static final int notification_content_margin_start = 2131165749;
  
  public static final int notification_large_icon_height = 2131165750;
  
  public static final int notification_large_icon_width = 2131165751;
  
  public static final int notification_main_column_padding_top = 2131165752;
  
  public static final int notification_media_narrow_margin = 2131165753;
  
  public static final int notification_right_icon_size = 2131165754;
  
  public static final int notification_right_side_padding_top = 2131165755;
  
  public static final int notification_small_icon_background_padding = 2131165756;
  
  public static final int notification_small_icon_size_as_large = 2131165757;
  
  public static final int notification_subtext_size = 2131165758;
  
  public static final int notification_top_pad = 2131165759;
  
  /**
   * This field closes the long run at 2131165760. The next value, 2131165793, is 33 higher.
   */
  public static final int notification_top_pad_large_text = 2131165760;
  
  /**
   * This is another test-named field that is still public. It precedes the tooltip_ entries in
   * both name and value.
   */
  public static final int test_mtrl_calendar_day_cornerSize = 2131165793;
  
  /**
   * The eight tooltip_ fields hold consecutive values 2131165797 to 2131165804, four above the
   * test_ field before them.
   */
  public static final int tooltip_corner_radius = 2131165797;
  
  public static final int tooltip_horizontal_padding = 2131165798;
  
  public static final int tooltip_margin = 2131165799;
  
  public static final int tooltip_precise_anchor_extra_offset = 2131165800;
  
  public static final int tooltip_precise_anchor_threshold = 2131165801;
  
  public static final int tooltip_vertical_padding = 2131165802;
  
  public static final int tooltip_y_offset_non_touch = 2131165803;
  
  /**
   * This is the largest value in the class, 2131165804. It is well within int range, so no sign or
   * overflow issue arises when it is compared or stored.
   */
  public static final int tooltip_y_offset_touch = 2131165804;
}
