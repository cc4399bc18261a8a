package com.weldatra.paysdk.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast的封装
 */
public class ToastUtil {
	protected static Toast toast;
	private static long currentShowTime ;
	private static long lastShowTime ;
	private static String lastMessage ;
	/**
	 * 显示Toast，内容与上次相同时不重新设置文本
	 * @param context
	 * @param message 显示信息内容
	 */
	private static void showToast(Context context, String message)
	{
		//时间太短需要限制弹出的toast数量
		toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		if(toast == null)
		{
			toast.show();
			lastShowTime = System.currentTimeMillis();
		}else
		{
			currentShowTime = System.currentTimeMillis();
			if(message.equals(lastMessage))
			{
				if(currentShowTime - lastShowTime > 0)
				{
					toast.show();
				}
			}else
			{
				lastMessage = message;
				toast.setText(message);
				toast.show();
			}
		}
		lastShowTime = currentShowTime;
	}
	/**
	 * 显示信息内容Toast+Log
	 * @param context
	 * @param content
	 */
	public static void showMessage(Context context, String content)
	{
		showToast(context, content);
		Logger.info("ToastUtil", content);
	}
}
