/*
 * Renders ChatList in the Compose preview with twelve fixed chat bubbles, so its layout can be
 * checked without a live conversation. A style model with the default colours, a list of
 * ChatBubbleUiState demos and stub callbacks are built in that order and handed to a single
 * ChatList call. The demos differ in segmentType, label length, fourth-argument text and attached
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
            bgColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR
        ),
        customer = ChatBubbleStyleModelView(
            bgColor = StyleConstants.DEFAULT_CUSTOMER_CHAT_BUBBLE_BG_COLOR,
            textColor = StyleConstants.DEFAULT_CUSTOMER_CHAT_TEXT_COLOR
        )
    )
    // The two unnamed arguments after transactionId fill the fourth and fifth constructor
    // parameters by position. Kotlin accepts this only while every named argument before them sits
    // in its own declared position, so reordering those named arguments breaks the call.
    val chatDemo1 = ChatBubbleUiState(
        id = 1,
        label = "Halo bos!",
        transactionId = "uuid",
        "",
        1,
        createdAt = "19.07",
        segmentType = 1
    )

    // This demo matches the first except for id, label, createdAt and segmentType -1, and the next
    // demo keeps -1, so two such bubbles appear in a row.
    val chatDemo2 = ChatBubbleUiState(
        id = 2,
        label = "Halo juga, anak buah!",
        transactionId = "uuid",
        "",
        1,
        createdAt = "19.08",
        segmentType = -1
    )

    val chatDemo3 = ChatBubbleUiState(
        id = 3,
        label = "Gimana? Apakah ada kabar terbaru?",
        transactionId = "uuid",
        "",
        1,
        createdAt = "19.08",
        segmentType = -1
    )

    // The long, repeated label makes this bubble wrap over several lines.
    val chatDemo4 = ChatBubbleUiState(
        id = 4,
        label = "Oh, jadi gini bos, bla bla bla bla blablaaa, bla bla bla bla blablaaa, bla bla bla bla blablaaa, bla bla bla bla blablaaa, bla bla bla bla blablaaa",
        transactionId = "uuid",
        "",
        1,
        createdAt = "19.10",
        segmentType = 1
    )

    // This is the only demo with a non-empty fourth argument. It names createdAt after
    // segmentType, which is allowed because named arguments that follow the positional ones may
    // come in any order.
    val chatDemo5 = ChatBubbleUiState(
        id = 5,
        label = "Lho, kok gitu? Bla bla bla bla blablaaa, bla bla bla bla blablaaa, bla bla bla bla blablaaa, bla bla bla bla blablaaa, bla bla bla bla blablaaa",
        transactionId = "uuid",
        "hallo ini aku",
        1,
        segmentType = -1,
        createdAt = "19.25"
    )

    // From here on each demo attaches a ChatBubbleWithMediaUiState. The path field gets
    // PREVIEW_URI itself while uri gets its string form, and progress takes the values 0, 1 or -1
    // across the set.
    val chatDemo6 = ChatBubbleUiState(
        id = 6,
        label = "Customer message with doc loading...",
        transactionId = "uuid",
        "",
        1,
        createdAt = "19.25",
        segmentType = -1,
        media = ChatBubbleWithMediaUiState(
            fileName = "transaction (1).txt",
            path = PREVIEW_URI,
            uri = PREVIEW_URI.toString(),
            progress = 0,
            mediaType = "document"
        )
    )
    val chatDemo7 = ChatBubbleUiState(
        id = 7,
        label = "Customer message with doc uploaded",
        transactionId = "uuid",
        "",
        1,
        createdAt = "19.26",
        segmentType = -1,
        media = ChatBubbleWithMediaUiState(
            fileName = "PT.Example.docx",
            path = PREVIEW_URI,
            uri = PREVIEW_URI.toString(),
            progress = 1,
            mediaType = "document"
        )
    )

    // Demos 8 to 10 pair an empty label with a document, unlike demos 6, 7 and 11, which carry
    // both text and media.
    val chatDemo8 = ChatBubbleUiState(
        id = 8,
        label = "",
        transactionId = "uuid",
        "",
        1,
        createdAt = "19.29",
        segmentType = 1,
        media = ChatBubbleWithMediaUiState(
            fileName = "Coffee.xlsx",
            path = PREVIEW_URI,
            uri = PREVIEW_URI.toString(),
            progress = -1,
            mediaType = "document"
        )
    )
    val chatDemo9 = ChatBubbleUiState(
        id = 9,
        label = "",
        transactionId = "uuid",
        "",
        1,
        createdAt = "19.30",
        segmentType = -1,
        media = ChatBubbleWithMediaUiState(
            fileName = "CV.Jane Doe.pdf",
            path = PREVIEW_URI,
            uri = PREVIEW_URI.toString(),
            progress = -1,
            mediaType = "document"
        )
    )
    val chatDemo10 = ChatBubbleUiState(
        id = 10,
        label = "",
        transactionId = "uuid",
        "",
        1,
        createdAt = "19.32",
        segmentType = 1,
        media = ChatBubbleWithMediaUiState(
            fileName = "Confidential.pdf",
            path = PREVIEW_URI,
            uri = PREVIEW_URI.toString(),
            progress = 1,
            mediaType = "document"
        )
    )

    val chatDemo11 = ChatBubbleUiState(
        id = 11,
        label = "Ini file penting",
        transactionId = "uuid",
        "",
        1,
        createdAt = "19.32",
        segmentType = 1,
        media = ChatBubbleWithMediaUiState(
            fileName = "Premier League.ppt",
            path = PREVIEW_URI,
            uri = PREVIEW_URI.toString(),
            progress = 0,
            mediaType = "document"
        )
    )

    // This demo has the same file name and progress as demo 11, but its mediaType is "image" and
    // its segmentType is -1, making it the only non-document media in the list.
    val chatDemo12 = ChatBubbleUiState(
        id = 12,
        label = "Ini file penting",
        transactionId = "uuid",
        "",
        1,
        createdAt = "19.59",
        segmentType = -1,
        media = ChatBubbleWithMediaUiState(
            fileName = "Premier League.ppt",
            path = PREVIEW_URI,
            uri = PREVIEW_URI.toString(),
            progress = 0,
            mediaType = "image"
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

    // fillMaxSize gives the list the whole preview area. All callbacks are stubs: onCopy and onTap
    // return an empty string, onLongPress ignores its Long and two String arguments,
    // onLinkMetadata returns the same fixed LinkMetadata whatever it is given, onImageClick
    // returns null, and the rest do nothing.
    ChatList(
        style = styles,
        showAvatar = true,
        items = items,
        onCopy = { "" },
        onTap = { "" },
        onLongPress = { _: Long, _: String, _: String -> },
        modifier = Modifier.fillMaxSize(),
        onLinkMetadata = {
            LinkMetadata(
                title = "Title 1",
                description = "Description 1",
                url = "https://www.google.com/search?q=x&rlz=1C5GCEA_enID1154ID1154&oq=x&gs_lcrp=EgZjaHJvbWUqDggAEEUYJxg7GIAEGIoFMg4IABBFGCcYOxiABBiKBTIGCAEQIxgnMgoIAhAAGLEDGIAEMhMIAxAuGIMBGMcBGLEDGNEDGIAEMgYIBBAAGAMyBggFEEUYPDIGCAYQRRg8MgYIBxBFGDzSAQg1ODA0ajBqN6gCALACAA&sourceid=chrome&ie=UTF-8",
                thumbnail = "https://www.google.com/url?sa=i&url=https%3A%2F%2Fwww.theguardian.com%2Fus-news%2F2025%2Fmay%2F22%2Fginger-cats-mystery-solved&psig=AOvVaw3H_pVln2qjcBnewNpY0Hri&ust=1759295420408000&source=images&cd=vfe&opi=89978449&ved=0CBUQjRxqFwoTCICJuabc_48DFQAAAAAdAAAAABAE"
            )
        },
        onImageClick = { null },
        onDocumentClick = {},
        onReply = {}
    )
}
