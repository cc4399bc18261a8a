/*
 * One conversation entry with its last message; every field is nullable with a default.
 */
package com.brilanex.yutang.Fragment.chat.http.model.conversationList

data class Data(
    var extra: String? = "",
    var id: String? = "",
    var lastMessage: LastMessage? = LastMessage(),
    var name: String? = "",
    var timestamp: String? = "",
    var userType: String? = ""
)
