/*
 * Member-less marker type that WebViewModel exposes through its interfaceObject property.
 */
package com.vellavik.multiplatform.feature.web

interface WebInterfaceObject
