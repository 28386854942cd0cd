package kd.ebg.egf.common.utils.string;

// Platform stand-in: 字符串工具
public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
