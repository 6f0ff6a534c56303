/*
 * SKU type constants carry codes 0 to 2, read back through getCountryCode; nothing here maps a
 * code back.
 */
package tlz.com.app.ericdress.enums;

/**
 * SKU类型
 *
 */
public enum EProduct_SKU_SkuType {

	普通(0), 
	无必选区(1), 
	定制(2);

	private int value = 0;

	// 构造方法
	private EProduct_SKU_SkuType(int value) {
		this.value = value;
	}

	// 普通方法
	public int getCountryCode() {
		return value;
	}

}
