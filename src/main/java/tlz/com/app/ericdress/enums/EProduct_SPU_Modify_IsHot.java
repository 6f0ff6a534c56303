/*
 * Two-constant flag whose codes 1 and 0 live in type and are read through getType; parse maps
 * those codes back and throws IllegalArgumentException otherwise.
 */
package tlz.com.app.ericdress.enums;

public enum EProduct_SPU_Modify_IsHot {

	是(1), 否(0);

	private EProduct_SPU_Modify_IsHot(int value) {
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

	public static EProduct_SPU_Modify_IsHot parse(int faction) {
		switch (faction) {
		case 0:
			return 否;
		case 1:
			return 是;
		}
		throw new IllegalArgumentException("There is not enum names with ["
				+ faction + "] of type Faction exists! ");
	}

}
