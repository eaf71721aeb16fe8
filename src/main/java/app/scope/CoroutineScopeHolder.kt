/*
 * A CoroutineScope over a given context whose close cancels that context's Job, so a use block
 * ends the coroutines it launched.
 */
package app.scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CoroutineScopeHolder(override val coroutineContext: CoroutineContext) :
    AutoCloseable, CoroutineScope {
    override fun close() = coroutineContext.cancel()
}
