/*
 * Base for web screen view models: subclasses supply url and interfaceObject, and the closeWindow
 * effect carries one-shot close commands to the view.
 */
package com.vellavik.multiplatform.feature.web

import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.SharedViewModel

abstract class WebViewModel: SharedViewModel() {
    val interfaceName: String = "androidControls"
    abstract val interfaceObject: WebInterfaceObject
    abstract val url: String
    val closeWindow = Effect<Unit>()
}
