package kd.ebg.aqap.business.balance.bank;

import java.util.List;

// Platform stand-in: 余额查询结果
public class EBBankBalanceResponse {
    private final List<BalanceInfo> balances;

    public EBBankBalanceResponse(List<BalanceInfo> balances) {
        this.balances = balances;
    }

    public List<BalanceInfo> getBalances() {
        return balances;
    }
}
