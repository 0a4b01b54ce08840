/*
 * Every PlugInAndSwitchOnUseCase call is delegated to a new DefaultPlugInAndSwitchOnUseCase made
 * for each instance.
 */
package com.vellavik.multiplatform.service.add_and_connect

class SharedPlugInAndSwitchOnUseCase :
    PlugInAndSwitchOnUseCase by DefaultPlugInAndSwitchOnUseCase()
