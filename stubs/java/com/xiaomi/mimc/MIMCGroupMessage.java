// Stand-in for Xiaomi MIMC's group message (the in-process chat relay has no groups; a type only).
package com.xiaomi.mimc;

public class MIMCGroupMessage {
}
