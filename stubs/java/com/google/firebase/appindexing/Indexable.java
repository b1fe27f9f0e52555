// Stand-in for com.google.firebase.appindexing.Indexable (App Indexing is not served by any registry): an item to index.
package com.google.firebase.appindexing;

public class Indexable {
    public final String name;
    public final String url;

    public Indexable(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
