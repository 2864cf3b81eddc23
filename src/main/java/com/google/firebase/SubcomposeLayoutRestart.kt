package com.google.firebase

// Restart lambda of gk.SubcomposeLayout (id 11): composes the subcompose layout again with the same arguments
class SubcomposeLayoutRestart(
    private val state: y10,
    private val modifier: gG,
    private val measurePolicy: Function2<*, *, *>,
    private val changed: Int,
    private val id: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        if (id == 11) gk.SubcomposeLayout(state, modifier, measurePolicy, composer, changed or 1)
    }
}
