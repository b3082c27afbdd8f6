/*
 * Serialises two-dimensional string arrays into a single framed string and parses them back, with
 * helpers for counting substrings, literal replacement and padding. getArrStr writes STR_ARR_SEP1
 * before each selected row, ends every field with STR_ARR_SEP2, and closes with one more
 * STR_ARR_SEP1. getStrArr reverses this, using countOccur to size each row and replaceAll to apply
 * STR_ARR_ESC in the opposite direction. All markers are static fields set by the static
 * initialiser through prepChars and decodeStr before any method can run.
 */
package SIA.Util;

import java.util.Vector;

public class StrProc {
	public final static String STR_ARR_SEP1;
	public final static String STR_ARR_SEP2;
	/**
	 * Pairs of raw text and escaped text: getArrStr replaces column 0 with column 1 in each field,
	 * and getStrArr replaces column 1 with column 0.
	 */
	public final static String[][] STR_ARR_ESC;
	/**
	 * Token written for a null row or null field, and turned back into null on parsing.
	 */
	public final static String STR_ARR_NULL;
		
	public static int countOccur(String source, String pattern){
		if (source==null)
			return 0;
		return countOccur(source, pattern, 0, source.length());
	}
	public static int countOccur(String source, String pattern, int pos_start){
		if (source==null)
			return 0;
		return countOccur(source, pattern, pos_start, source.length());
	}
	/**
	 * Counts non-overlapping matches from pos_start. A match counts if it starts before pos_end,
	 * even when it runs past it. Example: source "aaaa" with pattern "aa" gives 2, since each
	 * search resumes at pos+len.
	 */
	public static int countOccur(String source, String pattern, int pos_start, int pos_end){
		if (source==null||pattern==null)
			return 0;
		if (source.equals("")||pattern.equals(""))
			return 0;
		int cnt=0;
		int len=pattern.length();
		int pos=source.indexOf(pattern,pos_start);
		while(pos!=-1){
			if (pos>=pos_end)
				break;
			cnt++;
			pos=source.indexOf(pattern,pos+len);
		}
		return cnt;
	}
	
//	 Array to String:
	public static String getArrStr(Object[][] objarr){
		return getArrStr(Convertor.convert_ArrArr(objarr),null);
	}
	public static String getArrStr(String[][] objarr){
		return getArrStr(objarr,null);
	}
	public static String getArrStr(Object[][] objarr,int[] ara_row){
		return getArrStr(objarr,ara_row,null);
	}
	public static String getArrStr(String[][] objarr,int[] ara_row){
		return getArrStr(objarr,ara_row,null);
	}
	public static String getArrStr(Object[][] objarr, int[] ara_row, int[] ara_col){
		return getArrStr(Convertor.convert_ArrArr(objarr),ara_row,ara_col);
	}
	/**
	 * ara_row and ara_col pick rows and columns in the given order and may repeat indices. When
	 * null, they default to every row and every column. Example: rows {"a","b"} and {"c"} give
	 * SEP1 a SEP2 b SEP2 SEP1 c SEP2 SEP1.
	 */
	public static String getArrStr(String[][] objarr, int[] ara_row, int[] ara_col){
		if (objarr==null)
			return "";
		if (objarr.length==0)
			return "";
		if (ara_row==null)
			ara_row=ArrayProc.makeSeqArray_i(0,objarr.length-1);
		// An explicitly empty row selection returns strs[0] instead of framed output.
		if (ara_row.length==0)
			return strs[0];
		StringBuffer sb=new StringBuffer();
		for (int j=0;j<ara_row.length;j++) {
			// The marker is appended before the index checks, so a negative or out-of-range row
			// still reads back as an empty row.
			sb.append(STR_ARR_SEP1);
			if (ara_row[j]<0)
				continue;
			if (ara_row[j]>=objarr.length)	//为了适应有时objarr。row>arr_row。lenth
				continue;
			if (objarr[ara_row[j]]==null) {
				sb.append(STR_ARR_NULL);
				continue;					
			}
			if (objarr[ara_row[j]].length==0)
				continue;
			if (ara_col==null) {
				for (int i=0;i<objarr[ara_row[j]].length;i++) {
					if (i!=0)
						sb.append(STR_ARR_SEP2);
					if (objarr[ara_row[j]][i]==null) {
						sb.append(STR_ARR_NULL);
						continue;		
					}
					String tmp=objarr[ara_row[j]][i];
					for (int t=0;t<STR_ARR_ESC.length;t++)
						tmp=replaceAll(tmp,STR_ARR_ESC[t][0],STR_ARR_ESC[t][1]);
					sb.append(tmp);
				}
				// The last field is closed too, so every field is followed by STR_ARR_SEP2, which
				// getStrArr relies on to count fields.
				sb.append(STR_ARR_SEP2);
				continue;
			}
			boolean isFirstCol=true;
			for (int k=0;k<ara_col.length;k++) {
				if (ara_col[k]<0)
					continue;
				if (ara_col[k]>=objarr[ara_row[j]].length)	//为了适应有时objarr。row>arr_row。lenth
					continue;
				if (isFirstCol==false)
					sb.append(STR_ARR_SEP2);
				isFirstCol=false;
				if (objarr[ara_row[j]][ara_col[k]]==null) {
					sb.append(STR_ARR_NULL);
					continue;
				}
				String tmp=objarr[ara_row[j]][ara_col[k]];
				for (int t=0;t<STR_ARR_ESC.length;t++)
					tmp=replaceAll(tmp,STR_ARR_ESC[t][0],STR_ARR_ESC[t][1]);
				sb.append(tmp);
			}
			// When no selected column was in range, nothing is written, so the row parses back as
			// an empty array.
			if (isFirstCol==false)
				sb.append(STR_ARR_SEP2);
		}
		sb.append(STR_ARR_SEP1);
		return new String(sb);
	}
	
//	 String to Array:
	/** Parse input string into string array,return new String[0][0]; if string is empty. */
	public static String[][] getStrArr(String arrinstr){
		return getStrArr(arrinstr,true);
	}
	/** Parse input string into string array,return new String[0][0]; if string is empty. */
	public static String[][] getStrArr(String arrinstr,boolean needTrim){
		// Input must begin and end with STR_ARR_SEP1; anything else yields an empty array rather
		// than an exception.
		if (arrinstr==null)
			return new String[0][0];
		if (arrinstr.equals(""))
			return new String[0][0];
		if (!arrinstr.startsWith(STR_ARR_SEP1))
			return new String[0][0];
		if (!arrinstr.endsWith(STR_ARR_SEP1))
			return new String[0][0];
		int len1,len2;
		len1=STR_ARR_SEP1.length();
		int pos=len1;
		int nextpos=arrinstr.indexOf(STR_ARR_SEP1,pos);
		Vector vec_first=new Vector();
		// Searches start at or after len1, so any hit is positive. The loop ends only when no
		// STR_ARR_SEP1 remains, and the closing marker ends the last row.
		while (nextpos>0) {
			String matchstr=arrinstr.substring(pos,nextpos);
			if (matchstr.equals(STR_ARR_NULL))
					vec_first.addElement(null);
			else if (matchstr.equals(""))
				vec_first.addElement(new String[0]);
			else {
			// A segment not ending in STR_ARR_SEP2 is widened to the next STR_ARR_SEP1 while pos
			// stays put. If none follows, the segment is dropped.
			if (matchstr.endsWith(STR_ARR_SEP2)==false) {
				nextpos=arrinstr.indexOf(STR_ARR_SEP1,nextpos+len1);
				continue;
			}
			len2=countOccur(matchstr,STR_ARR_SEP2);
			String[] ara_field=new String[len2];
			int fieldpos=0;
			for (int i=0;i<len2;i++) {
				int fieldend=matchstr.indexOf(STR_ARR_SEP2,fieldpos);
				ara_field[i]=matchstr.substring(fieldpos,fieldend);
				if (ara_field[i].equals(STR_ARR_NULL))
					ara_field[i]=null;
				else {
				// Trimming happens before unescaping, so whitespace produced by unescaping is
				// kept.
				if (needTrim)
					ara_field[i]=ara_field[i].trim();
				for (int t=0;t<STR_ARR_ESC.length;t++)
					ara_field[i]=replaceAll(ara_field[i],STR_ARR_ESC[t][1],STR_ARR_ESC[t][0]);
				}
				fieldpos=fieldend+STR_ARR_SEP2.length();
			}
			vec_first.addElement(ara_field);
			}
			pos=nextpos+len1;
			nextpos=arrinstr.indexOf(STR_ARR_SEP1,pos);
		}
		// Null entries in the vector stay null rows in the result.
		return (String[][])Convertor.convert_VecArr_ArrArr(vec_first,String.class);
	}
	
	
	/** Left-trunct or right-trunct or homo-padding */
	public static String padStr(String orgstr, char padchar, int len, boolean isLeft, boolean isLeftTrunct){
		return padStr(orgstr,padchar,len,isLeft,isLeftTrunct,false);
	}
	/** As above but we can specify whether len is bytes length */
	public static String padStr(String orgstr, char padchar, int len, boolean isLeft, boolean isLeftTrunct, boolean reckonByLen){
		if (orgstr==null)
			return null;
		String ne;
		int true_len=0;
		// Byte mode keeps chars from the left until the byte budget is full. It ignores
		// isLeftTrunct and counts each pad char as one byte.
		if (reckonByLen) {
			// 按照具体的字节来计算
			char[] arr=orgstr.toCharArray();
			StringBuffer len_sb=new StringBuffer(len);
			int curlen=0;
			for (int i=0;i<arr.length;i++) {
				int cur=1;
				int n=arr[i];
				// A char costs one byte plus one for each shift by 8 needed to bring it to 255 or
				// less. So 'A' costs 1 and any char above 255 costs 2.
				while (n>255) {
					cur++;
					n=n>>8;
				}
				if (curlen+cur>len)
					break;
				len_sb.append(arr[i]);
				curlen+=cur;
			}
			// When the budget is reached or exceeded, only the kept prefix is returned; for
			// example, len 0 gives "".
			if (curlen>=len)
				return new String(len_sb);
			int leftlen=len-curlen;
			StringBuffer sb=new StringBuffer(leftlen);
			sb.append(padchar);
			// Doubles the buffer while more than its length is still needed, then tops up with a
			// prefix. Example: leftlen 5 grows 1, 2, 4, then adds 1.
			while (sb.length()<leftlen) {
				int needlen=leftlen-sb.length();
				if (needlen>sb.length())
					sb.append(new String(sb));
				else
					sb.append(sb.substring(0,needlen));
			}
			if (isLeft)
				return new StringBuffer().append(new String(sb)).append(new String(len_sb)).toString();
			else
				return new StringBuffer().append(new String(len_sb)).append(new String(sb)).toString();
		} else {
			true_len=orgstr.length();
		}
		// A too-long string is returned whole unless isLeftTrunct is set. In that case isLeft
		// keeps the rightmost len chars and otherwise the leftmost; "12345" with len 3 and isLeft
		// gives "345".
		if (true_len>len) {
			if (isLeftTrunct==false)
				return orgstr;
			else {
				if (isLeft)
					return (orgstr.substring(true_len-len));
				else
					return (orgstr.substring(0,len));
			}
		}
		else if (true_len==len)
			return orgstr;
		else {
			int leftlen=len-true_len;
			StringBuffer sb=new StringBuffer(leftlen);
			sb.append(padchar);
			while (sb.length()<leftlen) {
				int needlen=leftlen-sb.length();
				if (needlen>sb.length())
					sb.append(new String(sb));
				else
					sb.append(sb.substring(0,needlen));
			}
			// isLeft puts the padding before the text; otherwise it goes after.
			if (isLeft)
				ne=new StringBuffer().append(new String(sb)).append(orgstr).toString();
			else
				ne=new StringBuffer().append(orgstr).append(new String(sb)).toString();
		}
		return ne;
	}
	
	/** Replace all "pattern" in "substr" with "newstr". */
	public static String replaceAll(String substr, String pattern, String newstr){
		// Matching is literal, not regular-expression based, and matches never overlap. Scanning
		// resumes after each replaced match, so inserted text is never rescanned.
		StringBuffer newsb=new StringBuffer(substr.length());
		int pos_s=0;
		int pos=substr.indexOf(pattern);
		while (pos>=0){
			newsb.append(substr.substring(pos_s,pos));
			newsb.append(newstr);
			pos_s=pos+pattern.length();
			pos=substr.indexOf(pattern,pos_s);
		}
		newsb.append(substr.substring(pos_s));
		return (new String(newsb));
	}
	
//	 ---- Decrypter section for str-array keys
	private static String[] strs;
	static{
		// Runs at class initialisation, so the markers, strs and STR_ARR_ESC are set before any
		// method uses them.
		STR_ARR_SEP2=decodeStr(prepChars(	"d"	));
		STR_ARR_NULL=decodeStr(prepChars(	"6\r"	));
		STR_ARR_SEP1=decodeStr(prepChars(	"e"	));
		strs=new String[]{
		decodeStr(prepChars(
		"e"
		)),
		decodeStr(prepChars(
		"t]"
		))
		};
		STR_ARR_ESC=new String[][]{
				new String[]{
				"\u001f",
				decodeStr( prepChars(
				"L`k'*"
				))
				}
				};
	}
	/**
	 * Only a single-char input is XORed with 17 here; longer inputs pass unchanged to decodeStr.
	 */
	private static char[] prepChars(String seq){
		char[] cchar=seq.toCharArray();
		if(cchar.length>=2)
			return cchar;
		cchar[0]^=17;
		return cchar;
	}
	/**
	 * XORs each char in place with a mask chosen by its position modulo 5 from five fixed values.
	 * The result is interned, so equal markers share one instance.
	 */
	private static String decodeStr(char[] seq){
		int maskcode;
		for (int i=0;i<seq.length;i++){
			if (i%5==0)
				maskcode=106;
			else if (i%5==1)
				maskcode=67;
			else if (i%5==2)
				maskcode=88;
			else if (i%5==3)
				maskcode=22;
			else
				maskcode=17;
			seq[i]^=maskcode;
		}
		return new String(seq).intern();
	}
}
