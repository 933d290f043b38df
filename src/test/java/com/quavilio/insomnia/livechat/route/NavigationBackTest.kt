/*
 * Back navigation of the chat screen: from a room back returns to the welcome screen (announced on
 * onBackToMain), from the welcome screen it exits (announced on onExit), and once exiting a further
 * back does nothing.
 */
package com.quavilio.insomnia.livechat.route

import com.quavilio.insomnia.livechat.route.presentation.NavigationState
import com.quavilio.insomnia.livechat.route.presentation.NavigationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NavigationBackTest {

    @Test
    fun backReturnsFromTheRoomThenExits() {
        val navigation = NavigationViewModel()
        val events = mutableListOf<String>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { navigation.onBackToMain.collect { events += "back to main" } }
        scope.launch { navigation.onExit.collect { events += "exit" } }
        ShadowLooper.idleMainLooper()

        navigation.navigateToChatRoomDetail(roomId = 7, roomUuid = "room-7")
        ShadowLooper.idleMainLooper()
        assertEquals(NavigationState.ChatRoomDetail(7, "room-7"), navigation.navigationState.value)

        navigation.back()
        ShadowLooper.idleMainLooper()
        assertEquals(NavigationState.Welcome, navigation.navigationState.value)

        navigation.back()
        ShadowLooper.idleMainLooper()
        assertEquals(NavigationState.Exit, navigation.navigationState.value)

        navigation.back()
        ShadowLooper.idleMainLooper()
        assertEquals(NavigationState.Exit, navigation.navigationState.value)
        assertEquals(listOf("back to main", "exit"), events)
        scope.cancel()
    }
}
