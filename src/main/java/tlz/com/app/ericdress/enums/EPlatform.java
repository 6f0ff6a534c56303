/*
 * Platform constants each carry an int code, returned by getCountryCode.
 */
package tlz.com.app.ericdress.enums;

public enum EPlatform {

	PC端(1), M端(2), APP(3);

	private int value;

	private EPlatform(int value) {
		this.value = value;
	}

	public int getCountryCode() {
		return value;
	}
}
