package kd.ebg.aqap.business.detail.bank;

import java.time.LocalDate;

import kd.ebg.aqap.common.model.BankAcnt;

// Platform stand-in: 明细查询请求
public class BankDetailRequest {
    private final BankHeader header;
    private final LocalDate startDate;
    private final LocalDate endDate;

    public BankDetailRequest(BankHeader header, LocalDate startDate, LocalDate endDate) {
        this.header = header;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public BankHeader getHeader() { return header; }
    public BankAcnt getAcnt() { return header.getAcnt(); }
    public String getBankCurrency() { return header.getBankCurrency(); }
    public LocalDate getStartDate() { return startDate; }
    public LocalDate getEndDate() { return endDate; }
}
