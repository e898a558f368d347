// The coroutine runtime helpers used here are not part of the public API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

object CoroutineUtils {
	
	// Runs the block in the current thread with the completion's context and resumes the completion directly.
	fun <R, T> (suspend (R) -> T).startUndispatched(receiver: R, completion: Continuation<T>) {
		// The probed continuation is the one resumed, so debug probes track this coroutine.
		val actualCompletion = probeCoroutineCreated(completion)
		val value = try {
			val context = completion.context
			// Thread context elements apply only during the synchronous part of the block and are
			// restored even when it throws.
			val oldValue = updateThreadContext(context, null)
			try {
				startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
			} finally {
				restoreThreadContext(context, oldValue)
			}
		} catch ( e: Throwable) {
			// An exception thrown before the first suspension goes to the completion rather than
			// to the caller.
			actualCompletion.resumeWith(Result.failure(e))
			return
		}
		// A suspended block resumes the completion itself later.
		if( value === COROUTINE_SUSPENDED ) return
		@Suppress("UNCHECKED_CAST")
		actualCompletion.resumeWith(Result.success(value as T))
	}
	
	// Runs the block in the current thread and returns its result, or COROUTINE_SUSPENDED when it has not completed yet.
	fun <T, R> ScopeCoroutine<T>.undispatchedResult(receiver: R, block: suspend (R) -> T) : Any? {
		// The parent job is linked before the block runs, so parent cancellation reaches this
		// scope.
		initParentJob()
		val result = try {
			block.startCoroutineUninterceptedOrReturn(receiver, this)
		} catch ( e: Throwable) {
			CompletedExceptionally(e)
		}
		if( result !== COROUTINE_SUSPENDED ) {
			val state = makeCompletingOnce(result)
			// While children are still running, the result is reported as suspended.
			if( state !== COMPLETING_WAITING_CHILDREN ) {
				if( state is CompletedExceptionally ) {
					// A failure is rethrown to the caller with its stack trace recovered against
					// uCont.
					throw recoverStackTrace(state.cause, uCont)
				}
				return state.unboxState()
			}
		}
		return COROUTINE_SUSPENDED
	}
}
