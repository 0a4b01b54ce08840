/*
 * Provides the app's persistence objects: two PreferenceManagers, one shared SqlBrite and two
 * BriteDatabases. The unqualified PreferenceManager sits over a private SharedPreferences file,
 * and the Secure-qualified one over the secure preferences that PreferenceManager creates. Each
 * database wraps its own SQLiteHelper through the single SqlBrite and is told apart by a nested
 * qualifier. All bindings are created once per AppScope component.
 */
package com.vellavik.apps.consumables.di

import android.content.Context
import com.vellavik.apps.consumables.assignments.storage.AssignmentsSQLiteHelper
import com.vellavik.apps.consumables.shoppinglist.storage.ShoppingListSQLiteHelper
import com.vellavik.common.di.AppScope
import com.vellavik.common.util.storage.DefaultPreferenceManager
import com.vellavik.common.util.storage.PreferenceManager
import com.vellavik.common.util.storage.Secure
import com.google.gson.GsonBuilder
import com.squareup.sqlbrite2.BriteDatabase
import com.squareup.sqlbrite2.SqlBrite
import dagger.Module
import com.vellavik.apps.consumables.utils.OrderOneShotPreferences
import dagger.Provides
import io.reactivex.schedulers.Schedulers
import javax.inject.Qualifier

@Module
abstract class StorageModule {

    @Module
    companion object {

        @AppScope
        @Provides
        fun providePreferenceManager(context: Context): PreferenceManager {
            // MODE_PRIVATE makes the file readable only by this app's user ID.
            val sharedPreferences = context.getSharedPreferences("prefs.vellavik.consumables", Context.MODE_PRIVATE)
            // Each manager gets its own default Gson, so values are serialized without custom type
            // adapters.
            val gson = GsonBuilder().create()

            return DefaultPreferenceManager(sharedPreferences, gson)
        }

        @AppScope
        @Secure
        @Provides
        fun provideSecurePreferenceManager(context: Context): PreferenceManager {
            val secureSharedPreferences = PreferenceManager.createSecureSharedPreferences(context)
            val gson = GsonBuilder().create()

            return DefaultPreferenceManager(secureSharedPreferences, gson)
        }

        @AppScope
        @Provides
        fun provideSqlBrite(): SqlBrite = SqlBrite.Builder().build()

        /**
         * SqlBrite delivers query results on Schedulers.io(), so subscribers receive them off the
         * main thread unless they switch schedulers.
         */
        @StorageModule.Database.Assignments
        @AppScope
        @Provides
        fun provideAssignmentsDatabase(
            context: Context,
            sqlBrite: SqlBrite
        ): BriteDatabase = sqlBrite.wrapDatabaseHelper(AssignmentsSQLiteHelper(context), Schedulers.io())

        @StorageModule.Database.ShoppingList
        @AppScope
        @Provides
        fun provideShoppingListDatabase(
            context: Context,
            sqlBrite: SqlBrite
        ): BriteDatabase = sqlBrite.wrapDatabaseHelper(ShoppingListSQLiteHelper(context), Schedulers.io())

        /**
         * One per app, so a pending logout set by one screen is seen by the next.
         */
        @AppScope
        @Provides
        fun provideOrderOneShotPreferences(): OrderOneShotPreferences = OrderOneShotPreferences()
    }

    /**
     * Database is not itself a qualifier; it only groups the two nested ones. Without those
     * qualifiers, the two BriteDatabase providers would form a duplicate binding that Dagger
     * rejects.
     */
    annotation class Database {

        @Qualifier
        annotation class Assignments

        @Qualifier
        annotation class ShoppingList
    }
}
