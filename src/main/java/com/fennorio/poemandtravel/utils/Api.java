/*
 * Holds the request URLs of one backend's index.php as string constants. Each constant picks its
 * action through the act and op query parameters. Constants that end in an equals sign are
 * prefixes: the caller appends a value such as an id or a page number.
 */
package com.fennorio.poemandtravel.utils;

public class Api {
	
	/**
	 * The goods id is appended to this string to form the request.
	 */
	public static final String GOODSINFO="https://203.0.113.10/app/index.php?act=goods&op=goods_detail&goods_id=";
	
	//用户登陆
	public static final String USER_LOGIN="https://203.0.113.10/app/index.php?act=login";
	
	//忘记密码
	public static final String FIND_PASSWORD="https://203.0.113.10/app/index.php?act=login&op=find_password";
	
	//用户注册登陆
	public static final String SIGNUP="https://203.0.113.10/app/index.php?act=login&op=register";
	//发送验证码
	public static final String SENDSMS="https://203.0.113.10/app/index.php?act=index&op=send_sms";
	
	//用户信息
	public static final String USER_INFO="https://203.0.113.10/app/index.php?act=member_index";
	/**
	 * The id to act on is appended after fid=.
	 */
	public static final String COLLECT="https://203.0.113.10/app/index.php?act=member_favorites&op=fav_store_add&fid=";
	/**
	 * The page is fixed at 1 here, unlike ORDER_V_LIST, where the caller appends curpage.
	 */
	public static final String POINTS_LOG="https://203.0.113.10/app/index.php?act=member_index&op=points_log&curpage=1";
	
	public static final String BUYROOM="https://203.0.113.10/app/index.php?act=member_vr_buy&op=buy_step3";
	public static final String PAYMENT_CONFIRM_V="https://203.0.113.10/app/index.php?act=member_payment&op=payment_confirm";
	public static final String ADD_VR_COMMENT="https://203.0.113.10/app/index.php?act=member_index&op=add_vr_comment";
	public static final String COMPLAIN="https://203.0.113.10/app/index.php?act=member_vr_order&op=complain_order";
	
	//生活 订单管理
	public static final String FEED="https://203.0.113.10/app/index.php?act=member_index&op=save_mallconsult";
	public static final String ORDER_V_LIST="https://203.0.113.10/app/index.php?act=member_vr_order&op=order_list_v2&curpage=";
	public static final String CANCEL_V_LIST="https://203.0.113.10/app/index.php?act=member_vr_order&op=order_cancel";
	public static final String REFUND_V_LIST="https://203.0.113.10/app/index.php?act=member_vr_order&op=order_refund";
	public static final String FAVORITES_ADD="https://203.0.113.10/app/index.php?act=member_favorites&op=favorites_add";
	//首页广告
	public static final String INDEX_ADV="https://203.0.113.10/app/index.php?act=index";
	/**
	 * The store id is appended after store_id=.
	 */
	public static final String STORE_INFO="https://203.0.113.10/app/index.php?act=store&op=store_detail&store_id=";
}
