/*
 * Routes each payment before submission. appendData chooses PaymentImpl as the handler for
 * ordinary payments and for capital allocation between different banks, then records the pay route
 * trace. Any other business type, including same-bank capital allocation, is rejected with a
 * service exception naming the sub business type.
 */
package kd.ebg.aqap.banks.ljb.dc.service.payment;

import kd.ebg.aqap.business.payment.atomic.BusiImplInfo;
import kd.ebg.aqap.business.payment.atomic.IPretreat;
import kd.ebg.aqap.business.payment.atomic.PretreatmentTrace;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.business.util.ShowTipUtil;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.exception.EBExceiptionUtil;

public class PretreatmentImpl extends PretreatmentTrace implements IPretreat {
    @Override
    public String getDeveloper() {
        return "";
    }

    @Override
    public String getBizCode() {
        return null;
    }

    @Override
    public String getBizDesc() {
        return null;
    }

    /**
     * 选择业务处理类：普通付款及跨行资金调拨使用单笔转账，其他业务类型不支持。
     */
    public BusiImplInfo getBusiImplInfo(PaymentInfo paymentInfo) {
        // The returned BusiImplInfo is left empty; the chosen class name is stored on the
        // PaymentInfo itself by setImplClassName.
        BusiImplInfo busiImplInfo = new BusiImplInfo();
        if (isPay(paymentInfo) ) {
            setImplClassName(paymentInfo, PaymentImpl.class.getName());
        } else if(isPay_for_capital_allocation(paymentInfo) && !isSameBank(paymentInfo)){
            setImplClassName(paymentInfo, PaymentImpl.class.getName());
        }
        else {
            throw EBExceiptionUtil.serviceException(ShowTipUtil.getSubBizTypeCheckMsg(paymentInfo.getBizType()));
        }
        return busiImplInfo;
    }

    /**
     * 选择业务处理类并记录支付路由。
     */
    @Override
    public void appendData(PaymentInfo paymentInfo) {
        // Selection runs first, so an unsupported type throws before any route trace is written.
        getBusiImplInfo(paymentInfo);
        setPayRouteTrace(paymentInfo);
    }

    @Override
    public EBBankPayResponse doBiz(BankPayRequest bankPayRequest) {
        return null;
    }

    @Override
    public boolean match(PaymentInfo paymentInfo) {
        return false;
    }
}
