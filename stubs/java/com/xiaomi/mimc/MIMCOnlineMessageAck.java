// Stand-in for Xiaomi MIMC's online-message ack (not sent by the in-process chat relay; a type only).
package com.xiaomi.mimc;

public class MIMCOnlineMessageAck {
}
