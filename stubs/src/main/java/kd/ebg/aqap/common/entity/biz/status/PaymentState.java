package kd.ebg.aqap.common.entity.biz.status;

// Platform stand-in: 付款状态
public enum PaymentState {
    SUBMITED("已提交银行"),
    SUCCESS("交易成功"),
    FAIL("交易失败"),
    UNKNOWN("交易结果未知");

    private final String cnName;

    PaymentState(String cnName) {
        this.cnName = cnName;
    }

    public String getCnName() {
        return cnName;
    }
}
