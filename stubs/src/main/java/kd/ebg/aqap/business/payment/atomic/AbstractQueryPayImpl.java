package kd.ebg.aqap.business.payment.atomic;

import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.egf.common.framework.bank.api.AbstractBankImpl;

// Platform stand-in: 付款状态查询服务的基类
public abstract class AbstractQueryPayImpl extends AbstractBankImpl<BankPayRequest, EBBankPayResponse> {
}
