/*
 * Decides whether an identifier string is usable and replaces an unusable one with a random
 * 32-character hex string. isInvalid runs its checks in order: empty or null once only letters and
 * digits are kept, a length of 4 to 64, printable ASCII only, and not a single repeated character.
 * sanitize relies on isInvalid. Several checks first strip non-alphanumeric characters with
 * filterAlphanumeric, which tests each character against the compiled pattern.
 */
package app.core.base;

import android.text.TextUtils;

import com.brimemex.framework.base.device.DeviceUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Validation helpers for identifier strings.
 */
public class ValidationUtils {

    public final static String alphanumericRegex = "^[a-zA-Z0-9]+$";
    public final static Pattern alphanumericPattern = Pattern.compile(alphanumericRegex);
    public final static int minLength = 4;
    public final static int maxLength = 64;

    public static String sanitize(String value) {
        if (isInvalid(value)) {
            // A UUID string has 36 characters including 4 hyphens, so removing them leaves 32 hex
            // digits.
            return UUID.randomUUID().toString().replace("-", "");
        }
        return value;
    }

    public static boolean isAlphanumeric(char c) {
        // Each character is matched as a one-character string, and the anchored pattern accepts
        // only ASCII letters and digits.
        Matcher matcher = alphanumericPattern.matcher(c + "");
        return matcher.find();
    }

    public static boolean isInvalid(String value) {
        // The null check must come first, because the later checks call length() and toCharArray()
        // with no null guard.
        if(isEmptyOrNull(value)){
            return true;
        }

        if(!hasValidLength(value)){
            return true;
        }

        if(!isPrintableAscii(value)){
            return true;
        }

        if(isRepeatedChar(value)){
            return true;
        }

        return false;
    }

    // 为null或空字符串
    public static boolean isEmptyOrNull(String value) {
        if (value == null) {
            return true;
        }
        String ret = filterAlphanumeric(value);
        // The filtered text is what gets compared, so input such as "(-)" reduces to an empty
        // string and counts as empty.
        if(TextUtils.isEmpty(ret) || DeviceUtils.NULL.equals(ret)) {
            return true;
        }
        return false;
    }

    // 长度合法
    public static boolean hasValidLength(String value){
        // The length counts every character, not just letters and digits: "ab-cd" has length 5 and
        // passes.
        if(minLength <= value.length() && value.length() <= maxLength){
            return true;
        }
        return false;
    }

    // 所有字符都相同
    public static boolean isRepeatedChar(String value){
        // Only letters and digits count, so "a-a-a" reduces to "aaa" and is repeated. A string
        // with none of them leaves an empty set, and the method returns false.
        value = filterAlphanumeric(value);
        char[] chars = value.toCharArray();
        Set<Character> set = new HashSet<>();
        for(int i = 0; i < chars.length; i++){
            set.add(chars[i]);
            if(set.size() > 1){
                return false;
            }
        }
        if(set.size() == 1){
            return true;
        }
        return false;
    }

    /**
     * 过滤非字母和数字部分
     */
    public static String filterAlphanumeric(String value){
        StringBuffer ret = new StringBuffer();
        char[] chars = value.toCharArray();
        for(int i = 0; i < chars.length; i++){
            if(isAlphanumeric(chars[i])){
                ret.append(chars[i]);
            }
        }
        return ret.toString();
    }

    // 全部为ASCII可打印字符
    public static boolean isPrintableAscii(String value){
        char[] chars = value.toCharArray();
        for(int i = 0; i < chars.length; i++){
            if(chars[i] < 32 || chars[i] > 126){ //32 代表空格  126 代表 ~  具体 可以 查看 ASCII 码表
                return false;
            }
        }
        return true;
    }

    // 包含特殊中文字符，比如中文括号
    public static boolean containsChinese(String value){
        // The pattern is compiled on every call. It matches when any single character falls in the
        // ideograph range or is one of the listed full-width punctuation marks. isInvalid does not
        // use this check.
        String regex ="[\u4e00-\u9fa5|\\！|\\，|\\。|\\（|\\）|\\《|\\》|\\“|\\”|\\？|\\：|\\；|\\【|\\】]";
        Pattern p = Pattern.compile(regex);
        Matcher matcher = p.matcher(value);
        return matcher.find();
    }


}
