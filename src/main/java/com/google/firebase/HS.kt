package com.google.firebase

// Restart lambda of MF.e: composes the end dialog again with the same arguments
class HS(
    private val win: Boolean,
    private val churnPercent: Int,
    private val currentRound: Int,
    private val totalRounds: Int,
    private val onDismiss: Function1<*, *>,
    private val changed: Int,
) : (ig, Int) -> Unit {
    override fun invoke(composer: ig, force: Int) {
        MF.e(win, churnPercent, currentRound, totalRounds, onDismiss, composer, changed or 1)
    }
}
