/*
 * One history entry; payload is typed Any?, so its shape is unchecked, and every field defaults to
 * a non-null value.
 */
package com.brilanex.yutang.Fragment.chat.http.model.msgHistory

data class Message(
    var bizType: String? = "",
    var extra: String? = "",
    var fromAccount: String? = "",
    var payload: Any? = "",
    var sequence: String? = "",
    var toAccount: String? = "",
    var ts: Long? = 0L,

)
