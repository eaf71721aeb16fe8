// Joins the name that the compiled-form handlers use to Kotlin's real () -> Any?.
package functions;

public interface Callback0 extends kotlin.jvm.functions.Function0<Object> {
}
