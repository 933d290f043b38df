/*
 * Bundles three short actions behind one Runnable, chosen by the selector given at construction:
 * case 0 runs and clears a task held by an executor, case 1 hands a dialog to ComponentDialog.b,
 * and every other value runs the reporter's callback while holding its lock.
 */
package androidx.activity

/** Runs one of several small tasks on [target], selected by [switch]. */
public class FullyDrawnRunnable(
    public val target: Any?,
    public val `switch`: Int,
) : Runnable {
    override fun run() {
        when (`switch`) {
            0 -> {
                val executorImpl = target as ComponentActivity.ReportFullyDrawnExecutorImpl
                val runnable = executorImpl.b
                // b is cleared only after the runnable returns, so if it throws, b stays set. When
                // b is already null the case does nothing.
                if (runnable != null) {
                    runnable.run()
                    executorImpl.b = null
                }
            }

            1 -> {
                val componentDialog = target as ComponentDialog
                ComponentDialog.b(componentDialog)
            }

            else -> {
                val fullyDrawnReporter = target as FullyDrawnReporter
                // Holding c makes the check of d, the call to b and the call to a() one unit with
                // respect to other code that locks c.
                synchronized(fullyDrawnReporter.c) {
                    if (!fullyDrawnReporter.d) {
                        fullyDrawnReporter.b.invoke()
                        fullyDrawnReporter.a()
                    }
                }
            }
        }
    }
}
