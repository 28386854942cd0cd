package kd.ebg.aqap.business.payment.atomic;

import kd.ebg.aqap.common.model.PaymentInfo;

// Platform stand-in: 预处理的公共部分，判断业务类型并记录路由
public abstract class PretreatmentTrace {
    protected boolean isPay(PaymentInfo paymentInfo) {
        return "pay".equals(paymentInfo.getBizType());
    }

    protected boolean isPay_for_capital_allocation(PaymentInfo paymentInfo) {
        return "pay_for_capital_allocation".equals(paymentInfo.getBizType());
    }

    protected boolean isSameBank(PaymentInfo paymentInfo) {
        return paymentInfo.is2SameBank();
    }

    protected void setImplClassName(PaymentInfo paymentInfo, String implClassName) {
        paymentInfo.setImplClassName(implClassName);
    }

    protected void setPayRouteTrace(PaymentInfo paymentInfo) {
        paymentInfo.setPayRouteTrace(getClass().getSimpleName() + "->" + paymentInfo.getImplClassName());
    }
}
