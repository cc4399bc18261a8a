// Stand-in for MIMC's shaded protobuf Parser: extends protobuf-lite 3.0.1's.
package com.xiaomi.mimc.j;

import com.google.protobuf.Parser;

public interface s<T> extends Parser<T> {
}
