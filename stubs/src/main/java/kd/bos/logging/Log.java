// Stand-in of the host API: the host's logger, writing to standard error.
package kd.bos.logging;

import java.time.LocalTime;

public class Log {
    private final String name;

    Log(String name) {
        this.name = name;
    }

    public void info(String msg, Object... args) {
        write("INFO", msg, args);
    }

    public void warn(String msg, Object... args) {
        write("WARN", msg, args);
    }

    public void warn(Throwable e) {
        write("WARN", String.valueOf(e), e);
    }

    public void error(String msg, Object... args) {
        write("ERROR", msg, args);
    }

    public void error(Throwable e) {
        write("ERROR", String.valueOf(e), e);
    }

    /** Fills each "{}" with the next argument; a Throwable left over prints its stack trace. */
    private void write(String level, String msg, Object... args) {
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        int used = 0;
        for (int i = sb.indexOf("{}"); i >= 0 && used < args.length; i = sb.indexOf("{}", i)) {
            String v = String.valueOf(args[used++]);
            sb.replace(i, i + 2, v);
            i += v.length();
        }
        System.err.println(LocalTime.now() + " " + level + " " + name + " - " + sb);
        for (int k = used; k < args.length; k++) {
            if (args[k] instanceof Throwable) {
                ((Throwable) args[k]).printStackTrace();
            }
        }
    }
}
