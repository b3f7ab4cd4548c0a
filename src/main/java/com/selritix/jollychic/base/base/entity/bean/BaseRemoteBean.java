/*
 * Carries the reply envelope shared by all server beans, plus a locally set request sequence
 * number, with plain accessors and Parcel support. isServerDataOk turns the result code into the
 * yes/no test callers use before trusting the data.
 */
package com.selritix.jollychic.base.base.entity.bean;

import android.os.Parcel;

/**
 * Base of every bean parsed from a server answer: the common envelope fields that each response
 * carries next to its own data. result 0 means the server handled the request.
 * <p>
 * Parcel order: message, result, seq, messageType, messageCode, requestSeq. Subclasses write their
 * own fields after super.writeToParcel and read them after super(in).
 */
public abstract class BaseRemoteBean extends BaseParcelableBean {

    private String message;
    private int result;
    private int seq;
    private String messageType;
    private String messageCode;
    /** Sequence number of the request that produced this answer; set locally, not by the server. */
    private int requestSeq;

    public BaseRemoteBean() {
    }

    /**
     * Reading must mirror writeToParcel field by field; adding a field to one side and not the
     * other shifts every later read, including a subclass's own fields.
     */
    protected BaseRemoteBean(Parcel in) {
        this.message = in.readString();
        this.result = in.readInt();
        this.seq = in.readInt();
        this.messageType = in.readString();
        this.messageCode = in.readString();
        this.requestSeq = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an unset message, messageType or messageCode survives the
        // round trip as null.
        dest.writeString(this.message);
        dest.writeInt(this.result);
        dest.writeInt(this.seq);
        dest.writeString(this.messageType);
        dest.writeString(this.messageCode);
        dest.writeInt(this.requestSeq);
    }

    public boolean isServerDataOk() {
        // A bean made with the no-arg constructor and never given a result also passes, since an
        // int starts at 0; any other code, such as 1 or -1, fails.
        return result == 0;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public int getRequestSeq() {
        return requestSeq;
    }

    public void setRequestSeq(int requestSeq) {
        this.requestSeq = requestSeq;
    }
}
