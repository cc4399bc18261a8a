/*
 * Defines three enums that map constants to fixed ints and twenty message types that encode and
 * decode tagged fields. Each message type writes its present fields in a(), totals them in f() and
 * reads them back in the MERGE_FROM_STREAM branch of its dispatcher a(method, arg0, arg1). Every
 * message type except SequenceList records which fields are present in the bits of bitField0, and
 * only fields whose bit is set are written, counted or checked. Builders forward each setter to a
 * private setter on the message they wrap. Each message type keeps one static DEFAULT_INSTANCE and
 * a lazily created PARSER, and nested values are read through the parser() of SequenceInfo,
 * UserInfo2, TimeRange, ChatMessage or Message2.
 */
package com.xiaomi.mimc.proto;

/**
 * Final holder class with no fields or methods of its own. It only groups the nested enums and
 * message types, which refer to one another by simple name; for example, ChatMessage holds a
 * UserInfo2 and a SequenceInfo, and MessageList holds Message2 entries.
 */
public final class MimcProto {

    /**
     * Maps each packet kind to a fixed int from 1 through 12. Packet stores that int rather than
     * the constant and converts back with forNumber. Because these numbers are what Packet writes
     * out, renumbering a constant changes how every Packet using it is encoded, and data written
     * under the old number would then map to a different constant or to null.
     */
    public enum PacketType
            implements com.xiaomi.mimc.j.l.a_2 {
        PING(1),
        PONG(2),
        JOIN(3),
        JOIN_RESP(4),
        QUIT(5),
        QUIT_RESP(6),
        SEQ_ACK(7),
        MESSAGE(8),
        MESSAGE_LIST(9),
        DISMISS(10),
        QUERY_ONLINE_USERS(11),
        QUERY_ONLINE_USERS_RESP(12),;


        /**
         * Set once by the private constructor. a() returns it, and Packet.setType stores exactly
         * this number in Packet.type.
         */
        private final int value;

        /**
         * Returns the number from the constant's declaration, for example 8 for MESSAGE. For the
         * twelve declared constants it is the exact inverse of forNumber.
         */
        public final int a() {
            return this.value;
        }

        /**
         * Reverse of a(), done as a switch over the twelve declared numbers. Any other int, such
         * as 0, 13 or a negative value, gives null rather than an exception. Packet.getType turns
         * that null into PING. Packet's reader uses the null to treat a number as unknown and to
         * leave the type bit clear.
         */
        public static PacketType forNumber(int value) {
            switch (value) {
            case 1:
                return PING;
            case 2:
                return PONG;
            case 3:
                return JOIN;
            case 4:
                return JOIN_RESP;
            case 5:
                return QUIT;
            case 6:
                return QUIT_RESP;
            case 7:
                return SEQ_ACK;
            case 8:
                return MESSAGE;
            case 9:
                return MESSAGE_LIST;
            case 10:
                return DISMISS;
            case 11:
                return QUERY_ONLINE_USERS;
            case 12:
                return QUERY_ONLINE_USERS_RESP;
            default:
                return null;
            }
        }

        private static final com.xiaomi.mimc.j.l.b_2<PacketType>
                internalValueMap =
                new com.xiaomi.mimc.j.l.b_2<PacketType>() {
                };

        /**
         * Only the twelve declarations above call this constructor, each with a different number,
         * so value stays within 1 to 12 and no two constants share one.
         */
        private PacketType(int value) {
            this.value = value;
        }

    }

    /**
     * Same scheme as PacketType, applied to message kinds numbered 1 through 12. Message2 keeps
     * the int in its type field, writes it with output.e and reads it back through forNumber, so
     * these numbers are part of how Message2 is encoded.
     */
    public enum MessageType
            implements com.xiaomi.mimc.j.l.a_2 {
        P2P_MESSAGE(1),
        P2T_MESSAGE(2),
        SEQUENCE_ACK(3),
        PACKET_ACK(4),
        PULL(5),
        COMPOUND(6),
        RTS_SIGNAL(7),
        UC_PACKET(8),
        P2P_PUSH_MESSAGE(9),
        P2T_PUSH_MESSAGE(10),
        ONLINE_MESSAGE(11),
        ONLINE_MESSAGE_ACK(12),;


        private final int value;

        /**
         * Returns the declared number, for example 6 for COMPOUND. Message2.setType stores exactly
         * this value and sets bit 0x8.
         */
        public final int a() {
            return this.value;
        }

        /**
         * Switch from number to constant for 1 through 12, returning null for any other value.
         * Message2.getType falls back to P2P_MESSAGE on null. Message2's reader sends a number
         * that maps to null to super.a(4, rawValue) instead of storing it, so hasType() stays
         * false for that number.
         */
        public static MessageType forNumber(int value) {
            switch (value) {
            case 1:
                return P2P_MESSAGE;
            case 2:
                return P2T_MESSAGE;
            case 3:
                return SEQUENCE_ACK;
            case 4:
                return PACKET_ACK;
            case 5:
                return PULL;
            case 6:
                return COMPOUND;
            case 7:
                return RTS_SIGNAL;
            case 8:
                return UC_PACKET;
            case 9:
                return P2P_PUSH_MESSAGE;
            case 10:
                return P2T_PUSH_MESSAGE;
            case 11:
                return ONLINE_MESSAGE;
            case 12:
                return ONLINE_MESSAGE_ACK;
            default:
                return null;
            }
        }

        private static final com.xiaomi.mimc.j.l.b_2<MessageType>
                internalValueMap =
                new com.xiaomi.mimc.j.l.b_2<MessageType>() {
                };

        /**
         * Only the twelve declarations above call this constructor, each with a distinct number
         * from 1 to 12.
         */
        private MessageType(int value) {
            this.value = value;
        }

    }

    public interface SequenceAckOrBuilder
            extends com.xiaomi.mimc.j.q_2 {
    }

    /**
     * Message with two fields: a nested SequenceInfo under field number 1 and a long sequence
     * under field number 2. IS_INITIALIZED succeeds only when both are present. Neither the class
     * nor its Builder has a setter, so the fields are filled only by the reader in
     * MERGE_FROM_STREAM or by VISIT.
     */
    public static final class SequenceAck
            extends
            com.xiaomi.mimc.j.k<
                    SequenceAck, SequenceAck.Builder>
            implements SequenceAckOrBuilder {
        /**
         * Presence bits: 0x1 means field 1 (packet) was read or merged, and 0x2 means field 2
         * (sequence). a(), f() and IS_INITIALIZED test these bits instead of the field values. So
         * a sequence of 0 that was actually read counts as present, while one that was never read
         * does not.
         */
        private int bitField0;
        private SequenceInfo packet;

        public boolean hasPacket() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }

        /**
         * Does not return null. When packet has not been set, it returns the shared SequenceInfo
         * default instance, so callers must use hasPacket() rather than a null check to tell an
         * absent packet from a default-valued one.
         */
        public SequenceInfo getPacket() {
            return packet == null
                   ? SequenceInfo.getDefaultInstance()
                   : packet;
        }

        /**
         * Stored under bit 0x2. The class has no getter for it, so outside code sees it only
         * through encoding, VISIT or hasSequence().
         */
        private long sequence;

        public boolean hasSequence() {
            return ((bitField0 & 0x00000002) == 0x00000002);
        }

        /**
         * Cache for IS_INITIALIZED: -1 means not yet checked, 1 means the check passed and 0 means
         * it failed. Once 1 or 0 is stored, later checks answer from the cache without reading
         * bitField0 again.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Writes the present fields in ascending field number, 1 then 2, passing each number and
         * value to output, and ends with b.a(output). Fields whose bit is clear are skipped, so a
         * SequenceAck with bitField0 0 writes nothing of its own before b.
         */
        @Override
        public void a(
                com.xiaomi.mimc.j.g output)
                throws
                java.io.IOException {
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.a(1, getPacket());
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                output.a(2, sequence);
            }
            // b.a(output) runs after every known field, so whatever b holds is written last, after
            // field 2.
            b.a(output);
        }

        /**
         * Returns the total matching what a() writes, computed once. A value of -1 in the
         * inherited c marks the total as not yet computed, and the sum is stored back into c
         * before returning. Later calls return the stored number without walking the fields again,
         * so a field changed after the first call would not be reflected.
         */
        @Override
        public int f() {
            int size = c;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Each present field adds the result of a static g call made with the same field
            // number and value that a() passes to output. Field 1 uses g.b for the nested message,
            // and field 2 uses g.d for the long, which pairs with output.a(2, sequence) in a().
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                1, getPacket());
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                        .d(
                                2, sequence);
            }
            // b.e() is added last, mirroring b.a(output) at the end of a(), so both methods cover
            // the same content.
            size += b.e();
            c = size;
            return size;
        }

        /**
         * Static decoding entry point. It passes DEFAULT_INSTANCE and the data to the inherited
         * static k.a, which is declared to throw m, and returns that result as a SequenceAck.
         */
        public static SequenceAck parseFrom(
                com.xiaomi.mimc.j.e data)
                throws
                com.xiaomi.mimc.j.m {
            return com.xiaomi.mimc.j.k
                    .a(
                            DEFAULT_INSTANCE,
                            data);
        }

        /**
         * Builder with no setters of its own. Its private constructor hands DEFAULT_INSTANCE to
         * the a_2 superclass, and only the NEW_BUILDER branch below creates one.
         */
        public static final class Builder extends
                com.xiaomi.mimc.j.k.a_2<
                        SequenceAck, Builder>
                implements SequenceAckOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

        }

        // Dispatches the generated-message operations by their kind.
        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg0, Object arg1) {
            // Each branch handles one k.i operation. VISIT and MERGE_FROM_STREAM cast and use both
            // arguments, and IS_INITIALIZED reads arg0 as a Boolean; the other branches ignore the
            // arguments. An operation with no branch throws UnsupportedOperationException.
            switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // Returns a fresh instance with bitField0 0 and memoizedIsInitialized -1. It
                // shares no state with DEFAULT_INSTANCE.
                return new SequenceAck();
            }
            case IS_INITIALIZED: {
                // Signals success with DEFAULT_INSTANCE, which is non-null, and failure with null.
                // A cached 1 or 0 answers at once; the fields are examined only while the cache
                // holds -1.
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) {
                    return DEFAULT_INSTANCE;
                }
                if (isInitialized == 0) {
                    return null;
                }

                // arg0 must be a Boolean. When it is false, the result is computed but not cached,
                // so the next call examines the fields again. A null arg0 throws
                // NullPointerException on unboxing, and any non-Boolean value throws
                // ClassCastException.
                boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                // The checks run field 1 first, then field 2. For example, bitField0 0x1 (packet
                // read, sequence not) passes this test and fails the next one. With arg0 true it
                // caches 0, so every later call returns null at once.
                if (!hasPacket()) {
                    if (shouldMemoize) {
                        memoizedIsInitialized = 0;
                    }
                    return null;
                }
                if (!hasSequence()) {
                    if (shouldMemoize) {
                        memoizedIsInitialized = 0;
                    }
                    return null;
                }
                // Reached only when both bits are set, that is, bitField0 is 0x3.
                if (shouldMemoize) {
                    memoizedIsInitialized = 1;
                }
                return DEFAULT_INSTANCE;
            }
            // SequenceAck holds no list, so this branch has nothing to do. MessageBatch,
            // SequenceList and MessageList call b() on their list in the same branch.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // Combines this instance with arg1, which must be a SequenceAck, one field at a
                // time. The nested packet is passed as two references only, while the scalar
                // sequence also carries both presence flags. The value returned by the visitor
                // replaces each field.
                com.xiaomi.mimc.j.k.j
                        visitor =
                        (com.xiaomi.mimc.j.k.j) arg0;
                SequenceAck other = (SequenceAck) arg1;
                packet = visitor
                        .a(packet,
                           other.packet);
                sequence = visitor
                        .a(hasSequence(),
                           sequence,
                           other.hasSequence(),
                           other.sequence);
                // Presence bits are ORed in only when the visitor is the instance k.h.a, and only
                // after every field has been visited, so each hasX() call above still reports this
                // instance's own bits. With any other visitor, bitField0 is left as it was. For
                // example, 0x1 ORed with another instance's 0x2 gives 0x3.
                if (visitor == com.xiaomi.mimc.j.k.h
                        .a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                // Reads tags from input until tag 0, or an unhandled tag rejected by a(tag,
                // input), ends the loop, filling fields and their bits along the way. arg1 is the
                // registry passed down to nested parsing. The branch has no return, so control
                // falls through into GET_DEFAULT_INSTANCE and returns DEFAULT_INSTANCE.
                com.xiaomi.mimc.j.f
                        input =
                        (com.xiaomi.mimc.j.f) arg0;
                com.xiaomi.mimc.j.i
                        extensionRegistry =
                        (com.xiaomi.mimc.j.i) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int
                                tag =
                                input.a();
                        switch (tag) {
                        // A tag of 0 from input.a() ends the loop without touching any field.
                        case 0:
                            done = true;
                            break;
                        // Any tag not matched by a numbered case goes to the inherited a(tag,
                        // input). A false result ends reading just as tag 0 does, and true
                        // continues with the next tag. This default label comes before the
                        // numbered cases, but Java matches labels by value, not position, so those
                        // cases are still chosen for their tags.
                        default: {
                            if (!a(tag,
                                            input)) {
                                done = true;
                            }
                            break;
                        }
                        // Each case value is eight times the field number used in a(), plus 2 for
                        // nested messages, strings and byte strings, or plus 0 for numbers, enums
                        // and booleans. So 10 is 1 * 8 + 2 for packet, and 16 below is 2 * 8 + 0
                        // for sequence.
                        case 10: {
                            SequenceInfo.Builder subBuilder = null;
                            if (((bitField0 & 0x00000001) == 0x00000001)) {
                                // If a packet was already read, its builder is taken here, before
                                // the next statement overwrites packet. The newly read value is
                                // then passed to that builder's b(), and the builder's f() result
                                // is stored. Doing these steps in another order would discard the
                                // first value.
                                subBuilder = packet.H();
                            }
                            packet =
                                    input
                                            .a(
                                                    com.xiaomi.mimc.proto.MimcProto.SequenceInfo
                                                            .parser(),
                                                    extensionRegistry)
                            ;
                            if (subBuilder != null) {
                                subBuilder.b(packet);
                                packet = (SequenceInfo) subBuilder.f();
                            }
                            // The bit is set after the value is stored, both for the first field 1
                            // and for a repeated one.
                            bitField0 |= 0x00000001;
                            break;
                        }
                        // A repeated field 2 simply overwrites sequence with the latest value read
                        // by input.c(), and the bit is set either way.
                        case 16: {
                            bitField0 |= 0x00000002;
                            sequence = input.c();
                            break;
                        }
                        }
                    }
                }
                catch (com.xiaomi.mimc.j.m e) {
                    // The dispatcher declares no checked exceptions, so an m thrown while reading
                    // is passed through e.a(this) and then wrapped in RuntimeException.
                    throw new RuntimeException(e.a(this));
                }
                catch (java.io.IOException e) {
                    // A plain IOException is first turned into a new m carrying the same message,
                    // then wrapped the same way as in the branch above.
                    throw new RuntimeException(new com.xiaomi.mimc.j.m(e.getMessage())
                                                       .a(this));
                }
            }
            // Besides direct requests, this branch is also where MERGE_FROM_STREAM ends after its
            // loop.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked creation. The first test skips locking once PARSER exists, and
                // the second test, made under the class lock, stops two threads that both saw null
                // from each creating a parser. PARSER is volatile, so a thread that reads a
                // non-null value also sees the object fully built.
                if (PARSER == null) {
                    synchronized (SequenceAck.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new com.xiaomi.mimc.j.k.b_2<>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }

            }
        }


        /**
         * Created once when the class initializes. It is the success value of IS_INITIALIZED, the
         * seed of every Builder and of PARSER, and the first argument to parseFrom.
         */
        private static final SequenceAck DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new SequenceAck();
            // F() is called on the default instance once, inside the static initializer, so it has
            // run before any Builder or parser receives the instance.
            DEFAULT_INSTANCE.F();
        }

        /**
         * Remains null until the first GET_PARSER request creates it.
         */
        private static volatile com.xiaomi.mimc.j.s<SequenceAck>
                PARSER;
    }

    public interface SequenceRefOrBuilder
            extends com.xiaomi.mimc.j.q_2 {
    }

    /**
     * Holds one nested SequenceInfo under field number 1, and IS_INITIALIZED requires it. Apart
     * from having a single field, its reading, writing, sizing and merging work as in SequenceAck.
     */
    public static final class SequenceRef
            extends
            com.xiaomi.mimc.j.k<
                    SequenceRef,
                    SequenceRef.Builder>
            implements SequenceRefOrBuilder {
        /**
         * Only bit 0x1 is used, for sequenceInfo. bitField0 stays 0 until field 1 is read or
         * merged in.
         */
        private int bitField0;
        private SequenceInfo sequenceInfo;

        public boolean hasSequenceInfo() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }

        /**
         * Falls back to the shared SequenceInfo default when sequenceInfo is null.
         * hasSequenceInfo() is the only way to tell an absent value from a default-valued one.
         */
        public SequenceInfo getSequenceInfo() {
            return sequenceInfo == null
                   ? SequenceInfo.getDefaultInstance()
                   : sequenceInfo;
        }

        /**
         * Same -1, 1, 0 cache as in SequenceAck; here it depends on the single bit 0x1.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public void a(
                com.xiaomi.mimc.j.g output)
                throws
                java.io.IOException {
            // With bit 0x1 clear, only b.a(output) runs, and nothing is written for field 1.
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.a(1, getSequenceInfo());
            }
            b.a(output);
        }

        @Override
        public int f() {
            // With bitField0 0, only b.e() contributes, and that total is cached in c like any
            // other.
            int size = c;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                1, getSequenceInfo());
            }
            size += b.e();
            c = size;
            return size;
        }

        /**
         * Decodes through the inherited static k.a with this type's DEFAULT_INSTANCE, so the
         * result is a SequenceRef.
         */
        public static SequenceRef parseFrom(
                com.xiaomi.mimc.j.e data)
                throws
                com.xiaomi.mimc.j.m {
            return com.xiaomi.mimc.j.k
                    .a(
                            DEFAULT_INSTANCE,
                            data);
        }

        /**
         * Setter-free builder, seeded with DEFAULT_INSTANCE and created only by NEW_BUILDER.
         */
        public static final class Builder extends
                com.xiaomi.mimc.j.k.a_2<
                        SequenceRef,
                        Builder>
                implements SequenceRefOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg0, Object arg1) {
            switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SequenceRef();
            }
            case IS_INITIALIZED: {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) {
                    return DEFAULT_INSTANCE;
                }
                if (isInitialized == 0) {
                    return null;
                }

                boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                // The single required field. With bitField0 0 this returns null, and with arg0
                // true it caches 0.
                if (!hasSequenceInfo()) {
                    if (shouldMemoize) {
                        memoizedIsInitialized = 0;
                    }
                    return null;
                }
                if (shouldMemoize) {
                    memoizedIsInitialized = 1;
                }
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                com.xiaomi.mimc.j.k.j
                        visitor =
                        (com.xiaomi.mimc.j.k.j) arg0;
                SequenceRef other = (SequenceRef) arg1;
                // The nested value goes to visitor.a as two references, with no presence flags.
                sequenceInfo = visitor
                        .a(sequenceInfo,
                           other.sequenceInfo);
                // Bit 0x1 from the other message is ORed in only for the k.h.a visitor.
                if (visitor == com.xiaomi.mimc.j.k.h
                        .a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.xiaomi.mimc.j.f
                        input =
                        (com.xiaomi.mimc.j.f) arg0;
                com.xiaomi.mimc.j.i
                        extensionRegistry =
                        (com.xiaomi.mimc.j.i) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int
                                tag =
                                input.a();
                        switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!a(tag,
                                            input)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 plus 2 for a nested message. A second field 1 in the
                        // same input goes through the earlier value's builder, as in SequenceAck.
                        case 10: {
                            SequenceInfo.Builder subBuilder = null;
                            if (((bitField0 & 0x00000001) == 0x00000001)) {
                                subBuilder = sequenceInfo.H();
                            }
                            sequenceInfo =
                                    input
                                            .a(
                                                    com.xiaomi.mimc.proto.MimcProto.SequenceInfo
                                                            .parser(),
                                                    extensionRegistry)
                            ;
                            if (subBuilder != null) {
                                subBuilder.b(sequenceInfo);
                                sequenceInfo = (SequenceInfo) subBuilder.f();
                            }
                            // Set after the value is stored, whether this is the first field 1 or
                            // a repeated one.
                            bitField0 |= 0x00000001;
                            break;
                        }
                        }
                    }
                }
                catch (com.xiaomi.mimc.j.m e) {
                    throw new RuntimeException(e.a(this));
                }
                catch (java.io.IOException e) {
                    throw new RuntimeException(new com.xiaomi.mimc.j.m(e.getMessage())
                                                       .a(this));
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    // Locks on SequenceRef.class, so this lazy creation does not contend with the
                    // other types' parser creation.
                    synchronized (SequenceRef.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new com.xiaomi.mimc.j.k.b_2<>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }

            }
        }

        private static final SequenceRef DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new SequenceRef();
            DEFAULT_INSTANCE.F();
        }

        private static volatile com.xiaomi.mimc.j.s<SequenceRef>
                PARSER;
    }

    public interface SequenceUpdateOrBuilder
            extends com.xiaomi.mimc.j.q_2 {
    }

    /**
     * Has the same two fields as SequenceAck: a SequenceInfo under field 1 and a long under field
     * 2, both required for IS_INITIALIZED. Unlike SequenceAck, it can be built: newBuilder()
     * returns a Builder whose setters call the private setters below on the wrapped instance.
     */
    public static final class SequenceUpdate
            extends
            com.xiaomi.mimc.j.k<
                    SequenceUpdate, SequenceUpdate.Builder>
            implements SequenceUpdateOrBuilder {
        /**
         * Bit 0x1 is sequenceInfo and bit 0x2 is sequence. The setters below are the only code
         * here besides parsing and VISIT that set them.
         */
        private int bitField0;
        private SequenceInfo sequenceInfo;

        public boolean hasSequenceInfo() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }

        public SequenceInfo getSequenceInfo() {
            return sequenceInfo == null
                   ? SequenceInfo.getDefaultInstance()
                   : sequenceInfo;
        }

        /**
         * Rejects null with NullPointerException before changing anything, so a failed call leaves
         * both sequenceInfo and bit 0x1 as they were.
         */
        private void setSequenceInfo(SequenceInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            sequenceInfo = value;
            bitField0 |= 0x00000001;
        }

        private long sequence;

        public boolean hasSequence() {
            return ((bitField0 & 0x00000002) == 0x00000002);
        }

        /**
         * Accepts any long, including 0 or a negative value, and marks field 2 present. The class
         * has no method that clears the bit afterwards.
         */
        private void setSequence(long value) {
            bitField0 |= 0x00000002;
            sequence = value;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public void a(
                com.xiaomi.mimc.j.g output)
                throws
                java.io.IOException {
            // Written in field order, 1 then 2, using getSequenceInfo() for field 1.
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.a(1, getSequenceInfo());
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                output.a(2, sequence);
            }
            b.a(output);
        }

        @Override
        public int f() {
            // Cached in c at the first call, like the other types, so set every field through the
            // Builder before the total is first requested.
            int size = c;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                1, getSequenceInfo());
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                        .d(
                                2, sequence);
            }
            size += b.e();
            c = size;
            return size;
        }

        /**
         * Calls H() on DEFAULT_INSTANCE and returns the result as a Builder. H() is the same call
         * the readers use to get a builder from a nested value that was already read.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE
                            .H();
        }

        public static final class Builder extends
                com.xiaomi.mimc.j.k.a_2<
                        SequenceUpdate, Builder>
                implements SequenceUpdateOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * d() runs before the message held in a is changed, and every setter on this Builder
             * follows that order. A null value makes the private setter throw after d() has
             * already run.
             */
            public Builder setSequenceInfo(SequenceInfo value) {
                d();
                ((SequenceUpdate) a).setSequenceInfo(value);
                return this;
            }

            /**
             * For example, newBuilder().setSequenceInfo(info).setSequence(5) leaves bitField0 at
             * 0x3 on the wrapped message, which passes both IS_INITIALIZED checks.
             */
            public Builder setSequence(long value) {
                d();
                ((SequenceUpdate) a).setSequence(value);
                return this;
            }

        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg0, Object arg1) {
            switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SequenceUpdate();
            }
            case IS_INITIALIZED: {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) {
                    return DEFAULT_INSTANCE;
                }
                if (isInitialized == 0) {
                    return null;
                }

                boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                // For example, a builder given only setSequence(5) leaves bitField0 at 0x2, so
                // this first test fails and returns null.
                if (!hasSequenceInfo()) {
                    if (shouldMemoize) {
                        memoizedIsInitialized = 0;
                    }
                    return null;
                }
                if (!hasSequence()) {
                    if (shouldMemoize) {
                        memoizedIsInitialized = 0;
                    }
                    return null;
                }
                if (shouldMemoize) {
                    memoizedIsInitialized = 1;
                }
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                com.xiaomi.mimc.j.k.j
                        visitor =
                        (com.xiaomi.mimc.j.k.j) arg0;
                SequenceUpdate other = (SequenceUpdate) arg1;
                sequenceInfo = visitor
                        .a(sequenceInfo,
                           other.sequenceInfo);
                // The long goes to visitor.a with both presence flags, unlike the nested
                // sequenceInfo above.
                sequence = visitor
                        .a(hasSequence(),
                           sequence,
                           other.hasSequence(),
                           other.sequence);
                if (visitor == com.xiaomi.mimc.j.k.h
                        .a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.xiaomi.mimc.j.f
                        input =
                        (com.xiaomi.mimc.j.f) arg0;
                com.xiaomi.mimc.j.i
                        extensionRegistry =
                        (com.xiaomi.mimc.j.i) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int
                                tag =
                                input.a();
                        switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!a(tag,
                                            input)) {
                                done = true;
                            }
                            break;
                        }
                        // Same nested-merge sequence as SequenceAck: any earlier value's builder
                        // is taken before the new value replaces it.
                        case 10: {
                            SequenceInfo.Builder subBuilder = null;
                            if (((bitField0 & 0x00000001) == 0x00000001)) {
                                subBuilder = sequenceInfo.H();
                            }
                            sequenceInfo =
                                    input
                                            .a(
                                                    com.xiaomi.mimc.proto.MimcProto.SequenceInfo
                                                            .parser(),
                                                    extensionRegistry)
                            ;
                            if (subBuilder != null) {
                                subBuilder.b(sequenceInfo);
                                sequenceInfo = (SequenceInfo) subBuilder.f();
                            }
                            bitField0 |= 0x00000001;
                            break;
                        }
                        // 16 is 2 * 8 + 0; the long is read with input.c(), which pairs with
                        // output.a(2, sequence) in a().
                        case 16: {
                            bitField0 |= 0x00000002;
                            sequence = input.c();
                            break;
                        }
                        }
                    }
                }
                catch (com.xiaomi.mimc.j.m e) {
                    throw new RuntimeException(e.a(this));
                }
                catch (java.io.IOException e) {
                    throw new RuntimeException(new com.xiaomi.mimc.j.m(e.getMessage())
                                                       .a(this));
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (SequenceUpdate.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new com.xiaomi.mimc.j.k.b_2<>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }

            }
        }


        private static final SequenceUpdate DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new SequenceUpdate();
            DEFAULT_INSTANCE.F();
        }

        private static volatile com.xiaomi.mimc.j.s<SequenceUpdate>
                PARSER;
    }

    public interface MessageBatchOrBuilder
            extends com.xiaomi.mimc.j.q_2 {
    }

    /**
     * Holds an optional SequenceInfo (field 1), a list of ChatMessage entries each written as
     * field 2, and a long timestamp (field 3). IS_INITIALIZED requires field 1 and a passing G()
     * on every listed message. The list has no presence bit; its size alone shows whether any
     * entries were read.
     */
    public static final class MessageBatch
            extends
            com.xiaomi.mimc.j.k<
                    MessageBatch,
                    MessageBatch.Builder>
            implements MessageBatchOrBuilder {
        /**
         * Bit 0x1 is sequenceInfo and bit 0x2 is timestamp. The list takes no bit, so timestamp
         * uses 0x2 even though it is field 3.
         */
        private int bitField0;
        private SequenceInfo sequenceInfo;

        public boolean hasSequenceInfo() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }

        public SequenceInfo getSequenceInfo() {
            return sequenceInfo == null
                   ? SequenceInfo.getDefaultInstance()
                   : sequenceInfo;
        }

        /**
         * Starts as the list returned by the inherited I(). Before each add, the reader replaces
         * it with k.a(messages_) when messages_.a() is false, and MAKE_IMMUTABLE calls b() on it.
         */
        private com.xiaomi.mimc.j.l.c_2<ChatMessage>
                messages_ = I();

        /**
         * Number of entries read so far; 0 for a batch that has seen no field 2.
         */
        public int getMessagesCount() {
            return messages_.size();
        }

        /**
         * Looks up an entry by position, from 0 to getMessagesCount() - 1. The order matches the
         * order in which the entries were read.
         */
        public ChatMessage getMessages(int index) {
            return messages_.get(index);
        }

        private long timestamp;

        public boolean hasTimestamp() {
            return ((bitField0 & 0x00000002) == 0x00000002);
        }

        public long getTimestamp() {
            return timestamp;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public void a(
                com.xiaomi.mimc.j.g output)
                throws
                java.io.IOException {
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.a(1, getSequenceInfo());
            }
            // Each entry is written as its own field 2, in list order, between field 1 and field
            // 3. An empty list writes nothing for field 2.
            for (int i = 0; i < messages_.size(); i++) {
                output.a(2, messages_.get(i));
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                output.a(3, timestamp);
            }
            b.a(output);
        }

        @Override
        public int f() {
            int size = c;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                1, getSequenceInfo());
            }
            // Adds one g.b term per list entry with field number 2, the same per-entry pairing a()
            // uses, so a batch of three messages adds three terms.
            for (int i = 0; i < messages_.size(); i++) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                2, messages_.get(i));
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                        .d(
                                3, timestamp);
            }
            size += b.e();
            c = size;
            return size;
        }

        public static MessageBatch parseFrom(
                com.xiaomi.mimc.j.e data)
                throws
                com.xiaomi.mimc.j.m {
            return com.xiaomi.mimc.j.k
                    .a(
                            DEFAULT_INSTANCE,
                            data);
        }

        public static final class Builder extends
                com.xiaomi.mimc.j.k.a_2<
                        MessageBatch,
                        Builder>
                implements MessageBatchOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg0, Object arg1) {
            switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MessageBatch();
            }
            case IS_INITIALIZED: {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) {
                    return DEFAULT_INSTANCE;
                }
                if (isInitialized == 0) {
                    return null;
                }

                boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                if (!hasSequenceInfo()) {
                    if (shouldMemoize) {
                        memoizedIsInitialized = 0;
                    }
                    return null;
                }
                // Checks entries from index 0 upward and stops at the first whose G() is false.
                // For example, with three entries where index 1 fails, index 2 is not checked, and
                // with arg0 true the failure is cached as 0.
                for (int i = 0; i < getMessagesCount(); i++) {
                    if (!getMessages(i).G()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                }
                if (shouldMemoize) {
                    memoizedIsInitialized = 1;
                }
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // The list is the only field acted on here; the scalar and nested fields need
                // nothing in this branch.
                messages_.b();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                com.xiaomi.mimc.j.k.j
                        visitor =
                        (com.xiaomi.mimc.j.k.j) arg0;
                MessageBatch other = (MessageBatch) arg1;
                sequenceInfo = visitor
                        .a(sequenceInfo,
                           other.sequenceInfo);
                // The whole list goes to visitor.a together with the other instance's list. No
                // presence flags are passed, because the list has none.
                messages_ = visitor.a(
                        messages_, other.messages_);
                timestamp = visitor
                        .a(hasTimestamp(),
                           timestamp,
                           other.hasTimestamp(),
                           other.timestamp);
                // Only the two scalar bits can come from the other instance; the list's contents
                // came through visitor.a above.
                if (visitor == com.xiaomi.mimc.j.k.h
                        .a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.xiaomi.mimc.j.f
                        input =
                        (com.xiaomi.mimc.j.f) arg0;
                com.xiaomi.mimc.j.i
                        extensionRegistry =
                        (com.xiaomi.mimc.j.i) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int
                                tag =
                                input.a();
                        switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!a(tag,
                                            input)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            SequenceInfo.Builder subBuilder = null;
                            if (((bitField0 & 0x00000001) == 0x00000001)) {
                                subBuilder = sequenceInfo.H();
                            }
                            sequenceInfo =
                                    input
                                            .a(
                                                    com.xiaomi.mimc.proto.MimcProto.SequenceInfo
                                                            .parser(),
                                                    extensionRegistry)
                            ;
                            if (subBuilder != null) {
                                subBuilder.b(sequenceInfo);
                                sequenceInfo = (SequenceInfo) subBuilder.f();
                            }
                            bitField0 |= 0x00000001;
                            break;
                        }
                        // 18 is 2 * 8 + 2, and each field 2 entry appends one ChatMessage.
                        // messages_.a() is checked before every add; when it is false, the list is
                        // replaced by k.a(messages_) first, and the new entry goes into the
                        // replacement.
                        case 18: {
                            if (!messages_.a()) {
                                messages_ = com.xiaomi.mimc.j.k
                                        .a(
                                                messages_);
                            }
                            messages_.add(
                                    input
                                            .a(
                                                    com.xiaomi.mimc.proto.MimcProto.ChatMessage
                                                            .parser(),
                                                    extensionRegistry)
                            );
                            break;
                        }
                        // 24 is 3 * 8 + 0. The timestamp sets bit 0x2, not 0x4, which matches
                        // hasTimestamp().
                        case 24: {
                            bitField0 |= 0x00000002;
                            timestamp = input.c();
                            break;
                        }
                        }
                    }
                }
                catch (com.xiaomi.mimc.j.m e) {
                    throw new RuntimeException(e.a(this));
                }
                catch (java.io.IOException e) {
                    throw new RuntimeException(new com.xiaomi.mimc.j.m(e.getMessage())
                                                       .a(this));
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    // Created lazily under the class lock on first request, as in the other
                    // message types.
                    synchronized (MessageBatch.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new com.xiaomi.mimc.j.k.b_2<>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }

            }
        }


        private static final MessageBatch DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new MessageBatch();
            DEFAULT_INSTANCE.F();
        }

        private static volatile com.xiaomi.mimc.j.s<MessageBatch>
                PARSER;
    }

    public interface ChatMessageOrBuilder
            extends com.xiaomi.mimc.j.q_2 {
    }

    /**
     * The largest of the chat records: eight fields numbered 1 to 8, with presence bits 0x1 to
     * 0x80 in the same order. IS_INITIALIZED requires only sequenceInfo (field 1) and payload_
     * (field 2). It is the element type of MessageBatch's list and is read there through parser().
     */
    public static final class ChatMessage
            extends
            com.xiaomi.mimc.j.k<
                    ChatMessage,
                    ChatMessage.Builder>
            implements ChatMessageOrBuilder {
        /**
         * Field n uses the bit 1 << (n - 1): 0x1 sequenceInfo, 0x2 payload_, 0x4 timestamp, 0x8
         * urgent, 0x10 user, 0x20 serial, 0x40 topic and 0x80 extra. a() and f() test 0x10
         * directly for user.
         */
        private int bitField0;
        private SequenceInfo sequenceInfo;

        public boolean hasSequenceInfo() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }

        public SequenceInfo getSequenceInfo() {
            return sequenceInfo == null
                   ? SequenceInfo.getDefaultInstance()
                   : sequenceInfo;
        }

        /**
         * The instance initializer sets this to e.a, so getPayload() returns that value rather
         * than null before field 2 is read.
         */
        private com.xiaomi.mimc.j.e payload_;

        public boolean hasPayload() {
            return ((bitField0 & 0x00000002) == 0x00000002);
        }

        public com.xiaomi.mimc.j.e getPayload() {
            return payload_;
        }

        private long timestamp;

        public boolean hasTimestamp() {
            return ((bitField0 & 0x00000004) == 0x00000004);
        }

        public long getTimestamp() {
            return timestamp;
        }

        /**
         * Has no getter, so the value is reachable only through encoding, VISIT and hasUrgent().
         */
        private boolean urgent;

        public boolean hasUrgent() {
            return ((bitField0 & 0x00000008) == 0x00000008);
        }

        private UserInfo2 user;

        /**
         * Falls back to the shared UserInfo2 default when no field 5 has been read, so the result
         * is not null.
         */
        public UserInfo2 getUser() {
            return user == null
                   ? UserInfo2.getDefaultInstance()
                   : user;
        }

        private long serial;

        public boolean hasSerial() {
            return ((bitField0 & 0x00000020) == 0x00000020);
        }

        public long getSerial() {
            return serial;
        }

        /**
         * Given a non-null starting value by the instance initializer, so getTopic() returns a
         * String even when hasTopic() is false. hasTopic() alone reports whether field 7 was
         * actually read.
         */
        private String topic;

        public boolean hasTopic() {
            return ((bitField0 & 0x00000040) == 0x00000040);
        }

        public String getTopic() {
            return topic;
        }

        private String extra;

        public boolean hasExtra() {
            return ((bitField0 & 0x00000080) == 0x00000080);
        }

        public String getExtra() {
            return extra;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public void a(
                com.xiaomi.mimc.j.g output)
                throws
                java.io.IOException {
            // Writes the eight fields in number order. urgent is passed to output.a as a boolean
            // for field 4, and topic and extra go through their getters.
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.a(1, getSequenceInfo());
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                output.a(2, payload_);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                output.a(3, timestamp);
            }
            if (((bitField0 & 0x00000008) == 0x00000008)) {
                output.a(4, urgent);
            }
            if (((bitField0 & 0x00000010) == 0x00000010)) {
                output.a(5, getUser());
            }
            if (((bitField0 & 0x00000020) == 0x00000020)) {
                output.a(6, serial);
            }
            if (((bitField0 & 0x00000040) == 0x00000040)) {
                output.a(7, getTopic());
            }
            if (((bitField0 & 0x00000080) == 0x00000080)) {
                output.a(8, getExtra());
            }
            b.a(output);
        }

        @Override
        public int f() {
            // Runs the same eight bit tests as a(). payload_ is counted with g.b, and the longs
            // timestamp and serial with g.d, matching the output calls a() makes for them.
            int size = c;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                1, getSequenceInfo());
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                2, payload_);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                size += com.xiaomi.mimc.j.g
                        .d(
                                3, timestamp);
            }
            if (((bitField0 & 0x00000008) == 0x00000008)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                4, urgent);
            }
            if (((bitField0 & 0x00000010) == 0x00000010)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                5, getUser());
            }
            if (((bitField0 & 0x00000020) == 0x00000020)) {
                size += com.xiaomi.mimc.j.g
                        .d(
                                6, serial);
            }
            if (((bitField0 & 0x00000040) == 0x00000040)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                7, getTopic());
            }
            if (((bitField0 & 0x00000080) == 0x00000080)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                8, getExtra());
            }
            size += b.e();
            c = size;
            return size;
        }

        /**
         * Decodes through the inherited k.a with ChatMessage's DEFAULT_INSTANCE. MessageBatch
         * reads its entries through parser() instead.
         */
        public static ChatMessage parseFrom(
                com.xiaomi.mimc.j.e data)
                throws
                com.xiaomi.mimc.j.m {
            return com.xiaomi.mimc.j.k
                    .a(
                            DEFAULT_INSTANCE,
                            data);
        }

        public static final class Builder extends
                com.xiaomi.mimc.j.k.a_2<
                        ChatMessage,
                        Builder>
                implements ChatMessageOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg0, Object arg1) {
            switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ChatMessage();
            }
            case IS_INITIALIZED: {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) {
                    return DEFAULT_INSTANCE;
                }
                if (isInitialized == 0) {
                    return null;
                }

                boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                // Only fields 1 and 2 are required. For example, a message with bitField0 0x7C
                // (timestamp, urgent, user, serial and topic) but neither sequenceInfo nor payload
                // fails at this first test.
                if (!hasSequenceInfo()) {
                    if (shouldMemoize) {
                        memoizedIsInitialized = 0;
                    }
                    return null;
                }
                if (!hasPayload()) {
                    if (shouldMemoize) {
                        memoizedIsInitialized = 0;
                    }
                    return null;
                }
                if (shouldMemoize) {
                    memoizedIsInitialized = 1;
                }
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                com.xiaomi.mimc.j.k.j
                        visitor =
                        (com.xiaomi.mimc.j.k.j) arg0;
                ChatMessage other = (ChatMessage) arg1;
                sequenceInfo = visitor
                        .a(sequenceInfo,
                           other.sequenceInfo);
                // The byte-string payload and each scalar are passed with both presence flags.
                // user and sequenceInfo, being nested messages, pass only their two references.
                payload_ = visitor
                        .a(hasPayload(),
                           payload_,
                           other.hasPayload(),
                           other.payload_);
                timestamp = visitor
                        .a(hasTimestamp(),
                           timestamp,
                           other.hasTimestamp(),
                           other.timestamp);
                urgent = visitor
                        .a(hasUrgent(),
                           urgent,
                           other.hasUrgent(),
                           other.urgent);
                user = visitor
                        .a(user,
                           other.user);
                serial = visitor
                        .a(hasSerial(),
                           serial,
                           other.hasSerial(),
                           other.serial);
                topic = visitor
                        .a(hasTopic(),
                           topic,
                           other.hasTopic(),
                           other.topic);
                extra = visitor
                        .a(hasExtra(),
                           extra,
                           other.hasExtra(),
                           other.extra);
                // After all eight fields are visited, the other instance's eight bits are ORed in,
                // but only for the k.h.a visitor.
                if (visitor == com.xiaomi.mimc.j.k.h
                        .a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.xiaomi.mimc.j.f
                        input =
                        (com.xiaomi.mimc.j.f) arg0;
                com.xiaomi.mimc.j.i
                        extensionRegistry =
                        (com.xiaomi.mimc.j.i) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int
                                tag =
                                input.a();
                        switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!a(tag,
                                            input)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            SequenceInfo.Builder subBuilder = null;
                            if (((bitField0 & 0x00000001) == 0x00000001)) {
                                subBuilder = sequenceInfo.H();
                            }
                            sequenceInfo =
                                    input
                                            .a(
                                                    com.xiaomi.mimc.proto.MimcProto.SequenceInfo
                                                            .parser(),
                                                    extensionRegistry)
                            ;
                            if (subBuilder != null) {
                                subBuilder.b(sequenceInfo);
                                sequenceInfo = (SequenceInfo) subBuilder.f();
                            }
                            bitField0 |= 0x00000001;
                            break;
                        }
                        // 18 is 2 * 8 + 2. The payload read through input.i() replaces any earlier
                        // one.
                        case 18: {
                            bitField0 |= 0x00000002;
                            payload_ = input.i();
                            break;
                        }
                        case 24: {
                            bitField0 |= 0x00000004;
                            timestamp = input.c();
                            break;
                        }
                        // 32 is 4 * 8 + 0. urgent is read with input.g(), the same reader used for
                        // the boolean fields of SendRequest, MessageSync and Message2.
                        case 32: {
                            bitField0 |= 0x00000008;
                            urgent = input.g();
                            break;
                        }
                        // 42 is 5 * 8 + 2. A second user entry goes through the builder of the
                        // first, as with sequenceInfo under tag 10.
                        case 42: {
                            UserInfo2.Builder subBuilder = null;
                            if (((bitField0 & 0x00000010) == 0x00000010)) {
                                subBuilder = user.H();
                            }
                            user =
                                    input
                                            .a(
                                                    com.xiaomi.mimc.proto.MimcProto.UserInfo2
                                                            .parser(),
                                                    extensionRegistry)
                            ;
                            if (subBuilder != null) {
                                subBuilder.b(user);
                                user = (UserInfo2) subBuilder.f();
                            }
                            bitField0 |= 0x00000010;
                            break;
                        }
                        // 48 is 6 * 8 + 0. serial is read with input.c(), the reader that pairs
                        // with output.a for longs here.
                        case 48: {
                            bitField0 |= 0x00000020;
                            serial = input.c();
                            break;
                        }
                        // 58 is 7 * 8 + 2, and 66 below is 8 * 8 + 2. Both strings are read with
                        // input.h() before their bit is set.
                        case 58: {
                            String
                                    s =
                                    input.h();
                            bitField0 |= 0x00000040;
                            topic = s;
                            break;
                        }
                        case 66: {
                            String
                                    s =
                                    input.h();
                            bitField0 |= 0x00000080;
                            extra = s;
                            break;
                        }
                        }
                    }
                }
                catch (com.xiaomi.mimc.j.m e) {
                    throw new RuntimeException(e.a(this));
                }
                catch (java.io.IOException e) {
                    throw new RuntimeException(new com.xiaomi.mimc.j.m(e.getMessage())
                                                       .a(this));
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (ChatMessage.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new com.xiaomi.mimc.j.k.b_2<>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }

            }
        }


        private static final ChatMessage DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ChatMessage();
            DEFAULT_INSTANCE.F();
        }

        /**
         * Returns DEFAULT_INSTANCE.C(). MessageBatch's reader passes this to input.a for every tag
         * 18 entry.
         */
        public static com.xiaomi.mimc.j.s<ChatMessage> parser() {
                    return DEFAULT_INSTANCE.C();
                }

        {
            // Instance initializer, run for every new ChatMessage including DEFAULT_INSTANCE. It
            // gives payload_, topic and extra non-null starting values without setting their bits,
            // so the getters return these values while the has-methods stay false.
            payload_ = com.xiaomi.mimc.j.e.a;
            topic = "";
            extra = "";
        }

        private static volatile com.xiaomi.mimc.j.s<ChatMessage>
                PARSER;
    }

    public interface SequenceListOrBuilder
            extends com.xiaomi.mimc.j.q_2 {
    }

    /**
     * A bare list of SequenceInfo entries, each written as field 1. It has no bitField0 and no
     * required fields, so IS_INITIALIZED always returns DEFAULT_INSTANCE. Entries are added
     * through newBuilder().addSequenceInfos(...) or by reading.
     */
    public static final class SequenceList
            extends
            com.xiaomi.mimc.j.k<
                    SequenceList,
                    SequenceList.Builder>
            implements SequenceListOrBuilder {
        /**
         * Starts as the list from I(). Both addSequenceInfos and the reader call a() on it and
         * replace it with k.a(...) when a() returns false.
         */
        private com.xiaomi.mimc.j.l.c_2<SequenceInfo>
                sequenceInfos_ = I();

        /**
         * Replaces the list with k.a(sequenceInfos_) when sequenceInfos_.a() is false, and
         * otherwise leaves it unchanged. Any add must run this first, as addSequenceInfos does.
         */
        private void ensureSequenceInfosIsMutable() {
            if (!sequenceInfos_
                    .a()) {
                sequenceInfos_ = com.xiaomi.mimc.j.k
                        .a(
                                sequenceInfos_);
            }
        }

        /**
         * Null is rejected before the list is touched, so a failed call adds nothing. Duplicates
         * are accepted: adding the same SequenceInfo twice stores two entries and writes field 1
         * twice.
         */
        private void addSequenceInfos(SequenceInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSequenceInfosIsMutable();
            sequenceInfos_.add(value);
        }

        @Override
        public void a(
                com.xiaomi.mimc.j.g output)
                throws
                java.io.IOException {
            // Writes every entry as field 1, in insertion order. An empty list leaves only
            // b.a(output).
            for (int i = 0; i < sequenceInfos_.size(); i++) {
                output.a(1, sequenceInfos_.get(i));
            }
            b.a(output);
        }

        @Override
        public int f() {
            int size = c;
            if (size != -1) {
                return size;
            }

            size = 0;
            // One g.b term per entry with field number 1, so n entries add n terms before b.e().
            for (int i = 0; i < sequenceInfos_.size(); i++) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                1, sequenceInfos_.get(i));
            }
            size += b.e();
            c = size;
            return size;
        }

        public static com.xiaomi.mimc.proto.MimcProto.SequenceList parseFrom(
                com.xiaomi.mimc.j.e data)
                throws
                com.xiaomi.mimc.j.m {
            return com.xiaomi.mimc.j.k.a(DEFAULT_INSTANCE,
                                         data);
        }

        /**
         * Returns DEFAULT_INSTANCE.H() as a Builder, the only way shown to add entries outside
         * reading.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE
                    .H();
        }

        public static final class Builder
                extends com.xiaomi.mimc.j.k.a_2<
                com.xiaomi.mimc.proto.MimcProto.SequenceList,
                Builder>
                implements SequenceListOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Calls d() first, then appends to the wrapped list. Repeated calls add entries in
             * call order, which is also the order a() writes them.
             */
            public Builder addSequenceInfos(SequenceInfo value) {
                d();
                ((com.xiaomi.mimc.proto.MimcProto.SequenceList) a)
                        .addSequenceInfos(value);
                return this;
            }

        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg0, Object arg1) {
            switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SequenceList();
            }
            // There are no required fields and no cache byte, so the answer is always success,
            // returned as DEFAULT_INSTANCE.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Calls b() on the only field this type holds.
                sequenceInfos_.b();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                com.xiaomi.mimc.j.k.j
                        visitor =
                        (com.xiaomi.mimc.j.k.j) arg0;
                SequenceList other = (SequenceList) arg1;
                sequenceInfos_ = visitor
                        .a(sequenceInfos_,
                           other.sequenceInfos_);
                if (visitor == com.xiaomi.mimc.j.k.h
                        .a) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.xiaomi.mimc.j.f
                        input =
                        (com.xiaomi.mimc.j.f) arg0;
                com.xiaomi.mimc.j.i
                        extensionRegistry =
                        (com.xiaomi.mimc.j.i) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int
                                tag =
                                input.a();
                        switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!a(tag,
                                            input)) {
                                done = true;
                            }
                            break;
                        }
                        // 10 is 1 * 8 + 2, and each occurrence appends one SequenceInfo, so three
                        // field 1 entries in the input produce a list of three.
                        case 10: {
                            if (!sequenceInfos_
                                    .a()) {
                                sequenceInfos_ = com.xiaomi.mimc.j.k
                                        .a(
                                                sequenceInfos_);
                            }
                            sequenceInfos_
                                    .add(
                                            input
                                                    .a(
                                                            com.xiaomi.mimc.proto.MimcProto.SequenceInfo
                                                                    .parser(),
                                                            extensionRegistry)
                                    );
                            break;
                        }
                        }
                    }
                }
                catch (com.xiaomi.mimc.j.m e) {
                    throw new RuntimeException(e.a(this));
                }
                catch (java.io.IOException e) {
                    throw new RuntimeException(new com.xiaomi.mimc.j.m(e.getMessage())
                                                       .a(this));
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (com.xiaomi.mimc.proto.MimcProto.SequenceList.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new com.xiaomi.mimc.j.k.b_2<>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }

            }
        }


        private static final
        com.xiaomi.mimc.proto.MimcProto.SequenceList
                DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE =
                    new com.xiaomi.mimc.proto.MimcProto.SequenceList();
            DEFAULT_INSTANCE.F();
        }

        private static volatile com.xiaomi.mimc.j.s<com.xiaomi.mimc.proto.MimcProto.SequenceList>
                PARSER;
    }

    public interface DeviceInfoOrBuilder
            extends com.xiaomi.mimc.j.q_2 {
    }

    /**
     * Holds a SequenceInfo (field 1), an int platform (field 2) and a String deviceId (field 3);
     * fields 1 and 2 are required. DeviceStatus below repeats the same fields, numbers, bits and
     * checks line for line.
     */
    public static final class DeviceInfo
            extends
            com.xiaomi.mimc.j.k<
                    DeviceInfo, DeviceInfo.Builder>
            implements DeviceInfoOrBuilder {
        /**
         * Bits 0x1 sequenceInfo, 0x2 platform and 0x4 deviceId; a fully read DeviceInfo has 0x7.
         */
        private int bitField0;
        private SequenceInfo sequenceInfo;

        public boolean hasSequenceInfo() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }

        public SequenceInfo getSequenceInfo() {
            return sequenceInfo == null
                   ? SequenceInfo.getDefaultInstance()
                   : sequenceInfo;
        }

        /**
         * A plain int, not an enum, so any value is stored and written as is. It is written with
         * output.b, counted with g.f and read with input.d, a different set of calls from Packet's
         * enum-backed type, which uses output.e, g.i and input.k.
         */
        private int platform;

        public boolean hasPlatform() {
            return ((bitField0 & 0x00000002) == 0x00000002);
        }

        public int getPlatform() {
            return platform;
        }

        /**
         * Starts as a non-null String, so getDeviceId() returns a value before field 3 is read;
         * hasDeviceId() tells whether it was.
         */
        private String deviceId = "";

        public boolean hasDeviceId() {
            return ((bitField0 & 0x00000004) == 0x00000004);
        }

        public String getDeviceId() {
            return deviceId;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public void a(
                com.xiaomi.mimc.j.g output)
                throws
                java.io.IOException {
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.a(1, getSequenceInfo());
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                // Uses output.b for the int platform, paired with g.f in f() and input.d() in the
                // reader.
                output.b(2, platform);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                output.a(3, getDeviceId());
            }
            b.a(output);
        }

        @Override
        public int f() {
            int size = c;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                1, getSequenceInfo());
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                        .f(
                                2, platform);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                3, getDeviceId());
            }
            size += b.e();
            c = size;
            return size;
        }

        /**
         * Decodes through the inherited k.a with DeviceInfo's DEFAULT_INSTANCE.
         */
        public static DeviceInfo parseFrom(
                com.xiaomi.mimc.j.e data)
                throws
                com.xiaomi.mimc.j.m {
            return com.xiaomi.mimc.j.k
                    .a(
                            DEFAULT_INSTANCE,
                            data);
        }

        public static final class Builder extends
                com.xiaomi.mimc.j.k.a_2<
                        DeviceInfo,
                        Builder>
                implements DeviceInfoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg0, Object arg1) {
            switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DeviceInfo();
            }
            case IS_INITIALIZED: {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) {
                    return DEFAULT_INSTANCE;
                }
                if (isInitialized == 0) {
                    return null;
                }

                boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                if (!hasSequenceInfo()) {
                    if (shouldMemoize) {
                        memoizedIsInitialized = 0;
                    }
                    return null;
                }
                // For example, a DeviceInfo read with fields 1 and 3 only has bitField0 0x5. It
                // passes the sequenceInfo test and fails here because bit 0x2 is clear.
                if (!hasPlatform()) {
                    if (shouldMemoize) {
                        memoizedIsInitialized = 0;
                    }
                    return null;
                }
                if (shouldMemoize) {
                    memoizedIsInitialized = 1;
                }
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                com.xiaomi.mimc.j.k.j
                        visitor =
                        (com.xiaomi.mimc.j.k.j) arg0;
                DeviceInfo other = (DeviceInfo) arg1;
                sequenceInfo = visitor
                        .a(sequenceInfo,
                           other.sequenceInfo);
                platform = visitor
                        .a(hasPlatform(),
                           platform,
                           other.hasPlatform(),
                           other.platform);
                // deviceId is combined only through visitor.a with both presence flags; it is not
                // required by IS_INITIALIZED.
                deviceId = visitor
                        .a(hasDeviceId(),
                           deviceId,
                           other.hasDeviceId(),
                           other.deviceId);
                if (visitor == com.xiaomi.mimc.j.k.h
                        .a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.xiaomi.mimc.j.f
                        input =
                        (com.xiaomi.mimc.j.f) arg0;
                com.xiaomi.mimc.j.i
                        extensionRegistry =
                        (com.xiaomi.mimc.j.i) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int
                                tag =
                                input.a();
                        switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!a(tag,
                                            input)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            SequenceInfo.Builder subBuilder = null;
                            if (((bitField0 & 0x00000001) == 0x00000001)) {
                                subBuilder = sequenceInfo.H();
                            }
                            sequenceInfo =
                                    input
                                            .a(
                                                    com.xiaomi.mimc.proto.MimcProto.SequenceInfo
                                                            .parser(),
                                                    extensionRegistry)
                            ;
                            if (subBuilder != null) {
                                subBuilder.b(sequenceInfo);
                                sequenceInfo = (SequenceInfo) subBuilder.f();
                            }
                            bitField0 |= 0x00000001;
                            break;
                        }
                        // 16 is 2 * 8 + 0, read with input.d() into the int platform.
                        case 16: {
                            bitField0 |= 0x00000002;
                            platform = input.d();
                            break;
                        }
                        // 26 is 3 * 8 + 2, and the deviceId string is read with input.h().
                        case 26: {
                            String
                                    s =
                                    input.h();
                            bitField0 |= 0x00000004;
                            deviceId = s;
                            break;
                        }
                        }
                    }
                }
                catch (com.xiaomi.mimc.j.m e) {
                    throw new RuntimeException(e.a(this));
                }
                catch (java.io.IOException e) {
                    throw new RuntimeException(new com.xiaomi.mimc.j.m(e.getMessage())
                                                       .a(this));
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (DeviceInfo.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new com.xiaomi.mimc.j.k.b_2<>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }

            }
        }


        private static final DeviceInfo DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new DeviceInfo();
            DEFAULT_INSTANCE.F();
        }

        private static volatile com.xiaomi.mimc.j.s<DeviceInfo>
                PARSER;
    }

    public interface DeviceStatusOrBuilder
            extends com.xiaomi.mimc.j.q_2 {
    }

    /**
     * Same layout as DeviceInfo: SequenceInfo under field 1, int platform under 2 and String
     * deviceId under 3, with fields 1 and 2 required. Its reader handles the same tags in the same
     * way as DeviceInfo's.
     */
    public static final class DeviceStatus
            extends
            com.xiaomi.mimc.j.k<
                    DeviceStatus,
                    DeviceStatus.Builder>
            implements DeviceStatusOrBuilder {
        /**
         * Bits match DeviceInfo: 0x1 sequenceInfo, 0x2 platform, 0x4 deviceId.
         */
        private int bitField0;
        private SequenceInfo sequenceInfo;

        public boolean hasSequenceInfo() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }

        public SequenceInfo getSequenceInfo() {
            return sequenceInfo == null
                   ? SequenceInfo.getDefaultInstance()
                   : sequenceInfo;
        }

        private int platform;

        public boolean hasPlatform() {
            return ((bitField0 & 0x00000002) == 0x00000002);
        }

        public int getPlatform() {
            return platform;
        }

        private String deviceId = "";

        public boolean hasDeviceId() {
            return ((bitField0 & 0x00000004) == 0x00000004);
        }

        public String getDeviceId() {
            return deviceId;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public void a(
                com.xiaomi.mimc.j.g output)
                throws
                java.io.IOException {
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.a(1, getSequenceInfo());
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                // Same output.b call for platform as DeviceInfo, so the two types write this field
                // the same way.
                output.b(2, platform);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                output.a(3, getDeviceId());
            }
            b.a(output);
        }

        @Override
        public int f() {
            int size = c;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                1, getSequenceInfo());
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                // g.f for the int platform, matching output.b in a() and DeviceInfo's f().
                size += com.xiaomi.mimc.j.g
                        .f(
                                2, platform);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                3, getDeviceId());
            }
            size += b.e();
            c = size;
            return size;
        }

        public static DeviceStatus parseFrom(
                com.xiaomi.mimc.j.e data)
                throws
                com.xiaomi.mimc.j.m {
            return com.xiaomi.mimc.j.k
                    .a(
                            DEFAULT_INSTANCE,
                            data);
        }

        public static final class Builder extends
                com.xiaomi.mimc.j.k.a_2<
                        DeviceStatus,
                        Builder>
                implements DeviceStatusOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg0, Object arg1) {
            switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DeviceStatus();
            }
            case IS_INITIALIZED: {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) {
                    return DEFAULT_INSTANCE;
                }
                if (isInitialized == 0) {
                    return null;
                }

                boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                if (!hasSequenceInfo()) {
                    if (shouldMemoize) {
                        memoizedIsInitialized = 0;
                    }
                    return null;
                }
                // The checks run in field order. A DeviceStatus with only platform (bitField0 0x2)
                // fails the earlier sequenceInfo test and does not reach this one.
                if (!hasPlatform()) {
                    if (shouldMemoize) {
                        memoizedIsInitialized = 0;
                    }
                    return null;
                }
                if (shouldMemoize) {
                    memoizedIsInitialized = 1;
                }
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                com.xiaomi.mimc.j.k.j
                        visitor =
                        (com.xiaomi.mimc.j.k.j) arg0;
                DeviceStatus other = (DeviceStatus) arg1;
                sequenceInfo = visitor
                        .a(sequenceInfo,
                           other.sequenceInfo);
                platform = visitor
                        .a(hasPlatform(),
                           platform,
                           other.hasPlatform(),
                           other.platform);
                deviceId = visitor
                        .a(hasDeviceId(),
                           deviceId,
                           other.hasDeviceId(),
                           other.deviceId);
                if (visitor == com.xiaomi.mimc.j.k.h
                        .a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.xiaomi.mimc.j.f
                        input =
                        (com.xiaomi.mimc.j.f) arg0;
                com.xiaomi.mimc.j.i
                        extensionRegistry =
                        (com.xiaomi.mimc.j.i) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int
                                tag =
                                input.a();
                        switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!a(tag,
                                            input)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            SequenceInfo.Builder subBuilder = null;
                            if (((bitField0 & 0x00000001) == 0x00000001)) {
                                subBuilder = sequenceInfo.H();
                            }
                            sequenceInfo =
                                    input
                                            .a(
                                                    com.xiaomi.mimc.proto.MimcProto.SequenceInfo
                                                            .parser(),
                                                    extensionRegistry)
                            ;
                            if (subBuilder != null) {
                                subBuilder.b(sequenceInfo);
                                sequenceInfo = (SequenceInfo) subBuilder.f();
                            }
                            bitField0 |= 0x00000001;
                            break;
                        }
                        // 16 is field 2 read with input.d(), the same as DeviceInfo's reader.
                        case 16: {
                            bitField0 |= 0x00000002;
                            platform = input.d();
                            break;
                        }
                        case 26: {
                            String
                                    s =
                                    input.h();
                            bitField0 |= 0x00000004;
                            deviceId = s;
                            break;
                        }
                        }
                    }
                }
                catch (com.xiaomi.mimc.j.m e) {
                    throw new RuntimeException(e.a(this));
                }
                catch (java.io.IOException e) {
                    throw new RuntimeException(new com.xiaomi.mimc.j.m(e.getMessage())
                                                       .a(this));
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    // Lazy creation locked on DeviceStatus.class, separate from DeviceInfo's lock.
                    synchronized (DeviceStatus.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new com.xiaomi.mimc.j.k.b_2<>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }

            }
        }


        private static final DeviceStatus DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new DeviceStatus();
            DEFAULT_INSTANCE.F();
        }

        private static volatile com.xiaomi.mimc.j.s<DeviceStatus>
                PARSER;
    }

    public interface PacketOrBuilder
            extends com.xiaomi.mimc.j.q_2 {
    }

    /**
     * Envelope with four fields, user (1), type (2), payload_ (3) and extra (4), and
     * IS_INITIALIZED requires all four. It is built with newBuilder() and its four setters and
     * read through parseFrom. type is stored as the PacketType number.
     */
    public static final class Packet
            extends
            com.xiaomi.mimc.j.k<
                    Packet, Packet.Builder>
            implements PacketOrBuilder {
        /**
         * Bits 0x1 user, 0x2 type, 0x4 payload_ and 0x8 extra; a complete Packet has 0xF.
         */
        private int bitField0;
        private UserInfo2 user;

        public boolean hasUser() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }

        /**
         * Falls back to the shared UserInfo2 default when user is null, so the result is not null;
         * hasUser() reports real presence.
         */
        public UserInfo2 getUser() {
            return user == null
                   ? UserInfo2.getDefaultInstance()
                   : user;
        }

        /**
         * Throws on null before changing anything. Otherwise it stores the value as given and sets
         * bit 0x1; a later call replaces the value.
         */
        private void setUser(UserInfo2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.user = value;
            bitField0 |= 0x00000001;
        }

        /**
         * Holds a PacketType number, from 1 to 12 when set through setType or the reader. The
         * instance initializer starts it at 1 without setting bit 0x2.
         */
        private int type;

        public boolean hasType() {
            return ((bitField0 & 0x00000002) == 0x00000002);
        }

        /**
         * Converts the stored number back through forNumber and substitutes PING when the result
         * is null. A fresh Packet holds 1, so getType() returns PING whether or not field 2 was
         * read; use hasType() to tell the two cases apart.
         */
        public PacketType getType() {
            PacketType result = PacketType
                    .forNumber(
                            this.type);
            return result == null ? PacketType.PING : result;
        }

        /**
         * Stores value.a(), the constant's number, not the constant itself. For example,
         * setType(PacketType.JOIN) stores 3 and sets bit 0x2.
         */
        private void setType(PacketType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000002;
            this.type = value
                    .a();
        }

        private com.xiaomi.mimc.j.e payload_;

        public boolean hasPayload() {
            return ((bitField0 & 0x00000004) == 0x00000004);
        }

        public com.xiaomi.mimc.j.e getPayload() {
            return payload_;
        }

        /**
         * Null is rejected; otherwise the reference is assigned directly and bit 0x4 is set.
         */
        private void setPayload(com.xiaomi.mimc.j.e value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000004;
            payload_ = value;
        }

        private String extra;

        public boolean hasExtra() {
            return ((bitField0 & 0x00000008) == 0x00000008);
        }

        public String getExtra() {
            return extra;
        }

        /**
         * Null is rejected. Any String, including an empty one, sets bit 0x8, and that bit is all
         * IS_INITIALIZED looks for.
         */
        private void setExtra(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000008;
            extra = value;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public void a(
                com.xiaomi.mimc.j.g output)
                throws
                java.io.IOException {
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.a(1, getUser());
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                // The enum number goes through output.e, with g.i as its size in f().
                // Message2.type and MessageList.status use the same pair.
                output.e(2, type);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                output.a(3, payload_);
            }
            if (((bitField0 & 0x00000008) == 0x00000008)) {
                output.a(4, getExtra());
            }
            b.a(output);
        }

        @Override
        public int f() {
            int size = c;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                1, getUser());
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                        .i(
                                2, type);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                3, payload_);
            }
            if (((bitField0 & 0x00000008) == 0x00000008)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                4, getExtra());
            }
            size += b.e();
            c = size;
            return size;
        }

        /**
         * Decodes through the inherited k.a with Packet's DEFAULT_INSTANCE and returns the result
         * as a Packet.
         */
        public static com.xiaomi.mimc.proto.MimcProto.Packet parseFrom(
                com.xiaomi.mimc.j.e data)
                throws
                com.xiaomi.mimc.j.m {
            return com.xiaomi.mimc.j.k.a(DEFAULT_INSTANCE,
                                         data);
        }

        /**
         * Returns DEFAULT_INSTANCE.H() as a Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE
                    .H();
        }

        public static final class Builder
                extends com.xiaomi.mimc.j.k.a_2<
                com.xiaomi.mimc.proto.MimcProto.Packet,
                Builder>
                implements PacketOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Like every setter on this Builder, calls d() before changing the wrapped Packet in a
             * and returns this for chaining, for example
             * newBuilder().setUser(u).setType(PacketType.PING).setPayload(p).setExtra(x).
             */
            public Builder setUser(UserInfo2 value) {
                d();
                ((com.xiaomi.mimc.proto.MimcProto.Packet) a)
                        .setUser(value);
                return this;
            }

            public Builder setType(PacketType value) {
                d();
                ((com.xiaomi.mimc.proto.MimcProto.Packet) a)
                        .setType(value);
                return this;
            }

            public Builder setPayload(com.xiaomi.mimc.j.e value) {
                d();
                ((com.xiaomi.mimc.proto.MimcProto.Packet) a)
                        .setPayload(value);
                return this;
            }

            public Builder setExtra(String value) {
                d();
                ((com.xiaomi.mimc.proto.MimcProto.Packet) a)
                        .setExtra(value);
                return this;
            }

        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg0, Object arg1) {
            switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Packet();
            }
            case IS_INITIALIZED: {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) {
                    return DEFAULT_INSTANCE;
                }
                if (isInitialized == 0) {
                    return null;
                }

                boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                if (!hasUser()) {
                    if (shouldMemoize) {
                        memoizedIsInitialized = 0;
                    }
                    return null;
                }
                if (!hasType()) {
                    if (shouldMemoize) {
                        memoizedIsInitialized = 0;
                    }
                    return null;
                }
                if (!hasPayload()) {
                    if (shouldMemoize) {
                        memoizedIsInitialized = 0;
                    }
                    return null;
                }
                // The checks run user, type, payload_, extra. For example, a builder given user,
                // type and payload but no extra leaves bitField0 at 0x7: the first three tests
                // pass and this one returns null, even though getExtra() already returns the
                // initializer's non-null String.
                if (!hasExtra()) {
                    if (shouldMemoize) {
                        memoizedIsInitialized = 0;
                    }
                    return null;
                }
                if (shouldMemoize) {
                    memoizedIsInitialized = 1;
                }
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                com.xiaomi.mimc.j.k.j
                        visitor =
                        (com.xiaomi.mimc.j.k.j) arg0;
                Packet other = (Packet) arg1;
                user = visitor
                        .a(user,
                           other.user);
                // The int type goes to visitor.a with both presence flags, so the number is
                // combined without any check against PacketType.
                type = visitor
                        .a(hasType(),
                           type,
                           other.hasType(),
                           other.type);
                payload_ = visitor
                        .a(hasPayload(),
                           payload_,
                           other.hasPayload(),
                           other.payload_);
                extra = visitor
                        .a(hasExtra(),
                           extra,
                           other.hasExtra(),
                           other.extra);
                if (visitor == com.xiaomi.mimc.j.k.h
                        .a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.xiaomi.mimc.j.f
                        input =
                        (com.xiaomi.mimc.j.f) arg0;
                com.xiaomi.mimc.j.i
                        extensionRegistry =
                        (com.xiaomi.mimc.j.i) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int
                                tag =
                                input.a();
                        switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!a(tag,
                                            input)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            UserInfo2.Builder subBuilder = null;
                            if (((bitField0 & 0x00000001) == 0x00000001)) {
                                subBuilder = user.H();
                            }
                            user =
                                    input
                                            .a(
                                                    com.xiaomi.mimc.proto.MimcProto.UserInfo2
                                                            .parser(),
                                                    extensionRegistry)
                            ;
                            if (subBuilder != null) {
                                subBuilder.b(user);
                                user = (UserInfo2) subBuilder.f();
                            }
                            bitField0 |= 0x00000001;
                            break;
                        }
                        // 16 is 2 * 8 + 0. The raw number is stored only when forNumber knows it:
                        // 9 stores MESSAGE_LIST's number and sets bit 0x2, while 99 leaves both
                        // type and the bit unchanged.
                        case 16: {
                            int
                                    rawValue =
                                    input.k();
                            PacketType
                                    value =
                                    PacketType
                                            .forNumber(
                                                    rawValue);
                            if ((value != null)) {
                                bitField0 |= 0x00000002;
                                type = rawValue;
                            } else {
                                // Unknown numbers are kept as an unknown varint field.
                                super.a(
                                        2,
                                        rawValue);
                            }
                            break;
                        }
                        // 26 is 3 * 8 + 2, and the payload is read with input.i().
                        case 26: {
                            bitField0 |= 0x00000004;
                            payload_ = input.i();
                            break;
                        }
                        // 34 is 4 * 8 + 2, and extra is read with input.h() before bit 0x8 is set.
                        case 34: {
                            String
                                    s =
                                    input.h();
                            bitField0 |= 0x00000008;
                            extra = s;
                            break;
                        }
                        }
                    }
                }
                catch (com.xiaomi.mimc.j.m e) {
                    throw new RuntimeException(e.a(this));
                }
                catch (java.io.IOException e) {
                    throw new RuntimeException(new com.xiaomi.mimc.j.m(e.getMessage())
                                                       .a(this));
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (com.xiaomi.mimc.proto.MimcProto.Packet.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new com.xiaomi.mimc.j.k.b_2<>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }

            }
        }


        private static final
        com.xiaomi.mimc.proto.MimcProto.Packet
                DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE =
                    new com.xiaomi.mimc.proto.MimcProto.Packet();
            DEFAULT_INSTANCE.F();
        }

        {
            // Starting values for every new Packet: type 1 (PING's number), payload_ e.a and extra
            // a non-null String, all without presence bits.
            type = 1;
            payload_ = com.xiaomi.mimc.j.e.a;
            extra = "";
        }

        private static volatile com.xiaomi.mimc.j.s<com.xiaomi.mimc.proto.MimcProto.Packet>
                PARSER;
    }

    public interface SequenceInfoOrBuilder
            extends com.xiaomi.mimc.j.q_2 {
    }

    /**
     * Two optional longs, sequence (field 1) and timestamp (field 2), with no required fields, so
     * IS_INITIALIZED always succeeds. Eight of the other message types nest it; they read it
     * through parser() and fall back to getDefaultInstance() when none was read.
     */
    public static final class SequenceInfo
            extends
            com.xiaomi.mimc.j.k<
                    SequenceInfo,
                    SequenceInfo.Builder>
            implements SequenceInfoOrBuilder {
        private int bitField0;
        /**
         * Has no getter. Only setSequence, through the Builder, writes it, and only encoding and
         * VISIT read it.
         */
        private long sequence;

        public boolean hasSequence() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }

        /**
         * Accepts any long and sets bit 0x1; there is no clearing method.
         */
        private void setSequence(long value) {
            bitField0 |= 0x00000001;
            sequence = value;
        }

        private long timestamp;

        public boolean hasTimestamp() {
            return ((bitField0 & 0x00000002) == 0x00000002);
        }

        public long getTimestamp() {
            return timestamp;
        }

        private void setTimestamp(long value) {
            bitField0 |= 0x00000002;
            timestamp = value;
        }

        @Override
        public void a(
                com.xiaomi.mimc.j.g output)
                throws
                java.io.IOException {
            // Both longs are written with output.b, counted with g.e and read with input.b.
            // SequenceAck.sequence uses a different set: output.a, g.d and input.c.
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.b(1, sequence);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                output.b(2, timestamp);
            }
            b.a(output);
        }

        @Override
        public int f() {
            int size = c;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                        .e(
                                1, sequence);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                        .e(
                                2, timestamp);
            }
            size += b.e();
            c = size;
            return size;
        }

        /**
         * Returns DEFAULT_INSTANCE.H() as a Builder, the only way shown to set sequence and
         * timestamp directly.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE
                            .H();
        }

        public static final class Builder extends
                com.xiaomi.mimc.j.k.a_2<
                        SequenceInfo,
                        Builder>
                implements SequenceInfoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * For example, newBuilder().setSequence(42).setTimestamp(7) leaves bitField0 at 0x3 on
             * the wrapped instance, and a() then writes both fields.
             */
            public Builder setSequence(long value) {
                d();
                ((SequenceInfo) a)
                        .setSequence(
                                value);
                return this;
            }

            public Builder setTimestamp(long value) {
                d();
                ((SequenceInfo) a)
                        .setTimestamp(
                                value);
                return this;
            }

        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg0, Object arg1) {
            switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SequenceInfo();
            }
            // There is no required field and no cache byte, so this always returns
            // DEFAULT_INSTANCE.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                com.xiaomi.mimc.j.k.j
                        visitor =
                        (com.xiaomi.mimc.j.k.j) arg0;
                SequenceInfo other = (SequenceInfo) arg1;
                // Both longs go to visitor.a with their presence flags.
                sequence = visitor
                        .a(hasSequence(),
                           sequence,
                           other.hasSequence(),
                           other.sequence);
                timestamp = visitor
                        .a(hasTimestamp(),
                           timestamp,
                           other.hasTimestamp(),
                           other.timestamp);
                if (visitor == com.xiaomi.mimc.j.k.h
                        .a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.xiaomi.mimc.j.f
                        input =
                        (com.xiaomi.mimc.j.f) arg0;
                com.xiaomi.mimc.j.i
                        extensionRegistry =
                        (com.xiaomi.mimc.j.i) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int
                                tag =
                                input.a();
                        switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!a(tag,
                                            input)) {
                                done = true;
                            }
                            break;
                        }
                        // 8 is 1 * 8 + 0, the number-kind tag for field 1; 16 below is field 2.
                        case 8: {
                            bitField0 |= 0x00000001;
                            sequence = input.b();
                            break;
                        }
                        case 16: {
                            bitField0 |= 0x00000002;
                            timestamp = input.b();
                            break;
                        }
                        }
                    }
                }
                catch (com.xiaomi.mimc.j.m e) {
                    throw new RuntimeException(e.a(this));
                }
                catch (java.io.IOException e) {
                    throw new RuntimeException(new com.xiaomi.mimc.j.m(e.getMessage())
                                                       .a(this));
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (SequenceInfo.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new com.xiaomi.mimc.j.k.b_2<>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }

            }
        }

        /**
         * Returns the static default that the getSequenceInfo() and getPacket() methods of other
         * types fall back to. It is the same shared instance every time, not a fresh copy.
         */
        public static SequenceInfo getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }


        private static final SequenceInfo DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new SequenceInfo();
            DEFAULT_INSTANCE.F();
        }

        /**
         * Returns DEFAULT_INSTANCE.C(). Each reader that meets a nested SequenceInfo passes this
         * to input.a.
         */
        public static com.xiaomi.mimc.j.s<SequenceInfo> parser() {
                    return DEFAULT_INSTANCE.C();
                }

        private static volatile com.xiaomi.mimc.j.s<SequenceInfo>
                PARSER;
    }

    public interface TimeRangeOrBuilder
            extends com.xiaomi.mimc.j.q_2 {
    }

    /**
     * A pair of optional longs, start (field 1) and end (field 2), written, counted and read with
     * the same calls as SequenceInfo. Among the message types here, only MessageSync uses it, as
     * its range field; it has no newBuilder() or parseFrom of its own.
     */
    public static final class TimeRange
            extends
            com.xiaomi.mimc.j.k<
                    TimeRange,
                    TimeRange.Builder>
            implements TimeRangeOrBuilder {
        private int bitField0;
        /**
         * Has no getter, so it is reachable only through encoding, VISIT and hasStart().
         */
        private long start;

        public boolean hasStart() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }

        private long end;

        public boolean hasEnd() {
            return ((bitField0 & 0x00000002) == 0x00000002);
        }

        public long getEnd() {
            return end;
        }

        @Override
        public void a(
                com.xiaomi.mimc.j.g output)
                throws
                java.io.IOException {
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                // start and end both use output.b here, g.e in f() and input.b() in the reader.
                output.b(1, start);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                output.b(2, end);
            }
            b.a(output);
        }

        @Override
        public int f() {
            int size = c;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                        .e(
                                1, start);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                        .e(
                                2, end);
            }
            size += b.e();
            c = size;
            return size;
        }

        public static final class Builder extends
                com.xiaomi.mimc.j.k.a_2<
                        TimeRange,
                        Builder>
                implements TimeRangeOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg0, Object arg1) {
            switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TimeRange();
            }
            // There are no required fields, so this always reports success as DEFAULT_INSTANCE.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                com.xiaomi.mimc.j.k.j
                        visitor =
                        (com.xiaomi.mimc.j.k.j) arg0;
                TimeRange other = (TimeRange) arg1;
                start = visitor
                        .a(hasStart(),
                           start,
                           other.hasStart(),
                           other.start);
                end = visitor
                        .a(hasEnd(),
                           end,
                           other.hasEnd(),
                           other.end);
                if (visitor == com.xiaomi.mimc.j.k.h
                        .a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.xiaomi.mimc.j.f
                        input =
                        (com.xiaomi.mimc.j.f) arg0;
                com.xiaomi.mimc.j.i
                        extensionRegistry =
                        (com.xiaomi.mimc.j.i) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int
                                tag =
                                input.a();
                        switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!a(tag,
                                            input)) {
                                done = true;
                            }
                            break;
                        }
                        // 8 is field 1 and 16 is field 2, both read with input.b(). A repeated tag
                        // overwrites the earlier value.
                        case 8: {
                            bitField0 |= 0x00000001;
                            start = input.b();
                            break;
                        }
                        case 16: {
                            bitField0 |= 0x00000002;
                            end = input.b();
                            break;
                        }
                        }
                    }
                }
                catch (com.xiaomi.mimc.j.m e) {
                    throw new RuntimeException(e.a(this));
                }
                catch (java.io.IOException e) {
                    throw new RuntimeException(new com.xiaomi.mimc.j.m(e.getMessage())
                                                       .a(this));
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (TimeRange.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new com.xiaomi.mimc.j.k.b_2<>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }

            }
        }

        /**
         * MessageSync.getRange() returns this shared default when no range was read.
         */
        public static TimeRange getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }


        private static final TimeRange DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new TimeRange();
            DEFAULT_INSTANCE.F();
        }

        /**
         * Returns DEFAULT_INSTANCE.C(), which MessageSync's reader uses for tag 18.
         */
        public static com.xiaomi.mimc.j.s<TimeRange> parser() {
                    return DEFAULT_INSTANCE.C();
                }

        private static volatile com.xiaomi.mimc.j.s<TimeRange>
                PARSER;
    }

    public interface ClientInfoOrBuilder
            extends com.xiaomi.mimc.j.q_2 {
    }

    /**
     * Describes a client with appId (1), uid (2), deviceId (3), platform (4) and userAgent (5);
     * only appId and platform are required. It is built with newBuilder() and its five setters,
     * and the three String fields start non-null.
     */
    public static final class ClientInfo
            extends
            com.xiaomi.mimc.j.k<
                    ClientInfo,
                    ClientInfo.Builder>
            implements ClientInfoOrBuilder {
        /**
         * Bits 0x1 appId, 0x2 uid, 0x4 deviceId, 0x8 platform and 0x10 userAgent.
         */
        private int bitField0;
        private String appId = "";

        public boolean hasAppId() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }

        public String getAppId() {
            return appId;
        }

        /**
         * Throws on null; otherwise sets bit 0x1. That bit, together with 0x8 from setPlatform, is
         * all IS_INITIALIZED needs.
         */
        private void setAppId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000001;
            appId = value;
        }

        private long uid;

        public boolean hasUid() {
            return ((bitField0 & 0x00000002) == 0x00000002);
        }

        /**
         * Any long is accepted, and bit 0x2 is set; uid has no getter.
         */
        private void setUid(long value) {
            bitField0 |= 0x00000002;
            uid = value;
        }

        private String deviceId = "";

        public boolean hasDeviceId() {
            return ((bitField0 & 0x00000004) == 0x00000004);
        }

        public String getDeviceId() {
            return deviceId;
        }

        private void setDeviceId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000004;
            deviceId = value;
        }

        private int platform;

        public boolean hasPlatform() {
            return ((bitField0 & 0x00000008) == 0x00000008);
        }

        public int getPlatform() {
            return platform;
        }

        /**
         * Any int is accepted and marks field 4 present. platform is a plain int here, as in
         * DeviceInfo, written with output.b and counted with g.f.
         */
        private void setPlatform(int value) {
            bitField0 |= 0x00000008;
            platform = value;
        }

        private String userAgent = "";

        public boolean hasUserAgent() {
            return ((bitField0 & 0x00000010) == 0x00000010);
        }

        public String getUserAgent() {
            return userAgent;
        }

        /**
         * Null is rejected; the String is stored as given and bit 0x10 is set.
         */
        private void setUserAgent(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000010;
            userAgent = value;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public void a(
                com.xiaomi.mimc.j.g output)
                throws
                java.io.IOException {
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.a(1, getAppId());
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                output.b(2, uid);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                output.a(3, getDeviceId());
            }
            if (((bitField0 & 0x00000008) == 0x00000008)) {
                output.b(4, platform);
            }
            if (((bitField0 & 0x00000010) == 0x00000010)) {
                output.a(5, getUserAgent());
            }
            b.a(output);
        }

        @Override
        public int f() {
            int size = c;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                1, getAppId());
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                        .e(
                                2, uid);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                3, getDeviceId());
            }
            if (((bitField0 & 0x00000008) == 0x00000008)) {
                size += com.xiaomi.mimc.j.g
                        .f(
                                4, platform);
            }
            if (((bitField0 & 0x00000010) == 0x00000010)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                5, getUserAgent());
            }
            size += b.e();
            c = size;
            return size;
        }

        public static ClientInfo parseFrom(
                com.xiaomi.mimc.j.e data)
                throws
                com.xiaomi.mimc.j.m {
            return com.xiaomi.mimc.j.k
                    .a(
                            DEFAULT_INSTANCE,
                            data);
        }

        /**
         * Returns DEFAULT_INSTANCE.H() as a Builder whose setters forward to the private setters
         * above.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE
                            .H();
        }

        public static final class Builder extends
                com.xiaomi.mimc.j.k.a_2<
                        ClientInfo,
                        Builder>
                implements ClientInfoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Every setter on this Builder calls d() before changing the wrapped ClientInfo in a,
             * then returns this for chaining.
             */
            public Builder setAppId(String value) {
                d();
                ((ClientInfo) a)
                        .setAppId(value);
                return this;
            }

            public Builder setUid(long value) {
                d();
                ((ClientInfo) a)
                        .setUid(value);
                return this;
            }

            public Builder setDeviceId(String value) {
                d();
                ((ClientInfo) a)
                        .setDeviceId(value);
                return this;
            }

            public Builder setPlatform(int value) {
                d();
                ((ClientInfo) a)
                        .setPlatform(value);
                return this;
            }

            public Builder setUserAgent(String value) {
                d();
                ((ClientInfo) a)
                        .setUserAgent(
                                value);
                return this;
            }

        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg0, Object arg1) {
            switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ClientInfo();
            }
            case IS_INITIALIZED: {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) {
                    return DEFAULT_INSTANCE;
                }
                if (isInitialized == 0) {
                    return null;
                }

                boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                // For example, a client given appId, uid and deviceId (bitField0 0x7) passes this
                // test but fails the platform test below. Adding setPlatform raises it to 0xF, and
                // the check succeeds.
                if (!hasAppId()) {
                    if (shouldMemoize) {
                        memoizedIsInitialized = 0;
                    }
                    return null;
                }
                if (!hasPlatform()) {
                    if (shouldMemoize) {
                        memoizedIsInitialized = 0;
                    }
                    return null;
                }
                if (shouldMemoize) {
                    memoizedIsInitialized = 1;
                }
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                com.xiaomi.mimc.j.k.j
                        visitor =
                        (com.xiaomi.mimc.j.k.j) arg0;
                ClientInfo other = (ClientInfo) arg1;
                appId = visitor
                        .a(hasAppId(),
                           appId,
                           other.hasAppId(),
                           other.appId);
                uid = visitor
                        .a(hasUid(),
                           uid,
                           other.hasUid(),
                           other.uid);
                deviceId = visitor
                        .a(hasDeviceId(),
                           deviceId,
                           other.hasDeviceId(),
                           other.deviceId);
                platform = visitor
                        .a(hasPlatform(),
                           platform,
                           other.hasPlatform(),
                           other.platform);
                userAgent = visitor
                        .a(hasUserAgent(),
                           userAgent,
                           other.hasUserAgent(),
                           other.userAgent);
                if (visitor == com.xiaomi.mimc.j.k.h
                        .a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.xiaomi.mimc.j.f
                        input =
                        (com.xiaomi.mimc.j.f) arg0;
                com.xiaomi.mimc.j.i
                        extensionRegistry =
                        (com.xiaomi.mimc.j.i) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int
                                tag =
                                input.a();
                        switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!a(tag,
                                            input)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            String
                                    s =
                                    input.h();
                            bitField0 |= 0x00000001;
                            appId = s;
                            break;
                        }
                        // 16 is field 2, read into uid with input.b(), the same reader as
                        // UserInfo2's uid.
                        case 16: {
                            bitField0 |= 0x00000002;
                            uid = input.b();
                            break;
                        }
                        case 26: {
                            String
                                    s =
                                    input.h();
                            bitField0 |= 0x00000004;
                            deviceId = s;
                            break;
                        }
                        // 32 is 4 * 8 + 0 for platform, read with input.d().
                        case 32: {
                            bitField0 |= 0x00000008;
                            platform = input.d();
                            break;
                        }
                        // 42 is 5 * 8 + 2; userAgent is read with input.h().
                        case 42: {
                            String
                                    s =
                                    input.h();
                            bitField0 |= 0x00000010;
                            userAgent = s;
                            break;
                        }
                        }
                    }
                }
                catch (com.xiaomi.mimc.j.m e) {
                    throw new RuntimeException(e.a(this));
                }
                catch (java.io.IOException e) {
                    throw new RuntimeException(new com.xiaomi.mimc.j.m(e.getMessage())
                                                       .a(this));
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (ClientInfo.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new com.xiaomi.mimc.j.k.b_2<>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }

            }
        }


        private static final ClientInfo DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ClientInfo();
            DEFAULT_INSTANCE.F();
        }

        private static volatile com.xiaomi.mimc.j.s<ClientInfo>
                PARSER;
    }

    public interface SendRequestOrBuilder
            extends com.xiaomi.mimc.j.q_2 {
    }

    /**
     * Carries a sender and a receiver UserInfo2 (fields 1 and 2), a payload (3), an encrypted flag
     * (4) and a topic (5). There are no required fields, so IS_INITIALIZED always succeeds. Sender
     * and receiver are set from UserInfo2 builders rather than from finished values.
     */
    public static final class SendRequest
            extends
            com.xiaomi.mimc.j.k<
                    SendRequest,
                    SendRequest.Builder>
            implements SendRequestOrBuilder {
        /**
         * Bits 0x1 sender, 0x2 receiver, 0x4 payload_, 0x8 encrypted and 0x10 topic. a() and f()
         * test 0x1 and 0x2 directly for sender and receiver.
         */
        private int bitField0;
        private UserInfo2 sender;

        /**
         * Falls back to the shared UserInfo2 default when no sender has been set or read.
         */
        public UserInfo2 getSender() {
            return sender == null
                   ? UserInfo2.getDefaultInstance()
                   : sender;
        }

        /**
         * Stores what builderForValue.g() returns at the time of the call and sets bit 0x1. A null
         * builder throws NullPointerException on the g() call, before the bit is set.
         */
        private void setSender(UserInfo2.Builder builderForValue) {
            sender = (UserInfo2) builderForValue.g();
            bitField0 |= 0x00000001;
        }

        private UserInfo2 receiver;

        public UserInfo2 getReceiver() {
            return receiver == null
                   ? UserInfo2.getDefaultInstance()
                   : receiver;
        }

        /**
         * Same as setSender, but for field 2 and bit 0x2.
         */
        private void setReceiver(UserInfo2.Builder builderForValue) {
            receiver = (UserInfo2) builderForValue.g();
            bitField0 |= 0x00000002;
        }

        /**
         * Starts at e.a rather than null, so getPayload() returns a value before field 3 is read
         * or set.
         */
        private com.xiaomi.mimc.j.e payload_ = com.xiaomi.mimc.j.e.a;

        public boolean hasPayload() {
            return ((bitField0 & 0x00000004) == 0x00000004);
        }

        public com.xiaomi.mimc.j.e getPayload() {
            return payload_;
        }

        private void setPayload(com.xiaomi.mimc.j.e value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000004;
            payload_ = value;
        }

        /**
         * Has no getter; visible only through encoding, VISIT and hasEncrypted().
         */
        private boolean encrypted;

        public boolean hasEncrypted() {
            return ((bitField0 & 0x00000008) == 0x00000008);
        }

        /**
         * Any boolean, false included, sets bit 0x8, so a() then writes field 4.
         */
        private void setEncrypted(boolean value) {
            bitField0 |= 0x00000008;
            encrypted = value;
        }

        private String topic = "";

        public boolean hasTopic() {
            return ((bitField0 & 0x00000010) == 0x00000010);
        }

        public String getTopic() {
            return topic;
        }

        private void setTopic(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000010;
            topic = value;
        }

        @Override
        public void a(
                com.xiaomi.mimc.j.g output)
                throws
                java.io.IOException {
            // Written in field order: sender, receiver, payload, encrypted, topic.
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.a(1, getSender());
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                output.a(2, getReceiver());
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                output.a(3, payload_);
            }
            if (((bitField0 & 0x00000008) == 0x00000008)) {
                output.a(4, encrypted);
            }
            if (((bitField0 & 0x00000010) == 0x00000010)) {
                output.a(5, getTopic());
            }
            b.a(output);
        }

        @Override
        public int f() {
            int size = c;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                1, getSender());
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                2, getReceiver());
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                3, payload_);
            }
            if (((bitField0 & 0x00000008) == 0x00000008)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                4, encrypted);
            }
            if (((bitField0 & 0x00000010) == 0x00000010)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                5, getTopic());
            }
            size += b.e();
            c = size;
            return size;
        }

        public static SendRequest parseFrom(
                com.xiaomi.mimc.j.e data)
                throws
                com.xiaomi.mimc.j.m {
            return com.xiaomi.mimc.j.k
                    .a(
                            DEFAULT_INSTANCE,
                            data);
        }

        /**
         * Returns DEFAULT_INSTANCE.H() as a Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE
                            .H();
        }

        public static final class Builder extends
                com.xiaomi.mimc.j.k.a_2<
                        SendRequest,
                        Builder>
                implements SendRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Takes a UserInfo2.Builder, such as UserInfo2.newBuilder().setUid(5); the builder's
             * g() result is captured when this method is called.
             */
            public Builder setSender(UserInfo2.Builder builderForValue) {
                d();
                ((SendRequest) a)
                        .setSender(
                                builderForValue);
                return this;
            }

            public Builder setReceiver(UserInfo2.Builder builderForValue) {
                d();
                ((SendRequest) a)
                        .setReceiver(
                                builderForValue);
                return this;
            }

            public Builder setPayload(com.xiaomi.mimc.j.e value) {
                d();
                ((SendRequest) a)
                        .setPayload(
                                value);
                return this;
            }

            public Builder setEncrypted(boolean value) {
                d();
                ((SendRequest) a)
                        .setEncrypted(
                                value);
                return this;
            }

            public Builder setTopic(String value) {
                d();
                ((SendRequest) a)
                        .setTopic(
                                value);
                return this;
            }

        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg0, Object arg1) {
            switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SendRequest();
            }
            // There are no required fields, so this always reports success with DEFAULT_INSTANCE.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                com.xiaomi.mimc.j.k.j
                        visitor =
                        (com.xiaomi.mimc.j.k.j) arg0;
                SendRequest other = (SendRequest) arg1;
                sender = visitor
                        .a(sender,
                           other.sender);
                receiver = visitor
                        .a(receiver,
                           other.receiver);
                payload_ = visitor
                        .a(hasPayload(),
                           payload_,
                           other.hasPayload(),
                           other.payload_);
                encrypted = visitor
                        .a(hasEncrypted(),
                           encrypted,
                           other.hasEncrypted(),
                           other.encrypted);
                topic = visitor
                        .a(hasTopic(),
                           topic,
                           other.hasTopic(),
                           other.topic);
                if (visitor == com.xiaomi.mimc.j.k.h
                        .a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.xiaomi.mimc.j.f
                        input =
                        (com.xiaomi.mimc.j.f) arg0;
                com.xiaomi.mimc.j.i
                        extensionRegistry =
                        (com.xiaomi.mimc.j.i) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int
                                tag =
                                input.a();
                        switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!a(tag,
                                            input)) {
                                done = true;
                            }
                            break;
                        }
                        // 10 is field 1 and 18 below is field 2, both nested UserInfo2 values read
                        // through UserInfo2.parser(). Repeats go through the earlier value's
                        // builder, separately for sender and receiver.
                        case 10: {
                            UserInfo2.Builder subBuilder = null;
                            if (((bitField0 & 0x00000001) == 0x00000001)) {
                                subBuilder = sender.H();
                            }
                            sender =
                                    input
                                            .a(
                                                    com.xiaomi.mimc.proto.MimcProto.UserInfo2
                                                            .parser(),
                                                    extensionRegistry)
                            ;
                            if (subBuilder != null) {
                                subBuilder.b(sender);
                                sender = (UserInfo2) subBuilder.f();
                            }
                            bitField0 |= 0x00000001;
                            break;
                        }
                        case 18: {
                            UserInfo2.Builder subBuilder = null;
                            if (((bitField0 & 0x00000002) == 0x00000002)) {
                                subBuilder = receiver.H();
                            }
                            receiver =
                                    input
                                            .a(
                                                    com.xiaomi.mimc.proto.MimcProto.UserInfo2
                                                            .parser(),
                                                    extensionRegistry)
                            ;
                            if (subBuilder != null) {
                                subBuilder.b(receiver);
                                receiver = (UserInfo2) subBuilder.f();
                            }
                            bitField0 |= 0x00000002;
                            break;
                        }
                        case 26: {
                            bitField0 |= 0x00000004;
                            payload_ = input.i();
                            break;
                        }
                        // 32 is 4 * 8 + 0; encrypted is read with input.g().
                        case 32: {
                            bitField0 |= 0x00000008;
                            encrypted = input.g();
                            break;
                        }
                        case 42: {
                            String
                                    s =
                                    input.h();
                            bitField0 |= 0x00000010;
                            topic = s;
                            break;
                        }
                        }
                    }
                }
                catch (com.xiaomi.mimc.j.m e) {
                    throw new RuntimeException(e.a(this));
                }
                catch (java.io.IOException e) {
                    throw new RuntimeException(new com.xiaomi.mimc.j.m(e.getMessage())
                                                       .a(this));
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (SendRequest.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new com.xiaomi.mimc.j.k.b_2<>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }

            }
        }


        private static final SendRequest DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new SendRequest();
            DEFAULT_INSTANCE.F();
        }

        private static volatile com.xiaomi.mimc.j.s<SendRequest>
                PARSER;
    }

    public interface MessageSyncOrBuilder
            extends com.xiaomi.mimc.j.q_2 {
    }

    /**
     * Record with a UserInfo2 (1), a TimeRange (2), a payload (3), a read flag (4) and a topic
     * (5), all optional. It has only getters and no Builder setters, so values come from parseFrom
     * or VISIT.
     */
    public static final class MessageSync
            extends
            com.xiaomi.mimc.j.k<
                    MessageSync,
                    MessageSync.Builder>
            implements MessageSyncOrBuilder {
        /**
         * Bits 0x1 user, 0x2 range, 0x4 payload_, 0x8 read and 0x10 topic.
         */
        private int bitField0;
        private UserInfo2 user;

        /**
         * Falls back to the shared UserInfo2 default. Bit 0x1 covers user and is tested directly
         * in a() and f().
         */
        public UserInfo2 getUser() {
            return user == null
                   ? UserInfo2.getDefaultInstance()
                   : user;
        }

        private TimeRange range;

        /**
         * Returns the shared TimeRange default when no range has been read.
         */
        public TimeRange getRange() {
            return range == null
                   ? TimeRange.getDefaultInstance()
                   : range;
        }

        private com.xiaomi.mimc.j.e payload_ = com.xiaomi.mimc.j.e.a;

        public boolean hasPayload() {
            return ((bitField0 & 0x00000004) == 0x00000004);
        }

        public com.xiaomi.mimc.j.e getPayload() {
            return payload_;
        }

        /**
         * Has no getter; visible only through encoding, VISIT and hasRead().
         */
        private boolean read;

        public boolean hasRead() {
            return ((bitField0 & 0x00000008) == 0x00000008);
        }

        private String topic = "";

        public boolean hasTopic() {
            return ((bitField0 & 0x00000010) == 0x00000010);
        }

        public String getTopic() {
            return topic;
        }

        @Override
        public void a(
                com.xiaomi.mimc.j.g output)
                throws
                java.io.IOException {
            // Fields are written in number order, with the nested user and range coming through
            // their getters.
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.a(1, getUser());
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                output.a(2, getRange());
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                output.a(3, payload_);
            }
            if (((bitField0 & 0x00000008) == 0x00000008)) {
                output.a(4, read);
            }
            if (((bitField0 & 0x00000010) == 0x00000010)) {
                output.a(5, getTopic());
            }
            b.a(output);
        }

        @Override
        public int f() {
            int size = c;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                1, getUser());
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                2, getRange());
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                3, payload_);
            }
            if (((bitField0 & 0x00000008) == 0x00000008)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                4, read);
            }
            if (((bitField0 & 0x00000010) == 0x00000010)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                5, getTopic());
            }
            size += b.e();
            c = size;
            return size;
        }

        public static MessageSync parseFrom(
                com.xiaomi.mimc.j.e data)
                throws
                com.xiaomi.mimc.j.m {
            return com.xiaomi.mimc.j.k
                    .a(
                            DEFAULT_INSTANCE,
                            data);
        }

        public static final class Builder extends
                com.xiaomi.mimc.j.k.a_2<
                        MessageSync,
                        Builder>
                implements MessageSyncOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg0, Object arg1) {
            switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MessageSync();
            }
            case IS_INITIALIZED: {
                // There are no required fields, so this always reports success.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                com.xiaomi.mimc.j.k.j
                        visitor =
                        (com.xiaomi.mimc.j.k.j) arg0;
                MessageSync other = (MessageSync) arg1;
                user = visitor
                        .a(user,
                           other.user);
                // The nested range goes to visitor.a as two references, like user above.
                range = visitor
                        .a(range,
                           other.range);
                payload_ = visitor
                        .a(hasPayload(),
                           payload_,
                           other.hasPayload(),
                           other.payload_);
                read = visitor
                        .a(hasRead(),
                           read,
                           other.hasRead(),
                           other.read);
                topic = visitor
                        .a(hasTopic(),
                           topic,
                           other.hasTopic(),
                           other.topic);
                if (visitor == com.xiaomi.mimc.j.k.h
                        .a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.xiaomi.mimc.j.f
                        input =
                        (com.xiaomi.mimc.j.f) arg0;
                com.xiaomi.mimc.j.i
                        extensionRegistry =
                        (com.xiaomi.mimc.j.i) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int
                                tag =
                                input.a();
                        switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!a(tag,
                                            input)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            UserInfo2.Builder subBuilder = null;
                            if (((bitField0 & 0x00000001) == 0x00000001)) {
                                subBuilder = user.H();
                            }
                            user =
                                    input
                                            .a(
                                                    com.xiaomi.mimc.proto.MimcProto.UserInfo2
                                                            .parser(),
                                                    extensionRegistry)
                            ;
                            if (subBuilder != null) {
                                subBuilder.b(user);
                                user = (UserInfo2) subBuilder.f();
                            }
                            bitField0 |= 0x00000001;
                            break;
                        }
                        // 18 is 2 * 8 + 2. The range is read with TimeRange.parser(), and a
                        // repeated range goes through the earlier one's builder.
                        case 18: {
                            TimeRange.Builder
                                    subBuilder =
                                    null;
                            if (((bitField0 & 0x00000002) == 0x00000002)) {
                                subBuilder = range.H();
                            }
                            range =
                                    input
                                            .a(
                                                    TimeRange
                                                            .parser(),
                                                    extensionRegistry)
                            ;
                            if (subBuilder != null) {
                                subBuilder.b(range);
                                range = (TimeRange) subBuilder.f();
                            }
                            bitField0 |= 0x00000002;
                            break;
                        }
                        case 26: {
                            bitField0 |= 0x00000004;
                            payload_ = input.i();
                            break;
                        }
                        // 32 is 4 * 8 + 0; read is read with input.g().
                        case 32: {
                            bitField0 |= 0x00000008;
                            read = input.g();
                            break;
                        }
                        case 42: {
                            String
                                    s =
                                    input.h();
                            bitField0 |= 0x00000010;
                            topic = s;
                            break;
                        }
                        }
                    }
                }
                catch (com.xiaomi.mimc.j.m e) {
                    throw new RuntimeException(e.a(this));
                }
                catch (java.io.IOException e) {
                    throw new RuntimeException(new com.xiaomi.mimc.j.m(e.getMessage())
                                                       .a(this));
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (MessageSync.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new com.xiaomi.mimc.j.k.b_2<>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }

            }
        }


        private static final MessageSync DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new MessageSync();
            DEFAULT_INSTANCE.F();
        }

        private static volatile com.xiaomi.mimc.j.s<MessageSync>
                PARSER;
    }

    public interface MessageOrBuilder
            extends com.xiaomi.mimc.j.q_2 {
    }

    /**
     * Message record with msgId (1), topic (2), seq (3), a MessageType number (4), payload (5),
     * timestamp (6), encrypted (7) and expireTime (8), all optional. Its Builder sets msgId,
     * topic, type, encrypted and payload; seq, timestamp and expireTime come only from reading or
     * VISIT. MessageList holds a list of these.
     */
    public static final class Message2
            extends
            com.xiaomi.mimc.j.k<
                    Message2, Message2.Builder>
            implements MessageOrBuilder {
        /**
         * Field n uses the bit 1 << (n - 1), from 0x1 for msgId to 0x80 for expireTime, the same
         * numbering as ChatMessage.
         */
        private int bitField0;
        private String msgId;

        public boolean hasMsgId() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }

        public String getMsgId() {
            return msgId;
        }

        /**
         * Null is rejected; otherwise the String is stored and bit 0x1 is set.
         */
        private void setMsgId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000001;
            msgId = value;
        }

        private String topic;

        public boolean hasTopic() {
            return ((bitField0 & 0x00000002) == 0x00000002);
        }

        public String getTopic() {
            return topic;
        }

        private void setTopic(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000002;
            topic = value;
        }

        private long seq;

        public boolean hasSeq() {
            return ((bitField0 & 0x00000004) == 0x00000004);
        }

        public long getSeq() {
            return seq;
        }

        private int type;

        public boolean hasType() {
            return ((bitField0 & 0x00000008) == 0x00000008);
        }

        /**
         * Falls back to P2P_MESSAGE when forNumber returns null. The instance initializer starts
         * type at 1, which is P2P_MESSAGE's own number, so an unread type and a read P2P_MESSAGE
         * look the same here; hasType() tells them apart.
         */
        public MessageType getType() {
            MessageType result = MessageType
                    .forNumber(
                            this.type);
            return result == null ? MessageType.P2P_MESSAGE : result;
        }

        /**
         * Stores value.a(); for example, setType(MessageType.PULL) stores 5 and sets bit 0x8.
         */
        private void setType(MessageType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000008;
            this.type = value
                    .a();
        }

        private com.xiaomi.mimc.j.e payload_;

        public boolean hasPayload() {
            return ((bitField0 & 0x00000010) == 0x00000010);
        }

        public com.xiaomi.mimc.j.e getPayload() {
            return payload_;
        }

        private void setPayload(com.xiaomi.mimc.j.e value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000010;
            payload_ = value;
        }

        private long timestamp;

        public boolean hasTimestamp() {
            return ((bitField0 & 0x00000020) == 0x00000020);
        }

        public long getTimestamp() {
            return timestamp;
        }

        private boolean encrypted;

        public boolean hasEncrypted() {
            return ((bitField0 & 0x00000040) == 0x00000040);
        }

        /**
         * Any boolean sets bit 0x40, so a() then writes field 7 even for false.
         */
        private void setEncrypted(boolean value) {
            bitField0 |= 0x00000040;
            encrypted = value;
        }

        private long expireTime;

        public boolean hasExpireTime() {
            return ((bitField0 & 0x00000080) == 0x00000080);
        }

        public long getExpireTime() {
            return expireTime;
        }

        @Override
        public void a(
                com.xiaomi.mimc.j.g output)
                throws
                java.io.IOException {
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.a(1, getMsgId());
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                output.a(2, getTopic());
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                output.a(3, seq);
            }
            if (((bitField0 & 0x00000008) == 0x00000008)) {
                // The enum number is written with output.e and counted with g.i in f(), like
                // Packet.type.
                output.e(4, type);
            }
            if (((bitField0 & 0x00000010) == 0x00000010)) {
                output.a(5, payload_);
            }
            if (((bitField0 & 0x00000020) == 0x00000020)) {
                output.a(6, timestamp);
            }
            if (((bitField0 & 0x00000040) == 0x00000040)) {
                output.a(7, encrypted);
            }
            if (((bitField0 & 0x00000080) == 0x00000080)) {
                output.a(8, expireTime);
            }
            b.a(output);
        }

        @Override
        public int f() {
            int size = c;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                1, getMsgId());
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                2, getTopic());
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                size += com.xiaomi.mimc.j.g
                        .d(
                                3, seq);
            }
            if (((bitField0 & 0x00000008) == 0x00000008)) {
                size += com.xiaomi.mimc.j.g
                        .i(
                                4, type);
            }
            if (((bitField0 & 0x00000010) == 0x00000010)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                5, payload_);
            }
            if (((bitField0 & 0x00000020) == 0x00000020)) {
                size += com.xiaomi.mimc.j.g
                        .d(
                                6, timestamp);
            }
            if (((bitField0 & 0x00000040) == 0x00000040)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                7, encrypted);
            }
            if (((bitField0 & 0x00000080) == 0x00000080)) {
                size += com.xiaomi.mimc.j.g
                        .d(
                                8, expireTime);
            }
            size += b.e();
            c = size;
            return size;
        }

        /**
         * Unlike the other parseFrom methods here, this one takes a byte array instead of an e
         * value and hands it, with DEFAULT_INSTANCE, to the byte-array form of k.a.
         */
        public static Message2 parseFrom(
                byte[] data)
                throws
                com.xiaomi.mimc.j.m {
            return com.xiaomi.mimc.j.k.a(DEFAULT_INSTANCE,
                                         data);
        }

        /**
         * Returns DEFAULT_INSTANCE.H() as a Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE
                    .H();
        }

        public static final class Builder extends
                com.xiaomi.mimc.j.k.a_2<
                        Message2,
                        Builder>
                implements MessageOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Reads msgId from the message currently held in a, without calling d() first as the
             * setters do.
             */
            public String getMsgId() {
                return ((Message2) a).getMsgId();
            }

            /**
             * Calls d(), then forwards to the private setter, which throws on null.
             */
            public Builder setMsgId(String value) {
                d();
                ((Message2) a).setMsgId(
                        value);
                return this;
            }

            public Builder setTopic(String value) {
                d();
                ((Message2) a).setTopic(
                        value);
                return this;
            }

            public Builder setType(MessageType value) {
                d();
                ((Message2) a).setType(
                        value);
                return this;
            }

            public Builder setEncrypted(boolean value) {
                d();
                ((Message2) a)
                        .setEncrypted(
                                value);
                return this;
            }

            public Builder setPayload(com.xiaomi.mimc.j.e value) {
                d();
                ((Message2) a).setPayload(
                        value);
                return this;
            }

        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg0, Object arg1) {
            switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Message2();
            }
            case IS_INITIALIZED: {
                // There are no required fields, so this always reports success.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                com.xiaomi.mimc.j.k.j
                        visitor =
                        (com.xiaomi.mimc.j.k.j) arg0;
                Message2 other = (Message2) arg1;
                msgId = visitor
                        .a(hasMsgId(),
                           msgId,
                           other.hasMsgId(),
                           other.msgId);
                topic = visitor
                        .a(hasTopic(),
                           topic,
                           other.hasTopic(),
                           other.topic);
                seq = visitor
                        .a(hasSeq(),
                           seq,
                           other.hasSeq(),
                           other.seq);
                // The stored int goes to visitor.a with its presence flags, without being checked
                // against MessageType.
                type = visitor
                        .a(hasType(),
                           type,
                           other.hasType(),
                           other.type);
                payload_ = visitor
                        .a(hasPayload(),
                           payload_,
                           other.hasPayload(),
                           other.payload_);
                timestamp = visitor
                        .a(hasTimestamp(),
                           timestamp,
                           other.hasTimestamp(),
                           other.timestamp);
                encrypted = visitor
                        .a(hasEncrypted(),
                           encrypted,
                           other.hasEncrypted(),
                           other.encrypted);
                expireTime = visitor
                        .a(hasExpireTime(),
                           expireTime,
                           other.hasExpireTime(),
                           other.expireTime);
                if (visitor == com.xiaomi.mimc.j.k.h
                        .a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.xiaomi.mimc.j.f
                        input =
                        (com.xiaomi.mimc.j.f) arg0;
                com.xiaomi.mimc.j.i
                        extensionRegistry =
                        (com.xiaomi.mimc.j.i) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int
                                tag =
                                input.a();
                        switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!a(tag,
                                            input)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            String
                                    s =
                                    input.h();
                            bitField0 |= 0x00000001;
                            msgId = s;
                            break;
                        }
                        case 18: {
                            String
                                    s =
                                    input.h();
                            bitField0 |= 0x00000002;
                            topic = s;
                            break;
                        }
                        case 24: {
                            bitField0 |= 0x00000004;
                            seq = input.c();
                            break;
                        }
                        // 32 is 4 * 8 + 0. A known number such as 6 sets type to COMPOUND's number
                        // and sets bit 0x8; an unknown one such as 40 leaves both unchanged.
                        case 32: {
                            int
                                    rawValue =
                                    input.k();
                            MessageType
                                    value =
                                    MessageType
                                            .forNumber(
                                                    rawValue);
                            if ((value != null)) {
                                bitField0 |= 0x00000008;
                                type = rawValue;
                            } else {
                                // Unknown numbers are kept as an unknown varint field.
                                super.a(
                                        4,
                                        rawValue);
                            }
                            break;
                        }
                        case 42: {
                            bitField0 |= 0x00000010;
                            payload_ = input.i();
                            break;
                        }
                        case 48: {
                            bitField0 |= 0x00000020;
                            timestamp = input.c();
                            break;
                        }
                        case 56: {
                            bitField0 |= 0x00000040;
                            encrypted = input.g();
                            break;
                        }
                        // 64 is 8 * 8 + 0 for expireTime, read with input.c() like seq and
                        // timestamp.
                        case 64: {
                            bitField0 |= 0x00000080;
                            expireTime = input.c();
                            break;
                        }
                        }
                    }
                }
                catch (com.xiaomi.mimc.j.m e) {
                    throw new RuntimeException(e.a(this));
                }
                catch (java.io.IOException e) {
                    throw new RuntimeException(new com.xiaomi.mimc.j.m(e.getMessage())
                                                       .a(this));
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (Message2.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new com.xiaomi.mimc.j.k.b_2<>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }

            }
        }


        private static final Message2 DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new Message2();
            DEFAULT_INSTANCE.F();
        }

        /**
         * Returns DEFAULT_INSTANCE.C(). MessageList's reader passes this to input.a for every tag
         * 34 entry.
         */
        public static com.xiaomi.mimc.j.s<Message2> parser() {
                    return DEFAULT_INSTANCE.C();
                }

        {
            // Starting values for every new Message2, DEFAULT_INSTANCE included: non-null Strings
            // for msgId and topic, type 1 and payload_ e.a, none of them with a presence bit.
            msgId = "";
            topic = "";
            type = 1;
            payload_ = com.xiaomi.mimc.j.e.a;
        }

        private static volatile com.xiaomi.mimc.j.s<Message2>
                PARSER;
    }

    public interface ConversationOrBuilder
            extends com.xiaomi.mimc.j.q_2 {
    }

    /**
     * Describes a conversation with nine optional fields, topic (1) through count (9), whose
     * presence bits run from 0x1 to 0x100 in the same order. It has no newBuilder() or setters, so
     * instances come from parseFrom or VISIT, and IS_INITIALIZED always succeeds.
     */
    public static final class Conversation
            extends
            com.xiaomi.mimc.j.k<
                    Conversation,
                    Conversation.Builder>
            implements ConversationOrBuilder {
        private int bitField0;
        private String topic = "";

        public boolean hasTopic() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }

        public String getTopic() {
            return topic;
        }

        /**
         * Has no getter; written with output.b and counted with g.e, unlike createTime and
         * updateTime.
         */
        private long seq;

        public boolean hasSeq() {
            return ((bitField0 & 0x00000002) == 0x00000002);
        }

        private String name = "";

        public boolean hasName() {
            return ((bitField0 & 0x00000004) == 0x00000004);
        }

        public String getName() {
            return name;
        }

        private long createTime;

        public boolean hasCreateTime() {
            return ((bitField0 & 0x00000008) == 0x00000008);
        }

        public long getCreateTime() {
            return createTime;
        }

        private long updateTime;

        public boolean hasUpdateTime() {
            return ((bitField0 & 0x00000010) == 0x00000010);
        }

        public long getUpdateTime() {
            return updateTime;
        }

        private String title = "";

        public boolean hasTitle() {
            return ((bitField0 & 0x00000020) == 0x00000020);
        }

        public String getTitle() {
            return title;
        }

        private String description = "";

        public boolean hasDescription() {
            return ((bitField0 & 0x00000040) == 0x00000040);
        }

        public String getDescription() {
            return description;
        }

        /**
         * A plain int, not mapped through an enum. It is written with output.b(8, type), counted
         * with g.f and read with input.d(), the same set of calls as platform in DeviceInfo.
         */
        private int type;

        public boolean hasType() {
            return ((bitField0 & 0x00000080) == 0x00000080);
        }

        public int getType() {
            return type;
        }

        /**
         * As the ninth field, it uses bit 0x100, the first bit past the low byte; a tenth field
         * would take 0x200.
         */
        private long count;

        public boolean hasCount() {
            return ((bitField0 & 0x00000100) == 0x00000100);
        }

        public long getCount() {
            return count;
        }

        @Override
        public void a(
                com.xiaomi.mimc.j.g output)
                throws
                java.io.IOException {
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.a(1, getTopic());
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                // seq is written with output.b and counted with g.e, while createTime, updateTime
                // and count use output.a and g.d. The reader matches this with input.b() for tag
                // 16 and input.c() for tags 32, 40 and 72.
                output.b(2, seq);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                output.a(3, getName());
            }
            if (((bitField0 & 0x00000008) == 0x00000008)) {
                output.a(4, createTime);
            }
            if (((bitField0 & 0x00000010) == 0x00000010)) {
                output.a(5, updateTime);
            }
            if (((bitField0 & 0x00000020) == 0x00000020)) {
                output.a(6, getTitle());
            }
            if (((bitField0 & 0x00000040) == 0x00000040)) {
                output.a(7, getDescription());
            }
            if (((bitField0 & 0x00000080) == 0x00000080)) {
                output.b(8, type);
            }
            if (((bitField0 & 0x00000100) == 0x00000100)) {
                output.a(9, count);
            }
            b.a(output);
        }

        @Override
        public int f() {
            int size = c;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                1, getTopic());
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                        .e(
                                2, seq);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                3, getName());
            }
            if (((bitField0 & 0x00000008) == 0x00000008)) {
                size += com.xiaomi.mimc.j.g
                        .d(
                                4, createTime);
            }
            if (((bitField0 & 0x00000010) == 0x00000010)) {
                size += com.xiaomi.mimc.j.g
                        .d(
                                5, updateTime);
            }
            if (((bitField0 & 0x00000020) == 0x00000020)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                6, getTitle());
            }
            if (((bitField0 & 0x00000040) == 0x00000040)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                7, getDescription());
            }
            if (((bitField0 & 0x00000080) == 0x00000080)) {
                size += com.xiaomi.mimc.j.g
                        .f(
                                8, type);
            }
            if (((bitField0 & 0x00000100) == 0x00000100)) {
                size += com.xiaomi.mimc.j.g
                        .d(
                                9, count);
            }
            size += b.e();
            c = size;
            return size;
        }

        /**
         * Decodes through the inherited k.a with Conversation's DEFAULT_INSTANCE.
         */
        public static com.xiaomi.mimc.proto.MimcProto.Conversation parseFrom(
                com.xiaomi.mimc.j.e data)
                throws
                com.xiaomi.mimc.j.m {
            return com.xiaomi.mimc.j.k.a(DEFAULT_INSTANCE,
                                         data);
        }

        public static final class Builder
                extends com.xiaomi.mimc.j.k.a_2<
                com.xiaomi.mimc.proto.MimcProto.Conversation,
                Builder>
                implements ConversationOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg0, Object arg1) {
            switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.xiaomi.mimc.proto.MimcProto.Conversation();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                com.xiaomi.mimc.j.k.j
                        visitor =
                        (com.xiaomi.mimc.j.k.j) arg0;
                com.xiaomi.mimc.proto.MimcProto.Conversation other =
                        (com.xiaomi.mimc.proto.MimcProto.Conversation) arg1;
                // All nine fields go to visitor.a with their presence flags, in field order.
                topic = visitor
                        .a(hasTopic(),
                           topic,
                           other.hasTopic(),
                           other.topic);
                seq = visitor
                        .a(hasSeq(),
                           seq,
                           other.hasSeq(),
                           other.seq);
                name = visitor
                        .a(hasName(),
                           name,
                           other.hasName(),
                           other.name);
                createTime = visitor
                        .a(hasCreateTime(),
                           createTime,
                           other.hasCreateTime(),
                           other.createTime);
                updateTime = visitor
                        .a(hasUpdateTime(),
                           updateTime,
                           other.hasUpdateTime(),
                           other.updateTime);
                title = visitor
                        .a(hasTitle(),
                           title,
                           other.hasTitle(),
                           other.title);
                description = visitor
                        .a(hasDescription(),
                           description,
                           other.hasDescription(),
                           other.description);
                type = visitor
                        .a(hasType(),
                           type,
                           other.hasType(),
                           other.type);
                count = visitor
                        .a(hasCount(),
                           count,
                           other.hasCount(),
                           other.count);
                if (visitor == com.xiaomi.mimc.j.k.h
                        .a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.xiaomi.mimc.j.f
                        input =
                        (com.xiaomi.mimc.j.f) arg0;
                com.xiaomi.mimc.j.i
                        extensionRegistry =
                        (com.xiaomi.mimc.j.i) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int
                                tag =
                                input.a();
                        switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!a(tag,
                                            input)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            String
                                    s =
                                    input.h();
                            bitField0 |= 0x00000001;
                            topic = s;
                            break;
                        }
                        case 16: {
                            bitField0 |= 0x00000002;
                            seq = input.b();
                            break;
                        }
                        case 26: {
                            String
                                    s =
                                    input.h();
                            bitField0 |= 0x00000004;
                            name = s;
                            break;
                        }
                        case 32: {
                            bitField0 |= 0x00000008;
                            createTime = input.c();
                            break;
                        }
                        case 40: {
                            bitField0 |= 0x00000010;
                            updateTime = input.c();
                            break;
                        }
                        case 50: {
                            String
                                    s =
                                    input.h();
                            bitField0 |= 0x00000020;
                            title = s;
                            break;
                        }
                        case 58: {
                            String
                                    s =
                                    input.h();
                            bitField0 |= 0x00000040;
                            description = s;
                            break;
                        }
                        case 64: {
                            bitField0 |= 0x00000080;
                            type = input.d();
                            break;
                        }
                        // 72 is 9 * 8 + 0 for count, which sets bit 0x100.
                        case 72: {
                            bitField0 |= 0x00000100;
                            count = input.c();
                            break;
                        }
                        }
                    }
                }
                catch (com.xiaomi.mimc.j.m e) {
                    throw new RuntimeException(e.a(this));
                }
                catch (java.io.IOException e) {
                    throw new RuntimeException(new com.xiaomi.mimc.j.m(e.getMessage())
                                                       .a(this));
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (com.xiaomi.mimc.proto.MimcProto.Conversation.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new com.xiaomi.mimc.j.k.b_2<>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }

            }
        }


        private static final
        com.xiaomi.mimc.proto.MimcProto.Conversation
                DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE =
                    new com.xiaomi.mimc.proto.MimcProto.Conversation();
            DEFAULT_INSTANCE.F();
        }

        private static volatile com.xiaomi.mimc.j.s<com.xiaomi.mimc.proto.MimcProto.Conversation>
                PARSER;
    }

    public interface MessageListOrBuilder
            extends com.xiaomi.mimc.j.q_2 {
    }

    /**
     * A page of Message2 entries (field 4) together with seq (1), topic (2), timestamp (3), a
     * MessageStatus number (5) and lastSeq (6). The list has no presence bit, so bits 0x1 to 0x10
     * belong to the five other fields in number order, skipping field 4.
     */
    public static final class MessageList
            extends
            com.xiaomi.mimc.j.k<
                    MessageList,
                    MessageList.Builder>
            implements MessageListOrBuilder {
        private int bitField0;
        private long seq;

        public boolean hasSeq() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }

        private String topic = "";

        public boolean hasTopic() {
            return ((bitField0 & 0x00000002) == 0x00000002);
        }

        public String getTopic() {
            return topic;
        }

        private long timestamp;

        public boolean hasTimestamp() {
            return ((bitField0 & 0x00000004) == 0x00000004);
        }

        public long getTimestamp() {
            return timestamp;
        }

        private com.xiaomi.mimc.j.l.c_2<Message2>
                messages_ = I();

        public int getMessagesCount() {
            return messages_.size();
        }

        public Message2 getMessages(int index) {
            return messages_.get(index);
        }

        /**
         * Starts at 1, STATUS_NORMAL's number, without bit 0x8. getStatus() therefore returns
         * STATUS_NORMAL until a different known status is read.
         */
        private int status = 1;

        public boolean hasStatus() {
            return ((bitField0 & 0x00000008) == 0x00000008);
        }

        /**
         * A null from forNumber, which happens for any number other than 1 or 2, falls back to
         * STATUS_NORMAL.
         */
        public MessageStatus getStatus() {
            MessageStatus result = MessageStatus
                    .forNumber(
                            this.status);
            return result == null ? MessageStatus.STATUS_NORMAL : result;
        }

        private long lastSeq;

        public boolean hasLastSeq() {
            return ((bitField0 & 0x00000010) == 0x00000010);
        }

        public long getLastSeq() {
            return lastSeq;
        }

        @Override
        public void a(
                com.xiaomi.mimc.j.g output)
                throws
                java.io.IOException {
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.b(1, seq);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                output.a(2, getTopic());
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                output.a(3, timestamp);
            }
            // Messages are written between field 3 and field 5, so output stays in ascending field
            // number; each entry is its own field 4.
            for (int i = 0; i < messages_.size(); i++) {
                output.a(4, messages_.get(i));
            }
            if (((bitField0 & 0x00000008) == 0x00000008)) {
                output.e(5, status);
            }
            if (((bitField0 & 0x00000010) == 0x00000010)) {
                output.a(6, lastSeq);
            }
            b.a(output);
        }

        @Override
        public int f() {
            int size = c;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                        .e(
                                1, seq);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                2, getTopic());
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                size += com.xiaomi.mimc.j.g
                        .d(
                                3, timestamp);
            }
            // One g.b term per entry with field number 4, placed in the same order as in a().
            for (int i = 0; i < messages_.size(); i++) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                4, messages_.get(i));
            }
            if (((bitField0 & 0x00000008) == 0x00000008)) {
                size += com.xiaomi.mimc.j.g
                        .i(
                                5, status);
            }
            if (((bitField0 & 0x00000010) == 0x00000010)) {
                size += com.xiaomi.mimc.j.g
                        .d(
                                6, lastSeq);
            }
            size += b.e();
            c = size;
            return size;
        }

        public static com.xiaomi.mimc.proto.MimcProto.MessageList parseFrom(
                com.xiaomi.mimc.j.e data)
                throws
                com.xiaomi.mimc.j.m {
            return com.xiaomi.mimc.j.k.a(DEFAULT_INSTANCE,
                                         data);
        }

        public static final class Builder
                extends com.xiaomi.mimc.j.k.a_2<
                com.xiaomi.mimc.proto.MimcProto.MessageList,
                Builder>
                implements MessageListOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg0, Object arg1) {
            switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.xiaomi.mimc.proto.MimcProto.MessageList();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // The list of Message2 entries is the only field that needs anything here.
                messages_.b();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                com.xiaomi.mimc.j.k.j
                        visitor =
                        (com.xiaomi.mimc.j.k.j) arg0;
                com.xiaomi.mimc.proto.MimcProto.MessageList other =
                        (com.xiaomi.mimc.proto.MimcProto.MessageList) arg1;
                seq = visitor
                        .a(hasSeq(),
                           seq,
                           other.hasSeq(),
                           other.seq);
                topic = visitor
                        .a(hasTopic(),
                           topic,
                           other.hasTopic(),
                           other.topic);
                timestamp = visitor
                        .a(hasTimestamp(),
                           timestamp,
                           other.hasTimestamp(),
                           other.timestamp);
                // The list goes to visitor.a whole, with no flags, between the timestamp and
                // status steps.
                messages_ = visitor.a(
                        messages_, other.messages_);
                status = visitor
                        .a(hasStatus(),
                           status,
                           other.hasStatus(),
                           other.status);
                lastSeq = visitor
                        .a(hasLastSeq(),
                           lastSeq,
                           other.hasLastSeq(),
                           other.lastSeq);
                if (visitor == com.xiaomi.mimc.j.k.h
                        .a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.xiaomi.mimc.j.f
                        input =
                        (com.xiaomi.mimc.j.f) arg0;
                com.xiaomi.mimc.j.i
                        extensionRegistry =
                        (com.xiaomi.mimc.j.i) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int
                                tag =
                                input.a();
                        switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!a(tag,
                                            input)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            bitField0 |= 0x00000001;
                            seq = input.b();
                            break;
                        }
                        case 18: {
                            String
                                    s =
                                    input.h();
                            bitField0 |= 0x00000002;
                            topic = s;
                            break;
                        }
                        case 24: {
                            bitField0 |= 0x00000004;
                            timestamp = input.c();
                            break;
                        }
                        // 34 is 4 * 8 + 2. Each entry appends one Message2 read through
                        // Message2.parser(), after the same a() check and possible k.a replacement
                        // that MessageBatch performs.
                        case 34: {
                            if (!messages_.a()) {
                                messages_ = com.xiaomi.mimc.j.k
                                        .a(
                                                messages_);
                            }
                            messages_.add(
                                    input
                                            .a(
                                                    com.xiaomi.mimc.proto.MimcProto.Message2
                                                            .parser(),
                                                    extensionRegistry)
                            );
                            break;
                        }
                        // 40 is 5 * 8 + 0. For example, raw 2 stores STATUS_EXCEED_COUNT_LIMIT's
                        // number and sets bit 0x8, while raw 3 has no constant, so status keeps
                        // its previous value.
                        case 40: {
                            int
                                    rawValue =
                                    input.k();
                            MessageStatus
                                    value =
                                    MessageStatus
                                            .forNumber(
                                                    rawValue);
                            if ((value != null)) {
                                bitField0 |= 0x00000008;
                                status = rawValue;
                            } else {
                                // Unknown numbers are kept as an unknown varint field.
                                super.a(
                                        5,
                                        rawValue);
                            }
                            break;
                        }
                        case 48: {
                            bitField0 |= 0x00000010;
                            lastSeq = input.c();
                            break;
                        }
                        }
                    }
                }
                catch (com.xiaomi.mimc.j.m e) {
                    throw new RuntimeException(e.a(this));
                }
                catch (java.io.IOException e) {
                    throw new RuntimeException(new com.xiaomi.mimc.j.m(e.getMessage())
                                                       .a(this));
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (com.xiaomi.mimc.proto.MimcProto.MessageList.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new com.xiaomi.mimc.j.k.b_2<>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }

            }
        }


        private static final
        com.xiaomi.mimc.proto.MimcProto.MessageList
                DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE =
                    new com.xiaomi.mimc.proto.MimcProto.MessageList();
            DEFAULT_INSTANCE.F();
        }

        private static volatile com.xiaomi.mimc.j.s<com.xiaomi.mimc.proto.MimcProto.MessageList>
                PARSER;
    }

    public interface PresenceOrBuilder
            extends com.xiaomi.mimc.j.q_2 {
    }

    /**
     * Four optional fields, uid (1), deviceId (2), timestamp (3) and expireTime (4), all settable
     * through newBuilder(); no field is required. Only deviceId has a getter.
     */
    public static final class Presence
            extends
            com.xiaomi.mimc.j.k<
                    Presence, Presence.Builder>
            implements PresenceOrBuilder {
        /**
         * Bits 0x1 uid, 0x2 deviceId, 0x4 timestamp and 0x8 expireTime.
         */
        private int bitField0;
        private long uid;

        public boolean hasUid() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }

        private void setUid(long value) {
            bitField0 |= 0x00000001;
            uid = value;
        }

        private String deviceId = "";

        public boolean hasDeviceId() {
            return ((bitField0 & 0x00000002) == 0x00000002);
        }

        public String getDeviceId() {
            return deviceId;
        }

        private void setDeviceId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000002;
            deviceId = value;
        }

        private long timestamp;

        public boolean hasTimestamp() {
            return ((bitField0 & 0x00000004) == 0x00000004);
        }

        private void setTimestamp(long value) {
            bitField0 |= 0x00000004;
            timestamp = value;
        }

        /**
         * Uses output.b, g.e and input.b, as uid does, while timestamp uses output.a, g.d and
         * input.c. Keep each field's three calls together when changing its kind.
         */
        private long expireTime;

        public boolean hasExpireTime() {
            return ((bitField0 & 0x00000008) == 0x00000008);
        }

        private void setExpireTime(long value) {
            bitField0 |= 0x00000008;
            expireTime = value;
        }

        @Override
        public void a(
                com.xiaomi.mimc.j.g output)
                throws
                java.io.IOException {
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.b(1, uid);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                output.a(2, getDeviceId());
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                output.a(3, timestamp);
            }
            if (((bitField0 & 0x00000008) == 0x00000008)) {
                output.b(4, expireTime);
            }
            b.a(output);
        }

        @Override
        public int f() {
            int size = c;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                        .e(
                                1, uid);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                2, getDeviceId());
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                size += com.xiaomi.mimc.j.g
                        .d(
                                3, timestamp);
            }
            if (((bitField0 & 0x00000008) == 0x00000008)) {
                size += com.xiaomi.mimc.j.g
                        .e(
                                4, expireTime);
            }
            size += b.e();
            c = size;
            return size;
        }

        /**
         * Returns DEFAULT_INSTANCE.H() as a Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE
                            .H();
        }

        public static final class Builder extends
                com.xiaomi.mimc.j.k.a_2<
                        Presence, Builder>
                implements PresenceOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * For example, newBuilder().setUid(7).setTimestamp(t) leaves bitField0 at 0x5, so a()
             * writes fields 1 and 3 and skips 2 and 4.
             */
            public Builder setUid(long value) {
                d();
                ((Presence) a)
                        .setUid(
                                value);
                return this;
            }

            public Builder setDeviceId(String value) {
                d();
                ((Presence) a)
                        .setDeviceId(
                                value);
                return this;
            }

            public Builder setTimestamp(long value) {
                d();
                ((Presence) a)
                        .setTimestamp(
                                value);
                return this;
            }

            public Builder setExpireTime(long value) {
                d();
                ((Presence) a)
                        .setExpireTime(
                                value);
                return this;
            }

        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg0, Object arg1) {
            switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Presence();
            }
            case IS_INITIALIZED: {
                // There are no required fields, so this always reports success.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                com.xiaomi.mimc.j.k.j
                        visitor =
                        (com.xiaomi.mimc.j.k.j) arg0;
                Presence other = (Presence) arg1;
                uid = visitor
                        .a(hasUid(),
                           uid,
                           other.hasUid(),
                           other.uid);
                deviceId = visitor
                        .a(hasDeviceId(),
                           deviceId,
                           other.hasDeviceId(),
                           other.deviceId);
                timestamp = visitor
                        .a(hasTimestamp(),
                           timestamp,
                           other.hasTimestamp(),
                           other.timestamp);
                expireTime = visitor
                        .a(hasExpireTime(),
                           expireTime,
                           other.hasExpireTime(),
                           other.expireTime);
                if (visitor == com.xiaomi.mimc.j.k.h
                        .a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.xiaomi.mimc.j.f
                        input =
                        (com.xiaomi.mimc.j.f) arg0;
                com.xiaomi.mimc.j.i
                        extensionRegistry =
                        (com.xiaomi.mimc.j.i) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int
                                tag =
                                input.a();
                        switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!a(tag,
                                            input)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            bitField0 |= 0x00000001;
                            uid = input.b();
                            break;
                        }
                        case 18: {
                            String
                                    s =
                                    input.h();
                            bitField0 |= 0x00000002;
                            deviceId = s;
                            break;
                        }
                        case 24: {
                            bitField0 |= 0x00000004;
                            timestamp = input.c();
                            break;
                        }
                        // 32 is 4 * 8 + 0; expireTime is read with input.b(), matching output.b(4,
                        // expireTime).
                        case 32: {
                            bitField0 |= 0x00000008;
                            expireTime = input.b();
                            break;
                        }
                        }
                    }
                }
                catch (com.xiaomi.mimc.j.m e) {
                    throw new RuntimeException(e.a(this));
                }
                catch (java.io.IOException e) {
                    throw new RuntimeException(new com.xiaomi.mimc.j.m(e.getMessage())
                                                       .a(this));
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (Presence.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new com.xiaomi.mimc.j.k.b_2<>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }

            }
        }


        private static final Presence DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new Presence();
            DEFAULT_INSTANCE.F();
        }

        private static volatile com.xiaomi.mimc.j.s<Presence>
                PARSER;
    }

    public interface UserInfoOrBuilder
            extends com.xiaomi.mimc.j.q_2 {
    }

    /**
     * Identifies a user with uid (1), appId (2), version (3) and token (4), all optional, so
     * IS_INITIALIZED always succeeds. Packet, ChatMessage, SendRequest and MessageSync nest it and
     * read it through parser().
     */
    public static final class UserInfo2
            extends
            com.xiaomi.mimc.j.k<
                    UserInfo2, UserInfo2.Builder>
            implements UserInfoOrBuilder {
        /**
         * Bits 0x1 uid, 0x2 appId, 0x4 version and 0x8 token.
         */
        private int bitField0;
        private long uid;

        public boolean hasUid() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }

        public long getUid() {
            return uid;
        }

        private void setUid(long value) {
            bitField0 |= 0x00000001;
            uid = value;
        }

        private String appId = "";

        public boolean hasAppId() {
            return ((bitField0 & 0x00000002) == 0x00000002);
        }

        public String getAppId() {
            return appId;
        }

        /**
         * Null is rejected before bit 0x2 is set.
         */
        private void setAppId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000002;
            appId = value;
        }

        private long version;

        public boolean hasVersion() {
            return ((bitField0 & 0x00000004) == 0x00000004);
        }

        public long getVersion() {
            return version;
        }

        private void setVersion(long value) {
            bitField0 |= 0x00000004;
            version = value;
        }

        private String token = "";

        public boolean hasToken() {
            return ((bitField0 & 0x00000008) == 0x00000008);
        }

        public String getToken() {
            return token;
        }

        private void setToken(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000008;
            token = value;
        }

        @Override
        public void a(
                com.xiaomi.mimc.j.g output)
                throws
                java.io.IOException {
            // uid and version, both longs, use output.b; appId and token are written through their
            // getters as Strings.
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.b(1, uid);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                output.a(2, getAppId());
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                output.b(3, version);
            }
            if (((bitField0 & 0x00000008) == 0x00000008)) {
                output.a(4, getToken());
            }
            b.a(output);
        }

        @Override
        public int f() {
            int size = c;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                        .e(
                                1, uid);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                2, getAppId());
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                size += com.xiaomi.mimc.j.g
                        .e(
                                3, version);
            }
            if (((bitField0 & 0x00000008) == 0x00000008)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                4, getToken());
            }
            size += b.e();
            c = size;
            return size;
        }

        public static final class Builder extends
                com.xiaomi.mimc.j.k.a_2<
                        UserInfo2, Builder>
                implements UserInfoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Every setter on this Builder calls d() before changing the wrapped UserInfo2 in a.
             */
            public Builder setUid(long value) {
                d();
                ((UserInfo2) a)
                        .setUid(
                                value);
                return this;
            }

            public Builder setAppId(String value) {
                d();
                ((UserInfo2) a)
                        .setAppId(
                                value);
                return this;
            }

            public Builder setVersion(long value) {
                d();
                ((UserInfo2) a)
                        .setVersion(
                                value);
                return this;
            }

            public Builder setToken(String value) {
                d();
                ((UserInfo2) a)
                        .setToken(
                                value);
                return this;
            }

        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg0, Object arg1) {
            switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UserInfo2();
            }
            case IS_INITIALIZED: {
                // There are no required fields, so this always reports success.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                com.xiaomi.mimc.j.k.j
                        visitor =
                        (com.xiaomi.mimc.j.k.j) arg0;
                UserInfo2 other = (UserInfo2) arg1;
                uid = visitor
                        .a(hasUid(),
                           uid,
                           other.hasUid(),
                           other.uid);
                appId = visitor
                        .a(hasAppId(),
                           appId,
                           other.hasAppId(),
                           other.appId);
                version = visitor
                        .a(hasVersion(),
                           version,
                           other.hasVersion(),
                           other.version);
                token = visitor
                        .a(hasToken(),
                           token,
                           other.hasToken(),
                           other.token);
                if (visitor == com.xiaomi.mimc.j.k.h
                        .a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.xiaomi.mimc.j.f
                        input =
                        (com.xiaomi.mimc.j.f) arg0;
                com.xiaomi.mimc.j.i
                        extensionRegistry =
                        (com.xiaomi.mimc.j.i) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int
                                tag =
                                input.a();
                        switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!a(tag,
                                            input)) {
                                done = true;
                            }
                            break;
                        }
                        // 8 is field 1 and 24 below is field 3, both read with input.b() to match
                        // output.b in a().
                        case 8: {
                            bitField0 |= 0x00000001;
                            uid = input.b();
                            break;
                        }
                        case 18: {
                            String
                                    s =
                                    input.h();
                            bitField0 |= 0x00000002;
                            appId = s;
                            break;
                        }
                        case 24: {
                            bitField0 |= 0x00000004;
                            version = input.b();
                            break;
                        }
                        case 34: {
                            String
                                    s =
                                    input.h();
                            bitField0 |= 0x00000008;
                            token = s;
                            break;
                        }
                        }
                    }
                }
                catch (com.xiaomi.mimc.j.m e) {
                    throw new RuntimeException(e.a(this));
                }
                catch (java.io.IOException e) {
                    throw new RuntimeException(new com.xiaomi.mimc.j.m(e.getMessage())
                                                       .a(this));
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (UserInfo2.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new com.xiaomi.mimc.j.k.b_2<>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }

            }
        }


        private static final UserInfo2 DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new UserInfo2();
            DEFAULT_INSTANCE.F();
        }

        /**
         * The shared fallback returned by the getUser(), getSender() and getReceiver() methods of
         * the other message types when the field was neither read nor set.
         */
        public static UserInfo2 getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

        /**
         * Returns DEFAULT_INSTANCE.H() as a Builder; SendRequest.setSender and setReceiver accept
         * such a builder directly.
         */
        public static Builder newBuilder() {
                    return DEFAULT_INSTANCE
                                    .H();
                }

        /**
         * Returns DEFAULT_INSTANCE.C(), which the readers of Packet, ChatMessage, SendRequest and
         * MessageSync pass to input.a.
         */
        public static com.xiaomi.mimc.j.s<UserInfo2> parser() {
                    return DEFAULT_INSTANCE.C();
                }

        private static volatile com.xiaomi.mimc.j.s<UserInfo2>
                PARSER;
    }

    public interface TokenOrBuilder
            extends com.xiaomi.mimc.j.q_2 {
    }

    /**
     * Holds uid (1), token (2) and expire (3). IS_INITIALIZED requires uid and token, while expire
     * is optional. It is built with newBuilder() and three setters.
     */
    public static final class Token
            extends
            com.xiaomi.mimc.j.k<
                    Token, Token.Builder>
            implements TokenOrBuilder {
        /**
         * Bits 0x1 uid, 0x2 token and 0x4 expire; a passing Token has at least 0x3.
         */
        private int bitField0;
        private long uid;

        public boolean hasUid() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }

        private void setUid(long value) {
            bitField0 |= 0x00000001;
            uid = value;
        }

        private String token = "";

        public boolean hasToken() {
            return ((bitField0 & 0x00000002) == 0x00000002);
        }

        public String getToken() {
            return token;
        }

        /**
         * Null is rejected; any other String, including an empty one, sets bit 0x2.
         */
        private void setToken(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000002;
            token = value;
        }

        private long expire;

        public boolean hasExpire() {
            return ((bitField0 & 0x00000004) == 0x00000004);
        }

        private void setExpire(long value) {
            bitField0 |= 0x00000004;
            expire = value;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public void a(
                com.xiaomi.mimc.j.g output)
                throws
                java.io.IOException {
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.b(1, uid);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                output.a(2, getToken());
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                output.b(3, expire);
            }
            b.a(output);
        }

        @Override
        public int f() {
            int size = c;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                        .e(
                                1, uid);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                        .b(
                                2, getToken());
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                size += com.xiaomi.mimc.j.g
                        .e(
                                3, expire);
            }
            size += b.e();
            c = size;
            return size;
        }

        /**
         * Returns DEFAULT_INSTANCE.H() as a Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE
                            .H();
        }

        public static final class Builder extends
                com.xiaomi.mimc.j.k.a_2<
                        Token, Builder>
                implements TokenOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setToken(String value) {
                d();
                ((Token) a)
                        .setToken(
                                value);
                return this;
            }

            public Builder setUid(long value) {
                d();
                ((Token) a)
                        .setUid(
                                value);
                return this;
            }

            public Builder setExpire(long value) {
                d();
                ((Token) a)
                        .setExpire(
                                value);
                return this;
            }

        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg0, Object arg1) {
            switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Token();
            }
            case IS_INITIALIZED: {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) {
                    return DEFAULT_INSTANCE;
                }
                if (isInitialized == 0) {
                    return null;
                }

                boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                // For example, newBuilder().setToken(t).setExpire(e) gives bitField0 0x6. Bit 0x1
                // is clear, so this first test returns null, and with arg0 true that failure is
                // cached.
                if (!hasUid()) {
                    if (shouldMemoize) {
                        memoizedIsInitialized = 0;
                    }
                    return null;
                }
                if (!hasToken()) {
                    if (shouldMemoize) {
                        memoizedIsInitialized = 0;
                    }
                    return null;
                }
                if (shouldMemoize) {
                    memoizedIsInitialized = 1;
                }
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                com.xiaomi.mimc.j.k.j
                        visitor =
                        (com.xiaomi.mimc.j.k.j) arg0;
                Token other = (Token) arg1;
                uid = visitor
                        .a(hasUid(),
                           uid,
                           other.hasUid(),
                           other.uid);
                token = visitor
                        .a(hasToken(),
                           token,
                           other.hasToken(),
                           other.token);
                expire = visitor
                        .a(hasExpire(),
                           expire,
                           other.hasExpire(),
                           other.expire);
                if (visitor == com.xiaomi.mimc.j.k.h
                        .a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.xiaomi.mimc.j.f
                        input =
                        (com.xiaomi.mimc.j.f) arg0;
                com.xiaomi.mimc.j.i
                        extensionRegistry =
                        (com.xiaomi.mimc.j.i) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int
                                tag =
                                input.a();
                        switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!a(tag,
                                            input)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            bitField0 |= 0x00000001;
                            uid = input.b();
                            break;
                        }
                        case 18: {
                            String
                                    s =
                                    input.h();
                            bitField0 |= 0x00000002;
                            token = s;
                            break;
                        }
                        // 24 is 3 * 8 + 0 for expire, read with input.b() to match output.b(3,
                        // expire).
                        case 24: {
                            bitField0 |= 0x00000004;
                            expire = input.b();
                            break;
                        }
                        }
                    }
                }
                catch (com.xiaomi.mimc.j.m e) {
                    throw new RuntimeException(e.a(this));
                }
                catch (java.io.IOException e) {
                    throw new RuntimeException(new com.xiaomi.mimc.j.m(e.getMessage())
                                                       .a(this));
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (Token.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new com.xiaomi.mimc.j.k.b_2<>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }

            }
        }


        private static final Token DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new Token();
            DEFAULT_INSTANCE.F();
        }

        private static volatile com.xiaomi.mimc.j.s<Token>
                PARSER;
    }

    /**
     * Two-valued status used by MessageList: 1 is STATUS_NORMAL and 2 is
     * STATUS_EXCEED_COUNT_LIMIT. MessageList writes the number with output.e and reads it back
     * through forNumber.
     */
    public
    enum MessageStatus
            implements com.xiaomi.mimc.j.l.a_2 {
        STATUS_NORMAL(1),
        STATUS_EXCEED_COUNT_LIMIT(2),;

        private final int value;

        /**
         * MessageList's reader relies on the null result for any number other than 1 or 2 to leave
         * status unchanged, and getStatus() maps that null to STATUS_NORMAL.
         */
        public static MessageStatus forNumber(int value) {
            switch (value) {
            case 1:
                return STATUS_NORMAL;
            case 2:
                return STATUS_EXCEED_COUNT_LIMIT;
            default:
                return null;
            }
        }

        private static final com.xiaomi.mimc.j.l.b_2<MessageStatus>
                internalValueMap =
                new com.xiaomi.mimc.j.l.b_2<MessageStatus>() {
                };

        /**
         * Only the two declarations above call this constructor, with 1 and 2.
         */
        private MessageStatus(int value) {
            this.value = value;
        }

    }
}
