/*
 * Returns the component type of an object array's runtime class, e.g. String for a String[]; a
 * null argument throws NullPointerException.
 */
package SIA.Util;

public class Reflect
{
    public static Class getArrayClass(Object[] coObjArr)
    {
        return coObjArr.getClass().getComponentType();
    }
}
