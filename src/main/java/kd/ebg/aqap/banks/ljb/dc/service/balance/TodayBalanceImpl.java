/*
 * Queries the current balance of one account. pack builds a JSON request from the shared header
 * plus the account and currency, and parse reads the returned dto object into a single
 * BalanceInfo. The business code from getBizCode is placed in the header, and configFactory makes
 * the connection send JSON.
 */
package kd.ebg.aqap.banks.ljb.dc.service.balance;

import com.alibaba.fastjson.JSONObject;

import java.util.Collections;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.ljb.dc.service.utils.CommonPacker;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.atomic.IBalance;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.aqap.common.core.utils.Sequence;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.utils.string.StringUtils;

/**
 * @description 龙江银行余额查询
 *
 */
public class TodayBalanceImpl extends AbstractBalanceImpl implements IBalance {

    /**
     * A fresh value from Sequence.gen16Sequence is taken for each request, together with this
     * service's business code, to build the header.
     */
    @Override
    public String pack(BankBalanceRequest request) {
        // 生成报文头
        JSONObject bankRequest = CommonPacker.createRequest(Sequence.gen16Sequence(), getBizCode());
        bankRequest.put("acctNo", request.getAcnt().getAccNo()); // 账号
        bankRequest.put("currency", request.getBankCurrency()); // 币种
        return bankRequest.toJSONString();
    }

    @Override
    public EBBankBalanceResponse parse(BankBalanceRequest bankBalanceRequest, String res) {
        // All balances are read from the dto object, and the bank's valBal field feeds the
        // available balance.
        JSONObject response = JSONObject.parseObject(res);
        JSONObject dto = response.getJSONObject("dto");
        String bookBal = dto.getString("bookBal"); // 账面余额
        String avlBal = dto.getString("valBal"); // 可用余额
        String frzBal = dto.getString("frzBal"); // 冻结金额
        String acctNo = dto.getString("acctNo"); // 账户编号
        // If the bank omits the account number, the requested account is used, so the result can
        // still be matched against the request's account list.
        acctNo = StringUtils.isEmpty(acctNo) ? bankBalanceRequest.getAcnt().getAccNo() : acctNo;
        String currency = dto.getString("currency"); // 币种

        BalanceInfo balanceInfo = new BalanceInfo();
        setBankAcnt(balanceInfo, bankBalanceRequest.getBankAcntList(), acctNo);
        setCurrentBalance(balanceInfo, bookBal); // 当前余额
        setAvailableBalance(balanceInfo, avlBal); // 可用余额
        setFreezeBalance(balanceInfo, frzBal); // 冻结金额
        // In the same way, the requested currency fills in a missing one.
        balanceInfo.setBankCurrency(StringUtils.isEmpty(currency) ? bankBalanceRequest.getBankCurrency() : currency); // 币种
        return new EBBankBalanceResponse(Collections.singletonList(balanceInfo));
    }

    @Override
    public String getDeveloper() {
        return "devuser";
    }

    @Override
    public String getBizCode() {
        return "02030201A0205";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("余额查询", "TodayBalanceImpl_0", "ebg-aqap-banks-ljb-dc");
    }

    @Override
    public void configFactory(ConnectionFactory connectionFactory) {
        // The JSON content type is set before the base configuration runs.
        connectionFactory.setHttpHeader("Content-Type", "application/json");
        super.configFactory(connectionFactory);
    }
}
