// Stand-in for the phone: runs the real application under Robolectric, starts the activities it asks
// for, and lets a script (or a test) type, tap, go back and read the screen. Not a test of its own.
package stub.device

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.stub.ChatBackend
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import stub.server.PartnersStubServer

/** The app ended its process (Runtime.exit): the phone restarts it. */
class ProcessExit : SecurityException("process exit")

class Device(private val server: PartnersStubServer? = null) {
    val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private var lastToast: Any? = null
    val log = StringBuilder()

    /** Powers the phone on: keystore, exit trap, the app's server setting, then the app's start-up. */
    fun boot(): Device {
        FakeAndroidKeyStore.install()
        trapExit()
        server?.let {
            app.getSharedPreferences("PARTNERS_SEVER_CHANGE_SHARED_PREFERENCE_KEY", 0).edit()
                .putString("CURRENT_BASE_URL_PREFERENCE_KEY", it.baseUrl).commit()
        }
        // Each boot is a new process on a phone, but a second test in this JVM finds the app's
        // server-change object still holding the first test's preference files: hand it this boot's.
        renewServerChangePreferences()
        // Robolectric created the application before the setting existed: start it up again.
        app.onCreate()
        return this
    }

    private fun renewServerChangePreferences() = runCatching {
        val manager = Class.forName("com.belbetor.partners.util.network.PartnersServerChangeManager")
        for ((field, file) in listOf("serverChangeSharedPreferences" to "PARTNERS_SEVER_CHANGE_SHARED_PREFERENCE_KEY", "partnersSharedPreferences" to "PARTNERS")) {
            val lazy = manager.getDeclaredField("$field\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
            if (lazy.isInitialized()) lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, app.getSharedPreferences(file, 0))
        }
    }

    val activity: Activity? get() = stack.lastOrNull { !it.get().isFinishing }?.get()

    fun launch(uri: String? = null) {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val intent = if (uri == null) launcher else Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setComponent(launcher.component)
        start(intent)
        settle()
    }

    private fun start(intent: Intent) {
        val name = intent.component?.className
        if (name == null) {
            say("  → intent ${intent.action} ${intent.dataString ?: ""} ${intent.extras?.keySet()?.joinToString() ?: ""}".trimEnd())
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) finishAll()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<Activity>
        try {
            stack += Robolectric.buildActivity(cls, intent).setup()
            say("  → ${cls.simpleName}")
        } catch (e: Throwable) {
            if (generateSequence(e) { it.cause }.none { it is ProcessExit }) throw e
            restart()
        }
    }

    private fun restart() {
        say("  → the app ended its process: restarting")
        val pending = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        finishAll()
        // A new process builds a new dependency graph (Retrofit on the stored server and so on).
        val manager = (app as GeneratedComponentManagerHolder).componentManager()
        manager.javaClass.getDeclaredField("component").apply { isAccessible = true }.set(manager, null)
        app.onCreate()
        pending.lastOrNull()?.let { start(it) }
    }

    private fun finishAll() {
        stack.forEach { runCatching { it.pause().stop().destroy() } }
        stack.clear()
    }

    /** Runs the main looper until started activities are followed and the screen stops changing. */
    fun settle(maxMs: Long = 5000) {
        var last = ""
        var same = 0
        val end = System.currentTimeMillis() + maxMs
        while (System.currentTimeMillis() < end && same < 3) {
            try {
                idleMainLooper()
            } catch (e: ProcessExit) {
                restart()
            }
            generateSequence { shadowOf(app).nextStartedActivity }.toList().forEach { start(it) }
            stack.filter { it.get().isFinishing }.forEach { c -> runCatching { c.pause().stop().destroy() }; stack.remove(c) }
            ShadowToast.getLatestToast()?.let { if (it !== lastToast) { lastToast = it; say("  toast: ${ShadowToast.getTextOfLatestToast()}") } }
            val now = texts().joinToString("|")
            if (now == last && !appWorking()) same++ else { same = 0; last = now }
            Thread.sleep(100)
        }
    }

    /** The app still has work off the main thread: an HTTP call under way, or a coroutine running. */
    private fun appWorking(): Boolean = Thread.getAllStackTraces().keys.any {
        it.name.startsWith("OkHttp http") || (it.name.startsWith("DefaultDispatcher-worker") && it.state == Thread.State.RUNNABLE)
    }

    /**
     * Runs the main looper's tasks that are due within [ms], moving the app's clock to each, then to the
     * end. A shown popup (a tooltip) waits for the next frame on every frame, and frames come at once
     * here, so the run is bounded instead of waiting for an empty queue (as Robolectric's idle does).
     */
    private fun idleMainLooper(ms: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + ms
        var tasks = 0
        while ((!looper.isIdle || looper.nextScheduledTaskTime.toMillis() in 1..end) && tasks++ < 2000) looper.runOneTask()
        if (SystemClock.uptimeMillis() < end) ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()))
        // Robolectric draws no window, and a Compose screen lays out a changed part in its draw: lay
        // each one out, as the phone's next frame would, so that a popup learns where its anchor is.
        windows().flatMap { composeRoots(it) }.forEach { it.measureAndLayoutForTest() }
    }

    /** Lets [ms] pass on the app's clock too (coroutine delays, animations), then settles. */
    fun pause(ms: Long) {
        Thread.sleep(ms)
        idleMainLooper(ms)
        settle()
    }

    // ---- reading the screen -------------------------------------------------------------------

    /** The windows of the current activity, its dialogs and popups, bottom first. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        val others = stack.map { it.get() }.filter { it !== activity }.map { it.window.decorView }.toSet()
        return views.filterIsInstance<View>().filter { it !in others && it.isShown }
    }

    fun composeRoots(v: View): List<ViewRootForTest> =
        (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) } else emptyList())

    fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun ownTexts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun allTexts(n: SemanticsNode): List<String> = ownTexts(n) + n.children.flatMap { allTexts(it) }

    private fun views(v: View): List<View> =
        if (!v.isShown) emptyList() else listOf(v) + (if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList())

    private fun viewText(v: View): String? = when {
        v is WebView -> shadowOf(v).run { lastLoadedUrl?.let { "(web $it)" } ?: lastLoadDataWithBaseURL?.let { "(web html ${it.data.take(120)})" } }
        v is EditText -> v.text?.toString()?.ifEmpty { v.hint?.toString()?.let { "($it)" } }
        v is TextView -> v.text?.toString()?.takeIf { it.isNotBlank() }
        else -> null
    }

    /** Every text on screen: Compose semantics and plain views. */
    fun texts(): List<String> = windows().flatMap { w ->
        composeRoots(w).flatMap { r -> nodes(r.semanticsOwner.unmergedRootSemanticsNode).flatMap { ownTexts(it) } } +
            views(w).mapNotNull { viewText(it) }
    }

    fun screen() {
        val a = activity
        say("  [${a?.javaClass?.simpleName ?: "no activity"}]")
        windows().forEach { w ->
            composeRoots(w).forEach { r -> dump(r.semanticsOwner.unmergedRootSemanticsNode, "    ") }
            views(w).forEach { v -> viewText(v)?.let { say("    ${if (v.isClickable) "[$it]" else it}") } }
        }
    }

    private fun dump(n: SemanticsNode, indent: String, inClickable: Boolean = false) {
        val own = ownTexts(n)
        val click = inClickable || n.config.getOrNull(SemanticsActions.OnClick) != null
        val field = n.config.getOrNull(SemanticsActions.SetText) != null
        if (own.isNotEmpty()) say(indent + own.joinToString(" ") { "\"$it\"" } + (if (field) " <field>" else "") + (if (click) " [tap]" else ""))
        if (n.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate) say("$indent(spinner)")
        n.children.forEach { dump(it, if (own.isNotEmpty()) "$indent  " else indent, click && own.isEmpty()) }
    }

    // ---- acting on it -------------------------------------------------------------------------

    private fun <T> find(pick: (List<Pair<SemanticsNode, List<String>>>) -> T?, view: (List<View>) -> T?): T? {
        for (w in windows().reversed()) {
            val sem = composeRoots(w).flatMap { r -> nodes(r.semanticsOwner.rootSemanticsNode) }.map { it to allTexts(it) }
            (pick(sem) ?: view(views(w)))?.let { return it }
        }
        return null
    }

    fun tap(text: String) {
        val done = find({ sem ->
            val clickable = sem.filter { it.first.config.getOrNull(SemanticsActions.OnClick) != null }
            (clickable.lastOrNull { text in it.second } ?: clickable.lastOrNull { p -> p.second.any { text in it } })
                ?.let { if (SemanticsProperties.Disabled in it.first.config) "disabled" else it.first.config[SemanticsActions.OnClick].action?.invoke() }
        }, { vs ->
            vs.lastOrNull { it.isClickable && (viewText(it) == text || it.contentDescription == text || (it is ViewGroup && views(it).any { c -> viewText(c) == text })) }
                ?.performClick()
        }) ?: error("nothing to tap with text '$text'")
        say("  tapped '$text' ($done)".replace(" (true)", ""))
        settle()
    }

    /** A long press on the clickable view showing that text (View screens). */
    fun hold(text: String) {
        val v = windows().reversed().firstNotNullOfOrNull { w -> views(w).lastOrNull { it.isLongClickable && (viewText(it) == text || (it is ViewGroup && views(it).any { c -> viewText(c) == text })) } }
            ?: error("nothing to hold with text '$text'")
        say("  held '$text' (${v.performLongClick()})")
        settle()
    }

    fun type(label: String, text: String) {
        find({ sem ->
            val fields = sem.filter { it.first.config.getOrNull(SemanticsActions.SetText) != null }
            (label.removePrefix("#").toIntOrNull()?.let { fields.getOrNull(it) } ?: fields.firstOrNull { p -> p.second.any { label in it } })
                ?.let { it.first.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)) }
        }, { vs ->
            val edits = vs.filterIsInstance<EditText>()
            (label.removePrefix("#").toIntOrNull()?.let { edits.getOrNull(it) } ?: edits.firstOrNull { "${it.hint}${it.text}".contains(label) })
                ?.let { it.setText(text); true }
        }) ?: error("no field '$label'")
        settle()
    }

    /** Scrolls the innermost scrollable list of the top window down, half a list at a time, until [text] shows. */
    fun scrollTo(text: String) {
        repeat(30) {
            if (texts().any { text in it }) return
            find({ sem ->
                sem.lastOrNull { it.first.config.getOrNull(SemanticsActions.ScrollBy) != null && it.first.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
                    ?.first?.let { it.config[SemanticsActions.ScrollBy].action?.invoke(0f, it.size.height * 0.5f) }
            }, { null }) ?: error("nothing to scroll")
            say("  scrolled")
            settle()
        }
        error("'$text' did not show while scrolling")
    }

    /** Lets time pass (up to [ms]) until a text containing [text] is on screen; a busy machine answers late. */
    fun waitFor(text: String, ms: Long = 15000) {
        val end = System.currentTimeMillis() + ms
        while (texts().none { text in it }) {
            if (System.currentTimeMillis() > end) error("'$text' did not show")
            pause(200)
        }
    }

    /** Whether an indeterminate progress indicator (a spinner) is on screen. */
    fun spinning(): Boolean = windows().any { w ->
        composeRoots(w).any { r ->
            nodes(r.semanticsOwner.unmergedRootSemanticsNode)
                .any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate }
        }
    }

    /** Scrolls the innermost scrollable list of the top window down by [px]. */
    fun scroll(px: Float = 2000f) {
        val done = find({ sem ->
            sem.lastOrNull { it.first.config.getOrNull(SemanticsActions.ScrollBy) != null && it.first.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
                ?.let { it.first.config[SemanticsActions.ScrollBy].action?.invoke(0f, px) }
        }, { null }) ?: error("nothing to scroll")
        say("  scrolled ($done)")
        settle()
    }

    /** Pulls the top window's content down with a finger (pull to refresh). */
    fun pull() {
        val view = windows().lastOrNull()?.let { composeRoots(it).lastOrNull() } as? View ?: error("nothing to pull")
        val x = view.width / 2f
        val start = view.height / 3f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) {
            val props = arrayOf(MotionEvent.PointerProperties().apply { id = 0; toolType = MotionEvent.TOOL_TYPE_FINGER })
            val coords = arrayOf(MotionEvent.PointerCoords().apply { this.x = x; this.y = y; pressure = 1f; size = 1f })
            val e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 1, props, coords, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0)
            view.dispatchTouchEvent(e)
            e.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        send(MotionEvent.ACTION_DOWN, start)
        for (i in 1..30) send(MotionEvent.ACTION_MOVE, start + i * 25f)
        send(MotionEvent.ACTION_UP, start + 30 * 25f)
        say("  pulled")
        settle()
    }

    /** Presses the keyboard's action key (search, done) in a text field, chosen like [type] does. */
    fun enter(label: String) {
        find({ sem ->
            val fields = sem.filter { it.first.config.getOrNull(SemanticsActions.OnImeAction) != null }
            (label.removePrefix("#").toIntOrNull()?.let { fields.getOrNull(it) } ?: fields.firstOrNull { p -> label.isEmpty() || p.second.any { label in it } })
                ?.let { it.first.config[SemanticsActions.OnImeAction].action?.invoke() }
        }, { null }) ?: error("no field '$label'")
        say("  pressed the keyboard action")
        settle()
    }

    /** Turns a wheel picker (NumberPicker) to the value it shows as [text], as a finger would. */
    fun pick(text: String) {
        val picker = windows().reversed().flatMap { views(it) }.filterIsInstance<NumberPicker>()
            .firstOrNull { p -> p.displayedValues?.contains(text) == true } ?: error("no picker showing '$text'")
        val index = picker.minValue + picker.displayedValues.indexOf(text)
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(picker, index, true)
        say("  picked '$text'")
        settle()
    }

    /** Sets the date picker on screen to [date] (yyyy-MM-dd), as a finger would. */
    fun date(date: String) {
        val picker = windows().reversed().flatMap { views(it) }.filterIsInstance<DatePicker>().firstOrNull() ?: error("no date picker")
        val (y, m, d) = date.split('-').map { it.toInt() }
        picker.updateDate(y, m - 1, d)
        say("  date set to $date")
        settle()
    }

    fun back() {
        // A popup or dialog on top takes the key first, as on the phone.
        windows().lastOrNull()?.takeIf { it !== activity?.window?.decorView }?.let { w ->
            listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { w.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
            return settle()
        }
        val a = activity ?: return
        if (a is ComponentActivity) a.onBackPressedDispatcher.onBackPressed() else @Suppress("DEPRECATION") a.onBackPressed()
        settle()
    }

    /** The app's NavHostController, found in the current activity's composition. */
    fun navController(): NavHostController {
        fun field(o: Any, name: String): Any = generateSequence<Class<*>>(o.javaClass) { it.superclass }
            .firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == name } }.apply { isAccessible = true }.get(o)
        fun find(groups: Iterable<CompositionGroup>): NavHostController? = groups.firstNotNullOfOrNull { g ->
            g.data.filterIsInstance<NavHostController>().firstOrNull() ?: find(g.compositionGroups)
        }
        val view = activity!!.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val composer = field(field(field(view, "composition"), "original"), "composer") as Composer
        return find(composer.compositionData.compositionGroups) ?: error("no NavHost on screen")
    }

    /** Goes straight to a route of the app's NavHost. */
    fun navigate(route: String) {
        say("  navigate $route")
        navController().navigate(route)
        settle()
    }

    fun shot(path: String) {
        // a second of phone time passes first, so a running animation (a pager's page turn) ends
        idleMainLooper(1000)
        // the screen is the bottom window's size; each window (a dialog, a popup) is drawn where the
        // phone's window manager puts it: by its gravity and offset, kept inside the screen
        val all = windows()
        val screen = all.firstOrNull() ?: return
        val bmp = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val display = Rect(0, 0, bmp.width, bmp.height)
        all.forEach { w ->
            val lp = w.layoutParams as WindowManager.LayoutParams
            val at = Rect().also { Gravity.apply(lp.gravity, w.width, w.height, display, lp.x, lp.y, it) }
            Gravity.applyDisplay(lp.gravity, display, at)
            w.draw(Canvas(bmp).apply { translate(at.left.toFloat(), at.top.toFloat()) })
        }
        val f = File(path)
        f.absoluteFile.parentFile?.mkdirs()
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        say("  wrote ${f.absolutePath}")
    }

    /** Opens the chat SDK's messenger over the current activity, as the app's chat buttons do. */
    fun messenger() {
        ChannelIO.showMessenger(activity ?: error("no activity"))
        settle()
    }

    /** The chat backend delivers a manager's message: "[full] [alert] CHAT_ID=TEXT" (a bubble popup by default). */
    fun deliver(arg: String) {
        val words = arg.substringBefore('=').trim().split(' ')
        ChatBackend.deliver(words.last(), arg.substringAfter('='), if ("full" in words) "full" else "bubble", "alert" in words)
        settle()
    }

    /**
     * Plays a script: steps separated by ';' (launch [uri], type LABEL=TEXT, tap TEXT, hold TEXT, back, nav ROUTE, screen, shot [FILE],
     * wait MS, expire [all], messenger, clock ISO-TIME, deliver [full] [alert] CHAT=TEXT, scroll [PX], scrollto TEXT, pull, enter [LABEL], pick TEXT, date yyyy-MM-dd).
     */
    fun play(script: String) {
        for (step in script.split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            say("> $step")
            val arg = step.substringAfter(' ', "").trim()
            when (step.substringBefore(' ')) {
                "launch" -> launch(arg.ifEmpty { null })
                "type" -> type(arg.substringBefore('='), arg.substringAfter('='))
                "tap" -> tap(arg)
                "back" -> back()
                "scrollto" -> scrollTo(arg)
                "nav" -> navigate(arg)
                "scroll" -> if (arg.isEmpty()) scroll() else scroll(arg.toFloat())
                "pull" -> pull()
                "enter" -> enter(arg)
                "pick" -> pick(arg)
                "date" -> date(arg)
                "screen" -> {}
                "shot" -> shot(arg.ifEmpty { "target/screen.png" })
                "wait" -> pause(arg.toLong())
                "expire" -> server?.expireAllTokens(refreshToo = arg == "all")
                "messenger" -> messenger()
                "hold" -> hold(arg)
                "clock" -> ChatBackend.setClock(java.time.OffsetDateTime.parse(arg).toInstant().toEpochMilli()).also { settle() }
                "deliver" -> deliver(arg)
                else -> say("  unknown step")
            }
            screen()
        }
    }

    private fun say(line: String) {
        println(line)
        log.appendLine(line)
    }

    companion object {
        @Suppress("DEPRECATION", "removal")
        fun trapExit() {
            if (System.getSecurityManager() !is ExitTrap) System.setSecurityManager(ExitTrap())
        }

        @Suppress("DEPRECATION", "removal")
        fun untrapExit() = System.setSecurityManager(null)
    }

    @Suppress("DEPRECATION", "removal")
    private class ExitTrap : SecurityManager() {
        override fun checkExit(status: Int) = throw ProcessExit()
        override fun checkPermission(perm: java.security.Permission?) {}
        override fun checkPermission(perm: java.security.Permission?, context: Any?) {}
    }
}
