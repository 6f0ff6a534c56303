/*
 * Gives each shopping-cart item kind an int code, read with getType, and converts stored codes
 * back to constants through parse or create; both throw IllegalArgumentException for a code they
 * do not list.
 */
package tlz.com.app.ericdress.enums;

import java.io.Serializable;

/**
 * 商品类型
 * 
 * 
 */
public enum EOrder_Shopcart_ItemType implements Serializable {
	none(0), normal(1), // 普通
	present(2), // 赠品
	Add_price(3), // 换购
	daily_price(4), // 每日一折
	flash_buy(5), // 限时抢购
	presale(6); // 预售

	private final int type;

	private EOrder_Shopcart_ItemType(int type) {
		this.type = type;
	}

	/**
	 * 
	 * @return type int
	 */
	public int getType() {
		return type;
	}

	/**
	 * Code 0 has no case here, so none cannot come from a code and parse(0) throws.
	 */
	public static EOrder_Shopcart_ItemType parse(int faction) {
		switch (faction) {
		case 1:
			return normal;
		case 2:
			return present;
		case 3:
			return Add_price;
		case 4:
			return daily_price;
		case 5:
			return flash_buy;
		case 6:
			return presale;
		}
		throw new IllegalArgumentException("There is not enum names with ["
				+ faction + "] of type Faction exists! ");
	}

	/**
	 * Resolves codes 1 to 5 the same way parse does and throws for anything else.
	 */
	public static EOrder_Shopcart_ItemType create(int value) {
		switch (value) {
		case 1:
			return normal;
		case 2:
			return present;
		case 3:
			return Add_price;
		case 4:
			return daily_price;
		case 5:
			return flash_buy;
		}
		throw new IllegalArgumentException("There is not enum names with ["
				+ value + "] of type Faction exists! ");
	}
}
