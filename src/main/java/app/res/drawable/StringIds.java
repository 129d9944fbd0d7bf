/*
 * Holds one flat table of named int constants and no behaviour: there are no methods, no mutable
 * state and no links between entries, so callers just read a field by name. Each field is public,
 * static and final with a hex literal initializer, which makes it a Java constant variable whose
 * value is compiled straight into every class that reads it; a changed value only reaches those
 * callers once they are recompiled as well. Names run alphabetically and the values rise with
 * them, from 0x7f100005 on the first field to 0x7f10077c on the last. The values have many holes,
 * so no id can be derived from a neighbour by adding an offset.
 */
package app.res.drawable;

/**
 * Declared final, so nothing can subclass it, and its 802 fields are all static, so an instance
 * would add nothing that StringIds.name does not already give. Every value starts with the same
 * high half, 0x7f10, so two ids differ only in their low 16 bits: the first and last fields differ
 * by 0x77c - 0x005 = 0x777, which is 1911. Because the values are constants they can serve as case
 * labels in a switch, and since they rise strictly down the list no two labels taken from here can
 * collide.
 */
public final class StringIds {
  /**
   * Opens the first unbroken run: from here to abc_toolbar_collapse_description the 39 values go
   * up by exactly one each time (0x2b - 0x05 = 38 steps). That adjacency holds only inside this
   * run, so code should still name each constant rather than step from one to the next.
   */
  public static final int abc_action_bar_home_description=0x7f100005;
  public static final int abc_action_bar_up_description=0x7f100006;
  public static final int abc_action_menu_overflow_description=0x7f100007;
  public static final int abc_action_mode_done=0x7f100008;
  public static final int abc_activity_chooser_view_see_all=0x7f100009;
  public static final int abc_activitychooserview_choose_application=0x7f10000a;
  public static final int abc_capital_off=0x7f10000b;
  public static final int abc_capital_on=0x7f10000c;
  /**
   * The twelve font-family ids that follow run from 0x7f10000d to 0x7f100018 with no holes. Their
   * order comes from sorting the names as text, so display_1 through display_4 keep their digit
   * order only because each is a single digit.
   */
  public static final int abc_font_family_body_1_material=0x7f10000d;
  public static final int abc_font_family_body_2_material=0x7f10000e;
  public static final int abc_font_family_button_material=0x7f10000f;
  public static final int abc_font_family_caption_material=0x7f100010;
  public static final int abc_font_family_display_1_material=0x7f100011;
  public static final int abc_font_family_display_2_material=0x7f100012;
  public static final int abc_font_family_display_3_material=0x7f100013;
  public static final int abc_font_family_display_4_material=0x7f100014;
  public static final int abc_font_family_headline_material=0x7f100015;
  public static final int abc_font_family_menu_material=0x7f100016;
  public static final int abc_font_family_subhead_material=0x7f100017;
  public static final int abc_font_family_title_material=0x7f100018;
  /**
   * The nine menu shortcut-label ids run from 0x7f100019 to 0x7f100021. abc_prepend_shortcut_label
   * follows them at 0x7f100022 because 'p' sorts after 'm', not because it belongs to the same
   * group.
   */
  public static final int abc_menu_alt_shortcut_label=0x7f100019;
  public static final int abc_menu_ctrl_shortcut_label=0x7f10001a;
  public static final int abc_menu_delete_shortcut_label=0x7f10001b;
  public static final int abc_menu_enter_shortcut_label=0x7f10001c;
  public static final int abc_menu_function_shortcut_label=0x7f10001d;
  public static final int abc_menu_meta_shortcut_label=0x7f10001e;
  public static final int abc_menu_shift_shortcut_label=0x7f10001f;
  public static final int abc_menu_space_shortcut_label=0x7f100020;
  public static final int abc_menu_sym_shortcut_label=0x7f100021;
  public static final int abc_prepend_shortcut_label=0x7f100022;
  public static final int abc_search_hint=0x7f100023;
  public static final int abc_searchview_description_clear=0x7f100024;
  public static final int abc_searchview_description_query=0x7f100025;
  public static final int abc_searchview_description_search=0x7f100026;
  public static final int abc_searchview_description_submit=0x7f100027;
  public static final int abc_searchview_description_voice=0x7f100028;
  public static final int abc_shareactionprovider_share_with=0x7f100029;
  public static final int abc_shareactionprovider_share_with_application=0x7f10002a;
  public static final int abc_toolbar_collapse_description=0x7f10002b;
  /**
   * The value jumps from 0x7f10002b to 0x7f10004a here, leaving the 30 values 0x7f10002c through
   * 0x7f100049 without a field. An integer in that range matches no constant in this table.
   */
  public static final int app_name=0x7f10004a;
  public static final int appbar_scrolling_view_behavior=0x7f10004b;
  /**
   * After appbar_scrolling_view_behavior at 0x7f10004b the next value is 0x7f100090, so the 68
   * values from 0x7f10004c to 0x7f10008f have no field.
   */
  public static final int bottom_sheet_behavior=0x7f100090;
  /**
   * Between cancel at 0x7f100098 and character_counter_content_description at 0x7f10009d, the four
   * values 0x99 to 0x9c in the low byte have no field.
   */
  public static final int cancel=0x7f100098;
  public static final int character_counter_content_description=0x7f10009d;
  public static final int character_counter_pattern=0x7f10009e;
  /**
   * Nine cube_ptr_ ids run without holes from 0x7f1000b2 to 0x7f1000ba. The name order places
   * hours_ago before last_update and seconds_ago last, so their positions follow spelling rather
   * than any sequence of use.
   */
  public static final int cube_ptr_hours_ago=0x7f1000b2;
  public static final int cube_ptr_last_update=0x7f1000b3;
  public static final int cube_ptr_minutes_ago=0x7f1000b4;
  public static final int cube_ptr_pull_down=0x7f1000b5;
  public static final int cube_ptr_pull_down_to_refresh=0x7f1000b6;
  public static final int cube_ptr_refresh_complete=0x7f1000b7;
  public static final int cube_ptr_refreshing=0x7f1000b8;
  public static final int cube_ptr_release_to_refresh=0x7f1000b9;
  public static final int cube_ptr_seconds_ago=0x7f1000ba;
  /**
   * The two ids that follow sit at 0x7f1000be and 0x7f1000bf, after a skip of three values (0xbb
   * to 0xbd) from the previous run.
   */
  public static final int deny_perm_lastcontent=0x7f1000be;
  public static final int deny_perm_sdcard=0x7f1000bf;
  /**
   * Twelve dialog_ ids run without holes from 0x7f1000d9 to 0x7f1000e4. Inside the group, the
   * dialog_text_ names sort before the dialog_title_ names because 'e' precedes 'i', so the title
   * ids are the last four values of the run.
   */
  public static final int dialog_go_quit=0x7f1000d9;
  public static final int dialog_know=0x7f1000da;
  public static final int dialog_text_inverse_control_version_compare=0x7f1000db;
  public static final int dialog_text_inverse_control_version_compare_not_support=0x7f1000dc;
  public static final int dialog_text_inverse_control_version_compare_not_support_but_upgrade=0x7f1000dd;
  public static final int dialog_text_inverse_control_version_compare_not_support_title=0x7f1000de;
  public static final int dialog_text_inverse_control_version_compare_pre_next=0x7f1000df;
  public static final int dialog_text_inverse_control_version_compare_text_query=0x7f1000e0;
  public static final int dialog_title_inverse_control_version_compare=0x7f1000e1;
  public static final int dialog_title_inverse_control_version_compare_pre_next=0x7f1000e2;
  public static final int dialog_title_inverse_control_version_compare_speed_play=0x7f1000e3;
  public static final int dialog_title_inverse_control_version_compare_text_query=0x7f1000e4;
  /**
   * The next value is 0x7f1000f4, 16 past the previous field at 0x7f1000e4, so the 15 values in
   * between have no field.
   */
  public static final int fab_transformation_scrim_behavior=0x7f1000f4;
  public static final int fab_transformation_sheet_behavior=0x7f1000f5;
  /**
   * Five framework_ ids run from 0x7f10010c to 0x7f100110 with no holes, after the 22 values
   * 0x7f1000f6 through 0x7f10010b that have no field.
   */
  public static final int framework_bang_screen_contentDescription=0x7f10010c;
  public static final int framework_title_bar_contentDescription=0x7f10010d;
  public static final int framework_ui_load_more=0x7f10010e;
  public static final int framework_ui_loading_more=0x7f10010f;
  public static final int framework_ui_loading_none=0x7f100110;
  /**
   * The values keep skipping through here: 0x7f100115 follows 0x7f100110, then 0x7f10011c and
   * 0x7f10012c, so each of these fields stands alone rather than in a run.
   */
  public static final int go_to_open=0x7f100115;
  public static final int hello_world=0x7f10011c;
  public static final int hide_bottom_view_on_scroll_behavior=0x7f10012c;
  /**
   * The ten host_ ids are spread over the 16 values 0x7f10015d to 0x7f10016c. The six values
   * 0x15e, 0x160, 0x161, 0x162, 0x164 and 0x169 in the low bytes have no field, so adjacent names
   * here are not adjacent numbers.
   */
  public static final int host_close=0x7f10015d;
  public static final int host_go_back=0x7f10015f;
  public static final int host_network_error=0x7f100163;
  public static final int host_not_adapt_fine_in_multi_window_mode=0x7f100165;
  public static final int host_refresh_page=0x7f100166;
  public static final int host_report=0x7f100167;
  public static final int host_search=0x7f100168;
  public static final int host_title_bar_filter=0x7f10016a;
  public static final int host_title_bar_select=0x7f10016b;
  public static final int host_ximalaya=0x7f10016c;
  /**
   * This field at 0x7f10018a sits 30 values past host_ximalaya at 0x7f10016c. The next field, at
   * 0x7f100220, leaves the 149 values from 0x7f10018b to 0x7f10021f without a field, the widest
   * hole anywhere in the table.
   */
  public static final int loading_default_messsage=0x7f10018a;
  public static final int mtrl_chip_close_icon_content_description=0x7f100220;
  /**
   * Opens the largest group under one shared name prefix, which ends with the field at 0x7f100629.
   * That group has 610 fields spread over 975 values (0x629 - 0x25b + 1), so 365 values inside its
   * span have no field.
   */
  public static final int orion_sdk_about_bottom_tips=0x7f10025b;
  public static final int orion_sdk_about_contact=0x7f10025c;
  public static final int orion_sdk_about_contact_number=0x7f10025d;
  public static final int orion_sdk_about_save_qcode=0x7f10025e;
  public static final int orion_sdk_about_support_us=0x7f10025f;
  public static final int orion_sdk_about_title=0x7f100260;
  /**
   * The account ids are not contiguous: 0x7f100262 is skipped before this group's second field and
   * 0x7f100265 before its fourth.
   */
  public static final int orion_sdk_account_auth_provider=0x7f100261;
  public static final int orion_sdk_account_join_group=0x7f100263;
  public static final int orion_sdk_account_login_canceled=0x7f100264;
  public static final int orion_sdk_account_register_canceled=0x7f100266;
  public static final int orion_sdk_alarm_add=0x7f100267;
  public static final int orion_sdk_alarm_add_smoke=0x7f100268;
  /**
   * The value jumps from 0x7f100268 to 0x7f1002c4, leaving the 91 values 0x7f100269 through
   * 0x7f1002c3 without a field, the second-widest hole in the table.
   */
  public static final int orion_sdk_all_voice_command=0x7f1002c4;
  public static final int orion_sdk_app_name=0x7f1002c5;
  public static final int orion_sdk_ask_free_dialog_msg=0x7f1002c6;
  public static final int orion_sdk_auth_type=0x7f1002c7;
  public static final int orion_sdk_base_load_more=0x7f1002c8;
  /**
   * The nine bind_phone ids run without holes from 0x7f1002c9 to 0x7f1002d1. Their order comes
   * from the suffixes: the bare name comes first, then _fail, _get_checkcode and so on, with
   * _title_2 and _txt_1 last.
   */
  public static final int orion_sdk_bind_phone=0x7f1002c9;
  public static final int orion_sdk_bind_phone_fail=0x7f1002ca;
  public static final int orion_sdk_bind_phone_get_checkcode=0x7f1002cb;
  public static final int orion_sdk_bind_phone_input_checkcode=0x7f1002cc;
  public static final int orion_sdk_bind_phone_input_phone_number=0x7f1002cd;
  public static final int orion_sdk_bind_phone_success=0x7f1002ce;
  public static final int orion_sdk_bind_phone_title=0x7f1002cf;
  public static final int orion_sdk_bind_phone_title_2=0x7f1002d0;
  public static final int orion_sdk_bind_phone_txt_1=0x7f1002d1;
  /**
   * Fifteen bl_ ids run without holes from 0x7f1002d2 to 0x7f1002e0. The step names first, second
   * and third appear in that order only because it matches their spelling.
   */
  public static final int orion_sdk_bl_choose_location=0x7f1002d2;
  public static final int orion_sdk_bl_choose_name=0x7f1002d3;
  public static final int orion_sdk_bl_choose_type=0x7f1002d4;
  public static final int orion_sdk_bl_code_config=0x7f1002d5;
  public static final int orion_sdk_bl_common_type_title=0x7f1002d6;
  public static final int orion_sdk_bl_manage_device=0x7f1002d7;
  public static final int orion_sdk_bl_name=0x7f1002d8;
  public static final int orion_sdk_bl_next=0x7f1002d9;
  public static final int orion_sdk_bl_re_config=0x7f1002da;
  public static final int orion_sdk_bl_step_first=0x7f1002db;
  public static final int orion_sdk_bl_step_second=0x7f1002dc;
  public static final int orion_sdk_bl_step_third=0x7f1002dd;
  public static final int orion_sdk_bl_support_device=0x7f1002de;
  public static final int orion_sdk_bl_type_error=0x7f1002df;
  public static final int orion_sdk_bl_unknown_type_title=0x7f1002e0;
  /**
   * The ten bluetooth ids continue the same unbroken sequence from 0x7f1002e1 to 0x7f1002ea, so
   * together with the bl_ ids above they form 25 adjacent values.
   */
  public static final int orion_sdk_bluetooth_connect_mode=0x7f1002e1;
  public static final int orion_sdk_bluetooth_device_power_ok=0x7f1002e2;
  public static final int orion_sdk_bluetooth_device_title=0x7f1002e3;
  public static final int orion_sdk_bluetooth_empty_hint=0x7f1002e4;
  public static final int orion_sdk_bluetooth_empty_hint_content=0x7f1002e5;
  public static final int orion_sdk_bluetooth_empty_hint_tittle=0x7f1002e6;
  public static final int orion_sdk_bluetooth_hint=0x7f1002e7;
  public static final int orion_sdk_bluetooth_refresh=0x7f1002e8;
  public static final int orion_sdk_bluetooth_search=0x7f1002e9;
  public static final int orion_sdk_bluetooth_title=0x7f1002ea;
  public static final int orion_sdk_broadcast_choose_like=0x7f1002eb;
  public static final int orion_sdk_broadcast_confirm=0x7f1002ec;
  public static final int orion_sdk_broadcast_item=0x7f1002ed;
  public static final int orion_sdk_broadcast_item_text_bottom=0x7f1002ee;
  public static final int orion_sdk_broadcast_title=0x7f1002ef;
  public static final int orion_sdk_broadlink_support=0x7f1002f0;
  public static final int orion_sdk_browser_title_qq_login=0x7f1002f1;
  public static final int orion_sdk_browser_title_qq_vip=0x7f1002f2;
  public static final int orion_sdk_browser_web_close=0x7f1002f3;
  public static final int orion_sdk_btn_click_close=0x7f1002f4;
  public static final int orion_sdk_btn_click_open=0x7f1002f5;
  public static final int orion_sdk_btn_confirm=0x7f1002f6;
  public static final int orion_sdk_button_txt_ok=0x7f1002f7;
  /**
   * The value 0x7f1002f8 is skipped before this field, and 0x7f1002fc before the one three lines
   * below, so short holes appear inside runs that look unbroken at a glance.
   */
  public static final int orion_sdk_cainiao=0x7f1002f9;
  public static final int orion_sdk_cancel=0x7f1002fa;
  public static final int orion_sdk_cancel_watch=0x7f1002fb;
  public static final int orion_sdk_cant_connect_speaker=0x7f1002fd;
  public static final int orion_sdk_change_phone=0x7f1002fe;
  public static final int orion_sdk_check=0x7f1002ff;
  /**
   * Two values, 0x7f100300 and 0x7f100301, are skipped between the check id and this one.
   */
  public static final int orion_sdk_click_upgrade=0x7f100302;
  public static final int orion_sdk_close=0x7f100303;
  public static final int orion_sdk_cold_boot_head_hint=0x7f100304;
  public static final int orion_sdk_cold_boot_next_text=0x7f100305;
  public static final int orion_sdk_cold_boot_select_text=0x7f100306;
  public static final int orion_sdk_cold_boot_start_text=0x7f100307;
  public static final int orion_sdk_collect=0x7f100308;
  public static final int orion_sdk_collect_tips=0x7f100309;
  /**
   * The value jumps from 0x7f100309 to 0x7f10035f, leaving the 85 values 0x7f10030a through
   * 0x7f10035e without a field.
   */
  public static final int orion_sdk_confirm=0x7f10035f;
  public static final int orion_sdk_connect_fail_txt=0x7f100360;
  public static final int orion_sdk_connect_speakers_timeout=0x7f100361;
  public static final int orion_sdk_connect_to_device=0x7f100362;
  public static final int orion_sdk_continue_watch=0x7f100363;
  /**
   * Opens an unbroken run of 45 date_ ids from 0x7f100364 to 0x7f100390 (0x390 - 0x364 = 44
   * steps). Weekday names, number words and period words are mixed in alphabetical order, so
   * eight, five and four come before one, and the _week variant of each weekday follows that
   * weekday directly.
   */
  public static final int orion_sdk_date_day=0x7f100364;
  public static final int orion_sdk_date_eight=0x7f100365;
  public static final int orion_sdk_date_every_month=0x7f100366;
  public static final int orion_sdk_date_everyday=0x7f100367;
  public static final int orion_sdk_date_five=0x7f100368;
  public static final int orion_sdk_date_four=0x7f100369;
  public static final int orion_sdk_date_friday=0x7f10036a;
  public static final int orion_sdk_date_friday_week=0x7f10036b;
  public static final int orion_sdk_date_hao=0x7f10036c;
  public static final int orion_sdk_date_hour=0x7f10036d;
  public static final int orion_sdk_date_just_now=0x7f10036e;
  public static final int orion_sdk_date_minutes=0x7f10036f;
  public static final int orion_sdk_date_monday=0x7f100370;
  public static final int orion_sdk_date_monday_week=0x7f100371;
  public static final int orion_sdk_date_month=0x7f100372;
  public static final int orion_sdk_date_nine=0x7f100373;
  public static final int orion_sdk_date_one=0x7f100374;
  public static final int orion_sdk_date_pre_day=0x7f100375;
  public static final int orion_sdk_date_pre_hour=0x7f100376;
  public static final int orion_sdk_date_pre_minute=0x7f100377;
  public static final int orion_sdk_date_pre_month=0x7f100378;
  public static final int orion_sdk_date_pre_second=0x7f100379;
  public static final int orion_sdk_date_pre_year=0x7f10037a;
  public static final int orion_sdk_date_saturday=0x7f10037b;
  public static final int orion_sdk_date_saturday_week=0x7f10037c;
  public static final int orion_sdk_date_seven=0x7f10037d;
  public static final int orion_sdk_date_six=0x7f10037e;
  public static final int orion_sdk_date_sunday=0x7f10037f;
  public static final int orion_sdk_date_sunday_week=0x7f100380;
  public static final int orion_sdk_date_ten=0x7f100381;
  public static final int orion_sdk_date_three=0x7f100382;
  public static final int orion_sdk_date_thursday=0x7f100383;
  public static final int orion_sdk_date_thursday_week=0x7f100384;
  public static final int orion_sdk_date_to_week=0x7f100385;
  public static final int orion_sdk_date_today=0x7f100386;
  public static final int orion_sdk_date_tuesday=0x7f100387;
  public static final int orion_sdk_date_tuesday_week=0x7f100388;
  public static final int orion_sdk_date_two=0x7f100389;
  public static final int orion_sdk_date_wednesday=0x7f10038a;
  public static final int orion_sdk_date_wednesday_week=0x7f10038b;
  public static final int orion_sdk_date_week=0x7f10038c;
  public static final int orion_sdk_date_weekday=0x7f10038d;
  public static final int orion_sdk_date_work_day=0x7f10038e;
  public static final int orion_sdk_date_year=0x7f10038f;
  public static final int orion_sdk_date_yesterday=0x7f100390;
  /**
   * After the date_ run ends at 0x7f100390, two values are skipped before this field at
   * 0x7f100393, and two more before the next at 0x7f100396.
   */
  public static final int orion_sdk_debug_mode_title=0x7f100393;
  public static final int orion_sdk_device_explain=0x7f100396;
  public static final int orion_sdk_device_info=0x7f100397;
  public static final int orion_sdk_device_info_id=0x7f100398;
  public static final int orion_sdk_device_info_model=0x7f100399;
  public static final int orion_sdk_device_info_os_version=0x7f10039a;
  /**
   * Four values, 0x7f10039b through 0x7f10039e, are skipped between device_info_os_version and
   * this field, even though the two names sort next to each other.
   */
  public static final int orion_sdk_device_info_version=0x7f10039f;
  public static final int orion_sdk_device_name=0x7f1003a0;
  public static final int orion_sdk_device_name_empty=0x7f1003a1;
  public static final int orion_sdk_device_name_modify_fail=0x7f1003a2;
  public static final int orion_sdk_device_name_modify_success=0x7f1003a3;
  public static final int orion_sdk_device_save_name=0x7f1003a4;
  public static final int orion_sdk_device_title=0x7f1003a5;
  public static final int orion_sdk_dialog_logout_back=0x7f1003a6;
  public static final int orion_sdk_dialog_logout_cancel=0x7f1003a7;
  public static final int orion_sdk_dialog_logout_is_logout=0x7f1003a8;
  public static final int orion_sdk_dialog_logout_prop=0x7f1003a9;
  public static final int orion_sdk_dialog_logout_sure=0x7f1003aa;
  public static final int orion_sdk_dialog_wifi_step_1=0x7f1003ab;
  public static final int orion_sdk_dialog_wifi_step_2=0x7f1003ac;
  public static final int orion_sdk_dialog_wifi_title=0x7f1003ad;
  public static final int orion_sdk_do_ok=0x7f1003ae;
  public static final int orion_sdk_do_upgrade_msg_tips=0x7f1003af;
  public static final int orion_sdk_do_upgrade_tips=0x7f1003b0;
  public static final int orion_sdk_download_notification_title=0x7f1003b1;
  public static final int orion_sdk_downloadapp=0x7f1003b2;
  /**
   * Single-value holes recur here: 0x7f1003b3 is skipped before this field, and the four values
   * 0x7f1003b7 to 0x7f1003ba are skipped two lines below.
   */
  public static final int orion_sdk_empty_data=0x7f1003b4;
  public static final int orion_sdk_error_retry=0x7f1003b5;
  public static final int orion_sdk_exit_account_midea=0x7f1003b6;
  public static final int orion_sdk_favorite_fm_count=0x7f1003bb;
  public static final int orion_sdk_favorite_fm_update_count=0x7f1003bc;
  /**
   * 0x7f1003bd has no field, and after this id the next eleven values also have none, until
   * feedback ids begin at 0x7f1003cc.
   */
  public static final int orion_sdk_favorite_music_count=0x7f1003be;
  public static final int orion_sdk_feedback_connect_wifi=0x7f1003cc;
  public static final int orion_sdk_feedback_contact_empty=0x7f1003cd;
  public static final int orion_sdk_feedback_contact_hint=0x7f1003ce;
  public static final int orion_sdk_feedback_contact_tip=0x7f1003cf;
  public static final int orion_sdk_feedback_content_empty=0x7f1003d0;
  public static final int orion_sdk_feedback_content_hint=0x7f1003d1;
  public static final int orion_sdk_feedback_content_tip=0x7f1003d2;
  public static final int orion_sdk_feedback_fail=0x7f1003d3;
  /**
   * Five values, 0x7f1003d4 through 0x7f1003d8, are skipped between feedback_fail and
   * feedback_submit, so the feedback group splits into two runs of eight and four.
   */
  public static final int orion_sdk_feedback_submit=0x7f1003d9;
  public static final int orion_sdk_feedback_success_msg=0x7f1003da;
  public static final int orion_sdk_feedback_success_title=0x7f1003db;
  public static final int orion_sdk_feedback_title=0x7f1003dc;
  public static final int orion_sdk_find_phone_current_num=0x7f1003dd;
  public static final int orion_sdk_find_phone_default_num=0x7f1003de;
  public static final int orion_sdk_find_phone_modify=0x7f1003df;
  public static final int orion_sdk_find_phone_not_ring=0x7f1003e0;
  public static final int orion_sdk_find_phone_not_ring_reason=0x7f1003e1;
  public static final int orion_sdk_find_phone_set=0x7f1003e2;
  public static final int orion_sdk_find_phone_tip=0x7f1003e3;
  public static final int orion_sdk_find_phone_title=0x7f1003e4;
  /**
   * Opens an unbroken run of 30 function ids from 0x7f1003e5 to 0x7f100402. Each _tip name sorts
   * right after its base name, so each pair holds consecutive values, for example 0x7f1003f3 and
   * 0x7f1003f4 for the music pair.
   */
  public static final int orion_sdk_function=0x7f1003e5;
  public static final int orion_sdk_function_audio_content=0x7f1003e6;
  public static final int orion_sdk_function_audio_program=0x7f1003e7;
  public static final int orion_sdk_function_audio_tip=0x7f1003e8;
  public static final int orion_sdk_function_child_music=0x7f1003e9;
  public static final int orion_sdk_function_child_music_tip=0x7f1003ea;
  public static final int orion_sdk_function_child_story=0x7f1003eb;
  public static final int orion_sdk_function_child_story_tip=0x7f1003ec;
  public static final int orion_sdk_function_collection=0x7f1003ed;
  public static final int orion_sdk_function_collection_title=0x7f1003ee;
  public static final int orion_sdk_function_fun_game=0x7f1003ef;
  public static final int orion_sdk_function_live_service=0x7f1003f0;
  public static final int orion_sdk_function_midea=0x7f1003f1;
  public static final int orion_sdk_function_midea_tip=0x7f1003f2;
  public static final int orion_sdk_function_music=0x7f1003f3;
  public static final int orion_sdk_function_music_tip=0x7f1003f4;
  public static final int orion_sdk_function_notification=0x7f1003f5;
  public static final int orion_sdk_function_notification_tip=0x7f1003f6;
  public static final int orion_sdk_function_play_control=0x7f1003f7;
  public static final int orion_sdk_function_provider_content=0x7f1003f8;
  public static final int orion_sdk_function_provider_music=0x7f1003f9;
  public static final int orion_sdk_function_provider_xmly=0x7f1003fa;
  public static final int orion_sdk_function_radio_station=0x7f1003fb;
  public static final int orion_sdk_function_radio_tip=0x7f1003fc;
  public static final int orion_sdk_function_smart_home=0x7f1003fd;
  public static final int orion_sdk_function_title=0x7f1003fe;
  public static final int orion_sdk_function_weather=0x7f1003ff;
  public static final int orion_sdk_function_weather_tip=0x7f100400;
  public static final int orion_sdk_function_xiaoshuimian=0x7f100401;
  public static final int orion_sdk_function_xiaoshuimian_tip=0x7f100402;
  public static final int orion_sdk_go_to_login=0x7f100405;
  public static final int orion_sdk_go_upgrade=0x7f100406;
  public static final int orion_sdk_good=0x7f100407;
  public static final int orion_sdk_green_mi_login=0x7f10040a;
  public static final int orion_sdk_green_mi_support=0x7f10040b;
  /**
   * The guide ids run from 0x7f10040c to 0x7f100410 in text order, so guide_pre_70 follows
   * guide_90. The digits in these names only affect sorting and have no numeric meaning in this
   * table.
   */
  public static final int orion_sdk_guide_00=0x7f10040c;
  public static final int orion_sdk_guide_70=0x7f10040d;
  public static final int orion_sdk_guide_80=0x7f10040e;
  public static final int orion_sdk_guide_90=0x7f10040f;
  public static final int orion_sdk_guide_pre_70=0x7f100410;
  public static final int orion_sdk_guide_pre_school_age=0x7f100411;
  public static final int orion_sdk_guide_response=0x7f100412;
  public static final int orion_sdk_guild_request=0x7f100413;
  public static final int orion_sdk_haier_name=0x7f100414;
  public static final int orion_sdk_haier_support=0x7f100415;
  public static final int orion_sdk_has_not_choose_pinyin=0x7f100416;
  public static final int orion_sdk_has_paid=0x7f100417;
  /**
   * Eighteen help_ ids run without holes from 0x7f100418 to 0x7f100429. The seven wifi_tip ids
   * hold consecutive values 0x7f100423 to 0x7f100429 because each of their suffixes is a single
   * digit, so text order and numeric order agree.
   */
  public static final int orion_sdk_help_awaken_tutorial=0x7f100418;
  public static final int orion_sdk_help_bluetooth_tutorial=0x7f100419;
  public static final int orion_sdk_help_common_problem=0x7f10041a;
  public static final int orion_sdk_help_contact_us=0x7f10041b;
  public static final int orion_sdk_help_device_intro=0x7f10041c;
  public static final int orion_sdk_help_nlp_error=0x7f10041d;
  public static final int orion_sdk_help_nlp_tip1=0x7f10041e;
  public static final int orion_sdk_help_nlp_tip2=0x7f10041f;
  public static final int orion_sdk_help_nlp_tip3=0x7f100420;
  public static final int orion_sdk_help_title=0x7f100421;
  public static final int orion_sdk_help_wifi_connect=0x7f100422;
  public static final int orion_sdk_help_wifi_tip1=0x7f100423;
  public static final int orion_sdk_help_wifi_tip2=0x7f100424;
  public static final int orion_sdk_help_wifi_tip3=0x7f100425;
  public static final int orion_sdk_help_wifi_tip4=0x7f100426;
  public static final int orion_sdk_help_wifi_tip5=0x7f100427;
  public static final int orion_sdk_help_wifi_tip6=0x7f100428;
  public static final int orion_sdk_help_wifi_tip7=0x7f100429;
  public static final int orion_sdk_hint_listen=0x7f10042a;
  public static final int orion_sdk_hint_listen_content=0x7f10042b;
  public static final int orion_sdk_hint_reply=0x7f10042c;
  public static final int orion_sdk_hint_reply_content=0x7f10042d;
  /**
   * The double underscore in this name sorts before home_app, because '_' (0x5F) comes before 'a'
   * (0x61) in character order. The value 0x7f100439 follows eleven values, 0x7f10042e to
   * 0x7f100438, that have no field.
   */
  public static final int orion_sdk_home__ali_pay=0x7f100439;
  public static final int orion_sdk_home_app=0x7f10043a;
  public static final int orion_sdk_home_content=0x7f10043b;
  public static final int orion_sdk_home_current_speaker_off_line=0x7f10043c;
  public static final int orion_sdk_home_load_timeout=0x7f10043d;
  public static final int orion_sdk_home_me=0x7f10043e;
  public static final int orion_sdk_home_pause_failure=0x7f10043f;
  public static final int orion_sdk_home_session=0x7f100440;
  public static final int orion_sdk_home_skill=0x7f100441;
  public static final int orion_sdk_home_skill_detail=0x7f100442;
  public static final int orion_sdk_home_skill_detail_group_toast=0x7f100443;
  /**
   * Sits at 0x7f100445 because 0x7f100444 is skipped after the skill-detail toast id. Name order
   * therefore does not guarantee that neighbouring values are used.
   */
  public static final int orion_sdk_home_voice_fast_pay_page=0x7f100445;
  public static final int orion_sdk_home_voice_in_the_future=0x7f100446;
  public static final int orion_sdk_home_voice_list=0x7f100447;
  public static final int orion_sdk_home_voice_register=0x7f100448;
  public static final int orion_sdk_home_voice_sign_page=0x7f100449;
  public static final int orion_sdk_home_voice_wx_auth_free=0x7f10044a;
  public static final int orion_sdk_hot_skills_title=0x7f10044b;
  public static final int orion_sdk_input_emojy_hint=0x7f10044d;
  public static final int orion_sdk_input_empty=0x7f10044e;
  public static final int orion_sdk_input_num_limt_hint=0x7f10044f;
  public static final int orion_sdk_laowang=0x7f100450;
  /**
   * Seven values, 0x7f100451 through 0x7f100457, are skipped before this field.
   */
  public static final int orion_sdk_list_history_download_failed=0x7f100458;
  public static final int orion_sdk_list_info_bluetooth_open=0x7f100459;
  public static final int orion_sdk_list_info_child_mode_open=0x7f10045a;
  public static final int orion_sdk_list_info_mic_close=0x7f10045b;
  public static final int orion_sdk_list_info_mic_close_config=0x7f10045c;
  public static final int orion_sdk_list_info_upgrade_hint=0x7f10045d;
  public static final int orion_sdk_list_info_wifi_close=0x7f10045e;
  public static final int orion_sdk_list_info_wifi_close_config=0x7f10045f;
  public static final int orion_sdk_list_no_more_history=0x7f100460;
  public static final int orion_sdk_listview_header_hint_normal=0x7f100462;
  public static final int orion_sdk_listview_header_hint_release=0x7f100463;
  public static final int orion_sdk_listview_header_last_time=0x7f100464;
  public static final int orion_sdk_listview_loading=0x7f100465;
  public static final int orion_sdk_loading=0x7f100466;
  public static final int orion_sdk_loading_done=0x7f100467;
  public static final int orion_sdk_loading_error=0x7f100468;
  public static final int orion_sdk_login_baidu_music=0x7f100469;
  /**
   * The login ids alternate with holes: 0x7f10046a, 0x7f10046c and 0x7f10046e have no field, so
   * the three logins and the failure id that follows land on every other value.
   */
  public static final int orion_sdk_login_now=0x7f10046b;
  public static final int orion_sdk_login_xiami=0x7f10046d;
  public static final int orion_sdk_make_order_failure=0x7f10046f;
  public static final int orion_sdk_master_age=0x7f100470;
  public static final int orion_sdk_me_alarm=0x7f100471;
  public static final int orion_sdk_menu_about=0x7f100472;
  public static final int orion_sdk_menu_accounts_vip=0x7f100473;
  public static final int orion_sdk_menu_add_device=0x7f100474;
  public static final int orion_sdk_menu_box_setting=0x7f100475;
  public static final int orion_sdk_menu_contact=0x7f100476;
  public static final int orion_sdk_menu_favorites=0x7f100477;
  public static final int orion_sdk_menu_feedback=0x7f100478;
  public static final int orion_sdk_menu_grown_index=0x7f100479;
  public static final int orion_sdk_menu_help=0x7f10047a;
  public static final int orion_sdk_menu_join_group=0x7f10047b;
  public static final int orion_sdk_menu_logout=0x7f10047c;
  public static final int orion_sdk_menu_purchased=0x7f10047d;
  public static final int orion_sdk_menu_smart_device=0x7f10047e;
  public static final int orion_sdk_merge=0x7f10047f;
  public static final int orion_sdk_midea_account=0x7f100480;
  public static final int orion_sdk_midea_account_format=0x7f100481;
  public static final int orion_sdk_midea_account_tip=0x7f100482;
  public static final int orion_sdk_midea_login=0x7f100483;
  public static final int orion_sdk_midea_logining=0x7f100484;
  public static final int orion_sdk_midea_manage_device=0x7f100485;
  public static final int orion_sdk_midea_name=0x7f100486;
  public static final int orion_sdk_midea_password=0x7f100487;
  public static final int orion_sdk_midea_password_tip=0x7f100488;
  public static final int orion_sdk_midea_pwd_error=0x7f100489;
  public static final int orion_sdk_midea_support=0x7f10048a;
  public static final int orion_sdk_mini_instructions=0x7f10048b;
  /**
   * Two values, 0x7f10048c and 0x7f10048d, are skipped before this field, and 0x7f10048f right
   * after it.
   */
  public static final int orion_sdk_modify_voice_nickname=0x7f10048e;
  public static final int orion_sdk_music_account_bind=0x7f100490;
  public static final int orion_sdk_music_account_bounded=0x7f100491;
  public static final int orion_sdk_music_account_douban=0x7f100492;
  public static final int orion_sdk_music_account_login_fail=0x7f100493;
  public static final int orion_sdk_music_account_login_success=0x7f100494;
  public static final int orion_sdk_music_account_title=0x7f100495;
  public static final int orion_sdk_music_account_xiami=0x7f100496;
  public static final int orion_sdk_music_btn_know=0x7f100497;
  public static final int orion_sdk_music_delete=0x7f100498;
  public static final int orion_sdk_music_delete_failed=0x7f100499;
  public static final int orion_sdk_music_delete_select=0x7f10049a;
  public static final int orion_sdk_music_delete_sucess=0x7f10049b;
  public static final int orion_sdk_music_footer_desc=0x7f10049c;
  public static final int orion_sdk_music_select_all_text=0x7f10049d;
  public static final int orion_sdk_music_select_cancel=0x7f10049e;
  public static final int orion_sdk_music_select_many_text=0x7f10049f;
  public static final int orion_sdk_my_smart_device=0x7f1004a0;
  /**
   * Opens an unbroken run of 37 my_voice ids from 0x7f1004a1 to 0x7f1004c5 (0x24 = 36 steps). The
   * delete, success and update subgroups sit inside it in alphabetical order, not in any order of
   * use.
   */
  public static final int orion_sdk_my_voice_account_name_hint=0x7f1004a1;
  public static final int orion_sdk_my_voice_add_voice_print=0x7f1004a2;
  public static final int orion_sdk_my_voice_agreement_checkbox=0x7f1004a3;
  public static final int orion_sdk_my_voice_agreement_voice_print=0x7f1004a4;
  public static final int orion_sdk_my_voice_count_six=0x7f1004a5;
  public static final int orion_sdk_my_voice_create_voice_print_fail=0x7f1004a6;
  public static final int orion_sdk_my_voice_delete_agreement_voice_print=0x7f1004a7;
  public static final int orion_sdk_my_voice_delete_close_agreement_dialog=0x7f1004a8;
  public static final int orion_sdk_my_voice_delete_delete_voice_print_dialog=0x7f1004a9;
  public static final int orion_sdk_my_voice_delete_open_agreement_dialog=0x7f1004aa;
  public static final int orion_sdk_my_voice_delete_voice_print=0x7f1004ab;
  public static final int orion_sdk_my_voice_delete_voice_print_failure=0x7f1004ac;
  public static final int orion_sdk_my_voice_delete_voice_print_success=0x7f1004ad;
  public static final int orion_sdk_my_voice_dialog_title=0x7f1004ae;
  public static final int orion_sdk_my_voice_future=0x7f1004af;
  public static final int orion_sdk_my_voice_open_free_pay=0x7f1004b0;
  public static final int orion_sdk_my_voice_open_pay_detail_text_view=0x7f1004b1;
  public static final int orion_sdk_my_voice_open_pay_text_view=0x7f1004b2;
  public static final int orion_sdk_my_voice_reading_content_stop_authorization_voice=0x7f1004b3;
  public static final int orion_sdk_my_voice_reading_content_stop_create_voice=0x7f1004b4;
  public static final int orion_sdk_my_voice_reading_content_stop_fail=0x7f1004b5;
  public static final int orion_sdk_my_voice_select_age_type=0x7f1004b6;
  public static final int orion_sdk_my_voice_select_sex=0x7f1004b7;
  public static final int orion_sdk_my_voice_success_agreement_error_content=0x7f1004b8;
  public static final int orion_sdk_my_voice_success_agreement_ok=0x7f1004b9;
  public static final int orion_sdk_my_voice_success_agreement_pay_button=0x7f1004ba;
  public static final int orion_sdk_my_voice_success_agreement_success_content=0x7f1004bb;
  public static final int orion_sdk_my_voice_success_voice_back=0x7f1004bc;
  public static final int orion_sdk_my_voice_success_voice_error_content=0x7f1004bd;
  public static final int orion_sdk_my_voice_success_voice_success_content=0x7f1004be;
  public static final int orion_sdk_my_voice_title=0x7f1004bf;
  public static final int orion_sdk_my_voice_update_account_failure=0x7f1004c0;
  public static final int orion_sdk_my_voice_update_account_name_chinese=0x7f1004c1;
  public static final int orion_sdk_my_voice_update_account_name_null=0x7f1004c2;
  public static final int orion_sdk_my_voice_update_account_name_six=0x7f1004c3;
  public static final int orion_sdk_my_voice_update_account_success=0x7f1004c4;
  public static final int orion_sdk_my_voice_update_account_sure_text=0x7f1004c5;
  public static final int orion_sdk_myexpost=0x7f1004c6;
  public static final int orion_sdk_need_login_to_buy=0x7f1004c7;
  public static final int orion_sdk_network_not_good=0x7f1004c8;
  public static final int orion_sdk_no_add_any_devices=0x7f1004c9;
  public static final int orion_sdk_no_collect=0x7f1004ca;
  public static final int orion_sdk_no_qq_install=0x7f1004cb;
  /**
   * From here the holes are single values, 0x7f1004cc, 0x7f1004d4 and 0x7f1004d9, so this part of
   * the list alternates between short runs and one-value skips.
   */
  public static final int orion_sdk_no_url=0x7f1004cd;
  public static final int orion_sdk_no_weixin_install=0x7f1004ce;
  public static final int orion_sdk_nomore_loading=0x7f1004cf;
  public static final int orion_sdk_normal_as_no=0x7f1004d0;
  public static final int orion_sdk_normal_as_ok=0x7f1004d1;
  public static final int orion_sdk_normal_as_week=0x7f1004d2;
  public static final int orion_sdk_normal_end=0x7f1004d3;
  public static final int orion_sdk_not_net_vide_load_error=0x7f1004d5;
  public static final int orion_sdk_not_support_1=0x7f1004d6;
  public static final int orion_sdk_not_support_2=0x7f1004d7;
  public static final int orion_sdk_not_wifi_whether_continue=0x7f1004d8;
  public static final int orion_sdk_ok=0x7f1004da;
  public static final int orion_sdk_open=0x7f1004db;
  /**
   * The value jumps from 0x7f1004db to 0x7f1004e7, leaving the eleven values 0x7f1004dc through
   * 0x7f1004e6 without a field.
   */
  public static final int orion_sdk_orvibo_name=0x7f1004e7;
  public static final int orion_sdk_orvibo_support=0x7f1004e8;
  /**
   * Seven pay_ ids run without holes from 0x7f1004e9 to 0x7f1004ef, picking up straight after the
   * pair above at 0x7f1004e7 and 0x7f1004e8.
   */
  public static final int orion_sdk_pay_dialog_back=0x7f1004e9;
  public static final int orion_sdk_pay_dialog_operation_back=0x7f1004ea;
  public static final int orion_sdk_pay_dialog_operation_success=0x7f1004eb;
  public static final int orion_sdk_pay_dialog_prompting=0x7f1004ec;
  public static final int orion_sdk_pay_dialog_success=0x7f1004ed;
  public static final int orion_sdk_pay_dialog_title=0x7f1004ee;
  public static final int orion_sdk_pay_now=0x7f1004ef;
  public static final int orion_sdk_pinyin_select=0x7f1004f1;
  public static final int orion_sdk_play_all=0x7f1004f2;
  /**
   * Six values, 0x7f1004f3 through 0x7f1004f8, are skipped before this field, and two more,
   * 0x7f1004fa and 0x7f1004fb, before the power tips that follow.
   */
  public static final int orion_sdk_please_choose_voice_right=0x7f1004f9;
  public static final int orion_sdk_power_tip_1=0x7f1004fc;
  public static final int orion_sdk_power_tip_2=0x7f1004fd;
  public static final int orion_sdk_power_tip_3=0x7f1004fe;
  public static final int orion_sdk_power_whether_in_reset_wifi=0x7f1004ff;
  public static final int orion_sdk_price=0x7f100500;
  public static final int orion_sdk_pull_to_refresh=0x7f100501;
  public static final int orion_sdk_pull_to_refresh_device=0x7f100502;
  public static final int orion_sdk_qq_by_member=0x7f100503;
  public static final int orion_sdk_qq_code_exchange=0x7f100504;
  public static final int orion_sdk_qq_music_logout=0x7f100505;
  public static final int orion_sdk_qq_orion_os=0x7f100506;
  public static final int orion_sdk_recognize_guide=0x7f100507;
  public static final int orion_sdk_recognize_tips=0x7f100508;
  public static final int orion_sdk_refresh_done=0x7f100509;
  public static final int orion_sdk_refreshing=0x7f10050a;
  public static final int orion_sdk_refreshing_device=0x7f10050b;
  public static final int orion_sdk_request_correct_donw=0x7f10050c;
  public static final int orion_sdk_request_correcting=0x7f10050d;
  public static final int orion_sdk_request_hope=0x7f10050e;
  /**
   * The response ids skip 0x7f10050f, 0x7f100510, 0x7f100513 and 0x7f100518, so their values do
   * not line up with the matching request ids above.
   */
  public static final int orion_sdk_response_correct_donw=0x7f100511;
  public static final int orion_sdk_response_correcting=0x7f100512;
  public static final int orion_sdk_response_not_good=0x7f100514;
  public static final int orion_sdk_response_not_good_new=0x7f100515;
  public static final int orion_sdk_response_not_good_response=0x7f100516;
  public static final int orion_sdk_response_not_good_response_new=0x7f100517;
  public static final int orion_sdk_rsa_we_are_fine=0x7f100519;
  public static final int orion_sdk_save=0x7f10051a;
  /**
   * Four values, 0x7f10051b through 0x7f10051e, are skipped before this field. The thirteen
   * setting ids from here to setting_restore then run without holes up to 0x7f10052b.
   */
  public static final int orion_sdk_setting=0x7f10051f;
  public static final int orion_sdk_setting_account=0x7f100520;
  public static final int orion_sdk_setting_bluetooth=0x7f100521;
  public static final int orion_sdk_setting_box=0x7f100522;
  public static final int orion_sdk_setting_change_net=0x7f100523;
  public static final int orion_sdk_setting_device_cancel=0x7f100524;
  public static final int orion_sdk_setting_device_info=0x7f100525;
  public static final int orion_sdk_setting_help=0x7f100526;
  public static final int orion_sdk_setting_load_local_music=0x7f100527;
  public static final int orion_sdk_setting_local_music=0x7f100528;
  public static final int orion_sdk_setting_name=0x7f100529;
  public static final int orion_sdk_setting_phone=0x7f10052a;
  public static final int orion_sdk_setting_restore=0x7f10052b;
  public static final int orion_sdk_skill_alarm=0x7f10052d;
  /**
   * Fifteen values, 0x7f10052e through 0x7f10053c, are skipped between the skill alarm id and this
   * one.
   */
  public static final int orion_sdk_skill_intro=0x7f10053d;
  public static final int orion_sdk_skill_intro_skip=0x7f10053e;
  public static final int orion_sdk_skill_more=0x7f100540;
  public static final int orion_sdk_skill_net_tip=0x7f100541;
  /**
   * Twenty-five values, 0x7f100542 through 0x7f10055a, are skipped between skill_net_tip and this
   * field, the widest hole among the skill ids.
   */
  public static final int orion_sdk_skill_show_all=0x7f10055b;
  public static final int orion_sdk_smart_device_empty=0x7f100563;
  public static final int orion_sdk_smart_device_empty_tips=0x7f100564;
  public static final int orion_sdk_smart_device_supported=0x7f100565;
  public static final int orion_sdk_smart_device_syncing=0x7f100566;
  public static final int orion_sdk_smart_home_connect_device=0x7f100567;
  public static final int orion_sdk_smart_home_feedback_tips=0x7f100568;
  public static final int orion_sdk_smart_home_login_tips=0x7f100569;
  public static final int orion_sdk_smart_mi_support=0x7f10056a;
  /**
   * Eleven values, 0x7f10056b through 0x7f100575, are skipped before the suggest ids. Those five
   * ids then run from 0x7f100576 to 0x7f10057a.
   */
  public static final int orion_sdk_suggest_click_close=0x7f100576;
  public static final int orion_sdk_suggest_click_open=0x7f100577;
  public static final int orion_sdk_suggest_expand=0x7f100578;
  public static final int orion_sdk_suggest_list_title=0x7f100579;
  public static final int orion_sdk_suggest_title=0x7f10057a;
  public static final int orion_sdk_text_contact_weibo_content=0x7f10057e;
  public static final int orion_sdk_text_edit_number_only=0x7f10057f;
  public static final int orion_sdk_text_edit_number_point_only=0x7f100580;
  public static final int orion_sdk_text_xiaoya=0x7f100584;
  public static final int orion_sdk_think_more=0x7f100585;
  public static final int orion_sdk_tips_install_alipay=0x7f100586;
  public static final int orion_sdk_tips_install_weixin=0x7f100587;
  public static final int orion_sdk_tips_not_expost=0x7f100588;
  public static final int orion_sdk_tips_not_wifi=0x7f100589;
  public static final int orion_sdk_tips_not_wifi_cancel=0x7f10058a;
  public static final int orion_sdk_tips_not_wifi_confirm=0x7f10058b;
  public static final int orion_sdk_toast_ask_free_close=0x7f10058c;
  public static final int orion_sdk_toast_ask_free_open=0x7f10058d;
  public static final int orion_sdk_toast_inverse_control_not_support_collect=0x7f10058e;
  public static final int orion_sdk_toast_inverse_control_not_support_loop=0x7f10058f;
  public static final int orion_sdk_toast_less_delete=0x7f100590;
  /**
   * Twenty-two traffic ids run without holes from 0x7f100592 to 0x7f1005a8 (0x16 = 22 steps),
   * after the single skipped value 0x7f100591.
   */
  public static final int orion_sdk_traffic_address_hint=0x7f100592;
  public static final int orion_sdk_traffic_amble=0x7f100593;
  public static final int orion_sdk_traffic_avoid_fee=0x7f100594;
  public static final int orion_sdk_traffic_bus=0x7f100595;
  public static final int orion_sdk_traffic_check=0x7f100596;
  public static final int orion_sdk_traffic_company=0x7f100597;
  public static final int orion_sdk_traffic_company_home_address_error=0x7f100598;
  public static final int orion_sdk_traffic_condition=0x7f100599;
  public static final int orion_sdk_traffic_crowd=0x7f10059a;
  public static final int orion_sdk_traffic_drive=0x7f10059b;
  public static final int orion_sdk_traffic_home=0x7f10059c;
  public static final int orion_sdk_traffic_map=0x7f10059d;
  public static final int orion_sdk_traffic_mode=0x7f10059e;
  public static final int orion_sdk_traffic_modify=0x7f10059f;
  public static final int orion_sdk_traffic_no_subway=0x7f1005a0;
  public static final int orion_sdk_traffic_set_address=0x7f1005a1;
  public static final int orion_sdk_traffic_set_address_success=0x7f1005a2;
  public static final int orion_sdk_traffic_set_company_address=0x7f1005a3;
  public static final int orion_sdk_traffic_set_home_address=0x7f1005a4;
  public static final int orion_sdk_traffic_setting=0x7f1005a5;
  public static final int orion_sdk_traffic_smooth=0x7f1005a6;
  public static final int orion_sdk_traffic_tip=0x7f1005a7;
  public static final int orion_sdk_traffic_unknow=0x7f1005a8;
  /**
   * Eight update and upgrade ids continue without holes from 0x7f1005a9 to 0x7f1005b0, and
   * 0x7f1005b1 is skipped before the video ids.
   */
  public static final int orion_sdk_update_h5_click_look=0x7f1005a9;
  public static final int orion_sdk_upgrade_complete=0x7f1005aa;
  public static final int orion_sdk_upgrade_dialog_title_default=0x7f1005ab;
  public static final int orion_sdk_upgrade_dialog_title_downloading=0x7f1005ac;
  public static final int orion_sdk_upgrade_downloading=0x7f1005ad;
  public static final int orion_sdk_upgrade_find_new_version=0x7f1005ae;
  public static final int orion_sdk_upgrade_install=0x7f1005af;
  public static final int orion_sdk_upgrade_just_now=0x7f1005b0;
  public static final int orion_sdk_video_hot_command=0x7f1005b2;
  public static final int orion_sdk_video_hot_control=0x7f1005b3;
  public static final int orion_sdk_video_key_note=0x7f1005b4;
  public static final int orion_sdk_voice_add_voice_nickname=0x7f1005b5;
  public static final int orion_sdk_voice_command=0x7f1005b6;
  public static final int orion_sdk_voice_detail_page=0x7f1005b7;
  public static final int orion_sdk_voice_fast_pay_permission=0x7f1005b8;
  public static final int orion_sdk_voice_master_sex=0x7f1005b9;
  public static final int orion_sdk_voice_modify_voice_nickname=0x7f1005ba;
  public static final int orion_sdk_voice_nickname=0x7f1005bb;
  public static final int orion_sdk_voice_opened_free_pay=0x7f1005bc;
  public static final int orion_sdk_voice_small=0x7f1005bd;
  /**
   * Twenty values, 0x7f1005be through 0x7f1005d1, are skipped before this field. From here to
   * wifi_logout the 75 values 0x7f1005d2 to 0x7f10061c form the longest unbroken run in the table
   * (0x4a = 74 steps).
   */
  public static final int orion_sdk_wake_word_add=0x7f1005d2;
  public static final int orion_sdk_wake_word_add_hint=0x7f1005d3;
  public static final int orion_sdk_wake_word_build=0x7f1005d4;
  public static final int orion_sdk_wake_word_build_fail=0x7f1005d5;
  public static final int orion_sdk_wake_word_build_ing=0x7f1005d6;
  public static final int orion_sdk_wake_word_build_nonsupport=0x7f1005d7;
  public static final int orion_sdk_wake_word_build_success=0x7f1005d8;
  public static final int orion_sdk_wake_word_complete=0x7f1005d9;
  public static final int orion_sdk_wake_word_current_hint=0x7f1005da;
  public static final int orion_sdk_wake_word_default=0x7f1005db;
  public static final int orion_sdk_wake_word_default_hint=0x7f1005dc;
  public static final int orion_sdk_wake_word_default_separator=0x7f1005dd;
  public static final int orion_sdk_wake_word_delete=0x7f1005de;
  public static final int orion_sdk_wake_word_delete_fail=0x7f1005df;
  public static final int orion_sdk_wake_word_delete_hint=0x7f1005e0;
  public static final int orion_sdk_wake_word_delete_hint1=0x7f1005e1;
  public static final int orion_sdk_wake_word_delete_ing=0x7f1005e2;
  public static final int orion_sdk_wake_word_delete_success=0x7f1005e3;
  public static final int orion_sdk_wake_word_head_hint=0x7f1005e4;
  public static final int orion_sdk_wake_word_preview_build_success=0x7f1005e5;
  public static final int orion_sdk_wake_word_preview_head_hint=0x7f1005e6;
  public static final int orion_sdk_wake_word_sensitive_words=0x7f1005e7;
  public static final int orion_sdk_wake_word_switch_fail=0x7f1005e8;
  public static final int orion_sdk_wake_word_switch_ing=0x7f1005e9;
  public static final int orion_sdk_wake_word_switch_success=0x7f1005ea;
  public static final int orion_sdk_wake_word_title=0x7f1005eb;
  public static final int orion_sdk_wake_word_title_add=0x7f1005ec;
  public static final int orion_sdk_wake_word_title_edit=0x7f1005ed;
  public static final int orion_sdk_wake_word_unsuited=0x7f1005ee;
  public static final int orion_sdk_whether_cancel=0x7f1005ef;
  public static final int orion_sdk_wifi_back_tips=0x7f1005f0;
  public static final int orion_sdk_wifi_choose=0x7f1005f1;
  public static final int orion_sdk_wifi_choose_title=0x7f1005f2;
  public static final int orion_sdk_wifi_connect_choose_help=0x7f1005f3;
  public static final int orion_sdk_wifi_connect_choose_hint=0x7f1005f4;
  public static final int orion_sdk_wifi_connect_choose_warning=0x7f1005f5;
  public static final int orion_sdk_wifi_connect_course=0x7f1005f6;
  public static final int orion_sdk_wifi_connect_fail_tip=0x7f1005f7;
  public static final int orion_sdk_wifi_connect_guide=0x7f1005f8;
  public static final int orion_sdk_wifi_connect_input_password=0x7f1005f9;
  public static final int orion_sdk_wifi_connect_net_hind=0x7f1005fa;
  public static final int orion_sdk_wifi_connect_start=0x7f1005fb;
  public static final int orion_sdk_wifi_connect_wait_tips=0x7f1005fc;
  public static final int orion_sdk_wifi_connect_wifi_warning=0x7f1005fd;
  public static final int orion_sdk_wifi_connect_wifi_weak=0x7f1005fe;
  public static final int orion_sdk_wifi_connecting=0x7f1005ff;
  public static final int orion_sdk_wifi_connecting_receiving=0x7f100600;
  public static final int orion_sdk_wifi_connecting_title=0x7f100601;
  public static final int orion_sdk_wifi_device=0x7f100602;
  public static final int orion_sdk_wifi_device_cannot_support=0x7f100603;
  /**
   * This name differs from the line above only by a trailing underscore. It sorts after that line
   * because the longer name shares the whole shorter one as a prefix, so the two hold the
   * consecutive values 0x7f100603 and 0x7f100604.
   */
  public static final int orion_sdk_wifi_device_cannot_support_=0x7f100604;
  public static final int orion_sdk_wifi_device_power_error=0x7f100605;
  public static final int orion_sdk_wifi_device_power_ok=0x7f100606;
  public static final int orion_sdk_wifi_device_title=0x7f100607;
  public static final int orion_sdk_wifi_device_wifi_title=0x7f100608;
  /**
   * The wifi_help ids sort by their number words as text, so three_five comes before three_one and
   * two_four before two_one. Their values follow that text order from 0x7f100609 to 0x7f10061a,
   * not the order of the step numbers.
   */
  public static final int orion_sdk_wifi_help_one_one=0x7f100609;
  public static final int orion_sdk_wifi_help_one_two_one=0x7f10060a;
  public static final int orion_sdk_wifi_help_one_two_three=0x7f10060b;
  public static final int orion_sdk_wifi_help_one_two_two=0x7f10060c;
  public static final int orion_sdk_wifi_help_phone=0x7f10060d;
  public static final int orion_sdk_wifi_help_phone_two=0x7f10060e;
  public static final int orion_sdk_wifi_help_three_five=0x7f10060f;
  public static final int orion_sdk_wifi_help_three_four=0x7f100610;
  public static final int orion_sdk_wifi_help_three_one=0x7f100611;
  public static final int orion_sdk_wifi_help_three_six=0x7f100612;
  public static final int orion_sdk_wifi_help_three_three=0x7f100613;
  public static final int orion_sdk_wifi_help_three_two=0x7f100614;
  public static final int orion_sdk_wifi_help_title=0x7f100615;
  public static final int orion_sdk_wifi_help_title_two=0x7f100616;
  public static final int orion_sdk_wifi_help_two_four=0x7f100617;
  public static final int orion_sdk_wifi_help_two_one=0x7f100618;
  public static final int orion_sdk_wifi_help_two_three=0x7f100619;
  public static final int orion_sdk_wifi_help_two_two=0x7f10061a;
  public static final int orion_sdk_wifi_hidden=0x7f10061b;
  public static final int orion_sdk_wifi_logout=0x7f10061c;
  /**
   * 0x7f10061d is skipped before this field. From here to the end of the large prefix group, the
   * twelve values 0x7f10061e to 0x7f100629 run without holes.
   */
  public static final int orion_sdk_xiami_input_six_word=0x7f10061e;
  public static final int orion_sdk_xiami_login=0x7f10061f;
  public static final int orion_sdk_xiami_login_fail=0x7f100620;
  public static final int orion_sdk_xiami_need_login=0x7f100621;
  public static final int orion_sdk_xiaoya_hi=0x7f100622;
  public static final int orion_sdk_xm_app_id=0x7f100623;
  public static final int orion_sdk_xm_app_key=0x7f100624;
  public static final int orion_sdk_xmly_bind_phone=0x7f100625;
  public static final int orion_sdk_xmly_logining=0x7f100626;
  public static final int orion_sdk_xmly_register=0x7f100627;
  public static final int orion_sdk_xmly_ui_login_btn_txt=0x7f100628;
  public static final int orion_sdk_yeelight_support=0x7f100629;
  /**
   * After the large prefix group ends at 0x7f100629, five values are skipped before this field at
   * 0x7f10062f. The five password-related ids then run without holes to 0x7f100633.
   */
  public static final int password_toggle_content_description=0x7f10062f;
  public static final int path_password_eye=0x7f100630;
  public static final int path_password_eye_mask_strike_through=0x7f100631;
  public static final int path_password_eye_mask_visible=0x7f100632;
  public static final int path_password_strike_through=0x7f100633;
  /**
   * Ten pem_ ids run without holes from 0x7f100635 to 0x7f10063e, after the single skipped value
   * 0x7f100634.
   */
  public static final int pem_apply=0x7f100635;
  public static final int pem_apply_and_call_phone_msg=0x7f100636;
  public static final int pem_apply_and_camera_msg=0x7f100637;
  public static final int pem_apply_and_camera_record_audio_msg=0x7f100638;
  public static final int pem_apply_and_record_audio_msg=0x7f100639;
  public static final int pem_apply_contacts_msg=0x7f10063a;
  public static final int pem_apply_location_msg=0x7f10063b;
  public static final int pem_apply_msg=0x7f10063c;
  public static final int pem_apply_write_msg=0x7f10063d;
  public static final int pem_setting=0x7f10063e;
  /**
   * Thirteen values, 0x7f10063f through 0x7f10064b, are skipped before this field. The eight ids
   * from here to pull_to_refresh_release_label then run without holes up to 0x7f100653.
   */
  public static final int ptr_ui_load_more=0x7f10064c;
  public static final int ptr_ui_loading_more=0x7f10064d;
  public static final int pull_to_refresh_from_bottom_pull_label=0x7f10064e;
  public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f10064f;
  public static final int pull_to_refresh_from_bottom_release_label=0x7f100650;
  public static final int pull_to_refresh_pull_label=0x7f100651;
  public static final int pull_to_refresh_refreshing_label=0x7f100652;
  public static final int pull_to_refresh_release_label=0x7f100653;
  /**
   * Four values, 0x7f100654 through 0x7f100657, are skipped before the five recycler_swipe ids,
   * which run from 0x7f100658 to 0x7f10065c.
   */
  public static final int recycler_swipe_click_load_more=0x7f100658;
  public static final int recycler_swipe_data_empty=0x7f100659;
  public static final int recycler_swipe_load_error=0x7f10065a;
  public static final int recycler_swipe_load_more_message=0x7f10065b;
  public static final int recycler_swipe_more_not=0x7f10065c;
  public static final int screen_child_model=0x7f100662;
  public static final int screen_child_model_title=0x7f100663;
  public static final int sdk_pull_to_refresh_over=0x7f100665;
  public static final int search_menu_title=0x7f100669;
  /**
   * The value jumps from 0x7f100669 to 0x7f10069b, leaving the 49 values 0x7f10066a through
   * 0x7f10069a without a field. Seventeen srl_ ids then run without holes to 0x7f1006ab, with the
   * footer ids before the header ids because 'f' sorts before 'h'.
   */
  public static final int srl_component_falsify=0x7f10069b;
  public static final int srl_content_empty=0x7f10069c;
  public static final int srl_footer_failed=0x7f10069d;
  public static final int srl_footer_finish=0x7f10069e;
  public static final int srl_footer_loading=0x7f10069f;
  public static final int srl_footer_nothing=0x7f1006a0;
  public static final int srl_footer_pulling=0x7f1006a1;
  public static final int srl_footer_refreshing=0x7f1006a2;
  public static final int srl_footer_release=0x7f1006a3;
  public static final int srl_header_failed=0x7f1006a4;
  public static final int srl_header_finish=0x7f1006a5;
  public static final int srl_header_loading=0x7f1006a6;
  public static final int srl_header_pulling=0x7f1006a7;
  public static final int srl_header_refreshing=0x7f1006a8;
  public static final int srl_header_release=0x7f1006a9;
  public static final int srl_header_secondary=0x7f1006aa;
  public static final int srl_header_update=0x7f1006ab;
  public static final int status_bar_notification_info_overflow=0x7f1006ad;
  /**
   * Twenty-four camel-case ids run without holes from 0x7f1006ae to 0x7f1006c5. They sort after
   * the lower-case status_ id above because 'r' follows 'a', and the mixed case inside them does
   * not change the order among themselves, since they all share the str prefix.
   */
  public static final int strNetworkTipsCancelBtn=0x7f1006ae;
  public static final int strNetworkTipsConfirmBtn=0x7f1006af;
  public static final int strNetworkTipsMessage=0x7f1006b0;
  public static final int strNetworkTipsTitle=0x7f1006b1;
  public static final int strNotificationClickToContinue=0x7f1006b2;
  public static final int strNotificationClickToInstall=0x7f1006b3;
  public static final int strNotificationClickToRetry=0x7f1006b4;
  public static final int strNotificationClickToView=0x7f1006b5;
  public static final int strNotificationDownloadError=0x7f1006b6;
  public static final int strNotificationDownloadSucc=0x7f1006b7;
  public static final int strNotificationDownloading=0x7f1006b8;
  public static final int strNotificationHaveNewVersion=0x7f1006b9;
  public static final int strToastCheckUpgradeError=0x7f1006ba;
  public static final int strToastCheckingUpgrade=0x7f1006bb;
  public static final int strToastYourAreTheLatestVersion=0x7f1006bc;
  public static final int strUpgradeDialogCancelBtn=0x7f1006bd;
  public static final int strUpgradeDialogContinueBtn=0x7f1006be;
  public static final int strUpgradeDialogFeatureLabel=0x7f1006bf;
  public static final int strUpgradeDialogFileSizeLabel=0x7f1006c0;
  public static final int strUpgradeDialogInstallBtn=0x7f1006c1;
  public static final int strUpgradeDialogRetryBtn=0x7f1006c2;
  public static final int strUpgradeDialogUpdateTimeLabel=0x7f1006c3;
  public static final int strUpgradeDialogUpgradeBtn=0x7f1006c4;
  public static final int strUpgradeDialogVersionLabel=0x7f1006c5;
  /**
   * Three values, 0x7f1006c6 through 0x7f1006c8, are skipped before this field. From here to
   * toast_speed_success the holes are small: 0x7f1006cb, 0x7f1006ce, 0x7f1006d0 and 0x7f1006d1,
   * and nine values before title_bar_contentDescription.
   */
  public static final int tag_state_contentDescription=0x7f1006c9;
  public static final int tag_touch_not_hide_keyboard=0x7f1006ca;
  public static final int text_developing=0x7f1006cc;
  public static final int text_left_days=0x7f1006cd;
  public static final int text_power_off_count_down=0x7f1006cf;
  public static final int text_title_qq_music=0x7f1006d2;
  public static final int title_bar_contentDescription=0x7f1006dc;
  public static final int toast_miniplayer_power_off_set_success=0x7f1006dd;
  public static final int toast_speed_success=0x7f1006de;
  /**
   * Forty-three values, 0x7f1006df through 0x7f100709, are skipped before these three ui_ ids at
   * 0x7f10070a to 0x7f10070c.
   */
  public static final int ui_load_more=0x7f10070a;
  public static final int ui_loading_more=0x7f10070b;
  public static final int ui_loading_none=0x7f10070c;
  /**
   * Forty-eight values, 0x7f10070d through 0x7f10073c, are skipped before this field, and four
   * more before the web_text ids, which run from 0x7f100742 to 0x7f100746.
   */
  public static final int volume=0x7f10073d;
  public static final int web_text_bbs_title=0x7f100742;
  public static final int web_text_box_not_online=0x7f100743;
  public static final int web_text_network_not_good=0x7f100744;
  public static final int web_text_web_failed=0x7f100745;
  public static final int web_text_xiaoya_ai_chain=0x7f100746;
  /**
   * Forty-four values, 0x7f100747 through 0x7f100772, are skipped before this field. The last ten
   * ids then run without holes from 0x7f100773 to 0x7f10077c, and the misspelled-looking dialy
   * name keeps its sorted place between daily_second and query_first.
   */
  public static final int x_dialog_ai_task_daily_first_text=0x7f100773;
  public static final int x_dialog_ai_task_daily_first_text_only=0x7f100774;
  public static final int x_dialog_ai_task_daily_second_text=0x7f100775;
  public static final int x_dialog_ai_task_dialy_mid_button_text=0x7f100776;
  public static final int x_dialog_ai_task_query_first_text=0x7f100777;
  public static final int x_dialog_ai_task_query_mid_button_text=0x7f100778;
  public static final int x_dialog_ai_task_query_second_text=0x7f100779;
  public static final int x_dialog_ai_task_seven_first_text=0x7f10077a;
  public static final int x_dialog_ai_task_seven_mid_button_text=0x7f10077b;
  /**
   * Holds the highest value in the table, 0x7f10077c. Any new constant whose name sorts after this
   * one would have to take a larger value to keep the rising order the rest of the list follows.
   */
  public static final int x_dialog_ai_task_seven_second_text=0x7f10077c;
}
