/*
 * Display-mode constants coded 0 to 3; create turns a code into a constant, while getType and the
 * static value(...) both return the code.
 */
package tlz.com.app.ericdress.enums;

public enum EProduct_SPU_RequiredKey_DisplayMode {

	默认(0), 文本(1), 图片(2),文本图片(3);

	private int value;

	public int getType() {
		return value;
	}

	private EProduct_SPU_RequiredKey_DisplayMode(int value) {
		this.value = value;
	}

	/**
	 * Unknown codes throw a RuntimeException instead of returning null.
	 */
	public static EProduct_SPU_RequiredKey_DisplayMode create(int value) {
		switch (value) {
		case 0:
			return 默认;
		case 1:
			return 文本;
		case 2:
			return 图片;
		case 3:
			return 文本图片;
		default:
			throw new RuntimeException("code error");
		}
	}

	/**
	 * A null argument throws NullPointerException when the field is read.
	 */
	public static int value(EProduct_SPU_RequiredKey_DisplayMode value) {
		return value.value;
	}
}
