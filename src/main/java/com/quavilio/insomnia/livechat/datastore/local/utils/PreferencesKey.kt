/*
 * Name of the preferences datastore, visible only inside this module.
 */
package com.quavilio.insomnia.livechat.datastore.local.utils

internal object PreferencesKey {
    var KEY_NAME_DATASTORE_PREFERENCES = "KEY_NAME_DATASTORE_PREFERENCES_INSOMNIA_LIVECHAT"
}
