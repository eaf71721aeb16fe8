// Joins functions.ComposableLambda2 to the real kotlin.jvm.functions.Function2 (typed <Object, Object, Object>, the
// arguments SuspendLambda's kotlin.Function<Object> needs; it fits BuildersKt.launch's block parameter).
package functions;

public interface ComposableLambda2 extends kotlin.jvm.functions.Function2<Object, Object, Object> { }
