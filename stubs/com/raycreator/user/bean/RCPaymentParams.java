/*
 * Stand-in for the outside game SDK: what the game hands to a payment. It keeps only the
 * order and item ids, the parts that the stand-in's answer names.
 */
package com.raycreator.user.bean;

public class RCPaymentParams {
    private final String orderId;
    private final String itemId;

    public RCPaymentParams(String roleId, String serverId, String orderId, String itemId, String callBackInfo) {
        this.orderId = orderId;
        this.itemId = itemId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getItemId() {
        return itemId;
    }
}
