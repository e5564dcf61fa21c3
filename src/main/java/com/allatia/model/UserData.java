/*
 * Serializable record of fifteen public String fields with no methods or constructor. The
 * card-related fields cardno, subcardno, cardstate and cardstatename are independent of each
 * other, so callers must keep them consistent.
 */
package com.allatia.model;

import java.io.Serializable;

public class UserData implements Serializable {
    public String cardno;
    public String sexname;
    public String letteraddr;
    public String realname;
    public String empname;
    public String birthday;
    public String sessionid;
    public String subcardno;
    public String certno;
    public String telno;
    public String cardstate;
    public String nationname;
    public String cardstatename;
    public String tid;
    public String lanji;
}
