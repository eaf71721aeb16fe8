// Joins composable.LambdaHolder to the real Compose androidx.compose.runtime.internal.ComposableLambda.
package composable;

public interface LambdaHolder extends androidx.compose.runtime.internal.ComposableLambda { }
