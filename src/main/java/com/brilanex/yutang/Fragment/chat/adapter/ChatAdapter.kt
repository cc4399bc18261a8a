/*
 * Binds conversation items to two bubble layouts: type 1 shows the sender's account and text on
 * the left, and type 2 shows text on the right with the logged-in user's avatar. Each row fills
 * its time label from the item's millisecond time, but the label stays visible only at every tenth
 * position.
 */
package com.brilanex.yutang.Fragment.chat.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilanex.Tools.AppUtils2
import com.brilanex.yutang.Fragment.chat.extenstion.milliSecondFormatTime
import com.brilanex.yutang.Fragment.chat.model.ConversationItem
import com.brilanex.yutang.R
import com.google.android.material.imageview.ShapeableImageView

class ChatAdapter(data: MutableList<ConversationItem>) :
    BaseMultiItemQuickAdapter<ConversationItem, BaseViewHolder>(data) {
    /**
     * Read once when the adapter is built, then reused for every right-hand row's avatar and
     * placeholder.
     */
    val loginUser = AppUtils2.getUserInfo()

    companion object {
        private const val TAG = "ChatAdapter"
    }

    init {
        // These keys must match the item types the items report, and convert branches on the same
        // two numbers.
        addItemType(1, R.layout.item_left_bubble)
        addItemType(2, R.layout.item_right_bubble)
    }

    override fun convert(holder: BaseViewHolder, item: ConversationItem) {
        // 设置时间
        holder.setText(R.id.time, item.time.milliSecondFormatTime())

        when (holder.itemViewType) {
            1 -> { // 左边消息
                // Positions 0, 10 and 20 keep the time label. Position 7 gives 7 % 10 = 7, so it
                // is hidden.
                if (holder.layoutPosition % 10 == 0) {
                    holder.setGone(R.id.time, false)
                } else {
                    holder.setGone(R.id.time, true)
                }
                holder.setText(R.id.message_left, item.content)
                    .setText(R.id.name, item.fromAccount)
            }

            2 -> { // 右边消息
                if (holder.layoutPosition % 10 == 0) {
                    holder.setGone(R.id.time, false)
                } else {
                    holder.setGone(R.id.time, true)
                }
                holder.setText(R.id.message_right, item.content)
                Glide.with(context)
                    .applyDefaultRequestOptions(RequestOptions().placeholder(if (loginUser.sex == 0) R.mipmap.head_portrait_man else R.mipmap.head_portrait_woman) // 占位图
                        .circleCrop())
                    .load(loginUser.tou)
                    .into(holder.getView<ShapeableImageView>(R.id.imageView_right))
            }
        }
    }
}
