/*
 * Splits each argument into a row of whitespace-separated words, serializes and encrypts the table
 * and prints it, then decrypts and parses it back and prints each row.
 */
import SIA.Util.StrEncrypt;
import SIA.Util.StrProc;

/** Each argument is one row of a table, its words the row's fields. */
public class Example
{
    public static void main(String[] args)
    {
        final String[][] laTable = new String[args.length][];
        for(int i = 0; i < args.length; i++)
            laTable[i] = args[i].trim().split("\\s+");

        final String laEnc = StrEncrypt.encryptLong(StrProc.getArrStr(laTable));
        System.out.println("encrypted: " + laEnc);

        final String[][] laBack = StrProc.getStrArr(StrEncrypt.decryptLong(laEnc));
        if(laBack.length == 0)
            System.out.println("the table has no rows");
        for(int i = 0; i < laBack.length; i++)
            System.out.println("row " + i + ": " + String.join(", ", laBack[i]));
    }
}
