package com.talleto.weather.satellite

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Not a test: starts the app under Robolectric. Its name matches none of Surefire's default
 * includes, so `mvn test` skips it; the README shows how to run it. Properties:
 * activity (default: the launcher), extra.KEY=VALUE (string extras), setting.KEY=VALUE (stored
 * settings), tap=TEXT,TEXT (taps the views showing these texts, top window first, following the
 * screens they open), screenshot=PATH. The service stand-in is started first (see Service.kt).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val screens = ArrayList<Pair<Activity, Intent?>>()

    @Test fun start() {
        val props = System.getProperties().stringPropertyNames()
        startService() // the service stand-in; -Dsetting.city=... picks another city
        props.filter { it.startsWith("setting.") }.forEach { SPUtils.getInstance().put(it.removePrefix("setting."), System.getProperty(it)) }
        val name = System.getProperty("activity", "com.talleto.weather.satellite.ui.main.MainActivity")
        val intent = Intent(Intent.ACTION_MAIN).setClassName("com.talleto.weather.satellite", name)
        props.filter { it.startsWith("extra.") }.forEach { intent.putExtra(it.removePrefix("extra."), System.getProperty(it)) }
        open(intent, null)
        System.getProperty("tap", "").split(",").filter { it.isNotEmpty() }.forEach { text ->
            val target = find(text)
            println("== tap $text" + if (target == null) ": not shown" else "")
            target?.performClick()
            settle()
        }
        val activity = screens.last().first
        println("== ${activity.javaClass.name}${if (activity.isFinishing) " (finished)" else ""}: visible texts")
        windows().forEach { printTexts(it) }
        ShadowToast.getTextOfLatestToast()?.let { println("Toast: $it") }
        System.getProperty("screenshot")?.let { shoot(it) }
    }

    /** Starts the activity of an intent as the system would and makes it the current screen. */
    private fun open(intent: Intent, forResult: Intent?) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        screens.add(Robolectric.buildActivity(cls, intent).setup().visible().get() to forResult)
        settle()
    }

    /** Idles the main looper while background work ends, then follows started and finished screens. */
    private fun settle() {
        repeat(15) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        val (current, forResult) = screens.last()
        if (current.isFinishing && screens.size > 1) {
            screens.removeAt(screens.size - 1)
            if (forResult != null) shadowOf(screens.last().first).receiveResult(forResult, shadowOf(current).resultCode, shadowOf(current).resultIntent)
            return settle()
        }
        val started = shadowOf(current).nextStartedActivityForResult ?: return
        if (started.intent.component != null) open(started.intent, if (started.requestCode >= 0) started.intent else null)
        else println("== started ${started.intent}")
    }

    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    private fun windows(): List<View> = listOf(screens.last().first.window.decorView) + dialogs().map { it.window!!.decorView }

    /** The view showing a text, top window first; a list that can scroll down scrolls until it shows. */
    private fun find(text: String): View? = windows().asReversed().firstNotNullOfOrNull { find(it, text) }
        ?: windows().asReversed().firstNotNullOfOrNull { scrollable(it) }?.let { it.scrollBy(0, it.height / 2); find(text) }

    private fun scrollable(v: View): View? = if (!v.isShown) null else if (v.canScrollVertically(1)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { scrollable(g.getChildAt(it)) } }

    private fun find(v: View, text: String): View? {
        if (!v.isShown) return null
        if (v is TextView && v.text.toString() == text || v.contentDescription?.toString() == text) return generateSequence(v as View) { it.parent as? View }.firstOrNull { it.isClickable } ?: v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun printTexts(v: View) {
        if (!v.isShown) return
        if (v is TextView && v.text.isNotEmpty()) println("${v.javaClass.simpleName}: ${v.text}")
        if (v is WebView) println("WebView: ${shadowOf(v).lastLoadedUrl}")
        if (v is ViewGroup) for (i in 0 until v.childCount) printTexts(v.getChildAt(i))
    }

    /** Draws the screen and each dialog window over it, a dialog placed by its window gravity. */
    private fun shoot(path: String) {
        val decor = screens.last().first.window.decorView
        val bmp = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        decor.draw(canvas)
        dialogs().forEach { dialog ->
            val d = dialog.window!!.decorView
            val bottom = dialog.window!!.attributes.gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM
            canvas.save()
            canvas.translate((bmp.width - d.width) / 2f, if (bottom) (bmp.height - d.height).toFloat() else (bmp.height - d.height) / 2f)
            d.draw(canvas)
            canvas.restore()
        }
        File(path).outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot ${bmp.width}x${bmp.height} -> $path")
    }
}
