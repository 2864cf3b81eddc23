/*
 * Draws the end dialog body: the end image, a label of currentRound over totalRounds, a play image
 * whose click passes showSwipe's value to onDismiss through DismissClick, and a check image that
 * flips showSwipe on each click.
 */
package com.google.firebase

// Content of MF.EndDialog's dialog: the end image, the round, the play button and the check box
class EndDialogContent(
    private val playButton: Int,
    private val onDismiss: Function1<*, *>,
    private val showSwipe: MutableState,
    dirty: Int,
    private val endImage: Painter,
    theme: Int,
    private val currentRound: Int,
    private val totalRounds: Int,
    win: Boolean,
    private val textColor: Long,
    private val checkOn: Painter,
    private val checkOff: Painter,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val modifier = dG.b
        ya.f(endImage, null, modifier, null, Ph.c, 0.0f, null, composer, 0, 0)
        // Example: currentRound 2 and totalRounds 5 give the text "2/5".
        S40.b(
            "$currentRound/$totalRounds", modifier, textColor, iG.v(24), null, null, Qj.a(composer), 0L, null,
            Q30(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0
        )
        val play = androidx.compose.foundation.a.d(modifier, false, null, DismissClick(onDismiss, showSwipe, 1), 7)
        ya.f(iG.C(playButton, composer, 0), null, play, null, Ph.c, 0.0f, null, composer, 0, 0)
        val checked = showSwipe.value as Boolean
        // The click writes the negation of the value read in this composition, and that write
        // recomposes the check image below.
        val check = androidx.compose.foundation.a.d(modifier, false, null, { showSwipe.value = !checked }, 7)
        ya.f(if (checked) checkOn else checkOff, null, check, null, Ph.c, 0.0f, null, composer, 0, 0)
    }
}
