package com.welrarex.middleware.utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;

/**
 * Runs one shell command, as root when asked, and keeps its standard output.
 */
public final class ShellUtils2 {

    private ShellUtils2() {
    }

    public static final class CommandResult {
        public final int result;
        public final String output;

        public CommandResult(int result, String output) {
            this.result = result;
            this.output = output;
        }
    }

    /**
     * output is null when the command printed nothing or could not run.
     */
    public static CommandResult execCommand(String command, boolean root) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(root ? "su" : "sh");
            DataOutputStream in = new DataOutputStream(process.getOutputStream());
            in.writeBytes(command + "\n");
            in.writeBytes("exit\n");
            in.flush();
            StringBuilder output = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                if (output.length() > 0) {
                    output.append('\n');
                }
                output.append(line);
            }
            int result = process.waitFor();
            return new CommandResult(result, output.length() == 0 ? null : output.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return new CommandResult(-1, null);
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
