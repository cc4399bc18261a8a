// Stand-in for MIMC's shaded protobuf GeneratedMessageLite: extends com.google.protobuf.GeneratedMessageLite (protobuf-lite 3.0.1)
// and maps its obfuscated member names onto the real ones.
package com.xiaomi.mimc.j;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public abstract class k<M extends k<M, B>, B extends k.a_2<M, B>> extends GeneratedMessageLite<M, B> {

    /** The unknown fields kept while parsing: a(output) writes them, e() gives their size. */
    protected final Unknown b = new Unknown();

    /** Memoized serialized size, -1 until computed. */
    protected int c = -1;

    public final class Unknown {
        public void a(g output) throws IOException {
            unknownFields.writeTo(output.z);
        }

        public int e() {
            return unknownFields.getSerializedSize();
        }
    }

    /** writeTo */
    public abstract void a(g output) throws IOException;

    /** getSerializedSize */
    public abstract int f();

    /** dynamicMethod */
    protected abstract Object a(i method, Object arg0, Object arg1);

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        a(new g(output));
    }

    @Override
    public final int getSerializedSize() {
        return f();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        if (method == MethodToInvoke.VISIT) {
            arg0 = arg0 == MergeFromVisitor.INSTANCE ? h.a : new j((Visitor) arg0);
        } else if (method == MethodToInvoke.MERGE_FROM_STREAM) {
            arg0 = new f((CodedInputStream) arg0);
            arg1 = new com.xiaomi.mimc.j.i((ExtensionRegistryLite) arg1);
        }
        return a(i.valueOf(method.name()), arg0, arg1);
    }

    /** parseUnknownField */
    protected boolean a(int tag, f input) throws IOException {
        return parseUnknownField(tag, input.z);
    }

    /** mergeVarintField */
    protected void a(int tag, int value) {
        mergeVarintField(tag, value);
    }

    /** makeImmutable */
    protected final void F() {
        makeImmutable();
    }

    /** isInitialized */
    public final boolean G() {
        return isInitialized();
    }

    /** toBuilder */
    public final B H() {
        return toBuilder();
    }

    /** getParserForType */
    @SuppressWarnings("unchecked")
    public final s<M> C() {
        return (s<M>) getParserForType();
    }

    /** emptyProtobufList */
    @SuppressWarnings("unchecked")
    protected static <E> l.c_2<E> I() {
        return (l.c_2<E>) l.c_2.EMPTY;
    }

    /** mutableCopy of a repeated field */
    protected static <E> l.c_2<E> a(l.c_2<E> list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    /** parseFrom(defaultInstance, ByteString) */
    protected static <T extends k<T, ?>> T a(T defaultInstance, e data) throws m {
        try {
            return GeneratedMessageLite.parseFrom(defaultInstance, data.z);
        } catch (InvalidProtocolBufferException ex) {
            throw m(ex);
        }
    }

    /** parseFrom(defaultInstance, byte[]) */
    protected static <T extends k<T, ?>> T a(T defaultInstance, byte[] data) throws m {
        try {
            return GeneratedMessageLite.parseFrom(defaultInstance, data);
        } catch (InvalidProtocolBufferException ex) {
            throw m(ex);
        }
    }

    private static m m(InvalidProtocolBufferException ex) {
        if (ex instanceof m) {
            return (m) ex;
        }
        m wrapped = new m(ex.getMessage());
        wrapped.initCause(ex);
        return wrapped.a(ex.getUnfinishedMessage());
    }

    /** GeneratedMessageLite.MethodToInvoke */
    public enum i {
        IS_INITIALIZED, VISIT, MERGE_FROM_STREAM, MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, NEW_BUILDER,
        GET_DEFAULT_INSTANCE, GET_PARSER
    }

    /** GeneratedMessageLite.Builder; a is the instance being built, valid after d(). */
    public abstract static class a_2<M extends k<M, B>, B extends a_2<M, B>> extends GeneratedMessageLite.Builder<M, B> {
        protected M a;

        protected a_2(M defaultInstance) {
            super(defaultInstance);
            a = instance;
        }

        /** copyOnWrite */
        protected final void d() {
            copyOnWrite();
            a = instance;
        }

        /** mergeFrom */
        @SuppressWarnings("unchecked")
        public final B b(M message) {
            mergeFrom(message);
            a = instance;
            return (B) this;
        }

        /** build */
        public final M g() {
            M built = build();
            a = instance;
            return built;
        }

        /** buildPartial */
        public final M f() {
            M built = buildPartial();
            a = instance;
            return built;
        }
    }

    /** DefaultInstanceBasedParser */
    public static class b_2<T extends k<T, ?>> extends DefaultInstanceBasedParser<T> implements s<T> {
        public b_2(T defaultInstance) {
            super(defaultInstance);
        }
    }

    /** Visitor: each visitXxx of the wrapped protobuf visitor under the name a. */
    public static class j {
        final Visitor z;

        j(Visitor z) {
            this.z = z;
        }

        public boolean a(boolean has, boolean mine, boolean otherHas, boolean other) {
            return z.visitBoolean(has, mine, otherHas, other);
        }

        public int a(boolean has, int mine, boolean otherHas, int other) {
            return z.visitInt(has, mine, otherHas, other);
        }

        public long a(boolean has, long mine, boolean otherHas, long other) {
            return z.visitLong(has, mine, otherHas, other);
        }

        public String a(boolean has, String mine, boolean otherHas, String other) {
            return z.visitString(has, mine, otherHas, other);
        }

        public e a(boolean has, e mine, boolean otherHas, e other) {
            com.google.protobuf.ByteString r = z.visitByteString(has, mine == null ? null : mine.z, otherHas,
                    other == null ? null : other.z);
            return mine != null && r == mine.z ? mine : other != null && r == other.z ? other : e.of(r);
        }

        public <T extends MessageLite> T a(T mine, T other) {
            return z.visitMessage(mine, other);
        }

        public <T> l.c_2<T> a(l.c_2<T> mine, l.c_2<T> other) {
            Internal.ProtobufList<T> r = z.visitList(mine, other);
            if (r instanceof l.c_2) {
                return (l.c_2<T>) r;
            }
            l.c_2<T> copy = new l.c_2<>(r.size());
            copy.addAll(r);
            return copy;
        }
    }

    /** MergeFromVisitor; a is its single instance. */
    public static final class h extends j {
        public static final h a = new h();

        private h() {
            super(MergeFromVisitor.INSTANCE);
        }
    }
}
