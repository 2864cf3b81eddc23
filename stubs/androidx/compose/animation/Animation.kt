// Stand-in for Compose's AnimatedVisibility: composes its content while visible, with no animation.
package androidx.compose.animation

import com.google.firebase.ep
import com.google.firebase.gG
import com.google.firebase.Composer

object a {
    @JvmStatic fun b(
        visible: Boolean, modifier: gG?, enter: ep, exit: Any?, label: String?, content: Function3<Any?, Composer, Int, Unit>,
        composer: Composer, c1: Int, c2: Int,
    ) {
        composer.S(-1)
        if (visible) content(null, composer, 0)
        composer.q(false)
    }
}
