package com.quavilio.qrisid
import io.flutter.embedding.android.FlutterFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test fun starts() {
        val a = Robolectric.buildActivity(FlutterFragmentActivity::class.java).setup().get()
        assertEquals("Acme Pay", a.getString(com.quavilio.insomnia.livechat.R.string.app_name))
        println("OK " + a.flutterEngine)
    }
}
