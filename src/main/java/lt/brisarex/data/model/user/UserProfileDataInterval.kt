/*
 * Two constants naming a span of profile data: by year or all time.
 */
package lt.brisarex.data.model.user

enum class UserProfileDataInterval {
    ByYear, AllTime
}
