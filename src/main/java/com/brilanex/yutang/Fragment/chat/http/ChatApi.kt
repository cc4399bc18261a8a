/*
 * Retrofit interface for fetching chat history. It posts a caller-built body with caller-supplied
 * headers and returns the raw response wrapping MsgHistoryBean.
 */
package com.brilanex.yutang.Fragment.chat.http

import com.brilanex.yutang.Fragment.chat.http.model.msgHistory.MsgHistoryBean
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface ChatApi {
    @POST("msg/p2p/queryOnCount/")
    suspend fun chatHistory(
        @HeaderMap map: HashMap<String, String>,
        @Body body: RequestBody
    ): Response<MsgHistoryBean>
}
