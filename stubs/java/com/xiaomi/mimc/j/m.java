// Stand-in for MIMC's shaded protobuf InvalidProtocolBufferException: extends protobuf-lite 3.0.1's.
package com.xiaomi.mimc.j;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

public class m extends InvalidProtocolBufferException {
    public m(String description) {
        super(description);
    }

    /** Records the message that was being parsed; returns this. */
    public m a(MessageLite unfinished) {
        setUnfinishedMessage(unfinished);
        return this;
    }
}
