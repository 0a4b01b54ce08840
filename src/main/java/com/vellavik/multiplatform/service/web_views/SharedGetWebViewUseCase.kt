/*
 * Public use case that delegates every call to a new DefaultGetWebViewUseCase.
 */
package com.vellavik.multiplatform.service.web_views

class SharedGetWebViewUseCase : GetWebViewUseCase by DefaultGetWebViewUseCase()
