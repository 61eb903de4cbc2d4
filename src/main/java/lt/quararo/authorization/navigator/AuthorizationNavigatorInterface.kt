package lt.quararo.authorization.navigator

/**
 * @layer: ui
 * @description: Interface for opening authorization module
 */
interface AuthorizationNavigatorInterface {
    /**
     * Opens the login screen where the user signs in with credentials.
     */
    fun navigateToLoginWithCredentials()
}
