/*
 * Checks ArrayProc's array helpers: makeSeqArray_i returns an inclusive run of ints, or an empty
 * array when start exceeds end. Each newInstance overload builds an array whose runtime component
 * type matches the given class or sample array.
 */
package SIA.Util;

import static org.junit.Assert.*;

import org.junit.Test;

public class ArrayProcTest
{
    @Test
    public void makeSeqArray_i()
    {
        assertArrayEquals(new int[]{5, 6, 7, 8, 9, 10}, ArrayProc.makeSeqArray_i(5, 10));
        assertEquals(0, ArrayProc.makeSeqArray_i(10, 5).length);
    }

    @Test
    public void newInstance()
    {
        final Object[] laFromClass = ArrayProc.newInstance(String.class, 3);
        assertTrue(laFromClass instanceof String[]);
        assertEquals(3, laFromClass.length);

        final Object[] laFromArr = ArrayProc.newInstance(new Integer[0], 2);
        assertTrue(laFromArr instanceof Integer[]);
        assertEquals(2, laFromArr.length);

        // With two sizes, every row comes back already allocated with the inner length.
        final Object[][] laRows = ArrayProc.newInstance(String.class, 2, 3);
        assertTrue(laRows instanceof String[][]);
        assertEquals(2, laRows.length);
        for(int i = 0; i < laRows.length; i++)
        {
            assertTrue(laRows[i] instanceof String[]);
            assertEquals(3, laRows[i].length);
        }
    }
}
