/*
 * 显示 carries code 1 and 隐藏 code 0, both stored in type; getType and parse convert between constant
 * and code.
 */
package tlz.com.app.ericdress.enums;

/**
 * 前台渲染
 *
 */
public enum EProduct_SPU_Modify_Render {
	
	显示(1),
	隐藏(0);
	
	private EProduct_SPU_Modify_Render(int value) {
		this.type = value;
	}

	private int value = 0;
	private final int type;

	/**
	 * 
	 * @return type int
	 */
	public int getType() {
		return type;
	}

	/**
	 * Codes other than 0 and 1 throw IllegalArgumentException, so a bad stored value fails here.
	 */
	public static EProduct_SPU_Modify_Render parse(int faction) {
		switch (faction) {
		case 0:
			return 隐藏;
		case 1:
			return 显示;
		}
		throw new IllegalArgumentException("There is not enum names with ["
				+ faction + "] of type Faction exists! ");
	}
	
}
