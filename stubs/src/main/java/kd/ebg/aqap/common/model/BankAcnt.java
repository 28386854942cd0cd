package kd.ebg.aqap.common.model;

// Platform stand-in: 银行账户
public class BankAcnt {
    private final String accNo;

    public BankAcnt(String accNo) {
        this.accNo = accNo;
    }

    public String getAccNo() {
        return accNo;
    }
}
