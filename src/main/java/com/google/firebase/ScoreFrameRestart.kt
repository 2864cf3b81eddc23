package com.google.firebase

// Restart lambda of MF.d: composes the score frame again with the same arguments
class ScoreFrameRestart(
    private val theme: Int,
    private val score: Int,
    private val frameLabel: String,
    private val audioPlaying: Boolean,
    private val bgmIsGame: Boolean,
    private val changed: Int,
) : (ig, Int) -> Unit {
    override fun invoke(composer: ig, force: Int) {
        MF.d(theme, score, frameLabel, audioPlaying, bgmIsGame, composer, changed or 1)
    }
}
