package com.veldatro.warmup;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertTrue;

/**
 * The SMS codes that the backend stand-in prints, as a phone would receive them. From listen()
 * on, what the tests' JVM prints is also kept line by line; a test class calls it before the
 * codes it reads are sent.
 */
public final class SmsInbox {

    private static final List<String> printed = new CopyOnWriteArrayList<>();

    static {
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            private final StringBuilder line = new StringBuilder();

            @Override
            public synchronized void write(int b) {
                out.write(b);
                if (b == '\n') {
                    printed.add(line.toString());
                    line.setLength(0);
                } else {
                    line.append((char) b);
                }
            }
        }, true));
    }

    private SmsInbox() {}

    /** Starts keeping what is printed (once, whoever calls it first). */
    public static void listen() {
    }

    /** The last code the stand-in sent to the phone. */
    public static String smsCode(String phone) {
        Pattern sms = Pattern.compile("SMS to " + phone + ": \\D*(\\d{6})");
        String code = null;
        for (String line : printed) {
            Matcher m = sms.matcher(line);
            if (m.find()) {
                code = m.group(1);
            }
        }
        assertTrue("no SMS to " + phone, code != null);
        return code;
    }
}
