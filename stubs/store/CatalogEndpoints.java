/*
 * Part of the store stand-in (see StoreServer): the endpoints of catalog: category product lists, product pages, search, wishlist adds from the catalog.
 */
package store;

final class CatalogEndpoints {

    private CatalogEndpoints() {
    }

    static void register(StoreServer server) {
    }
}
