/*
 * Composes each screen into a new ComposeHost and checks the resulting UiNode tree: the images,
 * texts and colours it holds, the offsets it uses, and what clicks do. compose returns the root to
 * inspect, and offsets collects the offset of every node's modifier. assertHelpOverlay holds the
 * checks both help overlays share.
 */
package com.google.firebase

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private fun compose(content: (Composer) -> Unit) = ComposeHost(RuntimeEnvironment.getApplication()).apply { setContent(content) }.root

    private fun offsets(root: UiNode) = root.all().mapNotNull { (it.props["modifier"] as gG?)?.find("offset") }.toSet()

    @Test
    fun scoreFrameShowsThemeLabelCoinAndScore() {
        // Theme 2 shows the fruity frame, and the texts are the label and then the score.
        val root = compose { MF.ScoreFrame(2, 120, "Level 3", false, false, it, 0) }
        assertNotNull(root.find("fruity_frame_dialog"))
        assertNotNull(root.find("coin"))
        assertEquals(listOf("Level 3", "120"), root.texts())
        assertEquals(ze.c, root.find("120")!!.props["color"])
        // Theme 9 shows the sugar frame.
        assertNotNull(compose { MF.ScoreFrame(9, 1, "L", false, false, it, 0) }.find("sugar_frame_dialog"))
    }

    @Test
    fun scoreColourIsGreenWhileAudioPlaysAndRedWhenBgmIsGame() {
        fun colour(audioPlaying: Boolean, bgmIsGame: Boolean) =
            compose { MF.ScoreFrame(3, 5, "L", audioPlaying, bgmIsGame, it, 0) }.find("5")!!.props["color"]
        assertEquals(0xFF00F324L, colour(true, false))
        // The score is green while audio plays and red when the background music is the game's.
        assertEquals(0xFFDD0000L, colour(true, true))
    }

    @Test
    fun scoreFrameSkipsWithSameArgumentsAndRecomposesWithNewScore() {
        val tick = pG.F(0, Bt.z)
        val score = pG.F(1, Bt.z)
        // Reading tick makes the lambda recompose when tick changes, while the ScoreFrame
        // arguments stay the same.
        val root = compose { tick.value; MF.ScoreFrame(1, score.value as Int, "L", false, false, it, 0) }
        val frame = root.find("sugar_frame_dialog")!!.props["painter"]
        tick.value = 1
        // With the same arguments ScoreFrame is skipped, so the painter is the same instance.
        assertSame(frame, root.find("sugar_frame_dialog")!!.props["painter"])
        score.value = 2
        assertEquals(listOf("L", "2"), root.texts())
        // A new score recomposes the frame, and a new painter instance is made.
        assertNotSame(frame, root.find("sugar_frame_dialog")!!.props["painter"])
    }

    @Test
    fun endDialogShowsContentAndDismissesWithTheCheckBoxState() {
        val dismissed = ArrayList<Any?>()
        val root = compose { MF.EndDialog(true, 3, 2, 5, { checked: Any? -> dismissed.add(checked) }, it, 0) }
        assertNotNull(root.find("lucky_end_win"))
        assertEquals(listOf("2/5"), root.texts())
        assertNull(root.find("lucky_check_on"))
        // The check box starts off, and one click turns it on.
        root.find("lucky_check_off")!!.click()
        assertNotNull(root.find("lucky_check_on"))
        root.find("btn_play_lucky")!!.click()
        // A click on the root also calls onDismiss with the state of the check box, which gives
        // two entries of true.
        root.click()
        assertEquals(listOf(true, true), dismissed)
        assertNotNull(compose { MF.EndDialog(false, 2, 1, 3, { _: Any? -> }, it, 0) }.find("fruity_end_lose"))
    }

    private fun assertHelpOverlay(screen: (() -> Unit, Composer) -> Unit, texts: List<String>) {
        var taps = 0
        val root = compose { screen({ taps++ }, it) }
        assertEquals(texts, root.texts())
        // The launched toggle has already flipped visible, so every help text sits at offset 8,
        // not -8.
        assertEquals(setOf(8f), offsets(root))
        root.click()
        // One tap calls onDiss exactly once.
        assertEquals(1, taps)
    }

    @Test
    fun slotsHelpShowsItsTextsMovesAndDismisses() = assertHelpOverlay(
        { onDiss, composer -> gk.SlotsHelpOverlay(onDiss, composer, 0) },
        listOf(
            "Click to start play", "The number of coins you have",
            "Slots where you need to collect identical elements in the middle row: the more identical elements appear, " +
                "the more your bet increases.",
            "Double \nbet", "Edit Bet", "Halves \nbet",
        )
    )

    @Test
    fun findTheSameHelpShowsItsTextsAndDismisses() = assertHelpOverlay(
        { onDiss, composer -> gk.ItemsHelpOverlay(onDiss, composer, 0) },
        listOf(
            "Click to hide help", "The number of coins you have",
            "You need to find the same items, if you find all the same items, you will get 50 coins",
            "Click play to start the game",
        )
    )

    @Test
    fun subcomposeLayoutCreatesOneNodeAndRunsItsSideEffect() {
        val state = y10()
        val policy = { _: Any?, _: Any? -> }
        val root = compose { gk.SubcomposeLayout(state, dG.b, policy, it, 0) }
        // Exactly one node is made, and it holds the given state and policy.
        val node = root.children.single()
        assertSame(state, node.props["state"])
        assertSame(policy, node.props["measurePolicy"])
        // The side effect asked the state to recompose its children once.
        assertEquals(1, state.recomposeRequests)
    }

    @Test
    fun ownerIsSetOnlyOnScopesAtAnchors() {
        val first = LQ()
        val last = LQ()
        val owner = qg()
        // Only the first scope is given the owner; the string slot is skipped and last stays
        // without one.
        MF.adoptAnchoredScopes(XY(intArrayOf(0, 1, 2, 2), arrayOf(first, "text", last)), listOf(f2(0), f2(1), f2(2)), owner)
        assertSame(owner, first.b)
        assertNull(last.b)
    }

    @Test
    fun restartLambdasComposeTheirScreensAgain() {
        assertEquals(listOf("L", "7"), compose { ScoreFrameRestart(1, 7, "L", false, false, 0)(it, 0) }.texts())
        assertNotNull(compose { EndDialogRestart(false, 1, 1, 2, { _: Any? -> }, 0)(it, 0) }.find("sugar_end_lose"))
        // Id 1 composes the slots overlay again and id 2 the items overlay.
        assertEquals("Click to start play", compose { HelpOverlayRestart({}, 0, 1)(it, 0) }.texts().first())
        assertEquals("Click to hide help", compose { HelpOverlayRestart({}, 0, 2)(it, 0) }.texts().first())
        val state = y10()
        compose { SubcomposeLayoutRestart(state, dG.b, { _: Any?, _: Any? -> }, 0, 11)(it, 0) }
        // Id 11 composes the subcompose layout again, which runs its side effect once.
        assertEquals(1, state.recomposeRequests)
    }
}
