package lt

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (`mvn -B -o test -Dtest=StartApp`; not one of the tests): starts the
 * stand-in server and the app as the launcher does, waits until the main thread is idle, and writes
 * what the screen shows to target/start/: screen.txt (the visible texts in order) and screen.png.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val app = AppStart()
        try {
            println("Stand-in server at " + app.startServer())
            val window = app.launch().get().window.decorView
            val texts = AppStart.visibleTexts(window)
            val out = File("target/start").apply { mkdirs() }
            File(out, "screen.txt").writeText(texts.joinToString("\n", postfix = "\n"))
            val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
            window.draw(Canvas(bitmap))
            File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen (${out.absolutePath}/screen.png):")
            texts.forEach { println("  $it") }
        } finally {
            app.finish()
        }
    }
}
