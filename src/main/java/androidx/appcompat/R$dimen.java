/*
 * Holds a flat table of named int constants with no methods, no mutable state and no order of
 * calls to respect. Every field is public static final with a literal initializer, so each is a
 * compile-time constant that javac copies into any class that reads it. Editing a value here
 * therefore has no effect on callers that are already compiled until they are rebuilt. The values
 * rise strictly from top to bottom, in step with the alphabetical order of the names.
 */
package androidx.appcompat;

/**
 * Being final with no declared constructor, the class gets the implicit public no-argument
 * constructor, but an instance would carry nothing because every member is static. Callers read
 * the constants directly as R$dimen.NAME, since the dollar sign is a legal identifier character.
 */
public final class R$dimen {
    /**
     * Within the abc_ prefix the values run without a hole from 2131165253 here to 2131165330 at
     * the last abc_text_size entry, so each step down adds exactly one. For example,
     * abc_action_bar_content_inset_with_nav is 2131165253 + 1 = 2131165254. Code that compares or
     * switches on these should use the names, because a literal copied from here would not follow
     * a later edit of the field.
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
    /**
     * abc_disabled_alpha_material_dark and _light sit side by side as 2131165292 and 2131165293.
     * Checked across the whole listing, every field in the class carries a distinct number, so an
     * int alone identifies exactly one name.
     */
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
    /**
     * The abc_text_size_ run spans 2131165313 to 2131165330, which is eighteen consecutive values.
     */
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
    public static final int abc_text_size_title_material_toolbar = 2131165330;
    /**
     * The sequence jumps here from 2131165330 to 2131165366, a difference of 36, and then
     * continues one by one through 2131165372. Arithmetic such as first + k holds inside a run but
     * fails across a jump like this one, so no constant should be derived from another by adding
     * an offset.
     */
    public static final int compat_button_inset_horizontal_material = 2131165366;
    public static final int compat_button_inset_vertical_material = 2131165367;
    public static final int compat_button_padding_horizontal_material = 2131165368;
    public static final int compat_button_padding_vertical_material = 2131165369;
    public static final int compat_control_corner_material = 2131165370;
    public static final int compat_notification_large_icon_max_height = 2131165371;
    public static final int compat_notification_large_icon_max_width = 2131165372;
    /**
     * The unprefixed disabled_, highlight_ and hint_ entries are separate fields from their abc_
     * namesakes. For example, disabled_alpha_material_dark is 2131165434 while
     * abc_disabled_alpha_material_dark is 2131165292, so dropping or adding the prefix changes
     * which identifier a caller passes.
     */
    public static final int disabled_alpha_material_dark = 2131165434;
    public static final int disabled_alpha_material_light = 2131165435;
    public static final int highlight_alpha_material_colored = 2131165569;
    public static final int highlight_alpha_material_dark = 2131165570;
    public static final int highlight_alpha_material_light = 2131165571;
    public static final int hint_alpha_material_dark = 2131165572;
    public static final int hint_alpha_material_light = 2131165573;
    public static final int hint_pressed_alpha_material_dark = 2131165574;
    public static final int hint_pressed_alpha_material_light = 2131165575;
    /**
     * The notification_ block is another consecutive run, 2131165746 through 2131165760, fifteen
     * values in all.
     */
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
    public static final int notification_top_pad_large_text = 2131165760;
    /**
     * The tooltip_ entries end the class at 2131165804, the largest value here. A new name that
     * sorts after tooltip_ keeps the ascending pattern only if it gets a larger number.
     */
    public static final int tooltip_corner_radius = 2131165797;
    public static final int tooltip_horizontal_padding = 2131165798;
    public static final int tooltip_margin = 2131165799;
    public static final int tooltip_precise_anchor_extra_offset = 2131165800;
    public static final int tooltip_precise_anchor_threshold = 2131165801;
    public static final int tooltip_vertical_padding = 2131165802;
    public static final int tooltip_y_offset_non_touch = 2131165803;
    public static final int tooltip_y_offset_touch = 2131165804;
}
