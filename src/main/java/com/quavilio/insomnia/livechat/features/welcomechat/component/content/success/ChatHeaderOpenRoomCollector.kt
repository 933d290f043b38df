/*
 * Reacts to open-room events collected from a flow. Only a successful open of an existing room
 * that came from an intent client acts: it marks the room status as validated and then navigates
 * to that room's detail screen. Every other event is ignored.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import androidx.compose.runtime.MutableState
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.divisiontree.OpenChatRoomEventState
import com.quavilio.insomnia.livechat.route.presentation.NavigationViewModel
import kotlinx.coroutines.flow.FlowCollector

class ChatHeaderOpenRoomCollector(private val navigationViewModel: NavigationViewModel,
                            private val isRoomStatusValidated: MutableState<Boolean>) :
    FlowCollector<OpenChatRoomEventState>
{

    override suspend fun emit(value: OpenChatRoomEventState) {
        if(value is OpenChatRoomEventState.Success.OpenExistingRoom)
        {
            if(value.fromIntentClient){
                //from intent open room
                println("open exist room from intent")
                // The shared flag is written before navigation starts, within the same emit call.
                isRoomStatusValidated.value = true
                navigationViewModel.navigateToChatRoomDetail(roomId = value.roomId, roomUuid = value.roomUuid)
            }
        }
    }
}
