/*
 * Gives each drawable resource a named int ID, with one public static final field per drawable, so
 * Java code can pass a name such as R$drawable.ic_calendar to an Android API that expects an int
 * drawable ID instead of writing the raw number. The class has no state and declares no methods,
 * so it is only a lookup table that other code reads. Each field is a compile-time constant, so a
 * class that reads one puts the number itself into its own code rather than looking it up here at
 * run time.
 */
package com.raldavex.ivs;

/**
 * The class is final and holds only static constants, so it needs no instance. Because Java
 * inlines constant fields, a changed value here reaches a class that uses it only after that class
 * is compiled again.
 */
public final class R$drawable {
    /**
     * Down the list the values only rise, from 2131230727 here to 2131231535 at
     * tooltip_frame_light, so no two names share an ID. Compare these IDs only for equality and
     * never work one out from another. Every value is positive and none is 0, which Android treats
     * as no resource, so 0 can still mean no drawable next to these IDs.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    /**
     * This field (2131230732) and the one after it (2131230733) differ by 1, but that holds only
     * for some neighbouring pairs, so never rely on adjacency.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    /**
     * abc_vector_test is 2131230812, but the next field, avatar_default, is 2131230837, 25 higher.
     * Adding 1 to an ID therefore does not reach the next name in this list.
     */
    public static final int abc_vector_test = 2131230812;
    public static final int avatar_default = 2131230837;
    /**
     * These two fields are distinct IDs with neighbouring values, 2131230839 and 2131230840. Code
     * that switches between them must name each one and not add or subtract 1.
     */
    public static final int avd_hide_password = 2131230839;
    public static final int avd_show_password = 2131230840;
    public static final int bg_button_green = 2131230860;
    public static final int branding_logo = 2131230891;
    public static final int btn_checkbox_checked_mtrl = 2131230893;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230894;
    public static final int btn_checkbox_unchecked_mtrl = 2131230895;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230896;
    public static final int btn_radio_off_mtrl = 2131230897;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230898;
    public static final int btn_radio_on_mtrl = 2131230899;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230900;
    public static final int circle_profile_image = 2131230954;
    public static final int circle_progress_bar = 2131230955;
    public static final int circle_shape = 2131230956;
    /**
     * The four default_scroll_handle fields run from 2131230999 to 2131231002 with no gap. This
     * run is not a rule of the class, so don't loop over the range to reach them.
     */
    public static final int default_scroll_handle_bottom = 2131230999;
    public static final int default_scroll_handle_left = 2131231000;
    public static final int default_scroll_handle_right = 2131231001;
    public static final int default_scroll_handle_top = 2131231002;
    public static final int design_bottom_navigation_item_background = 2131231003;
    public static final int design_fab_background = 2131231004;
    public static final int design_ic_visibility = 2131231005;
    public static final int design_ic_visibility_off = 2131231006;
    public static final int design_password_eye = 2131231007;
    public static final int design_snackbar_background = 2131231008;
    /**
     * help_default (2131231077) is 69 above design_snackbar_background (2131231008), which shows
     * again that the numbers are sparse.
     */
    public static final int help_default = 2131231077;
    /**
     * The ic_ fields, like the rest of the class, rise in value as their names go in alphabetical
     * order, from ic_add_background (2131231081) to ic_star_default (2131231145). A numeric range
     * therefore follows the spelling of names and not any grouping by use.
     */
    public static final int ic_add_background = 2131231081;
    public static final int ic_alert = 2131231082;
    public static final int ic_allergie = 2131231083;
    public static final int ic_arrow_down_24dp = 2131231084;
    public static final int ic_bacon = 2131231090;
    public static final int ic_blood_group = 2131231092;
    public static final int ic_borrar = 2131231093;
    public static final int ic_calendar = 2131231094;
    public static final int ic_calendar_black_24dp = 2131231095;
    public static final int ic_clear_black_24dp = 2131231097;
    public static final int ic_croissant = 2131231103;
    public static final int ic_delete_small = 2131231104;
    public static final int ic_disease = 2131231105;
    public static final int ic_edit_black_24dp = 2131231108;
    public static final int ic_edit_pencil = 2131231109;
    public static final int ic_ensalada = 2131231110;
    public static final int ic_fit = 2131231111;
    public static final int ic_fitbit = 2131231112;
    public static final int ic_folder = 2131231113;
    public static final int ic_garmin = 2131231114;
    public static final int ic_gender = 2131231115;
    public static final int ic_keyboard_arrow_left_black_24dp = 2131231124;
    public static final int ic_keyboard_arrow_right_black_24dp = 2131231125;
    public static final int ic_menu_arrow_down_black_24dp = 2131231133;
    public static final int ic_menu_arrow_up_black_24dp = 2131231134;
    public static final int ic_mtrl_checked_circle = 2131231135;
    public static final int ic_mtrl_chip_checked_black = 2131231136;
    public static final int ic_mtrl_chip_checked_circle = 2131231137;
    public static final int ic_mtrl_chip_close_circle = 2131231138;
    public static final int ic_pollo = 2131231139;
    public static final int ic_refresco = 2131231141;
    public static final int ic_salmon = 2131231142;
    public static final int ic_selector_spinner = 2131231143;
    /**
     * ic_star_default (2131231145) and icn_star_default (2131231267) are separate IDs whose names
     * differ only in their prefix. Mixing up the two gives a different drawable with no error,
     * because both are plain ints.
     */
    public static final int ic_star_default = 2131231145;
    /**
     * The icn_ fields start at 2131231151 and end at icn_yoga, 2131231281. They are also sorted by
     * name, so a range of these numbers cannot stand for a chosen group of these icons.
     */
    public static final int icn_aerobic = 2131231151;
    public static final int icn_artesmarciales = 2131231161;
    public static final int icn_back = 2131231164;
    public static final int icn_baile = 2131231165;
    public static final int icn_baloncesto = 2131231166;
    public static final int icn_balonmano = 2131231167;
    public static final int icn_beisbol = 2131231168;
    public static final int icn_bicicleta = 2131231169;
    public static final int icn_boxeo = 2131231170;
    public static final int icn_btn_actividad = 2131231171;
    public static final int icn_buceo = 2131231172;
    public static final int icn_caballo = 2131231173;
    public static final int icn_calistenia = 2131231175;
    public static final int icn_caminando = 2131231176;
    public static final int icn_close_small = 2131231186;
    public static final int icn_comba = 2131231190;
    public static final int icn_corriendo = 2131231192;
    public static final int icn_criquet = 2131231193;
    public static final int icn_curling = 2131231194;
    public static final int icn_escalada = 2131231219;
    public static final int icn_escaleras = 2131231220;
    public static final int icn_esgrima = 2131231221;
    public static final int icn_esquis = 2131231223;
    public static final int icn_frisbee = 2131231227;
    public static final int icn_futbol = 2131231228;
    public static final int icn_golf = 2131231231;
    public static final int icn_hokey = 2131231234;
    public static final int icn_indicadores = 2131231236;
    public static final int icn_jardineria = 2131231238;
    public static final int icn_kayak = 2131231239;
    public static final int icn_monopatin = 2131231243;
    public static final int icn_natacion = 2131231245;
    public static final int icn_next = 2131231246;
    public static final int icn_parapente = 2131231247;
    public static final int icn_patinaje = 2131231248;
    public static final int icn_pesas = 2131231250;
    public static final int icn_raqueta = 2131231256;
    public static final int icn_raquetas_nieve = 2131231257;
    public static final int icn_rugby = 2131231258;
    public static final int icn_search_white = 2131231261;
    public static final int icn_selector = 2131231262;
    public static final int icn_snowboard = 2131231265;
    /**
     * icn_star (2131231266) and icn_star_default (2131231267) are neighbours by value and by name
     * but remain two separate resources.
     */
    public static final int icn_star = 2131231266;
    public static final int icn_star_default = 2131231267;
    public static final int icn_surfing = 2131231268;
    public static final int icn_trampolin = 2131231271;
    public static final int icn_trineo = 2131231272;
    public static final int icn_user = 2131231273;
    public static final int icn_yoga = 2131231281;
    /**
     * icon_corona uses the icon_ prefix rather than icn_ or ic_, so a search by prefix for the
     * icn_ fields will miss it.
     */
    public static final int icon_corona = 2131231284;
    public static final int ilus_indicadores_sugeridos = 2131231343;
    public static final int iv_share = 2131231368;
    public static final int mtrl_dialog_background = 2131231406;
    public static final int mtrl_dropdown_arrow = 2131231407;
    public static final int mtrl_ic_arrow_drop_down = 2131231408;
    public static final int mtrl_ic_arrow_drop_up = 2131231409;
    public static final int mtrl_ic_cancel = 2131231410;
    public static final int mtrl_popupmenu_background = 2131231411;
    public static final int mtrl_popupmenu_background_dark = 2131231412;
    public static final int mtrl_tabs_default_indicator = 2131231413;
    public static final int navigation_empty_icon = 2131231416;
    /**
     * The notification fields fill 2131231419 to 2131231432 with small gaps, for example
     * 2131231426 then 2131231429. A field's position in this group does not give its value.
     */
    public static final int notification_action_background = 2131231419;
    public static final int notification_bg = 2131231420;
    public static final int notification_bg_low = 2131231421;
    public static final int notification_bg_low_normal = 2131231422;
    public static final int notification_bg_low_pressed = 2131231423;
    public static final int notification_bg_normal = 2131231424;
    public static final int notification_bg_normal_pressed = 2131231425;
    public static final int notification_icon_background = 2131231426;
    public static final int notification_template_icon_bg = 2131231429;
    public static final int notification_template_icon_low_bg = 2131231430;
    public static final int notification_tile_bg = 2131231431;
    public static final int notify_panel_notification_icon_bg = 2131231432;
    public static final int preference_list_divider_material = 2131231451;
    /**
     * These two names differ only by the _documents suffix and have the values 2131231487 and
     * 2131231488. Passing one where the other is meant still compiles, since both are int.
     */
    public static final int rounded_delete_background_white_button = 2131231487;
    public static final int rounded_delete_background_white_button_documents = 2131231488;
    public static final int spinner_background = 2131231514;
    /**
     * tab_indicator_default, tab_indicator_selected and tab_selector are three separate IDs
     * (2131231525 to 2131231527). Code must choose the exact one it needs, because the compiler
     * cannot tell them apart by type.
     */
    public static final int tab_indicator_default = 2131231525;
    public static final int tab_indicator_selected = 2131231526;
    public static final int tab_selector = 2131231527;
    public static final int test_custom_background = 2131231528;
    public static final int tooltip_frame_dark = 2131231534;
    /**
     * This is the last and largest value, 2131231535, which is still well below Integer.MAX_VALUE
     * (2147483647). Any of these fields therefore fits in an int parameter with no cast or
     * overflow.
     */
    public static final int tooltip_frame_light = 2131231535;
}
