package kd.ebg.aqap.business.payment.utils;

import java.util.List;

import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;

// Platform stand-in: 记录付款状态与银行返回的状态码、信息
public class EBGBusinessUtils {
    public static void setPaymentState(List<PaymentInfo> paymentInfos, PaymentState state, String stateName,
            String bankStatus, String bankMsg) {
        for (PaymentInfo paymentInfo : paymentInfos) {
            setPaymentState(paymentInfo, state, stateName, bankStatus, bankMsg);
        }
    }

    public static void setPaymentState(PaymentInfo paymentInfo, PaymentState state, String stateName,
            String bankStatus, String bankMsg) {
        paymentInfo.setPaymentState(state);
        paymentInfo.setBankStatus(bankStatus);
        paymentInfo.setBankMsg(bankMsg);
    }
}
