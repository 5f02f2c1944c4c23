/*
 * A page of review records: a hasmore flag, a page_total count and the DatasBean list that
 * GoodsCommentAdapter renders. All values are read-only through getters.
 */
package com.fennorio.poemandtravel.entity;

import java.util.List;

public class GoodsCommentsListBean {
    private boolean hasmore;
    private int page_total;
    private List<DatasBean> datas;

    public boolean isHasmore() {
        return hasmore;
    }

    public int getPage_total() {
        return page_total;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String geval_frommembername;
        private String geval_content;
        /**
         * Kept as a string of whole seconds. GoodsCommentAdapter multiplies it by 1000 and fails
         * on null or non-digit text.
         */
        private String geval_addtime;
        private String geval_scores;

        public String getGeval_frommembername() {
            return geval_frommembername;
        }

        public String getGeval_content() {
            return geval_content;
        }

        public String getGeval_addtime() {
            return geval_addtime;
        }

        public String getGeval_scores() {
            return geval_scores;
        }
    }
}
