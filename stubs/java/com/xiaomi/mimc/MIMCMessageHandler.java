// Stand-in for Xiaomi MIMC's message callback interface (the in-process chat relay delivers through it).
package com.xiaomi.mimc;

import java.util.List;

public interface MIMCMessageHandler {
    boolean handleMessage(List<MIMCMessage> messages);

    boolean handleGroupMessage(List<MIMCGroupMessage> messages);

    boolean handleUnlimitedGroupMessage(List<MIMCGroupMessage> messages);

    void handleServerAck(MIMCServerAck ack);

    void handleSendMessageTimeout(MIMCMessage message);

    void handleSendGroupMessageTimeout(MIMCGroupMessage message);

    void handleSendUnlimitedGroupMessageTimeout(MIMCGroupMessage message);

    void handleOnlineMessage(MIMCMessage message);

    void handleOnlineMessageAck(MIMCOnlineMessageAck ack);

    boolean onPullNotification(long minSequence, long maxSequence);
}
