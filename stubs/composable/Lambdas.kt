// The compiled Compose rememberComposableLambda under its invented name (ScaffoldComposable's), as P.f.b.
package composable

object Lambdas { @JvmStatic fun create(key: Int, block: Any?, composer: runtime.Composer): androidx.compose.runtime.internal.ComposableLambda = P.f.remember(key, block, composer) }
