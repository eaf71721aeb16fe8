// Joins the name that the compiled-form handlers use to Kotlin's CharSequence.trim().
package text;

public final class StringUtils {
    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
