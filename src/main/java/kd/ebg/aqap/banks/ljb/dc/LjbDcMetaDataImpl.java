/*
 * Registers this bank connection's metadata with the framework: base transport settings, display
 * names and version ID, the service classes it offers, its property configuration and the rules
 * for identifying transaction details. The framework calls these overrides. The class keeps no
 * state of its own beyond what the setters record in the template.
 */
package kd.ebg.aqap.banks.ljb.dc;

import com.google.common.collect.Lists;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.ljb.dc.service.balance.TodayBalanceImpl;
import kd.ebg.aqap.banks.ljb.dc.service.detail.TodayDetailImpl;
import kd.ebg.aqap.banks.ljb.dc.service.payment.PaymentImpl;
import kd.ebg.aqap.banks.ljb.dc.service.payment.PretreatmentImpl;
import kd.ebg.aqap.banks.ljb.dc.service.payment.QueryPaymentImpl;
import kd.ebg.aqap.common.constant.DetailUniqueTypeEnum;
import kd.ebg.aqap.common.framework.bank.meta.BankMetaDataCollector;
import kd.ebg.aqap.common.framework.bank.meta.template.FBEMetaDataTemplate;
import kd.ebg.aqap.common.framework.properties.BankPropertyConfig;
import kd.ebg.egf.common.framework.bank.api.IBankService;

import org.apache.curator.shaded.com.google.common.collect.Maps;

/**
 * @description 龙江银行MetaData
 *
 */
public class LjbDcMetaDataImpl extends FBEMetaDataTemplate implements BankMetaDataCollector {

    @Override
    public void baseConfigInit() {
        setExchangeProtocol("HTTP");
        setTimeOut(3);
        setCharSet("UTF-8");
    }

    @Override
    public void metaDataInit() {
        setBankName(ResManager.loadKDString("龙江银行","ljbDcMetaDataImpl_0","ebg-aqap-banks-ljb-dc"));
        setBankVersionID("LJB_DC");
        setBankShortName("LJB");
        setBankVersionName(ResManager.loadKDString("龙江银行直联版","ljbDcMetaDataImpl_1","ebg-aqap-banks-ljb-dc"));
        setDescription(ResManager.loadKDString("龙江银行","ljbDcMetaDataImpl_0","ebg-aqap-banks-ljb-dc"));
        // An empty key-name list is set, so no key names are declared for this bank.
        setKeyNames(Lists.newArrayList());
    }

    @Override
    public List<Class<? extends IBankService>> getBizImplClasses() {
        // Only these five services are registered, so a service not listed here is not offered
        // through this bank version.
        return Lists.newArrayList(TodayBalanceImpl.class, TodayDetailImpl.class, PaymentImpl.class, PretreatmentImpl.class, QueryPaymentImpl.class);

    }

    @Override
    public BankPropertyConfig getPropertyConfig() {
        return new BankBusinessConfig();
    }

    @Override
    public Map<String, String> getDetailUniqueRule() {
        // Detail records count as the same record when account, transaction date, host serial
        // number and currency unit all match. The LinkedHashMap keeps the fields in this order.
        Map<String,String> result=new LinkedHashMap<>(16);
        result.put("accNo", DetailUniqueTypeEnum.STRING.getType());
        result.put("trDate", DetailUniqueTypeEnum.STRING.getType());
        result.put("hostSerialNo", DetailUniqueTypeEnum.STRING.getType());
        result.put("assetUnit", DetailUniqueTypeEnum.STRING.getType());
        return result;
    }

    //映射关系配置(网银明细字段: 系统外围表字段)
    public Map<String, Map<String, String>> getDetailNoRule(){
        // Maps each detail field to the bank response field it is read from, all under the single
        // key default. For example, Amount is read from amt and cdFlag from drcrFlag.
        Map<String,Map<String,String>> result = Maps.newHashMapWithExpectedSize(16);
        Map<String, String> ruleMap = Maps.newHashMapWithExpectedSize(16);
        ruleMap.put("accNo", "accNo");// 账号
        ruleMap.put("oppAccNo", "oppAssetNo");// 交易对方账号
        ruleMap.put("transDate", "transDate");// 交易日期
        ruleMap.put("Amount","amt");// 交易金额
        ruleMap.put("cdFlag","drcrFlag");// 借贷标志
        ruleMap.put("serialNo","hostSerialNo");// 交易流水号
        result.put("default",ruleMap);
        return result;
    }

}
