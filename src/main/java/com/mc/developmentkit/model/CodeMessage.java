/*
 * Pairs a numeric return code with its message text.
 */
package com.mc.developmentkit.model;

public class CodeMessage {

    public int code;        //返回码
    public String message;  //返回内容
}
