/*
 * Holds fixed build and server settings behind ConfigInterface, each exposed as a getter that is
 * computed on every read. Only the two base URLs can be changed at run time, through JVM system
 * properties. urlViisp is built from urlWeb, so it follows any override of that property.
 */
package lt

import lt.brisarex.data.model.config.contract.ConfigInterface

object Config : ConfigInterface {

    override val fontSize: Float get() = 20.0f

    override val fontSizes: List<Float> get() = listOf(20.0f, 28.0f, 38.0f)

    override val themes: List<Int> get() = listOf(9, 10, 11, 12, 13, 18)

    /**
     * The system properties app.urlApi and app.urlWeb point the app at another server, such as the
     * local stand-in in stubs/server.
     */
    override val urlApi: String get() = System.getProperty("app.urlApi") ?: "https://service.example"

    override val urlWeb: String get() = System.getProperty("app.urlWeb") ?: "https://service.example"

    override val urlViisp: String get() = "$urlWeb/viisp-mobile"

    override val urlTest: String get() = "https://google.com"

    override val applicationId: String get() = "lt.example.app"

    override val buildType: String get() = "release"

    override val flavor: String get() = "liteProd"

    override val flavorType: String get() = "prod"

    override val flavorVersion: String get() = "lite"

    /**
     * App passes this tag to both locale setters at startup.
     */
    override val locale: String get() = "lt-LT"

    override val versionCode: String get() = "1000606"

    override val versionName: String get() = "1.0.6(6)-lite"
}
