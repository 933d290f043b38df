/*
 * A Function0 that holds three untyped captures plus an id and runs one of four bodies when
 * invoked. The bodies are a system-bar update in LiveChatAppKt, a Compose change-list operation,
 * opening and preparing a Room SQLite connection, or an answer-click handler. Captures are cast
 * only inside the selected branch.
 */
package app.dispatch;

import android.view.View;

import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.State;
import androidx.compose.runtime.changelist.OperationErrorContext;
import androidx.compose.runtime.changelist.OperationKt;
import androidx.room.BaseRoomConnectionManager;
import androidx.room.RoomConnectionManager;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.quavilio.insomnia.livechat.app.ui.screen.LiveChatAppKt;
import com.quavilio.insomnia.livechat.domain.chat.model.divisiontree.AnswerItemEntity;
import com.quavilio.insomnia.livechat.features.chatdetail.component.questionbox.QuestionOptionsBoxKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LazyProviderFunction implements Function0 {
    // Selects which body invoke() runs.
    public final int lambdaId;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public LazyProviderFunction(Object first, Object second, Object third, int id) {
        this.lambdaId = id;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 2 are explicit; any other id runs the answer-click branch.
        switch (this.lambdaId) {
            case 0:
                Lazy lazy = (Lazy) this.firstArg;
                State state = (State) this.secondArg;
                return LiveChatAppKt.updateSystemBarsAppearance(lazy, state, (View) this.thirdArg);
            case 1:
                Anchor anchor = (Anchor) this.firstArg;
                SlotWriter slotWriter = (SlotWriter) this.secondArg;
                OperationErrorContext operationErrorContext = (OperationErrorContext) this.thirdArg;
                return OperationKt.a(anchor, slotWriter, operationErrorContext);
            case 2:
                RoomConnectionManager roomConnectionManager = (RoomConnectionManager) this.firstArg;
                // This branch sets b for the span of the call below and clears it in finally, so
                // an invoke re-entered during that call sees b set and throws.
                if (roomConnectionManager.b) {
                    throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                }
                BaseRoomConnectionManager.DriverWrapper driverWrapper = (BaseRoomConnectionManager.DriverWrapper) this.secondArg;
                String str = (String) this.thirdArg;
                // The connection is opened before either branch, and both branches return it; a
                // failure while opening propagates to the caller.
                SQLiteConnection connection = driverWrapper.a.a(str);
                if (!roomConnectionManager.a) {
                    try {
                        roomConnectionManager.b = true;
                        BaseRoomConnectionManager.a(roomConnectionManager, connection);
                    } finally {
                        // Clearing in finally means a failed attempt does not make a later call
                        // look recursive.
                        roomConnectionManager.b = false;
                    }
                } else {
                    if (roomConnectionManager.d().g == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
                        SQLite.a("PRAGMA synchronous = NORMAL", connection);
                    } else {
                        SQLite.a("PRAGMA synchronous = FULL", connection);
                    }
                    BaseRoomConnectionManager.b(connection);
                    roomConnectionManager.d.onOpen(connection);
                }
                return connection;
            default:
                Function2 function2 = (Function2) this.firstArg;
                AnswerItemEntity answerItemEntity = (AnswerItemEntity) this.secondArg;
                MutableState mutableState = (MutableState) this.thirdArg;
                return QuestionOptionsBoxKt.invokeAnswerClick(function2, answerItemEntity, mutableState);
        }
    }
}
