/*
 * Recommendation-type constants coded 1 to 4 and stored in type; getType and parse convert between
 * constant and code.
 */
package tlz.com.app.ericdress.enums;

/**
 * 推荐商品的类型
 *
 */
public enum ERecommend_Product_Type {
	
	终端页(1),购物车(2),个人中心(3),搜索页(4);
    
	private ERecommend_Product_Type(int value) {
		this.type = value;
	}

	private final int type;

	/**
	 * 
	 * @return type int
	 */
	public int getType() {
		return type;
	}

	/**
	 * Code 0 and anything above 4 throw IllegalArgumentException.
	 */
	public static ERecommend_Product_Type parse(int faction) {
		switch (faction) {
		case 1:
			return 终端页;
		case 2:
			return 购物车;
		case 3:
			return 个人中心;
		case 4:
			return 搜索页;
		}
		throw new IllegalArgumentException("There is not enum names with ["
				+ faction + "] of type Faction exists! ");
	}
}
