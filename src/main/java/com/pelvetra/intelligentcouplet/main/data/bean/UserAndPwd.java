/*
 * Pairs a name with a password string, both public fields filled by the only constructor.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class UserAndPwd{
    public String name;
    public String pwd;

    public UserAndPwd(String name, String pwd) {
        this.name = name;
        this.pwd = pwd;
    }
}
