package com.brilanex.bean;

import java.io.Serializable;

/**
 * 收货地址：shiqu 为省市区（接口字段 city），address 为详细地址。
 */
public class AddressBean implements Serializable {
    public int id;
    public String name;
    public String phone;
    public String shiqu;
    public String address;
}
