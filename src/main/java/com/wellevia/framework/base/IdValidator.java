/*
 * Decides whether a string can serve as an identifier and replaces it with a random 32-character
 * hex UUID when it cannot. An ID is rejected if no letters or digits remain after filtering, or if
 * that filtered text equals DeviceUtils.NULL. It is also rejected if its length is outside 4 to
 * 64, if any character is outside printable ASCII, or if its alphanumeric characters are all the
 * same. The checks run in that order, so the null check in isEmptyAfterFilter protects the later
 * ones, which would throw on null.
 */
package com.wellevia.framework.base;

import android.text.TextUtils;

import com.wellevia.framework.base.device.DeviceUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IdValidator {

    public static final Pattern ALNUM_PATTERN = Pattern.compile("^[a-zA-Z0-9]+$");
    public static final String ALNUM_PATTERN_TEXT = "^[a-zA-Z0-9]+$";
    public static final int MIN_LENGTH = 4;
    public static final int MAX_LENGTH = 64;

    public static String ensureValidId(String unverified) {
        // For example, "0000" fails the repeat check and becomes a new UUID with the hyphens
        // removed, while "ab12" is returned unchanged.
        return IdValidator.isInvalidId(unverified) ? UUID.randomUUID().toString().replace("-", "") : unverified;
    }

    public static boolean isAlphanumeric(char ch) {
        return ALNUM_PATTERN.matcher(ch + "").find();
    }

    public static boolean isInvalidId(String id) {

        if (isEmptyAfterFilter(id))
            return true;
        if (!hasValidLength(id))
            return true;
        if (!isPrintableAscii(id))
            return true;
        if (isRepeatedChar(id))
            return true;

        return false;
    }

    public static boolean isEmptyAfterFilter(String id) {
        if (id == null)
            return true;
        String pureId = filterAlphanumeric(id);
        // For example, "--__" filters to "" and counts as empty.
        if (TextUtils.isEmpty(pureId) || DeviceUtils.NULL.equals(pureId)) {
            return true;
        }
        return false;
    }

    public static boolean hasValidLength(String id) {
        return id.length() >= MIN_LENGTH && id.length() <= MAX_LENGTH;
    }

    public static boolean isRepeatedChar(String id) {
        char[] chars = filterAlphanumeric(id).toCharArray();
        Set<Character> characterSet = new HashSet<>();
        boolean isRepeated = false;
        for (int i = 0; i < chars.length; i++) {
            characterSet.add(chars[i]);
            if (characterSet.size() > 1) {
                isRepeated = false;
                break;
            } else {
                isRepeated = true;
                continue;
            }
        }
        // The result depends only on the final set size: exactly one distinct alphanumeric
        // character means repeated, and an ID with no alphanumerics leaves the set empty and
        // returns false.
        if (characterSet.size() == 1) {
            return true;
        }
        return false;
    }

    public static String filterAlphanumeric(String id) {
        StringBuffer pureId = new StringBuffer();

        char[] chars = id.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char ch = chars[i];
            if (isAlphanumeric(ch))
                pureId.append(ch);
        }
        return pureId.toString();
    }

    public static boolean isPrintableAscii(String id) {
        char[] chars = id.toCharArray();
        boolean printableAscii = true;
        for (int i = 0; i < chars.length; i++) {
            char ch = chars[i];
            // 32 to 126 is printable ASCII, space included, so a tab or an accented letter fails.
            if (ch < 32 || ch > 126) {
                printableAscii = false;
                break;
            } else {
                printableAscii = true;
                continue;
            }
        }
        return printableAscii;
    }

    /**
     * 判断字符串中是否包含汉字或中文标点
     *
     * @param materials
     * @return
     */
    public static boolean containsCjkPunctuation(String materials) {
        String str = "[\u4e00-\u9fa5|\\！|\\，|\\。|\\（|\\）|\\《|\\》|\\“|\\”|\\？|\\：|\\；|\\【|\\】]";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(materials);
        return m.find();
    }
}
