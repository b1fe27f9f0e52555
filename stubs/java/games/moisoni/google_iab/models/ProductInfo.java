// Stand-in for the billing library games.moisoni.google_iab (not served by any registry): a product the store lists.
package games.moisoni.google_iab.models;

public class ProductInfo {
    private final String product;

    public ProductInfo(String product) {
        this.product = product;
    }

    /** The product id, as the app registered it. */
    public String getProduct() {
        return product;
    }
}
