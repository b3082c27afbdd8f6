/*
 * Builds arrays by reflection: a sequential int range, a one-dimensional array of a given
 * component type, and a two-dimensional array. The two-dimensional version creates each row with
 * the same reflective helper, so every row has the requested element type rather than Object.
 */
package SIA.Util;

import java.lang.reflect.Array;

public class ArrayProc
{
    /**
     * <p>根據loStartIdx, loEndIdx, 傳回長度 (loEndIdx - loStartIdx +1) 的 一維 array <br>
     * ex: makeSeqArray(5, 10) ==> new int[]{5, 6, 7, 8, 9, 10} <br>
     * </p>
     */
    public static int[] makeSeqArray_i(final int _loStartIdx, final int _loEndIdx)
    {
        // 檢查不合法參數
        if(_loStartIdx > _loEndIdx) return new int[0];

        // Length counts both ends: (5, 10) gives 10 - 5 + 1 = 6 slots holding 5 to 10, and equal
        // bounds give a single element.
        final int[] laRet = new int[_loEndIdx - _loStartIdx + 1];
        
        for(int i = 0; i < laRet.length; i++)
            laRet[i] = _loStartIdx + i;
        
        return laRet;
    }

    /**
     * 根據給予長度取得新的 class object []
     */
    public static Object[] newInstance(final Class coClass_in, final int loArrayLen)
    {
        // For a primitive component type such as int.class the result is an int[] rather than an
        // Object[], so this cast throws ClassCastException.
        return (Object[])Array.newInstance(coClass_in, loArrayLen);
    }

    public static Object[] newInstance(final Object[] doArr, final int loArrayLen)
    {
        return newInstance(doArr.getClass().getComponentType(), loArrayLen);
    }
    
    /**
     * 根據給予的檔型別與儲存格數量取得空的陣列
     */
    public static Object[][] newInstance(final Class coClass_in, final int loRow, final int loCol)
    {
        // This zero-length array exists only to obtain its array class, e.g. String[].class for
        // String, which then serves as the component type of the outer array.
        final Object doDummy = newInstance(coClass_in, 0);
        final Class loElementClass = doDummy.getClass();
        
        final Object[][] doRet = (Object[][])Array.newInstance(loElementClass, loRow);

        for(int i = 0; i < loRow; i++)
        {
            doRet[i] = newInstance(coClass_in, loCol);
        }
        
        return doRet;
    }
}
