/*
 * Holds fixed integer identifiers for one menu, a set of layouts and a set of view ids, each kind
 * in its own nested holder class. Every member is a static final int set from a literal, so it is
 * a compile-time constant that javac copies into each referencing class, and an edit here reaches
 * callers only once they are recompiled too. Within each holder the names run in ascending
 * code-point order and the values rise with them. The holders use separate ranges: ids lowest,
 * layouts above them, the menu value highest. Some names occur in both the layout and id holders
 * with different values.
 */
package com.vellaza.webviewlib;

/**
 * Resource identifiers used by the web view library.
 */
@SuppressWarnings("unused")
public final class WebViewLibResources {

    public static final class MenuResources {
        /**
         * 2131427333 is 65318 above the highest layout value, 2131362015, so no layout or id
         * constant in this class shares it.
         */
        public static final int menu_web_view = 2131427333;
    }

    /**
     * Layout identifiers range from 2131361792 to 2131362015, a span of 224 possible values, but
     * only 120 are declared. The values are therefore not contiguous, and no identifier can be
     * found by adding an entry's position or an offset to another identifier.
     */
    public static final class LayoutResources {
        /**
         * This is the lowest layout value. The entries from here through abc_tooltip rise by
         * exactly one each: abc_tooltip is 2131361818, 26 above this, which matches its place as
         * the 27th entry.
         */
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
         * A new entry placed by name order must take a value between its neighbours to keep values
         * rising with names. Here abc_tooltip holds 2131361818 and this entry holds 2131361824, so
         * five unused values lie between them.
         */
        public static final int activity_file_picker = 2131361824;
        public static final int activity_language_selection = 2131361827;
        public static final int activity_not_found = 2131361831;
        public static final int activity_web_view = 2131361844;
        /**
         * Steps of one do not carry across name prefixes. activity_web_view is 2131361844 and this
         * entry is 2131361853, nine higher, while this entry and the next differ by one.
         */
        public static final int browser_actions_context_menu_page = 2131361853;
        public static final int browser_actions_context_menu_row = 2131361854;
        public static final int com_mixpanel_android_activity_notification_full = 2131361859;
        public static final int com_mixpanel_android_activity_notification_mini = 2131361860;
        public static final int content_web_view = 2131361874;
        public static final int custom_drawer_layout = 2131361875;
        /**
         * An underscore (95) sorts before a lowercase l (108), so deep_link_header comes before
         * deeplink_item_layout and holds the smaller value, 2131361877 against 2131361878.
         */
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
         * The values jump nine, from dialog_progress_layout's 2131361895 to 2131361904 here. Code
         * that tests whether a value falls among these layouts must use the constants themselves
         * as bounds, not counts of entries.
         */
        public static final int form_render_error_layout = 2131361904;
        public static final int fragment_directory = 2131361909;
        public static final int fragment_slideshow = 2131361918;
        public static final int horizontal_recycler_item = 2131361920;
        public static final int image_fullscreen_preview = 2131361921;
        public static final int item_file = 2131361923;
        public static final int language_item_layout = 2131361924;
        public static final int layout_params_hack = 2131361927;
        public static final int list_comment_layout = 2131361930;
        /**
         * The material_drawer layouts form one unbroken run from 2131361935 here to 2131361955 at
         * material_drawer_slider, 21 names for 21 values. materialize follows at 2131361956.
         */
        public static final int material_drawer = 2131361935;
        public static final int material_drawer_compact_header = 2131361936;
        public static final int material_drawer_fits_not = 2131361937;
        public static final int material_drawer_header = 2131361938;
        /**
         * The same name exists in IdResources as 2131231246, so one simple name stands for two
         * numbers. If both holders are pulled in with static wildcard imports, the bare name
         * becomes ambiguous and fails to compile.
         */
        public static final int material_drawer_item_container = 2131361939;
        public static final int material_drawer_item_divider = 2131361940;
        public static final int material_drawer_item_expandable = 2131361941;
        public static final int material_drawer_item_expandable_badge = 2131361942;
        public static final int material_drawer_item_mini = 2131361943;
        public static final int material_drawer_item_mini_profile = 2131361944;
        public static final int material_drawer_item_primary = 2131361945;
        public static final int material_drawer_item_profile = 2131361946;
        public static final int material_drawer_item_profile_setting = 2131361947;
        public static final int material_drawer_item_secondary = 2131361948;
        public static final int material_drawer_item_secondary_switch = 2131361949;
        public static final int material_drawer_item_secondary_toggle = 2131361950;
        public static final int material_drawer_item_section = 2131361951;
        public static final int material_drawer_item_switch = 2131361952;
        public static final int material_drawer_item_toggle = 2131361953;
        /**
         * This name also clashes with an id: layout 2131361954 against id 2131231266. Both are
         * plain int, so passing one where the other is meant still compiles and goes unnoticed
         * until run time.
         */
        public static final int material_drawer_recycler_view = 2131361954;
        public static final int material_drawer_slider = 2131361955;
        public static final int materialize = 2131361956;
        public static final int nav_footer = 2131361958;
        public static final int nothing_to_show_common_layout = 2131361961;
        public static final int notification_action = 2131361962;
        /**
         * notification_action_tombstone is 2131361963 and notification_media_action is 2131361965,
         * so 2131361964 is unused between them even inside one prefix.
         */
        public static final int notification_action_tombstone = 2131361963;
        public static final int notification_media_action = 2131361965;
        public static final int notification_media_cancel_action = 2131361966;
        /**
         * The notification_template entries run from 2131361967 to 2131361977 with no skips.
         * onboarding_profile_spinner_layout then continues at 2131361978, so a run of steps of one
         * can cross a prefix boundary.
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
        /**
         * pdf_recycler_item is 2131361985, seven above onboarding_profile_spinner_layout's
         * 2131361978, which leaves room for entries whose names sort between the two.
         */
        public static final int pdf_recycler_item = 2131361985;
        public static final int recyclerview_footer_layout = 2131361993;
        public static final int select_dialog_item_material = 2131361998;
        public static final int select_dialog_multichoice_material = 2131361999;
        public static final int select_dialog_singlechoice_material = 2131362000;
        public static final int separator_detail = 2131362001;
        public static final int spinner_item = 2131362005;
        public static final int submission_detail_choice_item_with_image = 2131362006;
        public static final int submission_detail_comment_item = 2131362007;
        public static final int submission_item_file_layout = 2131362008;
        public static final int submission_item_image_layout = 2131362009;
        public static final int submission_item_rating_layout = 2131362010;
        public static final int submission_item_text_layout = 2131362011;
        public static final int support_simple_spinner_dropdown_item = 2131362012;
        /**
         * support_simple_spinner_dropdown_item is 2131362012 and this entry is 2131362014, so
         * 2131362013 is free.
         */
        public static final int task_submission_list_item = 2131362014;
        /**
         * This is the last and highest layout value, 2131362015. The view id of the same name in
         * IdResources is 2131231438, which is 130577 lower.
         */
        public static final int toolbar = 2131362015;
    }

    /**
     * View identifiers range from 2131230801 to 2131231543, 743 possible values, of which 342 are
     * declared. Ids used across many layouts share this one flat holder, so each name needs to be
     * unique only here, not across holders.
     */
    public static final class IdResources {
        /**
         * The digit 0 (48) sorts before an underscore (95), so action0 precedes action_bar. The
         * list follows code points, not the way a reader might group the names.
         */
        public static final int action0 = 2131230801;
        public static final int action_bar = 2131230802;
        public static final int action_bar_activity_content = 2131230803;
        public static final int action_bar_container = 2131230804;
        public static final int action_bar_root = 2131230805;
        public static final int action_bar_spinner = 2131230806;
        public static final int action_bar_subtitle = 2131230807;
        public static final int action_bar_title = 2131230808;
        public static final int action_closed = 2131230809;
        public static final int action_container = 2131230810;
        public static final int action_context_bar = 2131230811;
        public static final int action_divider = 2131230812;
        /**
         * action_divider is 2131230812 and action_image is 2131230814; the skipped value keeps a
         * slot for a name that sorts between them.
         */
        public static final int action_image = 2131230814;
        public static final int action_menu_divider = 2131230816;
        public static final int action_menu_presenter = 2131230817;
        public static final int action_mode_bar = 2131230818;
        public static final int action_mode_bar_stub = 2131230819;
        public static final int action_mode_close_button = 2131230820;
        public static final int action_reload = 2131230821;
        public static final int action_text = 2131230823;
        public static final int actions = 2131230824;
        public static final int activity_chooser_view_content = 2131230825;
        public static final int add = 2131230826;
        public static final int adjust_height = 2131230827;
        public static final int adjust_width = 2131230828;
        public static final int alertTitle = 2131230829;
        public static final int all = 2131230830;
        public static final int always = 2131230831;
        public static final int async = 2131230832;
        public static final int auto = 2131230833;
        public static final int baselib_category_text = 2131230834;
        public static final int baselib_powered_by_image = 2131230835;
        public static final int baselib_separator = 2131230836;
        public static final int baselib_toolbar = 2131230837;
        public static final int baselib_toolbar_common = 2131230838;
        public static final int beginning = 2131230840;
        public static final int blocking = 2131230841;
        public static final int bottom = 2131230842;
        /**
         * The value jumps from bottom's 2131230842 to 2131230857 here, a step of 15, although the
         * neighbouring names are close.
         */
        public static final int browser_actions_header_text = 2131230857;
        public static final int browser_actions_menu_item_icon = 2131230858;
        public static final int browser_actions_menu_item_text = 2131230859;
        public static final int browser_actions_menu_items = 2131230860;
        public static final int browser_actions_menu_view = 2131230861;
        public static final int btnAllForms = 2131230862;
        /**
         * btnBack is 2131230863 and buttonPanel is 2131230882, a step of 19 between names that
         * sort next to each other.
         */
        public static final int btnBack = 2131230863;
        public static final int buttonPanel = 2131230882;
        public static final int cancel_action = 2131230883;
        public static final int cardviewOwnerEye = 2131230891;
        public static final int center = 2131230893;
        public static final int center_horizontal = 2131230894;
        public static final int center_vertical = 2131230895;
        public static final int checkbox = 2131230897;
        public static final int chronometer = 2131230900;
        public static final int clip_horizontal = 2131230901;
        public static final int clip_vertical = 2131230902;
        public static final int collapseActionView = 2131230903;
        /**
         * The com_mixpanel_android ids run from 2131230906 through 2131230914 with no skips, one
         * value per name.
         */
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
        /**
         * An uppercase P (80) sorts before an underscore (95), so contentPanel holds 2131230916
         * ahead of content_layout at 2131230918.
         */
        public static final int contentPanel = 2131230916;
        public static final int content_layout = 2131230918;
        public static final int coordinator = 2131230921;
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
        /**
         * This name clashes with the layout design_menu_item_action_area, 2131361885. Qualify it
         * with IdResources wherever both holders are in scope.
         */
        public static final int design_menu_item_action_area = 2131230945;
        public static final int design_menu_item_action_area_stub = 2131230946;
        public static final int design_menu_item_text = 2131230947;
        public static final int design_navigation_view = 2131230948;
        public static final int directory_empty_view = 2131230949;
        public static final int directory_recycler_view = 2131230950;
        public static final int disableHome = 2131230951;
        public static final int drawerLayout = 2131230952;
        public static final int edit_query = 2131230955;
        /**
         * end is 2131230978, 23 above edit_query's 2131230955, and end_padder follows at
         * 2131230979.
         */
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
        /**
         * forever is 2131231003, 14 above fixed's 2131230989.
         */
        public static final int forever = 2131231003;
        public static final int formbuilderlib_submission_detail_question_text = 2131231009;
        public static final int frame_layout = 2131231012;
        public static final int ghost_view = 2131231016;
        public static final int helvetica_bold = 2131231017;
        public static final int helvetica_light = 2131231018;
        public static final int helvetica_medium = 2131231019;
        public static final int helvetica_normal = 2131231020;
        public static final int home = 2131231021;
        /**
         * home, homeAsUp and home_language_button hold 2131231021, 2131231022 and 2131231023. The
         * shorter name sorts first, then uppercase A (65) comes before an underscore (95).
         */
        public static final int homeAsUp = 2131231022;
        public static final int home_language_button = 2131231023;
        public static final int horizontal = 2131231024;
        public static final int hsChoiceImage = 2131231025;
        public static final int icResponseStatus = 2131231027;
        public static final int icon = 2131231028;
        public static final int icon_group = 2131231029;
        public static final int icon_only = 2131231030;
        public static final int iconics_tag_id = 2131231031;
        public static final int id_appbar = 2131231033;
        public static final int ifRoom = 2131231034;
        public static final int image = 2131231035;
        /**
         * imgFileTypeImage is 2131231052, 17 above image's 2131231035.
         */
        public static final int imgFileTypeImage = 2131231052;
        public static final int imgFolder = 2131231053;
        public static final int imgGalleryImage = 2131231054;
        public static final int imgIcon = 2131231058;
        public static final int imgItemLink = 2131231061;
        public static final int imgMainFeatureImage = 2131231066;
        public static final int imgMandatoryStar = 2131231067;
        public static final int imgNothingToShow = 2131231069;
        public static final int imgOwnerEye = 2131231072;
        public static final int imgOwnerEyeSecond = 2131231073;
        public static final int imgQuestionImage = 2131231075;
        public static final int imgSubmittedImage = 2131231081;
        public static final int info = 2131231088;
        /**
         * italic is 2131231123, 35 above info's 2131231088, so a value in that interval belongs to
         * no constant here.
         */
        public static final int italic = 2131231123;
        public static final int itemShape = 2131231124;
        public static final int item_file_image = 2131231125;
        public static final int item_file_subtitle = 2131231126;
        public static final int item_file_title = 2131231127;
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
        public static final int llChoiceImage = 2131231151;
        public static final int llChoiceImageContainer = 2131231152;
        public static final int llComments = 2131231154;
        public static final int llDeviderLine = 2131231159;
        public static final int llErrorLayout = 2131231163;
        public static final int llFileLinearLayout = 2131231165;
        public static final int llFolderName = 2131231168;
        public static final int llFooter = 2131231171;
        public static final int llItemLayout = 2131231181;
        public static final int llMainItemLayout = 2131231188;
        public static final int llNothingToShowBlock = 2131231191;
        public static final int llParentLayout = 2131231197;
        public static final int llQuestionImage = 2131231202;
        public static final int llRecyclerContainer = 2131231207;
        public static final int llRecyclerDetailContainer = 2131231208;
        public static final int llSubmissionItemHeader = 2131231215;
        public static final int lvColors = 2131231224;
        public static final int masked = 2131231225;
        /**
         * The material_drawer ids run from 2131231226 here through 2131231271 at
         * material_drawer_toggle, 46 consecutive values for 46 names.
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
        /**
         * The primary_switch and primary_toggle ids have no layout of the same name; the layout
         * holder instead has material_drawer_item_switch and material_drawer_item_toggle. Overlap
         * between the holders is partial, so each name must be checked before assuming it has a
         * counterpart.
         */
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
        /**
         * An uppercase I (73) sorts before an underscore (95), so profileIcon at 2131231264
         * precedes profile_header at 2131231265.
         */
        public static final int material_drawer_profileIcon = 2131231264;
        public static final int material_drawer_profile_header = 2131231265;
        public static final int material_drawer_recycler_view = 2131231266;
        public static final int material_drawer_slider_layout = 2131231267;
        public static final int material_drawer_sticky_footer = 2131231268;
        public static final int material_drawer_sticky_header = 2131231269;
        public static final int material_drawer_switch = 2131231270;
        public static final int material_drawer_toggle = 2131231271;
        /**
         * An underscore (95) sorts before a lowercase i (105), so materialize_root follows every
         * material_drawer name and continues their run at 2131231272.
         */
        public static final int materialize_root = 2131231272;
        public static final int media_actions = 2131231273;
        public static final int message = 2131231274;
        public static final int middle = 2131231275;
        public static final int mini = 2131231276;
        public static final int multiply = 2131231277;
        public static final int navigation_header_container = 2131231278;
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
        public static final int progress_circular = 2131231313;
        public static final int progress_horizontal = 2131231314;
        public static final int radio = 2131231316;
        public static final int rbRatingBar = 2131231317;
        public static final int recyclerComments = 2131231323;
        public static final int recyclerLanguage = 2131231329;
        public static final int recyclerSubmissionList = 2131231332;
        /**
         * An uppercase S (83) sorts before an underscore (95), so recyclerSubmissionList at
         * 2131231332 comes just before recycler_Submission_Details at 2131231333.
         */
        public static final int recycler_Submission_Details = 2131231333;
        /**
         * right is 2131231351, 18 above recycler_Submission_Details.
         */
        public static final int right = 2131231351;
        public static final int right_icon = 2131231352;
        public static final int right_side = 2131231353;
        public static final int rlCommentsLayout = 2131231356;
        public static final int rlOwnerLayout = 2131231362;
        public static final int rlSlideShow = 2131231368;
        /**
         * The values run without a skip from save_image_matrix at 2131231374 through snap at
         * 2131231401, 28 names for 28 values.
         */
        public static final int save_image_matrix = 2131231374;
        public static final int save_non_transition_alpha = 2131231375;
        public static final int save_scale_type = 2131231376;
        public static final int screen = 2131231377;
        public static final int scroll = 2131231378;
        public static final int scrollIndicatorDown = 2131231379;
        public static final int scrollIndicatorUp = 2131231380;
        public static final int scrollView = 2131231381;
        /**
         * An uppercase V (86) sorts before a lowercase a (97), so scrollView at 2131231381
         * precedes scrollable at 2131231382. Letter case changes where a new name belongs.
         */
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
        /**
         * text, text2 and textSpacerNoButtons hold 2131231421, 2131231422 and 2131231424. The
         * shorter name sorts first, then the digit 2 (50) comes before uppercase S (83).
         */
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
        /**
         * Every id here is below the lowest layout value, 2131361792, so a value under that bound
         * among these constants is always an id and never a layout.
         */
        public static final int toolbar = 2131231438;
        public static final int top = 2131231439;
        public static final int topPanel = 2131231440;
        public static final int touch_outside = 2131231441;
        public static final int transition_current_scene = 2131231442;
        public static final int transition_layout_save = 2131231443;
        public static final int transition_position = 2131231444;
        public static final int transition_scene_layoutid_cache = 2131231445;
        public static final int transition_transform = 2131231446;
        /**
         * The txt names take values from 2131231448 here to 2131231521 at txtUseCase, but only 26
         * of those 74 values.
         */
        public static final int txtActivityInfo = 2131231448;
        public static final int txtAuthorName = 2131231452;
        public static final int txtBuildVersion = 2131231453;
        public static final int txtCategoryError = 2131231455;
        public static final int txtCommentItem = 2131231460;
        public static final int txtDateTime = 2131231465;
        public static final int txtDividerLine = 2131231470;
        public static final int txtFirstPointText = 2131231475;
        public static final int txtFolderName = 2131231476;
        public static final int txtFormText = 2131231478;
        public static final int txtFormTypeName = 2131231479;
        public static final int txtHeaderText = 2131231481;
        public static final int txtItemLink = 2131231486;
        public static final int txtListItemName = 2131231490;
        public static final int txtMandatory = 2131231491;
        public static final int txtManymore = 2131231492;
        public static final int txtOwnerCansee = 2131231498;
        public static final int txtPdfName = 2131231501;
        public static final int txtQuestionNumber = 2131231502;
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
        /**
         * view_offset_helper through withText run from 2131231536 to 2131231541 with no skips, so
         * webviewlib_progressBar and webviewlib_webview hold the adjacent values 2131231538 and
         * 2131231539.
         */
        public static final int webviewlib_progressBar = 2131231538;
        public static final int webviewlib_webview = 2131231539;
        public static final int wide = 2131231540;
        public static final int withText = 2131231541;
        /**
         * This is the last and highest id, 2131231543, two above withText and 130249 below the
         * lowest layout, 2131361792. Comparing a value against 2131361792 therefore separates ids
         * from layouts for every constant in this class.
         */
        public static final int wrap_content = 2131231543;
    }
}
