package kd.ebg.aqap.business.payment.atomic;

import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.framework.bank.api.IBankService;

// Platform stand-in: 付款服务
public interface IPay extends IBankService {
    EBBankPayResponse doBiz(BankPayRequest request);

    Class<? extends IQueryPay> defaultQueryClass();

    boolean match(PaymentInfo paymentInfo);
}
