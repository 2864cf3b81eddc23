package com.google.firebase

// Restart lambdas of the help overlays: id 1 composes gk.f again, id 2 gk.g
class HelpOverlayRestart(private val onDiss: () -> Unit, private val changed: Int, private val id: Int) : (ig, Int) -> Unit {
    override fun invoke(composer: ig, force: Int) {
        when (id) {
            1 -> gk.f(onDiss, composer, changed or 1)
            2 -> gk.g(onDiss, composer, changed or 1)
        }
    }
}
