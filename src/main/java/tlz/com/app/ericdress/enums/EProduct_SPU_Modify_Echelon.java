/*
 * Echelon constants coded 0 to 5; valueOf(int) turns a stored code into a constant and value()
 * turns it back.
 */
package tlz.com.app.ericdress.enums;

public enum EProduct_SPU_Modify_Echelon {

	无梯队(0), 一梯队(1), 二梯队(2), 三梯队(3), 四梯队(4), 五梯队(5);

	private EProduct_SPU_Modify_Echelon(int value) {
		this.value = value;
	}

	/**
	 * The initializer runs before the constructor body, so the constructor's assignment is the
	 * value each constant keeps.
	 */
	private int value = 0;

	/**
	 * Codes outside 0 to 5 give null, not an exception.
	 */
	public static EProduct_SPU_Modify_Echelon valueOf(int value) { // 手写的从int到enum的转换函数
		switch (value) {
		case 0:
			return 无梯队;
		case 1:
			return 一梯队;
		case 2:
			return 二梯队;
		case 3:
			return 三梯队;
		case 4:
			return 四梯队;
		case 5:
			return 五梯队;
		default:
			return null;
		}
	}

	public int value() {
		return this.value;
	}
}
