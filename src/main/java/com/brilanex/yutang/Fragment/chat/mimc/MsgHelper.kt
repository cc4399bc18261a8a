/*
 * Builds message ids from a random five-character prefix fixed at load time, a dash, and a counter
 * starting at 0, such as "a1B2c-0", then "a1B2c-1".
 */
package com.brilanex.yutang.Fragment.chat.mimc

import java.util.Random

object MsgHelper {
    private var id = 0L
    private val sIDPrefix =
        randomString(5) + "-"

    @Synchronized
    fun nextID(): String {
        // The lock keeps two concurrent callers from getting the same counter value, and the
        // post-increment returns the value before the increment.
        return sIDPrefix + id++
    }

    private fun randomString(length: Int): String? {
        if (length < 1) {
            return null
        }
        val randGen = Random()
        val numberLetters =
            "0123456789abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val sb = StringBuffer()
        for (i in 0 until length) {
            sb.append(numberLetters[randGen.nextInt(numberLetters.length)])
        }
        return sb.toString()
    }
}
