// Stand-in for Xiaomi MIMC's server ack: the in-process chat relay's receipt for an accepted message.
package com.xiaomi.mimc;

public class MIMCServerAck {
    private final String packetId;
    private final long sequence;
    private final long timestamp;

    MIMCServerAck(String packetId, long sequence, long timestamp) {
        this.packetId = packetId;
        this.sequence = sequence;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "MIMCServerAck{packetId=" + packetId + ", sequence=" + sequence + ", timestamp=" + timestamp + "}";
    }
}
