/*
 * Shows a web page full size inside a bottom sheet, with the address and script bridge supplied by
 * a shared view model. Callers build the launch intent with createIntent or LaunchEffect, which
 * store a screen config under one extra key. The view model factory reads the machine key back
 * from that extra and gets the phone region's catalog locale from the injected use case. The
 * WebView loads the view model's URL and exposes its interface object to page scripts. The
 * activity finishes when the view model's close-window state triggers the effect.
 */
package com.vellavik.common.util.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.vellavik.common.app.CommonActivityConfig
import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.app.mvvm.sharedViewModel
import com.vellavik.common.compose.CommonBottomSheet
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.common.region.RegionListUseCase
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.feature.web.ExoFittingGuideViewModel
import com.vellavik.multiplatform.feature.web.WebViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DynamicWebBrowserActivity :
    Hilt_DynamicWebBrowserActivity(CommonActivityConfig(CommonActivityConfig.CommonActivityAnimation.SlideUpDown)) {

    @Inject
    lateinit var regionListUseCase: RegionListUseCase

    /**
     * A missing extra, or one of another type, makes the factory throw through error(). The locale
     * is passed as a lambda, so the injected use case is read only when the view model invokes it,
     * not while the view model is built.
     */
    private val viewModel: WebViewModel by sharedViewModel<ExoFittingGuideViewModel>(this) {
        ExoFittingGuideViewModel(
            { regionListUseCase.getPhoneRegion().catalogLocale },
            (intent?.extras?.get(EXTRA_SCREEN_CONFIG) as? DynamicWebBrowserScreenConfig)
                ?.machineKey
                ?: error("MachineKey must not be null!"),
        )
    }

    override val content: @Composable () -> Unit = {
        CommonBottomSheet {
            // Ends the activity once the view model's close-window state triggers the effect.
            StateTriggeredEffect(viewModel.closeWindow.asState()) { finish() }

            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { ctx ->
                    WebView(ctx).apply {
                        // Lets the bottom sheet behind show wherever the page draws nothing.
                        setBackgroundColor(Color.TRANSPARENT)
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                        )
                        settings.javaScriptEnabled = true
                        settings.setSupportZoom(false)
                        // Lets the loaded page call back into the view model
                        addJavascriptInterface(viewModel.interfaceObject, viewModel.interfaceName)
                        // The client keeps navigation on the loaded URL's origin inside this view,
                        // so the interface above reaches only that origin's pages; a link to
                        // another site opens in an external browser.
                        webViewClient = object : WebViewClient() {
                            override fun shouldOverrideUrlLoading(
                                view: WebView,
                                request: WebResourceRequest,
                            ): Boolean {
                                val target = request.url
                                // The origin is parsed again from viewModel.url on each navigation
                                // check.
                                val origin = Uri.parse(viewModel.url)
                                if (!request.isForMainFrame || (target.scheme == origin.scheme &&
                                        target.host == origin.host && target.port == origin.port)
                                ) return false
                                // A failed start, such as no app handling the URL, is swallowed.
                                // The navigation stays cancelled because true is still returned.
                                runCatching { view.context.startActivity(Intent(Intent.ACTION_VIEW, target)) }
                                return true
                            }
                        }
                        SharedLogger.i(tag = "WebBrowser", message = "Loading: ${viewModel.url}")
                        // Runs inside the factory, so the page loads when AndroidView first
                        // creates the view.
                        loadUrl(viewModel.url)
                    }
                },
            )
        }
    }

    companion object {
        /**
         * The key createIntent writes and the view model factory reads.
         */
        private const val EXTRA_SCREEN_CONFIG = "extra.screen_config"

        fun createIntent(
            context: Context,
            screenConfig: DynamicWebBrowserScreenConfig,
        ): Intent = Intent(
            context,
            DynamicWebBrowserActivity::class.java,
        ).putExtra(
            EXTRA_SCREEN_CONFIG,
            screenConfig,
        )

        @Composable
        fun LaunchEffect(state: MutableState<DynamicWebBrowserScreenConfig?>) {
            // Without an Activity context this is null, so the effect starts nothing.
            val context = LocalContext.current as? Activity

            StateTriggeredEffect(state) { context?.startActivity(createIntent(context, it)) }
        }
    }
}
