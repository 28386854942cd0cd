package kd.ebg.aqap.common.framework.properties;

// Platform stand-in: 银行版本的一项配置
public record PropertyConfigItem(String key, String name) {
}
