/*
 * Callback that receives an error tip's text for display.
 */
package app.base;

public interface ErrorTipListener {
    void showErrorTip(String tip);
}
