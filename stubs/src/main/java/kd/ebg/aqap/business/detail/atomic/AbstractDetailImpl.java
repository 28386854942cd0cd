package kd.ebg.aqap.business.detail.atomic;

import java.util.ArrayList;
import java.util.List;

import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.EBBankDetailResponse;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.egf.common.framework.bank.api.AbstractBankImpl;

// Platform stand-in: 明细查询服务的基类，带分页状态
public abstract class AbstractDetailImpl extends AbstractBankImpl<BankDetailRequest, EBBankDetailResponse> {
    private String currentPage;
    private boolean lastPage = true;

    // 从第 "0" 页起逐页请求，直到最后一页，各页明细合为一个结果
    @Override
    public EBBankDetailResponse doBiz(BankDetailRequest request) {
        setCurrentPage("0");
        List<DetailInfo> details = new ArrayList<>();
        do {
            details.addAll(super.doBiz(request).getDetails());
        } while (isSupportPage() && !isLastPage());
        return new EBBankDetailResponse(details);
    }

    public boolean isSupportPage() {
        return false;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = String.valueOf(currentPage);
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
