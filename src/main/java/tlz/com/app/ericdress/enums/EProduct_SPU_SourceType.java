/*
 * Source-type constants coded 0 to 4, kept in the final type field; getType writes the code and
 * parse reads it back.
 */
package tlz.com.app.ericdress.enums;

/**
 * 来源类型(运营添加、网络抓取、供应商提供、服装开发部、测试开发款)
 *
 */
public enum EProduct_SPU_SourceType {
	
	运营添加(0), 
	网络抓取(1), 
	供应商提供(2),
	服装开发部(3),
	测试开发款(4);

	private int value = 0;

	private EProduct_SPU_SourceType(int value) {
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
	 * Codes outside 0 to 4 throw IllegalArgumentException whose message includes the code.
	 */
	public static EProduct_SPU_SourceType parse(int faction) {
		switch (faction) {
		case 0:
			return 运营添加;
		case 1:
			return 网络抓取;
		case 2:
			return 供应商提供;
		case 3:
			return 服装开发部;
		case 4:
			return 测试开发款;
		}
		throw new IllegalArgumentException("There is not enum names with ["
				+ faction + "] of type Faction exists! ");
	}
}
