// Stand-in for the compiled Compose rememberComposableLambda (with ScaffoldComposable's stand-in Composer);
// only compiled, never run.
package composable

object Lambdas { @JvmStatic fun create(key: Int, block: Any?, composer: runtime.Composer): LambdaHolder? = null }
