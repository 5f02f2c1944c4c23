package com.fennorio.poemandtravel.entity;

/*注册成功返回的数据与登录相同*/
public class SignUpBean extends UserLoginBean {
}
