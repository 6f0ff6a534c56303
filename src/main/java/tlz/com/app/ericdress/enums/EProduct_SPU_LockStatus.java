/*
 * Lock-status constants with int codes 0 to 11 plus 999; valueOf(int) maps a code back to a
 * constant and value() returns it.
 */
package tlz.com.app.ericdress.enums;

/*
 * 商品锁定状态
 */
public enum EProduct_SPU_LockStatus {
	无(0),
	站点锁定(1),
	断货(2),
	侵权(3),
	质量不佳(4),
	图片不佳(5),
	重复款(6),
	品类错误(7),
	尺码信息不全(8),
	样品(9),
	站内测款(10),
	研发测试专用(11),
	其他(999);
	
	private int value = 0;
	
	private EProduct_SPU_LockStatus(int value) {
		this.value = value;
	}
	
	/**
	 * This int overload sits beside the enum's built-in valueOf(String); unknown codes such as 12
	 * or 998 return null instead of throwing, so callers must check the result.
	 */
	public static EProduct_SPU_LockStatus valueOf(int value) {
		
      switch(value){
      case 0: return 无;
      case 1: return 站点锁定;
      case 2: return 断货;
      case 3: return 侵权;
      case 4: return 质量不佳;
      case 5: return 图片不佳;
      case 6: return 重复款;
      case 7: return 品类错误;
      case 8: return 尺码信息不全;
      case 9: return 样品;
      case 10: return 站内测款;
      case 11: return 研发测试专用;
      case 999: return 其他;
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
