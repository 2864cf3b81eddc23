// Stand-in for kotlinx.coroutines internals that no package makes public (coroutine classes,
// the blocking event loop, context folding), handing on to kotlinx-coroutines-core and the
// stdlib's coroutine intrinsics for the public parts. xx also holds Compose's colour and
// composable-lambda helpers.
@file:OptIn(ExperimentalCoroutinesApi::class, DelicateCoroutinesApi::class, InternalCoroutinesApi::class)

package com.google.firebase

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.handleCoroutineException
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object ij {
    @JvmField val d: (Boolean, CoroutineContext.Element) -> Boolean = { found, e -> found || e is CopyableThreadContextElement<*> }
}

object xx {
    @JvmStatic fun d(argb: Long) = argb
    @JvmStatic fun c(argb: Int) = argb.toLong() and 0xFFFFFFFFL

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun r(key: Int, composer: Composer, body: Any): Function3<Any?, Composer, Int, Unit> = ComposableLambda(key, body as (Any?, Composer, Int) -> Unit)


    /** Merges two contexts; appended copyable thread-context elements are copied, the original's for a new coroutine. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun D(original: CoroutineContext, appended: CoroutineContext, isNew: Boolean): CoroutineContext {
        if (!original.fold(false, ij.d) && !appended.fold(false, ij.d)) return original + appended
        var rest = appended
        val folded = original.fold<CoroutineContext>(EmptyCoroutineContext) { acc, e ->
            if (e !is CopyableThreadContextElement<*>) return@fold acc + e
            val other = rest[e.key]
            if (other == null) {
                acc + if (isNew) e.copyForChild() else e
            } else {
                rest = rest.minusKey(e.key)
                acc + (e as CopyableThreadContextElement<Any?>).mergeForChild(other)
            }
        }
        rest = rest.fold<CoroutineContext>(EmptyCoroutineContext) { acc, e -> acc + if (e is CopyableThreadContextElement<*>) e.copyForChild() else e }
        return folded + rest
    }
}

object E50 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun c(context: CoroutineContext, countOrElement: Any?): Any? =
        context.fold(ArrayList<Pair<ThreadContextElement<Any?>, Any?>>()) { saved, e ->
            if (e is ThreadContextElement<*>) (e as ThreadContextElement<Any?>).let { saved.add(it to it.updateThreadContext(context)) }
            saved
        }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(context: CoroutineContext, old: Any?) =
        (old as List<Pair<ThreadContextElement<Any?>, Any?>>).asReversed().forEach { (e, state) -> e.restoreThreadContext(context, state) }
}

/** Incomplete state. */
open class Incomplete

/** Completed with an exception. */
class CompletedExceptionally(@JvmField val a: Throwable)

/** A coroutine that records its final state: an Incomplete while incomplete, then the value or a CompletedExceptionally. */
open class RecordingCoroutine(context: CoroutineContext, active: Boolean) : AbstractCoroutine<Any?>(context, true, active) {
    @Volatile private var state: Any? = Incomplete()

    fun U(): Any? = state
    fun C(cause: Throwable?) = cancelCoroutine(cause)

    @Suppress("UNCHECKED_CAST")
    fun l0(mode: Int, receiver: Any?, block: Function2<*, *, *>) =
        start(CoroutineStart.entries[mode - 1], receiver, block as suspend Any?.() -> Any?)

    override fun onCompleted(value: Any?) {
        state = value
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        state = CompletedExceptionally(cause)
    }

    protected fun outcome(): Result<Any?> = U().let { if (it is CompletedExceptionally) Result.failure(it.a) else Result.success(it) }
}

/** Standalone coroutine: a failure goes to the context's exception handler. */
open class StandaloneCoroutine(context: CoroutineContext, active: Boolean) : RecordingCoroutine(context, active) {
    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        return true
    }
}

/** Lazy coroutine: the block starts when the job is started. */
class LazyStandaloneCoroutine(context: CoroutineContext, private val block: Function2<*, *, *>) : StandaloneCoroutine(context, false) {
    override fun onStart() = ya.Z(block, this, this)
}

/** Blocking coroutine: wakes its thread when it completes. */
class BlockingCoroutine(context: CoroutineContext, private val thread: Thread, @JvmField val n: EventLoop?) : RecordingCoroutine(context, true) {
    override val isScopedCoroutine get() = true

    override fun afterCompletion(state: Any?) {
        if (Thread.currentThread() != thread) LockSupport.unpark(thread)
    }
}

/** Event loop of a thread that runs a blocking coroutine. */
class EventLoop : CoroutineDispatcher() {
    private val thread = Thread.currentThread()
    private val queue = ConcurrentLinkedQueue<Runnable>()
    private var uses = 0L

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        queue.add(block)
        if (Thread.currentThread() != thread) LockSupport.unpark(thread)
    }

    fun W(unconfined: Boolean) {
        uses++
    }

    fun T(unconfined: Boolean) {
        if (--uses <= 0L && ThreadLocalEventLoop.a.get() === this) ThreadLocalEventLoop.a.remove()
    }

    /** Runs the next task; gives the nanoseconds to wait before the next one. */
    fun Y(): Long {
        queue.poll()?.run()
        return if (queue.isEmpty()) Long.MAX_VALUE else 0L
    }
}

object ThreadLocalEventLoop {
    @JvmField val a = ThreadLocal<EventLoop?>()
    @JvmStatic fun a(): EventLoop = a.get() ?: EventLoop().also { a.set(it) }
}

/** Scope coroutine: resumes the caller's continuation with its result. */
open class ScopeCoroutine(@JvmField val uCont: Continuation<Any?>, context: CoroutineContext) : RecordingCoroutine(context, true) {
    @JvmField var direct = false
    override val isScopedCoroutine get() = true

    override fun afterCompletion(state: Any?) = uCont.intercepted().resumeWith(outcome())
    override fun afterResume(state: Any?) {
        if (!direct) uCont.resumeWith(outcome())
    }
}

/** Dispatched coroutine: m is the decision, 0 undecided, 1 suspended, 2 resumed. */
class DispatchedCoroutine(uCont: Continuation<Any?>, context: CoroutineContext) : ScopeCoroutine(uCont, context) {
    @Volatile @JvmField var m = 0

    override fun afterCompletion(state: Any?) = afterResume(state)
    override fun afterResume(state: Any?) {
        while (true) {
            when (n.get(this)) {
                0 -> if (n.compareAndSet(this, 0, 2)) return
                1 -> return uCont.intercepted().resumeWith(outcome())
                else -> throw IllegalStateException("Already resumed")
            }
        }
    }

    companion object {
        @JvmField val n: AtomicIntegerFieldUpdater<DispatchedCoroutine> = AtomicIntegerFieldUpdater.newUpdater(DispatchedCoroutine::class.java, "m")
    }
}

/** Undispatched coroutine: its caller resumes with the caller's own thread-context values. */
class UndispatchedCoroutine(uCont: Continuation<Any?>, context: CoroutineContext) : ScopeCoroutine(uCont, context) {
    @JvmField val i: CoroutineContext = context

    override fun afterResume(state: Any?) {
        if (direct) return
        val old = E50.c(uCont.context, null)
        try {
            uCont.resumeWith(outcome())
        } finally {
            E50.a(uCont.context, old)
        }
    }
}

object nG {
    /** Runs the block in the caller's thread; gives its result, or COROUTINE_SUSPENDED. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun z(coroutine: ScopeCoroutine, receiver: Any?, block: Function2<*, *, *>): Any? {
        val result = try {
            (block as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(receiver, coroutine)
        } catch (e: Throwable) {
            CompletedExceptionally(e)
        }
        if (result === COROUTINE_SUSPENDED) return result
        coroutine.direct = true
        coroutine.resumeWith(if (result is CompletedExceptionally) Result.failure(result.a) else Result.success(result))
        val state = coroutine.U()
        if (state is Incomplete) return COROUTINE_SUSPENDED
        if (state is CompletedExceptionally) throw state.a
        return state
    }
}

/** Continuation that resumes through a dispatcher. */
class DispatchedContinuation(@JvmField val a: CoroutineDispatcher, @JvmField val b: Continuation<Any?>) : Continuation<Any?> {
    override val context get() = b.context
    override fun resumeWith(result: Result<Any?>) = a.dispatch(context, Runnable { b.resumeWith(result) })
    override fun toString() = "DispatchedContinuation[$a, ${gk.toDebugString(b)}]"
}

/** Failure box. */
class VF(@JvmField val a: Throwable) {
    companion object {
        @JvmStatic fun o(e: Throwable): Any = VF(e)
    }
}

object DS {
    @JvmStatic fun a(result: Any?): Throwable? = (result as? VF)?.a
}
