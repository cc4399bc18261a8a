/*
 * Gives access to the chat API service, and adds a String extension that unpacks a Base64 JSON
 * message whose content field is itself Base64-encoded text.
 */
package com.brilanex.yutang.Fragment.chat.extenstion

import okio.ByteString.Companion.decodeBase64
import com.brilanex.yutang.Fragment.chat.http.ChatApi
import com.brilanex.yutang.Fragment.chat.http.GetRetrofit
import com.brilanex.yutang.Fragment.chat.mimc.Msg
import com.google.gson.Gson
import com.weldatra.paysdk.common.Logger
import java.nio.charset.Charset

/**
 * 获取API服务接口
 */
val miChatApi: ChatApi
get() {
    // Each access builds a new service from a freshly created Retrofit.
    return GetRetrofit.miChat().create(ChatApi::class.java)
}

/**
 * 将当前数据解析成消息对象
 */
val String?.toMessage: String?
get() {
    val any = this?.decodeBase64()
    val byteArray = any?.toByteArray()
    // Gives "no message" when the receiver is null or not valid Base64. Gives null when no Msg is
    // parsed or its content is missing or invalid.
    return if (byteArray != null) {
        val json = String(byteArray, Charset.defaultCharset())
        // 定义一个专门处理json的对象
        val gson = Gson()
        val msg: Msg? = gson.fromJson(json, Msg::class.java)
        if (msg != null) {
            Logger.log("String?.toMessage", "msg: $msg")
            val str = msg.content
            str?.decodeBase64()?.utf8()
        } else {
            null
        }
    } else {
        "no message"
    }
}
