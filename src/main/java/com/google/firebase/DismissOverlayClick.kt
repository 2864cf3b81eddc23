package com.google.firebase

// Clicks of the help overlays (id 9 gk.SlotsHelpOverlay, id 10 gk.ItemsHelpOverlay): dismiss the overlay
class DismissOverlayClick(private val onDiss: () -> Unit, private val id: Int) : () -> Unit {
    override fun invoke() {
        if (id == 9 || id == 10) onDiss()
    }
}
