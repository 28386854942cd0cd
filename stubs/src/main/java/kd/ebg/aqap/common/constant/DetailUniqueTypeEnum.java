package kd.ebg.aqap.common.constant;

// Platform stand-in: 明细唯一性字段的比较类型
public enum DetailUniqueTypeEnum {
    STRING("string");

    private final String type;

    DetailUniqueTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
