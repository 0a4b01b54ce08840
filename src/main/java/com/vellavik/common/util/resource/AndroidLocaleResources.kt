package com.vellavik.common.util.resource

import android.content.Context
import android.content.res.Resources
import com.vellavik.common.extension.openRawResourceAsString
import io.reactivex.Observable

/**
 * Factory named like the class so call sites read like a constructor.
 */
@Suppress("FunctionName")
fun AndroidLocaleResources(context: Context): AndroidLocaleResources {
    val app = context.applicationContext

    // The application object supplies change events only if it implements the observer; otherwise
    // no changes are ever emitted.
    val changesObserver = app as? ResourcesChangeObserver
        ?: ResourcesChangeObserver { Observable.empty<Resources>() }

    return AndroidLocaleResources(
        appResources = app.resources,
        changesObserver = changesObserver
    )
}

/**
 * The app's strings and raw files from the app's resources; each resources change reported by
 * [changesObserver] (another language chosen in the app) replaces the resources read from then on.
 */
class AndroidLocaleResources(
    appResources: Resources,
    changesObserver: ResourcesChangeObserver,
) : LocaleResources {

    @Volatile
    private var resources: Resources = appResources

    init {
        changesObserver.observeResourceChanges().subscribe { resources = it }
    }

    override fun getString(resourceId: Int): String = resources.getString(resourceId)

    override fun openRawResourceAsString(rawRes: Int): String = resources.openRawResourceAsString(rawRes)
}
