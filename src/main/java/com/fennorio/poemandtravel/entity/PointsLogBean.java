/*
 * Points history: a list of entries, each with a description, a points value and an add time, all
 * strings. code has no getter.
 */
package com.fennorio.poemandtravel.entity;

import java.util.List;

public class PointsLogBean {
    private int code;
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String pl_desc;
        private String pl_points;
        private String pl_addtime;

        public String getPl_desc() {
            return pl_desc;
        }

        public String getPl_points() {
            return pl_points;
        }

        public String getPl_addtime() {
            return pl_addtime;
        }
    }
}
