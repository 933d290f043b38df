package com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat

import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata

// Mock provider that returns metadata for any URL
private val ChatBubblesLinkMetadataLambda: suspend (String) -> LinkMetadata = { _ ->
    LinkMetadata(
        title = "Title 1",
        description = "Description 1",
        imageUrl = "https://www.google.com/search?q=x&rlz=1C5GCEA_enID1154ID1154&oq=x&gs_lcrp=EgZjaHJvbWUqDggAEEUYJxg7GIAEGIoFMg4IABBFGCcYOxiABBiKBTIGCAEQIxgnMgoIAhAAGLEDGIAEMhMIAxAuGIMBGMcBGLEDGNEDGIAEMgYIBBAAGAMyBggFEEUYPDIGCAYQRRg8MgYIBxBFGDzSAQg1ODA0ajBqN6gCALACAA&sourceid=chrome&ie=UTF-8",
        url = "https://www.google.com/url?sa=i&url=https%3A%2F%2Fwww.theguardian.com%2Fus-news%2F2025%2Fmay%2F22%2Fginger-cats-mystery-solved&psig=AOvVaw3H_pVln2qjcBnewNpY0Hri&ust=1759295420408000&source=images&cd=vfe&opi=89978449&ved=0CBUQjRxqFwoTCICJuabc_48DFQAAAAAdAAAAABAE"
    )
}
