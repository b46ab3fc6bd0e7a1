package unnamed;

/**
 * Settings passed when a block transform is created.
 */
public final class BlockConfig {
}
