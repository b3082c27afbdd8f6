/*
 * Holds shared static settings: a default target charset and SMTP host, user and password strings.
 * All are public, and all except ENC_BIG5 are mutable, so other classes can read and assign them.
 */
package SIA.Util;

/**
 * <p>  用來放全域變數
 * </p>
 */
public class Gvar
{
    /*************************************************************************
    *##################### Encode Setting ###################################
    ************************************************************************/
    public static final String ENC_BIG5 = "Big5";
    /**
     * StrEncrypt copies this value into its own default when that class is initialised, so a later
     * change here does not reach it.
     */
    public static String ENC_DEFAULT_TGT = ENC_BIG5; //預設編碼的 target charset
    
    
    /*************************************************************************
    *###################### E-Mail user setting #############################
    ************************************************************************/
    public static String g_s_EE_SMTP_host = "";
    public static String g_s_EE_SMTP_usr = "";
    public static String g_s_EE_SMTP_pwd = "";

}
