package kd.ebg.aqap.common.framework.match;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

// Platform stand-in: 银企联流水号，由账号、交易日期和原始明细算出
public class MatchRule {
    private static final MatchRule INSTANCE = new MatchRule();

    public static MatchRule getInstance() {
        return INSTANCE;
    }

    public String getReceiptNo(String accNo, String transDate, String detailJson) {
        String digest = UUID.nameUUIDFromBytes(detailJson.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        return accNo + "-" + transDate + "-" + digest.substring(0, 16);
    }
}
