package com.google.firebase

// Restart lambda of MF.EndDialog: composes the end dialog again with the same arguments
class EndDialogRestart(
    private val win: Boolean,
    private val theme: Int,
    private val currentRound: Int,
    private val totalRounds: Int,
    private val onDismiss: Function1<*, *>,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        MF.EndDialog(win, theme, currentRound, totalRounds, onDismiss, composer, changed or 1)
    }
}
