/*
 * Routes a two-argument call to one of three helpers chosen by index, casting the stored context
 * and reference and both arguments to the types that helper takes, and returns its result.
 */
package androidx.compose.runtime

import androidx.compose.runtime.saveable.SaverScope
import androidx.savedstate.serialization.SavedStateConfiguration
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.serialization.KSerializer

class f(
  @JvmField val context: Any?,
  @JvmField val reference: Any?,
  @JvmField val index: Int,
) : Function2<Any?, Any?, Any?> {

  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (index) {
      0 -> {
        val container = p1 as Int
        val transferTo = reference as SlotWriter
        b(context as RememberManager, transferTo, container, p2)
      }
      1 -> {
        val container = p1 as SaverScope
        androidx.compose.runtime.saveable.serialization.b(
          context as KSerializer<Any?>,
          reference as SavedStateConfiguration,
          container,
          p2,
        )
      }
      else -> {
        // Any index other than 0 or 1 lands here, so an unexpected index is still cast as the
        // coroutine-context case and can fail with a ClassCastException.
        val container = p1 as Unit
        val transferTo = p2 as CoroutineContext.Element
        CombinedContext.b(context as Array<CoroutineContext>, reference as Ref.IntRef, container, transferTo)
      }
    }
  }
}
