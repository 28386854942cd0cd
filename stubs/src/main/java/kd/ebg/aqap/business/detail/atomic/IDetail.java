package kd.ebg.aqap.business.detail.atomic;

import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.EBBankDetailResponse;
import kd.ebg.egf.common.framework.bank.api.IBankService;

// Platform stand-in: 当日明细查询服务
public interface IDetail extends IBankService {
    EBBankDetailResponse doBiz(BankDetailRequest request);
}
