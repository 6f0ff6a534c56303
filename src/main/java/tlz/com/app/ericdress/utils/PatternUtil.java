/*
 * Reports whether par1, compiled case-sensitively on each call, occurs anywhere in Filename;
 * find() accepts partial matches, so whole-string checks need anchors.
 */
package tlz.com.app.ericdress.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternUtil {
	/**
	 * 判断指定内容是否符合正则表达式的匹配
	 * @param Filename
	 * @param par1
	 * @return
	 */
	public static boolean isMartchCard(String Filename ,String par1) {
		 
		 
		boolean isNum = false;
		Pattern pattern = Pattern.compile(par1);
		Matcher matcherNum = pattern.matcher(Filename);
	 
		if (matcherNum.find()) {
		    isNum = true; 
		} 
		return isNum;
	}
 
}
