/*
 * Declares an interface of two methods with no arguments or result.
 */
package com.google.firebase

interface sd0 {
    fun b()
    fun c()
}
