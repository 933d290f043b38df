/*
 * Renders ChatList in the Compose preview with twelve fixed chat bubbles, so its layout can be
 * checked without a live conversation. A style model with the default colours, a list of
 * ChatBubbleUiState demos and stub callbacks are built in that order and handed to a single
 * ChatList call. The demos differ in sender, message length, fourth-argument text and attached
 * media. Nothing is fetched or stored, and every callback returns a constant or does nothing.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.chatbubble.ChatBubbleUiState
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.chatbubble.ChatBubbleWithMediaUiState
import com.quavilio.insomnia.livechat.features.uploadfile.component.PREVIEW_URI
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.chatstyle.ChatBubbleStyleModelView
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.chatstyle.ChatStyleModelView
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * The function takes no parameters because the preview tooling calls it directly, so all the data
 * it shows is built inline.
 */
@Preview
@Composable
private fun previewContent() {
    // Both bubble styles take their colours from the StyleConstants defaults, so changing those
    // constants also changes this preview.
    val styles = ChatStyleModelView(
        agent = ChatBubbleStyleModelView(
            bubbleBgColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR
        ),
        customer = ChatBubbleStyleModelView(
            bubbleBgColor = StyleConstants.DEFAULT_CUSTOMER_CHAT_BUBBLE_BG_COLOR,
            textColor = StyleConstants.DEFAULT_CUSTOMER_CHAT_TEXT_COLOR
        )
    )
    // The two unnamed arguments after messageUuid fill the fourth and fifth constructor
    // parameters by position. Kotlin accepts this only while every named argument before them sits
    // in its own declared position, so reordering those named arguments breaks the call.
    val chatDemo1 = ChatBubbleUiState(
        id = 1,
        message = "Halo bos!",
        messageUuid = "uuid",
        "",
        1,
        formattedClock = "19.07",
        sender = 1
    )

    // This demo matches the first except for id, message, formattedClock and sender -1, and the next
    // demo keeps -1, so two such bubbles appear in a row.
    val chatDemo2 = ChatBubbleUiState(
        id = 2,
        message = "Halo juga, anak buah!",
        messageUuid = "uuid",
        "",
        1,
        formattedClock = "19.08",
        sender = -1
    )

    val chatDemo3 = ChatBubbleUiState(
        id = 3,
        message = "Gimana? Apakah ada kabar terbaru?",
        messageUuid = "uuid",
        "",
        1,
        formattedClock = "19.08",
        sender = -1
    )

    // The long, repeated message makes this bubble wrap over several lines.
    val chatDemo4 = ChatBubbleUiState(
        id = 4,
        message = "Oh, jadi gini bos, bla bla bla bla blablaaa, bla bla bla bla blablaaa, bla bla bla bla blablaaa, bla bla bla bla blablaaa, bla bla bla bla blablaaa",
        messageUuid = "uuid",
        "",
        1,
        formattedClock = "19.10",
        sender = 1
    )

    // This is the only demo with a non-empty fourth argument. It names formattedClock after
    // sender, which is allowed because named arguments that follow the positional ones may
    // come in any order.
    val chatDemo5 = ChatBubbleUiState(
        id = 5,
        message = "Lho, kok gitu? Bla bla bla bla blablaaa, bla bla bla bla blablaaa, bla bla bla bla blablaaa, bla bla bla bla blablaaa, bla bla bla bla blablaaa",
        messageUuid = "uuid",
        "hallo ini aku",
        1,
        sender = -1,
        formattedClock = "19.25"
    )

    // From here on each demo attaches a ChatBubbleWithMediaUiState. The uri field gets
    // PREVIEW_URI itself while fileUrl gets its string form, and uploadStatus takes the values 0, 1 or -1
    // across the set.
    val chatDemo6 = ChatBubbleUiState(
        id = 6,
        message = "Customer message with doc loading...",
        messageUuid = "uuid",
        "",
        1,
        formattedClock = "19.25",
        sender = -1,
        document = ChatBubbleWithMediaUiState(
            fileName = "transaction (1).txt",
            uri = PREVIEW_URI,
            fileUrl = PREVIEW_URI.toString(),
            uploadStatus = 0,
            messageType = "document"
        )
    )
    val chatDemo7 = ChatBubbleUiState(
        id = 7,
        message = "Customer message with doc uploaded",
        messageUuid = "uuid",
        "",
        1,
        formattedClock = "19.26",
        sender = -1,
        document = ChatBubbleWithMediaUiState(
            fileName = "PT.Example.docx",
            uri = PREVIEW_URI,
            fileUrl = PREVIEW_URI.toString(),
            uploadStatus = 1,
            messageType = "document"
        )
    )

    // Demos 8 to 10 pair an empty label with a document, unlike demos 6, 7 and 11, which carry
    // both text and media.
    val chatDemo8 = ChatBubbleUiState(
        id = 8,
        message = "",
        messageUuid = "uuid",
        "",
        1,
        formattedClock = "19.29",
        sender = 1,
        document = ChatBubbleWithMediaUiState(
            fileName = "Coffee.xlsx",
            uri = PREVIEW_URI,
            fileUrl = PREVIEW_URI.toString(),
            uploadStatus = -1,
            messageType = "document"
        )
    )
    val chatDemo9 = ChatBubbleUiState(
        id = 9,
        message = "",
        messageUuid = "uuid",
        "",
        1,
        formattedClock = "19.30",
        sender = -1,
        document = ChatBubbleWithMediaUiState(
            fileName = "CV.Jane Doe.pdf",
            uri = PREVIEW_URI,
            fileUrl = PREVIEW_URI.toString(),
            uploadStatus = -1,
            messageType = "document"
        )
    )
    val chatDemo10 = ChatBubbleUiState(
        id = 10,
        message = "",
        messageUuid = "uuid",
        "",
        1,
        formattedClock = "19.32",
        sender = 1,
        document = ChatBubbleWithMediaUiState(
            fileName = "Confidential.pdf",
            uri = PREVIEW_URI,
            fileUrl = PREVIEW_URI.toString(),
            uploadStatus = 1,
            messageType = "document"
        )
    )

    val chatDemo11 = ChatBubbleUiState(
        id = 11,
        message = "Ini file penting",
        messageUuid = "uuid",
        "",
        1,
        formattedClock = "19.32",
        sender = 1,
        document = ChatBubbleWithMediaUiState(
            fileName = "Premier League.ppt",
            uri = PREVIEW_URI,
            fileUrl = PREVIEW_URI.toString(),
            uploadStatus = 0,
            messageType = "document"
        )
    )

    // This demo has the same file name and progress as demo 11, but its mediaType is "image" and
    // its sender is -1, making it the only non-document media in the list.
    val chatDemo12 = ChatBubbleUiState(
        id = 12,
        message = "Ini file penting",
        messageUuid = "uuid",
        "",
        1,
        formattedClock = "19.59",
        sender = -1,
        document = ChatBubbleWithMediaUiState(
            fileName = "Premier League.ppt",
            uri = PREVIEW_URI,
            fileUrl = PREVIEW_URI.toString(),
            uploadStatus = 0,
            messageType = "image"
        )
    )
    // The twelve demos are listed in id order and turned by asLazyPagingItems into the type that
    // ChatList's items parameter accepts.
    val items = listOf(
        chatDemo1,
        chatDemo2,
        chatDemo3,
        chatDemo4,
        chatDemo5,
        chatDemo6,
        chatDemo7,
        chatDemo8,
        chatDemo9,
        chatDemo10,
        chatDemo11,
        chatDemo12
    ).asLazyPagingItems()

    // fillMaxSize gives the list the whole preview area. All callbacks are stubs: onLoadPreview and onImagePreview
    // return an empty string, onDownloadClicked ignores its Long and two String arguments,
    // onPreviewWebLink returns the same fixed LinkMetadata whatever it is given, previewBitmap
    // returns null, and the rest do nothing.
    ChatList(
        chatStyleModelView = styles,
        showItems = true,
        showAvatar = true,
        items = items,
        onLoadPreview = { "" },
        onImagePreview = { "" },
        onDownloadClicked = { _: Long, _: String, _: String -> },
        modifier = Modifier.fillMaxSize(),
        onPreviewWebLink = {
            LinkMetadata(
                title = "Title 1",
                description = "Description 1",
                url = "https://www.google.com/search?q=x&rlz=1C5GCEA_enID1154ID1154&oq=x&gs_lcrp=EgZjaHJvbWUqDggAEEUYJxg7GIAEGIoFMg4IABBFGCcYOxiABBiKBTIGCAEQIxgnMgoIAhAAGLEDGIAEMhMIAxAuGIMBGMcBGLEDGNEDGIAEMgYIBBAAGAMyBggFEEUYPDIGCAYQRRg8MgYIBxBFGDzSAQg1ODA0ajBqN6gCALACAA&sourceid=chrome&ie=UTF-8",
                imageUrl = "https://www.google.com/url?sa=i&url=https%3A%2F%2Fwww.theguardian.com%2Fus-news%2F2025%2Fmay%2F22%2Fginger-cats-mystery-solved&psig=AOvVaw3H_pVln2qjcBnewNpY0Hri&ust=1759295420408000&source=images&cd=vfe&opi=89978449&ved=0CBUQjRxqFwoTCICJuabc_48DFQAAAAAdAAAAABAE"
            )
        },
        previewBitmap = { null },
        onVideoPreview = {},
        onReplyClicked = {}
    )
}
