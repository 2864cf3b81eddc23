package com.google.firebase

// Index navigation: the next and previous index, and the same skipping over the ends
interface IndexNavigation {
    fun next(index: Int): Int
    fun previous(index: Int): Int
    fun previousUnlessFirst(index: Int): Int
    fun nextUnlessLast(index: Int): Int
}
