package com.quavilio.qrisid

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val dart = Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine!!.dartExecutor

    @Test
    fun getLocaleAnswersLanguageAndCountry() {
        val answer = dart.invokeFromDart("locale_language", "getLocale", null)
        assertEquals("${Locale.getDefault().language}_${Locale.getDefault().country}", answer.value())
    }

    @Test
    fun updateTokenAcceptsATokenAndRefusesAnEmptyOne() {
        assertEquals(true, dart.invokeFromDart("notifications_app", "update_token_firebase", mapOf("token" to "abc")).value())
        assertEquals("400", dart.invokeFromDart("notifications_app", "update_token_firebase", mapOf("token" to "")).code())
    }
}
