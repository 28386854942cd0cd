package kd.ebg.aqap.business.detail.bank;

import kd.ebg.aqap.common.model.BankAcnt;

// Platform stand-in: 请求头，查询的账户与币种
public class BankHeader {
    private final BankAcnt acnt;
    private final String bankCurrency;

    public BankHeader(BankAcnt acnt, String bankCurrency) {
        this.acnt = acnt;
        this.bankCurrency = bankCurrency;
    }

    public BankAcnt getAcnt() { return acnt; }
    public String getBankCurrency() { return bankCurrency; }
}
