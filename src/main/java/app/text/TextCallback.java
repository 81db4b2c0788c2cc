/*
 * Delivers either a single text value or a key and value pair.
 */
package app.text;

/** 回调接口 */
public interface TextCallback {
    void onText(String value);

    void onTextPair(String key, String value);

}
