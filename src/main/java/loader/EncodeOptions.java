package loader;

/**
 * Options handed to a FileEncoder.
 */
public final class EncodeOptions {
}
