/*
 * Part of the store stand-in (see StoreServer): the endpoints of marketplace buyer side: landing page, seller list, profiles, reviews, contact, become a seller, ask the admin.
 */
package store;

final class MarketplaceEndpoints {

    private MarketplaceEndpoints() {
    }

    static void register(StoreServer server) {
    }
}
