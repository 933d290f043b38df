/*
 * Stand-in for the SDK's missing native library "native-lib-network" (libnative-lib-network.so),
 * which NetworkLibKeys (com.quavilio.insomnia.livechat.datastore.network.keys) loads with ReLinker
 * and calls through `private external fun encryptedBaseUrl(): String`. The real library returns the
 * Base64 of the backend base URL; NativeKeyMapper Base64-decodes the answer and Retrofit, the
 * socket (baseUrl + "/api/module/auth_register_socket") and file URLs are built from it.
 *
 * This stand-in returns the Base64 of a base URL taken from a setting, first found wins:
 *   1. the Java system property "insomnia.baseUrl" (read through JNI System.getProperty),
 *   2. the environment variable INSOMNIA_BASE_URL.
 * Surrounding whitespace is dropped; nothing else is changed. Use the stand-in chat server's
 * baseUrl(), e.g. "http://127.0.0.1:41851" - no trailing slash, since the SDK appends "/api/...".
 * With neither set it returns "" (Base64 of nothing) and says so on stderr, so the SDK fails
 * loudly (Retrofit rejects an empty base URL) instead of talking to a guessed host.
 *
 * Exported symbols: the instance method NetworkLibKeys.encryptedBaseUrl (what the SDK declares
 * today) and, in case the integration moves the declaration into the companion object, the
 * NetworkLibKeys$Companion variant.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static const char B64_ALPHABET[] =
    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

/* Standard Base64 with padding and no line breaks (Android's Base64.DEFAULT decodes it). */
static char *base64_encode(const unsigned char *in, size_t len) {
    size_t out_len = 4 * ((len + 2) / 3);
    char *out = malloc(out_len + 1);
    if (out == NULL) {
        return NULL;
    }
    size_t o = 0;
    for (size_t i = 0; i < len; i += 3) {
        unsigned int b0 = in[i];
        unsigned int b1 = i + 1 < len ? in[i + 1] : 0;
        unsigned int b2 = i + 2 < len ? in[i + 2] : 0;
        unsigned int triple = (b0 << 16) | (b1 << 8) | b2;
        out[o++] = B64_ALPHABET[(triple >> 18) & 0x3F];
        out[o++] = B64_ALPHABET[(triple >> 12) & 0x3F];
        out[o++] = i + 1 < len ? B64_ALPHABET[(triple >> 6) & 0x3F] : '=';
        out[o++] = i + 2 < len ? B64_ALPHABET[triple & 0x3F] : '=';
    }
    out[o] = '\0';
    return out;
}

/* Copy of s without leading/trailing whitespace, or NULL when nothing remains. */
static char *trimmed_copy(const char *s) {
    if (s == NULL) {
        return NULL;
    }
    while (*s == ' ' || *s == '\t' || *s == '\n' || *s == '\r') {
        s++;
    }
    size_t n = strlen(s);
    while (n > 0 && (s[n - 1] == ' ' || s[n - 1] == '\t' || s[n - 1] == '\n' || s[n - 1] == '\r')) {
        n--;
    }
    if (n == 0) {
        return NULL;
    }
    char *copy = malloc(n + 1);
    if (copy != NULL) {
        memcpy(copy, s, n);
        copy[n] = '\0';
    }
    return copy;
}

/* System.getProperty(name) as a malloc'ed, trimmed C string, or NULL (unset, blank or error). */
static char *system_property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system == NULL) {
        (*env)->ExceptionClear(env);
        return NULL;
    }
    jmethodID get_property = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                       "(Ljava/lang/String;)Ljava/lang/String;");
    if (get_property == NULL) {
        (*env)->ExceptionClear(env);
        (*env)->DeleteLocalRef(env, system);
        return NULL;
    }
    jstring key = (*env)->NewStringUTF(env, name);
    if (key == NULL) {
        (*env)->ExceptionClear(env);
        (*env)->DeleteLocalRef(env, system);
        return NULL;
    }
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get_property, key);
    char *result = NULL;
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
    } else if (value != NULL) {
        const char *utf = (*env)->GetStringUTFChars(env, value, NULL);
        if (utf != NULL) {
            result = trimmed_copy(utf);
            (*env)->ReleaseStringUTFChars(env, value, utf);
        }
        (*env)->DeleteLocalRef(env, value);
    }
    (*env)->DeleteLocalRef(env, key);
    (*env)->DeleteLocalRef(env, system);
    return result;
}

static jstring encrypted_base_url(JNIEnv *env) {
    char *url = system_property(env, "insomnia.baseUrl");
    if (url == NULL) {
        url = trimmed_copy(getenv("INSOMNIA_BASE_URL"));
    }
    if (url == NULL) {
        fprintf(stderr, "[native-lib-network stand-in] no base URL: set -Dinsomnia.baseUrl=... "
                        "or INSOMNIA_BASE_URL; returning an empty value\n");
        return (*env)->NewStringUTF(env, "");
    }
    char *encoded = base64_encode((const unsigned char *) url, strlen(url));
    free(url);
    if (encoded == NULL) {
        return (*env)->NewStringUTF(env, "");
    }
    jstring result = (*env)->NewStringUTF(env, encoded);
    free(encoded);
    return result;
}

/* class NetworkLibKeys { private external fun encryptedBaseUrl(): String } */
JNIEXPORT jstring JNICALL
Java_com_quavilio_insomnia_livechat_datastore_network_keys_NetworkLibKeys_encryptedBaseUrl(
        JNIEnv *env, jobject receiver) {
    (void) receiver;
    return encrypted_base_url(env);
}

/* Same function declared inside NetworkLibKeys' companion object (class NetworkLibKeys$Companion). */
JNIEXPORT jstring JNICALL
Java_com_quavilio_insomnia_livechat_datastore_network_keys_NetworkLibKeys_00024Companion_encryptedBaseUrl(
        JNIEnv *env, jobject receiver) {
    (void) receiver;
    return encrypted_base_url(env);
}
