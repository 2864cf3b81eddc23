package com.google.firebase

// Restart lambda of MF.ScoreFrame: composes the score frame again with the same arguments
class ScoreFrameRestart(
    private val theme: Int,
    private val score: Int,
    private val frameLabel: String,
    private val audioPlaying: Boolean,
    private val bgmIsGame: Boolean,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        MF.ScoreFrame(theme, score, frameLabel, audioPlaying, bgmIsGame, composer, changed or 1)
    }
}
