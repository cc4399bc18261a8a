// Stand-in for MIMC's shaded protobuf CodedInputStream: wraps com.google.protobuf.CodedInputStream (protobuf-lite 3.0.1).
package com.xiaomi.mimc.j;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class f {
    final CodedInputStream z;

    f(CodedInputStream z) {
        this.z = z;
    }

    /** Reads a tag, 0 at the end of input. */
    public int a() throws IOException {
        return z.readTag();
    }

    public <T extends MessageLite> T a(s<T> parser, i registry) throws IOException {
        return z.readMessage(parser, registry.z);
    }

    public long b() throws IOException {
        return z.readInt64();
    }

    public long c() throws IOException {
        return z.readUInt64();
    }

    public int d() throws IOException {
        return z.readInt32();
    }

    public int j() throws IOException {
        return z.readUInt32();
    }

    public boolean g() throws IOException {
        return z.readBool();
    }

    public String h() throws IOException {
        return z.readStringRequireUtf8();
    }

    public e i() throws IOException {
        return e.of(z.readBytes());
    }

    public int k() throws IOException {
        return z.readEnum();
    }
}
