package com.brilanex.Tools;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestSignTest {

    /** sign = lower-case hex MD5 of the values (keys left out) joined by '#', in map order, plus the key. */
    @Test
    public void signIsMd5OfHashJoinedValuesPlusKey() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("limit", "");
        params.put("month", "2024-05");
        params.put("success", "1");
        String key = AppUtils2.getSignKey(context);
        assertEquals(md5Hex("#2024-05#1" + key), AppUtils2.getSign(context, params));
    }

    private static String md5Hex(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }
}
