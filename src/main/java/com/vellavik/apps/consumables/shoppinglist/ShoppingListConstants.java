/*
 * Shared string keys, inbox status values, sync error messages and image upload settings for the
 * shopping list feature. They are kept as interface constants so that other classes can import
 * them statically.
 */
package com.vellavik.apps.consumables.shoppinglist;

/**
 * The {@link ShoppingListConstants} class contains constants for the shopping list.
 */
public interface ShoppingListConstants {

    String INBOX_ITEM_KEY_CREATED_AT = "createdAt";
    String INBOX_ITEM_KEY_EMPLOYEE_FULL_NAME = "employeeFullName";
    String INBOX_ITEM_KEY_ID = "id";
    String INBOX_ITEM_KEY_SHOPPINGLIST = "shoppingList";
    String INBOX_ITEM_KEY_SHOPPINGLIST_COUNT = "shoppingListCount";
    String INBOX_ITEM_KEY_STATUS = "status";
    /**
     * These are the inbox status values. getNewInboxItemAmount counts only items whose status is
     * "new". markInboxItemAsRead sets "read", and copyItemsToShoppingList sets "readAndCopied".
     */
    String INBOX_ITEM_STATUS_NEW = "new";
    String INBOX_ITEM_STATUS_READ = "read";
    String INBOX_ITEM_STATUS_READ_AND_COPIED = "readAndCopied";
    String SHOPPING_LIST_ITEM_KEY_ARTICLE_NUMBER = "articleNumber";
    String SHOPPING_LIST_ITEM_KEY_PRODUCT_NAME = "productName";
    String SHOPPING_LIST_ITEM_KEY_PRODUCT_NUMBER = "productNumber";
    String SHOPPING_LIST_ITEM_KEY_QUANTITY = "quantity";
    String SHOPPING_LIST_ITEM_KEY_SUBTITLE = "subtitle";
    String SHOPPING_LIST_ITEM_KEY_TYPE = "type";
    String SHOPPING_LIST_ITEM_KEY_UUID = "uuid";
    String SHOPPING_LIST_ITEM_KEY_IMAGE_URL = "imageUrl";
    String SHOPPING_LIST_ITEM_KEY_IMAGE_CONTENT_TYPE = "imageContentType";
    String SHOPPING_LIST_ITEM_KEY_IMAGE_HASH = "imageHash";
    String SHOPPING_LIST_ITEM_TYPE_VELLAVIK = "vellavik";
    String SHOPPING_LIST_ITEM_TYPE_OTHER = "other";
    String SHOPPING_LIST_KEY_CURRENT_TIME = "currentTime";
    String SHOPPING_LIST_KEY_SHOPPING_LIST = "shoppingList";
    String SHOPPING_LIST_KEY_UPDATED_AT = "updatedAt";
    String SHOPPING_LIST_ITEM_NAME_PLACEHOLDER = "Vellavik";
    /**
     * The three sync error texts also act as signals. syncShoppingListWithServer matches a thrown
     * message against SHOPPING_LIST_SYNC_ERROR_SERVER_HAS_CHANGES to decide whether to
     * re-download, so the three texts must stay distinct from each other.
     */
    String SHOPPING_LIST_SYNC_ERROR_ALREADY_SYNCED = "shoppinglist already synced";
    String SHOPPING_LIST_SYNC_ERROR_LOCAL_AND_SERVER_CHANGES = "shoppinglist has local and server changes";
    String SHOPPING_LIST_SYNC_ERROR_SERVER_HAS_CHANGES = "shoppinglist has server changes";
    // 10MB
    long FIREBASE_IMAGE_MAXIMUM_SIZE = 10 * 1024 * 1024;
    /**
     * Every image downloaded from Firebase is re-sent under this content type and file name,
     * whatever its stored format. Each multipart part is named by its item UUID.
     */
    String UPLOAD_IMAGE_CONTENT_TYPE = "image/jpeg";
    String UPLOAD_IMAGE_FILE_NAME = "dummy.jpg";
}
