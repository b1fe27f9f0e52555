// Stand-in for com.alibaba.sdk.android.push.notification.CPushMessage of the push SDK (not served by any registry):
// one pushed message, its content being the text the app parses.
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
