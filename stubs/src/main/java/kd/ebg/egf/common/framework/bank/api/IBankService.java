package kd.ebg.egf.common.framework.bank.api;

// Platform stand-in: 银行业务服务
public interface IBankService {
    String getDeveloper();

    String getBizCode();

    String getBizDesc();
}
