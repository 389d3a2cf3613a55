/*
 * Maps drawable resource names to fixed int identifiers that the Android resource system uses to
 * find images, shapes, selectors and animated vectors at runtime. Code passes one of these ints to
 * a lookup such as Resources.getDrawable or a view's setImageResource instead of naming a file.
 * Most fields are compile-time constants set where they are declared, so the Java compiler copies
 * their values into any class that reads them. The two fields assigned in the static block are
 * read from this class after it is loaded. No instance state exists; every member is static.
 */
package com.zalvivio.ilibrarycore;

/**
 * The class is final and exposes only static fields, so it is used by name, never subclassed. Each
 * number must match the compiled resource table it was generated with. A lookup with a number that
 * the table does not hold fails instead of loading a drawable.
 */
public final class R$drawable {
    /**
     * Fields are sorted by name, and the values rise with that order. abc_ab_share_pack_mtrl_alpha
     * at 2131230733 is the lowest value here, and tooltip_frame_light at 2131231858 is the
     * highest.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230733;
    public static final int abc_action_bar_item_background_material = 2131230734;
    public static final int abc_btn_borderless_material = 2131230735;
    public static final int abc_btn_check_material = 2131230736;
    public static final int abc_btn_check_material_anim = 2131230737;
    /**
     * The two animation frame drawables take consecutive IDs, 2131230738 and 2131230739, because
     * their names sort next to each other. The radio pair below follows the same pattern.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_colored_material = 2131230740;
    public static final int abc_btn_default_mtrl_shape = 2131230741;
    public static final int abc_btn_radio_material = 2131230742;
    public static final int abc_btn_radio_material_anim = 2131230743;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230744;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230745;
    /**
     * The switch frames skip the "_000" suffix used by the check and radio pairs. They still sit
     * directly after abc_btn_radio_to_on_mtrl_015, at 2131230746 and 2131230747.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230746;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230747;
    public static final int abc_cab_background_internal_bg = 2131230748;
    public static final int abc_cab_background_top_material = 2131230749;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230750;
    public static final int abc_control_background_material = 2131230751;
    public static final int abc_dialog_material_background = 2131230752;
    public static final int abc_edit_text_material = 2131230753;
    public static final int abc_ic_ab_back_material = 2131230754;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230755;
    public static final int abc_ic_clear_material = 2131230756;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230757;
    public static final int abc_ic_go_search_api_material = 2131230758;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230759;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230760;
    public static final int abc_ic_menu_overflow_material = 2131230761;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230762;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230763;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230764;
    public static final int abc_ic_search_api_material = 2131230765;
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
    public static final int abc_star_black_48dp = 2131230796;
    public static final int abc_star_half_black_48dp = 2131230797;
    public static final int abc_switch_thumb_material = 2131230798;
    public static final int abc_switch_track_mtrl_alpha = 2131230799;
    public static final int abc_tab_indicator_material = 2131230800;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230801;
    public static final int abc_text_cursor_material = 2131230802;
    public static final int abc_text_select_handle_left_mtrl = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl = 2131230804;
    public static final int abc_text_select_handle_right_mtrl = 2131230805;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230806;
    public static final int abc_textfield_default_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_material = 2131230810;
    /**
     * abc_vector_test closes the abc_ prefix run, which covers 2131230733 through 2131230811 with
     * no gaps.
     */
    public static final int abc_vector_test = 2131230811;
    /**
     * The step from abc_vector_test at 2131230811 to here is 65, not 1. Neighbouring names need
     * not have neighbouring values, so no ID may be computed from another by adding an offset.
     */
    public static final int avd_hide_password = 2131230876;
    public static final int avd_show_password = 2131230877;
    public static final int background_black_gradient_transparent = 2131230878;
    /**
     * The two gradient backgrounds are 2131230916 - 2131230878 = 38 apart, even though their names
     * sort next to each other.
     */
    public static final int background_white_gradient_transparent = 2131230916;
    public static final int btn_checkbox_checked_mtrl = 2131230923;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230924;
    public static final int btn_checkbox_unchecked_mtrl = 2131230925;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230926;
    public static final int btn_radio_off_mtrl = 2131230927;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230928;
    public static final int btn_radio_on_mtrl = 2131230929;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230930;
    /**
     * The design_ group runs unbroken from 2131231042 to 2131231046.
     */
    public static final int design_fab_background = 2131231042;
    public static final int design_ic_visibility = 2131231043;
    public static final int design_ic_visibility_off = 2131231044;
    public static final int design_password_eye = 2131231045;
    public static final int design_snackbar_background = 2131231046;
    /**
     * The six call icons run from 2131231144 to 2131231149 in name order. Each "_low" variant sits
     * right after its base name, for example ic_call_answer at 2131231144 and ic_call_answer_low
     * at 2131231145.
     */
    public static final int ic_call_answer = 2131231144;
    public static final int ic_call_answer_low = 2131231145;
    public static final int ic_call_answer_video = 2131231146;
    public static final int ic_call_answer_video_low = 2131231147;
    public static final int ic_call_decline = 2131231148;
    public static final int ic_call_decline_low = 2131231149;
    public static final int ic_clock_black_24dp = 2131231155;
    /**
     * The four code scanner icons hold consecutive IDs 2131231162 to 2131231165, sorted by
     * auto_focus before flash and by off before on.
     */
    public static final int ic_code_scanner_auto_focus_off = 2131231162;
    public static final int ic_code_scanner_auto_focus_on = 2131231163;
    public static final int ic_code_scanner_flash_off = 2131231164;
    public static final int ic_code_scanner_flash_on = 2131231165;
    public static final int ic_keyboard_black_24dp = 2131231240;
    public static final int ic_m3_chip_check = 2131231266;
    public static final int ic_m3_chip_checked_circle = 2131231267;
    public static final int ic_m3_chip_close = 2131231268;
    /**
     * In the ic_moco run, the values still follow name order even where a value is set in the
     * static block. ic_moco_avatar_utils at 2131231308 comes before ic_moco_close at 2131231323,
     * which comes before ic_moco_download at 2131231333.
     */
    public static final int ic_moco_avatar_utils = 2131231308;
    /**
     * This field has no initialiser. As a blank static final, it must be assigned exactly once in
     * the static block below, and it is not a constant expression. It therefore cannot label a
     * switch case, and readers get its value from this class at run time instead of a copy made at
     * compile time.
     */
    public static final int ic_moco_close;
    public static final int ic_moco_download = 2131231333;
    /**
     * Another blank final, like ic_moco_close. Its value, 2131231334, is one more than
     * ic_moco_download.
     */
    public static final int ic_moco_download_finish;
    /**
     * The gap from 2131231334 to 2131231603 is 269, the widest step in this class.
     */
    public static final int ic_mtrl_checked_circle = 2131231603;
    public static final int ic_mtrl_chip_checked_black = 2131231604;
    public static final int ic_mtrl_chip_checked_circle = 2131231605;
    public static final int ic_mtrl_chip_close_circle = 2131231606;
    public static final int ic_qb_logo_dark = 2131231615;
    public static final int ic_qb_logo_light = 2131231616;
    /**
     * The m3_ entries, 2131231686 to 2131231693, and the material_ entries that follow, up to
     * 2131231703, form one unbroken run of eighteen values.
     */
    public static final int m3_appbar_background = 2131231686;
    public static final int m3_popupmenu_background_overlay = 2131231687;
    public static final int m3_radiobutton_ripple = 2131231688;
    public static final int m3_selection_control_ripple = 2131231689;
    public static final int m3_tabs_background = 2131231690;
    public static final int m3_tabs_line_indicator = 2131231691;
    public static final int m3_tabs_rounded_line_indicator = 2131231692;
    public static final int m3_tabs_transparent_background = 2131231693;
    public static final int material_cursor_drawable = 2131231694;
    public static final int material_ic_calendar_black_24dp = 2131231695;
    public static final int material_ic_clear_black_24dp = 2131231696;
    public static final int material_ic_edit_black_24dp = 2131231697;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231698;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231699;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231700;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231701;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231702;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231703;
    /**
     * The mtrl_ group plus navigation_empty_icon covers 2131231741 to 2131231751.
     * notification_action_background then takes 2131231753, so 2131231752 is not assigned in this
     * class.
     */
    public static final int mtrl_dialog_background = 2131231741;
    public static final int mtrl_dropdown_arrow = 2131231742;
    public static final int mtrl_ic_arrow_drop_down = 2131231743;
    public static final int mtrl_ic_arrow_drop_up = 2131231744;
    public static final int mtrl_ic_cancel = 2131231745;
    public static final int mtrl_ic_error = 2131231746;
    public static final int mtrl_navigation_bar_item_background = 2131231747;
    public static final int mtrl_popupmenu_background = 2131231748;
    public static final int mtrl_popupmenu_background_overlay = 2131231749;
    public static final int mtrl_tabs_default_indicator = 2131231750;
    public static final int navigation_empty_icon = 2131231751;
    /**
     * The notification_ and notify_ drawables run without gaps from 2131231753 to 2131231765. This
     * includes normal, low and pressed background variants that differ only by name suffix.
     */
    public static final int notification_action_background = 2131231753;
    public static final int notification_bg = 2131231754;
    public static final int notification_bg_low = 2131231755;
    public static final int notification_bg_low_normal = 2131231756;
    public static final int notification_bg_low_pressed = 2131231757;
    public static final int notification_bg_normal = 2131231758;
    public static final int notification_bg_normal_pressed = 2131231759;
    public static final int notification_icon_background = 2131231760;
    public static final int notification_oversize_large_icon_bg = 2131231761;
    public static final int notification_template_icon_bg = 2131231762;
    public static final int notification_template_icon_low_bg = 2131231763;
    public static final int notification_tile_bg = 2131231764;
    public static final int notify_panel_notification_icon_bg = 2131231765;
    /**
     * The two test_ drawables are consecutive, and the tooltip frames follow after a step of six.
     */
    public static final int test_custom_background = 2131231850;
    public static final int test_level_drawable = 2131231851;
    public static final int tooltip_frame_dark = 2131231857;
    public static final int tooltip_frame_light = 2131231858;

    static {
        // Runs once when the class is initialised, before any code can read the two blank finals.
        // Removing either assignment is a compile error, because every blank static final must be
        // definitely assigned here.
        ic_moco_close = 2131231323;
        ic_moco_download_finish = 2131231334;
    }

    /**
     * The constructor takes no arguments and does nothing. Because every member is static, an
     * instance carries no data, and callers read the fields through the class name.
     */
    public R$drawable() {
    }
}
