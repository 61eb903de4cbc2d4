/*
 * Declares the hooks an activity calls on launch and on logout to handle credential state.
 */
package lt.brisarex.state

import androidx.appcompat.app.AppCompatActivity

interface CredentialsStateManagerInterface {
    fun onLaunch(appCompatActivity: AppCompatActivity)
    fun onLogout()
}
