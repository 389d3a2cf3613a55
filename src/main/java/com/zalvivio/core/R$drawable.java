/*
 * Holds integer ids for drawable resources, one public static final int per drawable, read by code
 * that needs to refer to a drawable by number. Most fields are set directly to constant
 * expressions, while six are blank finals filled in by the static initializer at the bottom.
 * Across the whole class, every value shown is distinct and the values rise in the same order as
 * the field names, including the six assigned later. There is no behaviour here beyond holding
 * these numbers, so the only shared state is the fields themselves, fixed once the class has been
 * initialized.
 */
package com.zalvivio.core;

/**
 * The class is final and declares no constructor, so Java supplies a default public one, but there
 * is no instance state to create. Every member is static, so callers use it only as a namespace,
 * such as R$drawable.abc_vector_test.
 */
public final class R$drawable {
    /**
     * A static final int set from a literal is a constant variable. Java copies its value into
     * every class that reads it, so changing a number here has no effect on callers that were
     * compiled against the old value until they are recompiled too.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08000d;
    public static final int abc_action_bar_item_background_material = 0x7f08000e;
    public static final int abc_btn_borderless_material = 0x7f08000f;
    public static final int abc_btn_check_material = 0x7f080010;
    public static final int abc_btn_check_material_anim = 0x7f080011;
    /**
     * The values step up by one inside a run of related names, such as 0x7f080012 and 0x7f080013
     * for the two check frames. Code should still name each field rather than adding to a
     * neighbour's id, because the sequence is not contiguous.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080013;
    public static final int abc_btn_colored_material = 0x7f080014;
    public static final int abc_btn_default_mtrl_shape = 0x7f080015;
    public static final int abc_btn_radio_material = 0x7f080016;
    public static final int abc_btn_radio_material_anim = 0x7f080017;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080018;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080019;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08001a;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08001b;
    public static final int abc_cab_background_internal_bg = 0x7f08001c;
    public static final int abc_cab_background_top_material = 0x7f08001d;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001e;
    public static final int abc_control_background_material = 0x7f08001f;
    public static final int abc_dialog_material_background = 0x7f080020;
    public static final int abc_edit_text_material = 0x7f080021;
    public static final int abc_ic_ab_back_material = 0x7f080022;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080023;
    public static final int abc_ic_clear_material = 0x7f080024;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_go_search_api_material = 0x7f080026;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080027;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080028;
    public static final int abc_ic_menu_overflow_material = 0x7f080029;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08002a;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08002b;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08002c;
    public static final int abc_ic_search_api_material = 0x7f08002d;
    public static final int abc_ic_voice_search_api_material = 0x7f08002e;
    public static final int abc_item_background_holo_dark = 0x7f08002f;
    public static final int abc_item_background_holo_light = 0x7f080030;
    public static final int abc_list_divider_material = 0x7f080031;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
    public static final int abc_list_focused_holo = 0x7f080033;
    public static final int abc_list_longpressed_holo = 0x7f080034;
    public static final int abc_list_pressed_holo_dark = 0x7f080035;
    public static final int abc_list_pressed_holo_light = 0x7f080036;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
    public static final int abc_list_selector_holo_dark = 0x7f08003b;
    public static final int abc_list_selector_holo_light = 0x7f08003c;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
    public static final int abc_ratingbar_indicator_material = 0x7f08003f;
    public static final int abc_ratingbar_material = 0x7f080040;
    public static final int abc_ratingbar_small_material = 0x7f080041;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
    public static final int abc_seekbar_thumb_material = 0x7f080047;
    public static final int abc_seekbar_tick_mark_material = 0x7f080048;
    public static final int abc_seekbar_track_material = 0x7f080049;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
    public static final int abc_spinner_textfield_background_material = 0x7f08004b;
    public static final int abc_star_black_48dp = 0x7f08004c;
    public static final int abc_star_half_black_48dp = 0x7f08004d;
    public static final int abc_switch_thumb_material = 0x7f08004e;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004f;
    public static final int abc_tab_indicator_material = 0x7f080050;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080051;
    public static final int abc_text_cursor_material = 0x7f080052;
    public static final int abc_text_select_handle_left_mtrl = 0x7f080053;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080054;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080055;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080056;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080059;
    public static final int abc_textfield_search_material = 0x7f08005a;
    public static final int abc_vector_test = 0x7f08005b;
    /**
     * The numbering jumps here from 0x7f08005b to 0x7f08009c, a gap of 0x41 (65). So nothing may
     * assume that ids are dense or that a field's value can be worked out from its position in the
     * list.
     */
    public static final int avd_hide_password = 0x7f08009c;
    public static final int avd_show_password = 0x7f08009d;
    /**
     * This field is a blank final with no initializer, so the static block below must assign it
     * exactly once. Leaving it unassigned or assigning it twice fails to compile. Because it is
     * not a constant expression, it cannot be used as a switch case label or an annotation value,
     * unlike its literal-valued neighbours.
     */
    public static final int background_black_gradient_transparent;
    /**
     * Its value, 0x7f0800c4, sits between 0x7f08009e for the black variant and 0x7f0800cb for
     * btn_checkbox_checked_mtrl. That keeps the rising order of the list intact even though the
     * number is supplied later.
     */
    public static final int background_white_gradient_transparent;
    public static final int btn_checkbox_checked_mtrl = 0x7f0800cb;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800cc;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800cd;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800ce;
    public static final int btn_radio_off_mtrl = 0x7f0800cf;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800d0;
    public static final int btn_radio_on_mtrl = 0x7f0800d1;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800d2;
    /**
     * From here the prefix changes to design_, and the ids resume at 0x7f080142 after the btn_
     * entries ended at 0x7f0800d2. This is another gap that only shows when the values are
     * compared side by side.
     */
    public static final int design_fab_background = 0x7f080142;
    public static final int design_ic_visibility = 0x7f080143;
    public static final int design_ic_visibility_off = 0x7f080144;
    public static final int design_password_eye = 0x7f080145;
    public static final int design_snackbar_background = 0x7f080146;
    /**
     * Each ic_call_ name has a _low partner one id above it, for example 0x7f0801a8 and
     * 0x7f0801a9. Changing one entry of a pair does not change the other.
     */
    public static final int ic_call_answer = 0x7f0801a8;
    public static final int ic_call_answer_low = 0x7f0801a9;
    public static final int ic_call_answer_video = 0x7f0801aa;
    public static final int ic_call_answer_video_low = 0x7f0801ab;
    public static final int ic_call_decline = 0x7f0801ac;
    public static final int ic_call_decline_low = 0x7f0801ad;
    public static final int ic_clock_black_24dp = 0x7f0801b3;
    public static final int ic_keyboard_black_24dp = 0x7f080208;
    public static final int ic_m3_chip_check = 0x7f080222;
    public static final int ic_m3_chip_checked_circle = 0x7f080223;
    public static final int ic_m3_chip_close = 0x7f080224;
    public static final int ic_moco_avatar_utils = 0x7f08024c;
    /**
     * This is a blank final like the background_ fields. Its value, 0x7f08025b, is assigned in the
     * static block and falls between ic_moco_avatar_utils at 0x7f08024c and ic_moco_download at
     * 0x7f080265.
     */
    public static final int ic_moco_close;
    public static final int ic_moco_download = 0x7f080265;
    /**
     * This is also a blank final, set to 0x7f080266. That is exactly one above ic_moco_download,
     * so the pair stays adjacent even though only one of the two is a compile-time constant.
     */
    public static final int ic_moco_download_finish;
    public static final int ic_mtrl_checked_circle = 0x7f080373;
    public static final int ic_mtrl_chip_checked_black = 0x7f080374;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080375;
    public static final int ic_mtrl_chip_close_circle = 0x7f080376;
    /**
     * The dark and light ic_qb_logo entries are both blank finals, receiving 0x7f08037f and
     * 0x7f080380 in the static block. They slot between 0x7f080376 and m3_appbar_background at
     * 0x7f0803c6.
     */
    public static final int ic_qb_logo_dark;
    public static final int ic_qb_logo_light;
    public static final int m3_appbar_background = 0x7f0803c6;
    public static final int m3_popupmenu_background_overlay = 0x7f0803c7;
    public static final int m3_radiobutton_ripple = 0x7f0803c8;
    public static final int m3_selection_control_ripple = 0x7f0803c9;
    public static final int m3_tabs_background = 0x7f0803ca;
    public static final int m3_tabs_line_indicator = 0x7f0803cb;
    public static final int m3_tabs_rounded_line_indicator = 0x7f0803cc;
    public static final int m3_tabs_transparent_background = 0x7f0803cd;
    public static final int material_cursor_drawable = 0x7f0803ce;
    public static final int material_ic_calendar_black_24dp = 0x7f0803cf;
    public static final int material_ic_clear_black_24dp = 0x7f0803d0;
    public static final int material_ic_edit_black_24dp = 0x7f0803d1;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0803d2;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0803d3;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0803d4;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0803d5;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0803d6;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0803d7;
    /**
     * The mtrl_ run starts at 0x7f0803fd, a jump of 0x26 (38) past
     * material_ic_menu_arrow_up_black_24dp at 0x7f0803d7.
     */
    public static final int mtrl_dialog_background = 0x7f0803fd;
    public static final int mtrl_dropdown_arrow = 0x7f0803fe;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0803ff;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080400;
    public static final int mtrl_ic_cancel = 0x7f080401;
    public static final int mtrl_ic_error = 0x7f080402;
    public static final int mtrl_navigation_bar_item_background = 0x7f080403;
    public static final int mtrl_popupmenu_background = 0x7f080404;
    public static final int mtrl_popupmenu_background_overlay = 0x7f080405;
    public static final int mtrl_tabs_default_indicator = 0x7f080406;
    public static final int navigation_empty_icon = 0x7f080407;
    public static final int notification_action_background = 0x7f080409;
    public static final int notification_bg = 0x7f08040a;
    public static final int notification_bg_low = 0x7f08040b;
    public static final int notification_bg_low_normal = 0x7f08040c;
    public static final int notification_bg_low_pressed = 0x7f08040d;
    public static final int notification_bg_normal = 0x7f08040e;
    public static final int notification_bg_normal_pressed = 0x7f08040f;
    public static final int notification_icon_background = 0x7f080410;
    public static final int notification_oversize_large_icon_bg = 0x7f080411;
    public static final int notification_template_icon_bg = 0x7f080412;
    public static final int notification_template_icon_low_bg = 0x7f080413;
    public static final int notification_tile_bg = 0x7f080414;
    public static final int notify_panel_notification_icon_bg = 0x7f080415;
    /**
     * The test_ entries are ordinary constants like the rest. They are listed because they carry
     * ids, and the class does not check whether they are used anywhere.
     */
    public static final int test_custom_background = 0x7f08046a;
    public static final int test_level_drawable = 0x7f08046b;
    public static final int tooltip_frame_dark = 0x7f080471;
    public static final int tooltip_frame_light = 0x7f080472;

    // Assigned at class init so these ids are not inlined as compile-time constants.
    static {
        // The block runs once, when the class is initialized. Reading one of the literal-valued
        // constants does not start initialization, because that value is already copied into the
        // caller. Reading one of these six fields does start it, so they are always assigned
        // before anyone sees them.
        background_black_gradient_transparent = 0x7f08009e;
        background_white_gradient_transparent = 0x7f0800c4;
        ic_moco_close = 0x7f08025b;
        ic_moco_download_finish = 0x7f080266;
        ic_qb_logo_dark = 0x7f08037f;
        // The order of these six assignments has no effect, since none of them reads another
        // field. Each must still match the slot it has in the sorted list of declarations above to
        // keep the values rising with the names.
        ic_qb_logo_light = 0x7f080380;
    }
}
