package kd.ebg.aqap.common.model.entity.settleBankAccNo;

// Platform stand-in: 清算行（清算行号、银行关键字）
public class SettleBankAccNoEntity {
    private final String settleAccno;
    private final String bankKey;

    public SettleBankAccNoEntity(String settleAccno, String bankKey) {
        this.settleAccno = settleAccno;
        this.bankKey = bankKey;
    }

    public String getSettleAccno() {
        return settleAccno;
    }

    public String getBankKey() {
        return bankKey;
    }
}
