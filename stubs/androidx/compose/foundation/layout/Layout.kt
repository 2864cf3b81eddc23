// Stand-in for Compose foundation's layout modifiers: each adds a named element to the modifier chain.
package androidx.compose.foundation.layout

import com.google.firebase.gG

class FillElement(fraction: Float) : gG(null, "fillMaxSize", fraction)

/** Padding, offset and aspect ratio. */
object a {
    @JvmStatic fun a(modifier: gG, ratio: Float, matchHeightFirst: Boolean) = modifier.then("aspectRatio", ratio)
    @JvmStatic fun b(modifier: gG, y: Float) = modifier.then("offset", y)
    /**
     * Negative padding is recorded as given in this stub, while Compose's padding modifier throws
     * an IllegalArgumentException for a negative value.
     */
    @JvmStatic fun c(modifier: gG, all: Float) = modifier.then("padding", listOf(all, all, all, all))
    @JvmStatic fun d(modifier: gG, horizontal: Float, mask: Int) = modifier.then("padding", listOf(horizontal, 0f, horizontal, 0f))
    @JvmStatic fun e(modifier: gG, horizontal: Float, vertical: Float, mask: Int) =
        modifier.then("padding", listOf(horizontal, vertical, horizontal, vertical))
    @JvmStatic fun g(modifier: gG, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        modifier.then("padding", listOf(start, top, end, bottom))
}

/** Box scope. */
class b private constructor() {
    fun a(modifier: gG, alignment: Any) = modifier.then("align", alignment)
    fun b(modifier: gG) = modifier.then("matchParentSize", true)

    companion object {
        @JvmField val a = b()
    }
}

/** Size. */
object c {
    @JvmField val c = FillElement(1f)
    @JvmStatic fun a(modifier: gG, fraction: Float) = modifier.then("fillMaxHeight", fraction)
    @JvmStatic fun b(modifier: gG, fraction: Float) = modifier.then("fillMaxWidth", fraction)
    @JvmStatic fun i(modifier: gG, alignment: Any?, mask: Int) = modifier.then("wrapContentHeight", alignment)
    @JvmStatic fun k(modifier: gG) = modifier.then("fillMaxSize", 1f)
}
