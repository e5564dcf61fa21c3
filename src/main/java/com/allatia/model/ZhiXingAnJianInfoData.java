/*
 * Serializable record of thirty-one String fields with no methods. Its first eight names match
 * fields of MinShiAnJianInfoData, but the two classes share no supertype, so any match is by name
 * only. Every value, including amounts and dates, is text and needs parsing before numeric or date
 * use.
 */
package com.allatia.model;

import java.io.Serializable;

public class ZhiXingAnJianInfoData implements Serializable {
    public String ah;           //执行案号
    public String ayms;         //案由描述
    public String dsrmc;        //被执行人名称
    public String dsrzjhm;      //被执行人证件号码
    public String dsrdz;        //被执行人住址
    public String lasj;         //立案时间
    public String jasj;         //结案时间
    public String jafs;         //结案方式
    public String zxdw;         //强制执行罚款的数额
    public String dsrzjlx;      //被执行人组织机构代码证/工商注册号/社保编号（证件类型）
    public String dsrlxdh;      //被执行人联系电话
    public String fkyy;         //执行不能案件纳入失信名单具体情形（符合失信条件理由）
    public String xxjafs;
    public String qtcsyy;       //其他措施具体情形（符合失信条件理由）
    public String jcyy;
    public String zxnr;         //执行内容
    public String jlyy;         //符合具体情形理由
    public String sqsx;         //执行和解申请人纳入失信名单期限
    public String fzsxzm;       //移送、裁决或受理法院
    public String sflxwb;
    public String bczxdje;      //是否履行完毕
    public String sxxx;         //失信信息
    /**
     * yfddw, yfdje and yfdxw form a trio, as do ylxdw, ylxje and ylxxw. Nothing ties the members
     * of each trio together, so callers must keep the three values consistent when they set or
     * change one.
     */
    public String yfddw;        //应当报告事项(逾期不履行金额的单位)
    public String yfdje;
    public String yfdxw;        //应当报告事项(逾期不履行金额的行为)
    public String ylxdw;        //应履行义务、所负债务(逾期不履行金额的单位)
    public String ylxje;        //执行内容(逾期不履行金额的金额)
    public String ylxxw;        //应履行义务、所负债务(逾期不履行金额的行为)
    public String tdwdwqk;
    public String xwlxqk;       //强制执行罚款的行为
    public String slfy;         //受理法院名称

}
