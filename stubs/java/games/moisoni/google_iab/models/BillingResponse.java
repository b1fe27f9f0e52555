// Stand-in for the billing library games.moisoni.google_iab (not served by any registry): why a billing call failed.
package games.moisoni.google_iab.models;

public class BillingResponse {
    private final String debugMessage;

    public BillingResponse(String debugMessage) {
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return debugMessage;
    }
}
