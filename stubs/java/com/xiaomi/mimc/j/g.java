// Stand-in for MIMC's shaded protobuf CodedOutputStream: wraps com.google.protobuf.CodedOutputStream (protobuf-lite 3.0.1).
package com.xiaomi.mimc.j;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class g {
    final CodedOutputStream z;

    g(CodedOutputStream z) {
        this.z = z;
    }

    public void a(int field, String value) throws IOException {
        z.writeString(field, value);
    }

    public void a(int field, e value) throws IOException {
        z.writeBytes(field, value.z);
    }

    public void a(int field, boolean value) throws IOException {
        z.writeBool(field, value);
    }

    public void a(int field, MessageLite value) throws IOException {
        z.writeMessage(field, value);
    }

    public void a(int field, long value) throws IOException {
        z.writeInt64(field, value);
    }

    public void b(int field, long value) throws IOException {
        z.writeUInt64(field, value);
    }

    public void b(int field, int value) throws IOException {
        z.writeInt32(field, value);
    }

    public void c(int field, int value) throws IOException {
        z.writeUInt32(field, value);
    }

    public void e(int field, int value) throws IOException {
        z.writeEnum(field, value);
    }

    public static int b(int field, String value) {
        return CodedOutputStream.computeStringSize(field, value);
    }

    public static int b(int field, e value) {
        return CodedOutputStream.computeBytesSize(field, value.z);
    }

    public static int b(int field, boolean value) {
        return CodedOutputStream.computeBoolSize(field, value);
    }

    public static int b(int field, MessageLite value) {
        return CodedOutputStream.computeMessageSize(field, value);
    }

    public static int d(int field, long value) {
        return CodedOutputStream.computeInt64Size(field, value);
    }

    public static int e(int field, long value) {
        return CodedOutputStream.computeUInt64Size(field, value);
    }

    public static int f(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    public static int g(int field, int value) {
        return CodedOutputStream.computeUInt32Size(field, value);
    }

    public static int i(int field, int value) {
        return CodedOutputStream.computeEnumSize(field, value);
    }
}
