/*
 * Part of the store stand-in (see StoreServer): the endpoints of marketplace seller side: dashboard, seller orders, invoices, shipments, credit memos, chat.
 */
package store;

final class SellerEndpoints {

    private SellerEndpoints() {
    }

    static void register(StoreServer server) {
    }
}
