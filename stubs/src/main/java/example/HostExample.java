package example;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import bankfront.BankFrontServer;
import kd.ebg.aqap.banks.ljb.dc.LjbDcMetaDataImpl;
import kd.ebg.aqap.business.balance.atomic.IBalance;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.detail.atomic.IDetail;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.BankHeader;
import kd.ebg.aqap.business.payment.atomic.IPay;
import kd.ebg.aqap.business.payment.atomic.IPretreat;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.common.core.utils.Sequence;
import kd.ebg.aqap.common.model.BankAcnt;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.aqap.common.model.entity.settleBankAccNo.SettleBankAccNoEntity;
import kd.ebg.aqap.common.model.repository.SettBankKeyWordsRepository;
import kd.ebg.aqap.common.utils.SpringContextUtil;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;

/**
 * 示例 (the example): 代替平台的宿主部分。启动银行前置机替身，注册 LJB_DC 银行版本，
 * 再用示例数据依次做余额查询、明细查询、付款预处理、单笔转账和转账状态查询。
 */
public class HostExample {

    public static void main(String[] args) throws Exception {
        BankFrontServer front = BankFrontServer.start();
        System.setProperty(ConnectionFactory.FRONT_URL, front.url());
        // 注册银行版本
        LjbDcMetaDataImpl meta = new LjbDcMetaDataImpl();
        List<IBankService> services = register(meta);
        System.out.println(meta.getBankVersionID() + " " + meta.getBankName() + " " + meta.getBankShortName() + " " + meta.getBankVersionName());
        for (IBankService s : services) {
            System.out.println("  " + s.getClass().getSimpleName() + " " + s.getBizCode() + " " + s.getBizDesc());
        }
        meta.getPropertyConfig().getAllPropertyConfigItems().forEach(item -> System.out.println("  " + item));
        System.out.println("  " + meta.getDetailUniqueRule() + "\n  " + meta.getDetailNoRule());

        // 余额查询
        front.open("800100001", "示例贸易公司", "CNY", "500000.00", "20000.00");
        front.open("800100002", "示例物流公司", "CNY", "80000.00", "0");
        LocalDateTime day = LocalDate.now().minusDays(3).atTime(9, 30);
        front.post("800100001", day, "C", "12000.00", "622200001", "张三", "中国工商银行", "货款");
        front.post("800100001", day.plusDays(1), "D", "800.00", "622200002", "李四", "中国建设银行", "报销");
        IBalance balance = service(services, IBalance.class);
        printBalances(balance);

        // 明细查询
        BankDetailRequest detailRequest = new BankDetailRequest(new BankHeader(new BankAcnt("800100001"), "CNY"),
                day.toLocalDate(), LocalDate.now());
        for (DetailInfo d : service(services, IDetail.class).doBiz(detailRequest).getDetails()) {
            System.out.println("明细 " + d.getTransTime() + " " + d.getBankDetailNo() + " 借 " + d.getDebitAmount() + " 贷 "
                    + d.getCreditAmount() + " 余额 " + d.getBalance() + " " + d.getExplanation() + " " + d.getReceiptNo());
        }

        // 预处理、单笔转账、状态查询：同行、跨行加急、跨行普通、余额不足
        SettBankKeyWordsRepository repository = SpringContextUtil.getBean(SettBankKeyWordsRepository.class);
        repository.save(new SettleBankAccNoEntity("313261000017", "龙江银行"));
        repository.save(new SettleBankAccNoEntity("102100099996", "工商银行"));
        IPretreat pretreatment = service(services, IPretreat.class);
        for (PaymentInfo p : List.of(
                payment("800100001", "800100002", "示例物流公司", "龙江银行哈尔滨分行", "313261000017", true, false, "5000.00"),
                payment("800100001", "622200001", "张三", "中国工商银行哈尔滨分行", "102261000015", false, true, "20000.00"),
                payment("800100001", "622200002", "李四", "中国建设银行哈尔滨分行", "105261000011", false, false, "1000.00"),
                payment("800100002", "800100001", "示例贸易公司", "龙江银行哈尔滨分行", "313261000017", true, false, "900000.00"))) {
            transfer(pretreatment, p);
            System.out.println("转账 " + p.getAccNo() + " -> " + p.getIncomeAccNo() + " " + p.getAmount() + " "
                    + p.getPaymentState() + " " + p.getBankMsg());
        }
        printBalances(balance);
        front.stop();
    }

    // 平台的注册：初始化元数据，创建 getBizImplClasses() 中的各个服务
    public static List<IBankService> register(LjbDcMetaDataImpl meta) throws ReflectiveOperationException {
        meta.baseConfigInit();
        meta.metaDataInit();
        List<IBankService> services = new ArrayList<>();
        for (Class<? extends IBankService> c : meta.getBizImplClasses()) {
            services.add(c.getDeclaredConstructor().newInstance());
        }
        return services;
    }

    public static <T> T service(List<IBankService> services, Class<T> type) {
        return services.stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }

    public static PaymentInfo payment(String payer, String payee, String payeeName, String bankName, String cnaps,
            boolean sameBank, boolean urgent, String amount) {
        PaymentInfo p = new PaymentInfo();
        p.setBizType("pay");
        p.setBankDetailSeqId(Sequence.gen16Sequence());
        p.setPayCurrency("CNY");
        p.setAccNo(payer);
        p.setIncomeAccNo(payee);
        p.setIncomeAccName(payeeName);
        p.setIncomeBankName(bankName);
        p.setIncomeCnaps(cnaps);
        p.set2SameBank(sameBank);
        p.set2Urgent(urgent);
        p.setAmount(new BigDecimal(amount));
        p.setExplanation("示例付款");
        return p;
    }

    // 平台的付款流程：预处理选出处理类，创建并提交，再用其查询类查询同一笔付款
    public static void transfer(IPretreat pretreatment, PaymentInfo p) throws ReflectiveOperationException {
        pretreatment.appendData(p);
        IPay pay = (IPay) Class.forName(p.getImplClassName()).getDeclaredConstructor().newInstance();
        BankPayRequest request = new BankPayRequest(List.of(p));
        pay.doBiz(request);
        pay.defaultQueryClass().getDeclaredConstructor().newInstance().doBiz(request);
    }

    private static void printBalances(IBalance balance) {
        for (String accNo : List.of("800100001", "800100002")) {
            BankAcnt acnt = new BankAcnt(accNo);
            BalanceInfo info = balance.doBiz(new BankBalanceRequest(acnt, "CNY", List.of(acnt))).getBalances().get(0);
            System.out.println("余额 " + accNo + " " + info.getBankCurrency() + " 账面 " + info.getCurrentBalance()
                    + " 可用 " + info.getAvailableBalance() + " 冻结 " + info.getFreezeBalance());
        }
    }
}
