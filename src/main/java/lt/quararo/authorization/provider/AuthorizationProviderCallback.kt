package lt.quararo.authorization.provider

/**
 * @description: In this interface there are callbacks to react to provider output states.
 */
interface AuthorizationProviderCallback {
    /**
     * Called with the token from a successful provider login.
     */
    fun onSuccess(token: String)
    fun onFailure(message: String)
    fun onCancel()
}
