/*
 * Shows a content attribute as a title plus an HTML body in a WebView, styled to the user's
 * accessibility settings. bind reads the high-contrast, dyslexic-font and font-size values from
 * the injected AccessibilitySettingsStorage at bind time. It wraps the body in an HTML page with
 * inline CSS and loads it against the configured web base URL. Changed settings therefore appear
 * only after the view is bound again.
 */
package lt.quararo.more.ui.view

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import android.util.Log
import lt.brisarex.data.model.config.contract.ConfigInterface
import lt.brisarex.data.model.content.Attribute
import lt.brisarex.data.storage.user.AccessibilitySettingsStorage
import lt.brisarex.extension.setTypeface
import lt.brisarex.ui.view.BindableView
import lt.quararo.more.databinding.ViewContentItemBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.math.roundToInt

class ContentItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BindableView<Attribute>(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    private val viewBinding = ViewContentItemBinding.inflate(inflater, this, true)

    /**
     * Both are resolved lazily from Koin, on first access inside bind.
     */
    private val accessibilitySettingsStorage: AccessibilitySettingsStorage by inject()
    private val config: ConfigInterface by inject()

    override fun bind(model: Attribute, position: Int) = with(viewBinding) {
        // When title?.lt is null or empty, the title text is left as it was.
        if (!model.title?.lt.isNullOrEmpty()) {
            title.text = model.title?.lt
        }

        title.setTypeface(typefaceResolver)

        // The WebView is loaded only when the body text exists; otherwise it keeps whatever it
        // showed before.
        if (!model.body?.lt.isNullOrEmpty()) {
            try {
                // High contrast gives white text on black with white links; otherwise the text is
                // black on white and links keep the WebView default color.
                val colorText =
                    if (accessibilitySettingsStorage.isHighContrast) "white" else "black"
                val colorBg =
                    if (accessibilitySettingsStorage.isHighContrast) "black" else "white"
                val contrastColor =
                    if (accessibilitySettingsStorage.isHighContrast) "color: white;" else ""
                // The CSS appends _regular to this name so that it matches one of the two
                // @font-face names declared in the page.
                val fontFamily =
                    if (accessibilitySettingsStorage.isDyslexicFont) "opendyslexic" else "roboto"
                // Example: a stored fontSize of 20 becomes 20 * 0.8 = 16px, and 22 becomes 17.6,
                // which rounds to 18px.
                val scaleFactorWeb = 0.8f
                val fontSizeWeb =
                    (accessibilitySettingsStorage.fontSize * scaleFactorWeb).roundToInt()

                // The body string is inserted as it is, so its markup is rendered as HTML inside
                // the styled page.
                val html = """
                        <html>
                        <head>
                            <style>
                                @font-face {
                                    font-family: opendyslexic_regular;
                                    src: url("file:///android_res/font/opendyslexic_regular.ttf")
                                }
                                @font-face {
                                    font-family: roboto_regular;
                                    src: url("file:///android_res/font/roboto_regular.ttf")
                                }
                            body{
                                margin: 0;
                                font-size: ${fontSizeWeb}px;
                                background-color: $colorBg;
                                color: $colorText;
                                font-family: ${fontFamily}_regular;
                            }
                            a{
                                $contrastColor
                            }
                            </style>
                        </head>
                        <body>${model.body?.lt}</body>
                        </html>
                    """
                with(webview) {
                    settings.allowFileAccess = true
                    settings.allowContentAccess = true
                    // Relative links and resources in the body resolve against config.urlWeb; the
                    // empty last argument is the history URL.
                    loadDataWithBaseURL(config.urlWeb, html, "text/html", "utf-8", "")
                }
            } catch (e: Exception) {
                Log.e(this::class.java.simpleName, e.message.toString())
            }
        }

    }

    private fun fromHtml(html: String): Spanned {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
    }
}
