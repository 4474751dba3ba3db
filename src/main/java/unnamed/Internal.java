package unnamed;

/**
 * Marks a class of the ad SDK's internals that these sources carry.
 */
public @interface Internal {
}
