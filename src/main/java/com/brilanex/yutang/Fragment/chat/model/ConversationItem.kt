package com.brilanex.yutang.Fragment.chat.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 聊天列表的一条消息。时间为毫秒时间戳；自己发出的消息用右边气泡(2)，对方的用左边气泡(1)。
 */
data class ConversationItem(
    val sequence: String,
    val toAccount: String,
    val content: String,
    val time: Long,
    val fromAccount: String,
    val isMine: Boolean
) : MultiItemEntity {
    override val itemType: Int
        get() = if (isMine) 2 else 1
}
