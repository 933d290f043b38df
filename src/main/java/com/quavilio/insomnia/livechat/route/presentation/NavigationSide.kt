/*
 * Side effects navigation asks the hosting activity to carry out.
 */
package com.quavilio.insomnia.livechat.route.presentation

sealed interface NavigationSide {
    data object FinishApplication : NavigationSide
}
