/*
 * Runs sign-in inside a web view and turns the login page's final redirect into an app login.
 * onCreate clears cookies, configures the web view, loads config.urlViisp and injects bundled CSS
 * once that exact page finishes loading. The web view client watches for navigations to the host
 * of config.urlWeb and reads their token and status query parameters. A usable token goes to the
 * view model, whose authorizationState LiveData then drives the spinner, the error snackbar, or
 * the success result and navigation in observe.
 */
package lt.quararo.authorization.ui.activity

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar

import lt.brisarex.R
import lt.brisarex.data.model.authorization.SocialAuthorizationType
import lt.brisarex.data.model.config.contract.ConfigInterface
import lt.brisarex.data.model.extra.ExtraArgumentType
import lt.brisarex.extension.gone
import lt.brisarex.extension.visible
import lt.brisarex.navigator.ModuleNavigatorInterface
import lt.brisarex.theme.ThemeProvider
import lt.quararo.authorization.databinding.ActivityViispAuthorizationBinding
import lt.quararo.authorization.view.model.AuthorizationProviderState
import lt.quararo.authorization.view.model.AuthorizationProviderViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @layer: presentation
 * @description: The activity is responsible for signing in with a viisp web view.
 */
class ViispAuthorizationActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; onBackPressed and the observe callbacks read it, so it must be set
     * before either can run.
     */
    private lateinit var viewBinding: ActivityViispAuthorizationBinding
    private val moduleNavigator: ModuleNavigatorInterface by inject()
    private val config: ConfigInterface by inject()
    private val themeProvider: ThemeProvider by inject()
    private val authorizationProviderViewModel: AuthorizationProviderViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Remove all stored cookies before loading the login page
        CookieSyncManager.createInstance(this)
        // The null callback means this call does not wait for the removal to finish before the
        // page load starts.
        CookieManager.getInstance().removeAllCookies(null)
        // Set before inflating the binding so the inflated views use the provided theme.
        setTheme(themeProvider.getThemeId())

        viewBinding = ActivityViispAuthorizationBinding.inflate(layoutInflater)
        // The toolbar back button leaves the flow at once, unlike the system back press, which
        // first steps back through the web history.
        viewBinding.toolbarView.onTouchBackCallback {
            moduleNavigator.navigateToInitial()
        }

        val webView: WebView = viewBinding.webViewViisp
        // Remote web debugging is on only when the app's manifest flags mark it as debuggable.
        WebView.setWebContentsDebuggingEnabled(
            (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )

        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = false
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            cacheMode = WebSettings.LOAD_NO_CACHE
            useWideViewPort = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            setSupportMultipleWindows(false)
            setJavaScriptCanOpenWindowsAutomatically(true)
            setAllowFileAccessFromFileURLs(true)
        }

        webView.apply {
            setPadding(0, 0, 0, 0)
            setInitialScale(100)
            webViewClient = object : WebViewClient() {
                // Returning true keeps the web view from loading the URL. For example, a link to
                // the web host with token=abc and status=ok logs in; with status=failed it shows
                // the failure snackbar even if a token is present; with neither parameter it loads
                // normally.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String,
                ): Boolean {
                    val uri = Uri.parse(url)

                    val host = uri.host
                    val webHost = Uri.parse(config.urlWeb).host
                    // Links to any other host, or URLs with no host, load normally; the comparison
                    // ignores letter case.
                    if (host.isNullOrEmpty() || !host.equals(webHost, ignoreCase = true)) return false
                    val token = uri.getQueryParameter("token")
                    val status = uri.getQueryParameter("status")

                    if (
                        token.isNullOrEmpty() &&
                        status.isNullOrEmpty()
                    ) {
                        return false
                    } else if (
                        token.isNullOrEmpty() ||
                        status == "failed"
                    ) {
                        Snackbar.make(
                            viewBinding.root,
                            getString(R.string.authorization_failed),
                            Snackbar.LENGTH_LONG,
                        ).show()
                        return true
                    }
                    // The token is non-empty at this point, so toString only turns the nullable
                    // value into a String.
                    authorizationProviderViewModel.loginWithSocialCredentials(
                        token.toString(),
                        SocialAuthorizationType.Viisp,
                    )

                    return true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The check is exact string equality, so only the configured login URL itself
                    // gets the injected styling.
                    if (url != config.urlViisp) return

                    val css: String = context.assets.open("style/common.css")
                        .bufferedReader()
                        .use { it.readText() }

                    // Newlines are removed from the CSS because it is placed inside a
                    // single-quoted JavaScript string literal.
                    val js: String = """
                        javascript:(function() {
                            var style = document.createElement('style');
                                style.type = 'text/css';
                                style.appendChild(document.createTextNode('${css.replace("\n", "")}'));
                            document.getElementsByTagName("head")[0].appendChild(style);
                        })();
                    """.trimIndent()

                    // The script's return value is ignored because the callback is null.
                    view?.evaluateJavascript(js, null)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    super.onReceivedError(view, request, error)
                    // Load errors are only logged; the web view keeps whatever it is showing.
                    Log.e(javaClass.simpleName, error?.description.toString())
                }
            }

            // Together with LOAD_NO_CACHE, this makes the login page load fresh from the network.
            clearCache(true)
            loadUrl(this@ViispAuthorizationActivity.config.urlViisp)
        }
        setContentView(viewBinding.root)

        observe()
    }

    override fun onBackPressed() {
        viewBinding.webViewViisp.apply {
            if (canGoBack()) goBack()
            else moduleNavigator.navigateToInitial()
        }
    }

    private fun observe() {
        // The observer is tied to this activity's lifecycle, so updates arrive only while it is
        // active.
        authorizationProviderViewModel.authorizationState.observe(this) {
            when (it) {
                is AuthorizationProviderState.Loading -> {
                    // The page is hidden while the login request runs, so it cannot be used during
                    // that time.
                    viewBinding.webViewViisp.gone()
                    viewBinding.circularProgressIndicator.visible()
                }

                is AuthorizationProviderState.Success -> {
                    viewBinding.circularProgressIndicator.gone()
                    // Tells the launching caller that authorization succeeded before the app
                    // returns to its initial screen.
                    setResult(RESULT_OK, Intent().putExtra(ExtraArgumentType.IsAuthorized.value, true))
                    moduleNavigator.navigateToInitial()
                }

                is AuthorizationProviderState.Failure -> {
                    // The web view is shown again so the user can retry after the failure message.
                    viewBinding.webViewViisp.visible()
                    viewBinding.circularProgressIndicator.gone()
                    Snackbar.make(
                        viewBinding.root,
                        it.message,
                        Snackbar.LENGTH_LONG,
                    ).show()
                }
            }
        }
    }
}
