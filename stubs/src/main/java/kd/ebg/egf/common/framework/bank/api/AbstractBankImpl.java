package kd.ebg.egf.common.framework.bank.api;

import kd.ebg.egf.common.framework.communication.ConnectionFactory;

// Platform stand-in: 业务服务的公共部分：组包、配置连接、发送、解析
public abstract class AbstractBankImpl<Q, R> implements IBankService {
    public abstract String pack(Q request);

    public abstract R parse(Q request, String response);

    public void configFactory(ConnectionFactory factory) {
        factory.setUrl(System.getProperty(ConnectionFactory.FRONT_URL));
    }

    public R doBiz(Q request) {
        String body = pack(request);
        ConnectionFactory factory = new ConnectionFactory();
        configFactory(factory);
        return parse(request, factory.post(body));
    }
}
