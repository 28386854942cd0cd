package kd.ebg.egf.common.exception;

// Platform stand-in: 业务异常
public class EBExceiptionUtil {
    public static RuntimeException serviceException(String message) {
        return new RuntimeException(message);
    }
}
