package search;

/**
 * Receives the text confirmed on the common input screen (typed, scanned or read from a card).
 */
public interface CommonSearchCallBack {
    void onSearch(String content);
}
