package com.weldatra.paysdk.common;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;
import org.junit.Test;

public class DateUtilTest {
    @Test
    public void secondsAndMillisecondsGiveTheSameTime() {
        TimeZone old = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals("21-03-04 05:06:07", DateUtil.formatTimestamp("1614834367"));
            assertEquals("21-03-04 05:06:07", DateUtil.formatTimestamp("1614834367000"));
            assertEquals("", DateUtil.formatTimestamp(""));
        } finally {
            TimeZone.setDefault(old);
        }
    }
}
