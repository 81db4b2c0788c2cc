/*
 * Reports a confirmed action, its message, and whether a view click triggered it.
 */
package app.text;

/** 回调接口 */
public interface ConfirmCallback {
    void onConfirm(String action, String message, boolean viewClick);

}
