/*
 * Holds only an id and a name; unlike BaiJiaInfo, it is not Serializable.
 */
package com.syvetor.soccerbing.model;

/**
 * 赔率公司model
 */
public class CompanyInfo {
    public int id;
    public String name;
}
