// The obfuscated Compose composable-lambda names: a_2 is ComposableLambdaImpl(key, block, tracked) and f.b is
// rememberComposableLambda. Both make real composable lambdas around a compiled-form body; when Compose invokes
// them, the body gets its composer as an H.q_2 (which is also the runtime.Composer of the invented names).
package P

import H.q_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.FunctionBase

/**
 * A real composable lambda whose block is a compiled-form body. Like the body it reports one arity, so that Kotlin's
 * casts to a function type (which check the arity) take it as the slot it fills.
 */
open class a_2(lambda: ComposableLambda, override val arity: Int) : ComposableLambda by lambda, FunctionBase<Any?> {
    constructor(key: Int, block: Any?, tracked: Boolean) : this(composableLambdaInstance(key, tracked, Body(block!!)), arityOf(block))
}

/** rememberComposableLambda. */
object f {
    @JvmStatic fun b(key: Int, block: Any?, composer: q_2): a_2 = remember(key, block, composer)

    /** The lambda remembered at this point of the composition, with [block] as its body from now on. */
    @JvmStatic fun remember(key: Int, block: Any?, composer: runtime.Composer): a_2 =
        a_2(composableLambda(composer.composer, key, true, Body(block!!)), arityOf(block))
}

/** Hands a body, written for the wrapped composer, the real composer that Compose passes (its second-last argument). */
@Suppress("UNCHECKED_CAST")
private class Body(private val body: Any) : FunctionBase<Any?>,
    Function2<Composer, Int, Any?>, Function3<Any?, Composer, Int, Any?>, Function4<Any?, Any?, Composer, Int, Any?> {
    override val arity = arityOf(body)
    override fun invoke(composer: Composer, changed: Int): Any? =
        (body as (Any?, Any?) -> Any?)(q_2(composer), changed)
    override fun invoke(p1: Any?, composer: Composer, changed: Int): Any? =
        (body as (Any?, Any?, Any?) -> Any?)(p1, q_2(composer), changed)
    override fun invoke(p1: Any?, p2: Any?, composer: Composer, changed: Int): Any? =
        (body as (Any?, Any?, Any?, Any?) -> Any?)(p1, p2, q_2(composer), changed)
}

/** The arity of a body: its own, or that of the one function type it implements. */
private fun arityOf(body: Any): Int = when (body) {
    is FunctionBase<*> -> body.arity
    is Function4<*, *, *, *, *> -> 4
    is Function3<*, *, *, *> -> 3
    else -> 2
}
