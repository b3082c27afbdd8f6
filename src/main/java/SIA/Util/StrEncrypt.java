/*
 * Reversibly scrambles strings. encryptLong XORs every char with each key char in turn and then
 * URL-encodes the result in a chosen charset, while decryptLong URL-decodes first and then applies
 * the same XORs in reverse order. The default charset is copied from Gvar at class initialisation
 * and can be replaced through the public static field. The URL helpers map null input to an empty
 * string, and map an unsupported charset to null after printing the stack trace.
 */
package SIA.Util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * <p>
 * 處理 String 編碼方式
 * </p>
 */
public class StrEncrypt
{
    /*******************************************************************************
    * ############################ 編碼使用的預設字元集 #############################
    *******************************************************************************/
    public static String g_s_enc_charset = Gvar.ENC_DEFAULT_TGT;
    
    
    /*******************************************************************************
    * ################################ encode setting ################################
    *******************************************************************************/
    private static final char ENC_CHAR_SET[] = new char[]{
    	'S', 'i', 'a', '7'
    };

    //要依序使用的 set
    private static final int   ENC_CHAR_SEQ[] = new int[]{
    	0, 1, 2, 3
    };
    
    /**
     * decrypt
     */
    public static String decryptLong(final String caEncStr)
    {
        return decryptLong(caEncStr, g_s_enc_charset);
    }

    public static String decryptLong(final String caEncStr, String caCharSet)
    {
        // When the charset is unsupported URLDecode returns null, and strXOR then throws
        // NullPointerException.
        String laDefStr = URLDecode(caEncStr, caCharSet);
        for(int i = ENC_CHAR_SET.length - 1; i >= 0; i--)
        {
            // Walking the sequence backwards undoes encryptLong's passes, because XOR with the
            // same char twice restores the original char.
            laDefStr = strXOR(laDefStr, ENC_CHAR_SET[ENC_CHAR_SEQ[i]]);
        }
        
        return laDefStr;
    }
    
    /**
     * encrypt
     */
    public static String encryptLong(String caSrcStr)
    {
        return encryptLong(caSrcStr, g_s_enc_charset);
    }
    
    /**
     * encrypt
     */
    public static String encryptLong(String caSrcStr, String caCharSet)
    {
        String laRetStr = caSrcStr;
        for(int i = 0; i < ENC_CHAR_SET.length; i++)
        {
            laRetStr = strXOR(laRetStr, ENC_CHAR_SET[ENC_CHAR_SEQ[i]]);
        }
        // URL encoding converts the XOR output, which may hold control or non-ASCII chars, into a
        // string of ASCII chars in the given charset.
        laRetStr = URLEncode(laRetStr, caCharSet);
        return laRetStr;
    }
    
    private static String strXOR(final String caSrc, char ct)
    {
        final char[] laCharAr = caSrc.toCharArray();
        for(int i = 0; i < laCharAr.length; i++)
        {
            // Each 16-bit char is XORed with ct, so the result stays a valid char and the length
            // is unchanged.
            laCharAr[i] = (char)(laCharAr[i] ^ ct);
        }
        return new String(laCharAr);
    }
    
    public static String URLDecode(final String caSrc, final String caCharSet)
    {
        // Null yields an empty string rather than null, so decryptLong(null) returns "".
        if(caSrc == null) return "";
         try
         {
             return URLDecoder.decode(caSrc, caCharSet);
         }
         catch(UnsupportedEncodingException ex)
         {
             ex.printStackTrace();
             return null;
         }
    }
    
    
    public static String URLEncode(final String caSrc, final String caCharSet)
    {
        if(caSrc == null) return "";
        try
        {
            return URLEncoder.encode(caSrc, caCharSet);
        }
        catch(UnsupportedEncodingException ex)
        {
            ex.printStackTrace();
            return null;
        }
    }
}
