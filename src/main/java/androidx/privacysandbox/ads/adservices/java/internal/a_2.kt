/*
 * Wraps a Deferred as a CallbackToFutureAdapter resolver: attachCompleter passes the completer and
 * the Deferred to the job's o method inside a CoroutineAdapterKt$asListenableFuture$1$1 object.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.JobSupport

class a_2<T>(@JvmField val a: Deferred<T>) : CallbackToFutureAdapter.Resolver<T> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<T>): Any {
        (a as JobSupport).o(
            `CoroutineAdapterKt$asListenableFuture$1$1`(completer, a)
        )
        // CallbackToFutureAdapter uses this returned object only as a debug label in the future's
        // toString.
        return "Deferred.asListenableFuture"
    }
}
