/*
 * Declares one method, vaule, which returns an int for each implementing type.
 */
package tlz.com.app.ericdress.enums;

public interface IEnum {

	/**
	 * 每个枚举类都需要有该方法来获取枚举的值
	 */
	int vaule();
}
