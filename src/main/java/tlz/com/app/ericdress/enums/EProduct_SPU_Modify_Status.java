/*
 * Status constants for an SPU modification with codes -3, -2 and 0 to 3 held in type; getType
 * writes a code out and parse reads one back.
 */
package tlz.com.app.ericdress.enums;

/**
 * SPU修改单状态
 *
 */
public enum EProduct_SPU_Modify_Status {

	删除(-3), 
	待处理(-2),
	待编辑(0), 
	下架(1), 
	上架(2), 
	定时上架(3);

	private EProduct_SPU_Modify_Status(int value) {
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
	 * Code -1 has no case, so parse(-1) throws IllegalArgumentException like any other unlisted
	 * code.
	 */
	public static EProduct_SPU_Modify_Status parse(int faction) {
		switch (faction) {
		case -3:
			return 删除;
		case -2:
			return 待处理;
		case 0:
			return 待编辑;
		case 1:
			return 下架;
		case 2:
			return 上架;
		case 3:
			return 定时上架;
		}
		throw new IllegalArgumentException("There is not enum names with ["
				+ faction + "] of type Faction exists! ");
	}

}
