package com.google.firebase

// Restart lambdas of the help overlays: id 1 composes gk.SlotsHelpOverlay again, id 2 gk.ItemsHelpOverlay
class HelpOverlayRestart(private val onDiss: () -> Unit, private val changed: Int, private val id: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        when (id) {
            1 -> gk.SlotsHelpOverlay(onDiss, composer, changed or 1)
            2 -> gk.ItemsHelpOverlay(onDiss, composer, changed or 1)
        }
    }
}
