package kd.ebg.aqap.common.model;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

// Platform stand-in: 一条交易明细
public class DetailInfo {
    private String accNo;
    private String accName;
    private String currency;
    private LocalDate transDate;
    private LocalDateTime transTime;
    private String oppAccName;
    private String oppAccNo;
    private String oppBankName;
    private String bankDetailNo;
    private BigDecimal balance;
    private String explanation;
    private BigDecimal debitAmount;
    private BigDecimal creditAmount;
    private String jsonMap;
    private String receiptNo;

    public void setAccNo(String accNo) { this.accNo = accNo; }
    public void setAccName(String accName) { this.accName = accName; }
    public void setCurrency(String currency) { this.currency = currency; }
    public void setTransDate(LocalDate transDate) { this.transDate = transDate; }
    public void setTransTime(LocalDateTime transTime) { this.transTime = transTime; }
    public void setOppAccName(String oppAccName) { this.oppAccName = oppAccName; }
    public void setOppAccNo(String oppAccNo) { this.oppAccNo = oppAccNo; }
    public void setOppBankName(String oppBankName) { this.oppBankName = oppBankName; }
    public void setBankDetailNo(String bankDetailNo) { this.bankDetailNo = bankDetailNo; }
    public void setBalance(BigDecimal balance) { this.balance = balance; }
    public void setExplanation(String explanation) { this.explanation = explanation; }
    public void setDebitAmount(BigDecimal debitAmount) { this.debitAmount = debitAmount; }
    public void setCreditAmount(BigDecimal creditAmount) { this.creditAmount = creditAmount; }
    public void setJsonMap(String jsonMap) { this.jsonMap = jsonMap; }
    public void setReceiptNo(String receiptNo) { this.receiptNo = receiptNo; }

    public LocalDate getTransDate() { return transDate; }
    public LocalDateTime getTransTime() { return transTime; }
    public String getBankDetailNo() { return bankDetailNo; }
    public BigDecimal getBalance() { return balance; }
    public String getExplanation() { return explanation; }
    public BigDecimal getDebitAmount() { return debitAmount; }
    public BigDecimal getCreditAmount() { return creditAmount; }
    public String getReceiptNo() { return receiptNo; }
}
