package com.fennorio.poemandtravel.entity;

/*收藏商品：datas 为提示文字*/
public class GoodsCoolectBean extends SendSMSBean {
}
