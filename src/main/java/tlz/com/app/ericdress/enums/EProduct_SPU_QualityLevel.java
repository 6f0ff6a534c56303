/*
 * Quality-level constants coded 0 to 4 in declaration order, so each code equals the ordinal;
 * value() and valueOf(int) convert between constant and code.
 */
package tlz.com.app.ericdress.enums;

/**
 * 质量等级：未知、优、良、中、差
 * 
 *
 */
public enum EProduct_SPU_QualityLevel {
	
	未知(0),优(1),良(2),中(3),差(4);
	
	private EProduct_SPU_QualityLevel(int value) {
		this.value=value;
	}

	private int value=0;
	
	/**
	 * Any code outside 0 to 4 gives null, not an exception.
	 */
	public static EProduct_SPU_QualityLevel valueOf(int value) {
		
      switch(value){
      case 0: return 未知;
      case 1: return 优;
      case 2: return 良;
      case 3: return 中;
      case 4: return 差;
      default: return null;
      }
    }
	
	public int value() {
        return this.value;
    }

    public String toString() {
        return super.toString();
    }
}
