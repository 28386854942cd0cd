package kd.ebg.aqap.business.payment.atomic;

// Platform stand-in: 业务处理类的信息
public class BusiImplInfo {
}
