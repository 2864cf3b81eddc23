package com.google.firebase

// Side effect of gk.SubcomposeLayout (id 11): asks the subcompose state to recompose its children
class RecomposeChildren(private val id: Int, private val state: y10) : () -> Unit {
    override fun invoke() {
        if (id == 11) state.a()
    }
}
