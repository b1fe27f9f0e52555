// Stand-in for the billing library games.moisoni.google_iab (not served by any registry): the kind of a store product.
package games.moisoni.google_iab.enums;

public enum ProductType {
    INAPP
}
