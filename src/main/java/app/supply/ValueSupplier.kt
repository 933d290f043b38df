/*
 * Produces a value chosen by a selector fixed at construction, giving a no-argument function that
 * acts as a factory or default. Nothing is cached, so branches such as 6 and 11 yield a new random
 * value on every call, and reflective branches repeat their lookups each time. Several selectors
 * return a constant, and 15 never returns.
 */
package app.supply

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.view.inputmethod.InputMethodManager
import androidx.activity.ImmLeaksCleaner
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import com.quavilio.insomnia.livechat.datastore.network.di.SystemTrustManagerProvider
import com.quavilio.insomnia.livechat.domain.chat.model.divisiontree.DivisionTreeEntity
import com.quavilio.insomnia.livechat.domain.style.model.ChatStyle
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.ContactFormEntity
import com.quavilio.insomnia.livechat.features.chatdetail.dummy.DummyViewModel
import com.quavilio.insomnia.livechat.features.uploadfile.presentation.UploadFileViewModel
import com.quavilio.insomnia.livechat.libs.kotlinext.utils.DateUtils
import com.quavilio.qrisid.NotificationEventReceiver
import java.util.UUID
import kotlin.random.Random
import unnamed.WakelockPlusMessageCodec

class ValueSupplier(val selector: Int) : () -> Any? {
    override fun invoke(): Any? = when (selector) {
        0 -> DivisionTreeEntity.createAnswersSerializer()
        1 -> ChatStyle.createDefault()
        2 -> WakelockPlusMessageCodec()
        3 -> DummyViewModel.createFakeChatFormViewModel()
        4 -> DummyViewModel.createDummyDispatchers()
        5 -> try {
            // the hidden fields are only probed to check that they exist
            val servedViewField = InputMethodManager::class.java.getDeclaredField("mServedView")
            servedViewField.isAccessible = true
            val nextServedViewField = InputMethodManager::class.java.getDeclaredField("mNextServedView")
            nextServedViewField.isAccessible = true
            val hField = InputMethodManager::class.java.getDeclaredField("mH")
            hField.isAccessible = true
            // ValidCleaner is returned only after all three fields are found. Only
            // NoSuchFieldException selects FailedInitialization, and any other exception leaves
            // invoke.
            ImmLeaksCleaner.ValidCleaner()
        } catch (e: NoSuchFieldException) {
            ImmLeaksCleaner.FailedInitialization
        }
        6 -> UUID.randomUUID().toString()
        7 -> Unit
        8 -> null
        9 -> null
        10 -> null
        // nextInt(2147418112) yields 0 to 2147418111, so adding 65536 gives 65536 to 2147483647,
        // which is Int.MAX_VALUE, and the sum cannot overflow.
        11 -> Random.Default.nextInt(2147418112) + 65536
        12 -> androidx.compose.runtime.tooling.a()
        13 -> androidx.compose.runtime.tooling.a()
        14 -> androidx.compose.ui.text.a()
        // Invoking selector 15 always throws, so callers get an exception rather than a value.
        15 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
        16 -> null
        17 -> null
        18 -> true
        // Catching Throwable means a missing method or a failed accessibility change both yield
        // null instead of failing.
        19 -> try {
            val method = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
            method.isAccessible = true
            method
        } catch (e: Throwable) {
            null
        }
        20 -> try {
            // The result is null when c's value is null, when its return type is null, or when the
            // four-parameter beginTransaction lookup throws. Otherwise the found Method is
            // returned without being made accessible.
            FrameworkSQLiteDatabase.c.value?.returnType?.getDeclaredMethod(
                "beginTransaction",
                Int::class.javaPrimitiveType,
                SQLiteTransactionListener::class.java,
                Int::class.javaPrimitiveType,
                CancellationSignal::class.java,
            )
        } catch (e: Throwable) {
            null
        }
        21 -> CrashlyticsWorkers.Companion.c()
        22 -> CrashlyticsWorkers.Companion.a()
        23 -> CrashlyticsWorkers.Companion.b()
        24 -> SystemTrustManagerProvider.createSystemTrustManager()
        25 -> ContactFormEntity.customsSerializer()
        26 -> UploadFileViewModel.createPreviewVideoMap()
        27 -> NotificationEventReceiver.logAnotherTtsExecution()
        28 -> NotificationEventReceiver.logOtherNotificationType()
        else -> DateUtils.currentDefaultLocale()
    }
}
