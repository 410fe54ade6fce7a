/*
 * Declares a set of named int values, each a public static final field with a literal initializer,
 * so the class has no behavior and no mutable state. Reading any of the values needs no instance
 * and no particular call order. Down the listing each value is larger than the one before it, so
 * all of them are distinct, but the sequence has gaps and does not always count up by one. Each
 * field is a constant variable in the Java sense, so a change here reaches other classes only when
 * they are recompiled.
 */
package com.example.challenges;

/**
 * The class is final, so it cannot be subclassed. No constructor is written, so Java supplies a
 * public no-argument one, but nothing here needs an instance because every member is static. The
 * fields are constant expressions, so they can serve as case labels in a switch, and because their
 * values are distinct such a switch has no duplicate-label errors.
 */
public final class R$color {
    /**
     * The run that starts here goes up by exactly one per entry, from 2131099698 here and
     * 2131099699 for the light variant below to 2131099723 for accent_material_light, which makes
     * twenty-six consecutive values.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099698;
    public static final int abc_background_cache_hint_selector_material_light = 2131099699;
    public static final int abc_btn_colored_borderless_text_material = 2131099700;
    public static final int abc_btn_colored_text_material = 2131099701;
    public static final int abc_color_highlight_material = 2131099702;
    public static final int abc_hint_foreground_material_dark = 2131099703;
    public static final int abc_hint_foreground_material_light = 2131099704;
    public static final int abc_input_method_navigation_guard = 2131099705;
    public static final int abc_primary_text_disable_only_material_dark = 2131099706;
    public static final int abc_primary_text_disable_only_material_light = 2131099707;
    public static final int abc_primary_text_material_dark = 2131099708;
    public static final int abc_primary_text_material_light = 2131099709;
    public static final int abc_search_url_text = 2131099710;
    public static final int abc_search_url_text_normal = 2131099711;
    public static final int abc_search_url_text_pressed = 2131099712;
    public static final int abc_search_url_text_selected = 2131099713;
    public static final int abc_secondary_text_material_dark = 2131099714;
    public static final int abc_secondary_text_material_light = 2131099715;
    public static final int abc_tint_btn_checkable = 2131099716;
    public static final int abc_tint_default = 2131099717;
    public static final int abc_tint_edittext = 2131099718;
    public static final int abc_tint_seek_thumb = 2131099719;
    public static final int abc_tint_spinner = 2131099720;
    public static final int abc_tint_switch_track = 2131099721;
    public static final int accent_material_dark = 2131099722;
    public static final int accent_material_light = 2131099723;
    /**
     * Here the sequence jumps from 2131099723 to 2131099731, a gap of eight, and it skips
     * 2131099733 before background_material_dark. Code must not assume that neighbouring names
     * have neighbouring values.
     */
    public static final int background_floating_material_dark = 2131099731;
    public static final int background_floating_material_light = 2131099732;
    public static final int background_material_dark = 2131099734;
    public static final int background_material_light = 2131099735;
    /**
     * black at 2131099740 and box_rectangle_background at 2131099742 leave 2131099741 unused by
     * any field here.
     */
    public static final int black = 2131099740;
    public static final int box_rectangle_background = 2131099742;
    public static final int bright_foreground_disabled_material_dark = 2131099743;
    public static final int bright_foreground_disabled_material_light = 2131099744;
    public static final int bright_foreground_inverse_material_dark = 2131099745;
    public static final int bright_foreground_inverse_material_light = 2131099746;
    public static final int bright_foreground_material_dark = 2131099747;
    public static final int bright_foreground_material_light = 2131099748;
    public static final int browser_actions_bg_grey = 2131099749;
    public static final int browser_actions_divider_color = 2131099750;
    public static final int browser_actions_text_color = 2131099751;
    public static final int browser_actions_title_color = 2131099752;
    /**
     * btnQuestionary and btnQuestionaryClicked are one apart (2131099753 and 2131099754), and the
     * next value, buttonColor, jumps by five to 2131099759.
     */
    public static final int btnQuestionary = 2131099753;
    public static final int btnQuestionaryClicked = 2131099754;
    /**
     * buttonColor comes before button_material_dark because uppercase 'C' (code 67) sorts before
     * the underscore (code 95) in a plain character comparison, and the values follow the same
     * order.
     */
    public static final int buttonColor = 2131099759;
    public static final int button_material_dark = 2131099760;
    public static final int button_material_light = 2131099761;
    public static final int cardview_dark_background = 2131099762;
    public static final int cardview_light_background = 2131099763;
    public static final int cardview_shadow_end_color = 2131099764;
    public static final int cardview_shadow_start_color = 2131099765;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark are consecutive (2131099766 to 2131099768),
     * so colorPrimaryDark minus colorAccent is 2.
     */
    public static final int colorAccent = 2131099766;
    public static final int colorPrimary = 2131099767;
    public static final int colorPrimaryDark = 2131099768;
    /**
     * The design_ entries resume after a gap of twenty-nine, from 2131099768 to 2131099797. From
     * here the values run without holes for 43 entries, through disableButtonColor at 2131099839.
     */
    public static final int design_bottom_navigation_shadow_color = 2131099797;
    public static final int design_box_stroke_color = 2131099798;
    public static final int design_dark_default_color_background = 2131099799;
    public static final int design_dark_default_color_error = 2131099800;
    public static final int design_dark_default_color_on_background = 2131099801;
    public static final int design_dark_default_color_on_error = 2131099802;
    public static final int design_dark_default_color_on_primary = 2131099803;
    public static final int design_dark_default_color_on_secondary = 2131099804;
    public static final int design_dark_default_color_on_surface = 2131099805;
    public static final int design_dark_default_color_primary = 2131099806;
    public static final int design_dark_default_color_primary_dark = 2131099807;
    public static final int design_dark_default_color_primary_variant = 2131099808;
    public static final int design_dark_default_color_secondary = 2131099809;
    public static final int design_dark_default_color_secondary_variant = 2131099810;
    public static final int design_dark_default_color_surface = 2131099811;
    /**
     * The design_default_ block matches the design_dark_default_ block above name for name,
     * thirteen entries each. Each default value is exactly thirteen above its dark counterpart,
     * for example 2131099812 here against 2131099799 for design_dark_default_color_background.
     */
    public static final int design_default_color_background = 2131099812;
    public static final int design_default_color_error = 2131099813;
    public static final int design_default_color_on_background = 2131099814;
    public static final int design_default_color_on_error = 2131099815;
    public static final int design_default_color_on_primary = 2131099816;
    public static final int design_default_color_on_secondary = 2131099817;
    public static final int design_default_color_on_surface = 2131099818;
    public static final int design_default_color_primary = 2131099819;
    public static final int design_default_color_primary_dark = 2131099820;
    public static final int design_default_color_primary_variant = 2131099821;
    public static final int design_default_color_secondary = 2131099822;
    public static final int design_default_color_secondary_variant = 2131099823;
    public static final int design_default_color_surface = 2131099824;
    public static final int design_error = 2131099825;
    public static final int design_fab_shadow_end_color = 2131099826;
    public static final int design_fab_shadow_mid_color = 2131099827;
    public static final int design_fab_shadow_start_color = 2131099828;
    public static final int design_fab_stroke_end_inner_color = 2131099829;
    public static final int design_fab_stroke_end_outer_color = 2131099830;
    public static final int design_fab_stroke_top_inner_color = 2131099831;
    public static final int design_fab_stroke_top_outer_color = 2131099832;
    public static final int design_icon_tint = 2131099833;
    public static final int design_snackbar_background_color = 2131099834;
    public static final int dim_foreground_disabled_material_dark = 2131099835;
    public static final int dim_foreground_disabled_material_light = 2131099836;
    public static final int dim_foreground_material_dark = 2131099837;
    public static final int dim_foreground_material_light = 2131099838;
    public static final int disableButtonColor = 2131099839;
    /**
     * After disableButtonColor at 2131099839 the values jump by ten to 2131099849.
     */
    public static final int error_color_material_dark = 2131099849;
    public static final int error_color_material_light = 2131099850;
    public static final int error_red = 2131099851;
    public static final int foreground_material_dark = 2131099852;
    public static final int foreground_material_light = 2131099853;
    /**
     * gray and gray_text are adjacent, then green_dark skips 2131099856, and green_light follows
     * at 2131099858.
     */
    public static final int gray = 2131099854;
    public static final int gray_text = 2131099855;
    public static final int green_dark = 2131099857;
    public static final int green_light = 2131099858;
    public static final int highlighted_text_material_dark = 2131099860;
    public static final int highlighted_text_material_light = 2131099861;
    public static final int light_text_color = 2131099864;
    /**
     * Within the material_grey_ entries the order follows the text, not the number in the name.
     * material_grey_50 (2131099873) comes after material_grey_300 (2131099872) because the
     * character '5' sorts after '3'.
     */
    public static final int material_blue_grey_800 = 2131099866;
    public static final int material_blue_grey_900 = 2131099867;
    public static final int material_blue_grey_950 = 2131099868;
    public static final int material_deep_teal_200 = 2131099869;
    public static final int material_deep_teal_500 = 2131099870;
    public static final int material_grey_100 = 2131099871;
    public static final int material_grey_300 = 2131099872;
    public static final int material_grey_50 = 2131099873;
    public static final int material_grey_600 = 2131099874;
    public static final int material_grey_800 = 2131099875;
    public static final int material_grey_850 = 2131099876;
    public static final int material_grey_900 = 2131099877;
    /**
     * The mtrl_ run begins after the widest gap in the listing, from 2131099877 to 2131100135, a
     * step of 258. It then goes up by one per entry to 2131100195 for offline_bg_toast.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131100135;
    public static final int mtrl_bottom_nav_colored_ripple_color = 2131100136;
    public static final int mtrl_bottom_nav_item_tint = 2131100137;
    public static final int mtrl_bottom_nav_ripple_color = 2131100138;
    public static final int mtrl_btn_bg_color_selector = 2131100139;
    public static final int mtrl_btn_ripple_color = 2131100140;
    public static final int mtrl_btn_stroke_color_selector = 2131100141;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100142;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100143;
    public static final int mtrl_btn_text_color_disabled = 2131100144;
    public static final int mtrl_btn_text_color_selector = 2131100145;
    public static final int mtrl_btn_transparent_bg_color = 2131100146;
    public static final int mtrl_calendar_selected_range = 2131100147;
    public static final int mtrl_card_view_foreground = 2131100148;
    public static final int mtrl_card_view_ripple = 2131100149;
    public static final int mtrl_chip_background_color = 2131100150;
    public static final int mtrl_chip_close_icon_tint = 2131100151;
    public static final int mtrl_chip_ripple_color = 2131100152;
    public static final int mtrl_chip_surface_color = 2131100153;
    public static final int mtrl_chip_text_color = 2131100154;
    public static final int mtrl_choice_chip_background_color = 2131100155;
    public static final int mtrl_choice_chip_ripple_color = 2131100156;
    public static final int mtrl_choice_chip_text_color = 2131100157;
    public static final int mtrl_error = 2131100158;
    public static final int mtrl_extended_fab_bg_color_selector = 2131100159;
    public static final int mtrl_extended_fab_ripple_color = 2131100160;
    public static final int mtrl_extended_fab_text_color_selector = 2131100161;
    public static final int mtrl_fab_ripple_color = 2131100162;
    public static final int mtrl_filled_background_color = 2131100163;
    public static final int mtrl_filled_icon_tint = 2131100164;
    public static final int mtrl_filled_stroke_color = 2131100165;
    public static final int mtrl_indicator_text_color = 2131100166;
    public static final int mtrl_navigation_item_background_color = 2131100167;
    public static final int mtrl_navigation_item_icon_tint = 2131100168;
    public static final int mtrl_navigation_item_text_color = 2131100169;
    public static final int mtrl_on_primary_disabled = 2131100170;
    public static final int mtrl_on_primary_emphasis_high_type = 2131100171;
    public static final int mtrl_on_primary_emphasis_medium = 2131100172;
    public static final int mtrl_on_surface_disabled = 2131100173;
    public static final int mtrl_on_surface_emphasis_high_type = 2131100174;
    public static final int mtrl_on_surface_emphasis_medium = 2131100175;
    public static final int mtrl_outlined_icon_tint = 2131100176;
    public static final int mtrl_outlined_stroke_color = 2131100177;
    public static final int mtrl_popupmenu_overlay_color = 2131100178;
    public static final int mtrl_scrim_color = 2131100179;
    public static final int mtrl_tabs_colored_ripple_color = 2131100180;
    public static final int mtrl_tabs_icon_color_selector = 2131100181;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100182;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100183;
    public static final int mtrl_tabs_ripple_color = 2131100184;
    public static final int mtrl_text_btn_text_color_selector = 2131100185;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100186;
    public static final int mtrl_textinput_disabled_color = 2131100187;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100188;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100189;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100190;
    public static final int normal_text_color = 2131100191;
    public static final int notification_action_color_filter = 2131100192;
    public static final int notification_icon_bg_color = 2131100193;
    public static final int notification_material_background_media_default_color = 2131100194;
    public static final int offline_bg_toast = 2131100195;
    /**
     * pressedButtonColor at 2131100199 leaves three values unused after offline_bg_toast, and
     * primary_color then skips five more to reach 2131100205.
     */
    public static final int pressedButtonColor = 2131100199;
    public static final int primary_color = 2131100205;
    public static final int primary_dark_material_dark = 2131100206;
    public static final int primary_dark_material_light = 2131100207;
    public static final int primary_material_dark = 2131100208;
    public static final int primary_material_light = 2131100209;
    public static final int primary_text_default_material_dark = 2131100210;
    public static final int primary_text_default_material_light = 2131100211;
    public static final int primary_text_disabled_material_dark = 2131100212;
    public static final int primary_text_disabled_material_light = 2131100213;
    /**
     * progressBar ends a contiguous run that starts at primary_color's 2131100205, and
     * ripple_material_dark steps over 2131100215.
     */
    public static final int progressBar = 2131100214;
    public static final int ripple_material_dark = 2131100216;
    public static final int ripple_material_light = 2131100217;
    /**
     * The secondary_text_ entries start at 2131100220, skipping 2131100218 and 2131100219 after
     * ripple_material_light.
     */
    public static final int secondary_text_default_material_dark = 2131100220;
    public static final int secondary_text_default_material_light = 2131100221;
    public static final int secondary_text_disabled_material_dark = 2131100222;
    public static final int secondary_text_disabled_material_light = 2131100223;
    public static final int switch_thumb_disabled_material_dark = 2131100227;
    public static final int switch_thumb_disabled_material_light = 2131100228;
    public static final int switch_thumb_material_dark = 2131100229;
    public static final int switch_thumb_material_light = 2131100230;
    public static final int switch_thumb_normal_material_dark = 2131100231;
    public static final int switch_thumb_normal_material_light = 2131100232;
    /**
     * The test_ names have the values 2131100233 to 2131100237, contiguous with the switch_thumb_
     * entries before them, which begin at 2131100227.
     */
    public static final int test_background_state = 2131100233;
    public static final int test_background_state_unsupported_case = 2131100234;
    public static final int test_mtrl_calendar_day = 2131100235;
    public static final int test_mtrl_calendar_day_selected = 2131100236;
    public static final int test_surface_state = 2131100237;
    /**
     * titleColor at 2131100240 follows test_surface_state after a gap of three.
     */
    public static final int titleColor = 2131100240;
    public static final int tooltip_background_dark = 2131100241;
    public static final int tooltip_background_light = 2131100242;
    /**
     * translucentBackground, transparency and transparent follow one another at 2131100243 to
     * 2131100245. transparency sorts ahead of transparent because after the shared prefix
     * 'transparen' the letter 'c' comes before 't'.
     */
    public static final int translucentBackground = 2131100243;
    public static final int transparency = 2131100244;
    public static final int transparent = 2131100245;
    /**
     * white has the largest value, 2131100247, which is still below Integer.MAX_VALUE of
     * 2147483647, so every constant here is a positive int. 2131100246 is skipped just before it.
     */
    public static final int white = 2131100247;
}
