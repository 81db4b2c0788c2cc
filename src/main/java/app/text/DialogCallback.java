/*
 * Notifies a listener when a dialog is shown and when it is dismissed.
 */
package app.text;

public interface DialogCallback {
    void onShowDialog();

    void onDismissDialog();
}
