/*
 * Checks that StrEncrypt's long encryption round-trips in the default and UTF-8 charsets, and that
 * URL encode and decode invert each other, map null to an empty string and give null for an
 * unknown charset.
 */
package SIA.Util;

import static org.junit.Assert.*;

import org.junit.Test;

public class StrEncryptTest
{
    @Test
    public void roundTripInDefaultCharset()
    {
        final String laLine = "Hello, World! a+b=c? 100% ~ok~";
        final String laEnc = StrEncrypt.encryptLong(laLine);
        assertEquals(laLine, StrEncrypt.decryptLong(laEnc));
        // The encrypted text must differ from plain URL encoding of the same line.
        assertNotEquals(StrEncrypt.URLEncode(laLine, Gvar.ENC_DEFAULT_TGT), laEnc);
    }

    @Test
    public void roundTripInUtf8()
    {
        final String laLine = "中文測試 字串";
        assertEquals(laLine, StrEncrypt.decryptLong(StrEncrypt.encryptLong(laLine, "UTF-8"), "UTF-8"));
    }

    @Test
    public void urlEncodeAndDecode()
    {
        final String laSrc = "a b&c=中";
        assertEquals(laSrc, StrEncrypt.URLDecode(StrEncrypt.URLEncode(laSrc, "UTF-8"), "UTF-8"));
        assertEquals("", StrEncrypt.URLEncode(null, "UTF-8"));
        assertEquals("", StrEncrypt.URLDecode(null, "UTF-8"));
        assertNull(StrEncrypt.URLEncode("a", "no-such-charset"));
        assertNull(StrEncrypt.URLDecode("a", "no-such-charset"));
    }
}
