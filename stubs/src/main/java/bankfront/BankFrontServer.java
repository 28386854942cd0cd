package bankfront;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bank front-end stand-in (银行前置机替身): 本机回环地址上的 HTTP 服务，账户与交易存于内存，
 * 按 headTrCode 应答余额、明细、单笔转账与转账状态查询，应答都由请求和账簿算出。
 */
public class BankFrontServer {
    private final HttpServer server;
    private final Map<String, Account> accounts = new HashMap<>();
    // 转账结果，键为请求日期 + 请求流水号
    private final Map<String, JSONObject> transfers = new HashMap<>();
    private long hostSerialNo;

    private static class Account {
        String name;
        String currency;
        BigDecimal book;
        BigDecimal frozen;
        List<JSONObject> transactions = new ArrayList<>();
    }

    private BankFrontServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BankFrontServer start() throws IOException {
        return new BankFrontServer();
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void open(String no, String name, String currency, String book, String frozen) {
        Account account = new Account();
        account.name = name;
        account.currency = currency;
        account.book = new BigDecimal(book);
        account.frozen = new BigDecimal(frozen);
        accounts.put(no, account);
    }

    // 记一笔交易：D 付出，C 收入，账面余额随之变动
    public synchronized void post(String no, LocalDateTime time, String drcrFlag, String amt,
            String oppNo, String oppName, String oppBank, String summary) {
        Account account = accounts.get(no);
        BigDecimal amount = new BigDecimal(amt);
        account.book = "D".equals(drcrFlag) ? account.book.subtract(amount) : account.book.add(amount);
        JSONObject t = new JSONObject();
        t.put("assetNo", no);
        t.put("assetUnit", account.currency);
        t.put("assetName", account.name);
        t.put("trDate", time.format(DateTimeFormatter.BASIC_ISO_DATE));
        t.put("trTime", time.format(DateTimeFormatter.ofPattern("HHmmss")));
        t.put("hostSerialNo", String.format("H%011d", ++hostSerialNo));
        t.put("drcrFlag", drcrFlag);
        t.put("amt", amt);
        t.put("balance", account.book.toPlainString());
        t.put("oppAssetNo", oppNo);
        t.put("oppAssetName", oppName);
        t.put("oppBankName", oppBank);
        t.put("summary", summary);
        account.transactions.add(t);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        JSONObject request = JSONObject.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String code = request.getString("headTrCode");
        JSONObject response = "02030201A0205".equals(code) ? balance(request)
                : "02030201A0329".equals(code) ? details(request)
                : "02620100B0201".equals(code) ? transfer(request)
                : "02620100A0113".equals(code) ? transferState(request) : result("E", "不支持的交易码");
        byte[] body = response.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private JSONObject balance(JSONObject request) {
        String no = request.getString("acctNo");
        Account account = accounts.get(no);
        if (account == null) {
            return result("E", "账户不存在");
        }
        JSONObject dto = new JSONObject();
        dto.put("acctNo", no);
        dto.put("currency", account.currency);
        dto.put("bookBal", account.book.toPlainString());
        dto.put("valBal", account.book.subtract(account.frozen).toPlainString());
        dto.put("frzBal", account.frozen.toPlainString());
        JSONObject response = result("S", "查询成功");
        response.put("dto", dto);
        return response;
    }

    // startDate 至 endDate 间的交易，自第 start 笔（从 1 起）起至多 size 笔
    private JSONObject details(JSONObject request) {
        Account account = accounts.get(request.getString("assetNo"));
        List<JSONObject> inRange = new ArrayList<>();
        for (JSONObject t : account == null ? inRange : account.transactions) {
            String trDate = t.getString("trDate");
            if (trDate.compareTo(request.getString("startDate")) >= 0 && trDate.compareTo(request.getString("endDate")) <= 0) {
                inRange.add(t);
            }
        }
        int from = Math.min(request.getIntValue("start") - 1, inRange.size());
        int to = Math.min(from + request.getIntValue("size"), inRange.size());
        JSONObject response = result("S", "查询成功");
        response.put("total", inRange.size());
        response.put("dtos", new JSONArray(new ArrayList<Object>(inRange.subList(from, to))));
        return response;
    }

    // 付款户扣款；收款户在本行则入账，否则汇出
    private JSONObject transfer(JSONObject request) {
        String payAcctNo = request.getString("payAcctNo");
        String rcvAcctNo = request.getString("rcvAcctNo");
        Account payer = accounts.get(payAcctNo);
        String amt = request.getString("amt");
        String failure = payer == null ? "付款账户不存在"
                : payer.book.subtract(payer.frozen).compareTo(new BigDecimal(amt)) < 0 ? "可用余额不足" : null;
        if (failure == null) {
            LocalDateTime now = LocalDateTime.now();
            String purpose = request.getString("purpose");
            post(payAcctNo, now, "D", amt, rcvAcctNo, request.getString("rcvAcctName"), request.getString("rcvBankName"), purpose);
            if (accounts.containsKey(rcvAcctNo)) {
                post(rcvAcctNo, now, "C", amt, payAcctNo, payer.name, "龙江银行", purpose);
            }
        }
        JSONObject state = new JSONObject();
        state.put("tfrStat", failure == null ? "S" : "F");
        state.put("handMsg", failure == null ? "转账成功" : failure);
        transfers.put(request.getString("headReqDate") + request.getString("headReqSerialNo"), state);
        return failure == null ? result("S", "转账成功") : result("E", failure);
    }

    private JSONObject transferState(JSONObject request) {
        JSONObject state = transfers.get(request.getString("reqDate") + request.getString("reqSerialNo"));
        JSONObject response = result("S", state == null ? "无此转账" : "查询成功");
        response.putAll(state == null ? Map.of() : state);
        return response;
    }

    private static JSONObject result(String respType, String respMsg) {
        JSONObject response = new JSONObject();
        response.put("respType", respType);
        response.put("respMsg", respMsg);
        return response;
    }
}
