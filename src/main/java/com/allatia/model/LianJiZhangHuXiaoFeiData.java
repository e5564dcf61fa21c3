/*
 * Four String fields; date and money are plain text, not Date or numeric types.
 */
package com.allatia.model;

import java.io.Serializable;

public class LianJiZhangHuXiaoFeiData implements Serializable {
    public String date;
    public String item;
    public String money;
    public String yue;
}
