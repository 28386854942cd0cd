package kd.ebg.aqap.business.balance.bank;

import java.math.BigDecimal;

import kd.ebg.aqap.common.model.BankAcnt;

// Platform stand-in: 一个账户的余额
public class BalanceInfo {
    private BankAcnt bankAcnt;
    private BigDecimal currentBalance;
    private BigDecimal availableBalance;
    private BigDecimal freezeBalance;
    private String bankCurrency;

    public BankAcnt getBankAcnt() { return bankAcnt; }
    public void setBankAcnt(BankAcnt bankAcnt) { this.bankAcnt = bankAcnt; }
    public BigDecimal getCurrentBalance() { return currentBalance; }
    public void setCurrentBalance(BigDecimal currentBalance) { this.currentBalance = currentBalance; }
    public BigDecimal getAvailableBalance() { return availableBalance; }
    public void setAvailableBalance(BigDecimal availableBalance) { this.availableBalance = availableBalance; }
    public BigDecimal getFreezeBalance() { return freezeBalance; }
    public void setFreezeBalance(BigDecimal freezeBalance) { this.freezeBalance = freezeBalance; }
    public String getBankCurrency() { return bankCurrency; }
    public void setBankCurrency(String bankCurrency) { this.bankCurrency = bankCurrency; }
}
