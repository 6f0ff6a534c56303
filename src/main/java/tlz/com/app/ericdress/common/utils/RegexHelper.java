/*
 * Wraps java.util.regex for common lookups. Each call compiles its pattern, with DOTALL and
 * MULTILINE in every method except isUrl, and collects non-empty capture groups. A null or empty
 * input or regex short-circuits to null, an empty list, "", a default or false, depending on the
 * method. isUrl requires a whole-string match of a fixed URL pattern.
 */
package tlz.com.app.ericdress.common.utils;

import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexHelper {

    /**
     * groupNumber is 1-based and indexes one flat list of all non-empty groups across all matches,
     * so it must be at least 1. Example: "a1b2" with "([a-z])(\\d)" yields [a,1,b,2], and
     * groupNumber 3 returns "b". An index past the end returns null.
     */
    public static String match(String input, String regex, int groupNumber) {
        String matchResult = null;

        if (input != null && input.length() >= 1 && (regex != null && regex.length() >= 1)) { //input 和 regex 合法性验证
            List<String> groupList = RegexHelper.match(input, regex);
            if (groupList != null && groupList.size() > groupNumber - 1) { //index处变量(#1始) 是否存在
                matchResult = groupList.get(groupNumber - 1);
            }
            groupList.clear();
        }

        return matchResult;

    }

    /**
     * Groups that did not take part in a match, or that matched empty, are dropped, so later
     * groups shift down. A regex without groups returns an empty list even when it matches.
     */
    public static List<String> match(String input, String regex) {
        List<String> groupList = new LinkedList<>();

        if (input != null && input.length() >= 1 && (regex != null && regex.length() >= 1)) { //input 和 regex 合法性验证
            Pattern pattern = Pattern.compile(regex, Pattern.DOTALL | Pattern.MULTILINE); //多行模式，. 可匹配换行符
            Matcher matcher = pattern.matcher(input);
            while (matcher.find()) {
                int groupSize = matcher.groupCount(); //组个数
                for (int i = 1; i <= groupSize; i++) {
                    String v = matcher.group(i);
                    if (v != null && v.length() > 0) {
                        groupList.add(v);
                    }
                }
            }
        }

        return groupList;
    }

    /**
     * top limits the number of matches, not the number of groups. With the example above, top=1
     * gives [a,1], and top=0 gives an empty list.
     */
    public static List<String> match(int top, String input, String regex) {
        List<String> groupList = new LinkedList<>();

        if (input != null && input.length() >= 1 && (regex != null && regex.length() >= 1)) { //input 和 regex 合法性验证
            Pattern pattern = Pattern.compile(regex, Pattern.DOTALL | Pattern.MULTILINE); //多行模式，. 可匹配换行符
            Matcher matcher = pattern.matcher(input);
            int count =0;
            while (matcher.find()) {

                if(count>=top){
                    break;
                }
                int groupSize = matcher.groupCount(); //组个数
                for (int i = 1; i <= groupSize; i++) {
                    String v = matcher.group(i);
                    if (v != null && v.length() > 0) {
                        groupList.add(v);
                    }
                }
                count++;
            }
        }

        return groupList;
    }

    /**
     * defaultValue is returned when input or regex is empty, or when no non-empty group is found.
     */
    public static String matchFirst(String input, String regex, String defaultValue) {
        String result = defaultValue;

        if (input != null && input.length() >= 1 && (regex != null && regex.length() >= 1)) { //input 和 regex 合法性验证
            result = matchFirst(input, regex);
            if (TextUtils.isEmpty(result)) {
                result = defaultValue;
            }
        }

        return result;
    }

    /**
     * Looks only at the first match and returns its first non-empty group. The result is "" when
     * input or regex is empty, when nothing matches, or when the regex has no groups.
     */
    public static String matchFirst(String input, String regex) {
        String v = "";

        if (input != null && input.length() >= 1 && (regex != null && regex.length() >= 1)) { //input 和 regex 合法性验证
            v = null;
            Pattern pattern = Pattern.compile(regex, Pattern.DOTALL | Pattern.MULTILINE); //多行模式，. 可匹配换行符
            Matcher matcher = pattern.matcher(input);
            if (matcher.find()) {
                int groupCount = matcher.groupCount(); //组个数
                int i = 1;
                for (i = 1; i <= groupCount; i++) {
                    v = matcher.group(i);
                    if (v != null && v.length() > 0) {
                        break;
                    }
                }
            }

            // A group that did not participate returns null, which becomes "" here.
            if (v == null) {
                v = "";
            }
        }

        return v;
    }

    /**
     * Uses find, so a match anywhere counts. "abc123" with "\\d+" is true.
     */
    public static boolean isMatch(String input, String regex) {
        boolean result = (input == null || input.length() < 1 || regex == null || regex.length() < 1) ? false : true;
        if (result) {
            Pattern pattern = Pattern.compile(regex, Pattern.DOTALL | Pattern.MULTILINE); //多行模式，. 可匹配换行符
            Matcher matcher = pattern.matcher(input);
            result = matcher.find();
        }
        return result;
    }

    /**
     * Uses matches, so the whole trimmed string must fit, and these regex flags are not used. Path
     * segments may not contain whitespace, commas, semicolons or characters in U+4E00–U+9FA5. A
     * null url throws a NullPointerException from trim.
     */
    public static boolean isUrl(String url) {
        String regex = "(((https|http)?://)?([a-z0-9]+[.])|(www.))\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)";//设置正则表达式
        Pattern pat = Pattern.compile(regex.trim());//对比
        Matcher mat = pat.matcher(url.trim());
        boolean isurl = mat.matches();//判断是否匹配
        if (isurl) {
            isurl = true;
        }
        return isurl;
    }
}
