// Stand-ins for other outside code the program calls: emoji2's metadata holder, okio's timeout
// queue node, androidx.core's colour helpers, a logger and small marker types.
package com.google.firebase

import android.util.Log
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

/** Emoji metadata found in a font's 'meta' table. */
class LF {
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c: Short = 0
    @JvmField var d: ByteBuffer? = null
}

/** Node of the timeout queue: f is the next node, g the deadline in nanoseconds. */
open class J8 {
    @JvmField var f: J8? = null
    @JvmField var g = 0L

    companion object {
        @JvmField var l: J8? = null
        @JvmField val h = ReentrantLock()
        @JvmField val i: Condition = h.newCondition()
        @JvmField var j = 60_000L
        @JvmField var k = TimeUnit.MILLISECONDS.toNanos(j)
    }
}

object Re {
    @JvmStatic fun d(color: Int, alpha: Int): Int {
        require(alpha in 0..255) { "alpha must be between 0 and 255." }
        return (color and 0xFFFFFF) or (alpha shl 24)
    }

    /** Composites foreground over background (source over). */
    @JvmStatic fun b(foreground: Int, background: Int): Int {
        val fa = foreground ushr 24
        val ba = background ushr 24
        val a = 255 - (255 - ba) * (255 - fa) / 255
        fun channel(shift: Int): Int {
            if (a == 0) return 0
            val f = (foreground shr shift) and 0xFF
            val b = (background shr shift) and 0xFF
            return (255 * f * fa + b * ba * (255 - fa)) / (a * 255)
        }
        return (a shl 24) or (channel(16) shl 16) or (channel(8) shl 8) or channel(0)
    }
}

class nO {
    fun d(message: String, error: Throwable) {
        Log.e("Logger", message, error)
    }

    companion object {
        @JvmField val a = nO()
    }
}

open class qu
class Oh(@JvmField val a: Int) : qu()

/** A named marker. */
class U4(@JvmField val a: String, @JvmField val b: Int) {
    override fun toString() = "<$a>"
}

class t00(@JvmField val a: Int)
