package kd.ebg.aqap.common.core.utils;

import java.util.concurrent.atomic.AtomicLong;

// Platform stand-in: 流水号
public class Sequence {
    private static final AtomicLong COUNTER = new AtomicLong();

    // 16 位：13 位毫秒时间 + 3 位循环计数
    public static String gen16Sequence() {
        return String.format("%013d%03d", System.currentTimeMillis(), COUNTER.incrementAndGet() % 1000);
    }
}
