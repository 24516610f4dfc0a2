// Stand-in for the data-binding runtime library (androidx.databinding:databinding-runtime), which no
// registry serves. Only what the project's code uses.
package androidx.databinding;

/**
 * Handed to the binding constructors and mappers. The project declares no instance binding
 * adapters, so the component carries no members and is passed as null.
 */
public interface DataBindingComponent {
}
