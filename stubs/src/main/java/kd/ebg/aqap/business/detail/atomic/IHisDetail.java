package kd.ebg.aqap.business.detail.atomic;

import kd.ebg.egf.common.framework.bank.api.IBankService;

// Platform stand-in: 历史明细查询服务
public interface IHisDetail extends IBankService {
}
