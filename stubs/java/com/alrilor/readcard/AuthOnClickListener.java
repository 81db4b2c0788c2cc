/*
 * Stand-in for AuthOnClickListener of the card reader SDK (com.alrilor.readcard): what the USB
 * accessory link (UsbAoa) tells its owner: the accessory was opened, pulled out, or failed.
 */
package com.alrilor.readcard;

public interface AuthOnClickListener {

    void OpenUsbAccessory();

    void PullOutUsbAccessory();

    void Error();
}
