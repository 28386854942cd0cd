package kd.ebg.aqap.business.balance.atomic;

import java.math.BigDecimal;
import java.util.List;

import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.aqap.common.model.BankAcnt;
import kd.ebg.egf.common.framework.bank.api.AbstractBankImpl;

// Platform stand-in: 余额查询服务的基类
public abstract class AbstractBalanceImpl extends AbstractBankImpl<BankBalanceRequest, EBBankBalanceResponse> {
    // 从请求的账户中找出账号相同的一个
    protected void setBankAcnt(BalanceInfo info, List<BankAcnt> acnts, String accNo) {
        for (BankAcnt acnt : acnts) {
            if (acnt.getAccNo().equals(accNo)) {
                info.setBankAcnt(acnt);
            }
        }
    }

    protected void setCurrentBalance(BalanceInfo info, String amount) {
        info.setCurrentBalance(new BigDecimal(amount));
    }

    protected void setAvailableBalance(BalanceInfo info, String amount) {
        info.setAvailableBalance(new BigDecimal(amount));
    }

    protected void setFreezeBalance(BalanceInfo info, String amount) {
        info.setFreezeBalance(new BigDecimal(amount));
    }
}
