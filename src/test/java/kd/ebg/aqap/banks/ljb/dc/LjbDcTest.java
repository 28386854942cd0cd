/*
 * Drives the LJB_DC bank version through the platform's service interfaces against an in-process
 * bank front server. Setup runs once for the class: it starts the server, points
 * ConnectionFactory.FRONT_URL at it, registers the services from META, and stores two settlement
 * bank entries. Every test then shares that one server, service list and repository. Because the
 * server's ledger persists between tests, each test opens its own account numbers. The last three
 * tests skip the server: they call pack and parse of the implementation classes directly on
 * handwritten JSON, checking the rules the end-to-end tests rely on.
 */
package kd.ebg.aqap.banks.ljb.dc;

import static example.HostExample.payment;
import static example.HostExample.service;
import static org.junit.jupiter.api.Assertions.*;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import bankfront.BankFrontServer;
import example.HostExample;
import kd.ebg.aqap.banks.ljb.dc.service.detail.TodayDetailImpl;
import kd.ebg.aqap.banks.ljb.dc.service.payment.PaymentImpl;
import kd.ebg.aqap.banks.ljb.dc.service.payment.QueryPaymentImpl;
import kd.ebg.aqap.business.balance.atomic.IBalance;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.detail.atomic.IDetail;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.BankHeader;
import kd.ebg.aqap.business.payment.atomic.IPretreat;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.BankAcnt;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.aqap.common.model.entity.settleBankAccNo.SettleBankAccNoEntity;
import kd.ebg.aqap.common.model.repository.SettBankKeyWordsRepository;
import kd.ebg.aqap.common.utils.SpringContextUtil;
import kd.ebg.egf.common.framework.bank.api.AbstractBankImpl;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;

// 六项业务经由示例的宿主流程和银行前置机替身各测一次，再测它们所依的规则
class LjbDcTest {
    /**
     * Shared with the setup, where HostExample.register runs baseConfigInit and metaDataInit on
     * this same object, so the version test reads the initialised metadata.
     */
    private static final LjbDcMetaDataImpl META = new LjbDcMetaDataImpl();
    private static BankFrontServer front;
    private static List<IBankService> services;

    @BeforeAll
    static void start() throws Exception {
        front = BankFrontServer.start();
        // The property is set before the services are created and before any request is sent.
        System.setProperty(ConnectionFactory.FRONT_URL, front.url());
        services = HostExample.register(META);
        SettBankKeyWordsRepository repository = SpringContextUtil.getBean(SettBankKeyWordsRepository.class);
        // The cross-bank urgent test expects 102100099996 for a payee bank named 中国工商银行哈尔滨分行,
        // which is the number stored here under 工商银行. A bank name with no entry here makes packing
        // fail.
        repository.save(new SettleBankAccNoEntity("313261000017", "龙江银行"));
        repository.save(new SettleBankAccNoEntity("102100099996", "工商银行"));
    }

    @AfterAll
    static void stop() {
        front.stop();
    }

    @Test
    void registersVersionWithFiveServices() {
        assertEquals("LJB_DC", META.getBankVersionID());
        // The four non-null codes are the headTrCode values BankFrontServer answers, listed in the
        // order getBizImplClasses returns the classes; one service reports no biz code.
        assertEquals(Arrays.asList("02030201A0205", "02030201A0329", "02620100B0201", null, "02620100A0113"),
                services.stream().map(IBankService::getBizCode).collect(Collectors.toList()));
        // The comparison is on the printed key set, so the map's iteration order is part of what
        // is checked.
        assertEquals("[accNo, trDate, hostSerialNo, assetUnit]", META.getDetailUniqueRule().keySet().toString());
    }

    @Test
    void balanceShowsFrozenAmountApart() {
        // The server reports valBal as book minus frozen: 1000.00 − 300.00 = 700.00, which the
        // test expects as the available balance.
        front.open("T01", "甲", "CNY", "1000.00", "300.00");
        BalanceInfo info = balance("T01");
        assertEquals("T01", info.getBankAcnt().getAccNo());
        assertEquals(new BigDecimal("1000.00"), info.getCurrentBalance());
        assertEquals(new BigDecimal("700.00"), info.getAvailableBalance());
        assertEquals(new BigDecimal("300.00"), info.getFreezeBalance());
    }

    @Test
    void detailQueryReturnsAllPagesOfTheRange() {
        front.open("T02", "乙", "CNY", "0", "0");
        LocalDateTime time = LocalDateTime.of(2026, 3, 2, 8, 0);
        // Posted on 2026-03-01, outside the one-day range the request asks for. It is still
        // counted in the running balance of later posts.
        front.post("T02", time.minusDays(1), "C", "9.00", "X", "丙", "他行", "范围外");
        for (int i = 0; i < 120; i++) {
            // Minutes 0 to 119 after 08:00 stay within 2026-03-02, so all 120 posts fall in the
            // range.
            front.post("T02", time.plusMinutes(i), "C", "1.00", "X", "丙", "他行", "第" + i + "笔");
        }
        List<DetailInfo> details = service(services, IDetail.class).doBiz(detailRequest(time)).getDetails();
        // All 120 must arrive, in posting order, so the pages returned by the front must be joined
        // completely; the last balance is 9.00 + 120 × 1.00 = 129.00.
        assertEquals(120, details.size());
        assertEquals("第0笔", details.get(0).getExplanation());
        assertEquals(new BigDecimal("129.00"), details.get(119).getBalance());
    }

    @Test
    void pretreatmentRoutesPayAndCrossBankAllocationOnly() {
        IPretreat pretreatment = service(services, IPretreat.class);
        PaymentInfo pay = payment("A", "B", "乙", "中国银行", "104261000014", false, false, "1");
        pretreatment.appendData(pay);
        assertEquals(PaymentImpl.class.getName(), pay.getImplClassName());
        pay.setBizType("pay_for_capital_allocation");
        // Cleared so the next assertion shows appendData set the class again rather than leaving
        // the earlier value.
        pay.setImplClassName(null);
        pretreatment.appendData(pay);
        assertEquals(PaymentImpl.class.getName(), pay.getImplClassName());
        pay.set2SameBank(true);
        assertThrows(RuntimeException.class, () -> pretreatment.appendData(pay));
        pay.setBizType("salary");
        // Salary is checked only with the same-bank flag still set from above.
        assertThrows(RuntimeException.class, () -> pretreatment.appendData(pay));
    }

    @Test
    void sameBankTransferSucceedsAndMovesBothBalances() throws Exception {
        front.open("T03", "丁", "CNY", "1000.00", "0");
        front.open("T04", "戊", "CNY", "0", "0");
        PaymentInfo p = payment("T03", "T04", "戊", "龙江银行", "313261000017", true, false, "400.00");
        // The flow submits, then queries. The submit answer respType S maps to SUBMITED, so the
        // SUCCESS seen here comes from the query's tfrStat S.
        HostExample.transfer(service(services, IPretreat.class), p);
        assertEquals(PaymentState.SUCCESS, p.getPaymentState());
        assertEquals(new BigDecimal("600.00"), balance("T03").getCurrentBalance());
        // T04 is opened on the server, so the front credits it: 0 + 400.00.
        assertEquals(new BigDecimal("400.00"), balance("T04").getCurrentBalance());
    }

    @Test
    void statusQueryOfShortFundedTransferEndsFail() throws Exception {
        front.open("T05", "己", "CNY", "100.00", "50.00");
        // T06 is never opened, but the transfer fails before the payee matters.
        PaymentInfo p = payment("T05", "T06", "庚", "龙江银行", "313261000017", true, false, "80.00");
        HostExample.transfer(service(services, IPretreat.class), p);
        // Available is 100.00 − 50.00 = 50.00, which is below 80.00. The front answers respType E,
        // which parse maps to UNKNOWN, and records tfrStat F with handMsg 可用余额不足. The query turns
        // that into FAIL and the message.
        assertEquals(PaymentState.FAIL, p.getPaymentState());
        assertEquals("可用余额不足", p.getBankMsg());
        // No posting happens on failure, so the book balance stays 100.00.
        assertEquals(new BigDecimal("100.00"), balance("T05").getCurrentBalance());
    }

    @Test
    void detailParseFailsOnBadRecordsAndSuffixesRepeats() {
        String good = "{\"assetNo\":\"A1\",\"trDate\":\"20260302\",\"trTime\":\"080000\",\"drcrFlag\":\"C\",\"amt\":\"5.00\"}";
        TodayDetailImpl impl = new TodayDetailImpl();
        // Set by hand because parse is called without doBiz, which in AbstractDetailImpl starts at
        // page "0".
        impl.setCurrentPage("1");
        // Two bad variants: an empty amount, and a debit/credit flag that is neither D nor C. Each
        // follows a good record, so one bad record must fail the whole parse instead of being
        // skipped.
        for (String bad : List.of(good.replace("\"5.00\"", "\"\""), good.replace("\"C\"", "\"X\""))) {
            assertThrows(RuntimeException.class, () -> impl.parse(detailRequest(LocalDateTime.now()), "{\"dtos\":[" + good + "," + bad + "]}"));
        }
        List<DetailInfo> details = impl.parse(detailRequest(LocalDateTime.now()), "{\"total\":\"3\",\"dtos\":["
                + String.join(",", good, good, good) + "]}").getDetails();
        // Three identical records yield the same base receipt number; the second and third get the
        // suffixes -0001 and -0002.
        String base = details.get(0).getReceiptNo();
        assertEquals(List.of(base, base + "-0001", base + "-0002"),
                details.stream().map(DetailInfo::getReceiptNo).collect(Collectors.toList()));
        // A C record's amt is expected as the credit amount.
        assertEquals(new BigDecimal("5.00"), details.get(2).getCreditAmount());
    }

    @Test
    void crossBankUrgentUpToOneMillionGoesThroughSettlementBank() {
        PaymentInfo p = payment("A1", "B1", "乙", "中国工商银行哈尔滨分行", "102261000015", false, true, "1000000");
        // Exactly 1000000 urgent cross-bank goes to the settlement bank number. One cent more, or
        // a non-urgent payment, keeps the payee's own CNAPS.
        assertEquals("102100099996", packed(p).getString("rcvBankNo"));
        p.setAmount(new BigDecimal("1000000.01"));
        assertEquals("102261000015", packed(p).getString("rcvBankNo"));
        p.set2Urgent(false);
        p.setAmount(BigDecimal.ONE);
        assertEquals("102261000015", packed(p).getString("rcvBankNo"));
        p.set2Urgent(true);
        // Amount is back to 1 and urgent again, so only the missing settlement bank entry for this
        // name causes the failure.
        p.setIncomeBankName("某某农村信用社");
        assertTrue(assertThrows(RuntimeException.class, () -> packed(p)).getMessage().contains("清算行"));
    }

    @Test
    void bankAnswersMapToPaymentStates() {
        for (String respType : List.of("S", "W", "P")) {
            // Every accepted submit answer stays SUBMITED until a status query; E is UNKNOWN
            // rather than FAIL.
            assertEquals(PaymentState.SUBMITED, parsed(new PaymentImpl(), "{\"respType\":\"" + respType + "\"}"));
        }
        assertEquals(PaymentState.UNKNOWN, parsed(new PaymentImpl(), "{\"respType\":\"E\"}"));
        assertEquals(PaymentState.SUCCESS, parsed(new QueryPaymentImpl(), "{\"tfrStat\":\"S\"}"));
        assertEquals(PaymentState.FAIL, parsed(new QueryPaymentImpl(), "{\"tfrStat\":\"F\"}"));
        for (String tfrStat : List.of("P", "L", "R")) {
            assertEquals(PaymentState.SUBMITED, parsed(new QueryPaymentImpl(), "{\"tfrStat\":\"" + tfrStat + "\"}"));
        }
        // A missing tfrStat, as the front gives for an unknown transfer, maps to UNKNOWN.
        assertEquals(PaymentState.UNKNOWN, parsed(new QueryPaymentImpl(), "{}"));
    }

    /**
     * Always account T02 in CNY, with the start and end both set to the given day's date.
     */
    private static BankDetailRequest detailRequest(LocalDateTime day) {
        BankHeader header = new BankHeader(new BankAcnt("T02"), "CNY");
        return new BankDetailRequest(header, day.toLocalDate(), day.toLocalDate());
    }

    private static BalanceInfo balance(String accNo) {
        BankAcnt acnt = new BankAcnt(accNo);
        // The account is passed both as the request account and as the only list entry, and
        // AbstractBalanceImpl.setBankAcnt matches by number from that list; the first balance is
        // returned.
        return service(services, IBalance.class).doBiz(new BankBalanceRequest(acnt, "CNY", List.of(acnt))).getBalances().get(0);
    }

    private static JSONObject packed(PaymentInfo p) {
        // Only packs the request without sending it; the JSON text is parsed back so single fields
        // can be read.
        return JSONObject.parseObject(new PaymentImpl().pack(new BankPayRequest(List.of(p))));
    }

    private static PaymentState parsed(AbstractBankImpl<BankPayRequest, EBBankPayResponse> impl, String answer) {
        // A fresh PaymentInfo, so the returned state is whatever parse set, or null if it set
        // none.
        PaymentInfo p = new PaymentInfo();
        impl.parse(new BankPayRequest(List.of(p)), answer);
        return p.getPaymentState();
    }
}
