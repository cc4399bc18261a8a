package com.brilanex.bean.Enum;

/**
 * 代金券列表的类型：未使用 / 已使用（已使用与已过期列表都用灰色样式）。
 */
public enum WhetherTicketUsedTypeEnum {
    UNUSED,
    USED
}
