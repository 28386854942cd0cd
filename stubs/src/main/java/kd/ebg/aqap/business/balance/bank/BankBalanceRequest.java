package kd.ebg.aqap.business.balance.bank;

import java.util.List;

import kd.ebg.aqap.common.model.BankAcnt;

// Platform stand-in: 余额查询请求
public class BankBalanceRequest {
    private final BankAcnt acnt;
    private final String bankCurrency;
    private final List<BankAcnt> bankAcntList;

    public BankBalanceRequest(BankAcnt acnt, String bankCurrency, List<BankAcnt> bankAcntList) {
        this.acnt = acnt;
        this.bankCurrency = bankCurrency;
        this.bankAcntList = bankAcntList;
    }

    public BankAcnt getAcnt() { return acnt; }
    public String getBankCurrency() { return bankCurrency; }
    public List<BankAcnt> getBankAcntList() { return bankAcntList; }
}
