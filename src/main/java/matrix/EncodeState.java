package matrix;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

/**
 * The state of a Data Matrix encoding: the message, the read position, the codewords written so
 * far, the mode the next block uses and the smallest symbol that holds what is written.
 */
public final class EncodeState {
    public final String message;
    public final StringBuilder codewords;
    public int position;
    public int skipAtEnd;
    public int nextMode = -1;
    public Symbol symbol;

    public EncodeState(String message) {
        this.message = message;
        this.codewords = new StringBuilder(message.length());
    }

    public static final class Symbol {
        public final int capacity;

        public Symbol(int capacity) {
            this.capacity = capacity;
        }
    }

    public int codewordCount() {
        return codewords.length();
    }

    public boolean hasMoreInput() {
        return position < message.length() - skipAtEnd;
    }

    public char currentChar() {
        return message.charAt(position);
    }

    public void writeCodeword(char codeword) {
        codewords.append(codeword);
    }

    /**
     * Picks the smallest symbol holding the given number of codewords, unless the current one
     * already does.
     */
    public void fitSymbol(int count) {
        if (symbol == null || count > symbol.capacity) {
            symbol = new Symbol(SymbolInfo.lookup(count).getDataCapacity());
        }
    }
}
