// Joins functions.Callback to the real kotlin.jvm.functions.Function1 (raw, so it also fits (T) -> Unit parameters).
package functions;

public interface Callback extends kotlin.jvm.functions.Function1 { }
