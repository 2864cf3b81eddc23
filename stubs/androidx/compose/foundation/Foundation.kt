// Stand-in for Compose foundation's background and clickable modifiers.
package androidx.compose.foundation

import com.google.firebase.gG

object a {
    @JvmStatic fun a(color: Long, modifier: gG) = modifier.then("background", color)
    @JvmStatic fun d(modifier: gG, enabled: Boolean, label: String?, onClick: () -> Unit, mask: Int) = modifier.then("clickable", onClick)
}
