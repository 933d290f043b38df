/*
 * Renders a chat thread as a bottom-anchored LazyColumn: paged chat bubbles come first, then
 * optional slot composables stacked above them. Bubble rendering is handed to ChatListItemContent,
 * together with the callbacks, a shared Long state and a permission launcher. A bubble can store a
 * deferred action in pendingAction and start the permission request; the launcher callback runs
 * that action once the permission is granted. A saveable item count keys an effect that scrolls
 * back to index 0 whenever the count changes.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import android.graphics.Bitmap
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.chatbubble.ChatBubbleUiState
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.reply.ReplyViewData
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.chatstyle.ChatStyleModelView
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorSurfaceLightPrimary
import kotlinx.coroutines.flow.flowOf

@Composable
fun ChatList(
    headerContent: @Composable ((modifier: Modifier) -> Unit)? = null,
    topContent: @Composable ((modifier: Modifier) -> Unit)? = null,
    footerContent: @Composable ((modifier: Modifier) -> Unit)? = null,
    listContent: @Composable (LazyListScope.() -> Unit)? = null,
    bottomContent: @Composable ((modifier: Modifier) -> Unit)? = null,
    chatStyleModelView: ChatStyleModelView,
    showItems: Boolean,
    showAvatar: Boolean = false,
    items: LazyPagingItems<ChatBubbleUiState> = flowOf(PagingData.empty<ChatBubbleUiState>()).collectAsLazyPagingItems(),
    previewBitmap: (parentId: String) -> Bitmap?,
    onLoadPreview: suspend (id: String) -> Unit,
    onDownloadClicked: (fileSize: Long, fileName: String, fileUrl: String) -> Unit,
    onPreviewWebLink: suspend (String) -> LinkMetadata?,
    onImagePreview: (id: String) -> Unit,
    onVideoPreview: (id: String) -> Unit,
    onReplyClicked: (reactTo: ReplyViewData) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val listState = rememberLazyListState()
    // Seeded from the paged item count only on first composition; rememberSaveable keeps the value
    // across configuration changes.
    val itemCountState = rememberSaveable { mutableIntStateOf(items.itemCount) }
    // Scroll back to the first item whenever the item count changes
    LaunchedEffect(itemCountState.intValue) {
        // With reverseLayout, index 0 is drawn at the bottom edge, so this brings the list back to
        // its bottom.
        listState.animateScrollToItem(0)
    }

    // Holds at most one action deferred until a permission is granted; ChatListItemContent receives
    // it alongside the launcher.
    val pendingAction = remember { mutableStateOf<(() -> Unit)?>(null) }
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // The action runs before the slot is cleared, so a later grant cannot replay it; on
            // denial only a toast is shown.
            pendingAction.value?.invoke()
            pendingAction.value = null
        } else {
            Toast.makeText(context, context.getString(R.string.permission_revoked), Toast.LENGTH_SHORT).show()
        }
    }

    // A single Long state passed to every bubble item, so a value written by one bubble is visible
    // to all of them.
    val longState = remember { mutableLongStateOf(0L) }

    // reverseLayout puts index 0 at the bottom and stacks later items upward, so headerContent,
    // added last, ends up at the top.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(colorSurfaceLightPrimary),
        state = listState,
        reverseLayout = true,
        verticalArrangement = Arrangement.Top
    ) {
        if (showItems) {
            items(
                count = items.itemCount,
                key = { index: Int ->
                    items[index]?.id ?: index
                }
            ) { index ->
                ChatListItemContent(
                    items, chatStyleModelView, onReplyClicked,
                    showAvatar, onDownloadClicked, launcher,
                    onImagePreview, previewBitmap, onVideoPreview,
                    onLoadPreview, onPreviewWebLink,
                    longState, pendingAction
                )(this, index)
            }
        }

        // Slot order matters: footer, list, bottom, top, then header, which means the footer sits
        // directly above the bubbles when viewed reversed.
        footerContent?.let { itemComposable ->
            item { itemComposable(Modifier) }
            // Each present slot raises the saved count by one, which changes the effect key above
            // and triggers another scroll to index 0.
            itemCountState.intValue++ // Increment count by 1
        }

        listContent?.let { itemComposable ->
            item { itemComposable(this@LazyColumn) }
            itemCountState.intValue++ // Increment count by 1
        }

        bottomContent?.let { itemComposable ->
            item { itemComposable(Modifier) }
            itemCountState.intValue++ // Increment count by 1
        }

        topContent?.let { itemComposable ->
            item { itemComposable(Modifier) }
            itemCountState.intValue++ // Increment count by 1
        }

        headerContent?.let {
            item { it(Modifier) }
            itemCountState.intValue++
        }
    }
}

/**
 * Uses the default empty paging flow for items, so only the optional slots could show, and none
 * are passed here.
 */
@Composable
@Preview
fun ChatListPreview() {
    InsOmniaLiveChatTheme {
        ChatList(
            chatStyleModelView = ChatStyleModelView(),
            showItems = true,
            previewBitmap = { null },
            onLoadPreview = {},
            onDownloadClicked = { _, _, _ -> },
            onPreviewWebLink = { null },
            onImagePreview = {},
            onVideoPreview = {},
            onReplyClicked = {}
        )

    }
}

/**
 * remember is keyed on the list, so a new single-page PagingData is built only when a different
 * list instance arrives.
 */
@Composable
fun <T : Any> List<T>.asLazyPagingItems(): LazyPagingItems<T> =
    remember(this) { flowOf(PagingData.from(this)) }.collectAsLazyPagingItems()
