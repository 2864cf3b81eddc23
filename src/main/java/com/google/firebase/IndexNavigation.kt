package com.google.firebase

// Index navigation: a and b give the next and previous index, c and e skip over the ends
interface IndexNavigation {
    fun a(index: Int): Int
    fun b(index: Int): Int
    fun c(index: Int): Int
    fun e(index: Int): Int
}
