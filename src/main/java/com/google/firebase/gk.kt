/*
 * Gathers stand-alone static helpers in the companion of an abstract index-navigation base. They
 * cover color handling, exact reads and zlib inflation from streams and their matching writers,
 * copying collections into arrays, bit packing and 4x4 matrix inversion. Other groups build
 * coroutines (runBlocking, withContext, launch), emit Compose UI for two help overlays and a
 * subcompose layout, and check whether a value fits a saved-state bundle. Some helpers call
 * others: readLittleEndian calls readBytes, writeLittleEndianShort calls writeLittleEndian,
 * toDebugString calls hexAddress and canBeSaved reads savableClasses. The instance side builds
 * four IndexNavigation moves from two abstract primitives, where -1 means there is no neighbor.
 */
package com.google.firebase

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import android.view.View

import androidx.compose.foundation.layout.FillElement

import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.util.Arrays
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.LockSupport
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater

import javax.net.ssl.SSLPeerUnverifiedException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.newCoroutineContext

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Subclasses supply previousIndex and nextIndex. The four IndexNavigation overrides at the end of
 * the class are built only from those two and read -1 as having no neighbor.
 */
abstract class gk : IndexNavigation {

    companion object {
        /**
         * A shared zero-length continuation array. Having no slots, the one instance can be handed
         * to any number of callers.
         */
        @JvmField
        val emptyContinuations: Array<Continuation<Any?>> = emptyArray()

        /**
         * Shared zero-length result that toArray returns for an empty collection, so every empty input
         * gets back this same instance.
         */
        @JvmField
        val emptyResult: Array<Any?> = arrayOfNulls(0)

        // Value types that can be stored in a saved state bundle
        @JvmField
        val savableClasses: Array<Class<*>> = arrayOf(
            Serializable::class.java,
            Parcelable::class.java,
            String::class.java,
            SparseArray::class.java,
            Binder::class.java,
            Size::class.java,
            SizeF::class.java
        )

        @JvmField
        var m: qu = Oh(12)

        @JvmField
        val noOwner = U4("NO_OWNER", 4)

        @JvmField
        val o = byteArrayOf(48, 49, 53, 0)

        @JvmField
        val p = byteArrayOf(48, 49, 48, 0)

        @JvmField
        val q = byteArrayOf(48, 48, 57, 0)

        @JvmField
        val r = byteArrayOf(48, 48, 53, 0)

        @JvmField
        val s = byteArrayOf(48, 48, 49, 0)

        @JvmField
        val t = byteArrayOf(48, 48, 49, 0)

        @JvmField
        val u = byteArrayOf(48, 48, 50, 0)

        @JvmField
        val v = t00(1)

        /**
         * Scales the color's own alpha channel by alpha and rounds it: alpha 0.5 on a color whose
         * alpha is 255 gives round(127.5) = 128. Re.d receives color and that rounded alpha, and
         * its result goes with backgroundColor to Re.b, whose value is returned.
         */
        @JvmStatic
        fun compositeWithAlpha(alpha: Float, backgroundColor: Int, color: Int): Int {
            return Re.b(Re.d(color, Math.round(Color.alpha(color) * alpha)), backgroundColor)
        }

        /**
         * Input with or without a leading '#' parses the same way, because a missing '#' is added
         * first, so "FF0000" and "#FF0000" give the same Int.
         */
        @JvmStatic
        fun parseHexColor(input: String): Int? {
            return try {
                if (input.startsWith("#")) {
                    Color.parseColor(input)
                } else {
                    Color.parseColor("#$input")
                }
            } catch (e: Throwable) {
                // Any throwable from Color.parseColor, such as the IllegalArgumentException for an
                // unknown color string, is logged together with the input and becomes a null
                // return, so callers must handle null.
                nO.a.d("Error when parsing color with HEX<$input>", e)
                null
            }
        }

        /**
         * scope must be an nM or the cast throws ClassCastException. The stored value is used when
         * present; when get returns null, local.b() supplies the value. Either one must be an Ab0,
         * and its a is called with the whole map to give the result.
         */
        @JvmStatic
        fun readLocal(scope: oM, local: XP): Any? {
            val locals = scope as nM
            val value = locals.get(local)
            return ((value ?: local.b()) as Ab0).a(locals)
        }

        /**
         * Loops because InputStream.read may return fewer bytes than asked; each pass requests
         * only the size - offset bytes still missing. Example: size 10 with reads of 6 and 4 fills
         * offsets 0 and 6. Size 0 returns an empty array without reading, and a negative size
         * fails when the array is allocated.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readBytes(input: InputStream, size: Int): ByteArray {
            val bytes = ByteArray(size)
            var offset = 0
            while (offset < size) {
                val read = input.read(bytes, offset, size - offset)
                // An early end of stream throws IllegalStateException rather than returning a
                // short array. The message reports the size requested, not how many bytes arrived.
                if (read < 0) throw IllegalStateException("Not enough bytes to read: $size")
                offset += read
            }
            return bytes
        }

        // Inflates compressedSize bytes of the stream into a buffer of uncompressedSize bytes
        @JvmStatic
        @Throws(IOException::class)
        fun inflate(stream: FileInputStream, compressedSize: Int, uncompressedSize: Int): ByteArray {
            // Reads at most 2048 bytes per pass and never past compressedSize, so bytes that
            // follow the compressed block stay unread in the stream. Example: compressedSize 5000
            // reads 2048, 2048 and then 904.
            val inflater = Inflater()
            val output: ByteArray
            try {
                output = ByteArray(uncompressedSize)
                val inflateBuf = ByteArray(2048)
                var totalRead = 0
                var totalInflated = 0
                // Stops when the inflater reaches the end of the deflate data, when it asks for a
                // preset dictionary, or when all compressedSize bytes have been fed.
                while (!inflater.finished() && !inflater.needsDictionary() && totalRead < compressedSize) {
                    val bytesRead: Int = stream.read(inflateBuf, 0, minOf(inflateBuf.size, compressedSize - totalRead))
                    if (bytesRead < 0) throw IllegalStateException("Invalid zip data. Stream ended after $totalRead bytes. Expected $compressedSize bytes")
                    inflater.setInput(inflateBuf, 0, bytesRead)
                    try {
                        // Output is written at offset totalInflated, and only the space left
                        // before uncompressedSize may be filled, so nothing is written past the
                        // buffer. A DataFormatException from corrupt input comes back as
                        // IllegalStateException carrying the same message.
                        totalInflated += inflater.inflate(output, totalInflated, uncompressedSize - totalInflated)
                        totalRead += bytesRead
                    } catch (e: DataFormatException) {
                        throw IllegalStateException(e.message)
                    }
                }
                // Both checks must pass: every compressed byte was consumed and the inflater
                // reached its end marker. A dictionary request, or data that still needs more
                // input, ends here as an exception.
                if (totalRead != compressedSize) throw IllegalStateException("Didn't read enough bytes during decompression. expected=$compressedSize actual=$totalRead")
                if (!inflater.finished()) throw IllegalStateException("Inflater did not finish")
            } finally {
                // end() frees the inflater's native zlib memory on every path, including each of
                // the exceptions thrown above.
                inflater.end()
            }
            return output
        }

        // Reads a little-endian unsigned value of the given byte count
        @JvmStatic
        @Throws(IOException::class)
        fun readLittleEndian(input: InputStream, byteCount: Int): Long {
            // readBytes throws IllegalStateException when the stream ends early, so the loop below
            // always sees exactly byteCount bytes.
            val bytes = readBytes(input, byteCount)
            var value = 0L
            for (index in 0 until byteCount) {
                // Masking with 0xff keeps a negative byte from sign-extending. Byte i is shifted
                // left by 8*i: bytes 0x34, 0x12 with byteCount 2 give 0x34 + 0x1200 = 0x1234.
                value += (bytes[index].toInt() and 0xff).toLong() shl (index * 8)
            }
            return value
        }

        /**
         * Reaches the owner through ya.R(node), casts it to K2 to get its focus owner, and returns
         * field h of that androidx.compose.ui.focus.b. An owner of any other type throws
         * ClassCastException.
         */
        @JvmStatic
        fun focusTransactionManager(node: Or): yl {
            return ((ya.R(node) as K2).getFocusOwner() as androidx.compose.ui.focus.b).h
        }

        // Runs the block on the current thread, processing its event loop until the coroutine completes
        @JvmStatic
        fun runBlocking(context: CoroutineContext, block: Function2<*, *, *>): Any? {
            // Without an interceptor in the context, a fresh event loop from ThreadLocalEventLoop.a() is added.
            // With one, the loop already stored in ThreadLocalEventLoop.a for this thread is used, and that may be
            // null.
            val thread = Thread.currentThread()
            // Whether the caller's context already carries a ContinuationInterceptor decides which
            // of the two branches below builds the context and picks the event loop.
            val interceptor = context[ContinuationInterceptor]
            val eventLoop: EventLoop?
            var newContext: CoroutineContext
            val dispatcher: CoroutineDispatcher
            if (interceptor == null) {
                eventLoop = ThreadLocalEventLoop.a()
                newContext = xx.D(EmptyCoroutineContext, context + eventLoop, true)
                dispatcher = Dispatchers.Default
                // Dispatchers.Default is added only when the merged context still lacks an interceptor.
                if (newContext !== dispatcher && newContext[ContinuationInterceptor] == null) {
                    newContext = newContext + dispatcher
                }
            } else {
                eventLoop = ThreadLocalEventLoop.a.get()
                newContext = xx.D(EmptyCoroutineContext, context, true)
                dispatcher = Dispatchers.Default
                if (newContext !== dispatcher && newContext[ContinuationInterceptor] == null) {
                    newContext = newContext + dispatcher
                }
            }
            // BlockingCoroutine receives the merged context, the calling thread and the event loop
            // picked above. The loop read back below comes from its field n, not from the local
            // eventLoop.
            val coroutine = BlockingCoroutine(newContext, thread, eventLoop)
            // l0 starts block with the coroutine as both receiver and completion, using start mode
            // 1, the same mode that launch substitutes when its mask asks for the default start.
            coroutine.l0(1, coroutine, block)
            val loop = coroutine.n
            if (loop != null) {
                // W(false) is paired with T(false) in the finally block below, so the loop's two
                // calls stay balanced even when the wait throws.
                loop.W(false)
            }
            try {
                while (true) {
                    // Thread.interrupted() also clears the interrupt flag. The
                    // InterruptedException is therefore created here, handed to coroutine.C, and
                    // then thrown to the caller of runBlocking.
                    if (Thread.interrupted()) {
                        val interrupted = InterruptedException()
                        coroutine.C(interrupted)
                        throw interrupted
                    }
                    // Parks for the time loop.Y() reports, or without a limit when there is no
                    // loop. The loop exits once coroutine.U() is no longer an Incomplete.
                    val parkNanos = if (loop != null) loop.Y() else Long.MAX_VALUE
                    if (coroutine.U() !is Incomplete) break
                    // parkNanos may return early or without cause, so the loop simply rechecks the
                    // interrupt flag and the coroutine state on every pass. The coroutine is
                    // passed as the blocker object that thread dumps show.
                    LockSupport.parkNanos(coroutine, parkNanos)
                }
            } finally {
                if (loop != null) {
                    loop.T(false)
                }
            }
            // A CompletedExceptionally final state rethrows its exception here; any other state is returned as the
            // result.
            val state = sz.Y(coroutine.U())
            val failure = if (state is CompletedExceptionally) state else null
            if (failure != null) {
                throw failure.a
            }
            return state
        }

        // Copies the collection into a new array, growing it if the collection grows while iterating
        @JvmStatic
        fun toArray(collection: Collection<*>): Array<Any?> {
            // size is only the first guess for the array length. The loop goes by the iterator, so
            // a collection that grows or shrinks while being iterated still yields exactly the
            // elements seen.
            val size = collection.size
            var result: Array<Any?> = emptyResult
            // Size 0, or a nonzero size whose iterator is already empty, returns the shared
            // emptyResult rather than a new array.
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    result = arrayOfNulls(size)
                    var index = 0
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        // The array is full. If the iterator has nothing more, the full array is
                        // returned as it is; otherwise it grows to about 1.5 times: next 4 gives
                        // (4*3+1) ushr 1 = 6, and next 6 gives 9.
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = (next * 3 + 1) ushr 1
                            // Because ushr reads the wrapped product as unsigned, newSize <= next
                            // happens only once next*3+1 passes 2^32. Growth then jumps to
                            // 2147483645, and an element beyond that size throws OutOfMemoryError.
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) throw OutOfMemoryError()
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // The iterator ran out before the array filled, which happens when the
                            // collection shrank while being iterated. The result is trimmed to the
                            // next elements actually stored: size 5 with 3 elements returns a
                            // length-3 copy.
                            return Arrays.copyOf(result, next)
                        }
                        index = next
                    }
                }
            }
            return result
        }

        /**
         * Fills `array` when it has room, otherwise a new array of the same component type. When
         * the supplied array is larger than the element count, the slot right after the last
         * element is set to null. With no elements, array[0] is nulled when it exists. Growth
         * while iterating follows toArray(collection).
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var index = 0
            if (size == 0) {
                if (array.size > 0) array[0] = null
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    // When array is too small, reflection builds a new array with the caller's
                    // component type, so a String[] argument still yields a String[], of length
                    // size.
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        // When the elements fill the caller's array exactly, it is returned with
                        // no null slot, because there is no room left for one.
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) throw OutOfMemoryError()
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // Only the caller's own array gets a null at index next; a grown or
                            // reflected array is trimmed instead. Example: 2 elements in a 5-slot
                            // array fill slots 0 and 1, null slot 2, and leave slots 3 and 4
                            // untouched.
                            if (result === array) {
                                array[next] = null
                                return array
                            }
                            return Arrays.copyOf(result, next)
                        }
                        index = next
                    }
                }
                if (array.size > 0) array[0] = null
            }
            return array
        }

        /**
         * Each branch passes config and one code from 0 to 4 to Me0.q, and the first branch that
         * holds picks the config. Codes 3 and 4 are tried only on API 26 and above, where RGBA_F16
         * and HARDWARE exist; when no branch holds, ARGB_8888 is returned.
         */
        @JvmStatic
        fun bitmapConfig(config: Int): Bitmap.Config {
            return when {
                Me0.q(config, 0) -> Bitmap.Config.ARGB_8888
                Me0.q(config, 1) -> Bitmap.Config.ALPHA_8
                Me0.q(config, 2) -> Bitmap.Config.RGB_565
                Build.VERSION.SDK_INT >= 26 && Me0.q(config, 3) -> Bitmap.Config.RGBA_F16
                Build.VERSION.SDK_INT >= 26 && Me0.q(config, 4) -> Bitmap.Config.HARDWARE
                else -> Bitmap.Config.ARGB_8888
            }
        }

        /**
         * A DispatchedContinuation prints with its own toString. Other continuations print as toString plus "@" and
         * the identity hash in hex. If building that string throws, the class name replaces
         * toString.
         */
        @JvmStatic
        fun toDebugString(continuation: Continuation<Any?>): String {
            val text: String
            if (continuation is DispatchedContinuation) {
                text = continuation.toString()
            } else {
                val result: Any? = try {
                    continuation.toString() + "@" + hexAddress(continuation)
                } catch (e: Throwable) {
                    VF.o(e)
                }
                text = (if (DS.a(result) != null) continuation.javaClass.name + "@" + hexAddress(continuation) else result) as String
            }
            return text
        }

        /**
         * Starts an mM builder from nM.p, puts one entry for each value that qualifies, and
         * returns what builder.h() builds. When two values name the same local, the later put is
         * the one left in the builder.
         */
        @JvmStatic
        fun updateCompositionMap(values: Array<ZP>, parentScope: oM, previousScope: oM): nM {
            val builder = mM(nM.p)
            for (value in values) {
                val local = value.a
                // A value is written when its flag f is set, or when parentScope has no entry for
                // its local; otherwise it is skipped. parentScope and previousScope must both be
                // nM or the casts throw.
                if (value.f || !(parentScope as nM).containsKey(local)) {
                    // local.c receives the value and previousScope's current entry for that local.
                    // The entry is null when previousScope has none, which the nullable cast to
                    // Ab0? allows.
                    builder.put(local, local.c(value, (previousScope as nM).get(local) as Ab0?))
                }
            }
            return builder.h()
        }

        // Runs the block in the combined context, dispatching only when the interceptor changes
        @JvmStatic
        fun withContext(context: CoroutineContext, block: Function2<*, *, *>, continuation: Continuation<Any?>): Any? {
            // context.fold runs every element of context through ij.d, starting from false. While
            // all of them leave it false, a plain plus joins the contexts; otherwise xx.D builds
            // the result, the same helper runBlocking calls with true instead of false.
            val oldContext = continuation.context
            val newContext: CoroutineContext = if (!context.fold(false, ij.d)) {
                oldContext + context
            } else {
                xx.D(oldContext, context, false)
            }
            // ensureActive throws CancellationException when the Job in the merged context is
            // already cancelled, so a cancelled caller never starts the block.
            newContext.ensureActive()
            val result: Any?
            if (newContext === oldContext) {
                val coroutine = ScopeCoroutine(continuation, newContext)
                result = nG.z(coroutine, coroutine, block)
            } else if (newContext[ContinuationInterceptor] != oldContext[ContinuationInterceptor]) {
                val coroutine = DispatchedCoroutine(continuation, newContext)
                ya.Z(block, coroutine, coroutine)
                var state: Any?
                while (true) {
                    val updater = DispatchedCoroutine.n
                    val decision = updater.get(coroutine)
                    // Decision 2 means the block has already completed, so its state is returned,
                    // or its exception thrown, without suspending. Any other nonzero value throws
                    // "Already suspended".
                    if (decision != 0) {
                        if (decision != 2) throw IllegalStateException("Already suspended")
                        state = sz.Y(coroutine.U())
                        if (state is CompletedExceptionally) throw state.a
                        break
                    }
                    // Winning the compare-and-set from 0 to 1 marks this call as suspended, and
                    // the caller gets COROUTINE_SUSPENDED. Losing it loops back to read the value
                    // the other thread stored.
                    if (updater.compareAndSet(coroutine, 0, 1)) {
                        state = COROUTINE_SUSPENDED
                        break
                    }
                }
                result = state
            } else {
                // Same interceptor but other elements differ, so no dispatch is needed. The value
                // returned by E50.c is handed back to E50.a in finally, so that call runs even
                // when the block throws.
                val coroutine = UndispatchedCoroutine(continuation, newContext)
                val coroutineContext = coroutine.i
                val oldValue = E50.c(coroutineContext, null)
                result = try {
                    nG.z(coroutine, coroutine, block)
                } finally {
                    E50.a(coroutineContext, oldValue)
                }
            }
            return result
        }

        /**
         * Writes the low `bytes` bytes of value, least significant first, and drops any higher
         * bits. Example: value 0x1234 with bytes 2 writes 0x34, 0x12. This is the inverse of readLittleEndian.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeLittleEndian(bos: ByteArrayOutputStream, value: Long, bytes: Int) {
            val buf = ByteArray(bytes)
            // shr is arithmetic, so negative values keep their two's-complement bytes: value -1
            // with bytes 2 writes 0xff, 0xff. A bytes count of 0 writes an empty array and leaves
            // bos unchanged.
            for (i in 0 until bytes) buf[i] = (value shr (i * 8) and 0xffL).toByte()
            bos.write(buf)
        }

        /**
         * Only the low 16 bits survive: 70000 (0x11170) writes 0x70, 0x11, and the 0x1 above them
         * is dropped.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeLittleEndianShort(bos: ByteArrayOutputStream, value: Int) {
            writeLittleEndian(bos, value.toLong(), 2)
        }

        /**
         * Builds a new rl with both factors 1f on every call, so no instance is shared between
         * callers.
         */
        @JvmStatic
        fun identityScale(): rl {
            return rl(1f, 1f)
        }

        /**
         * Draws the slots help as a full-screen overlay: title, coin hint and rules texts, then a
         * row of three bet labels. The boxes holding them follow an offset animated by a
         * visibility flag, and the whole overlay takes clicks through a handler built from onDiss.
         */
        @JvmStatic
        fun SlotsHelpOverlay(onDiss: () -> Unit, composer: Composer, changed: Int) {
            composer.U(-2112132075)
            // Bits 1 to 3 of changed describe onDiss. When the caller left them 0,
            // composer.i(onDiss) fills in 4 if true and 2 if false. Example: changed 0 with a
            // false answer gives dirty 2, and 2 and 0xb = 2, so composer.N() skips the body
            // whenever composer.y() also holds.
            val dirty: Int = if ((changed and 0xe) == 0) (if (composer.i(onDiss)) 4 else 2) or changed else changed
            if ((dirty and 0xb) == 2 && composer.y()) {
                composer.N()
            } else {
                // composer.I() returns the remembered slot, and bg.a marks an empty one. On the
                // first composition the object from pG.F(false, Bt.z) is stored with composer.c0,
                // and later compositions reuse it as the visibility MutableState.
                var visibleState = composer.I()
                val empty = bg.a
                if (visibleState === empty) {
                    visibleState = pG.F(false, Bt.z)
                    composer.c0(visibleState)
                }
                val visible = visibleState as MutableState
                // The animation target follows the flag: 8f while visible is true and -8f while it
                // is false. The animated value is later read as an Fm, and its field d is applied
                // to the title, coins, rules and buttons boxes.
                val offset: A00 = D5.a(if (visible.value as Boolean) 8f else -8f, Wh.w(Wh.O(500, 0, Vn.b, 2), 2), composer)
                val changedVisible = composer.g(visible)
                var toggleEffect = composer.I()
                // ToggleVisibleEffect is rebuilt only when composer.g(visible) returns true or the
                // slot is still empty. It is then handed to JV.K with Unit.
                if (changedVisible || toggleEffect === empty) {
                    toggleEffect = ToggleVisibleEffect(visible, null)
                    composer.c0(toggleEffect)
                }
                JV.K(composer, Unit, toggleEffect as Function2<*, *, *>)
                val modifier = dG.b
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.c.c
                // The root box fills the screen with a fixed background color from xx.c. Its click
                // handler is a DismissOverlayClick built from onDiss with tag 9; ItemsHelpOverlay
                // builds the same class with tag 10.
                val background = androidx.compose.foundation.a.a(xx.c(1850015874), fillMaxSize)
                val changedDismiss = composer.g(onDiss)
                var onClick = composer.I()
                if (changedDismiss || onClick === empty) {
                    onClick = DismissOverlayClick(onDiss, 9)
                    composer.c0(onClick)
                }
                val clickable = androidx.compose.foundation.a.d(background, false, null, onClick as () -> Unit, 7)
                val center = Zn.e
                val rootPolicy = Ea.d(center, false)
                val rootHash = composer.P
                val rootLocals = composer.n()
                val rootModifier = j70.H(composer, clickable)
                val constructor = Wf.b
                // validApplier is computed once and checked before each node emission below; when
                // it is false, JV.m0() is called before going on.
                val validApplier = composer.a is T7
                if (!validApplier) JV.m0()
                composer.W()
                // composer.O selects between composer.m(constructor) and composer.f0(); the
                // measure policy, locals, key hash and modifier setters then run in the same order
                // for every node.
                if (composer.O) composer.m(constructor) else composer.f0()
                val setMeasurePolicy = Wf.e
                rH.E(composer, rootPolicy, setMeasurePolicy)
                val setLocals = Wf.d
                rH.E(composer, rootLocals, setLocals)
                val setKeyHash = Wf.f
                // The key hash is set again only when composer.O holds or the remembered slot
                // differs from rootHash; otherwise the stored value is left alone.
                if (composer.O || composer.I() != rootHash) {
                    a6.p(rootHash, composer, rootHash, setKeyHash)
                }
                val setModifier = Wf.c
                rH.E(composer, rootModifier, setModifier)
                val boxScope = androidx.compose.foundation.layout.b.a
                val contentWidth = androidx.compose.foundation.layout.c.b(modifier, 0.85f)
                val padding = 24f
                val titleModifier = androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.a.g(contentWidth, 0.0f, padding, 0.0f, 0.0f, 13), (offset.value as Fm).d)
                val topCenter = Zn.i
                // Each following box repeats the root's sequence: measure policy, hash, locals and
                // materialized modifier, node emission, then the setters, closed by
                // composer.q(true).
                val titleBox = boxScope.a(titleModifier, topCenter)
                val titlePolicy = Ea.d(center, false)
                val titleHash = composer.P
                val titleLocals = composer.n()
                val titleMaterialized = j70.H(composer, titleBox)
                if (!validApplier) JV.m0()
                composer.W()
                if (composer.O) composer.m(constructor) else composer.f0()
                rH.E(composer, titlePolicy, setMeasurePolicy)
                rH.E(composer, titleLocals, setLocals)
                if (composer.O || composer.I() != titleHash) {
                    a6.p(titleHash, composer, titleHash, setKeyHash)
                }
                rH.E(composer, titleMaterialized, setModifier)
                val textAlignment = Zn.o
                val titleText = boxScope.a(modifier, textAlignment)
                val titleFont = Qj.a(composer)
                val titleSize = iG.v(25)
                val textColor = ze.c
                val titleStyle = j50(0L, 0L, null, null, 0L, NX(xx.c(1073741824), bG.b(0.0f, 4.0f), 4.0f), null, 0, 0L, 16769023)
                // Every label here passes the same trailing flag ints 3462, 1572864 and 64944.
                // Only the string, the modifier, the size passed through iG.v and the style object
                // differ from one label to the next.
                S40.b("Click to start play", titleText, textColor, titleSize, null, null, titleFont, 0L, null, Q30(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 3462, 1572864, 64944)
                // Six composer.W() calls open nodes in this function, and six composer.q(true)
                // calls close them. This one closes the title box; the last three at the end close
                // the row, the buttons box and the root, in that order.
                composer.q(true)
                val coinsModifier = androidx.compose.foundation.layout.a.b(boxScope.a(androidx.compose.foundation.layout.c.a(androidx.compose.foundation.layout.c.b(androidx.compose.foundation.layout.a.g(modifier, 0.0f, 0.0f, 0.0f, padding, 7), 0.85f), 0.4f), topCenter), (offset.value as Fm).d)
                val coinsPolicy = Ea.d(center, false)
                val coinsHash = composer.P
                val coinsLocals = composer.n()
                val coinsMaterialized = j70.H(composer, coinsModifier)
                if (!validApplier) JV.m0()
                composer.W()
                if (composer.O) composer.m(constructor) else composer.f0()
                rH.E(composer, coinsPolicy, setMeasurePolicy)
                rH.E(composer, coinsLocals, setLocals)
                if (composer.O || composer.I() != coinsHash) {
                    a6.p(coinsHash, composer, coinsHash, setKeyHash)
                }
                rH.E(composer, coinsMaterialized, setModifier)
                val coinsText = boxScope.a(modifier, textAlignment)
                val coinsFont = Qj.a(composer)
                val coinsSize = iG.v(22)
                val coinsStyle = j50(0L, 0L, null, null, 0L, NX(xx.c(1073741824), bG.b(0.0f, 4.0f), 4.0f), null, 0, 0L, 16769023)
                S40.b("The number of coins you have", coinsText, textColor, coinsSize, null, null, coinsFont, 0L, null, Q30(3), 0L, 0, false, 0, 0, null, coinsStyle, composer, 3462, 1572864, 64944)
                composer.q(true)
                val rulesModifier = boxScope.a(androidx.compose.foundation.layout.c.b(androidx.compose.foundation.layout.a.b(modifier, (offset.value as Fm).d), 0.85f), textAlignment)
                val rulesPolicy = Ea.d(center, false)
                val rulesHash = composer.P
                val rulesLocals = composer.n()
                val rulesMaterialized = j70.H(composer, rulesModifier)
                if (!validApplier) JV.m0()
                composer.W()
                if (composer.O) composer.m(constructor) else composer.f0()
                rH.E(composer, rulesPolicy, setMeasurePolicy)
                rH.E(composer, rulesLocals, setLocals)
                if (composer.O || composer.I() != rulesHash) {
                    a6.p(rulesHash, composer, rulesHash, setKeyHash)
                }
                rH.E(composer, rulesMaterialized, setModifier)
                val rulesText = boxScope.a(modifier, textAlignment)
                val rulesFont = Qj.a(composer)
                val rulesSize = iG.v(25)
                val rulesStyle = j50(0L, 0L, null, null, 0L, NX(xx.c(1073741824), bG.b(0.0f, 4.0f), 4.0f), null, 0, 0L, 16769023)
                S40.b("Slots where you need to collect identical elements in the middle row: the more identical elements appear, the more your bet increases.", rulesText, textColor, rulesSize, null, null, rulesFont, 0L, null, Q30(3), 0L, 0, false, 0, 0, null, rulesStyle, composer, 3462, 1572864, 64944)
                composer.q(true)
                val buttonsModifier = androidx.compose.foundation.layout.a.b(boxScope.a(androidx.compose.foundation.layout.a.g(androidx.compose.foundation.layout.c.i(androidx.compose.foundation.layout.c.b(modifier, 0.9f), null, 3), 0.0f, 0.0f, 0.0f, 10f, 7), Zn.r), (offset.value as Fm).d)
                val buttonsPolicy = Ea.d(center, false)
                val buttonsHash = composer.P
                val buttonsLocals = composer.n()
                val buttonsMaterialized = j70.H(composer, buttonsModifier)
                if (!validApplier) JV.m0()
                composer.W()
                if (composer.O) composer.m(constructor) else composer.f0()
                rH.E(composer, buttonsPolicy, setMeasurePolicy)
                rH.E(composer, buttonsLocals, setLocals)
                if (composer.O || composer.I() != buttonsHash) {
                    a6.p(buttonsHash, composer, buttonsHash, setKeyHash)
                }
                rH.E(composer, buttonsMaterialized, setModifier)
                val rowModifier = androidx.compose.foundation.layout.a.c(modifier, 8f)
                val verticalAlignment = Zn.u
                val rowPolicy = CT.a(c8.a, verticalAlignment, composer, 48)
                val rowHash = composer.P
                val rowLocals = composer.n()
                val rowMaterialized = j70.H(composer, rowModifier)
                if (!validApplier) JV.m0()
                composer.W()
                if (composer.O) composer.m(constructor) else composer.f0()
                rH.E(composer, rowPolicy, setMeasurePolicy)
                rH.E(composer, rowLocals, setLocals)
                if (composer.O || composer.I() != rowHash) {
                    a6.p(rowHash, composer, rowHash, setKeyHash)
                }
                rH.E(composer, rowMaterialized, setModifier)
                val doubleText = ET.a(modifier, 1.0f)
                val doubleFont = Qj.a(composer)
                val doubleSize = iG.v(22)
                val doubleStyle = j50(0L, 0L, null, null, 0L, NX(xx.c(1073741824), bG.b(0.0f, 4.0f), 4.0f), null, 0, 0L, 16769023)
                // The "\n" splits each side label over two lines. ET.a receives 1.0f for the
                // Double and Halves labels and 2.0f for Edit Bet.
                S40.b("Double \nbet", doubleText, textColor, doubleSize, null, null, doubleFont, 0L, null, Q30(3), 0L, 0, false, 0, 0, null, doubleStyle, composer, 3462, 1572864, 64944)
                val editText = ET.a(modifier, 2.0f)
                val editFont = Qj.a(composer)
                val editSize = iG.v(22)
                val editStyle = j50(0L, 0L, null, null, 0L, NX(xx.c(1073741824), bG.b(0.0f, 4.0f), 4.0f), null, 0, 0L, 16769023)
                S40.b("Edit Bet", editText, textColor, editSize, null, null, editFont, 0L, null, Q30(3), 0L, 0, false, 0, 0, null, editStyle, composer, 3462, 1572864, 64944)
                val halvesText = ET.a(modifier, 1.0f)
                val halvesFont = Qj.a(composer)
                val halvesSize = iG.v(22)
                val halvesStyle = j50(0L, 0L, null, null, 0L, NX(xx.c(1073741824), bG.b(0.0f, 4.0f), 4.0f), null, 0, 0L, 16769023)
                S40.b("Halves \nbet", halvesText, textColor, halvesSize, null, null, halvesFont, 0L, null, Q30(3), 0L, 0, false, 0, 0, null, halvesStyle, composer, 3462, 1572864, 64944)
                composer.q(true)
                composer.q(true)
                composer.q(true)
            }
            // When composer.s() yields null, the function returns without setting a restart.
            // Otherwise that scope's d gets a HelpOverlayRestart holding the same onDiss and
            // changed, with tag 1; ItemsHelpOverlay uses tag 2.
            val scope: LQ = composer.s() ?: return
            scope.d = HelpOverlayRestart(onDiss, changed, 1)
        }

        /**
         * Built the same way as SlotsHelpOverlay: the same skip test, remembered visibility,
         * animated offset and full-screen clickable root. It differs in its strings, in click tag
         * 10, and in having a single-text hint box in place of the three-label button row.
         */
        @JvmStatic
        fun ItemsHelpOverlay(onDiss: () -> Unit, composer: Composer, changed: Int) {
            composer.U(-1251241387)
            // A caller that already set bits here keeps them: changed 4 gives dirty 4, and 4 and
            // 0xb = 0, which is never 2, so the body is always composed.
            val dirty: Int = if ((changed and 0xe) == 0) (if (composer.i(onDiss)) 4 else 2) or changed else changed
            if ((dirty and 0xb) == 2 && composer.y()) {
                composer.N()
            } else {
                var visibleState = composer.I()
                val empty = bg.a
                if (visibleState === empty) {
                    visibleState = pG.F(false, Bt.z)
                    composer.c0(visibleState)
                }
                val visible = visibleState as MutableState
                val offset: A00 = D5.a(if (visible.value as Boolean) 8f else -8f, Wh.w(Wh.O(500, 0, Vn.b, 2), 2), composer)
                val changedVisible = composer.g(visible)
                var toggleEffect = composer.I()
                if (changedVisible || toggleEffect === empty) {
                    toggleEffect = ToggleVisibleEffect(visible, null)
                    composer.c0(toggleEffect)
                }
                JV.K(composer, Unit, toggleEffect as Function2<*, *, *>)
                val modifier = dG.b
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.c.c
                val background = androidx.compose.foundation.a.a(xx.c(1850015874), fillMaxSize)
                val changedDismiss = composer.g(onDiss)
                var onClick = composer.I()
                if (changedDismiss || onClick === empty) {
                    // Tag 10 tells this overlay's DismissOverlayClick apart from the slots
                    // overlay, which uses 9; onDiss is remembered in the same way.
                    onClick = DismissOverlayClick(onDiss, 10)
                    composer.c0(onClick)
                }
                val clickable = androidx.compose.foundation.a.d(background, false, null, onClick as () -> Unit, 7)
                val center = Zn.e
                val rootPolicy = Ea.d(center, false)
                val rootHash = composer.P
                val rootLocals = composer.n()
                val rootModifier = j70.H(composer, clickable)
                val constructor = Wf.b
                val validApplier = composer.a is T7
                if (!validApplier) JV.m0()
                composer.W()
                if (composer.O) composer.m(constructor) else composer.f0()
                val setMeasurePolicy = Wf.e
                rH.E(composer, rootPolicy, setMeasurePolicy)
                val setLocals = Wf.d
                rH.E(composer, rootLocals, setLocals)
                val setKeyHash = Wf.f
                if (composer.O || composer.I() != rootHash) {
                    a6.p(rootHash, composer, rootHash, setKeyHash)
                }
                val setModifier = Wf.c
                rH.E(composer, rootModifier, setModifier)
                val boxScope = androidx.compose.foundation.layout.b.a
                val contentWidth = androidx.compose.foundation.layout.c.b(modifier, 0.85f)
                val padding = 24f
                val titleModifier = androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.a.g(contentWidth, 0.0f, padding, 0.0f, 0.0f, 13), (offset.value as Fm).d)
                val topCenter = Zn.i
                val titleBox = boxScope.a(titleModifier, topCenter)
                val titlePolicy = Ea.d(center, false)
                val titleHash = composer.P
                val titleLocals = composer.n()
                val titleMaterialized = j70.H(composer, titleBox)
                if (!validApplier) JV.m0()
                composer.W()
                if (composer.O) composer.m(constructor) else composer.f0()
                rH.E(composer, titlePolicy, setMeasurePolicy)
                rH.E(composer, titleLocals, setLocals)
                if (composer.O || composer.I() != titleHash) {
                    a6.p(titleHash, composer, titleHash, setKeyHash)
                }
                rH.E(composer, titleMaterialized, setModifier)
                val textAlignment = Zn.o
                val titleText = boxScope.a(modifier, textAlignment)
                val titleFont = Qj.a(composer)
                val titleSize = iG.v(25)
                val textColor = ze.c
                val titleStyle = j50(0L, 0L, null, null, 0L, NX(xx.c(1073741824), bG.b(0.0f, 4.0f), 4.0f), null, 0, 0L, 16769023)
                S40.b("Click to hide help", titleText, textColor, titleSize, null, null, titleFont, 0L, null, Q30(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 3462, 1572864, 64944)
                composer.q(true)
                val coinsModifier = androidx.compose.foundation.layout.a.b(boxScope.a(androidx.compose.foundation.layout.c.a(androidx.compose.foundation.layout.c.b(androidx.compose.foundation.layout.a.g(modifier, 0.0f, 0.0f, 0.0f, padding, 7), 0.85f), 0.4f), topCenter), (offset.value as Fm).d)
                val coinsPolicy = Ea.d(center, false)
                val coinsHash = composer.P
                val coinsLocals = composer.n()
                val coinsMaterialized = j70.H(composer, coinsModifier)
                if (!validApplier) JV.m0()
                composer.W()
                if (composer.O) composer.m(constructor) else composer.f0()
                rH.E(composer, coinsPolicy, setMeasurePolicy)
                rH.E(composer, coinsLocals, setLocals)
                if (composer.O || composer.I() != coinsHash) {
                    a6.p(coinsHash, composer, coinsHash, setKeyHash)
                }
                rH.E(composer, coinsMaterialized, setModifier)
                val coinsText = boxScope.a(modifier, textAlignment)
                val coinsFont = Qj.a(composer)
                val coinsSize = iG.v(22)
                val coinsStyle = j50(0L, 0L, null, null, 0L, NX(xx.c(1073741824), bG.b(0.0f, 4.0f), 4.0f), null, 0, 0L, 16769023)
                S40.b("The number of coins you have", coinsText, textColor, coinsSize, null, null, coinsFont, 0L, null, Q30(3), 0L, 0, false, 0, 0, null, coinsStyle, composer, 3462, 1572864, 64944)
                composer.q(true)
                val rulesModifier = boxScope.a(androidx.compose.foundation.layout.c.b(androidx.compose.foundation.layout.a.b(modifier, (offset.value as Fm).d), 0.85f), textAlignment)
                val rulesPolicy = Ea.d(center, false)
                val rulesHash = composer.P
                val rulesLocals = composer.n()
                val rulesMaterialized = j70.H(composer, rulesModifier)
                if (!validApplier) JV.m0()
                composer.W()
                if (composer.O) composer.m(constructor) else composer.f0()
                rH.E(composer, rulesPolicy, setMeasurePolicy)
                rH.E(composer, rulesLocals, setLocals)
                if (composer.O || composer.I() != rulesHash) {
                    a6.p(rulesHash, composer, rulesHash, setKeyHash)
                }
                rH.E(composer, rulesMaterialized, setModifier)
                val rulesText = boxScope.a(modifier, textAlignment)
                val rulesFont = Qj.a(composer)
                val rulesSize = iG.v(25)
                val rulesStyle = j50(0L, 0L, null, null, 0L, NX(xx.c(1073741824), bG.b(0.0f, 4.0f), 4.0f), null, 0, 0L, 16769023)
                S40.b("You need to find the same items, if you find all the same items, you will get 50 coins", rulesText, textColor, rulesSize, null, null, rulesFont, 0L, null, Q30(3), 0L, 0, false, 0, 0, null, rulesStyle, composer, 3462, 1572864, 64944)
                composer.q(true)
                // The hint box passes 50f where the slots overlay's button box passes 10f, and it
                // holds one text, so only two composer.q(true) calls follow, for the hint box and
                // then the root.
                val hintModifier = androidx.compose.foundation.layout.a.b(boxScope.a(androidx.compose.foundation.layout.a.g(androidx.compose.foundation.layout.c.i(androidx.compose.foundation.layout.c.b(modifier, 0.9f), null, 3), 0.0f, 0.0f, 0.0f, 50f, 7), Zn.r), (offset.value as Fm).d)
                val hintPolicy = Ea.d(center, false)
                val hintHash = composer.P
                val hintLocals = composer.n()
                val hintMaterialized = j70.H(composer, hintModifier)
                if (!validApplier) JV.m0()
                composer.W()
                if (composer.O) composer.m(constructor) else composer.f0()
                rH.E(composer, hintPolicy, setMeasurePolicy)
                rH.E(composer, hintLocals, setLocals)
                if (composer.O || composer.I() != hintHash) {
                    a6.p(hintHash, composer, hintHash, setKeyHash)
                }
                rH.E(composer, hintMaterialized, setModifier)
                val hintText = boxScope.a(modifier, textAlignment)
                val hintFont = Qj.a(composer)
                val hintSize = iG.v(25)
                val hintStyle = j50(0L, 0L, null, null, 0L, NX(xx.c(1073741824), bG.b(0.0f, 4.0f), 4.0f), null, 0, 0L, 16769023)
                S40.b("Click play to start the game", hintText, textColor, hintSize, null, null, hintFont, 0L, null, Q30(3), 0L, 0, false, 0, 0, null, hintStyle, composer, 3462, 1572864, 64944)
                composer.q(true)
                composer.q(true)
            }
            // A restart built from the same onDiss and changed is attached with tag 2 whenever
            // composer.s() returns a scope.
            val scope: LQ = composer.s() ?: return
            scope.d = HelpOverlayRestart(onDiss, changed, 2)
        }

        // Packs the value into the high 32 bits, leaving the low bits zero
        @JvmStatic
        fun packIntHigh(value: Int): Long {
            // Example: packIntHigh(3) = 0x0000000300000000. The low half is always 0.
            return value.toLong() shl 32
        }

        /**
         * changed carries one field per parameter: state in the low bits, modifier under 0x30 and
         * measurePolicy under 0x180. Each field the caller left at 0 gets the higher code (4, 32,
         * 256) when composer.i or composer.g returns true, and the lower one (2, 16, 128)
         * otherwise.
         */
        @JvmStatic
        fun SubcomposeLayout(state: y10, modifier: gG, measurePolicy: Function2<*, *, *>, composer: Composer, changed: Int) {
            composer.U(-511989831)
            var dirty: Int = if ((changed and 6) == 0) (if (composer.i(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.i(measurePolicy)) 256 else 128)
            }
            // Example: three false answers give 2 | 16 | 128 = 146, and 146 and 0x93 = 146. The
            // body is then skipped through composer.N() when composer.y() also holds.
            if ((dirty and 0x93) == 146 && composer.y()) {
                composer.N()
            } else {
                val hash = composer.P
                val compositionContext = JV.t0(composer)
                val materialized = j70.H(composer, modifier)
                val locals = composer.n()
                val constructor = ug.L
                if (composer.a !is T7) JV.m0()
                composer.W()
                if (composer.O) composer.m(constructor) else composer.f0()
                // state's own fields c, d and e are the setters for state itself, for the
                // composition context from JV.t0, and for measurePolicy. The shared setters Wf.d
                // and Wf.c then apply locals and the materialized modifier.
                rH.E(composer, state, state.c)
                rH.E(composer, compositionContext, state.d)
                rH.E(composer, measurePolicy, state.e)
                rH.E(composer, locals, Wf.d)
                rH.E(composer, materialized, Wf.c)
                val setKeyHash = Wf.f
                if (composer.O || composer.I() != hash) {
                    a6.p(hash, composer, hash, setKeyHash)
                }
                composer.q(true)
                // The RecomposeChildren effect built with tag 11 is handed to JV.N only when
                // composer.y() is false. Each branch opens a group with its own key through
                // composer.S, and the composer.q(false) after them follows either branch.
                if (!composer.y()) {
                    composer.S(-26580342)
                    val changedState = composer.i(state)
                    var effect = composer.I()
                    if (changedState || effect === bg.a) {
                        effect = RecomposeChildren(11, state)
                        composer.c0(effect)
                    }
                    JV.N(effect as () -> Unit, composer)
                } else {
                    composer.S(-26502501)
                }
                composer.q(false)
            }
            val scope: LQ = composer.s() ?: return
            // The restart carries all three parameters and the original changed, tagged 11 like
            // the effect above.
            scope.d = SubcomposeLayoutRestart(state, modifier, measurePolicy, changed, 11)
        }

        /**
         * Float bits go in the high 32 bits and the flag in bit 0. Example: packFloatAndFlag(1f, true) =
         * 0x3F80000000000001.
         */
        @JvmStatic
        fun packFloatAndFlag(value: Float, flag: Boolean): Long {
            // toBits gives the raw IEEE 754 pattern, so 0f and -0f pack differently: -0f sets only
            // bit 63, giving 0x8000000000000000.
            return ((if (flag) 1L else 0L) and 0xffffffffL) or (value.toBits().toLong() shl 32)
        }

        /**
         * Only a V3 is accepted. Null and every other image type throw
         * UnsupportedOperationException, and a V3 hands back its field a.
         */
        @JvmStatic
        fun asAndroidBitmap(image: V3?): Bitmap {
            if (image !is V3) {
                throw UnsupportedOperationException("Unable to obtain android.graphics.Bitmap")
            }
            return image.a
        }

        // Removes and returns the next timed-out node, or waits for one
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): J8? {
            // The first node is reached through J8.l!!.f. J8.l must already be set, or the !!
            // throws NullPointerException.
            val head = J8.l!!
            val node = head.f
            val startNanos = System.nanoTime()
            if (node == null) {
                // With no node queued, the call waits on J8.i for up to J8.j milliseconds before
                // looking again.
                J8.i.await(J8.j, TimeUnit.MILLISECONDS)
                val current = J8.l!!
                // Returns J8.l itself only if no node arrived and at least J8.k nanoseconds passed
                // since startNanos; otherwise it returns null so the caller calls again.
                return if (current.f == null && System.nanoTime() - startNanos >= J8.k) J8.l else null
            }
            // node.g is compared with System.nanoTime as an absolute deadline. A positive
            // remainder means the first node is not due yet, so the call waits that long and
            // returns null without removing it.
            val waitNanos = node.g - startNanos
            if (waitNanos > 0L) {
                J8.i.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }
            // The node is due: the head now points past it, and its own link is cleared, so the
            // returned node is fully detached from the list.
            val current = J8.l!!
            current.f = node.f
            node.f = null
            return node
        }

        /**
         * Decides whether a value fits the types in savableClasses. A jZ passes only with one of the three
         * listed policies and a value that itself passes or is null. A Function that is also
         * Serializable is rejected before the Serializable check below could accept it. A null
         * value matches no class and returns false.
         */
        @JvmStatic
        fun canBeSaved(value: Any?): Boolean {
            if (value is jZ) {
                // Identity comparison: the policy from t() must be exactly one of the instances
                // Bt.u, Bt.z or Zn.J, and an equal but distinct object fails.
                if (value.t() !== Bt.u && value.t() !== Bt.z && value.t() !== Zn.J) {
                    return false
                }
                val inner = value.value
                // Recurses on the wrapped value, so a jZ holding another jZ is checked level by
                // level until a non-jZ or a null is reached.
                return if (inner != null) canBeSaved(inner) else true
            }
            if (value is Function<*> && value is Serializable) {
                return false
            }
            val classes = savableClasses
            // The first matching class wins. A String already matches Serializable at index 0, as
            // does an ArrayList, while a bare Object matches nothing and returns false.
            for (index in classes.indices) {
                if (classes[index].isInstance(value)) {
                    return true
                }
            }
            return false
        }

        /**
         * Throws IllegalArgumentException with no message when expression is false; true returns
         * without any effect.
         */
        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) throw IllegalArgumentException()
        }

        /**
         * Compresses at Deflater level 1, which favors speed over ratio. The output is in the
         * zlib-wrapped format that the default Inflater used by inflate expects.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun deflate(input: ByteArray): ByteArray {
            val deflater = Deflater(1)
            val baos = ByteArrayOutputStream()
            try {
                // Closing the stream through use finishes the deflate data, so the final block
                // reaches baos before toByteArray reads it.
                DeflaterOutputStream(baos, deflater).use { it.write(input) }
            } finally {
                // DeflaterOutputStream does not end a Deflater that the caller passed in, so end()
                // is needed here to free its native memory, also when write throws.
                deflater.end()
            }
            return baos.toByteArray()
        }

        /**
         * Builds a new e6 that keeps state.d, m, n and o, puts value in the second argument, and
         * wraps field a of state.i in a new g6. state.i must be a g6 or the cast throws.
         */
        @JvmStatic
        fun copyWithValue(state: e6, value: Float): e6 {
            val vectorValue = (state.i as g6).a
            val m = state.m
            val n = state.n
            val o = state.o
            return e6(state.d, value, g6(vectorValue), m, n, o)
        }

        @JvmStatic
        fun equalInts(first: Int, second: Int): Boolean = first == second

        /**
         * A null key, or provider.c() equal to 0, returns index unchanged. Otherwise the guess at
         * index is checked first and the lookup through provider.d.h runs only when the guess
         * fails.
         */
        @JvmStatic
        fun findIndexByKey(index: Int, provider: hB, key: Any?): Int {
            if (key != null && provider.c() != 0) {
                // The guess counts only when index is below provider.c() and the key stored there
                // equals key; example: index 5 with c() = 3 goes straight to the lookup.
                if (index < provider.c() && key == provider.d(index)) {
                    return index
                }
                // A result of -1 from the lookup falls through, so index comes back unchanged even
                // though the key was not found.
                val found = provider.d.h(key)
                if (found != -1) {
                    return found
                }
            }
            return index
        }

        /**
         * Passes the view's context, attr and the view class's canonical name to Wh.J. The
         * canonical name is null for anonymous and local classes.
         */
        @JvmStatic
        fun resolveThemeAttr(view: View, attr: Int): Int {
            return Wh.J(view.context, attr, view.javaClass.canonicalName)
        }

        /**
         * identityHashCode ignores any hashCode override and is 0 for null, so hexAddress(null)
         * returns "0".
         */
        @JvmStatic
        fun hexAddress(any: Any?): String {
            return Integer.toHexString(System.identityHashCode(any))
        }

        /**
         * node must be an fG. N0() is called on the result of ya.O(node, 1) only when its d.v flag
         * is set; otherwise nothing happens.
         */
        @JvmStatic
        fun invalidateDraw(node: qn) {
            if ((node as fG).d.v) {
                ya.O(node, 1).N0()
            }
        }

        /**
         * Reaches the focus owner the same way focusTransactionManager does, but takes field g and
         * calls its b with g's own c and the node.
         */
        @JvmStatic
        fun invalidateFocusTarget(node: Or) {
            val invalidation = ((ya.R(node) as K2).getFocusOwner() as androidx.compose.ui.focus.b).g
            invalidation.b(invalidation.c, node)
        }

        // Inverts a 4x4 matrix; returns false when it is singular
        @JvmStatic
        fun invertMatrix(_mat: FloatArray, mat: FloatArray): Boolean {
            // _mat and mat must each hold at least 16 floats, with entry k taken as m(k/4)(k%4).
            // All inputs are read before any output is written, so the same array may be passed
            // for both.
            val m00 = _mat[0]
            val m01 = _mat[1]
            val m02 = _mat[2]
            val m03 = _mat[3]
            val m10 = _mat[4]
            val m11 = _mat[5]
            val m12 = _mat[6]
            val m13 = _mat[7]
            val m20 = _mat[8]
            val m21 = _mat[9]
            val m22 = _mat[10]
            val m23 = _mat[11]
            val m30 = _mat[12]
            val m31 = _mat[13]
            val m32 = _mat[14]
            val m33 = _mat[15]

            // v0 to v5 are the 2x2 minors of rows 0 and 1, and v6 to v11 those of rows 2 and 3.
            // Pairing them through the Laplace expansion over the two row pairs gives the
            // determinant from six products.
            val v0 = m00 * m11 - m01 * m10
            val v1 = m00 * m12 - m02 * m10
            val v2 = m00 * m13 - m03 * m10
            val v3 = m01 * m12 - m02 * m11
            val v4 = m01 * m13 - m03 * m11
            val v5 = m02 * m13 - m03 * m12
            val v6 = m20 * m31 - m21 * m30
            val v7 = m20 * m32 - m22 * m30
            val v8 = m20 * m33 - m23 * m30
            val v9 = m21 * m32 - m22 * m31
            val v10 = m21 * m33 - m23 * m31
            val v11 = m22 * m33 - m23 * m32

            var det = v0 * v11 - v1 * v10 + v2 * v9 + v3 * v8 - v4 * v7 + v5 * v6

            // The test is for exact zero only, so a nearly singular matrix passes and yields very
            // large entries. On false, mat is left untouched.
            if (det == 0f) {
                return false
            }

            // Each output entry is a cofactor built from the minors, times 1/det. For the
            // identity, v0 = v11 = 1 and the rest are 0, so det = 1, mat[0] = m11*v11 = 1 and
            // mat[1] = 0.
            val invDet = 1f / det

            mat[0] = (m11 * v11 - m12 * v10 + m13 * v9) * invDet
            mat[1] = (-m01 * v11 + m02 * v10 - m03 * v9) * invDet
            mat[2] = (m31 * v5 - m32 * v4 + m33 * v3) * invDet
            mat[3] = (-m21 * v5 + m22 * v4 - m23 * v3) * invDet
            mat[4] = (-m10 * v11 + m12 * v8 - m13 * v7) * invDet
            mat[5] = (m00 * v11 - m02 * v8 + m03 * v7) * invDet
            mat[6] = (-m30 * v5 + m32 * v2 - m33 * v1) * invDet
            mat[7] = (m20 * v5 - m22 * v2 + m23 * v1) * invDet
            mat[8] = (m10 * v10 - m11 * v8 + m13 * v6) * invDet
            mat[9] = (-m00 * v10 + m01 * v8 - m03 * v6) * invDet
            mat[10] = (m30 * v4 - m31 * v2 + m33 * v0) * invDet
            mat[11] = (-m20 * v4 + m21 * v2 - m23 * v0) * invDet
            mat[12] = (-m10 * v9 + m11 * v7 - m12 * v6) * invDet
            mat[13] = (m00 * v9 - m01 * v7 + m02 * v6) * invDet
            mat[14] = (-m30 * v3 + m31 * v1 - m32 * v0) * invDet
            mat[15] = (m20 * v3 - m21 * v1 + m22 * v0) * invDet

            return true
        }

        // Starts a coroutine in the scope; bit 1 of the mask selects the default context, bit 2 the default start
        @JvmStatic
        @OptIn(ExperimentalCoroutinesApi::class)
        fun launch(scope: CoroutineScope, context: CoroutineContext, start: Int, block: Function2<*, *, *>, mask: Int): StandaloneCoroutine {
            var coroutineContext = context
            var startMode = start
            // Example: mask 3 ignores both context and start, mask 1 only the context, and mask 0
            // uses both arguments as given.
            if ((mask and 1) != 0) {
                coroutineContext = EmptyCoroutineContext
            }
            if ((mask and 2) != 0) {
                startMode = 1
            }
            // newCoroutineContext adds the scope's context to coroutineContext and adds
            // Dispatchers.Default when neither supplies a dispatcher.
            val newContext = scope.newCoroutineContext(coroutineContext)
            // Start mode 2 builds a LazyStandaloneCoroutine; every other mode builds a StandaloneCoroutine.
            val coroutine: StandaloneCoroutine = if (startMode == 2) {
                LazyStandaloneCoroutine(newContext, block)
            } else {
                StandaloneCoroutine(newContext, true)
            }
            // l0 receives startMode with the coroutine as both receiver and completion, and the
            // coroutine is returned as the job handle for the launched block.
            coroutine.l0(startMode, coroutine, block)
            return coroutine
        }
    }

    override fun next(index: Int): Int {
        return nextIndex(index)
    }

    override fun previous(index: Int): Int {
        return previousIndex(index)
    }

    /**
     * Returns -1 both when index has no previous element and when that previous element has none
     * of its own. With previousIndex(i) = i - 1 on 0..n, index 2 gives 1, but index 1 gives -1,
     * never 0.
     */
    override fun previousUnlessFirst(index: Int): Int {
        val previous = previousIndex(index)
        if (previous == -1) {
            return -1
        }
        return if (previousIndex(previous) == -1) -1 else previous
    }

    /**
     * Mirror of previousUnlessFirst: returns the next index only if that one has a next, so the last element never
     * comes back.
     */
    override fun nextUnlessLast(index: Int): Int {
        // Example with nextIndex(i) = i + 1 on 0..3 and -1 past the end: index 1 gives 2, but
        // index 2 gives -1, because 3 has no next.
        val next = nextIndex(index)
        if (next == -1) {
            return -1
        }
        return if (nextIndex(next) == -1) -1 else next
    }

    /**
     * Must return -1 when index has no predecessor; previous and previousUnlessFirst pass that
     * value on or test for it.
     */
    abstract fun previousIndex(index: Int): Int

    /**
     * Must return -1 when index has no successor; next and nextUnlessLast pass that value on or
     * test for it.
     */
    abstract fun nextIndex(index: Int): Int

    @Throws(SSLPeerUnverifiedException::class)
    abstract fun o(hostname: String, chain: List<*>): List<*>

    abstract fun u(node: dY, x: Float, y: Float)
}
