package kd.ebg.aqap.business.payment.atomic;

import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.egf.common.framework.bank.api.IBankService;

// Platform stand-in: 付款状态查询服务
public interface IQueryPay extends IBankService {
    EBBankPayResponse doBiz(BankPayRequest request);

    int getBatchSize();
}
