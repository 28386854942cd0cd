package kd.bos.dataentity.resource;

// Platform stand-in: 资源文本，这里直接返回默认文本
public class ResManager {
    public static String loadKDString(String text, String key, String project, Object... args) {
        // In this stub the key, project and args are ignored, unlike the platform's ResManager,
        // which looks the text up by key and project and fills the args into it.
        return text;
    }
}
