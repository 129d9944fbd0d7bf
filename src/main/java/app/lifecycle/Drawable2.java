/*
 * A table of named int identifiers with no behaviour of its own: every member is a public static
 * final int, and callers read a field to get its number. Most fields are initialized with a
 * literal, so they are compile-time constants that the Java compiler copies into each class that
 * reads them. Five fields are left blank here and assigned in the static initializer at the end,
 * so their values are read from this class at run time instead. Taken in declaration order, with
 * the five blank fields in their slots, the names run alphabetically and the values strictly
 * ascend with no repeats, though with gaps.
 */
package app.lifecycle;

/**
 * The class is final and declares no constructor, so it gets the implicit public constructor. An
 * instance would carry no state, because every field is static.
 */
public final class Drawable2 {
  /**
   * The first block runs without gaps: one field per step from 2131230726 up to 2131230809, 84
   * fields in all. Adding a value that is already in use would break the rule that no two names
   * share a number.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;

  public static final int abc_action_bar_item_background_material = 2131230727;

  public static final int abc_btn_borderless_material = 2131230728;

  public static final int abc_btn_check_material = 2131230729;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;

  public static final int abc_btn_colored_material = 2131230732;

  public static final int abc_btn_default_mtrl_shape = 2131230733;

  public static final int abc_btn_radio_material = 2131230734;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;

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

  public static final int abc_ic_star_black_16dp = 2131230757;

  public static final int abc_ic_star_black_36dp = 2131230758;

  public static final int abc_ic_star_black_48dp = 2131230759;

  public static final int abc_ic_star_half_black_16dp = 2131230760;

  public static final int abc_ic_star_half_black_36dp = 2131230761;

  public static final int abc_ic_star_half_black_48dp = 2131230762;

  public static final int abc_ic_voice_search_api_material = 2131230763;

  public static final int abc_item_background_holo_dark = 2131230764;

  public static final int abc_item_background_holo_light = 2131230765;

  public static final int abc_list_divider_material = 2131230766;

  public static final int abc_list_divider_mtrl_alpha = 2131230767;

  public static final int abc_list_focused_holo = 2131230768;

  public static final int abc_list_longpressed_holo = 2131230769;

  public static final int abc_list_pressed_holo_dark = 2131230770;

  public static final int abc_list_pressed_holo_light = 2131230771;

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

  public static final int abc_vector_test = 2131230809;

  /**
   * The sequence jumps here from 2131230809 to 2131230828. The ascending rule only needs each
   * value to be larger than the one before, not one larger.
   */
  public static final int avd_hide_password = 2131230828;

  public static final int avd_show_password = 2131230829;

  public static final int btn_bg = 2131230952;

  public static final int btn_bg_pressed = 2131230953;

  public static final int btn_bg_selector = 2131230954;

  /**
   * The values follow the alphabetical order of the names, not the numeric suffix. So
   * cat_loading_1 is 2131230984, cat_loading_10 is 2131230985, and cat_loading_2 is only
   * 2131230986.
   */
  public static final int cat_loading = 2131230983;

  public static final int cat_loading_1 = 2131230984;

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
   * The literal fields like this one are constant variables. A class that reads default_ptr_flip
   * gets 2131231050 built into its own compiled code. If a value here changes, every class that
   * reads it must be recompiled to see the new number.
   */
  public static final int default_ptr_flip = 2131231050;

  public static final int default_ptr_rotate = 2131231051;

  public static final int design_bottom_navigation_item_background = 2131231053;

  public static final int design_fab_background = 2131231054;

  public static final int design_ic_visibility = 2131231055;

  public static final int design_ic_visibility_off = 2131231056;

  public static final int design_password_eye = 2131231057;

  public static final int design_snackbar_background = 2131231058;

  /**
   * This is a blank final with no initializer, so Java requires the static block to assign it
   * exactly once. Its slot in the ascending order is filled by 2131231084, between 2131231058
   * above and 2131231085 below. Because it is not a constant expression, it cannot be used as a
   * switch case label or as an annotation value, while the literal fields can.
   */
  public static final int framework_bg_shadow_left;

  public static final int framework_round_bg_white = 2131231085;

  public static final int framework_round_toast_custom = 2131231086;

  public static final int host_arrow_orange_left = 2131231112;

  public static final int host_arrow_orange_normal_left = 2131231113;

  public static final int host_badge_bg = 2131231115;

  public static final int host_bg_rect_stroke_0d000000_radius_4 = 2131231121;

  /**
   * This is also blank, and is assigned 2131231123 in the static block, which fits between
   * 2131231121 and 2131231124. Reading it from another class is a real field access that first
   * triggers this class's initialization.
   */
  public static final int host_btn_orange_back_selector;

  public static final int host_btn_search_selector = 2131231124;

  public static final int host_btn_shape_orange_round = 2131231125;

  /**
   * Assigned 2131231130 in the static block, between 2131231125 and 2131231132.
   */
  public static final int host_gray_underline;

  public static final int host_ic_search_normal = 2131231132;

  public static final int host_ic_search_pressed = 2131231133;

  public static final int host_ic_share_dark = 2131231134;

  /**
   * Assigned 2131231135 in the static block. It fills the single gap between host_ic_share_dark at
   * 2131231134 and host_image_camera_bg at 2131231136.
   */
  public static final int host_icon_back_white;

  public static final int host_image_camera_bg = 2131231136;

  public static final int host_img_unselected = 2131231137;

  public static final int host_no_net = 2131231140;

  public static final int host_titlebar_more = 2131231142;

  public static final int host_titlebar_more_red = 2131231143;

  public static final int host_titlebar_more_selector = 2131231144;

  public static final int host_titlebar_send_btn_text_color = 2131231145;

  /**
   * After 2131231145 the values skip to 2131231237, then to 2131231412 for the indicator entries.
   * Skipped numbers are simply not named in this class.
   */
  public static final int ic_launcher = 2131231237;

  public static final int indicator_arrow = 2131231412;

  public static final int indicator_bg_bottom = 2131231413;

  public static final int indicator_bg_top = 2131231414;

  public static final int menu_item_selector = 2131231513;

  public static final int navigation_empty_icon = 2131231541;

  public static final int new_img = 2131231543;

  public static final int notification_action_background = 2131231548;

  public static final int notification_bg = 2131231549;

  public static final int notification_bg_low = 2131231550;

  public static final int notification_bg_low_normal = 2131231551;

  public static final int notification_bg_low_pressed = 2131231552;

  public static final int notification_bg_normal = 2131231553;

  public static final int notification_bg_normal_pressed = 2131231554;

  public static final int notification_icon_background = 2131231555;

  public static final int notification_template_icon_bg = 2131231556;

  public static final int notification_template_icon_low_bg = 2131231557;

  public static final int notification_tile_bg = 2131231558;

  public static final int notify_panel_notification_icon_bg = 2131231559;

  /**
   * This is the largest gap in the table, from 2131231559 to 2131232198. The ascending order still
   * holds across it.
   */
  public static final int progress_bar_color = 2131232198;

  public static final int round_bg_white = 2131232222;

  public static final int round_bottom_btn_bg = 2131232223;

  public static final int round_bottom_btn_bg_pressed = 2131232224;

  /**
   * This is the last blank final, assigned 2131232225 in the static block. That places it between
   * round_bottom_btn_bg_pressed at 2131232224 and round_bottom_btn_left_bg at 2131232226.
   */
  public static final int round_bottom_btn_bg_selector;

  public static final int round_bottom_btn_left_bg = 2131232226;

  public static final int round_bottom_btn_left_bg_pressed = 2131232227;

  public static final int round_bottom_btn_left_bg_selector = 2131232228;

  public static final int round_bottom_btn_right_bg = 2131232229;

  public static final int round_bottom_btn_right_bg_pressed = 2131232230;

  public static final int round_bottom_btn_right_bg_selector = 2131232231;

  public static final int shadow_bg = 2131232305;

  public static final int tag_progress = 2131232339;

  public static final int tooltip_frame_dark = 2131232348;

  public static final int tooltip_frame_light = 2131232349;

  public static final int trace_checkbox_checked = 2131232350;

  public static final int trace_checkbox_uncheck = 2131232351;

  public static final int trace_close = 2131232352;

  public static final int trace_radio_checked = 2131232353;

  public static final int trace_radio_uncheck = 2131232354;

  public static final int upload_pop_img_bg = 2131232385;

  public static final int white_ptr_rotate = 2131232426;

  public static final int wifi_device_selected = 2131232428;

  public static final int xm_trace_ksh_check_box = 2131232439;

  /**
   * This is the highest value in the table, 2131232440. Any new name that sorts after this one
   * needs a larger number to keep the ascending order.
   */
  public static final int xm_trace_ksh_radio = 2131232440;

  // These ids are assigned at class initialization, so they are not compile-time constants.
  static {
    // The static initializer runs once, when the class is first initialized. A read of any of
    // these five fields from another class triggers it. Reads of the literal fields do not,
    // because their values were copied in at compile time. Deleting one of these assignments
    // leaves a blank final unassigned, which Java rejects at compile time. Assigning one twice is
    // also rejected.
    framework_bg_shadow_left = 2131231084;
    host_btn_orange_back_selector = 2131231123;
    host_gray_underline = 2131231130;
    host_icon_back_white = 2131231135;
    round_bottom_btn_bg_selector = 2131232225;
  }
}
