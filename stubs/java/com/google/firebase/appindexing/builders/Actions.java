// Stand-in for com.google.firebase.appindexing.builders.Actions (App Indexing is not served by any registry).
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Action;

public final class Actions {

    public static Action newView(String name, String url) {
        return new Action("ViewAction", name, url);
    }
}
