/*
 * Send-file event pairing a list position with a TransmissionType.
 */
package com.elnodor.thai.ksix.entity.event;

//成功、失败、发送
public class SendFileEvent {

    /**
     * Stays -1 when the event is built from a type only. For example, new
     * SendFileEvent(TransmissionType.FAIL) gives position -1.
     */
    private int position = -1;
    private final TransmissionType type;

    /**
     * The position-only form always reports SENDING.
     */
    public SendFileEvent(int position) {
        this.type = TransmissionType.SENDING;
        this.position = position;
    }

    public SendFileEvent(int position, TransmissionType type) {
        this.type = type;
        this.position = position;
    }

    public SendFileEvent(TransmissionType type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public TransmissionType getType() {
        return type;
    }
}
