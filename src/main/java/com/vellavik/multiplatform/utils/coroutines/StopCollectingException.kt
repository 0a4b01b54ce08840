package com.vellavik.multiplatform.utils.coroutines

/** internal flow reader use only */
internal class StopCollectingException : Exception()
