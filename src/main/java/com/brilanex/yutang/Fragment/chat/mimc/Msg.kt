/*
 * Immutable message holding a version, an id, a timestamp and text content.
 */
package com.brilanex.yutang.Fragment.chat.mimc

data class Msg(
    val version: Int,
    val msgId:   String,
    val timestamp: Long,
    val content: String
)
