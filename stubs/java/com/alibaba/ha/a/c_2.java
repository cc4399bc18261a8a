// Stand-in for Aliyun HA's plugin kinds, obfuscated c_2.
package com.alibaba.ha.a;

public enum c_2 {
    crashreporter
}
