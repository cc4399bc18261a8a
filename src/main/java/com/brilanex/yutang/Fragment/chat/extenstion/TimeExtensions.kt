package com.brilanex.yutang.Fragment.chat.extenstion

import android.annotation.SuppressLint
import android.os.Build
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date

/**
 * 扩展函数，将秒级时间戳转换成 "HH:mm" 格式
 */
@SuppressLint("SimpleDateFormat")
fun Long.formatTime(): String {
    // Input is in seconds and is multiplied to milliseconds, e.g. 90 becomes 90000. Formats in the
    // default time zone.
    val sdf = SimpleDateFormat("HH:mm")  // 定义格式
    return sdf.format(Date(this * 1000)) // 转换时间戳为可读时间
}

/**
 * 扩展函数，将毫秒级时间戳转换成 "MM月dd日 HH:mm" 格式
 */
@SuppressLint("SimpleDateFormat")
fun Long.milliSecondFormatTime(): String {
    // Input is already in milliseconds and is not scaled.
    val sdf = SimpleDateFormat("MM月dd日 HH:mm")  // 定义格式
    return sdf.format(Date(this)) // 转换时间戳为可读时间
}

/**
 * 获取当前时间戳(秒)
 */
fun getSecondTimestamp(): Long {
    // Instant needs API 26. Both branches give the same epoch seconds, and the fallback truncates,
    // e.g. 1999 ms becomes 1.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // 对于 Android 8.0 及更高版本，使用 Instant.now()
        val now = Instant.now()
        now.epochSecond // 获取当前时间戳(秒)
    } else {
        // 对于低于 Android 8.0 的版本，使用 System.currentTimeMillis()
        (System.currentTimeMillis() / 1000)
    }
}

/**
 * 获取当前时间戳(毫秒)
 */
fun getMilliSecondTimestamp(): Long {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // 对于 Android 8.0 及更高版本，使用 Instant.now()
        val now = Instant.now()
        now.toEpochMilli() // 获取当前时间戳(毫秒)
    } else {
        // 对于低于 Android 8.0 的版本，使用 System.currentTimeMillis()
        (System.currentTimeMillis())
    }
}

/**
 * 判断时间
 * 刚刚( 1分钟之内 )
 * xx分钟前(1小时之内)
 * 今天xx:xx，一天之内
 * xx 天前 (一个月之内)
 * xx 月前 (一年之内)
 * xx 年前 (超过一年)
 */
fun receivedTime(startDate: Long): String {
    // 计算时间差（单位：秒）
    val diff = getSecondTimestamp() - startDate

    // 小于1分钟
    if (diff < 60) {
        // A startDate in the future makes diff negative, so it also lands here.
        return "刚刚"
    }

    // 小于1小时
    val minutes = diff / 60
    if (minutes < 60) {
        return "$minutes 分钟前"
    }

    // 小于24小时
    val hours = minutes / 60
    // This counts elapsed hours, not calendar days. Any gap from 1 to 23 hours gets "今天" plus the
    // send time.
    if (hours < 24) {
        return "今天${startDate.formatTime()}"
    }

    // 小于30天 (一个月)
    val days = hours / 24
    if (days < 30) {
        return "$days 天前"
    }

    // 小于12个月 (一年)
    val months = days / 30
    // Months are 30 days and years are 12 such months. For example, 400 days gives 13 months,
    // which shows as 1 year.
    if (months < 12) {
        return "$months 月前"
    }

    // 超过一年
    val years = months / 12
    return "$years 年前"
}
