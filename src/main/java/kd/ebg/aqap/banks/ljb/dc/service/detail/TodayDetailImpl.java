/*
 * Queries account transaction details page by page and turns each returned record into a
 * DetailInfo. pack sends the account, currency, date range and a record offset with a fixed page
 * size of 50. parse reads the total count to decide whether another page follows and moves on the
 * offset kept by the base class through getCurrentPage and setCurrentPage. This offset is shared
 * state: parse advances it, and the next pack sends it. Each record gets a receipt number that is
 * made unique within the response.
 */
package kd.ebg.aqap.banks.ljb.dc.service.detail;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.ljb.dc.service.utils.CommonPacker;
import kd.ebg.aqap.business.detail.atomic.AbstractDetailImpl;
import kd.ebg.aqap.business.detail.atomic.IDetail;
import kd.ebg.aqap.business.detail.atomic.IHisDetail;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.EBBankDetailResponse;
import kd.ebg.aqap.business.util.ShowTipUtil;
import kd.ebg.aqap.common.core.utils.Sequence;
import kd.ebg.aqap.common.framework.match.MatchRule;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.LocalDateUtil;
import kd.ebg.egf.common.utils.string.StringUtils;

/**
 * @description 龙江银行明细查询
 *
 */
public class TodayDetailImpl extends AbstractDetailImpl implements IDetail, IHisDetail {

    /**
     * Used only to log the message of a record that fails to parse.
     */
    EBGLogger logger = EBGLogger.getInstance().getLogger(TodayDetailImpl.class);


    @Override
    public String pack(BankDetailRequest request) {
        // 生成报文头
        JSONObject bankRequest = CommonPacker.createRequest(Sequence.gen16Sequence(), getBizCode());

        bankRequest.put("assetNo", request.getAcnt().getAccNo()); // 账号
        bankRequest.put("assetUnit", request.getBankCurrency()); // 币种
        bankRequest.put("startDate", LocalDateUtil.formatDate(request.getStartDate())); // 起始日期
        bankRequest.put("endDate", LocalDateUtil.formatDate(request.getEndDate())); // 结束日期
        // A cursor of 0 is replaced by 1, so the first page starts at record 1 and later offsets
        // step by 50 from there.
        if ("0".equals(getCurrentPage())) {
            setCurrentPage("1");
        }
        bankRequest.put("start", getCurrentPage()); // 起始笔数
        // This page size of 50 must match the 50 used in parse, or pages would overlap or be
        // skipped.
        bankRequest.put("size", 50); // 单次查询笔数
        return bankRequest.toJSONString();

    }

    @Override
    public EBBankDetailResponse parse(BankDetailRequest bankDetailRequest, String res) {

        // Defaults to the last page, and only the check below can ask for another page.
        setLastPage(true);
        List<DetailInfo> detailList = new ArrayList<>(16);
        JSONObject response = JSONObject.parseObject(res);

        // 判断交易明细是否超过50笔
        String total = response.getString("total");// 记录条数
        String currentPage = getCurrentPage();// 起始笔数(游标)
        int currentCount = Integer.parseInt(currentPage);
        // Another page is requested when total exceeds 50 and reaches the next offset. With total
        // 120: start 1 gives 120 >= 51, so the next start is 51; start 51 gives 120 >= 101, so the
        // next start is 101; start 101 gives 120 >= 151, which is false, so this is the last page.
        // A missing total ends paging after this page.
        if (StringUtils.isNotEmpty(total) && Integer.parseInt(total) > 50 && Integer.parseInt(total) >= currentCount + 50) {
            setLastPage(false);
            setCurrentPage(currentCount + 50);
        }

        // 本次返回的结果set集合
        JSONArray dtos = response.getJSONArray("dtos");
        // With no records the response is empty, though the paging state set above still applies.
        if (dtos.size() == 0) {
            return new EBBankDetailResponse(detailList); // 无交易明细
        }
        // 返回的结果存在相同的流水号 需要生成唯一的银企联流水号
        Map<String, Integer> countMap = Maps.newHashMapWithExpectedSize(1);
        // A record that fails to parse is logged and fails the whole query, so none is lost.
        for (int i = 0; i < dtos.size(); i++) {
            try {
                DetailInfo detailInfo = new DetailInfo();
                String assetNo = dtos.getJSONObject(i).getString("assetNo"); // 账户编号
                String assetUnit = dtos.getJSONObject(i).getString("assetUnit"); // 币种
                String assetName = dtos.getJSONObject(i).getString("assetName"); // 账户名称
                String trDate = dtos.getJSONObject(i).getString("trDate"); // 交易日期
                String trTime = dtos.getJSONObject(i).getString("trTime"); // 交易时间
                String hostSerialNo = dtos.getJSONObject(i).getString("hostSerialNo"); // 交易流水号
                String drcrFlag = dtos.getJSONObject(i).getString("drcrFlag"); // 借贷标志
                String amt = dtos.getJSONObject(i).getString("amt"); // 交易金额
                String balance = dtos.getJSONObject(i).getString("balance"); // 交易后余额
                String oppAssetNo = dtos.getJSONObject(i).getString("oppAssetNo"); // 对方账户
                String oppAssetName = dtos.getJSONObject(i).getString("oppAssetName"); // 对方户名
                String oppBankName = dtos.getJSONObject(i).getString("oppBankName"); // 对方开户行名称
                String summary = dtos.getJSONObject(i).getString("summary"); // 交易摘要

                // set值赋值到detailInfo
                detailInfo.setAccNo(assetNo); // 账户编号
                detailInfo.setAccName(assetName); // 账户名称
                detailInfo.setCurrency(assetUnit); // 币种
                detailInfo.setTransDate(LocalDateUtil.parserDate(trDate)); // 交易日期
                // Date and time strings are joined with no separator before parsing, so the parser
                // sees them as one value.
                detailInfo.setTransTime(LocalDateUtil.parseDateTime(trDate + trTime)); // 交易时间(交易日期+交易时间)
                detailInfo.setOppAccName(oppAssetName); // 对方户名
                detailInfo.setOppAccNo(oppAssetNo); // 对方账户
                detailInfo.setOppBankName(oppBankName); // 对方开户行名称
                detailInfo.setBankDetailNo(hostSerialNo); // 交易流水号
                // Balance is optional, and a missing value leaves it unset rather than failing the
                // record.
                if (StringUtils.isNotEmpty(balance)) {// 交易后余额
                    detailInfo.setBalance(new BigDecimal(balance));
                }
                detailInfo.setExplanation(summary); // 交易摘要

                // 交易金额
                if (StringUtils.isEmpty(amt)) {
                    // A missing amount fails the query.
                    throw EBExceiptionUtil.serviceException(ShowTipUtil.getDetailAmountEmptyErrorTips());
                }
                // Only "D" and "C" are accepted, and the opposite side is set to zero. Any other
                // flag, null included, fails the query.
                if ("D".equals(drcrFlag)) {
                    detailInfo.setDebitAmount(new BigDecimal(amt));
                    detailInfo.setCreditAmount(new BigDecimal("0.0"));
                } else if ("C".equals(drcrFlag)) {
                    detailInfo.setCreditAmount(new BigDecimal(amt));
                    detailInfo.setDebitAmount(new BigDecimal("0.0"));
                } else {
                    throw EBExceiptionUtil.serviceException(ShowTipUtil.getDetailCDFlagErrorTips(drcrFlag));
                }

                // 银企联流水号
                detailInfo.setJsonMap(dtos.getJSONObject(i).toJSONString());
                String jsonStr = dtos.getJSONObject(i).toJSONString();
                String transDateStr = LocalDateUtil.formatDate(detailInfo.getTransDate());
                // The receipt number comes from the request header's account, the formatted
                // transaction date and the record's full JSON, so two identical records get the
                // same number and need the suffix below.
                String receiptNo = MatchRule.getInstance().getReceiptNo(
                        bankDetailRequest.getHeader().getAcnt().getAccNo(), transDateStr, jsonStr);
                // Counts repeats of each receipt number in this response: the first occurrence
                // keeps the plain number, the second gets -0001 and the third -0002. The map is
                // created fresh on each parse call, so duplicates across pages are not suffixed.
                if (countMap.containsKey(receiptNo)) {
                    int count = countMap.get(receiptNo) + 1;
                    countMap.put(receiptNo, count);
                    receiptNo = receiptNo + "-" + String.format("%04d", count);
                } else {
                    countMap.put(receiptNo, 0);
                }
                detailInfo.setReceiptNo(receiptNo);
                // 添加结果
                detailList.add(detailInfo);
            } catch (Exception e) {
                // Only the message is logged before rethrowing, so the caller still sees the
                // original exception.
                logger.error(e.getMessage());
                throw e;
            }
        }

        return new EBBankDetailResponse(detailList);
    }

    @Override
    public String getDeveloper() {
        return "devuser";
    }

    @Override
    public String getBizCode() {
        return "02030201A0329";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("明细查询", "TodayDetailImpl_0", "ebg-aqap-banks-ljb-dc");
    }

    @Override
    public boolean isSupportPage() {
        // Tells the framework that this query uses the paging cursor handled in pack and parse.
        return true;
    }

    @Override
    public void configFactory(ConnectionFactory connectionFactory) {
        // Declares the JSON body type before the base connection setup runs.
        connectionFactory.setHttpHeader("Content-Type", "application/json");
        super.configFactory(connectionFactory);
    }
}
