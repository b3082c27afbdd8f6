/*
 * Checks StrProc's table serialization and string helpers. getArrStr writes a table as one string
 * using the STR_ARR_SEP1, STR_ARR_SEP2 and STR_ARR_NULL markers, and getStrArr parses it back,
 * trimming fields unless told not to; text of another shape gives an empty table. Other tests
 * cover counting substrings in a range, literal replacement, and padding or cutting to a width.
 */
package SIA.Util;

import static org.junit.Assert.*;

import org.junit.Test;

public class StrProcTest
{
    private static final String SEP1 = StrProc.STR_ARR_SEP1;
    private static final String SEP2 = StrProc.STR_ARR_SEP2;

    @Test
    public void arrStrRoundTrip()
    {
        // Covers a null row, an empty row, and padded, null and empty fields, plus a field holding
        // the field separator itself, which must survive the round trip.
        final String[][] laTable = {null, {}, {" a ", null, "", "x" + SEP2 + "y"}};
        final String laText = StrProc.getArrStr(laTable);

        assertArrayEquals(new String[][]{null, {}, {"a", null, "", "x" + SEP2 + "y"}},
                          StrProc.getStrArr(laText));
        // With trimming off, the parsed table equals the input exactly, spaces around a included.
        assertArrayEquals(laTable, StrProc.getStrArr(laText, false));
    }

    @Test
    public void getArrStrSelections()
    {
        final String[][] laTable = {{"a", "b"}, {"c", "d"}, null};
        // The two index lists pick and order the rows and columns written; the expected text fixes
        // how out-of-range and negative indexes are rendered.
        assertEquals(SEP1 + "d" + SEP2 + SEP1 + SEP1 + StrProc.STR_ARR_NULL + SEP1 + SEP1,
                     StrProc.getArrStr(laTable, new int[]{1, 5, 2, -1}, new int[]{1, 9, -1}));
        assertEquals(0, StrProc.getStrArr(StrProc.getArrStr(laTable, new int[0])).length);
        assertEquals("", StrProc.getArrStr((String[][])null));
        assertEquals("", StrProc.getArrStr(new String[0][]));
    }

    @Test
    public void getStrArrRejectsOtherText()
    {
        assertArrayEquals(new String[0][0], StrProc.getStrArr(null));
        assertArrayEquals(new String[0][0], StrProc.getStrArr(""));
        // Separators in the wrong order are rejected, not parsed.
        assertArrayEquals(new String[0][0], StrProc.getStrArr(SEP2 + SEP1));
        assertArrayEquals(new String[0][0], StrProc.getStrArr(SEP1 + SEP2));
    }

    @Test
    public void countOccurAndReplaceAll()
    {
        // In "abcabcabc", "bc" sits at 1, 4 and 7; only the one at 4 lies inside the range 2 to 7.
        assertEquals(1, StrProc.countOccur("abcabcabc", "bc", 2, 7));
        assertEquals(0, StrProc.countOccur(null, "a"));
        assertEquals(0, StrProc.countOccur("", "a"));
        assertEquals(0, StrProc.countOccur("a", ""));
        // The dot is matched literally, not as a regular expression.
        assertEquals("a--b--c", StrProc.replaceAll("a.b.c", ".", "--"));
    }

    @Test
    public void padStr()
    {
        // A true fourth argument pads on the left and, when cutting, drops characters from the
        // left, keeping the end.
        assertEquals("***ab", StrProc.padStr("ab", '*', 5, true, false));
        assertEquals("ab***", StrProc.padStr("ab", '*', 5, false, false));
        assertEquals("def", StrProc.padStr("abcdef", '*', 3, true, true));
        assertEquals("abc", StrProc.padStr("abcdef", '*', 3, false, true));
        // Without the cut flag a longer string is returned unchanged.
        assertEquals("abcdef", StrProc.padStr("abcdef", '*', 3, true, false));
        // The last flag counts 中 as two columns, so 中a already fills three of the five.
        assertEquals("**中a", StrProc.padStr("中a", '*', 5, true, false, true));
        assertEquals("*a", StrProc.padStr("a中b", '*', 2, true, true, true));
    }
}
