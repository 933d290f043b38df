/*
 * The program's start: the host's part, no more. Robolectric is the Android host; this creates the
 * real com.quavilio.qrisid.MainActivity on the Flutter stand-in, starts the chat server
 * replacement on loopback, plays the steps given in the system property "steps" (one per line or
 * separated by ';') and prints, after each, the channel answers, what native code sent to Dart,
 * the server's log, the app's log (logcat), what TextToSpeech spoke, the notifications posted, the
 * files written under Downloads and the texts on screen of the activity in front. It plays the system's parts the app
 * waits on: it starts the activities and services the code starts, the TextToSpeech engine's init,
 * Firebase's start and the push service's token, Firebase's delivery of a push, a tap on a
 * notification, the document picker and MediaStore's Downloads. Started by ./start.
 *
 * Steps:
 *   CHANNEL METHOD [key=value ...]   a method-channel call as the Dart side (arguments as a map)
 *   launch [key=value ...]           start MainActivity with these intent extras (else at the first step)
 *   intent [key=value ...]           hand MainActivity a new intent with these extras (onNewIntent)
 *   tap TEXT                         click what shows TEXT (text or content description; what is clickable itself first)
 *   type LABEL TEXT                  type TEXT into the field whose label or placeholder is LABEL
 *   back                             press back in the activity in front
 *   agent ROOM TEXT                  the server sends TEXT to the room as an agent would
 *   resolve ROOM                     the server ends the room as an agent resolving it would
 *   (ROOM: the room's uuid, or its id as the server's log and the SDK's log show it)
 *   widget ID                        the server answers the app's widget id with widget ID's settings
 *   wait MILLIS                      let MILLIS pass
 *   tts [LOCALE]                     each waiting TextToSpeech engine reports ready (its voice: LOCALE, e.g. id_ID, else the default)
 *   push key=value ...               a data message as Firebase delivers it: to the MESSAGING_EVENT service and the c2dm receivers
 *   tapnotification TITLE            tap the posted notification whose title shows TITLE (its content intent is sent)
 *   pick FILE                        the open document picker returns FILE (a path; relative to where ./start was run)
 *   fcmtoken TOKEN                   from now on the push service has TOKEN for this device (Firebase Messaging's token)
 */
package com.quavilio.qrisid.launcher

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ContentProvider
import android.content.ContentValues
import android.content.ContextWrapper
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quavilio.stubs.chatserver.ChatServer
import com.quavilio.stubs.keystore.AndroidKeyStoreStandIn
import com.quavilio.stubs.push.PushServiceStandIn
import com.quavilio.qrisid.MainActivity
import io.flutter.embedding.engine.dart.DartExecutor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowTextToSpeech
import java.io.File
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class Launcher {

    private val activities = ArrayList<ActivityController<out Activity>>()
    private val services = ArrayList<ServiceController<out Service>>()
    private val engines = ArrayList<TextToSpeech>()
    private var enginesAnswered = 0
    private val spokenShown = HashMap<TextToSpeech, Int>()
    private val notificationsShown = HashSet<Notification>()
    private val downloadsShown = HashSet<String>()
    private var serviceStarts = 0
    private lateinit var dart: DartExecutor
    private lateinit var server: ChatServer
    private var answersShown = 0
    private var sentShown = 0
    private var logShown = 0
    private var logcatShown = 0

    @Test
    fun run() {
        AndroidKeyStoreStandIn.install()
        PushServiceStandIn.install(RuntimeEnvironment.getApplication())
        Robolectric.setupContentProvider(HostFiles::class.java, PICKER)
        Robolectric.setupContentProvider(HostFiles::class.java, MediaStore.AUTHORITY)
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
            "back" -> dialogs().lastOrNull()?.onBackPressed() ?: (front() as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: front().onBackPressed()
            "agent" -> server.sendAgentMessage(room(words[1]), words.drop(2).joinToString(" "))
            "resolve" -> server.resolveRoom(room(words[1]))
            "widget" -> server.serveWidget(words[1])
            "wait" -> Unit
            "tts" -> answerEngines(words.getOrNull(1)?.let { Locale.forLanguageTag(it.replace('_', '-')) } ?: Locale.getDefault())
            "push" -> {
                if (activities.isEmpty()) launch(Intent())
                push(words.drop(1))
            }
            "tapnotification" -> tapNotification(step.substringAfter(' '))
            "fcmtoken" -> PushServiceStandIn.setToken(words[1])
            "pick" -> pick(File(System.getProperty("start.dir", ".")).resolve(step.substringAfter(' ')))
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
            ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { if (it !in engines) engines.add(it) }
            Thread.sleep(30)
            quiet = if (state() == before) quiet + 1 else 0
        }
    }

    private fun state() = listOf(dart.answers().size, dart.sentToDart().size, server.log().size, texts().hashCode(),
        services.size, engines.sumOf { shadowOf(it).spokenTextList.size }, notificationManager().activeNotifications.size)

    private fun startOpened() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedActivity ?: break
            val name = intent.component?.className ?: intent.action ?: continue
            val type = runCatching { Class.forName(name).asSubclass(Activity::class.java) }.getOrNull()
            if (type == null) { println("started: $name"); continue }
            // SINGLE_TOP: an open instance on top (or, with CLEAR_TOP, below the ones it closes) gets onNewIntent
            val open = activities.lastOrNull { it.get().javaClass == type && !it.get().isFinishing }
            val above = activities.takeLastWhile { it !== open }
            if (open != null && intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 &&
                (above.isEmpty() || intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)) {
                above.forEach { it.get().finish() }
                open.newIntent(intent)
            } else activities.add(Robolectric.buildActivity(type, intent).setup())
        }
        activities.removeAll { it.get().isFinishing && activities.size > 1 && it !== activities[0] }
        while (true) {
            val intent = app.nextStartedService ?: break
            val name = intent.component?.className ?: RuntimeEnvironment.getApplication().packageManager.resolveService(intent, 0)?.serviceInfo?.name
                ?: run { println("started: ${describe(intent)}"); continue }
            val type = Class.forName(name).asSubclass(Service::class.java)
            val running = services.firstOrNull { it.get().javaClass == type }
                ?: Robolectric.buildService(type, intent).create().also { services.add(it) }
            running.withIntent(intent).startCommand(0, ++serviceStarts)
        }
        services.removeAll { controller -> shadowOf(controller.get()).isStoppedBySelf.also { if (it) controller.destroy() } }
    }

    /** The engine reports a successful init, with a voice of that locale when it has none. */
    private fun answerEngines(locale: Locale) {
        if (engines.size == enginesAnswered) println("no TextToSpeech engine waits")
        engines.drop(enginesAnswered).forEach { engine ->
            if (engine.voice == null) engine.voice = Voice("host", locale, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, emptySet())
            shadowOf(engine).onInitListener.onInit(TextToSpeech.SUCCESS)
        }
        enginesAnswered = engines.size
    }

    /** Firebase's delivery of a data message: to the app's MESSAGING_EVENT service, and the c2dm broadcast. */
    private fun push(pairs: List<String>) {
        val app = RuntimeEnvironment.getApplication()
        val data = Bundle().apply {
            arguments(pairs)?.forEach { (k, v) -> putString(k, if (k == "conversation_room_uuid") room(v as String) else v as String) }
        }
        app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0).forEach {
            val service = Robolectric.buildService(Class.forName(it.serviceInfo.name).asSubclass(FirebaseMessagingService::class.java)).create()
            service.get().onMessageReceived(RemoteMessage(data))
            service.destroy()
        }
        app.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(data))
    }

    private fun notificationManager() = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!

    private fun title(notification: Notification) = notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()

    /** The system's tap: the content intent is sent, and an auto-cancel notification is removed. */
    private fun tapNotification(title: String) {
        val posted = notificationManager().activeNotifications.lastOrNull { title(it.notification)?.contains(title) == true }
        if (posted == null) { println("no notification '$title'"); return }
        posted.notification.contentIntent?.send()
        if (posted.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) notificationManager().cancel(posted.tag, posted.id)
    }

    /** The document picker the app opened (startActivityForResult) returns the file as a content URI. */
    private fun pick(file: File) {
        val request = generateSequence { shadowOf(front()).nextStartedActivityForResult }.lastOrNull { it.intent.action == Intent.ACTION_OPEN_DOCUMENT }
        if (request == null) { println("no picker open"); return }
        val uri = Uri.Builder().scheme("content").authority(PICKER).path(file.absolutePath).build()
        shadowOf(front()).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    private fun describe(intent: Intent) = listOfNotNull(intent.component?.className ?: intent.action, intent.data,
        intent.extras?.let { extras -> extras.keySet().sorted().associateWith { extras.getString(it) } }).joinToString(" ")

    private fun report() {
        dart.answers().drop(answersShown).forEach { println(it) }
        dart.sentToDart().drop(sentShown).forEach { println(it) }
        server.log().drop(logShown).forEach { println("server: $it") }
        ShadowLog.getLogs().drop(logcatShown).forEach { println("log ${it.tag}: ${it.msg}") }
        logcatShown = ShadowLog.getLogs().size
        answersShown = dart.answers().size
        sentShown = dart.sentToDart().size
        logShown = server.log().size
        engines.forEach { engine ->
            shadowOf(engine).spokenTextList.drop(spokenShown[engine] ?: 0).forEach { println("spoken: $it") }
            spokenShown[engine] = shadowOf(engine).spokenTextList.size
        }
        notificationManager().activeNotifications.map { it.notification }.filter { notificationsShown.add(it) }.forEach {
            val tap = it.contentIntent?.let { intent -> " (tap: ${describe(shadowOf(intent).savedIntent)})" } ?: ""
            println("notification ${title(it)}: ${it.extras.getCharSequence(Notification.EXTRA_TEXT)}$tap")
        }
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles().orEmpty()
            .map { "${it.name} (${it.length()} bytes)" }.filter { downloadsShown.add(it) }.forEach { println("saved: Downloads/$it") }
        println("screen ${front().javaClass.name}${if (front().isFinishing) " (finished)" else ""}: ${texts()}")
        dialogs().forEach { dialog ->
            println("dialog: ${composeNodes(listOf(dialog.window!!.decorView)).mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription) }.flatten()}")
        }
    }

    private fun front(): Activity = activities.last().get()

    private fun roots(): List<View> = if (activities.isEmpty()) emptyList() else
        listOf(front().window.decorView) + dialogs().map { it.window!!.decorView }

    /** The dialogs the activity in front shows (drawn over it, in their own windows). */
    private fun dialogs() = ShadowDialog.getShownDialogs().filter { dialog ->
        dialog.isShowing && generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === front() }
    }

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

    private fun composeNodes(windows: List<View> = roots()): List<SemanticsNode> = buildList {
        windows.forEach { root ->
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
        var node: SemanticsNode? = composeNodes().filter { shows(it, text) }
            .let { found -> found.firstOrNull { SemanticsActions.OnClick in it.config } ?: found.firstOrNull() }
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

private const val PICKER = "com.android.externalstorage.documents"

/**
 * The device's file providers, by a file's path: the document picker's (name, size, type, content
 * of a file on disk) and MediaStore's Downloads (a new entry is a file in the Downloads directory).
 */
class HostFiles : ContentProvider() {
    override fun onCreate() = true

    override fun getType(uri: Uri): String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(uri.path!!).extension.lowercase())

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { File(uri.path!!).let { addRow(arrayOf(it.name, it.length())) } }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(File(uri.path!!), ParcelFileDescriptor.parseMode(mode))

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val name = values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(values.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() },
            if (extension == null || name.endsWith(".$extension")) name else "$name.$extension")
        return uri.buildUpon().path(file.absolutePath).build()
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 1

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}
