/*
 * Gives names to fixed int identifiers as public static final fields that other code reads
 * directly, with no methods and no instance state. The fields come in two groups. The first 322
 * carry their value on the declaration and so are compile-time constants. The remaining 239 are
 * blank finals that one static initializer block assigns when the class is first initialized.
 * Within each group, the fields appear in ascending value order. Values run from 2131689472 to
 * 2131690184, the two groups interleave across that span, and some numbers inside it belong to no
 * field at all.
 */
package com.lorvilia.mobikul;

/**
 * String resource identifiers.
 */

public final class StringResources {

    /**
     * Fields from here through your_order_has_been_received get their value on the declaration, so
     * each is a constant variable. javac copies the number into every class that reads it, and
     * such a read does not trigger this class's initialization. Each can also serve as a switch
     * case label or an annotation element value. A change to one of these numbers reaches other
     * classes only after they are recompiled as well.
     */
    public static final int LOADING = 2131689473;
    /**
     * Search starts with a capital letter, and Java matches identifiers case-sensitively, so a
     * reference must use this exact spelling. No lower-case field named search exists in this
     * class.
     */
    public static final int Search = 2131689474;
    /**
     * ProductFragment's login prompt for downloadable samples; it takes the number no other field holds.
     */
    public static final int login_to_download_samples_ = 2131689475;

    /**
     * Values jump here from 2131689475 to 2131689479. The three numbers skipped, 2131689476 to
     * 2131689478, belong to _choose_a_product_, _is_not_complete_ and _please_select_, which the
     * static block assigns. Both groups must be read together to see which numbers are taken.
     */
    public static final int abc_action_bar_home_description = 2131689479;
    public static final int abc_action_bar_up_description = 2131689480;
    public static final int abc_action_menu_overflow_description = 2131689481;
    public static final int abc_action_mode_done = 2131689482;
    public static final int abc_activity_chooser_view_see_all = 2131689483;
    public static final int abc_activitychooserview_choose_application = 2131689484;
    public static final int abc_capital_off = 2131689485;
    public static final int abc_capital_on = 2131689486;
    public static final int abc_font_family_body_1_material = 2131689487;
    public static final int abc_font_family_body_2_material = 2131689488;
    public static final int abc_font_family_button_material = 2131689489;
    public static final int abc_font_family_caption_material = 2131689490;
    public static final int abc_font_family_display_1_material = 2131689491;
    public static final int abc_font_family_display_2_material = 2131689492;
    public static final int abc_font_family_display_3_material = 2131689493;
    public static final int abc_font_family_display_4_material = 2131689494;
    public static final int abc_font_family_headline_material = 2131689495;
    public static final int abc_font_family_menu_material = 2131689496;
    public static final int abc_font_family_subhead_material = 2131689497;
    public static final int abc_font_family_title_material = 2131689498;
    public static final int abc_menu_alt_shortcut_label = 2131689499;
    public static final int abc_menu_ctrl_shortcut_label = 2131689500;
    public static final int abc_menu_delete_shortcut_label = 2131689501;
    public static final int abc_menu_enter_shortcut_label = 2131689502;
    public static final int abc_menu_function_shortcut_label = 2131689503;
    public static final int abc_menu_meta_shortcut_label = 2131689504;
    public static final int abc_menu_shift_shortcut_label = 2131689505;
    public static final int abc_menu_space_shortcut_label = 2131689506;
    public static final int abc_menu_sym_shortcut_label = 2131689507;
    public static final int abc_prepend_shortcut_label = 2131689508;
    public static final int abc_search_hint = 2131689509;
    public static final int abc_searchview_description_clear = 2131689510;
    public static final int abc_searchview_description_query = 2131689511;
    public static final int abc_searchview_description_search = 2131689512;
    public static final int abc_searchview_description_submit = 2131689513;
    public static final int abc_searchview_description_voice = 2131689514;
    public static final int abc_shareactionprovider_share_with = 2131689515;
    public static final int abc_shareactionprovider_share_with_application = 2131689516;
    public static final int abc_toolbar_collapse_description = 2131689517;
    public static final int about_store = 2131689518;
    /**
     * about_store holds 2131689518 and action_cart holds 2131689521. The two numbers between them,
     * 2131689519 and 2131689520, go to account_info and account_info_activity_title in the static
     * block, not to this group.
     */
    public static final int action_cart = 2131689521;
    public static final int add_your_favourites_to_wishlist = 2131689532;
    /**
     * Between add_your_favourites_to_wishlist (2131689532) and app_name (2131689544), the static
     * block claims 2131689533, 2131689534 and 2131689537 through 2131689542. The numbers
     * 2131689535, 2131689536 and 2131689543 appear in neither group, which shows that not every
     * number in the span names a field.
     */
    public static final int app_name = 2131689544;
    public static final int appbar_scrolling_view_behavior = 2131689545;
    public static final int apply = 2131689546;
    public static final int bottom_sheet_behavior = 2131689551;
    public static final int browse_ = 2131689552;
    public static final int btn_order_again = 2131689553;
    public static final int cancel_coupon = 2131689559;
    public static final int cart_bottom_sheet_btn_checkout_as_guest = 2131689562;
    public static final int cart_bottom_sheet_btn_login = 2131689563;
    public static final int cart_bottom_sheet_btn_register_and_checkout = 2131689564;
    public static final int cart_bottom_sheet_title = 2131689565;
    public static final int category_footer_filter = 2131689569;
    public static final int category_footer_sort = 2131689570;
    public static final int change_password = 2131689573;
    public static final int character_counter_content_description = 2131689575;
    public static final int character_counter_pattern = 2131689576;
    public static final int checkout_btn_continue_shipping_billing = 2131689580;
    public static final int checkout_heading_billing_address = 2131689581;
    public static final int checkout_heading_order_review = 2131689582;
    public static final int checkout_heading_payment_method = 2131689583;
    public static final int checkout_heading_shipping_address = 2131689584;
    public static final int checkout_heading_shipping_method = 2131689585;
    public static final int checkout_no_payment_method = 2131689586;
    public static final int checkout_order_review_place_order_btn = 2131689587;
    public static final int checkout_save_in_address_book = 2131689588;
    public static final int checkout_select_a_payment_method = 2131689589;
    public static final int checkout_select_a_shipping_method = 2131689590;
    public static final int checkout_ship_to_different_address = 2131689591;
    public static final int checkout_subheading_billing_address = 2131689592;
    public static final int checkout_subheading_shipping_address = 2131689593;
    public static final int checkout_use_billing_address = 2131689594;
    /**
     * clear_all, at 2131689596, sits between choose_from_library (2131689595) and
     * click_ok_to_redirect_to_password_login (2131689597) from the static block. Neighbouring
     * numbers often alternate between the two groups, so listing all fields by value mixes both
     * lists together.
     */
    public static final int clear_all = 2131689596;
    public static final int colon = 2131689598;
    /**
     * From com_facebook_device_auth_instructions at 2131689600 through confirm_password at
     * 2131689641, values rise by exactly one per field. That makes 42 consecutive inline fields
     * with no static-block entry among them. The number just below, 2131689599, is held by neither
     * group.
     */
    public static final int com_facebook_device_auth_instructions = 2131689600;
    public static final int com_facebook_image_download_unknown_error = 2131689601;
    public static final int com_facebook_internet_permission_error_message = 2131689602;
    public static final int com_facebook_internet_permission_error_title = 2131689603;
    public static final int com_facebook_like_button_liked = 2131689604;
    public static final int com_facebook_like_button_not_liked = 2131689605;
    public static final int com_facebook_loading = 2131689606;
    public static final int com_facebook_loginview_cancel_action = 2131689607;
    public static final int com_facebook_loginview_log_in_button = 2131689608;
    public static final int com_facebook_loginview_log_in_button_continue = 2131689609;
    public static final int com_facebook_loginview_log_in_button_long = 2131689610;
    public static final int com_facebook_loginview_log_out_action = 2131689611;
    public static final int com_facebook_loginview_log_out_button = 2131689612;
    public static final int com_facebook_loginview_logged_in_as = 2131689613;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131689614;
    public static final int com_facebook_send_button_text = 2131689615;
    public static final int com_facebook_share_button_text = 2131689616;
    public static final int com_facebook_smart_device_instructions = 2131689617;
    public static final int com_facebook_smart_device_instructions_or = 2131689618;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131689619;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131689620;
    public static final int com_facebook_smart_login_confirmation_title = 2131689621;
    public static final int com_facebook_tooltip_default = 2131689622;
    public static final int common_google_play_services_enable_button = 2131689623;
    public static final int common_google_play_services_enable_text = 2131689624;
    public static final int common_google_play_services_enable_title = 2131689625;
    public static final int common_google_play_services_install_button = 2131689626;
    public static final int common_google_play_services_install_text = 2131689627;
    public static final int common_google_play_services_install_title = 2131689628;
    public static final int common_google_play_services_notification_channel_name = 2131689629;
    public static final int common_google_play_services_notification_ticker = 2131689630;
    public static final int common_google_play_services_unknown_issue = 2131689631;
    public static final int common_google_play_services_unsupported_text = 2131689632;
    public static final int common_google_play_services_update_button = 2131689633;
    public static final int common_google_play_services_update_text = 2131689634;
    public static final int common_google_play_services_update_title = 2131689635;
    public static final int common_google_play_services_updating_text = 2131689636;
    public static final int common_google_play_services_wear_update_text = 2131689637;
    public static final int common_open_on_phone = 2131689638;
    public static final int common_signin_button_text = 2131689639;
    public static final int common_signin_button_text_long = 2131689640;
    public static final int confirm_password = 2131689641;
    public static final int contact_us = 2131689643;
    public static final int content_desc_switch_view = 2131689644;
    public static final int continue_shopping = 2131689645;
    public static final int continue_shopping_bag = 2131689646;
    public static final int create_review_btn_submit = 2131689647;
    public static final int create_review_nickname = 2131689648;
    public static final int create_review_summary = 2131689649;
    public static final int create_review_write_your_comment_here = 2131689650;
    public static final int create_review_your_comment = 2131689651;
    public static final int current_filters = 2131689652;
    public static final int current_password = 2131689653;
    public static final int customer_account_dob_pick_date = 2131689654;
    public static final int customer_account_gender = 2131689655;
    public static final int customer_account_prefix = 2131689656;
    public static final int customer_account_suffix = 2131689657;
    public static final int customer_account_tax_vat_number = 2131689658;
    /**
     * The numbers 2131689668 through 2131689671 alternate between the groups. date_ is here,
     * date_from is in the static block, date_of_birth is here, and date_to is in the static block.
     * Adding a field with a number in this range means checking both lists for a clash.
     */
    public static final int date_ = 2131689668;
    public static final int date_of_birth = 2131689670;
    public static final int deeplink_prefix = 2131689672;
    public static final int details = 2131689674;
    public static final int dialog_cancel = 2131689675;
    public static final int dialog_default_title = 2131689676;
    public static final int dialog_ok = 2131689677;
    public static final int discount_code = 2131689678;
    public static final int done = 2131689679;
    public static final int download_account_information = 2131689680;
    public static final int download_address_information = 2131689681;
    public static final int download_gdpr_information = 2131689682;
    public static final int download_order_information = 2131689683;
    /**
     * empty_order (2131689696) and empty_review (2131689698) bracket empty_product_catalog
     * (2131689697) from the static block. The number 2131689692, just before empty_bag, is held by
     * no field in either group.
     */
    public static final int empty_order = 2131689696;
    public static final int empty_review = 2131689698;
    public static final int empty_shopping_bag = 2131689699;
    public static final int empty_wishlist = 2131689700;
    public static final int empty_wishlist_product = 2131689701;
    public static final int enable_fingerprint_login = 2131689702;
    public static final int enter_a_coupon_here = 2131689703;
    /**
     * fab_transformation_scrim_behavior follows enter_a_coupon_here (2131689703) with a
     * thirteen-number jump to 2131689716. The static block fills 2131689705 to 2131689712,
     * 2131689714 and 2131689715. That leaves 2131689704 and 2131689713 unused by any field.
     */
    public static final int fab_transformation_scrim_behavior = 2131689716;
    public static final int fab_transformation_sheet_behavior = 2131689717;
    public static final int facebook_app_id = 2131689718;
    public static final int facebook_title_btn = 2131689719;
    public static final int fb_login_protocol_scheme = 2131689720;
    public static final int fcm_fallback_notification_channel_label = 2131689721;
    public static final int featured_product_title = 2131689722;
    public static final int fill_all_req_option = 2131689725;
    public static final int filter_by = 2131689744;
    public static final int fingerprint_description = 2131689748;
    public static final int fingerprint_hint = 2131689750;
    public static final int first_name = 2131689752;
    public static final int forget_password_heading = 2131689753;
    public static final int forgot_your_password = 2131689754;
    public static final int gender = 2131689757;
    public static final int get_a_fresh_start_with_us = 2131689758;
    public static final int google_auth_failure = 2131689761;
    public static final int google_title_btn = 2131689764;
    public static final int heading_address_additional_addresses = 2131689771;
    public static final int heading_address_default_billing_address = 2131689772;
    public static final int heading_address_default_shiping_address = 2131689773;
    public static final int hide_bottom_view_on_scroll_behavior = 2131689775;
    public static final int hot_deals_title = 2131689778;
    public static final int image_label_detection = 2131689779;
    public static final int label_order_billing_address = 2131689786;
    public static final int label_order_item_name = 2131689788;
    public static final int label_order_payment_method = 2131689790;
    public static final int label_order_qty = 2131689791;
    public static final int label_order_shipping_address = 2131689794;
    public static final int label_order_shipping_method = 2131689795;
    public static final int label_order_sku_code = 2131689796;
    public static final int label_order_subtotal = 2131689810;
    public static final int label_quantity = 2131689811;
    public static final int label_review_page_average_customer_rating = 2131689812;
    public static final int label_subtotal = 2131689813;
    public static final int label_unit_price = 2131689814;
    public static final int last_name = 2131689816;
    public static final int linkedIn_title_btn = 2131689819;
    public static final int login = 2131689820;
    public static final int login_with_password = 2131689825;
    /**
     * After lorem_ipsum at 2131689828, the next value in this group is 2131689861. The static
     * block takes 2131689830 and 2131689858 to 2131689860. That leaves 2131689829, and the 27
     * numbers from 2131689831 to 2131689857, with no field in this class.
     */
    public static final int lorem_ipsum = 2131689828;
    public static final int menu_item_more = 2131689861;
    public static final int menu_search_hint = 2131689862;
    public static final int messenger_send_button_text = 2131689872;
    public static final int middle_name = 2131689873;
    public static final int mobile = 2131689874;
    public static final int mobile_number = 2131689875;
    public static final int move_to_wishlist = 2131689888;
    public static final int mtrl_chip_close_icon_content_description = 2131689893;
    public static final int my_address = 2131689894;
    public static final int my_orders = 2131689897;
    public static final int mywishlist_action_title = 2131689900;
    public static final int nav_menu_seller_label = 2131689905;
    public static final int nav_view_home_company = 2131689908;
    public static final int nav_view_home_more = 2131689909;
    public static final int nav_view_home_search = 2131689910;
    public static final int nav_view_home_shop_for = 2131689911;
    public static final int nav_view_home_store = 2131689912;
    public static final int new_address_address = 2131689913;
    public static final int new_address_btn_save_address = 2131689914;
    public static final int new_address_city = 2131689915;
    public static final int new_address_company = 2131689916;
    public static final int new_address_fax = 2131689917;
    public static final int new_address_first_name = 2131689918;
    public static final int new_address_label_country = 2131689919;
    public static final int new_address_last_name = 2131689920;
    public static final int new_address_middle_name = 2131689921;
    public static final int new_address_prefix = 2131689922;
    public static final int new_address_state = 2131689923;
    /**
     * new_address_state (2131689923) and new_address_suffix (2131689926) skip two numbers.
     * 2131689924 and 2131689925 belong to new_address_street_address_X and
     * new_address_street_address_X_is_req in the static block.
     */
    public static final int new_address_suffix = 2131689926;
    public static final int new_address_telephone = 2131689927;
    public static final int new_address_zip_postalcode = 2131689928;
    public static final int new_password = 2131689930;
    public static final int new_product_title = 2131689931;
    public static final int newsletter_title = 2131689933;
    public static final int no_product_available_for_this_keyword = 2131689939;
    public static final int notification = 2131689945;
    public static final int or_continue_with = 2131689955;
    public static final int order_review_billing_address = 2131689957;
    public static final int order_review_payment_method = 2131689958;
    public static final int order_review_shipping_address = 2131689962;
    public static final int order_review_shipping_method = 2131689963;
    public static final int orders_order_details = 2131689979;
    public static final int orders_product_info = 2131689980;
    public static final int out_of_stock = 2131689981;
    /**
     * From password_edit_text_hint at 2131689984 to placed_on at 2131689994, values rise by one
     * per field with no gap. The numbers just below, 2131689982 and 2131689983, are password and
     * password_and_confirm_password_must_match_message. The number just after, 2131689995, is
     * placed_on_Xdate. All three are assigned in the static block.
     */
    public static final int password_edit_text_hint = 2131689984;
    public static final int password_heading = 2131689985;
    public static final int password_toggle_content_description = 2131689986;
    public static final int path_password_eye = 2131689987;
    public static final int path_password_eye_mask_strike_through = 2131689988;
    public static final int path_password_eye_mask_visible = 2131689989;
    public static final int path_password_strike_through = 2131689990;
    public static final int pick_image_intent_chooser_title = 2131689991;
    public static final int place_autocomplete_clear_button = 2131689992;
    public static final int place_autocomplete_search_hint = 2131689993;
    public static final int placed_on = 2131689994;
    public static final int please_enter_your_email_address_below_you_will_receive_a_link_to_reset_your_password_ = 2131689997;
    /**
     * popular_products takes 2131690000, the number right after please_wait's 2131689999 in the
     * static block. Every value in the class is positive and well below Integer.MAX_VALUE
     * (2147483647), so each literal fits an int without overflow.
     */
    public static final int popular_products = 2131690000;
    public static final int prefix = 2131690001;
    public static final int proceed_to_checkout = 2131690006;
    public static final int product_page_buy_now = 2131690011;
    public static final int quantity = 2131690015;
    public static final int related_product_title = 2131690030;
    public static final int remind_later = 2131690032;
    public static final int reset_time = 2131690035;
    public static final int results_found = 2131690036;
    public static final int save_btn = 2131690039;
    public static final int scan_as_image = 2131690040;
    public static final int scan_as_text = 2131690041;
    public static final int search_by_scanning = 2131690044;
    public static final int search_hint = 2131690045;
    public static final int search_menu_title = 2131690046;
    public static final int sign_in_btn = 2131690066;
    public static final int sign_in_your_account_to_start = 2131690067;
    public static final int sign_up_as_seller = 2131690068;
    public static final int sign_up_btn = 2131690069;
    public static final int signup_confirm_password = 2131690073;
    public static final int signup_date_of_birth = 2131690074;
    public static final int signup_email_address = 2131690075;
    public static final int signup_first_name = 2131690076;
    public static final int signup_gender = 2131690077;
    public static final int signup_last_name = 2131690078;
    public static final int signup_middle_name = 2131690079;
    public static final int signup_mobile = 2131690080;
    public static final int signup_password = 2131690081;
    public static final int signup_prefix = 2131690082;
    public static final int signup_suffix = 2131690083;
    public static final int signup_tax_vat_number = 2131690084;
    public static final int sorry_no_quotes_available_for_this_order_at_this_time = 2131690087;
    public static final int sort_by = 2131690088;
    public static final int start_ordering = 2131690093;
    public static final int start_shopping = 2131690094;
    public static final int start_writing_reviews_now = 2131690096;
    /**
     * 2131690097, between start_writing_reviews_now (2131690096) and this field (2131690098), is
     * held by neither group. The static block's
     * start_shopping_and_download_your_products_from_here sits just below, at 2131690095.
     */
    public static final int status_bar_notification_info_overflow = 2131690098;
    public static final int store_name = 2131690099;
    public static final int subscribe_button_label = 2131690103;
    public static final int subscribe_edittext_hint = 2131690104;
    public static final int subscribe_for_newsletter = 2131690105;
    public static final int suffix = 2131690107;
    public static final int sync_now = 2131690111;
    public static final int tagmanager_preview_dialog_button = 2131690112;
    public static final int tagmanager_preview_dialog_message = 2131690113;
    public static final int tagmanager_preview_dialog_title = 2131690114;
    public static final int tax_vat_number = 2131690115;
    public static final int text_detection = 2131690117;
    public static final int thank_you_for_your_purchase = 2131690118;
    public static final int there_are_no_search_terms_available_ = 2131690119;
    public static final int there_is_not_item_in_your_wishlist = 2131690120;
    public static final int time_ = 2131690121;
    public static final int title_activity_about_store = 2131690123;
    public static final int title_activity_search = 2131690139;
    public static final int update_shopping_bag = 2131690152;
    public static final int use_as_default_shipping_address = 2131690153;
    public static final int use_as_my_default_billing_address = 2131690154;
    public static final int use_current_location = 2131690155;
    public static final int user_options = 2131690156;
    public static final int view_all_order_title = 2131690161;
    public static final int view_all_title = 2131690162;
    public static final int welcome_to_mobikul = 2131690168;
    public static final int wishlist_label_quantity = 2131690169;
    public static final int wishlist_please_enter_your_comments = 2131690170;
    public static final int wishlist_update = 2131690172;
    public static final int you_have_not_placed_any_orders_yet = 2131690180;
    public static final int you_have_not_reviewed_any_products_yet = 2131690181;
    public static final int you_will_receive_an_order_confirmation_email_with_details_of_your_order_and_a_link_to_track_its_progress = 2131690182;
    /**
     * your_order_has_been_received, at 2131690183, is the highest value in this group. Only
     * your_order_id_is_x, assigned 2131690184 in the static block, is higher, which makes that
     * field the largest number in the class.
     */
    public static final int your_order_has_been_received = 2131690183;

    /**
     * Fields from here through your_order_id_is_x are blank finals. The compiler requires the
     * static block to assign each one exactly once, so a declaration added without its assignment,
     * or assigned twice, fails to compile. Because they are not constant variables, other classes
     * read them at run time. A value change here takes effect without recompiling callers, but
     * none of these fields can be a switch case label.
     */
    public static final int GPS_alert;
    /**
     * Leading and trailing underscores are part of the identifier, so _choose_a_product_,
     * _is_not_complete_ and _please_select_ must be written with both. A name made of a lone
     * underscore would not be legal.
     */
    public static final int _choose_a_product_;
    public static final int _is_not_complete_;
    public static final int _please_select_;
    public static final int account_info;
    public static final int account_info_activity_title;
    public static final int activity_advance_search_title;
    public static final int add_banner_image;
    public static final int add_item_to_your_bag_now;
    public static final int add_profile_image;
    public static final int add_to_cart;
    /**
     * added_to_Card and added_to_cart differ only in spelling and case, yet they are separate
     * fields with separate values: 2131689533 and 2131689534. Using the wrong one compiles without
     * complaint and yields the other number.
     */
    public static final int added_to_Card;
    public static final int added_to_cart;
    public static final int advance_search;
    public static final int agree_to_terms_and_conditions;
    public static final int alert_password_length;
    public static final int alert_please_select_one_of_each_rating;
    public static final int all;
    public static final int allowed_file_extensions_to_upload_;
    public static final int auth_Denied;
    public static final int auth_succeeded;
    public static final int bundle_product_max_price_prefix;
    public static final int bundle_product_min_price_prefix;
    public static final int bundle_product_specify_qty;
    public static final int camera_pick;
    /**
     * cancel (2131689558), cancel_coupon (2131689559) and dialog_cancel (2131689675) are three
     * different numbers. Code that compares an id against one of them will not match the other
     * two.
     */
    public static final int cancel;
    public static final int cart_items;
    public static final int cart_total;
    public static final int category_featured_identifier;
    public static final int category_hot_deals_identifier;
    public static final int category_new_product_identifier;
    public static final int change_phone_security_settings;
    public static final int checkout_billing_address_new_address_spinner;
    public static final int choose_from_library;
    public static final int click_ok_to_redirect_to_password_login;
    public static final int customer_address_information_file_name;
    public static final int customer_dashboard_activity_title;
    public static final int customer_information_file_name;
    public static final int customer_order_info_file_name;
    public static final int dashboard;
    public static final int dashboard_address_btn_add_new_address;
    public static final int dashboard_tab_my_address;
    public static final int dashboard_tab_my_orders;
    public static final int dashboard_tab_title_my_reviews;
    public static final int date_from;
    public static final int date_to;
    public static final int download_started;
    public static final int drawer_close;
    public static final int drawer_notification_gdpr_info_label;
    public static final int drawer_open;
    public static final int edit;
    public static final int email_address;
    public static final int email_id_or_mobile_heading;
    public static final int email_or_mobile;
    public static final int empty_bag;
    public static final int empty_downloadable_product;
    public static final int empty_notification;
    public static final int empty_product_catalog;
    public static final int enter_valid_email;
    public static final int enter_valid_mobile;
    public static final int enter_valid_mobile_with_ex;
    public static final int error_enter_valid_email;
    public static final int error_no_network;
    public static final int error_please_try_again;
    public static final int error_request_failed;
    public static final int error_request_timeout;
    public static final int error_update_cart_to_proceed;
    public static final int error_while_using_flash;
    public static final int female;
    public static final int field_;
    public static final int fill_city;
    public static final int fill_confirm_password_message;
    public static final int fill_date_of_birth;
    public static final int fill_email_address_message;
    public static final int fill_first_name;
    public static final int fill_last_name;
    public static final int fill_mobile_number;
    public static final int fill_new_password_message;
    public static final int fill_password_message;
    public static final int fill_post_code;
    public static final int fill_prefix;
    public static final int fill_state;
    public static final int fill_suffix;
    public static final int fill_tax_vat;
    public static final int fill_telephone_number;
    public static final int fill_username_and_password;
    public static final int fill_valid_email_address_message;
    public static final int fill_valid_telephone_number;
    public static final int finger_print_update_dialog_content;
    public static final int finger_print_update_dialog_title;
    public static final int fingerprint_authentication_permission_not_enabled;
    public static final int fingerprint_error;
    public static final int gps_access_needed_toast_msg;
    public static final int grant_device_the_permission_to_access_your_fingerprint;
    public static final int grouped_price_prefix;
    public static final int has_been_added_to_your_wishlist;
    public static final int has_been_moved_to_your_wishlist;
    public static final int has_been_removed_from_cart;
    public static final int heading_order_id_X;
    public static final int hint_prompt;
    public static final int home_activity_title;
    public static final int is_require_text;
    public static final int label_order_cancelled_Xqty;
    public static final int label_order_ordered_Xqty;
    public static final int label_order_refunded_Xqty;
    public static final int label_order_shipped_Xqty;
    public static final int link_to_resend_login_password_send;
    public static final int login_first;
    public static final int login_once_tomap_fingerprint_with_account;
    public static final int login_or_sign_up_activity_title;
    public static final int login_successful_message;
    public static final int logout;
    public static final int logout_message;
    public static final int male;
    public static final int maximum_image_height;
    public static final int maximum_image_width;
    public static final int maximum_number_of_characters_;
    public static final int message_account_info_updated;
    public static final int message_address_saved;
    public static final int message_bag_updated_suceessfully;
    public static final int message_deleted;
    public static final int message_no_payment_method_chosen;
    public static final int message_no_shipping_method_chosen;
    public static final int message_yes_delete_it;
    public static final int message_yes_remove_it;
    public static final int msg_fill_req_field;
    public static final int msg_no_filter_option_available;
    public static final int msg_no_sort_data_available;
    public static final int msg_this_is_a_required_field;
    public static final int my_downloadable_products;
    public static final int my_order_detail_activity_title;
    public static final int my_review_activity_title;
    public static final int my_wishlist;
    public static final int nav_menu_customer_label;
    public static final int new_address_street_address_X;
    public static final int new_address_street_address_X_is_req;
    public static final int new_version_available;
    public static final int no;
    public static final int no_data_for_offline_cart;
    public static final int no_file_selected;
    public static final int no_internet;
    public static final int none;
    public static final int nothing_selected_from_Advance_search_form;
    public static final int notifications;
    public static final int of_toast_for_no_of_item;
    public static final int offline_cart_activity_title;
    public static final int offline_cart_items;
    public static final int offline_mode_add_to_cart_message;
    /**
     * ok (2131689951) and dialog_ok (2131689677) in the inline group are distinct values. An id
     * produced from one never equals the other.
     */
    public static final int ok;
    public static final int only_X_left;
    public static final int oops;
    public static final int order_review_product_price_is_X;
    public static final int order_review_product_qty_is_X;
    public static final int order_review_product_subtotal_is_X;
    public static final int password;
    public static final int password_and_confirm_password_must_match_message;
    public static final int placed_on_Xdate;
    public static final int please_agree_to_terms_and_conditions_to_continue_further;
    public static final int please_login_to_write_reviews;
    public static final int please_wait;
    public static final int press_back_to_exit;
    public static final int price_from;
    public static final int price_to;
    public static final int processing_request_response;
    public static final int product_additional_information;
    public static final int product_description;
    public static final int product_reviews;
    public static final int product_unavailable;
    public static final int question_want_to_delete_this_address;
    public static final int question_want_to_delete_this_product;
    public static final int question_want_to_empty_cart;
    public static final int question_want_to_remove_this_product_from_whislist;
    public static final int refreshing_banner_image;
    public static final int refreshing_profile_image;
    public static final int register_at_least_one_fingerprint_in_settings;
    public static final int remaining_downloads_Xamount;
    public static final int reset;
    public static final int reset_date;
    public static final int screen_lock_not_enabled;
    public static final int search_terms;
    public static final int select_atleast_one_search_option;
    public static final int select_file;
    public static final int select_gender;
    public static final int select_prefix;
    public static final int select_suffix;
    public static final int select_time;
    public static final int server_down_error;
    public static final int shop_name;
    public static final int shop_url;
    /**
     * sigin_error (2131690065) and signin_error (2131690071) are two separate fields whose names
     * differ by one letter. Each reference must match its spelling exactly, and the values are not
     * interchangeable.
     */
    public static final int sigin_error;
    public static final int signin_action_title;
    public static final int signin_error;
    public static final int signup_action_title;
    public static final int some_error;
    public static final int something_went_wrong;
    /**
     * The sort_by_suffix_ fields take 2131690089 to 2131690092, directly after sort_by's
     * 2131690088 in the inline group. This run of five consecutive numbers is therefore split
     * across both groups.
     */
    public static final int sort_by_suffix_a2z;
    public static final int sort_by_suffix_h2l;
    public static final int sort_by_suffix_l2h;
    public static final int sort_by_suffix_z2a;
    public static final int start_shopping_and_download_your_products_from_here;
    public static final int subheading_additional_address_X;
    public static final int success;
    public static final int sync_cart_with_server;
    public static final int sync_cart_with_server_body_message;
    public static final int sync_cart_with_server_error_message;
    public static final int terms_and_conditions;
    public static final int title_activity_Advance_search;
    public static final int title_activity_additional_address;
    public static final int title_activity_billing_address;
    public static final int title_activity_cart;
    public static final int title_activity_checkout;
    public static final int title_activity_custom_collection;
    public static final int title_activity_featured_products;
    public static final int title_activity_hot_deals;
    public static final int title_activity_my_downloadable_product;
    public static final int title_activity_my_wishlist;
    public static final int title_activity_new_address;
    public static final int title_activity_new_products;
    public static final int title_activity_notification;
    public static final int title_activity_order_noX;
    public static final int title_activity_order_placed;
    public static final int title_activity_other_notification;
    public static final int title_activity_search_terms;
    public static final int title_activity_shipping_address;
    public static final int total_amount_is_Xamount;
    public static final int try_again;
    public static final int try_different_category_or_search_keyword_maybe;
    public static final int unable_to_get_exact_address;
    public static final int update_alert_title;
    public static final int username_edit_text_hint;
    public static final int username_edit_text_hint_only_email;
    public static final int view_product;
    public static final int visit_later_to_check_your_notification;
    public static final int warning_are_you_sure;
    public static final int wishlist_redirect_please_specify_check;
    public static final int write_your_review;
    /**
     * x_results_found (2131690178) and results_found (2131690036, inline group) share a name
     * ending but have unrelated values.
     */
    public static final int x_results_found;
    public static final int yes;
    /**
     * Declarations in this group and the assignments in the static block below follow the same
     * order. Each name's assignment sits 241 lines after its declaration, which makes it easy to
     * check that every blank final is set.
     */
    public static final int your_order_id_is_x;

    static {
        // The block runs once, when the class is initialized, typically on the first read of any
        // blank final here. It assigns all 239 values before that read returns. GPS_alert receives
        // 2131689472, one below LOADING's 2131689473, so the smallest number in the class belongs
        // to this group rather than the inline one.
        GPS_alert = 2131689472;
        _choose_a_product_ = 2131689476;
        _is_not_complete_ = 2131689477;
        _please_select_ = 2131689478;
        account_info = 2131689519;
        account_info_activity_title = 2131689520;
        activity_advance_search_title = 2131689522;
        add_banner_image = 2131689528;
        add_item_to_your_bag_now = 2131689529;
        add_profile_image = 2131689530;
        add_to_cart = 2131689531;
        added_to_Card = 2131689533;
        added_to_cart = 2131689534;
        advance_search = 2131689537;
        agree_to_terms_and_conditions = 2131689538;
        alert_password_length = 2131689539;
        alert_please_select_one_of_each_rating = 2131689540;
        all = 2131689541;
        allowed_file_extensions_to_upload_ = 2131689542;
        auth_Denied = 2131689548;
        auth_succeeded = 2131689549;
        bundle_product_max_price_prefix = 2131689554;
        bundle_product_min_price_prefix = 2131689555;
        bundle_product_specify_qty = 2131689556;
        camera_pick = 2131689557;
        cancel = 2131689558;
        cart_items = 2131689566;
        cart_total = 2131689567;
        category_featured_identifier = 2131689568;
        category_hot_deals_identifier = 2131689571;
        category_new_product_identifier = 2131689572;
        change_phone_security_settings = 2131689574;
        checkout_billing_address_new_address_spinner = 2131689579;
        choose_from_library = 2131689595;
        click_ok_to_redirect_to_password_login = 2131689597;
        customer_address_information_file_name = 2131689659;
        customer_dashboard_activity_title = 2131689660;
        customer_information_file_name = 2131689661;
        customer_order_info_file_name = 2131689662;
        dashboard = 2131689663;
        dashboard_address_btn_add_new_address = 2131689664;
        dashboard_tab_my_address = 2131689665;
        dashboard_tab_my_orders = 2131689666;
        dashboard_tab_title_my_reviews = 2131689667;
        date_from = 2131689669;
        date_to = 2131689671;
        download_started = 2131689684;
        drawer_close = 2131689685;
        drawer_notification_gdpr_info_label = 2131689686;
        drawer_open = 2131689687;
        edit = 2131689688;
        email_address = 2131689689;
        email_id_or_mobile_heading = 2131689690;
        email_or_mobile = 2131689691;
        empty_bag = 2131689693;
        empty_downloadable_product = 2131689694;
        empty_notification = 2131689695;
        empty_product_catalog = 2131689697;
        enter_valid_email = 2131689705;
        enter_valid_mobile = 2131689706;
        enter_valid_mobile_with_ex = 2131689707;
        error_enter_valid_email = 2131689708;
        error_no_network = 2131689709;
        error_please_try_again = 2131689710;
        error_request_failed = 2131689711;
        error_request_timeout = 2131689712;
        error_update_cart_to_proceed = 2131689714;
        error_while_using_flash = 2131689715;
        female = 2131689723;
        field_ = 2131689724;
        fill_city = 2131689726;
        fill_confirm_password_message = 2131689727;
        fill_date_of_birth = 2131689728;
        fill_email_address_message = 2131689729;
        fill_first_name = 2131689730;
        fill_last_name = 2131689731;
        fill_mobile_number = 2131689732;
        fill_new_password_message = 2131689733;
        fill_password_message = 2131689734;
        fill_post_code = 2131689735;
        fill_prefix = 2131689736;
        fill_state = 2131689737;
        fill_suffix = 2131689738;
        fill_tax_vat = 2131689739;
        fill_telephone_number = 2131689740;
        fill_username_and_password = 2131689741;
        fill_valid_email_address_message = 2131689742;
        fill_valid_telephone_number = 2131689743;
        finger_print_update_dialog_content = 2131689745;
        finger_print_update_dialog_title = 2131689746;
        fingerprint_authentication_permission_not_enabled = 2131689747;
        fingerprint_error = 2131689749;
        gps_access_needed_toast_msg = 2131689765;
        grant_device_the_permission_to_access_your_fingerprint = 2131689766;
        grouped_price_prefix = 2131689767;
        has_been_added_to_your_wishlist = 2131689768;
        has_been_moved_to_your_wishlist = 2131689769;
        has_been_removed_from_cart = 2131689770;
        heading_order_id_X = 2131689774;
        hint_prompt = 2131689776;
        home_activity_title = 2131689777;
        is_require_text = 2131689783;
        label_order_cancelled_Xqty = 2131689787;
        label_order_ordered_Xqty = 2131689789;
        label_order_refunded_Xqty = 2131689792;
        label_order_shipped_Xqty = 2131689793;
        link_to_resend_login_password_send = 2131689818;
        login_first = 2131689821;
        login_once_tomap_fingerprint_with_account = 2131689822;
        login_or_sign_up_activity_title = 2131689823;
        login_successful_message = 2131689824;
        logout = 2131689826;
        logout_message = 2131689827;
        male = 2131689830;
        maximum_image_height = 2131689858;
        maximum_image_width = 2131689859;
        maximum_number_of_characters_ = 2131689860;
        message_account_info_updated = 2131689863;
        message_address_saved = 2131689864;
        message_bag_updated_suceessfully = 2131689865;
        message_deleted = 2131689866;
        message_no_payment_method_chosen = 2131689868;
        message_no_shipping_method_chosen = 2131689869;
        message_yes_delete_it = 2131689870;
        message_yes_remove_it = 2131689871;
        msg_fill_req_field = 2131689889;
        msg_no_filter_option_available = 2131689890;
        msg_no_sort_data_available = 2131689891;
        msg_this_is_a_required_field = 2131689892;
        my_downloadable_products = 2131689895;
        my_order_detail_activity_title = 2131689896;
        my_review_activity_title = 2131689898;
        my_wishlist = 2131689899;
        nav_menu_customer_label = 2131689903;
        new_address_street_address_X = 2131689924;
        new_address_street_address_X_is_req = 2131689925;
        new_version_available = 2131689932;
        no = 2131689934;
        no_data_for_offline_cart = 2131689935;
        no_file_selected = 2131689936;
        // no_internet (2131689937) and error_no_network (2131689709) are separate fields with
        // separate values. Choosing between them changes the number passed on.
        no_internet = 2131689937;
        none = 2131689943;
        nothing_selected_from_Advance_search_form = 2131689944;
        notifications = 2131689946;
        of_toast_for_no_of_item = 2131689947;
        offline_cart_activity_title = 2131689948;
        offline_cart_items = 2131689949;
        offline_mode_add_to_cart_message = 2131689950;
        ok = 2131689951;
        only_X_left = 2131689952;
        oops = 2131689953;
        order_review_product_price_is_X = 2131689959;
        order_review_product_qty_is_X = 2131689960;
        order_review_product_subtotal_is_X = 2131689961;
        password = 2131689982;
        password_and_confirm_password_must_match_message = 2131689983;
        placed_on_Xdate = 2131689995;
        please_agree_to_terms_and_conditions_to_continue_further = 2131689996;
        please_login_to_write_reviews = 2131689998;
        please_wait = 2131689999;
        // press_back_to_exit (2131690002) and price_from (2131690004) skip 2131690003, which
        // neither group assigns. 2131690001 between please_wait and press_back_to_exit is prefix
        // from the inline group.
        press_back_to_exit = 2131690002;
        price_from = 2131690004;
        price_to = 2131690005;
        processing_request_response = 2131690007;
        product_additional_information = 2131690009;
        product_description = 2131690010;
        product_reviews = 2131690012;
        product_unavailable = 2131690013;
        question_want_to_delete_this_address = 2131690018;
        question_want_to_delete_this_product = 2131690019;
        question_want_to_empty_cart = 2131690020;
        question_want_to_remove_this_product_from_whislist = 2131690021;
        refreshing_banner_image = 2131690026;
        refreshing_profile_image = 2131690027;
        register_at_least_one_fingerprint_in_settings = 2131690029;
        remaining_downloads_Xamount = 2131690031;
        reset = 2131690033;
        reset_date = 2131690034;
        screen_lock_not_enabled = 2131690042;
        search_terms = 2131690049;
        select_atleast_one_search_option = 2131690050;
        select_file = 2131690052;
        select_gender = 2131690053;
        select_prefix = 2131690054;
        select_suffix = 2131690055;
        select_time = 2131690056;
        server_down_error = 2131690060;
        shop_name = 2131690063;
        shop_url = 2131690064;
        sigin_error = 2131690065;
        signin_action_title = 2131690070;
        signin_error = 2131690071;
        signup_action_title = 2131690072;
        some_error = 2131690085;
        something_went_wrong = 2131690086;
        sort_by_suffix_a2z = 2131690089;
        sort_by_suffix_h2l = 2131690090;
        sort_by_suffix_l2h = 2131690091;
        sort_by_suffix_z2a = 2131690092;
        start_shopping_and_download_your_products_from_here = 2131690095;
        subheading_additional_address_X = 2131690101;
        success = 2131690106;
        sync_cart_with_server = 2131690108;
        sync_cart_with_server_body_message = 2131690109;
        sync_cart_with_server_error_message = 2131690110;
        terms_and_conditions = 2131690116;
        title_activity_Advance_search = 2131690122;
        title_activity_additional_address = 2131690124;
        title_activity_billing_address = 2131690125;
        title_activity_cart = 2131690126;
        title_activity_checkout = 2131690127;
        title_activity_custom_collection = 2131690128;
        title_activity_featured_products = 2131690129;
        title_activity_hot_deals = 2131690130;
        title_activity_my_downloadable_product = 2131690131;
        title_activity_my_wishlist = 2131690132;
        title_activity_new_address = 2131690133;
        title_activity_new_products = 2131690134;
        title_activity_notification = 2131690135;
        title_activity_order_noX = 2131690136;
        title_activity_order_placed = 2131690137;
        title_activity_other_notification = 2131690138;
        // title_activity_search_terms gets 2131690140, one above title_activity_search's
        // 2131690139 in the inline group. The next number, 2131690141, lies between it and
        // title_activity_shipping_address (2131690142) and is unassigned.
        title_activity_search_terms = 2131690140;
        title_activity_shipping_address = 2131690142;
        // total_amount_is_Xamount takes 2131690146 after title_activity_shipping_address's
        // 2131690142. Neither group uses 2131690143 to 2131690145.
        total_amount_is_Xamount = 2131690146;
        try_again = 2131690147;
        try_different_category_or_search_keyword_maybe = 2131690148;
        unable_to_get_exact_address = 2131690150;
        update_alert_title = 2131690151;
        username_edit_text_hint = 2131690157;
        username_edit_text_hint_only_email = 2131690158;
        view_product = 2131690165;
        visit_later_to_check_your_notification = 2131690166;
        warning_are_you_sure = 2131690167;
        wishlist_redirect_please_specify_check = 2131690171;
        write_your_review = 2131690176;
        x_results_found = 2131690178;
        yes = 2131690179;
        // This is the last assignment. Once the block completes, each blank final holds its number
        // for the life of the class, because a final field cannot be assigned again after
        // initialization.
        your_order_id_is_x = 2131690184;
    }
}
