// Stand-in for Xiaomi MIMC's one-to-one message, as carried by the in-process chat relay.
package com.xiaomi.mimc;

public class MIMCMessage {
    private final String packetId;
    private final long sequence;
    private final long timestamp;
    private final String fromAccount;
    private final String toAccount;
    private final byte[] payload;
    private final String bizType;

    MIMCMessage(String packetId, long sequence, long timestamp, String fromAccount, String toAccount,
                byte[] payload, String bizType) {
        this.packetId = packetId;
        this.sequence = sequence;
        this.timestamp = timestamp;
        this.fromAccount = fromAccount;
        this.toAccount = toAccount;
        this.payload = payload;
        this.bizType = bizType;
    }

    public byte[] getPayload() {
        return payload;
    }

    /** packet id */
    public String a() {
        return packetId;
    }

    /** sender's account */
    public String b() {
        return fromAccount;
    }

    /** receiver's account */
    public String c() {
        return toAccount;
    }

    /** sequence number the relay gave the message */
    public long e() {
        return sequence;
    }

    @Override
    public String toString() {
        return "MIMCMessage{packetId=" + packetId + ", sequence=" + sequence + ", timestamp=" + timestamp
                + ", from=" + fromAccount + ", to=" + toAccount + ", bizType=" + bizType
                + ", payload=" + payload.length + " bytes}";
    }
}
