// Stand-in for the billing library games.moisoni.google_iab (not served by any registry): a finished purchase.
package games.moisoni.google_iab.models;

public class PurchaseInfo {
    private final String originalJson;
    private final String signature;

    public PurchaseInfo(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
