/*
 * Validates strings against regular expressions. matches2 accepts exactly 11 digits, starting with
 * 1 followed by a digit from 3 to 9: "13812345678" passes, "12812345678" fails.
 */
package com.dk.tools.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {
 	
	public static boolean matches2(String phone) {
		return matchesPattern(phone, "^1[3-9]\\d{9}$");
	}
	
	private static boolean matchesPattern(String content, String format) {
		// Null or empty input is rejected before compiling; matches() then requires the whole
		// string to fit.
		if (content == null || content.equals(""))
			return false;
		
		Pattern p = Pattern.compile(format);     
	    Matcher m = p.matcher(content);     
	    return m.matches(); 
	}
	
	

}
