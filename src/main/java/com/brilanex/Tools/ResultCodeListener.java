package com.brilanex.Tools;

/**
 * 回调接口
 */
public interface ResultCodeListener {
    /**
     * 当返回结果码时调用
     * @param resultCode 结果码
     */
    void onResultCode(int resultCode);
}
