package app.alerts.ui

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper until [done] holds: view-model coroutines run there, their I/O elsewhere.
 * Delayed work (the sync loop's pauses) runs only as Robolectric's clock moves, so it moves on.
 */
fun awaitUntil(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        Thread.sleep(20)
    }
}

/** Holds the view models a test makes and clears them after it, as an activity does when it ends. */
class ViewModels {
    private val store = ViewModelStore()

    fun <T : ViewModel> keep(viewModel: T): T = viewModel.also { store.put(it.toString(), it) }

    fun clear() {
        store.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
