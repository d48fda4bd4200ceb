// Starts the app under Robolectric, its host here, with the robot and config-server stand-ins
// running: prints the texts on screen and saves a screenshot to target/start-screen.png.
// Run it with the start command in the README.
package standin

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    @Test
    fun start() {
        ConfigServer().use {
            Phone.setUp()
            Robot("Robot servo", "AA:BB:CC:00:00:10", -45).advertise()
            Robot("Robot lab", "AA:BB:CC:00:00:20", -60).advertise()
            val activity = Phone.launch().get()
            shadowOf(Looper.getMainLooper()).idle()
            val screen = activity.window.decorView
            texts(screen).forEach { println("on screen: $it") }
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(bitmap))
            File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: target/start-screen.png")
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
