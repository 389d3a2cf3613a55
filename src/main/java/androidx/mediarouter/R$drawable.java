/*
 * Declares one named int constant for each drawable name, giving each a fixed value that callers
 * can use instead of a bare number. The class has no methods and no mutable state. Every member is
 * a public static final int with a literal initializer, so each field is a compile-time constant
 * that javac copies into every class that reads it. Values rise strictly from the first field to
 * the last, so no two fields share a value, but they are not contiguous and leave gaps between
 * groups. Names follow a regular scheme of prefixes, numbered frames and dark or light variants,
 * yet nothing in the class links one field to another.
 */
package androidx.mediarouter;

/**
 * A top-level final class whose name contains a dollar sign, which Java allows in identifiers.
 * Being final, it cannot be subclassed. No constructor is declared, so the compiler supplies a
 * public no-argument one, but an instance would hold nothing because every field is static.
 */
public final class R$drawable {
    /**
     * This is the lowest value in the class, 2131230733, and each later field is larger than the
     * one before it. Because the field is static final with a literal initializer, the number is
     * copied into each class compiled against it. A class built against an older value keeps that
     * older number until it is recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230733;
    public static final int abc_action_bar_item_background_material = 2131230734;
    public static final int abc_btn_borderless_material = 2131230735;
    public static final int abc_btn_check_material = 2131230736;
    /**
     * The value jumps from 2131230736 on the line above to 2131230738 here, skipping 2131230737.
     * Gaps like this recur through the class, for example 2131230742 to 2131230744, 2131230795 to
     * 2131230798 and 2131230802 to 2131230806. The next value therefore cannot be derived by
     * adding one to the previous.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230738;
    /**
     * The suffixes 000 and 015 on this pair differ by 15, yet the values 2131230738 and 2131230739
     * differ by only 1. A number inside a field name says nothing about the field's value.
     */
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_colored_material = 2131230740;
    public static final int abc_btn_default_mtrl_shape = 2131230741;
    public static final int abc_btn_radio_material = 2131230742;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230744;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230745;
    /**
     * The suffixes 00001 and 00012 differ by eleven while the values 2131230746 and 2131230747 are
     * adjacent, which repeats the point above for this pair.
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
    public static final int abc_switch_thumb_material = 2131230798;
    public static final int abc_switch_track_mtrl_alpha = 2131230799;
    public static final int abc_tab_indicator_material = 2131230800;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230801;
    public static final int abc_text_cursor_material = 2131230802;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230806;
    public static final int abc_textfield_default_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_material = 2131230810;
    /**
     * This is the last abc_ field, at 2131230811. The next field starts at 2131231128, a jump of
     * 317, which is the widest gap between neighbouring fields in the class.
     */
    public static final int abc_vector_test = 2131230811;
    public static final int ic_audiotrack_dark = 2131231128;
    public static final int ic_audiotrack_light = 2131231129;
    public static final int ic_checked_checkbox = 2131231151;
    public static final int ic_dialog_close_dark = 2131231170;
    public static final int ic_dialog_close_light = 2131231171;
    /**
     * These are sixteen consecutive values, 2131231190 for _00 up to 2131231205 for _15. In the
     * values shown, frame n of this series equals 2131231190 + n, so _07 gives 2131231197,
     * matching its field. The class defines no such formula: each value is an independent literal,
     * and reading frames through the named fields keeps callers correct whatever the literals are.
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
     * This series continues directly after the collapse series. _00 is 2131231206, one above
     * collapse _15, and _15 ends at 2131231221, again sixteen values with no gap.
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
     * Three dark and light pairs follow, for pause, play and stop, on consecutive values from
     * 2131231271 to 2131231276. In each pair the dark field is one below the light field.
     */
    public static final int ic_media_pause_dark = 2131231271;
    public static final int ic_media_pause_light = 2131231272;
    public static final int ic_media_play_dark = 2131231273;
    public static final int ic_media_play_light = 2131231274;
    public static final int ic_media_stop_dark = 2131231275;
    public static final int ic_media_stop_light = 2131231276;
    /**
     * This starts 31 numbered frames, 00 to 30, each with a dark and a light field: 62 constants
     * on consecutive values from 2131231474 to 2131231535. Here the dark field of frame n is
     * 2131231474 + 2n and the light field is one more. For frame 10 that gives 2131231494 and
     * 2131231495, matching the fields below.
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
     * The connecting series repeats the same layout straight after connected _30 _light. It holds
     * 62 values from 2131231536 to 2131231597, so the dark field of frame n is 2131231536 + 2n;
     * frame 30 gives 2131231596, as declared.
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
     * The disabled, disconnected and grey fields follow the connecting series without a gap, from
     * 2131231598 to 2131231602. Only the grey field has no dark or light variant.
     */
    public static final int ic_mr_button_disabled_dark = 2131231598;
    public static final int ic_mr_button_disabled_light = 2131231599;
    public static final int ic_mr_button_disconnected_dark = 2131231600;
    public static final int ic_mr_button_disconnected_light = 2131231601;
    public static final int ic_mr_button_grey = 2131231602;
    /**
     * The value jumps from 2131231602 to 2131231638 here. It is a single field with no dark or
     * light variant, unlike ic_checked_checkbox, which sits far earlier at 2131231151.
     */
    public static final int ic_unchecked_checkbox = 2131231638;
    /**
     * ic_vol_mute and ic_vol_unmute bracket the volume type fields, covering 2131231643 to
     * 2131231650. They do so because the fields are in name order and "type" sorts between "mute"
     * and "unmute". Dark and light fields are not always adjacent here: speaker_group_dark and
     * speaker_group_light, at 2131231645 and 2131231646, sit between speaker_dark at 2131231644
     * and speaker_light at 2131231647.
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
     * The mr_ prefix starts at 2131231713, 63 above ic_vol_unmute. Unlike the ic_mr_button frame
     * fields, these connected and connecting fields carry no frame number and have one dark and
     * one light field each.
     */
    public static final int mr_button_connected_dark = 2131231713;
    public static final int mr_button_connected_light = 2131231714;
    public static final int mr_button_connecting_dark = 2131231715;
    public static final int mr_button_connecting_light = 2131231716;
    /**
     * mr_button_dark_static lands between mr_button_dark and mr_button_light, at 2131231717,
     * 2131231718 and 2131231719. Names are sorted, and a longer name that shares a prefix sorts
     * right after it, so variants of one name can split a dark and light pair.
     */
    public static final int mr_button_dark = 2131231717;
    public static final int mr_button_dark_static = 2131231718;
    public static final int mr_button_light = 2131231719;
    public static final int mr_button_light_static = 2131231720;
    /**
     * Six mr_cast_ fields sit on consecutive values from 2131231721 to 2131231726, none with a
     * dark or light variant.
     */
    public static final int mr_cast_checkbox = 2131231721;
    public static final int mr_cast_group_seekbar_track = 2131231722;
    public static final int mr_cast_mute_button = 2131231723;
    public static final int mr_cast_route_seekbar_track = 2131231724;
    public static final int mr_cast_stop = 2131231725;
    public static final int mr_cast_thumb = 2131231726;
    /**
     * These are the dark and light close fields, 2131231727 and 2131231728, followed by two dialog
     * background fields on the next two values. Both pairs keep dark one below light.
     */
    public static final int mr_dialog_close_dark = 2131231727;
    public static final int mr_dialog_close_light = 2131231728;
    public static final int mr_dialog_material_background_dark = 2131231729;
    public static final int mr_dialog_material_background_light = 2131231730;
    /**
     * Collapse and expand have a single field each here, 2131231731 and 2131231732, while the
     * ic_group_ fields above declare sixteen numbered frames for each.
     */
    public static final int mr_group_collapse = 2131231731;
    public static final int mr_group_expand = 2131231732;
    /**
     * Media pause, play and stop appear again as dark and light pairs, mirroring the ic_media_
     * fields. Their values run from 2131231733 to 2131231738 here, against 2131231271 to
     * 2131231276 there, so matching names under different prefixes still get different values.
     */
    public static final int mr_media_pause_dark = 2131231733;
    public static final int mr_media_pause_light = 2131231734;
    public static final int mr_media_play_dark = 2131231735;
    public static final int mr_media_play_light = 2131231736;
    public static final int mr_media_stop_dark = 2131231737;
    public static final int mr_media_stop_light = 2131231738;
    /**
     * These are the last mr_ pair, 2131231739 and 2131231740. A gap of twelve follows before the
     * notification_ fields.
     */
    public static final int mr_vol_type_audiotrack_dark = 2131231739;
    public static final int mr_vol_type_audiotrack_light = 2131231740;
    /**
     * The notification_ fields start at 2131231753. The value 2131231761 is skipped between
     * notification_icon_background and notification_template_icon_bg.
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
     * notification_template_icon_bg comes before notification_template_icon_low_bg because "bg"
     * sorts before "low_bg", and their values, 2131231762 and 2131231763, follow the same order.
     */
    public static final int notification_template_icon_bg = 2131231762;
    public static final int notification_template_icon_low_bg = 2131231763;
    public static final int notification_tile_bg = 2131231764;
    /**
     * notify_ sorts after every notification_ name because "y" follows "i" at the sixth letter.
     * That places it last in this group, at 2131231765.
     */
    public static final int notify_panel_notification_icon_bg = 2131231765;
    /**
     * This is the closing dark and light pair, on 2131231857 and 2131231858, the highest values in
     * the class. A lookup from value to name can rely on every value here being distinct, because
     * the strictly rising order rules out duplicates.
     */
    public static final int tooltip_frame_dark = 2131231857;
    /**
     * This is the final field. A switch over these constants compiles without duplicate-label
     * errors, since no two fields hold the same number and each is a constant expression.
     */
    public static final int tooltip_frame_light = 2131231858;
}
