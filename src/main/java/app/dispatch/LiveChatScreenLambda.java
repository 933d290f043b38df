/*
 * A Function2 over (Composer, Integer) that holds ten untyped captures and a changed value fixed
 * at construction. invoke() either calls LiveChatAppKt.updateLiveChatApp with the captures cast to
 * the session config, view models, callback and Modifier, or forwards them to
 * ComposableLambdaImpl.i. The composer and int come from the caller on each invoke.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.quavilio.insomnia.livechat.app.ui.screen.LiveChatAppKt;
import com.quavilio.insomnia.livechat.domain.LiveChatSessionConfig;
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatform.ChatFormViewModel;
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.ChatListViewModel;
import com.quavilio.insomnia.livechat.features.chathistory.presentation.ChatHistoryViewModel;
import com.quavilio.insomnia.livechat.features.uploadfile.presentation.UploadFileViewModel;
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.chatstyle.ChatStyleViewModel;
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.widgetsetting.WidgetSettingViewModel;
import com.quavilio.insomnia.livechat.route.presentation.NavigationViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LiveChatScreenLambda implements Function2 {
    // Selects which body invoke() runs.
    public final int lambdaId;
    public final Object capture0;
    public final Object capture1;
    public final Object capture2;
    public final Object capture3;
    public final Object capture4;
    public final Object capture5;
    public final Object capture6;
    public final Object capture7;
    public final Object capture8;
    public final Object capture9;
    /**
     * Passed through unchanged as its own argument, separate from the int unboxed from p2 at each
     * invoke.
     */
    public final int changed;

    /**
     * Stores everything unchecked; a wrongly typed capture surfaces only as a ClassCastException
     * inside invoke.
     */
    public LiveChatScreenLambda(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, int changedValue, int id) {
        this.lambdaId = id;
        this.capture0 = arg0;
        this.capture1 = arg1;
        this.capture2 = arg2;
        this.capture3 = arg3;
        this.capture4 = arg4;
        this.capture5 = arg5;
        this.capture6 = arg6;
        this.capture7 = arg7;
        this.capture8 = arg8;
        this.capture9 = arg9;
        this.changed = changedValue;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Id 0 builds the app content; any other id takes the default branch.
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) p1;
                // p2 is unboxed directly, so a null p2 throws NullPointerException.
                int intValue = ((Integer) p2).intValue();
                return LiveChatAppKt.updateLiveChatApp((LiveChatSessionConfig) this.capture0, (ChatStyleViewModel) this.capture1, (WidgetSettingViewModel) this.capture2, (NavigationViewModel) this.capture3, (ChatFormViewModel) this.capture4, (ChatListViewModel) this.capture5, (ChatHistoryViewModel) this.capture6, (UploadFileViewModel) this.capture7, (Function0) this.capture8, (Modifier) this.capture9, this.changed, composer, intValue);
            default:
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                // In this branch capture0 is the lambda itself, so only captures 1 to 9 go to it
                // as arguments.
                ComposableLambdaImpl lambdaImpl = (ComposableLambdaImpl) this.capture0;
                return ComposableLambdaImpl.i(lambdaImpl, this.capture1, this.capture2, this.capture3, this.capture4, this.capture5, this.capture6, this.capture7, this.capture8, this.capture9, this.changed, composer2, intValue2);
        }
    }
}
