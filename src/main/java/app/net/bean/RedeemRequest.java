package app.net.bean;

import java.util.List;

import base.core.util.JsonUtil;

public class RedeemRequest extends JsonUtil {

    public int goodsId;
    public String remark;
    public int costType;
    public String nickName;
    public String email;
    public int gender;
    public String country;
    public String payAccount;
    public int payAccountType;
    public List<String> redeemImages;
}
