package com.fennorio.poemandtravel.entity;

import com.fennorio.poemandtravel.activity.HotelEatListBean;

/*店铺商品列表：与酒店餐饮列表同一接口（goods_list）*/
public class StoreGoodsListBean extends HotelEatListBean {
}
