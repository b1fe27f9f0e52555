/*
 * Plain payment record in which amount, jifen and id are strings and only cnt is an int.
 */
package com.syvetor.soccerbing.model;

/**
 * 支付model
 */
public class PayInfo {
    public String amount;
    public String jifen;
    public int cnt;
    public String title;
    public String id;
}
