/*
 * Three-level nested holder: each FlyVoice has a list of WsBean, each WsBean a list of CwBean, and
 * each CwBean a String w and a double sc.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.ArrayList;
import java.util.List;

public class FlyVoice {

    public int bg;
    public boolean ls;
    public int ed;
    public int sn;
    /**
     * Declared as ArrayList rather than List, unlike cw, so only an ArrayList or a subclass can be
     * assigned here.
     */
    public ArrayList<WsBean> ws;

    public static class WsBean {

        public int bg;
        public List<CwBean> cw;

        public static class CwBean {

            public double sc;
            public String w;
        }
    }
}
