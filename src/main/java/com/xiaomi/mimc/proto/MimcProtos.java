/*
 * Wire message and enum types, each message keeping its fields plus an int of has-bits that marks
 * which fields are set. Every message class follows one path: Builder setters call d() and then a
 * private setter that stores a value and raises its bit; a(output) writes only the set fields, in
 * field-number order; f() sums the matching sizes once and caches the total in c; and a(method,
 * arg1, arg2) creates instances and builders, merges instances, parses tags from a stream and
 * hands out a shared parser. Most messages nest MessageBody through its parser() and
 * getDefaultInstance(). Enum getters map stored numbers through forNumber and fall back to a
 * default constant when it yields null.
 */
package com.xiaomi.mimc.proto;

import java.io.IOException;

/**
 * Final holder with no members of its own. Every type below is nested and static, so callers reach
 * them as MimcProtos.LoginRequest and so on without an instance of the holder.
 */
public final class MimcProtos {
    /**
     * Result code read by the int status or result fields of LoginResponse, StatusResponse,
     * CallInfo, CallStatus, HeartbeatAck and ChannelInfo, and stored by UserStatus.setStatus.
     * Numbers run 0 through 10 and then jump to 99, so no constant answers to 11 through 98.
     */
    public enum CallResultCode implements com.xiaomi.mimc.j.l.a_2 {
        /**
         * Number 0 is also what an int field holds before it is set, so getStatusCode and
         * getResultCode return SUCC both for an explicit 0 and for a field that was never set;
         * only the matching has-method tells the two apart.
         */
        SUCC(0),
        PEER_REFUSE(1),
        PEER_OFFLINE(2),
        CALLID_EXIST(3),
        CALLID_NOT_EXIST(4),
        SDP_FAIL(5),
        INTERNAL_ERROR1(6),
        PARAMETER_ERROR(7),
        INVALID_OPERATION(8),
        EXCEED_MAX_LIMIT(9),
        ALREADY_IN_SESSION(10),
        ERROR_USER_DEFINED(99),
        ;

        /**
         * Wire number passed to the constructor. It is final, so each constant keeps the number
         * listed beside it for its whole life.
         */
        private final int number;

        /**
         * Used by the private setters of CallStatus, HeartbeatAck and UserStatus to turn a
         * constant into the int they store. ERROR_USER_DEFINED, for example, gives 99 here, not
         * its ordinal 11, so the stored value never depends on declaration order.
         */
        public final int getNumber() {
            return number;
        }

        /**
         * Exact lookup from number to constant. A number without a case gives null rather than
         * throwing: forNumber(99) is ERROR_USER_DEFINED but forNumber(11) is null. Parsing code
         * uses the null to route the raw number to super.a instead of the field, and getters use
         * it to fall back to SUCC.
         */
        public static CallResultCode forNumber(int param) {
            switch (param) {
                case 0: return SUCC;
                case 1: return PEER_REFUSE;
                case 2: return PEER_OFFLINE;
                case 3: return CALLID_EXIST;
                case 4: return CALLID_NOT_EXIST;
                case 5: return SDP_FAIL;
                case 6: return INTERNAL_ERROR1;
                case 7: return PARAMETER_ERROR;
                case 8: return INVALID_OPERATION;
                case 9: return EXCEED_MAX_LIMIT;
                case 10: return ALREADY_IN_SESSION;
                case 99: return ERROR_USER_DEFINED;
                default: return null;
            }
        }

        private static final com.xiaomi.mimc.j.l.b_2<CallResultCode> internalValueMap = new com.xiaomi.mimc.j.l.b_2<CallResultCode>() {
        };

        /**
         * Private enum constructor; each constant passes its wire number. Adding a constant needs
         * a matching case in forNumber, or parsing will treat its number as unrecognised.
         */
        private CallResultCode(int param) {
            this.number = param;
        }
    }

    /**
     * Media kind for GroupMembers field 1. Numbers start at 1, so 0 has no constant; GroupMembers
     * presets its mediaType_ to 1, and getMediaType falls back to A_STREAM whenever forNumber
     * gives null.
     */
    public enum MediaType implements com.xiaomi.mimc.j.l.a_2 {
        A_STREAM(1),
        V_STREAM(2),
        AV_STREAM(3),
        ;

        private final int number;

        /**
         * forNumber(3) gives AV_STREAM, while 0 or 4 gives null; the GroupMembers parser then
         * hands the raw number to super.a and leaves mediaType_ as it was.
         */
        public static MediaType forNumber(int param) {
            switch (param) {
                case 1: return A_STREAM;
                case 2: return V_STREAM;
                case 3: return AV_STREAM;
                default: return null;
            }
        }

        private static final com.xiaomi.mimc.j.l.b_2<MediaType> internalValueMap = new com.xiaomi.mimc.j.l.b_2<MediaType>() {
        };

        private MediaType(int param) {
            this.number = param;
        }
    }

    /**
     * Call mode for CallRequest field 3. CallRequest presets callMode_ to 1, so an unset mode
     * already reads back as SINGLE_CALL, though it is not written unless setCallMode raised its
     * bit.
     */
    public enum CallMode implements com.xiaomi.mimc.j.l.a_2 {
        SINGLE_CALL(1),
        CHANNEL_CALL(2),
        ;

        private final int number;

        /**
         * CallRequest.setCallMode stores this number: CHANNEL_CALL stores 2.
         */
        public final int getNumber() {
            return number;
        }

        /**
         * Only 1 and 2 have constants; any other number gives null, and CallRequest then routes
         * the raw number to super.a(3, rawValue) instead of storing it in callMode_.
         */
        public static CallMode forNumber(int param) {
            switch (param) {
                case 1: return SINGLE_CALL;
                case 2: return CHANNEL_CALL;
                default: return null;
            }
        }

        private static final com.xiaomi.mimc.j.l.b_2<CallMode> internalValueMap = new com.xiaomi.mimc.j.l.b_2<CallMode>() {
        };

        private CallMode(int param) {
            this.number = param;
        }
    }

    /**
     * Message kind for CallRequest field 1. Numbers 1 to 16 pair each _REQUEST constant (odd) with
     * its _RESPONSE (even, one higher), and 17 and 18 close the range with no gaps. CallRequest
     * presets messageType_ to 1, so getMessageType reads CREATE_REQUEST until something else is
     * set or parsed.
     */
    public enum CallMessageType implements com.xiaomi.mimc.j.l.a_2 {
        CREATE_REQUEST(1),
        CREATE_RESPONSE(2),
        INVITE_REQUEST(3),
        INVITE_RESPONSE(4),
        UPDATE_REQUEST(5),
        UPDATE_RESPONSE(6),
        PING_REQUEST(7),
        PING_RESPONSE(8),
        BYE_REQUEST(9),
        BYE_RESPONSE(10),
        CREATE_CHANNEL_REQUEST(11),
        CREATE_CHANNEL_RESPONSE(12),
        JOIN_CHANNEL_REQUEST(13),
        JOIN_CHANNEL_RESPONSE(14),
        LEAVE_CHANNEL_REQUEST(15),
        LEAVE_CHANNEL_RESPONSE(16),
        USER_JOIN_NOTIFICATION(17),
        USER_LEAVE_NOTIFICATION(18),
        ;

        private final int number;

        /**
         * CallRequest.setMessageType stores this number: BYE_REQUEST stores 9,
         * JOIN_CHANNEL_RESPONSE stores 14.
         */
        public final int getNumber() {
            return number;
        }

        /**
         * Covers exactly 1 through 18. forNumber(0) and forNumber(19) both give null, so a parsed
         * value outside that range goes to super.a(1, rawValue) and leaves the has-bit clear.
         */
        public static CallMessageType forNumber(int param) {
            switch (param) {
                case 1: return CREATE_REQUEST;
                case 2: return CREATE_RESPONSE;
                case 3: return INVITE_REQUEST;
                case 4: return INVITE_RESPONSE;
                case 5: return UPDATE_REQUEST;
                case 6: return UPDATE_RESPONSE;
                case 7: return PING_REQUEST;
                case 8: return PING_RESPONSE;
                case 9: return BYE_REQUEST;
                case 10: return BYE_RESPONSE;
                case 11: return CREATE_CHANNEL_REQUEST;
                case 12: return CREATE_CHANNEL_RESPONSE;
                case 13: return JOIN_CHANNEL_REQUEST;
                case 14: return JOIN_CHANNEL_RESPONSE;
                case 15: return LEAVE_CHANNEL_REQUEST;
                case 16: return LEAVE_CHANNEL_RESPONSE;
                case 17: return USER_JOIN_NOTIFICATION;
                case 18: return USER_LEAVE_NOTIFICATION;
                default: return null;
            }
        }

        private static final com.xiaomi.mimc.j.l.b_2<CallMessageType> internalValueMap = new com.xiaomi.mimc.j.l.b_2<CallMessageType>() {
        };

        private CallMessageType(int param) {
            this.number = param;
        }
    }

    /**
     * Empty marker implemented by both LoginRequest and its Builder, so code typed on it can
     * accept either; it adds nothing to q_2.
     */
    public interface LoginRequestOrBuilder extends com.xiaomi.mimc.j.q_2 {
    }
    /**
     * Request with a uid (field 1, long), a token string (field 2) and a nested MessageBody
     * resource (field 3). It has a public builder with setters for all three, and no static
     * parseFrom is declared on it, unlike LoginResponse.
     */
    public static final class LoginRequest extends
            com.xiaomi.mimc.j.k<
                LoginRequest, LoginRequest.Builder> implements LoginRequestOrBuilder{
        /**
         * token_ starts as the empty string, so getToken never returns null, and resource_ starts
         * null, which getResource hides behind MessageBody's default instance. No bit is set here,
         * so a fresh instance writes no fields of its own.
         */
        private LoginRequest() {
            token_ = "";
            resource_ = null;
        }

        /**
         * Has-bits: 0x1 uid, 0x2 token, 0x4 resource. Writing and sizing test these bits, not the
         * values, so a uid explicitly set to 0 is still written while an untouched uid is skipped.
         */
        private int bits;
        private long uid_;

        /**
         * True only after setUid, a parsed tag 8, or a merge that carried bit 0x1 over. The class
         * offers no public getter for uid_ itself.
         */
        public boolean hasUid() {
            return ((bits & 0x00000001) == 0x00000001);
        }
        /**
         * Accepts any long, including 0 and negatives, and always raises bit 0x1; nothing in this
         * class clears a bit once raised.
         */
        private void setUid(long uid) {
            bits |= 0x00000001;
            uid_ = uid;
        }


        private String token_;

        public boolean hasToken() {
            return ((bits & 0x00000002) == 0x00000002);
        }
        public String getToken() {
            return token_;
        }
        /**
         * throw null raises a NullPointerException before either the bit or the field changes, so
         * a null token leaves the message as it was. An empty string is accepted and still marks
         * field 2 as set.
         */
        private void setToken(String token) {
            if (token == null) {
                throw null;
            }
            bits |= 0x00000002;
            token_ = token;
        }


        private MessageBody resource_;
        /**
         * Never returns null: with resource_ unset it returns MessageBody's shared default
         * instance. There is no hasResource method, so bit 0x4 is visible only inside this class.
         */
        public MessageBody getResource() {
            return resource_ == null ? MessageBody.getDefaultInstance() : resource_;
        }
        /**
         * Rejects null with NullPointerException. On success it stores the value itself first and
         * then raises bit 0x4, the bit that makes a(output) and f() include field 3.
         */
        private void setResource(MessageBody value) {
            if (value == null) {
                throw null;
            }
            resource_ = value;
            bits |= 0x00000004;
        }

        /**
         * Writes set fields in field-number order 1, 2, 3, each gated by its bit, and hands output
         * to b.a last, so whatever b holds follows the known fields. f() must count exactly what
         * this method writes, or the cached size disagrees with the bytes.
         */
        @Override
        public void a(com.xiaomi.mimc.j.g output)
                                        throws IOException {
            if (((bits & 0x00000001) == 0x00000001)) {
                // uid uses output.b here, g.e in f() and input.b in the tag-8 parse;
                // LoginResponse.sequence_ and the other timestamp and sequence longs outside
                // MessageBody use the same three calls, so change them together.
                output.b(1, uid_);
            }
            if (((bits & 0x00000002) == 0x00000002)) {
                // getToken() returns token_ directly, so the same string object is written.
                output.a(2, getToken());
            }
            if (((bits & 0x00000004) == 0x00000004)) {
                // getResource() substitutes the default instance if resource_ were null, so this
                // call never passes null to output.
                output.a(3, getResource());
            }
            // Runs after the known fields on every write, even when no bit is set; f() adds b.e()
            // to keep the size in step.
            b.a(output);
        }

        /**
         * Returns the serialized size, computed once: c is read first and any value other than -1
         * is returned as is; otherwise the sizes of the set fields are summed with g's static
         * helpers, b.e() is added and the total is stored back in c.
         */
        @Override
        public int f() {
            int size = c;
            if (size != -1) return size;

            size = 0;
            if (((bits & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                    .e(1, uid_);
            }
            if (((bits & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                    .b(2, getToken());
            }
            if (((bits & 0x00000004) == 0x00000004)) {
                size += com.xiaomi.mimc.j.g
                .b(3, getResource());
            }
            size += b.e();
            // Storing the total in c makes later calls return it at once without summing again.
            c = size;
            return size;
        }

        /**
         * Casts whatever H() returns on the shared default instance to this class's Builder; the
         * NEW_BUILDER case below returns a new Builder, the type this cast expects.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.H();
        }

        /**
         * Builder over a LoginRequest held in the inherited field a. Every setter runs d() first
         * and then the matching private setter on that instance, returning this so calls chain, as
         * in newBuilder().setUid(7).setToken("t").
         */
        public static final class Builder extends
               com.xiaomi.mimc.j.k.a_2<
                       LoginRequest, Builder> implements LoginRequestOrBuilder {
            /**
             * Passes the shared default instance to the superclass constructor, as every Builder
             * in this file does.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setUid(long value) {
                // d() runs before the write in every setter of every builder here; keep that order
                // in any setter added later.
                d();
                ((LoginRequest) this.a).setUid(value);
                return this;
            }

            /**
             * A null value fails inside LoginRequest.setToken with NullPointerException after d()
             * has already run, and the token stays unchanged.
             */
            public Builder setToken(String value) {
                d();
                ((LoginRequest) this.a).setToken(value);
                return this;
            }

            /**
             * Stores the given MessageBody instance in resource_; a null value throws
             * NullPointerException from setResource.
             */
            public Builder setResource(MessageBody value) {
                d();
                ((LoginRequest) a).setResource(value);
                return this;
            }
        }

        /**
         * Single dispatch point for the superclass: the k.i value in method picks the operation,
         * and arg1 and arg2 carry its inputs, used only by VISIT (visitor, other) and
         * MERGE_FROM_STREAM (input, extension registry). Any value without a case ends at the
         * UnsupportedOperationException below.
         */
        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                // Returns a fresh instance with the constructor's defaults and no bits set,
                // separate from DEFAULT_INSTANCE.
                return new LoginRequest();
                }
                case IS_INITIALIZED: {
                // Returns the non-null default instance whatever fields are set; this message
                // checks no field as required.
                return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                // Nothing to do here: unlike LoginResponse, this message has no list field whose
                // b() has to be called.
                return null;
                }
                case NEW_BUILDER: {
                return new Builder();
                }
                case VISIT: {
                    // Combines this instance with other field by field: uid_ and token_ go to
                    // visitor.a with both has-flags and both values, resource_ with just the two
                    // values, and each result is stored back into this instance.
                    com.xiaomi.mimc.j.k.j
                        visitor = (com.xiaomi.mimc.j.k.j) arg1;
                    LoginRequest
                        other = (LoginRequest) arg2;
                    uid_ = visitor.a(
                        hasUid(), uid_,
                        other.hasUid(), other.uid_);
                    token_ = visitor.a(
                        hasToken(), token_,
                        other.hasToken(), other.token_);
                    resource_ = visitor.a(resource_, other.resource_);
                    // Has-bits are OR-ed in only for the visitor k.h.a; bits 0x1 with other.bits
                    // 0x6, for example, become 0x7. With any other visitor the bits stay as they
                    // were even though the fields were reassigned.
                    if (visitor == com.xiaomi.mimc.j.k.h.a) {
                        bits |= other.bits;
                    }
                    return this;
                }
                // Reads tags from input until a zero tag or until a(tag, input) returns false,
                // storing each known field and raising its bit. A scalar field seen twice keeps
                // the later value. Exceptions leave this case only as RuntimeException.
                case MERGE_FROM_STREAM: {
                    com.xiaomi.mimc.j.f input =
                            (com.xiaomi.mimc.j.f) arg1;
                    com.xiaomi.mimc.j.i extensionRegistry =
                            (com.xiaomi.mimc.j.i) arg2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.a();
                            switch (tag) {
                                // A zero tag ends the loop; in the wire format field numbers start
                                // at 1, so zero cannot name a real field.
                                case 0:
                                    done = true;
                                    break;
                                // Every tag without its own case, for example 32 for a field 4,
                                // goes to a(tag, input), and a false result stops reading. Java
                                // matches cases by value, so placing default before the numbered
                                // cases does not change which tags reach it.
                                default: {
                                    if (!a(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1 with wire type 0 (1 << 3 | 0): the uid, read
                                // with input.b and marked with bit 0x1.
                                case 8: {

                                    bits |= 0x00000001;
                                    uid_ = input.b();
                                    break;
                                }
                                // Tag 18 is field 2 with wire type 2 (2 << 3 | 2): the token
                                // string. It is read first and only then marked, so a failing read
                                // leaves bit 0x2 as it was.
                                case 18: {
                                    String s = input.h();
                                    bits |= 0x00000002;
                                    token_ = s;
                                    break;
                                }
                                // Tag 26 is field 3 with wire type 2: the nested resource. When
                                // bit 0x4 is already set, a builder from the earlier value's H()
                                // receives the new message through b(), and f() on it gives the
                                // value stored; on a first occurrence the freshly parsed message
                                // is stored directly.
                                case 26: {
                                    MessageBody.Builder subBuilder = null;
                                    if (((bits & 0x00000004) == 0x00000004)) {
                                        subBuilder = resource_.H();
                                    }
                                    resource_ = input.a(MessageBody.parser(),
                                                    extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.b(resource_);
                                        resource_ = (MessageBody) subBuilder.f();
                                    }
                                    bits |= 0x00000004;
                                    break;
                                }
                            }
                        } catch (com.xiaomi.mimc.j.m e) {
                            // An m raised while parsing is passed through e.a(this) and rethrown
                            // inside a RuntimeException, so callers of this method see only
                            // unchecked exceptions.
                            throw new RuntimeException(e.a(this));
                        } catch (IOException e) {
                            // A plain IOException is first turned into an m carrying the same
                            // message and then takes the same path as above.
                            throw new RuntimeException(
                                new com.xiaomi.mimc.j.m(e.getMessage()).a(this));
                        }
                    }
                }
                // MERGE_FROM_STREAM has no return and falls through to this case once its loop
                // ends, so it too returns DEFAULT_INSTANCE; the parsed values are in this
                // instance, not in the returned one.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Creates the parser at most once with double-checked locking: the unlocked check
                // skips the lock once PARSER is set, and the second check inside the lock stops
                // two racing threads from both assigning it.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (LoginRequest.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new com.xiaomi.mimc.j.k.b_2<
                                                        LoginRequest>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached by any k.i value the switch does not name; every case above returns, apart
            // from MERGE_FROM_STREAM, which falls through to a return.
            throw new UnsupportedOperationException();
        }
        /**
         * volatile is what makes the double-checked creation above publish a fully built parser to
         * other threads under the Java memory model.
         */
        private static volatile com.xiaomi.mimc.j.s<LoginRequest> PARSER;
        /**
         * Static initialisers run top to bottom, so PARSER is still null and this instance is
         * built by the private constructor before the block below calls F() on it.
         */
        private static final LoginRequest DEFAULT_INSTANCE = new LoginRequest();
        static {
            DEFAULT_INSTANCE.F();
        }
    }

    public interface LoginResponseOrBuilder extends com.xiaomi.mimc.j.q_2 {
    }
    /**
     * Reply holding a status code (field 1, an int read through CallResultCode), a message string
     * (2), a sequence long (3), payload bytes (4) and a repeated list of MessageBody channels (5).
     * It is read through parseFrom; its Builder adds no setters, so in this file its fields change
     * only through parsing or VISIT.
     */
    public static final class LoginResponse extends
            com.xiaomi.mimc.j.k<
                LoginResponse, LoginResponse.Builder> implements LoginResponseOrBuilder{
        /**
         * message_ starts empty and payload_ starts as the constant e.a, so neither getter returns
         * null on an unset message; channels_ starts as whatever I() returns, the list the tag-42
         * branch checks before its first add.
         */
        private LoginResponse() {
            message_ = "";
            payload_ = com.xiaomi.mimc.j.e.a;
            channels_ = I();
        }

        /**
         * Has-bits: 0x1 status code, 0x2 message, 0x4 sequence, 0x8 payload. The channel list has
         * no bit; its size alone decides how many field-5 entries are written.
         */
        private int bits;
        private int statusCode_;

        public boolean hasStatusCode() {
            return ((bits & 0x00000001) == 0x00000001);
        }
        /**
         * Maps the stored int through forNumber and substitutes SUCC for null. An unset field
         * holds 0, which maps to SUCC directly, so hasStatusCode is the only way to tell a missing
         * code from a real SUCC.
         */
        public CallResultCode getStatusCode() {
            CallResultCode result = CallResultCode.forNumber(statusCode_);
            return result == null ? CallResultCode.SUCC : result;
        }

        private String message_;

        public boolean hasMessage() {
            return ((bits & 0x00000002) == 0x00000002);
        }
        public String getMessage() {
            return message_;
        }

        private long sequence_;

        public boolean hasSequence() {
            return ((bits & 0x00000004) == 0x00000004);
        }
        public long getSequence() {
            return sequence_;
        }

        private com.xiaomi.mimc.j.e payload_;

        public boolean hasPayload() {
            return ((bits & 0x00000008) == 0x00000008);
        }
        public com.xiaomi.mimc.j.e getPayload() {
            return payload_;
        }

        /**
         * Repeated field 5. Entries keep the order in which their tags were read.
         */
        private com.xiaomi.mimc.j.l.c_2<MessageBody> channels_;

        /**
         * Returns the held list object itself, typed as java.util.List; no copy is made here.
         */
        public java.util.List<MessageBody> getChannelsList() {
            return channels_;
        }

        /**
         * Writes fields 1 to 4 when their bits are set, then every channel as its own field-5
         * entry in list order, then b.a. A list of three channels writes three field-5 entries and
         * an empty list writes none.
         */
        @Override
        public void a(com.xiaomi.mimc.j.g output)
                                        throws IOException {
            if (((bits & 0x00000001) == 0x00000001)) {
                // The status code goes out through output.e as the raw int, sized by g.i and read
                // back by input.k, the three calls used for every enum-backed field in this file.
                output.e(1, statusCode_);
            }
            if (((bits & 0x00000002) == 0x00000002)) {
                output.a(2, getMessage());
            }
            if (((bits & 0x00000004) == 0x00000004)) {
                output.b(3, sequence_);
            }
            if (((bits & 0x00000008) == 0x00000008)) {
                // The payload is passed as the e object itself; g.b(4, payload_) sizes it and
                // input.i reads it back.
                output.a(4, payload_);
            }
            for (int i = 0; i < channels_.size(); i++) {
                output.a(5, channels_.get(i));
            }
            b.a(output);
        }

        /**
         * Same cached sum as in LoginRequest, but the loop adds one g.b(5, ...) per channel, so
         * the size grows with the list length.
         */
        @Override
        public int f() {
            int size = c;
            if (size != -1) return size;

            size = 0;
            if (((bits & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                    .i(1, statusCode_);
            }
            if (((bits & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                    .b(2, getMessage());
            }
            if (((bits & 0x00000004) == 0x00000004)) {
                size += com.xiaomi.mimc.j.g
                    .e(3, sequence_);
            }
            if (((bits & 0x00000008) == 0x00000008)) {
                size += com.xiaomi.mimc.j.g
                    .b(4, payload_);
            }
            for (int i = 0; i < channels_.size(); i++) {
                size += com.xiaomi.mimc.j.g
                    .b(5, channels_.get(i));
            }
            size += b.e();
            c = size;
            return size;
        }

        /**
         * Delegates to the static k.a with the shared default instance and data; the declared
         * checked exception is m.
         */
        public static LoginResponse parseFrom(
                com.xiaomi.mimc.j.e data)
                throws com.xiaomi.mimc.j.m {
            return com.xiaomi.mimc.j.k.a(DEFAULT_INSTANCE, data);
        }

        /**
         * Builder with only its constructor. It exists for the NEW_BUILDER case; nothing in this
         * class sets fields through it.
         */
        public static final class Builder extends
               com.xiaomi.mimc.j.k.a_2<
                       LoginResponse, Builder> implements LoginResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                return new LoginResponse();
                }
                case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                // Calls b() on the channel list, the one step this message needs here; messages
                // without list fields return null without doing anything.
                channels_.b();
                return null;
                }
                case NEW_BUILDER: {
                return new Builder();
                }
                case VISIT: {
                    com.xiaomi.mimc.j.k.j
                        visitor = (com.xiaomi.mimc.j.k.j) arg1;
                    LoginResponse
                        other = (LoginResponse) arg2;
                    statusCode_ = visitor.a(
                        hasStatusCode(), statusCode_,
                        other.hasStatusCode(), other.statusCode_);
                    message_ = visitor.a(
                        hasMessage(), message_,
                        other.hasMessage(), other.message_);
                    sequence_ = visitor.a(
                        hasSequence(), sequence_,
                        other.hasSequence(), other.sequence_);
                    payload_ = visitor.a(
                        hasPayload(), payload_,
                        other.hasPayload(), other.payload_);
                    // The channel list goes to the two-argument visitor.a and its result replaces
                    // channels_, so after a merge the field may hold a different list object than
                    // before.
                    channels_= visitor.a(channels_, other.channels_);
                    if (visitor == com.xiaomi.mimc.j.k.h.a) {
                        bits |= other.bits;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.xiaomi.mimc.j.f input =
                            (com.xiaomi.mimc.j.f) arg1;
                    com.xiaomi.mimc.j.i extensionRegistry =
                            (com.xiaomi.mimc.j.i) arg2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.a();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!a(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8, the status code. A recognised number is stored and marks
                                // bit 0x1; an unrecognised one, such as 42, goes to super.a(1, 42)
                                // instead, leaving bit 0x1 clear, so hasStatusCode() stays false
                                // and getStatusCode() returns SUCC.
                                case 8: {
                                    int rawValue = input.k();
                                    CallResultCode value =
                                            CallResultCode.forNumber(rawValue);
                                    if (value == null) {
                                        super.a(1, rawValue);
                                    } else {
                                        bits |= 0x00000001;
                                        statusCode_ = rawValue;
                                    }
                                    break;
                                }
                                case 18: {
                                    String s = input.h();
                                    bits |= 0x00000002;
                                    message_ = s;
                                    break;
                                }
                                // Tag 24 is field 3 with wire type 0 (3 << 3): the sequence
                                // number, read with input.b.
                                case 24: {
                                    bits |= 0x00000004;
                                    sequence_ = input.b();
                                    break;
                                }
                                // Tag 34 is field 4 with wire type 2 (4 << 3 | 2): the payload
                                // bytes, read with input.i and kept as the e object it returns.
                                case 34: {
                                    bits |= 0x00000008;
                                    payload_ = input.i();
                                    break;
                                }
                                // Tag 42 is field 5 with wire type 2 (5 << 3 | 2): each occurrence
                                // appends one parsed MessageBody, so the order on the wire is the
                                // order in getChannelsList().
                                case 42: {
                                    // When a() on the current list is false, the list is first
                                    // replaced by a(channels_), and the add below goes to the
                                    // replacement.
                                    if (!channels_.a()) {
                                        channels_ = a(channels_);
                                    }
                                    channels_.add(
                                            input.a(MessageBody.parser(),
                                            extensionRegistry));
                                    break;
                                }
                            }
                        } catch (com.xiaomi.mimc.j.m e) {
                            throw new RuntimeException(e.a(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                new com.xiaomi.mimc.j.m(e.getMessage()).a(this));
                        }
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Locks on LoginResponse.class, so creating this parser never waits on another
                // message class's lock.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (LoginResponse.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new com.xiaomi.mimc.j.k.b_2<
                                                        LoginResponse>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }
        private static volatile com.xiaomi.mimc.j.s<LoginResponse> PARSER;
        private static final LoginResponse DEFAULT_INSTANCE = new LoginResponse();
        static {
            DEFAULT_INSTANCE.F();
        }
    }

    public interface StatusResponseOrBuilder extends com.xiaomi.mimc.j.q_2 {
    }
    /**
     * Status reply with the same first three fields as LoginResponse: status code (1), message (2)
     * and sequence (3). The tags match, so bytes holding only those fields parse the same way into
     * either type.
     */
    public static final class StatusResponse extends
            com.xiaomi.mimc.j.k<
                StatusResponse, StatusResponse.Builder> implements StatusResponseOrBuilder{
        /**
         * Only message_ needs a starting value; statusCode_ and sequence_ start at 0, and a status
         * of 0 reads as SUCC.
         */
        private StatusResponse() {
            message_ = "";
        }

        /**
         * Has-bits: 0x1 status code, 0x2 message, 0x4 sequence.
         */
        private int bits;
        private int statusCode_;

        public boolean hasStatusCode() {
            return ((bits & 0x00000001) == 0x00000001);
        }
        /**
         * An unset field reads 0 and so SUCC; use hasStatusCode to tell a real SUCC from a missing
         * code.
         */
        public CallResultCode getStatusCode() {
            CallResultCode result = CallResultCode.forNumber(statusCode_);
            return result == null ? CallResultCode.SUCC : result;
        }

        private String message_;

        public boolean hasMessage() {
            return ((bits & 0x00000002) == 0x00000002);
        }
        public String getMessage() {
            return message_;
        }

        private long sequence_;

        public boolean hasSequence() {
            return ((bits & 0x00000004) == 0x00000004);
        }
        public long getSequence() {
            return sequence_;
        }

        /**
         * Writes at most three fields, in order 1, 2, 3; an instance fresh from the constructor
         * writes only what b holds.
         */
        @Override
        public void a(com.xiaomi.mimc.j.g output)
                                        throws IOException {
            if (((bits & 0x00000001) == 0x00000001)) {
                output.e(1, statusCode_);
            }
            if (((bits & 0x00000002) == 0x00000002)) {
                output.a(2, getMessage());
            }
            if (((bits & 0x00000004) == 0x00000004)) {
                output.b(3, sequence_);
            }
            b.a(output);
        }

        @Override
        public int f() {
            int size = c;
            if (size != -1) return size;

            size = 0;
            if (((bits & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                    .i(1, statusCode_);
            }
            if (((bits & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                    .b(2, getMessage());
            }
            if (((bits & 0x00000004) == 0x00000004)) {
                size += com.xiaomi.mimc.j.g
                    .e(3, sequence_);
            }

            size += b.e();
            c = size;
            return size;
        }

        /**
         * Same delegation to k.a as the other parseFrom methods, with this class's default
         * instance.
         */
        public static StatusResponse parseFrom(
                com.xiaomi.mimc.j.e data)
                throws com.xiaomi.mimc.j.m {
            return com.xiaomi.mimc.j.k.a(DEFAULT_INSTANCE, data);
        }

        public static final class Builder extends
               com.xiaomi.mimc.j.k.a_2<
                       StatusResponse, Builder> implements StatusResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                return new StatusResponse();
                }
                case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
                }
                // No list fields, so nothing needs calling before returning null.
                case MAKE_IMMUTABLE: {
                return null;
                }
                case NEW_BUILDER: {
                return new Builder();
                }
                case VISIT: {
                    com.xiaomi.mimc.j.k.j
                        visitor = (com.xiaomi.mimc.j.k.j) arg1;
                    StatusResponse
                        other = (StatusResponse) arg2;
                    // All three fields are scalars, so each goes through the four-argument
                    // visitor.a with both has-flags; there is no two-argument call here.
                    statusCode_ = visitor.a(
                        hasStatusCode(), statusCode_,
                        other.hasStatusCode(), other.statusCode_);
                    message_ = visitor.a(
                        hasMessage(), message_,
                        other.hasMessage(), other.message_);
                    sequence_ = visitor.a(
                        hasSequence(), sequence_,
                        other.hasSequence(), other.sequence_);
                    if (visitor == com.xiaomi.mimc.j.k.h.a) {
                        bits |= other.bits;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.xiaomi.mimc.j.f input =
                            (com.xiaomi.mimc.j.f) arg1;
                    com.xiaomi.mimc.j.i extensionRegistry =
                            (com.xiaomi.mimc.j.i) arg2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.a();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!a(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // forNumber(100) is null, so a status of 100 is handed to
                                // super.a(1, 100) and never reaches statusCode_.
                                case 8: {
                                    int rawValue = input.k();
                                    CallResultCode value =
                                            CallResultCode.forNumber(rawValue);
                                    if (value == null) {
                                        super.a(1, rawValue);
                                    } else {
                                        bits |= 0x00000001;
                                        statusCode_ = rawValue;
                                    }
                                    break;
                                }
                                case 18: {
                                    String s = input.h();
                                    bits |= 0x00000002;
                                    message_ = s;
                                    break;
                                }
                                // Tag 24 is field 3 with wire type 0: the sequence, read with
                                // input.b to match output.b on the write side.
                                case 24: {
                                    bits |= 0x00000004;
                                    sequence_ = input.b();
                                    break;
                                }
                            }
                        } catch (com.xiaomi.mimc.j.m e) {
                            throw new RuntimeException(e.a(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                new com.xiaomi.mimc.j.m(e.getMessage()).a(this));
                        }
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (StatusResponse.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new com.xiaomi.mimc.j.k.b_2<
                                                        StatusResponse>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }
        private static volatile com.xiaomi.mimc.j.s<StatusResponse> PARSER;
        private static final StatusResponse DEFAULT_INSTANCE = new StatusResponse();
        static {
            DEFAULT_INSTANCE.F();
        }
    }

    public interface MessageRequestOrBuilder extends com.xiaomi.mimc.j.q_2 {
    }
    /**
     * Request carrying a timestamp (field 1), a content string (2) and a nested MessageBody detail
     * (3). Its Builder has no setters, so in this file values arrive only through parsing or
     * VISIT.
     */
    public static final class MessageRequest extends
            com.xiaomi.mimc.j.k<
                MessageRequest, MessageRequest.Builder> implements MessageRequestOrBuilder{
        /**
         * content_ starts empty; detail_ starts null and getDetail hides that behind the default
         * instance.
         */
        private MessageRequest() {
            content_ = "";
            detail_ = null;
        }

        /**
         * Has-bits: 0x1 timestamp, 0x2 content, 0x4 detail. There is no hasDetail, so bit 0x4 is
         * read only inside this class.
         */
        private int bits;
        private long timestamp_;

        public boolean hasTimestamp() {
            return ((bits & 0x00000001) == 0x00000001);
        }
        public long getTimestamp() {
            return timestamp_;
        }

        private String content_;

        public boolean hasContent() {
            return ((bits & 0x00000002) == 0x00000002);
        }
        public String getContent() {
            return content_;
        }

        private MessageBody detail_;
        /**
         * Returns MessageBody's shared default instance while detail_ is null, so callers never
         * need a null check.
         */
        public MessageBody getDetail() {
            return detail_ == null ? MessageBody.getDefaultInstance() : detail_;
        }

        /**
         * Writes timestamp, content and detail in that order when their bits are set, then b.a.
         */
        @Override
        public void a(com.xiaomi.mimc.j.g output)
                                        throws IOException {
            if (((bits & 0x00000001) == 0x00000001)) {
                // timestamp_ is written with output.b, sized with g.e and read with input.b, like
                // uid in LoginRequest.
                output.b(1, timestamp_);
            }
            if (((bits & 0x00000002) == 0x00000002)) {
                output.a(2, getContent());
            }
            if (((bits & 0x00000004) == 0x00000004)) {
                output.a(3, getDetail());
            }
            b.a(output);
        }

        @Override
        public int f() {
            int size = c;
            if (size != -1) return size;

            size = 0;
            if (((bits & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                    .e(1, timestamp_);
            }
            if (((bits & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                    .b(2, getContent());
            }
            if (((bits & 0x00000004) == 0x00000004)) {
                size += com.xiaomi.mimc.j.g
                    .b(3, getDetail());
            }
            size += b.e();
            c = size;
            return size;
        }

        public static MessageRequest parseFrom(
                com.xiaomi.mimc.j.e data)
                throws com.xiaomi.mimc.j.m {
            return com.xiaomi.mimc.j.k.a(DEFAULT_INSTANCE, data);
        }

        public static final class Builder extends
               com.xiaomi.mimc.j.k.a_2<
                       MessageRequest, Builder> implements MessageRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                return new MessageRequest();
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
                        visitor = (com.xiaomi.mimc.j.k.j) arg1;
                    MessageRequest
                        other = (MessageRequest) arg2;
                    timestamp_ = visitor.a(
                        hasTimestamp(), timestamp_,
                        other.hasTimestamp(), other.timestamp_);
                    content_ = visitor.a(
                        hasContent(), content_,
                        other.hasContent(), other.content_);
                    detail_ = (MessageBody) visitor.a(detail_, other.detail_);
                    if (visitor == com.xiaomi.mimc.j.k.h.a) {
                        bits |= other.bits;
                    }
                    return this;
                }
                // Same loop as in LoginRequest, with tags 8, 18 and 26 for timestamp, content and
                // detail.
                case MERGE_FROM_STREAM: {
                    com.xiaomi.mimc.j.f input =
                            (com.xiaomi.mimc.j.f) arg1;
                    com.xiaomi.mimc.j.i extensionRegistry =
                            (com.xiaomi.mimc.j.i) arg2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.a();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!a(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {
                                    bits |= 0x00000001;
                                    timestamp_ = input.b();
                                    break;
                                }
                                case 18: {
                                    String s = input.h();
                                    bits |= 0x00000002;
                                    content_ = s;
                                    break;
                                }
                                // Tag 26 is field 3, the nested detail. A second occurrence goes
                                // through the earlier detail's builder (H(), then b(), then f())
                                // rather than simply replacing it; bit 0x4 is raised after either
                                // path.
                                case 26: {
                                    MessageBody.Builder subBuilder = null;
                                     if (((bits & 0x00000004) == 0x00000004)) {
                                         subBuilder = detail_.H();
                                     }
                                     detail_ = input.a(MessageBody.parser(),
                                                    extensionRegistry);
                                     if (subBuilder != null) {
                                         subBuilder.b(detail_);
                                         detail_ = (MessageBody) subBuilder.f();
                                     }
                                     bits |= 0x00000004;
                                    break;
                                }
                            }
                        } catch (com.xiaomi.mimc.j.m e) {
                            throw new RuntimeException(e.a(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                new com.xiaomi.mimc.j.m(e.getMessage()).a(this));
                        }
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (MessageRequest.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new com.xiaomi.mimc.j.k.b_2<
                                                        MessageRequest>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }
        private static volatile com.xiaomi.mimc.j.s<MessageRequest> PARSER;
        private static final MessageRequest DEFAULT_INSTANCE = new MessageRequest();
        static {
            DEFAULT_INSTANCE.F();
        }
    }

    public interface MessageResponseOrBuilder extends com.xiaomi.mimc.j.q_2 {
    }
    /**
     * Same three fields, tags and bits as MessageRequest, written with the same calls, so equal
     * values produce identical field bytes in either type.
     */
    public static final class MessageResponse extends
            com.xiaomi.mimc.j.k<
                MessageResponse, MessageResponse.Builder> implements MessageResponseOrBuilder{
        /**
         * Same starting state as MessageRequest: empty content and a null detail.
         */
        private MessageResponse() {
            content_ = "";
            detail_ = null;
        }

        private int bits;
        private long timestamp_;

        public boolean hasTimestamp() {
            return ((bits & 0x00000001) == 0x00000001);
        }
        public long getTimestamp() {
            return timestamp_;
        }

        private String content_;

        public boolean hasContent() {
            return ((bits & 0x00000002) == 0x00000002);
        }
        public String getContent() {
            return content_;
        }

        /**
         * Like MessageRequest.detail_: no setter or has-method, only bit 0x4 and a getter that
         * falls back to the default instance.
         */
        private MessageBody detail_;
        public MessageBody getDetail() {
            return detail_ == null ? MessageBody.getDefaultInstance() : detail_;
        }

        /**
         * Writes fields 1, 2 and 3 when set, in that order, then b.a.
         */
        @Override
        public void a(com.xiaomi.mimc.j.g output)
                                        throws IOException {
            if (((bits & 0x00000001) == 0x00000001)) {
                output.b(1, timestamp_);
            }
            if (((bits & 0x00000002) == 0x00000002)) {
                output.a(2, getContent());
            }
            if (((bits & 0x00000004) == 0x00000004)) {
                output.a(3, getDetail());
            }
            b.a(output);
        }

        @Override
        public int f() {
            int size = c;
            if (size != -1) return size;

            size = 0;
            if (((bits & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                    .e(1, timestamp_);
            }
            if (((bits & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                    .b(2, getContent());
            }
            if (((bits & 0x00000004) == 0x00000004)) {
                size += com.xiaomi.mimc.j.g
                    .b(3, getDetail());
            }
            size += b.e();
            c = size;
            return size;
        }

        /**
         * Delegates to k.a with this class's default instance.
         */
        public static MessageResponse parseFrom(
                com.xiaomi.mimc.j.e data)
                throws com.xiaomi.mimc.j.m {
            return com.xiaomi.mimc.j.k.a(DEFAULT_INSTANCE, data);
        }

        public static final class Builder extends
               com.xiaomi.mimc.j.k.a_2<
                       MessageResponse, Builder> implements MessageResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                return new MessageResponse();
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
                        visitor = (com.xiaomi.mimc.j.k.j) arg1;
                    MessageResponse
                        other = (MessageResponse) arg2;
                    timestamp_ = visitor.a(
                        hasTimestamp(), timestamp_,
                        other.hasTimestamp(), other.timestamp_);
                    content_ = visitor.a(
                        hasContent(), content_,
                        other.hasContent(), other.content_);
                    detail_ = (MessageBody) visitor.a(detail_, other.detail_);
                    if (visitor == com.xiaomi.mimc.j.k.h.a) {
                        bits |= other.bits;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.xiaomi.mimc.j.f input =
                            (com.xiaomi.mimc.j.f) arg1;
                    com.xiaomi.mimc.j.i extensionRegistry =
                            (com.xiaomi.mimc.j.i) arg2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.a();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!a(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1 with wire type 0: the timestamp, read with
                                // input.b.
                                case 8: {
                                    bits |= 0x00000001;
                                    timestamp_ = input.b();
                                    break;
                                }
                                case 18: {
                                    String s = input.h();
                                    bits |= 0x00000002;
                                    content_ = s;
                                    break;
                                }
                                // Tag 26 is field 3 with wire type 2: the nested detail, merged
                                // through the earlier value's builder when bit 0x4 is already set.
                                case 26: {
                                    MessageBody.Builder subBuilder = null;
                                     if (((bits & 0x00000004) == 0x00000004)) {
                                         subBuilder = detail_.H();
                                     }
                                     detail_ = input.a(MessageBody.parser(),
                                                    extensionRegistry);
                                     if (subBuilder != null) {
                                         subBuilder.b(detail_);
                                         detail_ = (MessageBody) subBuilder.f();
                                     }
                                     bits |= 0x00000004;
                                    break;
                                }
                            }
                        } catch (com.xiaomi.mimc.j.m e) {
                            throw new RuntimeException(e.a(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                new com.xiaomi.mimc.j.m(e.getMessage()).a(this));
                        }
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (MessageResponse.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new com.xiaomi.mimc.j.k.b_2<
                                                        MessageResponse>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }
        private static volatile com.xiaomi.mimc.j.s<MessageResponse> PARSER;
        private static final MessageResponse DEFAULT_INSTANCE = new MessageResponse();
        static {
            DEFAULT_INSTANCE.F();
        }
    }

    public interface CallInfoOrBuilder extends com.xiaomi.mimc.j.q_2 {
    }
    /**
     * Call information: result code (1), call id (2), timestamp (3), peer id (4), sequence (5),
     * SDP bytes (6) and a nested MessageBody detail (7). Its Builder has no setters; values come
     * from parseFrom or VISIT.
     */
    public static final class CallInfo extends
            com.xiaomi.mimc.j.k<
                CallInfo, CallInfo.Builder> implements CallInfoOrBuilder{
        /**
         * Both id strings start empty and sdp_ starts as the constant e.a, so none of those
         * getters returns null; detail_ starts null.
         */
        private CallInfo() {
            callId_ = "";
            peerId_ = "";
            sdp_ = com.xiaomi.mimc.j.e.a;
            detail_ = null;
        }

        /**
         * Bits follow field order: field n uses bit 1 << (n - 1), so the call id, field 2, is 0x2
         * and the nested detail, field 7, is 0x40.
         */
        private int bits;
        private int resultCode_;

        public boolean hasResultCode() {
            return ((bits & 0x00000001) == 0x00000001);
        }
        /**
         * Falls back to SUCC when forNumber gives null; an unset field holds 0, which is SUCC
         * anyway.
         */
        public CallResultCode getResultCode() {
            CallResultCode result = CallResultCode.forNumber(resultCode_);
            return result == null ? CallResultCode.SUCC : result;
        }

        private String callId_;

        public boolean hasCallId() {
            return ((bits & 0x00000002) == 0x00000002);
        }
        public String getCallId() {
            return callId_;
        }

        private long timestamp_;

        public boolean hasTimestamp() {
            return ((bits & 0x00000004) == 0x00000004);
        }
        public long getTimestamp() {
            return timestamp_;
        }

        private String peerId_;

        public boolean hasPeerId() {
            return ((bits & 0x00000008) == 0x00000008);
        }
        public String getPeerId() {
            return peerId_;
        }

        private long sequence_;

        public boolean hasSequence() {
            return ((bits & 0x00000010) == 0x00000010);
        }
        public long getSequence() {
            return sequence_;
        }

        private com.xiaomi.mimc.j.e sdp_;

        public boolean hasSdp() {
            return ((bits & 0x00000020) == 0x00000020);
        }
        public com.xiaomi.mimc.j.e getSdp() {
            return sdp_;
        }

        /**
         * No has-method or setter; bit 0x40 is raised only by parsing tag 58 or by a merge that
         * carries it over.
         */
        private MessageBody detail_;
        public MessageBody getDetail() {
            return detail_ == null ? MessageBody.getDefaultInstance() : detail_;
        }

        /**
         * Seven gated writes in field order, then b.a. With only the call id and the SDP set, for
         * example, exactly fields 2 and 6 are written.
         */
        @Override
        public void a(com.xiaomi.mimc.j.g output)
                                        throws IOException {
            if (((bits & 0x00000001) == 0x00000001)) {
                output.e(1, resultCode_);
            }
            if (((bits & 0x00000002) == 0x00000002)) {
                output.a(2, getCallId());
            }
            if (((bits & 0x00000004) == 0x00000004)) {
                output.b(3, timestamp_);
            }
            if (((bits & 0x00000008) == 0x00000008)) {
                output.a(4, getPeerId());
            }
            if (((bits & 0x00000010) == 0x00000010)) {
                output.b(5, sequence_);
            }
            if (((bits & 0x00000020) == 0x00000020)) {
                // The SDP goes out as the e object itself, sized by g.b(6, sdp_) and read back
                // with input.i.
                output.a(6, sdp_);
            }
            if (((bits & 0x00000040) == 0x00000040)) {
                output.a(7, getDetail());
            }
            b.a(output);
        }

        /**
         * Same cached sum as the other messages, with seven gated terms plus b.e().
         */
        @Override
        public int f() {
            int size = c;
            if (size != -1) return size;

            size = 0;
            if (((bits & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                    .i(1, resultCode_);
            }
            if (((bits & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                    .b(2, getCallId());
            }
            if (((bits & 0x00000004) == 0x00000004)) {
                size += com.xiaomi.mimc.j.g
                    .e(3, timestamp_);
            }
            if (((bits & 0x00000008) == 0x00000008)) {
                size += com.xiaomi.mimc.j.g
                    .b(4, getPeerId());
            }
            if (((bits & 0x00000010) == 0x00000010)) {
                size += com.xiaomi.mimc.j.g
                    .e(5, sequence_);
            }
            if (((bits & 0x00000020) == 0x00000020)) {
                size += com.xiaomi.mimc.j.g
                    .b(6, sdp_);
            }
            if (((bits & 0x00000040) == 0x00000040)) {
                size += com.xiaomi.mimc.j.g
                    .b(7, getDetail());
            }
            size += b.e();
            c = size;
            return size;
        }

        /**
         * Delegates to k.a with this class's default instance.
         */
        public static CallInfo parseFrom(
                com.xiaomi.mimc.j.e data)
                throws com.xiaomi.mimc.j.m {
            return com.xiaomi.mimc.j.k.a(DEFAULT_INSTANCE, data);
        }

        public static final class Builder extends
               com.xiaomi.mimc.j.k.a_2<
                       CallInfo, Builder> implements CallInfoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                return new CallInfo();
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
                // Six scalar fields use the four-argument visitor.a; detail_ alone uses the
                // two-argument form, as nested messages do in every class here.
                case VISIT: {
                    com.xiaomi.mimc.j.k.j
                        visitor = (com.xiaomi.mimc.j.k.j) arg1;
                    CallInfo
                        other = (CallInfo) arg2;
                    resultCode_ = visitor.a(
                        hasResultCode(), resultCode_,
                        other.hasResultCode(), other.resultCode_);
                    callId_ = visitor.a(
                        hasCallId(), callId_,
                        other.hasCallId(), other.callId_);
                    timestamp_ = visitor.a(
                        hasTimestamp(), timestamp_,
                        other.hasTimestamp(), other.timestamp_);
                    peerId_ = visitor.a(
                        hasPeerId(), peerId_,
                        other.hasPeerId(), other.peerId_);
                    sequence_ = visitor.a(
                        hasSequence(), sequence_,
                        other.hasSequence(), other.sequence_);
                    sdp_ = visitor.a(
                        hasSdp(), sdp_,
                        other.hasSdp(), other.sdp_);
                    detail_ = (MessageBody) visitor.a(detail_, other.detail_);
                    if (visitor == com.xiaomi.mimc.j.k.h.a) {
                        bits |= other.bits;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.xiaomi.mimc.j.f input =
                            (com.xiaomi.mimc.j.f) arg1;
                    com.xiaomi.mimc.j.i extensionRegistry =
                            (com.xiaomi.mimc.j.i) arg2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.a();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!a(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8, the result code: a recognised number sets bit 0x1, an
                                // unrecognised one goes to super.a(1, rawValue) and leaves
                                // resultCode_ untouched.
                                case 8: {
                                    int rawValue = input.k();
                                    CallResultCode value =
                                            CallResultCode.forNumber(rawValue);
                                    if (value == null) {
                                        super.a(1, rawValue);
                                    } else {
                                        bits |= 0x00000001;
                                        resultCode_ = rawValue;
                                    }
                                    break;
                                }
                                case 18: {
                                    String s = input.h();
                                    bits |= 0x00000002;
                                    callId_ = s;
                                    break;
                                }
                                case 24: {
                                    bits |= 0x00000004;
                                    timestamp_ = input.b();
                                    break;
                                }
                                // Tag 34 is field 4 with wire type 2: the peer id, a string read
                                // with input.h like the call id.
                                case 34: {
                                    String s = input.h();
                                    bits |= 0x00000008;
                                    peerId_ = s;
                                    break;
                                }
                                // Tag 40 is field 5 with wire type 0 (5 << 3): the sequence, read
                                // with input.b.
                                case 40: {
                                    bits |= 0x00000010;
                                    sequence_ = input.b();
                                    break;
                                }
                                // Tag 50 is field 6 with wire type 2 (6 << 3 | 2): the SDP bytes,
                                // stored as the e object input.i returns.
                                case 50: {
                                    bits |= 0x00000020;
                                    sdp_ = input.i();
                                    break;
                                }
                                // Tag 58 is field 7 with wire type 2 (7 << 3 | 2): the nested
                                // detail, merged into an earlier one through its builder when bit
                                // 0x40 is already set.
                                case 58: {
                                    MessageBody.Builder subBuilder = null;
                                     if (((bits & 0x00000040) == 0x00000040)) {
                                         subBuilder = detail_.H();
                                     }
                                     detail_ = input.a(MessageBody.parser(),
                                                    extensionRegistry);
                                     if (subBuilder != null) {
                                         subBuilder.b(detail_);
                                         detail_ = (MessageBody) subBuilder.f();
                                     }
                                     bits |= 0x00000040;
                                    break;
                                }
                            }
                        } catch (com.xiaomi.mimc.j.m e) {
                            throw new RuntimeException(e.a(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                new com.xiaomi.mimc.j.m(e.getMessage()).a(this));
                        }
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (CallInfo.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new com.xiaomi.mimc.j.k.b_2<
                                                        CallInfo>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }
        private static volatile com.xiaomi.mimc.j.s<CallInfo> PARSER;
        private static final CallInfo DEFAULT_INSTANCE = new CallInfo();
        static {
            DEFAULT_INSTANCE.F();
        }
    }

    public interface CallStatusOrBuilder extends com.xiaomi.mimc.j.q_2 {
    }
    /**
     * Call status with a result code (field 1) and a message string (field 2). Its Builder can set
     * only the result code; the message comes from parsing or merging.
     */
    public static final class CallStatus extends
            com.xiaomi.mimc.j.k<
                CallStatus, CallStatus.Builder> implements CallStatusOrBuilder{
        /**
         * message_ starts empty; resultCode_ starts at 0, which reads as SUCC.
         */
        private CallStatus() {
            message_ = "";
        }

        private int bits;
        private int resultCode_;

        public boolean hasResultCode() {
            return ((bits & 0x00000001) == 0x00000001);
        }
        public CallResultCode getResultCode() {
            CallResultCode result = CallResultCode.forNumber(resultCode_);
            return result == null ? CallResultCode.SUCC : result;
        }
        /**
         * Stores value.getNumber(), not the ordinal: PEER_OFFLINE stores 2 and ERROR_USER_DEFINED
         * stores 99. A null value throws NullPointerException before bit 0x1 is raised.
         */
        private void setResultCode(CallResultCode value) {
            if (value == null) {
                throw null;
            }
            bits |= 0x00000001;
            resultCode_ = value.getNumber();
        }

        private String message_;

        public boolean hasMessage() {
            return ((bits & 0x00000002) == 0x00000002);
        }
        public String getMessage() {
            return message_;
        }

        /**
         * Writes field 1 then field 2 when set, then b.a.
         */
        @Override
        public void a(com.xiaomi.mimc.j.g output)
                                        throws IOException {
            if (((bits & 0x00000001) == 0x00000001)) {
                output.e(1, resultCode_);
            }
            if (((bits & 0x00000002) == 0x00000002)) {
                output.a(2, getMessage());
            }
            b.a(output);
        }

        @Override
        public int f() {
            int size = c;
            if (size != -1) return size;

            size = 0;
            if (((bits & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                    .i(1, resultCode_);
            }
            if (((bits & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                    .b(2, getMessage());
            }
            size += b.e();
            c = size;
            return size;
        }

        /**
         * Delegates to k.a with this class's default instance.
         */
        public static CallStatus parseFrom(
                com.xiaomi.mimc.j.e data)
                throws com.xiaomi.mimc.j.m {
            return com.xiaomi.mimc.j.k.a(DEFAULT_INSTANCE, data);
        }

        /**
         * Typical use: newBuilder().setResultCode(CallResultCode.SUCC) stores 0 and sets bit 0x1,
         * so field 1 is written even though 0 is also the unset value.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.H();
        }

        public static final class Builder extends
               com.xiaomi.mimc.j.k.a_2<
                       CallStatus, Builder> implements CallStatusOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Runs d() and then CallStatus.setResultCode on the instance held in a; returns this
             * for chaining.
             */
            public Builder setResultCode(CallResultCode value) {
                d();
                ((CallStatus) this.a).setResultCode(value);
                return this;
            }
        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                return new CallStatus();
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
                        visitor = (com.xiaomi.mimc.j.k.j) arg1;
                    CallStatus
                        other = (CallStatus) arg2;
                    resultCode_ = visitor.a(
                        hasResultCode(), resultCode_,
                        other.hasResultCode(), other.resultCode_);
                    message_ = visitor.a(
                        hasMessage(), message_,
                        other.hasMessage(), other.message_);
                    if (visitor == com.xiaomi.mimc.j.k.h.a) {
                        bits |= other.bits;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.xiaomi.mimc.j.f input =
                            (com.xiaomi.mimc.j.f) arg1;
                    com.xiaomi.mimc.j.i extensionRegistry =
                            (com.xiaomi.mimc.j.i) arg2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.a();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!a(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8, the result code. An unrecognised number goes to
                                // super.a(1, rawValue), so hasResultCode() stays false after
                                // parsing it.
                                case 8: {
                                    int rawValue = input.k();
                                    CallResultCode value =
                                            CallResultCode.forNumber(rawValue);
                                    if (value == null) {
                                        super.a(1, rawValue);
                                    } else {
                                        bits |= 0x00000001;
                                        resultCode_ = rawValue;
                                    }
                                    break;
                                }
                                // Tag 18 is field 2 with wire type 2: the message string, the only
                                // way this field gets a value in this class besides VISIT.
                                case 18: {
                                    String s = input.h();
                                    bits |= 0x00000002;
                                    message_ = s;
                                    break;
                                }
                            }
                        } catch (com.xiaomi.mimc.j.m e) {
                            throw new RuntimeException(e.a(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                new com.xiaomi.mimc.j.m(e.getMessage()).a(this));
                        }
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (CallStatus.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new com.xiaomi.mimc.j.k.b_2<
                                                        CallStatus>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }
        private static volatile com.xiaomi.mimc.j.s<CallStatus> PARSER;
        private static final CallStatus DEFAULT_INSTANCE = new CallStatus();
        static {
            DEFAULT_INSTANCE.F();
        }
    }

    public interface TextPayloadOrBuilder extends com.xiaomi.mimc.j.q_2 {
    }
    /**
     * Single-field message holding one text string as field 1; built with newBuilder().setText and
     * read with parseFrom.
     */
    public static final class TextPayload extends
            com.xiaomi.mimc.j.k<
                TextPayload, TextPayload.Builder> implements TextPayloadOrBuilder{
        /**
         * text_ starts empty, so getText never returns null.
         */
        private TextPayload() {
            text_ = "";
        }

        private int bits;
        private String text_;

        public boolean hasText() {
            return ((bits & 0x00000001) == 0x00000001);
        }
        public String getText() {
            return text_;
        }
        /**
         * Rejects null with NullPointerException; any other string, the empty one included, raises
         * bit 0x1 and will be written.
         */
        private void setText(String text) {
            if (text == null) {
                throw null;
            }
            bits |= 0x00000001;
            text_ = text;
        }

        /**
         * Writes field 1 only when set; a TextPayload built without setText serialises to just
         * what b holds.
         */
        @Override
        public void a(com.xiaomi.mimc.j.g output)
                                        throws IOException {
            if (((bits & 0x00000001) == 0x00000001)) {
                output.a(1, getText());
            }
            b.a(output);
        }

        /**
         * Size is the text field, if set, plus b.e(), cached in c.
         */
        @Override
        public int f() {
            int size = c;
            if (size != -1) return size;

            size = 0;
            if (((bits & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                    .b(1, getText());
            }
            size += b.e();
            c = size;
            return size;
        }

        public static TextPayload parseFrom(
                com.xiaomi.mimc.j.e data)
                throws com.xiaomi.mimc.j.m {
            return com.xiaomi.mimc.j.k.a(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.H();
        }

        public static final class Builder extends
               com.xiaomi.mimc.j.k.a_2<
                       TextPayload, Builder> implements TextPayloadOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Runs d() and then TextPayload.setText on the held instance; a null value throws from
             * setText.
             */
            public Builder setText(String value) {
                d();
                ((TextPayload) this.a).setText(value);
                return this;
            }
        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                return new TextPayload();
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
                        visitor = (com.xiaomi.mimc.j.k.j) arg1;
                    TextPayload
                        other = (TextPayload) arg2;
                    text_ = visitor.a(
                        hasText(), text_,
                        other.hasText(), other.text_);
                    if (visitor == com.xiaomi.mimc.j.k.h.a) {
                        bits |= other.bits;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.xiaomi.mimc.j.f input =
                            (com.xiaomi.mimc.j.f) arg1;
                    com.xiaomi.mimc.j.i extensionRegistry =
                            (com.xiaomi.mimc.j.i) arg2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.a();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!a(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2): the text
                                // string. Since field 1 is a string here, a tag 8 would go to the
                                // default branch.
                                case 10: {
                                    String s = input.h();
                                    bits |= 0x00000001;
                                    text_ = s;
                                    break;
                                }
                            }
                        } catch (com.xiaomi.mimc.j.m e) {
                            throw new RuntimeException(e.a(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                new com.xiaomi.mimc.j.m(e.getMessage()).a(this));
                        }
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (TextPayload.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new com.xiaomi.mimc.j.k.b_2<
                                                        TextPayload>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }
        private static volatile com.xiaomi.mimc.j.s<TextPayload> PARSER;
        private static final TextPayload DEFAULT_INSTANCE = new TextPayload();
        static {
            DEFAULT_INSTANCE.F();
        }
    }

    public interface PingRequestOrBuilder extends com.xiaomi.mimc.j.q_2 {
    }
    /**
     * Message with no fields of its own: writing emits only what b holds and the size is b.e()
     * alone.
     */
    public static final class PingRequest extends
            com.xiaomi.mimc.j.k<
                PingRequest, PingRequest.Builder> implements PingRequestOrBuilder{
        private PingRequest() {
        }

        @Override
        public void a(com.xiaomi.mimc.j.g output)
                                        throws IOException {
            // The only write call; there are no has-bits to test.
            b.a(output);
        }

        @Override
        public int f() {
            // Still cached in c like the other messages, though the sum here is a single term.
            int size = c;
            if (size != -1) return size;

            size = 0;
            size += b.e();
            c = size;
            return size;
        }

        public static final class Builder extends
               com.xiaomi.mimc.j.k.a_2<
                       PingRequest, Builder> implements PingRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
        /**
         * Returns the builder from H() on the default instance; it has no setters, as there are no
         * fields to set.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.H();
        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                return new PingRequest();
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
                        visitor = (com.xiaomi.mimc.j.k.j) arg1;
                    PingRequest
                        other = (PingRequest) arg2;
                    // No bits to merge, so the branch for k.h.a is empty and VISIT returns this
                    // instance unchanged.
                    if (visitor == com.xiaomi.mimc.j.k.h.a) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.xiaomi.mimc.j.f input =
                            (com.xiaomi.mimc.j.f) arg1;
                    com.xiaomi.mimc.j.i extensionRegistry =
                            (com.xiaomi.mimc.j.i) arg2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.a();
                            // Only tag 0 and the default branch exist: every tag read is passed to
                            // a(tag, input) until it returns false or a zero tag arrives.
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!a(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (com.xiaomi.mimc.j.m e) {
                            throw new RuntimeException(e.a(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                new com.xiaomi.mimc.j.m(e.getMessage()).a(this));
                        }
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (PingRequest.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new com.xiaomi.mimc.j.k.b_2<
                                                        PingRequest>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }
        private static volatile com.xiaomi.mimc.j.s<PingRequest> PARSER;
        private static final PingRequest DEFAULT_INSTANCE = new PingRequest();
        static {
            DEFAULT_INSTANCE.F();
        }
    }

    public interface HeartbeatAckOrBuilder extends com.xiaomi.mimc.j.q_2 {
    }
    /**
     * Acknowledgement holding a single result code as field 1; its Builder can set the code, and
     * parseFrom reads it back.
     */
    public static final class HeartbeatAck extends
            com.xiaomi.mimc.j.k<
                HeartbeatAck, HeartbeatAck.Builder> implements HeartbeatAckOrBuilder{
        /**
         * No starting values are needed: resultCode_ starts at 0, which getResultCode reads as
         * SUCC.
         */
        private HeartbeatAck() {
        }

        private int bits;
        private int resultCode_;

        public boolean hasResultCode() {
            return ((bits & 0x00000001) == 0x00000001);
        }
        public CallResultCode getResultCode() {
            CallResultCode result = CallResultCode.forNumber(resultCode_);
            return result == null ? CallResultCode.SUCC : result;
        }
        /**
         * Stores the constant's number and raises bit 0x1; a null value throws
         * NullPointerException first.
         */
        private void setResultCode(CallResultCode value) {
            if (value == null) {
                throw null;
            }
            bits |= 0x00000001;
            resultCode_ = value.getNumber();
        }

        /**
         * Writes field 1 through output.e when set, then b.a.
         */
        @Override
        public void a(com.xiaomi.mimc.j.g output)
                                        throws IOException {
            if (((bits & 0x00000001) == 0x00000001)) {
                output.e(1, resultCode_);
            }
            b.a(output);
        }

        @Override
        public int f() {
            int size = c;
            if (size != -1) return size;

            size = 0;
            if (((bits & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                    .i(1, resultCode_);
            }
            size += b.e();
            c = size;
            return size;
        }

        public static HeartbeatAck parseFrom(
                com.xiaomi.mimc.j.e data)
                throws com.xiaomi.mimc.j.m {
            return com.xiaomi.mimc.j.k.a(DEFAULT_INSTANCE, data);
        }

        public static final class Builder extends
               com.xiaomi.mimc.j.k.a_2<
                       HeartbeatAck, Builder> implements HeartbeatAckOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Runs d() and then the private setter on the held HeartbeatAck; returns this for
             * chaining.
             */
            public Builder setResultCode(CallResultCode value) {
                d();
                ((HeartbeatAck) this.a).setResultCode(value);
                return this;
            }
        }
        /**
         * newBuilder().setResultCode(CallResultCode.PEER_REFUSE) stores 1 and sets bit 0x1.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.H();
        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                return new HeartbeatAck();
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
                        visitor = (com.xiaomi.mimc.j.k.j) arg1;
                    HeartbeatAck
                        other = (HeartbeatAck) arg2;
                    resultCode_ = visitor.a(
                        hasResultCode(), resultCode_,
                        other.hasResultCode(), other.resultCode_);
                    if (visitor == com.xiaomi.mimc.j.k.h.a) {
                        bits |= other.bits;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.xiaomi.mimc.j.f input =
                            (com.xiaomi.mimc.j.f) arg1;
                    com.xiaomi.mimc.j.i extensionRegistry =
                            (com.xiaomi.mimc.j.i) arg2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.a();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!a(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // An unrecognised code such as 12 goes to super.a(1, 12), so a
                                // HeartbeatAck parsed from it has no result code and
                                // getResultCode() returns SUCC.
                                case 8: {
                                    int rawValue = input.k();
                                    CallResultCode value =
                                            CallResultCode.forNumber(rawValue);
                                    if (value == null) {
                                        super.a(1, rawValue);
                                    } else {
                                        bits |= 0x00000001;
                                        resultCode_ = rawValue;
                                    }
                                    break;
                                }
                            }
                        } catch (com.xiaomi.mimc.j.m e) {
                            throw new RuntimeException(e.a(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                new com.xiaomi.mimc.j.m(e.getMessage()).a(this));
                        }
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (HeartbeatAck.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new com.xiaomi.mimc.j.k.b_2<
                                                        HeartbeatAck>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }
        private static volatile com.xiaomi.mimc.j.s<HeartbeatAck> PARSER;
        private static final HeartbeatAck DEFAULT_INSTANCE = new HeartbeatAck();
        static {
            DEFAULT_INSTANCE.F();
        }
    }

    public interface SenderInfoOrBuilder extends com.xiaomi.mimc.j.q_2 {
    }
    /**
     * Wrapper around one nested MessageBody as field 1, with hasSender and a getSender that never
     * returns null. Its Builder has no setters.
     */
    public static final class SenderInfo extends
            com.xiaomi.mimc.j.k<
                SenderInfo, SenderInfo.Builder> implements SenderInfoOrBuilder{
        /**
         * sender_ starts null; getSender hides that behind MessageBody's default instance.
         */
        private SenderInfo() {
            sender_ = null;
        }

        /**
         * Only bit 0x1 is used, for sender_.
         */
        private int bits;
        private MessageBody sender_;

        public boolean hasSender() {
            return ((bits & 0x00000001) == 0x00000001);
        }
        public MessageBody getSender() {
            return sender_ == null ? MessageBody.getDefaultInstance() : sender_;
        }

        /**
         * Writes the sender as field 1 when bit 0x1 is set, then b.a.
         */
        @Override
        public void a(com.xiaomi.mimc.j.g output)
                                        throws IOException {
            if (((bits & 0x00000001) == 0x00000001)) {
                output.a(1, getSender());
            }
            b.a(output);
        }

        @Override
        public int f() {
            int size = c;
            if (size != -1) return size;

            size = 0;
            if (((bits & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                    .b(1, getSender());
            }
            size += b.e();
            c = size;
            return size;
        }

        public static SenderInfo parseFrom(
                com.xiaomi.mimc.j.e data)
                throws com.xiaomi.mimc.j.m {
            return com.xiaomi.mimc.j.k.a(DEFAULT_INSTANCE, data);
        }

        public static final class Builder extends
               com.xiaomi.mimc.j.k.a_2<
                       SenderInfo, Builder> implements SenderInfoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                return new SenderInfo();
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
                        visitor = (com.xiaomi.mimc.j.k.j) arg1;
                    SenderInfo
                        other = (SenderInfo) arg2;
                    // The single field is a nested message, so only the two-argument visitor.a is
                    // used here.
                    sender_ = (MessageBody) visitor.a(sender_, other.sender_);
                    if (visitor == com.xiaomi.mimc.j.k.h.a) {
                        bits |= other.bits;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.xiaomi.mimc.j.f input =
                            (com.xiaomi.mimc.j.f) arg1;
                    com.xiaomi.mimc.j.i extensionRegistry =
                            (com.xiaomi.mimc.j.i) arg2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.a();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!a(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1 with wire type 2: the nested sender, parsed
                                // with MessageBody.parser(), though TextPayload uses the same tag
                                // for a plain string. A second occurrence is merged through the
                                // earlier sender's builder.
                                case 10: {
                                    MessageBody.Builder subBuilder = null;
                                    if (((bits & 0x00000001) == 0x00000001)) {
                                        subBuilder = sender_.H();
                                    }
                                    sender_ = input.a(MessageBody.parser(),
                                            extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.b(sender_);
                                        sender_ = (MessageBody) subBuilder.f();
                                    }
                                    bits |= 0x00000001;
                                    break;
                                }
                            }
                        } catch (com.xiaomi.mimc.j.m e) {
                            throw new RuntimeException(e.a(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                new com.xiaomi.mimc.j.m(e.getMessage()).a(this));
                        }
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (SenderInfo.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new com.xiaomi.mimc.j.k.b_2<
                                                        SenderInfo>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }
        private static volatile com.xiaomi.mimc.j.s<SenderInfo> PARSER;
        private static final SenderInfo DEFAULT_INSTANCE = new SenderInfo();
        static {
            DEFAULT_INSTANCE.F();
        }
    }

    public interface ChannelInfoOrBuilder extends com.xiaomi.mimc.j.q_2 {
    }
    /**
     * Channel description: result code (1), channel id (2), channel name (3) and a repeated list
     * of MessageBody members (4). Only the first three have bits; the member list's length alone
     * decides how many field-4 entries are written.
     */
    public static final class ChannelInfo extends
            com.xiaomi.mimc.j.k<
                ChannelInfo, ChannelInfo.Builder> implements ChannelInfoOrBuilder{
        /**
         * Both strings start empty; members_ starts as whatever I() returns, the list the tag-34
         * branch checks before its first add.
         */
        private ChannelInfo() {
            channelId_ = "";
            channelName_ = "";
            members_ = I();
        }

        /**
         * Has-bits: 0x1 result code, 0x2 channel id, 0x4 channel name; none for the member list.
         */
        private int bits;
        private int resultCode_;

        public boolean hasResultCode() {
            return ((bits & 0x00000001) == 0x00000001);
        }
        public CallResultCode getResultCode() {
            CallResultCode result = CallResultCode.forNumber(resultCode_);
            return result == null ? CallResultCode.SUCC : result;
        }

        private String channelId_;

        public boolean hasChannelId() {
            return ((bits & 0x00000002) == 0x00000002);
        }
        public String getChannelId() {
            return channelId_;
        }

        private String channelName_;

        public boolean hasChannelName() {
            return ((bits & 0x00000004) == 0x00000004);
        }
        public String getChannelName() {
            return channelName_;
        }

        private com.xiaomi.mimc.j.l.c_2<MessageBody> members_;

        /**
         * Returns the held list object itself; no copy is made here.
         */
        public java.util.List<MessageBody> getMembersList() {
            return members_;
        }

        /**
         * Members go out after the three scalar fields, one field-4 entry per element in list
         * order, then b.a.
         */
        @Override
        public void a(com.xiaomi.mimc.j.g output)
                                        throws IOException {
            if (((bits & 0x00000001) == 0x00000001)) {
                output.e(1, resultCode_);
            }
            if (((bits & 0x00000002) == 0x00000002)) {
                output.a(2, getChannelId());
            }
            if (((bits & 0x00000004) == 0x00000004)) {
                output.a(3, getChannelName());
            }
            for (int i = 0; i < members_.size(); i++) {
                output.a(4, members_.get(i));
            }
            b.a(output);
        }

        /**
         * One g.b(4, ...) term per member is added, so the size grows with the list.
         */
        @Override
        public int f() {
            int size = c;
            if (size != -1) return size;

            size = 0;
            if (((bits & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                    .i(1, resultCode_);
            }
            if (((bits & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                    .b(2, getChannelId());
            }
            if (((bits & 0x00000004) == 0x00000004)) {
                size += com.xiaomi.mimc.j.g
                    .b(3, getChannelName());
            }
            for (int i = 0; i < members_.size(); i++) {
                size += com.xiaomi.mimc.j.g
                    .b(4, members_.get(i));
            }
            size += b.e();
            c = size;
            return size;
        }

        public static ChannelInfo parseFrom(
                com.xiaomi.mimc.j.e data)
                throws com.xiaomi.mimc.j.m {
            return com.xiaomi.mimc.j.k.a(DEFAULT_INSTANCE, data);
        }

        public static final class Builder extends
               com.xiaomi.mimc.j.k.a_2<
                       ChannelInfo, Builder> implements ChannelInfoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                return new ChannelInfo();
                }
                case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
                }
                // Calls b() on the member list before returning null, as LoginResponse does for
                // its channels.
                case MAKE_IMMUTABLE: {
                members_.b();
                return null;
                }
                case NEW_BUILDER: {
                return new Builder();
                }
                case VISIT: {
                    com.xiaomi.mimc.j.k.j
                        visitor = (com.xiaomi.mimc.j.k.j) arg1;
                    ChannelInfo
                        other = (ChannelInfo) arg2;
                    resultCode_ = visitor.a(
                        hasResultCode(), resultCode_,
                        other.hasResultCode(), other.resultCode_);
                    channelId_ = visitor.a(
                        hasChannelId(), channelId_,
                        other.hasChannelId(), other.channelId_);
                    channelName_ = visitor.a(
                        hasChannelName(), channelName_,
                        other.hasChannelName(), other.channelName_);
                    // The member list goes through the two-argument visitor.a and its result
                    // replaces members_.
                    members_= visitor.a(members_, other.members_);
                    if (visitor == com.xiaomi.mimc.j.k.h.a) {
                        bits |= other.bits;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.xiaomi.mimc.j.f input =
                            (com.xiaomi.mimc.j.f) arg1;
                    com.xiaomi.mimc.j.i extensionRegistry =
                            (com.xiaomi.mimc.j.i) arg2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.a();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!a(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8, the result code; unrecognised numbers go to super.a(1,
                                // rawValue) and leave bit 0x1 clear.
                                case 8: {
                                    int rawValue = input.k();
                                    CallResultCode value =
                                            CallResultCode.forNumber(rawValue);
                                    if (value == null) {
                                        super.a(1, rawValue);
                                    } else {
                                        bits |= 0x00000001;
                                        resultCode_ = rawValue;
                                    }
                                    break;
                                }
                                case 18: {
                                    String s = input.h();
                                    bits |= 0x00000002;
                                    channelId_ = s;
                                    break;
                                }
                                case 26: {
                                    String s = input.h();
                                    bits |= 0x00000004;
                                    channelName_ = s;
                                    break;
                                }
                                // Tag 34 is field 4 with wire type 2: each occurrence appends one
                                // parsed member, so two such tags give a list of two. The a()
                                // check and the a(members_) replacement come before the add.
                                case 34: {
                                    if (!members_.a()) {
                                        members_ = a(members_);
                                    }
                                    members_.add(
                                            input.a(MessageBody.parser(),
                                            extensionRegistry));
                                    break;
                                }
                            }
                        } catch (com.xiaomi.mimc.j.m e) {
                            throw new RuntimeException(e.a(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                new com.xiaomi.mimc.j.m(e.getMessage()).a(this));
                        }
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (ChannelInfo.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new com.xiaomi.mimc.j.k.b_2<
                                                        ChannelInfo>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }
        private static volatile com.xiaomi.mimc.j.s<ChannelInfo> PARSER;
        private static final ChannelInfo DEFAULT_INSTANCE = new ChannelInfo();
        static {
            DEFAULT_INSTANCE.F();
        }
    }

    public interface UserStatusOrBuilder extends com.xiaomi.mimc.j.q_2 {
    }
    /**
     * Per-user status: a CallResultCode status (field 1), a user id (2), a description (3) and a
     * nested MessageBody detail (4). Its Builder sets status, user id and detail; the status has
     * no public getter and the description no setter.
     */
    public static final class UserStatus extends
            com.xiaomi.mimc.j.k<
                UserStatus, UserStatus.Builder> implements UserStatusOrBuilder{
        /**
         * Both strings start empty and detail_ starts null; status_ starts at 0.
         */
        private UserStatus() {
            userId_ = "";
            description_ = "";
            detail_ = null;
        }

        /**
         * Has-bits: 0x1 status, 0x2 user id, 0x4 description, 0x8 detail.
         */
        private int bits;
        private int status_;

        public boolean hasStatus() {
            return ((bits & 0x00000001) == 0x00000001);
        }
        /**
         * Stores the constant's number and raises bit 0x1: ALREADY_IN_SESSION stores 10. Null
         * throws NullPointerException before anything changes.
         */
        private void setStatus(CallResultCode value) {
            if (value == null) {
                throw null;
            }
            bits |= 0x00000001;
            status_ = value.getNumber();
        }

        private String userId_;

        public boolean hasUserId() {
            return ((bits & 0x00000002) == 0x00000002);
        }
        public String getUserId() {
            return userId_;
        }
        /**
         * Rejects null; any other string, empty included, raises bit 0x2.
         */
        private void setUserId(String userId) {
            if (userId == null) {
                throw null;
            }
            bits |= 0x00000002;
            userId_ = userId;
        }

        private String description_;

        public boolean hasDescription() {
            return ((bits & 0x00000004) == 0x00000004);
        }
        public String getDescription() {
            return description_;
        }

        private MessageBody detail_;
        public MessageBody getDetail() {
            return detail_ == null ? MessageBody.getDefaultInstance() : detail_;
        }
        /**
         * Takes a builder, not a message: it stores whatever g() on that builder returns, cast to
         * MessageBody, and raises bit 0x8. A null builder fails at the g() call with
         * NullPointerException before the bit changes.
         */
        private void setDetail(MessageBody.Builder builderForValue) {
            detail_ = (MessageBody) builderForValue.g();
            bits |= 0x00000008;
        }

        /**
         * Writes fields 1 to 4 in order when their bits are set, then b.a.
         */
        @Override
        public void a(com.xiaomi.mimc.j.g output)
                                        throws IOException {
            if (((bits & 0x00000001) == 0x00000001)) {
                output.e(1, status_);
            }
            if (((bits & 0x00000002) == 0x00000002)) {
                output.a(2, getUserId());
            }
            if (((bits & 0x00000004) == 0x00000004)) {
                output.a(3, getDescription());
            }
            if (((bits & 0x00000008) == 0x00000008)) {
                output.a(4, getDetail());
            }
            b.a(output);
        }

        @Override
        public int f() {
            int size = c;
            if (size != -1) return size;

            size = 0;
            if (((bits & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                    .i(1, status_);
            }
            if (((bits & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                    .b(2, getUserId());
            }
            if (((bits & 0x00000004) == 0x00000004)) {
                size += com.xiaomi.mimc.j.g
                    .b(3, getDescription());
            }
            if (((bits & 0x00000008) == 0x00000008)) {
                size += com.xiaomi.mimc.j.g
                    .b(4, getDetail());
            }
            size += b.e();
            c = size;
            return size;
        }

        /**
         * newBuilder().setUserId("u").setStatus(CallResultCode.PEER_OFFLINE) sets bits 0x2 and
         * 0x1, so fields 1 and 2 are written and fields 3 and 4 are not.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.H();
        }

        public static final class Builder extends
               com.xiaomi.mimc.j.k.a_2<
                       UserStatus, Builder> implements UserStatusOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setStatus(CallResultCode value) {
                d();
                ((UserStatus) this.a).setStatus(value);
                return this;
            }

            public Builder setUserId(String value) {
                d();
                ((UserStatus) this.a).setUserId(value);
                return this;
            }

            /**
             * Forwards the builder itself; the MessageBody is taken from it inside
             * UserStatus.setDetail after d() has run.
             */
            public Builder setDetail(MessageBody.Builder builderForValue) {
                d();
                ((UserStatus) this.a).setDetail(builderForValue);
                return this;
            }
        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                return new UserStatus();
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
                        visitor = (com.xiaomi.mimc.j.k.j) arg1;
                    UserStatus
                        other = (UserStatus) arg2;
                    status_ = visitor.a(
                        hasStatus(), status_,
                        other.hasStatus(), other.status_);
                    userId_ = visitor.a(
                        hasUserId(), userId_,
                        other.hasUserId(), other.userId_);
                    description_ = visitor.a(
                        hasDescription(), description_,
                        other.hasDescription(), other.description_);
                    detail_ = (MessageBody) visitor.a(detail_, other.detail_);
                    if (visitor == com.xiaomi.mimc.j.k.h.a) {
                        bits |= other.bits;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.xiaomi.mimc.j.f input =
                            (com.xiaomi.mimc.j.f) arg1;
                    com.xiaomi.mimc.j.i extensionRegistry =
                            (com.xiaomi.mimc.j.i) arg2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.a();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!a(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8, the status: an unrecognised number goes to super.a(1,
                                // rawValue) and status_ keeps its earlier value.
                                case 8: {
                                    int rawValue = input.k();
                                    CallResultCode value =
                                            CallResultCode.forNumber(rawValue);
                                    if (value == null) {
                                        super.a(1, rawValue);
                                    } else {
                                        bits |= 0x00000001;
                                        status_ = rawValue;
                                    }
                                    break;
                                }
                                case 18: {
                                    String s = input.h();
                                    bits |= 0x00000002;
                                    userId_ = s;
                                    break;
                                }
                                case 26: {
                                    String s = input.h();
                                    bits |= 0x00000004;
                                    description_ = s;
                                    break;
                                }
                                // Tag 34 is field 4 with wire type 2: the nested detail, merged
                                // into an earlier one through its builder when bit 0x8 is already
                                // set.
                                case 34: {
                                    MessageBody.Builder subBuilder = null;
                                     if (((bits & 0x00000008) == 0x00000008)) {
                                         subBuilder = detail_.H();
                                     }
                                     detail_ = input.a(MessageBody.parser(),
                                                    extensionRegistry);
                                     if (subBuilder != null) {
                                         subBuilder.b(detail_);
                                         detail_ = (MessageBody) subBuilder.f();
                                     }
                                     bits |= 0x00000008;
                                    break;
                                }
                            }
                        } catch (com.xiaomi.mimc.j.m e) {
                            throw new RuntimeException(e.a(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                new com.xiaomi.mimc.j.m(e.getMessage()).a(this));
                        }
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (UserStatus.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new com.xiaomi.mimc.j.k.b_2<
                                                        UserStatus>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }
        private static volatile com.xiaomi.mimc.j.s<UserStatus> PARSER;
        private static final UserStatus DEFAULT_INSTANCE = new UserStatus();
        static {
            DEFAULT_INSTANCE.F();
        }
    }

    public interface GroupMembersOrBuilder extends com.xiaomi.mimc.j.q_2 {
    }
    /**
     * Group message: a media type (field 1), a repeated list of MessageBody members (2), a channel
     * id (3) and payload bytes (4). The list sits between bit-tracked fields, so bit 0x2 belongs
     * to field 3 and bit 0x4 to field 4.
     */
    public static final class GroupMembers extends
            com.xiaomi.mimc.j.k<
                GroupMembers, GroupMembers.Builder> implements GroupMembersOrBuilder{
        private GroupMembers() {
            // mediaType_ starts at 1, A_STREAM, without bit 0x1, so getMediaType reads A_STREAM
            // while the field is not written until parsing sets it.
            mediaType_ = 1;
            members_ = I();
            channelId_ = "";
            payload_ = com.xiaomi.mimc.j.e.a;
        }

        /**
         * Has-bits: 0x1 media type, 0x2 channel id, 0x4 payload; the member list has none.
         */
        private int bits;
        private int mediaType_;

        public boolean hasMediaType() {
            return ((bits & 0x00000001) == 0x00000001);
        }
        /**
         * Falls back to A_STREAM when forNumber gives null, for example if mediaType_ were 0.
         */
        public MediaType getMediaType() {
            MediaType result = MediaType.forNumber(mediaType_);
            return result == null ? MediaType.A_STREAM : result;
        }

        private com.xiaomi.mimc.j.l.c_2<MessageBody> members_;

        public java.util.List<MessageBody> getMembersList() {
            return members_;
        }

        private String channelId_;

        public boolean hasChannelId() {
            return ((bits & 0x00000002) == 0x00000002);
        }
        public String getChannelId() {
            return channelId_;
        }

        private com.xiaomi.mimc.j.e payload_;

        public boolean hasPayload() {
            return ((bits & 0x00000004) == 0x00000004);
        }
        public com.xiaomi.mimc.j.e getPayload() {
            return payload_;
        }

        /**
         * Writes in field-number order, so the member loop runs between field 1 and field 3; with
         * the media type set and two members, the output holds field 1, field 2, field 2, then any
         * later set fields.
         */
        @Override
        public void a(com.xiaomi.mimc.j.g output)
                                        throws IOException {
            if (((bits & 0x00000001) == 0x00000001)) {
                output.e(1, mediaType_);
            }
            for (int i = 0; i < members_.size(); i++) {
                output.a(2, members_.get(i));
            }
            if (((bits & 0x00000002) == 0x00000002)) {
                output.a(3, getChannelId());
            }
            if (((bits & 0x00000004) == 0x00000004)) {
                output.a(4, payload_);
            }
            b.a(output);
        }

        @Override
        public int f() {
            int size = c;
            if (size != -1) return size;

            size = 0;
            if (((bits & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                    .i(1, mediaType_);
            }
            for (int i = 0; i < members_.size(); i++) {
                size += com.xiaomi.mimc.j.g
                    .b(2, members_.get(i));
            }
            if (((bits & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                    .b(3, getChannelId());
            }
            if (((bits & 0x00000004) == 0x00000004)) {
                size += com.xiaomi.mimc.j.g
                    .b(4, payload_);
            }
            size += b.e();
            c = size;
            return size;
        }

        public static GroupMembers parseFrom(
                com.xiaomi.mimc.j.e data)
                throws com.xiaomi.mimc.j.m {
            return com.xiaomi.mimc.j.k.a(DEFAULT_INSTANCE, data);
        }

        public static final class Builder extends
               com.xiaomi.mimc.j.k.a_2<
                       GroupMembers, Builder> implements GroupMembersOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                return new GroupMembers();
                }
                case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
                }
                // Calls b() on the member list before returning null.
                case MAKE_IMMUTABLE: {
                members_.b();
                return null;
                }
                case NEW_BUILDER: {
                return new Builder();
                }
                case VISIT: {
                    com.xiaomi.mimc.j.k.j
                        visitor = (com.xiaomi.mimc.j.k.j) arg1;
                    GroupMembers
                        other = (GroupMembers) arg2;
                    mediaType_ = visitor.a(
                        hasMediaType(), mediaType_,
                        other.hasMediaType(), other.mediaType_);
                    // The member list merges through the two-argument visitor.a between the media
                    // type and the channel id, mirroring field order.
                    members_= visitor.a(members_, other.members_);
                    channelId_ = visitor.a(
                        hasChannelId(), channelId_,
                        other.hasChannelId(), other.channelId_);
                    payload_ = visitor.a(
                        hasPayload(), payload_,
                        other.hasPayload(), other.payload_);
                    if (visitor == com.xiaomi.mimc.j.k.h.a) {
                        bits |= other.bits;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.xiaomi.mimc.j.f input =
                            (com.xiaomi.mimc.j.f) arg1;
                    com.xiaomi.mimc.j.i extensionRegistry =
                            (com.xiaomi.mimc.j.i) arg2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.a();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!a(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // forNumber(4) is null, so a media type of 4 goes to super.a(1, 4)
                                // and mediaType_ keeps its starting 1.
                                case 8: {
                                    int rawValue = input.k();
                                    MediaType value =
                                            MediaType.forNumber(rawValue);
                                    if (value == null) {
                                        super.a(1, rawValue);
                                    } else {
                                        bits |= 0x00000001;
                                        mediaType_ = rawValue;
                                    }
                                    break;
                                }
                                // Tag 18 here is field 2, the member list, not a string: each
                                // occurrence appends one MessageBody parsed with
                                // MessageBody.parser().
                                case 18: {
                                    if (!members_.a()) {
                                        members_ = a(members_);
                                    }
                                    members_.add(
                                            input.a(MessageBody.parser(),
                                            extensionRegistry));
                                    break;
                                }
                                // Tag 26 is field 3 with wire type 2: the channel id string,
                                // marked with bit 0x2.
                                case 26: {
                                    String s = input.h();
                                    bits |= 0x00000002;
                                    channelId_ = s;
                                    break;
                                }
                                // Tag 34 is field 4 with wire type 2: the payload bytes, marked
                                // with bit 0x4.
                                case 34: {
                                    bits |= 0x00000004;
                                    payload_ = input.i();
                                    break;
                                }
                            }
                        } catch (com.xiaomi.mimc.j.m e) {
                            throw new RuntimeException(e.a(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                new com.xiaomi.mimc.j.m(e.getMessage()).a(this));
                        }
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (GroupMembers.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new com.xiaomi.mimc.j.k.b_2<
                                                        GroupMembers>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }
        private static volatile com.xiaomi.mimc.j.s<GroupMembers> PARSER;
        private static final GroupMembers DEFAULT_INSTANCE = new GroupMembers();
        static {
            DEFAULT_INSTANCE.F();
        }
    }

    public interface CallRequestOrBuilder extends com.xiaomi.mimc.j.q_2 {
    }
    /**
     * Call request with a message type (field 1), timestamp (2), call mode (3), peer uid (4), call
     * id (5), SDP bytes (6) and sequence (7). All seven have builder setters and bits 0x1 to 0x40
     * in field order.
     */
    public static final class CallRequest extends
            com.xiaomi.mimc.j.k<
                CallRequest, CallRequest.Builder> implements CallRequestOrBuilder{
        /**
         * messageType_ and callMode_ start at 1, so their getters read CREATE_REQUEST and
         * SINGLE_CALL on a fresh instance, but no bit is set, so neither is written until its
         * setter runs.
         */
        private CallRequest() {
            callId_ = "";
            sdp_ = com.xiaomi.mimc.j.e.a;
            messageType_ = 1;
            callMode_ = 1;
        }

        private int bits;
        private int messageType_;

        public boolean hasMessageType() {
            return ((bits & 0x00000001) == 0x00000001);
        }
        /**
         * Falls back to CREATE_REQUEST when forNumber gives null, for example for 0.
         */
        public CallMessageType getMessageType() {
            CallMessageType result = CallMessageType.forNumber(messageType_);
            return result == null ? CallMessageType.CREATE_REQUEST : result;
        }
        /**
         * Stores the constant's number and raises bit 0x1; null throws NullPointerException first.
         */
        private void setMessageType(CallMessageType value) {
            if (value == null) {
                throw null;
            }
            bits |= 0x00000001;
            messageType_ = value.getNumber();
        }

        private long timestamp_;

        public boolean hasTimestamp() {
            return ((bits & 0x00000002) == 0x00000002);
        }
        public long getTimestamp() {
            return timestamp_;
        }
        /**
         * Any long is accepted; bit 0x2 is raised even for 0.
         */
        private void setTimestamp(long timestamp) {
            bits |= 0x00000002;
            timestamp_ = timestamp;
        }

        private int callMode_;

        public boolean hasCallMode() {
            return ((bits & 0x00000004) == 0x00000004);
        }
        public CallMode getCallMode() {
            CallMode result = CallMode.forNumber(callMode_);
            return result == null ? CallMode.SINGLE_CALL : result;
        }
        /**
         * Stores 1 or 2 and raises bit 0x4; null throws NullPointerException first.
         */
        private void setCallMode(CallMode value) {
            if (value == null) {
                throw null;
            }
            bits |= 0x00000004;
            callMode_ = value.getNumber();
        }

        private long peerUid_;

        public boolean hasPeerUid() {
            return ((bits & 0x00000008) == 0x00000008);
        }
        public long getPeerUid() {
            return peerUid_;
        }
        /**
         * Any long is accepted, including 0; bit 0x8 is raised.
         */
        private void setPeerUid(long peerUid) {
            bits |= 0x00000008;
            peerUid_ = peerUid;
        }

        private String callId_;

        public boolean hasCallId() {
            return ((bits & 0x00000010) == 0x00000010);
        }
        public String getCallId() {
            return callId_;
        }
        /**
         * Rejects null; an empty call id is accepted and marked set.
         */
        private void setCallId(String callId) {
            if (callId == null) {
                throw null;
            }
            bits |= 0x00000010;
            callId_ = callId;
        }

        private com.xiaomi.mimc.j.e sdp_;

        public boolean hasSdp() {
            return ((bits & 0x00000020) == 0x00000020);
        }
        public com.xiaomi.mimc.j.e getSdp() {
            return sdp_;
        }
        /**
         * Keeps the given e object itself, which getSdp returns later; null throws
         * NullPointerException.
         */
        private void setSdp(com.xiaomi.mimc.j.e value) {
            if (value == null) {
                throw null;
            }
            bits |= 0x00000020;
            sdp_ = value;
        }

        private long sequence_;

        public boolean hasSequence() {
            return ((bits & 0x00000040) == 0x00000040);
        }
        public long getSequence() {
            return sequence_;
        }
        /**
         * Any long is accepted; bit 0x40 is raised.
         */
        private void setSequence(long sequence) {
            bits |= 0x00000040;
            sequence_ = sequence;
        }

        /**
         * Seven gated writes in field order, then b.a.
         */
        @Override
        public void a(com.xiaomi.mimc.j.g output)
                                        throws IOException {
            if (((bits & 0x00000001) == 0x00000001)) {
                output.e(1, messageType_);
            }
            if (((bits & 0x00000002) == 0x00000002)) {
                output.b(2, timestamp_);
            }
            if (((bits & 0x00000004) == 0x00000004)) {
                // The call mode goes out through output.e like the message type, sized with g.i
                // and read with input.k.
                output.e(3, callMode_);
            }
            if (((bits & 0x00000008) == 0x00000008)) {
                // peerUid_ uses output.a, sized by g.d and read by input.c, a different set of
                // calls from timestamp_ in field 2 (output.b, g.e, input.b); sequence_ in field 7
                // uses the same set as peerUid_.
                output.a(4, peerUid_);
            }
            if (((bits & 0x00000010) == 0x00000010)) {
                output.a(5, getCallId());
            }
            if (((bits & 0x00000020) == 0x00000020)) {
                output.a(6, sdp_);
            }
            if (((bits & 0x00000040) == 0x00000040)) {
                output.a(7, sequence_);
            }
            b.a(output);
        }

        /**
         * Seven gated size terms plus b.e(), cached in c.
         */
        @Override
        public int f() {
            int size = c;
            if (size != -1) return size;

            size = 0;
            if (((bits & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                    .i(1, messageType_);
            }
            if (((bits & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                    .e(2, timestamp_);
            }
            if (((bits & 0x00000004) == 0x00000004)) {
                size += com.xiaomi.mimc.j.g
                    .i(3, callMode_);
            }
            if (((bits & 0x00000008) == 0x00000008)) {
                size += com.xiaomi.mimc.j.g
                    .d(4, peerUid_);
            }
            if (((bits & 0x00000010) == 0x00000010)) {
                size += com.xiaomi.mimc.j.g
                    .b(5, getCallId());
            }
            if (((bits & 0x00000020) == 0x00000020)) {
                size += com.xiaomi.mimc.j.g
                    .b(6, sdp_);
            }
            if (((bits & 0x00000040) == 0x00000040)) {
                size += com.xiaomi.mimc.j.g
                    .d(7, sequence_);
            }
            size += b.e();
            c = size;
            return size;
        }

        /**
         * Delegates to k.a with this class's default instance.
         */
        public static CallRequest parseFrom(
                com.xiaomi.mimc.j.e data)
                throws com.xiaomi.mimc.j.m {
            return com.xiaomi.mimc.j.k.a(DEFAULT_INSTANCE, data);
        }

        /**
         * newBuilder().setMessageType(CallMessageType.PING_REQUEST).setCallId("c").setSequence(5)
         * stores 7, "c" and 5, sets bits 0x1, 0x10 and 0x40, and writes fields 1, 5 and 7.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.H();
        }

        public static final class Builder extends
               com.xiaomi.mimc.j.k.a_2<
                       CallRequest, Builder> implements CallRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Each builder setter below runs d() and then the private setter of the same name on
             * the held CallRequest, returning this.
             */
            public Builder setMessageType(CallMessageType value) {
                d();
                ((CallRequest) this.a).setMessageType(value);
                return this;
            }
            public Builder setTimestamp(long value) {
                d();
                ((CallRequest) this.a).setTimestamp(value);
                return this;
            }
            public Builder setCallMode(CallMode value) {
                d();
                ((CallRequest) this.a).setCallMode(value);
                return this;
            }
            public Builder setPeerUid(long value) {
                d();
                ((CallRequest) this.a).setPeerUid(value);
                return this;
            }
            public Builder setCallId(String value) {
                d();
                ((CallRequest) this.a).setCallId(value);
                return this;
            }
            /**
             * Passes the e object through unchanged; null fails in CallRequest.setSdp.
             */
            public Builder setSdp(com.xiaomi.mimc.j.e value) {
                d();
                ((CallRequest) this.a).setSdp(value);
                return this;
            }
            public Builder setSequence(long value) {
                d();
                ((CallRequest) this.a).setSequence(value);
                return this;
            }
        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                return new CallRequest();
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
                        visitor = (com.xiaomi.mimc.j.k.j) arg1;
                    CallRequest
                        other = (CallRequest) arg2;
                    // All seven fields are scalars, so each merges through the four-argument
                    // visitor.a with both has-flags.
                    messageType_ = visitor.a(
                        hasMessageType(), messageType_,
                        other.hasMessageType(), other.messageType_);
                    timestamp_ = visitor.a(
                        hasTimestamp(), timestamp_,
                        other.hasTimestamp(), other.timestamp_);
                    callMode_ = visitor.a(
                        hasCallMode(), callMode_,
                        other.hasCallMode(), other.callMode_);
                    peerUid_ = visitor.a(
                        hasPeerUid(), peerUid_,
                        other.hasPeerUid(), other.peerUid_);
                    callId_ = visitor.a(
                        hasCallId(), callId_,
                        other.hasCallId(), other.callId_);
                    sdp_ = visitor.a(
                        hasSdp(), sdp_,
                        other.hasSdp(), other.sdp_);
                    sequence_ = visitor.a(
                        hasSequence(), sequence_,
                        other.hasSequence(), other.sequence_);
                    if (visitor == com.xiaomi.mimc.j.k.h.a) {
                        bits |= other.bits;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.xiaomi.mimc.j.f input =
                            (com.xiaomi.mimc.j.f) arg1;
                    com.xiaomi.mimc.j.i extensionRegistry =
                            (com.xiaomi.mimc.j.i) arg2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.a();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!a(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8, the message type: an unrecognised number goes to
                                // super.a(1, rawValue) and messageType_ keeps its value.
                                case 8: {
                                    int rawValue = input.k();
                                    CallMessageType value =
                                            CallMessageType.forNumber(rawValue);
                                    if (value == null) {
                                        super.a(1, rawValue);
                                    } else {
                                        bits |= 0x00000001;
                                        messageType_ = rawValue;
                                    }
                                    break;
                                }
                                // Tag 16 is field 2 with wire type 0 (2 << 3): the timestamp, read
                                // with input.b to match output.b on the write side.
                                case 16: {
                                    bits |= 0x00000002;
                                    timestamp_ = input.b();
                                    break;
                                }
                                // Tag 24 is field 3: the call mode. An unknown mode goes to
                                // super.a(3, rawValue), field number 3 this time, not 1, matching
                                // the field it came from.
                                case 24: {
                                    int rawValue = input.k();
                                    CallMode value =
                                            CallMode.forNumber(rawValue);
                                    if (value == null) {
                                        super.a(3, rawValue);
                                    } else {
                                        bits |= 0x00000004;
                                        callMode_ = rawValue;
                                    }
                                    break;
                                }
                                // Tag 32 is field 4 with wire type 0 (4 << 3): the peer uid, read
                                // with input.c to match output.a and g.d.
                                case 32: {
                                    bits |= 0x00000008;
                                    peerUid_ = input.c();
                                    break;
                                }
                                // Tag 42 is field 5 with wire type 2 (5 << 3 | 2): the call id
                                // string.
                                case 42: {
                                    String s = input.h();
                                    bits |= 0x00000010;
                                    callId_ = s;
                                    break;
                                }
                                // Tag 50 is field 6 with wire type 2: the SDP bytes, kept as the e
                                // object input.i returns.
                                case 50: {
                                    bits |= 0x00000020;
                                    sdp_ = input.i();
                                    break;
                                }
                                // Tag 56 is field 7 with wire type 0 (7 << 3): the sequence, read
                                // with input.c like the peer uid.
                                case 56: {
                                    bits |= 0x00000040;
                                    sequence_ = input.c();
                                    break;
                                }
                            }
                        } catch (com.xiaomi.mimc.j.m e) {
                            throw new RuntimeException(e.a(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                new com.xiaomi.mimc.j.m(e.getMessage()).a(this));
                        }
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (CallRequest.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new com.xiaomi.mimc.j.k.b_2<
                                                        CallRequest>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }
        private static volatile com.xiaomi.mimc.j.s<CallRequest> PARSER;
        private static final CallRequest DEFAULT_INSTANCE = new CallRequest();
        static {
            DEFAULT_INSTANCE.F();
        }
    }

    public interface MessageBodyOrBuilder extends com.xiaomi.mimc.j.q_2 {
    }
    /**
     * Nested message used by every other message with a MessageBody field: twelve fields from a
     * timestamp (1) to a needAck flag (12), each with bit 1 << (n - 1), so field 12 uses 0x800.
     * Builder setters cover fields 1 to 11.
     */
    public static final class MessageBody extends
            com.xiaomi.mimc.j.k<
                MessageBody, MessageBody.Builder> implements MessageBodyOrBuilder{
        /**
         * All five string fields start empty so their getters never return null; numbers start at
         * 0 and needAck_ at false.
         */
        private MessageBody() {
            messageId_ = "";
            from_ = "";
            target_ = "";
            payloadText_ = "";
            extraText_ = "";
        }

        /**
         * Bits 0x1 through 0x800 mark fields 1 through 12 in order.
         */
        private int bits;
        private long timestamp_;

        public boolean hasTimestamp() {
            return ((bits & 0x00000001) == 0x00000001);
        }
        public long getTimestamp() {
            return timestamp_;
        }
        /**
         * Any long is accepted; bit 0x1 is raised even for 0.
         */
        private void setTimestamp(long timestamp) {
            bits |= 0x00000001;
            timestamp_ = timestamp;
        }

        private String messageId_;

        public boolean hasMessageId() {
            return ((bits & 0x00000002) == 0x00000002);
        }
        public String getMessageId() {
            return messageId_;
        }
        private void setMessageId(String messageId) {
            if (messageId == null) {
                throw null;
            }
            bits |= 0x00000002;
            messageId_ = messageId;
        }

        private long sequence_;

        public boolean hasSequence() {
            return ((bits & 0x00000004) == 0x00000004);
        }
        /**
         * Any long sets bit 0x4; this class has no public getter for sequence_.
         */
        private void setSequence(long sequence) {
            bits |= 0x00000004;
            sequence_ = sequence;
        }

        private String from_;

        public boolean hasFrom() {
            return ((bits & 0x00000008) == 0x00000008);
        }
        public String getFrom() {
            return from_;
        }
        private void setFrom(String from) {
            if (from == null) {
                throw null;
            }
            bits |= 0x00000008;
            from_ = from;
        }

        private String target_;

        public boolean hasTarget() {
            return ((bits & 0x00000010) == 0x00000010);
        }
        public String getTarget() {
            return target_;
        }
        private void setTarget(String target) {
            if (target == null) {
                throw null;
            }
            bits |= 0x00000010;
            target_ = target;
        }

        private int type_;

        public boolean hasType() {
            return ((bits & 0x00000020) == 0x00000020);
        }
        public int getType() {
            return type_;
        }
        /**
         * Any int is accepted, negatives included; bit 0x20 is raised.
         */
        private void setType(int type) {
            bits |= 0x00000020;
            type_ = type;
        }

        private String payloadText_;

        public boolean hasPayloadText() {
            return ((bits & 0x00000040) == 0x00000040);
        }
        public String getPayloadText() {
            return payloadText_;
        }
        private void setPayloadText(String payloadText) {
            if (payloadText == null) {
                throw null;
            }
            bits |= 0x00000040;
            payloadText_ = payloadText;
        }

        private int subType_;

        public boolean hasSubType() {
            return ((bits & 0x00000080) == 0x00000080);
        }
        public int getSubType() {
            return subType_;
        }
        private void setSubType(int subType) {
            bits |= 0x00000080;
            subType_ = subType;
        }

        private String extraText_;

        public boolean hasExtraText() {
            return ((bits & 0x00000100) == 0x00000100);
        }
        public String getExtraText() {
            return extraText_;
        }
        private void setExtraText(String extraText) {
            if (extraText == null) {
                throw null;
            }
            bits |= 0x00000100;
            extraText_ = extraText;
        }

        private int priority_;

        public boolean hasPriority() {
            return ((bits & 0x00000200) == 0x00000200);
        }
        /**
         * Any int sets bit 0x200; this class has no public getter for priority_.
         */
        private void setPriority(int priority) {
            bits |= 0x00000200;
            priority_ = priority;
        }

        private long expireTime_;

        public boolean hasExpireTime() {
            return ((bits & 0x00000400) == 0x00000400);
        }
        /**
         * Any long sets bit 0x400; this class has no public getter for expireTime_.
         */
        private void setExpireTime(long expireTime) {
            bits |= 0x00000400;
            expireTime_ = expireTime;
        }

        /**
         * Only parsing tag 96 or a merge can set this flag in this class; it starts false with bit
         * 0x800 clear.
         */
        private boolean needAck_;

        public boolean hasNeedAck() {
            return ((bits & 0x00000800) == 0x00000800);
        }

        /**
         * Twelve gated writes in field order, then b.a; a body with only the target and type set
         * writes exactly fields 5 and 6.
         */
        @Override
        public void a(com.xiaomi.mimc.j.g output)
                                        throws IOException {
            if (((bits & 0x00000001) == 0x00000001)) {
                // timestamp_ uses output.a, g.d and input.c, as CallRequest.peerUid_ does, while
                // expireTime_ in field 11 uses output.b, g.e and input.b.
                output.a(1, timestamp_);
            }
            if (((bits & 0x00000002) == 0x00000002)) {
                output.a(2, getMessageId());
            }
            if (((bits & 0x00000004) == 0x00000004)) {
                output.a(3, sequence_);
            }
            if (((bits & 0x00000008) == 0x00000008)) {
                output.a(4, getFrom());
            }
            if (((bits & 0x00000010) == 0x00000010)) {
                output.a(5, getTarget());
            }
            if (((bits & 0x00000020) == 0x00000020)) {
                // The int fields type_, subType_ and priority_ use output.c, sized by g.g and read
                // by input.j; the enum-backed ints of other messages use output.e, g.i and input.k
                // instead.
                output.c(6, type_);
            }
            if (((bits & 0x00000040) == 0x00000040)) {
                output.a(7, getPayloadText());
            }
            if (((bits & 0x00000080) == 0x00000080)) {
                output.c(8, subType_);
            }
            if (((bits & 0x00000100) == 0x00000100)) {
                output.a(9, getExtraText());
            }
            if (((bits & 0x00000200) == 0x00000200)) {
                output.c(10, priority_);
            }
            if (((bits & 0x00000400) == 0x00000400)) {
                output.b(11, expireTime_);
            }
            if (((bits & 0x00000800) == 0x00000800)) {
                // The boolean goes out with output.a(12, needAck_), sized by g.b(12, needAck_) and
                // read back with input.g.
                output.a(12, needAck_);
            }
            b.a(output);
        }

        /**
         * Twelve gated size terms plus b.e(), cached in c.
         */
        @Override
        public int f() {
            int size = c;
            if (size != -1) return size;

            size = 0;
            if (((bits & 0x00000001) == 0x00000001)) {
                size += com.xiaomi.mimc.j.g
                    .d(1, timestamp_);
            }
            if (((bits & 0x00000002) == 0x00000002)) {
                size += com.xiaomi.mimc.j.g
                    .b(2, getMessageId());
            }
            if (((bits & 0x00000004) == 0x00000004)) {
                size += com.xiaomi.mimc.j.g
                    .d(3, sequence_);
            }
            if (((bits & 0x00000008) == 0x00000008)) {
                size += com.xiaomi.mimc.j.g
                    .b(4, getFrom());
            }
            if (((bits & 0x00000010) == 0x00000010)) {
                size += com.xiaomi.mimc.j.g
                    .b(5, getTarget());
            }
            if (((bits & 0x00000020) == 0x00000020)) {
                size += com.xiaomi.mimc.j.g
                    .g(6, type_);
            }
            if (((bits & 0x00000040) == 0x00000040)) {
                size += com.xiaomi.mimc.j.g
                    .b(7, getPayloadText());
            }
            if (((bits & 0x00000080) == 0x00000080)) {
                size += com.xiaomi.mimc.j.g
                    .g(8, subType_);
            }
            if (((bits & 0x00000100) == 0x00000100)) {
                size += com.xiaomi.mimc.j.g
                    .b(9, getExtraText());
            }
            if (((bits & 0x00000200) == 0x00000200)) {
                size += com.xiaomi.mimc.j.g
                    .g(10, priority_);
            }
            if (((bits & 0x00000400) == 0x00000400)) {
                size += com.xiaomi.mimc.j.g
                    .e(11, expireTime_);
            }
            if (((bits & 0x00000800) == 0x00000800)) {
                size += com.xiaomi.mimc.j.g
                    .b(12, needAck_);
            }
            size += b.e();
            c = size;
            return size;
        }

        /**
         * Returns the builder from H() on the default instance, through which fields 1 to 11 can
         * be set.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.H();
        }

        /**
         * Returns the shared DEFAULT_INSTANCE; getters for nested fields in other messages hand
         * this out in place of null.
         */
        public static MessageBody getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends
               com.xiaomi.mimc.j.k.a_2<
                       MessageBody, Builder> implements MessageBodyOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setTimestamp(long value) {
                d();
                ((MessageBody) this.a).setTimestamp(value);
                return this;
            }
            public Builder setMessageId(String value) {
                d();
                ((MessageBody) this.a).setMessageId(value);
                return this;
            }
            public Builder setSequence(long value) {
                d();
                ((MessageBody) this.a).setSequence(value);
                return this;
            }
            public Builder setFrom(String value) {
                d();
                ((MessageBody) this.a).setFrom(value);
                return this;
            }
            /**
             * Reads straight through to the message held in a, so it reflects every setTarget call
             * made on this builder so far.
             */
            public String getTarget() {
                return ((MessageBody) this.a).getTarget();
            }
            public Builder setTarget(String value) {
                d();
                ((MessageBody) this.a).setTarget(value);
                return this;
            }
            /**
             * Same pass-through as getTarget, for the type field.
             */
            public int getType() {
                return ((MessageBody) this.a).getType();
            }
            public Builder setType(int value) {
                d();
                ((MessageBody) this.a).setType(value);
                return this;
            }
            public Builder setPayloadText(String value) {
                d();
                ((MessageBody) this.a).setPayloadText(value);
                return this;
            }
            public Builder setSubType(int value) {
                d();
                ((MessageBody) this.a).setSubType(value);
                return this;
            }
            public Builder setExtraText(String value) {
                d();
                ((MessageBody) this.a).setExtraText(value);
                return this;
            }
            public Builder setPriority(int value) {
                d();
                ((MessageBody) this.a).setPriority(value);
                return this;
            }
            public Builder setExpireTime(long value) {
                d();
                ((MessageBody) this.a).setExpireTime(value);
                return this;
            }
        }

        @Override
        protected final Object a(
                com.xiaomi.mimc.j.k.i method,
                Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                return new MessageBody();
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
                        visitor = (com.xiaomi.mimc.j.k.j) arg1;
                    MessageBody
                        other = (MessageBody) arg2;
                    timestamp_ = visitor.a(
                        hasTimestamp(), timestamp_,
                        other.hasTimestamp(), other.timestamp_);
                    messageId_ = visitor.a(
                        hasMessageId(), messageId_,
                        other.hasMessageId(), other.messageId_);
                    sequence_ = visitor.a(
                        hasSequence(), sequence_,
                        other.hasSequence(), other.sequence_);
                    from_ = visitor.a(
                        hasFrom(), from_,
                        other.hasFrom(), other.from_);
                    target_ = visitor.a(
                        hasTarget(), target_,
                        other.hasTarget(), other.target_);
                    type_ = visitor.a(
                        hasType(), type_,
                        other.hasType(), other.type_);
                    payloadText_ = visitor.a(
                        hasPayloadText(), payloadText_,
                        other.hasPayloadText(), other.payloadText_);
                    subType_ = visitor.a(
                        hasSubType(), subType_,
                        other.hasSubType(), other.subType_);
                    extraText_ = visitor.a(
                        hasExtraText(), extraText_,
                        other.hasExtraText(), other.extraText_);
                    priority_ = visitor.a(
                        hasPriority(), priority_,
                        other.hasPriority(), other.priority_);
                    expireTime_ = visitor.a(
                        hasExpireTime(), expireTime_,
                        other.hasExpireTime(), other.expireTime_);
                    // needAck_ merges through the four-argument visitor.a even though no setter
                    // exists for it.
                    needAck_ = visitor.a(
                        hasNeedAck(), needAck_,
                        other.hasNeedAck(), other.needAck_);
                    if (visitor == com.xiaomi.mimc.j.k.h.a) {
                        bits |= other.bits;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.xiaomi.mimc.j.f input =
                            (com.xiaomi.mimc.j.f) arg1;
                    com.xiaomi.mimc.j.i extensionRegistry =
                            (com.xiaomi.mimc.j.i) arg2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.a();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!a(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1 with wire type 0: the timestamp, read with
                                // input.c to match output.a and g.d on the write side.
                                case 8: {

                                    bits |= 0x00000001;
                                    timestamp_ = input.c();
                                    break;
                                }
                                case 18: {
                                    String s = input.h();
                                    bits |= 0x00000002;
                                    messageId_ = s;
                                    break;
                                }
                                // Tag 24 is field 3 with wire type 0: the sequence, read with
                                // input.c like the timestamp.
                                case 24: {

                                    bits |= 0x00000004;
                                    sequence_ = input.c();
                                    break;
                                }
                                case 34: {
                                    String s = input.h();
                                    bits |= 0x00000008;
                                    from_ = s;
                                    break;
                                }
                                case 42: {
                                    String s = input.h();
                                    bits |= 0x00000010;
                                    target_ = s;
                                    break;
                                }
                                // Tag 48 is field 6 with wire type 0 (6 << 3): the type, read with
                                // input.j.
                                case 48: {

                                    bits |= 0x00000020;
                                    type_ = input.j();
                                    break;
                                }
                                case 58: {
                                    String s = input.h();
                                    bits |= 0x00000040;
                                    payloadText_ = s;
                                    break;
                                }
                                // Tag 64 is field 8 with wire type 0 (8 << 3): the sub type, read
                                // with input.j.
                                case 64: {

                                    bits |= 0x00000080;
                                    subType_ = input.j();
                                    break;
                                }
                                case 74: {
                                    String s = input.h();
                                    bits |= 0x00000100;
                                    extraText_ = s;
                                    break;
                                }
                                // Tag 80 is field 10 with wire type 0 (10 << 3): the priority,
                                // read with input.j.
                                case 80: {

                                    bits |= 0x00000200;
                                    priority_ = input.j();
                                    break;
                                }
                                // Tag 88 is field 11 with wire type 0 (11 << 3): the expire time,
                                // read with input.b to match output.b.
                                case 88: {

                                    bits |= 0x00000400;
                                    expireTime_ = input.b();
                                    break;
                                }
                                // Tag 96 is field 12 with wire type 0 (12 << 3): the needAck flag,
                                // read with input.g.
                                case 96: {

                                    bits |= 0x00000800;
                                    needAck_ = input.g();
                                    break;
                                }
                            }
                        } catch (com.xiaomi.mimc.j.m e) {
                            throw new RuntimeException(e.a(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                new com.xiaomi.mimc.j.m(e.getMessage()).a(this));
                        }
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (MessageBody.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new com.xiaomi.mimc.j.k.b_2<
                                                        MessageBody>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }
        private static volatile com.xiaomi.mimc.j.s<MessageBody> PARSER;
        private static final MessageBody DEFAULT_INSTANCE = new MessageBody();
        static {
            DEFAULT_INSTANCE.F();
        }

        /**
         * Returns the parser from C() on the shared default instance; every nested-field parse in
         * this file passes it to input.a along with the extension registry.
         */
        public static com.xiaomi.mimc.j.s<MessageBody> parser() {
            return DEFAULT_INSTANCE.C();
        }
    }
}
