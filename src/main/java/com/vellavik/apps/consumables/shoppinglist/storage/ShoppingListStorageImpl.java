/*
 * Keeps the shopping list in three SQLite tables through a BriteDatabase: one metadata row, one
 * row per item, and a side table of locally kept image URLs keyed by item id. Every write runs
 * inside a single transaction that commits only after markSuccessful. Most item edits also set
 * hasLocalChanges to 1 on the metadata row. Items and quantities are read as Flowables built with
 * createQuery on the items table, so they emit again after each committed write to that table.
 */
package com.vellavik.apps.consumables.shoppinglist.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.vellavik.apps.consumables.shoppinglist.models.ShoppingList;
import com.vellavik.apps.consumables.shoppinglist.models.ShoppingListItem;
import com.vellavik.apps.consumables.utils.CursorHelper;
import com.squareup.sqlbrite2.BriteDatabase;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListStorageImpl implements ShoppingListStorage {

	/**
	 * Alias given to the COUNT result so that getNumberOfLocalStoredFirebaseImageUrls can read it
	 * by column name.
	 */
	private static final String COLUMN_ALIAS_LOCAL_IMAGE_URL_COUNT = "localImageCount";

	private static final String ITEM_ID_WHERE_CLAUSE = ShoppingListContract.ShoppingListItem.Columns.ITEM_ID + " = ? ";
	/**
	 * Used only with the literal type "vellavik", to delete that whole group of items.
	 */
	private static final String ITEM_TYPE_WHERE_CLAUSE = ShoppingListContract.ShoppingListItem.Columns.ITEM_TYPE + " = ? ";

	private static final String ITEM_IMAGE_URL_ID_WHERE_CLAUSE =
		ShoppingListContract.ShoppingListItemImageURL.Columns.SHOPPINGLIST_ITEM_ID + " = ? ";

	private static final String QUERY_SHOPPING_LIST_ITEMS = "SELECT * FROM "
		+ ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST_ITEMS;

	/**
	 * LIMIT 1 reads only the first metadata row; saveShoppingListInStorage leaves exactly one row
	 * in that table, while clearDatabase leaves none.
	 */
	private static final String QUERY_SHOPPING_LIST = "SELECT * FROM "
		+ ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST
		+ " LIMIT 1";

	/**
	 * Selects the image URL row for one item id; that id is the table's primary key, so there is
	 * at most one match.
	 */
	private static final String QUERY_IMAGE_URLS_URL = "SELECT * FROM "
		+ ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST_ITEMS_IMAGE_URLS
		+ " WHERE "
		+ ITEM_IMAGE_URL_ID_WHERE_CLAUSE;

	/**
	 * Single-column query bound to one item id; items.id is the primary key, so it yields zero or
	 * one row.
	 */
	private static final String QUERY_SHOPPING_LIST_ITEM_QUANTITY = "SELECT "
		+ ShoppingListSQLiteHelper.COLUMN_ITEM_QUANTITY
		+ " FROM "+ ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST_ITEMS
		+ " WHERE "+ ShoppingListSQLiteHelper.COLUMN_ITEM_ID
		+ " = ?";

	/**
	 * COUNT over the URL column skips NULL values, so the result is the number of rows that hold
	 * an actual URL, and 0 for an empty table.
	 */
	private static final String QUERY_IMAGE_URLS_URL_COUNT = "SELECT COUNT("
		+ ShoppingListSQLiteHelper.COLUMN_IMAGE_URL_URL +") AS "
		+ COLUMN_ALIAS_LOCAL_IMAGE_URL_COUNT
		+ " FROM "+ ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST_ITEMS_IMAGE_URLS;

	/**
	 * Shared by every method; the Flowables returned by the read methods run their queries again
	 * through it whenever the items table changes.
	 */
	private final BriteDatabase mShoppingListDatabase;

	public ShoppingListStorageImpl(BriteDatabase briteDb) {
		super();
		mShoppingListDatabase = briteDb;
	}

	/**
	 * Stores one item and, if it has a locally kept image URL, adds a row for it in the image URL
	 * table keyed by its uuid. It then flags the list as locally changed.
	 */
	@Override public void addItemToShoppingList(ShoppingListItem newItem) {
		// Closing the transaction without reaching markSuccessful rolls back every step, so a
		// failure leaves neither the item nor the flag written.
		try (BriteDatabase.Transaction transaction = mShoppingListDatabase.newTransaction()) {
			// With CONFLICT_REPLACE, an item whose id already exists overwrites the old row
			// instead of failing.
			mShoppingListDatabase.insert(ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST_ITEMS,
				newItem.getContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
			if (newItem.getFirebaseImageUrl() != null) {
				ContentValues contentValues = new ContentValues();
				contentValues.put(ShoppingListContract.ShoppingListItemImageURL.Columns.SHOPPINGLIST_ITEM_ID,
					newItem.getUuid());
				contentValues.put(ShoppingListContract.ShoppingListItemImageURL.Columns.IMAGE_URL,
					newItem.getFirebaseImageUrl());
				mShoppingListDatabase.insert(ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST_ITEMS_IMAGE_URLS,
					contentValues, SQLiteDatabase.CONFLICT_REPLACE);
			}
			// A null where clause updates every metadata row; when that table is empty, as after
			// clearDatabase, no flag is written.
			ContentValues shoppingListContentValues = new ContentValues();
			shoppingListContentValues.put(ShoppingListContract.ShoppingList.Columns.HAS_LOCAL_CHANGES, 1);
			mShoppingListDatabase.update(ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST, shoppingListContentValues,
				null);
			transaction.markSuccessful();
		}
	}

	/**
	 * Applies the same steps as addItemToShoppingList to each item, in one transaction, with a
	 * single flag update for the whole batch; an empty list still sets the flag.
	 */
	@Override public void addItemsToShoppingList(List<ShoppingListItem> newItems) {
		try (BriteDatabase.Transaction transaction = mShoppingListDatabase.newTransaction()) {
			for (ShoppingListItem shoppingListItem : newItems) {
				mShoppingListDatabase.insert(ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST_ITEMS,
					shoppingListItem.getContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
				String itemId = shoppingListItem.getUuid();
				String firebaseImageUrl = shoppingListItem.getFirebaseImageUrl();
				if (firebaseImageUrl != null) {
					ContentValues contentValues = new ContentValues();
					contentValues.put(ShoppingListContract.ShoppingListItemImageURL.Columns.SHOPPINGLIST_ITEM_ID,
						itemId);
					contentValues.put(ShoppingListContract.ShoppingListItemImageURL.Columns.IMAGE_URL,
						firebaseImageUrl);
					mShoppingListDatabase.insert(
						ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST_ITEMS_IMAGE_URLS,
						contentValues, SQLiteDatabase.CONFLICT_REPLACE);
				}
			}
			ContentValues shoppingListContentValues = new ContentValues();
			shoppingListContentValues.put(ShoppingListContract.ShoppingList.Columns.HAS_LOCAL_CHANGES, 1);
			mShoppingListDatabase.update(ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST, shoppingListContentValues,
				null);
			transaction.markSuccessful();
		}
	}

	/**
	 * An unknown itemId updates no item row, yet the list is still flagged as locally changed.
	 */
	@Override public void changeQuantityOfItem(String itemId, int newQuantity) {
		try (BriteDatabase.Transaction transaction = mShoppingListDatabase.newTransaction()) {
			ContentValues quantityContentValue = new ContentValues();
			quantityContentValue.put(ShoppingListContract.ShoppingListItem.Columns.QUANTITY, newQuantity);
			mShoppingListDatabase.update(ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST_ITEMS,
				quantityContentValue, ITEM_ID_WHERE_CLAUSE,
				itemId);
			ContentValues shoppingListContentValues = new ContentValues();
			shoppingListContentValues.put(ShoppingListContract.ShoppingList.Columns.HAS_LOCAL_CHANGES, 1);
			mShoppingListDatabase.update(ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST, shoppingListContentValues,
				null);
			transaction.markSuccessful();
		}
	}

	/**
	 * Empties all three tables without setting any flag; after this,
	 * getShoppingListMetaDataFromStorage returns null until a list is saved again.
	 */
	@Override public void clearDatabase() {
		try (BriteDatabase.Transaction transaction = mShoppingListDatabase.newTransaction()) {
			mShoppingListDatabase.delete(ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST, null);
			mShoppingListDatabase.delete(ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST_ITEMS, null);
			mShoppingListDatabase.delete(ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST_ITEMS_IMAGE_URLS, null);
			transaction.markSuccessful();
		}
	}

	/**
	 * Emits the full item list each time the items table changes, running the query again inside
	 * map on every emission; with DROP, emissions that arrive while the subscriber has no
	 * outstanding request are discarded rather than buffered.
	 */
	@Override public Flowable<List<ShoppingListItem>> getShoppingListFromStorage() {
		return mShoppingListDatabase.createQuery(ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST_ITEMS,
			QUERY_SHOPPING_LIST_ITEMS)
			.map(query -> {
				// A null cursor or an empty table yields an empty list rather than null.
				List<ShoppingListItem> shoppingListItems = new ArrayList<>();
				Cursor cursor = query.run();
				if (cursor != null && cursor.moveToFirst()) {
					do {
						shoppingListItems.add(getShoppingListItemFromCursor(cursor));
					} while (cursor.moveToNext());
					cursor.close();
				}
				return shoppingListItems;
			})
			.toFlowable(BackpressureStrategy.DROP);
	}

	/**
	 * Emits the quantity of one item whenever the items table changes; -1 means no row has that
	 * id, for example after the item was removed.
	 */
	@Override public Flowable<Integer> getShoppingListItemQuantityFromStorage(String itemId) {
		return mShoppingListDatabase.createQuery(ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST_ITEMS,
			QUERY_SHOPPING_LIST_ITEM_QUANTITY, itemId)
			.map(query -> {
				int quantity = -1;
				Cursor cursor = query.run();
				if (cursor != null && cursor.moveToFirst()) {
					quantity = CursorHelper.getInt(cursor, ShoppingListContract.ShoppingListItem.Columns.QUANTITY);
					cursor.close();
				}
				return quantity;
			})
			.toFlowable(BackpressureStrategy.DROP);
	}

	/**
	 * Reads the first metadata row synchronously and returns null when the table holds none, so
	 * callers must handle null.
	 */
	@Override public ShoppingList getShoppingListMetaDataFromStorage() {
		Cursor cursor = mShoppingListDatabase.getReadableDatabase()
			.rawQuery(QUERY_SHOPPING_LIST, null);
		if (cursor != null && cursor.moveToFirst()) {
			ShoppingList shoppingListMetaData = getShoppingListMetaDataFromCursor(cursor);
			cursor.close();
			return shoppingListMetaData;
		}
		return null;
	}

	/**
	 * Deletes every item whose type column is "vellavik" and flags the list; the image URL table
	 * is not touched here.
	 */
	@Override public void removeVellavikProductsFromStorage() {
		try (BriteDatabase.Transaction transaction = mShoppingListDatabase.newTransaction()) {
			mShoppingListDatabase.delete(ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST_ITEMS, ITEM_TYPE_WHERE_CLAUSE, "vellavik");
			ContentValues shoppingListContentValues = new ContentValues();
			shoppingListContentValues.put(ShoppingListContract.ShoppingList.Columns.HAS_LOCAL_CHANGES, 1);
			mShoppingListDatabase.update(ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST, shoppingListContentValues,
				null);
			transaction.markSuccessful();
		}
	}

	/**
	 * Deletes the item and its image URL row by the same id, then flags the list; an unknown id
	 * deletes nothing but still sets the flag.
	 */
	@Override public void removeShoppingListItemFromStorage(String itemId) {
		try (BriteDatabase.Transaction transaction = mShoppingListDatabase.newTransaction()) {
			mShoppingListDatabase.delete(ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST_ITEMS, ITEM_ID_WHERE_CLAUSE, itemId);
			mShoppingListDatabase.delete(ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST_ITEMS_IMAGE_URLS,
				ITEM_IMAGE_URL_ID_WHERE_CLAUSE, itemId);
			ContentValues shoppingListContentValues = new ContentValues();
			shoppingListContentValues.put(ShoppingListContract.ShoppingList.Columns.HAS_LOCAL_CHANGES, 1);
			mShoppingListDatabase.update(ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST, shoppingListContentValues,
				null);
			transaction.markSuccessful();
		}
	}

	@Override public void removeShoppingListItemsFromStorage(List<ShoppingListItem> itemsToRemove) {
		try (BriteDatabase.Transaction transaction = mShoppingListDatabase.newTransaction()) {
			for (ShoppingListItem itemToRemove : itemsToRemove) {
				// For vellavik items the row is removed by the value of getPimSalesProductNumber,
				// for others by uuid; the id column holds whichever identifier the item used when
				// stored.
				String itemId = itemToRemove.getType().equals("vellavik")
					? itemToRemove.getPimSalesProductNumber()
					: itemToRemove.getUuid();

				// Only non-vellavik items have image URL rows removed here.
				if (!itemToRemove.getType().equals("vellavik")) {
					mShoppingListDatabase.delete(ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST_ITEMS_IMAGE_URLS,
						ITEM_IMAGE_URL_ID_WHERE_CLAUSE, itemId);
				}
				mShoppingListDatabase.delete(ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST_ITEMS,
					ITEM_ID_WHERE_CLAUSE, itemId);
			}
			// One flag update after the loop covers the whole batch, and all the deletes commit
			// together.
			ContentValues shoppingListContentValues = new ContentValues();
			shoppingListContentValues.put(ShoppingListContract.ShoppingList.Columns.HAS_LOCAL_CHANGES, 1);
			mShoppingListDatabase.update(ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST, shoppingListContentValues,
				null);
			transaction.markSuccessful();
		}
	}

	/**
	 * Replaces the stored list with the remote one: the metadata row and all items are deleted and
	 * inserted again. Image URL rows are kept, except for items that now carry an imageUrl.
	 */
	@Override public void saveShoppingListInStorage(ShoppingList remoteShoppingList) {
		try (BriteDatabase.Transaction transaction = mShoppingListDatabase.newTransaction()) {
			// Deleting before inserting leaves exactly one metadata row, which is the row
			// QUERY_SHOPPING_LIST reads back.
			mShoppingListDatabase.delete(ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST, null);
			mShoppingListDatabase.delete(ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST_ITEMS, null);
			// No hasLocalChanges value is put here, so the row holds whatever
			// remoteShoppingList.getContentValues supplies.
			mShoppingListDatabase.insert(ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST,
				remoteShoppingList.getContentValues());
			for (ShoppingListItem item : remoteShoppingList.getShoppingList()) {
				mShoppingListDatabase.insert(ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST_ITEMS,
					item.getContentValues());
				// Once an item arrives with an image URL, its locally kept URL row is deleted;
				// items without one keep their row, and that row keeps
				// updateShoppingListMetaDataInStorage setting the flag.
				if (item.getImageUrl() != null) {
					mShoppingListDatabase.delete(ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST_ITEMS_IMAGE_URLS,
						ITEM_IMAGE_URL_ID_WHERE_CLAUSE, item.getUuid());
				}
			}
			transaction.markSuccessful();
		}
	}

	/**
	 * Writes the image URL, hash and content type onto each item by uuid and deletes the item's
	 * locally kept URL row, which lowers the count that getNumberOfLocalStoredFirebaseImageUrls
	 * reads; no flag is set.
	 */
	@Override public void updateImageDataOfItems(List<ShoppingListItem> itemsToUpdate) {
		try (BriteDatabase.Transaction transaction = mShoppingListDatabase.newTransaction()) {
			for (ShoppingListItem item : itemsToUpdate) {
				ContentValues contentValues = new ContentValues();
				contentValues.put(ShoppingListContract.ShoppingListItem.Columns.IMAGE_URL, item.getImageUrl());
				contentValues.put(ShoppingListContract.ShoppingListItem.Columns.IMAGE_HASH, item.getImageHash());
				contentValues.put(ShoppingListContract.ShoppingListItem.Columns.IMAGE_CONTENT_TYPE,
					item.getImageContentType());
				mShoppingListDatabase.update(ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST_ITEMS, contentValues,
					ITEM_ID_WHERE_CLAUSE,
					item.getUuid());
				mShoppingListDatabase.delete(ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST_ITEMS_IMAGE_URLS,
					ITEM_IMAGE_URL_ID_WHERE_CLAUSE, item.getUuid());
			}
			transaction.markSuccessful();
		}
	}

	@Override public void updateShoppingListMetaDataInStorage(ShoppingList shoppingListMetaData) {
		// We check if any firebase image urls were stored for an item
		int localFirebaseImageUrlsCount = getNumberOfLocalStoredFirebaseImageUrls();
		try (BriteDatabase.Transaction transaction = mShoppingListDatabase.newTransaction()) {
			ContentValues contentValues = shoppingListMetaData.getContentValues();
			// Any remaining URL row overrides the incoming value: a count of 2 stores
			// hasLocalChanges = 1, while a count of 0 keeps whatever getContentValues supplied.
			if (localFirebaseImageUrlsCount > 0) {
				contentValues.put(ShoppingListContract.ShoppingList.Columns.HAS_LOCAL_CHANGES, 1);
			}
			// The where clause is null again, so every metadata row is overwritten, and nothing is
			// written if the table is empty.
			mShoppingListDatabase.update(ShoppingListSQLiteHelper.TABLE_SHOPPING_LIST,
				contentValues, null);
			transaction.markSuccessful();
		}
	}

	/**
	 * Returns the locally kept image URL for an item id, or null when the item has no row in the
	 * image URL table.
	 */
	private String getFirebaseImageUrlForItem(String itemId) {
		String firebaseImageUrl = null;
		Cursor cursor = mShoppingListDatabase.getReadableDatabase()
			.rawQuery(QUERY_IMAGE_URLS_URL, new String[]{itemId});
		if (cursor != null && cursor.moveToFirst()) {
			firebaseImageUrl = CursorHelper.getString(cursor, ShoppingListContract.ShoppingListItemImageURL.Columns.IMAGE_URL);
			cursor.close();
		}
		return firebaseImageUrl;
	}

	/**
	 * Returns 0 when the query yields no row, and the COUNT value otherwise.
	 */
	private int getNumberOfLocalStoredFirebaseImageUrls() {
		int localFirebaseImageUrlsCount = 0;
		Cursor cursor = mShoppingListDatabase.getReadableDatabase()
			.rawQuery(QUERY_IMAGE_URLS_URL_COUNT, null);
		if (cursor != null && cursor.moveToFirst()) {
			localFirebaseImageUrlsCount =
				CursorHelper.getInt(cursor, COLUMN_ALIAS_LOCAL_IMAGE_URL_COUNT);
			cursor.close();
		}
		return localFirebaseImageUrlsCount;
	}

	/**
	 * Builds an item from the current cursor row and picks the factory by the type column.
	 * "vellavik" rows use id, name, subtitle, image URL, application category, siren URL and
	 * quantity. Any other type uses id, article number, name, subtitle, image URL, content type,
	 * hash, quantity and the locally kept image URL.
	 */
	private ShoppingListItem getShoppingListItemFromCursor(Cursor cursor) {
		if (CursorHelper.getString(cursor, ShoppingListContract.ShoppingListItem.Columns.ITEM_TYPE)
			.equals("vellavik")) {
			return ShoppingListItem.createVellavikShoppingListItem(
				CursorHelper.getString(cursor, ShoppingListContract.ShoppingListItem.Columns.ITEM_ID),
				CursorHelper.getString(cursor, ShoppingListContract.ShoppingListItem.Columns.PRODUCT_NAME),
				CursorHelper.getString(cursor, ShoppingListContract.ShoppingListItem.Columns.SUBTITLE),
				CursorHelper.getString(cursor, ShoppingListContract.ShoppingListItem.Columns.IMAGE_URL),
				CursorHelper.getString(cursor, ShoppingListContract.ShoppingListItem.Columns.APPLICATION_CATEGORY),
				CursorHelper.getString(cursor, ShoppingListContract.ShoppingListItem.Columns.SIREN_URL),
				CursorHelper.getInt(cursor, ShoppingListContract.ShoppingListItem.Columns.QUANTITY));
		} else {
			String shoppingListItemId = CursorHelper.getString(cursor, ShoppingListContract.ShoppingListItem.Columns.ITEM_ID);
			String productName =
				CursorHelper.getString(cursor, ShoppingListContract.ShoppingListItem.Columns.PRODUCT_NAME);
			String subtitle =
				CursorHelper.getString(cursor, ShoppingListContract.ShoppingListItem.Columns.SUBTITLE);
			// Non-vellavik items also carry their locally kept image URL, which is a separate query
			// per item.
			return ShoppingListItem.createOtherShoppingListItem(shoppingListItemId,
				CursorHelper.getString(cursor, ShoppingListContract.ShoppingListItem.Columns.ARTICLE_NUMBER),
				productName,
				subtitle,
				CursorHelper.getString(cursor, ShoppingListContract.ShoppingListItem.Columns.IMAGE_URL),
				CursorHelper.getString(cursor, ShoppingListContract.ShoppingListItem.Columns.IMAGE_CONTENT_TYPE),
				CursorHelper.getString(cursor, ShoppingListContract.ShoppingListItem.Columns.IMAGE_HASH),
				CursorHelper.getInt(cursor, ShoppingListContract.ShoppingListItem.Columns.QUANTITY),
				getFirebaseImageUrlForItem(shoppingListItemId));
		}
	}

	/**
	 * Maps the current metadata row; hasLocalChanges is stored as an INTEGER and read back as a
	 * boolean through CursorHelper.
	 */
	private ShoppingList getShoppingListMetaDataFromCursor(Cursor cursor) {
		String currentTimestamp =
			CursorHelper.getString(cursor, ShoppingListContract.ShoppingList.Columns.CURRENT_TIME);
		String updatedAt =
			CursorHelper.getString(cursor, ShoppingListContract.ShoppingList.Columns.UPDATED_AT);
		boolean hasLocalChanges =
			CursorHelper.getBoolean(cursor, ShoppingListContract.ShoppingList.Columns.HAS_LOCAL_CHANGES);
		return new ShoppingList(currentTimestamp, updatedAt, hasLocalChanges);
	}
}
