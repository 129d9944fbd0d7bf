/*
 * Maps several hundred names to fixed int identifiers, grouped only by name prefix and listed in
 * string order, so other code can refer to a drawable entry through a symbolic field instead of a
 * raw number. Most fields have a literal initializer, which makes them compile-time constants that
 * javac copies into each class that reads them. A short run of blank finals is filled in by the
 * static initializer at the end, and those are read from this class at run time. There are no
 * methods and no mutable state; the static block runs once, when the class is initialized.
 */
package com.cmcm.xiaobao.phone.smarthome;

/**
 * Declared final, so no subclass can add or shadow identifiers. Every member is static and final,
 * so nothing changes after class initialization and all threads see the same numbers. No instance
 * is needed to read any field, and the class holds nothing per instance.
 */
public final class SmarthomeDrawables {
    /**
     * A literal initializer makes each field like this a constant variable: javac copies the
     * number into every caller's class file. A value changed here therefore reaches only callers
     * that are recompiled. The abc_ run climbs by exactly one per field, from 2131230726 here to
     * 2131230809 at abc_vector_test, which is 84 fields over 83 steps.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int abc_btn_borderless_material = 2131230728;
    public static final int abc_btn_check_material = 2131230729;
    /**
     * The _000 and _015 suffixes are only part of the names; the values are the adjacent
     * 2131230730 and 2131230731. Code must name each frame's field rather than derive one value
     * from the other's suffix.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
    public static final int abc_btn_colored_material = 2131230732;
    public static final int abc_btn_default_mtrl_shape = 2131230733;
    public static final int abc_btn_radio_material = 2131230734;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
    /**
     * As with the check and radio frames above, _00001 and _00012 take neighbouring values
     * (2131230737, 2131230738), so the digits in the names say nothing about the spacing of the
     * values.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
    public static final int abc_cab_background_internal_bg = 2131230739;
    public static final int abc_cab_background_top_material = 2131230740;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
    public static final int abc_control_background_material = 2131230742;
    public static final int abc_dialog_material_background = 2131230743;
    public static final int abc_edit_text_material = 2131230744;
    public static final int abc_ic_ab_back_material = 2131230745;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
    public static final int abc_ic_clear_material = 2131230747;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
    public static final int abc_ic_go_search_api_material = 2131230749;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
    public static final int abc_ic_menu_overflow_material = 2131230752;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
    public static final int abc_ic_search_api_material = 2131230756;
    /**
     * Full and half star entries exist in 16dp, 36dp and 48dp forms as six separate fields. String
     * order puts the three full ones first (2131230757 to 2131230759) and the half ones after
     * (2131230760 to 2131230762), so a size or fill choice maps to a field, not to a fixed offset.
     */
    public static final int abc_ic_star_black_16dp = 2131230757;
    public static final int abc_ic_star_black_36dp = 2131230758;
    public static final int abc_ic_star_black_48dp = 2131230759;
    public static final int abc_ic_star_half_black_16dp = 2131230760;
    public static final int abc_ic_star_half_black_36dp = 2131230761;
    public static final int abc_ic_star_half_black_48dp = 2131230762;
    public static final int abc_ic_voice_search_api_material = 2131230763;
    /**
     * Dark and light variants sit next to each other with dark first, because it sorts earlier:
     * 2131230764 for dark and 2131230765 for light here. A theme switch must name both fields.
     * abc_list_focused_holo and abc_list_longpressed_holo have no dark or light split.
     */
    public static final int abc_item_background_holo_dark = 2131230764;
    public static final int abc_item_background_holo_light = 2131230765;
    public static final int abc_list_divider_material = 2131230766;
    public static final int abc_list_divider_mtrl_alpha = 2131230767;
    public static final int abc_list_focused_holo = 2131230768;
    public static final int abc_list_longpressed_holo = 2131230769;
    public static final int abc_list_pressed_holo_dark = 2131230770;
    public static final int abc_list_pressed_holo_light = 2131230771;
    /**
     * The long transition selector names follow the same dark-then-light pairing, at 2131230772
     * and 2131230773. Their names differ from the plain selector pair further down only by the
     * middle words, so a caller has to copy the full name.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
    public static final int abc_list_selector_background_transition_holo_light = 2131230773;
    public static final int abc_list_selector_disabled_holo_dark = 2131230774;
    public static final int abc_list_selector_disabled_holo_light = 2131230775;
    public static final int abc_list_selector_holo_dark = 2131230776;
    public static final int abc_list_selector_holo_light = 2131230777;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
    public static final int abc_popup_background_mtrl_mult = 2131230779;
    public static final int abc_ratingbar_indicator_material = 2131230780;
    public static final int abc_ratingbar_material = 2131230781;
    public static final int abc_ratingbar_small_material = 2131230782;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
    /**
     * The scrubber frames _000 and _005 are adjacent (2131230784, 2131230785), so as elsewhere in
     * this run the numeric suffix is not a distance between values.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
    public static final int abc_seekbar_thumb_material = 2131230788;
    public static final int abc_seekbar_tick_mark_material = 2131230789;
    public static final int abc_seekbar_track_material = 2131230790;
    public static final int abc_spinner_mtrl_am_alpha = 2131230791;
    public static final int abc_spinner_textfield_background_material = 2131230792;
    public static final int abc_switch_thumb_material = 2131230793;
    public static final int abc_switch_track_mtrl_alpha = 2131230794;
    public static final int abc_tab_indicator_material = 2131230795;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
    public static final int abc_text_cursor_material = 2131230797;
    /**
     * Six text-select handle fields cover left, middle and right, each in dark and light. They
     * take 2131230798 through 2131230803 in string order: left dark, left light, middle dark,
     * middle light, right dark, right light.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
    public static final int abc_textfield_default_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_material = 2131230808;
    /**
     * Last field of the dense abc_ run. The next value jumps from 2131230809 to 2131230814, so the
     * numbers in this class are not a gap-free index; code must not size an array by field count
     * and index it by value minus a base.
     */
    public static final int abc_vector_test = 2131230809;
    public static final int alarm_smoke_comple_shape = 2131230814;
    /**
     * The suffix is kept exactly as written in the field name and is not reflected in the number.
     * The value 2131230815 is simply one past the plain shape entry above it.
     */
    public static final int alarm_smoke_comple_shape_4d333333 = 2131230815;
    public static final int alarm_smoke_main_tab_text_orange_selector = 2131230816;
    /**
     * The hide and show entries are adjacent, 2131230828 then 2131230829, with hide first in
     * string order. A toggle between them has to reference both fields by name.
     */
    public static final int avd_hide_password = 2131230828;
    public static final int avd_show_password = 2131230829;
    /**
     * Declared without an initializer, so this is a blank final and not a constant variable. Its
     * value, 2131230831, is set in the static block, and callers read it from this class at run
     * time. Unlike the literal fields around it, it cannot be used as a switch case label or an
     * annotation element value, because both need constant expressions.
     */
    public static final int back_selector_new;
    /**
     * Same blank-final form as the field above, assigned 2131230832 in the static block. Reading
     * it causes this class to be initialized if that has not happened yet. Reading a
     * literal-initialized field does not, because its number is already copied into the caller.
     */
    public static final int back_white;
    /**
     * The literal values resume at 2131230844, so the two blank finals above, at 2131230831 and
     * 2131230832, sit inside a gap between 2131230829 and this field, consistent with their names'
     * place in string order.
     */
    public static final int bg_click_54 = 2131230844;
    public static final int bg_me_category_icon = 2131230874;
    public static final int bg_mini_player = 2131230875;
    /**
     * Four progress-button entries run in consecutive order: base 2131230879, _n 2131230880,
     * _normal 2131230881 and _pressed 2131230882. The _n and _normal fields are distinct, so
     * callers must pick the exact one they mean.
     */
    public static final int bg_progress_button = 2131230879;
    public static final int bg_progress_button_n = 2131230880;
    public static final int bg_progress_button_normal = 2131230881;
    public static final int bg_progress_button_pressed = 2131230882;
    /**
     * A plain, pressed and selector triple, taking 2131230952 to 2131230954. The same base,
     * pressed and selector shape appears again in the rounded bottom-button groups near the end.
     */
    public static final int btn_bg = 2131230952;
    public static final int btn_bg_pressed = 2131230953;
    public static final int btn_bg_selector = 2131230954;
    /**
     * The unnumbered cat_loading field (2131230983) precedes ten numbered frames. Being a literal
     * constant like its neighbours, it is inlined into callers at compile time.
     */
    public static final int cat_loading = 2131230983;
    public static final int cat_loading_1 = 2131230984;
    /**
     * String order puts _10 right after _1, so the frame values are not base plus frame number.
     * For example, cat_loading_1 is 2131230984, cat_loading_10 is 2131230985, cat_loading_2 is
     * 2131230986 and cat_loading_9 is 2131230993. An animation built by frame number must list the
     * fields explicitly.
     */
    public static final int cat_loading_10 = 2131230985;
    public static final int cat_loading_2 = 2131230986;
    public static final int cat_loading_3 = 2131230987;
    public static final int cat_loading_4 = 2131230988;
    public static final int cat_loading_5 = 2131230989;
    public static final int cat_loading_6 = 2131230990;
    public static final int cat_loading_7 = 2131230991;
    public static final int cat_loading_8 = 2131230992;
    public static final int cat_loading_9 = 2131230993;
    /**
     * The flip and rotate entries are adjacent, at 2131231050 and 2131231051. A later
     * ptr_rotate_arrow and white_ptr_rotate sit far away under other prefixes, so related entries
     * are not necessarily neighbours.
     */
    public static final int default_ptr_flip = 2131231050;
    public static final int default_ptr_rotate = 2131231051;
    /**
     * Six design_ entries run without gaps from 2131231053 to 2131231058, including the visibility
     * and visibility_off pair at 2131231055 and 2131231056.
     */
    public static final int design_bottom_navigation_item_background = 2131231053;
    public static final int design_fab_background = 2131231054;
    public static final int design_ic_visibility = 2131231055;
    public static final int design_ic_visibility_off = 2131231056;
    public static final int design_password_eye = 2131231057;
    public static final int design_snackbar_background = 2131231058;
    /**
     * Three framework_ entries at 2131231084 to 2131231086, consecutive among themselves but
     * separated from their neighbours by gaps on both sides.
     */
    public static final int framework_bg_shadow_left = 2131231084;
    public static final int framework_round_bg_white = 2131231085;
    public static final int framework_round_toast_custom = 2131231086;
    public static final int h5_back_close = 2131231096;
    /**
     * The host_ group is not dense. The left-arrow pair takes 2131231112 and 2131231113, and
     * host_badge_bg then skips to 2131231115, so a neighbour's value cannot be assumed from this
     * one's.
     */
    public static final int host_arrow_orange_left = 2131231112;
    public static final int host_arrow_orange_normal_left = 2131231113;
    public static final int host_badge_bg = 2131231115;
    public static final int host_bg_rect_stroke_0d000000_radius_4 = 2131231121;
    public static final int host_btn_orange_back_selector = 2131231123;
    public static final int host_btn_search_selector = 2131231124;
    public static final int host_btn_shape_orange_round = 2131231125;
    public static final int host_gray_underline = 2131231130;
    public static final int host_ic_search_normal = 2131231132;
    public static final int host_ic_search_pressed = 2131231133;
    public static final int host_ic_share_dark = 2131231134;
    public static final int host_icon_back_white = 2131231135;
    public static final int host_image_camera_bg = 2131231136;
    public static final int host_img_unselected = 2131231137;
    public static final int host_no_net = 2131231140;
    public static final int host_titlebar_more = 2131231142;
    public static final int host_titlebar_more_red = 2131231143;
    public static final int host_titlebar_more_selector = 2131231144;
    public static final int host_titlebar_send_btn_text_color = 2131231145;
    public static final int ic_arrow_skil = 2131231171;
    /**
     * The _n_new and _p_new suffixes form an adjacent pair, 2131231177 and 2131231178, with n
     * before p in string order.
     */
    public static final int ic_back_n_new = 2131231177;
    public static final int ic_back_p_new = 2131231178;
    public static final int ic_close_01 = 2131231189;
    /**
     * Icons with _c and _n suffixes come as adjacent pairs with _c first, because c sorts before
     * n. For example ic_countdown_c is 2131231198 and ic_countdown_n is 2131231199. Code swapping
     * icons on a state change must reference both fields.
     */
    public static final int ic_countdown_c = 2131231198;
    public static final int ic_countdown_n = 2131231199;
    public static final int ic_dislike_c = 2131231202;
    public static final int ic_dislike_n = 2131231203;
    public static final int ic_down_01 = 2131231204;
    public static final int ic_enter = 2131231207;
    public static final int ic_fast_forward_c = 2131231213;
    public static final int ic_fast_forward_n = 2131231214;
    /**
     * Another blank final, assigned 2131231228 in the static block. The value lies between
     * ic_fast_forward_n at 2131231214 and ic_launcher at 2131231237, matching its place in string
     * order. Because it is read at run time, it cannot be a case label.
     */
    public static final int ic_home_default;
    /**
     * Two launcher entries with neighbouring values, 2131231237 and 2131231238. The _xy field is
     * separate and is selected only by its exact name.
     */
    public static final int ic_launcher = 2131231237;
    public static final int ic_launcher_xy = 2131231238;
    public static final int ic_like = 2131231239;
    public static final int ic_loop_c = 2131231249;
    public static final int ic_loop_n = 2131231250;
    public static final int ic_mini_payer_pressed_bg = 2131231268;
    public static final int ic_mode_child_warning = 2131231269;
    /**
     * Three chip entries, consecutive at 2131231270 to 2131231272, distinguished by the checked
     * and close words in their names.
     */
    public static final int ic_mtrl_chip_checked_black = 2131231270;
    public static final int ic_mtrl_chip_checked_circle = 2131231271;
    public static final int ic_mtrl_chip_close_circle = 2131231272;
    public static final int ic_next_button_c = 2131231279;
    public static final int ic_next_button_n = 2131231280;
    /**
     * The play and pause names vary in form: pause01_n, pause_01, pause_02 and pause_button_c
     * here, and play01_n, play_01 and play_button_n below. Each field must be looked up by its
     * exact spelling, since no shared pattern links them.
     */
    public static final int ic_pause01_n = 2131231286;
    public static final int ic_pause_01 = 2131231287;
    public static final int ic_pause_02 = 2131231288;
    public static final int ic_pause_button_c = 2131231289;
    public static final int ic_play01_n = 2131231291;
    public static final int ic_play_01 = 2131231292;
    public static final int ic_play_button_n = 2131231293;
    public static final int ic_play_loading = 2131231294;
    public static final int ic_previous_button_c = 2131231296;
    public static final int ic_previous_button_n = 2131231297;
    public static final int ic_progress_spot = 2131231299;
    public static final int ic_pull_down_c = 2131231300;
    public static final int ic_pull_down_n = 2131231301;
    public static final int ic_random_c = 2131231304;
    public static final int ic_random_n = 2131231305;
    public static final int ic_rewind_c = 2131231306;
    public static final int ic_rewind_n = 2131231307;
    public static final int ic_single_c = 2131231320;
    public static final int ic_single_n = 2131231321;
    public static final int ic_speak_black = 2131231322;
    public static final int ic_up_01 = 2131231339;
    /**
     * Two volume entries, at 2131231349 and 2131231350. The digits in the names are part of the
     * names only, not indexes into the values.
     */
    public static final int ic_volume00 = 2131231349;
    public static final int ic_volume10 = 2131231350;
    public static final int ic_volume_plus_c = 2131231351;
    public static final int ic_volume_plus_n = 2131231352;
    public static final int ic_volume_reduction_c = 2131231353;
    public static final int ic_volume_reduction_n = 2131231354;
    /**
     * Three wave frames, numbered 01 to 03 with a leading zero. Unlike the unpadded frame series
     * in this class, zero-padding keeps string order and frame order the same, so the values rise
     * one per frame from 2131231356.
     */
    public static final int ic_wave_01 = 2131231356;
    public static final int ic_wave_02 = 2131231357;
    public static final int ic_wave_03 = 2131231358;
    public static final int icon_alarm_list_smoke_tag = 2131231370;
    public static final int icon_default_cover = 2131231374;
    public static final int icon_item_alarm_smoke = 2131231375;
    public static final int icon_smarthome_add_smart_device = 2131231379;
    public static final int icon_smarthome_support_device_list = 2131231380;
    public static final int img_no_network = 2131231410;
    public static final int indicator_arrow = 2131231412;
    public static final int indicator_bg_bottom = 2131231413;
    public static final int indicator_bg_top = 2131231414;
    /**
     * Two fields with differently spelled middle words, subscribe here and subsrcibe on the next
     * line, at 2131231415 and 2131231416. Callers must use each spelling exactly, because a
     * mistyped name does not compile.
     */
    public static final int item_alarm_smoke_subscribe = 2131231415;
    public static final int item_alarm_smoke_subsrcibe_unclick = 2131231416;
    public static final int item_smoke_optimization_and_pay = 2131231419;
    public static final int item_smoke_vip_and_optimization = 2131231420;
    /**
     * Five lib_base_alarm_smoke_ entries run without gaps from 2131231456 to 2131231460, in the
     * string order optimization, pay, play, series, vip.
     */
    public static final int lib_base_alarm_smoke_optimization = 2131231456;
    public static final int lib_base_alarm_smoke_pay = 2131231457;
    public static final int lib_base_alarm_smoke_play = 2131231458;
    public static final int lib_base_alarm_smoke_series = 2131231459;
    public static final int lib_base_alarm_smoke_vip = 2131231460;
    public static final int list_check = 2131231461;
    public static final int menu_item_selector = 2131231513;
    public static final int miot_progressbar = 2131231522;
    public static final int mtrl_snackbar_background = 2131231526;
    public static final int mtrl_tabs_default_indicator = 2131231527;
    public static final int navigation_empty_icon = 2131231541;
    public static final int new_img = 2131231543;
    public static final int no_content = 2131231546;
    /**
     * The notification_ and notify_ entries run from 2131231548 here to 2131231559 at
     * notify_panel_notification_icon_bg. That is twelve consecutive values across the two blank
     * lines that split the listing.
     */
    public static final int notification_action_background = 2131231548;
    public static final int notification_bg = 2131231549;
    public static final int notification_bg_low = 2131231550;
    public static final int notification_bg_low_normal = 2131231551;
    public static final int notification_bg_low_pressed = 2131231552;
    public static final int notification_bg_normal = 2131231553;
    public static final int notification_bg_normal_pressed = 2131231554;
    public static final int notification_icon_background = 2131231555;

    /**
     * The blank line above does not break the numbering: this field takes 2131231556, one past
     * notification_icon_background.
     */
    public static final int notification_template_icon_bg = 2131231556;
    public static final int notification_template_icon_low_bg = 2131231557;
    public static final int notification_tile_bg = 2131231558;
    public static final int notify_panel_notification_icon_bg = 2131231559;

    /**
     * The orion_ wave frames 1 to 5 that follow take 2131231563 to 2131231567 in frame order. With
     * only single digits, string order and frame order coincide here.
     */
    public static final int orion_account_edittext_selector = 2131231561;
    public static final int orion_ic_wave_1 = 2131231563;
    public static final int orion_ic_wave_2 = 2131231564;
    public static final int orion_ic_wave_3 = 2131231565;
    public static final int orion_ic_wave_4 = 2131231566;
    public static final int orion_ic_wave_5 = 2131231567;
    /**
     * The orion_miniplayer_ and orion_pic_ entries that follow are consecutive from 2131231568 to
     * 2131231583. They stay under the shorter orion_ prefix and are listed apart from the
     * orion_sdk_miniplayer_ selectors further down.
     */
    public static final int orion_miniplayer_anim_album = 2131231568;
    public static final int orion_miniplayer_default_back = 2131231569;
    public static final int orion_miniplayer_play = 2131231570;
    public static final int orion_pic_album_back = 2131231571;
    public static final int orion_pic_album_back_default = 2131231572;
    public static final int orion_pic_album_cd = 2131231573;
    public static final int orion_pic_album_default = 2131231574;
    public static final int orion_pic_miniplayer_loading = 2131231575;
    public static final int orion_pic_miniplayer_next = 2131231576;
    public static final int orion_pic_miniplayer_pause = 2131231577;
    public static final int orion_pic_miniplayer_play = 2131231578;
    public static final int orion_pic_miniplayer_previous = 2131231579;
    public static final int orion_pic_play_dot = 2131231580;
    public static final int orion_pic_player_down = 2131231581;
    public static final int orion_pic_reduce_volume = 2131231582;
    public static final int orion_pic_volume_slide = 2131231583;
    /**
     * The large orion_sdk_ block starts here at 2131231593, ten above the previous field's
     * 2131231583, and runs in string order to 2131232124.
     */
    public static final int orion_sdk_back_selector = 2131231593;
    public static final int orion_sdk_back_time = 2131231594;
    public static final int orion_sdk_back_white = 2131231595;
    public static final int orion_sdk_banner_default = 2131231596;
    public static final int orion_sdk_banner_eq_default = 2131231597;
    public static final int orion_sdk_base_ic_default_avatar = 2131231598;
    public static final int orion_sdk_base_ic_loading = 2131231599;
    public static final int orion_sdk_base_ic_loading_view = 2131231600;
    public static final int orion_sdk_base_ic_login_delete_n = 2131231601;
    public static final int orion_sdk_base_ic_login_delete_p = 2131231602;
    public static final int orion_sdk_base_ic_qq = 2131231603;
    public static final int orion_sdk_base_ic_question_mark = 2131231604;
    /**
     * Five sound-wave frames, 01 to 05, at 2131231605 to 2131231609. With zero-padded digits,
     * string order and frame order are the same, so each frame is one above the last.
     */
    public static final int orion_sdk_base_ic_sound_waves_01 = 2131231605;
    public static final int orion_sdk_base_ic_sound_waves_02 = 2131231606;
    public static final int orion_sdk_base_ic_sound_waves_03 = 2131231607;
    public static final int orion_sdk_base_ic_sound_waves_04 = 2131231608;
    public static final int orion_sdk_base_ic_sound_waves_05 = 2131231609;
    /**
     * _n and _p pairs, here 2131231610 and 2131231611, follow the adjacency rule seen with _c and
     * _n: the earlier-sorting suffix gets the lower value.
     */
    public static final int orion_sdk_base_ic_speakerup_closed_n = 2131231610;
    public static final int orion_sdk_base_ic_speakerup_closed_p = 2131231611;
    /**
     * The off and on switch entries are adjacent, at 2131231612 and 2131231613. Off sorts first,
     * so a boolean-to-field mapping has to name each one rather than add the boolean to a base.
     */
    public static final int orion_sdk_base_ic_switch_off = 2131231612;
    public static final int orion_sdk_base_ic_switch_on = 2131231613;
    public static final int orion_sdk_base_ic_traffic_selected = 2131231614;
    public static final int orion_sdk_base_ic_traffic_unchecked = 2131231615;
    public static final int orion_sdk_base_ic_trip_mode_selected = 2131231616;
    public static final int orion_sdk_base_ic_trip_mode_unselected = 2131231617;
    public static final int orion_sdk_base_ic_upgrade_close_n = 2131231618;
    public static final int orion_sdk_base_ic_upgrade_close_p = 2131231619;
    public static final int orion_sdk_base_img_no_content = 2131231620;
    public static final int orion_sdk_base_img_no_network = 2131231621;
    public static final int orion_sdk_base_img_qq_code = 2131231622;
    public static final int orion_sdk_base_img_qq_member = 2131231623;
    public static final int orion_sdk_base_mini_dialogue = 2131231624;
    /**
     * The value jumps from 2131231624 on the line above to 2131231627 here, another gap showing
     * that neighbouring names need not have consecutive numbers.
     */
    public static final int orion_sdk_base_pic_btn_shade = 2131231627;
    public static final int orion_sdk_base_pic_course_password = 2131231628;
    public static final int orion_sdk_base_pic_help_10 = 2131231629;
    public static final int orion_sdk_base_pic_help_light = 2131231630;
    public static final int orion_sdk_base_pic_image_default = 2131231631;
    public static final int orion_sdk_base_pic_push_default = 2131231632;
    public static final int orion_sdk_base_pic_success = 2131231633;
    public static final int orion_sdk_base_pic_upgrade_rocket = 2131231634;
    public static final int orion_sdk_base_upgrade_btn_bg = 2131231636;
    public static final int orion_sdk_bg_ai_word = 2131231637;
    public static final int orion_sdk_bg_air_quality = 2131231638;
    public static final int orion_sdk_bg_alarm_round_card_aa = 2131231640;
    public static final int orion_sdk_bg_command_selector = 2131231644;
    public static final int orion_sdk_bg_command_word = 2131231645;
    public static final int orion_sdk_bg_education_card = 2131231647;
    /**
     * Four guide-bubble frames, 01 to 04, in order at 2131231649 to 2131231652.
     */
    public static final int orion_sdk_bg_guide_bubble_01 = 2131231649;
    public static final int orion_sdk_bg_guide_bubble_02 = 2131231650;
    public static final int orion_sdk_bg_guide_bubble_03 = 2131231651;
    public static final int orion_sdk_bg_guide_bubble_04 = 2131231652;
    public static final int orion_sdk_bg_preview_card = 2131231656;
    public static final int orion_sdk_bg_round_5 = 2131231657;
    public static final int orion_sdk_bg_round_white = 2131231658;
    public static final int orion_sdk_bg_skill_list = 2131231659;
    public static final int orion_sdk_bg_text_round = 2131231660;
    public static final int orion_sdk_bg_text_round_pressed = 2131231661;
    public static final int orion_sdk_bg_text_round_selector = 2131231662;
    public static final int orion_sdk_bg_touch = 2131231663;
    public static final int orion_sdk_bg_upgrade = 2131231664;
    public static final int orion_sdk_bg_upgrade_dialog = 2131231665;
    public static final int orion_sdk_bg_white_round_12 = 2131231666;
    /**
     * Border button entries come in colour families, each with a material field plus shape_default
     * and, for some, shape_pressed or shape_pressed_selected. Not every family has the same set of
     * fields, so a caller must check the exact name.
     */
    public static final int orion_sdk_btn_border_blue_material = 2131231668;
    public static final int orion_sdk_btn_border_blue_shape_default = 2131231669;
    public static final int orion_sdk_btn_border_blue_shape_pressed_selected = 2131231670;
    public static final int orion_sdk_btn_border_gray_material = 2131231671;
    public static final int orion_sdk_btn_border_gray_radius30_material = 2131231672;
    public static final int orion_sdk_btn_border_gray_radius30_shape_default = 2131231673;
    public static final int orion_sdk_btn_border_gray_shape_default = 2131231674;
    public static final int orion_sdk_btn_border_red_material = 2131231675;
    public static final int orion_sdk_btn_border_red_radius30_material = 2131231676;
    public static final int orion_sdk_btn_border_red_radius30_shape_default = 2131231677;
    public static final int orion_sdk_btn_border_red_radius30_shape_pressed = 2131231678;
    public static final int orion_sdk_btn_border_red_shape_default = 2131231679;
    public static final int orion_sdk_btn_border_red_shape_pressed = 2131231680;
    public static final int orion_sdk_btn_border_trans_material = 2131231681;
    /**
     * The _c5 variants interleave with the plain transparent-border fields. The material,
     * shape_default and shape_pressed fields take 2131231681, 2131231683 and 2131231685, and their
     * _c5 forms 2131231682, 2131231684 and 2131231686.
     */
    public static final int orion_sdk_btn_border_trans_material_c5 = 2131231682;
    public static final int orion_sdk_btn_border_trans_shape_default = 2131231683;
    public static final int orion_sdk_btn_border_trans_shape_default_c5 = 2131231684;
    public static final int orion_sdk_btn_border_trans_shape_pressed = 2131231685;
    public static final int orion_sdk_btn_border_trans_shape_pressed_c5 = 2131231686;
    public static final int orion_sdk_btn_border_white_material = 2131231687;
    public static final int orion_sdk_btn_border_white_radius30_material = 2131231688;
    public static final int orion_sdk_btn_border_white_radius30_shape_default = 2131231689;
    public static final int orion_sdk_btn_border_white_radius30_shape_pressed = 2131231690;
    public static final int orion_sdk_btn_border_white_shape_default = 2131231691;
    public static final int orion_sdk_btn_border_white_shape_pressed = 2131231692;
    public static final int orion_sdk_btn_check_code = 2131231693;
    public static final int orion_sdk_btn_eq_detail_pay_button = 2131231694;
    public static final int orion_sdk_btn_gray_trans = 2131231695;
    public static final int orion_sdk_btn_hint_alert_dialog_ok = 2131231696;
    public static final int orion_sdk_btn_hint_dialog_ok = 2131231697;
    public static final int orion_sdk_btn_orange = 2131231698;
    public static final int orion_sdk_btn_pay_bg = 2131231699;
    public static final int orion_sdk_btn_pay_selector = 2131231700;
    public static final int orion_sdk_btn_payed_selector = 2131231701;
    public static final int orion_sdk_btn_round_white = 2131231702;
    public static final int orion_sdk_btn_round_white_press = 2131231703;
    public static final int orion_sdk_btn_skill_detail_manager_selector = 2131231704;
    public static final int orion_sdk_btn_submit_selector = 2131231705;
    public static final int orion_sdk_btn_white_material = 2131231706;
    public static final int orion_sdk_btn_white_shape_default = 2131231707;
    public static final int orion_sdk_btn_white_shape_pressed = 2131231708;
    /**
     * orion_sdk_btn_wirte (2131231709) and orion_sdk_btn_write (2131231710) are separate fields
     * with different values. The spelling chosen by a caller decides which number it gets.
     */
    public static final int orion_sdk_btn_wirte = 2131231709;
    public static final int orion_sdk_btn_write = 2131231710;
    public static final int orion_sdk_cainiao_download_selector = 2131231711;
    public static final int orion_sdk_circle_bg = 2131231712;
    public static final int orion_sdk_close_dialog_selector = 2131231713;
    /**
     * The _bg_n, _bg_p and _bg_selector trio takes 2131231714 to 2131231716. The numbering then
     * jumps to 2131231721 for the list-item selector below.
     */
    public static final int orion_sdk_command_create_btn_bg_n = 2131231714;
    public static final int orion_sdk_command_create_btn_bg_p = 2131231715;
    public static final int orion_sdk_command_create_btn_bg_selector = 2131231716;
    public static final int orion_sdk_command_list_item_selector = 2131231721;
    public static final int orion_sdk_command_pic_sample_blue = 2131231731;
    public static final int orion_sdk_command_text_bg = 2131231732;
    public static final int orion_sdk_corners_button_all_blue_bg = 2131231733;
    public static final int orion_sdk_corners_button_bg = 2131231734;
    public static final int orion_sdk_corners_button_blue_bg = 2131231735;
    public static final int orion_sdk_corners_button_blue_gray_bg = 2131231736;
    public static final int orion_sdk_corners_button_gray_bg = 2131231737;
    public static final int orion_sdk_corners_button_gray_solid_bg = 2131231738;
    public static final int orion_sdk_correct_guide_bg = 2131231739;
    public static final int orion_sdk_default_bg = 2131231742;
    public static final int orion_sdk_delete_selector = 2131231743;
    public static final int orion_sdk_dialog_btn_write = 2131231744;
    public static final int orion_sdk_dialog_loading_anim = 2131231745;
    public static final int orion_sdk_dialog_write = 2131231746;
    public static final int orion_sdk_divider_list_item = 2131231747;
    /**
     * The field name is spelled sectector and must be used exactly as written. Its value is
     * 2131231748.
     */
    public static final int orion_sdk_edit_text_sectector = 2131231748;
    public static final int orion_sdk_edittext_cursor_color = 2131231749;
    public static final int orion_sdk_eq_ic_pack_up = 2131231750;
    public static final int orion_sdk_error_mark_text_selector = 2131231751;
    public static final int orion_sdk_error_text_selector = 2131231752;
    public static final int orion_sdk_error_view_left_selector = 2131231753;
    public static final int orion_sdk_error_view_normal_selector = 2131231754;
    public static final int orion_sdk_error_view_right_selector = 2131231755;
    /**
     * The normal, selected and selector border entries are consecutive at 2131231757 to
     * 2131231759, in string order rather than any state order.
     */
    public static final int orion_sdk_flow_view_border_bg_normal = 2131231757;
    public static final int orion_sdk_flow_view_border_bg_selected = 2131231758;
    public static final int orion_sdk_flow_view_border_bg_selector = 2131231759;
    public static final int orion_sdk_history_btn_black_thirty = 2131231762;
    public static final int orion_sdk_history_button_bottom_round = 2131231763;
    public static final int orion_sdk_history_ic_home_remind = 2131231764;
    public static final int orion_sdk_history_ic_ting = 2131231767;
    public static final int orion_sdk_history_ic_traffic = 2131231768;
    public static final int orion_sdk_history_ic_traffic_amble = 2131231769;
    public static final int orion_sdk_history_ic_traffic_crowded = 2131231770;
    public static final int orion_sdk_history_ic_traffic_smooth = 2131231771;
    public static final int orion_sdk_history_mini_common = 2131231772;
    public static final int orion_sdk_history_mini_explain = 2131231773;
    public static final int orion_sdk_history_mini_hot = 2131231774;
    public static final int orion_sdk_history_orange_stroke_thin = 2131231775;
    public static final int orion_sdk_history_pic_card_default = 2131231780;
    public static final int orion_sdk_home_box_item_selector = 2131231783;
    public static final int orion_sdk_ic_accounts_add = 2131231784;
    /**
     * Four acoustic-wave frames, 01 to 04, at 2131231785 to 2131231788, one apart.
     */
    public static final int orion_sdk_ic_acoustic_wave_01 = 2131231785;
    public static final int orion_sdk_ic_acoustic_wave_02 = 2131231786;
    public static final int orion_sdk_ic_acoustic_wave_03 = 2131231787;
    public static final int orion_sdk_ic_acoustic_wave_04 = 2131231788;
    public static final int orion_sdk_ic_add_n = 2131231789;
    public static final int orion_sdk_ic_add_p = 2131231790;
    public static final int orion_sdk_ic_add_selector = 2131231791;
    public static final int orion_sdk_ic_audition_n = 2131231794;
    public static final int orion_sdk_ic_audition_p = 2131231795;
    public static final int orion_sdk_ic_bubble_sharp_me_n = 2131231800;
    public static final int orion_sdk_ic_bubble_sharp_me_p = 2131231801;
    public static final int orion_sdk_ic_bubble_sharp_xiaoya_bg_n = 2131231802;
    public static final int orion_sdk_ic_bubble_sharp_xiaoya_n = 2131231803;
    public static final int orion_sdk_ic_bubble_sharp_xiaoya_p = 2131231804;
    public static final int orion_sdk_ic_cainiao = 2131231805;
    public static final int orion_sdk_ic_check = 2131231806;
    public static final int orion_sdk_ic_collection_play = 2131231807;
    public static final int orion_sdk_ic_corresponding_open = 2131231808;
    public static final int orion_sdk_ic_corresponding_stop = 2131231809;
    public static final int orion_sdk_ic_cursor_p = 2131231810;
    /**
     * Three diamond entries named by colour, gold, gray and green, at 2131231812 to 2131231814 in
     * string order.
     */
    public static final int orion_sdk_ic_diamonds_gold = 2131231812;
    public static final int orion_sdk_ic_diamonds_gray = 2131231813;
    public static final int orion_sdk_ic_diamonds_green = 2131231814;
    public static final int orion_sdk_ic_drop_down = 2131231816;
    public static final int orion_sdk_ic_duration = 2131231817;
    public static final int orion_sdk_ic_edit_n = 2131231818;
    public static final int orion_sdk_ic_edit_p = 2131231819;
    public static final int orion_sdk_ic_eq_lock = 2131231821;
    public static final int orion_sdk_ic_favourite_fm_top = 2131231823;
    public static final int orion_sdk_ic_function_find_phone = 2131231824;
    public static final int orion_sdk_ic_function_music = 2131231825;
    public static final int orion_sdk_ic_hint_dialog = 2131231826;
    public static final int orion_sdk_ic_home_alarm = 2131231827;
    public static final int orion_sdk_ic_home_alarm_hour = 2131231828;
    public static final int orion_sdk_ic_home_alarm_minute = 2131231829;
    public static final int orion_sdk_ic_home_remind = 2131231830;
    /**
     * Five home-status icons, for bluetooth, child, mute, update and wifi in string order, take
     * 2131231831 to 2131231835 without gaps.
     */
    public static final int orion_sdk_ic_home_status_bluetooth = 2131231831;
    public static final int orion_sdk_ic_home_status_child = 2131231832;
    public static final int orion_sdk_ic_home_status_mute = 2131231833;
    public static final int orion_sdk_ic_home_status_update = 2131231834;
    public static final int orion_sdk_ic_home_status_wifi = 2131231835;
    public static final int orion_sdk_ic_home_voice = 2131231836;
    public static final int orion_sdk_ic_home_voice_1 = 2131231837;
    public static final int orion_sdk_ic_home_voice_2 = 2131231838;
    /**
     * The list-choise pair keeps the choise spelling from the name. The _c field is 2131231841 and
     * the _n field 2131231842.
     */
    public static final int orion_sdk_ic_list_choise_c = 2131231841;
    public static final int orion_sdk_ic_list_choise_n = 2131231842;
    public static final int orion_sdk_ic_loading_view = 2131231844;
    /**
     * Four modify-input frames, 01 to 04, at 2131231847 to 2131231850.
     */
    public static final int orion_sdk_ic_modify_input_01 = 2131231847;
    public static final int orion_sdk_ic_modify_input_02 = 2131231848;
    public static final int orion_sdk_ic_modify_input_03 = 2131231849;
    public static final int orion_sdk_ic_modify_input_04 = 2131231850;
    public static final int orion_sdk_ic_music_list = 2131231851;
    public static final int orion_sdk_ic_new_label = 2131231852;
    public static final int orion_sdk_ic_payment_dialog = 2131231853;
    public static final int orion_sdk_ic_pulltorefresh_arrow = 2131231856;
    /**
     * A blank final inside the orion_sdk_ block, assigned 2131231863 in the static block. That
     * value lies between the pull-to-refresh arrow at 2131231856 and orion_sdk_ic_speak_black at
     * 2131231865.
     */
    public static final int orion_sdk_ic_smart_home_default;
    public static final int orion_sdk_ic_speak_black = 2131231865;
    public static final int orion_sdk_ic_speakerup_close = 2131231867;
    public static final int orion_sdk_ic_ting = 2131231869;
    public static final int orion_sdk_ic_upgrade_close = 2131231870;
    public static final int orion_sdk_icon_command_market_collect = 2131231883;
    public static final int orion_sdk_item_round_selector = 2131231884;
    /**
     * The jc_ group runs without gaps from 2131231885 here to 2131231917 at orion_sdk_jc_title_bg:
     * thirty-three fields over thirty-two steps.
     */
    public static final int orion_sdk_jc_add_volume = 2131231885;
    public static final int orion_sdk_jc_back_normal = 2131231886;
    public static final int orion_sdk_jc_back_pressed = 2131231887;
    public static final int orion_sdk_jc_back_tiny_normal = 2131231888;
    public static final int orion_sdk_jc_back_tiny_pressed = 2131231889;
    public static final int orion_sdk_jc_backward_icon = 2131231890;
    public static final int orion_sdk_jc_bottom_bg = 2131231891;
    public static final int orion_sdk_jc_bottom_progress = 2131231892;
    public static final int orion_sdk_jc_bottom_seek_progress = 2131231893;
    public static final int orion_sdk_jc_bottom_seek_thumb = 2131231894;
    public static final int orion_sdk_jc_brightness_video = 2131231895;
    public static final int orion_sdk_jc_click_back_selector = 2131231896;
    public static final int orion_sdk_jc_click_back_tiny_selector = 2131231897;
    public static final int orion_sdk_jc_click_error_selector = 2131231898;
    public static final int orion_sdk_jc_click_pause_selector = 2131231899;
    public static final int orion_sdk_jc_click_play_selector = 2131231900;
    public static final int orion_sdk_jc_close_volume = 2131231901;
    public static final int orion_sdk_jc_dialog_progress = 2131231902;
    public static final int orion_sdk_jc_dialog_progress_bg = 2131231903;
    public static final int orion_sdk_jc_enlarge = 2131231904;
    public static final int orion_sdk_jc_error_normal = 2131231905;
    public static final int orion_sdk_jc_error_pressed = 2131231906;
    public static final int orion_sdk_jc_forward_icon = 2131231907;
    public static final int orion_sdk_jc_loading = 2131231908;
    public static final int orion_sdk_jc_loading_bg = 2131231909;
    public static final int orion_sdk_jc_pause_normal = 2131231910;
    public static final int orion_sdk_jc_pause_pressed = 2131231911;
    public static final int orion_sdk_jc_play_normal = 2131231912;
    public static final int orion_sdk_jc_play_pressed = 2131231913;
    /**
     * A normal and pressed seek-thumb pair at 2131231914 and 2131231915. The same
     * normal-then-pressed pairing is used for the back, error, pause and play entries in this
     * group.
     */
    public static final int orion_sdk_jc_seek_thumb_normal = 2131231914;
    public static final int orion_sdk_jc_seek_thumb_pressed = 2131231915;
    public static final int orion_sdk_jc_shrink = 2131231916;
    public static final int orion_sdk_jc_title_bg = 2131231917;
    public static final int orion_sdk_line_one_px = 2131231918;
    public static final int orion_sdk_line_one_px_trans = 2131231919;
    public static final int orion_sdk_list_check = 2131231920;
    public static final int orion_sdk_list_choise_selector = 2131231921;
    public static final int orion_sdk_list_correcting = 2131231922;
    public static final int orion_sdk_list_edit_bg = 2131231923;
    public static final int orion_sdk_list_edit_container_bg = 2131231924;
    public static final int orion_sdk_list_radio_selector = 2131231925;
    public static final int orion_sdk_list_request_selector = 2131231926;
    public static final int orion_sdk_list_voic_speaking = 2131231927;
    /**
     * The unnumbered orion_sdk_loading entry (2131231928) is followed by frames 1 to 22.
     */
    public static final int orion_sdk_loading = 2131231928;
    /**
     * The frames use unpadded numbers, so _10 to _19 sort between _1 and _2. For example, _1 is
     * 2131231929, _2 is 2131231940 (eleven higher) and _9 is 2131231950. Frame order must come
     * from the names, not from the values.
     */
    public static final int orion_sdk_loading_1 = 2131231929;
    public static final int orion_sdk_loading_10 = 2131231930;
    public static final int orion_sdk_loading_11 = 2131231931;
    public static final int orion_sdk_loading_12 = 2131231932;
    public static final int orion_sdk_loading_13 = 2131231933;
    public static final int orion_sdk_loading_14 = 2131231934;
    public static final int orion_sdk_loading_15 = 2131231935;
    public static final int orion_sdk_loading_16 = 2131231936;
    public static final int orion_sdk_loading_17 = 2131231937;
    public static final int orion_sdk_loading_18 = 2131231938;
    public static final int orion_sdk_loading_19 = 2131231939;
    public static final int orion_sdk_loading_2 = 2131231940;
    public static final int orion_sdk_loading_20 = 2131231941;
    public static final int orion_sdk_loading_21 = 2131231942;
    public static final int orion_sdk_loading_22 = 2131231943;
    public static final int orion_sdk_loading_3 = 2131231944;
    public static final int orion_sdk_loading_4 = 2131231945;
    public static final int orion_sdk_loading_5 = 2131231946;
    public static final int orion_sdk_loading_6 = 2131231947;
    public static final int orion_sdk_loading_7 = 2131231948;
    public static final int orion_sdk_loading_8 = 2131231949;
    public static final int orion_sdk_loading_9 = 2131231950;
    public static final int orion_sdk_midea_login_clear_selector = 2131231951;
    public static final int orion_sdk_mini_bluetooth_c = 2131231952;
    public static final int orion_sdk_mini_book_c = 2131231953;
    public static final int orion_sdk_mini_command = 2131231954;
    public static final int orion_sdk_mini_command_c = 2131231955;
    public static final int orion_sdk_mini_music_c = 2131231956;
    public static final int orion_sdk_mini_service_c = 2131231957;
    /**
     * The miniplayer selectors share a prefix but mix _selector and _pressed fields. For example,
     * next_pressed at 2131231965 comes just before next_selector at 2131231966, so each state has
     * its own field.
     */
    public static final int orion_sdk_miniplayer_backward_selector = 2131231958;
    public static final int orion_sdk_miniplayer_collect_selector = 2131231959;
    public static final int orion_sdk_miniplayer_dislike_selector = 2131231960;
    public static final int orion_sdk_miniplayer_forward_selector = 2131231961;
    public static final int orion_sdk_miniplayer_loop_order_selector = 2131231962;
    public static final int orion_sdk_miniplayer_loop_random_selector = 2131231963;
    public static final int orion_sdk_miniplayer_loop_single_selector = 2131231964;
    public static final int orion_sdk_miniplayer_next_pressed = 2131231965;
    public static final int orion_sdk_miniplayer_next_selector = 2131231966;
    public static final int orion_sdk_miniplayer_pause_pressed = 2131231967;
    public static final int orion_sdk_miniplayer_pause_selector = 2131231968;
    public static final int orion_sdk_miniplayer_play_pressed = 2131231969;
    public static final int orion_sdk_miniplayer_play_selector = 2131231970;
    public static final int orion_sdk_miniplayer_power_off_selector = 2131231971;
    public static final int orion_sdk_miniplayer_previous_pressed = 2131231972;
    public static final int orion_sdk_miniplayer_previous_selector = 2131231973;
    public static final int orion_sdk_miniplayer_pull_down_selector = 2131231974;
    /**
     * The seekbar normal, pressed and selector trio is consecutive, 2131231975 to 2131231977.
     */
    public static final int orion_sdk_miniplayer_seekbar_normal = 2131231975;
    public static final int orion_sdk_miniplayer_seekbar_pressed = 2131231976;
    public static final int orion_sdk_miniplayer_seekbar_selector = 2131231977;
    public static final int orion_sdk_miniplayer_voice_plus_selector = 2131231978;
    public static final int orion_sdk_miniplayer_voice_reduce_selector = 2131231979;
    public static final int orion_sdk_music_account_selector = 2131231980;
    public static final int orion_sdk_music_edit_selector = 2131231981;
    public static final int orion_sdk_music_play_anim = 2131231982;
    public static final int orion_sdk_music_play_selector = 2131231983;
    public static final int orion_sdk_my_voice_fail_voiceprint = 2131231984;
    public static final int orion_sdk_my_voice_print_reading_img_xiaobao_box = 2131231985;
    public static final int orion_sdk_my_voice_print_video_bg_texture_video = 2131231986;
    public static final int orion_sdk_my_voice_print_xiaobao_box_img = 2131231987;
    public static final int orion_sdk_my_voice_success_voiceprint = 2131231988;
    public static final int orion_sdk_myalarm_ic_next_n = 2131231989;
    public static final int orion_sdk_myalarm_pic_newest = 2131231990;
    public static final int orion_sdk_new_btn_bg_red_white = 2131231991;
    public static final int orion_sdk_next_selector = 2131231992;
    public static final int orion_sdk_normal_loading = 2131231993;
    public static final int orion_sdk_order_detail_checkbox = 2131231995;
    public static final int orion_sdk_pay_count_btn = 2131231996;
    public static final int orion_sdk_pic_box_unusual = 2131231997;
    public static final int orion_sdk_pic_bubble = 2131231998;
    public static final int orion_sdk_pic_history_hi = 2131231999;
    public static final int orion_sdk_pic_history_hi_sample = 2131232000;
    public static final int orion_sdk_pic_payment_default = 2131232003;
    public static final int orion_sdk_pic_smiling_face = 2131232005;
    public static final int orion_sdk_pic_wake_word_pre = 2131232006;
    public static final int orion_sdk_pinyin_ic_normal = 2131232008;
    public static final int orion_sdk_pinyin_ic_select = 2131232009;
    public static final int orion_sdk_pinyin_left_line = 2131232010;
    public static final int orion_sdk_pinyin_right_line = 2131232012;
    public static final int orion_sdk_press = 2131232016;
    public static final int orion_sdk_progressbar_style = 2131232017;
    public static final int orion_sdk_psts_background_tab = 2131232018;
    public static final int orion_sdk_recommand_bottom = 2131232019;
    public static final int orion_sdk_recommand_middle = 2131232020;
    public static final int orion_sdk_recommand_top = 2131232021;
    /**
     * Thirty refresh frames with unpadded numbers. String order places _10 to _19 after _1 and _20
     * to _29 after _2, so _1 is 2131232022, _2 is 2131232033, _3 is 2131232044, _30 is 2131232045
     * and _9 is 2131232051. Frame k is not _1 plus k minus one.
     */
    public static final int orion_sdk_refresh_loading_1 = 2131232022;
    public static final int orion_sdk_refresh_loading_10 = 2131232023;
    public static final int orion_sdk_refresh_loading_11 = 2131232024;
    public static final int orion_sdk_refresh_loading_12 = 2131232025;
    public static final int orion_sdk_refresh_loading_13 = 2131232026;
    public static final int orion_sdk_refresh_loading_14 = 2131232027;
    public static final int orion_sdk_refresh_loading_15 = 2131232028;
    public static final int orion_sdk_refresh_loading_16 = 2131232029;
    public static final int orion_sdk_refresh_loading_17 = 2131232030;
    public static final int orion_sdk_refresh_loading_18 = 2131232031;
    public static final int orion_sdk_refresh_loading_19 = 2131232032;
    public static final int orion_sdk_refresh_loading_2 = 2131232033;
    public static final int orion_sdk_refresh_loading_20 = 2131232034;
    public static final int orion_sdk_refresh_loading_21 = 2131232035;
    public static final int orion_sdk_refresh_loading_22 = 2131232036;
    public static final int orion_sdk_refresh_loading_23 = 2131232037;
    public static final int orion_sdk_refresh_loading_24 = 2131232038;
    public static final int orion_sdk_refresh_loading_25 = 2131232039;
    public static final int orion_sdk_refresh_loading_26 = 2131232040;
    public static final int orion_sdk_refresh_loading_27 = 2131232041;
    public static final int orion_sdk_refresh_loading_28 = 2131232042;
    public static final int orion_sdk_refresh_loading_29 = 2131232043;
    public static final int orion_sdk_refresh_loading_3 = 2131232044;
    public static final int orion_sdk_refresh_loading_30 = 2131232045;
    public static final int orion_sdk_refresh_loading_4 = 2131232046;
    public static final int orion_sdk_refresh_loading_5 = 2131232047;
    public static final int orion_sdk_refresh_loading_6 = 2131232048;
    public static final int orion_sdk_refresh_loading_7 = 2131232049;
    public static final int orion_sdk_refresh_loading_8 = 2131232050;
    public static final int orion_sdk_refresh_loading_9 = 2131232051;
    /**
     * The response-error backgrounds come as click and plain versions of left, normal and right,
     * at 2131232052 to 2131232057, followed by the trangle entry at 2131232058.
     */
    public static final int orion_sdk_response_error_bg_click_left = 2131232052;
    public static final int orion_sdk_response_error_bg_click_normal = 2131232053;
    public static final int orion_sdk_response_error_bg_click_right = 2131232054;
    public static final int orion_sdk_response_error_bg_left = 2131232055;
    public static final int orion_sdk_response_error_bg_normal = 2131232056;
    public static final int orion_sdk_response_error_bg_right = 2131232057;
    public static final int orion_sdk_response_error_trangle = 2131232058;
    /**
     * The round_angle12_write and round_angle8_white names differ in the last word as well as the
     * number, and are adjacent at 2131232059 and 2131232060.
     */
    public static final int orion_sdk_round_angle12_write = 2131232059;
    public static final int orion_sdk_round_angle8_white = 2131232060;
    public static final int orion_sdk_scroll_bar = 2131232061;
    public static final int orion_sdk_select_text_corlor = 2131232062;
    public static final int orion_sdk_selector_blue_btn = 2131232063;
    public static final int orion_sdk_selector_orion_22dp_btn = 2131232064;
    public static final int orion_sdk_selector_orion_btn = 2131232065;
    public static final int orion_sdk_selector_purple = 2131232066;
    public static final int orion_sdk_selector_text_color_black_to_gray = 2131232067;
    public static final int orion_sdk_selector_white_layout = 2131232068;
    /**
     * The shape entries that follow are consecutive from 2131232070 to 2131232075. The edittext
     * normal and selected pair sits in the middle, at 2131232072 and 2131232073.
     */
    public static final int orion_sdk_shape_choose_voice = 2131232070;
    public static final int orion_sdk_shape_custom_dialog = 2131232071;
    public static final int orion_sdk_shape_edittext_round_bg_normal = 2131232072;
    public static final int orion_sdk_shape_edittext_round_bg_selected = 2131232073;
    public static final int orion_sdk_shape_tab_divider = 2131232074;
    public static final int orion_sdk_shape_white_arc_round = 2131232075;
    public static final int orion_sdk_skill_card = 2131232076;
    public static final int orion_sdk_skill_default = 2131232077;
    public static final int orion_sdk_skill_eq_session_play_now = 2131232078;
    public static final int orion_sdk_skill_icon_default = 2131232079;
    public static final int orion_sdk_skill_others_ic_sign_password = 2131232080;
    public static final int orion_sdk_skill_others_ic_sign_phone_number = 2131232081;
    public static final int orion_sdk_skill_others_ic_voice_command = 2131232082;
    public static final int orion_sdk_skill_others_mini_star_alarm = 2131232083;
    public static final int orion_sdk_skill_traffic_ic_probation = 2131232084;
    public static final int orion_sdk_skill_traffic_ic_search = 2131232085;
    public static final int orion_sdk_sliding_tab_text_selector = 2131232086;
    public static final int orion_sdk_smart_home_shape_circle_black = 2131232087;
    public static final int orion_sdk_smarthome_added_devices_corners = 2131232088;
    public static final int orion_sdk_smarthome_corners_button_empty_add_device = 2131232089;
    public static final int orion_sdk_smarthome_corners_button_gray_bg = 2131232090;
    public static final int orion_sdk_smarthome_devices_detail_query_bg = 2131232091;
    public static final int orion_sdk_tip_bg_selector = 2131232093;
    public static final int orion_sdk_title_bar_color = 2131232094;
    public static final int orion_sdk_traffic_cb_selector = 2131232095;
    public static final int orion_sdk_traffic_input_shape = 2131232096;
    public static final int orion_sdk_traffic_mode_selector = 2131232097;
    public static final int orion_sdk_traffic_search_shape = 2131232098;
    public static final int orion_sdk_vip_ic_tag_selector = 2131232099;
    public static final int orion_sdk_voice_delete_checkbox = 2131232100;
    /**
     * Five pagination frames, 01 to 05, at 2131232101 to 2131232105, followed by the switch off
     * and on pair at 2131232106 and 2131232107.
     */
    public static final int orion_sdk_voice_print_ic_pagination_01 = 2131232101;
    public static final int orion_sdk_voice_print_ic_pagination_02 = 2131232102;
    public static final int orion_sdk_voice_print_ic_pagination_03 = 2131232103;
    public static final int orion_sdk_voice_print_ic_pagination_04 = 2131232104;
    public static final int orion_sdk_voice_print_ic_pagination_05 = 2131232105;
    public static final int orion_sdk_voice_print_ic_switch_off = 2131232106;
    public static final int orion_sdk_voice_print_ic_switch_on = 2131232107;
    public static final int orion_sdk_voice_print_img_xiaoya_light = 2131232108;
    public static final int orion_sdk_voice_print_pic_boy_select = 2131232109;
    public static final int orion_sdk_voice_print_pic_boy_unselect = 2131232110;
    public static final int orion_sdk_voice_print_pic_girl_select = 2131232111;
    public static final int orion_sdk_voice_print_pic_girl_unselect = 2131232112;
    public static final int orion_sdk_voice_wei_pay_agreement_checkbox = 2131232113;
    /**
     * The field name is spelled nomal and must be referenced exactly. It sits between the checkbox
     * and selected entries at 2131232114.
     */
    public static final int orion_sdk_voice_wei_pay_agreement_nomal = 2131232114;
    public static final int orion_sdk_voice_wei_pay_agreement_selected = 2131232115;
    /**
     * Three wake-word entries, current, default and default_select, at 2131232116 to 2131232118.
     * The numbering then skips one to 2131232120 for the play-ring entry.
     */
    public static final int orion_sdk_wake_word_current = 2131232116;
    public static final int orion_sdk_wake_word_default = 2131232117;
    public static final int orion_sdk_wake_word_default_select = 2131232118;
    public static final int orion_sdk_wakeup_play_ring = 2131232120;
    public static final int orion_sdk_wakeup_stop_ring = 2131232121;
    public static final int orion_sdk_white_selector = 2131232122;
    public static final int orion_sdk_xiaoya_hi_btn = 2131232123;
    public static final int orion_sdk_zhifubao_logo = 2131232124;
    /**
     * This field uses the orion_skill_ prefix rather than orion_sdk_, so it sorts after the whole
     * orion_sdk_ block, at 2131232127.
     */
    public static final int orion_skill_detail_query_icon = 2131232127;
    public static final int orion_vertical_line_image = 2131232128;
    /**
     * The pic_ entries are widely spaced (2131232159, 2131232161, 2131232179, 2131232183,
     * 2131232185), so consecutive lines here are far from consecutive values.
     */
    public static final int pic_coin = 2131232159;
    public static final int pic_energy = 2131232161;
    public static final int pic_nothing_null_query = 2131232179;
    public static final int pic_smarthome_empty = 2131232183;
    public static final int pic_success_blue = 2131232185;
    public static final int play_loading2 = 2131232193;
    public static final int progress_bar_color = 2131232198;
    public static final int ptr_rotate_arrow = 2131232202;
    public static final int round_bg_white = 2131232222;
    /**
     * Nine rounded bottom-button fields cover centre, left and right, each as bg, bg_pressed and
     * bg_selector. They run without gaps from 2131232223 to 2131232231.
     */
    public static final int round_bottom_btn_bg = 2131232223;
    public static final int round_bottom_btn_bg_pressed = 2131232224;
    public static final int round_bottom_btn_bg_selector = 2131232225;
    public static final int round_bottom_btn_left_bg = 2131232226;
    public static final int round_bottom_btn_left_bg_pressed = 2131232227;
    public static final int round_bottom_btn_left_bg_selector = 2131232228;
    public static final int round_bottom_btn_right_bg = 2131232229;
    public static final int round_bottom_btn_right_bg_pressed = 2131232230;
    public static final int round_bottom_btn_right_bg_selector = 2131232231;
    /**
     * The sh_sdk_ group starts here at 2131232254. Its blank finals each fill exactly the value
     * between their literal neighbours; for example, the close-dialog selector gets 2131232258,
     * between 2131232257 and 2131232259.
     */
    public static final int sh_sdk_bg_skill_icon = 2131232254;
    public static final int sh_sdk_bg_skill_img = 2131232255;
    public static final int sh_sdk_btn_white_selector = 2131232256;
    public static final int sh_sdk_btn_write = 2131232257;
    /**
     * A blank final, assigned 2131232258 in the static block. It is read from this class at run
     * time and cannot appear as a case label or annotation value.
     */
    public static final int sh_sdk_close_dialog_selector;
    public static final int sh_sdk_feedback_et_bg = 2131232259;
    public static final int sh_sdk_feedback_et_cursor = 2131232260;
    public static final int sh_sdk_ic_account = 2131232261;
    public static final int sh_sdk_ic_bolian = 2131232262;
    public static final int sh_sdk_ic_check = 2131232263;
    public static final int sh_sdk_ic_close_n = 2131232264;
    public static final int sh_sdk_ic_close_p = 2131232265;
    public static final int sh_sdk_ic_device_arrow_right = 2131232266;
    /**
     * A blank final assigned 2131232267, the value between the arrow entry at 2131232266 and the
     * download entry at 2131232268.
     */
    public static final int sh_sdk_ic_device_small;
    public static final int sh_sdk_ic_download = 2131232268;
    public static final int sh_sdk_ic_drop_down = 2131232269;
    public static final int sh_sdk_ic_haier = 2131232270;
    /**
     * The selected and unchecked infra-red entries and the link entry after them are blank finals
     * assigned 2131232271 to 2131232273, which fill the gap between 2131232270 and 2131232274.
     */
    public static final int sh_sdk_ic_infra_red_selected;
    public static final int sh_sdk_ic_infra_red_unchecked;
    public static final int sh_sdk_ic_link;
    public static final int sh_sdk_ic_loading = 2131232274;
    public static final int sh_sdk_ic_loading_dialog = 2131232275;
    public static final int sh_sdk_ic_loading_view = 2131232276;
    public static final int sh_sdk_ic_login_delete_n = 2131232277;
    /**
     * A blank final assigned 2131232278. The other-icon field two lines down is likewise a blank
     * final, at 2131232280.
     */
    public static final int sh_sdk_ic_more;
    public static final int sh_sdk_ic_music_account_n = 2131232279;
    public static final int sh_sdk_ic_other;
    public static final int sh_sdk_ic_password = 2131232281;
    public static final int sh_sdk_ic_point_off = 2131232282;
    public static final int sh_sdk_ic_point_on = 2131232283;
    /**
     * The name ends with a trailing underscore, and callers must include it. It is a blank final
     * assigned 2131232284, with the drop-up and unlink fields after it at 2131232285 and
     * 2131232286.
     */
    public static final int sh_sdk_ic_sign_drop_down_;
    public static final int sh_sdk_ic_sign_drop_up;
    public static final int sh_sdk_ic_unlink;
    /**
     * The bronze, gold and silver entries keep the sowrd spelling in their names, at 2131232287 to
     * 2131232289.
     */
    public static final int sh_sdk_iv_sowrd_bronze = 2131232287;
    public static final int sh_sdk_iv_sowrd_gold = 2131232288;
    public static final int sh_sdk_iv_sowrd_silver = 2131232289;
    public static final int sh_sdk_mini_instructions = 2131232290;
    public static final int sh_sdk_progress_bg = 2131232291;
    public static final int sh_sdk_progressbar_style = 2131232292;
    public static final int sh_sdk_scene = 2131232293;
    public static final int sh_sdk_select_circular_button = 2131232294;
    public static final int sh_sdk_selector_btn_gravity = 2131232295;
    public static final int sh_sdk_selector_btn_gravity_white = 2131232296;
    /**
     * Five consecutive blank finals, from the add-device shape to the label shape, assigned
     * 2131232297 to 2131232301. The next field returns to a literal initializer at 2131232302.
     */
    public static final int sh_sdk_shape_add_device;
    public static final int sh_sdk_shape_border;
    public static final int sh_sdk_shape_border_disable;
    public static final int sh_sdk_shape_border_enable;
    public static final int sh_sdk_shape_label;
    public static final int sh_sdk_shape_loading_dialog = 2131232302;
    public static final int sh_sdk_shape_tips_blue = 2131232303;
    public static final int sh_sdk_shape_user = 2131232304;
    public static final int shadow_bg = 2131232305;
    public static final int shape_blue_arc_round = 2131232308;
    public static final int shape_circle_black = 2131232312;
    public static final int shape_layout_line = 2131232316;
    public static final int smarthome_added_devices_corners = 2131232324;
    public static final int smarthome_corners_button_blue_bg = 2131232325;
    /**
     * The field name is spelled offine and must be used as written. It is a literal constant,
     * 2131232326.
     */
    public static final int smarthome_device_offine = 2131232326;
    public static final int tag_progress = 2131232339;
    public static final int tooltip_frame_dark = 2131232348;
    public static final int tooltip_frame_light = 2131232349;
    /**
     * The trace checkbox and radio entries pair checked with uncheck and are consecutive with the
     * close entry, from 2131232350 to 2131232354.
     */
    public static final int trace_checkbox_checked = 2131232350;
    public static final int trace_checkbox_uncheck = 2131232351;
    public static final int trace_close = 2131232352;
    public static final int trace_radio_checked = 2131232353;
    public static final int trace_radio_uncheck = 2131232354;
    public static final int upload_pop_img_bg = 2131232385;
    public static final int white_ptr_rotate = 2131232426;
    public static final int wifi_device_selected = 2131232428;
    /**
     * Six x_dialog_ entries are consecutive from 2131232429 to 2131232434.
     */
    public static final int x_dialog_background = 2131232429;
    public static final int x_dialog_box = 2131232430;
    public static final int x_dialog_box_closed = 2131232431;
    public static final int x_dialog_button_background = 2131232432;
    public static final int x_dialog_coin = 2131232433;
    public static final int x_dialog_wallet = 2131232434;
    /**
     * Last two fields in the listing, the check-box and radio entries at 2131232439 and
     * 2131232440.
     */
    public static final int xm_trace_ksh_check_box = 2131232439;
    public static final int xm_trace_ksh_radio = 2131232440;

    static {
        // Each blank final declared above must be assigned exactly once in this block, or
        // compilation fails under Java's definite-assignment rules. The block runs once, when the
        // class is initialized. Reading any of these fields triggers that, but reading a
        // literal-initialized field does not.
        back_selector_new = 2131230831;
        back_white = 2131230832;
        ic_home_default = 2131231228;
        // The value 2131231863 places this field between its literal neighbours in the orion_sdk_
        // block. Moving the assignment into the declaration would turn it into an inlined
        // constant, so callers would then need recompiling to see any later change.
        orion_sdk_ic_smart_home_default = 2131231863;
        sh_sdk_close_dialog_selector = 2131232258;
        sh_sdk_ic_device_small = 2131232267;
        sh_sdk_ic_infra_red_selected = 2131232271;
        sh_sdk_ic_infra_red_unchecked = 2131232272;
        sh_sdk_ic_link = 2131232273;
        sh_sdk_ic_more = 2131232278;
        sh_sdk_ic_other = 2131232280;
        // The trailing underscore in the name has to match the declaration exactly, or this
        // assignment would target an undeclared field and fail to compile.
        sh_sdk_ic_sign_drop_down_ = 2131232284;
        sh_sdk_ic_sign_drop_up = 2131232285;
        sh_sdk_ic_unlink = 2131232286;
        // These five assignments give the shape fields consecutive values, 2131232297 to
        // 2131232301. Their order inside the block does not affect the numbers, since each is a
        // separate literal.
        sh_sdk_shape_add_device = 2131232297;
        sh_sdk_shape_border = 2131232298;
        sh_sdk_shape_border_disable = 2131232299;
        sh_sdk_shape_border_enable = 2131232300;
        // Last assignment. Any new blank final added to the listing needs its own line in this
        // block to compile.
        sh_sdk_shape_label = 2131232301;
    }
}
