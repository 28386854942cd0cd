package kd.ebg.aqap.business.payment.atomic;

import java.time.LocalDateTime;

import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.framework.bank.api.AbstractBankImpl;

// Platform stand-in: 付款服务的基类
public abstract class AbstractPayImpl extends AbstractBankImpl<BankPayRequest, EBBankPayResponse> {
    // 银行已应答即记下提交时间，之后的状态查询以提交日为准
    @Override
    public EBBankPayResponse doBiz(BankPayRequest request) {
        EBBankPayResponse response = super.doBiz(request);
        for (PaymentInfo paymentInfo : request.getPaymentInfos()) {
            paymentInfo.setSubmitSuccessTime(LocalDateTime.now());
        }
        return response;
    }
}
