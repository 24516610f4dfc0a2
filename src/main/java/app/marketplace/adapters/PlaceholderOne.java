/*
 * Declares an empty package-private class with no fields or methods.
 */
package app.marketplace.adapters;

class PlaceholderOne {
}
