/*
 * Queries the outcome of one transfer submitted by PaymentImpl and turns the bank's transfer
 * status into a payment state. pack looks up the transfer by its original serial number and submit
 * date, and parse maps tfrStat onto the single PaymentInfo.
 */
package kd.ebg.aqap.banks.ljb.dc.service.payment;

import com.alibaba.fastjson.JSONObject;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.ljb.dc.service.utils.CommonPacker;
import kd.ebg.aqap.business.payment.atomic.AbstractQueryPayImpl;
import kd.ebg.aqap.business.payment.atomic.IQueryPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.business.payment.utils.EBGBusinessUtils;
import kd.ebg.aqap.common.core.utils.Sequence;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.utils.LocalDateUtil;

public class QueryPaymentImpl extends AbstractQueryPayImpl implements IQueryPay {

    @Override
    public int getBatchSize() {
        return 1;
    }

    @Override
    public String pack(BankPayRequest request) {
        PaymentInfo paymentInfo = request.getPaymentInfos().get(0);
        // The header gets a freshly generated sequence, since this query is a separate bank
        // transaction; the transfer being queried is named by reqSerialNo below.
        JSONObject bankRequest = CommonPacker.createRequest(Sequence.gen16Sequence(), getBizCode());
        // The date comes from the submit success time, so that time must be set before a query is
        // packed. It is paired with the bankDetailSeqId that PaymentImpl sent as the header
        // serial.
        String reqDate = LocalDateUtil.formatDate(paymentInfo.getSubmitSuccessTime().toLocalDate());
        bankRequest.put("reqDate", reqDate);
        bankRequest.put("reqSerialNo", paymentInfo.getBankDetailSeqId());
        return bankRequest.toJSONString();
    }

    @Override
    public EBBankPayResponse parse(BankPayRequest bankPayRequest, String res) {
        PaymentInfo paymentInfo = bankPayRequest.getPaymentInfos().get(0);
        JSONObject response = JSONObject.parseObject(res);

        String tfrStat = response.getString("tfrStat");
        String handMsg = response.getString("handMsg");

        // Only S and F are final: S gives SUCCESS and F gives FAIL. P, L and R keep the payment
        // SUBMITED, and any other value, including a missing tfrStat, gives UNKNOWN. handMsg is
        // stored as the bank's message in every case.
        if ("S".equals(tfrStat)) {
            EBGBusinessUtils.setPaymentState(paymentInfo, PaymentState.SUCCESS, PaymentState.SUCCESS.getCnName(),
                    tfrStat, handMsg);
        } else if ("F".equals(tfrStat)) {
            EBGBusinessUtils.setPaymentState(paymentInfo, PaymentState.FAIL, PaymentState.FAIL.getCnName(),
                    tfrStat, handMsg);
        } else if ("P".equals(tfrStat) || "L".equals(tfrStat) || "R".equals(tfrStat)) {
            EBGBusinessUtils.setPaymentState(paymentInfo, PaymentState.SUBMITED, PaymentState.SUBMITED.getCnName(),
                    tfrStat, handMsg);
        } else {
            EBGBusinessUtils.setPaymentState(paymentInfo, PaymentState.UNKNOWN, PaymentState.UNKNOWN.getCnName(),
                    tfrStat, handMsg);
        }
        return new EBBankPayResponse(bankPayRequest.getPaymentInfos());
    }

    @Override
    public String getDeveloper() {
        return "devuser";
    }

    @Override
    public String getBizCode() {
        return "02620100A0113";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("单笔转账查询", "QueryPaymentImpl_0", "ebg-aqap-banks-ljb-dc");
    }

    @Override
    public void configFactory(ConnectionFactory factory) {
        factory.setHttpHeader("Content-Type", "application/json");
        super.configFactory(factory);
    }
}
