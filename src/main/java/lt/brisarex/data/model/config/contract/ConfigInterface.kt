/*
 * Declares the read-only settings an implementation must supply: build identity and version,
 * locale, several base URLs, a theme list and font sizes.
 */
package lt.brisarex.data.model.config.contract

interface ConfigInterface {
    val flavor: String
    val flavorType: String
    val flavorVersion: String
    val buildType: String
    val applicationId: String
    val versionName: String
    val versionCode: String
    val locale: String
    val urlWeb: String
    val urlTest: String
    val urlApi: String
    val urlViisp: String
    val themes: List<Int>
    val fontSize: Float
    val fontSizes: List<Float>
}
