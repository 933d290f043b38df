/*
 * The program's start: the host's part, no more. Robolectric is the Android host; this creates the
 * real com.quavilio.qrisid.MainActivity on the Flutter stand-in, starts the chat server
 * replacement on loopback, plays the steps given in the system property "steps" (one per line or
 * separated by ';') and prints, after each, the channel answers, what native code sent to Dart,
 * the server's log and the texts on screen of the activity in front. Started by ./start.
 *
 * Steps:
 *   CHANNEL METHOD [key=value ...]   a method-channel call as the Dart side (arguments as a map)
 *   launch [key=value ...]           start MainActivity with these intent extras (else at the first step)
 *   intent [key=value ...]           hand MainActivity a new intent with these extras (onNewIntent)
 *   tap TEXT                         click what shows TEXT (text or content description)
 *   type LABEL TEXT                  type TEXT into the field whose label or placeholder is LABEL
 *   back                             press back in the activity in front
 *   agent ROOM TEXT                  the server sends TEXT to the room as an agent would
 *   resolve ROOM                     the server ends the room as an agent resolving it would
 *   (ROOM: the room's uuid, or its id as the server's log and the SDK's log show it)
 *   widget ID                        the server answers the app's widget id with widget ID's settings
 *   wait MILLIS                      let MILLIS pass
 */
package com.quavilio.qrisid.launcher

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.quavilio.stubs.chatserver.ChatServer
import com.quavilio.stubs.keystore.AndroidKeyStoreStandIn
import com.quavilio.qrisid.MainActivity
import io.flutter.embedding.engine.dart.DartExecutor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class Launcher {

    private val activities = ArrayList<ActivityController<out Activity>>()
    private lateinit var dart: DartExecutor
    private lateinit var server: ChatServer
    private var answersShown = 0
    private var sentShown = 0
    private var logShown = 0

    @Test
    fun run() {
        AndroidKeyStoreStandIn.install()
        server = ChatServer.start(0)
        System.setProperty("insomnia.baseUrl", server.baseUrl())
        try {
            val steps = System.getProperty("steps", "").split('\n', ';').map { it.trim() }.filter { it.isNotEmpty() }
            for (step in steps) {
                println("> $step")
                play(step)
                if (activities.isEmpty()) continue
                settle(if (step.startsWith("wait ")) step.substringAfter(' ').toLong() else 0)
                report()
            }
        } finally {
            server.stop()
        }
    }

    private fun play(step: String) {
        val words = step.split(' ')
        when (words[0]) {
            "launch" -> launch(extras(words.drop(1)))
            "intent" -> {
                if (activities.isEmpty()) launch(Intent()) else (activities[0] as ActivityController<MainActivity>).newIntent(extras(words.drop(1)))
            }
            "tap" -> tap(step.substringAfter(' '))
            "type" -> type(words[1], words.drop(2).joinToString(" "))
            "back" -> (front() as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: front().onBackPressed()
            "agent" -> server.sendAgentMessage(room(words[1]), words.drop(2).joinToString(" "))
            "resolve" -> server.resolveRoom(room(words[1]))
            "widget" -> server.serveWidget(words[1])
            "wait" -> Unit
            else -> {
                if (activities.isEmpty()) launch(Intent())
                dart.invokeFromDart(words[0], words.getOrElse(1) { "" }, arguments(words.drop(2)))
            }
        }
    }

    private fun room(word: String) = server.rooms().firstOrNull { it.id().toString() == word }?.uuid() ?: word

    private fun launch(intent: Intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        activities.add(controller)
        dart = controller.get().flutterEngine!!.dartExecutor
    }

    private fun extras(pairs: List<String>) = Intent().apply { arguments(pairs)?.forEach { (k, v) -> putExtra(k, v?.toString()) } }

    private fun arguments(pairs: List<String>): Map<String, Any?>? =
        if (pairs.isEmpty()) null else pairs.associate { it.substringBefore('=') to it.substringAfter('=', "") }

    /** Runs the main looper and lets background work finish, starting the activities it opens. */
    private fun settle(millis: Long) {
        val until = System.currentTimeMillis() + millis
        var quiet = 0
        while (quiet < 10 || System.currentTimeMillis() < until) {
            val before = state()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            startOpened()
            Thread.sleep(30)
            quiet = if (state() == before) quiet + 1 else 0
        }
    }

    private fun state() = listOf(dart.answers().size, dart.sentToDart().size, server.log().size, texts().hashCode())

    private fun startOpened() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedActivity ?: break
            val name = intent.component?.className ?: intent.action.also { println("started: $it") } ?: continue
            val type = runCatching { Class.forName(name).asSubclass(Activity::class.java) }.getOrNull()
            if (type == null) { println("started: $name"); continue }
            activities.add(Robolectric.buildActivity(type, intent).setup())
        }
        activities.removeAll { it.get().isFinishing && activities.size > 1 && it !== activities[0] }
    }

    private fun report() {
        dart.answers().drop(answersShown).forEach { println(it) }
        dart.sentToDart().drop(sentShown).forEach { println(it) }
        server.log().drop(logShown).forEach { println("server: $it") }
        answersShown = dart.answers().size
        sentShown = dart.sentToDart().size
        logShown = server.log().size
        println("screen ${front().javaClass.name}${if (front().isFinishing) " (finished)" else ""}: ${texts()}")
    }

    private fun front(): Activity = activities.last().get()

    private fun roots(): List<View> = if (activities.isEmpty()) emptyList() else listOf(front().window.decorView)

    private fun texts(): List<String> = buildList {
        roots().forEach { walk(it) { view -> if (view is TextView && view.isShown && view.text.isNotEmpty()) add(view.text.toString()) } }
        composeNodes().forEach { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { add(it.text) }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let {
                add("[${it.text}]" + if (SemanticsProperties.Disabled in node.config) " (disabled)" else "")
            }
        }
    }

    private fun walk(view: View, visit: (View) -> Unit) {
        visit(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), visit)
    }

    private fun composeNodes(): List<SemanticsNode> = buildList {
        roots().forEach { root ->
            walk(root) { view ->
                if (view is ViewRootForTest && view.isShown) {
                    fun addTree(node: SemanticsNode) { add(node); node.children.forEach { addTree(it) } }
                    addTree(view.semanticsOwner.unmergedRootSemanticsNode)
                }
            }
        }
    }

    private fun shows(node: SemanticsNode, text: String) =
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text) } == true ||
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it.contains(text) } == true

    private fun tap(text: String) {
        var node: SemanticsNode? = composeNodes().firstOrNull { shows(it, text) }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        if (node != null) { node.config[SemanticsActions.OnClick].action?.invoke(); return }
        var view: View? = null
        roots().forEach { walk(it) { v -> if (view == null && v is TextView && v.isShown && v.text.contains(text)) view = v } }
        while (view != null && !view!!.isClickable) view = view!!.parent as? View
        view?.performClick() ?: println("nothing shows '$text'")
    }

    private fun type(label: String, text: String) {
        val field = composeNodes().firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.SetText) != null &&
                (shows(node, label) || node.children.any { shows(it, label) } || descendants(node).any { shows(it, label) })
        }
        if (field == null) println("no field '$label'") else field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
    }

    private fun descendants(node: SemanticsNode): List<SemanticsNode> = node.children.flatMap { listOf(it) + descendants(it) }
}
