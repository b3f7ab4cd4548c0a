/*
 * Wraps a successful response payload of any type T together with the message, message code and
 * request sequence that the parent ResponseVolleyEntity keeps, plus a byte that tags which content
 * parser produced it.
 */
package com.selritix.jollychic.base.base.entity.bean.server;

public class ResponseVolleyOkEntity <T> extends ResponseVolleyEntity {

    private byte contentParserType;
    private T response;

    public ResponseVolleyOkEntity(T response, String message, int messageCode, long requestSeq, byte contentParserType) {
        // The message fields go to the parent first, and the payload and parser tag are stored as
        // given, unchecked.
        super(message, messageCode, requestSeq);
        this.response = response;
        this.contentParserType = contentParserType;
    }

    //==============================================================================================

    public byte getContentParserType() {
        return contentParserType;
    }

    public void setContentParserType(byte contentParserType) {
        this.contentParserType = contentParserType;
    }

    public T getResponse() {
        return response;
    }

    public void setResponse(T response) {
        this.response = response;
    }
}
