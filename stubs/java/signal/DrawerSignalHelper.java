/*
 * Stand-in for DrawerSignalHelper of a terminal SDK that opens the cash drawer by driving its signal line
 * ('0' low, '1' high) through the terminal's drawer device. No such device is present here: each signal is
 * kept, in order, in sentSignals.
 */
package signal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DrawerSignalHelper {

    public static final List<Character> sentSignals = new CopyOnWriteArrayList<>();

    public static void sendDrawerSignal(char level) {
        sentSignals.add(level);
    }
}
