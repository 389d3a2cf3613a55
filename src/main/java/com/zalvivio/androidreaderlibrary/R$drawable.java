/*
 * Maps 337 drawable names to fixed int identifiers, one public static final field per name, so
 * code can refer to a drawable without holding the image itself. Nothing in the class reads or
 * writes these fields. Callers pass a value to Android resource APIs such as
 * Resources.getDrawable(int) or ImageView.setImageResource(int), which resolve it to the drawable.
 * Values rise strictly as the names rise alphabetically, so every value is distinct, but the
 * sequence has gaps; for example, it jumps from 2131230795 straight to 2131230798. Each field is a
 * constant variable set by a literal, so javac copies its value into every class that reads it,
 * and the class holds no shared run-time state and needs no call order.
 */
package com.zalvivio.androidreaderlibrary;

/**
 * Final and holding only static constants, so callers read the fields through the class name
 * rather than through an instance. Each field is an int constant variable, which lets it serve as
 * a case label in a switch and makes every reader compile the literal in. Editing a value here
 * therefore changes only code compiled against the new copy. A value with no matching drawable in
 * the loaded resources makes Resources.getDrawable(int) throw Resources.NotFoundException.
 */
public final class R$drawable {
    /**
     * The smallest value in the class; the largest, tooltip_frame_light, is 2131231858. That is a
     * span of 1125 values holding only 337 names, so most integers between the two are not named
     * here. All values sit below Integer.MAX_VALUE, 2147483647, so they stay positive and compare
     * without sign surprises.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230733;
    public static final int abc_action_bar_item_background_material = 2131230734;
    public static final int abc_btn_borderless_material = 2131230735;
    public static final int abc_btn_check_material = 2131230736;
    public static final int abc_btn_check_material_anim = 2131230737;
    /**
     * The numeric suffixes do not predict the values: _000 and _015 are one step apart, 2131230738
     * and 2131230739, because only these two suffixes are declared. Derive nothing from the number
     * in a name.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_colored_material = 2131230740;
    public static final int abc_btn_default_mtrl_shape = 2131230741;
    public static final int abc_btn_radio_material = 2131230742;
    public static final int abc_btn_radio_material_anim = 2131230743;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230744;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230745;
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
    /**
     * Long names still take one slot each; the four abc_list_selector_ dark and light pairs fill
     * 2131230775 to 2131230780 in name order.
     */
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
    /**
     * As with the check and radio frames above, _000 and _005 take adjacent values, 2131230787 and
     * 2131230788, since no frames between them are named.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    /**
     * First gap in the abc_ run: abc_spinner_textfield_background_material is 2131230795 and this
     * field is 2131230798, so 2131230796 and 2131230797 have no field here. Code that walks
     * identifiers by adding 1 would land on values this class does not name.
     */
    public static final int abc_switch_thumb_material = 2131230798;
    public static final int abc_switch_track_mtrl_alpha = 2131230799;
    public static final int abc_tab_indicator_material = 2131230800;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230801;
    public static final int abc_text_cursor_material = 2131230802;
    /**
     * Another gap, this time skipping three values: abc_text_cursor_material is 2131230802 and
     * this field is 2131230806.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230806;
    public static final int abc_textfield_default_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_material = 2131230810;
    public static final int abc_vector_test = 2131230811;
    /**
     * A jump of 107, from abc_vector_test at 2131230811 to 2131230918; the abc_ names end just
     * before this and the plain names start here.
     */
    public static final int badge = 2131230918;
    public static final int btn_checkbox_checked_mtrl = 2131230923;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230924;
    public static final int btn_checkbox_unchecked_mtrl = 2131230925;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230926;
    public static final int btn_radio_off_mtrl = 2131230927;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230928;
    public static final int btn_radio_on_mtrl = 2131230929;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230930;
    /**
     * fab_bg_mini and fab_bg_normal differ by exactly 1, as neighbouring names in this class do
     * wherever nothing is skipped between them.
     */
    public static final int fab_bg_mini = 2131231101;
    public static final int fab_bg_normal = 2131231102;
    public static final int ic_arrow_back_black_24dp = 2131231116;
    public static final int ic_arrow_down_24dp = 2131231120;
    public static final int ic_arrow_forward_black_24dp = 2131231121;
    /**
     * Pairs that differ only in a _dark or _light suffix usually sit in adjacent slots, dark first
     * because _dark sorts before _light; here they are 2131231128 and 2131231129. The pairing
     * exists in the names only; nothing in this class links the two fields.
     */
    public static final int ic_audiotrack_dark = 2131231128;
    public static final int ic_audiotrack_light = 2131231129;
    public static final int ic_checked_checkbox = 2131231151;
    public static final int ic_circle = 2131231152;
    public static final int ic_circle_black_24dp = 2131231153;
    public static final int ic_circle_white_24dp = 2131231154;
    /**
     * Skips one value: ic_circle_white_24dp is 2131231154 and this field is 2131231156, so
     * 2131231155 is unnamed here.
     */
    public static final int ic_close_black_24dp = 2131231156;
    public static final int ic_dialog_close_dark = 2131231170;
    public static final int ic_dialog_close_light = 2131231171;
    public static final int ic_expand_more_black_24dp = 2131231179;
    public static final int ic_file = 2131231182;
    public static final int ic_folder = 2131231184;
    /**
     * Sixteen frames, _00 to _15, hold 2131231190 to 2131231205 with no gap, so in this class
     * frame k equals ic_group_collapse_00 + k. For k = 9 that gives 2131231199, the value of
     * ic_group_collapse_09. The relation holds only while no name falls between them, so referring
     * to each frame by its own field is the form that survives edits.
     */
    public static final int ic_group_collapse_00 = 2131231190;
    public static final int ic_group_collapse_01 = 2131231191;
    public static final int ic_group_collapse_02 = 2131231192;
    public static final int ic_group_collapse_03 = 2131231193;
    public static final int ic_group_collapse_04 = 2131231194;
    public static final int ic_group_collapse_05 = 2131231195;
    public static final int ic_group_collapse_06 = 2131231196;
    public static final int ic_group_collapse_07 = 2131231197;
    public static final int ic_group_collapse_08 = 2131231198;
    public static final int ic_group_collapse_09 = 2131231199;
    public static final int ic_group_collapse_10 = 2131231200;
    public static final int ic_group_collapse_11 = 2131231201;
    public static final int ic_group_collapse_12 = 2131231202;
    public static final int ic_group_collapse_13 = 2131231203;
    public static final int ic_group_collapse_14 = 2131231204;
    public static final int ic_group_collapse_15 = 2131231205;
    /**
     * The expand frames follow the collapse frames directly: ic_group_collapse_15 is 2131231205
     * and ic_group_expand_00 is 2131231206. The 32 group frames therefore form one unbroken block,
     * 2131231190 to 2131231221.
     */
    public static final int ic_group_expand_00 = 2131231206;
    public static final int ic_group_expand_01 = 2131231207;
    public static final int ic_group_expand_02 = 2131231208;
    public static final int ic_group_expand_03 = 2131231209;
    public static final int ic_group_expand_04 = 2131231210;
    public static final int ic_group_expand_05 = 2131231211;
    public static final int ic_group_expand_06 = 2131231212;
    public static final int ic_group_expand_07 = 2131231213;
    public static final int ic_group_expand_08 = 2131231214;
    public static final int ic_group_expand_09 = 2131231215;
    public static final int ic_group_expand_10 = 2131231216;
    public static final int ic_group_expand_11 = 2131231217;
    public static final int ic_group_expand_12 = 2131231218;
    public static final int ic_group_expand_13 = 2131231219;
    public static final int ic_group_expand_14 = 2131231220;
    public static final int ic_group_expand_15 = 2131231221;
    /**
     * A jump of 14 from ic_group_expand_15, and a further jump of 36 to ic_media_pause_dark at
     * 2131231271.
     */
    public static final int ic_image_black_24dp = 2131231235;
    public static final int ic_media_pause_dark = 2131231271;
    public static final int ic_media_pause_light = 2131231272;
    public static final int ic_media_play_dark = 2131231273;
    public static final int ic_media_play_light = 2131231274;
    public static final int ic_media_stop_dark = 2131231275;
    public static final int ic_media_stop_light = 2131231276;
    /**
     * The connected run has 31 frames, _00 to _30, each as a dark and a light field, 62 fields in
     * all. Dark and light interleave, so frame n dark is 2131231474 + 2n and its light twin is one
     * more. For n = 12 that gives 2131231498 and 2131231499, matching the _12 fields; the last
     * field, _30_light, is 2131231535.
     */
    public static final int ic_mr_button_connected_00_dark = 2131231474;
    public static final int ic_mr_button_connected_00_light = 2131231475;
    public static final int ic_mr_button_connected_01_dark = 2131231476;
    public static final int ic_mr_button_connected_01_light = 2131231477;
    public static final int ic_mr_button_connected_02_dark = 2131231478;
    public static final int ic_mr_button_connected_02_light = 2131231479;
    public static final int ic_mr_button_connected_03_dark = 2131231480;
    public static final int ic_mr_button_connected_03_light = 2131231481;
    public static final int ic_mr_button_connected_04_dark = 2131231482;
    public static final int ic_mr_button_connected_04_light = 2131231483;
    public static final int ic_mr_button_connected_05_dark = 2131231484;
    public static final int ic_mr_button_connected_05_light = 2131231485;
    public static final int ic_mr_button_connected_06_dark = 2131231486;
    public static final int ic_mr_button_connected_06_light = 2131231487;
    public static final int ic_mr_button_connected_07_dark = 2131231488;
    public static final int ic_mr_button_connected_07_light = 2131231489;
    public static final int ic_mr_button_connected_08_dark = 2131231490;
    public static final int ic_mr_button_connected_08_light = 2131231491;
    public static final int ic_mr_button_connected_09_dark = 2131231492;
    public static final int ic_mr_button_connected_09_light = 2131231493;
    public static final int ic_mr_button_connected_10_dark = 2131231494;
    public static final int ic_mr_button_connected_10_light = 2131231495;
    public static final int ic_mr_button_connected_11_dark = 2131231496;
    public static final int ic_mr_button_connected_11_light = 2131231497;
    public static final int ic_mr_button_connected_12_dark = 2131231498;
    public static final int ic_mr_button_connected_12_light = 2131231499;
    public static final int ic_mr_button_connected_13_dark = 2131231500;
    public static final int ic_mr_button_connected_13_light = 2131231501;
    public static final int ic_mr_button_connected_14_dark = 2131231502;
    public static final int ic_mr_button_connected_14_light = 2131231503;
    public static final int ic_mr_button_connected_15_dark = 2131231504;
    public static final int ic_mr_button_connected_15_light = 2131231505;
    public static final int ic_mr_button_connected_16_dark = 2131231506;
    public static final int ic_mr_button_connected_16_light = 2131231507;
    public static final int ic_mr_button_connected_17_dark = 2131231508;
    public static final int ic_mr_button_connected_17_light = 2131231509;
    public static final int ic_mr_button_connected_18_dark = 2131231510;
    public static final int ic_mr_button_connected_18_light = 2131231511;
    public static final int ic_mr_button_connected_19_dark = 2131231512;
    public static final int ic_mr_button_connected_19_light = 2131231513;
    public static final int ic_mr_button_connected_20_dark = 2131231514;
    public static final int ic_mr_button_connected_20_light = 2131231515;
    public static final int ic_mr_button_connected_21_dark = 2131231516;
    public static final int ic_mr_button_connected_21_light = 2131231517;
    public static final int ic_mr_button_connected_22_dark = 2131231518;
    public static final int ic_mr_button_connected_22_light = 2131231519;
    public static final int ic_mr_button_connected_23_dark = 2131231520;
    public static final int ic_mr_button_connected_23_light = 2131231521;
    public static final int ic_mr_button_connected_24_dark = 2131231522;
    public static final int ic_mr_button_connected_24_light = 2131231523;
    public static final int ic_mr_button_connected_25_dark = 2131231524;
    public static final int ic_mr_button_connected_25_light = 2131231525;
    public static final int ic_mr_button_connected_26_dark = 2131231526;
    public static final int ic_mr_button_connected_26_light = 2131231527;
    public static final int ic_mr_button_connected_27_dark = 2131231528;
    public static final int ic_mr_button_connected_27_light = 2131231529;
    public static final int ic_mr_button_connected_28_dark = 2131231530;
    public static final int ic_mr_button_connected_28_light = 2131231531;
    public static final int ic_mr_button_connected_29_dark = 2131231532;
    public static final int ic_mr_button_connected_29_light = 2131231533;
    public static final int ic_mr_button_connected_30_dark = 2131231534;
    public static final int ic_mr_button_connected_30_light = 2131231535;
    /**
     * The connecting run starts at 2131231536, one after ic_mr_button_connected_30_light, and
     * repeats the same layout: frame n dark is 2131231536 + 2n. For n = 30 that gives 2131231596,
     * the value of ic_mr_button_connecting_30_dark.
     */
    public static final int ic_mr_button_connecting_00_dark = 2131231536;
    public static final int ic_mr_button_connecting_00_light = 2131231537;
    public static final int ic_mr_button_connecting_01_dark = 2131231538;
    public static final int ic_mr_button_connecting_01_light = 2131231539;
    public static final int ic_mr_button_connecting_02_dark = 2131231540;
    public static final int ic_mr_button_connecting_02_light = 2131231541;
    public static final int ic_mr_button_connecting_03_dark = 2131231542;
    public static final int ic_mr_button_connecting_03_light = 2131231543;
    public static final int ic_mr_button_connecting_04_dark = 2131231544;
    public static final int ic_mr_button_connecting_04_light = 2131231545;
    public static final int ic_mr_button_connecting_05_dark = 2131231546;
    public static final int ic_mr_button_connecting_05_light = 2131231547;
    public static final int ic_mr_button_connecting_06_dark = 2131231548;
    public static final int ic_mr_button_connecting_06_light = 2131231549;
    public static final int ic_mr_button_connecting_07_dark = 2131231550;
    public static final int ic_mr_button_connecting_07_light = 2131231551;
    public static final int ic_mr_button_connecting_08_dark = 2131231552;
    public static final int ic_mr_button_connecting_08_light = 2131231553;
    public static final int ic_mr_button_connecting_09_dark = 2131231554;
    public static final int ic_mr_button_connecting_09_light = 2131231555;
    public static final int ic_mr_button_connecting_10_dark = 2131231556;
    public static final int ic_mr_button_connecting_10_light = 2131231557;
    public static final int ic_mr_button_connecting_11_dark = 2131231558;
    public static final int ic_mr_button_connecting_11_light = 2131231559;
    public static final int ic_mr_button_connecting_12_dark = 2131231560;
    public static final int ic_mr_button_connecting_12_light = 2131231561;
    public static final int ic_mr_button_connecting_13_dark = 2131231562;
    public static final int ic_mr_button_connecting_13_light = 2131231563;
    public static final int ic_mr_button_connecting_14_dark = 2131231564;
    public static final int ic_mr_button_connecting_14_light = 2131231565;
    public static final int ic_mr_button_connecting_15_dark = 2131231566;
    public static final int ic_mr_button_connecting_15_light = 2131231567;
    public static final int ic_mr_button_connecting_16_dark = 2131231568;
    public static final int ic_mr_button_connecting_16_light = 2131231569;
    public static final int ic_mr_button_connecting_17_dark = 2131231570;
    public static final int ic_mr_button_connecting_17_light = 2131231571;
    public static final int ic_mr_button_connecting_18_dark = 2131231572;
    public static final int ic_mr_button_connecting_18_light = 2131231573;
    public static final int ic_mr_button_connecting_19_dark = 2131231574;
    public static final int ic_mr_button_connecting_19_light = 2131231575;
    public static final int ic_mr_button_connecting_20_dark = 2131231576;
    public static final int ic_mr_button_connecting_20_light = 2131231577;
    public static final int ic_mr_button_connecting_21_dark = 2131231578;
    public static final int ic_mr_button_connecting_21_light = 2131231579;
    public static final int ic_mr_button_connecting_22_dark = 2131231580;
    public static final int ic_mr_button_connecting_22_light = 2131231581;
    public static final int ic_mr_button_connecting_23_dark = 2131231582;
    public static final int ic_mr_button_connecting_23_light = 2131231583;
    public static final int ic_mr_button_connecting_24_dark = 2131231584;
    public static final int ic_mr_button_connecting_24_light = 2131231585;
    public static final int ic_mr_button_connecting_25_dark = 2131231586;
    public static final int ic_mr_button_connecting_25_light = 2131231587;
    public static final int ic_mr_button_connecting_26_dark = 2131231588;
    public static final int ic_mr_button_connecting_26_light = 2131231589;
    public static final int ic_mr_button_connecting_27_dark = 2131231590;
    public static final int ic_mr_button_connecting_27_light = 2131231591;
    public static final int ic_mr_button_connecting_28_dark = 2131231592;
    public static final int ic_mr_button_connecting_28_light = 2131231593;
    public static final int ic_mr_button_connecting_29_dark = 2131231594;
    public static final int ic_mr_button_connecting_29_light = 2131231595;
    public static final int ic_mr_button_connecting_30_dark = 2131231596;
    public static final int ic_mr_button_connecting_30_light = 2131231597;
    /**
     * After the two 62-field runs, the remaining ic_mr_button_ names continue without a gap from
     * 2131231598 to 2131231602.
     */
    public static final int ic_mr_button_disabled_dark = 2131231598;
    public static final int ic_mr_button_disabled_light = 2131231599;
    public static final int ic_mr_button_disconnected_dark = 2131231600;
    public static final int ic_mr_button_disconnected_light = 2131231601;
    public static final int ic_mr_button_grey = 2131231602;
    /**
     * A gap of nine follows ic_mr_button_grey, from 2131231602 to 2131231611.
     */
    public static final int ic_open_in_new_black_24dp = 2131231611;
    public static final int ic_refresh_black_24dp = 2131231618;
    public static final int ic_rotate_left_black_24dp = 2131231620;
    public static final int ic_rotate_right_black_24dp = 2131231621;
    public static final int ic_stop_black_24dp = 2131231631;
    public static final int ic_unchecked_checkbox = 2131231638;
    /**
     * The ic_vol_ names fill 2131231643 to 2131231650 with no gap. The speaker group pair falls
     * between speaker_dark and speaker_light because group sorts before light, so for this base
     * the dark and light fields are not adjacent: 2131231644 and 2131231647.
     */
    public static final int ic_vol_mute = 2131231643;
    public static final int ic_vol_type_speaker_dark = 2131231644;
    public static final int ic_vol_type_speaker_group_dark = 2131231645;
    public static final int ic_vol_type_speaker_group_light = 2131231646;
    public static final int ic_vol_type_speaker_light = 2131231647;
    public static final int ic_vol_type_tv_dark = 2131231648;
    public static final int ic_vol_type_tv_light = 2131231649;
    public static final int ic_vol_unmute = 2131231650;
    /**
     * The mr_ names form one unbroken block of 28 values, 2131231713 to 2131231740.
     */
    public static final int mr_button_connected_dark = 2131231713;
    public static final int mr_button_connected_light = 2131231714;
    public static final int mr_button_connecting_dark = 2131231715;
    public static final int mr_button_connecting_light = 2131231716;
    /**
     * mr_button_dark and mr_button_dark_static are adjacent because the shorter name sorts first;
     * the light pair follows the same rule at 2131231719 and 2131231720.
     */
    public static final int mr_button_dark = 2131231717;
    public static final int mr_button_dark_static = 2131231718;
    public static final int mr_button_light = 2131231719;
    public static final int mr_button_light_static = 2131231720;
    public static final int mr_cast_checkbox = 2131231721;
    public static final int mr_cast_group_seekbar_track = 2131231722;
    public static final int mr_cast_mute_button = 2131231723;
    public static final int mr_cast_route_seekbar_track = 2131231724;
    public static final int mr_cast_stop = 2131231725;
    public static final int mr_cast_thumb = 2131231726;
    public static final int mr_dialog_close_dark = 2131231727;
    public static final int mr_dialog_close_light = 2131231728;
    public static final int mr_dialog_material_background_dark = 2131231729;
    public static final int mr_dialog_material_background_light = 2131231730;
    public static final int mr_group_collapse = 2131231731;
    public static final int mr_group_expand = 2131231732;
    public static final int mr_media_pause_dark = 2131231733;
    public static final int mr_media_pause_light = 2131231734;
    public static final int mr_media_play_dark = 2131231735;
    public static final int mr_media_play_light = 2131231736;
    public static final int mr_media_stop_dark = 2131231737;
    public static final int mr_media_stop_light = 2131231738;
    public static final int mr_vol_type_audiotrack_dark = 2131231739;
    public static final int mr_vol_type_audiotrack_light = 2131231740;
    /**
     * Eight notification_ names run without a gap from 2131231753 to 2131231760.
     */
    public static final int notification_action_background = 2131231753;
    public static final int notification_bg = 2131231754;
    public static final int notification_bg_low = 2131231755;
    public static final int notification_bg_low_normal = 2131231756;
    public static final int notification_bg_low_pressed = 2131231757;
    public static final int notification_bg_normal = 2131231758;
    public static final int notification_bg_normal_pressed = 2131231759;
    public static final int notification_icon_background = 2131231760;
    /**
     * notification_icon_background is 2131231760 and this field is 2131231762, so 2131231761 has
     * no field here.
     */
    public static final int notification_template_icon_bg = 2131231762;
    public static final int notification_template_icon_low_bg = 2131231763;
    public static final int notification_tile_bg = 2131231764;
    public static final int notify_panel_notification_icon_bg = 2131231765;
    public static final int popup_round = 2131231782;
    /**
     * popup_round is 2131231782 and this field is 2131231785, a gap of three;
     * preference_list_divider_material then takes the next value, 2131231786.
     */
    public static final int popup_triangle = 2131231785;
    public static final int preference_list_divider_material = 2131231786;
    /**
     * The three progressbar_round names are contiguous, 2131231800 to 2131231802, with the base
     * name first and then _dark and _light.
     */
    public static final int progressbar_round = 2131231800;
    public static final int progressbar_round_dark = 2131231801;
    public static final int progressbar_round_light = 2131231802;
    /**
     * A two-value pair at 2131231816 and 2131231817, reached by a gap of 14 from
     * progressbar_round_light.
     */
    public static final int remoteview_btn_dark = 2131231816;
    public static final int remoteview_btn_light = 2131231817;
    /**
     * The last seven names, toolbar_icon_ and tooltip_frame_, are contiguous from 2131231852 to
     * 2131231858; tooltip sorts after toolbar, so those fields close the class.
     */
    public static final int toolbar_icon_bottom_bg = 2131231852;
    public static final int toolbar_icon_dark = 2131231853;
    public static final int toolbar_icon_light = 2131231854;
    public static final int toolbar_icon_round_dark = 2131231855;
    public static final int toolbar_icon_round_light = 2131231856;
    /**
     * tooltip_frame_light holds the largest value in the class, 2131231858. Java enforces neither
     * the ascending order nor distinct values, so a repeated value would compile without complaint
     * and resolve to the same drawable for both names.
     */
    public static final int tooltip_frame_dark = 2131231857;
    public static final int tooltip_frame_light = 2131231858;
}
