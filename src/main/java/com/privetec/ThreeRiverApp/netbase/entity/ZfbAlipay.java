/*
 * Pairs an order string with an order id, both plain strings set through the constructor or the
 * setters, with no checks on either value.
 */
package com.privetec.ThreeRiverApp.netbase.entity;

public class ZfbAlipay {
	private String orderString;
	private String order_id;

	public ZfbAlipay() {
		super();
	}

	public ZfbAlipay(String orderString, String order_id) {
		super();
		this.orderString = orderString;
		this.order_id = order_id;
	}

	public String getOrderString() {
		return orderString;
	}

	public void setOrderString(String orderString) {
		this.orderString = orderString;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
}
