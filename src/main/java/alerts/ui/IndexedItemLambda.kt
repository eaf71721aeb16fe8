/*
 * Turns a list index into mapper applied to the element at that index. Every variant runs the same
 * three steps, so variant does not change the result.
 */
package alerts.ui

/**
 * Maps a list index to the wrapped function applied to the item at that index.
 */
class IndexedItemLambda(variant: Int, mapper: (Any?) -> Any?, items: List<*>) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    @JvmField
    val variant: Int = variant

    @JvmField
    val mapper: (Any?) -> Any? = mapper

    @JvmField
    val items: List<*> = items

    /**
     * A non-Number indexArg throws ClassCastException, and an index outside items throws
     * IndexOutOfBoundsException before mapper is called; mapper's return value is passed back
     * unchanged.
     */
    override fun invoke(indexArg: Any?): Any? {
        when (variant) {
            0 -> {
                val index = (indexArg as Number).toInt()
                val item = items[index]
                return mapper.invoke(item)
            }
            1 -> {
                val index = (indexArg as Number).toInt()
                val item = items[index]
                return mapper.invoke(item)
            }
            2 -> {
                val index = (indexArg as Number).toInt()
                val item = items[index]
                return mapper.invoke(item)
            }
            3 -> {
                val index = (indexArg as Number).toInt()
                val item = items[index]
                return mapper.invoke(item)
            }
            4 -> {
                val index = (indexArg as Number).toInt()
                val item = items[index]
                return mapper.invoke(item)
            }
            5 -> {
                val index = (indexArg as Number).toInt()
                val item = items[index]
                return mapper.invoke(item)
            }
            else -> {
                val index = (indexArg as Number).toInt()
                val item = items[index]
                return mapper.invoke(item)
            }
        }
    }
}
