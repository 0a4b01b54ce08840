package com.vellavik.common.util.resource

import android.content.Context
import android.content.res.Resources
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
