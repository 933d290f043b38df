package com.quavilio.insomnia.livechat.datastore.local.delegate.preferencesdatastore

import com.quavilio.insomnia.livechat.datastore.local.delegate.ReadWriteLocalDataDelegate

/**
 * one of the child
 * @see [EncryptedPreferencesDataStoreDelegateImpl with encryptedDataStore]
 */
interface PreferencesDataStoreDelegate : ReadWriteLocalDataDelegate {
}
