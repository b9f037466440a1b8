/*
 * The four transfer states a SendFileEvent can report, in declaration order.
 */
package com.elnodor.thai.ksix.entity.event;

public enum TransmissionType {
    //正在发送，正在同步，完成，失败
    SENDING,PROGRESS,SUCCESS,FAIL;
}
