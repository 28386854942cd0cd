/*
 * Builds the common JSON header that both payment and query requests start from, stamped with the
 * current date and time, the caller's serial number and the business code; callers add body fields
 * to the same object.
 */
package kd.ebg.aqap.banks.ljb.dc.service.utils;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalTime;

import kd.ebg.egf.common.utils.LocalDateUtil;

/**
 * 组包公共类
 * */
public class CommonPacker {

    public static JSONObject createRequest(String reqSerialNo,String bizCode){

        JSONObject head = new JSONObject();

        String reqDate=LocalDateUtil.formatDate(LocalDate.now());
        String reqTime=LocalDateUtil.formatLocalTime(LocalTime.now());

        head.put("headReqDate",reqDate);
        head.put("headReqTime",reqTime);
        head.put("headReqSerialNo",reqSerialNo);
        head.put("headTrCode",bizCode);

        return head;
    }
}
