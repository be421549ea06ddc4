/*
 * Describes one product line for order confirmation: image URL, name, price as text, quantity and
 * the cart id it came from. Every field is a string or a primitive, so the whole object can go
 * through Java serialization.
 */
package com.privetec.ThreeRiverApp.netbase.entity;

import java.io.Serializable;

/**
 * 确认下单需要的商品数据
 */
public class orderShopping implements Serializable {

	private String imageUrl;
	private String productName;
	/**
	 * Price stays text here; nothing in this class multiplies it by productNumber or checks its
	 * format.
	 */
	private String productPirce;
	private int productNumber;
	/**
	 * Stays 0 when the empty constructor is used, so 0 also means no cart id was set.
	 */
	private long cartId;

	public orderShopping() {
		super();
	}

	public orderShopping(String imageUrl, String productName,
			String productPirce, int productNumber, long cartId) {
		super();
		this.imageUrl = imageUrl;
		this.productName = productName;
		this.productPirce = productPirce;
		this.productNumber = productNumber;
		this.cartId = cartId;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductPirce() {
		return productPirce;
	}

	public void setProductPirce(String productPirce) {
		this.productPirce = productPirce;
	}

	public int getProductNumber() {
		return productNumber;
	}

	public void setProductNumber(int productNumber) {
		this.productNumber = productNumber;
	}

	public long getCartId() {
		return cartId;
	}

	public void setCartId(long cartId) {
		this.cartId = cartId;
	}

}
