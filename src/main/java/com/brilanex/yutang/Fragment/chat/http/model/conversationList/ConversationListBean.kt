/*
 * Response envelope for the conversation list, holding a status code, entries and a message.
 */
package com.brilanex.yutang.Fragment.chat.http.model.conversationList

data class ConversationListBean(
    var code: Int? = 0,
    var `data`: List<Data>? = listOf(),
    var message: String? = ""
)
