/*
 * The top-level getMsgId is exposed to Java as MsgKt.getMsgId() and delegates to
 * MsgHelper.nextID().
 */
@file:JvmName("MsgKt")

package com.brilanex.yutang.Fragment.chat.mimc

fun getMsgId(): String {
    return MsgHelper.nextID()
}
