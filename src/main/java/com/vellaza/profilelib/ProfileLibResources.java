/*
 * Supplies Android resource ids as named int constants, one static nested holder per resource
 * type: animations, colours, drawables, view ids, layouts, one menu and strings. Each literal
 * follows the 0xPPTTEEEE layout: package byte 0x7F, then a type byte shared by a holder's
 * literals, then a 16-bit entry, so 2130771968 reads as 0x7F010000. Literal fields are
 * compile-time constants that javac copies into each caller, so a changed value reaches a caller
 * only after that caller is recompiled. Anim.fadein and Anim.fadeout instead take their values
 * from R.anim. Nothing is mutable and no call order applies.
 */
package com.vellaza.profilelib;

/**
 * Final, so it cannot be subclassed; every member is a static nested class, so an id is reached as
 * ProfileLibResources.Type.name without any instance, and importing one nested class shortens
 * references to Type.name.
 */
public final class ProfileLibResources {
    /**
     * Empty public constructor: the class declares no instance fields, so an object of it carries
     * nothing that the static paths do not already give.
     */
    public ProfileLibResources() {
    }

    /**
     * Animation holder. Each literal here has 0x01 in its type byte (bits 16 to 23): abc_fade_in =
     * 2130771968 splits as 0x7F000000 (2130706432) plus 0x010000 (65536) plus entry 0. The two
     * fields bound to R.anim carry no literal, so their type byte is whatever R assigns.
     */
    public static final class Anim {
        /**
         * Entry 0 of the literals; the abc_ fields run without a break up to abc_tooltip_exit at
         * entry 11 (2130771979), so within this run an entry equals the value minus 2130771968.
         */
        public static final int abc_fade_in = 2130771968;
        public static final int abc_fade_out = 2130771969;
        public static final int abc_grow_fade_in_from_bottom = 2130771970;
        public static final int abc_popup_enter = 2130771971;
        public static final int abc_popup_exit = 2130771972;
        public static final int abc_shrink_fade_out_from_bottom = 2130771973;
        public static final int abc_slide_in_bottom = 2130771974;
        public static final int abc_slide_in_top = 2130771975;
        public static final int abc_slide_out_bottom = 2130771976;
        public static final int abc_slide_out_top = 2130771977;
        /**
         * abc_tooltip_enter and abc_tooltip_exit (entries 10 and 11) close the abc_ run because
         * 't' sorts after every other letter that follows abc_ in this holder.
         */
        public static final int abc_tooltip_enter = 2130771978;
        public static final int abc_tooltip_exit = 2130771979;
        /**
         * The two com_ fields continue the count at entries 12 and 13 (2130771980 and 2130771981),
         * and the four design_ fields follow at entries 14 to 17.
         */
        public static final int com_mixpanel_android_fade_in = 2130771980;
        public static final int com_mixpanel_android_fade_out = 2130771981;
        public static final int design_bottom_sheet_slide_in = 2130771982;
        public static final int design_bottom_sheet_slide_out = 2130771983;
        public static final int design_snackbar_in = 2130771984;
        public static final int design_snackbar_out = 2130771985;
        /**
         * down_to_top_scroll is entry 18 (0x12); the next literal, top_to_down_scroll, is entry
         * 26, so literals here cannot be located by counting fields from the top of the class.
         */
        public static final int down_to_top_scroll = 2130771986;
        /**
         * Debian's aapt gives type 0x01 to attr, so no anim can be pinned at 0x7F01: the two anims
         * that the code uses name R's ids.
         */
        public static final int fadein = com.vellaza.profilelib.R.anim.fadein;
        /**
         * Its value is R.anim.fadeout's; it counts as a constant expression, usable as a switch
         * case label or inlined by javac, only if that R field is itself a static final int with a
         * constant initializer, and otherwise reading it initializes Anim and R.anim at run time.
         */
        public static final int fadeout = com.vellaza.profilelib.R.anim.fadeout;
        /**
         * Entry 26: 2130771994 minus 2130771968; like every literal in this holder it is fixed in
         * this source and stays the same when R is regenerated.
         */
        public static final int top_to_down_scroll = 2130771994;

        public Anim() {
        }
    }

    /**
     * Colour holder with type byte 0x05: the first field is 2131034112 = 0x7F050000 and the last,
     * user_color_secondary_orange, is 2131034611, entry 499 (0x1F3). A field holds the resource
     * id, not a colour; Resources.getColor turns it into an ARGB value and throws
     * Resources.NotFoundException when no colour resource has that id.
     */
    public static final class Color2 {
        /**
         * Entry 0 of this holder; subtracting 2131034112 from any field below gives its entry
         * index.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 2131034112;
        public static final int abc_background_cache_hint_selector_material_light = 2131034113;
        public static final int abc_btn_colored_borderless_text_material = 2131034114;
        public static final int abc_btn_colored_text_material = 2131034115;
        public static final int abc_color_highlight_material = 2131034116;
        public static final int abc_hint_foreground_material_dark = 2131034117;
        public static final int abc_hint_foreground_material_light = 2131034118;
        public static final int abc_input_method_navigation_guard = 2131034119;
        public static final int abc_primary_text_disable_only_material_dark = 2131034120;
        public static final int abc_primary_text_disable_only_material_light = 2131034121;
        public static final int abc_primary_text_material_dark = 2131034122;
        public static final int abc_primary_text_material_light = 2131034123;
        public static final int abc_search_url_text = 2131034124;
        public static final int abc_search_url_text_normal = 2131034125;
        public static final int abc_search_url_text_pressed = 2131034126;
        public static final int abc_search_url_text_selected = 2131034127;
        public static final int abc_secondary_text_material_dark = 2131034128;
        public static final int abc_secondary_text_material_light = 2131034129;
        /**
         * The six abc_tint_ fields take consecutive entries 18 through 23 (2131034130 to
         * 2131034135), placed in name order: btn_checkable, default, edittext, seek_thumb,
         * spinner, switch_track.
         */
        public static final int abc_tint_btn_checkable = 2131034130;
        public static final int abc_tint_default = 2131034131;
        public static final int abc_tint_edittext = 2131034132;
        public static final int abc_tint_seek_thumb = 2131034133;
        public static final int abc_tint_spinner = 2131034134;
        public static final int abc_tint_switch_track = 2131034135;
        /**
         * Passing accent straight to an API that wants a colour int paints the id's own bits:
         * 2131034136 = 0x7F050018 reads as alpha 0x7F, red 0x05, green 0x00, blue 0x18, a
         * half-transparent near-black, so the id must be resolved first.
         */
        public static final int accent = 2131034136;
        public static final int accent_material_dark = 2131034137;
        public static final int accent_material_light = 2131034138;
        /**
         * add_green_color is entry 27; the count climbs by one from accent (24) through
         * accent_material_dark (25) and accent_material_light (26).
         */
        public static final int add_green_color = 2131034139;
        public static final int all_task_color = 2131034140;
        public static final int announcement_card_color = 2131034141;
        /**
         * The background_ fields occupy entries 30 to 40 in name order, so
         * background_floating_material_dark (32) falls between background_card_secondary (31) and
         * background_image_view (34).
         */
        public static final int background_card_primary = 2131034142;
        public static final int background_card_secondary = 2131034143;
        public static final int background_floating_material_dark = 2131034144;
        public static final int background_floating_material_light = 2131034145;
        public static final int background_image_view = 2131034146;
        public static final int background_material_dark = 2131034147;
        public static final int background_material_light = 2131034148;
        public static final int background_nav_bar = 2131034149;
        public static final int background_primary = 2131034150;
        public static final int background_secondary = 2131034151;
        public static final int background_tertiary = 2131034152;
        public static final int bright_foreground_disabled_material_dark = 2131034153;
        public static final int bright_foreground_disabled_material_light = 2131034154;
        public static final int bright_foreground_inverse_material_dark = 2131034155;
        public static final int bright_foreground_inverse_material_light = 2131034156;
        public static final int bright_foreground_material_dark = 2131034157;
        public static final int bright_foreground_material_light = 2131034158;
        public static final int browser_actions_bg_grey = 2131034159;
        public static final int browser_actions_divider_color = 2131034160;
        public static final int browser_actions_text_color = 2131034161;
        public static final int browser_actions_title_color = 2131034162;
        public static final int button_hover_secondary = 2131034163;
        public static final int button_material_dark = 2131034164;
        public static final int button_material_light = 2131034165;
        public static final int button_primary = 2131034166;
        public static final int button_secondary = 2131034167;
        public static final int cardview_dark_background = 2131034168;
        public static final int cardview_light_background = 2131034169;
        public static final int cardview_shadow_end_color = 2131034170;
        public static final int cardview_shadow_start_color = 2131034171;
        /**
         * colorAccent (entry 60) through colorPrimaryLight (63) precede color_active_text (64):
         * ids in this stretch follow byte order of names, and uppercase 'A' and 'P' (0x41, 0x50)
         * sort before '_' (0x5F).
         */
        public static final int colorAccent = 2131034172;
        public static final int colorPrimary = 2131034173;
        public static final int colorPrimaryDark = 2131034174;
        public static final int colorPrimaryLight = 2131034175;
        public static final int color_active_text = 2131034176;
        public static final int color_background_green = 2131034177;
        public static final int color_f1_grey = 2131034178;
        public static final int com_mixpanel_android_selected = 2131034179;
        public static final int common_google_signin_btn_text_dark = 2131034180;
        public static final int common_google_signin_btn_text_dark_default = 2131034181;
        public static final int common_google_signin_btn_text_dark_disabled = 2131034182;
        public static final int common_google_signin_btn_text_dark_focused = 2131034183;
        public static final int common_google_signin_btn_text_dark_pressed = 2131034184;
        public static final int common_google_signin_btn_text_light = 2131034185;
        public static final int common_google_signin_btn_text_light_default = 2131034186;
        public static final int common_google_signin_btn_text_light_disabled = 2131034187;
        public static final int common_google_signin_btn_text_light_focused = 2131034188;
        public static final int common_google_signin_btn_text_light_pressed = 2131034189;
        public static final int common_google_signin_btn_tint = 2131034190;
        /**
         * completed_color is entry 81 while the field above it is entry 78: the numbering skips
         * values, so a colour id cannot be derived from a neighbour's id plus one.
         */
        public static final int completed_color = 2131034193;
        /**
         * design_bottom_navigation_shadow_color is entry 84, three past completed_color, and the
         * design_ fields then run consecutively to design_tint_password_toggle at entry 94.
         */
        public static final int design_bottom_navigation_shadow_color = 2131034196;
        public static final int design_error = 2131034197;
        public static final int design_fab_shadow_end_color = 2131034198;
        public static final int design_fab_shadow_mid_color = 2131034199;
        public static final int design_fab_shadow_start_color = 2131034200;
        public static final int design_fab_stroke_end_inner_color = 2131034201;
        public static final int design_fab_stroke_end_outer_color = 2131034202;
        public static final int design_fab_stroke_top_inner_color = 2131034203;
        public static final int design_fab_stroke_top_outer_color = 2131034204;
        public static final int design_snackbar_background_color = 2131034205;
        public static final int design_tint_password_toggle = 2131034206;
        public static final int dim_foreground_disabled_material_dark = 2131034207;
        public static final int dim_foreground_disabled_material_light = 2131034208;
        public static final int dim_foreground_material_dark = 2131034209;
        public static final int dim_foreground_material_light = 2131034210;
        public static final int discount_green = 2131034211;
        public static final int due_today_color = 2131034212;
        /**
         * error_color_material is entry 102 though due_today_color above it is entry 100; the ids
         * here again skip a value.
         */
        public static final int error_color_material = 2131034214;
        public static final int foreground_material_dark = 2131034215;
        public static final int foreground_material_light = 2131034216;
        public static final int form_bg_question_navigation_indicator = 2131034217;
        public static final int form_icon_question_navigation_indicator = 2131034218;
        public static final int form_question_color = 2131034219;
        public static final int header_border_background = 2131034220;
        public static final int high_priority_color = 2131034221;
        public static final int highlighted_text_material_dark = 2131034222;
        public static final int highlighted_text_material_light = 2131034223;
        /**
         * landing_screen_color at entry 113 follows highlighted_text_material_light at 111,
         * another place where adjacent fields are two entries apart.
         */
        public static final int landing_screen_color = 2131034225;
        public static final int list_separator = 2131034226;
        public static final int list_separator_secondry = 2131034227;
        public static final int material_blue_grey_800 = 2131034228;
        public static final int material_blue_grey_900 = 2131034229;
        public static final int material_blue_grey_950 = 2131034230;
        public static final int material_deep_teal_200 = 2131034231;
        public static final int material_deep_teal_500 = 2131034232;
        /**
         * The material_drawer_ colours span entries 121 to 144; the dark_ variants sit after
         * material_drawer_background and before material_drawer_divider because 'b' sorts before
         * 'd' and "da" before "di".
         */
        public static final int material_drawer_accent = 2131034233;
        public static final int material_drawer_background = 2131034234;
        public static final int material_drawer_dark_background = 2131034235;
        public static final int material_drawer_dark_divider = 2131034236;
        public static final int material_drawer_dark_header_selection_text = 2131034237;
        public static final int material_drawer_dark_hint_icon = 2131034238;
        public static final int material_drawer_dark_hint_text = 2131034239;
        public static final int material_drawer_dark_primary_icon = 2131034240;
        public static final int material_drawer_dark_primary_text = 2131034241;
        public static final int material_drawer_dark_secondary_text = 2131034242;
        public static final int material_drawer_dark_selected = 2131034243;
        public static final int material_drawer_dark_selected_text = 2131034244;
        public static final int material_drawer_divider = 2131034245;
        public static final int material_drawer_header_selection_text = 2131034246;
        public static final int material_drawer_hint_icon = 2131034247;
        public static final int material_drawer_hint_text = 2131034248;
        public static final int material_drawer_primary = 2131034249;
        public static final int material_drawer_primary_dark = 2131034250;
        public static final int material_drawer_primary_icon = 2131034251;
        public static final int material_drawer_primary_light = 2131034252;
        public static final int material_drawer_primary_text = 2131034253;
        public static final int material_drawer_secondary_text = 2131034254;
        public static final int material_drawer_selected = 2131034255;
        public static final int material_drawer_selected_text = 2131034256;
        /**
         * Name order, not numeric order, sets these ids: material_grey_100 (entry 145),
         * material_grey_300 (146), then material_grey_50 (147), because comparison stops at the
         * first differing character, '5' against '3'.
         */
        public static final int material_grey_100 = 2131034257;
        public static final int material_grey_300 = 2131034258;
        public static final int material_grey_50 = 2131034259;
        public static final int material_grey_600 = 2131034260;
        public static final int material_grey_800 = 2131034261;
        public static final int material_grey_850 = 2131034262;
        public static final int material_grey_900 = 2131034263;
        /**
         * The materialize_ fields (entries 152 to 155) follow every material_ colour because '_'
         * (0x5F) sorts before 'i' (0x69) at the ninth character.
         */
        public static final int materialize_accent = 2131034264;
        public static final int materialize_primary = 2131034265;
        public static final int materialize_primary_dark = 2131034266;
        public static final int materialize_primary_light = 2131034267;
        /**
         * Each md_ colour ramp uses the same string order: 100, 200, 300, 400, 50, 500, 600, 700,
         * 800, 900, then A100, A200, A400, A700, since digits (0x30 to 0x39) sort before 'A'
         * (0x41). For amber that puts md_amber_50 at 2131034272, one above md_amber_400, and
         * md_amber_A100 at 2131034278, one above md_amber_900.
         */
        public static final int md_amber_100 = 2131034268;
        public static final int md_amber_200 = 2131034269;
        public static final int md_amber_300 = 2131034270;
        public static final int md_amber_400 = 2131034271;
        public static final int md_amber_50 = 2131034272;
        public static final int md_amber_500 = 2131034273;
        public static final int md_amber_600 = 2131034274;
        public static final int md_amber_700 = 2131034275;
        public static final int md_amber_800 = 2131034276;
        public static final int md_amber_900 = 2131034277;
        public static final int md_amber_A100 = 2131034278;
        public static final int md_amber_A200 = 2131034279;
        public static final int md_amber_A400 = 2131034280;
        public static final int md_amber_A700 = 2131034281;
        /**
         * md_black_1000 stands alone between the amber and blue ramps at 2131034282 (entry 170).
         */
        public static final int md_black_1000 = 2131034282;
        public static final int md_blue_100 = 2131034283;
        public static final int md_blue_200 = 2131034284;
        public static final int md_blue_300 = 2131034285;
        public static final int md_blue_400 = 2131034286;
        public static final int md_blue_50 = 2131034287;
        public static final int md_blue_500 = 2131034288;
        public static final int md_blue_600 = 2131034289;
        public static final int md_blue_700 = 2131034290;
        public static final int md_blue_800 = 2131034291;
        public static final int md_blue_900 = 2131034292;
        public static final int md_blue_A100 = 2131034293;
        public static final int md_blue_A200 = 2131034294;
        public static final int md_blue_A400 = 2131034295;
        public static final int md_blue_A700 = 2131034296;
        /**
         * md_blue_grey_ (2131034297 to 2131034306) follows md_blue_A700 rather than md_blue_900
         * because 'A' (0x41) sorts before 'g' (0x67); it has ten steps and no A-steps.
         */
        public static final int md_blue_grey_100 = 2131034297;
        public static final int md_blue_grey_200 = 2131034298;
        public static final int md_blue_grey_300 = 2131034299;
        public static final int md_blue_grey_400 = 2131034300;
        public static final int md_blue_grey_50 = 2131034301;
        public static final int md_blue_grey_500 = 2131034302;
        public static final int md_blue_grey_600 = 2131034303;
        public static final int md_blue_grey_700 = 2131034304;
        public static final int md_blue_grey_800 = 2131034305;
        public static final int md_blue_grey_900 = 2131034306;
        /**
         * md_brown_, like md_blue_grey_, has ten steps and no A-steps, so its ids run 2131034307
         * to 2131034316 and md_cyan_100 starts at 2131034317.
         */
        public static final int md_brown_100 = 2131034307;
        public static final int md_brown_200 = 2131034308;
        public static final int md_brown_300 = 2131034309;
        public static final int md_brown_400 = 2131034310;
        public static final int md_brown_50 = 2131034311;
        public static final int md_brown_500 = 2131034312;
        public static final int md_brown_600 = 2131034313;
        public static final int md_brown_700 = 2131034314;
        public static final int md_brown_800 = 2131034315;
        public static final int md_brown_900 = 2131034316;
        public static final int md_cyan_100 = 2131034317;
        public static final int md_cyan_200 = 2131034318;
        public static final int md_cyan_300 = 2131034319;
        public static final int md_cyan_400 = 2131034320;
        public static final int md_cyan_50 = 2131034321;
        public static final int md_cyan_500 = 2131034322;
        public static final int md_cyan_600 = 2131034323;
        public static final int md_cyan_700 = 2131034324;
        public static final int md_cyan_800 = 2131034325;
        public static final int md_cyan_900 = 2131034326;
        public static final int md_cyan_A100 = 2131034327;
        public static final int md_cyan_A200 = 2131034328;
        public static final int md_cyan_A400 = 2131034329;
        public static final int md_cyan_A700 = 2131034330;
        /**
         * The ten md_dark_ fields (2131034331 to 2131034340) sit between md_cyan_A700 and
         * md_deep_orange_100, since "da" sorts before "de".
         */
        public static final int md_dark_appbar = 2131034331;
        public static final int md_dark_background = 2131034332;
        public static final int md_dark_cards = 2131034333;
        public static final int md_dark_dialogs = 2131034334;
        public static final int md_dark_disabled = 2131034335;
        public static final int md_dark_dividers = 2131034336;
        public static final int md_dark_primary_icon = 2131034337;
        public static final int md_dark_primary_text = 2131034338;
        public static final int md_dark_secondary = 2131034339;
        public static final int md_dark_statusbar = 2131034340;
        /**
         * md_deep_orange_ and md_deep_purple_ each carry the full fourteen-step ramp, 2131034341
         * to 2131034354 and 2131034355 to 2131034368.
         */
        public static final int md_deep_orange_100 = 2131034341;
        public static final int md_deep_orange_200 = 2131034342;
        public static final int md_deep_orange_300 = 2131034343;
        public static final int md_deep_orange_400 = 2131034344;
        public static final int md_deep_orange_50 = 2131034345;
        public static final int md_deep_orange_500 = 2131034346;
        public static final int md_deep_orange_600 = 2131034347;
        public static final int md_deep_orange_700 = 2131034348;
        public static final int md_deep_orange_800 = 2131034349;
        public static final int md_deep_orange_900 = 2131034350;
        public static final int md_deep_orange_A100 = 2131034351;
        public static final int md_deep_orange_A200 = 2131034352;
        public static final int md_deep_orange_A400 = 2131034353;
        public static final int md_deep_orange_A700 = 2131034354;
        public static final int md_deep_purple_100 = 2131034355;
        public static final int md_deep_purple_200 = 2131034356;
        public static final int md_deep_purple_300 = 2131034357;
        public static final int md_deep_purple_400 = 2131034358;
        public static final int md_deep_purple_50 = 2131034359;
        public static final int md_deep_purple_500 = 2131034360;
        public static final int md_deep_purple_600 = 2131034361;
        public static final int md_deep_purple_700 = 2131034362;
        public static final int md_deep_purple_800 = 2131034363;
        public static final int md_deep_purple_900 = 2131034364;
        public static final int md_deep_purple_A100 = 2131034365;
        public static final int md_deep_purple_A200 = 2131034366;
        public static final int md_deep_purple_A400 = 2131034367;
        public static final int md_deep_purple_A700 = 2131034368;
        public static final int md_green_100 = 2131034369;
        public static final int md_green_200 = 2131034370;
        public static final int md_green_300 = 2131034371;
        public static final int md_green_400 = 2131034372;
        public static final int md_green_50 = 2131034373;
        public static final int md_green_500 = 2131034374;
        public static final int md_green_600 = 2131034375;
        public static final int md_green_700 = 2131034376;
        public static final int md_green_800 = 2131034377;
        public static final int md_green_900 = 2131034378;
        public static final int md_green_A100 = 2131034379;
        public static final int md_green_A200 = 2131034380;
        public static final int md_green_A400 = 2131034381;
        public static final int md_green_A700 = 2131034382;
        /**
         * md_grey_ has eleven steps, with an extra 850 between 800 and 900 and no A-steps,
         * covering 2131034383 to 2131034393.
         */
        public static final int md_grey_100 = 2131034383;
        public static final int md_grey_200 = 2131034384;
        public static final int md_grey_300 = 2131034385;
        public static final int md_grey_400 = 2131034386;
        public static final int md_grey_50 = 2131034387;
        public static final int md_grey_500 = 2131034388;
        public static final int md_grey_600 = 2131034389;
        public static final int md_grey_700 = 2131034390;
        public static final int md_grey_800 = 2131034391;
        public static final int md_grey_850 = 2131034392;
        public static final int md_grey_900 = 2131034393;
        public static final int md_indigo_100 = 2131034394;
        public static final int md_indigo_200 = 2131034395;
        public static final int md_indigo_300 = 2131034396;
        public static final int md_indigo_400 = 2131034397;
        public static final int md_indigo_50 = 2131034398;
        public static final int md_indigo_500 = 2131034399;
        public static final int md_indigo_600 = 2131034400;
        public static final int md_indigo_700 = 2131034401;
        public static final int md_indigo_800 = 2131034402;
        public static final int md_indigo_900 = 2131034403;
        public static final int md_indigo_A100 = 2131034404;
        public static final int md_indigo_A200 = 2131034405;
        public static final int md_indigo_A400 = 2131034406;
        public static final int md_indigo_A700 = 2131034407;
        /**
         * md_light_ names interleave with two ramps: appbar (2131034408) and background
         * (2131034409) come before md_light_blue_100 (2131034410), and cards (2131034424) comes
         * after md_light_blue_A700 (2131034423), all by plain name order.
         */
        public static final int md_light_appbar = 2131034408;
        public static final int md_light_background = 2131034409;
        public static final int md_light_blue_100 = 2131034410;
        public static final int md_light_blue_200 = 2131034411;
        public static final int md_light_blue_300 = 2131034412;
        public static final int md_light_blue_400 = 2131034413;
        public static final int md_light_blue_50 = 2131034414;
        public static final int md_light_blue_500 = 2131034415;
        public static final int md_light_blue_600 = 2131034416;
        public static final int md_light_blue_700 = 2131034417;
        public static final int md_light_blue_800 = 2131034418;
        public static final int md_light_blue_900 = 2131034419;
        public static final int md_light_blue_A100 = 2131034420;
        public static final int md_light_blue_A200 = 2131034421;
        public static final int md_light_blue_A400 = 2131034422;
        public static final int md_light_blue_A700 = 2131034423;
        public static final int md_light_cards = 2131034424;
        public static final int md_light_dialogs = 2131034425;
        public static final int md_light_disabled = 2131034426;
        public static final int md_light_dividers = 2131034427;
        /**
         * md_light_green_ (2131034428 to 2131034441) lands after md_light_dividers and before
         * md_light_primary_icon, so the md_light_ block holds 38 consecutive ids from 2131034408
         * to 2131034445.
         */
        public static final int md_light_green_100 = 2131034428;
        public static final int md_light_green_200 = 2131034429;
        public static final int md_light_green_300 = 2131034430;
        public static final int md_light_green_400 = 2131034431;
        public static final int md_light_green_50 = 2131034432;
        public static final int md_light_green_500 = 2131034433;
        public static final int md_light_green_600 = 2131034434;
        public static final int md_light_green_700 = 2131034435;
        public static final int md_light_green_800 = 2131034436;
        public static final int md_light_green_900 = 2131034437;
        public static final int md_light_green_A100 = 2131034438;
        public static final int md_light_green_A200 = 2131034439;
        public static final int md_light_green_A400 = 2131034440;
        public static final int md_light_green_A700 = 2131034441;
        public static final int md_light_primary_icon = 2131034442;
        public static final int md_light_primary_text = 2131034443;
        public static final int md_light_secondary = 2131034444;
        public static final int md_light_statusbar = 2131034445;
        public static final int md_lime_100 = 2131034446;
        public static final int md_lime_200 = 2131034447;
        public static final int md_lime_300 = 2131034448;
        public static final int md_lime_400 = 2131034449;
        public static final int md_lime_50 = 2131034450;
        public static final int md_lime_500 = 2131034451;
        public static final int md_lime_600 = 2131034452;
        public static final int md_lime_700 = 2131034453;
        public static final int md_lime_800 = 2131034454;
        public static final int md_lime_900 = 2131034455;
        public static final int md_lime_A100 = 2131034456;
        public static final int md_lime_A200 = 2131034457;
        public static final int md_lime_A400 = 2131034458;
        public static final int md_lime_A700 = 2131034459;
        public static final int md_orange_100 = 2131034460;
        public static final int md_orange_200 = 2131034461;
        public static final int md_orange_300 = 2131034462;
        public static final int md_orange_400 = 2131034463;
        public static final int md_orange_50 = 2131034464;
        public static final int md_orange_500 = 2131034465;
        public static final int md_orange_600 = 2131034466;
        public static final int md_orange_700 = 2131034467;
        public static final int md_orange_800 = 2131034468;
        public static final int md_orange_900 = 2131034469;
        public static final int md_orange_A100 = 2131034470;
        public static final int md_orange_A200 = 2131034471;
        public static final int md_orange_A400 = 2131034472;
        public static final int md_orange_A700 = 2131034473;
        public static final int md_pink_100 = 2131034474;
        public static final int md_pink_200 = 2131034475;
        public static final int md_pink_300 = 2131034476;
        public static final int md_pink_400 = 2131034477;
        public static final int md_pink_50 = 2131034478;
        public static final int md_pink_500 = 2131034479;
        public static final int md_pink_600 = 2131034480;
        public static final int md_pink_700 = 2131034481;
        public static final int md_pink_800 = 2131034482;
        public static final int md_pink_900 = 2131034483;
        public static final int md_pink_A100 = 2131034484;
        public static final int md_pink_A200 = 2131034485;
        public static final int md_pink_A400 = 2131034486;
        public static final int md_pink_A700 = 2131034487;
        public static final int md_purple_100 = 2131034488;
        public static final int md_purple_200 = 2131034489;
        public static final int md_purple_300 = 2131034490;
        public static final int md_purple_400 = 2131034491;
        public static final int md_purple_50 = 2131034492;
        public static final int md_purple_500 = 2131034493;
        public static final int md_purple_600 = 2131034494;
        public static final int md_purple_700 = 2131034495;
        public static final int md_purple_800 = 2131034496;
        public static final int md_purple_900 = 2131034497;
        public static final int md_purple_A100 = 2131034498;
        public static final int md_purple_A200 = 2131034499;
        public static final int md_purple_A400 = 2131034500;
        public static final int md_purple_A700 = 2131034501;
        public static final int md_red_100 = 2131034502;
        public static final int md_red_200 = 2131034503;
        public static final int md_red_300 = 2131034504;
        public static final int md_red_400 = 2131034505;
        public static final int md_red_50 = 2131034506;
        public static final int md_red_500 = 2131034507;
        public static final int md_red_600 = 2131034508;
        public static final int md_red_700 = 2131034509;
        public static final int md_red_800 = 2131034510;
        public static final int md_red_900 = 2131034511;
        public static final int md_red_A100 = 2131034512;
        public static final int md_red_A200 = 2131034513;
        public static final int md_red_A400 = 2131034514;
        public static final int md_red_A700 = 2131034515;
        public static final int md_teal_100 = 2131034516;
        public static final int md_teal_200 = 2131034517;
        public static final int md_teal_300 = 2131034518;
        public static final int md_teal_400 = 2131034519;
        public static final int md_teal_50 = 2131034520;
        public static final int md_teal_500 = 2131034521;
        public static final int md_teal_600 = 2131034522;
        public static final int md_teal_700 = 2131034523;
        public static final int md_teal_800 = 2131034524;
        public static final int md_teal_900 = 2131034525;
        public static final int md_teal_A100 = 2131034526;
        public static final int md_teal_A200 = 2131034527;
        public static final int md_teal_A400 = 2131034528;
        public static final int md_teal_A700 = 2131034529;
        /**
         * Like md_black_1000, md_white_1000 is a lone field, here at entry 418; the yellow ramp
         * follows at entries 419 to 432.
         */
        public static final int md_white_1000 = 2131034530;
        public static final int md_yellow_100 = 2131034531;
        public static final int md_yellow_200 = 2131034532;
        public static final int md_yellow_300 = 2131034533;
        public static final int md_yellow_400 = 2131034534;
        public static final int md_yellow_50 = 2131034535;
        public static final int md_yellow_500 = 2131034536;
        public static final int md_yellow_600 = 2131034537;
        public static final int md_yellow_700 = 2131034538;
        public static final int md_yellow_800 = 2131034539;
        public static final int md_yellow_900 = 2131034540;
        public static final int md_yellow_A100 = 2131034541;
        public static final int md_yellow_A200 = 2131034542;
        public static final int md_yellow_A400 = 2131034543;
        public static final int md_yellow_A700 = 2131034544;
        /**
         * non_completed_color (entry 433) and the colours through overdue_color (437) are
         * consecutive, after which the next field, primary, is entry 439.
         */
        public static final int non_completed_color = 2131034545;
        public static final int notification_action_color_filter = 2131034546;
        public static final int notification_icon_bg_color = 2131034547;
        public static final int notification_material_background_media_default_color = 2131034548;
        public static final int overdue_color = 2131034549;
        public static final int primary = 2131034551;
        /**
         * The primary_color_ suffixes sort as words, so primary_color_three (2131034555) precedes
         * primary_color_two (2131034556) and no number word matches its position.
         */
        public static final int primary_color_danger = 2131034552;
        public static final int primary_color_one = 2131034553;
        public static final int primary_color_success = 2131034554;
        public static final int primary_color_three = 2131034555;
        public static final int primary_color_two = 2131034556;
        /**
         * primary_dark (entry 445) sorts before primary_dark_material_dark (446) because a name
         * that is a prefix of another comes first.
         */
        public static final int primary_dark = 2131034557;
        public static final int primary_dark_material_dark = 2131034558;
        public static final int primary_dark_material_light = 2131034559;
        public static final int primary_light = 2131034560;
        public static final int primary_material_dark = 2131034561;
        public static final int primary_material_light = 2131034562;
        public static final int primary_text_default_material_dark = 2131034563;
        public static final int primary_text_default_material_light = 2131034564;
        public static final int primary_text_disabled_material_dark = 2131034565;
        public static final int primary_text_disabled_material_light = 2131034566;
        public static final int priority_low = 2131034567;
        public static final int progress_bar_primary = 2131034568;
        public static final int ripple_material_dark = 2131034569;
        public static final int ripple_material_light = 2131034570;
        /**
         * secondary_color_three (entry 459) before secondary_color_two (460) follows the same word
         * order as the primary_color_ set.
         */
        public static final int secondary_color_three = 2131034571;
        public static final int secondary_color_two = 2131034572;
        public static final int secondary_text_default_material_dark = 2131034573;
        public static final int secondary_text_default_material_light = 2131034574;
        public static final int secondary_text_disabled_material_dark = 2131034575;
        public static final int secondary_text_disabled_material_light = 2131034576;
        public static final int snackbar_icon = 2131034577;
        public static final int snackbar_text = 2131034578;
        public static final int start_today_color = 2131034579;
        public static final int switch_thumb_disabled_material_dark = 2131034580;
        public static final int switch_thumb_disabled_material_light = 2131034581;
        public static final int switch_thumb_material_dark = 2131034582;
        public static final int switch_thumb_material_light = 2131034583;
        public static final int switch_thumb_normal_material_dark = 2131034584;
        public static final int switch_thumb_normal_material_light = 2131034585;
        /**
         * The six task_ colour ids, entries 474 to 479, are distinct ids from completed_color,
         * due_today_color and the other unprefixed names with the same endings; one cannot stand
         * in for the other.
         */
        public static final int task_completed_color = 2131034586;
        public static final int task_due_today_color = 2131034587;
        public static final int task_high_priority_color = 2131034588;
        public static final int task_non_completed_color = 2131034589;
        public static final int task_overdue_color = 2131034590;
        public static final int task_start_today_color = 2131034591;
        /**
         * text_color_60 is entry 481, two past task_start_today_color at 479.
         */
        public static final int text_color_60 = 2131034593;
        public static final int text_disabled = 2131034594;
        public static final int text_muted = 2131034595;
        public static final int text_nav_bar = 2131034596;
        public static final int text_primary = 2131034597;
        public static final int text_secondary = 2131034598;
        public static final int text_super_muted = 2131034599;
        public static final int text_tertiary = 2131034600;
        public static final int tooltip_background_dark = 2131034601;
        public static final int tooltip_background_light = 2131034602;
        /**
         * transparent_black_color_selected (entry 492) sorts before trasparent_black_color (493)
         * because the names differ at the fourth character, 'n' (0x6E) against 's' (0x73); callers
         * must spell each name as it stands.
         */
        public static final int transparent_black_color_selected = 2131034604;
        public static final int trasparent_black_color = 2131034605;
        /**
         * The user_color_ fields run from entry 494 to 499: blue, f9, then the primary_ and
         * secondary_ pairs, black before orange in each.
         */
        public static final int user_color_blue = 2131034606;
        public static final int user_color_f9 = 2131034607;
        public static final int user_color_primary_black = 2131034608;
        public static final int user_color_primary_orange = 2131034609;
        public static final int user_color_secondary_black = 2131034610;
        public static final int user_color_secondary_orange = 2131034611;

        public Color2() {
        }
    }

    /**
     * Drawable holder with type byte 0x07; literals start at entry 6, abc_ab_share_pack_mtrl_alpha
     * = 2131165190 = 0x7F070006, and end at white_radius, entry 667. Resolving a field through
     * Context.getDrawable or Resources.getDrawable yields a Drawable object; the int itself is
     * only the key.
     */
    public static final class Drawable2 {
        /**
         * 2131165190 splits as 0x7F000000 + 0x070000 + 6, so entry indices for this holder are the
         * value minus 2131165184.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
        public static final int abc_action_bar_item_background_material = 2131165191;
        public static final int abc_btn_borderless_material = 2131165192;
        public static final int abc_btn_check_material = 2131165193;
        /**
         * The _000 and _015 suffixes are part of each name and sort as strings;
         * abc_btn_check_to_on_mtrl_000 and _015 are entries 10 and 11.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2131165194;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131165195;
        public static final int abc_btn_colored_material = 2131165196;
        public static final int abc_btn_default_mtrl_shape = 2131165197;
        public static final int abc_btn_radio_material = 2131165198;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131165199;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131165200;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165201;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165202;
        public static final int abc_cab_background_internal_bg = 2131165203;
        public static final int abc_cab_background_top_material = 2131165204;
        public static final int abc_cab_background_top_mtrl_alpha = 2131165205;
        public static final int abc_control_background_material = 2131165206;
        public static final int abc_dialog_material_background = 2131165207;
        public static final int abc_edit_text_material = 2131165208;
        public static final int abc_ic_ab_back_material = 2131165209;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131165210;
        public static final int abc_ic_clear_material = 2131165211;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165212;
        public static final int abc_ic_go_search_api_material = 2131165213;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165214;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131165215;
        public static final int abc_ic_menu_overflow_material = 2131165216;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165217;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165218;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131165219;
        public static final int abc_ic_search_api_material = 2131165220;
        public static final int abc_ic_star_black_16dp = 2131165221;
        public static final int abc_ic_star_black_36dp = 2131165222;
        public static final int abc_ic_star_black_48dp = 2131165223;
        public static final int abc_ic_star_half_black_16dp = 2131165224;
        public static final int abc_ic_star_half_black_36dp = 2131165225;
        public static final int abc_ic_star_half_black_48dp = 2131165226;
        public static final int abc_ic_voice_search_api_material = 2131165227;
        public static final int abc_item_background_holo_dark = 2131165228;
        public static final int abc_item_background_holo_light = 2131165229;
        public static final int abc_list_divider_mtrl_alpha = 2131165230;
        public static final int abc_list_focused_holo = 2131165231;
        public static final int abc_list_longpressed_holo = 2131165232;
        public static final int abc_list_pressed_holo_dark = 2131165233;
        public static final int abc_list_pressed_holo_light = 2131165234;
        public static final int abc_list_selector_background_transition_holo_dark = 2131165235;
        public static final int abc_list_selector_background_transition_holo_light = 2131165236;
        public static final int abc_list_selector_disabled_holo_dark = 2131165237;
        public static final int abc_list_selector_disabled_holo_light = 2131165238;
        public static final int abc_list_selector_holo_dark = 2131165239;
        public static final int abc_list_selector_holo_light = 2131165240;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165241;
        public static final int abc_popup_background_mtrl_mult = 2131165242;
        public static final int abc_ratingbar_indicator_material = 2131165243;
        public static final int abc_ratingbar_material = 2131165244;
        public static final int abc_ratingbar_small_material = 2131165245;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131165246;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165247;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165248;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131165249;
        public static final int abc_scrubber_track_mtrl_alpha = 2131165250;
        public static final int abc_seekbar_thumb_material = 2131165251;
        public static final int abc_seekbar_tick_mark_material = 2131165252;
        public static final int abc_seekbar_track_material = 2131165253;
        public static final int abc_spinner_mtrl_am_alpha = 2131165254;
        public static final int abc_spinner_textfield_background_material = 2131165255;
        public static final int abc_switch_thumb_material = 2131165256;
        public static final int abc_switch_track_mtrl_alpha = 2131165257;
        public static final int abc_tab_indicator_material = 2131165258;
        public static final int abc_tab_indicator_mtrl_alpha = 2131165259;
        public static final int abc_text_cursor_material = 2131165260;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131165261;
        public static final int abc_text_select_handle_left_mtrl_light = 2131165262;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131165263;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131165264;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131165265;
        public static final int abc_text_select_handle_right_mtrl_light = 2131165266;
        public static final int abc_textfield_activated_mtrl_alpha = 2131165267;
        public static final int abc_textfield_default_mtrl_alpha = 2131165268;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131165269;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131165270;
        public static final int abc_textfield_search_material = 2131165271;
        /**
         * abc_vector_test is entry 88 and avd_hide_password entry 90, so the drawable numbering,
         * like the colour numbering, skips values between neighbours.
         */
        public static final int abc_vector_test = 2131165272;
        public static final int avd_hide_password = 2131165274;
        public static final int avd_show_password = 2131165275;
        /**
         * btn_select_file_bg is entry 99, eight past avd_show_password at 91.
         */
        public static final int btn_select_file_bg = 2131165283;
        public static final int button_back_secondary = 2131165284;
        public static final int checkbox_selector = 2131165290;
        public static final int circle_indicator_drawable = 2131165292;
        public static final int circle_indicator_drawable_selected = 2131165293;
        /**
         * The fields beginning com_ take 41 consecutive ids, 2131165294 to 2131165334 (entries 110
         * to 150).
         */
        public static final int com_mixpanel_android_arrowleft = 2131165294;
        public static final int com_mixpanel_android_arrowleft_faded = 2131165295;
        public static final int com_mixpanel_android_arrowleft_insets = 2131165296;
        public static final int com_mixpanel_android_arrowleft_states = 2131165297;
        public static final int com_mixpanel_android_arrowright = 2131165298;
        public static final int com_mixpanel_android_arrowright_faded = 2131165299;
        public static final int com_mixpanel_android_arrowright_insets = 2131165300;
        public static final int com_mixpanel_android_arrowright_states = 2131165301;
        public static final int com_mixpanel_android_checkmark = 2131165302;
        public static final int com_mixpanel_android_checkmark_states = 2131165303;
        public static final int com_mixpanel_android_choice_first_states = 2131165304;
        public static final int com_mixpanel_android_choice_last_states = 2131165305;
        public static final int com_mixpanel_android_choice_middle_states = 2131165306;
        public static final int com_mixpanel_android_close = 2131165307;
        public static final int com_mixpanel_android_close_new = 2131165308;
        public static final int com_mixpanel_android_ic_bell = 2131165309;
        public static final int com_mixpanel_android_ic_clipboard_checkmark = 2131165310;
        public static final int com_mixpanel_android_ic_coin = 2131165311;
        public static final int com_mixpanel_android_ic_flag = 2131165312;
        public static final int com_mixpanel_android_ic_gear = 2131165313;
        public static final int com_mixpanel_android_ic_inbox = 2131165314;
        public static final int com_mixpanel_android_ic_megaphone = 2131165315;
        public static final int com_mixpanel_android_ic_phone = 2131165316;
        public static final int com_mixpanel_android_ic_rocket = 2131165317;
        public static final int com_mixpanel_android_ic_sale_tag = 2131165318;
        public static final int com_mixpanel_android_ic_sync = 2131165319;
        public static final int com_mixpanel_android_ic_trophy = 2131165320;
        public static final int com_mixpanel_android_ic_vip = 2131165321;
        public static final int com_mixpanel_android_ic_warning = 2131165322;
        public static final int com_mixpanel_android_logo = 2131165323;
        public static final int com_mixpanel_android_mini_inapp_rounded = 2131165324;
        public static final int com_mixpanel_android_nocolor_list = 2131165325;
        public static final int com_mixpanel_android_rounded_bottom = 2131165326;
        public static final int com_mixpanel_android_rounded_bottom_selected = 2131165327;
        public static final int com_mixpanel_android_rounded_top = 2131165328;
        public static final int com_mixpanel_android_rounded_top_selected = 2131165329;
        public static final int com_mixpanel_android_square = 2131165330;
        public static final int com_mixpanel_android_square_dropshadow = 2131165331;
        public static final int com_mixpanel_android_square_nodropshadow = 2131165332;
        public static final int com_mixpanel_android_square_selected = 2131165333;
        public static final int com_mixpanel_android_text_answer_border = 2131165334;
        /**
         * comment_floating_icon (entry 151) follows every com_ field because '_' (0x5F) sorts
         * before 'm' (0x6D) at the fourth character.
         */
        public static final int comment_floating_icon = 2131165335;
        public static final int common_full_open_on_phone = 2131165336;
        public static final int common_google_signin_btn_icon_dark = 2131165337;
        public static final int common_google_signin_btn_icon_dark_focused = 2131165338;
        public static final int common_google_signin_btn_icon_dark_normal = 2131165339;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131165340;
        public static final int common_google_signin_btn_icon_disabled = 2131165341;
        public static final int common_google_signin_btn_icon_light = 2131165342;
        public static final int common_google_signin_btn_icon_light_focused = 2131165343;
        public static final int common_google_signin_btn_icon_light_normal = 2131165344;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131165345;
        public static final int common_google_signin_btn_text_dark = 2131165346;
        public static final int common_google_signin_btn_text_dark_focused = 2131165347;
        public static final int common_google_signin_btn_text_dark_normal = 2131165348;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131165349;
        public static final int common_google_signin_btn_text_disabled = 2131165350;
        public static final int common_google_signin_btn_text_light = 2131165351;
        public static final int common_google_signin_btn_text_light_focused = 2131165352;
        public static final int common_google_signin_btn_text_light_normal = 2131165353;
        public static final int common_google_signin_btn_text_light_normal_background = 2131165354;
        /**
         * company_logo is entry 171, after the common_ fields (152 to 170), since "comm" sorts
         * before "comp".
         */
        public static final int company_logo = 2131165355;
        public static final int custom_checkbox_checked = 2131165356;
        public static final int custom_checkbox_unchecked = 2131165357;
        public static final int dashed_line_bg = 2131165359;
        public static final int design_bottom_navigation_item_background = 2131165360;
        public static final int design_fab_background = 2131165361;
        public static final int design_ic_visibility = 2131165362;
        public static final int design_ic_visibility_off = 2131165363;
        public static final int design_password_eye = 2131165364;
        public static final int design_snackbar_background = 2131165365;
        public static final int drawer_header_image = 2131165366;
        public static final int error_profile_edittext_bg = 2131165371;
        public static final int error_profile_spinner_bg = 2131165372;
        /**
         * form_edittext_bg is entry 437 while error_profile_spinner_bg just above is entry 188, a
         * jump of 249 entries between neighbouring fields.
         */
        public static final int form_edittext_bg = 2131165621;
        public static final int gallery_drawable = 2131165622;
        public static final int gallery_drawable_selected = 2131165623;
        public static final int gallery_recycler_selector = 2131165624;
        public static final int googleg_disabled_color_18 = 2131165625;
        public static final int googleg_standard_color_18 = 2131165626;
        public static final int ic_app_user = 2131165629;
        public static final int ic_arrow_drop_down_black_24dp = 2131165630;
        public static final int ic_bg = 2131165633;
        public static final int ic_bullet_icon = 2131165634;
        public static final int ic_cancel_new = 2131165635;
        public static final int ic_category_selected = 2131165636;
        public static final int ic_check = 2131165638;
        public static final int ic_chevron_right = 2131165639;
        public static final int ic_cms_user = 2131165641;
        public static final int ic_comment_icon = 2131165642;
        public static final int ic_cross_icon = 2131165643;
        public static final int ic_date_time_icon = 2131165644;
        public static final int ic_default_product_image = 2131165645;
        public static final int ic_description_icon = 2131165647;
        public static final int ic_detail_shapes = 2131165648;
        public static final int ic_doc = 2131165649;
        public static final int ic_done_black = 2131165651;
        public static final int ic_empty_image = 2131165656;
        public static final int ic_empty_state = 2131165657;
        public static final int ic_enable_chat = 2131165658;
        public static final int ic_excel = 2131165660;
        public static final int ic_folder = 2131165663;
        public static final int ic_folder_small = 2131165666;
        public static final int ic_gallery_shape = 2131165670;
        public static final int ic_icon_cross = 2131165673;
        public static final int ic_img_eye = 2131165677;
        public static final int ic_interlink_payment_link = 2131165680;
        public static final int ic_interlink_product_category = 2131165681;
        public static final int ic_interlinking_folder_icon = 2131165682;
        public static final int ic_iterlinking_form_item_icon = 2131165683;
        public static final int ic_language_icon = 2131165684;
        public static final int ic_language_menu_icon = 2131165685;
        public static final int ic_language_menu_icon_black = 2131165686;
        public static final int ic_link = 2131165687;
        public static final int ic_list_shapes = 2131165689;
        /**
         * ic_madatory_star must be referenced with this exact spelling; it is entry 508.
         */
        public static final int ic_madatory_star = 2131165692;
        public static final int ic_not_available = 2131165695;
        public static final int ic_nothing_to_show = 2131165696;
        public static final int ic_pdf = 2131165709;
        public static final int ic_ppt = 2131165714;
        public static final int ic_previous_form_submission_icon = 2131165715;
        public static final int ic_product_search = 2131165716;
        public static final int ic_profile_edit_icon = 2131165717;
        public static final int ic_report_offline = 2131165723;
        public static final int ic_saved_offline = 2131165728;
        public static final int ic_shape_chevron = 2131165730;
        public static final int ic_task_black = 2131165732;
        public static final int ic_thank_you = 2131165733;
        public static final int ic_topic_icon = 2131165734;
        public static final int ic_triangle_arrow = 2131165735;
        public static final int ic_web_shapes = 2131165740;
        public static final int ic_went_wrong = 2131165742;
        /**
         * The icon_ fields (entries 562 to 582) come after every ic_ field because '_' (0x5F)
         * sorts before 'o' (0x6F) at the third character.
         */
        public static final int icon_broadcasts_black = 2131165746;
        public static final int icon_business_center_black = 2131165748;
        public static final int icon_close_black = 2131165749;
        public static final int icon_close_grey = 2131165750;
        public static final int icon_edit = 2131165751;
        public static final int icon_forms_black = 2131165753;
        public static final int icon_home = 2131165754;
        public static final int icon_info_black = 2131165756;
        public static final int icon_live_tracking_start_black = 2131165757;
        public static final int icon_live_tracking_stop_black = 2131165758;
        public static final int icon_logout = 2131165759;
        public static final int icon_profile_black = 2131165761;
        public static final int icon_report_black = 2131165764;
        public static final int icon_save = 2131165765;
        public static final int icon_share = 2131165766;
        public static final int image_submitted_bg = 2131165767;
        /**
         * interlinking_item_drwable, its _selected and its _selector form three consecutive ids
         * (2131165769 to 2131165771); the same base, _selected, _selector pattern repeats for
         * list_submission_item_background, one_time_list_bg, pdf_rounded_drawable and
         * radio_button_drawable, while language_bg uses _select and _selector.
         */
        public static final int interlinking_item_drwable = 2131165769;
        public static final int interlinking_item_drwable_selected = 2131165770;
        public static final int interlinking_item_drwable_selector = 2131165771;
        public static final int language_bg = 2131165772;
        public static final int language_bg_select = 2131165773;
        public static final int language_bg_selector = 2131165774;
        public static final int language_text_color_selector = 2131165775;
        public static final int line_divider = 2131165776;
        public static final int list_submission_item_background = 2131165783;
        public static final int list_submission_item_background_selected = 2131165784;
        public static final int list_submission_item_background_selector = 2131165785;
        public static final int logo_power = 2131165786;
        /**
         * material_drawer_badge here is 2131165787 (0x7F07025B); Id.material_drawer_badge has the
         * same name but 2131231239 (0x7F080207), so the holder class, not the name, selects the
         * resource.
         */
        public static final int material_drawer_badge = 2131165787;
        public static final int material_drawer_circle_mask = 2131165788;
        public static final int material_drawer_shadow_bottom = 2131165789;
        public static final int material_drawer_shadow_left = 2131165790;
        public static final int material_drawer_shadow_right = 2131165791;
        public static final int material_drawer_shadow_top = 2131165792;
        public static final int navigation_empty_icon = 2131165797;
        public static final int non_editable_custom_checkbox = 2131165798;
        public static final int notification_action_background = 2131165799;
        public static final int notification_bg = 2131165800;
        /**
         * notification_bg_low (entry 617) precedes notification_bg_low_normal and
         * notification_bg_low_pressed (618, 619) because a prefix sorts first;
         * notification_bg_normal then follows at 620.
         */
        public static final int notification_bg_low = 2131165801;
        public static final int notification_bg_low_normal = 2131165802;
        public static final int notification_bg_low_pressed = 2131165803;
        public static final int notification_bg_normal = 2131165804;
        public static final int notification_bg_normal_pressed = 2131165805;
        public static final int notification_icon_background = 2131165806;
        public static final int notification_small = 2131165807;
        public static final int notification_template_icon_bg = 2131165808;
        public static final int notification_template_icon_low_bg = 2131165809;
        public static final int notification_tile_bg = 2131165810;
        public static final int notify_panel_notification_icon_bg = 2131165811;
        public static final int one_time_list_bg = 2131165812;
        public static final int one_time_list_bg_selected = 2131165813;
        public static final int one_time_list_bg_selector = 2131165814;
        public static final int pdf_rounded_drawable = 2131165815;
        public static final int pdf_rounded_drawable_selected = 2131165816;
        public static final int pdf_rounded_drawable_selector = 2131165817;
        public static final int primary_color_drawable = 2131165818;
        /**
         * profile_edittext_bg, profile_edittext_nonedit_bg, profile_spinner_bg and
         * profile_spinner_nonedit_bg are four consecutive ids (entries 635 to 638), paired by name
         * with error_profile_edittext_bg and error_profile_spinner_bg at entries 187 and 188.
         */
        public static final int profile_edittext_bg = 2131165819;
        public static final int profile_edittext_nonedit_bg = 2131165820;
        public static final int profile_spinner_bg = 2131165821;
        public static final int profile_spinner_nonedit_bg = 2131165822;
        public static final int radio_button_drawable = 2131165824;
        public static final int radio_button_drawable_selected = 2131165825;
        public static final int radio_button_drawable_selector = 2131165826;
        public static final int rectangle_bg_drawable = 2131165830;
        public static final int relativelayout_bg = 2131165831;
        public static final int report_edittext_bg = 2131165833;
        public static final int request_access_input_drawable = 2131165838;
        /**
         * The three selected_item_right_ fields take entries 656 to 658: bottom_curve before curve
         * before top_curve, by name order.
         */
        public static final int selected_item_right_bottom_curve_primary = 2131165840;
        public static final int selected_item_right_curve_primary = 2131165841;
        public static final int selected_item_right_top_curve_primary = 2131165842;
        public static final int shape_triangle = 2131165844;
        public static final int tooltip_frame_dark = 2131165848;
        public static final int tooltip_frame_light = 2131165849;
        /**
         * white_radius is the last drawable, entry 667 (0x29B): 2131165851 minus 2131165184.
         */
        public static final int white_radius = 2131165851;

        public Drawable2() {
        }
    }

    /**
     * View-id holder with type byte 0x08; the first field, action0 = 2131230801 = 0x7F080051, is
     * entry 81. View.findViewById(id) returns the matching view in that hierarchy or null when
     * none carries the id, so an id listed here need not exist in every layout.
     */
    public static final class Id {
        /**
         * 2131230801 is 0x7F080000 (2131230720) plus 81; subtracting 2131230720 from any Id field
         * gives its entry.
         */
        public static final int action0 = 2131230801;
        public static final int action_bar = 2131230802;
        public static final int action_bar_activity_content = 2131230803;
        public static final int action_bar_container = 2131230804;
        public static final int action_bar_root = 2131230805;
        public static final int action_bar_spinner = 2131230806;
        public static final int action_bar_subtitle = 2131230807;
        public static final int action_bar_title = 2131230808;
        public static final int action_container = 2131230810;
        public static final int action_context_bar = 2131230811;
        public static final int action_divider = 2131230812;
        public static final int action_edit = 2131230813;
        public static final int action_image = 2131230814;
        public static final int action_menu_divider = 2131230816;
        public static final int action_menu_presenter = 2131230817;
        public static final int action_mode_bar = 2131230818;
        public static final int action_mode_bar_stub = 2131230819;
        public static final int action_mode_close_button = 2131230820;
        /**
         * action_save (entry 102) follows action_mode_close_button (100); the numbering skips 101.
         */
        public static final int action_save = 2131230822;
        public static final int action_text = 2131230823;
        public static final int actions = 2131230824;
        public static final int activity_chooser_view_content = 2131230825;
        public static final int add = 2131230826;
        public static final int adjust_height = 2131230827;
        public static final int adjust_width = 2131230828;
        public static final int alertTitle = 2131230829;
        /**
         * all, always, async and auto are consecutive ids, entries 110 to 113.
         */
        public static final int all = 2131230830;
        public static final int always = 2131230831;
        public static final int async = 2131230832;
        public static final int auto = 2131230833;
        /**
         * The five baselib_ view ids are entries 114 to 118; baselib_toolbar sits directly before
         * baselib_toolbar_common because it is a prefix of that name.
         */
        public static final int baselib_category_text = 2131230834;
        public static final int baselib_powered_by_image = 2131230835;
        public static final int baselib_separator = 2131230836;
        public static final int baselib_toolbar = 2131230837;
        public static final int baselib_toolbar_common = 2131230838;
        public static final int beginning = 2131230840;
        public static final int blocking = 2131230841;
        public static final int bottom = 2131230842;
        public static final int browser_actions_header_text = 2131230857;
        public static final int browser_actions_menu_item_icon = 2131230858;
        public static final int browser_actions_menu_item_text = 2131230859;
        public static final int browser_actions_menu_items = 2131230860;
        public static final int browser_actions_menu_view = 2131230861;
        /**
         * btnAllForms (entry 142) follows the browser_actions_ ids (137 to 141) because "br" sorts
         * before "bt", and buttonPanel (162) follows btnSave (153) because 'n' sorts before 'u'.
         */
        public static final int btnAllForms = 2131230862;
        public static final int btnBack = 2131230863;
        public static final int btnCancel = 2131230864;
        public static final int btnSave = 2131230873;
        public static final int buttonPanel = 2131230882;
        public static final int cancel_action = 2131230883;
        public static final int cardviewOwnerEye = 2131230891;
        public static final int center = 2131230893;
        public static final int center_horizontal = 2131230894;
        public static final int center_vertical = 2131230895;
        /**
         * checkbox (entry 177) precedes chkCategory (178) since 'e' (0x65) sorts before 'k' (0x6B)
         * at the third character.
         */
        public static final int checkbox = 2131230897;
        public static final int chkCategory = 2131230898;
        public static final int chkSelectAll = 2131230899;
        public static final int chronometer = 2131230900;
        public static final int clip_horizontal = 2131230901;
        public static final int clip_vertical = 2131230902;
        public static final int collapseActionView = 2131230903;
        public static final int com_mixpanel_android_button_exit_wrapper = 2131230906;
        public static final int com_mixpanel_android_image_close = 2131230907;
        public static final int com_mixpanel_android_notification_bottom_wrapper = 2131230908;
        public static final int com_mixpanel_android_notification_button = 2131230909;
        public static final int com_mixpanel_android_notification_gradient = 2131230910;
        public static final int com_mixpanel_android_notification_image = 2131230911;
        public static final int com_mixpanel_android_notification_second_button = 2131230912;
        public static final int com_mixpanel_android_notification_subtext = 2131230913;
        public static final int com_mixpanel_android_notification_title = 2131230914;
        public static final int container = 2131230915;
        public static final int contentPanel = 2131230916;
        public static final int content_layout = 2131230918;
        public static final int coordinator = 2131230921;
        /**
         * The four coreutil_ ids run from 2131230922 to 2131230925 (entries 202 to 205).
         */
        public static final int coreutil_close_image = 2131230922;
        public static final int coreutil_image_preview = 2131230923;
        public static final int coreutil_position_text_view = 2131230924;
        public static final int coreutil_slideshow_pager = 2131230925;
        public static final int custom = 2131230927;
        public static final int customPanel = 2131230928;
        public static final int dark = 2131230932;
        public static final int decor_content_parent = 2131230933;
        public static final int default_activity_button = 2131230935;
        public static final int design_bottom_sheet = 2131230944;
        public static final int design_menu_item_action_area = 2131230945;
        public static final int design_menu_item_action_area_stub = 2131230946;
        public static final int design_menu_item_text = 2131230947;
        public static final int design_navigation_view = 2131230948;
        public static final int disableHome = 2131230951;
        public static final int drawerLayout = 2131230952;
        public static final int edit_query = 2131230955;
        /**
         * edtInputProfile, edtRelativeLayout and edtSpinner are entries 241, 249 and 255, in name
         * order but not adjacent.
         */
        public static final int edtInputProfile = 2131230961;
        public static final int edtRelativeLayout = 2131230969;
        public static final int edtSpinner = 2131230975;
        public static final int end = 2131230978;
        public static final int end_padder = 2131230979;
        public static final int enterAlways = 2131230980;
        public static final int enterAlwaysCollapsed = 2131230981;
        public static final int exitUntilCollapsed = 2131230982;
        public static final int expand_activities_button = 2131230983;
        public static final int expanded_menu = 2131230984;
        public static final int fill = 2131230986;
        public static final int fill_horizontal = 2131230987;
        public static final int fill_vertical = 2131230988;
        public static final int fixed = 2131230989;
        public static final int forever = 2131231003;
        public static final int formbuilderlib_drawer_layout = 2131231005;
        public static final int frame_layout = 2131231012;
        public static final int framelayout = 2131231014;
        public static final int ghost_view = 2131231016;
        public static final int helvetica_bold = 2131231017;
        public static final int helvetica_light = 2131231018;
        public static final int helvetica_medium = 2131231019;
        public static final int helvetica_normal = 2131231020;
        public static final int home = 2131231021;
        public static final int homeAsUp = 2131231022;
        public static final int home_language_button = 2131231023;
        public static final int horizontal = 2131231024;
        /**
         * icResponseStatus (entry 307) comes before icon (308) because uppercase 'R' (0x52) sorts
         * before 'o' (0x6F).
         */
        public static final int icResponseStatus = 2131231027;
        public static final int icon = 2131231028;
        public static final int icon_group = 2131231029;
        public static final int icon_only = 2131231030;
        public static final int iconics_tag_id = 2131231031;
        public static final int ifRoom = 2131231034;
        public static final int image = 2131231035;
        /**
         * The img ids run from imgEditProfile (entry 328) to imgOwnerEyeSecond (353), with values
         * skipped between several of them.
         */
        public static final int imgEditProfile = 2131231048;
        public static final int imgFileTypeImage = 2131231052;
        public static final int imgFolder = 2131231053;
        public static final int imgGalleryImage = 2131231054;
        public static final int imgItemLink = 2131231061;
        public static final int imgMainFeatureImage = 2131231066;
        public static final int imgMandatoryStar = 2131231067;
        public static final int imgNothingToShow = 2131231069;
        public static final int imgOwnerEye = 2131231072;
        public static final int imgOwnerEyeSecond = 2131231073;
        public static final int info = 2131231088;
        public static final int italic = 2131231123;
        public static final int itemShape = 2131231124;
        public static final int item_touch_helper_previous_elevation = 2131231128;
        public static final int iv_user_type = 2131231130;
        public static final int language_select_title_text = 2131231131;
        public static final int largeLabel = 2131231132;
        public static final int left = 2131231133;
        public static final int light = 2131231134;
        public static final int line1 = 2131231135;
        public static final int line3 = 2131231136;
        public static final int listMode = 2131231139;
        public static final int list_item = 2131231140;
        /**
         * The ll ids span llButtonLayout (entry 427) to llRecyclerContainer (487); llParentLayout
         * (477) and llParentLinearLayout (478) are adjacent because 'a' sorts before 'i' after
         * "llParentL".
         */
        public static final int llButtonLayout = 2131231147;
        public static final int llCheckboxAll = 2131231148;
        public static final int llErrorLayout = 2131231163;
        public static final int llFileLinearLayout = 2131231165;
        public static final int llFolderName = 2131231168;
        public static final int llFooter = 2131231171;
        public static final int llItemLayout = 2131231181;
        public static final int llMainItemLayout = 2131231188;
        public static final int llNothingToShowBlock = 2131231191;
        public static final int llParentLayout = 2131231197;
        public static final int llParentLinearLayout = 2131231198;
        public static final int llRecyclerContainer = 2131231207;
        public static final int lvColors = 2131231224;
        public static final int masked = 2131231225;
        /**
         * The 46 material_drawer_ view ids run without a break from 2131231226 to 2131231271
         * (entries 506 to 551). Several names, such as material_drawer_item_primary, also appear
         * in Layout with other values, so a reference must name the holder that matches the call
         * it feeds.
         */
        public static final int material_drawer_account_header = 2131231226;
        public static final int material_drawer_account_header_background = 2131231227;
        public static final int material_drawer_account_header_current = 2131231228;
        public static final int material_drawer_account_header_email = 2131231229;
        public static final int material_drawer_account_header_name = 2131231230;
        public static final int material_drawer_account_header_small_first = 2131231231;
        public static final int material_drawer_account_header_small_second = 2131231232;
        public static final int material_drawer_account_header_small_third = 2131231233;
        public static final int material_drawer_account_header_text_section = 2131231234;
        public static final int material_drawer_account_header_text_switcher = 2131231235;
        public static final int material_drawer_animation = 2131231236;
        public static final int material_drawer_arrow = 2131231237;
        public static final int material_drawer_arrow_container = 2131231238;
        /**
         * Id.material_drawer_badge = 2131231239 = 0x7F080207, while
         * Drawable2.material_drawer_badge = 2131165787 = 0x7F07025B; passing this one to a
         * drawable lookup sends type byte 0x08 where 0x07 is expected.
         */
        public static final int material_drawer_badge = 2131231239;
        public static final int material_drawer_badge_container = 2131231240;
        public static final int material_drawer_description = 2131231241;
        public static final int material_drawer_divider = 2131231242;
        public static final int material_drawer_email = 2131231243;
        public static final int material_drawer_icon = 2131231244;
        public static final int material_drawer_inner_shadow = 2131231245;
        public static final int material_drawer_item_container = 2131231246;
        public static final int material_drawer_item_divider = 2131231247;
        public static final int material_drawer_item_expandable = 2131231248;
        public static final int material_drawer_item_expandable_badge = 2131231249;
        public static final int material_drawer_item_mini = 2131231250;
        public static final int material_drawer_item_mini_profile = 2131231251;
        public static final int material_drawer_item_primary = 2131231252;
        public static final int material_drawer_item_primary_switch = 2131231253;
        public static final int material_drawer_item_primary_toggle = 2131231254;
        public static final int material_drawer_item_profile = 2131231255;
        public static final int material_drawer_item_profile_setting = 2131231256;
        public static final int material_drawer_item_secondary = 2131231257;
        public static final int material_drawer_item_secondary_switch = 2131231258;
        public static final int material_drawer_item_secondary_toggle = 2131231259;
        public static final int material_drawer_item_section = 2131231260;
        public static final int material_drawer_layout = 2131231261;
        public static final int material_drawer_menu_default_group = 2131231262;
        public static final int material_drawer_name = 2131231263;
        public static final int material_drawer_profileIcon = 2131231264;
        public static final int material_drawer_profile_header = 2131231265;
        public static final int material_drawer_recycler_view = 2131231266;
        public static final int material_drawer_slider_layout = 2131231267;
        public static final int material_drawer_sticky_footer = 2131231268;
        public static final int material_drawer_sticky_header = 2131231269;
        public static final int material_drawer_switch = 2131231270;
        public static final int material_drawer_toggle = 2131231271;
        /**
         * materialize_root is entry 552, directly after the material_drawer_ block, by the same
         * '_' before 'i' rule as in Color2.
         */
        public static final int materialize_root = 2131231272;
        public static final int media_actions = 2131231273;
        public static final int message = 2131231274;
        public static final int middle = 2131231275;
        public static final int mini = 2131231276;
        public static final int multiply = 2131231277;
        public static final int navigation_header_container = 2131231278;
        public static final int nestedScrollview = 2131231281;
        public static final int never = 2131231283;
        public static final int none = 2131231284;
        public static final int normal = 2131231285;
        public static final int notification_background = 2131231287;
        public static final int notification_main_column = 2131231290;
        public static final int notification_main_column_container = 2131231291;
        public static final int parallax = 2131231296;
        public static final int parentPanel = 2131231297;
        public static final int parent_matrix = 2131231298;
        public static final int pbFooter = 2131231299;
        public static final int pin = 2131231302;
        /**
         * The nine profilelib_ ids occupy entries 584 to 592 with no break;
         * profilelib_category_title sorts first because 'c' precedes 'p' and 's'.
         */
        public static final int profilelib_category_title = 2131231304;
        public static final int profilelib_profile_category_icon = 2131231305;
        public static final int profilelib_profile_category_title = 2131231306;
        public static final int profilelib_profile_edit_details = 2131231307;
        public static final int profilelib_profile_edit_details_text = 2131231308;
        public static final int profilelib_profile_item_detail = 2131231309;
        public static final int profilelib_profile_item_layout = 2131231310;
        public static final int profilelib_profile_item_title = 2131231311;
        public static final int profilelib_spinner_list = 2131231312;
        public static final int progress_circular = 2131231313;
        public static final int progress_horizontal = 2131231314;
        public static final int radio = 2131231316;
        /**
         * recyclerLanguage (entry 609) and recyclerSubmissionList (612) come before
         * recycler_category_profile (614) and recycler_profile (620) because uppercase letters
         * sort before '_'.
         */
        public static final int recyclerLanguage = 2131231329;
        public static final int recyclerSubmissionList = 2131231332;
        public static final int recycler_category_profile = 2131231334;
        public static final int recycler_profile = 2131231340;
        public static final int right = 2131231351;
        public static final int right_icon = 2131231352;
        public static final int right_side = 2131231353;
        public static final int rlCategorybg = 2131231354;
        public static final int rlOwnerLayout = 2131231362;
        public static final int rlSlideShow = 2131231368;
        public static final int save_image_matrix = 2131231374;
        public static final int save_non_transition_alpha = 2131231375;
        public static final int save_scale_type = 2131231376;
        public static final int screen = 2131231377;
        public static final int scroll = 2131231378;
        public static final int scrollIndicatorDown = 2131231379;
        public static final int scrollIndicatorUp = 2131231380;
        public static final int scrollView = 2131231381;
        public static final int scrollable = 2131231382;
        public static final int search_badge = 2131231383;
        public static final int search_bar = 2131231384;
        public static final int search_button = 2131231385;
        public static final int search_close_btn = 2131231386;
        public static final int search_edit_frame = 2131231387;
        public static final int search_go_btn = 2131231388;
        public static final int search_mag_icon = 2131231389;
        public static final int search_plate = 2131231390;
        public static final int search_src_text = 2131231391;
        public static final int search_voice_btn = 2131231392;
        public static final int select_dialog_listview = 2131231393;
        public static final int shortcut = 2131231394;
        public static final int showCustom = 2131231395;
        public static final int showHome = 2131231396;
        public static final int showTitle = 2131231397;
        public static final int smallLabel = 2131231398;
        public static final int snackbar_action = 2131231399;
        /**
         * Id.snackbar_text = 2131231400 (0x7F0802A8) and Color2.snackbar_text = 2131034578
         * (0x7F0501D2) share a name but not a value; javac binds each reference to the holder
         * written before the dot.
         */
        public static final int snackbar_text = 2131231400;
        public static final int snap = 2131231401;
        public static final int spacer = 2131231404;
        public static final int split_action_bar = 2131231405;
        public static final int spnProfile = 2131231406;
        public static final int src_atop = 2131231408;
        public static final int src_in = 2131231409;
        public static final int src_over = 2131231410;
        public static final int standard = 2131231411;
        public static final int start = 2131231412;
        public static final int status_bar_latest_event_content = 2131231413;
        public static final int submenuarrow = 2131231415;
        public static final int submit_area = 2131231416;
        public static final int tabMode = 2131231419;
        public static final int tag_transition_group = 2131231420;
        public static final int text = 2131231421;
        public static final int text2 = 2131231422;
        public static final int textSpacerNoButtons = 2131231424;
        public static final int textSpacerNoTitle = 2131231425;
        public static final int text_input_password_toggle = 2131231431;
        public static final int textinput_counter = 2131231432;
        public static final int textinput_error = 2131231433;
        public static final int time = 2131231434;
        public static final int title = 2131231435;
        public static final int titleDividerNoCustom = 2131231436;
        public static final int title_template = 2131231437;
        public static final int top = 2131231439;
        public static final int topPanel = 2131231440;
        public static final int touch_outside = 2131231441;
        public static final int transition_current_scene = 2131231442;
        public static final int transition_layout_save = 2131231443;
        public static final int transition_position = 2131231444;
        public static final int transition_scene_layoutid_cache = 2131231445;
        public static final int transition_transform = 2131231446;
        /**
         * The txt ids run from txtActivityInfo (entry 728) to txtUseCase (801) in name order, with
         * values skipped between neighbours such as txtTitle (799) and txtUseCase.
         */
        public static final int txtActivityInfo = 2131231448;
        public static final int txtAuthorName = 2131231452;
        public static final int txtBuildVersion = 2131231453;
        public static final int txtCategoryError = 2131231455;
        public static final int txtCommentItem = 2131231460;
        public static final int txtDateTime = 2131231465;
        public static final int txtDividerLine = 2131231470;
        public static final int txtFieldError = 2131231473;
        public static final int txtFirstPointText = 2131231475;
        public static final int txtFolderName = 2131231476;
        public static final int txtHeaderText = 2131231481;
        public static final int txtItemLink = 2131231486;
        public static final int txtMandatory = 2131231491;
        public static final int txtManymore = 2131231492;
        public static final int txtOwnerCansee = 2131231498;
        public static final int txtPdfName = 2131231501;
        public static final int txtRequire = 2131231505;
        public static final int txtResponseMessage = 2131231507;
        public static final int txtSecondPointText = 2131231508;
        public static final int txtSubmitAgain = 2131231515;
        public static final int txtThirdPointText = 2131231517;
        public static final int txtTitle = 2131231519;
        public static final int txtUseCase = 2131231521;
        public static final int uniform = 2131231524;
        public static final int up = 2131231525;
        public static final int useLogo = 2131231526;
        public static final int vertical = 2131231527;
        public static final int view_offset_helper = 2131231536;
        public static final int visible = 2131231537;
        public static final int wide = 2131231540;
        public static final int withText = 2131231541;
        /**
         * wrap_content is the last view id, entry 823 (0x337): 2131231543 minus 2131230720.
         */
        public static final int wrap_content = 2131231543;

        public Id() {
        }
    }

    /**
     * Layout holder with type byte 0x0A: abc_action_bar_title_item = 2131361792 = 0x7F0A0000 is
     * entry 0 and toolbar is entry 223. Such an id is what LayoutInflater.inflate or
     * Activity.setContentView takes; view ids looked up after inflation belong to the separate Id
     * holder.
     */
    public static final class Layout {
        public static final int abc_action_bar_title_item = 2131361792;
        public static final int abc_action_bar_up_container = 2131361793;
        public static final int abc_action_menu_item_layout = 2131361794;
        public static final int abc_action_menu_layout = 2131361795;
        public static final int abc_action_mode_bar = 2131361796;
        public static final int abc_action_mode_close_item_material = 2131361797;
        public static final int abc_activity_chooser_view = 2131361798;
        public static final int abc_activity_chooser_view_list_item = 2131361799;
        public static final int abc_alert_dialog_button_bar_material = 2131361800;
        public static final int abc_alert_dialog_material = 2131361801;
        public static final int abc_alert_dialog_title_material = 2131361802;
        public static final int abc_dialog_title_material = 2131361803;
        public static final int abc_expanded_menu_layout = 2131361804;
        public static final int abc_list_menu_item_checkbox = 2131361805;
        public static final int abc_list_menu_item_icon = 2131361806;
        public static final int abc_list_menu_item_layout = 2131361807;
        public static final int abc_list_menu_item_radio = 2131361808;
        public static final int abc_popup_menu_header_item_layout = 2131361809;
        public static final int abc_popup_menu_item_layout = 2131361810;
        public static final int abc_screen_content_include = 2131361811;
        public static final int abc_screen_simple = 2131361812;
        public static final int abc_screen_simple_overlay_action_mode = 2131361813;
        public static final int abc_screen_toolbar = 2131361814;
        public static final int abc_search_dropdown_item_icons_2line = 2131361815;
        public static final int abc_search_view = 2131361816;
        public static final int abc_select_dialog_material = 2131361817;
        public static final int abc_tooltip = 2131361818;
        /**
         * activity_language_selection is entry 35 although abc_tooltip above it is entry 26.
         */
        public static final int activity_language_selection = 2131361827;
        public static final int activity_new_profile = 2131361830;
        public static final int activity_not_found = 2131361831;
        public static final int browser_actions_context_menu_page = 2131361853;
        public static final int browser_actions_context_menu_row = 2131361854;
        public static final int com_mixpanel_android_activity_notification_full = 2131361859;
        public static final int com_mixpanel_android_activity_notification_mini = 2131361860;
        public static final int custom_drawer_layout = 2131361875;
        public static final int deep_link_header = 2131361877;
        public static final int deeplink_item_layout = 2131361878;
        public static final int design_bottom_navigation_item = 2131361879;
        public static final int design_bottom_sheet_dialog = 2131361880;
        public static final int design_layout_snackbar = 2131361881;
        public static final int design_layout_snackbar_include = 2131361882;
        public static final int design_layout_tab_icon = 2131361883;
        public static final int design_layout_tab_text = 2131361884;
        public static final int design_menu_item_action_area = 2131361885;
        public static final int design_navigation_item = 2131361886;
        public static final int design_navigation_item_header = 2131361887;
        public static final int design_navigation_item_separator = 2131361888;
        public static final int design_navigation_item_subheader = 2131361889;
        public static final int design_navigation_menu = 2131361890;
        public static final int design_navigation_menu_item = 2131361891;
        public static final int design_text_input_password_icon = 2131361892;
        public static final int dialog_listview = 2131361893;
        public static final int dialog_progress_layout = 2131361895;
        /**
         * edit_profile_category_layout, edit_profile_item_input_layout and
         * edit_profile_item_spinner_layout are consecutive entries 106 to 108; "category" sorts
         * before "item", and "input" before "spinner".
         */
        public static final int edit_profile_category_layout = 2131361898;
        public static final int edit_profile_item_input_layout = 2131361899;
        public static final int edit_profile_item_spinner_layout = 2131361900;
        public static final int form_render_error_layout = 2131361904;
        public static final int fragment_profile = 2131361915;
        public static final int fragment_slideshow = 2131361918;
        public static final int horizontal_recycler_item = 2131361920;
        public static final int image_fullscreen_preview = 2131361921;
        public static final int language_item_layout = 2131361924;
        public static final int layout_params_hack = 2131361927;
        public static final int list_comment_layout = 2131361930;
        /**
         * The material_drawer layouts span entries 143 to 162 (2131361935 to 2131361954), with
         * material_drawer_slider (163) and materialize (164) right after; only the holder, not the
         * name, separates these ids from the same-named Id fields.
         */
        public static final int material_drawer = 2131361935;
        public static final int material_drawer_compact_header = 2131361936;
        public static final int material_drawer_fits_not = 2131361937;
        public static final int material_drawer_header = 2131361938;
        public static final int material_drawer_item_container = 2131361939;
        public static final int material_drawer_item_divider = 2131361940;
        public static final int material_drawer_item_expandable = 2131361941;
        public static final int material_drawer_item_expandable_badge = 2131361942;
        public static final int material_drawer_item_mini = 2131361943;
        public static final int material_drawer_item_mini_profile = 2131361944;
        /**
         * Layout.material_drawer_item_primary = 2131361945 = 0x7F0A0099, whereas
         * Id.material_drawer_item_primary = 2131231252 = 0x7F080214; inflating the Id value or
         * finding a view by the Layout value uses the wrong type byte.
         */
        public static final int material_drawer_item_primary = 2131361945;
        public static final int material_drawer_item_profile = 2131361946;
        public static final int material_drawer_item_profile_setting = 2131361947;
        public static final int material_drawer_item_secondary = 2131361948;
        public static final int material_drawer_item_secondary_switch = 2131361949;
        public static final int material_drawer_item_secondary_toggle = 2131361950;
        public static final int material_drawer_item_section = 2131361951;
        public static final int material_drawer_item_switch = 2131361952;
        public static final int material_drawer_item_toggle = 2131361953;
        public static final int material_drawer_recycler_view = 2131361954;
        public static final int material_drawer_slider = 2131361955;
        public static final int materialize = 2131361956;
        public static final int nav_footer = 2131361958;
        public static final int nothing_to_show_common_layout = 2131361961;
        public static final int notification_action = 2131361962;
        public static final int notification_action_tombstone = 2131361963;
        public static final int notification_media_action = 2131361965;
        public static final int notification_media_cancel_action = 2131361966;
        /**
         * The eleven notification_template_ layouts take consecutive entries 175 to 185; the
         * big_media variants sort by suffix, with _custom after the shorter name each time.
         */
        public static final int notification_template_big_media = 2131361967;
        public static final int notification_template_big_media_custom = 2131361968;
        public static final int notification_template_big_media_narrow = 2131361969;
        public static final int notification_template_big_media_narrow_custom = 2131361970;
        public static final int notification_template_custom_big = 2131361971;
        public static final int notification_template_icon_group = 2131361972;
        public static final int notification_template_lines_media = 2131361973;
        public static final int notification_template_media = 2131361974;
        public static final int notification_template_media_custom = 2131361975;
        public static final int notification_template_part_chronometer = 2131361976;
        public static final int notification_template_part_time = 2131361977;
        public static final int onboarding_profile_spinner_layout = 2131361978;
        public static final int pdf_recycler_item = 2131361985;
        /**
         * profile_category_layout, profile_edit_item_layout and profile_item_layout are entries
         * 195 to 197, apart from onboarding_profile_spinner_layout at 186 and the edit_profile_
         * layouts at 106 to 108 although the names overlap.
         */
        public static final int profile_category_layout = 2131361987;
        public static final int profile_edit_item_layout = 2131361988;
        public static final int profile_item_layout = 2131361989;
        public static final int recyclerview_footer_layout = 2131361993;
        public static final int select_dialog_item_material = 2131361998;
        public static final int select_dialog_multichoice_material = 2131361999;
        public static final int select_dialog_singlechoice_material = 2131362000;
        public static final int separator_detail = 2131362001;
        public static final int spinner_item = 2131362005;
        public static final int support_simple_spinner_dropdown_item = 2131362012;
        /**
         * toolbar is the last layout, entry 223 (0xDF); Id.baselib_toolbar and
         * Id.baselib_toolbar_common are unrelated view ids.
         */
        public static final int toolbar = 2131362015;

        public Layout() {
        }
    }

    /**
     * Menu holder with type byte 0x0B and a single field; MenuInflater.inflate(id, menu) takes an
     * id of this kind.
     */
    public static final class Menu2 {
        /**
         * 2131427331 is 0x7F0B0000 (2131427328) plus entry 3.
         */
        public static final int menu_profile = 2131427331;

        public Menu2() {
        }
    }

    /**
     * String holder with type byte 0x0D: abc_action_bar_home_description = 2131558400 = 0x7F0D0000
     * is entry 0, and the last field is entry 467. A field is the key, not the text;
     * Context.getString(id) returns the text for the current locale and throws
     * Resources.NotFoundException when no string has that id. Named Strings, so inside
     * ProfileLibResources the simple name String still means java.lang.String.
     */
    public static final class Strings {
        /**
         * Subtract 2131558400 from any field here to get its entry; for this field the result is
         * 0.
         */
        public static final int abc_action_bar_home_description = 2131558400;
        public static final int abc_action_bar_up_description = 2131558401;
        public static final int abc_action_menu_overflow_description = 2131558402;
        public static final int abc_action_mode_done = 2131558403;
        public static final int abc_activity_chooser_view_see_all = 2131558404;
        public static final int abc_activitychooserview_choose_application = 2131558405;
        public static final int abc_capital_off = 2131558406;
        public static final int abc_capital_on = 2131558407;
        public static final int abc_font_family_body_1_material = 2131558408;
        public static final int abc_font_family_body_2_material = 2131558409;
        public static final int abc_font_family_button_material = 2131558410;
        public static final int abc_font_family_caption_material = 2131558411;
        public static final int abc_font_family_display_1_material = 2131558412;
        public static final int abc_font_family_display_2_material = 2131558413;
        public static final int abc_font_family_display_3_material = 2131558414;
        public static final int abc_font_family_display_4_material = 2131558415;
        public static final int abc_font_family_headline_material = 2131558416;
        public static final int abc_font_family_menu_material = 2131558417;
        public static final int abc_font_family_subhead_material = 2131558418;
        public static final int abc_font_family_title_material = 2131558419;
        public static final int abc_search_hint = 2131558420;
        public static final int abc_searchview_description_clear = 2131558421;
        public static final int abc_searchview_description_query = 2131558422;
        public static final int abc_searchview_description_search = 2131558423;
        public static final int abc_searchview_description_submit = 2131558424;
        public static final int abc_searchview_description_voice = 2131558425;
        public static final int abc_shareactionprovider_share_with = 2131558426;
        public static final int abc_shareactionprovider_share_with_application = 2131558427;
        public static final int abc_toolbar_collapse_description = 2131558428;
        /**
         * add_billing_address, add_comment and add_text are entries 29 to 31; all_filters_cleared
         * follows at 33.
         */
        public static final int add_billing_address = 2131558429;
        public static final int add_comment = 2131558430;
        public static final int add_text = 2131558431;
        public static final int all_filters_cleared = 2131558433;
        public static final int all_tasks = 2131558434;
        public static final int api_request_failed = 2131558435;
        public static final int app_landing_currently_empty = 2131558436;
        public static final int app_landing_make_changes_cms = 2131558437;
        public static final int app_landing_your_cms_url = 2131558438;
        public static final int app_name = 2131558439;
        public static final int appbar_scrolling_view_behavior = 2131558441;
        public static final int back = 2131558442;
        public static final int bottom_sheet_behavior = 2131558443;
        public static final int broadcast = 2131558444;
        public static final int btn_view_order = 2131558445;
        public static final int business_amount = 2131558446;
        public static final int business_categories = 2131558447;
        /**
         * business_center (entry 48) precedes business_center_confirm (49) and the other
         * business_center_ ids up to business_center_total_number_items (59), since a name that is
         * a prefix of another sorts first.
         */
        public static final int business_center = 2131558448;
        public static final int business_center_confirm = 2131558449;
        public static final int business_center_delete = 2131558450;
        public static final int business_center_order_history = 2131558451;
        public static final int business_center_payment_link_make_payment = 2131558452;
        public static final int business_center_payment_link_request = 2131558453;
        public static final int business_center_payment_s = 2131558454;
        public static final int business_center_product_category_make_payment = 2131558455;
        public static final int business_center_product_category_request = 2131558456;
        public static final int business_center_request_s = 2131558457;
        public static final int business_center_total_amount = 2131558458;
        public static final int business_center_total_number_items = 2131558459;
        /**
         * business_leave, business_req_id and business_stay (entries 60 to 62) follow the
         * business_center_ run because 'c' sorts before 'l', 'r' and 's'.
         */
        public static final int business_leave = 2131558460;
        public static final int business_req_id = 2131558461;
        public static final int business_stay = 2131558462;
        public static final int call_no = 2131558463;
        public static final int call_title = 2131558464;
        public static final int call_yes = 2131558465;
        public static final int cancel = 2131558466;
        public static final int character_counter_pattern = 2131558467;
        public static final int characters = 2131558468;
        public static final int chat = 2131558469;
        public static final int clear = 2131558470;
        public static final int clear_all = 2131558471;
        public static final int close = 2131558472;
        /**
         * The five com_ strings are entries 75 to 79, and comment (80) and comments (81) follow
         * them by the '_' before 'm' rule.
         */
        public static final int com_mixpanel_android_close = 2131558475;
        public static final int com_mixpanel_android_done = 2131558476;
        public static final int com_mixpanel_android_exit = 2131558477;
        public static final int com_mixpanel_android_logo = 2131558478;
        public static final int com_mixpanel_android_notification_image = 2131558479;
        public static final int comment = 2131558480;
        public static final int comments = 2131558481;
        public static final int common_google_play_services_enable_button = 2131558482;
        public static final int common_google_play_services_enable_text = 2131558483;
        public static final int common_google_play_services_enable_title = 2131558484;
        public static final int common_google_play_services_install_button = 2131558485;
        public static final int common_google_play_services_install_text = 2131558486;
        public static final int common_google_play_services_install_title = 2131558487;
        public static final int common_google_play_services_notification_channel_name = 2131558488;
        public static final int common_google_play_services_notification_ticker = 2131558489;
        public static final int common_google_play_services_unknown_issue = 2131558490;
        public static final int common_google_play_services_unsupported_text = 2131558491;
        public static final int common_google_play_services_update_button = 2131558492;
        public static final int common_google_play_services_update_text = 2131558493;
        public static final int common_google_play_services_update_title = 2131558494;
        public static final int common_google_play_services_updating_text = 2131558495;
        public static final int common_google_play_services_wear_update_text = 2131558496;
        public static final int common_open_on_phone = 2131558497;
        public static final int common_signin_button_text = 2131558498;
        public static final int common_signin_button_text_long = 2131558499;
        public static final int completed = 2131558500;
        public static final int compulsory_question = 2131558501;
        public static final int congratulations = 2131558502;
        /**
         * The four define_ ids (entries 104 to 107) begin with define_AndroidIconics because
         * uppercase 'A' sorts before every lowercase letter.
         */
        public static final int define_AndroidIconics = 2131558504;
        public static final int define_fastadapter = 2131558505;
        public static final int define_materialdrawer = 2131558506;
        public static final int define_materialize = 2131558507;
        public static final int digits = 2131558508;
        public static final int done = 2131558509;
        public static final int dont_recieve_code = 2131558510;
        public static final int dot_line = 2131558511;
        public static final int draft_modal_text = 2131558513;
        public static final int draft_no = 2131558514;
        public static final int due_date = 2131558515;
        public static final int due_date_time = 2131558516;
        public static final int due_text = 2131558517;
        public static final int due_time = 2131558518;
        public static final int due_today = 2131558519;
        public static final int edit = 2131558520;
        public static final int enter_your_login_details = 2131558522;
        public static final int error_mobile_number = 2131558523;
        public static final int error_report_category = 2131558524;
        public static final int error_report_description = 2131558525;
        public static final int error_report_title = 2131558526;
        public static final int everything_good = 2131558527;
        public static final int fab_button_info = 2131558528;
        public static final int fcm_fallback_notification_channel_label = 2131558530;
        public static final int filters = 2131558532;
        public static final int form_save_as_draft = 2131558534;
        public static final int form_saved_offline = 2131558535;
        public static final int form_submission_task_complete = 2131558536;
        public static final int form_submissions = 2131558537;
        public static final int gallery_option = 2131558538;
        public static final int go_back_to_task = 2131558540;
        public static final int have_assigned_no_tasks = 2131558545;
        public static final int high_priority = 2131558546;
        public static final int history_time = 2131558547;
        public static final int image_content_description = 2131558548;
        public static final int image_option_builder = 2131558549;
        public static final int image_option_camera = 2131558550;
        public static final int image_option_cancel = 2131558551;
        public static final int image_option_gallery = 2131558552;
        public static final int info_center = 2131558553;
        /**
         * The language_ ids run from entry 154 to 165 in name order, which places
         * language_select_title and language_select_title_marathi (162, 163) between
         * language_oriya and language_tamil.
         */
        public static final int language_bengali = 2131558554;
        public static final int language_english = 2131558555;
        public static final int language_gujarati = 2131558556;
        public static final int language_hindi = 2131558557;
        public static final int language_kannada = 2131558558;
        public static final int language_malayalam = 2131558559;
        public static final int language_marathi = 2131558560;
        public static final int language_oriya = 2131558561;
        public static final int language_select_title = 2131558562;
        public static final int language_select_title_marathi = 2131558563;
        public static final int language_tamil = 2131558564;
        public static final int language_telugu = 2131558565;
        /**
         * Forty-four library_ ids form four runs of eleven (entries 166 to 209), one per middle
         * segment; each run repeats the suffixes author, authorWebsite, isOpenSource,
         * libraryDescription, libraryName, libraryVersion, libraryWebsite, licenseId, owner,
         * repositoryLink and year in that order, with author first because it is a prefix of
         * authorWebsite.
         */
        public static final int library_AndroidIconics_author = 2131558566;
        public static final int library_AndroidIconics_authorWebsite = 2131558567;
        public static final int library_AndroidIconics_isOpenSource = 2131558568;
        public static final int library_AndroidIconics_libraryDescription = 2131558569;
        public static final int library_AndroidIconics_libraryName = 2131558570;
        public static final int library_AndroidIconics_libraryVersion = 2131558571;
        public static final int library_AndroidIconics_libraryWebsite = 2131558572;
        public static final int library_AndroidIconics_licenseId = 2131558573;
        public static final int library_AndroidIconics_owner = 2131558574;
        public static final int library_AndroidIconics_repositoryLink = 2131558575;
        public static final int library_AndroidIconics_year = 2131558576;
        /**
         * The fastadapter run starts at entry 177, exactly eleven past the AndroidIconics run,
         * because each run holds the same eleven suffixes.
         */
        public static final int library_fastadapter_author = 2131558577;
        public static final int library_fastadapter_authorWebsite = 2131558578;
        public static final int library_fastadapter_isOpenSource = 2131558579;
        public static final int library_fastadapter_libraryDescription = 2131558580;
        public static final int library_fastadapter_libraryName = 2131558581;
        public static final int library_fastadapter_libraryVersion = 2131558582;
        public static final int library_fastadapter_libraryWebsite = 2131558583;
        public static final int library_fastadapter_licenseId = 2131558584;
        public static final int library_fastadapter_owner = 2131558585;
        public static final int library_fastadapter_repositoryLink = 2131558586;
        public static final int library_fastadapter_year = 2131558587;
        /**
         * The materialdrawer run (from entry 188) sorts before the materialize run (from 199)
         * because 'd' precedes 'i' at the ninth character.
         */
        public static final int library_materialdrawer_author = 2131558588;
        public static final int library_materialdrawer_authorWebsite = 2131558589;
        public static final int library_materialdrawer_isOpenSource = 2131558590;
        public static final int library_materialdrawer_libraryDescription = 2131558591;
        public static final int library_materialdrawer_libraryName = 2131558592;
        public static final int library_materialdrawer_libraryVersion = 2131558593;
        public static final int library_materialdrawer_libraryWebsite = 2131558594;
        public static final int library_materialdrawer_licenseId = 2131558595;
        public static final int library_materialdrawer_owner = 2131558596;
        public static final int library_materialdrawer_repositoryLink = 2131558597;
        public static final int library_materialdrawer_year = 2131558598;
        public static final int library_materialize_author = 2131558599;
        public static final int library_materialize_authorWebsite = 2131558600;
        public static final int library_materialize_isOpenSource = 2131558601;
        public static final int library_materialize_libraryDescription = 2131558602;
        public static final int library_materialize_libraryName = 2131558603;
        public static final int library_materialize_libraryVersion = 2131558604;
        public static final int library_materialize_libraryWebsite = 2131558605;
        public static final int library_materialize_licenseId = 2131558606;
        public static final int library_materialize_owner = 2131558607;
        public static final int library_materialize_repositoryLink = 2131558608;
        public static final int library_materialize_year = 2131558609;
        /**
         * The six login_ ids are consecutive, entries 210 to 215, from login_enter_otp to
         * login_verify_otp.
         */
        public static final int login_enter_otp = 2131558610;
        public static final int login_mobile_instruction = 2131558611;
        public static final int login_mobile_number = 2131558612;
        public static final int login_resend_otp = 2131558613;
        public static final int login_text = 2131558614;
        public static final int login_verify_otp = 2131558615;
        public static final int make_payment_connect_internet = 2131558616;
        public static final int mandatory_task_completion = 2131558617;
        public static final int material_drawer_close = 2131558618;
        public static final int material_drawer_open = 2131558619;
        public static final int maximum = 2131558620;
        public static final int maximum_amount_reached = 2131558621;
        public static final int minimum = 2131558622;
        public static final int msg_mandatory_question = 2131558623;
        public static final int msg_minmax_question = 2131558624;
        public static final int multiple_filter_based_text = 2131558625;
        public static final int must_be_between = 2131558626;
        public static final int navigation_change_language = 2131558627;
        public static final int navigation_drawer_close = 2131558628;
        public static final int navigation_drawer_open = 2131558629;
        public static final int navigation_home = 2131558630;
        public static final int navigation_logout = 2131558631;
        public static final int navigation_mobile = 2131558632;
        public static final int navigation_name = 2131558633;
        public static final int navigation_share = 2131558634;
        public static final int next_onboard = 2131558635;
        public static final int no_changes_to_save = 2131558636;
        public static final int no_comment_added = 2131558637;
        public static final int no_filters_added = 2131558638;
        public static final int no_form_submission = 2131558639;
        public static final int no_forms_text = 2131558640;
        public static final int no_internet = 2131558641;
        public static final int no_match_according_filters = 2131558642;
        public static final int no_report_text = 2131558643;
        public static final int no_results = 2131558645;
        public static final int non_completed = 2131558646;
        public static final int non_completed_task_past_due_date = 2131558647;
        public static final int nothing_to_show = 2131558648;
        /**
         * Each nts_header_ topic takes a block: the bare name, then _main, then _point_1 to
         * _point_3, as nts_header_broadcast (entry 249), nts_header_broadcast_main (250) and its
         * points (251 to 253) show.
         */
        public static final int nts_header_broadcast = 2131558649;
        public static final int nts_header_broadcast_main = 2131558650;
        public static final int nts_header_broadcast_point_1 = 2131558651;
        public static final int nts_header_broadcast_point_2 = 2131558652;
        public static final int nts_header_broadcast_point_3 = 2131558653;
        public static final int nts_header_forms = 2131558654;
        public static final int nts_header_forms_main = 2131558655;
        public static final int nts_header_forms_point_1 = 2131558656;
        public static final int nts_header_forms_point_2 = 2131558657;
        public static final int nts_header_forms_point_3 = 2131558658;
        public static final int nts_header_infocenter = 2131558659;
        public static final int nts_header_infocenter_main = 2131558660;
        public static final int nts_header_infocenter_point_1 = 2131558661;
        public static final int nts_header_infocenter_point_2 = 2131558662;
        public static final int nts_header_infocenter_point_3 = 2131558663;
        /**
         * For payment links the _main id belongs to the singular name:
         * nts_header_payment_link_main (264) comes before nts_header_payment_links (265) because
         * '_' (0x5F) sorts before 's' (0x73); the points then follow the plural name (266 to 268).
         */
        public static final int nts_header_payment_link_main = 2131558664;
        public static final int nts_header_payment_links = 2131558665;
        public static final int nts_header_payment_links_point_1 = 2131558666;
        public static final int nts_header_payment_links_point_2 = 2131558667;
        public static final int nts_header_payment_links_point_3 = 2131558668;
        public static final int nts_header_products = 2131558669;
        public static final int nts_header_products_main = 2131558670;
        public static final int nts_header_products_point_1 = 2131558671;
        public static final int nts_header_products_point_2 = 2131558672;
        public static final int nts_header_products_point_3 = 2131558673;
        /**
         * The same order holds for reports: nts_header_report_main (274) precedes
         * nts_header_reports (275) and its three points (276 to 278).
         */
        public static final int nts_header_report_main = 2131558674;
        public static final int nts_header_reports = 2131558675;
        public static final int nts_header_reports_point_1 = 2131558676;
        public static final int nts_header_reports_point_2 = 2131558677;
        public static final int nts_header_reports_point_3 = 2131558678;
        public static final int nts_header_tasks = 2131558679;
        public static final int nts_header_tasks_main = 2131558680;
        public static final int nts_header_tasks_point_1 = 2131558681;
        public static final int nts_header_tasks_point_2 = 2131558682;
        public static final int nts_header_tasks_point_3 = 2131558683;
        public static final int nts_many_more_text = 2131558684;
        public static final int nts_normal_error_text_report = 2131558685;
        public static final int nts_only_account_owner_see_text = 2131558686;
        public static final int nts_uses_text = 2131558687;
        /**
         * ok (entry 288) sorts before okay_got_it (290) as a prefix; only (291),
         * oops_something_went_wrong (292) and option_slected (293) follow in name order, the last
         * spelled as it stands.
         */
        public static final int ok = 2131558688;
        public static final int okay_got_it = 2131558690;
        public static final int only = 2131558691;
        public static final int oops_something_went_wrong = 2131558692;
        public static final int option_slected = 2131558693;
        public static final int order_id = 2131558694;
        public static final int order_time = 2131558695;
        public static final int otp_has_sent_on_number = 2131558696;
        public static final int otp_sent_header = 2131558697;
        public static final int otp_waiting_text = 2131558698;
        public static final int overdue = 2131558699;
        public static final int overdue_tasks = 2131558700;
        public static final int password_toggle_content_description = 2131558701;
        public static final int path_password_eye = 2131558702;
        public static final int path_password_eye_mask_strike_through = 2131558703;
        public static final int path_password_eye_mask_visible = 2131558704;
        public static final int path_password_strike_through = 2131558705;
        public static final int pay_now = 2131558706;
        public static final int payment_links = 2131558707;
        public static final int payment_links_detail = 2131558708;
        public static final int payment_request_saved_offline = 2131558709;
        public static final int payment_request_sent_successfully = 2131558710;
        public static final int payment_thank_you = 2131558711;
        public static final int pdf_download_no = 2131558712;
        public static final int pdf_download_title = 2131558713;
        public static final int pdf_download_yes = 2131558714;
        /**
         * permission_readon_mulitple (entry 315) precedes permission_reason_camera (316) because
         * the names split at 'd' against 's'; the spelling must be matched exactly.
         */
        public static final int permission_readon_mulitple = 2131558715;
        public static final int permission_reason_camera = 2131558716;
        public static final int permission_reason_location = 2131558717;
        public static final int permission_reason_sms = 2131558718;
        public static final int permission_reason_storage = 2131558719;
        public static final int please_fill_continue_using = 2131558720;
        public static final int please_select_one_of_option = 2131558721;
        public static final int post_submit_category = 2131558722;
        public static final int post_submit_date = 2131558723;
        public static final int post_submit_desc = 2131558724;
        public static final int post_submit_fail = 2131558725;
        public static final int post_submit_ref = 2131558726;
        public static final int post_submit_success = 2131558727;
        public static final int post_submit_text = 2131558728;
        /**
         * The four prapatra ids (entries 329 to 332) hold the bare name first, then _choose_date,
         * _select_time and _submit, alphabetical by suffix.
         */
        public static final int prapatra = 2131558729;
        public static final int prapatra_choose_date = 2131558730;
        public static final int prapatra_select_time = 2131558731;
        public static final int prapatra_submit = 2131558732;
        public static final int previous_submissions_title = 2131558733;
        /**
         * priority (entry 334) precedes priority_high, priority_low and priority_medium (335 to
         * 337), which sort alphabetically: high, low, medium.
         */
        public static final int priority = 2131558734;
        public static final int priority_high = 2131558735;
        public static final int priority_low = 2131558736;
        public static final int priority_medium = 2131558737;
        public static final int priority_updated_success = 2131558738;
        public static final int product_categories = 2131558739;
        public static final int product_categories_detail = 2131558740;
        public static final int product_search = 2131558741;
        public static final int products = 2131558742;
        public static final int profile = 2131558743;
        public static final int profile_category = 2131558744;
        public static final int profile_mobile = 2131558745;
        public static final int profile_mobile_number = 2131558746;
        public static final int profile_name = 2131558747;
        public static final int project = 2131558748;
        public static final int project_name = 2131558750;
        public static final int project_s = 2131558751;
        public static final int reference_id = 2131558752;
        public static final int refresh = 2131558753;
        public static final int reload = 2131558754;
        /**
         * report (entry 355) and the report_ ids through report_status (363) run without a break.
         */
        public static final int report = 2131558755;
        public static final int report_address = 2131558756;
        public static final int report_category = 2131558757;
        public static final int report_category_default = 2131558758;
        public static final int report_comment = 2131558759;
        public static final int report_description = 2131558760;
        public static final int report_history_tab = 2131558761;
        public static final int report_location = 2131558762;
        public static final int report_status = 2131558763;
        public static final int request_access_button_text = 2131558764;
        public static final int request_access_detail_text = 2131558765;
        public static final int request_access_to_admin = 2131558766;
        public static final int requested_already = 2131558767;
        public static final int required = 2131558768;
        public static final int retake_image = 2131558769;
        public static final int save = 2131558770;
        public static final int search_menu_title = 2131558772;
        public static final int see_all_forms = 2131558773;
        public static final int see_all_reports = 2131558774;
        public static final int select_all_option = 2131558775;
        public static final int select_from = 2131558777;
        public static final int selection_will_cleared = 2131558778;
        public static final int send_now = 2131558779;
        public static final int send_otp_on_number = 2131558780;
        public static final int send_report_tab = 2131558781;
        public static final int sending_report = 2131558782;
        public static final int serializable_key = 2131558783;
        public static final int show_tasks = 2131558784;
        public static final int skip_onboard = 2131558785;
        public static final int sort_based_parameters = 2131558787;
        public static final int start_date = 2131558788;
        public static final int start_date_time = 2131558789;
        public static final int start_text = 2131558791;
        public static final int start_time = 2131558792;
        public static final int start_today = 2131558793;
        public static final int status = 2131558794;
        public static final int status_bar_notification_info_overflow = 2131558795;
        public static final int status_updated_success = 2131558796;
        public static final int submit = 2131558797;
        public static final int submit_again = 2131558798;
        public static final int submit_another_report = 2131558799;
        public static final int submit_report = 2131558800;
        public static final int submitted_data_offline = 2131558801;
        public static final int success_otp = 2131558802;
        public static final int sure_want_delete_item = 2131558803;
        public static final int sure_want_to_leave = 2131558804;
        public static final int take_image = 2131558805;
        public static final int task_allocation = 2131558806;
        public static final int task_description = 2131558807;
        public static final int task_title = 2131558808;
        public static final int tasks = 2131558809;
        public static final int ten_digit_mobile = 2131558810;
        public static final int text_items = 2131558811;
        public static final int text_order_status = 2131558812;
        public static final int text_payment_failure = 2131558813;
        public static final int text_payment_status = 2131558814;
        public static final int text_payment_success = 2131558815;
        public static final int thank_u_for_your_response = 2131558816;
        public static final int this_cant_be_empty = 2131558817;
        /**
         * The thirteen title_activity_ ids are entries 418 to 430, followed by
         * title_fragment_edit_profile at 431 since 'a' sorts before 'f'.
         */
        public static final int title_activity_broadcast = 2131558818;
        public static final int title_activity_business_center = 2131558819;
        public static final int title_activity_event_description = 2131558820;
        public static final int title_activity_info = 2131558821;
        public static final int title_activity_language_selection = 2131558822;
        public static final int title_activity_live_start_tracking = 2131558823;
        public static final int title_activity_live_stop_tracking = 2131558824;
        public static final int title_activity_notification_logger = 2131558825;
        public static final int title_activity_prapatra = 2131558826;
        public static final int title_activity_profile = 2131558827;
        public static final int title_activity_report = 2131558828;
        public static final int title_activity_task_allocation = 2131558829;
        public static final int title_activity_webview = 2131558830;
        public static final int title_fragment_edit_profile = 2131558831;
        /**
         * today, tommorrow and try_again (entries 432 to 434) must be spelled as they stand; "tod"
         * before "tom" before "tr" sets their order.
         */
        public static final int today = 2131558832;
        public static final int tommorrow = 2131558833;
        public static final int try_again = 2131558834;
        public static final int txt_folders = 2131558835;
        public static final int txt_pages = 2131558836;
        /**
         * unauthorise_access_on_this_number is entry 450, fourteen past txt_pages at 436, so
         * string ids cannot be reconstructed by counting fields either.
         */
        public static final int unauthorise_access_on_this_number = 2131558850;
        public static final int unauthorized_access = 2131558851;
        public static final int upload_file = 2131558854;
        public static final int upload_form_file = 2131558855;
        public static final int upload_image = 2131558856;
        public static final int view_more_text = 2131558857;
        public static final int web_link_text = 2131558858;
        public static final int welcome_text = 2131558859;
        public static final int welcome_text_marathi = 2131558860;
        public static final int write_comment = 2131558861;
        public static final int yesterday = 2131558862;
        public static final int you = 2131558863;
        public static final int you_can_use_the_app = 2131558864;
        public static final int your_location = 2131558865;
        public static final int your_request_has_been_sent = 2131558866;
        /**
         * Last string, entry 467 (0x1D3): 2131558867 minus 2131558400.
         */
        public static final int zoho_start_chat = 2131558867;

        /**
         * Empty public constructor, like those of the other holders; every field is static, so no
         * instance is needed to read any id.
         */
        public Strings() {
        }
    }
}
