/*
 * Immutable in-app message whose fields are all set by the constructor. A null style becomes
 * ALERT, so getStyle never returns null, while content and url may be null.
 */
package com.evdenor.manager.iam;

import java.net.URL;

/**
 * An in-app message: its content (text or HTML), the URL its open button leads to, and its style.
 */
public class IamMessage {

    private final String content;
    private final URL url;
    private final IamStyle style;

    public IamMessage(String content, URL url, IamStyle style) {
        this.content = content;
        this.url = url;
        this.style = style == null ? IamStyle.ALERT : style;
    }

    public String getContent() {
        return content;
    }

    public URL getUrl() {
        return url;
    }

    public IamStyle getStyle() {
        return style;
    }

    @Override
    public String toString() {
        return "IamMessage{style=" + style + ", url=" + url + ", content=" + content + "}";
    }
}
