/*
 * Carries a sender account and decoded text to `ChattingViewModel.newMessage` observers.
 */
package com.brilanex.yutang.Fragment.chat

data class NewMessageFromBackground(
    val fromAccount: String,
    val message: String
)
