// Stand-in for MIMC's shaded protobuf Internal (EnumLite, EnumLiteMap, ProtobufList), over protobuf-lite 3.0.1.
package com.xiaomi.mimc.j;

import com.google.protobuf.Internal;

import java.util.ArrayList;

public final class l {
    private l() {
    }

    /** Marker of the protocol enums (each enum carries its own number accessor). */
    public interface a_2 {
    }

    /** Number-to-enum map of an enum; the callers declare it with an empty body. */
    public interface b_2<T extends a_2> {
    }

    /** A repeated field: a list that is mutable until made immutable. */
    public static final class c_2<E> extends ArrayList<E> implements Internal.ProtobufList<E> {
        static final c_2<Object> EMPTY = new c_2<>(0);

        static {
            EMPTY.makeImmutable();
        }

        private boolean modifiable = true;

        c_2(int capacity) {
            super(capacity);
        }

        @Override
        public void makeImmutable() {
            modifiable = false;
        }

        @Override
        public boolean isModifiable() {
            return modifiable;
        }

        @Override
        public c_2<E> mutableCopyWithCapacity(int capacity) {
            c_2<E> copy = new c_2<>(Math.max(capacity, size()));
            copy.addAll(this);
            return copy;
        }

        /** isModifiable */
        public boolean a() {
            return modifiable;
        }

        /** makeImmutable */
        public void b() {
            modifiable = false;
        }
    }
}
