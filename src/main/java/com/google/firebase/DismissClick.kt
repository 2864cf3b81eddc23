package com.google.firebase

// Click of MF.EndDialog (id 1): dismisses with the check box's state
class DismissClick(private val onDismiss: Function1<*, *>, private val showSwipe: MutableState, private val id: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (id == 1) (onDismiss as (Any?) -> Any?)(showSwipe.value)
    }
}
