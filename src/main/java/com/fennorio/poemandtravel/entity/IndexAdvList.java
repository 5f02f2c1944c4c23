/*
 * Nests the item list two levels down, at datas.adv_list.item, next to an int code. Each
 * ItemEntity holds an image string and a type and data pair.
 */
package com.fennorio.poemandtravel.entity;

import java.util.List;

/*首页广告*/
public class IndexAdvList {
    private int code;
    private DatasEntity datas;

    public int getCode() {
        return code;
    }

    public DatasEntity getDatas() {
        return datas;
    }

    public static class DatasEntity {
        private AdvListEntity adv_list;

        public AdvListEntity getAdv_list() {
            return adv_list;
        }

        public static class AdvListEntity {
            private List<ItemEntity> item;

            public List<ItemEntity> getItem() {
                return item;
            }

            public static class ItemEntity {
                private String image;
                /**
                 * type and data are kept as raw strings, and this class gives no meaning to
                 * either. Any branching on type happens in the caller.
                 */
                private String type;
                private String data;

                public String getImage() {
                    return image;
                }

                public String getType() {
                    return type;
                }

                public String getData() {
                    return data;
                }
            }
        }
    }
}
