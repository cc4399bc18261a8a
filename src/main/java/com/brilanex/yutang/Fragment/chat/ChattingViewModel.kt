/*
 * Keeps the chat state for one conversation with `toAccount`: a LiveData list of
 * `ConversationItem`, a LiveData for the latest message pushed from outside, and the progress bar
 * flag. `requestHistory` loads the last 24 hours over HTTP on an IO coroutine and swaps in a fresh
 * list. A `Timer` repeats that load every 60 seconds once `localUser` is set. `send` and
 * `receiveNew` append to the current list in place and post it again, so they only show items
 * after a history load has posted a list. `receiveNewMessageFrom` decodes base64 content and posts
 * it on `newMessage` instead of the list.
 */
package com.brilanex.yutang.Fragment.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import okio.ByteString.Companion.decodeBase64

import com.brilanex.yutang.Fragment.chat.extenstion.miChatApi
import com.brilanex.yutang.Fragment.chat.extenstion.getMilliSecondTimestamp
import com.brilanex.yutang.Fragment.chat.extenstion.toMessage
import com.brilanex.yutang.Fragment.chat.extenstion.toast
import com.brilanex.yutang.Fragment.chat.extenstion.TransCode
import com.brilanex.yutang.Fragment.chat.mimc.Msg
import com.brilanex.yutang.Fragment.chat.model.ConversationItem
import com.weldatra.paysdk.common.Logger
import com.xiaomi.mimc.MIMCUser

import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

private const val TAG = "ChattingViewModel"
/**
 * Passed as the type argument of every `MIMCUser.sendMessage` call made here.
 */
const val TEXT = "103"

class ChattingViewModel : ViewModel() {
    /**
     * Stays null until the caller sets it; while null, the timed reload is skipped, `send` returns
     * false and `receiveNew` cannot build an item.
     */
    var localUser: MIMCUser? = null
    var toAccount = "admin"

    private val _messageList = MutableLiveData<MutableList<ConversationItem>>()
    var messageList: LiveData<MutableList<ConversationItem>> = _messageList

    private val _newMessage = MutableLiveData<NewMessageFromBackground>()
    var newMessage: LiveData<NewMessageFromBackground> = _newMessage

    /**
     * Starts true so the spinner shows before the first history response arrives.
     */
    private val _progressBarVisibility = MutableLiveData(true)
    val progressBarVisibility: LiveData<Boolean> = _progressBarVisibility

    private val timer = Timer()

    init {
        // 每 60 秒重新拉取一次历史消息
        viewModelScope.launch {
            // `run` executes on the `Timer` thread, which is why `requestHistory` uses `postValue`
            // rather than `value`.
            val timerTask = object : TimerTask() {
                override fun run() {
                    Logger.d(TAG, "run: Loading interval 60s")
                    localUser?.let { loadHistory(toAccount, it) }
                }
            }
            // The first reload comes 60000 ms after construction, then every 60000 ms after that.
            timer.schedule(timerTask, 60000L, 60000L)
        }
    }

    override fun onCleared() {
        // Stops the timer thread so it no longer reloads once the ViewModel is gone.
        timer.cancel()
        super.onCleared()
    }

    /**
     * Returns false only when nothing was sent; a sent message is appended locally as an item from
     * the local account.
     */
    fun send(message: String):Boolean{
        val msgSendState =
            localUser?.let { sendMessage(it, toAccount, message) }
        // A null result means localUser was null or the send failed. When the send throws,
        // sendMessage returns null after showing its own toast.
        if (msgSendState == null) {
            toast("发送失败")
            return false
        } else  Logger.d(TAG, "send: 发送成功")
        // The item is built only when the local user has an `appAccount`.
        val chatItem = localUser?.let {
            val fromAccount = it.appAccount ?: return@let null
            ConversationItem(
                "",
                toAccount,
                message,
                getMilliSecondTimestamp(),
                fromAccount,
                true
            )
        }
        // If no list has been posted yet, `value` is null and the add is skipped without a toast.
        if (chatItem != null) _messageList.value?.add(chatItem) else {
           toast("发送失败")
        }

        // Posts the same mutated instance again, because an in-place add does not notify observers
        // by itself.
        _messageList.postValue(_messageList.value)
        Logger.d(TAG, "send: ${_messageList.value}")
        return true
    }

    fun loadHistory(toAccount: String, fromAccount: MIMCUser) {
        requestHistory(toAccount, fromAccount)
    }

    /**
     * Shows the spinner, then builds a JSON query with the user's token in a header and calls
     * `chatHistory` off the main thread.
     */
    private fun requestHistory(toAccount: String, fromAccount: MIMCUser) {
        _progressBarVisibility.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val miChatApi = miChatApi
                val headMap = HashMap<String, String>()
                headMap["Content-Type"] = "application/json;charset=UTF-8"
                headMap["Accept"] = "application/json;charset=UTF-8"
                val token = fromAccount.token
                headMap["token"] = token
                Logger.d(TAG, "requestHistory: $token")
                val now = getMilliSecondTimestamp()
                // For example, a `now` of 1,000,000,000 gives a window start of 913,600,000, which
                // is 86,400,000 ms earlier.
                val yesterday = now - (24 * 60 * 60 * 1000)
                val jsonObject = JSONObject().apply {
                    put("toAccount", toAccount)
                    put("fromAccount", fromAccount.appAccount)
                    put("utcFromTime", yesterday)
                    put("utcToTime", now)
                    put("count", "100")
                    put("bizType", "")
                    put("extra", "")
                }
                val requestBody = jsonObject.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
                val response = miChatApi.chatHistory(headMap, requestBody)
                if (response.isSuccessful) {
                    // The progress bar is hidden on an HTTP success, an error code or an exception.
                    _progressBarVisibility.postValue(false)
                    val bean = response.body()
                    bean?.let {
                        Logger.d(
                            TAG,
                            "requestHistory:code: ${bean.code},${bean.message}.${bean.data?.messages}"
                        )
                        // Only a body whose message is exactly "success" replaces the list; any
                        // other body leaves the shown list as it was.
                        if (bean.message == "success") {
                            val messageList = mutableListOf<ConversationItem>()
                            bean.data?.messages?.forEach { message ->
                                val sequence = message.sequence ?: "0"
                                val toAccount = message.toAccount ?: "unknown toAccount"
                                val payload = message.payload?.toString()?.trim()
                                val content = payload.toMessage
                                val timestamp = message.ts ?: 0L
                                val fromAccount = message.fromAccount ?: "unknown fromAccount"
                                // Records whose payload yields no content through `toMessage` are
                                // left out.
                                if (content != null) {
                                    val conversationItem = ConversationItem(
                                        sequence,
                                        toAccount,
                                        content,
                                        timestamp,
                                        fromAccount,
                                        fromAccount == localUser?.appAccount
                                    )
                                    messageList.add(conversationItem)
                                }
                            }
                            // Posts a new instance, so items appended locally by `send` or
                            // `receiveNew` are replaced by what the server returns.
                            _messageList.postValue(messageList)
                        }
                    }
                } else {
                    _progressBarVisibility.postValue(false)
                    Logger.w(TAG, "requestHistory: " + response.code())
                }
            } catch (e: Exception) {
                _progressBarVisibility.postValue(false)
                Logger.e(TAG, "requestHistory: " + e.message, e)
            }
        }
    }

    /**
     * 发送消息
     * @param msg 消息内容
     * @return 发送结果，发送异常时为 null
     */
    private fun sendMessage(user: MIMCUser, accId: String, msg: String): Any? {
        return try {
            user.sendMessage(accId, TransCode.transEncode(msg), TEXT)
        } catch (e: java.lang.Exception) {
            Logger.e(TAG, "sendMessage: " + e.message, e)
            toast("发送失败")
            null
        }
    }

    fun receiveNewMessageFrom(fromAccount: String, msg: Msg) {
        Logger.d(TAG, "receiveNewMessageFrom: $msg")
        // okio returns null for input that is not valid base64, and that falls through to the
        // placeholder text.
        val decoded = msg.content.decodeBase64()
        val content: String = decoded?.utf8() ?: "no message or error"
        Logger.d(TAG, "receiveNewMessageFrom: $content")
        val newMessage = NewMessageFromBackground(fromAccount, content)
        // `postValue` lets the MIMC callback thread call this method directly.
        _newMessage.postValue(newMessage)
    }

    fun receiveNew(message: String) {
        val fromAccount = localUser?.appAccount
        // Same argument order as in `send`, but the local account and `toAccount` are swapped and
        // the last flag is false.
        val chatItem = ConversationItem(
            "",
            fromAccount!!,
            message,
            getMilliSecondTimestamp(),
            toAccount,
            false
        )
        _messageList.value?.add(chatItem)
        _messageList.postValue(_messageList.value)
        Logger.d(TAG, "send: ${_messageList.value}")
    }
}
