/*
 * Starts a bare Activity under Robolectric with a plain Application and checks how the localize
 * extension resolves resource names.
 */
package lt

import android.app.Activity
import android.app.Application
import lt.brisarex.extension.localize
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildTest {

    @Test
    fun aStartedActivityFindsTheAppsStringsByName() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        assertEquals("Biblioteka", "app_name".localize(activity))
        // A name with no matching string resource is expected to come back unchanged rather than
        // fail.
        assertEquals("no_such_string", "no_such_string".localize(activity))
    }
}
