/*
 * Holds 863 named int ids as public static final fields, with no methods and no instance state;
 * other code reads each id through the class name. Most fields get their value on the declaration
 * line. That makes them constant variables, which javac copies as literals into every class that
 * uses them, so those reads never touch this class at run time. The rest are declared blank and
 * set in the static block at the end, so each read of one is a real field access that first makes
 * this class initialize. Both groups share one ascending numbering: the static-block values fill
 * slots between the declared ones.
 */
package com.cmcm.xiaobao.phone.smarthome;

/**
 * Being final, the class cannot be extended, and since every member is static it holds nothing per
 * instance; all code that loads it shares one table. Fields are listed in alphabetical order by
 * name, and the values rise with that order. A new entry placed by name can therefore be checked
 * against the values of the fields just above and below it.
 */
public final class SmartHomeStringIds {
    /**
     * This first field carries the smallest value in the table, 2131755012. From here to
     * abc_toolbar_collapse_description at 2131755051, consecutive names take consecutive numbers,
     * so these 40 fields fill exactly the 40 values 2131755012 through 2131755051 with no unused
     * slot.
     */
    public static final int a_picture = 2131755012;
    public static final int abc_action_bar_home_description = 2131755013;
    public static final int abc_action_bar_up_description = 2131755014;
    public static final int abc_action_menu_overflow_description = 2131755015;
    public static final int abc_action_mode_done = 2131755016;
    public static final int abc_activity_chooser_view_see_all = 2131755017;
    public static final int abc_activitychooserview_choose_application = 2131755018;
    public static final int abc_capital_off = 2131755019;
    public static final int abc_capital_on = 2131755020;
    public static final int abc_font_family_body_1_material = 2131755021;
    public static final int abc_font_family_body_2_material = 2131755022;
    public static final int abc_font_family_button_material = 2131755023;
    public static final int abc_font_family_caption_material = 2131755024;
    public static final int abc_font_family_display_1_material = 2131755025;
    public static final int abc_font_family_display_2_material = 2131755026;
    public static final int abc_font_family_display_3_material = 2131755027;
    public static final int abc_font_family_display_4_material = 2131755028;
    public static final int abc_font_family_headline_material = 2131755029;
    public static final int abc_font_family_menu_material = 2131755030;
    public static final int abc_font_family_subhead_material = 2131755031;
    public static final int abc_font_family_title_material = 2131755032;
    public static final int abc_menu_alt_shortcut_label = 2131755033;
    public static final int abc_menu_ctrl_shortcut_label = 2131755034;
    public static final int abc_menu_delete_shortcut_label = 2131755035;
    public static final int abc_menu_enter_shortcut_label = 2131755036;
    public static final int abc_menu_function_shortcut_label = 2131755037;
    public static final int abc_menu_meta_shortcut_label = 2131755038;
    public static final int abc_menu_shift_shortcut_label = 2131755039;
    public static final int abc_menu_space_shortcut_label = 2131755040;
    public static final int abc_menu_sym_shortcut_label = 2131755041;
    public static final int abc_prepend_shortcut_label = 2131755042;
    public static final int abc_search_hint = 2131755043;
    public static final int abc_searchview_description_clear = 2131755044;
    public static final int abc_searchview_description_query = 2131755045;
    public static final int abc_searchview_description_search = 2131755046;
    public static final int abc_searchview_description_submit = 2131755047;
    public static final int abc_searchview_description_voice = 2131755048;
    public static final int abc_shareactionprovider_share_with = 2131755049;
    public static final int abc_shareactionprovider_share_with_application = 2131755050;
    public static final int abc_toolbar_collapse_description = 2131755051;
    /**
     * The numbering jumps here from 2131755051 to 2131755082, leaving 30 values between the two
     * neighbours unused by this class. Jumps like this recur throughout the table, so deriving one
     * id by adding an offset to another can produce a number that matches no field declared here.
     */
    public static final int app_name = 2131755082;
    public static final int appbar_scrolling_view_behavior = 2131755083;
    /**
     * bind_failed_msg is a constant variable, so 2131755093 is written into every class that names
     * it. The four blank finals that follow get 2131755101 to 2131755104 in the static block,
     * which still fall before bottom_sheet_behavior's 2131755152.
     */
    public static final int bind_failed_msg = 2131755093;
    /**
     * bl_code_config is a blank final set to 2131755101 in the static block, so it is not a
     * constant variable. It cannot be a switch case label or an annotation element value, and
     * every read compiles to a field access rather than a copied literal. orion_sdk_bl_code_config
     * shares its suffix but holds a separate value, 2131755733.
     */
    public static final int bl_code_config;
    /**
     * bl_re_config and the two fields after it continue the run in the static block with
     * 2131755102, 2131755103 and 2131755104, one apart each. orion_sdk_bl_re_config,
     * orion_sdk_bl_support_device and orion_sdk_bl_type_error hold 2131755738, 2131755742 and
     * 2131755743 instead, so a prefixed field and its unprefixed twin never share a value.
     */
    public static final int bl_re_config;
    public static final int bl_support_device;
    public static final int bl_type_error;
    /**
     * As a constant variable, 2131755152 is inlined into each class that uses
     * bottom_sheet_behavior. If this literal changes, any such class that is not recompiled keeps
     * the old number, even though this file shows the new one. The same holds for every field
     * initialized on its declaration line.
     */
    public static final int bottom_sheet_behavior = 2131755152;
    /**
     * cancel (2131755160) and orion_sdk_cancel (2131755770) share a word but are distinct ids.
     * Replacing one with the other in calling code changes which id is passed, not just the name
     * that is spelled.
     */
    public static final int cancel = 2131755160;
    /**
     * The static block sets cant_connect_speaker to 2131755161, one above cancel. It stays
     * distinct from orion_sdk_cant_connect_speaker (2131755773) and socket_cant_connect_speaker
     * (2131756688), so each of the three fields keeps its own value.
     */
    public static final int cant_connect_speaker;
    public static final int character_counter_content_description = 2131755165;
    public static final int character_counter_pattern = 2131755166;
    /**
     * connect_speakers_timeout is assigned 2131755184 in the static block, between
     * character_counter_pattern at 2131755166 and cube_ptr_hours_ago at 2131755186.
     * orion_sdk_connect_speakers_timeout, further down, is a constant with 2131755873, a different
     * value.
     */
    public static final int connect_speakers_timeout;
    /**
     * The nine cube_ptr fields that start here take the contiguous values 2131755186 through
     * 2131755194, all as constants inlined at each use site.
     */
    public static final int cube_ptr_hours_ago = 2131755186;
    public static final int cube_ptr_last_update = 2131755187;
    public static final int cube_ptr_minutes_ago = 2131755188;
    public static final int cube_ptr_pull_down = 2131755189;
    public static final int cube_ptr_pull_down_to_refresh = 2131755190;
    public static final int cube_ptr_refresh_complete = 2131755191;
    public static final int cube_ptr_refreshing = 2131755192;
    public static final int cube_ptr_release_to_refresh = 2131755193;
    public static final int cube_ptr_seconds_ago = 2131755194;
    /**
     * data_empty, at 2131755196, differs from recycler_swipe_data_empty at 2131756633. Names that
     * share a word do not point to the same value anywhere in this table.
     */
    public static final int data_empty = 2131755196;
    public static final int deny_perm_lastcontent = 2131755198;
    public static final int deny_perm_sdcard = 2131755199;
    public static final int dialog_go_quit = 2131755225;
    public static final int dialog_know = 2131755226;
    /**
     * The ten dialog_text and dialog_title fields from here to
     * dialog_title_inverse_control_version_compare_text_query fill 2131755227 through 2131755236
     * without a gap. Under alphabetical order, every dialog_text name sorts before every
     * dialog_title name, and the values follow that order.
     */
    public static final int dialog_text_inverse_control_version_compare = 2131755227;
    public static final int dialog_text_inverse_control_version_compare_not_support = 2131755228;
    public static final int dialog_text_inverse_control_version_compare_not_support_but_upgrade = 2131755229;
    public static final int dialog_text_inverse_control_version_compare_not_support_title = 2131755230;
    public static final int dialog_text_inverse_control_version_compare_pre_next = 2131755231;
    public static final int dialog_text_inverse_control_version_compare_text_query = 2131755232;
    public static final int dialog_title_inverse_control_version_compare = 2131755233;
    public static final int dialog_title_inverse_control_version_compare_pre_next = 2131755234;
    public static final int dialog_title_inverse_control_version_compare_speed_play = 2131755235;
    public static final int dialog_title_inverse_control_version_compare_text_query = 2131755236;
    /**
     * error_retry is a blank final; the static block gives it 2131755245, after the dialog run
     * ends at 2131755236. orion_sdk_error_retry is a separate constant at 2131755957.
     */
    public static final int error_retry;
    /**
     * This blank final receives 2131755247 in the static block, so 2131755246 between it and
     * error_retry belongs to no field here. The next constant, fab_transformation_scrim_behavior,
     * starts at 2131755252.
     */
    public static final int exit_account_midea;
    public static final int fab_transformation_scrim_behavior = 2131755252;
    public static final int fab_transformation_sheet_behavior = 2131755253;
    /**
     * The framework_ fields take 2131755276 through 2131755280. framework_ui_load_more
     * (2131755278) and ui_load_more (2131756810) are distinct ids despite the shared tail.
     */
    public static final int framework_bang_screen_contentDescription = 2131755276;
    public static final int framework_title_bar_contentDescription = 2131755277;
    public static final int framework_ui_load_more = 2131755278;
    public static final int framework_ui_loading_more = 2131755279;
    public static final int framework_ui_loading_none = 2131755280;
    public static final int go_to_open = 2131755285;
    /**
     * This blank final takes 2131755291 in the static block, directly below hello_world's
     * 2131755292, with no unused value left between them.
     */
    public static final int haier_support;
    public static final int hello_world = 2131755292;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755308;
    public static final int home_more_brand = 2131755348;
    public static final int host_close = 2131755357;
    public static final int host_go_back = 2131755359;
    /**
     * host_network_error is a constant at 2131755363. It is unrelated by value to the blank final
     * network_not_good (2131755560) and to web_text_network_not_good (2131756868).
     */
    public static final int host_network_error = 2131755363;
    public static final int host_not_adapt_fine_in_multi_window_mode = 2131755365;
    public static final int host_refresh_page = 2131755366;
    public static final int host_report = 2131755367;
    public static final int host_search = 2131755368;
    public static final int host_title_bar_filter = 2131755370;
    public static final int host_title_bar_select = 2131755371;
    public static final int host_ximalaya = 2131755372;
    public static final int kookong_add_device = 2131755393;
    public static final int loading = 2131755401;
    public static final int loading_default_messsage = 2131755402;
    /**
     * loading_error is a blank final set to 2131755403, directly after loading_default_messsage at
     * 2131755402. orion_sdk_loading_error is a separate constant at 2131756136.
     */
    public static final int loading_error;
    /**
     * This field and the eleven below it take the consecutive values 2131755530 through
     * 2131755541. Yet seven of them get their value in the static block and five are initialized
     * here, so a caller can use some of them as switch case labels but not their direct
     * neighbours. Whether a field is a constant cannot be told from its name or its value.
     */
    public static final int midea_account_format;
    public static final int midea_account_tip = 2131755531;
    public static final int midea_login;
    public static final int midea_logining;
    public static final int midea_manage_device;
    public static final int midea_name = 2131755535;
    public static final int midea_password_tip = 2131755536;
    public static final int midea_pwd_error;
    public static final int midea_support;
    /**
     * This blank final holds 2131755539, while the two similarly named fields that follow are
     * constants at 2131755540 and 2131755541. A switch could use the last two as case labels but
     * not this one.
     */
    public static final int midea_switch_platform;
    public static final int midea_switch_platform_1 = 2131755540;
    public static final int midea_switch_platform_2 = 2131755541;
    public static final int mini_instructions = 2131755542;
    public static final int mtrl_chip_close_icon_content_description = 2131755552;
    /**
     * network_not_good is a blank final with 2131755560. orion_sdk_network_not_good (2131756232)
     * and web_text_network_not_good (2131756868) are distinct constants.
     */
    public static final int network_not_good;
    public static final int orion_go_upgrade = 2131755566;
    public static final int orion_not_support_speaker_upgrade = 2131755567;
    /**
     * The orion_sdk_about_ fields start at 2131755611. After orion_not_support_speaker_upgrade's
     * 2131755567, that leaves 43 values unused by this class.
     */
    public static final int orion_sdk_about_bottom_tips = 2131755611;
    public static final int orion_sdk_about_contact = 2131755612;
    public static final int orion_sdk_about_contact_number = 2131755613;
    public static final int orion_sdk_about_save_qcode = 2131755614;
    public static final int orion_sdk_about_support_us = 2131755615;
    public static final int orion_sdk_about_title = 2131755616;
    public static final int orion_sdk_account_auth_provider = 2131755617;
    public static final int orion_sdk_account_join_group = 2131755619;
    public static final int orion_sdk_account_login_canceled = 2131755620;
    public static final int orion_sdk_account_register_canceled = 2131755622;
    public static final int orion_sdk_alarm_add = 2131755623;
    public static final int orion_sdk_alarm_add_smoke = 2131755624;
    /**
     * The numbering jumps from 2131755624 to 2131755716 here, leaving 91 unused values, before
     * climbing steadily again.
     */
    public static final int orion_sdk_all_voice_command = 2131755716;
    public static final int orion_sdk_app_name = 2131755717;
    public static final int orion_sdk_ask_free_dialog_msg = 2131755718;
    public static final int orion_sdk_auth_type = 2131755719;
    public static final int orion_sdk_base_load_more = 2131755720;
    public static final int orion_sdk_bind_phone = 2131755721;
    public static final int orion_sdk_bind_phone_fail = 2131755722;
    public static final int orion_sdk_bind_phone_get_checkcode = 2131755723;
    public static final int orion_sdk_bind_phone_input_checkcode = 2131755724;
    public static final int orion_sdk_bind_phone_input_phone_number = 2131755725;
    public static final int orion_sdk_bind_phone_success = 2131755726;
    public static final int orion_sdk_bind_phone_title = 2131755727;
    public static final int orion_sdk_bind_phone_title_2 = 2131755728;
    public static final int orion_sdk_bind_phone_txt_1 = 2131755729;
    public static final int orion_sdk_bl_choose_location = 2131755730;
    public static final int orion_sdk_bl_choose_name = 2131755731;
    public static final int orion_sdk_bl_choose_type = 2131755732;
    /**
     * orion_sdk_bl_code_config is a constant at 2131755733, while bl_code_config is a blank final
     * at 2131755101. The two look alike but differ both in value and in whether a switch can use
     * them.
     */
    public static final int orion_sdk_bl_code_config = 2131755733;
    public static final int orion_sdk_bl_common_type_title = 2131755734;
    public static final int orion_sdk_bl_manage_device = 2131755735;
    public static final int orion_sdk_bl_name = 2131755736;
    public static final int orion_sdk_bl_next = 2131755737;
    public static final int orion_sdk_bl_re_config = 2131755738;
    public static final int orion_sdk_bl_step_first = 2131755739;
    public static final int orion_sdk_bl_step_second = 2131755740;
    public static final int orion_sdk_bl_step_third = 2131755741;
    public static final int orion_sdk_bl_support_device = 2131755742;
    public static final int orion_sdk_bl_type_error = 2131755743;
    public static final int orion_sdk_bl_unknown_type_title = 2131755744;
    public static final int orion_sdk_bluetooth_connect_mode = 2131755745;
    public static final int orion_sdk_bluetooth_device_power_ok = 2131755746;
    public static final int orion_sdk_bluetooth_device_title = 2131755747;
    public static final int orion_sdk_bluetooth_empty_hint = 2131755748;
    public static final int orion_sdk_bluetooth_empty_hint_content = 2131755749;
    public static final int orion_sdk_bluetooth_empty_hint_tittle = 2131755750;
    public static final int orion_sdk_bluetooth_hint = 2131755751;
    public static final int orion_sdk_bluetooth_refresh = 2131755752;
    public static final int orion_sdk_bluetooth_search = 2131755753;
    public static final int orion_sdk_bluetooth_title = 2131755754;
    public static final int orion_sdk_broadcast_choose_like = 2131755755;
    public static final int orion_sdk_broadcast_confirm = 2131755756;
    public static final int orion_sdk_broadcast_item = 2131755757;
    public static final int orion_sdk_broadcast_item_text_bottom = 2131755758;
    public static final int orion_sdk_broadcast_title = 2131755759;
    public static final int orion_sdk_broadlink_support = 2131755760;
    public static final int orion_sdk_browser_title_qq_login = 2131755761;
    public static final int orion_sdk_browser_title_qq_vip = 2131755762;
    public static final int orion_sdk_browser_web_close = 2131755763;
    public static final int orion_sdk_btn_click_close = 2131755764;
    public static final int orion_sdk_btn_click_open = 2131755765;
    public static final int orion_sdk_btn_confirm = 2131755766;
    public static final int orion_sdk_button_txt_ok = 2131755767;
    public static final int orion_sdk_cainiao = 2131755769;
    public static final int orion_sdk_cancel = 2131755770;
    public static final int orion_sdk_cancel_watch = 2131755771;
    /**
     * orion_sdk_cant_connect_speaker is initialized here to 2131755773, so uses of it are inlined.
     * cant_connect_speaker (2131755161) is read through the class at run time.
     */
    public static final int orion_sdk_cant_connect_speaker = 2131755773;
    public static final int orion_sdk_change_phone = 2131755774;
    public static final int orion_sdk_check = 2131755775;
    public static final int orion_sdk_click_upgrade = 2131755778;
    public static final int orion_sdk_close = 2131755779;
    public static final int orion_sdk_cold_boot_head_hint = 2131755780;
    public static final int orion_sdk_cold_boot_next_text = 2131755781;
    public static final int orion_sdk_cold_boot_select_text = 2131755782;
    public static final int orion_sdk_cold_boot_start_text = 2131755783;
    public static final int orion_sdk_collect = 2131755784;
    public static final int orion_sdk_collect_tips = 2131755785;
    /**
     * orion_sdk_confirm at 2131755871 follows orion_sdk_collect_tips at 2131755785, a jump that
     * leaves 85 unused values.
     */
    public static final int orion_sdk_confirm = 2131755871;
    public static final int orion_sdk_connect_fail_txt = 2131755872;
    public static final int orion_sdk_connect_speakers_timeout = 2131755873;
    public static final int orion_sdk_connect_to_device = 2131755874;
    public static final int orion_sdk_continue_watch = 2131755875;
    /**
     * The 45 orion_sdk_date_ fields from here to orion_sdk_date_yesterday fill 2131755876 through
     * 2131755920 contiguously. For example, orion_sdk_date_week is 2131755916 and
     * orion_sdk_date_weekday, which sorts just after it, is 2131755917.
     */
    public static final int orion_sdk_date_day = 2131755876;
    public static final int orion_sdk_date_eight = 2131755877;
    public static final int orion_sdk_date_every_month = 2131755878;
    public static final int orion_sdk_date_everyday = 2131755879;
    public static final int orion_sdk_date_five = 2131755880;
    public static final int orion_sdk_date_four = 2131755881;
    public static final int orion_sdk_date_friday = 2131755882;
    public static final int orion_sdk_date_friday_week = 2131755883;
    public static final int orion_sdk_date_hao = 2131755884;
    public static final int orion_sdk_date_hour = 2131755885;
    public static final int orion_sdk_date_just_now = 2131755886;
    public static final int orion_sdk_date_minutes = 2131755887;
    public static final int orion_sdk_date_monday = 2131755888;
    public static final int orion_sdk_date_monday_week = 2131755889;
    public static final int orion_sdk_date_month = 2131755890;
    public static final int orion_sdk_date_nine = 2131755891;
    public static final int orion_sdk_date_one = 2131755892;
    public static final int orion_sdk_date_pre_day = 2131755893;
    public static final int orion_sdk_date_pre_hour = 2131755894;
    public static final int orion_sdk_date_pre_minute = 2131755895;
    public static final int orion_sdk_date_pre_month = 2131755896;
    public static final int orion_sdk_date_pre_second = 2131755897;
    public static final int orion_sdk_date_pre_year = 2131755898;
    public static final int orion_sdk_date_saturday = 2131755899;
    public static final int orion_sdk_date_saturday_week = 2131755900;
    public static final int orion_sdk_date_seven = 2131755901;
    public static final int orion_sdk_date_six = 2131755902;
    public static final int orion_sdk_date_sunday = 2131755903;
    public static final int orion_sdk_date_sunday_week = 2131755904;
    public static final int orion_sdk_date_ten = 2131755905;
    public static final int orion_sdk_date_three = 2131755906;
    public static final int orion_sdk_date_thursday = 2131755907;
    public static final int orion_sdk_date_thursday_week = 2131755908;
    public static final int orion_sdk_date_to_week = 2131755909;
    public static final int orion_sdk_date_today = 2131755910;
    public static final int orion_sdk_date_tuesday = 2131755911;
    public static final int orion_sdk_date_tuesday_week = 2131755912;
    public static final int orion_sdk_date_two = 2131755913;
    public static final int orion_sdk_date_wednesday = 2131755914;
    public static final int orion_sdk_date_wednesday_week = 2131755915;
    public static final int orion_sdk_date_week = 2131755916;
    public static final int orion_sdk_date_weekday = 2131755917;
    public static final int orion_sdk_date_work_day = 2131755918;
    public static final int orion_sdk_date_year = 2131755919;
    public static final int orion_sdk_date_yesterday = 2131755920;
    /**
     * orion_sdk_debug_mode_title takes 2131755923, so 2131755921 and 2131755922 are not held by
     * any field after the date run ends.
     */
    public static final int orion_sdk_debug_mode_title = 2131755923;
    public static final int orion_sdk_device_explain = 2131755926;
    public static final int orion_sdk_device_info = 2131755927;
    public static final int orion_sdk_device_info_id = 2131755928;
    public static final int orion_sdk_device_info_model = 2131755929;
    public static final int orion_sdk_device_info_os_version = 2131755930;
    /**
     * orion_sdk_device_info_version takes 2131755935, four values past
     * orion_sdk_device_info_os_version's 2131755930. The values 2131755931 through 2131755934 are
     * unused here.
     */
    public static final int orion_sdk_device_info_version = 2131755935;
    public static final int orion_sdk_device_name = 2131755936;
    public static final int orion_sdk_device_name_empty = 2131755937;
    public static final int orion_sdk_device_name_modify_fail = 2131755938;
    public static final int orion_sdk_device_name_modify_success = 2131755939;
    public static final int orion_sdk_device_save_name = 2131755940;
    public static final int orion_sdk_device_title = 2131755941;
    public static final int orion_sdk_dialog_logout_back = 2131755942;
    public static final int orion_sdk_dialog_logout_cancel = 2131755943;
    public static final int orion_sdk_dialog_logout_is_logout = 2131755944;
    public static final int orion_sdk_dialog_logout_prop = 2131755945;
    public static final int orion_sdk_dialog_logout_sure = 2131755946;
    public static final int orion_sdk_dialog_wifi_step_1 = 2131755947;
    public static final int orion_sdk_dialog_wifi_step_2 = 2131755948;
    public static final int orion_sdk_dialog_wifi_title = 2131755949;
    public static final int orion_sdk_do_ok = 2131755950;
    public static final int orion_sdk_do_upgrade_msg_tips = 2131755951;
    public static final int orion_sdk_do_upgrade_tips = 2131755952;
    public static final int orion_sdk_download_notification_title = 2131755953;
    public static final int orion_sdk_downloadapp = 2131755954;
    public static final int orion_sdk_empty_data = 2131755956;
    public static final int orion_sdk_error_retry = 2131755957;
    public static final int orion_sdk_exit_account_midea = 2131755958;
    public static final int orion_sdk_favorite_fm_count = 2131755963;
    public static final int orion_sdk_favorite_fm_update_count = 2131755964;
    public static final int orion_sdk_favorite_music_count = 2131755966;
    public static final int orion_sdk_feedback_connect_wifi = 2131755980;
    public static final int orion_sdk_feedback_contact_empty = 2131755981;
    public static final int orion_sdk_feedback_contact_hint = 2131755982;
    public static final int orion_sdk_feedback_contact_tip = 2131755983;
    public static final int orion_sdk_feedback_content_empty = 2131755984;
    public static final int orion_sdk_feedback_content_hint = 2131755985;
    public static final int orion_sdk_feedback_content_tip = 2131755986;
    public static final int orion_sdk_feedback_fail = 2131755987;
    public static final int orion_sdk_feedback_submit = 2131755993;
    public static final int orion_sdk_feedback_success_msg = 2131755994;
    public static final int orion_sdk_feedback_success_title = 2131755995;
    public static final int orion_sdk_feedback_title = 2131755996;
    public static final int orion_sdk_find_phone_current_num = 2131755997;
    public static final int orion_sdk_find_phone_default_num = 2131755998;
    public static final int orion_sdk_find_phone_modify = 2131755999;
    public static final int orion_sdk_find_phone_not_ring = 2131756000;
    public static final int orion_sdk_find_phone_not_ring_reason = 2131756001;
    public static final int orion_sdk_find_phone_set = 2131756002;
    public static final int orion_sdk_find_phone_tip = 2131756003;
    public static final int orion_sdk_find_phone_title = 2131756004;
    public static final int orion_sdk_function = 2131756005;
    public static final int orion_sdk_function_audio_content = 2131756006;
    public static final int orion_sdk_function_audio_program = 2131756007;
    public static final int orion_sdk_function_audio_tip = 2131756008;
    public static final int orion_sdk_function_child_music = 2131756009;
    public static final int orion_sdk_function_child_music_tip = 2131756010;
    public static final int orion_sdk_function_child_story = 2131756011;
    public static final int orion_sdk_function_child_story_tip = 2131756012;
    public static final int orion_sdk_function_collection = 2131756013;
    public static final int orion_sdk_function_collection_title = 2131756014;
    public static final int orion_sdk_function_fun_game = 2131756015;
    public static final int orion_sdk_function_live_service = 2131756016;
    public static final int orion_sdk_function_midea = 2131756017;
    public static final int orion_sdk_function_midea_tip = 2131756018;
    public static final int orion_sdk_function_music = 2131756019;
    public static final int orion_sdk_function_music_tip = 2131756020;
    public static final int orion_sdk_function_notification = 2131756021;
    public static final int orion_sdk_function_notification_tip = 2131756022;
    public static final int orion_sdk_function_play_control = 2131756023;
    public static final int orion_sdk_function_provider_content = 2131756024;
    public static final int orion_sdk_function_provider_music = 2131756025;
    public static final int orion_sdk_function_provider_xmly = 2131756026;
    public static final int orion_sdk_function_radio_station = 2131756027;
    public static final int orion_sdk_function_radio_tip = 2131756028;
    public static final int orion_sdk_function_smart_home = 2131756029;
    public static final int orion_sdk_function_title = 2131756030;
    public static final int orion_sdk_function_weather = 2131756031;
    public static final int orion_sdk_function_weather_tip = 2131756032;
    public static final int orion_sdk_function_xiaoshuimian = 2131756033;
    public static final int orion_sdk_function_xiaoshuimian_tip = 2131756034;
    public static final int orion_sdk_go_to_login = 2131756037;
    public static final int orion_sdk_go_upgrade = 2131756038;
    public static final int orion_sdk_green_mi_login = 2131756042;
    public static final int orion_sdk_green_mi_support = 2131756043;
    public static final int orion_sdk_guide_00 = 2131756044;
    public static final int orion_sdk_guide_70 = 2131756045;
    public static final int orion_sdk_guide_80 = 2131756046;
    public static final int orion_sdk_guide_90 = 2131756047;
    public static final int orion_sdk_guide_pre_70 = 2131756048;
    public static final int orion_sdk_guide_pre_school_age = 2131756049;
    public static final int orion_sdk_guide_response = 2131756050;
    public static final int orion_sdk_guild_request = 2131756051;
    public static final int orion_sdk_haier_name = 2131756052;
    public static final int orion_sdk_haier_support = 2131756053;
    public static final int orion_sdk_has_paid = 2131756055;
    public static final int orion_sdk_help_awaken_tutorial = 2131756056;
    public static final int orion_sdk_help_bluetooth_tutorial = 2131756057;
    public static final int orion_sdk_help_common_problem = 2131756058;
    public static final int orion_sdk_help_contact_us = 2131756059;
    public static final int orion_sdk_help_device_intro = 2131756060;
    public static final int orion_sdk_help_nlp_error = 2131756061;
    public static final int orion_sdk_help_nlp_tip1 = 2131756062;
    public static final int orion_sdk_help_nlp_tip2 = 2131756063;
    public static final int orion_sdk_help_nlp_tip3 = 2131756064;
    public static final int orion_sdk_help_title = 2131756065;
    public static final int orion_sdk_help_wifi_connect = 2131756066;
    public static final int orion_sdk_help_wifi_tip1 = 2131756067;
    public static final int orion_sdk_help_wifi_tip2 = 2131756068;
    public static final int orion_sdk_help_wifi_tip3 = 2131756069;
    public static final int orion_sdk_help_wifi_tip4 = 2131756070;
    public static final int orion_sdk_help_wifi_tip5 = 2131756071;
    public static final int orion_sdk_help_wifi_tip6 = 2131756072;
    public static final int orion_sdk_help_wifi_tip7 = 2131756073;
    public static final int orion_sdk_hint_listen = 2131756074;
    public static final int orion_sdk_hint_listen_content = 2131756075;
    public static final int orion_sdk_hint_reply = 2131756076;
    public static final int orion_sdk_hint_reply_content = 2131756077;
    /**
     * This name keeps a double underscore exactly as written; it sorts before orion_sdk_home_app,
     * and its value 2131756089 is one below that field's 2131756090, consistent with the
     * alphabetical ordering.
     */
    public static final int orion_sdk_home__ali_pay = 2131756089;
    public static final int orion_sdk_home_app = 2131756090;
    public static final int orion_sdk_home_content = 2131756091;
    public static final int orion_sdk_home_current_speaker_off_line = 2131756092;
    public static final int orion_sdk_home_load_timeout = 2131756093;
    public static final int orion_sdk_home_me = 2131756094;
    public static final int orion_sdk_home_pause_failure = 2131756095;
    public static final int orion_sdk_home_session = 2131756096;
    public static final int orion_sdk_home_skill = 2131756097;
    public static final int orion_sdk_home_skill_detail = 2131756098;
    public static final int orion_sdk_home_skill_detail_group_toast = 2131756099;
    public static final int orion_sdk_home_voice_fast_pay_page = 2131756101;
    public static final int orion_sdk_home_voice_in_the_future = 2131756102;
    public static final int orion_sdk_home_voice_list = 2131756103;
    public static final int orion_sdk_home_voice_register = 2131756104;
    public static final int orion_sdk_home_voice_sign_page = 2131756105;
    public static final int orion_sdk_home_voice_wx_auth_free = 2131756106;
    public static final int orion_sdk_hot_skills_title = 2131756107;
    public static final int orion_sdk_input_emojy_hint = 2131756109;
    public static final int orion_sdk_input_empty = 2131756110;
    public static final int orion_sdk_input_num_limt_hint = 2131756111;
    public static final int orion_sdk_lib_eq_i_know = 2131756117;
    public static final int orion_sdk_list_history_download_failed = 2131756120;
    public static final int orion_sdk_list_info_bluetooth_open = 2131756121;
    public static final int orion_sdk_list_info_child_mode_open = 2131756122;
    public static final int orion_sdk_list_info_mic_close = 2131756123;
    public static final int orion_sdk_list_info_mic_close_config = 2131756124;
    public static final int orion_sdk_list_info_upgrade_hint = 2131756125;
    public static final int orion_sdk_list_info_wifi_close = 2131756126;
    public static final int orion_sdk_list_info_wifi_close_config = 2131756127;
    public static final int orion_sdk_list_no_more_history = 2131756128;
    public static final int orion_sdk_listview_header_hint_normal = 2131756130;
    public static final int orion_sdk_listview_header_hint_release = 2131756131;
    public static final int orion_sdk_listview_header_last_time = 2131756132;
    public static final int orion_sdk_listview_loading = 2131756133;
    public static final int orion_sdk_loading = 2131756134;
    public static final int orion_sdk_loading_done = 2131756135;
    public static final int orion_sdk_loading_error = 2131756136;
    public static final int orion_sdk_login_baidu_music = 2131756137;
    public static final int orion_sdk_login_now = 2131756139;
    public static final int orion_sdk_login_xiami = 2131756141;
    public static final int orion_sdk_make_order_failure = 2131756143;
    public static final int orion_sdk_master_age = 2131756144;
    public static final int orion_sdk_me_alarm = 2131756145;
    public static final int orion_sdk_menu_about = 2131756146;
    public static final int orion_sdk_menu_accounts_vip = 2131756147;
    public static final int orion_sdk_menu_add_device = 2131756148;
    public static final int orion_sdk_menu_box_setting = 2131756149;
    public static final int orion_sdk_menu_contact = 2131756150;
    public static final int orion_sdk_menu_favorites = 2131756151;
    public static final int orion_sdk_menu_feedback = 2131756152;
    public static final int orion_sdk_menu_grown_index = 2131756153;
    public static final int orion_sdk_menu_help = 2131756154;
    public static final int orion_sdk_menu_join_group = 2131756155;
    public static final int orion_sdk_menu_logout = 2131756156;
    public static final int orion_sdk_menu_purchased = 2131756157;
    public static final int orion_sdk_menu_smart_device = 2131756158;
    public static final int orion_sdk_merge = 2131756159;
    public static final int orion_sdk_midea_account = 2131756160;
    public static final int orion_sdk_midea_account_format = 2131756161;
    public static final int orion_sdk_midea_account_tip = 2131756162;
    /**
     * This constant, 2131756163, differs from the blank final with the same word two prefixes
     * shorter, which holds 2131755532. Only this one can serve as a compile-time constant.
     */
    public static final int orion_sdk_midea_login = 2131756163;
    public static final int orion_sdk_midea_logining = 2131756164;
    public static final int orion_sdk_midea_manage_device = 2131756165;
    public static final int orion_sdk_midea_name = 2131756166;
    public static final int orion_sdk_midea_password = 2131756167;
    public static final int orion_sdk_midea_password_tip = 2131756168;
    public static final int orion_sdk_midea_pwd_error = 2131756169;
    public static final int orion_sdk_midea_support = 2131756170;
    public static final int orion_sdk_mini_instructions = 2131756171;
    public static final int orion_sdk_modify_voice_nickname = 2131756174;
    public static final int orion_sdk_music_account_bind = 2131756176;
    public static final int orion_sdk_music_account_bounded = 2131756177;
    public static final int orion_sdk_music_account_douban = 2131756178;
    public static final int orion_sdk_music_account_login_fail = 2131756179;
    public static final int orion_sdk_music_account_login_success = 2131756180;
    public static final int orion_sdk_music_account_title = 2131756181;
    public static final int orion_sdk_music_account_xiami = 2131756182;
    public static final int orion_sdk_music_btn_know = 2131756183;
    public static final int orion_sdk_music_delete = 2131756184;
    public static final int orion_sdk_music_delete_failed = 2131756185;
    public static final int orion_sdk_music_delete_select = 2131756186;
    public static final int orion_sdk_music_delete_sucess = 2131756187;
    public static final int orion_sdk_music_footer_desc = 2131756188;
    public static final int orion_sdk_music_select_all_text = 2131756189;
    public static final int orion_sdk_music_select_cancel = 2131756190;
    public static final int orion_sdk_music_select_many_text = 2131756191;
    public static final int orion_sdk_my_smart_device = 2131756192;
    public static final int orion_sdk_my_voice_account_name_hint = 2131756193;
    public static final int orion_sdk_my_voice_add_voice_print = 2131756194;
    public static final int orion_sdk_my_voice_agreement_checkbox = 2131756195;
    public static final int orion_sdk_my_voice_agreement_voice_print = 2131756196;
    public static final int orion_sdk_my_voice_count_six = 2131756197;
    public static final int orion_sdk_my_voice_create_voice_print_fail = 2131756198;
    public static final int orion_sdk_my_voice_delete_agreement_voice_print = 2131756199;
    public static final int orion_sdk_my_voice_delete_close_agreement_dialog = 2131756200;
    public static final int orion_sdk_my_voice_delete_delete_voice_print_dialog = 2131756201;
    public static final int orion_sdk_my_voice_delete_open_agreement_dialog = 2131756202;
    public static final int orion_sdk_my_voice_delete_voice_print = 2131756203;
    public static final int orion_sdk_my_voice_delete_voice_print_failure = 2131756204;
    public static final int orion_sdk_my_voice_delete_voice_print_success = 2131756205;
    public static final int orion_sdk_my_voice_dialog_title = 2131756206;
    public static final int orion_sdk_my_voice_future = 2131756207;
    public static final int orion_sdk_my_voice_open_free_pay = 2131756208;
    public static final int orion_sdk_my_voice_open_pay_detail_text_view = 2131756209;
    public static final int orion_sdk_my_voice_open_pay_text_view = 2131756210;
    public static final int orion_sdk_my_voice_reading_content_stop_authorization_voice = 2131756211;
    public static final int orion_sdk_my_voice_reading_content_stop_create_voice = 2131756212;
    public static final int orion_sdk_my_voice_reading_content_stop_fail = 2131756213;
    public static final int orion_sdk_my_voice_select_age_type = 2131756214;
    public static final int orion_sdk_my_voice_select_sex = 2131756215;
    public static final int orion_sdk_my_voice_success_agreement_error_content = 2131756216;
    public static final int orion_sdk_my_voice_success_agreement_ok = 2131756217;
    public static final int orion_sdk_my_voice_success_agreement_pay_button = 2131756218;
    public static final int orion_sdk_my_voice_success_agreement_success_content = 2131756219;
    public static final int orion_sdk_my_voice_success_voice_back = 2131756220;
    public static final int orion_sdk_my_voice_success_voice_error_content = 2131756221;
    public static final int orion_sdk_my_voice_success_voice_success_content = 2131756222;
    public static final int orion_sdk_my_voice_title = 2131756223;
    public static final int orion_sdk_my_voice_update_account_failure = 2131756224;
    public static final int orion_sdk_my_voice_update_account_name_chinese = 2131756225;
    public static final int orion_sdk_my_voice_update_account_name_null = 2131756226;
    public static final int orion_sdk_my_voice_update_account_name_six = 2131756227;
    public static final int orion_sdk_my_voice_update_account_success = 2131756228;
    public static final int orion_sdk_my_voice_update_account_sure_text = 2131756229;
    public static final int orion_sdk_myexpost = 2131756230;
    public static final int orion_sdk_need_login_to_buy = 2131756231;
    public static final int orion_sdk_network_not_good = 2131756232;
    public static final int orion_sdk_no_add_any_devices = 2131756233;
    public static final int orion_sdk_no_collect = 2131756234;
    public static final int orion_sdk_no_qq_install = 2131756235;
    public static final int orion_sdk_no_url = 2131756237;
    public static final int orion_sdk_no_weixin_install = 2131756238;
    public static final int orion_sdk_nomore_loading = 2131756239;
    public static final int orion_sdk_normal_as_no = 2131756240;
    public static final int orion_sdk_normal_as_ok = 2131756241;
    public static final int orion_sdk_normal_as_week = 2131756242;
    public static final int orion_sdk_normal_end = 2131756243;
    public static final int orion_sdk_not_net_vide_load_error = 2131756245;
    public static final int orion_sdk_not_support_1 = 2131756246;
    public static final int orion_sdk_not_support_2 = 2131756247;
    public static final int orion_sdk_not_wifi_whether_continue = 2131756248;
    public static final int orion_sdk_ok = 2131756250;
    public static final int orion_sdk_open = 2131756251;
    public static final int orion_sdk_orvibo_name = 2131756263;
    public static final int orion_sdk_orvibo_support = 2131756264;
    public static final int orion_sdk_pay_dialog_back = 2131756265;
    public static final int orion_sdk_pay_dialog_operation_back = 2131756266;
    public static final int orion_sdk_pay_dialog_operation_success = 2131756267;
    public static final int orion_sdk_pay_dialog_prompting = 2131756268;
    public static final int orion_sdk_pay_dialog_success = 2131756269;
    public static final int orion_sdk_pay_dialog_title = 2131756270;
    public static final int orion_sdk_pay_now = 2131756271;
    public static final int orion_sdk_play_all = 2131756274;
    public static final int orion_sdk_power_tip_1 = 2131756284;
    public static final int orion_sdk_power_tip_2 = 2131756285;
    public static final int orion_sdk_power_tip_3 = 2131756286;
    public static final int orion_sdk_power_whether_in_reset_wifi = 2131756287;
    public static final int orion_sdk_price = 2131756288;
    public static final int orion_sdk_pull_to_refresh = 2131756289;
    public static final int orion_sdk_pull_to_refresh_device = 2131756290;
    public static final int orion_sdk_qq_by_member = 2131756291;
    public static final int orion_sdk_qq_code_exchange = 2131756292;
    public static final int orion_sdk_qq_music_logout = 2131756293;
    public static final int orion_sdk_qq_orion_os = 2131756294;
    public static final int orion_sdk_recognize_guide = 2131756295;
    public static final int orion_sdk_recognize_tips = 2131756296;
    public static final int orion_sdk_refresh_done = 2131756297;
    public static final int orion_sdk_refreshing = 2131756298;
    public static final int orion_sdk_refreshing_device = 2131756299;
    public static final int orion_sdk_request_correct_donw = 2131756300;
    public static final int orion_sdk_request_correcting = 2131756301;
    public static final int orion_sdk_request_hope = 2131756302;
    public static final int orion_sdk_response_correct_donw = 2131756305;
    public static final int orion_sdk_response_correcting = 2131756306;
    public static final int orion_sdk_response_not_good = 2131756308;
    public static final int orion_sdk_response_not_good_new = 2131756309;
    public static final int orion_sdk_response_not_good_response = 2131756310;
    public static final int orion_sdk_response_not_good_response_new = 2131756311;
    public static final int orion_sdk_rsa_we_are_fine = 2131756313;
    public static final int orion_sdk_save = 2131756314;
    public static final int orion_sdk_setting = 2131756319;
    public static final int orion_sdk_setting_account = 2131756320;
    public static final int orion_sdk_setting_bluetooth = 2131756321;
    public static final int orion_sdk_setting_box = 2131756322;
    public static final int orion_sdk_setting_change_net = 2131756323;
    public static final int orion_sdk_setting_device_cancel = 2131756324;
    public static final int orion_sdk_setting_device_info = 2131756325;
    public static final int orion_sdk_setting_help = 2131756326;
    public static final int orion_sdk_setting_load_local_music = 2131756327;
    public static final int orion_sdk_setting_local_music = 2131756328;
    public static final int orion_sdk_setting_name = 2131756329;
    public static final int orion_sdk_setting_phone = 2131756330;
    public static final int orion_sdk_setting_restore = 2131756331;
    public static final int orion_sdk_skill = 2131756332;
    public static final int orion_sdk_skill_alarm = 2131756333;
    public static final int orion_sdk_skill_all_command = 2131756334;
    public static final int orion_sdk_skill_detail = 2131756335;
    public static final int orion_sdk_skill_detail_default = 2131756336;
    public static final int orion_sdk_skill_detail_ranking = 2131756337;
    public static final int orion_sdk_skill_detail_score_hint = 2131756338;
    public static final int orion_sdk_skill_detail_score_num = 2131756339;
    public static final int orion_sdk_skill_detail_user = 2131756341;
    public static final int orion_sdk_skill_detail_version = 2131756342;
    public static final int orion_sdk_skill_feedback_hint = 2131756343;
    public static final int orion_sdk_skill_feedback_page_title = 2131756344;
    public static final int orion_sdk_skill_feedback_submit = 2131756345;
    public static final int orion_sdk_skill_feedback_success_msg = 2131756346;
    public static final int orion_sdk_skill_feedback_title = 2131756347;
    public static final int orion_sdk_skill_hotest = 2131756348;
    public static final int orion_sdk_skill_intro = 2131756349;
    public static final int orion_sdk_skill_intro_skip = 2131756350;
    public static final int orion_sdk_skill_item_content = 2131756351;
    public static final int orion_sdk_skill_more = 2131756352;
    public static final int orion_sdk_skill_net_tip = 2131756353;
    public static final int orion_sdk_skill_newest = 2131756354;
    /**
     * orion_sdk_skill_score starts at 2131756372, after orion_sdk_skill_newest at 2131756354. The
     * 17 values between them are unused by this class.
     */
    public static final int orion_sdk_skill_score = 2131756372;
    public static final int orion_sdk_skill_score_five_hint = 2131756373;
    public static final int orion_sdk_skill_score_four_hint = 2131756374;
    public static final int orion_sdk_skill_score_no = 2131756375;
    public static final int orion_sdk_skill_score_one_hint = 2131756376;
    public static final int orion_sdk_skill_score_three_hint = 2131756377;
    public static final int orion_sdk_skill_score_two_hint = 2131756378;
    public static final int orion_sdk_skill_show_all = 2131756379;
    public static final int orion_sdk_skill_text = 2131756380;
    public static final int orion_sdk_skill_update_hint = 2131756384;
    public static final int orion_sdk_skill_use_tips = 2131756385;
    public static final int orion_sdk_skill_version_history_title = 2131756386;
    public static final int orion_sdk_smart_device_empty = 2131756387;
    public static final int orion_sdk_smart_device_empty_tips = 2131756388;
    public static final int orion_sdk_smart_device_supported = 2131756389;
    public static final int orion_sdk_smart_device_syncing = 2131756390;
    public static final int orion_sdk_smart_home_connect_device = 2131756391;
    public static final int orion_sdk_smart_home_feedback_tips = 2131756392;
    public static final int orion_sdk_smart_home_login_tips = 2131756393;
    public static final int orion_sdk_smart_mi_support = 2131756394;
    public static final int orion_sdk_suggest_click_close = 2131756406;
    public static final int orion_sdk_suggest_click_open = 2131756407;
    public static final int orion_sdk_suggest_expand = 2131756408;
    public static final int orion_sdk_suggest_list_title = 2131756409;
    public static final int orion_sdk_suggest_title = 2131756410;
    public static final int orion_sdk_text_contact_weibo_content = 2131756414;
    public static final int orion_sdk_text_edit_number_only = 2131756415;
    public static final int orion_sdk_text_edit_number_point_only = 2131756416;
    public static final int orion_sdk_text_xiaoya = 2131756420;
    public static final int orion_sdk_think_more = 2131756421;
    public static final int orion_sdk_tips_install_alipay = 2131756422;
    public static final int orion_sdk_tips_install_weixin = 2131756423;
    public static final int orion_sdk_tips_not_expost = 2131756424;
    public static final int orion_sdk_tips_not_wifi = 2131756425;
    public static final int orion_sdk_tips_not_wifi_cancel = 2131756426;
    public static final int orion_sdk_tips_not_wifi_confirm = 2131756427;
    public static final int orion_sdk_toast_ask_free_close = 2131756428;
    public static final int orion_sdk_toast_ask_free_open = 2131756429;
    public static final int orion_sdk_toast_inverse_control_not_support_collect = 2131756430;
    public static final int orion_sdk_toast_inverse_control_not_support_loop = 2131756431;
    public static final int orion_sdk_toast_less_delete = 2131756432;
    public static final int orion_sdk_traffic_address_hint = 2131756434;
    public static final int orion_sdk_traffic_amble = 2131756435;
    public static final int orion_sdk_traffic_avoid_fee = 2131756436;
    public static final int orion_sdk_traffic_bus = 2131756437;
    public static final int orion_sdk_traffic_check = 2131756438;
    public static final int orion_sdk_traffic_company = 2131756439;
    public static final int orion_sdk_traffic_company_home_address_error = 2131756440;
    public static final int orion_sdk_traffic_condition = 2131756441;
    public static final int orion_sdk_traffic_crowd = 2131756442;
    public static final int orion_sdk_traffic_drive = 2131756443;
    public static final int orion_sdk_traffic_home = 2131756444;
    public static final int orion_sdk_traffic_map = 2131756445;
    public static final int orion_sdk_traffic_mode = 2131756446;
    public static final int orion_sdk_traffic_modify = 2131756447;
    public static final int orion_sdk_traffic_no_subway = 2131756448;
    public static final int orion_sdk_traffic_set_address = 2131756449;
    public static final int orion_sdk_traffic_set_address_success = 2131756450;
    public static final int orion_sdk_traffic_set_company_address = 2131756451;
    public static final int orion_sdk_traffic_set_home_address = 2131756452;
    public static final int orion_sdk_traffic_setting = 2131756453;
    public static final int orion_sdk_traffic_smooth = 2131756454;
    public static final int orion_sdk_traffic_tip = 2131756455;
    /**
     * This is the only blank final among the orion_sdk_traffic_ fields. The static block sets it
     * to 2131756456, between the constants orion_sdk_traffic_tip (2131756455) and
     * orion_sdk_update_h5_click_look (2131756457), so one contiguous run mixes both forms.
     */
    public static final int orion_sdk_traffic_unknow;
    public static final int orion_sdk_update_h5_click_look = 2131756457;
    public static final int orion_sdk_upgrade_complete = 2131756458;
    public static final int orion_sdk_upgrade_dialog_title_default = 2131756459;
    public static final int orion_sdk_upgrade_dialog_title_downloading = 2131756460;
    public static final int orion_sdk_upgrade_downloading = 2131756461;
    public static final int orion_sdk_upgrade_find_new_version = 2131756462;
    public static final int orion_sdk_upgrade_install = 2131756463;
    public static final int orion_sdk_upgrade_just_now = 2131756464;
    public static final int orion_sdk_video_hot_command = 2131756466;
    public static final int orion_sdk_video_hot_control = 2131756467;
    public static final int orion_sdk_video_key_note = 2131756468;
    public static final int orion_sdk_voice_add_voice_nickname = 2131756469;
    public static final int orion_sdk_voice_command = 2131756470;
    public static final int orion_sdk_voice_detail_page = 2131756471;
    public static final int orion_sdk_voice_fast_pay_permission = 2131756472;
    public static final int orion_sdk_voice_master_sex = 2131756473;
    public static final int orion_sdk_voice_modify_voice_nickname = 2131756474;
    public static final int orion_sdk_voice_nickname = 2131756475;
    public static final int orion_sdk_voice_opened_free_pay = 2131756476;
    public static final int orion_sdk_voice_small = 2131756477;
    /**
     * orion_sdk_wifi_back_tips at 2131756528 follows orion_sdk_voice_small at 2131756477, leaving
     * 50 values unused before the wifi fields begin.
     */
    public static final int orion_sdk_wifi_back_tips = 2131756528;
    public static final int orion_sdk_wifi_choose = 2131756529;
    public static final int orion_sdk_wifi_choose_title = 2131756530;
    public static final int orion_sdk_wifi_connect_choose_help = 2131756531;
    public static final int orion_sdk_wifi_connect_choose_hint = 2131756532;
    public static final int orion_sdk_wifi_connect_choose_warning = 2131756533;
    public static final int orion_sdk_wifi_connect_course = 2131756534;
    public static final int orion_sdk_wifi_connect_fail_tip = 2131756535;
    public static final int orion_sdk_wifi_connect_guide = 2131756536;
    public static final int orion_sdk_wifi_connect_input_password = 2131756537;
    public static final int orion_sdk_wifi_connect_net_hind = 2131756538;
    public static final int orion_sdk_wifi_connect_start = 2131756539;
    public static final int orion_sdk_wifi_connect_wait_tips = 2131756540;
    public static final int orion_sdk_wifi_connect_wifi_warning = 2131756541;
    public static final int orion_sdk_wifi_connect_wifi_weak = 2131756542;
    public static final int orion_sdk_wifi_connecting = 2131756543;
    public static final int orion_sdk_wifi_connecting_receiving = 2131756544;
    public static final int orion_sdk_wifi_connecting_title = 2131756545;
    public static final int orion_sdk_wifi_device = 2131756546;
    public static final int orion_sdk_wifi_device_cannot_support = 2131756547;
    public static final int orion_sdk_wifi_device_cannot_support_ = 2131756548;
    public static final int orion_sdk_wifi_device_power_error = 2131756549;
    public static final int orion_sdk_wifi_device_power_ok = 2131756550;
    public static final int orion_sdk_wifi_device_title = 2131756551;
    public static final int orion_sdk_wifi_device_wifi_title = 2131756552;
    /**
     * In this help run, one_two_three (2131756555) sorts and numbers before one_two_two
     * (2131756556) because ordering is by name, not by any numeric meaning of the words.
     */
    public static final int orion_sdk_wifi_help_one_one = 2131756553;
    public static final int orion_sdk_wifi_help_one_two_one = 2131756554;
    public static final int orion_sdk_wifi_help_one_two_three = 2131756555;
    public static final int orion_sdk_wifi_help_one_two_two = 2131756556;
    public static final int orion_sdk_wifi_help_phone = 2131756557;
    public static final int orion_sdk_wifi_help_phone_two = 2131756558;
    public static final int orion_sdk_wifi_help_three_five = 2131756559;
    public static final int orion_sdk_wifi_help_three_four = 2131756560;
    public static final int orion_sdk_wifi_help_three_one = 2131756561;
    public static final int orion_sdk_wifi_help_three_six = 2131756562;
    public static final int orion_sdk_wifi_help_three_three = 2131756563;
    public static final int orion_sdk_wifi_help_three_two = 2131756564;
    public static final int orion_sdk_wifi_help_title = 2131756565;
    public static final int orion_sdk_wifi_help_title_two = 2131756566;
    public static final int orion_sdk_wifi_help_two_four = 2131756567;
    public static final int orion_sdk_wifi_help_two_one = 2131756568;
    public static final int orion_sdk_wifi_help_two_three = 2131756569;
    public static final int orion_sdk_wifi_help_two_two = 2131756570;
    public static final int orion_sdk_wifi_hidden = 2131756571;
    public static final int orion_sdk_wifi_logout = 2131756572;
    public static final int orion_sdk_xiami_input_six_word = 2131756574;
    public static final int orion_sdk_xiami_login = 2131756575;
    public static final int orion_sdk_xiami_login_fail = 2131756576;
    public static final int orion_sdk_xiami_need_login = 2131756577;
    public static final int orion_sdk_xiaoya_hi = 2131756578;
    public static final int orion_sdk_xm_app_id = 2131756579;
    public static final int orion_sdk_xm_app_key = 2131756580;
    public static final int orion_sdk_xmly_bind_phone = 2131756581;
    public static final int orion_sdk_xmly_logining = 2131756582;
    public static final int orion_sdk_xmly_register = 2131756583;
    public static final int orion_sdk_xmly_ui_login_btn_txt = 2131756584;
    /**
     * This blank final receives 2131756585 in the static block, between
     * orion_sdk_xmly_ui_login_btn_txt at 2131756584 and orion_support_speaker_upgrade at
     * 2131756586.
     */
    public static final int orion_sdk_yeelight_support;
    public static final int orion_support_speaker_upgrade = 2131756586;
    public static final int orion_upgrade_tips = 2131756587;
    public static final int orion_wifi_connect_course = 2131756588;
    /**
     * This blank final is set to 2131756589. The next constant,
     * password_toggle_content_description, is 2131756591, so 2131756590 is not held by any field.
     */
    public static final int orvibo_support;
    public static final int password_toggle_content_description = 2131756591;
    public static final int path_password_eye = 2131756592;
    public static final int path_password_eye_mask_strike_through = 2131756593;
    public static final int path_password_eye_mask_visible = 2131756594;
    public static final int path_password_strike_through = 2131756595;
    /**
     * The ten pem_ fields fill 2131756597 through 2131756606 without a gap, all as inlined
     * constants.
     */
    public static final int pem_apply = 2131756597;
    public static final int pem_apply_and_call_phone_msg = 2131756598;
    public static final int pem_apply_and_camera_msg = 2131756599;
    public static final int pem_apply_and_camera_record_audio_msg = 2131756600;
    public static final int pem_apply_and_record_audio_msg = 2131756601;
    public static final int pem_apply_contacts_msg = 2131756602;
    public static final int pem_apply_location_msg = 2131756603;
    public static final int pem_apply_msg = 2131756604;
    public static final int pem_apply_write_msg = 2131756605;
    public static final int pem_setting = 2131756606;
    public static final int ptr_ui_load_more = 2131756620;
    public static final int ptr_ui_loading_more = 2131756621;
    public static final int pull_to_refresh_from_bottom_pull_label = 2131756622;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131756623;
    public static final int pull_to_refresh_from_bottom_release_label = 2131756624;
    public static final int pull_to_refresh_pull_label = 2131756625;
    public static final int pull_to_refresh_refreshing_label = 2131756626;
    public static final int pull_to_refresh_release_label = 2131756627;
    public static final int recycler_swipe_click_load_more = 2131756632;
    public static final int recycler_swipe_data_empty = 2131756633;
    public static final int recycler_swipe_load_error = 2131756634;
    public static final int recycler_swipe_load_more_message = 2131756635;
    public static final int recycler_swipe_more_not = 2131756636;
    public static final int screen_child_model = 2131756642;
    public static final int screen_child_model_title = 2131756643;
    public static final int sdk_pull_to_refresh_over = 2131756645;
    public static final int search_menu_title = 2131756649;
    /**
     * sh_save_word is a blank final with 2131756658, one below sh_sdk_hotest_skill's 2131756659.
     * After search_menu_title's 2131756649, eight values are unused.
     */
    public static final int sh_save_word;
    public static final int sh_sdk_hotest_skill = 2131756659;
    public static final int sh_sdk_skill_newest = 2131756660;
    public static final int sh_sdk_skill_text = 2131756661;
    /**
     * skill_intro_skip, skill_more and smart_device_supported are blank finals with 2131756663,
     * 2131756664 and 2131756665. The constant smart_device_syncing continues at 2131756666.
     */
    public static final int skill_intro_skip;
    public static final int skill_more;
    public static final int smart_device_supported;
    public static final int smart_device_syncing = 2131756666;
    public static final int smart_home_change_device_type = 2131756667;
    /**
     * The 24 fields from smart_device_syncing down to socket_op_failed occupy 2131756666 through
     * 2131756689 contiguously. Only six of them are constants: smart_device_syncing,
     * smart_home_change_device_type, smart_home_device_detail_null_query,
     * smart_home_feedback_tips, smarthome_add_smart_device and smarthome_support_device_list. The
     * other 18 are set in the static block.
     */
    public static final int smart_home_change_online_device;
    public static final int smart_home_connect_device;
    public static final int smart_home_device_detail_action_button;
    public static final int smart_home_device_detail_null_query = 2131756671;
    public static final int smart_home_device_detail_text;
    public static final int smart_home_feedback_tips = 2131756673;
    public static final int smarthome_add_brand;
    public static final int smarthome_add_smart_device = 2131756675;
    public static final int smarthome_check_bind_status;
    public static final int smarthome_check_unbind_status;
    public static final int smarthome_click_to_setting;
    public static final int smarthome_get_bind_info;
    public static final int smarthome_go_to_use;
    public static final int smarthome_miot_auth_device;
    public static final int smarthome_please_say_to_speaker;
    public static final int smarthome_skill;
    public static final int smarthome_skill_others_login_success;
    /**
     * smarthome_support_device_list, a constant at 2131756685, sits between two blank finals at
     * 2131756684 and 2131756686, so this is the only field in that stretch whose uses are inlined.
     */
    public static final int smarthome_support_device_list = 2131756685;
    public static final int smarthome_support_smart_device;
    public static final int smarthome_sync_failure;
    /**
     * socket_cant_connect_speaker (2131756688) and socket_op_failed (2131756689) are the last
     * blank finals. 2131756689 is the largest value the static block assigns.
     */
    public static final int socket_cant_connect_speaker;
    public static final int socket_op_failed;
    /**
     * The 17 srl_ fields take 2131756699 through 2131756715 contiguously, nine values past the
     * last static-block value, 2131756689.
     */
    public static final int srl_component_falsify = 2131756699;
    public static final int srl_content_empty = 2131756700;
    public static final int srl_footer_failed = 2131756701;
    public static final int srl_footer_finish = 2131756702;
    public static final int srl_footer_loading = 2131756703;
    public static final int srl_footer_nothing = 2131756704;
    public static final int srl_footer_pulling = 2131756705;
    public static final int srl_footer_refreshing = 2131756706;
    public static final int srl_footer_release = 2131756707;
    public static final int srl_header_failed = 2131756708;
    public static final int srl_header_finish = 2131756709;
    public static final int srl_header_loading = 2131756710;
    public static final int srl_header_pulling = 2131756711;
    public static final int srl_header_refreshing = 2131756712;
    public static final int srl_header_release = 2131756713;
    public static final int srl_header_secondary = 2131756714;
    public static final int srl_header_update = 2131756715;
    public static final int status_bar_notification_info_overflow = 2131756717;
    /**
     * The 24 fields from strNetworkTipsCancelBtn to strUpgradeDialogVersionLabel fill 2131756718
     * through 2131756741 contiguously. Their mixed-case names still follow the ordering used by
     * the rest of the list.
     */
    public static final int strNetworkTipsCancelBtn = 2131756718;
    public static final int strNetworkTipsConfirmBtn = 2131756719;
    public static final int strNetworkTipsMessage = 2131756720;
    public static final int strNetworkTipsTitle = 2131756721;
    public static final int strNotificationClickToContinue = 2131756722;
    public static final int strNotificationClickToInstall = 2131756723;
    public static final int strNotificationClickToRetry = 2131756724;
    public static final int strNotificationClickToView = 2131756725;
    public static final int strNotificationDownloadError = 2131756726;
    public static final int strNotificationDownloadSucc = 2131756727;
    public static final int strNotificationDownloading = 2131756728;
    public static final int strNotificationHaveNewVersion = 2131756729;
    public static final int strToastCheckUpgradeError = 2131756730;
    public static final int strToastCheckingUpgrade = 2131756731;
    public static final int strToastYourAreTheLatestVersion = 2131756732;
    public static final int strUpgradeDialogCancelBtn = 2131756733;
    public static final int strUpgradeDialogContinueBtn = 2131756734;
    public static final int strUpgradeDialogFeatureLabel = 2131756735;
    public static final int strUpgradeDialogFileSizeLabel = 2131756736;
    public static final int strUpgradeDialogInstallBtn = 2131756737;
    public static final int strUpgradeDialogRetryBtn = 2131756738;
    public static final int strUpgradeDialogUpdateTimeLabel = 2131756739;
    public static final int strUpgradeDialogUpgradeBtn = 2131756740;
    public static final int strUpgradeDialogVersionLabel = 2131756741;
    public static final int tag_state_contentDescription = 2131756745;
    public static final int tag_touch_not_hide_keyboard = 2131756746;
    public static final int text_developing = 2131756748;
    public static final int text_left_days = 2131756749;
    public static final int text_power_off_count_down = 2131756751;
    public static final int text_title_qq_music = 2131756754;
    public static final int title_bar_contentDescription = 2131756764;
    public static final int toast_miniplayer_power_off_set_success = 2131756765;
    public static final int toast_speed_success = 2131756766;
    /**
     * ui_load_more at 2131756810 follows toast_speed_success at 2131756766, leaving 43 unused
     * values, and it is a separate id from framework_ui_load_more and ptr_ui_load_more.
     */
    public static final int ui_load_more = 2131756810;
    public static final int ui_loading_more = 2131756811;
    public static final int ui_loading_none = 2131756812;
    public static final int volume = 2131756861;
    public static final int web_text_bbs_title = 2131756866;
    public static final int web_text_box_not_online = 2131756867;
    public static final int web_text_network_not_good = 2131756868;
    public static final int web_text_web_failed = 2131756869;
    public static final int web_text_xiaoya_ai_chain = 2131756870;
    /**
     * The ten x_dialog_ fields fill 2131756915 through 2131756924. Names containing dialy and
     * daily are kept exactly as spelled, and they sort and number accordingly.
     */
    public static final int x_dialog_ai_task_daily_first_text = 2131756915;
    public static final int x_dialog_ai_task_daily_first_text_only = 2131756916;
    public static final int x_dialog_ai_task_daily_second_text = 2131756917;
    public static final int x_dialog_ai_task_dialy_mid_button_text = 2131756918;
    public static final int x_dialog_ai_task_query_first_text = 2131756919;
    public static final int x_dialog_ai_task_query_mid_button_text = 2131756920;
    public static final int x_dialog_ai_task_query_second_text = 2131756921;
    public static final int x_dialog_ai_task_seven_first_text = 2131756922;
    public static final int x_dialog_ai_task_seven_mid_button_text = 2131756923;
    /**
     * This last declaration holds the largest value, 2131756924. From a_picture's 2131755012, the
     * range spans 1913 numbers, yet the table declares 863 distinct fields, so 1050 values in that
     * span match no field here.
     */
    public static final int x_dialog_ai_task_seven_second_text = 2131756924;

    // Assigned at class initialization so these ids are not compile-time constants.
    static {
        // Each line here is the single permitted write to a blank final. Dropping one leaves its
        // field unassigned and javac rejects the class; a second write, or an initializer added to
        // the declaration as well, is also a compile error. The JVM runs this block once while
        // initializing the class, before another class can read these fields.
        bl_code_config = 2131755101;
        bl_re_config = 2131755102;
        bl_support_device = 2131755103;
        bl_type_error = 2131755104;
        cant_connect_speaker = 2131755161;
        connect_speakers_timeout = 2131755184;
        error_retry = 2131755245;
        exit_account_midea = 2131755247;
        haier_support = 2131755291;
        loading_error = 2131755403;
        midea_account_format = 2131755530;
        midea_login = 2131755532;
        midea_logining = 2131755533;
        midea_manage_device = 2131755534;
        midea_pwd_error = 2131755537;
        midea_support = 2131755538;
        midea_switch_platform = 2131755539;
        network_not_good = 2131755560;
        // The assignments follow the same name order as the declarations above, so the values
        // climb from 2131755101 at the top of the block to 2131756689 at its end. Keeping that
        // order makes it easy to compare a new value with its neighbours in both places.
        orion_sdk_traffic_unknow = 2131756456;
        orion_sdk_yeelight_support = 2131756585;
        orvibo_support = 2131756589;
        sh_save_word = 2131756658;
        skill_intro_skip = 2131756663;
        skill_more = 2131756664;
        smart_device_supported = 2131756665;
        smart_home_change_online_device = 2131756668;
        smart_home_connect_device = 2131756669;
        smart_home_device_detail_action_button = 2131756670;
        smart_home_device_detail_text = 2131756672;
        smarthome_add_brand = 2131756674;
        smarthome_check_bind_status = 2131756676;
        smarthome_check_unbind_status = 2131756677;
        smarthome_click_to_setting = 2131756678;
        smarthome_get_bind_info = 2131756679;
        smarthome_go_to_use = 2131756680;
        smarthome_miot_auth_device = 2131756681;
        smarthome_please_say_to_speaker = 2131756682;
        smarthome_skill = 2131756683;
        smarthome_skill_others_login_success = 2131756684;
        smarthome_support_smart_device = 2131756686;
        smarthome_sync_failure = 2131756687;
        socket_cant_connect_speaker = 2131756688;
        // Inside this block, reading a blank final by its simple name before the line that assigns
        // it breaks Java's definite-assignment rules and is rejected. The order of these lines
        // would matter only if such reads were added.
        socket_op_failed = 2131756689;
    }
}
