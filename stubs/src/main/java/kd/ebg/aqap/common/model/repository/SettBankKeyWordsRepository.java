package kd.ebg.aqap.common.model.repository;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kd.ebg.aqap.common.model.entity.settleBankAccNo.SettleBankAccNoEntity;

// Platform stand-in: 清算行库，存于内存
public class SettBankKeyWordsRepository {
    private final List<SettleBankAccNoEntity> entities = new CopyOnWriteArrayList<>();

    public void save(SettleBankAccNoEntity entity) {
        entities.add(entity);
    }

    // 银行名称中含有关键字的清算行，没有则为 null
    public SettleBankAccNoEntity matchSettleBankByKey(String bankName) {
        for (SettleBankAccNoEntity entity : entities) {
            if (bankName != null && bankName.contains(entity.getBankKey())) {
                return entity;
            }
        }
        return null;
    }
}
