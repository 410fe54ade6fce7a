/*
 * Enumerates three button states; declaration order fixes each constant's ordinal value.
 */
package unnamed;

public enum ButtonsState {
    GONE,
    LEFT_VISIBLE,
    RIGHT_VISIBLE
}
