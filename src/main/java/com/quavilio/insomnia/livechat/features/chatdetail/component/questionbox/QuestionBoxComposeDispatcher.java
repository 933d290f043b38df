/*
 * One Function2 type stands in for five composable lambdas that all take (Modifier, changed,
 * flags, Composer, Int). Two belong to the question-box skeleton, and one each to the chat-history
 * own-message view, the chatbot loading animation and the watermark. The index chosen at
 * construction selects the target, and invoke replays the captured modifier and bit fields with
 * the Composer and Integer it receives.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.questionbox;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.quavilio.insomnia.livechat.features.chathistory.component.ChatHistorySectionKt;
import com.quavilio.insomnia.livechat.features.welcomechat.component.content.loading.LoadingScreenKt;
import com.quavilio.insomnia.livechat.features.welcomechat.component.footer.WaterMarkKt;

import kotlin.jvm.functions.Function2;

public final class QuestionBoxComposeDispatcher implements Function2 {
    public final int index;
    public final Modifier modifier;
    public final int changed;
    public final int flags;

    /**
     * Arguments arrive as (modifier, changed, flags, index), with the index passed last even
     * though it is stored first.
     */
    public QuestionBoxComposeDispatcher(Modifier modifier, int i, int i2, int i3) {
        this.index = i3;
        this.modifier = modifier;
        this.changed = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Indices 0 to 3 each map to exactly one target, while 4 and any other value fall to the
        // WaterMark branch.
        switch (i) {
            case 0:
                return QuestionBoxSkeletonKt.lambda$313257086$lambda$3(this.modifier, this.changed, this.flags, composer, intValue);
            case 1:
                return QuestionBoxSkeletonKt.lambda$761070440$lambda$1(this.modifier, this.changed, this.flags, composer, intValue);
            case 2:
                return ChatHistorySectionKt.LiveChatOwnMessage$lambda$0(this.modifier, this.changed, this.flags, composer, intValue);
            case 3:
                return LoadingScreenKt.ChatbotLoadingAnimation$lambda$1(this.modifier, this.changed, this.flags, composer, intValue);
            default:
                return WaterMarkKt.WaterMark$lambda$1(this.modifier, this.changed, this.flags, composer, intValue);
        }
    }
}
