package unnamed;

/**
 * Transforms one block from src into destination.
 */
public interface BlockTransform {

    void transform(byte[] src, byte[] destination);
}
