/*
 * Declares an empty callback interface with no methods to implement.
 */
package app.callback;

public interface PhotoEffect {
}
