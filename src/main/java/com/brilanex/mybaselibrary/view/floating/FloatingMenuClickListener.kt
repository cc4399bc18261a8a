/*
 * Shows a chooser dialog when the floating button is clicked, and each of its three entries opens
 * a different Activity. Both the cancel and dismiss listeners call
 * FloatingView.playEdgeAnimations, so the button fades and tucks half off its edge again once the
 * dialog goes away.
 */
package com.brilanex.mybaselibrary.view.floating

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import com.brilanex.h5.R
import com.brilanex.yutang.activity.four.MyChattingActivity
import com.brilanex.yutang.activity.four.MyKfHelpActivity
import com.brilanex.yutang.activity.four.StaffServiceActivity
import com.weldatra.paysdk.common.ToastUtil

/**
 * 悬浮入口点击：展示客服类型选择弹窗。
 * 弹窗关闭后通过 `playEdgeAnimations` 恢复贴边动画。
 */
internal class FloatingMenuClickListener(
    private val activity: Activity,
    private val floatingView: FloatingView,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val dialog: AlertDialog = AlertDialog.Builder(activity)
            .setOnCancelListener { floatingView.playEdgeAnimations() }
            .setOnDismissListener { floatingView.playEdgeAnimations() }
            .create()
        dialog.show()
        // This runs after show() because the dialog builds its own content on first show and would
        // replace a layout set earlier; the ids looked up below must exist in this layout or the
        // safe calls skip them.
        dialog.window?.setContentView(R.layout.dialog_floating_window)

        dialog.window?.findViewById<ImageButton>(R.id.close)?.setOnClickListener {
            // cancel() fires the cancel listener and then dismiss, so the edge animations are
            // started by both listeners.
            dialog.cancel()
        }

        // Each entry follows the same pattern of toast, startActivity, then cancel, so leaving
        // through any entry also restores the edge state.
        dialog.window?.findViewById<AppCompatTextView>(R.id.type1)?.setOnClickListener {
            ToastUtil.showMessage(activity, "常见问题")
            val intent = Intent(activity, MyKfHelpActivity::class.java)
            activity.startActivity(intent)
            dialog.cancel()
        }

        dialog.window?.findViewById<AppCompatTextView>(R.id.type2)?.setOnClickListener {
            ToastUtil.showMessage(activity, "人工客服")
            val intent = Intent(activity, StaffServiceActivity::class.java)
            activity.startActivity(intent)
            dialog.cancel()
        }

        dialog.window?.findViewById<AppCompatTextView>(R.id.type3)?.setOnClickListener {
            ToastUtil.showMessage(activity, "在线客服")
            val intent = Intent(activity, MyChattingActivity::class.java)
            activity.startActivity(intent)
            dialog.cancel()
        }
    }
}
