/*
 * A stateless Function3 that casts its three arguments to Long, String and String and forwards
 * them to one ChatList helper, returning the helper's result.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components;

import kotlin.jvm.functions.Function3;

public final class ChatListLambdaTriple implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return ComposableSingletons$ChatListKt$lambda$1249995829$1.ignoreLongAndStrings((Long) obj, (String) obj2, (String) obj3);
    }
}
