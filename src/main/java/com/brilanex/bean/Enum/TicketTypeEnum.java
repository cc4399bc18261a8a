/*
 * Two ticket kinds; the constructor receives each string but keeps nothing.
 */
package com.brilanex.bean.Enum;

public enum TicketTypeEnum {

    LEVEL("level"),
    BIRTHDAY("birthday");

    TicketTypeEnum(String level) {
    }


}
