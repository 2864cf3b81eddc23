// Stand-in for Compose's focus owner: its invalidation manager and transaction manager.
package androidx.compose.ui.focus

import com.google.firebase.yl

class b {
    @JvmField val g = FocusInvalidationManager()
    @JvmField val h = yl()
}

class FocusInvalidationManager {
    @JvmField val c = LinkedHashSet<Any>()
    fun b(pending: MutableSet<Any>, node: Any) {
        pending.add(node)
    }
}
