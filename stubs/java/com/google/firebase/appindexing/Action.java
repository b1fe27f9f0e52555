// Stand-in for com.google.firebase.appindexing.Action (App Indexing is not served by any registry): a user action.
package com.google.firebase.appindexing;

public class Action {
    public final String type;
    public final String name;
    public final String url;

    public Action(String type, String name, String url) {
        this.type = type;
        this.name = name;
        this.url = url;
    }
}
