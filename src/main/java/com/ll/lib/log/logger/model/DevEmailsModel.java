/*
 * Plain data holder with no logic of its own. Every field is null until set, and arrays and lists
 * are stored and returned as the same objects, without copies.
 */
package com.ll.lib.log.logger.model;

import java.util.List;

/**
 * Where log reports go: the SMTP host and ports, the developers' addresses that receive them and
 * the mailboxes that send them. Read from the server config as JSON, so it keeps bean accessors.
 */
public class DevEmailsModel {
    private String host;
    /**
     * Ports are kept as strings, in the form the JSON gives them.
     */
    private String port;
    private String sport;
    /**
     * Recipient addresses; the array is shared with whoever set it, so later changes to it show
     * through.
     */
    private String[] devEmails;
    /**
     * The mailboxes to send from, each with its own password.
     */
    private List<SenderEmailModel> senderEmails;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    /**
     * The SSL port.
     */
    public String getSport() {
        return sport;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public String[] getDevEmails() {
        return devEmails;
    }

    public void setDevEmails(String[] devEmails) {
        this.devEmails = devEmails;
    }

    public List<SenderEmailModel> getSenderEmails() {
        return senderEmails;
    }

    public void setSenderEmails(List<SenderEmailModel> senderEmails) {
        this.senderEmails = senderEmails;
    }
}
