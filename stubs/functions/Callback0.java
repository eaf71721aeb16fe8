// Joins functions.Callback0 to the real kotlin.jvm.functions.Function0 (raw, so it also fits () -> Unit parameters).
package functions;

public interface Callback0 extends kotlin.jvm.functions.Function0 { }
