package com.zallenex.reddiamond

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.view.drawToBitmap
import androidx.test.core.app.ActivityScenario
import com.zallenex.core.CoreActivity
import java.io.File
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start, outside the default test run (README: `mvn -B test -Dtest=AppStart`): Robolectric creates
 * EntryApplication from the manifest, the launcher CoreActivity fetches its config (out of reach on this machine),
 * and the app goes on to the activity it opens; its texts are printed and a screenshot is written under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class AppStart {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun start() {
        val launcher = Robolectric.buildActivity(CoreActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 30_000
        var next = shadowOf(launcher).nextStartedActivity
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(launcher).nextStartedActivity
        }
        println("Launcher ${launcher.javaClass.name} opened: ${next?.component?.className}")
        ActivityScenario.launch<android.app.Activity>(next!!).use { scenario ->
            compose.waitForIdle()
            scenario.onActivity { println("Activity shown: ${it.javaClass.name}") }
            compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
                .fetchSemanticsNodes()
                .flatMap { it.config[SemanticsProperties.Text] }
                .forEach { println("Text on screen: $it") }
            scenario.onActivity {
                val shot = File("target/screenshots/start.png").apply { parentFile.mkdirs() }
                shot.outputStream().use { out ->
                    it.findViewById<View>(android.R.id.content).drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, out)
                }
                println("Screenshot: ${shot.absolutePath}")
            }
        }
    }
}
