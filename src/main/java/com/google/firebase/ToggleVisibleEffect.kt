package com.google.firebase

import kotlin.coroutines.Continuation

// Launched effect of gk.SlotsHelpOverlay and gk.ItemsHelpOverlay: flips visible, which moves the help
// texts between the offsets -8 and 8
class ToggleVisibleEffect(private val visible: MutableState, completion: Continuation<Unit>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        visible.value = !(visible.value as Boolean)
    }
}
