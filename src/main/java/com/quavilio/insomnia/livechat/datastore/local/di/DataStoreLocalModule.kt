/*
 * Registers the local storage layer with Koin: one Preferences DataStore, the user and session
 * preference wrappers, the encryption helpers, the Room database with its DAOs, and two named
 * delegate implementations. Every binding is a singleton built lazily on the first get(), so
 * declaration order inside the module does not matter.
 */
package com.quavilio.insomnia.livechat.datastore.local.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences

import com.quavilio.insomnia.livechat.datastore.local.delegate.preferencesdatastore.EncryptedPreferencesDataStoreDelegateImpl
import com.quavilio.insomnia.livechat.datastore.local.delegate.preferencesdatastore.PreferencesDataStoreDelegate
import com.quavilio.insomnia.livechat.datastore.local.delegate.preferencesdatastore.PreferencesDataStoreDelegateImpl
import com.quavilio.insomnia.livechat.datastore.local.encryption.CryptoData
import com.quavilio.insomnia.livechat.datastore.local.encryption.EncodeDecodeHelper
import com.quavilio.insomnia.livechat.datastore.local.encryption.EncryptedDataStore
import com.quavilio.insomnia.livechat.datastore.local.preferences.session.SessionPreferenceImpl
import com.quavilio.insomnia.livechat.datastore.local.preferences.session.SessionPreferences
import com.quavilio.insomnia.livechat.datastore.local.preferences.user.UserPreferences
import com.quavilio.insomnia.livechat.datastore.local.preferences.user.UserPreferencesImpl
import com.quavilio.insomnia.livechat.datastore.local.room.chat.ChatDao
import com.quavilio.insomnia.livechat.datastore.local.room.db.InsOmniaDB
import com.quavilio.insomnia.livechat.datastore.local.room.room.RoomDao
import com.quavilio.insomnia.livechat.datastore.local.utils.PreferencesKey

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The delegate keeps one DataStore per file per process; opening a second DataStore on the same
 * file fails, so all consumers share the binding below.
 */
private val Context.preferencesDataStore: DataStore<Preferences> by preferencesDataStore(
    name = PreferencesKey.KEY_NAME_DATASTORE_PREFERENCES
)

/**
 * Qualifier strings for the two PreferencesDataStoreDelegate bindings; callers must ask with
 * named() and the matching string, because both share one type.
 */
const val KEY_ENCRYPTED_DATASTORE_DELEGATE = "KEY_ENCRYPTED_DATASTORE_DELEGATE"
const val KEY_DATASTORE_DELEGATE = "KEY_DATASTORE_DELEGATE"
val dataStoreLocalModule: Module = module {

    // Uses the application context, so the instance outlives any single screen.
    single<DataStore<Preferences>> { androidContext().preferencesDataStore }

    single<UserPreferences> { UserPreferencesImpl(get()) }

    single<SessionPreferences> { SessionPreferenceImpl(get()) }

    single { CryptoData(get(), get()) }

    single { EncodeDecodeHelper(get(), get()) }

    single { EncryptedDataStore(get(), get(), get(), get(), get()) }

    single { androidContext().contentResolver }

    // The DAOs come from the InsOmniaDB singleton bound below, so they share one database
    // instance.
    single<ChatDao> { get<InsOmniaDB>().chatDao() }

    single<RoomDao> { get<InsOmniaDB>().roomDao() }

    single { InsOmniaDB.getInstance(androidContext()) }

    single<PreferencesDataStoreDelegate>(
        named(
            KEY_ENCRYPTED_DATASTORE_DELEGATE
        )
    ) { EncryptedPreferencesDataStoreDelegateImpl(get()) }

    // Unlike the encrypted variant, this implementation takes three dependencies, each resolved by
    // type from the container.
    single<PreferencesDataStoreDelegate>(named(KEY_DATASTORE_DELEGATE)) {
        PreferencesDataStoreDelegateImpl(
            get(),
            get(),
            get()
        )
    }
}
