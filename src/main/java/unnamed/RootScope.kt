/*
 * The root scope of the Koin application started in GlobalContext, where every definition that is
 * not scoped lives.
 */
package unnamed

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

@OptIn(KoinInternalApi::class)
val GlobalContext.rootScope: Scope
    get() = get().scopeRegistry.rootScope
