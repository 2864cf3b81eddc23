/*
 * Tests the coroutine helpers on gk: runBlocking, withContext, launch and the text of
 * continuations. within turns gk.withContext into an ordinary suspend call by handing it the
 * caller's continuation, and block casts a suspend lambda to the untyped Function2 those helpers
 * accept. Copied marks whether a context element reached the block as a child copy, so a test can
 * see that withContext copies copyable elements.
 */
package com.google.firebase

import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import kotlin.concurrent.thread
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * At runtime a suspend lambda with a receiver is also a Function2 of the receiver and a
 * continuation, which is what the gk helpers take.
 */
@Suppress("UNCHECKED_CAST")
private fun block(body: suspend CoroutineScope.() -> Any?) = body as Function2<*, *, *>

/**
 * The intrinsic passes the raw continuation on; the result of gk.withContext is either the block's
 * value or the suspension marker, and both go back to the caller unchanged.
 */
private suspend fun within(context: CoroutineContext, body: suspend CoroutineScope.() -> Any?) =
    suspendCoroutineUninterceptedOrReturn<Any?> { c -> gk.withContext(context, block(body), c) }

/** A copyable element that tells whether it is a copy. */
private class Copied(val copy: Boolean) : CopyableThreadContextElement<Unit> {
    companion object Key : CoroutineContext.Key<Copied>
    override val key get() = Key
    override fun updateThreadContext(context: CoroutineContext) {}
    override fun restoreThreadContext(context: CoroutineContext, oldState: Unit) {}
    /**
     * A copy for a child is flagged true, so reading the flag inside the block shows whether it
     * was copied.
     */
    override fun copyForChild() = Copied(true)
    /**
     * When merging, the overwriting element is kept as it is.
     */
    override fun mergeForChild(overwritingElement: CoroutineContext.Element) = overwritingElement
}

class CoroutinesTest {
    @Test
    fun runBlockingReturnsTheValueResumedFromAnotherThread() {
        // The block stays suspended until another thread resumes it with 42 after 20 ms, so
        // runBlocking has to wait and then return 42 + 1.
        val result = gk.runBlocking(EmptyCoroutineContext, block {
            suspendCoroutine<Int> { c -> thread { Thread.sleep(20); c.resume(42) } } + 1
        })
        assertEquals(43, result)
    }

    @Test
    fun runBlockingRethrowsTheBlocksException() {
        // Passing a Job as the context checks that a failing block is rethrown without cancelling
        // that Job.
        val parent = Job()
        val error = assertThrows(IllegalStateException::class.java) { gk.runBlocking(parent, block { error("boom") }) }
        assertEquals("boom", error.message)
        assertTrue(parent.isActive)
    }

    @Test
    fun interruptCancelsTheBlockAndThrows() {
        val caller = Thread.currentThread()
        // Interrupts the test thread while the block waits forever; runBlocking has to end with
        // InterruptedException.
        thread { Thread.sleep(50); caller.interrupt() }
        assertThrows(InterruptedException::class.java) { gk.runBlocking(EmptyCoroutineContext, block { awaitCancellation() }) }
        // Thread.interrupted() also clears the flag; false here shows no interrupt status was left
        // set on the thread.
        assertFalse(Thread.interrupted())
    }

    @Test
    fun withContextRunsOnTheOtherDispatcherAndResumesTheCaller() {
        // A dispatcher with a single thread named "other", so thread names show where each part
        // ran.
        val other = Executors.newSingleThreadExecutor { Thread(it, "other") }.asCoroutineDispatcher()
        // inner is read on the other thread, and after is read once within returns, which has to
        // be back on the runBlocking thread.
        val (inner, after) = runBlocking { within(other) { Thread.currentThread().name } to Thread.currentThread().name }
        assertTrue(inner.toString().startsWith("other"))
        assertFalse(after.startsWith("other"))
        val gate = CountDownLatch(1)
        // Keeps the only thread of other busy until the gate opens, so the launched block cannot
        // start before its job is cancelled.
        other.dispatch(EmptyCoroutineContext) { gate.await() }
        var ran = false
        runBlocking {
            val job = launch { within(other) { ran = true } }
            yield()
            // The job is cancelled while withContext is still waiting for dispatch, and the block
            // must then never run, which ran staying false confirms.
            job.cancel()
            gate.countDown()
            job.join()
        }
        assertFalse(ran)
        other.close()
        // An empty context adds nothing, and the block's value 5 comes back as it is.
        assertEquals(5, runBlocking { within(EmptyCoroutineContext) { 5 } })
        assertEquals("n", runBlocking { within(CoroutineName("n")) { coroutineContext[CoroutineName]?.name } })
        // The block sees a child copy of Copied, with the flag true, not the element that was
        // passed in.
        assertEquals(true, runBlocking { within(Copied(false)) { coroutineContext[Copied]!!.copy } })
    }

    @Test
    fun withContextFailureCaughtByTheCallerLeavesItsJobActive() = runBlocking {
        val caught = try {
            within(CoroutineName("n")) { error("boom") }
        } catch (e: IllegalStateException) {
            e.message
        }
        assertEquals("boom", caught)
        assertTrue(coroutineContext[Job]!!.isActive)
    }

    @Test
    fun callerGetsItsThreadLocalBackAfterTheBlockSuspends() {
        val local = ThreadLocal<String>()
        runBlocking(local.asContextElement("outer")) {
            // yield suspends inside the block; after it resumes, the inner ThreadLocal value has
            // to be installed again.
            within(local.asContextElement("inner")) { yield(); assertEquals("inner", local.get()) }
            // Once within returns, the caller's own value is back in place.
            assertEquals("outer", local.get())
        }
    }

    @Test
    fun launchUsesTheScopesContextAndLazyStartWaits() = runBlocking(CoroutineName("scope")) {
        // The block reads the name of the scope, not the CoroutineName passed here, as the
        // assertion below shows.
        val job = gk.launch(this, CoroutineName("ignored"), 2, block { coroutineContext[CoroutineName]?.name }, 3)
        job.join()
        assertEquals("scope", job.U())
        var ran = false
        // With 0 as the final argument the job does not run after a yield; it runs only once
        // start() is called.
        val lazy = gk.launch(this, EmptyCoroutineContext, 2, block { ran = true }, 0)
        yield()
        assertFalse(ran)
        lazy.start()
        lazy.join()
        assertTrue(ran)
        val cancelled = gk.launch(this, EmptyCoroutineContext, 2, block { ran = false }, 0)
        cancelled.start()
        cancelled.cancel()
        cancelled.join()
        // ran is still true, so the cancelled job's body never ran.
        assertTrue(ran)
    }

    @Test
    fun continuationText() {
        val plain = Continuation<Any?>(EmptyCoroutineContext) {}
        // The text of a plain continuation is its toString, then "@" and the hex identity hash.
        assertEquals("$plain@" + Integer.toHexString(System.identityHashCode(plain)), gk.toDebugString(plain))
        val dispatched = DispatchedContinuation(Dispatchers.Unconfined, plain)
        // A DispatchedContinuation's own toString is used unchanged.
        assertEquals(dispatched.toString(), gk.toDebugString(dispatched))
        val broken = object : Continuation<Any?> by plain {
            override fun toString(): String = error("no text")
        }
        // If toString throws, the text falls back to the class name, "@" and gk.hexAddress.
        assertEquals(broken.javaClass.name + "@" + gk.hexAddress(broken), gk.toDebugString(broken))
    }
}
