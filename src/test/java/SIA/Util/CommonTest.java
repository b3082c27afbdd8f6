/*
 * Checks that Common's close helpers close the Reader, InputStream or OutputStream passed in, and
 * that a null argument or a close that throws, checked or unchecked, never reaches the caller.
 */
package SIA.Util;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;

import org.junit.Test;

public class CommonTest
{
    @Test
    public void closesWhatItIsGiven()
    {
        // Each anonymous subclass flags its own slot on close, so the final assertion shows every
        // helper reached close.
        final boolean[] laClosed = new boolean[3];
        Common.closeReader(new StringReader("") { public void close() { laClosed[0] = true; } });
        Common.closeStream(new ByteArrayInputStream(new byte[0]) { public void close() { laClosed[1] = true; } });
        Common.closeStream(new ByteArrayOutputStream() { public void close() { laClosed[2] = true; } });
        assertArrayEquals(new boolean[]{true, true, true}, laClosed);
    }

    @Test
    public void nullAndFailingCloseStayInside()
    {
        Common.closeReader(null);
        // The casts pick an overload, since a bare null would be ambiguous between the two
        // closeStream signatures.
        Common.closeStream((InputStream)null);
        Common.closeStream((OutputStream)null);
        Common.closeReader(new Reader() {
            public int read(char[] b, int o, int l) { return -1; }
            public void close() throws IOException { throw new IOException(); }
        });
        Common.closeStream(new InputStream() {
            public int read() { return -1; }
            public void close() throws IOException { throw new IOException(); }
        });
        Common.closeStream(new OutputStream() {
            public void write(int b) {}
            // An unchecked exception here shows the helper swallows more than IOException.
            public void close() { throw new IllegalStateException(); }
        });
    }
}
