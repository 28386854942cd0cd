package kd.ebg.aqap.common.framework.properties;

import java.util.ArrayList;
import java.util.List;

// Platform stand-in: 银行版本的配置项
public abstract class BankPropertyConfig {
    public abstract List<PropertyConfigItem> getAllPropertyConfigItems();

    // 每个为 true 的开关给出一项附加配置
    protected List<PropertyConfigItem> getBankAddtionalPropertyConfigItems(boolean first, boolean second, boolean third) {
        List<PropertyConfigItem> items = new ArrayList<>();
        boolean[] flags = {first, second, third};
        for (int i = 0; i < flags.length; i++) {
            if (flags[i]) {
                items.add(new PropertyConfigItem("bankAddtional" + (i + 1), "银行附加配置" + (i + 1)));
            }
        }
        return items;
    }
}
