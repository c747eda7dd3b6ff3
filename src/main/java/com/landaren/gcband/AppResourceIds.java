/*
 * Holds a flat table of named int values under the nested class Id, with one public static final
 * int field per name and no methods or instance state. The values form a single unbroken sequence
 * that rises by one per field. The fields appear in code-point order of their names, so uppercase
 * names such as ALT come before lowercase ones, and a name sorts ahead of any longer name that
 * begins with it. Most fields are constant expressions. Five are blank finals filled in by the
 * static initializer at the end of Id, so they are read at run time rather than copied as
 * constants.
 */
package com.landaren.gcband;

/**
 * Final, and holds nothing except Id, so it serves only as an outer namespace: code reaches the
 * numbers as AppResourceIds.Id.NAME, and there is nothing to override or keep state in.
 */
public final class AppResourceIds {
    /**
     * Holds 421 int fields whose values are pairwise distinct, because each one is the previous
     * value plus one, so a lookup from a number back to a name never finds two candidates. The
     * first value is 2131230720 and the last is 2131231140; their difference, 420, is one less
     * than the field count, which confirms the sequence has no gaps or repeats. To keep that
     * property, a name added in the middle means shifting every later value up by one.
     */
    public static final class Id {
        /**
         * The uppercase names lead because their first characters sort below every lowercase
         * letter. ALT holds the base value, and every other field equals ALT plus its zero-based
         * position in the listing; for example, SYM is at position 5, so its value is 2131230720 +
         * 5 = 2131230725.
         */
        public static final int ALT = 2131230720;
        public static final int CTRL = 2131230721;
        public static final int FUNCTION = 2131230722;
        public static final int META = 2131230723;
        public static final int SHIFT = 2131230724;
        public static final int SYM = 2131230725;
        /**
         * action0 precedes action_bar because the digit 0 sorts below the underscore. All names
         * with the action prefix stay contiguous, from 2131230726 for action0 through 2131230744
         * for actions, which follows action_text because s sorts above the underscore.
         */
        public static final int action0 = 2131230726;
        public static final int action_bar = 2131230727;
        public static final int action_bar_activity_content = 2131230728;
        public static final int action_bar_container = 2131230729;
        public static final int action_bar_root = 2131230730;
        public static final int action_bar_spinner = 2131230731;
        public static final int action_bar_subtitle = 2131230732;
        public static final int action_bar_title = 2131230733;
        public static final int action_container = 2131230734;
        public static final int action_context_bar = 2131230735;
        public static final int action_divider = 2131230736;
        public static final int action_image = 2131230737;
        public static final int action_menu_divider = 2131230738;
        public static final int action_menu_presenter = 2131230739;
        public static final int action_mode_bar = 2131230740;
        public static final int action_mode_bar_stub = 2131230741;
        public static final int action_mode_close_button = 2131230742;
        public static final int action_text = 2131230743;
        public static final int actions = 2131230744;
        public static final int activity_chooser_view_content = 2131230745;
        public static final int add = 2131230746;
        public static final int alertTitle = 2131230747;
        public static final int all = 2131230748;
        public static final int always = 2131230749;
        /**
         * appCompatTextView2 sits before appbar because a capital C sorts below a lowercase b,
         * even though a case-insensitive listing would put it after appbarLayout.
         */
        public static final int appCompatTextView2 = 2131230750;
        public static final int appbar = 2131230751;
        public static final int appbarLayout = 2131230752;
        public static final int async = 2131230753;
        public static final int auto = 2131230754;
        public static final int barrier = 2131230755;
        public static final int beginning = 2131230756;
        public static final int blocking = 2131230757;
        public static final int bottom = 2131230758;
        public static final int btn_cancel = 2131230759;
        public static final int btn_confirm = 2131230760;
        /**
         * Worked check of the offset rule: btn_login is at position 41, so its value is 2131230720
         * + 41 = 2131230761.
         */
        public static final int btn_login = 2131230761;
        public static final int btn_next = 2131230762;
        public static final int btn_send_code = 2131230763;
        public static final int buttonPanel = 2131230764;
        public static final int calendarPickerView = 2131230765;
        public static final int calendar_grid = 2131230766;
        public static final int cancel_action = 2131230767;
        public static final int card_1 = 2131230768;
        /**
         * Declared without an initializer, so this is a blank final that the static block must
         * assign exactly once; leaving out the assignment, or adding a second one, is a compile
         * error. Its slot in the sequence is 2131230769, between card_1 at 2131230768 and center
         * at 2131230770.
         */
        public static final int card_search;
        public static final int center = 2131230770;
        public static final int centerCrop = 2131230771;
        public static final int centerInside = 2131230772;
        public static final int center_horizontal = 2131230773;
        public static final int center_vertical = 2131230774;
        public static final int chains = 2131230775;
        public static final int chart_running_efficiency = 2131230776;
        public static final int checkbox = 2131230777;
        public static final int chronometer = 2131230778;
        public static final int clip_horizontal = 2131230779;
        public static final int clip_vertical = 2131230780;
        public static final int collapseActionView = 2131230781;
        public static final int constraint1 = 2131230782;
        public static final int constraint2 = 2131230783;
        public static final int constraint_main_report = 2131230784;
        public static final int container = 2131230785;
        public static final int container_login = 2131230786;
        public static final int contentPanel = 2131230787;
        public static final int coordinator = 2131230788;
        public static final int custom = 2131230789;
        public static final int customPanel = 2131230790;
        public static final int dataBinding = 2131230791;
        public static final int dateTimeRangePickerDoneItem = 2131230792;
        public static final int day_view_adapter_class = 2131230793;
        public static final int decor_content_parent = 2131230794;
        public static final int default_activity_button = 2131230795;
        public static final int design_bottom_sheet = 2131230796;
        public static final int design_menu_item_action_area = 2131230797;
        public static final int design_menu_item_action_area_stub = 2131230798;
        public static final int design_menu_item_text = 2131230799;
        public static final int design_navigation_view = 2131230800;
        public static final int dimensions = 2131230801;
        public static final int direct = 2131230802;
        public static final int disableHome = 2131230803;
        public static final int drawer_filter_right = 2131230804;
        /**
         * Also a blank final; the static block gives it 2131230805, the number between
         * drawer_filter_right (2131230804) and drawer_search (2131230806), so the unbroken
         * sequence still holds. Because it is not a constant variable, it cannot serve as a case
         * label in a switch, unlike its neighbours.
         */
        public static final int drawer_main;
        public static final int drawer_search = 2131230806;
        public static final int drawer_veh_list = 2131230807;
        public static final int drawer_veh_notice = 2131230808;
        public static final int edit_query = 2131230809;
        public static final int end = 2131230810;
        public static final int end_padder = 2131230811;
        public static final int enterAlways = 2131230812;
        public static final int enterAlwaysCollapsed = 2131230813;
        public static final int error_msg = 2131230814;
        /**
         * The four et_code fields differ by exactly one from each to the next, 2131230815 through
         * 2131230818, so et_code4 minus et_code1 is 3. That spacing lasts only while no new name
         * sorts between them.
         */
        public static final int et_code1 = 2131230815;
        public static final int et_code2 = 2131230816;
        public static final int et_code3 = 2131230817;
        public static final int et_code4 = 2131230818;
        public static final int et_phone = 2131230819;
        public static final int et_search = 2131230820;
        public static final int exitUntilCollapsed = 2131230821;
        public static final int expand_activities_button = 2131230822;
        public static final int expanded_menu = 2131230823;
        public static final int fill = 2131230824;
        public static final int fill_horizontal = 2131230825;
        public static final int fill_vertical = 2131230826;
        public static final int fitBottomStart = 2131230827;
        public static final int fitCenter = 2131230828;
        public static final int fitEnd = 2131230829;
        public static final int fitStart = 2131230830;
        public static final int fitXY = 2131230831;
        public static final int fixed = 2131230832;
        public static final int fl_mask = 2131230833;
        public static final int fl_report = 2131230834;
        public static final int fl_root = 2131230835;
        public static final int focusCrop = 2131230836;
        public static final int forever = 2131230837;
        public static final int ghost_view = 2131230838;
        public static final int glide_custom_view_target_tag = 2131230839;
        public static final int gone = 2131230840;
        public static final int guideline_1_2 = 2131230841;
        public static final int guideline_1_3 = 2131230842;
        public static final int guideline_2_3 = 2131230843;
        public static final int guideline_3_4 = 2131230844;
        public static final int home = 2131230845;
        public static final int homeAsUp = 2131230846;
        public static final int icon = 2131230847;
        public static final int icon_group = 2131230848;
        /**
         * The id_ names form one contiguous run, from 2131230849 for id_about to 2131230902 for
         * id_type. ifRoom comes right after that run because f sorts above the underscore that
         * follows id.
         */
        public static final int id_about = 2131230849;
        public static final int id_addr = 2131230850;
        public static final int id_app = 2131230851;
        public static final int id_avatar = 2131230852;
        public static final int id_battery_power = 2131230853;
        public static final int id_battery_voltage = 2131230854;
        public static final int id_check_update = 2131230855;
        public static final int id_clear = 2131230856;
        public static final int id_company = 2131230857;
        public static final int id_content = 2131230858;
        public static final int id_date_choose = 2131230859;
        public static final int id_day_average_oil = 2131230860;
        public static final int id_day_mil = 2131230861;
        public static final int id_day_mileage = 2131230862;
        public static final int id_day_oil = 2131230863;
        public static final int id_des = 2131230864;
        public static final int id_device = 2131230865;
        public static final int id_driver = 2131230866;
        public static final int id_fee = 2131230867;
        public static final int id_filter = 2131230868;
        public static final int id_header = 2131230869;
        public static final int id_humidity = 2131230870;
        public static final int id_img = 2131230871;
        public static final int id_img_line = 2131230872;
        public static final int id_img_mileage_today = 2131230873;
        public static final int id_img_odometer = 2131230874;
        public static final int id_instant_oil = 2131230875;
        public static final int id_introduce = 2131230876;
        public static final int id_introduce_des = 2131230877;
        public static final int id_liability = 2131230878;
        public static final int id_line1 = 2131230879;
        public static final int id_line_ver = 2131230880;
        public static final int id_line_ver1 = 2131230881;
        public static final int id_lines = 2131230882;
        public static final int id_ll_num = 2131230883;
        public static final int id_nature = 2131230884;
        public static final int id_notice_set = 2131230885;
        public static final int id_num = 2131230886;
        public static final int id_process = 2131230887;
        public static final int id_record = 2131230888;
        public static final int id_remail_oil = 2131230889;
        public static final int id_report = 2131230890;
        public static final int id_responsible = 2131230891;
        public static final int id_rotate_speed = 2131230892;
        public static final int id_running_eff = 2131230893;
        public static final int id_speed = 2131230894;
        public static final int id_switch = 2131230895;
        public static final int id_temperature = 2131230896;
        public static final int id_time = 2131230897;
        public static final int id_title = 2131230898;
        public static final int id_today_mil = 2131230899;
        public static final int id_total_mil = 2131230900;
        public static final int id_tsp_tit = 2131230901;
        public static final int id_type = 2131230902;
        public static final int ifRoom = 2131230903;
        public static final int image = 2131230904;
        public static final int img_clear = 2131230905;
        public static final int img_date_choose = 2131230906;
        public static final int img_event = 2131230907;
        public static final int img_info = 2131230908;
        public static final int img_loading = 2131230909;
        public static final int img_model_url = 2131230910;
        public static final int img_read = 2131230911;
        public static final int img_sort = 2131230912;
        public static final int info = 2131230913;
        public static final int invisible = 2131230914;
        public static final int italic = 2131230915;
        public static final int item_touch_helper_previous_elevation = 2131230916;
        /**
         * Blank final assigned 2131230917 in the static block, one above
         * item_touch_helper_previous_elevation (2131230916) and one below iv_splash (2131230918).
         * Other classes that read it load the value from Id at run time instead of holding a
         * copied number.
         */
        public static final int iv_play;
        public static final int iv_splash = 2131230918;
        public static final int largeLabel = 2131230919;
        public static final int left = 2131230920;
        public static final int line1 = 2131230921;
        public static final int line2 = 2131230922;
        public static final int line3 = 2131230923;
        public static final int line4 = 2131230924;
        public static final int line_hor1 = 2131230925;
        public static final int line_hor2 = 2131230926;
        public static final int line_ver = 2131230927;
        public static final int listMode = 2131230928;
        public static final int list_item = 2131230929;
        public static final int ll_btn_wrap = 2131230930;
        public static final int ll_des = 2131230931;
        public static final int ll_devices = 2131230932;
        public static final int ll_sheet_list = 2131230933;
        public static final int ll_tags = 2131230934;
        /**
         * mBigImage comes ahead of mapView_main because capital B sorts below lowercase a. It is a
         * blank final given 2131230935 in the static block, right after ll_tags at 2131230934.
         */
        public static final int mBigImage;
        public static final int mapView_main = 2131230936;
        public static final int map_playback = 2131230937;
        public static final int map_track = 2131230938;
        public static final int marker_single = 2131230939;
        public static final int masked = 2131230940;
        /**
         * The mdtp_ names form one contiguous run from 2131230941 to 2131230970. Inside it,
         * mdtp_hour_space precedes mdtp_hours because the underscore sorts below s, and
         * mdtp_am_label precedes mdtp_ampm_layout for the same reason.
         */
        public static final int mdtp_am_label = 2131230941;
        public static final int mdtp_ampm_layout = 2131230942;
        public static final int mdtp_animator = 2131230943;
        public static final int mdtp_cancel = 2131230944;
        public static final int mdtp_center_view = 2131230945;
        public static final int mdtp_date_picker_day = 2131230946;
        public static final int mdtp_date_picker_header = 2131230947;
        public static final int mdtp_date_picker_month = 2131230948;
        public static final int mdtp_date_picker_month_and_day = 2131230949;
        public static final int mdtp_date_picker_year = 2131230950;
        public static final int mdtp_day_picker_selected_date_layout = 2131230951;
        public static final int mdtp_done_background = 2131230952;
        public static final int mdtp_hour_space = 2131230953;
        public static final int mdtp_hours = 2131230954;
        public static final int mdtp_minutes = 2131230955;
        public static final int mdtp_minutes_space = 2131230956;
        public static final int mdtp_month_text_view = 2131230957;
        public static final int mdtp_ok = 2131230958;
        public static final int mdtp_pager = 2131230959;
        public static final int mdtp_pm_label = 2131230960;
        public static final int mdtp_seconds = 2131230961;
        public static final int mdtp_seconds_space = 2131230962;
        public static final int mdtp_separator = 2131230963;
        public static final int mdtp_separator_seconds = 2131230964;
        public static final int mdtp_tabs = 2131230965;
        public static final int mdtp_time_display = 2131230966;
        public static final int mdtp_time_display_background = 2131230967;
        public static final int mdtp_time_picker = 2131230968;
        public static final int mdtp_time_picker_dialog = 2131230969;
        public static final int mdtp_time_picker_header = 2131230970;
        public static final int media_actions = 2131230971;
        public static final int menu_assisted_drive = 2131230972;
        public static final int menu_driver_behavior = 2131230973;
        public static final int menu_driving_event = 2131230974;
        public static final int menu_filter = 2131230975;
        public static final int menu_notice = 2131230976;
        public static final int message = 2131230977;
        public static final int middle = 2131230978;
        public static final int mini = 2131230979;
        public static final int multiply = 2131230980;
        /**
         * Last of the five blank finals, assigned 2131230981 in the static block, between multiply
         * (2131230980) and navigation_header_container (2131230982). Reading it, or any other
         * field of Id that is not a constant variable, triggers initialization of Id if that has
         * not yet happened; reading a constant field does not.
         */
        public static final int navi_team_notice;
        public static final int navigation_header_container = 2131230982;
        public static final int never = 2131230983;
        public static final int none = 2131230984;
        public static final int normal = 2131230985;
        public static final int notification_background = 2131230986;
        public static final int notification_main_column = 2131230987;
        public static final int notification_main_column_container = 2131230988;
        public static final int onAttachStateChangeListener = 2131230989;
        public static final int onDateChanged = 2131230990;
        public static final int packed = 2131230991;
        public static final int parallax = 2131230992;
        public static final int parent = 2131230993;
        public static final int parentPanel = 2131230994;
        public static final int parent_matrix = 2131230995;
        public static final int percent = 2131230996;
        public static final int pickEndTimeView = 2131230997;
        public static final int pickStartTimeView = 2131230998;
        public static final int pin = 2131230999;
        public static final int progress_bar = 2131231000;
        public static final int progress_circular = 2131231001;
        public static final int progress_horizontal = 2131231002;
        public static final int radial = 2131231003;
        public static final int radio = 2131231004;
        public static final int rb_four = 2131231005;
        public static final int rb_half = 2131231006;
        public static final int rb_one = 2131231007;
        public static final int rb_two = 2131231008;
        /**
         * The recycler_ names run contiguously from 2131231009 to 2131231020, in the same
         * code-point order, so recycler_choose comes before recycler_date_choose.
         */
        public static final int recycler_choose = 2131231009;
        public static final int recycler_date_choose = 2131231010;
        public static final int recycler_filter = 2131231011;
        public static final int recycler_notice_set = 2131231012;
        public static final int recycler_record = 2131231013;
        public static final int recycler_right = 2131231014;
        public static final int recycler_search_history = 2131231015;
        public static final int recycler_search_result = 2131231016;
        public static final int recycler_sheet = 2131231017;
        public static final int recycler_team_notification = 2131231018;
        public static final int recycler_veh_list = 2131231019;
        public static final int recycler_veh_notice = 2131231020;
        public static final int refresh = 2131231021;
        public static final int retry_button = 2131231022;
        public static final int rg_playing = 2131231023;
        public static final int right = 2131231024;
        public static final int right_icon = 2131231025;
        public static final int right_side = 2131231026;
        public static final int rl_date_choose = 2131231027;
        public static final int rl_history = 2131231028;
        public static final int save_image_matrix = 2131231029;
        public static final int save_non_transition_alpha = 2131231030;
        public static final int save_scale_type = 2131231031;
        public static final int sb_playback = 2131231032;
        public static final int screen = 2131231033;
        public static final int scroll = 2131231034;
        public static final int scrollIndicatorDown = 2131231035;
        public static final int scrollIndicatorUp = 2131231036;
        public static final int scrollView = 2131231037;
        public static final int scrollable = 2131231038;
        public static final int sea_tit = 2131231039;
        public static final int search_badge = 2131231040;
        public static final int search_bar = 2131231041;
        public static final int search_button = 2131231042;
        public static final int search_close_btn = 2131231043;
        public static final int search_edit_frame = 2131231044;
        public static final int search_go_btn = 2131231045;
        public static final int search_mag_icon = 2131231046;
        public static final int search_plate = 2131231047;
        public static final int search_src_text = 2131231048;
        public static final int search_voice_btn = 2131231049;
        public static final int select_dialog_listview = 2131231050;
        public static final int sheet_root = 2131231051;
        public static final int shortcut = 2131231052;
        public static final int showCustom = 2131231053;
        public static final int showHome = 2131231054;
        public static final int showTitle = 2131231055;
        public static final int smallLabel = 2131231056;
        public static final int snackbar_action = 2131231057;
        public static final int snackbar_text = 2131231058;
        public static final int snap = 2131231059;
        public static final int spacer = 2131231060;
        public static final int split_action_bar = 2131231061;
        public static final int spread = 2131231062;
        public static final int spread_inside = 2131231063;
        public static final int src_atop = 2131231064;
        public static final int src_in = 2131231065;
        public static final int src_over = 2131231066;
        public static final int standard = 2131231067;
        public static final int start = 2131231068;
        public static final int status_bar_latest_event_content = 2131231069;
        public static final int submenuarrow = 2131231070;
        public static final int submit_area = 2131231071;
        public static final int tabMode = 2131231072;
        public static final int tag_transition_group = 2131231073;
        /**
         * This stretch shows the whole ordering rule: at the first differing character, a shorter
         * name comes first, then a digit, then uppercase, then the underscore, then lowercase.
         * That gives text, text2, textSpacerNoButtons, textSpacerNoTitle, textWatcher,
         * text_input_password_toggle and textinput_counter the values 2131231074 through
         * 2131231080.
         */
        public static final int text = 2131231074;
        public static final int text2 = 2131231075;
        public static final int textSpacerNoButtons = 2131231076;
        public static final int textSpacerNoTitle = 2131231077;
        public static final int textWatcher = 2131231078;
        public static final int text_input_password_toggle = 2131231079;
        public static final int textinput_counter = 2131231080;
        public static final int textinput_error = 2131231081;
        public static final int time = 2131231082;
        public static final int title = 2131231083;
        public static final int titleDividerNoCustom = 2131231084;
        public static final int title_template = 2131231085;
        public static final int toolbar = 2131231086;
        public static final int toolbar_title = 2131231087;
        public static final int top = 2131231088;
        public static final int topPanel = 2131231089;
        public static final int touch_outside = 2131231090;
        public static final int transition_current_scene = 2131231091;
        public static final int transition_layout_save = 2131231092;
        public static final int transition_position = 2131231093;
        public static final int transition_scene_layoutid_cache = 2131231094;
        public static final int transition_transform = 2131231095;
        /**
         * The tv_ names occupy 2131231096 through 2131231131, so the run ends one field before
         * uniform.
         */
        public static final int tv_battery_voltage = 2131231096;
        public static final int tv_begin_time = 2131231097;
        public static final int tv_china = 2131231098;
        public static final int tv_clear_history = 2131231099;
        public static final int tv_cluster_num = 2131231100;
        public static final int tv_code_hint = 2131231101;
        public static final int tv_company = 2131231102;
        public static final int tv_contact_manager = 2131231103;
        public static final int tv_content = 2131231104;
        public static final int tv_country_region = 2131231105;
        public static final int tv_date = 2131231106;
        public static final int tv_device1 = 2131231107;
        public static final int tv_device2 = 2131231108;
        public static final int tv_device3 = 2131231109;
        public static final int tv_end_time = 2131231110;
        public static final int tv_event = 2131231111;
        public static final int tv_fg_tit = 2131231112;
        public static final int tv_index = 2131231113;
        public static final int tv_location = 2131231114;
        public static final int tv_mileage = 2131231115;
        public static final int tv_model_usetype = 2131231116;
        public static final int tv_msg = 2131231117;
        public static final int tv_odometer = 2131231118;
        public static final int tv_phone = 2131231119;
        public static final int tv_plus = 2131231120;
        public static final int tv_sel_text = 2131231121;
        public static final int tv_sheet_list_num = 2131231122;
        public static final int tv_sheet_location = 2131231123;
        public static final int tv_status = 2131231124;
        public static final int tv_temperature = 2131231125;
        public static final int tv_time = 2131231126;
        public static final int tv_title = 2131231127;
        public static final int tv_toReport = 2131231128;
        public static final int tv_user_name = 2131231129;
        /**
         * tv_vehNO and tv_veh_no differ only after tv_veh and get distinct values, 2131231130 and
         * 2131231131, because uppercase N sorts before the underscore.
         */
        public static final int tv_vehNO = 2131231130;
        public static final int tv_veh_no = 2131231131;
        public static final int uniform = 2131231132;
        public static final int up = 2131231133;
        public static final int useLogo = 2131231134;
        public static final int view_offset_helper = 2131231135;
        public static final int view_switch_id = 2131231136;
        public static final int visible = 2131231137;
        public static final int withText = 2131231138;
        public static final int wrap = 2131231139;
        /**
         * Highest value in the table, 2131231140. A new name that sorts after wrap_content would
         * take 2131231141 without disturbing any existing field.
         */
        public static final int wrap_content = 2131231140;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            // The five assignments are independent, so their order inside the block does not
            // matter. Each value is the one its field's place in the sorted listing calls for, so
            // card_search fills the gap at 2131230769.
            card_search = 2131230769;
            drawer_main = 2131230805;
            iv_play = 2131230917;
            // Changing a number in this block reaches every reader the next time the class is
            // loaded, because no reader holds a copied value. Changing one of the initialized
            // fields above reaches only classes compiled after the change, since constant values
            // are copied into the classes that use them.
            mBigImage = 2131230935;
            navi_team_notice = 2131230981;
        }
    }
}
