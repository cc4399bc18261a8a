/*
 * Small helpers that use the application context. One shows a short toast. The other plays the
 * default notification sound and vibrates twice, each on its own new thread.
 */
package com.brilanex.yutang.Fragment.chat.extenstion

import android.content.Context
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Vibrator
import android.widget.Toast
import com.brilanex.Tools.AppUtils2

/**
 * 获取context
 */
fun getGlobalContext(): Context {
    return AppUtils2.getAppContext()
}

/**
 * 弹出串串框
 */
fun toast(text: String) {
    Toast.makeText(getGlobalContext(), text, Toast.LENGTH_SHORT)?.apply {
        show()
    }
}

/**
 * 通知震动与提醒音
 */
fun ringtongAndVibrator(context: Context) {
    try {
        val mp = MediaPlayer()
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        mp.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        mp.prepare()
        // The player is prepared synchronously above, so start() can run at once; this releases it
        // when playback ends.
        mp.setOnCompletionListener { it.release() }
        object : Thread() {
            override fun run() {
                super.run()
                mp.start()
            }
        }.start()
        object : Thread() {
            override fun run() {
                super.run()
                // Waits 0 ms, vibrates 200 ms, pauses 100 ms, then vibrates 200 ms; -1 means no
                // repeat.
                vibrator.vibrate(longArrayOf(0, 200, 100, 200), -1)
            }
        }.start()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
