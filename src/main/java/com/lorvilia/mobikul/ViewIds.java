/*
 * Defines a fixed lookup table of named int constants that other classes read as ViewIds.name.
 * There are no methods, no changing state and no required order of calls. Every field is public,
 * static, final and set from a literal, so each one is a compile-time constant that the Java
 * compiler copies into the classes that use it, and such a read does not make the JVM initialize
 * ViewIds. The values climb strictly from the first entry to the last, so no two names share a
 * number, though the climb skips some numbers along the way.
 */
package com.lorvilia.mobikul;

/**
 * The class is final and holds only static members, so nothing extends it and callers have no
 * reason to create an instance. Every field is a compile-time constant of type int, so any of them
 * can serve as a case label in a switch statement. No two values are equal, so any mix of these
 * names can share one switch without a duplicate-label compile error.
 */
public final class ViewIds {

    /**
     * action0 holds the lowest value in the table, 2131296262, and the names after it count up by
     * one at first: action_back is 2131296263 and action_bar is 2131296264. The compiler copies
     * these numbers into the classes that read them. A change here therefore reaches only classes
     * compiled afterwards, and a class built against the old number keeps that copy until it is
     * rebuilt. Callers and this table must be recompiled together.
     */
    public static final int action0 = 2131296262;
    public static final int action_back = 2131296263;
    public static final int action_bar = 2131296264;
    public static final int action_bar_activity_content = 2131296265;
    public static final int action_bar_container = 2131296266;
    public static final int action_bar_root = 2131296267;
    public static final int action_bar_spinner = 2131296268;
    public static final int action_bar_subtitle = 2131296269;
    public static final int action_bar_title = 2131296270;
    public static final int action_camera = 2131296271;
    public static final int action_clear = 2131296272;
    public static final int action_container = 2131296273;
    public static final int action_context_bar = 2131296274;
    public static final int action_divider = 2131296275;
    public static final int action_image = 2131296276;
    public static final int action_menu_divider = 2131296277;
    public static final int action_menu_presenter = 2131296278;
    public static final int action_mode_bar = 2131296279;
    public static final int action_mode_bar_stub = 2131296280;
    public static final int action_mode_close_button = 2131296281;
    public static final int action_text = 2131296282;
    public static final int action_voice = 2131296283;
    public static final int actions = 2131296284;
    public static final int activity_advance_search = 2131296285;
    public static final int activity_chooser_view_content = 2131296286;
    public static final int activity_customer_dashboard = 2131296287;
    public static final int activity_my_downloadable_products = 2131296288;
    public static final int activity_product = 2131296289;
    public static final int activity_splash_screen = 2131296290;
    public static final int actual_price = 2131296291;
    public static final int add = 2131296292;
    public static final int add_to_wishlist_iv = 2131296293;
    public static final int additional_address_rv = 2131296294;
    public static final int adjust_height = 2131296295;
    public static final int adjust_width = 2131296296;
    public static final int advance_search_field_container = 2131296297;
    public static final int alertTitle = 2131296298;
    /**
     * This is the first hole in the sequence. alertTitle is 2131296298 and always is 2131296300,
     * and no name here holds 2131296299. From this entry on, a value cannot be worked out as
     * 2131296262 plus the entry's position in the list. Each value must be read from its own
     * field.
     */
    public static final int always = 2131296300;
    public static final int app_bar_layout = 2131296301;
    public static final int appbar = 2131296302;
    public static final int apply_coupon_btn = 2131296303;
    public static final int async = 2131296304;
    public static final int auto = 2131296305;
    public static final int automatic = 2131296306;
    public static final int banner_dots_tab_layout = 2131296307;
    public static final int banner_image = 2131296308;
    /**
     * banner_view_pager comes 46 entries after action0, yet its value is 49 higher (2131296311
     * minus 2131296262). Three numbers are skipped by this point: 2131296299 above, then
     * 2131296309 and 2131296310 between banner_image and banner_view_pager. Each later hole adds
     * its own size to that difference.
     */
    public static final int banner_view_pager = 2131296311;
    public static final int baseline = 2131296314;
    public static final int beginning = 2131296315;
    /**
     * The billing_ names form one unbroken block of 24 values, from billing_GPS_btn at 2131296317
     * to billing_telephone_til at 2131296340. That span is 340 minus 317 plus 1, or 24, which
     * matches the 24 names, so this block has no holes. In character order the uppercase GPS comes
     * before any lowercase letter, and the entry also holds the lowest value of the block.
     */
    public static final int billing_GPS_btn = 2131296317;
    public static final int billing_address_gender_spinner = 2131296318;
    public static final int billing_address_spinner = 2131296319;
    public static final int billing_city_til = 2131296320;
    public static final int billing_country_spinner = 2131296321;
    public static final int billing_dob_tiet = 2131296322;
    public static final int billing_dob_til = 2131296323;
    public static final int billing_first_name_tiet = 2131296324;
    public static final int billing_first_name_til = 2131296325;
    /**
     * Not every billing stem has the same set of forms. billing_first_name has both a _tiet and a
     * _til entry, but billing_last_name, billing_city, billing_postcode and billing_telephone have
     * only _til. billing_prefix and billing_suffix each have _spinner, _tiet and _til. Every form
     * is a separate number, so one of them cannot stand in for another.
     */
    public static final int billing_last_name_til = 2131296326;
    public static final int billing_new_address_container = 2131296327;
    public static final int billing_postcode_til = 2131296328;
    public static final int billing_prefix_spinner = 2131296329;
    public static final int billing_prefix_tiet = 2131296330;
    public static final int billing_prefix_til = 2131296331;
    public static final int billing_state_spinner = 2131296332;
    public static final int billing_state_til = 2131296333;
    public static final int billing_street_address_rv = 2131296334;
    public static final int billing_suffix_spinner = 2131296335;
    public static final int billing_suffix_tiet = 2131296336;
    public static final int billing_suffix_til = 2131296337;
    public static final int billing_tax_tiet = 2131296338;
    public static final int billing_tax_til = 2131296339;
    public static final int billing_telephone_til = 2131296340;
    public static final int blocking = 2131296341;
    public static final int bottom = 2131296342;
    public static final int box_count = 2131296343;
    public static final int browseButton = 2131296344;
    public static final int browser_actions_header_text = 2131296345;
    public static final int browser_actions_menu_item_icon = 2131296346;
    public static final int browser_actions_menu_item_text = 2131296347;
    public static final int browser_actions_menu_items = 2131296348;
    public static final int browser_actions_menu_view = 2131296349;
    public static final int bundle_option_rg = 2131296350;
    public static final int button = 2131296351;
    public static final int button2 = 2131296352;
    public static final int buttonPanel = 2131296353;
    public static final int buttons_container = 2131296354;
    public static final int cancel_action = 2131296355;
    public static final int cancel_btn = 2131296356;
    public static final int cancel_button = 2131296357;
    public static final int cancel_coupon_tv = 2131296358;
    public static final int cart_progress_bar = 2131296359;
    public static final int category_Label = 2131296360;
    public static final int category_container = 2131296361;
    public static final int category_image = 2131296362;
    public static final int category_progress = 2131296363;
    public static final int center = 2131296364;
    /**
     * center is 2131296364 and change_password is 2131296368, so 2131296365 through 2131296367 are
     * absent. Another single number, 2131296369, is missing before checkbox at 2131296370.
     */
    public static final int change_password = 2131296368;
    public static final int checkbox = 2131296370;
    public static final int chronometer = 2131296371;
    public static final int city_et = 2131296372;
    public static final int clear_all = 2131296373;
    public static final int clear_filter_iv = 2131296374;
    public static final int cms_page_info_web_view = 2131296377;
    public static final int collapseActionView = 2131296378;
    public static final int collapsing_toolbar = 2131296379;
    public static final int column = 2131296380;
    public static final int column_reverse = 2131296381;
    public static final int com_facebook_body_frame = 2131296382;
    public static final int com_facebook_button_xout = 2131296383;
    public static final int com_facebook_device_auth_instructions = 2131296384;
    public static final int com_facebook_fragment_container = 2131296385;
    public static final int com_facebook_login_fragment_progress_bar = 2131296386;
    public static final int com_facebook_smart_instructions_0 = 2131296387;
    public static final int com_facebook_smart_instructions_or = 2131296388;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296389;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131296390;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296391;
    public static final int comment_til = 2131296392;
    public static final int company_et = 2131296393;
    public static final int configurable_attribute_label = 2131296394;
    public static final int confirm_button = 2131296395;
    public static final int confirmation_code = 2131296396;
    public static final int confirmpassword_et = 2131296397;
    /**
     * container, content, contentPanel and content_text hold the neighbouring values 2131296398 to
     * 2131296401. Their names are alike, but an equality test treats even adjacent numbers as
     * wholly different. Using content where container is meant gives 2131296399 instead of
     * 2131296398 and matches nothing that expects the other.
     */
    public static final int container = 2131296398;
    public static final int content = 2131296399;
    public static final int contentPanel = 2131296400;
    public static final int content_text = 2131296401;
    public static final int continue_btn = 2131296402;
    public static final int control = 2131296403;
    public static final int coordinator = 2131296404;
    public static final int country_spinner = 2131296405;
    public static final int criteria_data_rv = 2131296411;
    public static final int current_location = 2131296412;
    public static final int current_password_et = 2131296413;
    public static final int custom = 2131296414;
    public static final int customPanel = 2131296415;
    public static final int custom_image = 2131296416;
    public static final int custom_view_container = 2131296417;
    public static final int customer_email = 2131296418;
    public static final int dark = 2131296419;
    public static final int dataBinding = 2131296420;
    public static final int dateET = 2131296421;
    public static final int decor_content_parent = 2131296422;
    public static final int decrement_qty_iv = 2131296423;
    public static final int default_activity_button = 2131296424;
    public static final int default_billing_cb = 2131296425;
    public static final int default_shipping_cb = 2131296426;
    public static final int delete_iv = 2131296427;
    public static final int description_wv = 2131296428;
    public static final int design_bottom_sheet = 2131296429;
    public static final int design_menu_item_action_area = 2131296430;
    public static final int design_menu_item_action_area_stub = 2131296431;
    public static final int design_menu_item_text = 2131296432;
    public static final int design_navigation_view = 2131296433;
    public static final int detail = 2131296434;
    public static final int details_web_view = 2131296435;
    public static final int disableHome = 2131296438;
    public static final int dismiss_button = 2131296439;
    public static final int display_always = 2131296440;
    public static final int divider_view = 2131296441;
    public static final int divider_view_1 = 2131296442;
    public static final int dob_et = 2131296443;
    public static final int done_btn = 2131296444;
    public static final int done_btn_container = 2131296445;
    public static final int downloadable_product_sample_ll = 2131296446;
    public static final int downloadable_product_sample_title_tv = 2131296447;
    public static final int drawer_layout = 2131296448;
    public static final int dropdown_bundle_option_spinner = 2131296449;
    public static final int edit_banner_image = 2131296450;
    public static final int edit_billing_address = 2131296451;
    public static final int edit_profile_pic = 2131296452;
    public static final int edit_query = 2131296453;
    public static final int edit_shipping_address = 2131296454;
    public static final int email_et = 2131296455;
    public static final int email_tiet = 2131296456;
    public static final int email_til = 2131296457;
    public static final int empty_order_layout = 2131296458;
    public static final int empty_review_layout = 2131296459;
    public static final int empty_view = 2131296460;
    public static final int enable_fingerprint_login_cv = 2131296461;
    public static final int end = 2131296462;
    public static final int end_padder = 2131296463;
    /**
     * end_padder is 2131296463 and error_frame is 2131296466, so 2131296464 and 2131296465 have no
     * name. error_frame, error_tv and error_x then run on without a gap to 2131296468.
     */
    public static final int error_frame = 2131296466;
    public static final int error_tv = 2131296467;
    public static final int error_x = 2131296468;
    public static final int et_search = 2131296469;
    public static final int expand_activities_button = 2131296471;
    public static final int expanded_menu = 2131296472;
    public static final int facebook_login = 2131296473;
    public static final int facingswitch = 2131296474;
    public static final int fax_et = 2131296475;
    public static final int featured_categories_rv = 2131296476;
    public static final int featured_products_rv = 2131296477;
    public static final int fileSelectedTV = 2131296478;
    public static final int fill = 2131296479;
    public static final int filled = 2131296482;
    public static final int filter_container = 2131296483;
    public static final int finger_print_login_container = 2131296484;
    public static final int fingerprint_container = 2131296485;
    public static final int fingerprint_description = 2131296486;
    public static final int fingerprint_icon = 2131296487;
    public static final int fingerprint_status = 2131296488;
    public static final int fireFaceOverlay = 2131296489;
    public static final int firePreview = 2131296490;
    public static final int fireTopLayout = 2131296491;
    public static final int firstname_et = 2131296492;
    public static final int fixed = 2131296493;
    public static final int flashSwitch = 2131296494;
    public static final int flex_end = 2131296495;
    public static final int flex_start = 2131296496;
    public static final int footer_container = 2131296497;
    public static final int forever = 2131296498;
    public static final int full_screen_product_view_pager = 2131296499;
    public static final int gdpr_download_btn = 2131296500;
    public static final int gdpr_terms_check = 2131296501;
    public static final int gender_spinner = 2131296502;
    public static final int ghost_view = 2131296503;
    public static final int gone = 2131296504;
    public static final int google_sign_in_button = 2131296505;
    public static final int group_divider = 2131296506;
    public static final int grouped_product_image = 2131296507;
    public static final int home = 2131296509;
    public static final int homeAsUp = 2131296510;
    public static final int hot_deals_rv = 2131296511;
    public static final int hybrid = 2131296512;
    public static final int ic_menu_badge = 2131296513;
    public static final int icon = 2131296514;
    public static final int icon_group = 2131296515;
    public static final int icon_only = 2131296516;
    public static final int ifRoom = 2131296517;
    public static final int image = 2131296518;
    public static final int increment_qty_iv = 2131296520;
    public static final int info = 2131296521;
    public static final int inline = 2131296522;
    public static final int invisible = 2131296523;
    /**
     * invisible is 2131296523 and italic is 2131296528, so four numbers, 2131296524 through
     * 2131296527, are absent here. After this point the entries continue one apart until
     * lastname_et at 2131296539.
     */
    public static final int italic = 2131296528;
    public static final int item_data_tv = 2131296529;
    public static final int item_message_rv = 2131296530;
    public static final int item_name_container = 2131296531;
    public static final int item_touch_helper_previous_elevation = 2131296532;
    public static final int iv_show_hide = 2131296533;
    public static final int iv_show_hide_cp = 2131296534;
    public static final int label_tv = 2131296535;
    public static final int labeled = 2131296536;
    public static final int large = 2131296537;
    public static final int largeLabel = 2131296538;
    public static final int lastname_et = 2131296539;
    public static final int left = 2131296542;
    public static final int light = 2131296543;
    public static final int line1 = 2131296544;
    public static final int line3 = 2131296545;
    public static final int linkedIn_login = 2131296546;
    public static final int listMode = 2131296547;
    public static final int list_item = 2131296548;
    public static final int loading = 2131296549;
    public static final int loginClick = 2131296550;
    public static final int login_layout = 2131296551;
    public static final int login_sv = 2131296552;
    public static final int lottie_layer_name = 2131296553;
    public static final int main_container = 2131296554;
    public static final int main_product_view_pager = 2131296556;
    public static final int main_progress_bar = 2131296557;
    public static final int manual_login_container = 2131296558;
    public static final int map = 2131296559;
    public static final int marketplace_container = 2131296560;
    public static final int marketplace_item = 2131296561;
    public static final int mask_left = 2131296562;
    public static final int mask_right = 2131296563;
    public static final int masked = 2131296564;
    public static final int media_actions = 2131296565;
    public static final int menu_item_cart = 2131296566;
    public static final int menu_item_customer = 2131296567;
    public static final int menu_item_home_search = 2131296568;
    public static final int menu_item_search = 2131296569;
    public static final int message = 2131296570;
    public static final int messenger_send_button = 2131296571;
    public static final int middle = 2131296572;
    public static final int middlename_et = 2131296573;
    public static final int mini = 2131296574;
    public static final int mobile_et = 2131296575;
    public static final int mtrl_child_content_container = 2131296578;
    public static final int mtrl_internal_children_alpha_tag = 2131296579;
    public static final int multiply = 2131296580;
    public static final int my_account_view = 2131296581;
    public static final int my_downloadable_rv = 2131296582;
    public static final int nameOfGroupedData = 2131296583;
    public static final int nav_drawer_end_recycler_view = 2131296584;
    public static final int nav_drawer_parent_image = 2131296585;
    public static final int nav_drawer_parent_title = 2131296586;
    public static final int nav_drawer_start_category_recycler_view = 2131296587;
    public static final int nav_drawer_start_cms_recycler_view = 2131296588;
    public static final int nav_drawer_start_search_recycler_view = 2131296589;
    public static final int nav_drawer_start_store_recycler_view = 2131296590;
    public static final int nav_header_banner_image = 2131296591;
    public static final int nav_header_email = 2131296592;
    public static final int nav_header_profile_image = 2131296593;
    public static final int nav_header_username = 2131296594;
    public static final int nav_header_welcome_tv = 2131296595;
    public static final int nav_start_scroll_view = 2131296596;
    public static final int nav_view_end = 2131296597;
    public static final int nav_view_start = 2131296598;
    public static final int navigation_header_container = 2131296599;
    public static final int neutral_button = 2131296600;
    public static final int never = 2131296601;
    public static final int never_display = 2131296602;
    public static final int new_password_et = 2131296603;
    public static final int new_products_rv = 2131296604;
    public static final int nickname_til = 2131296606;
    public static final int none = 2131296607;
    public static final int normal = 2131296608;
    public static final int notification_background = 2131296609;
    public static final int notification_info_item = 2131296610;
    public static final int notification_list_rv = 2131296611;
    public static final int notification_main_column = 2131296612;
    public static final int notification_main_column_container = 2131296613;
    public static final int nowrap = 2131296614;
    public static final int offline_cart_item = 2131296615;
    public static final int offline_cart_rv = 2131296616;
    public static final int onAttachStateChangeListener = 2131296617;
    public static final int onDateChanged = 2131296618;
    public static final int open_graph = 2131296619;
    public static final int option_table_layout = 2131296620;
    /**
     * Two holes sit close together here. option_table_layout at 2131296620 is followed by order_rv
     * at 2131296624, which skips three numbers. order_rv is followed by
     * other_product_options_container at 2131296626, which skips one more.
     */
    public static final int order_rv = 2131296624;
    public static final int other_product_options_container = 2131296626;
    public static final int outline = 2131296627;
    public static final int outofstock = 2131296628;
    public static final int packed = 2131296629;
    public static final int page = 2131296630;
    public static final int parallax = 2131296631;
    public static final int parent = 2131296632;
    public static final int parentPanel = 2131296633;
    public static final int parent_matrix = 2131296634;
    public static final int password_et = 2131296635;
    public static final int password_login_button = 2131296636;
    public static final int payment_method_rg = 2131296637;
    public static final int percent = 2131296638;
    public static final int pin = 2131296639;
    public static final int place_autocomplete_clear_button = 2131296640;
    public static final int place_autocomplete_powered_by_google = 2131296641;
    public static final int place_autocomplete_prediction_primary_text = 2131296642;
    public static final int place_autocomplete_prediction_secondary_text = 2131296643;
    public static final int place_autocomplete_progress = 2131296644;
    public static final int place_autocomplete_search_button = 2131296645;
    public static final int place_autocomplete_search_input = 2131296646;
    public static final int place_autocomplete_separator = 2131296647;
    public static final int prefix_et = 2131296648;
    public static final int prefix_spinner = 2131296649;
    public static final int priceOfGroupedProduct = 2131296650;
    public static final int price_ll = 2131296651;
    public static final int proceed_to_checkout_btn = 2131296652;
    public static final int product_catalog_rv = 2131296653;
    public static final int product_count_tv = 2131296654;
    public static final int product_custom_options_container = 2131296655;
    public static final int product_grp_price_tv = 2131296656;
    /**
     * The product entries include several similar image and name fields: product_image 2131296657,
     * product_image_iv 2131296658, product_iv 2131296660, product_name 2131296665 and
     * product_name_tv 2131296666. Each is its own constant. Code comparing against one of them
     * matches only that exact number and never the look-alike.
     */
    public static final int product_image = 2131296657;
    public static final int product_image_iv = 2131296658;
    public static final int product_info_rv = 2131296659;
    public static final int product_iv = 2131296660;
    public static final int product_max_price_tv = 2131296662;
    public static final int product_min_max_price_dash_tv = 2131296663;
    public static final int product_min_price_tv = 2131296664;
    public static final int product_name = 2131296665;
    public static final int product_name_tv = 2131296666;
    public static final int product_price_tv = 2131296667;
    public static final int product_rating_bar = 2131296668;
    public static final int product_rv = 2131296669;
    public static final int product_shot_description = 2131296670;
    public static final int product_slider_dots_tab_layout = 2131296671;
    public static final int product_slider_view_pager = 2131296672;
    public static final int product_special_price_tv = 2131296673;
    public static final int product_tabs_layout = 2131296674;
    public static final int products_rv = 2131296675;
    public static final int profile_image = 2131296676;
    public static final int progressWheel = 2131296678;
    public static final int progress_bar = 2131296679;
    public static final int progress_circular = 2131296680;
    public static final int progress_dialog = 2131296681;
    public static final int progress_horizontal = 2131296682;
    /**
     * qty, qty_et, qty_layout, quantity, quantity_container and quantity_et run from 2131296683 to
     * 2131296688 without a gap. Both the qty and the quantity spellings exist, and none is a
     * second name for another. For example, qty is 2131296683 while quantity is 2131296686.
     */
    public static final int qty = 2131296683;
    public static final int qty_et = 2131296684;
    public static final int qty_layout = 2131296685;
    public static final int quantity = 2131296686;
    public static final int quantity_container = 2131296687;
    public static final int quantity_et = 2131296688;
    public static final int radio = 2131296690;
    /**
     * ratingBar at 2131296691 and rating_bar at 2131296692 differ only in case and an underscore,
     * yet they are distinct numbers. The same holds for product_rating_bar at 2131296668, so the
     * exact spelling picks the value.
     */
    public static final int ratingBar = 2131296691;
    public static final int rating_bar = 2131296692;
    public static final int rating_data_rv = 2131296693;
    public static final int register_btn = 2131296696;
    public static final int related_products_rv = 2131296697;
    public static final int resetBtn = 2131296698;
    public static final int reset_btn_LL = 2131296699;
    public static final int restart = 2131296700;
    public static final int resultsContainer = 2131296701;
    public static final int resultsMessageTv = 2131296702;
    public static final int results_spinner = 2131296703;
    public static final int reverse = 2131296704;
    public static final int review_rv = 2131296705;
    public static final int right = 2131296706;
    public static final int right_icon = 2131296707;
    public static final int right_side = 2131296708;
    public static final int row = 2131296709;
    public static final int row_reverse = 2131296710;
    public static final int satellite = 2131296711;
    public static final int save_address = 2131296712;
    public static final int save_btn = 2131296713;
    public static final int save_image_matrix = 2131296714;
    public static final int save_non_transition_alpha = 2131296715;
    public static final int save_scale_type = 2131296716;
    public static final int screen = 2131296717;
    public static final int scrollIndicatorDown = 2131296719;
    public static final int scrollIndicatorUp = 2131296720;
    /**
     * scrollView at 2131296721 and scroll_view at 2131296722 are another look-alike pair with
     * different values. The one above is preceded by a hole: scrollIndicatorDown is 2131296719,
     * and 2131296718 is absent.
     */
    public static final int scrollView = 2131296721;
    public static final int scroll_view = 2131296722;
    public static final int scrollable = 2131296723;
    public static final int searchTermsLayout = 2131296724;
    public static final int search_badge = 2131296725;
    public static final int search_bar = 2131296726;
    /**
     * search_btn is 2131296727 and search_button is 2131296728. The two are adjacent numbers but
     * distinct constants, and neither equals search_go_btn at 2131296731 or search_close_btn at
     * 2131296729.
     */
    public static final int search_btn = 2131296727;
    public static final int search_button = 2131296728;
    public static final int search_close_btn = 2131296729;
    public static final int search_edit_frame = 2131296730;
    public static final int search_go_btn = 2131296731;
    public static final int search_layout = 2131296732;
    public static final int search_mag_icon = 2131296733;
    public static final int search_plate = 2131296734;
    public static final int search_src_text = 2131296736;
    public static final int search_terms_rv = 2131296737;
    public static final int search_view = 2131296738;
    public static final int search_voice_btn = 2131296739;
    public static final int select_dialog_listview = 2131296740;
    public static final int selected = 2131296741;
    public static final int selected_filters_layout = 2131296742;
    /**
     * selected_filters_layout is 2131296742 and seller_rating_rv is 2131296750, so seven numbers,
     * 2131296743 through 2131296749, are skipped. This ties for the widest hole in the table.
     * Smaller holes follow at once: four numbers before seller_store_details_ll at 2131296755,
     * three before share_iv at 2131296761, and four before shipping_GPS_btn at 2131296766.
     */
    public static final int seller_rating_rv = 2131296750;
    public static final int seller_store_details_ll = 2131296755;
    public static final int seller_store_name_et = 2131296756;
    public static final int seller_store_url_et = 2131296757;
    public static final int share_iv = 2131296761;
    /**
     * The shipping_ names form an unbroken block of 27 values, from 2131296766 to 2131296792 (792
     * minus 766 plus 1). That is three more than the billing block. Shipping adds email_tiet,
     * email_til, method_rb and method_rg and lacks a first_name_tiet, which makes 24 minus 1 plus
     * 4, or 27. The gender field is also spelled shipping_gender_spinner rather than following
     * billing_address_gender_spinner. The two blocks do not match name for name, so a change made
     * to one is not mirrored in the other.
     */
    public static final int shipping_GPS_btn = 2131296766;
    public static final int shipping_address_spinner = 2131296767;
    public static final int shipping_city_til = 2131296768;
    public static final int shipping_country_spinner = 2131296769;
    public static final int shipping_dob_tiet = 2131296770;
    public static final int shipping_dob_til = 2131296771;
    public static final int shipping_email_tiet = 2131296772;
    public static final int shipping_email_til = 2131296773;
    public static final int shipping_first_name_til = 2131296774;
    public static final int shipping_gender_spinner = 2131296775;
    public static final int shipping_last_name_til = 2131296776;
    public static final int shipping_method_rb = 2131296777;
    public static final int shipping_method_rg = 2131296778;
    public static final int shipping_new_address_container = 2131296779;
    public static final int shipping_postcode_til = 2131296780;
    public static final int shipping_prefix_spinner = 2131296781;
    public static final int shipping_prefix_tiet = 2131296782;
    public static final int shipping_prefix_til = 2131296783;
    public static final int shipping_state_spinner = 2131296784;
    public static final int shipping_state_til = 2131296785;
    public static final int shipping_street_address_rv = 2131296786;
    public static final int shipping_suffix_spinner = 2131296787;
    public static final int shipping_suffix_tiet = 2131296788;
    public static final int shipping_suffix_til = 2131296789;
    public static final int shipping_tax_tiet = 2131296790;
    public static final int shipping_tax_til = 2131296791;
    public static final int shipping_telephone_til = 2131296792;
    public static final int shortcut = 2131296793;
    public static final int showCustom = 2131296794;
    public static final int showHome = 2131296795;
    public static final int showTitle = 2131296796;
    public static final int sign_up_as_seller_check = 2131296797;
    public static final int signupClick = 2131296798;
    public static final int small = 2131296799;
    public static final int smallLabel = 2131296800;
    public static final int small_image_btn = 2131296801;
    public static final int small_image_btn_hsv = 2131296802;
    public static final int small_image_container = 2131296803;
    public static final int snackbar_action = 2131296804;
    public static final int snackbar_text = 2131296805;
    /**
     * snackbar_text is 2131296805 and sort_ny_rg is 2131296808, so 2131296806 and 2131296807 are
     * absent. From here the values run one apart to status_bar_latest_event_content at 2131296825.
     */
    public static final int sort_ny_rg = 2131296808;
    public static final int space_around = 2131296809;
    public static final int space_between = 2131296810;
    public static final int spacer = 2131296811;
    public static final int specialpriceOfGroupedProduct = 2131296812;
    public static final int spinner_configurable_item = 2131296813;
    public static final int split_action_bar = 2131296814;
    public static final int spread = 2131296815;
    public static final int spread_inside = 2131296816;
    public static final int src = 2131296817;
    public static final int src_atop = 2131296818;
    public static final int src_in = 2131296819;
    public static final int src_over = 2131296820;
    public static final int standard = 2131296821;
    public static final int start = 2131296822;
    public static final int state_et = 2131296823;
    public static final int state_spinner = 2131296824;
    public static final int status_bar_latest_event_content = 2131296825;
    /**
     * status_bar_latest_event_content at 2131296825 is followed by street_address_rv at
     * 2131296833, which skips the seven numbers 2131296826 through 2131296832. This is the other
     * widest hole in the table. street_address_rv is also separate from billing_street_address_rv
     * at 2131296334 and shipping_street_address_rv at 2131296786, so these are three values, not
     * one.
     */
    public static final int street_address_rv = 2131296833;
    public static final int street_address_tiet = 2131296834;
    public static final int street_address_til = 2131296835;
    public static final int stretch = 2131296836;
    public static final int subcategory_rv = 2131296837;
    public static final int submenuarrow = 2131296839;
    public static final int submit_area = 2131296840;
    public static final int success_frame = 2131296841;
    public static final int success_tick = 2131296842;
    public static final int suffix_et = 2131296843;
    public static final int suffix_spinner = 2131296844;
    public static final int suggestion_products_rv = 2131296845;
    public static final int suggestion_tags_rv = 2131296846;
    public static final int summary_til = 2131296847;
    public static final int swipeRefresh = 2131296848;
    public static final int switcher_iv = 2131296849;
    public static final int tabMode = 2131296850;
    public static final int table_layout = 2131296851;
    public static final int tabs = 2131296852;
    public static final int tag_transition_group = 2131296853;
    public static final int tag_unhandled_key_event_manager = 2131296854;
    public static final int tag_unhandled_key_listeners = 2131296855;
    public static final int taxvat_et = 2131296856;
    public static final int telephone_et = 2131296857;
    public static final int term_and_condition_wv = 2131296858;
    public static final int terrain = 2131296859;
    public static final int text = 2131296860;
    public static final int text2 = 2131296861;
    public static final int textSpacerNoButtons = 2131296862;
    public static final int textSpacerNoTitle = 2131296863;
    public static final int textView = 2131296865;
    public static final int textWatcher = 2131296868;
    public static final int text_input_password_toggle = 2131296869;
    public static final int textinput_counter = 2131296871;
    public static final int textinput_error = 2131296872;
    public static final int textinput_helper_text = 2131296873;
    public static final int tier_price_rv = 2131296874;
    public static final int tier_prive_tv = 2131296875;
    public static final int time = 2131296876;
    public static final int timeET = 2131296877;
    public static final int title = 2131296878;
    public static final int titleDividerNoCustom = 2131296879;
    public static final int title_template = 2131296880;
    public static final int title_text = 2131296881;
    public static final int toolbar = 2131296882;
    public static final int top = 2131296883;
    public static final int topPanel = 2131296884;
    public static final int touch_outside = 2131296885;
    public static final int transition_current_scene = 2131296886;
    public static final int transition_layout_save = 2131296887;
    public static final int transition_position = 2131296888;
    public static final int transition_scene_layoutid_cache = 2131296889;
    public static final int transition_transform = 2131296890;
    public static final int transparent_view = 2131296891;
    public static final int uniform = 2131296893;
    public static final int unknown = 2131296894;
    public static final int unlabeled = 2131296895;
    public static final int up = 2131296896;
    public static final int update_btn = 2131296897;
    public static final int update_cart_btn = 2131296898;
    public static final int useLogo = 2131296899;
    public static final int user_email = 2131296900;
    public static final int view_offset_helper = 2131296901;
    /**
     * view_pager at 2131296902 and viewpager at 2131296903 are adjacent but distinct. A check
     * written against one never matches the other, and the same applies to the banner, product
     * slider and full-screen view pager entries above.
     */
    public static final int view_pager = 2131296902;
    public static final int viewpager = 2131296903;
    public static final int visible = 2131296904;
    public static final int warning_frame = 2131296905;
    public static final int webView = 2131296906;
    public static final int wide = 2131296908;
    public static final int wishlist_anitmation_view = 2131296909;
    public static final int wishlist_frame_layout = 2131296910;
    public static final int wishlist_rv = 2131296911;
    public static final int withText = 2131296912;
    public static final int wrap = 2131296913;
    public static final int wrap_content = 2131296914;
    public static final int wrap_reverse = 2131296915;
    public static final int x = 2131296916;
    public static final int y = 2131296917;
    public static final int z = 2131296918;
    /**
     * zip_et holds the highest value, 2131296919, so the table spans 2131296262 through
     * 2131296919. That span holds 658 numbers (919 minus 262 plus 1) for 577 names, which leaves
     * 81 numbers that are holes. The top value sits 16186728 below Integer.MAX_VALUE (2147483647).
     * Larger entries would still fit in an int, but one beyond that bound would not compile as an
     * int literal.
     */
    public static final int zip_et = 2131296919;

}
