// Stand-in for com.google.firebase.appindexing.builders.Indexables (App Indexing is not served by any registry).
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Indexable;

public final class Indexables {

    public static Builder noteDigitalDocumentBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String name;
        private String url;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Indexable build() {
            return new Indexable(name, url);
        }
    }
}
