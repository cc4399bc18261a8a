/*
 * One page of history: app id, Message list and row count, all defaulted.
 */
package com.brilanex.yutang.Fragment.chat.http.model.msgHistory

data class Data(
    var appId: Long? = 0L,
    var messages: List<Message>? = listOf(),
    var row: Int? = 0
)
