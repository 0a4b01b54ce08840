/*
 * String names for screens, events and event parameters, grouped by feature through their constant
 * prefixes. As interface fields they are implicitly public, static and final. As compile-time
 * constants their literals are copied into each class that reads them, so any class using a
 * changed value must be recompiled. Several constants share a literal, so a value alone does not
 * always tell which constant produced it.
 */
package com.vellavik.apps.consumables.tracking;

public interface TrackingConstants {

    /**
     * The constant name speaks of the shopping list while its value speaks of the cart.
     */
    String ADD_TO_SHOPPINGLIST_EVENT_NAME = "add_inbox_items_to_cart";

    /**
     * Catalog names: screen names for browsing and for search results, the parameter key for the
     * search query, and the value for an application category.
     */
    String CATALOG_APPLICATION_CATEGORY_PARAM_VALUE = "application_category";
    String CATALOG_SCREEN_NAME = "catalog";
    String CATALOG_SEARCH_QUERY_PARAM = "search_query";
    String CATALOG_SEARCH_SCREEN_NAME = "search_results_consumables";

    /**
     * Folder selection screens; MOVE_FOLDER_SCREEN_NAME further down uses the same
     * folder_selection prefix.
     */
    String CHOOSE_FOLDER_SCREEN_NAME = "folder_selection_add_products";
    String CHOOSE_ROLE_SCREEN_NAME = "role_selection";

    String CUSTOM_PRODUCT_PARAM_VALUE = "custom_product";

    /**
     * DASHBOARD_OPEN_SCANNER_EVENT_NAME holds the same literal as
     * OTHER_ACCESSORY_OPEN_SCANNER_EVENT_NAME, so the two events cannot be told apart by value.
     */
    String DASHBOARD_ADD_MACHINE_PARAM_VALUE = "add_machine";
    String DASHBOARD_MANAGE_MACHINES_EVENT_NAME = "open_myVellavik_machines";
    String DASHBOARD_OPEN_SCANNER_EVENT_NAME = "open_scanner";

    /**
     * The plural DEALERS_ prefix covers choosing a dealer during order creation and the dealer
     * overview; the singular DEALER_ group below covers adding, searching and filtering.
     */
    String DEALERS_CHOOSE_SCREEN_NAME = "create_order_select_dealer";
    String DEALERS_CHOOSE_SELECT_DEALER_EVENT_NAME = "select_dealer_sharing";
    String DEALERS_OVERVIEW_SCREEN_NAME = "my_dealer";

    /**
     * The values in this group for how a dealer was found are: from contacts, manual, GPS, text,
     * and text with location.
     */
    String DEALER_ADD_FROM_CONTACTS_PARAM_VALUE = "dealer_from_contacts";
    String DEALER_ADD_MANUALLY_PARAM_VALUE = "dealer_manual";
    String DEALER_ADD_MANUALLY_SCREEN_NAME = "add_dealer_manually";
    String DEALER_ADD_TO_FAVORITES_EVENT_NAME = "add_dealer_favorites";
    String DEALER_ADD_TO_FAVORITES_PARAM_BRANCHES = "dealer_branches";
    String DEALER_CHOOSE_COUNTRY_EVENT_NAME = "choose_dealer_country";
    String DEALER_DETAILS_SCREEN_NAME = "dealer_details";
    String DEALER_GPS_PARAM_VALUE = "dealer_gps";
    String DEALER_OVERVIEW_DELETE_EVENT_NAME = "delete_dealer";
    String DEALER_OVERVIEW_OPEN_EVENT_NAME = "open_dealer";
    String DEALER_SEARCH_ADD_EVENT_NAME = "start_dealer_search";
    String DEALER_SEARCH_FILTER_ADD_EVENT_NAME = "select_dealer_filter";
    /**
     * A parameter key rather than a value; its name ties it to
     * DEALER_SEARCH_FILTER_ADD_EVENT_NAME.
     */
    String DEALER_SEARCH_FILTER_ADD_EVENT_PARAM_TYPE = "type";
    String DEALER_SEARCH_FILTER_CLEAR_EVENT_NAME = "clear_filter";
    String DEALER_SEARCH_FILTER_SCREEN_NAME = "dealer_search_filter";
    String DEALER_SEARCH_FILTER_SELECT_COUNTRY_EVENT_NAME = "select_country";
    /**
     * Parameter key for a country code; its name ties it to
     * DEALER_SEARCH_FILTER_SELECT_COUNTRY_EVENT_NAME.
     */
    String DEALER_SEARCH_FILTER_SELECT_COUNTRY_EVENT_PARAM_CODE = "countrycode";
    String DEALER_SEARCH_FILTER_SELECT_COUNTRY_SCREEN_NAME = "dealer_select_country";
    String DEALER_SEARCH_SCREEN_NAME = "add_dealer";
    String DEALER_TEXT_LOCATION_PARAM_VALUE = "dealer_text_location";
    String DEALER_TEXT_PARAM_VALUE = "dealer_text";
    String DEALER_VICINITY_FILTER_EVENT_NAME = "open_dealer_filters";
    String DEALER_VICINITY_SCREEN_NAME = "dealer_vicinity_search";

    String DELETE_INBOX_ITEMS_EVENT_NAME = "delete_inbox_items";

    /**
     * Order creation screens; their values share the create_order prefix with
     * ORDER_CREATE_SCREEN_NAME and DEALERS_CHOOSE_SCREEN_NAME.
     */
    String EDIT_COMMENT_SCREEN_NAME = "create_order_comment";
    String EDIT_ORDER_SENDER_SCREEN_NAME = "create_order_my_data";
    /**
     * Sending channels come in pairs: email, other and print each have an _OFFER value and an
     * _ORDER value.
     */
    String EMAIL_OFFER_PARAM_VALUE = "email_offer";
    String EMAIL_ORDER_PARAM_VALUE = "email_order";

    String EMPLOYEES_DELETE_EVENT_NAME = "delete_employee";
    String EMPLOYEES_INVITE_FROM_CONTACTS_EVENT_NAME = "invite_employee_contacts";
    String EMPLOYEES_INVITE_MANUALLY_EVENT_NAME = "invite_employee_manual";
    String EMPLOYEES_SCREEN_NAME = "employee_overview";

    String FOLDER_PARAM_VALUE = "folder";
    String FOLDER_SCREEN_NAME = "add_folder";
    /**
     * Same literal as OTHER_ACCESSORY_SET_PICTURE_EVENT_NAME.
     */
    String FOLDER_SET_PICTURE_EVENT_NAME = "set_picture";

    /**
     * The home screen's value is "start", not "home".
     */
    String HOME_SCREEN_NAME = "start";

    String INBOX_DETAIL_SCREEN_NAME = "inbox_item_details";
    String INBOX_ITEM_PARAM_VALUE = "inbox_item";
    String INBOX_OVERVIEW_SCREEN_NAME = "inbox";
    String INFORMATION_PARAM_VALUE = "information";

    String LINK_PURCHASER_SCREEN_NAME = "linked_purchaser";
    String LOCALIZATION_SCREEN_NAME = "culture_selection";
    String LOGIN_SCREEN_NAME = "login";
    /**
     * Sign-up source values: anonymous for skipped login, myVellavik for a real account.
     */
    String LOGIN_SIGN_UP_PARAM_SKIP_VALUE = "anonymous";
    String LOGIN_SIGN_UP_PARAM_VALUE = "myVellavik";

    /**
     * Machine events and screen; the add event's value says tool, and the delete event covers only
     * machines that are not registered.
     */
    String MACHINES_ADD_MACHINE_EVENT_NAME = "add_tool";
    String MACHINES_DELETE_UNREGISTERED_TOOL_EVENT_NAME = "delete_not_registered_machine";
    String MACHINES_INVISIBLE_EVENT_NAME = "make_machine_invisible";
    String MACHINES_SCREEN_NAME = "my_machines";
    String MACHINES_VISIBLE_EVENT_NAME = "make_machine_visible";
    String MACHINE_CHAPTER_PARAM_VALUE = "machine_chapter";
    String MACHINE_MODEL_PARAM_VALUE = "machine_model";
    String MOVE_FOLDER_SCREEN_NAME = "folder_selection_move_products";

    /**
     * Wishlist and folder actions from the my-products screens, plus the screen names for normal
     * and edit mode.
     */
    String MY_PRODUCTS_ADD_ALL_EVENT_NAME = "add_all_to_cart_whishlist";
    String MY_PRODUCTS_DELETE_EVENT_NAME = "remove_from_wishlist";
    String MY_PRODUCTS_DELETE_FOLDER_EVENT_NAME = "delete_folder";
    String MY_PRODUCTS_EDIT_FOLDER_CONTENTS_EVENT_NAME = "edit_folder_contents";
    String MY_PRODUCTS_EDIT_FOLDER_EVENT_NAME = "edit_folder";
    String MY_PRODUCTS_EDIT_SCREEN_NAME = "my_products_edit";
    String MY_PRODUCTS_OPEN_CATALOG_WISHLIST_EVENT_NAME = "open_catalog_whishlist";
    String MY_PRODUCTS_SCREEN_NAME = "my_products";

    /**
     * One screen name per onboarding page, numbered from 1.
     */
    String ONBOARDING_STEP1_SCREEN_NAME = "onboarding_page_1";
    String ONBOARDING_STEP2_SCREEN_NAME = "onboarding_page_2";
    String ONBOARDING_STEP3_SCREEN_NAME = "onboarding_page_3";

    String OPEN_CATALOG_EVENT_NAME = "open_vellavik_catalog";
    String OPEN_INBOX_EVENT_NAME = "open_inbox";

    /**
     * Steps inside order creation; each event value ends in _sharing, like
     * DEALERS_CHOOSE_SELECT_DEALER_EVENT_NAME.
     */
    String ORDER_CREATE_ADD_COMMENT_EVENT_NAME = "add_comment_sharing";
    String ORDER_CREATE_ADD_DEALER_EVENT_NAME = "add_dealer_sharing";
    String ORDER_CREATE_MY_DATA_EVENT_NAME = "add_my_data_sharing";
    String ORDER_CREATE_SCREEN_NAME = "create_order";

    /**
     * Outbox screens and the two continue events, which differ only in their delete and remain
     * suffixes.
     */
    String ORDER_OUTBOX_CONFIRMATION_SCREEN_NAME = "order_confirmation";
    String ORDER_OUTBOX_CONTINUE_DELETE_EVENT_NAME = "order_continue_delete";
    String ORDER_OUTBOX_CONTINUE_REMAIN_EVENT_NAME = "order_continue_remain";
    String ORDER_OUTBOX_SCREEN_NAME = "outbox_employee";
    String ORDER_WARNING_HINT_SCREEN_NAME = "order_hint";

    String OTHER_ACCESSORY_ADD_CUSTOM_PRODUCT_SCREEN_NAME = "add_custom_product";
    /**
     * Same literal as DASHBOARD_OPEN_SCANNER_EVENT_NAME.
     */
    String OTHER_ACCESSORY_OPEN_SCANNER_EVENT_NAME = "open_scanner";
    String OTHER_ACCESSORY_SCREEN_NAME = "custom_product_detail";
    /**
     * Same literal as FOLDER_SET_PICTURE_EVENT_NAME.
     */
    String OTHER_ACCESSORY_SET_PICTURE_EVENT_NAME = "set_picture";

    String OTHER_OFFER_PARAM_VALUE = "other_offer";
    String OTHER_ORDER_PARAM_VALUE = "other_order";
    String PRINT_OFFER_PARAM_VALUE = "print_offer";
    String PRINT_ORDER_PARAM_VALUE = "print_order";

    /**
     * One parameter value per information option on the profile; the open-source option's value
     * says licenses while its name says libraries.
     */
    String PROFILE_INFORMATION_EVENT_PARAM_OPTION_CONTACT = "contact";
    String PROFILE_INFORMATION_EVENT_PARAM_OPTION_DATA_PROTECTION = "data_protection";
    String PROFILE_INFORMATION_EVENT_PARAM_OPTION_IMPRINT = "imprint";
    String PROFILE_INFORMATION_EVENT_PARAM_OPTION_OPEN_SOURCE_LIBRARIES = "open_source_licenses";
    String PROFILE_INFORMATION_EVENT_PARAM_OPTION_TERMS_OF_SERVICE = "terms_of_service";
    String PROFILE_INFORMATION_EVENT_PARAM_OPTION_TERMS_OF_USE = "terms_of_use";
    String PROFILE_LOGOUT_EVENT_NAME = "logout";
    String PROFILE_OPEN_DEALER_OVERVIEW_EVENT_NAME = "open_dealer_overview";
    String PROFILE_OPEN_EMPLOYEE_OVERVIEW_EVENT_NAME = "open_employee_overview";
    String PROFILE_OPEN_EVENT_NAME = "open_profile";
    String PROFILE_OPEN_PURCHASER_OVERVIEW_EVENT_NAME = "open_purchaser_overview";
    String PROFILE_SCREEN_NAME = "profile";

    String PURCHASER_DELETE_EVENT_NAME = "delete_purchaser";
    String PURCHASER_EMPTY_SCREEN_EVENT_NAME = "no_purchaser";
    String PURCHASER_SCREEN_NAME = "purchaser_details";

    /**
     * The registration start and success events differ only in their last word.
     */
    String REGISTRATION_EVENT_NAME = "myfestool_registration_start";
    String REGISTRATION_SUCCESS_EMAIL_SCREEN_NAME = "registration_email_confirmation";
    String REGISTRATION_SUCCESS_EVENT_NAME = "myfestool_registration_success";
    String ROLE_EMPLOYEE_PARAM_VALUE = "role_employee";
    String ROLE_PURCHASER_PARAM_VALUE = "role_purchaser";
    /**
     * Same literal as CHOOSE_ROLE_SCREEN_NAME, so this value and that screen name cannot be told
     * apart.
     */
    String ROLE_SELECTION_PARAM_VALUE = "role_selection";
    String ROLE_SELF_EMPLOYED_PARAM_VALUE = "role_self_employed";

    /**
     * These put FAIL or SUCCESS after EVENT_NAME in the constant name, unlike the other event
     * constants.
     */
    String SCANNER_EVENT_NAME_FAIL = "scan_failed";
    String SCANNER_EVENT_NAME_SUCCESS = "scan_success";
    String SCANNER_SCREEN_NAME = "vellavik_scanner";

    /**
     * Shopping list screen, its combined price value, and two send events, one to a dealer and one
     * to a purchaser.
     */
    String SHOPPINGLIST_COMBINED_PRICE_PARAM_VALUE = "combined_price";
    String SHOPPINGLIST_SCREEN_NAME = "shopping_list";
    String SHOPPINGLIST_SEND_CART_TO_DEALER_EVENT_NAME = "start_send_cart_to_dealer";
    String SHOPPINGLIST_SEND_CART_TO_PURCHASER_EVENT_NAME = "send_cart_to_purchaser";

    String SOCIAL_LINK_PARAM_VALUE = "social_link";

    /**
     * Supply category and model values and screens, including the screen for adding an accessory.
     */
    String SUPPLY_CATEGORY_ADD_VELLAVIK_ACCESSORY_SCREEN_NAME = "add_vellavik_accessory";
    String SUPPLY_CATEGORY_PARAM_VALUE = "supply_category";
    String SUPPLY_MODEL_PARAM_VALUE = "supply_model";
    String SUPPLY_MODEL_SCREEN_NAME = "supply_model_detail_view";
}
