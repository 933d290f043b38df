/*
 * Test helper for the host app's live-chat overlays: waits while idling the main looper (the SDK
 * works on background threads and posts to the main thread), reads the progress the host sends to
 * Dart, and finds and taps the sticky overlays the SDK adds to the host activity by their Compose
 * semantics (the chat button by its icon's description, the error widget as the clickable node
 * without text).
 */
package com.quavilio.insomnia.livechat.testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.quavilio.insomnia.livechat.R
import io.flutter.embedding.engine.dart.DartExecutor
import org.robolectric.shadows.ShadowLooper

fun waitUntil(what: String, detail: () -> String = { "" }, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what${detail()}" }
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
}

/** The maps sent to Dart as returnCallbackToUI on insomnia_livechat, in order. */
fun DartExecutor.liveChatProgress(): List<Any?> =
    sentToDart().filter { it.channel == "insomnia_livechat" && it.method == "returnCallbackToUI" }.map { it.arguments }

private fun Activity.semanticsNodes(): List<SemanticsNode> {
    fun roots(view: View): List<ViewRootForTest> = (if (view is ViewRootForTest) listOf(view) else emptyList()) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())
    fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
    return roots(window.decorView).flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
}

/** The sticky chat button's icon, if the button is on screen. */
fun Activity.stickyChatButton(): SemanticsNode? = semanticsNodes().firstOrNull {
    getString(R.string.chat_agent_support) in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
}

/** The clickable nodes that show no text and no description (the error widget's button). */
fun Activity.bareButtons(): List<SemanticsNode> = semanticsNodes().filter { node ->
    node.config.getOrNull(SemanticsActions.OnClick) != null &&
        (listOf(node) + node.children).none {
            it.config.getOrNull(SemanticsProperties.Text) != null || it.config.getOrNull(SemanticsProperties.ContentDescription) != null
        }
}

/** Taps the node, or its nearest ancestor that is clickable. */
fun SemanticsNode.tap() {
    var node: SemanticsNode? = this
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    checkNotNull(node) { "not clickable" }.config[SemanticsActions.OnClick].action!!.invoke()
    ShadowLooper.idleMainLooper()
}
