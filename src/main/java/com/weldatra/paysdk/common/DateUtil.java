package com.weldatra.paysdk.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 获取日期时间
 */
public class DateUtil
{

	public static String formatTimestamp(String paramString)
	{
		String ret = "";
		if(paramString!=null&&!"".equals(paramString))
		{
			if(paramString.length()==10)
			{
				paramString+="000";
			}
			ret = new SimpleDateFormat("yy-MM-dd HH:mm:ss").format(Long.valueOf(Long.parseLong(paramString)));
		}
		return ret;
	}

	public static String formatTimestampWithPattern(String paramString1, String paramString2)
	{
		return new SimpleDateFormat(paramString2).format(Long.valueOf(Long.parseLong(paramString1 + "000")));
	}

	public static String getRelativeWeekday(String paramString1, String paramString2)
            throws ParseException
	{

		SimpleDateFormat localObject = new SimpleDateFormat(paramString2);
		String localParamString = formatTimestampWithPattern(paramString1, paramString2);
		Calendar localCalendar = Calendar.getInstance();
		localCalendar.setTime(localObject.parse(localParamString));
		int i = localCalendar.get(Calendar.DAY_OF_WEEK) - 1;
		if(i==0)
		{
			i=7;
		}
        long l = System.currentTimeMillis();
		localCalendar.setTime(localObject.parse((localObject.format(Long.valueOf(l)))));
		int j = localCalendar.get(Calendar.DAY_OF_WEEK) - 1;
		if (j==0)
		{
			j=7;
		}
		if (Long.valueOf(Long.parseLong(paramString1 + "000")).longValue() > l)
		{
			return j > i ? "下" + weekdayName(i) : weekdayName(i);
		}
		return j < i ? "上" + weekdayName(i) : weekdayName(i);
	}

	public static String formatReleaseDate(String paramString)
	{
		return paramString.length() >= 10 ? paramString.substring(5, 7)+"月"+paramString.substring(8, 10)+"日首发" : paramString;
	}

	public static boolean isFutureTimestamp(String paramString)
	{
		long l = System.currentTimeMillis();
		if (Long.parseLong(paramString) * 1000L > l) {
			return true;
		}
		return false;
	}

	private static String weekdayName(int paramInt)
	{
		switch (paramInt)
		{
			case 1:
				return "周一";
			case 2:
				return "周二";
			case 3:
				return "周三";
			case 4:
				return "周四";
			case 5:
				return "周五";
			case 6:
				return "周六";
			case 7:
				return "周日";
		}
		return null;
	}
}
