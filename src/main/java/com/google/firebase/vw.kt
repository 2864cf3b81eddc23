package com.google.firebase

// Launched effect of gk.g: the same flip of visible as gk.f's
typealias vw = uw
