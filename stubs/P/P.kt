// Stand-ins for obfuscated Compose runtime composable-lambda names; only compiled, never run.
package P

import H.q_2

/** ComposableLambdaImpl(key, block, tracked). */
open class a_2(key: Int, block: Any?, tracked: Boolean)
/** rememberComposableLambda. */
object f { @JvmStatic fun b(key: Int, block: Any?, composer: q_2): a_2 = a_2(key, block, true) }
