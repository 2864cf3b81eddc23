/*
 * Tests the shared helpers on MF and gk, one area per method, each with exact results on small
 * inputs and with its failure paths. Robolectric with native graphics provides real resources,
 * paths, typefaces and bitmaps. radius packs a corner's x radius into the high 32 bits of a Long
 * and its y radius into the low 32 bits, and Lying lets the array tests report a size that differs
 * from what it yields.
 */
package com.google.firebase

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Path
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import com.clever.taste.MainActivity
import com.clever.taste.R
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.concurrent.TimeUnit

/**
 * The low half is masked because toLong sign-extends, and a set sign bit in y would otherwise
 * overwrite the x half; radius(4f, 4f) holds 4f's bits in both halves.
 */
private fun radius(x: Float, y: Float) = (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xFFFFFFFFL)

/** A collection whose reported size differs from what it yields. */
private class Lying(private val reported: Int, private val items: List<Any?>) : AbstractCollection<Any?>() {
    // Anything sized by size sees reported, while iteration yields items.
    override val size get() = reported
    override fun iterator() = items.iterator()
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HelpersTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun numbersAndChecks() {
        assertEquals("m", assertThrows(IllegalStateException::class.java) { MF.throwIllegalStateException("m") }.message)
        assertEquals("v", assertThrows(IllegalArgumentException::class.java) { MF.throwIllegalArgumentException("v") }.message)
        assertThrows(IllegalArgumentException::class.java) { gk.checkArgument(false) }
        assertTrue(MF.equalInts(3, 3) && gk.equalInts(4, 4) && !gk.equalInts(4, 5))
        // The results fit the smaller of right minus left and bottom minus top: 100 and 60 give
        // 60, and -10 and 60 give -10, so an inverted rect is not clamped.
        assertEquals(60, MF.minSide(intArrayOf(0, 0, 100, 60)))
        assertEquals(-10, MF.minSide(intArrayOf(10, 0, 0, 60)))
        // 320 shifted right by 5 is 10, and 10 fits in five bits.
        assertEquals(10, MF.fiveBitsAt(320, 5))
        assertEquals(0x0000000300000000L, gk.packIntHigh(3))
        // The high word holds the bits of 1f, and the flag sets the lowest bit.
        assertEquals(0x3F80000000000001L, gk.packFloatAndFlag(1f, true))
        assertEquals(1f, gk.identityScale().a)
    }

    @Test
    @Config(qualifiers = "hdpi")
    fun unitsAndResources() {
        // hdpi has density 1.5, so 16 dp is 24 px and 10 dp is 15 px.
        assertEquals(24f, MF.dpToPx(16f, context))
        assertEquals(15, MF.dpToPxInt(context, 10))
        // A known id gives "package:type/name"; the id 5 and the id the resources don't know fall
        // back to the decimal number.
        assertEquals("com.clever.taste:drawable/coin", MF.resourceName(context, R.drawable.coin))
        assertEquals("5", MF.resourceName(context, 5))
        assertEquals("${0x7f0fffff}", MF.resourceName(context, 0x7f0fffff))
    }

    @Test
    fun themeAttributeIsResolvedOrNamedInTheError() {
        val view = View(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // Resolving the attribute has to give the same colour the theme gives directly.
        assertEquals(view.context.obtainStyledAttributes(intArrayOf(android.R.attr.colorAccent)).getColor(0, 0), gk.resolveThemeAttr(view, android.R.attr.colorAccent))
        val error = assertThrows(IllegalArgumentException::class.java) { gk.resolveThemeAttr(view, 0x7f01ffff) }
        // An attribute the theme can't resolve raises an error whose message starts with the
        // view's class name.
        assertTrue(error.message!!.startsWith("android.view.View"))
    }

    @Test
    fun fontWeightAdjustment() {
        val config = Configuration()
        config.fontWeightAdjustment = 300
        // The default weight 400 plus an adjustment of 300 gives 700.
        assertEquals(700, MF.weightAdjustedTypeface(config, Typeface.DEFAULT)!!.weight)
        config.fontWeightAdjustment = 0
        // With an adjustment of zero or undefined there is no new typeface.
        assertNull(MF.weightAdjustedTypeface(config, Typeface.DEFAULT))
        config.fontWeightAdjustment = Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED
        assertNull(MF.weightAdjustedTypeface(config, Typeface.DEFAULT))
    }

    @Test
    fun spansKeysAndTrace() {
        val text = SpannableString("abc")
        assertFalse(MF.hasSpan(text, StyleSpan::class.java))
        text.setSpan(StyleSpan(1), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        assertTrue(MF.hasSpan(text, StyleSpan::class.java))
        assertTrue(MF.hasKeyCode(29, KeyEvent(KeyEvent.ACTION_DOWN, 29)))
        assertFalse(MF.hasKeyCode(30, KeyEvent(KeyEvent.ACTION_DOWN, 29)))
        assertEquals(android.os.Trace.isEnabled(), MF.isTraceEnabled())
        // Swaps in a static method that always throws, to check that the failure reaches the
        // caller as UnsupportedOperationException.
        MF.isTagEnabledMethod = HelpersTest::class.java.getMethod("failingTrace", java.lang.Long.TYPE)
        try {
            assertThrows(UnsupportedOperationException::class.java) { MF.isTraceEnabled() }
        } finally {
            // Restored in finally so later tests see the default lookup again.
            MF.isTagEnabledMethod = null
        }
    }

    @Test
    fun colours() {
        // The foreground alpha 200 times 0.5 is 100, so white over opaque black gives 255 × 100 /
        // 255 = 100, which is 0x64 in each channel, fully opaque.
        assertEquals(0xFF646464.toInt(), gk.compositeWithAlpha(0.5f, Color.BLACK, 0xC8FFFFFF.toInt()))
        assertEquals(Color.RED, gk.parseHexColor("ff0000"))
        assertEquals(Color.GREEN, gk.parseHexColor("#00ff00"))
        // A colour name that isn't hex digits gives null instead of throwing.
        assertNull(gk.parseHexColor("red"))
    }

    @Test
    fun littleEndianBytes() {
        // Each read returns at most one byte, so the readers have to loop until they have the
        // count.
        val oneByteAtATime = object : InputStream() {
            val bytes = ByteArrayInputStream(byteArrayOf(0x34, 0x12, 0xFF.toByte()))
            override fun read() = bytes.read()
            override fun read(b: ByteArray, off: Int, len: Int) = bytes.read(b, off, minOf(len, 1))
        }
        // Bytes 0x34 then 0x12 give 0x1234, the least significant byte first.
        assertEquals(0x1234L, gk.readLittleEndian(oneByteAtATime, 2))
        // Only the byte 0xFF is left, so asking for 2 fails with this message.
        assertEquals("Not enough bytes to read: 2", assertThrows(IllegalStateException::class.java) { gk.readBytes(oneByteAtATime, 2) }.message)
        val out = ByteArrayOutputStream()
        // Only the low 16 bits are written: 0x12345 becomes 0x45, 0x23, and the 1 above them is
        // dropped.
        gk.writeLittleEndianShort(out, 0x12345)
        gk.writeLittleEndian(out, 0xFFEEDDL, 3)
        assertArrayEquals(byteArrayOf(0x45, 0x23, 0xDD.toByte(), 0xEE.toByte(), 0xFF.toByte()), out.toByteArray())
        // Reading from offset 2 picks up the three bytes DD EE FF and gives back 0xFFEEDD.
        assertEquals(0xFFEEDDL, gk.readLittleEndian(ByteArrayInputStream(out.toByteArray(), 2, 3), 3))
    }

    @Test
    fun deflateAndInflateWithFailurePaths() {
        // The repeating pattern 0 to 6 compresses well, so packed is much smaller than data.
        val data = ByteArray(5000) { (it % 7).toByte() }
        val packed = gk.deflate(data)
        val file = File.createTempFile("zip", ".bin").apply { deleteOnExit() }
        file.writeBytes(packed)
        assertArrayEquals(data, FileInputStream(file).use { gk.inflate(it, packed.size, data.size) })
        assertTrue(assertThrows(IllegalStateException::class.java) {
            // Asking for one compressed byte more than the file holds fails before inflating.
            FileInputStream(file).use { gk.inflate(it, packed.size + 1, data.size) }
        }.message!!.startsWith("Didn't read enough bytes"))
        file.writeBytes(packed + 7)
        FileInputStream(file).use {
            assertArrayEquals(data, gk.inflate(it, packed.size, data.size))
            // The trailing 7 is still in the stream, so inflate reads exactly the packed length
            // and nothing more.
            assertEquals(7, it.read())
        }
        val half = packed.size / 2
        file.writeBytes(packed.copyOf(half))
        // A file cut to half its length fails with a message giving both the bytes found and the
        // bytes expected.
        assertEquals("Invalid zip data. Stream ended after $half bytes. Expected ${packed.size} bytes",
            assertThrows(IllegalStateException::class.java) { FileInputStream(file).use { gk.inflate(it, packed.size, data.size) } }.message)
        file.writeBytes(ByteArray(20) { 0x7F })
        // Bytes that don't form a deflate stream also end in IllegalStateException.
        assertThrows(IllegalStateException::class.java) { FileInputStream(file).use { gk.inflate(it, 20, data.size) } }
    }

    @Test
    fun collectionsToArrays() {
        // An empty collection gives the shared emptyResult instead of a new array.
        assertSame(gk.emptyResult, gk.toArray(emptyList<Any>()))
        // The size reported as 2 is too small, and the result still grows to hold all four items.
        assertArrayEquals(arrayOf<Any?>("a", "b", "c", "d"), gk.toArray(Lying(2, listOf("a", "b", "c", "d"))))
        // The size reported as 5 is too large, and the result is trimmed to the two items actually
        // yielded.
        assertArrayEquals(arrayOf<Any?>("a", "b"), gk.toArray(Lying(5, listOf("a", "b"))))
        val room = arrayOf<Any?>("x", "x", "x", "x")
        assertSame(room, gk.toArray(listOf("a", "b"), room))
        // An array with room is filled in place, the slot after the last item is set to null, and
        // the rest stays as it was.
        assertArrayEquals(arrayOf<Any?>("a", "b", null, "x"), room)
        @Suppress("UNCHECKED_CAST")
        val grown = gk.toArray(listOf("a", "b", "c"), arrayOfNulls<String>(1) as Array<Any?>)
        // An array too small is replaced by a new one of the same component type, here String.
        assertEquals(String::class.java, grown.javaClass.componentType)
        assertArrayEquals(arrayOf<Any?>("a", "b", "c"), grown)
    }

    @Test
    fun pointInsideOutlines() {
        val rect = aL(GeomRect(0f, 0f, 10f, 10f))
        assertTrue(MF.isInOutline(rect, 0f, 0f, null, null))
        // The left and top edges are inside but x = 10 on the right edge is outside.
        assertFalse(MF.isInOutline(rect, 10f, 5f, null, null))
        val r = radius(4f, 4f)
        val rounded = bL(GeomRoundRect(0f, 0f, 20f, 20f, r, r, r, r))
        // With a corner radius of 4 the arc centre is at (4, 4); (0.5, 0.5) lies about 4.95 from
        // it, outside, and (3, 3) lies about 1.41 from it, inside.
        assertFalse(MF.isInOutline(rounded, 0.5f, 0.5f, null, null))
        assertTrue(MF.isInOutline(rounded, 3f, 3f, null, null))
        assertTrue(MF.isInOutline(rounded, 10f, 10f, null, null))
        val big = radius(15f, 15f)
        val pill = bL(GeomRoundRect(0f, 0f, 20f, 20f, big, big, big, big))
        // Radii of 15 are more than half the 20 side; the centre still counts as inside and the
        // point near the corner as outside.
        assertTrue(MF.isInOutline(pill, 10f, 10f, null, null))
        assertFalse(MF.isInOutline(pill, 0.5f, 0.5f, null, null))
        // A circle of radius 10 around (50, 50).
        val path = q4().apply { a.addCircle(50f, 50f, 10f, Path.Direction.CW) }
        assertTrue(MF.isInOutline(ZK(path), 50f, 50f, null, null))
        assertFalse(MF.isInOutline(ZK(path), 0f, 0f, null, null))
        // A NaN coordinate raises an error instead of answering.
        assertThrows(IllegalStateException::class.java) { MF.isInPath(path, Float.NaN, 0f, null, null) }
    }

    @Test
    fun matrixInverse() {
        // In column-major order this is a scale by 2, 4 and 8 with a translation of (1, 2, 3); the
        // inverse scales by 0.5, 0.25 and 0.125 and translates by -1 × 0.5, -2 × 0.25 and -3 ×
        // 0.125.
        val m = floatArrayOf(2f, 0f, 0f, 0f, 0f, 4f, 0f, 0f, 0f, 0f, 8f, 0f, 1f, 2f, 3f, 1f)
        val out = FloatArray(16)
        assertTrue(gk.invertMatrix(m, out))
        assertArrayEquals(floatArrayOf(0.5f, 0f, 0f, 0f, 0f, 0.25f, 0f, 0f, 0f, 0f, 0.125f, 0f, -0.5f, -0.5f, -0.375f, 1f), out, 1e-6f)
        val untouched = FloatArray(16) { 9f }
        // An all-zero matrix can't be inverted: the result is false and out keeps every value.
        assertFalse(gk.invertMatrix(FloatArray(16), untouched))
        assertTrue(untouched.all { it == 9f })
    }

    /**
     * Builds a 200-byte file laid out like a font table directory: the table count at offset 4,
     * then 16-byte records from offset 12 with the tag at 12 + 16i and the table offset at 20 +
     * 16i. build then writes the table bodies, and the file is mapped read-only.
     */
    private fun font(tables: Map<Int, Int>, build: (ByteBuffer) -> Unit = {}): java.nio.MappedByteBuffer {
        val buf = ByteBuffer.allocate(200)
        buf.putShort(4, tables.size.toShort())
        tables.entries.forEachIndexed { i, (tag, offset) -> buf.putInt(12 + 16 * i, tag).putInt(20 + 16 * i, offset) }
        build(buf)
        val file = File.createTempFile("font", ".ttf").apply { deleteOnExit() }
        file.writeBytes(buf.array())
        return RandomAccessFile(file, "r").use { it.channel.map(FileChannel.MapMode.READ_ONLY, 0, 200) }
    }

    @Test
    fun emojiMetadata() {
        // Fills the second table, which starts at 60, and the data at 100, writing the values from
        // 100 on in little-endian order.
        val metadata = MF.readMetadata(font(mapOf(0x68656164 to 100, 0x6D657461 to 60)) {
            it.putInt(72, 1).putInt(76, 0x456D6A69).putInt(80, 40)
            it.order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(100, 16).putInt(116, 8).putShort(108, 0x1234)
        })
        assertEquals(116, metadata.a)
        assertEquals(108, metadata.b)
        assertEquals(0x1234.toShort(), metadata.c)
        // Without the second table, reading fails with IOException.
        assertThrows(IOException::class.java) { MF.readMetadata(font(mapOf(0x68656164 to 100))) }
        // A count of 101 tables needs 12 + 16 × 101 bytes, more than the 200 in the buffer, so
        // reading fails.
        assertThrows(IOException::class.java) { MF.readMetadata(font(emptyMap()) { it.putShort(4, 101) }) }
    }

    @Test
    fun systemPropertySettings() {
        val name = "helpers.test.setting"
        // With the property unset, the default 5 comes back.
        assertEquals(5L, MF.systemProp(name, 5, 1, 10))
        try {
            System.setProperty(name, "7")
            assertEquals(7L, MF.systemProp(name, 5, 1, 10))
            assertEquals(7, MF.systemProp(3, 8, 9, 4, name))
            System.setProperty(name, "11")
            // 11 lies outside the range 1 to 10, so this overload throws.
            assertThrows(IllegalStateException::class.java) { MF.systemProp(name, 5, 1, 10) }
            // The other overload returns 11 for the same value instead of throwing.
            assertEquals(11, MF.systemProp(3, 1, 10, 8, name))
            System.setProperty(name, "abc")
            // A value that isn't a number also throws.
            assertThrows(IllegalStateException::class.java) { MF.systemProp(name, 5, 1, 10) }
        } finally {
            System.clearProperty(name)
        }
    }

    @Test
    fun textDirectionSerialHashAndLinks() {
        assertEquals(jS.Ltr, MF.textDirectionAt(V40("abc"), 1))
        // Index 5 falls in the Hebrew letters, so the direction there is right to left.
        assertEquals(jS.Rtl, MF.textDirectionAt(V40("abc \u05D0\u05D1\u05D2"), 5))
        // After the newline the paragraph starts with a Hebrew letter and is right to left.
        assertEquals(jS.Rtl, MF.textDirectionAt(V40("a\n\u05D0"), 2))
        // Empty text defaults to left to right.
        assertEquals(jS.Ltr, MF.textDirectionAt(V40(""), 0))
        val int = PrimitiveSerialDescriptor("Int", PrimitiveKind.INT)
        val text = PrimitiveSerialDescriptor("Text", PrimitiveKind.STRING)
        fun point(first: Pair<String, kotlinx.serialization.descriptors.SerialDescriptor>, second: Pair<String, kotlinx.serialization.descriptors.SerialDescriptor>) =
            buildClassSerialDescriptor("Point") { element(first.first, first.second); element(second.first, second.second) }
        val hash = MF.descriptorHashCode(point("x" to int, "y" to text), arrayOf())
        // Element names don't change the hash, but element order and the extra descriptors do.
        assertEquals(hash, MF.descriptorHashCode(point("a" to int, "b" to text), arrayOf()))
        assertNotEquals(hash, MF.descriptorHashCode(point("y" to text, "x" to int), arrayOf()))
        assertNotEquals(hash, MF.descriptorHashCode(point("x" to int, "y" to text), arrayOf(int)))
        val last = kI("c", null)
        // The sequence gives the three chained nodes in order and ends with the one built with
        // null.
        assertEquals(listOf("a", "b", "c"), MF.linkedSequence(kI("a", kI("b", last))).map { (it as kI).a }.toList())
    }

    @Test
    fun compositionLocals() {
        val local = XP { "default" }
        assertEquals("default", gk.readLocal(nM.p, local))
        val provided = gk.updateCompositionMap(arrayOf(ZP(local, "given", false)), nM.p, nM.p)
        assertEquals("given", gk.readLocal(provided, local))
        // With the last flag false and the local already provided, the returned map has no entry
        // for it.
        assertFalse(gk.updateCompositionMap(arrayOf(ZP(local, "other", false)), provided, provided).containsKey(local))
        // With the flag true, the new value replaces the one already provided.
        assertEquals("other", gk.readLocal(gk.updateCompositionMap(arrayOf(ZP(local, "other", true)), provided, provided), local))
    }

    @Test
    fun saveableValues() {
        assertTrue(gk.canBeSaved(pG.F("text", Bt.z)))
        assertTrue(gk.canBeSaved(pG.F(null, Zn.J)))
        // A state with a custom policy can't be saved, even when it holds a string.
        assertFalse(gk.canBeSaved(pG.F("text", Bt { _, _ -> true })))
        assertFalse(gk.canBeSaved(pG.F(Any(), Bt.u)))
        // A lambda isn't saveable even when it is Serializable.
        assertFalse(gk.canBeSaved(object : () -> Unit, java.io.Serializable { override fun invoke() {} }))
        assertTrue(gk.canBeSaved("plain"))
        assertTrue(gk.canBeSaved(3))
        // null can't be saved, while plain strings and numbers can.
        assertFalse(gk.canBeSaved(null))
    }

    @Test
    fun animationStateItemsAndBitmaps() {
        val vector = g6(1.5f)
        val state = gk.copyWithValue(e6("converter", 1f, vector, 10L, 20L, true), 3f)
        // Every field but the value is kept, and the value becomes 3f.
        assertEquals(listOf<Any?>("converter", 3f, 10L, 20L, true), listOf(state.d, state.value, state.m, state.n, state.o))
        // The vector is copied, not shared, and it keeps the value 1.5f.
        assertNotSame(vector, state.i)
        assertEquals(1.5f, (state.i as g6).a)
        val items = hB(listOf("a", "b", "c"))
        // The hint index is tried first, and when it doesn't match, the key is searched for.
        assertEquals(1, gk.findIndexByKey(1, items, "b"))
        assertEquals(2, gk.findIndexByKey(0, items, "c"))
        // When the key is absent or null, the hint comes back unchanged.
        assertEquals(0, gk.findIndexByKey(0, items, "z"))
        assertEquals(4, gk.findIndexByKey(4, items, null))
        val configs = (0..5).map { gk.bitmapConfig(it) }
        // Indexes 0 to 4 map in order, and index 5 falls back to ARGB_8888.
        assertEquals(listOf(Bitmap.Config.ARGB_8888, Bitmap.Config.ALPHA_8, Bitmap.Config.RGB_565, Bitmap.Config.RGBA_F16,
            Bitmap.Config.HARDWARE, Bitmap.Config.ARGB_8888), configs)
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        assertSame(bitmap, gk.asAndroidBitmap(V3(bitmap)))
        // null raises UnsupportedOperationException instead of giving a bitmap.
        assertThrows(UnsupportedOperationException::class.java) { gk.asAndroidBitmap(null) }
    }

    @Test
    fun focusAndDrawInvalidation() {
        val focusOwner = androidx.compose.ui.focus.b()
        val node = Or().apply { owner = object : K2 { override fun getFocusOwner() = focusOwner } }
        assertSame(focusOwner.h, gk.focusTransactionManager(node))
        gk.invalidateFocusTarget(node)
        // Invalidating the node records it with its owner's focus owner.
        assertTrue(node in focusOwner.g.c)
        // A node without an owner raises IllegalStateException.
        assertThrows(IllegalStateException::class.java) { gk.invalidateFocusTarget(Or()) }
        val draw = object : fG(), qn {}.apply { coordinator = NodeCoordinator() }
        gk.invalidateDraw(draw)
        // The first call counts no layer invalidation; one is counted only after v is set to true.
        assertEquals(0, draw.coordinator!!.layerInvalidations)
        draw.v = true
        gk.invalidateDraw(draw)
        assertEquals(1, draw.coordinator!!.layerInvalidations)
    }

    @Test
    fun timeoutQueue() {
        val head = J8()
        J8.l = head
        J8.j = 10
        J8.k = TimeUnit.MILLISECONDS.toNanos(10)
        J8.h.lock()
        try {
            // With nothing linked after head, head itself comes back.
            assertSame(head, gk.awaitTimeout())
            val due = J8().apply { g = System.nanoTime() - 1 }
            val later = J8().apply { g = System.nanoTime() + TimeUnit.SECONDS.toNanos(60) }
            head.f = due
            due.f = later
            // A node whose time has passed is returned and unlinked: head now links to later, and
            // the link of due is cleared.
            assertSame(due, gk.awaitTimeout())
            assertSame(later, head.f)
            assertNull(due.f)
            later.g = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(5)
            // When the first node is due in 5 ms, the call returns null.
            assertNull(gk.awaitTimeout())
        } finally {
            J8.h.unlock()
        }
    }

    @Test
    fun neighbourNavigation() {
        val list = object : gk() {
            override fun previousIndex(index: Int) = index - 1
            override fun nextIndex(index: Int) = if (index < 4) index + 1 else -1
            override fun o(hostname: String, chain: List<*>) = chain
            override fun u(node: dY, x: Float, y: Float) {}
        }
        assertEquals(listOf(3, 1), listOf(list.next(2), list.previous(2)))
        // previousUnlessFirst gives -1 both when the neighbour would be index 0 and when there is
        // no neighbour.
        assertEquals(listOf(1, -1, -1), listOf(list.previousUnlessFirst(2), list.previousUnlessFirst(1), list.previousUnlessFirst(0)))
        // nextIndex(4) is -1, so 4 is the last index, and nextUnlessLast gives -1 from 3 and from
        // 4.
        assertEquals(listOf(3, -1, -1), listOf(list.nextUnlessLast(2), list.nextUnlessLast(3), list.nextUnlessLast(4)))
    }

    companion object {
        @JvmStatic
        fun failingTrace(tag: Long): Boolean = throw UnsupportedOperationException("trace")
    }
}
