/*
 * Collects static helpers in the companion object of an abstract class whose two sd0 overrides do
 * nothing, so every helper is called without an instance. ScoreFrame and EndDialog build themed
 * game screens by hand in Compose style: they fill per-parameter change bits, may skip, emit
 * layout nodes through the composer in a fixed order, and store a restart lambda at the end. The
 * remaining helpers are independent: key codes, dp conversion, resource names, text direction,
 * span and outline hit tests, serial descriptor hashing, trace status, font weight, font metadata
 * parsing and bounded system properties. isTraceEnabled is the only helper that writes the two
 * shared cached fields. isInOutline relies on isInEllipse and isInPath, and the Int systemProp
 * relies on the Long one.
 */
package com.google.firebase

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Build
import android.os.Trace
import android.text.Spanned
import android.util.Log
import android.view.KeyEvent
import androidx.compose.foundation.layout.FillElement
import com.clever.taste.R
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Arrays
import kotlin.math.min

/**
 * Subclasses inherit the empty b and c overrides. No other member needs an instance, because
 * everything else sits in the companion.
 */
abstract class MF : sd0 {
    override fun b() {}
    override fun c() {}

    companion object {
        // Cached value of Trace.TRACE_TAG_APP
        @JvmField
        var traceTagApp: Long = 0

        // Cached Trace.isTagEnabled(long), looked up by reflection
        @JvmField
        var isTagEnabledMethod: Method? = null

        /**
         * This method always throws and never returns normally, even though its declared result is
         * Unit.
         */
        @JvmStatic
        fun throwIllegalStateException(message: String) {
            throw IllegalStateException(message)
        }

        // Themed frame showing a label, a coin and the score; theme 1 = sugar, 2 = fruity, 3 = lucky
        @JvmStatic
        fun ScoreFrame(
            theme: Int,
            score: Int,
            frameLabel: String,
            audioPlaying: Boolean,
            bgmIsGame: Boolean,
            composer: Composer,
            changed: Int,
        ) {
            // This call comes before any other composer call here, and composer.s() is called
            // after both the skip branch and the full branch, so the scope is looked up on every
            // path.
            composer.U(735309716)
            // Each parameter has a 3-bit slot in changed and dirty: theme bits 1–3, score
            // 4–6, frameLabel 7–9, audioPlaying 10–12, bgmIsGame 13–15. A slot is filled from the
            // composer only when the caller left it zero.
            var dirty = if ((changed and 0xe) == 0) (if (composer.e(theme)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.e(score)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.g(frameLabel)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.h(audioPlaying)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composer.h(bgmIsGame)) 16384 else 8192)
            }
            // Nothing changed and the composer may skip
            if ((dirty and 0xb6db) == 9362 && composer.y()) {
                composer.N()
            } else {
                // A theme outside 1–3 falls back to the sugar frame. Each branch passes its own
                // key to composer.T, and the single composer.q(false) below follows whichever
                // branch ran.
                val frame: Painter = when (theme) {
                    1 -> {
                        composer.T(1951104026)
                        iG.C(R.drawable.sugar_frame_dialog, composer, 0)
                    }
                    2 -> {
                        composer.T(1951104091)
                        iG.C(R.drawable.fruity_frame_dialog, composer, 0)
                    }
                    3 -> {
                        composer.T(1951104157)
                        iG.C(R.drawable.lucky_frame_dialog, composer, 0)
                    }
                    else -> {
                        composer.T(1951104225)
                        iG.C(R.drawable.sugar_frame_dialog, composer, 0)
                    }
                }
                composer.q(false)
                val textColor = ze.c
                // The same value is the fifth argument of both pG.c text calls, for the label and
                // for the score.
                val darkBlue = xx.d(4278198361L)
                val coin = iG.C(R.drawable.coin, composer, 0)
                val textSize = iG.v(20)
                val modifier = dG.b
                val padding = 4f
                // The same padding of 4 feeds this modifier, the column modifier and the coin's
                // start offset, so changing it moves all three together.
                val boxModifier = androidx.compose.foundation.layout.c.i(
                    androidx.compose.foundation.layout.c.b(
                        androidx.compose.foundation.layout.a.e(modifier, 0.0f, padding, 1),
                        0.6f
                    ),
                    null,
                    3
                )

                // Outer box
                val boxPolicy = Ea.d(Zn.o, false)
                // Node emission follows a fixed order. First read composer.P and composer.n() and
                // build the modifier. Then call composer.W, then composer.m(constructor) when
                // composer.O is true or composer.f0 otherwise. Finally apply policy, locals, hash
                // and modifier through rH.E/a6.p with the Wf setters. The inner column repeats the
                // same order.
                val boxHash = composer.P
                val boxLocals = composer.n()
                val boxMaterialized = j70.H(composer, boxModifier)
                val constructor = Wf.b
                // The check is computed once here and reused before the column node. JV.m0() runs
                // each time it is false.
                val applierOk = composer.a is T7
                if (!applierOk) {
                    JV.m0()
                }
                composer.W()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.f0()
                }
                val setMeasurePolicy = Wf.e
                rH.E(composer, boxPolicy, setMeasurePolicy)
                val setLocals = Wf.d
                rH.E(composer, boxLocals, setLocals)
                val setHash = Wf.f
                // The hash is written only when composer.O is true or the value stored in the
                // composer differs from boxHash, so an unchanged hash is not stored again.
                if (composer.O || composer.I() != boxHash) {
                    a6.p(boxHash, composer, boxHash, setHash)
                }
                val setModifier = Wf.c
                rH.E(composer, boxMaterialized, setModifier)
                val boxScope = androidx.compose.foundation.layout.b.a
                val frameScale = Ph.d
                // The frame painter is passed with a null description and the Ph.d scale. The coin
                // below uses Ph.c instead.
                ya.f(
                    frame, null,
                    androidx.compose.foundation.layout.c.i(androidx.compose.foundation.layout.c.b(modifier, 1.0f), null, 3),
                    null, frameScale, 0.0f, null, composer, 25016, 104
                )

                // Inner column
                val columnModifier = boxScope.b(androidx.compose.foundation.layout.a.d(modifier, padding, 2))
                val centerHorizontally = Zn.u
                // The column's policy is built from c8.a and the horizontal alignment Zn.u.
                val columnPolicy = CT.a(c8.a, centerHorizontally, composer, 48)
                val columnHash = composer.P
                val columnLocals = composer.n()
                val columnMaterialized = j70.H(composer, columnModifier)
                if (!applierOk) {
                    JV.m0()
                }
                composer.W()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.f0()
                }
                rH.E(composer, columnPolicy, setMeasurePolicy)
                rH.E(composer, columnLocals, setLocals)
                if (composer.O || composer.I() != columnHash) {
                    a6.p(columnHash, composer, columnHash, setHash)
                }
                rH.E(composer, columnMaterialized, setModifier)
                // The label gets 3.0f in ET.a, while the spacer and the score get 1.0f.
                val labelModifier = ET.a(androidx.compose.foundation.layout.c.b(modifier, 1.0f), 3.0f)
                val labelFont = Qj.a(composer)
                val labelShadow = n10(6.0f, 0.0f, 0, 0, 30)
                // Shifting dirty right by 6 moves frameLabel's slot (bits 7–9) into bits 1–3, the
                // slot of pG.c's first argument. For example, frameLabel's value 128 becomes 2.
                pG.c(
                    frameLabel, labelModifier, textColor, 0L, darkBlue, textSize, null, null, labelFont, 0L, null,
                    Q30(6), 0L, 0, false, 0, 0, null, null, labelShadow, composer,
                    ((dirty shr 6) and 0xe) or 0x36000, 1073741824, 521928
                )
                // The coin is passed an empty description string rather than null.
                ya.f(
                    coin, "",
                    androidx.compose.foundation.layout.a.a(
                        androidx.compose.foundation.layout.c.k(
                            androidx.compose.foundation.layout.c.a(
                                androidx.compose.foundation.layout.a.g(modifier, padding, 0.0f, 0.0f, 0.0f, 14),
                                1.0f
                            )
                        ),
                        1.0f,
                        true
                    ),
                    null, Ph.c, 0.0f, null, composer, 25016, 104
                )
                // bgmIsGame outranks audioPlaying. When both are true, the colour from 4292673536L
                // wins. When only audioPlaying is true, the 4278252324L colour is used. Otherwise
                // the text uses textColor.
                val scoreBaseColor = if (audioPlaying) xx.d(4278252324L) else textColor
                val scoreColor = if (bgmIsGame) xx.d(4292673536L) else scoreBaseColor
                RH.b(composer, ET.a(modifier, 1.0f))
                val scoreText = score.toString()
                val scoreModifier = ET.a(modifier, 1.0f)
                val scoreFont = Qj.a(composer)
                val scoreShadow = n10(6.0f, 0.0f, 0, 0, 30)
                // The value 221184 equals 0x36000, the constant the label used, but with no slot
                // copied from dirty. scoreText is built here from score, so it has no slot of its
                // own.
                pG.c(
                    scoreText, scoreModifier, scoreColor, 0L, darkBlue, textSize, null, null, scoreFont, 0L, null,
                    Q30(3), 0L, 0, false, 0, 0, null, null, scoreShadow, composer,
                    221184, 1073741824, 521928
                )
                // There are two closing calls, one for each of the two composer.W openings above:
                // the column first, then the box.
                composer.q(true)
                composer.q(true)
            }
            // A null scope means no restart lambda is stored.
            val scope = composer.s()
            if (scope != null) {
                // The stored ScoreFrameRestart gets the original arguments with the caller's changed, not dirty.
                scope.d = ScoreFrameRestart(theme, score, frameLabel, audioPlaying, bgmIsGame, changed)
            }
        }

        // Full-screen end dialog (win or lose) for the theme; theme 1 = sugar, 2 = fruity, 3 = lucky
        @JvmStatic
        fun EndDialog(
            win: Boolean,
            theme: Int,
            currentRound: Int,
            totalRounds: Int,
            onDismiss: Function1<*, *>,
            composer: Composer,
            changed: Int,
        ) {
            // The change slots are filled as in ScoreFrame, but with a check that fits each type:
            // composer.h for the Boolean, composer.e for the Ints and composer.i for onDismiss.
            composer.U(471674830)
            // The slots are as in ScoreFrame: win bits 1–3, theme 4–6, currentRound 7–9, totalRounds
            // 10–12, onDismiss 13–15.
            var dirty = if ((changed and 0xe) == 0) (if (composer.h(win)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.e(theme)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.e(currentRound)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.e(totalRounds)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composer.i(onDismiss)) 16384 else 8192)
            }
            // Nothing changed and the composer may skip
            if ((dirty and 0xb6db) == 9362 && composer.y()) {
                composer.N()
            } else {
                // Each cached value below follows one pattern. If composer.I() returns bg.a
                // itself, a new value is made and passed to composer.c0. Any other result is
                // reused as it is.
                val empty = bg.a
                val policy = Bt.z
                // showDialog starts as false and is kept across passes by the pattern above.
                var showDialogState: Any? = composer.I()
                if (showDialogState === empty) {
                    showDialogState = pG.F(false, policy)
                    composer.c0(showDialogState)
                }
                val showDialog = showDialogState as MutableState
                // showSwipe also starts as false. It is shared by the dismiss click and by
                // EndDialogContent.
                var showSwipeState: Any? = composer.I()
                if (showSwipeState === empty) {
                    showSwipeState = pG.F(false, policy)
                    composer.c0(showSwipeState)
                }
                val showSwipe = showSwipeState as MutableState
                // The effect is rebuilt only when composer.g(showDialog) reports a change or
                // nothing is cached yet. ShowDialogEffect receives showDialog and null.
                val showDialogChanged = composer.g(showDialog)
                var effect: Any? = composer.I()
                if (showDialogChanged || effect === empty) {
                    effect = ShowDialogEffect(showDialog, null)
                    composer.c0(effect)
                }
                // Unit is passed as the key, so the key itself never changes. Only a rebuilt
                // effect object differs between passes.
                JV.K(composer, Unit, effect as Function2<*, *, *>)

                // On a win, the painter comes from one of four branches, each with its own
                // composer.T key. On a loss, only the resource id is chosen per theme, and a
                // single iG.C call loads it. Themes outside 1–3 fall back to sugar in both cases.
                val endImage: Painter
                if (win) {
                    composer.T(-825794924)
                    endImage = when (theme) {
                        1 -> {
                            composer.T(-825794884)
                            iG.C(R.drawable.sugar_end_win, composer, 0)
                        }
                        2 -> {
                            composer.T(-825794820)
                            iG.C(R.drawable.fruity_end_win, composer, 0)
                        }
                        3 -> {
                            composer.T(-825794755)
                            iG.C(R.drawable.lucky_end_win, composer, 0)
                        }
                        else -> {
                            composer.T(-825794688)
                            iG.C(R.drawable.sugar_end_win, composer, 0)
                        }
                    }
                    composer.q(false)
                } else {
                    composer.T(-825794620)
                    val loseRes = when (theme) {
                        1 -> {
                            composer.T(-825794580)
                            R.drawable.sugar_end_lose
                        }
                        2 -> {
                            composer.T(-825794515)
                            R.drawable.fruity_end_lose
                        }
                        3 -> {
                            composer.T(-825794449)
                            R.drawable.lucky_end_lose
                        }
                        else -> {
                            composer.T(-825794381)
                            R.drawable.sugar_end_lose
                        }
                    }
                    endImage = iG.C(loseRes, composer, 0)
                    composer.q(false)
                }
                // This closes the outer composer.T that was opened in the win or lose branch,
                // after that branch's own composer.q(false).
                composer.q(false)
                val textColor = ze.c
                // Only an Int resource id is chosen here, with no composer.T/q calls. Theme 1 and
                // any unknown theme both give the sugar button.
                val playButton = when (theme) {
                    2 -> R.drawable.btn_play_fruity
                    3 -> R.drawable.btn_play_lucky
                    else -> R.drawable.btn_play_sugar
                }
                // The checkOn and checkOff painters are chosen the same way as the frame: each
                // branch has its own composer.T key and is followed by one composer.q(false).
                val checkOn: Painter = when (theme) {
                    1 -> {
                        composer.T(-825794027)
                        iG.C(R.drawable.sugar_check_on, composer, 0)
                    }
                    2 -> {
                        composer.T(-825793966)
                        iG.C(R.drawable.fruity_check_on, composer, 0)
                    }
                    3 -> {
                        composer.T(-825793904)
                        iG.C(R.drawable.lucky_check_on, composer, 0)
                    }
                    else -> {
                        composer.T(-825793840)
                        iG.C(R.drawable.sugar_check_on, composer, 0)
                    }
                }
                composer.q(false)
                val checkOff: Painter = when (theme) {
                    1 -> {
                        composer.T(-825793733)
                        iG.C(R.drawable.sugar_check_off, composer, 0)
                    }
                    2 -> {
                        composer.T(-825793671)
                        iG.C(R.drawable.fruity_check_off, composer, 0)
                    }
                    3 -> {
                        composer.T(-825793608)
                        iG.C(R.drawable.lucky_check_off, composer, 0)
                    }
                    else -> {
                        composer.T(-825793543)
                        iG.C(R.drawable.sugar_check_off, composer, 0)
                    }
                }
                composer.q(false)

                // Dimmed full-size background that dismisses on click
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.c.c
                // The background colour comes from ze.b with 0.6f and fills the full size.
                val background = androidx.compose.foundation.a.a(ze.b(ze.b, 0.6f), fillMaxSize)
                // Using or instead of || means composer.g runs for both onDismiss and showSwipe on
                // every pass, not only until the first change is found.
                val clickChanged = composer.g(onDismiss) or composer.g(showSwipe)
                var onClick: Any? = composer.I()
                if (clickChanged || onClick === empty) {
                    // DismissClick captures onDismiss and showSwipe, so the cached lambda is
                    // rebuilt whenever either of them is reported as changed.
                    onClick = DismissClick(onDismiss, showSwipe, 1)
                    composer.c0(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val clickable = androidx.compose.foundation.a.d(background, false, null, onClick as Function0<Unit>, 7)
                val boxPolicy = Ea.d(Zn.o, false)
                val boxHash = composer.P
                val boxLocals = composer.n()
                val boxMaterialized = j70.H(composer, clickable)
                val constructor = Wf.b
                // Only one node is opened here, so composer.a is checked once, directly, instead
                // of through a saved flag.
                if (composer.a !is T7) {
                    JV.m0()
                }
                composer.W()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.f0()
                }
                rH.E(composer, boxPolicy, Wf.e)
                rH.E(composer, boxLocals, Wf.d)
                val setHash = Wf.f
                if (composer.O || composer.I() != boxHash) {
                    a6.p(boxHash, composer, boxHash, setHash)
                }
                rH.E(composer, boxMaterialized, Wf.c)

                // Dialog content appears animated once showDialog turns true
                val isVisible = showDialog.value as Boolean
                // enter and slideSpec come from two separate Wh.O calls with the same arguments,
                // so they are two distinct objects.
                val enter = Zo.a(Wh.O(1000, 200, null, 4), 2)
                val slideSpec = Wh.O(1000, 200, null, 4)
                val offsetFn = OO.o
                val slideOffset = wa(1, offsetFn)
                // The content lambda captures every chosen painter, the resource id, textColor and
                // dirty. Its key 1586313004 is passed to xx.r.
                androidx.compose.animation.a.b(
                    isVisible, null,
                    enter.a(ep(z60(null, MY(slideSpec, slideOffset), null, null, false, null, 61))),
                    null, null,
                    xx.r(
                        1586313004, composer,
                        EndDialogContent(
                            playButton, onDismiss, showSwipe, dirty, endImage, theme, currentRound,
                            totalRounds, win, textColor, checkOn, checkOff
                        )
                    ),
                    composer, 196608, 26
                )
                // One composer.q(true) matches the single composer.W opened for the background
                // box.
                composer.q(true)
            }
            val scope = composer.s()
            if (scope != null) {
                // As in ScoreFrame, the stored lambda receives the caller's changed, not dirty.
                scope.d = EndDialogRestart(win, theme, currentRound, totalRounds, onDismiss, changed)
            }
        }

        @JvmStatic
        fun hasKeyCode(keyCode: Int, keyEvent: KeyEvent): Boolean {
            // Only the upper 32 bits of the Long from sz.I are compared, and the lower half is
            // ignored. For example, 0x0000001D_00000000 matches keyCode 29.
            return (sz.I(keyEvent) shr 32).toInt() == keyCode
        }

        /**
         * For each anchor, the code finds the group, its address and the data index of the group's
         * first slot. The end bound is the data start of group + 1. Only that first slot is
         * inspected. An empty anchors list changes nothing.
         */
        @JvmStatic
        fun adoptAnchoredScopes(slots: XY, anchors: List<f2>, newOwner: qg) {
            if (anchors.isNotEmpty()) {
                for (i in anchors.indices) {
                    val group = slots.c(anchors[i])
                    val address = slots.p(group)
                    val dataIndex = slots.H(slots.b, address)
                    // Positions at or beyond the end bound yield bg.a. Only entries that are LQ
                    // get newOwner.
                    val next = if (dataIndex < slots.f(slots.b, slots.p(group + 1))) slots.c[slots.g(dataIndex)] else bg.a
                    if (next is LQ) {
                        next.b = newOwner
                    }
                }
            }
        }

        /**
         * The result is a Float scaled by display density. For example, 16 dp at density 2.625
         * gives 42.0.
         */
        @JvmStatic
        fun dpToPx(dp: Float, innerContext: Context): Float {
            val displayMetrics = innerContext.resources.displayMetrics
            return dp * displayMetrics.density
        }

        /**
         * toInt truncates toward zero, so 10 dp at density 2.625 gives 26.25 and returns 26.
         */
        @JvmStatic
        fun dpToPxInt(innerContext: Context, dp: Int): Int = dpToPx(dp.toFloat(), innerContext).toInt()

        @JvmStatic
        fun equalInts(a: Int, b: Int): Boolean = a == b

        /**
         * bounds is read as left, top, right, bottom. For example, [0, 0, 100, 60] gives 60. The
         * array needs at least four elements, and reversed bounds give a negative side.
         */
        @JvmStatic
        fun minSide(bounds: IntArray): Int {
            val width = bounds[2] - bounds[0]
            val height = bounds[3] - bounds[1]
            return min(width, height)
        }

        /**
         * Android resource ids carry the package in their top byte. Any id up to 0x00ffffff has a
         * zero package byte, so it is returned in decimal without a lookup. Ids that are missing
         * from resources also fall back to decimal.
         */
        @JvmStatic
        fun resourceName(context: Context, resourceId: Int): String {
            if (resourceId <= 0x00ffffff) {
                return resourceId.toString()
            }
            return try {
                context.resources.getResourceName(resourceId)
            } catch (e: Resources.NotFoundException) {
                resourceId.toString()
            }
        }

        @JvmStatic
        fun linkedSequence(seed: kI): Sequence<*> {
            return bX.d(seed, oF.w)
        }

        /**
         * For non-empty text, the offset is compared with its neighbours through textLayout.e. At
         * offset 0 only the next one is compared, and at the end (d.length) only the previous one.
         * If either neighbour shares the value, textLayout.a is used. Otherwise, and for empty
         * text, textLayout.i is used.
         */
        @JvmStatic
        fun textDirectionAt(textLayout: V40, offset: Int): jS {
            if (textLayout.a.a.length != 0) {
                val bidiStart = textLayout.e(offset)
                if ((offset != 0 && bidiStart == textLayout.e(offset - 1)) ||
                    (offset != textLayout.a.a.d.length && bidiStart == textLayout.e(offset + 1))
                ) {
                    return textLayout.a(offset)
                }
            }
            return textLayout.i(offset)
        }

        @JvmStatic
        fun hasSpan(spanned: Spanned, type: Class<*>): Boolean {
            // Starting from -1 lets a span that begins at 0 count. nextSpanTransition returns the
            // limit only when no span of that type starts or ends in the range, so any other
            // result means a span exists.
            return spanned.nextSpanTransition(-1, spanned.length, type) != spanned.length
        }

        /**
         * The code folds values with factor 31 in Int arithmetic, and overflow wraps. result
         * combines the name's hash with typeParams. result2 and result3 fold the element names and
         * kinds. For example, with no elements both are 1, and the result is 1 + (1 +
         * 31·result)·31 = 32 + 961·result.
         */
        @JvmStatic
        fun descriptorHashCode(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
            var result = descriptor.serialName.hashCode()
            result = result * 31 + Arrays.hashCode(typeParams)

            var result2 = 1
            for (childSerializer in descriptor.elementDescriptors) {
                result2 *= 31
                result2 += (childSerializer.serialName?.hashCode() ?: 0)
            }

            var result3 = 1
            for (childSerializer in descriptor.elementDescriptors) {
                result3 *= 31
                result3 += (childSerializer.kind?.hashCode() ?: 0)
            }

            return result3 + ((result2 + (result * 31)) * 31)
        }

        // 5-bit field at the given shift
        @JvmStatic
        fun fiveBitsAt(i: Int, shift: Int): Int {
            // For example, i = 352 with shift 5 gives 352 >> 5 = 11, and 11 & 31 = 11. The JVM
            // uses only the low five bits of shift.
            return (i shr shift) and 0x1f
        }

        /**
         * Trace.isEnabled exists only on newer Android versions. On older ones it throws
         * NoSuchMethodError or NoClassDefFoundError, and the code falls through to the reflective
         * isTagEnabled(TRACE_TAG_APP) path, whose method and tag are cached in the companion
         * fields.
         */
        @JvmStatic
        fun isTraceEnabled(): Boolean {
            try {
                if (isTagEnabledMethod == null) {
                    // This direct call is tried only while isTagEnabledMethod is null. Once the reflective lookup
                    // has succeeded, every later call goes straight to reflection.
                    return Trace.isEnabled()
                }
            } catch (e: NoSuchMethodError) {
                // fall back to reflection
            } catch (e: NoClassDefFoundError) {
                // fall back to reflection
            }
            return try {
                if (isTagEnabledMethod == null) {
                    // traceTagApp is assigned before isTagEnabledMethod, so a non-null method always
                    // has the tag beside it. If getMethod throws, the method stays null and the lookup
                    // is retried on the next call.
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
                }
                isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                // If the traced method itself threw, that failure is rethrown: a RuntimeException
                // unchanged, anything else wrapped. Lookup or access failures are only logged at
                // verbose level and yield false, so tracing then reads as disabled.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    }
                    throw RuntimeException(cause)
                }
                Log.v(
                    "Trace",
                    "Unable to call isTagEnabled via reflection",
                    e
                )
                false
            }
        }

        @JvmStatic
        fun isInOutline(l: cL, x: Float, y: Float, path: ML?, path2: ML?): Boolean {
            // Rectangle, rounded rectangle and path outlines are handled. Any other cL subtype
            // throws fJ(0).
            when (l) {
                is aL -> {
                    val rect = l.a
                    // The left and top edges count as inside, but the right and bottom edges do
                    // not. For rect 0,0,10,10, (0,0) is inside and (10,5) is outside.
                    return rect.a <= x && x < rect.c && rect.b <= y && y < rect.d
                }
                is bL -> {
                    val rrect = l.a
                    // This cheap bounds check runs first and rejects points outside the rectangle
                    // before any corner math.
                    if (x < rrect.a || x >= rrect.c || y < rrect.b || y >= rrect.d) {
                        return false
                    }
                    val topLeft = rrect.e
                    val topRight = rrect.f
                    val bottomRight = rrect.g
                    val bottomLeft = rrect.h
                    // Corner radii fit inside the rectangle: test against the corner ellipses
                    if (dj.b(topLeft) + dj.b(topRight) <= rrect.b() &&
                        dj.b(bottomLeft) + dj.b(bottomRight) <= rrect.b() &&
                        dj.c(topLeft) + dj.c(bottomLeft) <= rrect.a() &&
                        dj.c(topRight) + dj.c(bottomRight) <= rrect.a()
                    ) {
                        // The values named RadiusX/RadiusY are the corner ellipses' centres. For
                        // example, with left = top = 0 and top-left radii 8 and 8, the centre is
                        // (8,8). Point (2,3) gives 36/64 + 25/64 ≤ 1, which is inside, while (1,1)
                        // gives 98/64, which is outside.
                        val left = rrect.a
                        val top = rrect.b
                        val right = rrect.c
                        val bottom = rrect.d
                        val topLeftRadiusX = dj.b(topLeft) + left
                        val topLeftRadiusY = dj.c(topLeft) + top
                        val topRightRadiusX = right - dj.b(topRight)
                        val topRightRadiusY = dj.c(topRight) + top
                        val bottomRightRadiusX = right - dj.b(bottomRight)
                        val bottomRightRadiusY = bottom - dj.c(bottomRight)
                        val bottomLeftRadiusY = bottom - dj.c(bottomLeft)
                        val bottomLeftRadiusX = left + dj.b(bottomLeft)
                        // The corners are tested in this order: top-left, bottom-left, top-right,
                        // bottom-right. Points outside every corner zone are inside.
                        return when {
                            x < topLeftRadiusX && y < topLeftRadiusY ->
                                isInEllipse(x, y, topLeft, topLeftRadiusX, topLeftRadiusY)
                            x < bottomLeftRadiusX && y > bottomLeftRadiusY ->
                                isInEllipse(x, y, bottomLeft, bottomLeftRadiusX, bottomLeftRadiusY)
                            x > topRightRadiusX && y < topRightRadiusY ->
                                isInEllipse(x, y, topRight, topRightRadiusX, topRightRadiusY)
                            x > bottomRightRadiusX && y > bottomRightRadiusY ->
                                isInEllipse(x, y, bottomRight, bottomRightRadiusX, bottomRightRadiusY)
                            else -> true
                        }
                    }
                    // Otherwise test against the rounded rectangle as a path
                    val roundRectPath = path2 ?: j70.c()
                    ML.a(roundRectPath, rrect)
                    return isInPath(roundRectPath, x, y, path, path2)
                }
                is ZK -> return isInPath(l.a, x, y, path, path2)
                else -> throw fJ(0)
            }
        }

        // Whether a tiny square around (x, y) intersects the given path
        @JvmStatic
        fun isInPath(rect: ML, x: Float, y: Float, path: ML?, path2: ML?): Boolean {
            // The square is 0.01 wide around the point. It is used instead of the bare point
            // because an intersection needs an area.
            val left = x - 0.005f
            val top = y - 0.005f
            val right = x + 0.005f
            val bottom = y + 0.005f

            val rectPath: ML = path ?: j70.c()
            val tmpPath = rectPath as q4
            // A NaN in x or y makes every edge NaN, so this check throws before any path is built.
            if (left.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()) {
                throw IllegalStateException("Invalid rectangle, make sure no value is NaN")
            }

            // The RectF is created once per scratch path and then reused on later calls.
            if (tmpPath.b == null) {
                tmpPath.b = RectF()
            }

            tmpPath.b!!.set(left, top, right, bottom)
            val rect1 = tmpPath.b!!

            // A result of 0 from a6.v(1) selects CCW and 1 selects CW. Any other result throws
            // fJ(0).
            val direction = when (a6.v(1)) {
                0 -> Path.Direction.CCW
                1 -> Path.Direction.CW
                else -> throw fJ(0)
            }
            val android2Path = tmpPath.a
            android2Path.addRect(rect1, direction)

            val outPath = (path2 ?: j70.c()) as q4

            if (rect !is q4) {
                throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
            }

            val android4Path = rect.a

            if (rectPath !is q4) {
                throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
            }

            val android5Path = rectPath.a
            val android3Path = outPath.a
            // The intersection of the tested path and the tiny square is written into outPath. A
            // non-empty result means the point touches the path.
            android3Path.op(android4Path, android5Path, Path.Op.INTERSECT)
            val isEmpty = android3Path.isEmpty
            // Both scratch paths are reset before returning, so caller-supplied path and path2
            // objects come back empty and can be reused.
            android3Path.reset()
            android2Path.reset()
            return !isEmpty
        }

        @JvmStatic
        fun isInEllipse(x: Float, y: Float, radius: Long, centerX: Float, centerY: Float): Boolean {
            val dx = x - centerX
            val dy = y - centerY
            // The radius Long holds both radii: dj.b gives the x radius and dj.c gives the y
            // radius.
            val radiusX = dj.b(radius)
            val radiusY = dj.c(radius)
            // This is the standard ellipse test, with the boundary counting as inside. With radii
            // 10 and 10 and a distance of (6, 8) from the centre, the result is 0.36 + 0.64 = 1.0,
            // which is inside.
            return dy * dy / (radiusY * radiusY) + dx * dx / (radiusX * radiusX) <= 1.0f
        }

        @JvmStatic
        fun weightAdjustedTypeface(configuration: Configuration, typeface: Typeface): Typeface? {
            // Font weight adjustment exists only from API 31. Before that, and when no adjustment
            // applies, null is returned, so the caller keeps the original typeface.
            if (Build.VERSION.SDK_INT < 31) return null
            // Integer.MAX_VALUE marks the adjustment as undefined, and 0 means no change. Both
            // leave the typeface alone.
            if (configuration.fontWeightAdjustment != Integer.MAX_VALUE &&
                configuration.fontWeightAdjustment != 0
            ) {
                val weight = typeface.weight
                // For example, weight 400 plus an adjustment of 300 gives 700. Weight 900 plus 300
                // gives 1200, which is clamped to 1000.
                return Typeface.create(
                    typeface,
                    (configuration.fontWeightAdjustment + weight).coerceIn(1, 1000),
                    typeface.isItalic
                )
            }
            return null
        }

        @JvmStatic
        fun readMetadata(buffer: MappedByteBuffer): LF {
            // Create a duplicate to avoid modifying the original buffer's position and order
            val buf = buffer.duplicate()
            buf.order(ByteOrder.BIG_ENDIAN)

            // The buffer follows the font's table directory layout: the 4-byte version at the
            // start is skipped before the table count.
            buf.position(buf.position() + 4)

            // Read directory entries.
            val directorySize: Int = buf.short.toInt() and 0xffff
            // A table count above 100 is rejected before any record is read.
            if (directorySize > 100) {
                throw IOException("Cannot read metadata.")
            }
            // The next 6 bytes of the directory header are skipped to reach the first record.
            buf.position(buf.position() + 6)

            // Skip entries until the 'meta' table is found.
            var offset: Long = -1L
            var i = 0
            while (i < directorySize) {
                // Each record is 16 bytes: the tag, 4 skipped bytes, the absolute table offset as
                // an unsigned int, and 4 more skipped bytes.
                val tag: Int = buf.int
                buf.position(buf.position() + 4)
                offset = buf.int.toLong() and 0xffffffffL
                buf.position(buf.position() + 4)
                val metadataTagId: Int = 0x6D657461
                if (metadataTagId == tag) {
                    break
                }
                // If the last record does not match, offset is reset to -1 so the code throws
                // below. With a count of 0 the loop never runs and offset stays -1.
                if (i == directorySize - 1) {
                    offset = -1L
                }
                ++i
            }

            // Read metadata record out of the buffer.
            if (offset != -1L) {
                // The table offset is absolute, so the distance from the current position is
                // added. A negative distance moves backwards.
                val bytesToSkip: Int = (offset - buf.position()).toInt()
                buf.position(buf.position() + bytesToSkip)
                // The 12 bytes of the table header before the record count are skipped.
                buf.position(buf.position() + 12)

                // Read data records until an 'Emji' or 'emji' entry is found.
                val dataMapLength: Long = buf.int.toLong() and 0xffffffffL
                // Each data-map record is 12 bytes: tag, offset and a third int that is read and
                // discarded.
                for (j in 0 until dataMapLength) {
                    val tag: Int = buf.int
                    val dataOffset: Long = buf.int.toLong() and 0xffffffffL
                    buf.int

                    val upperEmjiTagId: Int = 0x456D6A69
                    val lowerEmjiTagId: Int = 0x656D6A69
                    if (upperEmjiTagId == tag || lowerEmjiTagId == tag) {
                        // The data offset is relative to the start of the table, so the table's
                        // absolute offset is added to it.
                        buf.position((dataOffset + offset).toInt())

                        val metadata = LF()
                        // buf.order returns buf itself, so d is the same duplicate, now read
                        // little-endian.
                        metadata.d = buf.order(ByteOrder.LITTLE_ENDIAN)
                        // The absolute getInt/getShort reads do not move the position. For
                        // example, at position 1000 holding 12, a is 1012. If 8 is stored at 1012,
                        // b is 1004, and c is the short at 1004.
                        val position = buf.getInt(buf.position())
                        val pos: Int = buf.position() + position

                        metadata.a = pos
                        val posMinusSize = metadata.a - buf.getInt(metadata.a)
                        metadata.b = posMinusSize
                        metadata.c = (metadata.d as ByteBuffer).getShort(metadata.b)
                        return metadata
                    }
                }
            }
            // Reached when the table or a matching data record is missing.
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        fun throwIllegalArgumentException(varName: String) {
            // This method always throws, using varName itself as the message.
            throw IllegalArgumentException(varName)
        }

        @JvmStatic
        fun systemProp(propertyName: String, defaultValue: Long, from: Long, to: Long): Long {
            // A SecurityException is treated as an absent property, so the default is returned.
            // The default is never range-checked.
            val property = try {
                System.getProperty(propertyName)
            } catch (e: SecurityException) {
                null
            }

            if (property != null) {
                // error throws IllegalStateException for text that is not a Long. The range is
                // inclusive: with bounds 1..100, "50" gives 50, while "0" and "abc" both throw.
                val parsed = property.toLongOrNull()
                    ?: error("System property '$propertyName' has unrecognized value '$property'")

                if (parsed !in from..to) {
                    error("System property '$propertyName' should be in range $from..$to, but is '$parsed'")
                }

                return parsed
            }

            return defaultValue
        }

        // Bit 4 of options replaces the lower bound with 1, bit 8 the upper bound with Int.MAX_VALUE
        @JvmStatic
        fun systemProp(
            initialCapacity: Int,
            from: Int,
            to: Int,
            options: Int,
            name: String,
        ): Int {
            // The default and every bound come from Int values, so toInt returns any value that
            // passed the range check unchanged.
            return systemProp(
                name,
                initialCapacity.toLong(),
                if ((options and 4) != 0) 1L else from.toLong(),
                if ((options and 8) != 0) Int.MAX_VALUE.toLong() else to.toLong()
            ).toInt()
        }
    }
}
