/*
 * Builds and reads the bank's single transfer message. pack turns the first PaymentInfo of a
 * request into a flat JSON object built on the CommonPacker header, and parse maps the bank's
 * reply onto every PaymentInfo in the request. A submit reply only ever yields SUBMITED or
 * UNKNOWN. The final result is left to QueryPaymentImpl, named by defaultQueryClass, which finds
 * the transfer by the same bankDetailSeqId used here as the header serial. Requests go out as JSON
 * through the header set in configFactory.
 */
package kd.ebg.aqap.banks.ljb.dc.service.payment;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.ljb.dc.service.utils.CommonPacker;
import kd.ebg.aqap.business.payment.atomic.AbstractPayImpl;
import kd.ebg.aqap.business.payment.atomic.IPay;
import kd.ebg.aqap.business.payment.atomic.IQueryPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.business.payment.utils.EBGBusinessUtils;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.aqap.common.model.entity.settleBankAccNo.SettleBankAccNoEntity;
import kd.ebg.aqap.common.model.repository.SettBankKeyWordsRepository;
import kd.ebg.aqap.common.utils.SpringContextUtil;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;

/**
 * Description: 单笔转账
 */
public class PaymentImpl extends AbstractPayImpl implements IPay {
    public PaymentImpl() {
    }

    /**
     * One payment per request, which is why pack reads only element 0.
     */
    public int getBatchSize() {
        return 1;
    }

    @Override
    public Class<? extends IQueryPay> defaultQueryClass() {
        return QueryPaymentImpl.class;
    }

    @Override
    public String pack(BankPayRequest request) {
        PaymentInfo paymentInfo = request.getPaymentInfos().get(0);
        // The bank detail sequence id becomes headReqSerialNo, and QueryPaymentImpl later sends it
        // back as reqSerialNo, so it must stay the same between submit and query.
        JSONObject bankRequest = CommonPacker.createRequest(paymentInfo.getBankDetailSeqId(),getBizCode());
        bankRequest.put("currency",paymentInfo.getPayCurrency());
        bankRequest.put("payAcctNo",paymentInfo.getAccNo());
        // toPlainString keeps the amount free of exponent form; for example, an amount held as
        // 1E+6 is sent as 1000000.
        bankRequest.put("amt",paymentInfo.getAmount().toPlainString());
        bankRequest.put("rcvAcctNo",paymentInfo.getIncomeAccNo());
        bankRequest.put("rcvAcctName",paymentInfo.getIncomeAccName());
        bankRequest.put("rcvAcctKind",paymentInfo.is2Individual()?"1":"2");

        // 同行或金额不超过1000000的跨行加急：收方行信息取清算行
        if(paymentInfo.is2SameBank() || ( !paymentInfo.is2SameBank() && paymentInfo.is2Urgent() && paymentInfo.getAmount().compareTo(new BigDecimal(1000000))<=0)){
            // An urgent cross-bank payment of 1000000 takes this branch and one of 1000000.01 does
            // not. The receiving bank name must match a settlement bank keyword, or the payment is
            // rejected with a service exception before anything is sent.
            String bankName=paymentInfo.getIncomeBankName();
            SettBankKeyWordsRepository settBankKeyWordsRepository = SpringContextUtil.getBean(SettBankKeyWordsRepository.class);
            SettleBankAccNoEntity settleBankAccNoEntity=settBankKeyWordsRepository.matchSettleBankByKey(bankName);
            if(settleBankAccNoEntity==null){
                throw EBExceiptionUtil.serviceException(ResManager.loadKDString("无匹配的清算行号，请在银企云录入对应清算行信息。","PaymentImpl_1","ebg-aqap-banks-ljb-dc"));
            }
            bankRequest.put("rcvBelongBankNo",settleBankAccNoEntity.getSettleAccno());
            bankRequest.put("rcvBelongBankName",settleBankAccNoEntity.getBankKey());
            // Same-bank payments keep the payee's own CNAPS number and bank name as the receiving
            // bank, while urgent cross-bank payments use the settlement bank for both pairs of
            // fields.
            if(paymentInfo.is2SameBank()){
                bankRequest.put("rcvBankNo",paymentInfo.getIncomeCnaps());
                bankRequest.put("rcvBankName",paymentInfo.getIncomeBankName());
            }else{
                bankRequest.put("rcvBankNo",settleBankAccNoEntity.getSettleAccno());
                bankRequest.put("rcvBankName",settleBankAccNoEntity.getBankKey());
            }

        }else{
            // Non-urgent cross-bank payments, and urgent ones above 1000000, send the payee's
            // CNAPS number and bank name in both pairs of fields.
            bankRequest.put("rcvBelongBankNo",paymentInfo.getIncomeCnaps());
            bankRequest.put("rcvBelongBankName",paymentInfo.getIncomeBankName());
            bankRequest.put("rcvBankNo",paymentInfo.getIncomeCnaps());
            bankRequest.put("rcvBankName",paymentInfo.getIncomeBankName());
        }
        bankRequest.put("transWay",paymentInfo.is2Urgent()?"1":"0");
        bankRequest.put("purpose",paymentInfo.getExplanation());
        bankRequest.put("remark",paymentInfo.getExplanation());

        return bankRequest.toJSONString();
    }

    @Override
    public EBBankPayResponse parse(BankPayRequest bankPayRequest, String res) {

        List<PaymentInfo> paymentInfos = bankPayRequest.getPaymentInfos();

        JSONObject response=JSONObject.parseObject(res);

        String respType=response.getString("respType");
        String respCode=response.getString("respCode");
        String respMsg=response.getString("respMsg");

        // S, W and P all mean only that the bank accepted the transfer. Any other respType,
        // including a missing one, marks the payments UNKNOWN rather than failed, and respCode is
        // read but not passed on.
        if("S".equals(respType) || "W".equals(respType) || "P".equals(respType)){
            EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.SUBMITED, PaymentState.SUBMITED.getCnName(),
                            respType,  respMsg);
        }else{
            EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.UNKNOWN, PaymentState.UNKNOWN.getCnName(),
                            respType, respMsg);
        }
        return new EBBankPayResponse(bankPayRequest.getPaymentInfos());
    }

    @Override
    public String getDeveloper() {
        return "devuser";
    }

    @Override
    public String getBizCode() {
        return "02620100B0201";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("单笔转账", "PaymentImpl_0", "ebg-aqap-banks-ljb-dc");
    }

    @Override
    public boolean match(PaymentInfo paymentInfo) {
        return false;
    }

    @Override
    public void configFactory(ConnectionFactory factory) {
        // The JSON content type is set before the parent configuration runs.
        factory.setHttpHeader("Content-Type", "application/json");
        super.configFactory(factory);
    }
}
