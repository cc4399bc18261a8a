/*
 * Stores a set of int flags in the SettingInfo table via xUtils, keyed by an id the caller assigns
 * because autoGen is false; unset flags read as zero.
 */
package com.brilanex.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "SettingInfo")
public class SettingInfo {
    @Column(name = "id", isId = true, autoGen = false)
    public int id;
    @Column(name = "sms_status")
    public int sms_status;
    @Column(name = "wx_status")
    public int wx_status;
    @Column(name = "delete")
    public int delete;
    @Column(name = "tan")
    public int tan;
    @Column(name = "wlti")
    public int wlti;
}
