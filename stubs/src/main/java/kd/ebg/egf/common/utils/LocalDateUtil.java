package kd.ebg.egf.common.utils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

// Platform stand-in: 日期格式 yyyyMMdd、HHmmss、yyyyMMddHHmmss
public class LocalDateUtil {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HHmmss");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    public static String formatDate(LocalDate date) {
        return date.format(DATE);
    }

    public static String formatLocalTime(LocalTime time) {
        return time.format(TIME);
    }

    public static LocalDate parserDate(String date) {
        return LocalDate.parse(date, DATE);
    }

    public static LocalDateTime parseDateTime(String dateTime) {
        return LocalDateTime.parse(dateTime, DATE_TIME);
    }
}
