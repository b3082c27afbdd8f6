/*
 * Turns object arrays into string arrays, and turns a Vector of arrays into a typed
 * two-dimensional array. The 2D string conversion runs each row through the 1D one, while the
 * Vector conversion relies on ArrayProc and Reflect to give each row the right component type.
 */
package SIA.Util;

import java.util.Enumeration;
import java.util.Vector;

public class Convertor
{
    public static String[] convert_Arr(final Object[] caArr)
    {
        if(caArr == null) return null;
        
        // A String[] input is written over in place and returned, not copied. Null elements are
        // skipped, so they stay null either way.
        final String[] oArr = (caArr instanceof String[]) ? (String[])caArr : new String[caArr.length];

        for(int i = 0; i < oArr.length; i++)
        {
            if(caArr[i] == null) continue;
            
            oArr[i] = caArr[i].toString();
        }
        
        return oArr;
    }
    
    public static String[][] convert_ArrArr(final Object[][] caArr)
    {
        if(caArr == null) return null;
        
        // As in convert_Arr, a String[][] input is reused rather than copied, and each row goes
        // through convert_Arr, so a null row stays null.
        final String[][] oArr = (caArr instanceof String[][]) ? 
                              (String[][])caArr : new String[caArr.length][];
        for(int i = 0; i < oArr.length; i++)
        {
            oArr[i] = convert_Arr(caArr[i]);
        }
        
        return oArr;
    }

    @SuppressWarnings("unchecked")
    public static Object[][] convert_VecArr_ArrArr(final Vector caVec, final Class coElementClass)
    {
        if(caVec == null) return null;
        
        // Rows start with length 0 and are replaced below. The outer array's component type is the
        // array class of coElementClass.
        final Object[][] oArr = ArrayProc.newInstance(coElementClass, caVec.size(), 0);
        final Enumeration coEnum = caVec.elements();
        int i = 0;
        while(coEnum.hasMoreElements())
        {
            final Object[] oElement = (Object[])coEnum.nextElement();
            if(oElement == null)
            {
                oArr[i] = null;
                i++;
                continue;
            }
            
            // A row whose component type is coElementClass or a subtype of it is stored as it is.
            // Any other row is copied element by element into a new coElementClass array, which
            // throws ArrayStoreException if an element does not fit.
            if(coElementClass.isAssignableFrom(
                                        Reflect.getArrayClass(oElement) ))
            {
                oArr[i] = oElement;
            }
            else
            {
                oArr[i] = ArrayProc.newInstance(coElementClass, oElement.length);
                for(int j = 0; j < oElement.length; j++)
                {
                    oArr[i][j] = oElement[j];
                }
            }
            
            i++;
        }
        
        return oArr;
    }
}
