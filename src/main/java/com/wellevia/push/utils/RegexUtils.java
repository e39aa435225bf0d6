/*
 * Finds the first regex match in a string and returns its first capture group, or the whole match
 * if the regex has no groups. Compiled patterns are kept in a concurrent map keyed by regex text
 * plus the case flag, so repeated calls skip Pattern.compile.
 */
package com.wellevia.push.utils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则工具类，缓存编译后的正则
 */
public class RegexUtils {

    public static final ConcurrentHashMap<String, Pattern> patternCache = new ConcurrentHashMap<String, Pattern>();

    /**
     * 判断字符串是否为空
     */
    public static boolean isEmpty(String str) {

        return str == null || str.length() == 0 || str.equals("");
    }

    /**
     * 提取正则表达式指定的组
     *
     * @param regex   正则表达式
     * @param content 内容
     * @param ignore  是否忽略大小写
     */
    public static String extractGroup(String regex, String content, boolean ignore) {

        if (isEmpty(content)) {
            return "";
        }
        Pattern pattern;
        // Appending "true" keeps a case-insensitive pattern from sharing a cache entry with the
        // case-sensitive one, e.g. "a(b)" versus "a(b)true".
        String cacheKey = ignore ? regex + true : regex;
        if (patternCache.containsKey(cacheKey)) {
            pattern = patternCache.get(cacheKey);

        } else if (ignore) {
            pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            patternCache.put(cacheKey, pattern);
        } else {
            pattern = Pattern.compile(regex);
            patternCache.put(cacheKey, pattern);
        }
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            // With regex "id=(\d+)" on "id=42" this returns "42"; with "id=\d+" it returns
            // "id=42".
            if (matcher.groupCount() > 0) {
                return matcher.group(1);
            } else {
                return matcher.group();
            }
        }
        // No match, like empty content, yields "" rather than null.
        return "";
    }

    /**
     * 提取正则表达式指定的组
     *
     * @param regex   正则表达式
     * @param content 内容
     */
    public static String extractGroup(String regex, String content) {

        return extractGroup(regex, content, false);
    }

}
