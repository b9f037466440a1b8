// Stand-in for Anko's doAsync / uiThread (anko-commons): a task on a background thread, then work
// posted to the main thread.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AnkoAsyncContext<T>(val receiver: T)

private val executor = Executors.newCachedThreadPool()

fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> =
    executor.submit<Unit> {
        try {
            AnkoAsyncContext(this).task()
        } catch (e: Throwable) {
            Log.e("doAsync", "task failed", e)
            throw e
        }
    }

fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean =
    Handler(Looper.getMainLooper()).post { f(receiver) }
