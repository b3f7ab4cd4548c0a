/*
 * Plain data pair with bean accessors for JSON binding; both fields are null until set.
 */
package com.ll.lib.log.logger.model;

/**
 * One mailbox that log reports are sent from: its address and its password (sign).
 */
public class SenderEmailModel {
    private String sender;
    private String sign;

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
