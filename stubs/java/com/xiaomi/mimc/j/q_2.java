// Stand-in for MIMC's shaded protobuf MessageLiteOrBuilder: extends protobuf-lite 3.0.1's.
package com.xiaomi.mimc.j;

import com.google.protobuf.MessageLiteOrBuilder;

public interface q_2 extends MessageLiteOrBuilder {
}
