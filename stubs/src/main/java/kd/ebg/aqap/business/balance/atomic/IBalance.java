package kd.ebg.aqap.business.balance.atomic;

import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.egf.common.framework.bank.api.IBankService;

// Platform stand-in: 余额查询服务
public interface IBalance extends IBankService {
    EBBankBalanceResponse doBiz(BankBalanceRequest request);
}
