/*
 * Puts many two-argument functions in one class and picks one by an index fixed at construction.
 * Indices 0 to 12 are save steps for text types; each gets a SaverScope and the value to store.
 * From index 14 on they are Koin definition factories, which get the resolving Scope and a
 * ParametersHolder. They build a view model, dispatchers, a tracker, a time client, preferences
 * and data stores, a database with DAOs, an auth interceptor and HTTP clients. invoke casts both
 * arguments to the types its index expects and returns whatever the target call returns.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.intl.Locale;
import androidx.compose.ui.text.style.LineBreak;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextMotion;

import com.quavilio.insomnia.livechat.app.starter.InsOmniaConfiguration;
import com.quavilio.insomnia.livechat.data.time.di.DataTimeModuleKt;
import com.quavilio.insomnia.livechat.datastore.local.di.DataStoreLocalModuleKt;
import com.quavilio.insomnia.livechat.datastore.network.di.DataStoreNetworkModuleKt;
import com.quavilio.insomnia.livechat.features.welcomechat.di.FeatureChatRoomDetailModuleKt;
import com.quavilio.insomnia.livechat.libs.androidext.di.AndroidExtModuleKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class g implements Function2 {
    /**
     * Index of the target function. It never changes, so a given instance always calls the same
     * target.
     */
    public final int a;

    public g(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object argument) {
        // If the receiver or argument is the wrong type for this index, a ClassCastException is
        // thrown before the target runs.
        switch (this.a) {
            case 0:
                return SaversKt.a((SaverScope) receiver, (Locale) argument);
            case 1:
                return SaversKt.w((SaverScope) receiver, (LineHeightStyle) argument);
            case 2:
                return SaversKt.u((SaverScope) receiver, (AnnotatedString.Range) argument);
            case 3:
                return SaversKt.P((SaverScope) receiver, (LinkAnnotation.Clickable) argument);
            case 4:
                return SaversKt.D((SaverScope) receiver, (VerbatimTtsAnnotation) argument);
            case 5:
                return SaversKt.e((SaverScope) receiver, (UrlAnnotation) argument);
            case 6:
                return SaversKt.n((SaverScope) receiver, (ParagraphStyle) argument);
            case 7:
                return SaversKt.G((SaverScope) receiver, (SpanStyle) argument);
            case 8:
                return SaversKt.L((SaverScope) receiver, (TextLinkStyles) argument);
            // Cases 9 to 11 call the Android-specific saver class instead of the shared SaversKt.
            case 9:
                return Savers_androidKt.d((SaverScope) receiver, (PlatformParagraphStyle) argument);
            case 10:
                return Savers_androidKt.b((SaverScope) receiver, (LineBreak) argument);
            case 11:
                return Savers_androidKt.f((SaverScope) receiver, (TextMotion) argument);
            // TextFieldValue has its own save step, and it gets the same SaverScope and value
            // pair.
            case 12:
                return TextFieldValue.a((SaverScope) receiver, (TextFieldValue) argument);
            case 13:
                throw null;
            // From here on the receiver must be a Koin Scope, so these indices are only valid as
            // definitions, not as savers.
            case 14:
                return FeatureChatRoomDetailModuleKt.widgetSettingViewModelDefinition((Scope) receiver, (ParametersHolder) argument);
            case 15:
                return AndroidExtModuleKt.appDispatchersDefinition((Scope) receiver, (ParametersHolder) argument);
            case 16:
                return InsOmniaConfiguration.Builder.trackerDefinition((Scope) receiver, (ParametersHolder) argument);
            case 17:
                return DataTimeModuleKt.trustedTimeClientAccessorDefinition((Scope) receiver, (ParametersHolder) argument);
            // Cases 18 to 26 all come from the local data store module. They cover encrypted and
            // plain preference stores, a content resolver, two DAOs and a database.
            case 18:
                return DataStoreLocalModuleKt.encryptedPreferencesDataStoreDelegateDefinition((Scope) receiver, (ParametersHolder) argument);
            case 19:
                return DataStoreLocalModuleKt.dataStoreDefinition((Scope) receiver, (ParametersHolder) argument);
            case 20:
                return DataStoreLocalModuleKt.userPreferencesDefinition((Scope) receiver, (ParametersHolder) argument);
            case 21:
                return DataStoreLocalModuleKt.sessionPreferencesDefinition((Scope) receiver, (ParametersHolder) argument);
            case 22:
                return DataStoreLocalModuleKt.contentResolverDefinition((Scope) receiver, (ParametersHolder) argument);
            case 23:
                return DataStoreLocalModuleKt.chatDaoDefinition((Scope) receiver, (ParametersHolder) argument);
            case 24:
                return DataStoreLocalModuleKt.roomDaoDefinition((Scope) receiver, (ParametersHolder) argument);
            case 25:
                return DataStoreLocalModuleKt.databaseDefinition((Scope) receiver, (ParametersHolder) argument);
            case 26:
                return DataStoreLocalModuleKt.preferencesDataStoreDelegateDefinition((Scope) receiver, (ParametersHolder) argument);
            // Cases 27 and 28 come from the network module and build an auth interceptor and an
            // authenticated OkHttp client.
            case 27:
                return DataStoreNetworkModuleKt.authInterceptorDefinition((Scope) receiver, (ParametersHolder) argument);
            case 28:
                return DataStoreNetworkModuleKt.authOkHttpClientDefinition((Scope) receiver, (ParametersHolder) argument);
            // Index 29, and any index outside 0 to 28, reaches this branch. For example, 40 also
            // builds the refresh-session OkHttp client.
            default:
                return DataStoreNetworkModuleKt.refreshSessionOkHttpClientDefinition((Scope) receiver, (ParametersHolder) argument);
        }
    }
}
