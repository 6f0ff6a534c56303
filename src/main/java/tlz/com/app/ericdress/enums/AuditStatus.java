/*
 * Maps the stored audit codes 10 and 20 to the two constants and back; create throws a
 * RuntimeException for any other code.
 */
package tlz.com.app.ericdress.enums;

public enum AuditStatus {
	// 10 待审核 20审核完成
	Ready(10), Completed(20);
	private int value;

	private AuditStatus(int value) {
		this.value = value;
	}

	public static AuditStatus create(int value) {
		switch (value) {
		case 10:
			return Ready;
		case 20:
			return Completed;
		default:
			throw new RuntimeException("code error");
		}
	}

	public static int value(AuditStatus value) {
		return value.value;
	}
}
