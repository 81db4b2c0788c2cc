package matrix;

/**
 * Encodes the next block of an EncodeState's message into codewords.
 */
public interface SymbolEncoder {

    void encodeBlock(EncodeState context);
}
