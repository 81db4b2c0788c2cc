/*
 * Socket event listener that logs each event with its tag and first argument.
 */
package com.welrarex.middleware.socket;

import com.welrarex.middleware.log.LogcatManager;

class SocketLogger implements io.socket.emitter.Emitter.Listener {

    private final String tag;

    public SocketLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void call(Object... args) {
        Object arg = null;
        // Events fired without arguments log null instead of failing.
        if (args != null && args.length > 0) {
            arg = args[0];
        }
        LogcatManager.printLogcat("SocketClient %s %s", this.tag, arg);
    }
}
