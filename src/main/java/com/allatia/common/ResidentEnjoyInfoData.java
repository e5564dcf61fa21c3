/*
 * Holds one subsistence-allowance record as plain public string fields.
 */
package com.allatia.common;

/**
 * 低保享受情况
 */
public class ResidentEnjoyInfoData {
    public String xm;//姓名
    public String hzsfzh;//户主身份证号
    public String dblx;//低保类型
    public String knlx;//困难类型
    public String xsdyrs;//享受待遇人数
    public String ccxssj;//初次享受时间
}
