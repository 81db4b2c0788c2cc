package com.garsavel.kpos.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the program (README "Start the program"): runs StartRun under Robolectric and exits 0
 * when it reached the home screen. Arguments, all optional: cashier, password, theme (the same as
 * the system properties kpos.cashier, kpos.password, kpos.theme).
 */
public final class StartProgram {
    private StartProgram() {
    }

    public static void main(String[] args) {
        String[] names = {"kpos.cashier", "kpos.password", "kpos.theme"};
        for (int i = 0; i < args.length && i < names.length; i++) {
            System.setProperty(names[i], args[i]);
        }
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = new JUnitCore().run(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("stopped: " + failure.getMessage());
            System.out.println(failure.getTrace());
        }
        System.exit(Boolean.getBoolean("kpos.start.home") ? 0 : 1);
    }
}
