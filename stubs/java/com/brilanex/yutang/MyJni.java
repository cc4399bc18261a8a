package com.brilanex.yutang;

/**
 * Stand-in for the app's JNI bridge. The real getString() lives in a native library that is not
 * available, and the string it holds is hidden by the app: this stand-in does not reveal or
 * replace it. It returns an empty string, which is plainly not the hidden value, so any signature
 * built from it will not match the real server's.
 */
public class MyJni {

    public static String getString() {
        return "";
    }
}
