/*
 * Creates and versions the local SQLite database for the shopping list, which has three tables: a
 * metadata table with an autoincrement _id, an items table keyed by a text id, and an image URL
 * table keyed by the same text id. onCreate builds all three tables. Upgrading from version 1 or 2
 * drops them and calls onCreate again, which discards stored data, while a downgrade leaves the
 * schema as it is. The table and column constants are package-visible so ShoppingListStorageImpl
 * can build its queries from them.
 */
package com.vellavik.apps.consumables.shoppinglist.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ShoppingListSQLiteHelper extends SQLiteOpenHelper {

    static final String TABLE_SHOPPING_LIST = "shoppingList";
    static final String TABLE_SHOPPING_LIST_ITEMS = "items";
    static final String TABLE_SHOPPING_LIST_ITEMS_IMAGE_URLS = "imageUrls";

    /**
     * These column names repeat the string values in ShoppingListContract, and the storage code
     * mixes both sets of constants, so renaming a column means changing it in both places.
     */
    static final String COLUMN_LIST_CURRENT_TIME = "currentTime";
    static final String COLUMN_LIST_UPDATED_AT = "updatedAt";
    static final String COLUMN_LIST_HAS_LOCAL_CHANGES = "hasLocalChanges";

    static final String COLUMN_ITEM_ID = "id";
    static final String COLUMN_ITEM_PRODUCT_NAME = "productName";
    static final String COLUMN_ITEM_ARTICLE_NUMBER = "articleNumber";
    static final String COLUMN_ITEM_SUBTITLE = "subtitle";
    static final String COLUMN_ITEM_IMAGE_CONTENT_TYPE = "imageContentType";
    static final String COLUMN_ITEM_IMAGE_HASH = "imageHash";
    static final String COLUMN_ITEM_IMAGE_URL = "imageUrl";
    static final String COLUMN_ITEM_QUANTITY = "quantity";
    static final String COLUMN_ITEM_TYPE = "type";
    static final String COLUMN_ITEM_SIREN_URL = "sirenUrl";
    static final String COLUMN_ITEM_APPLICATION_CATEGORY = "applicationCategory";

    static final String COLUMN_IMAGE_URL_ITEM_ID = "id";
    static final String COLUMN_IMAGE_URL_URL = "imageUrl";

    private static final String SHOPPING_LIST_CREATE_LIST_TABLE = "CREATE TABLE IF NOT EXISTS "
        + TABLE_SHOPPING_LIST + " ( _id INTEGER PRIMARY KEY AUTOINCREMENT, currentTime TEXT, updatedAt TEXT, "
        + "hasLocalChanges INTEGER" + " )";

    /**
     * id is a TEXT PRIMARY KEY, so an insert with CONFLICT_REPLACE overwrites any item that
     * already has the same id instead of adding a second row.
     */
    private static final String SHOPPING_LIST_CREATE_ITEMS_TABLE =
        "CREATE TABLE IF NOT EXISTS " + TABLE_SHOPPING_LIST_ITEMS + " ( "
            + COLUMN_ITEM_ID + " TEXT PRIMARY KEY, "
            + COLUMN_ITEM_PRODUCT_NAME + " TEXT, "
            + COLUMN_ITEM_ARTICLE_NUMBER + " TEXT, "
            + COLUMN_ITEM_SUBTITLE + " TEXT, "
            + COLUMN_ITEM_IMAGE_CONTENT_TYPE + " TEXT, "
            + COLUMN_ITEM_IMAGE_HASH + " TEXT, "
            + COLUMN_ITEM_IMAGE_URL + " TEXT, "
            + COLUMN_ITEM_QUANTITY + " INTEGER, "
            + COLUMN_ITEM_TYPE + " TEXT, "
            + COLUMN_ITEM_APPLICATION_CATEGORY + " TEXT, "
            + COLUMN_ITEM_SIREN_URL + " TEXT"
            + " )";

    /**
     * The primary key on id allows at most one stored image URL per item.
     */
    private static final String SHOPPING_LIST_CREATE_ITEMS_IMAGE_URLS_TABLE =
        "CREATE TABLE IF NOT EXISTS " + TABLE_SHOPPING_LIST_ITEMS_IMAGE_URLS + " ( "
            + COLUMN_IMAGE_URL_ITEM_ID + " TEXT PRIMARY KEY, "
            + COLUMN_IMAGE_URL_URL + " TEXT"
            + " )";

    private static final String SHOPPING_LIST_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_SHOPPING_LIST;
    private static final String SHOPPING_LIST_ITEMS_DROP_TABLE = "DROP TABLE IF EXISTS "
        + TABLE_SHOPPING_LIST_ITEMS;
    private static final String SHOPPING_LIST_ITEMS_IMAGE_URLS_DROP_TABLE = "DROP TABLE IF EXISTS "
        + TABLE_SHOPPING_LIST_ITEMS_IMAGE_URLS;

    private static final String DATABASE_NAME = "shoppinglist-database";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored version the next
     * time the database is opened.
     */
    private static final int DATABASE_VERSION = 3;

    public ShoppingListSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(SHOPPING_LIST_CREATE_LIST_TABLE);
        sqLiteDatabase.execSQL(SHOPPING_LIST_CREATE_ITEMS_TABLE);
        sqLiteDatabase.execSQL(SHOPPING_LIST_CREATE_ITEMS_IMAGE_URLS_TABLE);
    }

    /**
     * Only old versions 1 and 2 are handled here; any other oldVersion leaves the tables as they
     * are, so a later version needs its own case in this switch.
     */
    @Override public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        switch (oldVersion){
            case 1:	// intentional fall-through
            case 2:
                // The tables are dropped before they are created because CREATE TABLE IF NOT
                // EXISTS would otherwise keep the old table layout.
                dropTables(sqLiteDatabase);
                onCreate(sqLiteDatabase);
        }
    }

    /**
     * This override replaces the default in SQLiteOpenHelper, which throws on a downgrade, so an
     * older app opens the newer database unchanged.
     */
    @Override public void onDowngrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // intentionally empty
    }

    private void dropTables(SQLiteDatabase sqLiteDb) {
        sqLiteDb.execSQL(SHOPPING_LIST_DROP_TABLE);
        sqLiteDb.execSQL(SHOPPING_LIST_ITEMS_DROP_TABLE);
        sqLiteDb.execSQL(SHOPPING_LIST_ITEMS_IMAGE_URLS_DROP_TABLE);
    }
}
