package kd.ebg.aqap.business.util;

// Platform stand-in: 提示文本
public class ShowTipUtil {
    public static String getDetailAmountEmptyErrorTips() {
        return "明细交易金额为空。";
    }

    public static String getDetailCDFlagErrorTips(String cdFlag) {
        return "明细借贷标志不可识别：" + cdFlag;
    }

    public static String getSubBizTypeCheckMsg(String bizType) {
        return "不支持的业务类型：" + bizType;
    }
}
