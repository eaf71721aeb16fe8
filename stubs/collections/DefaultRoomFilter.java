// Joins the name that the compiled-form handlers use to Kotlin's empty list.
package collections;

public final class DefaultRoomFilter {
    public static final java.util.List INSTANCE = kotlin.collections.CollectionsKt.emptyList();
}
