package com.clever.taste

import android.app.Activity
import android.os.Bundle
import com.google.firebase.Bt
import com.google.firebase.ComposeHost
import com.google.firebase.gk
import com.google.firebase.pG

// The start: hosts the composition and shows the slots help overlay until it is tapped
class MainActivity : Activity() {
    lateinit var host: ComposeHost

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val helpShown = pG.F(true, Bt.z)
        host = ComposeHost(this) { println("MainActivity shows:\n" + it.root.dump()) }
        host.setContent { composer ->
            if (helpShown.value as Boolean) gk.SlotsHelpOverlay({ helpShown.value = false }, composer, 0)
        }
    }
}
