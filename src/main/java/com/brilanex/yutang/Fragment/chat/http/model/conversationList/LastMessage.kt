/*
 * Last message of a conversation entry; payload is typed Any, so its shape is left open.
 */
package com.brilanex.yutang.Fragment.chat.http.model.conversationList

data class LastMessage(
    var bizType: String? = "",
    var fromAccount: String? = "",
    var fromUuid: String? = "",
    var payload: Any? = "",
    var sequence: String? = ""
)
