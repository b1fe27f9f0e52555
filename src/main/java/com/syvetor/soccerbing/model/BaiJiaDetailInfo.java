/*
 * Groups four Vectors, a company list and three lists of odds records; each stays null until
 * assigned.
 */
package com.syvetor.soccerbing.model;

import java.util.Vector;

/**
 * 百家赔率详情model: 公司列表及各公司的让分/大小/胜平负赔率
 */
public class BaiJiaDetailInfo {
    public Vector<CompanyInfo> companyInfoVec;
    public Vector<RangFenSPInfo> rangfenVec;
    public Vector<DaXiaoSPInfo> daxiaoVec;
    public Vector<SPFBetSPInfo> spfVec;
}
