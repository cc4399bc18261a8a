// Stand-in for SwiftPass's (payment service) payment request.
package com.switfpass.pay.bean;

public class RequestMsg {
    private String tokenId;
    private String appId;
    private String tradeType;

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    @Override
    public String toString() {
        return "RequestMsg{tokenId=" + tokenId + ", appId=" + appId + ", tradeType=" + tradeType + "}";
    }
}
