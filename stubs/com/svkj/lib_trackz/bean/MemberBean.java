package com.svkj.lib_trackz.bean;

/**
 * Stand-in for the tracking library's VIP package bean: plain data, no network. Prices are in
 * hundredths of a yuan (todayPrice 1990 shows as 19.9).
 */
public class MemberBean {
    public String memberType;
    public String memberName;
    public double todayPrice;
    public double originalPrice;

    public MemberBean(String memberType, String memberName, double todayPrice, double originalPrice) {
        this.memberType = memberType;
        this.memberName = memberName;
        this.todayPrice = todayPrice;
        this.originalPrice = originalPrice;
    }
}
