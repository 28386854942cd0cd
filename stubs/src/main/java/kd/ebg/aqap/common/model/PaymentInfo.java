package kd.ebg.aqap.common.model;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import kd.ebg.aqap.common.entity.biz.status.PaymentState;

// Platform stand-in: 一笔付款
public class PaymentInfo {
    private String bizType;
    private String bankDetailSeqId;
    private String payCurrency;
    private String accNo;
    private BigDecimal amount;
    private String incomeAccNo;
    private String incomeAccName;
    private String incomeBankName;
    private String incomeCnaps;
    private boolean to2Individual;
    private boolean to2SameBank;
    private boolean to2Urgent;
    private String explanation;
    private String implClassName;
    private String payRouteTrace;
    private LocalDateTime submitSuccessTime;
    private PaymentState paymentState;
    private String bankStatus;
    private String bankMsg;

    public String getBizType() { return bizType; }
    public void setBizType(String bizType) { this.bizType = bizType; }
    public String getBankDetailSeqId() { return bankDetailSeqId; }
    public void setBankDetailSeqId(String bankDetailSeqId) { this.bankDetailSeqId = bankDetailSeqId; }
    public String getPayCurrency() { return payCurrency; }
    public void setPayCurrency(String payCurrency) { this.payCurrency = payCurrency; }
    public String getAccNo() { return accNo; }
    public void setAccNo(String accNo) { this.accNo = accNo; }
    public BigDecimal getAmount() { return amount; }
    public void setAmount(BigDecimal amount) { this.amount = amount; }
    public String getIncomeAccNo() { return incomeAccNo; }
    public void setIncomeAccNo(String incomeAccNo) { this.incomeAccNo = incomeAccNo; }
    public String getIncomeAccName() { return incomeAccName; }
    public void setIncomeAccName(String incomeAccName) { this.incomeAccName = incomeAccName; }
    public String getIncomeBankName() { return incomeBankName; }
    public void setIncomeBankName(String incomeBankName) { this.incomeBankName = incomeBankName; }
    public String getIncomeCnaps() { return incomeCnaps; }
    public void setIncomeCnaps(String incomeCnaps) { this.incomeCnaps = incomeCnaps; }
    public boolean is2Individual() { return to2Individual; }
    public boolean is2SameBank() { return to2SameBank; }
    public void set2SameBank(boolean to2SameBank) { this.to2SameBank = to2SameBank; }
    public boolean is2Urgent() { return to2Urgent; }
    public void set2Urgent(boolean to2Urgent) { this.to2Urgent = to2Urgent; }
    public String getExplanation() { return explanation; }
    public void setExplanation(String explanation) { this.explanation = explanation; }
    public String getImplClassName() { return implClassName; }
    public void setImplClassName(String implClassName) { this.implClassName = implClassName; }
    public void setPayRouteTrace(String payRouteTrace) { this.payRouteTrace = payRouteTrace; }
    public LocalDateTime getSubmitSuccessTime() { return submitSuccessTime; }
    public void setSubmitSuccessTime(LocalDateTime submitSuccessTime) { this.submitSuccessTime = submitSuccessTime; }
    public PaymentState getPaymentState() { return paymentState; }
    public void setPaymentState(PaymentState paymentState) { this.paymentState = paymentState; }
    public void setBankStatus(String bankStatus) { this.bankStatus = bankStatus; }
    public String getBankMsg() { return bankMsg; }
    public void setBankMsg(String bankMsg) { this.bankMsg = bankMsg; }
}
