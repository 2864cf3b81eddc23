// Stand-in for Jetpack Compose (runtime, ui, animation) under the short names the program calls.
// It is a plain recording composer: no measuring and no drawing. It keeps groups, remembered
// slots and nodes, applies setters to nodes, runs effects, and recomposes the scopes whose state
// changed through their restart lambdas. ComposeHost is the small host that drives it.
package com.google.firebase

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.KeyEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.math.roundToInt

/** A node of the composed tree: a layout box, a text, an image or a spacer. */
class UiNode(val kind: String) {
    val props = LinkedHashMap<String, Any?>()
    val children = ArrayList<UiNode>()
    val text: String? get() = props["text"] as String?
    val image: String? get() = (props["painter"] as Painter?)?.b

    fun all(): List<UiNode> = listOf(this) + children.flatMap { it.all() }
    fun texts(): List<String> = all().mapNotNull { it.text }
    fun find(label: String): UiNode? = all().firstOrNull { it.text == label || it.image == label }

    /** Taps the first clickable node here or below. */
    @Suppress("UNCHECKED_CAST")
    fun click() = (all().firstNotNullOf { (it.props["modifier"] as gG?)?.find("clickable") } as () -> Unit)()

    fun dump(indent: String = ""): String = indent + kind + (text?.let { " \"$it\"" } ?: "") +
        (image?.let { " [$it]" } ?: "") + children.joinToString("") { "\n" + it.dump("$indent  ") }
}

/** Creates the composer for a Context, composes content, runs effects and recomposes. */
class ComposeHost(context: Context, onSettled: (ComposeHost) -> Unit = {}) {
    val composer = Composer(context).also { it.onSettled = { onSettled(this) } }
    val root: UiNode get() = composer.a.root
    fun setContent(content: (Composer) -> Unit) = composer.setContent(content)
}

class SlotGroup(val key: Int, val parent: SlotGroup?, val isNode: Boolean, val hash: Int) {
    val slots = ArrayList<Any?>()
    val children = ArrayList<SlotGroup>()
    var node: UiNode? = null
    var scope: LQ? = null
    var removed = false
    val attached: Boolean get() = !removed && parent?.attached != false
}

/** The composer. */
class Composer(@JvmField val context: Context) {
    private class Frame(val group: SlotGroup, val inserting: Boolean) {
        var child = 0
        var slot = 0
        var read = false
        var skip = false
    }

    private val rootGroup = SlotGroup(0, null, true, 0).also { it.node = UiNode("root") }
    private val stack = ArrayList<Frame>()
    private val invalid = LinkedHashSet<LQ>()
    private val effects = ArrayList<() -> Unit>()
    private val effectScope = CoroutineScope(Dispatchers.Unconfined)
    private var busy = false
    internal var onSettled: () -> Unit = {}
    @JvmField val a = T7(rootGroup.node!!)
    var O = false
        private set
    var P = 0
        private set

    private fun start(key: Int, isNode: Boolean): SlotGroup {
        val f = stack.last()
        val old = f.group.children.getOrNull(f.child)
        // Only the group at the current child position is reused, and a key mismatch replaces it,
        // so a reordered sibling is recreated with fresh slots and scope; Compose's composer
        // instead searches the remaining sibling groups for the key and moves a match.
        val g = if (!O && old != null && old.key == key && old.isNode == isNode) old else SlotGroup(key, f.group, isNode, P * 31 + key)
        if (g !== old) {
            if (!O && old != null) {
                old.removed = true
                f.group.children[f.child] = g
            } else {
                f.group.children.add(f.child, g)
            }
        }
        f.child++
        stack.add(Frame(g, g !== old))
        O = g !== old
        P = g.hash
        return g
    }

    private fun end() {
        val f = stack.removeAt(stack.lastIndex)
        if (!f.skip) {
            while (f.group.children.size > f.child) f.group.children.removeAt(f.group.children.lastIndex).removed = true
            while (f.group.slots.size > f.slot) f.group.slots.removeAt(f.group.slots.lastIndex)
        }
        O = stack.last().inserting
        P = stack.last().group.hash
    }

    private fun currentScope(): LQ? = stack.lastOrNull { it.group.scope != null }?.group?.scope

    fun U(key: Int) {
        val g = start(key, false)
        if (g.scope == null) g.scope = LQ(this, g)
    }

    fun s(): LQ? {
        val scope = stack.last().group.scope
        end()
        scope?.invalid = false
        return scope
    }

    fun T(key: Int) {
        start(key, false)
    }

    fun S(key: Int) {
        start(key, false)
    }

    fun q(isNode: Boolean) = end()
    fun y(): Boolean = !O && currentScope()?.invalid != true
    fun N() {
        stack.last().skip = true
    }

    fun I(): Any? {
        val f = stack.last()
        f.read = f.slot < f.group.slots.size
        return if (f.read) f.group.slots[f.slot++] else bg.a
    }

    fun c0(value: Any?) {
        val f = stack.last()
        if (f.read) f.group.slots[f.slot - 1] = value else f.group.slots.add(f.slot++, value)
        f.read = false
    }

    private fun changed(value: Any?, identity: Boolean): Boolean {
        val old = I()
        if (if (identity) old === value else old == value) return false
        c0(value)
        return true
    }

    fun e(value: Int) = changed(value, false)
    fun g(value: Any?) = changed(value, false)
    fun h(value: Boolean) = changed(value, false)
    fun i(value: Any?) = changed(value, true)
    fun n(): nM = nM.p

    fun W() {
        start(125, true)
    }

    fun m(factory: Function0<*>) {
        stack.last().group.node = factory() as UiNode
    }

    fun f0() {}

    internal fun node(): UiNode = stack.last { it.group.isNode }.group.node!!

    internal fun apply(value: Any?, setter: Function2<UiNode, Any?, Unit>) = setter(node(), value)

    internal fun sideEffect(effect: () -> Unit) {
        effects.add(effect)
    }

    @Suppress("UNCHECKED_CAST")
    internal fun launch(block: Function2<*, *, *>) = effects.add {
        effectScope.launch(start = CoroutineStart.UNDISPATCHED) { (block as suspend CoroutineScope.() -> Unit)(this) }
    }

    internal fun read(state: MutableState) {
        if (current === this) currentScope()?.let { state.scopes.add(it) }
    }

    internal fun invalidate(scope: LQ) {
        invalid.add(scope)
        if (!busy) settle()
    }

    fun setContent(content: (Composer) -> Unit) {
        busy = true
        run(rootGroup, 0) { root(it, content) }
        settle()
    }

    private fun root(composer: Composer, content: (Composer) -> Unit) {
        composer.U(1)
        content(composer)
        composer.s()?.d = { c, _ -> root(c, content) }
    }

    /** Composes body at child index of parent, with every enclosing group left as it is. */
    private fun run(parent: SlotGroup, index: Int, body: (Composer) -> Unit) {
        val path = generateSequence(parent) { it.parent }.toList().asReversed()
        path.forEach { stack.add(Frame(it, false).apply { skip = true }) }
        stack.last().child = index
        O = false
        P = parent.hash
        current = this
        try {
            body(this)
        } finally {
            current = null
            stack.clear()
        }
    }

    private fun settle() {
        busy = true
        try {
            var rounds = 0
            while (true) {
                a.root.children.clear()
                collect(rootGroup, a.root.children)
                val run = effects.toList()
                effects.clear()
                run.forEach { it() }
                val scope = invalid.firstOrNull() ?: break
                invalid.remove(scope)
                val g = scope.group
                if (scope.invalid && g != null && g.attached) run(g.parent!!, g.parent.children.indexOf(g)) { scope.d?.invoke(it, 1) }
                // The 10,000-round cap and its exception belong to this stub; Compose sets no such
                // limit on recomposition.
                check(++rounds < 10_000) { "Recomposition does not settle" }
            }
        } finally {
            busy = false
        }
        onSettled()
    }

    private fun collect(g: SlotGroup, into: MutableList<UiNode>) {
        for (child in g.children) {
            val node = child.node
            if (node == null) {
                collect(child, into)
            } else {
                into.add(node)
                node.children.clear()
                collect(child, node.children)
            }
        }
    }

    companion object {
        internal var current: Composer? = null
    }
}

/** Emits a leaf node with the given properties. */
internal fun emit(composer: Composer, kind: String, vararg props: Pair<String, Any?>) {
    composer.W()
    if (composer.O) composer.m { UiNode(kind) } else composer.f0()
    composer.node().props.putAll(props)
    composer.q(true)
}

private fun prop(name: String): Function2<UiNode, Any?, Unit> = { node, value -> node.props[name] = value }

object bg {
    @JvmField val a: Any = object {
        override fun toString() = "Empty"
    }
}

/** Recompose scope. */
class LQ(internal val composer: Composer? = null, internal val group: SlotGroup? = null) {
    @JvmField var d: ((Composer, Int) -> Unit)? = null
    @JvmField var b: qg? = null
    var invalid = false

    fun invalidate() {
        invalid = true
        composer?.invalidate(this)
    }
}

/** Applier over the node tree. */
class T7(val root: UiNode)

object JV {
    @JvmStatic fun m0(): Nothing = throw IllegalStateException("Invalid applier")
    @JvmStatic fun K(composer: Composer, key: Any?, block: Function2<*, *, *>) {
        // When the key changes, this stub launches a new coroutine after the round and leaves the
        // earlier one running, and nothing is cancelled when the group leaves the tree; Compose's
        // LaunchedEffect cancels the previous job in both cases. The coroutine also runs on
        // Dispatchers.Unconfined, started undispatched, not in the composition's own context.
        if (composer.g(key)) composer.launch(block)
    }
    @JvmStatic fun N(effect: () -> Unit, composer: Composer) = composer.sideEffect(effect)
    @JvmStatic fun t0(composer: Composer): Any = composer
}

object rH {
    @JvmStatic fun E(composer: Composer, value: Any?, setter: Function2<UiNode, Any?, Unit>) {
        if (composer.g(value)) composer.apply(value, setter)
    }
}

object a6 {
    @JvmStatic fun p(hash: Int, composer: Composer, value: Int, setter: Function2<UiNode, Any?, Unit>) {
        composer.c0(hash)
        composer.apply(value, setter)
    }
    @JvmStatic fun v(value: Int) = value - 1
}

object Wf {
    @JvmField val b: () -> UiNode = { UiNode("layout") }
    @JvmField val e = prop("measurePolicy")
    @JvmField val d = prop("locals")
    @JvmField val f = prop("keyHash")
    @JvmField val c = prop("modifier")
}

object ug {
    @JvmField val L: () -> UiNode = { UiNode("subcompose") }
}

/** Subcompose layout state. */
class y10 {
    @JvmField val c = prop("state")
    @JvmField val d = prop("compositionContext")
    @JvmField val e = prop("measurePolicy")
    var recomposeRequests = 0
        private set

    fun a() {
        recomposeRequests++
    }
}

object j70 {
    @JvmStatic fun H(composer: Composer, modifier: gG) = modifier
    @JvmStatic fun c() = q4()
}

interface jZ {
    val value: Any?
    fun t(): Bt
}

/** Mutable state: reads inside composition subscribe the scope, changed writes invalidate it. */
class MutableState(initial: Any?, private val policy: Bt) : jZ {
    internal val scopes = LinkedHashSet<LQ>()
    private var current = initial
    override var value: Any?
        get() = current.also { Composer.current?.read(this) }
        set(value) {
            // A write the policy calls different invalidates every reading scope at once, and
            // outside a settle round this recomposes synchronously before the setter returns;
            // Compose's snapshot state instead schedules recomposition for a later frame.
            if (policy.a(current, value)) return
            current = value
            scopes.toList().forEach { it.invalidate() }
        }

    override fun t() = policy
}

class Bt(private val equivalent: (Any?, Any?) -> Boolean) {
    fun a(old: Any?, new: Any?) = equivalent(old, new)

    companion object {
        @JvmField val z = Bt { old, new -> old == new }
        @JvmField val u = Bt { old, new -> old === new }
    }
}

object pG {
    @JvmStatic fun F(value: Any?, policy: Bt) = MutableState(value, policy)

    /**
     * Only text, modifier, color, outline and size reach the node; maxLines, overflow, style and
     * the other arguments are ignored, and nothing is measured or drawn, unlike Compose's Text.
     */
    @JvmStatic fun c(
        text: String, modifier: gG, color: Long, fontSize: Long, outline: Long, size: Long, style: Any?, weight: Any?,
        font: Any?, spacing: Long, decoration: Any?, align: Q30, lineHeight: Long, overflow: Int, wrap: Boolean,
        maxLines: Int, minLines: Int, layout: Any?, textStyle: Any?, option: n10, composer: Composer, c1: Int, c2: Int, c3: Int,
    ) = emit(composer, "text", "text" to text, "modifier" to modifier, "color" to color, "outline" to outline, "size" to size)
}

object S40 {
    @JvmStatic fun b(
        text: String, modifier: gG, color: Long, size: Long, style: Any?, weight: Any?, font: Any?, spacing: Long,
        decoration: Any?, align: Q30, lineHeight: Long, overflow: Int, wrap: Boolean, maxLines: Int, minLines: Int,
        layout: Any?, textStyle: j50?, composer: Composer, c1: Int, c2: Int, c3: Int,
    ) = emit(composer, "text", "text" to text, "modifier" to modifier, "color" to color, "size" to size)
}

object ze {
    @JvmField val c = 0xFFFFFFFFL
    @JvmField val b = 0xFF000000L
    /**
     * Alpha is rounded from alpha × 255 into bits 24 to 31 over the low 24 bits, so 0xFF000000
     * with 0.5 gives 0x80000000. Compose's Color instead keeps an sRGB colour's ARGB in the upper
     * 32 bits of its value.
     */
    @JvmStatic fun b(color: Long, alpha: Float) = ((alpha * 255).roundToInt().toLong() shl 24) or (color and 0xFFFFFFL)
}

/** Painter of a drawable resource. */
class Painter(@JvmField val a: Int, @JvmField val b: String, @JvmField val c: Drawable?)

object iG {
    @JvmStatic fun C(id: Int, composer: Composer, changed: Int): Painter {
        val res: Resources = composer.context.resources
        return Painter(id, res.getResourceEntryName(id), res.getDrawable(id, composer.context.theme))
    }
    @JvmStatic fun v(value: Int) = value.toLong()
}

/** A composable lambda: its body runs in a restart group of its own. */
class ComposableLambda(private val key: Int, private val body: (Any?, Composer, Int) -> Unit) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        composer.U(key)
        body(scope, composer, changed)
        composer.s()?.d = { c, _ -> invoke(scope, c, changed or 1) }
    }
}

object RH {
    @JvmStatic fun b(composer: Composer, modifier: gG) = emit(composer, "spacer", "modifier" to modifier)
}

object Ph {
    @JvmField val c: Any = "Fit"
    @JvmField val d: Any = "FillBounds"
}

object Qj {
    @JvmStatic fun a(composer: Composer): Any = "sans-serif"
}

class Q30(@JvmField val a: Int)
class n10(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Int, @JvmField val d: Int, @JvmField val e: Int)
class NX(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Float)
class j50(
    val color: Long, val fontSize: Long, val weight: Any?, val style: Any?, val spacing: Long, val shadow: NX?,
    val align: Any?, val direction: Int, val lineHeight: Long, val mask: Int,
)

object bG {
    @JvmStatic fun b(x: Float, y: Float) = (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xFFFFFFFFL)
}

/** Modifier: a chain of named elements. */
open class gG(@JvmField val outer: gG?, @JvmField val name: String, @JvmField val value: Any?) {
    fun then(name: String, value: Any?) = gG(this, name, value)
    fun find(name: String): Any? = if (this.name == name) value else outer?.find(name)
}

object dG {
    @JvmField val b = gG(null, "Modifier", null)
}

object ET {
    @JvmStatic fun a(modifier: gG, weight: Float) = modifier.then("weight", weight)
}

object Ea {
    @JvmStatic fun d(alignment: Any, propagate: Boolean): Any = listOf("Box", alignment)
}

object CT {
    @JvmStatic fun a(arrangement: Any, alignment: Any, composer: Composer, changed: Int): Any = listOf("Column", arrangement, alignment)
}

object c8 {
    @JvmField val a: Any = "Top"
}

object Zn {
    @JvmField val o: Any = "TopStart"
    @JvmField val u: Any = "CenterHorizontally"
    @JvmField val e: Any = "Center"
    @JvmField val i: Any = "TopCenter"
    @JvmField val r: Any = "BottomCenter"
    @JvmField val J = Bt { _, _ -> false }
}

object Zo {
    @JvmStatic fun a(spec: Any, mask: Int) = ep(z60(listOf("fadeIn", spec), null, null, null, false, null, 0))
}

object Wh {
    @JvmStatic fun O(durationMillis: Int, delayMillis: Int, easing: Any?, mask: Int): Any = listOf("tween", durationMillis, delayMillis, easing)
    @JvmStatic fun w(spec: Any, mask: Int): Any = listOf("repeatable", spec)

    /** Resolves a theme attribute, or throws naming the component that needs it. */
    @JvmStatic fun J(context: Context, attr: Int, name: String?): Int {
        val value = TypedValue()
        require(context.theme.resolveAttribute(attr, value, true)) {
            "$name requires a value for the attribute 0x${Integer.toHexString(attr)} to be set in your app theme."
        }
        return value.data
    }
}

object Vn {
    @JvmField val b: Any = "LinearEasing"
}

object OO {
    @JvmField val o: Any = "fullHeight"
}

class wa(@JvmField val a: Int, @JvmField val b: Any?)
class MY(@JvmField val a: Any, @JvmField val b: Any)
class z60(
    @JvmField val a: Any?, @JvmField val b: MY?, @JvmField val c: Any?, @JvmField val d: Any?,
    @JvmField val e: Boolean, @JvmField val f: Any?, mask: Int,
)

/** Enter transition; a(other) combines two. */
class ep(@JvmField val a: z60) {
    fun a(other: ep) = ep(z60(a.a ?: other.a.a, a.b ?: other.a.b, a.c ?: other.a.c, a.d ?: other.a.d, a.e || other.a.e, null, 0))
}

/** Animated value as state: the stand-in does not animate and holds the target at once. */
object D5 {
    @JvmStatic fun a(target: Float, spec: Any, composer: Composer) = A00(Fm(target))
}

class A00(val value: Any?)
class Fm(@JvmField val d: Float)

interface oM

/** Composition locals map. */
class nM(internal val map: Map<XP, Ab0>) : oM {
    fun get(local: XP): Ab0? = map[local]
    fun containsKey(local: XP) = local in map

    companion object {
        @JvmField val p = nM(emptyMap())
    }
}

class mM(base: nM) {
    private val map = LinkedHashMap(base.map)
    fun put(local: XP, value: Ab0) {
        map[local] = value
    }
    fun h() = nM(map)
}

/** A composition local with its default. */
class XP(private val default: () -> Any?) {
    fun b() = Ab0(default())
    fun c(value: ZP, previous: Ab0?): Ab0 = if (previous != null && previous.v == value.b) previous else Ab0(value.b)
}

class ZP(@JvmField val a: XP, @JvmField val b: Any?, @JvmField val f: Boolean)

class Ab0(internal val v: Any?) {
    fun a(locals: nM): Any? = v
}

/** Slot writer without a gap: addresses are indexes; b holds each group's first slot. */
class XY(@JvmField val b: IntArray, @JvmField val c: Array<Any?>) {
    fun c(anchor: f2) = anchor.a
    fun p(index: Int) = index
    fun H(groups: IntArray, address: Int) = groups[address]
    fun f(groups: IntArray, address: Int) = if (address < groups.size) groups[address] else c.size
    fun g(index: Int) = index
}

class f2(@JvmField val a: Int)
open class qg

class TextInput(@JvmField val a: AnnotatedText)
class AnnotatedText(@JvmField val d: String) : CharSequence by d

enum class jS { Ltr, Rtl }

/** Text layout: lines split at '\n', directions from java.text.Bidi. */
class V40(text: String) {
    @JvmField val a = TextInput(AnnotatedText(text))

    /**
     * The line index counts only the '\n' characters before the offset, whereas Compose's text
     * layout also counts soft-wrapped lines.
     */
    fun e(offset: Int) = a.a.d.take(offset).count { it == '\n' }
    fun a(offset: Int) = if (java.text.Bidi(a.a.d, java.text.Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT).getLevelAt(offset) % 2 == 1) jS.Rtl else jS.Ltr
    fun i(offset: Int): jS {
        val line = a.a.d.split('\n')[e(offset)]
        return if (java.text.Bidi(line, java.text.Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT).baseIsLeftToRight()) jS.Ltr else jS.Rtl
    }
}

class kI(@JvmField val a: Any?, @JvmField val b: kI?)

object oF {
    @JvmField val w: (kI) -> kI? = { it.b }
}

object bX {
    @JvmStatic fun <T : Any> d(seed: T?, next: (T) -> T?) = generateSequence(seed, next)
}

class GeomRect(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)

/** Rounded rectangle: left, top, right, bottom, then corner radii packed as dj reads them. */
class GeomRoundRect(
    @JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float,
    @JvmField val e: Long, @JvmField val f: Long, @JvmField val g: Long, @JvmField val h: Long,
) {
    fun a() = d - b
    fun b() = c - a
}

sealed class cL
class aL(@JvmField val a: GeomRect) : cL()
class bL(@JvmField val a: GeomRoundRect) : cL()
class ZK(@JvmField val a: ML) : cL()

object dj {
    @JvmStatic fun b(radius: Long) = Float.fromBits((radius shr 32).toInt())
    @JvmStatic fun c(radius: Long) = Float.fromBits(radius.toInt())
}

interface ML {
    companion object {
        @JvmStatic fun a(path: ML, r: GeomRoundRect) {
            val radii = listOf(r.e, r.f, r.g, r.h).flatMap { listOf(dj.b(it), dj.c(it)) }.toFloatArray()
            (path as q4).a.addRoundRect(RectF(r.a, r.b, r.c, r.d), radii, Path.Direction.CCW)
        }
    }
}

class q4(@JvmField val a: Path = Path()) : ML {
    @JvmField var b: RectF? = null
}

class fJ(id: Int) : RuntimeException()

class V3(@JvmField val a: Bitmap)

object Me0 {
    @JvmStatic fun q(a: Int, b: Int) = a == b
}

class g6(@JvmField val a: Float)
class e6(@JvmField val d: Any?, @JvmField val value: Any?, @JvmField val i: Any?, @JvmField val m: Long, @JvmField val n: Long, @JvmField val o: Boolean)

/** Lazy item provider over keys. */
class hB(private val keys: List<Any>) {
    @JvmField val d = KeyIndexMap(keys)
    fun c() = keys.size
    fun d(index: Int) = keys[index]
}

class KeyIndexMap(private val keys: List<Any>) {
    fun h(key: Any) = keys.indexOf(key)
}

/** Modifier node; d is the node itself, v says whether it is attached. */
open class fG {
    val d: fG get() = this
    @JvmField var v = false
    @JvmField var owner: K2? = null
    @JvmField var coordinator: NodeCoordinator? = null
}

interface qn
class Or : fG()
class dY

class NodeCoordinator {
    var layerInvalidations = 0
        private set

    fun N0() {
        layerInvalidations++
    }
}

interface K2 {
    fun getFocusOwner(): Any
}

class yl

object ya {
    @JvmStatic fun f(
        painter: Painter, description: String?, modifier: gG, alignment: Any?, scale: Any, alpha: Float, filter: Any?,
        composer: Composer, c1: Int, c2: Int,
    ) = emit(composer, "image", "painter" to painter, "description" to description, "modifier" to modifier)

    @JvmStatic fun R(node: fG): K2 = node.owner ?: throw IllegalStateException("This node does not have an owner.")
    @JvmStatic fun O(node: fG, kind: Int): NodeCoordinator = node.coordinator ?: throw IllegalStateException("Node is not attached")

    @OptIn(InternalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun Z(block: Function2<*, *, *>, receiver: Any?, completion: Continuation<Any?>) =
        CoroutineStart.DEFAULT(block as suspend Any?.() -> Any?, receiver, completion)
}

object sz {
    @JvmStatic fun I(event: KeyEvent) = event.keyCode.toLong() shl 32
    @JvmStatic fun Y(state: Any?) = state
}

class rl(@JvmField val a: Float, @JvmField val b: Float)
