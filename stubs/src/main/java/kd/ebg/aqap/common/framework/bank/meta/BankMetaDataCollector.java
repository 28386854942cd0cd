package kd.ebg.aqap.common.framework.bank.meta;

import java.util.List;
import java.util.Map;

import kd.ebg.aqap.common.framework.properties.BankPropertyConfig;
import kd.ebg.egf.common.framework.bank.api.IBankService;

// Platform stand-in: 平台加载银行版本时调用的元数据接口
public interface BankMetaDataCollector {
    void baseConfigInit();

    void metaDataInit();

    List<Class<? extends IBankService>> getBizImplClasses();

    BankPropertyConfig getPropertyConfig();

    Map<String, String> getDetailUniqueRule();
}
