/*
 * Serves two unrelated bodies, chosen by the constructor used. The RecomposeScopeImpl constructor
 * sets variant 0 and later forwards a Composition to RecomposeScopeImpl.a. The RoomRawQuery
 * constructor sets variant 1 and forwards a SQLiteConnection to LimitOffsetPagingSource.b.
 */
package androidx.compose.runtime;

import androidx.collection.MutableObjectIntMap;
import androidx.room.RoomRawQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class l implements Function1 {
    // 0: recompose scope body, otherwise paging source query body
    public final int variant;
    public final Object target;
    public final int flags;
    public final Object scope;

    public l(final RecomposeScopeImpl target, final int flags, final MutableObjectIntMap scope) {
        this.variant = 0;
        this.target = target;
        this.flags = flags;
        this.scope = scope;
    }

    /**
     * The parameter order differs from the first constructor, with the paging source before flags,
     * but both fill the same fields.
     */
    public l(final RoomRawQuery target, final LimitOffsetPagingSource scope, final int flags) {
        this.variant = 1;
        this.target = target;
        this.scope = scope;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o) {
        final Object target = this.target;
        final Object scope = this.scope;
        final int flags = this.flags;
        // Only the constructors set variant, to 0 or 1, so the default branch always means the
        // paging-source case.
        switch (variant) {
            default: {
                return LimitOffsetPagingSource.b((RoomRawQuery)target, (LimitOffsetPagingSource)scope, flags, (SQLiteConnection)o);
            }
            case 0: {
                return RecomposeScopeImpl.a((RecomposeScopeImpl)target, flags, (MutableObjectIntMap<Object>)scope, (Composition)o);
            }
        }
    }
}
