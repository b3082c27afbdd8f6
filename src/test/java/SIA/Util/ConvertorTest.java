/*
 * Checks Convertor's array conversions: elements become their String form while null entries and
 * null inputs stay null. convert_VecArr_ArrArr turns a Vector of arrays into an array typed by the
 * given class.
 */
package SIA.Util;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

public class ConvertorTest
{
    @Test
    public void convertArrKeepsNulls()
    {
        assertArrayEquals(new String[]{"1", null}, Convertor.convert_Arr(new Object[]{1, null}));
        assertNull(Convertor.convert_Arr(null));
        assertArrayEquals(new String[][]{{"1", "x"}, null},
                          Convertor.convert_ArrArr(new Object[][]{{1, 'x'}, null}));
        assertNull(Convertor.convert_ArrArr(null));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void convertVecArrArrArr()
    {
        final String[] laSame = new String[]{"a"};
        final Vector loVec = new Vector();
        loVec.addElement(null);
        loVec.addElement(laSame);
        loVec.addElement(new Object[]{"b", "c"});

        final Object[][] laRet = Convertor.convert_VecArr_ArrArr(loVec, String.class);
        assertTrue(laRet instanceof String[][]);
        assertNull(laRet[0]);
        // An inner array already of the target type comes back as the same object; the Object[]
        // entry is rebuilt as a String[].
        assertSame(laSame, laRet[1]);
        assertTrue(laRet[2] instanceof String[]);
        assertArrayEquals(new String[]{"b", "c"}, laRet[2]);
    }
}
