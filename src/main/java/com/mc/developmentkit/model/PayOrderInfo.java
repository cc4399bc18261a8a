/*
 * Plain holder for the fields of a payment request. Every field is public and every field but
 * quantity is a String, so callers fill it directly. toString prints the fields in declaration
 * order under the label GetPaidInfo, uses snake_case keys for most of them and leaves out
 * quantity.
 */
package com.mc.developmentkit.model;

//真实发送支付需要的数据
public class PayOrderInfo {
    public String code;
    public String body;
    public String userId;
    public String userSign;     //用户的唯一标示符
    public String userName;     //用户名
    public String goodTitle;    //商品标题
    public String goodName;     //商品名称
    public String goodId;       //商品id
    public String goodPrice;    //商品的价格
    public String payType;      //支付类型
    public String packageId;
    public String extend;       //透传参数
    public String promoteId;    //渠道ID
    public String gameId;       //游戏的id
    public String account;
    public String payAmount;
    public String realPayAmount;
    public int quantity;

    /**
     * A null field prints as the text null inside its quotes, since string concatenation converts
     * null that way.
     */
    @Override
    public String toString() {
        return "GetPaidInfo{" +
                "code='" + code + '\'' +
                ", body='" + body + '\'' +
                ", userId='" + userId + '\'' +
                ", user_sign='" + userSign + '\'' +
                ", user_name='" + userName + '\'' +
                ", good_title='" + goodTitle + '\'' +
                ", good_name='" + goodName + '\'' +
                ", good_id='" + goodId + '\'' +
                ", good_price='" + goodPrice + '\'' +
                ", payType='" + payType + '\'' +
                ", packageId='" + packageId + '\'' +
                ", extend='" + extend + '\'' +
                ", promote_id='" + promoteId + '\'' +
                ", game_id='" + gameId + '\'' +
                ", account='" + account + '\'' +
                ", pay_amount='" + payAmount + '\'' +
                ", real_pay_amount='" + realPayAmount + '\'' +
                '}';
    }
}
