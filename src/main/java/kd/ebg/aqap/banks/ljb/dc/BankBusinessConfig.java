/*
 * Supplies the bank's property configuration items by delegating to the base class's
 * additional-items helper with three fixed flags.
 */
package kd.ebg.aqap.banks.ljb.dc;

import java.util.List;

import kd.ebg.aqap.common.framework.properties.BankPropertyConfig;
import kd.ebg.aqap.common.framework.properties.PropertyConfigItem;

public class BankBusinessConfig extends BankPropertyConfig {
    @Override
    public List<PropertyConfigItem> getAllPropertyConfigItems() {
        return getBankAddtionalPropertyConfigItems(true,false,false);
    }
}
