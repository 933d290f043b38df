/*
 * Lets one class stand in for thirty different preview recomposition callbacks, so each preview
 * can be passed around as a plain two-argument function. The selector and the flags are fixed at
 * construction. On each invoke, the selector picks the target. The fixed flags become that
 * target's first argument, followed by the composer and the flags that invoke receives. No state
 * changes after construction, so one instance always calls the same target with the same captured
 * value.
 */
package com.quavilio.insomnia.livechat.app.ui.widget;

import androidx.compose.runtime.Composer;

import com.quavilio.insomnia.livechat.features.chatdetail.component.chatform.CustomerFormKt;
import com.quavilio.insomnia.livechat.features.chatdetail.component.questionbox.AnswerItemKt;
import com.quavilio.insomnia.livechat.features.chatdetail.component.questionbox.QuestionBoxSkeletonKt;
import com.quavilio.insomnia.livechat.features.chatdetail.component.questionbox.QuestionOptionsBoxKt;
import com.quavilio.insomnia.livechat.features.chatdetail.component.reply.ReplyViewKt;
import com.quavilio.insomnia.livechat.features.chathistory.component.ChatHistoryItemKt;
import com.quavilio.insomnia.livechat.features.chathistory.component.ChatHistorySectionKt;
import com.quavilio.insomnia.livechat.features.uploadfile.component.AgentChatBubbleWithDocKt;

import kotlin.jvm.functions.Function2;

// Runs one of several composable recomposition lambdas, chosen by index.
public final class WidgetContentDispatcher implements Function2 {

    /**
     * Despite its name, this field only chooses the target. Values 0 to 28 select an explicit
     * case, and any other value, including negatives and anything from 29 up, reaches the default.
     */
    public final int $dirty;

    /**
     * Captured flags that are handed unchanged as the first argument to whichever target runs;
     * invoke never inspects them.
     */
    public final int $changed;

    /**
     * The parameters arrive as (changed, dirty) but the fields are set dirty first. If a call site
     * swaps the two ints, the wrong preview runs silently, with no error.
     */
    public WidgetContentDispatcher(int changed, int dirty) {
        this.$dirty = dirty;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The cases fall into groups: 0 to 8 are widget entry point placements, 9 is the customer
        // form, and 10 to 12 are question box pieces. Then come 13 to 20 for reply view variants,
        // 21 to 23 for chat history items, 24 to 25 for chat history sections, and 26 onward for
        // the document chat bubble.
        switch (this.$dirty) {
            case 0:
                // Example: new WidgetContentDispatcher(5, 3).invoke(c, 0) skips this case and runs
                // recomposeWidgetEntryPointScreenCenterEndPreview(5, c, 0), because the selector
                // is 3.
                return WidgetEntryPointScreenKt.recomposeWidgetEntryPointScreenTopCenterPreview(this.$changed, (Composer) composer, (Integer) changedFlags);
            case 1:
                return WidgetEntryPointScreenKt.recomposeWidgetEntryPointScreenTopEndPreview(this.$changed, (Composer) composer, (Integer) changedFlags);
            case 2:
                return WidgetEntryPointScreenKt.recomposeWidgetEntryPointScreenCenterStartPreview(this.$changed, (Composer) composer, (Integer) changedFlags);
            case 3:
                return WidgetEntryPointScreenKt.recomposeWidgetEntryPointScreenCenterEndPreview(this.$changed, (Composer) composer, (Integer) changedFlags);
            case 4:
                return WidgetEntryPointScreenKt.recomposeWidgetEntryPointScreenBottomCenterPreview(this.$changed, (Composer) composer, (Integer) changedFlags);
            case 5:
                return WidgetEntryPointScreenKt.recomposeWidgetEntryPointScreenBottomStartPreview(this.$changed, (Composer) composer, (Integer) changedFlags);
            case 6:
                return WidgetEntryPointScreenKt.recomposeWidgetEntryPointScreenCenterPreview(this.$changed, (Composer) composer, (Integer) changedFlags);
            case 7:
                return WidgetEntryPointScreenKt.recomposeWidgetEntryPointScreenBottomEndPreview(this.$changed, (Composer) composer, (Integer) changedFlags);
            case 8:
                return WidgetEntryPointScreenKt.recomposeWidgetEntryPointScreenTopStartPreview(this.$changed, (Composer) composer, (Integer) changedFlags);
            case 9:
                // Index 9 is the only customer form entry; the question box previews follow at 10
                // through 12.
                return CustomerFormKt.customerFormPreviewUpdate(this.$changed, (Composer) composer, (Integer) changedFlags);
            case 10:
                return AnswerItemKt.invokeAnswerItemPreview(this.$changed, (Composer) composer, (Integer) changedFlags);
            case 11:
                return QuestionBoxSkeletonKt.recomposeQuestionBoxSkeletonPreview(this.$changed, (Composer) composer, (Integer) changedFlags);
            case 12:
                return QuestionOptionsBoxKt.recomposeQuestionOptionsBoxPreview(this.$changed, (Composer) composer, (Integer) changedFlags);
            case 13:
                // Cases 13 to 20 all go to ReplyViewKt, and they are not in variant order. Check
                // the exact index when wiring a new instance, rather than inferring it from
                // neighbouring cases.
                return ReplyViewKt.runReplyViewCustomerPreview(this.$changed, (Composer) composer, (Integer) changedFlags);
            case 14:
                return ReplyViewKt.runReplyViewAdminRedPreview(this.$changed, (Composer) composer, (Integer) changedFlags);
            case 15:
                return ReplyViewKt.runReplyViewAdminWithFilePreview(this.$changed, (Composer) composer, (Integer) changedFlags);
            case 16:
                return ReplyViewKt.runReplyViewAdminWithFileRedPreview(this.$changed, (Composer) composer, (Integer) changedFlags);
            case 17:
                return ReplyViewKt.runReplyViewCustomerWithFileRedPreview(this.$changed, (Composer) composer, (Integer) changedFlags);
            case 18:
                return ReplyViewKt.runReplyViewCustomerRedPreview(this.$changed, (Composer) composer, (Integer) changedFlags);
            case 19:
                return ReplyViewKt.runReplyViewCustomerWithFilePreview(this.$changed, (Composer) composer, (Integer) changedFlags);
            case 20:
                return ReplyViewKt.runReplyViewAdminPreview(this.$changed, (Composer) composer, (Integer) changedFlags);
            case 21:
                // The chat history item previews take 21 to 23, and the section previews take 24
                // and 25 just below.
                return ChatHistoryItemKt.chatHistoryItemEmptyPreviewScope(this.$changed, (Composer) composer, (Integer) changedFlags);
            case 22:
                return ChatHistoryItemKt.chatHistoryItemsPreviewScope(this.$changed, (Composer) composer, (Integer) changedFlags);
            case 23:
                return ChatHistoryItemKt.chatHistoryItemPreviewScope(this.$changed, (Composer) composer, (Integer) changedFlags);
            case 24:
                return ChatHistorySectionKt.invokeAvailablePreviewLambda(this.$changed, (Composer) composer, (Integer) changedFlags);
            case 25:
                return ChatHistorySectionKt.invokeEmptyPreviewLambda(this.$changed, (Composer) composer, (Integer) changedFlags);
            case 26:
                // Cases 26 to 28 and the default all target AgentChatBubbleWithDocKt.
                return AgentChatBubbleWithDocKt.invokeEmptyMessageShortFileNameReplyModePreview(this.$changed, (Composer) composer, (Integer) changedFlags);
            case 27:
                return AgentChatBubbleWithDocKt.invokeEmptyMessageShortFileNameDownloadedReplyModePreview(this.$changed, (Composer) composer, (Integer) changedFlags);
            case 28:
                return AgentChatBubbleWithDocKt.invokeSuccessShortMessageReplyModePreview(this.$changed, (Composer) composer, (Integer) changedFlags);
            // The default is reached by 29 and by every out-of-range selector. A new case added as
            // 29 would take over that index, so existing callers that pass 29 for this preview
            // would have to move to a new explicit number.
            default:
                return AgentChatBubbleWithDocKt.invokeSuccessMessageReplyModePreview(this.$changed, (Composer) composer, (Integer) changedFlags);
        }
    }
}
