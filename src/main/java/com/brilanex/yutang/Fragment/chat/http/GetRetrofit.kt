/*
 * Supplies a Retrofit aimed at the fixed chat service base address.
 */
package com.brilanex.yutang.Fragment.chat.http

import retrofit2.Retrofit

object GetRetrofit {

    fun miChat(): Retrofit {
        return EnumSingle.INSTANCE.getRetrofit("https://mimc.chat.xiaomi.net/api/")
    }
}
