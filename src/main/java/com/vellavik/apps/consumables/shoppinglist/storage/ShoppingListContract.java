/*
 * Holds the column names of the three shopping-list tables, grouped per table; each Columns
 * interface also inherits _ID and _COUNT from BaseColumns. The string values match the column
 * names used in the CREATE statements of ShoppingListSQLiteHelper.
 */
package com.vellavik.apps.consumables.shoppinglist.storage;

import android.provider.BaseColumns;

public interface ShoppingListContract {

    interface ShoppingListItem {
        interface Columns extends
            BaseColumns {

            String ITEM_ID = "id";
            String PRODUCT_NAME = "productName";
            String ARTICLE_NUMBER = "articleNumber";
            String SUBTITLE = "subtitle";
            String IMAGE_CONTENT_TYPE = "imageContentType";
            String IMAGE_HASH = "imageHash";
            String IMAGE_URL = "imageUrl";
            String QUANTITY = "quantity";
            String ITEM_TYPE = "type";
            String SIREN_URL = "sirenUrl";
            String APPLICATION_CATEGORY = "applicationCategory";
        }
    }

    interface ShoppingListItemImageURL {
        interface Columns extends BaseColumns {
            /**
             * Same column name as ITEM_ID, because both tables key their rows by the item id.
             */
            String SHOPPINGLIST_ITEM_ID = "id";
            String IMAGE_URL = "imageUrl";
        }
    }

    interface ShoppingList {
        interface Columns extends BaseColumns {
            String CURRENT_TIME = "currentTime";
            String UPDATED_AT = "updatedAt";
            String HAS_LOCAL_CHANGES = "hasLocalChanges";
        }
    }
}
