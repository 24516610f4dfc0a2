/*
 * Part of the store stand-in (see StoreServer): the endpoints of orders, wishlist, reviews, notifications, CMS pages and downloads.
 */
package store;

final class SalesEndpoints {

    private SalesEndpoints() {
    }

    static void register(StoreServer server) {
    }
}
