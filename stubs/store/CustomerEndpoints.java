/*
 * Part of the store stand-in (see StoreServer): the endpoints of customer account: log in and out, sign up, forgot password, account info, addresses, profile pictures.
 */
package store;

final class CustomerEndpoints {

    private CustomerEndpoints() {
    }

    static void register(StoreServer server) {
    }
}
