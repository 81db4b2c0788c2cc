/*
 * Reports that an operation ended, either done or cancelled.
 */
package app.text;

/** 回调接口 */
public interface StatusCallback {

    void onDone();

    void onCancel();

}
