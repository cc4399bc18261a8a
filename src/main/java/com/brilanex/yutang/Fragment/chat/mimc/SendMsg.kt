/*
 * Msg with byte content, and the generated equals compares the ByteArray by reference.
 */
package com.brilanex.yutang.Fragment.chat.mimc

data class SendMsg(
    val version:    Int,
    val msgId:      String,
    val timestamp:  Long,
    val content:    ByteArray
)
