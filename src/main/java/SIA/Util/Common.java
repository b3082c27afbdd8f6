/*
 * Closes readers and streams quietly. A null argument is ignored and anything thrown by close,
 * errors included, is swallowed, so callers can use these during cleanup without further handling.
 */
package SIA.Util;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;

public class Common
{
    public static void closeReader(final Reader coReader)
    {
        try
        {
            if(coReader == null) return;
            coReader.close();
        }
        catch(Throwable ex)
        {}
    }
    
    public static void closeStream(final InputStream coStream)
    {
        try
        {
            if(coStream == null) return;
            coStream.close();
        }
        catch(Throwable ex)
        {}
    }
    
    public static void closeStream(final OutputStream coStream)
    {
        try
        {
            if(coStream == null) return;
            coStream.close();
        }
        catch(Throwable ex)
        {}
    }
}
