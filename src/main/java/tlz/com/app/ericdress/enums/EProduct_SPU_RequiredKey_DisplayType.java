/*
 * Input display types coded 0 to 8 in declaration order; value() writes a code and valueOf(int)
 * reads one back.
 */
package tlz.com.app.ericdress.enums;

public enum EProduct_SPU_RequiredKey_DisplayType {
	
	下拉列表(0),多选(1),单行文本(2),多行文本(3),日期(4),日期时间(5),时间(6),图片(7),脚本(8);
	
	private EProduct_SPU_RequiredKey_DisplayType(int value) {
		this.value=value;
	}

	private int value=0;
	
	/**
	 * This int overload lives beside the built-in valueOf(String); codes outside 0 to 8 return
	 * null, so callers reading stored data must handle a missing constant.
	 */
	public static EProduct_SPU_RequiredKey_DisplayType valueOf(int value) {
		
      switch(value){
      case 0: return 下拉列表;
      case 1: return 多选;
      case 2: return 单行文本;
      case 3: return 多行文本;
      case 4: return 日期;
      case 5: return 日期时间;
      case 6: return 时间;
      case 7: return 图片;
      case 8: return 脚本;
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
