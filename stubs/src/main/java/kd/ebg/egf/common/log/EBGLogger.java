package kd.ebg.egf.common.log;

// Platform stand-in: 日志，交给 JDK 的 System.Logger
public class EBGLogger {
    private final System.Logger logger;

    private EBGLogger(String name) {
        logger = System.getLogger(name);
    }

    public static EBGLogger getInstance() {
        return new EBGLogger(EBGLogger.class.getName());
    }

    public EBGLogger getLogger(Class<?> clazz) {
        return new EBGLogger(clazz.getName());
    }

    public void error(String message) {
        logger.log(System.Logger.Level.ERROR, message);
    }
}
