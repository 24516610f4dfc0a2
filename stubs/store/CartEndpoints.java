/*
 * Part of the store stand-in (see StoreServer): the endpoints of cart and checkout: add to cart, cart details, remove, empty, move to wishlist, shipping, order review, place order.
 */
package store;

final class CartEndpoints {

    private CartEndpoints() {
    }

    static void register(StoreServer server) {
    }
}
