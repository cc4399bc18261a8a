/*
 * Response envelope wrapping a code, message text and a Data page.
 */
package com.brilanex.yutang.Fragment.chat.http.model.msgHistory

data class MsgHistoryBean(
    var code: Int? = 0,
    var data: Data? = Data(),
    var message: String? = ""
)
