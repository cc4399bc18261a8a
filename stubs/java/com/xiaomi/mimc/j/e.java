// Stand-in for MIMC's shaded protobuf ByteString: wraps com.google.protobuf.ByteString (protobuf-lite 3.0.1).
package com.xiaomi.mimc.j;

import com.google.protobuf.ByteString;

public final class e {
    /** The empty byte string. */
    public static final e a = new e(ByteString.EMPTY);

    final ByteString z;

    e(ByteString z) {
        this.z = z;
    }

    static e of(ByteString z) {
        return z == null ? null : z.isEmpty() ? a : new e(z);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof e && ((e) o).z.equals(z);
    }

    @Override
    public int hashCode() {
        return z.hashCode();
    }

    @Override
    public String toString() {
        return z.toString();
    }
}
