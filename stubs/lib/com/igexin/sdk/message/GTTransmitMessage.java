// Stand-in for the GeTui push SDK (the push service is not rebuilt here): a pass-through message,
// its payload as raw bytes.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private final byte[] payload;
    private final String taskId;
    private final String messageId;

    public GTTransmitMessage(byte[] payload, String taskId, String messageId) {
        this.payload = payload;
        this.taskId = taskId;
        this.messageId = messageId;
    }

    public byte[] getPayload() { return payload; }

    public String getTaskId() { return taskId; }

    public String getMessageId() { return messageId; }
}
