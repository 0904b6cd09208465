/*
 * Exercises channelSender.read against in-memory readers: ordinary successive lines, a reader that
 * returns null twice before a line, and a reader that throws.
 */
import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

import org.junit.Test;

public class channelSenderTest {
    private final String[] args = {"console.txt", "5", "token"};

    @Test
    public void read() throws Exception {
        BufferedReader br = new BufferedReader(new StringReader("one\ntwo\nthree\n"));
        assertEquals("one", channelSender.read(br, args));
        assertEquals("two", channelSender.read(br, args));

        // readLine returns null on the first two calls, so read must call it again past each null
        // to reach "appended" on the third.
        br = new BufferedReader(new StringReader("")) {
            int polls;
            public String readLine() { return ++polls < 3 ? null : "appended"; }
        };
        assertEquals("appended", channelSender.read(br, args));

        br = new BufferedReader(new StringReader("")) {
            public String readLine() throws IOException { throw new IOException("disk gone"); }
        };
        // The IOException is not propagated; read returns "Error: " followed by its message.
        assertEquals("Error: disk gone", channelSender.read(br, args));
    }
}
