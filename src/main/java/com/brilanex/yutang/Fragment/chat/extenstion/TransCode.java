/*
 * Wraps a text message in a SendMsg with first field 0, the id from MsgKt.getMsgId and the current
 * time in milliseconds, then returns that object's fastjson JSON text as bytes in the platform
 * default charset.
 */
package com.brilanex.yutang.Fragment.chat.extenstion;

import com.alibaba.fastjson.JSON;
import com.brilanex.yutang.Fragment.chat.mimc.MsgKt;
import com.brilanex.yutang.Fragment.chat.mimc.SendMsg;

import java.io.UnsupportedEncodingException;

public class TransCode {
    public static byte[] transEncode(String message) throws UnsupportedEncodingException {
        SendMsg msg = new SendMsg(0,MsgKt.getMsgId(),System.currentTimeMillis(),message.getBytes());
        return JSON.toJSONString(msg).getBytes();
    }
}
